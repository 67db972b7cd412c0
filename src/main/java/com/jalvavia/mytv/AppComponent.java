/*
 * Builds the app's object graph by hand. The singleton component keeps four of its sixteen modules
 * and lazily creates one DeviceInfo, one FormulaRepository and one XstreamRepository through
 * synchronized getters. The nested retained, activity, fragment, service and view-model components
 * call back into those getters, so screens, the service and view models share the same three
 * instances. View models come from a class-keyed map of providers that Hilt's default factory
 * reads. CodeLoginFragment, SeriesVlcPlayerFragment and MyService get their fields set in the
 * inject methods.
 */
package com.jalvavia.mytv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.player.LibVlcProvider;
import app.player.SmartVlcPlayer;

import com.jalvavia.di.module.DeviceModule;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.formula.repository.FormulaRepository;
import com.jalvavia.mytv.helper.service.HelperService;
import com.jalvavia.mytv.service.formula.MyService;
import com.jalvavia.mytv.service.formula.ServiceInjector;
import com.jalvavia.mytv.ui.login.CodeLoginFragment;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.repository.ProfileRepository;
import com.jalvavia.tvmanager.viewmodel.ProfileVM;
import com.jalvavia.xstream.repository.XstreamRepository;
import com.jalvavia.xstream.viewmodel.XstreamViewModel;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.di.module.RetrofitModule;
import com.jalvavia.mytv.ui.loading.DirectLoadingFragment;
import com.jalvavia.mytv.ui.loading.LoadingFragment;
import com.jalvavia.mytv.ui.series.player.SeriesVlcPlayerFragment;

import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import device.DeviceInfo;
import network.FormulaApi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

/**
 * The application's component, written by hand as Hilt would generate it: the singleton component
 * and, nested, its activity-retained, activity, fragment, service and view-model components.
 * Objects are created here from the modules the application's builder hands in.
 */
public final class AppComponent extends MyTvComponents.SingletonC {
    /**
     * Only these four modules are kept; the other twelve constructor arguments are accepted and
     * not stored.
     */
    private final hd.d_2 module1;
    private final ApplicationContextModule module2;
    private final DeviceModule module5;
    private final RetrofitModule module11;
    /**
     * Built with an empty map, so this factory holds no assisted worker factories. It is handed to
     * the application in inject().
     */
    private final HiltWorkerFactory workerFactory = new HiltWorkerFactory(Collections.emptyMap());

    /**
     * The arguments come in the same order as the Builder's fields.
     */
    public AppComponent(hd.d_2 module1, ApplicationContextModule module2, he.a_2 module3, db.a_2 module4,
                        DeviceModule module5, te.a_2 module6, hd.j_2 module7, nb.a_2 module8, tb.a_2 module9,
                        tb.e_2 module10, RetrofitModule module11, zd.a_2 module12, zd.e_2 module13,
                        hd.w_2 module14, te.c module15, bf.a_2 module16) {
        this.module1 = module1;
        this.module2 = module2;
        this.module5 = module5;
        this.module11 = module11;
    }

    /** The builder BaseHiltApplication fills; a module left null is created there. */
    public static final class Builder {
        public hd.d_2 module1;
        public ApplicationContextModule module2;
        public he.a_2 module3;
        public db.a_2 module4;
        public DeviceModule module5;
        public te.a_2 module6;
        public hd.j_2 module7;
        public nb.a_2 module8;
        public tb.a_2 module9;
        public tb.e_2 module10;
        public RetrofitModule module11;
        public zd.a_2 module12;
        public zd.e_2 module13;
        public hd.w_2 module14;
        public te.c module15;
        public bf.a_2 module16;

        /**
         * The int argument is not read.
         */
        public Builder(int unused) {
        }
    }

