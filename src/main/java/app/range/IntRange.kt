/*
 * An ascending step-1 int range in which all empty ranges are equal to one another, hash to -1 and
 * print as first..last.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int = if (isEmpty()) -1
        else 31 * first + last

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {

        /**
         * Since 1 > 0, this range is empty and so equals any other empty range.
         */
        val EMPTY = IntRange(1, 0)
    }
}
