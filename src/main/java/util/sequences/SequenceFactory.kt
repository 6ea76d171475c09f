/*
 * Wraps an iterator as a sequence that throws IllegalStateException if iterated twice.
 */
package util.sequences

fun <T> Iterator<T>.asSequence(): Sequence<T> = IteratorSequence(this).constrainOnce()
