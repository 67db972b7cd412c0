/*
 * Non-instantiable holder for the application's Hilt component declarations. There are eight
 * abstract component classes, one each for the singleton, activity-retained, activity, view-model,
 * view, service, fragment and view-with-fragment levels, and each implements GeneratedComponent.
 * Each also implements the injector and entry-point interfaces that its level must serve, and most
 * declare a Builder extending Hilt's builder type for that level. Seven empty marker interfaces
 * sit beside them.
 */
package com.jalvavia.mytv;

/**
 * Hilt component declarations of the application.
 */
public final class MyTvComponents {

    /**
     * The private constructor blocks instances; only the nested types are used.
     */
    private MyTvComponents() {
    }

    /**
     * This interface and the six after it declare no members.
     */
    public interface ScreenMarkerK {
    }

    public interface ScreenMarkerD {
    }

    public interface ScreenMarkerH {
    }

    public interface ScreenMarkerF {
    }

    public interface ScreenMarkerO {
    }

    public interface ScreenMarkerB {
    }

    public interface ScreenMarkerM {
    }

    /**
     * App-level component type. It implements AppInjector, which BaseHiltApplication.onCreate
     * casts the generated component to, so the built component must include it. It also implements
     * the Hilt entry points used to get activity-retained and service component builders and the
     * fragment-context flag.
     */
    public abstract static class SingletonC implements
            AppInjector,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            dagger.hilt.internal.GeneratedComponent {
    }

    /**
     * Activity-retained component. Its ActivityComponentBuilderEntryPoint is what an
     * ActivityComponentManager, such as the one BaseHiltActivity creates, uses to build activity
     * components.
     */
    public abstract static class ActivityRetainedC implements
            dagger.hilt.android.components.ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            dagger.hilt.internal.GeneratedComponent {

        /**
         * Builder type Hilt uses to create this component.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Activity-level component. It implements ActivityInjector and
     * DefaultViewModelFactories.ActivityEntryPoint, which getActivityFactory in BaseHiltActivity
     * reads, as well as the entry point that builds fragment components.
     */
    public abstract static class ActivityC implements
            ActivityInjector,
            dagger.hilt.android.components.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.internal.GeneratedComponent {

        /**
         * Builder type for activity components.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }

    /**
     * View-model component. HiltViewModelFactory obtains its view-model providers through
     * ViewModelFactoriesEntryPoint.
     */
    public abstract static class ViewModelC implements
            dagger.hilt.android.components.ViewModelComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            dagger.hilt.internal.GeneratedComponent {

        /**
         * Builder type for view-model components.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }
    }

    /**
     * Unlike the other component levels, its Builder extends no Hilt builder interface.
     */
    public abstract static class ViewC implements
            dagger.hilt.internal.GeneratedComponent {

        public interface Builder {
        }
    }

    /**
     * One service component type implements the injectors of all three services listed, plus
     * Hilt's ServiceComponent.
     */
    public abstract static class ServiceC implements
            com.jalvavia.mytv.helper.service.HelperServiceInjector,
            com.jalvavia.mytv.service.background.BackgroundServiceInjector,
            com.jalvavia.tvmanager.service.TvManagerServiceInjector,
            dagger.hilt.android.components.ServiceComponent,
            dagger.hilt.internal.GeneratedComponent {

        /**
         * Builder type for service components.
         */
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    /**
     * Fragment-level component. It implements every fragment injector listed, some listener and
     * attacher interfaces, and DefaultViewModelFactories.FragmentEntryPoint for fragment
     * view-model factories.
     */
    public abstract static class FragmentC implements
            com.jalvavia.mytv.ui.loading.LoadingInjector, com.jalvavia.mytv.ui.loading.LoadingListener,
            com.jalvavia.mytv.ui.loading.DirectLoadingListener, com.jalvavia.mytv.ui.login.LoginInjector,
            com.jalvavia.mytv.ui.login.LoginScreenInjector,
            com.jalvavia.mytv.ui.login.connection.ConnectionInjector,
            com.jalvavia.mytv.ui.login.connection.ConnectionScreenInjector, screen.ScreenInjector,
            com.jalvavia.mytv.ui.menu.MenuInjector, com.jalvavia.mytv.ui.movie.MovieInjector,
            com.jalvavia.mytv.ui.movie.info.MovieInfoInjector,
            com.jalvavia.mytv.ui.movie.player.MoviePlayerInjector,
            com.jalvavia.mytv.ui.movie.player.MoviePlayerScreenInjector,
            com.jalvavia.mytv.ui.movie.player.MoviePlayerViewInjector,
            com.jalvavia.mytv.ui.movie.search.MovieSearchInjector, com.jalvavia.mytv.ui.series.SeriesInjector,
            com.jalvavia.mytv.ui.series.info.SeriesInfoInjector,
            com.jalvavia.mytv.ui.series.player.SeriesPlayerInjector,
            com.jalvavia.mytv.ui.series.player.SeriesPlayerScreenInjector,
            com.jalvavia.mytv.ui.series.player.VlcFragmentAttacher,
            com.jalvavia.mytv.ui.series.search.SeriesSearchInjector,
            com.jalvavia.mytv.ui.series.season.SeasonInjector,
            com.jalvavia.mytv.ui.settings.hidecategory.HideCategoryInjector,
            com.jalvavia.mytv.ui.settings.hidecategory.HideCategoryListInjector,
            com.jalvavia.mytv.ui.settings.hidecategory.HideCategoryScreenInjector,
            com.jalvavia.mytv.ui.tv.TvInjector, com.jalvavia.mytv.ui.tv.category.CategoryInjector,
            com.jalvavia.mytv.ui.tv.category.CategoryListInjector, com.jalvavia.mytv.ui.tv.epg.EpgInjector,
            com.jalvavia.mytv.ui.tv.epg.EpgListInjector, com.jalvavia.mytv.ui.tv.settings.TvSettingsInjector,
            com.jalvavia.mytv.ui.userinfo.UserInfoInjector, com.jalvavia.mytv.ui.userinfo.UserInfoScreenInjector,
            dagger.hilt.android.components.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            dagger.hilt.internal.GeneratedComponent {

        // Builder type for fragment components.
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    /**
     * Like ViewC, it declares a Builder that extends nothing.
     */
    public abstract static class ViewWithFragmentC implements
            dagger.hilt.internal.GeneratedComponent {

        public interface Builder {
        }
    }

}
