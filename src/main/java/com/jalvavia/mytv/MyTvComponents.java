package com.jalvavia.mytv;

/**
 * Hilt component declarations of the application.
 */
public final class MyTvComponents {

    /**
     * Only a namespace for nested types; it is never instantiated.
     */
    private MyTvComponents() {
    }

    /**
     * Empty marker interfaces; they declare no members.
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
     * Each base lists the injector interfaces its component must fulfil. A new screen or service
     * injector has to be added to the matching base to be injected.
     */
    public abstract static class ActivityComponentsBase implements
            AppInjector,
            gf.a_2.a_3,
            dagger.hilt.android.internal.managers.c.a_2,
            dagger.hilt.android.internal.managers.g_2.a_2,
            lf.a_2 {
    }

    public abstract static class TvComponentsBase implements
            ff.b_2,
            dagger.hilt.android.internal.managers.a_2.a_3,
            dagger.hilt.android.internal.managers.c.c_2,
            lf.a_2 {

        public interface TvComponentsEntryPoint extends hf.b_2 {
        }
    }

    public abstract static class MovieComponentsBase implements
            ActivityInjector,
            ff.a_2,
            if_.a_2.a_3,
            dagger.hilt.android.internal.managers.f_2.a_2,
            lf.a_2 {

        public interface MovieComponentsEntryPoint extends hf.a_2 {
        }
    }

    public abstract static class SeriesComponentsBase implements
            ff.e_2,
            if_.d_2.a_2,
            lf.a_2 {

        public interface SeriesComponentsEntryPoint extends hf.e_2 {
        }
    }

    public abstract static class LoginComponentsBase implements
            lf.a_2 {

        public interface LoginComponentsEntryPoint {
        }
    }

    public abstract static class SettingsComponentsBase implements
            com.jalvavia.mytv.helper.service.HelperServiceInjector,
            com.jalvavia.mytv.service.background.BackgroundServiceInjector,
            com.jalvavia.tvmanager.service.TvManagerServiceInjector,
            ff.d_2,
            lf.a_2 {

        public interface SettingsComponentsEntryPoint extends hf.d_2 {
        }
    }

    /**
     * Covers the injector of every UI screen. A fragment whose injector interface is absent here
     * cannot be injected through this component.
     */
    public abstract static class ScreenComponentsBase implements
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
            ff.c,
            if_.a_2.b_2,
            lf.a_2 {

        public interface ScreenComponentsEntryPoint extends hf.c {
        }
    }

    public abstract static class ComponentBuilderBase implements
            lf.a_2 {

        public interface ComponentBuilderEntryPoint {
        }
    }

}
