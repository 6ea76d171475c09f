/*
 * Predicate that returns true only for null, which map uses to drop nulls.
 */
package util.sequences

object NullCheckPredicate : (Any?) -> Boolean {
    override fun invoke(other: Any?): Boolean = (other == null)
}
