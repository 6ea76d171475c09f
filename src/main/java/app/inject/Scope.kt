package app.inject

typealias Scope = org.koin.core.scope.Scope
