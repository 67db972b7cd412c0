package com.jalvavia.mytv.service.formula;

/** Injects the formula service; the service component implements it. */
public interface ServiceInjector {
    void injectService(MyService service);
}
