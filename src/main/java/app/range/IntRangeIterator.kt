/*
 * Steps from first toward last by step, yields last as the final value, and then reports no more
 * values.
 */
package app.range

import java.util.NoSuchElementException

class IntRangeIterator(
    first: Int,
    val last: Int,
    val step: Int
) : IntIterator() {

    /**
     * The iterator starts empty when step points away from last, for example first 5, last 1, step
     * 1.
     */
    private var inRange = if (step > 0) first <= last else first >= last

    private var next = if (inRange) first else last

    override fun hasNext(): Boolean {
        return inRange
    }

    override fun nextInt(): Int {
        val value = next
        // When empty, next starts at last, so the first call throws; otherwise reaching last
        // clears inRange for the following call.
        if (value == last) {
            if (!inRange) {
                throw NoSuchElementException()
            }
            inRange = false
        } else {
            next += step
        }
        return value
    }
}
