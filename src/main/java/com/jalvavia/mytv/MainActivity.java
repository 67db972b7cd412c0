package com.jalvavia.mytv;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.jalvavia.base.BaseDialogFragment;

import com.mytv.dreamtv.R;

/** The launcher: hosts the navigation graph and the network indicator. */
public final class MainActivity extends BaseHiltActivity {
    /** Read by the observers; no code of this part sets it. */
    public static int staticFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Hands each key press to the screen shown; Back goes only to a screen that handles keys. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (screen instanceof BaseDialogFragment) {
            ((BaseDialogFragment<?>) screen).onKeyDown(keyCode, event);
            if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
