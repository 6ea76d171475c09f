/*
 * Registers a Kind.Scoped Koin definition for RecyclerView.RecycledViewPool into the ScopePair's
 * registry, under that pair's scope qualifier.
 */
package app.di2

import androidx.recyclerview.widget.RecyclerView
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.indexKey
import app.scope.ScopePair

internal object ScopeRegistrationModule : Function1<ScopePair, Unit> {
    override fun invoke(scopePair: ScopePair) {
        val def = BeanDefinition(
                scopeQualifier = scopePair.scopeQualifier,
                primaryType = RecyclerView.RecycledViewPool::class,
                qualifier = null,
                definition = RecycledViewPoolFactory,
                kind = Kind.Scoped,
                secondaryTypes = emptyList()
        )
        // The key matches the definition's type, null qualifier and scope qualifier; a mismatch
        // would leave the pool unresolvable in this scope.
        val key = indexKey(def.primaryType, null, scopePair.scopeQualifier)
        scopePair.registry.register(key, ScopedInstanceFactory(def))
    }
}
