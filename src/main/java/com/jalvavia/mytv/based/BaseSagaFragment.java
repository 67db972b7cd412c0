package com.jalvavia.mytv.based;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** A settings screen on a data-bound layout; the subclass sets up its views once they exist. */
public abstract class BaseSagaFragment<B extends ViewDataBinding> extends Fragment {
    private final int layoutId;
    public B binding;

    public BaseSagaFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /** Whether the screen shows its settings list. */
    public abstract boolean isSettingsVisible();

    /** Clears what the subclass keeps for its views, when they are destroyed. */
    public abstract void clearSettings();

    public abstract void initViews();
}
