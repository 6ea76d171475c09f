/*
 * Decides at creation whether the activity can run normally by calling ResourceLoader.load with
 * the subclass's minVersion and storing the outcome in isReady. When loading succeeds, control
 * passes to onInit; when it throws Resources.NotFoundException, the activity instead inflates
 * activity_appbundle, fills in the info text and wires the store buttons. Only onBackPressed reads
 * isReady to pick a behaviour, routing to onBack on the ready path. Subclasses shape the fallback
 * screen through downloadUrl and invalidBundleTheme.
 */
package app.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatActivity
import resources.ResourceLoader
import ru.galnoto.informer.R

/**
 * Real content is built only when the base resources load; otherwise a store-link screen is shown.
 * Lifecycle overrides are final, so subclasses hook in only through onInit and onBack.
 */
abstract class BaseActivity : AppCompatActivity {

    /**
     * Assigned once in onCreate from whether load returned normally; it reads false before
     * onCreate runs.
     */
    var isReady = false

    val defaultThemeRes: Int = R.style.Theme_MaterialComponents_Light_NoActionBar

    /**
     * Passed unchanged to ResourceLoader.load; the default is 0.
     */
    open val minVersion: Int get() = 0

    /**
     * Applied only on the fallback path.
     */
    open val invalidBundleTheme: Int get() = defaultThemeRes

    /**
     * Null hides the third store button and selects the one-argument info text; a non-null value
     * shows that button and is handed to its click listener.
     */
    open val downloadUrl: String? get() = null

    open val invalidBundleIcon: Int get() = 0

    constructor() : super()

    constructor(layoutRes: Int) : super(layoutRes)

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Each open property is read once into a local, so an override with a getter is evaluated
        // a single time per onCreate.
        val minVersion = minVersion
        val themeRes = invalidBundleTheme
        val storeSource = downloadUrl
        isReady = try {
            // Only Resources.NotFoundException is caught, so any other exception from load
            // propagates out of onCreate.
            ResourceLoader.load(this, minVersion)
            true
        } catch (e: Resources.NotFoundException) { // Base resources not installed
            val hasDownloadUrl = storeSource != null
            // The theme must be set before setContentView inflates views, otherwise the views keep
            // the previous theme.
            setTheme(themeRes)
            setContentView(R.layout.activity_appbundle)
            // The !! makes a missing id fail at once with a NullPointerException, so
            // activity_appbundle must contain all four views.
            val txtInfo = findViewById<TextView>(R.id.txtInfo)!!
            val btnGooglePlay = findViewById<Button>(R.id.btnGooglePlay)!!
            val btnAppGallery = findViewById<Button>(R.id.btnAppGallery)!!
            val btnApkPure = findViewById<Button>(R.id.btnApkPure)!!
            val txtGooglePlay = getString(R.string.appbundle_googleplay)
            getString(R.string.appbundle_appgallery) // App Gallery is not offered, its text stays unused
            val txtApkPure = getString(R.string.appbundle_apkpure)
            txtInfo.text = when {
                // The format string with a URL takes two store names and the other takes one, so
                // the text matches the buttons that stay visible.
                hasDownloadUrl -> getString(2131886128, txtGooglePlay, txtApkPure)
                else -> getString(2131886129, txtGooglePlay)
            }
            btnAppGallery.isVisible = false
            btnApkPure.isVisible = hasDownloadUrl
            btnGooglePlay.setOnClickListener(GooglePlayClickListener(this))
            // This button is hidden two lines earlier, so its listener receives null.
            btnAppGallery.setOnClickListener(AppGalleryClickListener(this, null))
            // storeSource may be null here, but in that case the button is invisible.
            btnApkPure.setOnClickListener(ApkPureClickListener(this, storeSource))
            false
        }
        // On failure only the base onCreate runs, so subclass setup never happens. Overrides of
        // onInit must call super, which runs the framework onCreate.
        if (isReady) onInit(savedInstanceState)
        else super.onCreate(savedInstanceState)
    }

    /**
     * Reached only from onCreate when isReady is true, so it runs at most once per creation.
     */
    open fun onInit(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            isReady -> super.onActivityResult(requestCode, resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * onBack is reached only when ready; the fallback screen gets default back
     * handling.
     */
    final override fun onBackPressed() {
        when {
            isReady -> onBack()
            else -> super.onBackPressed()
        }
    }

    /**
     * The default keeps framework back handling, and an override changes back behaviour only while
     * the activity is ready.
     */
    open fun onBack() {
        super.onBackPressed()
    }

    final override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return when {
            isReady -> super.onCreateOptionsMenu(menu)
            else -> super.onCreateOptionsMenu(menu)
        }
    }

    final override fun onDestroy() {
        when {
            isReady -> super.onDestroy()
            else -> super.onDestroy()
        }
    }

    final override fun onPause() {
        when {
            isReady -> super.onPause()
            else -> super.onPause()
        }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        when {
            isReady -> super.onRestoreInstanceState(savedInstanceState)
            else -> super.onRestoreInstanceState(savedInstanceState)
        }
    }

    final override fun onResume() {
        when {
            isReady -> super.onResume()
            else -> super.onResume()
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        when {
            isReady -> super.onSaveInstanceState(outState)
            else -> super.onSaveInstanceState(outState)
        }
    }

    final override fun onStart() {
        when {
            isReady -> super.onStart()
            else -> super.onStart()
        }
    }

    final override fun onStop() {
        when {
            isReady -> super.onStop()
            else -> super.onStop()
        }
    }
}
