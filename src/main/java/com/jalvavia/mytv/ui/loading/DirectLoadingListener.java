/*
 * Receives a DirectLoadingFragment from Hilt_DirectLoadingFragment on its first attach.
 */
package com.jalvavia.mytv.ui.loading;

public interface DirectLoadingListener {
  void onLoaded(DirectLoadingFragment fragment);
}
