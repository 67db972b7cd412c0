/*
 * Opens the series screen against the local portal, then works through category choices in order.
 * Category 0 fills a two-series list titled "Drama". Category 2 sets a favourites profile and
 * empties both the list and the count. A quick switch from 0 to 2 must not let the late answer for
 * 0 fill the list. The left button brings back the category list.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.series.SeriesFragment;
import com.mytv.dreamtv.R;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    @Test
    public void categoryShowsItsSeriesFromThePortalWithTheirCountAndFavouritesUseTheProfile() throws Exception {
        try (PortalServer portal = PortalServer.start(Paths.get("stubs/portal/portal-data.json"))) {
            // The profile points at this server and is stored before the app starts.
            AppRunner.storeProfile("{\"id\":3,\"url\":\"" + portal.url() + "\",\"username\":\"demo\",\"password\":\"demo123\"}");
            try (AppRunner app = AppRunner.start()) {
                app.nav().navigate(R.id.seriesFragment);
                AppRunner.idle();
                SeriesFragment screen = (SeriesFragment) app.screen();
                RecyclerView categories = app.activity.findViewById(R.id.category_list);
                // The adapter can still be null before the categories arrive, hence the guard
                // before the count of 4.
                AppRunner.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
                // Calls the screen's category handler directly, as a click on the first category
                // would.
                screen.getOnClickCategory().invoke(0);
                RecyclerView series = app.activity.findViewById(R.id.series_list);
                AppRunner.waitFor(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 2);
                assertEquals("(2 series)", ((TextView) app.activity.findViewById(R.id.tv_count)).getText().toString());
                assertEquals("Drama", ((TextView) app.activity.findViewById(R.id.tv_title)).getText().toString());

                // An unset adapter counts as an empty list.
                screen.getOnClickCategory().invoke(2);
                assertNotNull(screen.seriesVM().getFavouriteProfile());
                assertEquals("", ((TextView) app.activity.findViewById(R.id.tv_count)).getText().toString());
                assertEquals(0, series.getAdapter() == null ? 0 : series.getAdapter().getItemCount());

                // A category left before its answer arrives does not fill the list of the one chosen next.
                screen.getOnClickCategory().invoke(0);
                screen.getOnClickCategory().invoke(2);
                // One real second gives the pending answer for category 0 time to come back, and
                // idling delivers it; the list must still be empty.
                Thread.sleep(1000);
                AppRunner.idle();
                assertEquals(0, series.getAdapter() == null ? 0 : series.getAdapter().getItemCount());

                // The left button returns to the four categories.
                app.activity.findViewById(R.id.left_button).performClick();
                AppRunner.waitFor(() -> categories.getAdapter().getItemCount() == 4);
            }
        }
    }
}
