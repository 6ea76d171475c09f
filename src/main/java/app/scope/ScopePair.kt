package app.scope

/**
 * Holds a scope together with its factory; both are fixed once constructed.
 */
class ScopePair(val scope: vc.a_2, val factory: tc.a_2)
