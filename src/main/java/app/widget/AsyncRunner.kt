package app.widget

import app.widget.AsyncLoader.runAsync
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that PageLoader.loadAsync launches: runs the supplier through
 * [AsyncLoader.runAsync] and reports to the callback.
 */
@Suppress("FunctionName")
fun <T : Any> AsyncRunner(
    callback: AsyncCallback<T>,
    supplier: () -> T
): suspend CoroutineScope.() -> Unit = { runAsync({ supplier() }, callback) }
