package ru.galnoto.informer

import menu.MenuItem2

/** Общий список для внешних ссылок */
enum class ExternalLink(val info: MenuItem2) {
    /**
     * A null navId means there is no in-app destination. Ids 29–35 must stay clear of the
     * NavMenuItem ids.
     */
    SOCIAL_VK(MenuItem2(id = 29, navId = null, titleRes = R.string.extlink_vk, iconRes = R.drawable.ic_menu_vk)),
    SOCIAL_FB(MenuItem2(id = 30, navId = null, titleRes = R.string.extlink_fb, iconRes = R.drawable.ic_menu_fb)),
    SOCIAL_INST(MenuItem2(id = 31, navId = null, titleRes = R.string.extlink_inst, iconRes = R.drawable.ic_menu_inst)),
    /**
     * Site entries pass no iconRes, so the MenuItem2 default applies.
     */
    SITE_MAIN(MenuItem2(id = 33, navId = null, titleRes = R.string.extlink_mainsite)),
    SITE_PRIEM(MenuItem2(id = 34, navId = null, titleRes = R.string.extlink_priemsite)),
    SITE_UC(MenuItem2(id = 35, navId = null, titleRes = R.string.extlink_ucsite));

}
