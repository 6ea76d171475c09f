package app.command

import kotlin.reflect.KClassifier as Classifier

interface Matcher<in T> : Classifier {

	/**
	 * Matches given object
	 *
	 * @param other the object to compare
	 * @return `true`  if the source matches,
	 * `false` otherwise
	 */
	fun matches(other: Any?): Boolean

	override fun hashCode(): Int
}
