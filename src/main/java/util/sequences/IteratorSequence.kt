/*
 * Wraps one iterator; every iterator() call returns that same, shared instance.
 */
package util.sequences

class IteratorSequence<T>(private val iterator: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
