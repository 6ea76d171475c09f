package app.command

import kotlin.reflect.KProperty as PropertyRef

interface CommandTarget<T, V> : PropertyRef<V>, (T) -> V {

	fun toCommand(): CommandView<T, V>;
	/**
	 * CommandView is both a function from T to V and a Command returning V.
	 */
	interface CommandView<T, V> : Function<V>, Command<V>, (T) -> V

}
