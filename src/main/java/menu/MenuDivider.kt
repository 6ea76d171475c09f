/*
 * A menu separator whose id, graph and name default to -1 or null.
 */
package menu

data class MenuDivider(override val navId: Long = -1, override val graphId: Int? = null, override val name: Int = -1) : MenuEntry()
