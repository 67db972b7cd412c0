/*
 * Injection provider that builds a new NetworkViewModel on every get call, while InstanceHolder
 * keeps one shared provider.
 */
package com.jalvavia.mytv.network;

import javax.inject.Provider;

public final class NetworkViewModelProvider implements Provider<NetworkViewModel> {
  @Override
  public NetworkViewModel get() {
    return new NetworkViewModel();
  }

  public static final class InstanceHolder {
    static final NetworkViewModelProvider INSTANCE = new NetworkViewModelProvider();

    private InstanceHolder() {}
  }
}
