package com.jalvavia.mytv.based;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;

/** A settings screen on a data-bound layout; the subclass sets up its views once they exist. */
public abstract class BaseSagaFragment<B extends ViewDataBinding> extends BaseFragment<B> {
    public BaseSagaFragment(int layoutId) {
        super(layoutId);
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
