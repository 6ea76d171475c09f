package ru.galnoto.informer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.department.TestSite
import app.remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import menu.AppInitializer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`; its name keeps it out of the plain test
 * run): Robolectric is the app's host here. It starts the college-site stand-in, points the remote
 * config at it, lets the App of the manifest start, launches NavActivity, prints the texts the
 * screen shows (and the drawer's) and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val started = AppStarted()

    init {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
    }

    @Test
    fun start() {
        val config = AppInitializer.injectionsManager.koin.get<RemoteConfig>()
        TestSite.idleUntil("the remote config") { config.mainSite == TestSite.site.baseUrl() }
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        val binding = activity.binder
        TestSite.idleUntil("the news") { shownTexts(binding.contentFrame).size > 10 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        println("== The screen ==")
        shownTexts(binding.contentFrame).forEach { println(it) }
        shadowOf(activity.application).shownToasts.forEach { toast -> toast.view?.let { println("toast: " + shownTexts(it, shownOnly = false).joinToString(" ")) } }
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png")

        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("== The drawer ==")
        shownTexts(binding.slider).forEach { println(it) }
    }

    private fun shownTexts(view: View, out: MutableList<String> = ArrayList(), shownOnly: Boolean = true): List<String> {
        if (view is TextView && (view.isShown || !shownOnly) && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) shownTexts(view.getChildAt(i), out, shownOnly)
        return out
    }
}
