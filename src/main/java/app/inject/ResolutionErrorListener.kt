package app.inject

/**
 * Single callback given the Scope concerned; it returns nothing to the caller.
 */
interface ResolutionErrorListener {
  fun onScope(scope: Scope)
}
