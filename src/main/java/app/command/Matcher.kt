package app.command

import kotlin.reflect.KClassifier

interface Matcher<in T> : KClassifier {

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
