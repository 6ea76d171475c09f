package functions

/**
 * Функциональный интерфейс с двумя параметрами.
 *
 * @param P1 параметр 1
 * @param P2 параметр 2
 * @param R возвращаемое значение
 *
 * @see Function1
 * @see Function3
 * @see Function4
 */
fun interface Function2<P1, P2, R> : Function<R> {
    /**
     * Both arguments are passed in declared order; an instance is called as f(a, b).
     */
    operator fun invoke(arg1: P1, arg2: P2): R
}
