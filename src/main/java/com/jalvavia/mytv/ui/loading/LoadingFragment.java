package com.jalvavia.mytv.ui.loading;

import com.jalvavia.mytv.databinding.FragmentLoadingBinding;
import com.mytv.dreamtv.R;

/** The full loading screen, reached from the code login when a refresh is due. */
public final class LoadingFragment extends Hilt_LoadingFragment<FragmentLoadingBinding> {
    public LoadingFragment() {
        super(R.layout.fragment_loading);
    }
}
