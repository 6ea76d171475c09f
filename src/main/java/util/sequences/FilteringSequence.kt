/*
 * Lazily yields the source elements whose predicate result equals expected, so passing false
 * inverts the filter. Each iterator looks ahead for one match and caches it until next takes it.
 */
package util.sequences

class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val expected: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilteringIterator()

    inner class FilteringIterator : Iterator<T> {
        private val iterator = source.iterator()

        private var nextItem: T? = null

        private var state = -1 // -1 for unknown, 0 for done, 1 for continue

        private fun computeNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (this@FilteringSequence.predicate(item) == expected) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        // Repeated hasNext calls search only once, because state stays at 1 or 0 until next resets
        // it.
        override fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                computeNext()
            if (state == 0)
                throw NoSuchElementException()
            val nextItem = this.nextItem
            this.nextItem = null
            // Resetting state to -1 makes the following call search again; e.g. source 1, 2, 3, 4
            // with an even test and expected true yields 2, then 4.
            state = -1
            return nextItem as T
        }
    }
}
