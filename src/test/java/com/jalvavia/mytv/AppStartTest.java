/*
 * Robolectric check that a plain launch with no stored profile resumes the activity on the code
 * login destination, and that both the application's worker factory and the one in its WorkManager
 * configuration are set.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.Lifecycle;

import com.mytv.dreamtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsOnTheCodeLoginScreenWithTheWorkerFactoryInjected() {
        // start idles the main looper, so the start destination is settled before these checks.
        try (AppRunner app = AppRunner.start()) {
            assertEquals(Lifecycle.State.RESUMED, app.activity.getLifecycle().getCurrentState());
            assertEquals(R.id.codeLoginFragment, app.destination());
            assertNotNull(((MyTvApplication) AppRunner.context()).workerFactory);
            assertNotNull(((MyTvApplication) AppRunner.context()).getWorkManagerConfiguration().getWorkerFactory());
        }
    }
}
