package functions

/**
 * Функциональный интерфейс с одним параметром.
 *
 * @param P1 параметр
 * @param R возвращаемое значение
 *
 * @see Function2
 * @see Function3
 * @see Function4
 */
fun interface Function1<P1, R> : Function<R> {
    /**
     * Declared as operator invoke, so an instance can be called directly, as f(a).
     */
    operator fun invoke(arg1: P1): R
}
