package app.scope

import app.registry.FactoryRegistry
import org.koin.core.qualifier.Qualifier

/**
 * Holds a scope together with its factory; both are fixed once constructed.
 */
class ScopePair(val scope: Qualifier, val factory: FactoryRegistry)
