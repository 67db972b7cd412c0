package com.jalvavia.mytv.helper.service;

/** Injects the licence helper service; the service component implements it. */
public interface HelperServiceInjector {
    void injectHelperService(HelperService service);
}
