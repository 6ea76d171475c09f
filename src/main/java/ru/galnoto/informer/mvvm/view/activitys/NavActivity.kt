package ru.galnoto.informer.mvvm.view.activitys

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.l_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.p_2

import com.ferfalk.simplesearchview.SimpleSearchView
import com.sanojpunchihewa.updatemanager.UpdateManager

import app.base.BindingActivity
import callbacks.GoogleActionModeCallback
import app.main.DrawerViewModel
import observers.ToastObserver
import search.SearchableFragment
import app.ui.EnumEventLiveData
import app.ui.ToastLiveData
import update.UpdateLauncher

import d.a_2
import app.util2.d_2
import f.c_2

import kotlin.math.roundToInt

import ru.galnoto.informer.databinding.ActivityNavBinding
import ru.galnoto.informer.R

class NavActivity : BindingActivity<ActivityNavBinding, DrawerViewModel>(R.layout.activity_nav) {

    /* BindingActivity override section */

    override val bindingVariableId = 6

    /* BindingActivity override section end */

    override val downloadUrl = "https://apkpure.com/mpt-informer/ru.galnoto.informer"

    override var invalidBundleTheme = R.style.AppTheme_InvalidAppBundle

    override val invalidBundleIcon = R.drawable.ic_shortcut_disciplines

    lateinit var navFrag: Fragment
    lateinit var navController: NavController
    lateinit var actionBarToggle: c_2

