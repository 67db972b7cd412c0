package com.jalvavia.mytv;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.appcompat.widget.l1_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Application class for the app with Hilt - Dagger and WorkManager initialization
 */
public final class MyTvApplication extends BaseHiltApplication implements androidx.work.a_2.b_2 {
    /**
     * Injected when BaseHiltApplication.onCreate runs; it stays null before that.
     */
    public x0.a_2 workerFactory;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files unless that was already done
        if (!d1.a_2.b) {
            ApplicationInfo info = null;
            try {
                try {
                    // A RuntimeException here leaves info null, so the install is skipped instead
                    // of failing startup.
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                }
                if (info != null) {
                    d1.a_2.b(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                // Any other failure is logged and rethrown wrapped, so the process does not start
                // half-initialized.
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException(android.support.v4.media.b_2.i("MultiDex installation failed (")
                        .append(e.getMessage()).append(").").toString());
            }
        }
    }

    @Override
    public final void onCreate() {
        // The super call injects fields, so workerFactory is set before the code below runs.
        super.onCreate();
        // Registers the initializer once per process
        AtomicBoolean initialized = oa.a_2.a;
        int registered = 1;
        // getAndSet makes a second onCreate in the same process skip registration entirely.
        if (!initialized.getAndSet(true)) {
            oa.b_2 initializer = new oa.b_2(this);
            if (ti.a_2.a.get()) {
                throw new IllegalStateException("Already initialized");
            }
            AtomicReference<ti.a_2> initializerRef = ti.a_2.b;
            // Keeps retrying while the slot is null; once another initializer is present,
            // registration stops and fails below.
            while (!initializerRef.compareAndSet(null, initializer)) {
                if (initializerRef.get() != null) {
                    registered = 0;
                    break;
                }
            }
            if (registered == 0) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
            return;
        }
    }

    @Override
    public final androidx.work.a_2 a() {
        androidx.work.a_2.a_3 builder = new androidx.work.a_2.a_3();
        x0.a_2 workerFactory = this.workerFactory;
        if (workerFactory == null) {
            qg.f_2.l("workerFactory");
            throw null;
        }
        builder.a = workerFactory;
        return new androidx.work.a_2(builder);
    }

    public MyTvApplication() {
        // Reads static members so that their classes are loaded early
        d.q_2.a_2 delegateStatic = d.f_2.r;
        int widgetStatic = l1_2.a;
    }

}
