/*
 * A single LiveData observer class serves three screens, chosen by the type passed to the
 * constructor. Type 0 handles a login Resource for DirectLoadingFragment, type 1 maps a PlayerType
 * onto MovieInfoFragment, and any other value writes a series count into SeriesFragment's header.
 * The fragment field is cast to the screen each branch expects, so a mismatched type and fragment
 * throws ClassCastException. In the login branch, the stored generalProfile JSON is read,
 * rewritten and saved back before navigating to the TV or login destination.
 */
package com.jalvavia.mytv.ui.loading;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.mytv.dreamtv.R;
import com.jalvavia.extension.NavigationExtensions;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.extension.StringExtensions;
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesBinding;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment;
import com.jalvavia.mytv.ui.series.SeriesFragment;
import com.jalvavia.player.PlayerType;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.json.Json;

import timber.log.Timber;

import resource.Resource;

public final class LoadingObserver implements Observer {
  public final int type;
  public final Fragment fragment;

  public LoadingObserver(int type, Fragment fragment) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.type) {
      case 0: {
        DirectLoadingFragment directLoadingFragment = (DirectLoadingFragment) this.fragment;
        Resource resource = (Resource) obj;
        // Ordinal 0 takes the auth check, and 1 logs the message and then falls through to the
        // failure path below. Ordinal 2 only logs a debug line, and any higher ordinal returns
        // without effect.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            // Returns for ordinals above 2, and for 2 when no Timber tree is planted.
            if (ordinal != 2 || Timber.treeCount() <= 0) {
              return;
            }
            Timber.d("loading profile");
            return;
          }
          Timber.e(resource.message);
        } else {
          Auth auth = (Auth) resource.data;
          UserInfo userInfo;
          Integer authStatus;
          boolean authAccepted = false;
          // Accepted only when every link is present and userInfo.auth is non-zero: auth 1 goes to
          // the TV screen, while auth 0 or a null anywhere drops to the failure path.
          if (auth != null && (userInfo = auth.userInfo) != null && (authStatus = userInfo.auth) != null && authStatus.intValue() != 0) {
            authAccepted = true;
          }
          if (authAccepted) {
            String storedProfile = SharedPrefExtensionKt.getSharedPrefs(directLoadingFragment.requireContext()).getString("generalProfile", "");
            Json json = SharedPrefExtensionKt.getJson();
            kotlin.jvm.internal.Intrinsics.checkNotNull(storedProfile);
            Profile profile = json.decodeFromString(Profile.Companion.serializer(), storedProfile);
            Auth auth2 = (Auth) resource.data;
            UserInfo userInfo2;
            String password;
            if (auth2 != null && (userInfo2 = auth2.userInfo) != null) {
              password = userInfo2.password;
            } else {
              password = null;
            }
            // Password and username are each passed through String.valueOf and
            // StringExtensions.encode before being stored.
            String encodedPassword = StringExtensions.encode(String.valueOf(password));
            Auth auth3 = (Auth) resource.data;
            UserInfo userInfo3;
            String username;
            if (auth3 != null && (userInfo3 = auth3.userInfo) != null) {
              username = userInfo3.username;
            } else {
              username = null;
            }
            // Only the username and password are replaced; the other fields are copied.
            Profile updatedProfile = profile.copy(profile.getId(), profile.getCode(), profile.getUrl(), StringExtensions.encode(String.valueOf(username)), encodedPassword, profile.isEnabled(), profile.getShowButton(), profile.loggedIn);
            // loggedIn is forced to TRUE after the copy, whatever the stored profile held.
            updatedProfile.loggedIn = Boolean.TRUE;
            // The updated profile is written before navigating to tvFragment.
            SharedPrefExtensionKt.putStringPref(directLoadingFragment.requireContext(), "generalProfile", json.encodeToString(Profile.Companion.serializer(), updatedProfile));
            NavigationExtensions.navigateTo(directLoadingFragment, R.id.action_directLoadingFragment_to_tvFragment);
            return;
          }
        }
        // Reached for ordinal 1 and for an ordinal 0 that was not accepted: the stored profile is
        // marked logged out and saved with apply, then a long Snackbar is shown and the login
        // destination opened.
        String storedProfile = SharedPrefExtensionKt.getSharedPrefs(directLoadingFragment.requireContext()).getString("generalProfile", "");
        Json json = SharedPrefExtensionKt.getJson();
        kotlin.jvm.internal.Intrinsics.checkNotNull(storedProfile);
        Profile profile = json.decodeFromString(Profile.Companion.serializer(), storedProfile);
        profile.loggedIn = Boolean.FALSE;
        SharedPreferences sharedPrefs = SharedPrefExtensionKt.getSharedPrefs(directLoadingFragment.requireContext());
        String profileJson = json.encodeToString(Profile.Companion.serializer(), profile);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("generalProfile", profileJson);
        editor.apply();
        Snackbar.make(directLoadingFragment.requireView(), "Your portal can't login! Please check your portal's info", Snackbar.LENGTH_LONG).show();
        NavigationExtensions.navigateTo(directLoadingFragment, R.id.action_directLoadingFragment_to_loginFragment);
        return;
      }
      case 1: {
        MovieInfoFragment movieInfoFragment = (MovieInfoFragment) this.fragment;
        PlayerType playerType = (PlayerType) obj;
        if (Timber.treeCount() > 0) {
          Timber.d(String.valueOf(playerType));
        }
        FragmentMovieInfoBinding fragmentMovieInfoBinding = movieInfoFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentMovieInfoBinding);
        fragmentMovieInfoBinding.tvPlayerType.setText(playerType.label);
        int actionId = R.id.action_movieInfoFragment_to_moviePlayerFragment;
        // Shifted by one: ordinals 0 and 2 keep the moviePlayerFragment action, ordinal 1 (case 2)
        // switches to movieAndroidPlayerFragment, and any further ordinal throws
        // NoWhenBranchMatchedException.
        switch (playerType.ordinal() + 1) {
          case 1:
          case 3:
            break;
          case 2:
            actionId = R.id.action_movieInfoFragment_to_movieAndroidPlayerFragment;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        // Only the chosen id is stored; no navigation happens here.
        movieInfoFragment.playerActionId = actionId;
        return;
      }
      default: {
        SeriesFragment seriesFragment = (SeriesFragment) this.fragment;
        Integer count = (Integer) obj;
        // Unboxing throws NullPointerException on a null count; for 5 the header reads "(5
        // series)", while 0 or a negative value clears it.
        if (count.intValue() > 0) {
          FragmentSeriesBinding fragmentSeriesBinding = seriesFragment.binding;
          kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentSeriesBinding);
          fragmentSeriesBinding.header.tvCount.setText("(" + count + " series)");
          return;
        }
        FragmentSeriesBinding fragmentSeriesBinding = seriesFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentSeriesBinding);
        fragmentSeriesBinding.header.tvCount.setText("");
        return;
      }
    }
  }
}
