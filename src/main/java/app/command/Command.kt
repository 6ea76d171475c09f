/*
 * Defines a named command that runs with any arguments and returns R.
 */
package app.command

interface Command<out R> {

	fun getName(): String

	fun execute(vararg params: Any?): R

}
