/*
 * Checks the start-up login against the local portal, and the movie info screen's choice of
 * player. Each test writes shared preferences before AppRunner.start() and reads the outcome back
 * from the same preferences afterwards. stored() decodes the saved "generalProfile" JSON with the
 * app's shared Json instance, and shows() searches the whole view tree for an exact text.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment;
import com.jalvavia.player.PlayerType;
import com.jalvavia.tvmanager.data.Profile;
import com.mytv.dreamtv.R;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    private static Profile stored() {
        String json = SharedPrefExtensionKt.getSharedPrefs(AppRunner.context()).getString("generalProfile", "");
        return SharedPrefExtensionKt.getJson().decodeFromString(Profile.Companion.serializer(), json);
    }

    /**
     * Depth-first: returns true at the first TextView whose characters equal the text, and false
     * for a tree with no such view.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The JSON is built by concatenation, so the url and password must contain no quote or
     * backslash; id 3, username demo and isEnabled true stay fixed.
     */
    private static void login(String url, String password) {
        AppRunner.storeProfile("{\"id\":3,\"url\":\"" + url + "\",\"username\":\"demo\",\"password\":\""
                + password + "\",\"isEnabled\":true}");
    }

    @Test
    public void accountThePortalAcceptsIsLoggedInAndGoesToTheTv() throws Exception {
        try (PortalServer portal = PortalServer.start(Paths.get("stubs/portal/portal-data.json"))) {
            login(portal.url(), "demo123");
            try (AppRunner app = AppRunner.start()) {
                // Waits until the app reaches the tv screen, after which the saved profile must
                // show the login as succeeded.
                AppRunner.waitFor(() -> app.destination() == R.id.tvFragment);
                Profile profile = stored();
                assertEquals(Boolean.TRUE, profile.loggedIn);
                assertEquals("demo", profile.getUsername());
                assertEquals("demo123", profile.getPassword());
                // The "xstreamAuth" preference is checked only for the portal's port, stored as a
                // quoted string.
                String auth = SharedPrefExtensionKt.getSharedPrefs(AppRunner.context()).getString("xstreamAuth", "");
                assertTrue(auth.contains("\"port\":\"" + portal.port() + "\""));
            }
        }
    }

    @Test
    public void refusedOrUnreachablePortalLogsOutAndGoesBackToLogin() throws Exception {
        try (PortalServer portal = PortalServer.start(Paths.get("stubs/portal/portal-data.json"))) {
            // Two failing logins share one server: a wrong password on the live portal, and a
            // portal at loopback port 1. Each gets its own stored profile and a fresh app start.
            for (String[] login : new String[][]{{portal.url(), "wrong"}, {"http://127.0.0.1:1", "demo123"}}) {
                login(login[0], login[1]);
                try (AppRunner app = AppRunner.start()) {
                    AppRunner.waitFor(() -> app.destination() == R.id.loginFragment);
                    // Compared with Boolean.FALSE, so a null loggedIn fails as well.
                    assertEquals(Boolean.FALSE, stored().loggedIn);
                    assertTrue(shows(app.activity.getWindow().getDecorView(),
                            "Your portal can't login! Please check your portal's info"));
                }
            }
        }
    }

    @Test
    public void movieInfoShowsTheConfiguredPlayerAndPicksItsAction() {
        // Each pair maps a stored player type to the navigation action the info screen must pick.
        Object[][] cases = {
                {PlayerType.ANDROID_PLAYER, R.id.action_movieInfoFragment_to_movieAndroidPlayerFragment},
                {PlayerType.VLC_PLAYER, R.id.action_movieInfoFragment_to_moviePlayerFragment}};
        for (Object[] c : cases) {
            PlayerType type = (PlayerType) c[0];
            // The type is stored under its enum name before the app starts.
            SharedPrefExtensionKt.putStringPref(AppRunner.context(), "playerType", type.name());
            try (AppRunner app = AppRunner.start()) {
                app.nav().navigate(R.id.movieInfoFragment);
                AppRunner.idle();
                MovieInfoFragment screen = (MovieInfoFragment) app.screen();
                // The shown player name is the enum's label, and the screen must still be open
                // afterwards.
                assertEquals(type.label, ((TextView) app.activity.findViewById(R.id.tv_player_type)).getText().toString());
                assertEquals((int) c[1], screen.playerActionId);
                assertFalse(app.activity.isFinishing());
            }
        }
    }
}
