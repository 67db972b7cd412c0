package com.jalvavia.mytv.databinding;

import android.view.View;

/** Binding of fragment_loading.xml (a progress indicator; no view is looked up). */
public final class FragmentLoadingBinding extends BindingBase {
    public FragmentLoadingBinding(View root) {
        super(root);
    }
}
