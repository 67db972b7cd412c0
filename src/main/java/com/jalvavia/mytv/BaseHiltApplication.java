/*
 * Application base whose app-wide AppComponent is built through an ApplicationComponentManager.
 * The manager calls the supplier's get, which fills the builder's sixteen module slots and then
 * constructs the component from them. generatedComponent delegates to that manager. onCreate casts
 * the component to AppInjector and injects the concrete MyTvApplication before super.onCreate, so
 * injected fields are set before any subclass code that follows its super call.
 */
package com.jalvavia.mytv;

import android.app.Application;

import com.jalvavia.di.module.DeviceModule;
import com.jalvavia.di.module.RetrofitModule;

import hd.w_2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Application class that uses Hilt for dependency injection.
 */
public abstract class BaseHiltApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * The component is built lazily by the manager the first time generatedComponent is called, not when the
     * application is constructed.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                // Builds the component. It makes a new builder on each call, so repeated calls
                // would give separate components.
                @Override
                public final AppComponent get() {
                    AppComponent.Builder builder = new AppComponent.Builder(0);
                    // module2 is always replaced with a fresh ApplicationContextModule that wraps
                    // this application. The other slots are only filled when they are still null.
                    builder.module2 = new ApplicationContextModule(BaseHiltApplication.this);
                    // Each remaining slot follows the same pattern: if the builder did not already
                    // hold a module there, a new default instance is created. A module already
                    // present is kept as is.
                    if (builder.module1 == null) {
                        builder.module1 = new hd.d_2();
                    }
                    // Dagger's requirement check throws if module2 is null. It was assigned just
                    // above, so here it passes.
                    Preconditions.checkBuilderRequirement(builder.module2, ApplicationContextModule.class);
                    if (builder.module3 == null) {
                        builder.module3 = new he.a_2();
                    }
                    if (builder.module4 == null) {
                        builder.module4 = new db.a_2();
                    }
                    if (builder.module5 == null) {
                        builder.module5 = new DeviceModule();
                    }
                    if (builder.module6 == null) {
                        builder.module6 = new te.a_2();
                    }
                    if (builder.module7 == null) {
                        builder.module7 = new hd.j_2();
                    }
                    if (builder.module8 == null) {
                        builder.module8 = new nb.a_2();
                    }
                    if (builder.module9 == null) {
                        builder.module9 = new tb.a_2();
                    }
                    if (builder.module10 == null) {
                        builder.module10 = new tb.e_2();
                    }
                    if (builder.module11 == null) {
                        builder.module11 = new RetrofitModule();
                    }
                    if (builder.module12 == null) {
                        builder.module12 = new zd.a_2();
                    }
                    if (builder.module13 == null) {
                        builder.module13 = new zd.e_2();
                    }
                    if (builder.module14 == null) {
                        builder.module14 = new w_2();
                    }
                    if (builder.module15 == null) {
                        builder.module15 = new te.c();
                    }
                    if (builder.module16 == null) {
                        builder.module16 = new bf.a_2();
                    }

                    // The modules are passed in slot order, module1 through module16, matching the
                    // constructor's parameter order; reordering them would hand a module to the
                    // wrong parameter.
                    return new AppComponent(
                            builder.module1,
                            builder.module2,
                            builder.module3,
                            builder.module4,
                            builder.module5,
                            builder.module6,
                            builder.module7,
                            builder.module8,
                            builder.module9,
                            builder.module10,
                            builder.module11,
                            builder.module12,
                            builder.module13,
                            builder.module14,
                            builder.module15,
                            builder.module16
                    );
                }
            });

    /**
     * Delegates to the manager, which calls the supplier to build the component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * The cast requires this instance to be a MyTvApplication; any other subclass fails here with
     * ClassCastException. Injection runs before the framework onCreate.
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((MyTvApplication) BaseHiltApplication.this);
        super.onCreate();
    }
}
