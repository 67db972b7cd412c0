package com.jalvavia.mytv.helper.service;

import com.jalvavia.mytv.service.formula.MyService;

/**
 * The services' periodic tasks, chosen by kind: 10 is the licence helper's check, 11 the formula
 * service's count, run again each minute while the service lives.
 */
public final class ServiceTask implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((HelperService) target).verifyLicense();
                break;
            case 11:
                MyService service = (MyService) target;
                service.counter.incrementAndGet();
                service.handler.postDelayed(this, 60_000L);
                break;
            default:
                break;
        }
    }
}
