package settings;

import android.content.Context;

import com.mytv.dreamtv.R;
import com.jalvavia.base.BaseListAdapter;
import com.jalvavia.mytv.databinding.ItemSettingsBinding;

import java.util.ArrayList;

import preconditions.Preconditions;

import items.SettingsItem;

public final class SettingsAdapter extends BaseListAdapter<SettingsItem, ItemSettingsBinding> {
    public SettingsAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.item_settings, R.drawable.channel_selected, false, arrayList);
    }

    @Override // com.jalvavia.base.BaseListAdapter
    public final void bindItem(int position) {
        SettingsItem item = getItem(position);
        ItemSettingsBinding itemSettingsBinding = this.binding;
        // this.binding comes from the base class and must be set before bindItem runs. The item at
        // position position is then bound to it.
        Preconditions.checkNotNull(itemSettingsBinding);
        itemSettingsBinding.setItem(item);
    }
}
