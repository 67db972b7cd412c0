/*
 * Binds one settings row, and the row's root view is itself the text view.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import items.SettingsItem;

/** Binding of item_settings.xml, with its variable item. */
public final class ItemSettingsBinding extends BindingBase {
    public final TextView tvSetting;

    public ItemSettingsBinding(View root) {
        super(root);
        // The cast throws if the root is not a TextView. setItem writes the item's title into this
        // view, and a null item clears it.
        tvSetting = (TextView) root;
    }

    public void setItem(SettingsItem item) {
        tvSetting.setText(item == null ? null : item.title);
    }
}
