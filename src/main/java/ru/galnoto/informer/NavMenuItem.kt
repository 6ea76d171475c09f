/*
 * Lists every menu entry in declaration order, each wrapping one MenuEntry that is read through
 * entry. Plain items carry a fragment graphId. DEPARTMENTS is a group that also has a graphId but
 * null subItems. SOCIAL and SITES are groups with no graphId whose subItems are ExternalLink
 * entries. Dividers separate the groups.
 */
package ru.galnoto.informer

import menu.MenuDivider
import menu.MenuEntry
import menu.MenuGroup
import menu.MenuItem

/** Список всех страниц и их опций */
enum class NavMenuItem(val entry: MenuEntry) {
    // Информационные вкладки
    NEWS(MenuItem(navId = 20, graphId = R.id.newsFrag, name = R.string.nav_news, icon = R.drawable.ic_menu_news)),
    TIMETABLES(MenuItem(navId = 21, graphId = R.id.timetablesFrag, name = R.string.nav_timetables, icon = R.drawable.ic_menu_timetables)),
    /**
     * This entry is disabled through visibility = false, but its graphId still names a fragment
     * destination.
     */
    SPECIALTIES(MenuItem(navId = 22, graphId = R.id.specialtiesFrag, name = R.string.nav_specs, icon = R.drawable.ic_menu_specialties, visibility = false)),
    /**
     * Hidden through visibility = false in the same way as SPECIALTIES.
     */
    TEACHERS(MenuItem(navId = 23, graphId = R.id.teachersFrag, name = R.string.nav_teachers, icon = R.drawable.ic_menu_teachers, visibility = false)),
    /**
     * MAP ends the information items at navId 24. The entries below use 19, 25, 28, 32 and 36, so
     * navIds do not follow declaration order and cannot be derived from ordinals.
     */
    MAP(MenuItem(navId = 24, graphId = R.id.mapFrag, name = R.string.nav_map, icon = R.drawable.ic_menu_map)),

    // Группа (комплекс, корпус и т.д)
    DEPARTMENTS(MenuGroup(navId = 19, icon = R.drawable.ic_menu_departments, name = R.string.nav_groups, graphId = R.id.departmentFrag, subItems = null)),

    // Разделитель
    DIVIDER1(MenuDivider()),

    // Группа соц. сетей
    SOCIAL(MenuGroup(navId = 28, graphId = null, icon = null, name = R.string.nav_socials,
                      subItems = listOf(
                      ExternalLink.SOCIAL_VK,
                      ExternalLink.SOCIAL_FB,
                      ExternalLink.SOCIAL_INST))),

    // Разделитель
    DIVIDER2(MenuDivider()),

    // Группа сайтов
    SITES(MenuGroup(navId = 32, graphId = null, icon = null, name = R.string.nav_sites,
                    subItems = listOf(
                        ExternalLink.SITE_MAIN,
                        ExternalLink.SITE_PRIEM,
                        ExternalLink.SITE_UC))),

    // Разделитель
    DIVIDER3(MenuDivider()),

    // Настройки
    SETTINGS(MenuItem(navId = 25, graphId = R.id.settingsFrag, name = R.string.nav_settings, icon = R.drawable.ic_menu_settings)),

    /**
     * ABOUT takes navId 36, one above the highest ExternalLink id, 35.
     */
    ABOUT(MenuItem(navId = 36, graphId = R.id.aboutFrag, name = R.string.nav_about, icon = R.drawable.ic_menu_about));

}
