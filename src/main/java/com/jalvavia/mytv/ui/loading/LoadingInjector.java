package com.jalvavia.mytv.ui.loading;

/** Injects the loading screens' base; the fragment component implements it. */
public interface LoadingInjector {
    void inject(BaseLoadingFragment<?> fragment);
}
