/*
 * A single menu entry; its icon defaults to null and its visibility to true.
 */
package menu

data class MenuItem(override val navId: Long, override val graphId: Int?, override val name: Int, val icon: Int? = null, val visibility: Boolean = true) : MenuEntry()
