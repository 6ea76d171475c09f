/*
 * Holds the id, graph and name fields shared by every menu entry.
 */
package menu

sealed class MenuEntry {
    abstract val navId: Long
    abstract val graphId: Int?
    abstract val name: Int
}
