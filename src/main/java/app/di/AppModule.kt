package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Registers the application-level [Context] into the dependency injection container.
 *
 * The given [Context] is registered as a singleton definition of type [Context]
 * and is additionally bound to [Application].
 *
 * @param context The [Context] passed during module initialization.
 */
class AppModule(private val context: Context) : (Module) -> Unit {
    /**
     * Registers the context definition into the provided [Module].
     *
     * @param registry The [Module] where the definition will be added.
     */
    override fun invoke(registry: Module) {
        // Resolving Application returns this same object, so the context passed in must itself be
        // the Application instance or that lookup fails.
        registry.single<Context>(definition = ContextDefinition(context)) bind Application::class
    }
}
