package functions

/**
 * Функциональный интерфейс с тремя параметрами.
 *
 * @param P1 параметр 1
 * @param P2 параметр 2
 * @param P3 параметр 3
 * @param R возвращаемое значение
 *
 * @see Function1
 * @see Function2
 * @see Function4
 */
fun interface Function3<P1, P2, P3, R> : Function<R> {
    /**
     * Used as the drawer click handler with view, item and position arguments.
     */
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
