package com.jalvavia.mytv.ui.loading;

import androidx.databinding.ViewDataBinding;

/** Base of a loading screen on fragment_loading. */
public abstract class BaseLoadingFragment<T extends ViewDataBinding> extends Hilt_BaseLoadingFragment<T> {
}
