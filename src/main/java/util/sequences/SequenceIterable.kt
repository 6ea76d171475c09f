/*
 * Adapts a sequence to Iterable; each iterator() call asks the sequence again.
 */
package util.sequences

class SequenceIterable<T>(val sequence : Sequence<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> {
        return sequence.iterator()
    }
}
