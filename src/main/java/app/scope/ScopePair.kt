package app.scope

import app.registry.FactoryRegistry
import org.koin.core.qualifier.Qualifier

/**
 * Holds a scope qualifier together with its registry; both are fixed once constructed.
 */
class ScopePair(val scopeQualifier: Qualifier, val registry: FactoryRegistry)
