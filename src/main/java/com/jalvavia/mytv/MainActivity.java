package com.jalvavia.mytv;

import android.os.Bundle;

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
}
