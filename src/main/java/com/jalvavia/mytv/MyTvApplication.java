/*
 * Concrete application that installs MultiDex when its base context is attached and initialises
 * ThreeTen in onCreate, after the base class has run Hilt injection. As WorkManager's
 * Configuration.Provider, it supplies a configuration built around the injected HiltWorkerFactory.
 */
package com.jalvavia.mytv;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.jakewharton.threetenabp.AndroidThreeTen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application class for the app with Hilt - Dagger and WorkManager initialization
 */
public final class MyTvApplication extends BaseHiltApplication implements Configuration.Provider {
    /**
     * Assigned by the injection in the base class onCreate; null until then.
     */
    public HiltWorkerFactory workerFactory;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext because MultiDex needs the base context to be
        // attached first.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        // super.onCreate injects fields before ThreeTen is initialised, so workerFactory is set
        // from here on.
        super.onCreate();
        AndroidThreeTen.init(this);
    }

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        HiltWorkerFactory workerFactory = this.workerFactory;
        // Asking for the configuration before injection throws
        // UninitializedPropertyAccessException instead of building one without a factory.
        if (workerFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            throw null;
        }
        builder.setWorkerFactory(workerFactory);
        return builder.build();
    }

    public MyTvApplication() {
        // Reads static members so that their classes are loaded early
        int delegateStatic = AppCompatDelegate.getDefaultNightMode();
        int widgetStatic = VectorEnabledTintResources.MAX_SDK_WHERE_REQUIRED;
    }

}
