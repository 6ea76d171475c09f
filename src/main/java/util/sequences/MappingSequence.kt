/*
 * Lazily applies transform to each source element as next is called, and passes hasNext straight
 * to the source iterator.
 */
package util.sequences

class MappingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transform: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = MappingIterator()

    private inner class MappingIterator : Iterator<R> {
        private val iterator = sequence.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = transform(iterator.next())
    }
}
