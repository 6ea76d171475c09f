/*
 * Tests the News screen, which NavActivity shows as its first destination. The init block points
 * Firebase Remote Config at the test site. The lazy config then waits until RemoteConfig's
 * mainSite equals the site's base address, so a test reads config before building the activity.
 * newsScreen builds the activity and returns the news fragment's binding, and cards,
 * firstClickable and openedUrl read results from it. One test covers the slider, the cards and
 * opening links; the other covers an HTTP error and a retry.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.department.TestSite
import app.remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import menu.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentNewsBinding
import ru.galnoto.informer.databinding.ItemNewsGroupBinding
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

/** The News screen, the start destination, filled from the college-site stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsFragTest {
    @get:Rule val started = AppStarted()

    init {
        // This runs while the test instance is being built, before the rule and the test body, so
        // the first config fetch already goes to that URL.
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
    }

    private val base = TestSite.site.baseUrl()
    /**
     * Being lazy, the wait happens only when a test first reads config. A bare config line is how
     * a test forces that wait.
     */
    private val config by lazy {
        AppInitializer.injectionsManager.koin.get<RemoteConfig>().also { config ->
            TestSite.idleUntil("the remote config") { config.mainSite == base }
        }
    }
    private lateinit var activity: NavActivity

    /**
     * Runs main-looper tasks due within the next 300 ms of Robolectric's clock. It covers short
     * posted delays, not network waits.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun newsScreen(): FragmentNewsBinding {
        activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        // The fragment is taken as the NavHost's primary navigation fragment, so this relies on
        // News being the start destination; otherwise the cast fails.
        val frag = activity.navFrag.childFragmentManager.primaryNavigationFragment as NewsFrag
        return DataBindingUtil.getBinding(frag.requireView())!!
    }

    private fun cards(news: FragmentNewsBinding): List<ItemNewsGroupBinding> =
        (0 until news.recyclerView.childCount).map { DataBindingUtil.getBinding(news.recyclerView.getChildAt(it))!! }

    /**
     * Searches the tree depth first and returns the first view that has a click listener. It is
     * used on the slider to reach a clickable slide without knowing its layout.
     */
    private fun firstClickable(view: View): View? =
        if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstClickable(group.getChildAt(it)) } }

    /**
     * Each call pops the next started activity from the shadow, so it consumes one intent, and the
     * !! fails if none was started.
     */
    private fun openedUrl(): String = shadowOf(activity.application).nextStartedActivity.dataString!!

    @Test
    fun sliderAndCardsShowTheSiteNewsAndOpenTheirLinks() {
        config
        val news = newsScreen()
        TestSite.idleUntil("the news") { news.recyclerView.childCount == 3 }
        assertEquals(3, news.imageSlider.adapter.count)
        val cards = cards(news)
        assertEquals(listOf("Абитуриентам", "Студентам", "Новости отрасли"), cards.map { it.titleText.text.toString() })
        // Each card shows 2 items until its button is pressed; after that the first card shows 3
        // and hides its button.
        assertEquals(listOf(2, 2, 2), cards.map { it.recyclerView.adapter!!.itemCount })
        assertEquals(View.VISIBLE, cards[0].button.visibility)

        cards[0].button.performClick()
        idle()
        assertEquals(3, cards[0].recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, cards[0].button.visibility)

        cards[0].recyclerView.getChildAt(0).performClick()
        // The first item of the first card opens news/11, while the first slide opens news/1.
        assertEquals("$base/news/11/", openedUrl())
        firstClickable(news.imageSlider)!!.performClick()
        assertEquals("$base/news/1/", openedUrl())
    }

    @Test
    fun anErrorShowsInTheStateLayoutAndRetryLoadsAgain() {
        // A path that answers 502 makes the load fail, and the state layout then shows the retry
        // button and the error_http_502 title.
        config.newsSite = "$base/status/502/"
        val news = newsScreen()
        TestSite.idleUntil("the error") { activity.findViewById<View>(R.id.btnRetry)?.isShown == true }
        assertEquals(activity.getString(R.string.error_http_502), activity.findViewById<android.widget.TextView>(R.id.txtTitle)!!.text.toString())

        // Restoring the address before the retry lets it load the three cards, which shows that
        // retry sends a new request.
        config.newsSite = "$base/"
        activity.findViewById<Button>(R.id.btnRetry)!!.performClick()
        TestSite.idleUntil("the news") { news.recyclerView.childCount == 3 }
    }
}
