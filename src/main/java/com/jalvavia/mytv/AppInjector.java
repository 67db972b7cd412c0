package com.jalvavia.mytv;

/** Injects the application's fields; the app component implements it. */
public interface AppInjector {
    void inject(MyTvApplication application);
}
