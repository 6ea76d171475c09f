package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A dependency injection definition that provides a single [Context] instance.
 *
 * This class acts as a bean definition for the Koin injector, allowing the
 * [Context] to be injected into components that require it.
 *
 * @property context The [Context] instance to be provided.
 */
class ContextDefinition(private val context: Context) : (Scope, ParametersHolder) -> Context {

    /**
     * Invokes the definition, returning the [Context] provided in the constructor.
     *
     * @param scope The current [Scope] (unused in this simple provider).
     * @param parameters The [ParametersHolder] required by the definition signature (unused).
     * @return The [Context].
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Context = context
}
