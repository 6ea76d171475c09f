package functions

/**
 * Функциональный интерфейс без параметров.
 *
 * @param R возвращаемое значение
 */
fun interface Supplier<R> : Function<R> {
    /**
     * Takes no arguments; each call to get produces a result of type R.
     */
    fun get(): R
}
