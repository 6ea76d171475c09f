package app.registry

import app.instance.BeanFactory
import app.instance.SingleInstanceFactory
import app.qualifier.ScopeModel
import app.scope.ScopePair
import app.util.UiUtils

/**
 * Keeps bean factories by mapping; duplicate mappings are rejected unless overwriting is
 * explicitly allowed.
 */
class FactoryRegistry(val strict: Boolean = false) {
    val factories = hashMapOf<String, BeanFactory<*>>()
    val observers = hashSetOf<ScopeModel>()
    var listeners = hashSetOf<SingleInstanceFactory<*>>()

    fun attach(key: ScopeModel, block: ScopePair.() -> Unit) {
        block(ScopePair(key, this))
        observers.add(key)
    }

    fun register(mapping: String, factory: BeanFactory<*>, allowOverwrite: Boolean = false) {
        // Without allowOverwrite, a second factory for an existing mapping is reported through
        // UiUtils rather than silently replacing the first.
        if (!allowOverwrite && factories.containsKey(mapping)) {
            UiUtils.throwDuplicateDefinition(factory, mapping)
        }
        factories[mapping] = factory
    }
}
