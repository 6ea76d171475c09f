package ru.galnoto.informer;

/**
 * Generated resource ids for the string table. Each value follows the Android 0xPPTTEEEE layout:
 * 0x7f is the application package, 0x12 is the type byte this build gave to strings, and the low
 * 16 bits are the entry index. These are compile-time constants, so javac copies the numbers into
 * every class that reads them. Editing a value here does not change callers that are already
 * compiled, and they keep the old number. The ids also have to match the packaged resource table.
 * A number that is not in that table makes Resources.getString throw Resources.NotFoundException
 * instead of returning text.
 */
public final class R$string {
  /**
   * Entry indexes run from 0x65 to 0xfd with no gaps and no repeats. That is 253 - 101 + 1 = 153
   * fields, one id per name. Two fields sharing a value would make both names resolve to the same
   * string. This field gets the lowest index because ids follow an ordinal sort of the names. The
   * uppercase 'A' (0x41) in define_AboutLibraries sorts before every lowercase letter.
   */
  public static final int define_AboutLibraries = 0x7f120065;
  public static final int define_fastadapter = 0x7f120066;
  public static final int define_license_Apache_2_0 = 0x7f120067;
  public static final int define_license_LGPL_3_0_only = 0x7f120068;
  /**
   * define_license_asdkl (0x69) comes after define_license_LGPL_3_0_only (0x68) and before
   * define_license_mit (0x6a). The ordinal order puts uppercase 'L' before lowercase 'a' and 'm',
   * so the sort is case-sensitive and not alphabetical by meaning.
   */
  public static final int define_license_asdkl = 0x7f120069;
  public static final int define_license_mit = 0x7f12006a;
  /**
   * define_materialdrawer is the last name before the define_plu_ block. 'm' sorts before 'p', so
   * these single-segment names take 0x65 to 0x6b and the prefixed names start at 0x6c.
   */
  public static final int define_materialdrawer = 0x7f12006b;
  public static final int define_plu_androidx_activity__activity = 0x7f12006c;
  public static final int define_plu_androidx_activity__activity_ktx = 0x7f12006d;
  public static final int define_plu_androidx_annotation__annotation = 0x7f12006e;
  public static final int define_plu_androidx_annotation__annotation_experimental = 0x7f12006f;
  public static final int define_plu_androidx_appcompat__appcompat = 0x7f120070;
  public static final int define_plu_androidx_appcompat__appcompat_resources = 0x7f120071;
  public static final int define_plu_androidx_arch_core__core_common = 0x7f120072;
  public static final int define_plu_androidx_arch_core__core_runtime = 0x7f120073;
  public static final int define_plu_androidx_asynclayoutinflater__asynclayoutinflater = 0x7f120074;
  public static final int define_plu_androidx_browser__browser = 0x7f120075;
  public static final int define_plu_androidx_cardview__cardview = 0x7f120076;
  public static final int define_plu_androidx_collection__collection = 0x7f120077;
  public static final int define_plu_androidx_collection__collection_ktx = 0x7f120078;
  public static final int define_plu_androidx_constraintlayout__constraintlayout = 0x7f120079;
  public static final int define_plu_androidx_constraintlayout__constraintlayout_core = 0x7f12007a;
  public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout = 0x7f12007b;
  public static final int define_plu_androidx_core__core = 0x7f12007c;
  public static final int define_plu_androidx_core__core_ktx = 0x7f12007d;
  public static final int define_plu_androidx_cursoradapter__cursoradapter = 0x7f12007e;
  public static final int define_plu_androidx_customview__customview = 0x7f12007f;
  public static final int define_plu_androidx_databinding__databinding_adapters = 0x7f120080;
  public static final int define_plu_androidx_databinding__databinding_common = 0x7f120081;
  public static final int define_plu_androidx_databinding__databinding_ktx = 0x7f120082;
  public static final int define_plu_androidx_databinding__databinding_runtime = 0x7f120083;
  public static final int define_plu_androidx_databinding__viewbinding = 0x7f120084;
  public static final int define_plu_androidx_documentfile__documentfile = 0x7f120085;
  public static final int define_plu_androidx_drawerlayout__drawerlayout = 0x7f120086;
  public static final int define_plu_androidx_dynamicanimation__dynamicanimation = 0x7f120087;
  public static final int define_plu_androidx_exifinterface__exifinterface = 0x7f120088;
  public static final int define_plu_androidx_fragment__fragment = 0x7f120089;
  public static final int define_plu_androidx_fragment__fragment_ktx = 0x7f12008a;
  public static final int define_plu_androidx_interpolator__interpolator = 0x7f12008b;
  public static final int define_plu_androidx_legacy__legacy_support_core_ui = 0x7f12008c;
  public static final int define_plu_androidx_legacy__legacy_support_core_utils = 0x7f12008d;
  public static final int define_plu_androidx_legacy__legacy_support_v4 = 0x7f12008e;
  public static final int define_plu_androidx_lifecycle__lifecycle_common = 0x7f12008f;
  public static final int define_plu_androidx_lifecycle__lifecycle_extensions = 0x7f120090;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata = 0x7f120091;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core = 0x7f120092;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx = 0x7f120093;
  public static final int define_plu_androidx_lifecycle__lifecycle_process = 0x7f120094;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime = 0x7f120095;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx = 0x7f120096;
  public static final int define_plu_androidx_lifecycle__lifecycle_service = 0x7f120097;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel = 0x7f120098;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx = 0x7f120099;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate = 0x7f12009a;
  public static final int define_plu_androidx_loader__loader = 0x7f12009b;
  public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager = 0x7f12009c;
  public static final int define_plu_androidx_media__media = 0x7f12009d;
  public static final int define_plu_androidx_multidex__multidex = 0x7f12009e;
  public static final int define_plu_androidx_navigation__navigation_common = 0x7f12009f;
  public static final int define_plu_androidx_navigation__navigation_common_ktx = 0x7f1200a0;
  public static final int define_plu_androidx_navigation__navigation_fragment = 0x7f1200a1;
  public static final int define_plu_androidx_navigation__navigation_fragment_ktx = 0x7f1200a2;
  public static final int define_plu_androidx_navigation__navigation_runtime = 0x7f1200a3;
  public static final int define_plu_androidx_navigation__navigation_runtime_ktx = 0x7f1200a4;
  public static final int define_plu_androidx_navigation__navigation_ui = 0x7f1200a5;
  public static final int define_plu_androidx_navigation__navigation_ui_ktx = 0x7f1200a6;
  public static final int define_plu_androidx_preference__preference = 0x7f1200a7;
  public static final int define_plu_androidx_preference__preference_ktx = 0x7f1200a8;
  public static final int define_plu_androidx_print__print = 0x7f1200a9;
  public static final int define_plu_androidx_recyclerview__recyclerview = 0x7f1200aa;
  public static final int define_plu_androidx_savedstate__savedstate = 0x7f1200ab;
  public static final int define_plu_androidx_savedstate__savedstate_ktx = 0x7f1200ac;
  public static final int define_plu_androidx_slidingpanelayout__slidingpanelayout = 0x7f1200ad;
  public static final int define_plu_androidx_startup__startup_runtime = 0x7f1200ae;
  public static final int define_plu_androidx_swiperefreshlayout__swiperefreshlayout = 0x7f1200af;
  public static final int define_plu_androidx_transition__transition = 0x7f1200b0;
  public static final int define_plu_androidx_vectordrawable__vectordrawable = 0x7f1200b1;
  public static final int define_plu_androidx_vectordrawable__vectordrawable_animated = 0x7f1200b2;
  public static final int define_plu_androidx_versionedparcelable__versionedparcelable = 0x7f1200b3;
  /**
   * viewpager2 (0xb4) is numbered before viewpager (0xb5) even though its name is longer. At the
   * first differing character, '2' (0x32) sorts before '_' (0x5f). Adding a name anywhere in this
   * list shifts the index of every later entry by one. Any number recorded outside this class
   * therefore goes stale after the next build.
   */
  public static final int define_plu_androidx_viewpager2__viewpager2 = 0x7f1200b4;
  public static final int define_plu_androidx_viewpager__viewpager = 0x7f1200b5;
  public static final int define_plu_androidx_webkit__webkit = 0x7f1200b6;
  public static final int define_plu_androidx_work__work_runtime = 0x7f1200b7;
  public static final int define_plu_androidx_work__work_runtime_ktx = 0x7f1200b8;
  public static final int define_plu_cat_ereza__customactivityoncrash = 0x7f1200b9;
  /**
   * Uppercase segments such as Ferfalk and GrenderG follow the same ordinal rule as the rest. They
   * keep the position that their lowercase prefix com_github_ puts them in.
   */
  public static final int define_plu_com_github_Ferfalk__SimpleSearchView = 0x7f1200ba;
  public static final int define_plu_com_github_GrenderG__Toasty = 0x7f1200bb;
  public static final int define_plu_com_github_MFlisar__changelog = 0x7f1200bc;
  public static final int define_plu_com_github_SanojPunchihewa__InAppUpdater = 0x7f1200bd;
  public static final int define_plu_com_github_bumptech_glide__annotations = 0x7f1200be;
  public static final int define_plu_com_github_bumptech_glide__disklrucache = 0x7f1200bf;
  public static final int define_plu_com_github_bumptech_glide__gifdecoder = 0x7f1200c0;
  public static final int define_plu_com_github_bumptech_glide__glide = 0x7f1200c1;
  public static final int define_plu_com_github_bumptech_glide__okhttp3_integration = 0x7f1200c2;
  public static final int define_plu_com_github_delight_im__Android_AdvancedWebView = 0x7f1200c3;
  public static final int define_plu_com_github_ganfra__material_spinner = 0x7f1200c4;
  public static final int define_plu_com_github_smarteist__autoimageslider = 0x7f1200c5;
  public static final int define_plu_com_github_thekhaeng__material_design_color = 0x7f1200c6;
  public static final int define_plu_com_google_android_gms__play_services_ads = 0x7f1200c7;
  public static final int define_plu_com_google_android_gms__play_services_ads_base = 0x7f1200c8;
  public static final int define_plu_com_google_android_gms__play_services_ads_identifier = 0x7f1200c9;
  public static final int define_plu_com_google_android_gms__play_services_ads_lite = 0x7f1200ca;
  public static final int define_plu_com_google_android_gms__play_services_base = 0x7f1200cb;
  public static final int define_plu_com_google_android_gms__play_services_basement = 0x7f1200cc;
  public static final int define_plu_com_google_android_gms__play_services_maps = 0x7f1200cd;
  public static final int define_plu_com_google_android_gms__play_services_measurement_base = 0x7f1200ce;
  public static final int define_plu_com_google_android_gms__play_services_measurement_sdk_api = 0x7f1200cf;
  public static final int define_plu_com_google_android_gms__play_services_tasks = 0x7f1200d0;
  public static final int define_plu_com_google_android_material__material = 0x7f1200d1;
  public static final int define_plu_com_google_android_play__core = 0x7f1200d2;
  public static final int define_plu_com_google_android_ump__user_messaging_platform = 0x7f1200d3;
  public static final int define_plu_com_google_code_gson__gson = 0x7f1200d4;
  public static final int define_plu_com_google_firebase__firebase_abt = 0x7f1200d5;
  public static final int define_plu_com_google_firebase__firebase_annotations = 0x7f1200d6;
  /**
   * Each name gets its own id even when a nearby name differs only by a suffix. firebase_common
   * (0xd8) and firebase_common_ktx (0xd9) are separate entries, and neither one's value can be
   * derived from the other.
   */
  public static final int define_plu_com_google_firebase__firebase_bom = 0x7f1200d7;
  public static final int define_plu_com_google_firebase__firebase_common = 0x7f1200d8;
  public static final int define_plu_com_google_firebase__firebase_common_ktx = 0x7f1200d9;
  public static final int define_plu_com_google_firebase__firebase_components = 0x7f1200da;
  public static final int define_plu_com_google_firebase__firebase_config = 0x7f1200db;
  public static final int define_plu_com_google_firebase__firebase_config_ktx = 0x7f1200dc;
  public static final int define_plu_com_google_firebase__firebase_installations = 0x7f1200dd;
  public static final int define_plu_com_google_firebase__firebase_installations_interop = 0x7f1200de;
  public static final int define_plu_com_google_firebase__firebase_measurement_connector = 0x7f1200df;
  public static final int define_plu_com_google_guava__listenablefuture = 0x7f1200e0;
  public static final int define_plu_com_mikepenz__aboutlibraries_core = 0x7f1200e1;
  public static final int define_plu_com_mikepenz__fastadapter = 0x7f1200e2;
  public static final int define_plu_com_mikepenz__fastadapter_extensions_binding = 0x7f1200e3;
  public static final int define_plu_com_mikepenz__fastadapter_extensions_drag = 0x7f1200e4;
  public static final int define_plu_com_mikepenz__fastadapter_extensions_expandable = 0x7f1200e5;
  public static final int define_plu_com_mikepenz__fastadapter_extensions_swipe = 0x7f1200e6;
  public static final int define_plu_com_mikepenz__fastadapter_extensions_utils = 0x7f1200e7;
  public static final int define_plu_com_mikepenz__materialdrawer = 0x7f1200e8;
  public static final int define_plu_com_rasalexman_kdispatcher__kdispatcher = 0x7f1200e9;
  public static final int define_plu_com_squareup_okhttp3__okhttp = 0x7f1200ea;
  public static final int define_plu_com_squareup_okio__okio = 0x7f1200eb;
  public static final int define_plu_com_takisoft_preferencex__preferencex = 0x7f1200ec;
  public static final int define_plu_cz_kinst_jakub__android_stateful_layout_base = 0x7f1200ed;
  public static final int define_plu_io_insert_koin__koin_android = 0x7f1200ee;
  public static final int define_plu_io_insert_koin__koin_androidx_workmanager = 0x7f1200ef;
  public static final int define_plu_io_insert_koin__koin_core = 0x7f1200f0;
  public static final int define_plu_io_insert_koin__koin_core_jvm = 0x7f1200f1;
  public static final int define_plu_org_jetbrains__annotations = 0x7f1200f2;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_android_extensions_runtime = 0x7f1200f3;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_parcelize_runtime = 0x7f1200f4;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib = 0x7f1200f5;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_common = 0x7f1200f6;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7 = 0x7f1200f7;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8 = 0x7f1200f8;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android = 0x7f1200f9;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core = 0x7f1200fa;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm = 0x7f1200fb;
  public static final int define_plu_org_jsoup__jsoup = 0x7f1200fc;
  /**
   * Highest index in this group (0xfd). No field here reaches the 16-bit entry limit, so the type
   * and package bytes stay fixed for every value shown.
   */
  public static final int define_plu_org_sufficientlysecure__html_textview = 0x7f1200fd;
}
