/*
 * Copies a collection into an array following the Collection.toArray contracts. It copies elements
 * by iterating, so the result is trimmed or grown to the number actually iterated even when that
 * differs from the reported size.
 */
package app.interop

object CollectionArrays {
    /**
     * A shared zero-length result, returned for every empty collection.
     */
    @JvmField
    val EMPTY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY
        val iter = collection.iterator()
        // size and the iterator may disagree, so emptiness is checked on both.
        if (!iter.hasNext()) return EMPTY
        var r = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            r[i++] = iter.next()
            when {
                // Example: size reports 3 but only 2 elements come. With i = 2 and no next
                // element, copyOf(2) is returned.
                i < r.size -> if (!iter.hasNext()) return r.copyOf(i)
                !iter.hasNext() -> return r
                else -> {
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    // Example: i = 10 gives 31 ushr 1 = 15. newSize <= i happens only once i*3+1
                    // wraps past 32 bits, and then the size jumps to the cap.
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    r = r.copyOf(newSize)
                }
            }
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        // Empty collection: the caller's array comes back with a null at index 0 when it has room.
        if (size == 0) {
            if (array.isNotEmpty())
                array[0] = null
            return array
        }
        val iter = collection.iterator()
        if (!iter.hasNext()) {
            if (array.isNotEmpty())
                array[0] = null
            return array
        }
        // A new array keeps the argument's component type, so a String[] argument yields a
        // String[].
        var r = if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            r[i++] = iter.next()
            when {
                i < r.size -> if (!iter.hasNext()) {
                    // The caller's array was filled short of its end, so a null placed after the
                    // last element marks where the data stops.
                    if (r === array) {
                        r[i] = null
                        return r
                    }
                    return r.copyOf(i)
                }
                !iter.hasNext() -> return r
                else -> {
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    // copyOf keeps the runtime component type, so a grown array still matches the
                    // caller's.
                    r = r.copyOf(newSize)
                }
            }
        }
    }
}
