/*
 * Launches a coroutine in the receiver scope, runs the Supplier on the IO dispatcher and reports
 * the value or the exception to the optional callback. The isActive checks drop both callbacks
 * once the scope's job is cancelled. Cancellation thrown inside withContext is also caught, so it
 * ends silently.
 */
package app.widget

import functions.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Простейший асинхронный исполнитель на корутинах.
 */
object AsyncLoader {
    fun <R : Any> CoroutineScope.runAsync(
        task: Supplier<R>,
        callback: AsyncCallback<R>?
    ) = launch {
        val result = try {
            withContext(Dispatchers.IO) { task.get() }
        } catch (ex: Exception) {
            if (isActive) callback?.onError(ex)
            return@launch
        }
        if (isActive) callback?.onSuccess(result)
    }
}
