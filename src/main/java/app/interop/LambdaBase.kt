/*
 * Base for serializable lambda objects that store their parameter count and print through Kotlin's
 * lambda rendering.
 */
package app.interop

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaBase<out R>(arity: Int) : ArityFunction<R>, FunctionBase<R>, Serializable {

    override val arity = arity

    override fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }
}
