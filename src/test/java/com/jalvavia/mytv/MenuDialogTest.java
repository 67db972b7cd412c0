/*
 * Tests the ExitDialog menu that back opens on the tv screen, and the movie info dialog. openMenu
 * moves to the tv screen, sends a full back press and takes the current screen's first child
 * fragment as the menu. The first test therefore needs that dialog to be the first child fragment.
 * It also starts the app twice, because the exit entry finishes the activity.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jalvavia.mytv.databinding.DialogExitBinding;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;
import com.jalvavia.mytv.ui.exit.ExitDialog;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.mytv.dreamtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogTest {
    private static ExitDialog openMenu(AppRunner app) {
        app.nav().navigate(R.id.tvFragment);
        AppRunner.idle();
        // A whole key stroke, down then up, goes through the activity; idling afterwards lets the
        // dialog attach before the child list is read.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRunner.idle();
        FragmentManager children = app.screen().getChildFragmentManager();
        return (ExitDialog) children.getFragments().get(0);
    }

    /**
     * Expects a plain ColorDrawable background; any other drawable makes the cast throw
     * ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void backOnTheTvScreenOpensTheMenuWhoseFocusAndSeriesAndExitWork() {
        // The series screen reads the stored profile; its portal is not reached here.
        AppRunner.storeProfile("{\"id\":3,\"url\":\"http://127.0.0.1:9\",\"username\":\"demo\",\"password\":\"demo123\"}");
        try (AppRunner app = AppRunner.start()) {
            ExitDialog menu = openMenu(app);
            DialogExitBinding binding = menu.binding;
            assertEquals(R.id.tvFragment, app.destination());
            // Colours come from resources; moving focus from series to login must swap the colours
            // of both entries.
            int focused = app.activity.getColor(R.color.menu_focused);
            int unfocused = app.activity.getColor(R.color.menu_unfocused);
            binding.tvSeries.requestFocus();
            assertEquals(focused, background(binding.tvSeries));
            binding.tvLogin.requestFocus();
            assertEquals(unfocused, background(binding.tvSeries));
            assertEquals(focused, background(binding.tvLogin));

            // The series entry navigates to the series screen.
            binding.tvSeries.performClick();
            AppRunner.idle();
            assertEquals(R.id.seriesFragment, app.destination());
        }
        // A fresh app, since the exit click finishes the activity it runs in.
        try (AppRunner app = AppRunner.start()) {
            openMenu(app).binding.tvExit.performClick();
            assertTrue(app.activity.isFinishing());
        }
    }

    @Test
    public void movieInfoDialogShowsTheMovie() {
        try (AppRunner app = AppRunner.start()) {
            // The dialog gets its Movie from the constructor and is shown without a tag; idling
            // lets it build its view before requireView().
            DialogPlayerMovieInfo info = new DialogPlayerMovieInfo(new Movie("Heat", "A heist in Los Angeles."));
            info.show(app.activity.getSupportFragmentManager(), null);
            AppRunner.idle();
            assertEquals("Heat", ((TextView) info.requireView().findViewById(R.id.tv_name)).getText().toString());
            assertEquals("A heist in Los Angeles.", ((TextView) info.requireView().findViewById(R.id.tv_plot)).getText().toString());
        }
    }
}
