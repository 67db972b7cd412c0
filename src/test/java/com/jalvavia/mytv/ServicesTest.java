/*
 * Builds three services directly with Robolectric's ServiceController, without starting the app,
 * and checks whether each one stops itself. The helper's check fails with a cipher exception
 * during creation. The internet test stops after a failed fetch and, once destroyed, leaves
 * nothing scheduled. The formula service counts once for its repository's own type, but stops
 * itself when the type is switched by reflection.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvavia.extension.FTypes;
import com.jalvavia.formula.repository.FormulaRepository;
import com.jalvavia.mytv.helper.service.HelperService;
import com.jalvavia.mytv.helper.service.InternetTestService;
import com.jalvavia.mytv.service.formula.MyService;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void licenceHelperRunsItsCheckAndRefuses() {
        ServiceController<HelperService> helper = Robolectric.buildService(HelperService.class);
        // The check's failure is thrown from the task the service posts on creation.
        assertThrows(javax.crypto.IllegalBlockSizeException.class, helper::create);
        // A failure thrown during creation leaves the service not stopped by itself.
        assertFalse(shadowOf(helper.get()).isStoppedBySelf());
    }

    @Test
    public void internetTestStopsOnAFailedFetchAndSchedulesNothingOnceDestroyed() {
        ServiceController<InternetTestService> service = Robolectric.buildService(InternetTestService.class);
        // Start id 1 with no flags; idling lets the fetch's failure arrive.
        service.create().startCommand(0, 1);
        AppRunner.idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Duration.ZERO means nothing is queued, so a task is still pending after the self-stop,
        // and destroy() must remove it.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        service.destroy();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void formulaServiceCountsForTheRepositorysTypeAndStopsForAnother() throws Exception {
        // After one idle the counter must be exactly 1.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        AppRunner.idle();
        assertEquals(1, service.get().counter.get());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        ServiceController<MyService> other = Robolectric.buildService(MyService.class);
        // The flag and the first service's repository are set before create(); that repository's
        // formulaType is then changed to MIR.
        other.get().injected = true;
        FormulaRepository repository = service.get().repository;
        // getDeclaredField throws NoSuchFieldException if the field is renamed; setAccessible lets
        // the test write it whatever its access.
        Field type = FormulaRepository.class.getDeclaredField("formulaType");
        type.setAccessible(true);
        type.set(repository, FTypes.MIR);
        other.get().repository = repository;
        other.create();
        AppRunner.idle();
        assertEquals(0, other.get().counter.get());
        assertTrue(shadowOf(other.get()).isStoppedBySelf());
    }
}