    /**
     * No locking, so the first access must happen on the thread that uses the view model.
     */
    override val viewModel: DrawerViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        NavViewModelInitializer(this, null, null)
    )

    val eventListener = object : EnumEventLiveData.EnumEventObserver<DrawerViewModel.EventType> {
        override fun dispatch(event: DrawerViewModel.EventType, data: Any?) {
            when (event) {
                DrawerViewModel.EventType.SETUP_DRAWER -> setupDrawer()
                // data must be a String. The contract always asks for WRITE_EXTERNAL_STORAGE and
                // only echoes this value back.
                DrawerViewModel.EventType.REQUEST_PERMISSION -> permissionsLauncher
                    .launch(data as String, null)

                // Acted on only while RESUMED; in any other state the event is dropped.
                DrawerViewModel.EventType.INSTALL_UPDATE -> if (r.b == Lifecycle.State.RESUMED) {
                    val manager = updateManager
                    // data must be an Int. For 0, manager.t is added to the registry while both
                    // the manager and the registry locks are held.
                    manager.q = data as Int
                    if (manager.q == 0) {
                        val appUpdateManager = manager.r as e7.e_2
                        synchronized(appUpdateManager) {
                            val registry = appUpdateManager.b
                            synchronized(registry) {
                                registry.a.a(4, "registerListener")
                                l_2.a(manager.t, "Registered Play Core listener should not be null.")
                                registry.d.add(manager.t)
                                registry.c()
                            }
                        }
                    }
                    manager.s.c(m7.c_2.a, w9.a_2(manager))
                }

                // Like the install event, this is ignored unless RESUMED.
                DrawerViewModel.EventType.LOOK_UPDATE_ON_STORE -> if (r.b == Lifecycle.State.RESUMED) {
                    UpdateLauncher(this@NavActivity, UpdateLauncher.Mode.LATEST).launch()
                }

                else -> {
                }
            }
        }
    }

    /**
     * An open search view is closed first. The double-press rule applies only when the fragment
     * back stack is empty.
     */
    override fun onBack() {
        val searchableFragment = navFrag.l().t as? SearchableFragment
        val searchClosed = if (searchableFragment != null) {
            val searchView =
                (searchableFragment.requireBindingActivity().binder as ActivityNavBinding).searchView
            if (searchView.u) {
                searchView.c(true)
                true
            } else {
                false
            }
        } else {
            false
        }
        if (!searchClosed) {
            if (navFrag.l().J() == 0) {
                // a second back press within two seconds closes the app
                val model = viewModel
                var exit = false
                // Example: press at 10000 ms shows the toast and stores 10000; a press at 11500
                // exits (below 12000); one at 12500 shows the toast again.
                if (model.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    exit = true
                } else {
                    model.toastLiveData.show(ToastLiveData.Type.INFO, 2131887961, ToastLiveData.Duration.SHORT)
                    model.lastBackPressTime = System.currentTimeMillis()
                }
                if (!exit) {
                    return
                }
            }
            // Reached when exiting, or at once when the fragment back stack is not empty.
            u.b()
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        /* register permission contract */
        val contract = PermissionContract()
        val model = viewModel
        // The counter makes each registration key unique.
        permissionsLauncher = x.c("activity_rq#" + w.getAndIncrement(), this, contract) { (granted, permission) ->
            model.permissionRequestFinished(permission, granted)
        }
        /* register permission contract end*/

        /* update manager init */
        if (UpdateManager.u == null) {
            // One UpdateManager is shared by all activity instances and built with the first.
            UpdateManager.u = UpdateManager(this)
        }
        updateManager = UpdateManager.u
        /* update manager init end */

        /* toolbar init */
        A().A(binder.toolbar)
        B()?.m(true)
        /* toolbar init end */

        /* drawer init */
        actionBarToggle = c_2(this, binder.drawerLayout, binder.toolbar, 2131887886, 2131887885)

        actionBarToggle.h = viewModel
        actionBarToggle.g()
        val drawerLayout = binder.drawerLayout
        // The list is created if absent so the toggle can be appended and get drawer events.
        if (drawerLayout.I == null) {
            drawerLayout.I = ArrayList()
        }
        drawerLayout.I.add(actionBarToggle)

        // With no items yet, the drawer is built later by the SETUP_DRAWER event.
        if (viewModel.drawerItems.isNotEmpty()) {
            setupDrawer()
        }
        /* drawer init end */

        /* search view init */
        // SimpleSearchView keeps its binding private, so it is read via reflection
        val searchViewBinding = (try {
            val declaredField = SimpleSearchView::class.java.getDeclaredField("binding")
            declaredField.isAccessible = true
            // Any failure turns into null, and the !! below then throws, so onInit needs this
            // field to exist.
            declaredField.get(binder.searchView) as? q3.a_2
        } catch (e: Exception) {
            null
        })!!
        searchViewBinding.searchEditText.customSelectionActionModeCallback = GoogleActionModeCallback()
        searchViewBinding.searchEditText.highlightColor = e0.a_2.b(
            this,
            R.color.colorAccent
        ).let {
            // Accent at 40% alpha, e.g. 255 becomes 102.
            Color.argb((Color.alpha(it) * 0.4f).roundToInt(), Color.red(it), Color.green(it), Color.blue(it))
        }
        /* search view init end */

        //region live data

        viewModel.liveData.l(this, eventListener)
        viewModel.toastLiveData.l(this, ToastObserver(this))

        //endregion

        navController = p_2.a(this, R.id.navFrag)
        navFrag = x()
            .H(R.id.navFrag)!!


        /* fade-in animation */
        ObjectAnimator.ofFloat(binder.content, View.ALPHA, 0f, 1f).let {
            // Made visible as the animation starts at alpha 0, so content never flashes fully
            // opaque.
            it.duration = 500L
            it.start()
            binder.content.visibility = View.VISIBLE
        }
        /* fade-in animation end*/
    }

    /* drawer init */
    fun setupDrawer() {
        u9.h_2(this)
            .also { drawer ->
                drawer.W = false

                drawer.t(binder.slider)
                drawer.accountHeaderBackground.setImageResource(R.drawable.img_menu_header)

                drawer.W = true
                if (drawer.b0) {
                    drawer.H()
                }
                if (drawer.a0) {
                    drawer.A()
                }
            }

        viewModel.drawerItems.forEach { item ->
            when (item) {
                is q9.h_2 -> item.e(false)
            }
        }
        binder.slider.itemAdapter.k()

        // Runs on init and on every SETUP_DRAWER event, adding all current view-model items.
        d_2.a(binder.slider, *viewModel.drawerItems.toTypedArray())
        binder.slider.onDrawerItemClickListener = viewModel.drawerItemClickListener

        binder.slider.setTintStatusBar(true)



        binder.drawerLayout.setStatusBarBackgroundColor(e0.a_2.b(this, R.color.colorPrimary))
    }
    /* drawer init end */

    //region Контракт для получения разрешений

    lateinit var permissionsLauncher: ActivityResultLauncher<String>
    lateinit var updateManager: UpdateManager

    class PermissionContract : a_2<String, Pair<Boolean, String>>() {

        /**
         * Kept so that c can return the input the launch was started with; only the latest request
         * is tracked.
         */
        var pendingInput: String? = null

        override fun a(context: Context, input: String): Intent {
            pendingInput = input

            // Always asks for WRITE_EXTERNAL_STORAGE, whatever the input.
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra(
                    "androidx.activity.result.contract.extra.PERMISSIONS",
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
        }

        override fun c(resultCode: Int, intent: Intent?): Pair<Boolean, String> {
            // A missing intent counts as denied, with an empty permission name.
            if (intent == null) return false to ""

            val granted = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                ?.getOrNull(0) == PackageManager.PERMISSION_GRANTED

            // The result is granted only when the first grant result says so and resultCode is
            // RESULT_OK.
            return (granted && resultCode == Activity.RESULT_OK) to pendingInput.orEmpty()
        }

        /**
         * Already granted: the result is returned at once without launching. null means the
         * request is launched.
         */
        override fun b(context: Context, input: String): a_2.a_3<Pair<Boolean, String>>? =
            when {
                e0.a_2.a(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED -> {
                    a_2.a_3(true to input)
                }

                else -> null
            }
    }

    //endregion

    companion object {

        const val DEFAULT_EVENT_ID = 0
    }
}
