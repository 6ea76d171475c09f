package ru.galnoto.informer

import menu.MenuDivider
import menu.MenuEntry
import menu.MenuGroup
import menu.MenuItem2

/** Список всех страниц и их опций */
enum class NavMenuItem(val entry: MenuEntry) {
    // Информационные вкладки
    NEWS(MenuItem2(id = 20, titleRes = R.string.nav_news, iconRes = R.drawable.ic_menu_news, navId = R.id.newsFrag)),
    /**
     * Ids in this enum and in ExternalLink (19–36) are all distinct, so give any new entry an
     * unused id.
     */
    TIMETABLES(MenuItem2(id = 21, titleRes = R.string.nav_timetables, iconRes = R.drawable.ic_menu_timetables, navId = R.id.timetablesFrag)),
    /**
     * This entry is disabled through isEnabled = false, but its navId still names a fragment
     * destination.
     */
    SPECIALTIES(MenuItem2(id = 22, titleRes = R.string.nav_specs, iconRes = R.drawable.ic_menu_specialties, navId = R.id.specialtiesFrag, isEnabled = false)),
    TEACHERS(MenuItem2(id = 23, titleRes = R.string.nav_teachers, iconRes = R.drawable.ic_menu_teachers, navId = R.id.teachersFrag, isEnabled = false)),
    MAP(MenuItem2(id = 24, titleRes = R.string.nav_map, iconRes = R.drawable.ic_menu_map, navId = R.id.mapFrag)),

    // Группа (комплекс, корпус и т.д)
    DEPARTMENTS(MenuGroup(id = 19, iconRes = R.drawable.ic_menu_departments, titleRes = R.string.nav_groups, navId = R.id.departmentFrag, children = null)),

    // Разделитель
    DIVIDER1(MenuDivider()),

    // Группа соц. сетей
    SOCIAL(MenuGroup(id = 28, navId = null, iconRes = null, titleRes = R.string.nav_socials,
                      children = listOf(
                      ExternalLink.SOCIAL_VK,
                      ExternalLink.SOCIAL_FB,
                      ExternalLink.SOCIAL_INST))),

    // Разделитель
    DIVIDER2(MenuDivider()),

    // Группа сайтов
    SITES(MenuGroup(id = 32, navId = null, iconRes = null, titleRes = R.string.nav_sites,
                    children = listOf(
                        ExternalLink.SITE_MAIN,
                        ExternalLink.SITE_PRIEM,
                        ExternalLink.SITE_UC))),

    // Разделитель
    DIVIDER3(MenuDivider()),

    // Настройки
    SETTINGS(MenuItem2(id = 25, titleRes = R.string.nav_settings, iconRes = R.drawable.ic_menu_settings, navId = R.id.settingsFrag)),

    /**
     * ABOUT takes 36, just past the ExternalLink ids 29–35, so no id is shared.
     */
    ABOUT(MenuItem2(id = 36, titleRes = R.string.nav_about, iconRes = R.drawable.ic_menu_about, navId = R.id.aboutFrag));

}
