/*
 * Looks up the TV menu's eight entries once, in the constructor, and keeps them in final fields.
 * Nothing here sets text or click handlers, and an id missing from the inflated layout leaves its
 * field null, because findViewById returns null when nothing matches.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import com.mytv.dreamtv.R;

/** Binding of dialog_exit.xml, the TV screen's menu. */
public final class DialogExitBinding extends BindingBase {
    public final View tvLive;
    public final View tvMovie;
    public final View tvSeries;
    public final View tvLogin;
    public final View tvSettings;
    public final View tvBack;
    public final View tvClose;
    public final View tvExit;

    public DialogExitBinding(View root) {
        super(root);
        tvLive = root.findViewById(R.id.tv_live);
        tvMovie = root.findViewById(R.id.tv_movie);
        tvSeries = root.findViewById(R.id.tv_series);
        tvLogin = root.findViewById(R.id.tv_login);
        tvSettings = root.findViewById(R.id.tv_settings);
        tvBack = root.findViewById(R.id.tv_back);
        tvClose = root.findViewById(R.id.tv_close);
        tvExit = root.findViewById(R.id.tv_exit);
    }
}
