/*
 * Holds the navigation drawer's state and turns the NavMenuItem entries into drawer items in
 * menuItems once the remote config is loaded. It then posts DRAWER_BUILD, plus an update dialog
 * event when the config asks for one. Observers of dialogEvents react to these events.
 * itemClickHandler and onClick send drawer taps to the navigation graph, to external links or back
 * through the back stack. File downloads start in downloadWithPermissionCheck, which on newer
 * Android asks the observer for permission first, and end in downloadFile through DownloadManager;
 * download failures are shown through messenger.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.viewmodel.BaseViewModel
import store.StoreLauncher
import app.remoteconfig.RemoteConfig
import app.ui.EnumEventLiveData
import app.ui.ToastLiveData
import app.ui.items.DescriptionBarrierDrawerItem
import app.ui.items.ThinDividerDrawerItem
import app.util.runDelayed
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.model.interfaces.nameText
import functions.Function3
import menu.MenuDivider
import menu.MenuEntry
import menu.MenuGroup
import menu.MenuItem
import ru.galnoto.informer.ExternalLink
import ru.galnoto.informer.NavMenuItem
import ru.galnoto.informer.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * ViewModel, хранящий данные о конфиге и строящий элементы для меню.
 */
class DrawerViewModel(app: Application, val remoteConfig: RemoteConfig) :
    BaseViewModel(app),
    RemoteConfig.ConfigListener,
    View.OnClickListener {

    var lastTimestamp: Long = 0

    /**
     * Events for the observer: the changelog from init, update and DRAWER_BUILD from
     * onConfigReady, and PERMISSIONS_CHECK from downloadWithPermissionCheck.
     */
    val dialogEvents = EnumEventLiveData<EventType>()

    /**
     * Only downloadFile writes here, with an error toast when building or enqueuing the download
     * fails.
     */
    val messenger = ToastLiveData()

    /**
     * Appended to by onConfigReady, in NavMenuItem declaration order.
     */
    val menuItems = mutableListOf<IDrawerItem<*>>()

    /**
     * If the config is already loaded the menu is built right away; otherwise this object
     * registers as a listener and onConfigReady builds it later. The changelog event is posted in
     * both cases.
     */
    init {
        if (remoteConfig.loaded) onConfigReady()
        else remoteConfig.addListener(this)

        // диалог с изменениями версии показывается с задержкой
        runDelayed(this, 600) {
            dialogEvents.post(EventType.DIALOG_CHANGELOG)
        }
    }

    private fun navigate(activity: AppCompatActivity, item: IDrawerItem<*>) {
        // Looks for the NavMenuItem whose entry navId equals the tapped item's identifier;
        // top-level items match here directly.
        var navItem = NavMenuItem.values().find { it.entry?.navId == item.identifier }
        // Department sub-items have no NavMenuItem of their own, so the lookup falls back to the
        // parent's id. This works because onConfigReady sets parent on every sub-item, and a null
        // parent throws here.
        if (navItem == null) {
            val parent = item.parent!!
            val id = parent.identifier
            navItem = NavMenuItem.values().find { it.entry?.navId == id }
        }
        navItem?.entry?.let { data ->
            val navController = Navigation.findNavController(activity, R.id.navFrag)
            // A MenuItem opens its own graph. Anything else, such as the DEPARTMENTS group reached
            // through the parent fallback, opens the department screen for the tapped item's own
            // identifier.
            when (data) {
                is MenuItem -> {
                    // Entries without a graphId do nothing.
                    data.graphId?.toInt()?.also { graphId ->
                        val currentGraph = navController.currentDestination
                        // Tapping the section that is already shown does not navigate again.
                        if (!(currentGraph != null && currentGraph.id == graphId)) {
                            val options = NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .setEnterAnim(R.anim.nav_default_enter_anim)
                                .setExitAnim(R.anim.nav_default_exit_anim)
                                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                                .build()
                            // Pops the current destination first, so that switching sections
                            // replaces the top of the back stack instead of piling entries on it.
                            navController.popBackStack()
                            navController.navigate(graphId, null, options)
                        }
                    }
                }
                else -> {
                    navController.popBackStack()

                    // The drawer identifier is narrowed to Int for the "navId" argument of the
                    // department action.
                    val i = item.identifier.toInt()
                    val args = Bundle()
                    args.putInt("navId", i)
                    args.putString("url", null)
                    navController.navigate(R.id.action_global_openDepartment, args, null)
                }
            }
        }
    }

    /**
     * Builds the download URL from mainSite plus the relative url and percent-encodes only the
     * last path segment. Example: "/docs/a b.pdf" gives fileName "a b.pdf", URLEncoder turns it
     * into "a+b.pdf", and the "+" becomes "%20", so the result is mainSite + "/docs/a%20b.pdf".
     * The "+" replacement runs over the whole URL, not just the name.
     */
    fun downloadFile(context: Context, url: String) {
        val list = url.split("/")
        val fileName = list[list.size - 1]
        val newUrl = (remoteConfig.mainSite + url).removeSuffix(fileName)
        val encodedName = try {
            // If encoding throws, the raw file name is used instead.
            URLEncoder.encode(fileName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            fileName
        }
        val newUrlFinal = (newUrl + encodedName).replace("+", "%20")
        // Any exception while building or enqueuing the request ends in the error toast instead of
        // reaching the caller.
        try {
            val path = list[list.size - 1]
            val downloadManager =
                ContextCompat.getSystemService(context, DownloadManager::class.java)
            val request = DownloadManager.Request(Uri.parse(newUrlFinal))
            request.setTitle(path)
            request.setDescription(context.getString(R.string.message_file_downloading))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Media scanning is requested only up to Android P.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                request.allowScanningByMediaScanner()
            }
            // These request constraints exist only from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                request.setRequiresCharging(false)
                request.setRequiresDeviceIdle(false)
            }
            // Saves the file under the public Downloads folder with the last path segment as its
            // name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path)
            // If no DownloadManager is returned, nothing is enqueued and no toast is shown.
            downloadManager?.enqueue(request)
        } catch (e: Exception) {
            messenger.show(ToastLiveData.ToastStyle.ERROR, R.string.message_file_downloading_error)
        }
    }

    /**
     * The permission launcher's answer: the url comes back with it, and is downloaded when granted.
     */
    fun permissionRequestFinished(url: String, granted: Boolean) {
        // Uses the application context because no activity comes back with the permission answer.
        if (granted) downloadFile(getApplication(), url)
    }

    fun downloadWithPermissionCheck(activity: AppCompatActivity, url: String) {
        // From API 23 storage access needs a runtime permission, so the url travels with the event
        // to the observer. Older versions download right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialogEvents.post(EventType.PERMISSIONS_CHECK, url)
        } else {
            downloadFile(activity, url)
        }
    }

    /**
     * Handles drawer taps and always returns false. Item types other than Primary and Secondary do
     * nothing here.
     */
    val itemClickHandler: Function3<View?, IDrawerItem<*>, Int, Boolean> =
        Function3 { view: View?, item: IDrawerItem<*>, _: Int ->
            val activity = view?.context as AppCompatActivity
            when (item) {
                is PrimaryDrawerItem -> {
                    navigate(activity, item)
                }
                is SecondaryDrawerItem -> {
                    // Sub-items of the DEPARTMENTS group navigate in the app. Every other
                    // secondary item is looked up among all MenuGroup sub-items by navId and
                    // mapped to an external URL.
                    val parent = item.parent
                    if (parent != null
                        && parent.identifier == NavMenuItem.DEPARTMENTS.entry?.navId
                    ) {
                        navigate(activity, item)
                    } else {
                        val url = when (NavMenuItem.values()
                            .mapNotNull { it.entry as? MenuGroup }
                            .flatMap { it.subItems.orEmpty() }
                            .find { it.info.navId == item.identifier }
                        ) {
                            // The schemes differ per link: vk, priem and uc get http, instagram
                            // gets https, and mainSite is used as given.
                            ExternalLink.SOCIAL_VK -> "http://${remoteConfig.vk}"
                            ExternalLink.SOCIAL_FB -> {
                                try {
                                    // getPackageInfo throws NameNotFoundException when the
                                    // Facebook app is not installed, and then the plain web URL is
                                    // used instead of the app deep link.
                                    activity.packageManager.getPackageInfo("com.facebook.katana", 0)
                                    "fb://facewebmodal/f?href=https://facebook.com/${remoteConfig.facebook}"
                                } catch (e: PackageManager.NameNotFoundException) {
                                    "https://facebook.com/${remoteConfig.facebook}"
                                }
                            }
                            ExternalLink.SOCIAL_INST -> "https://${remoteConfig.instagram}"
                            ExternalLink.SITE_MAIN -> remoteConfig.mainSite
                            ExternalLink.SITE_PRIEM -> "http://${remoteConfig.priemSite}"
                            ExternalLink.SITE_UC -> "http://${remoteConfig.ucSite}"
                            else -> ""
                        }
                        // An id with no matching link reaches here with an empty url.
                        StoreLauncher.openUrl(activity, url, -1, true)
                    }
                }
            }
            false
        }

    override fun onClick(view: View?) {
        view ?: return
        // The tapped view's grandparent must be a View, and its context is used as the Activity
        // that hosts navFrag.
        val activity = view.parent.parent.let { it as View }.context
        Navigation.findNavController(activity as Activity, R.id.navFrag).popBackStack()
    }

    /**
     * The update check runs only on API 21 and up. A forced update posts 1 and an optional one
     * posts 0, after the same 600 ms delay as the changelog.
     */
    override fun onConfigReady() {
        // проверка на обновление версии приложения
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (remoteConfig.updateForce || remoteConfig.updateOptional) {
                runDelayed(this, 600) {
                    dialogEvents.post(EventType.DIALOG_UPDATE,
                        if (remoteConfig.updateForce) 1 else 0)
                }
            }

        }

        // построение элементов меню
        itemLoop@ for (item in NavMenuItem.values()) {
            // A null entry matches none of the checks below and adds nothing.
            val entry: MenuEntry? = item.entry

            if (entry is MenuDivider) {
                menuItems.add(ThinDividerDrawerItem())
                continue@itemLoop
            }
            if (entry is MenuItem) {
                // Hidden MenuItems are left out of the drawer entirely.
                if (entry.visibility) {
                    val info = PrimaryDrawerItem()
                    info.identifier = entry.navId
                    info.nameRes = entry.name
                    entry.icon?.let { info.iconRes = it.toInt() }
                    menuItems.add(info)
                }
                continue@itemLoop
            }
            if (entry is MenuGroup) {
                val group = ExpandableDrawerItem()
                group.identifier = entry.navId
                group.nameRes = entry.name
                entry.icon?.let { group.iconRes = it.toInt() }
                // The group is not selectable, so tapping it only expands or collapses it.
                group.isSelectable = false

                val groupItems = mutableListOf<ISubItem<*>>()
                // Groups with static sub-items use them. Otherwise the sites from the remote
                // config are listed. If neither exists, the group is still added with no children.
                val subItems = entry.subItems
                // если есть подменю
                if (subItems != null) {
                    for (item in subItems) {
                        val itemInfo = SecondaryDrawerItem()
                        itemInfo.identifier = item.info.navId
                        itemInfo.nameRes = item.info.name
                        item.info.icon?.let { itemInfo.iconRes = it.toInt() }
                        // Level 2 indents the children under their group.
                        itemInfo.level = 2
                        groupItems.add(itemInfo)
                    }
                } else {
                    // если на конфиге есть ссылки на посторонние сайты
                    if (!remoteConfig.otdsSites.isNullOrEmpty()) {
                        for (item in remoteConfig.otdsSites!!) {
                            val itemInfo = DescriptionBarrierDrawerItem()
                            itemInfo.identifier = item.id
                            itemInfo.nameText = item.name
                            itemInfo.description = StringHolder(item.url)
                            itemInfo.level = 2
                            groupItems.add(itemInfo)
                        }
                    }
                }

                // всем подпунктам назначаем родителя
                group.subItems = groupItems
                // navigate and itemClickHandler depend on parent to tell department sub-items
                // apart and to resolve their NavMenuItem.
                for (i in groupItems) {
                    i.parent = group
                }

                menuItems.add(group)
            }
        }

        // Posted after the loop so the observer reads a complete menuItems list.
        dialogEvents.post(EventType.DRAWER_BUILD)
    }

    /**
     * DIALOG_UPDATE carries the force flag and PERMISSIONS_CHECK carries the url; the others are
     * posted without a value. Nothing posts LOOK_UPDATE_ON_STORE yet.
     */
    enum class EventType {
        DIALOG_UPDATE, DIALOG_CHANGELOG, DRAWER_BUILD, PERMISSIONS_CHECK, LOOK_UPDATE_ON_STORE
    }
}
