package functions

/**
 * Функциональный интерфейс с четырьмя параметрами.
 *
 * @param P1 параметр 1
 * @param P2 параметр 2
 * @param P3 параметр 3
 * @param P4 параметр 4
 * @param R возвращаемое значение
 *
 * @see Function1
 * @see Function2
 * @see Function3
 */
fun interface Function4<P1, P2, P3, P4, R> : Function<R> {
    /**
     * Four-argument variant; being a fun interface, a lambda can implement it directly.
     */
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
