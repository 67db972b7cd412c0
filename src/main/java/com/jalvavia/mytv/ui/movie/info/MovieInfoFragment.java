/*
 * Publishes the configured player type through a LiveData whose changes a LoadingObserver of kind
 * 1 handles for this fragment.
 */
package com.jalvavia.mytv.ui.movie.info;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding;
import com.jalvavia.mytv.ui.loading.LoadingObserver;
import com.jalvavia.player.PlayerType;
import com.mytv.dreamtv.R;

/** A movie's info: shows the configured player (pref "playerType") and the action "play" uses. */
public final class MovieInfoFragment extends BaseFragment<FragmentMovieInfoBinding> {
    public int playerActionId;
    public final MutableLiveData<PlayerType> playerType = new MutableLiveData<>();

    public MovieInfoFragment() {
        super(R.layout.fragment_movie_info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered before the first value is set and is bound to the view
        // lifecycle, so it receives that value once the view reaches the started state.
        playerType.observe(getViewLifecycleOwner(), new LoadingObserver(1, this));
        String configured = SharedPrefExtensionKt.getSharedPrefs(requireContext()).getString("playerType", PlayerType.EXO_PLAYER.name());
        // valueOf throws IllegalArgumentException if the stored name matches no PlayerType
        // constant. When the pref is absent, the value falls back to EXO_PLAYER.
        playerType.setValue(PlayerType.valueOf(configured));
    }
}
