package ru.galnoto.informer.mvvm.view.frags

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.department.TestSite
import app.remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import java.time.Duration
import menu.AppInitializer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.ExtendedWebView
import ru.galnoto.informer.mvvm.view.activitys.NavActivity
import ru.galnoto.informer.toastText

/** NavActivity as a user starts it against the college-site stand-in, and what the user does in it. */
class AppOnSite {
    init {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
    }

    val base: String = TestSite.site.baseUrl()
    val config: RemoteConfig by lazy {
        AppInitializer.injectionsManager.koin.get<RemoteConfig>().also { config ->
            TestSite.idleUntil("the remote config") { config.mainSite == base }
        }
    }
    val activity: NavActivity by lazy {
        config
        Robolectric.buildActivity(NavActivity::class.java).setup().get().also { idle() }
    }
    val nav get() = Navigation.findNavController(activity, R.id.navFrag)
    val screen: Fragment get() = activity.navFrag.childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    fun waitFor(what: String, condition: () -> Boolean) = TestSite.idleUntil(what, condition)

    /** Goes to a destination of the nav graph and returns its screen. */
    fun <F : Fragment> open(destination: Int): F {
        nav.navigate(destination)
        idle()
        @Suppress("UNCHECKED_CAST") return screen as F
    }

    /** Taps a drawer item (top level or a department) and returns the screen it opens. */
    fun <F : Fragment> drawer(identifier: Long): F {
        val item = activity.viewModel.menuItems.flatMap { listOf(it) + (it as? ExpandableDrawerItem)?.subItems.orEmpty() }
            .first { it.identifier == identifier } as IDrawerItem<*>
        activity.viewModel.itemClickHandler(activity.binder.slider, item, 0)
        idle()
        @Suppress("UNCHECKED_CAST") return screen as F
    }

    /** Taps a toolbar action. */
    fun action(id: Int) {
        activity.binder.toolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Opens the toolbar search and types the text. */
    fun search(text: String) {
        action(R.id.action_search)
        check(activity.binder.searchView.isSearchOpen) { "the search did not open" }
        activity.binder.searchView.searchEditText.setText(text)
        idle()
    }

    /** The page the Browser screen was handed, once it shows. */
    fun browserPage(): ShadowWebView.LoadDataWithBaseURL {
        waitFor("the browser") { nav.currentDestination?.id == R.id.browserFrag }
        idle()
        return shadowOf((screen.requireView() as ExtendedWebView).webView).lastLoadDataWithBaseURL
    }

    /** Waits for the error state, mends the cause, taps Retry and returns the error's title. */
    fun retryAfterError(mend: () -> Unit): String {
        waitFor("the error") { activity.findViewById<View>(R.id.btnRetry)?.isShown == true }
        val title = activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString()
        mend()
        activity.findViewById<View>(R.id.btnRetry)!!.performClick()
        return title
    }

    fun clipboardText() = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    fun lastToast(): String = toastText(shadowOf(activity.application).shownToasts.last())

    fun nextStarted() = shadowOf(activity.application).nextStartedActivity

    /** The texts shown in a view and everything inside it. */
    fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
}
