/*
 * Injection provider that always yields the fully qualified class name of NetworkViewModel as a
 * constant string.
 */
package com.jalvavia.mytv.network;

import javax.inject.Provider;

public final class NetworkViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return "com.jalvavia.mytv.network.NetworkViewModel";
  }

  public static final class ClassNameHolder {
    /**
     * Created when the holder class is first accessed.
     */
    static final NetworkViewModelClassNameProvider INSTANCE = new NetworkViewModelClassNameProvider();

    private ClassNameHolder() {}
  }
}
