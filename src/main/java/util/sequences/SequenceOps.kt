/*
 * Extension operators that build lazy filtering sequences and mapping sequences that drop nulls.
 */
package util.sequences

fun <T> Sequence<T>.filter(predicate: (T) -> Boolean): Sequence<T> = FilteringSequence(this, true, predicate)

// transforms every element and drops the null results
@Suppress("UNCHECKED_CAST")
fun <T, R> Sequence<T>.map(transform: (T) -> R?): Sequence<R> =
    FilteringSequence(MappingSequence(this, transform), false, NullCheckPredicate) as Sequence<R>

/**
 * Copies the elements into a mutable list, then into a read-only list.
 */
fun <T> Sequence<T>.toList(): List<T> = this.toMutableList().toList();
