/*
 * Each call creates a new, empty RecyclerView.RecycledViewPool. The scope and definition
 * parameters are both unused.
 */
package app.di2

import androidx.recyclerview.widget.RecyclerView
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RecycledViewPoolFactory : Function2<Scope, ParametersHolder, RecyclerView.RecycledViewPool> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
