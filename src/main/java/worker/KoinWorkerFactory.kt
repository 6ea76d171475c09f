/*
 * Builds WorkManager workers from Koin definitions named after the worker class, injecting the
 * WorkerParameters.
 */
package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class KoinWorkerFactory : WorkerFactory(), KoinComponent {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // With no such definition it returns null, so WorkManager uses its default factory.
        return getKoin().getOrNull<ListenableWorker>(named(workerClassName)) { parametersOf(workerParameters) }
    }
}
