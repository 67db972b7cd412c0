/*
 * Runs a ServiceTask on the handler created with the service when the injected FormulaRepository
 * reports the first FTypes constant, and otherwise stops itself. Injection in the base onCreate
 * must finish before the repository is read, so super.onCreate comes first. The service cannot be
 * bound and is not restarted by the system after being killed.
 */
package com.jalvavia.mytv.service.formula;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import util.StringDecryptor;
import com.jalvavia.mytv.helper.service.ServiceTask;

import com.jalvavia.extension.FTypes;
import com.jalvavia.formula.repository.FormulaRepository;

import java.util.concurrent.atomic.AtomicInteger;

import preconditions.Preconditions;

public final class MyService extends BaseInjectedService {

    public static final int DEFAULT_STATE = 0;
    public FormulaRepository repository;

    public ServiceTask callbackHelper;

    public final Handler handler = new Handler();
    public final AtomicInteger counter = new AtomicInteger(0);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FormulaRepository formulaRepository = repository;
        if (formulaRepository != null) {
            // Only the first formula type runs the task; any other stops the service
            if (formulaRepository.formulaType
                    == FTypes.values()[DEFAULT_STATE]) {
                // The task gets 11 and this service, and the handler runs it on its looper's
                // thread.
                callbackHelper = new ServiceTask(11, this);
                handler.post(callbackHelper);
            }
            else {  stopSelf(); }
        } else {
            // A null repository means injection left it unset; the service then fails with a
            // decrypted message.
            Preconditions.fail(
                    StringDecryptor.decrypt(
                    -1895447974L
                ));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a posted task cannot run
        // after the service is gone.
        handler.removeCallbacksAndMessages(null);
        String destroyed = StringDecryptor.decrypt(-49140088230L);
        System.out.println(destroyed);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
