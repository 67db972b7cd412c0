/*
 * Reads the stored general profile and starts a portal auth with its url, username and password.
 * Each auth result goes to a LoadingObserver of kind 0, which is tied to the view's lifecycle.
 */
package com.jalvavia.mytv.ui.loading;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.FragmentLoadingBinding;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.xstream.viewmodel.XstreamViewModel;
import com.mytv.dreamtv.R;

/** Checks that the stored profile logs in to its portal, then goes on to the TV or back to login. */
public final class DirectLoadingFragment extends Hilt_DirectLoadingFragment<FragmentLoadingBinding> {
    public DirectLoadingFragment() {
        super(R.layout.fragment_loading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String stored = SharedPrefExtensionKt.getSharedPrefs(requireContext()).getString("generalProfile", "");
        Profile profile = SharedPrefExtensionKt.getJson().decodeFromString(Profile.Companion.serializer(), stored);
        // The view model is scoped to the activity, so every fragment in that activity gets the
        // same instance.
        XstreamViewModel portal = new ViewModelProvider(requireActivity()).get(XstreamViewModel.class);
        // String.valueOf turns a null field into the text "null" rather than failing. The observer
        // stops once the fragment's view is destroyed.
        FlowLiveDataConversions.asLiveData(portal.auth(String.valueOf(profile.getUrl()),
                        String.valueOf(profile.getUsername()), String.valueOf(profile.getPassword())))
                .observe(getViewLifecycleOwner(), new LoadingObserver(0, this));
    }
}