    /**
     * The Context and the Application both come from the same ApplicationContextModule.
     */
    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module2);
    }

    private Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module2);
    }

    private DeviceInfo deviceInfo;
    private FormulaRepository formulaRepository;

    /**
     * Built once and cached. Being synchronized, two threads asking at the same time cannot create
     * two copies. If reading the Ethernet MAC throws SocketException, the MAC is taken as an empty
     * string and the rest still builds.
     */
    private synchronized DeviceInfo deviceInfo() {
        if (deviceInfo == null) {
            String mac;
            try {
                mac = module5.getEthernetMacAddress();
            } catch (SocketException e) {
                mac = "";
            }
            // Model and brand are read from Build at first use and never refreshed.
            deviceInfo = new DeviceInfo(mac, module5.getSerialNumber(), Build.MODEL, Build.BRAND);
        }
        return deviceInfo;
    }

    /** The formula server's API; the "mytv.formula.url" setting gives its address. */
    private FormulaApi formulaApi() {
        // Each call builds a new API object through the Retrofit module. With the system property
        // unset, the loopback default in the second argument is used.
        return module11.create(FormulaApi.class, System.getProperty("mytv.formula.url", "http://127.0.0.1/"));
    }

    private synchronized FormulaRepository formulaRepository() {
        if (formulaRepository == null) {
            // formulaApi() is called twice, so the repository gets two separate API objects. The
            // nested getters lock the same component object, so they re-enter the lock already
            // held here.
            formulaRepository = new FormulaRepository(formulaApi(), formulaApi(), deviceInfo(), xstreamRepository(), context());
        }
        return formulaRepository;
    }

    private XstreamRepository xstreamRepository;

    private synchronized XstreamRepository xstreamRepository() {
        // Uses the same lazy single-instance pattern as the two getters above.
        if (xstreamRepository == null) xstreamRepository = new XstreamRepository(context());
        return xstreamRepository;
    }

    /** The activation code of the stored profile, if one is stored. */
    private String storedCode() {
        try {
            // A missing preference is read as the given default. If decoding that default or a
            // malformed stored value throws a RuntimeException, it is caught below and the result
            // is null instead of a crash.
            String stored = SharedPrefExtensionKt.getSharedPrefs(context()).getString("generalProfile", "");
            return SharedPrefExtensionKt.getJson().decodeFromString(Profile.Companion.serializer(), stored).getCode();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void inject(MyTvApplication application) {
        // The worker factory is the only field the application receives.
        application.workerFactory = workerFactory;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No module contributes a value, so Hilt keeps its default for this flag.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; each build() returns a new retained component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new ActivityRetainedCImpl();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            // Kept, but build() never reads it.
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // Each service component reaches the shared singletons through this outer
                // instance.
                return new ServiceCImpl();
            }
        };
    }

    /** The view models Hilt's factory may create, by class. */
    private Map<Class<?>, Provider<ViewModel>> viewModels(SavedStateHandle handle) {
        // Every call makes a new map of new providers, and each provider builds a new view model
        // when invoked. The handle is not read, so no view model here receives a SavedStateHandle.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(SeriesVM.class, () -> new SeriesVM(application(), xstreamRepository()));
        map.put(XstreamViewModel.class, () -> new XstreamViewModel(xstreamRepository()));
        // storedCode() runs when the view model is created, so it reflects the profile stored at
        // that moment.
        map.put(FormulaConnectionVM.class, () -> new FormulaConnectionVM(context(), formulaRepository(), deviceInfo(), storedCode()));
        map.put(com.jalvavia.mytv.network.NetworkViewModel.class, () -> new com.jalvavia.mytv.network.NetworkViewModelProvider().get());
        // ProfileVM gets a new ProfileRepository each time, unlike the shared repositories above.
        map.put(ProfileVM.class, () -> new ProfileVM(new ProfileRepository(new ProfileRepository.Api(context()))));
        return map;
    }

    private DefaultViewModelFactories.InternalFactoryFactory factoryFactory() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Only the classes are needed here, so the map is built with a null handle and each key is
        // marked true.
        for (Class<?> type : viewModels(null).keySet()) keys.put(type, true);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder() {
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // The captured handle is passed on, but viewModels() ignores it.
                return new ViewModelCImpl(handle);
            }
        });
    }

    private final class ActivityRetainedCImpl extends MyTvComponents.ActivityRetainedC {
        /**
         * There is one lifecycle per retained component, returned unchanged on every request.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is ignored, and each build() makes a new ActivityCImpl.
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    return new ActivityCImpl();
                }
            };
        }
    }

    private final class ActivityCImpl extends MyTvComponents.ActivityC {
        /**
         * MainActivity gets no fields, even though BaseHiltActivityListener calls this.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The activity and fragment components both return a new factory built over the same
            // provider map.
            return factoryFactory();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    return new FragmentCImpl();
                }
            };
        }
    }

    private final class FragmentCImpl extends MyTvComponents.FragmentC {
        @Override
        public void injectCodeLoginFragment(CodeLoginFragment fragment) {
            // Both are the component's shared instances, so the login screen, FormulaConnectionVM
            // and MyService use the same repository.
            fragment.setDeviceInfo(deviceInfo());
            fragment.setFormulaRepository(formulaRepository());
        }

        /**
         * The loading screens receive nothing.
         */
        @Override
        public void onLoadingReady(LoadingFragment fragment) {
        }

        @Override
        public void onLoaded(DirectLoadingFragment fragment) {
        }

        /** BaseLoadingFragment has no injected fields. */
        @Override
        public void inject(com.jalvavia.mytv.ui.loading.BaseLoadingFragment<?> fragment) {
        }

        @Override
        public void attachPlayer(SeriesVlcPlayerFragment fragment) {
            // Each attach creates a new LibVLC. The player's supplier makes a new MediaPlayer on
            // that same LibVLC every time it is asked.
            LibVLC libVlc = (LibVLC) new LibVlcProvider(context()).get();
            fragment.setSmartVlcPlayer(new SmartVlcPlayer(() -> new MediaPlayer(libVlc), libVlc));
        }

        /** The ExoPlayer screen has no injected fields: it builds its player itself. */
        @Override
        public void attachPlayer(com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment fragment) {
        }

        /** The Android player likewise builds its MediaPlayer itself. */
        @Override
        public void attachPlayer(com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return factoryFactory();
        }
    }

    private final class ServiceCImpl extends MyTvComponents.ServiceC implements ServiceInjector {
        @Override
        public void injectHelperService(HelperService service) {
        }

        @Override
        public void injectService(MyService service) {
            // The service gets the singleton repository that the login screen also uses.
            service.repository = formulaRepository();
        }
    }

    private final class ViewModelCImpl extends MyTvComponents.ViewModelC {
        private final SavedStateHandle handle;

        ViewModelCImpl(SavedStateHandle handle) {
            this.handle = handle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModels(handle);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here uses assisted creation.
            return Collections.emptyMap();
        }
    }
}
