package com.jalvavia.mytv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.mytv.dreamtv.R;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.SeriesHistory;

import java.util.List;
import java.util.function.BooleanSupplier;

import seriesmodel.Episode;
import seriesmodel.Season;
import seriesmodel.SeriesEpisodes;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does and waits for its background work, for the tests. */
final class AppRunner implements AutoCloseable {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private AppRunner() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a profile as the activation leaves it, before the app starts. */
    static void storeProfile(String json) {
        SharedPrefExtensionKt.putStringPref(context(), "generalProfile", json);
    }

    static AppRunner start() {
        return new AppRunner();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background calls post their results to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Opens a series player from the series info destination as that screen would: the season's
     * episodes and the history entry in SeriesVM, the portal's auth stored as the direct login leaves it.
     */
    static AppRunner startPlayer(int destination) {
        return startPlayer(destination, 8080, "mp4");
    }

    /** The same, with the auth's port and the history episode's extension given. */
    static AppRunner startPlayer(int destination, int port, String extension) {
        storeProfile("{\"id\":3,\"url\":\"http://127.0.0.1:8080\",\"username\":\"demo\",\"password\":\"demo123\"}");
        SharedPrefExtensionKt.putStringPref(context(), "xstreamAuth", "{\"user_info\":{\"username\":\"demo\","
                + "\"password\":\"demo123\",\"auth\":1},\"server_info\":{\"url\":\"127.0.0.1\",\"port\":\"" + port + "\"}}");
        AppRunner app = start();
        SeriesVM series = new ViewModelProvider(app.activity).get(SeriesVM.class);
        series.getSeriesEpisodes().setValue(new SeriesEpisodes(List.of(new Season(List.of(
                new Episode("1101", "Pilot", "mkv", null), new Episode("1102", "Second", extension, null))))));
        series.seriesHistory.setValue(new SeriesHistory("11", "1", "1102", 0, 1, 65000L));
        app.nav().navigate(R.id.seriesInfoFragment);
        app.nav().navigate(destination);
        idle();
        return app;
    }

    NavController nav() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host);
    }

    /** A key press, as the remote sends it. */
    void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    int destination() {
        return nav().getCurrentDestination().getId();
    }

    Fragment screen() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Override
    public void close() {
        controller.pause().stop().destroy();
        idle();
    }
}
