package app.about

/**
 * The libraries the About screen lists: AboutLibraries ids (the names of the app's "define_"
 * string resources without that prefix) of the libraries the app is built on.
 */
object AllowedLibraries {
    val IDS = setOf(
        "AboutLibraries",
        "fastadapter",
        "materialdrawer",
        "plu_cat_ereza__customactivityoncrash",
        "plu_com_github_Ferfalk__SimpleSearchView",
        "plu_com_github_GrenderG__Toasty",
        "plu_com_github_MFlisar__changelog",
        "plu_com_github_SanojPunchihewa__InAppUpdater",
        "plu_com_github_bumptech_glide__glide",
        "plu_com_github_delight_im__Android_AdvancedWebView",
        "plu_com_github_ganfra__material_spinner",
        "plu_com_github_smarteist__autoimageslider",
        "plu_com_google_android_material__material",
        "plu_com_google_code_gson__gson",
        "plu_com_rasalexman_kdispatcher__kdispatcher",
        "plu_com_takisoft_preferencex__preferencex",
        "plu_cz_kinst_jakub__android_stateful_layout_base",
        "plu_io_insert_koin__koin_android",
        "plu_org_jsoup__jsoup",
        "plu_org_sufficientlysecure__html_textview"
    )
}
