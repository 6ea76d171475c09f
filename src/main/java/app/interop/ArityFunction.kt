package app.interop

import kotlin.Function as Func

/**
 * A function that also reports how many parameters it takes.
 */
interface ArityFunction<out R> : Func<R> {
    val arity: Int
}
