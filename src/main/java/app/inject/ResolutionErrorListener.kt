/*
 * Callback contract that hands a Koin Scope to an implementer through onScope.
 */
package app.inject

import org.koin.core.scope.Scope

interface ResolutionErrorListener {
  fun onScope(scope: Scope)
}
