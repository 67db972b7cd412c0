package com.jalvavia.mytv.ui.login;

/** Injects the code login screen; the fragment component implements it. */
public interface LoginInjector {
    void injectCodeLoginFragment(CodeLoginFragment fragment);
}
