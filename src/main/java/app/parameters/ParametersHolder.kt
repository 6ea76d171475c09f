package app.parameters

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
