package app.di2

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BeanDefinition
import app.callbacks.Kind
import app.instances.BeanFactory
import app.keys.indexKey
import app.scope.ScopePair

internal object ScopeRegistrationModule : Function1<ScopePair, Unit> {
    override fun invoke(scopePair: ScopePair) {
        // Registered as Kind.Scoped with no qualifier or secondary types, so it is keyed only by
        // RecycledViewPool itself.
        val def = BeanDefinition(
                scope = scopePair.scope,
                clazz = RecyclerView.RecycledViewPool::class,
                qualifier = null,
                definition = ScopedRecyclerViewPool,
                kind = Kind.Scoped,
                secondaryTypes = emptyList()
        )
        // The key repeats the definition's class, null qualifier and scope, and these must stay in
        // step with it.
        val key = indexKey(def.clazz, null, scopePair.scope)
        scopePair.factory.register(key, BeanFactory(def))
    }
}
