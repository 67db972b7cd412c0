/*
 * Unbound service that, once created, posts a ServiceTask to a Handler, and on destroy clears
 * everything still queued on that Handler. verifyLicense compares a stored licence with a value
 * that DeviceUtils.transform computes from the hex-decoded key, and stops the service on a match.
 * A stored flag equal to a fixed value skips the check, and every failure is rethrown unchecked.
 */
package com.jalvavia.mytv.helper.service;

import util.StringDecryptor;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;


import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.formula.repository.FormulaRepository2;
import com.jalvavia.utils.device.DeviceUtils;


import java.util.ArrayList;

import preconditions.Preconditions;

public final class HelperService extends HiltServiceBase {

    public ServiceTask serviceContext;
    public static final int FLAGS = 0;

    public final String encodedKey = StringDecryptor.decrypt(-2084954586534L);

    public final Handler handler = new Handler();


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate this service after its process is killed unless new start
        // requests arrive.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first so that HiltServiceBase has injected the fields before the
        // task is built.
        serviceContext = new ServiceTask(10, this);
        handler.post(serviceContext);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every queued callback and message, so the posted task cannot run
        // after the service is destroyed.
        handler.removeCallbacksAndMessages(null);
        final var s = StringDecryptor.decrypt(-2815099026854L);
        System.out.println(s);
    }

    public final void verifyLicense() {
        try {
            if (kotlin.text.StringsKt.equals(SharedPrefExtensionKt.getStringPref(getApplicationContext(), StringDecryptor.decrypt(-2883818503590L)), StringDecryptor.decrypt(-2943948045734L), false)) {
                return;
            }

            final var licence = SharedPrefExtensionKt.getStringPref(getApplicationContext(), StringDecryptor.decrypt(-2969717849510L));

            // decode the hex-encoded key into bytes
            final java.util.List<String> hexParts = kotlin.text.StringsKt.chunked(encodedKey, 2);
            // Each two-character chunk becomes one byte: "0aff" splits into "0a" and "ff", which
            // parse as 10 and 255 and are stored as the bytes 10 and -1.
            final ArrayList<Byte> keyBytes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(hexParts, 10));
            for (String hex : hexParts) {
                kotlin.text.CharsKt.checkRadix(16);
                keyBytes.add((byte) Integer.parseInt(hex, 16));
            }

            final var decoded = Preconditions.areEqual(licence, DeviceUtils.transform(DeviceUtils.INSTANCE, kotlin.collections.CollectionsKt.toByteArray(keyBytes), FormulaRepository2.encryptionKey));

            // A mismatch jumps to the catch block and leaves the method as this Exception.
            if (!decoded) throw new Exception();
            final var msg = StringDecryptor.decrypt(-3029847391654L);
            System.out.println(msg);

            stopSelf();

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The erased cast rethrows any Throwable, checked ones included, without a throws clause. The
     * RuntimeException return type exists only so that callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
