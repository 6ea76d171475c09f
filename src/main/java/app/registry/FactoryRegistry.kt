package app.registry

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier
import app.scope.ScopePair
import org.koin.core.error.DefinitionOverrideException

/**
 * Keeps bean factories by mapping; duplicate mappings are rejected unless overwriting is
 * explicitly allowed.
 */
class FactoryRegistry(val strict: Boolean = false) {
    val factories = hashMapOf<String, InstanceFactory<*>>()
    val scopes = hashSetOf<Qualifier>()
    var listeners = hashSetOf<SingleInstanceFactory<*>>()

    fun attach(key: Qualifier, block: ScopePair.() -> Unit) {
        block(ScopePair(key, this))
        scopes.add(key)
    }

    fun register(mapping: String, factory: InstanceFactory<*>, allowOverwrite: Boolean = false) {
        // Without allowOverwrite, a second factory for an existing mapping is reported through
        // a DefinitionOverrideException rather than silently replacing the first.
        if (!allowOverwrite && factories.containsKey(mapping)) {
            throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
        }
        factories[mapping] = factory
    }
}
