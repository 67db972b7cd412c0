package com.jalvavia.mytv.helper.service;

/** The services' periodic tasks, chosen by kind: 10 is the licence helper's check. */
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
            default:
                break;
        }
    }
}
