/*
 * A menu entry with an optional icon and optional external links.
 */
package menu

import ru.galnoto.informer.ExternalLink

data class MenuGroup(override val navId: Long, override val graphId: Int?, override val name: Int, val icon: Int?, val subItems: List<ExternalLink>?) : MenuEntry()
