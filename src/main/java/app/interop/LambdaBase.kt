package app.interop

import java.io.Serializable

abstract class LambdaBase<out R>(arity: Int) : ArityFunction<R>, Serializable {

    override val arity = arity

    override fun toString(): String {
        // The text form comes from the reflection factory, not built here.
        return ReflectionSupport.factory.renderLambdaToString(this)
    }
}
