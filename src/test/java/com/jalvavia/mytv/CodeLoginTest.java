/*
 * Robolectric tests of the code login screen. With no stored profile it shows the device's model
 * and brand and an empty code, and it stays in place once the activation check has answered. With
 * an enabled stored profile and a local stub portal it moves on to direct loading. Back opens an
 * exit dialog whose cancel and confirm are tried in turn. text reads a TextView's text from the
 * activity by id.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvavia.mytv.databinding.FragmentSimpleExitDialogBinding;
import com.jalvavia.mytv.ui.exit.SimpleExitDialog;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.ui.login.CodeLoginFragment;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;
import com.mytv.dreamtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {
    private static String text(AppRunner app, int id) {
        return ((TextView) app.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutProfileShowsDeviceAndEmptyCodeAndTheFormulaCheckRefuses() throws Exception {
        try (AppRunner app = AppRunner.start()) {
            assertEquals(Build.MODEL, text(app, R.id.device_model));
            assertEquals(Build.BRAND, text(app, R.id.device_brand));
            assertEquals("", text(app, R.id.code_text));
            // After the connection's own first line, the key check's refusal is logged.
            AppRunner.waitFor(() -> text(app, R.id.status_log).split("\n").length >= 2);
            CodeLoginFragment screen = (CodeLoginFragment) app.screen();
            // Looked up in the screen fragment's scope; after the refusal no profile is connected
            // and the screen has not moved on.
            FormulaConnectionVM connection = new ViewModelProvider(screen).get(FormulaConnectionVM.class);
            assertNull(connection.getConnectedProfile().getValue());
            assertEquals(R.id.codeLoginFragment, app.destination());
        }
    }

    @Test
    public void enabledProfileContinuesToTheDirectLoadingScreen() throws Exception {
        // The stub portal serves the data file on a local URL and is closed last, after the app.
        try (PortalServer portal = PortalServer.start(Paths.get("stubs/portal/portal-data.json"))) {
            // Stored before start, so the screen finds an enabled profile pointing at this portal
            // at launch.
            AppRunner.storeProfile("{\"code\":\"4711\",\"url\":\"" + portal.url()
                    + "\",\"username\":\"demo\",\"password\":\"demo123\",\"isEnabled\":true,\"showButton\":false}");
            try (AppRunner app = AppRunner.start()) {
                assertNotNull(app.nav().getBackStackEntry(R.id.directLoadingFragment));
                // Direct loading is on the back stack and the generic loading screen is not
                // current, so the enabled profile took the direct path.
                assertFalse(app.nav().getCurrentDestination().getId() == R.id.loadingFragment);
            }
        }
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelStaysAndConfirmLeaves() {
        try (AppRunner app = AppRunner.start()) {
            CodeLoginFragment screen = (CodeLoginFragment) app.screen();
            // The first back press does not finish the activity; it sets exitRequested and shows
            // the dialog under the tag simpleExit.
            app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AppRunner.idle();
            SimpleExitDialog dialog = (SimpleExitDialog) screen.getParentFragmentManager().findFragmentByTag("simpleExit");
            assertTrue(screen.exitRequested);
            ((FragmentSimpleExitDialogBinding) dialog.binding).btnCancel.performClick();
            AppRunner.idle();
            // Cancel removes the dialog fragment and leaves the destination and the activity as
            // they were.
            assertNull(screen.getParentFragmentManager().findFragmentByTag("simpleExit"));
            assertEquals(R.id.codeLoginFragment, app.destination());
            assertFalse(app.activity.isFinishing());

            app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AppRunner.idle();
            // The second back press shows a new dialog, so it is looked up by tag again.
            dialog = (SimpleExitDialog) screen.getParentFragmentManager().findFragmentByTag("simpleExit");
            ((FragmentSimpleExitDialogBinding) dialog.binding).btnConfirm.performClick();
            // No idle is needed, since isFinishing is true as soon as finish has been called.
            assertTrue(app.activity.isFinishing());
        }
    }
}
