package app.widget

/**
 * Простейший коллбек для асинхронного выполнения.
 * Используется в [AsyncLoader.runAsync].
 */
interface AsyncCallback<in T> {
    /**
     * At most one of these runs per runAsync call, and never after cancellation.
     */
    fun onSuccess(result: T)
    fun onError(exception: Throwable)
}
