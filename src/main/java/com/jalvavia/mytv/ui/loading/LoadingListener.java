/*
 * Receives a LoadingFragment from Hilt_LoadingFragment on its first attach.
 */
package com.jalvavia.mytv.ui.loading;

public interface LoadingListener {
    void onLoadingReady(LoadingFragment loadingFragment);
}
