package app.about

/**
 * The libraries the About screen lists: AboutLibraries ids of the libraries the app is built on.
 * The app's strings mark its libraries as define_plu_<id>, so Libs gives each the id that follows
 * that prefix (and reads no other definitions); their data is in strings_about_libraries.xml.
 */
object AllowedLibraries {
    val IDS = setOf(
        "cat_ereza__customactivityoncrash",
        "com_github_Ferfalk__SimpleSearchView",
        "com_github_GrenderG__Toasty",
        "com_github_MFlisar__changelog",
        "com_github_SanojPunchihewa__InAppUpdater",
        "com_github_bumptech_glide__glide",
        "com_github_delight_im__Android_AdvancedWebView",
        "com_github_ganfra__material_spinner",
        "com_github_smarteist__autoimageslider",
        "com_google_android_material__material",
        "com_google_code_gson__gson",
        "com_mikepenz__aboutlibraries_core",
        "com_mikepenz__fastadapter",
        "com_mikepenz__materialdrawer",
        "com_rasalexman_kdispatcher__kdispatcher",
        "com_takisoft_preferencex__preferencex",
        "cz_kinst_jakub__android_stateful_layout_base",
        "io_insert_koin__koin_android",
        "org_jsoup__jsoup",
        "org_sufficientlysecure__html_textview"
    )
}
