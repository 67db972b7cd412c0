/*
 * Stand-in for hilt-work's HiltWorkerFactory (androidx.hilt:hilt-work is not served here): a
 * WorkManager WorkerFactory that creates each worker through the assisted factory the component
 * binds for its class name, and leaves other workers to WorkManager's default (null).
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    /** Creates one kind of worker. */
    public interface WorkerAssistedFactory<T extends ListenableWorker> {
        T create(Context context, WorkerParameters parameters);
    }

    private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories;

    public HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory = workerFactories.get(workerClassName);
        return factory == null ? null : factory.get().create(appContext, workerParameters);
    }
}
