package com.jalvavia.mytv.databinding;

import android.view.View;

/** Binding of dialog_app_sub_settings.xml; no view of it is used by id. */
public final class DialogAppSubSettingsBinding extends BindingBase {
    public DialogAppSubSettingsBinding(View root) {
        super(root);
    }
}
