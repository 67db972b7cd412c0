package com.jalvavia.mytv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.mytv.dreamtv.R;

import java.util.function.BooleanSupplier;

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

    NavController nav() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host);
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
