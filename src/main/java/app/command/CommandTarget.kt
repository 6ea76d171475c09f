/*
 * Joins a property with a T-to-V function; toCommand exposes it as a command.
 */
package app.command

import kotlin.reflect.KProperty

interface CommandTarget<T, V> : KProperty<V>, (T) -> V {

	fun toCommand(): CommandView<T, V>;
	interface CommandView<T, V> : Function<V>, Command<V>, (T) -> V

}
