/*
 * Sub-settings dialog fragment that inflates dialog_app_sub_settings through its base class,
 * reports its settings as not visible, sets up no views and empties its settings map when its view
 * is destroyed.
 */
package com.jalvavia.mytv.ui.appsettings;

import com.jalvavia.mytv.based.BaseSagaFragment;
import com.jalvavia.mytv.databinding.DialogAppSubSettingsBinding;

import java.util.LinkedHashMap;

public final class BaseSubSettingsFragment
        extends BaseSagaFragment<DialogAppSubSettingsBinding>
{
    public LinkedHashMap settingsMap = new LinkedHashMap();

    public BaseSubSettingsFragment() {
        super(com.mytv.dreamtv.R.layout.dialog_app_sub_settings);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSettings();
    }

    @Override
    public boolean isSettingsVisible() { return false; }

    @Override
    public void clearSettings() {
        settingsMap.clear();
    }

    @Override
    public void initViews() {}
}
