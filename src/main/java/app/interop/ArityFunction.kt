/*
 * A Kotlin function type that also reports how many parameters it takes.
 */
package app.interop

import kotlin.Function

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
