package ru.galnoto.informer

import menu.MenuItem

/** Общий список для внешних ссылок */
enum class ExternalLink(val info: MenuItem) {
    /**
     * A null graphId means there is no in-app destination. Ids 29–35 must stay clear of the
     * NavMenuItem ids.
     */
    SOCIAL_VK(MenuItem(navId = 29, graphId = null, name = R.string.extlink_vk, icon = R.drawable.ic_menu_vk)),
    SOCIAL_FB(MenuItem(navId = 30, graphId = null, name = R.string.extlink_fb, icon = R.drawable.ic_menu_fb)),
    SOCIAL_INST(MenuItem(navId = 31, graphId = null, name = R.string.extlink_inst, icon = R.drawable.ic_menu_inst)),
    /**
     * Site entries pass no icon, so the MenuItem default applies.
     */
    SITE_MAIN(MenuItem(navId = 33, graphId = null, name = R.string.extlink_mainsite)),
    SITE_PRIEM(MenuItem(navId = 34, graphId = null, name = R.string.extlink_priemsite)),
    SITE_UC(MenuItem(navId = 35, graphId = null, name = R.string.extlink_ucsite));

}
