package com.jalvavia.mytv;

import androidx.lifecycle.n0_2;

import java.util.Objects;

public abstract class BaseHiltActivity extends androidx.appcompat.app.c implements lf.b_2 {

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    public boolean injected = false;

    public BaseHiltActivity() {
        // Registered in the constructor so the listener exists before any lifecycle callback.
        l(new BaseHiltActivityListener(this));
    }

    @Override
    public final Object b() {
        // Double-checked locking: the field is volatile, so at most one manager is created even
        // under concurrent calls.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return activityComponentManager.b();
    }

    @Override
    public final n0_2.b_2 c() {
        n0_2.b_2 defaultFactory = super.c();
        if_.a_2.c factories = ((if_.a_2.a_3) h6.a_2.o(if_.a_2.a_3.class, this)).a();

        if (getIntent() != null) {
            getIntent().getExtras();
        }
        // requireNonNull makes a null default factory fail here instead of later inside the
        // wrapping factory.
        return new if_.d_2(
                factories.a,
                Objects.requireNonNull(defaultFactory), factories.b);
    }
}
