/*
 * Runs the main screen: a navigation host, a toolbar with drawer toggle, a material drawer and a
 * search view, driven by DrawerViewModel. onInit registers the permission launcher and update
 * manager before wiring the toolbar, drawer, search styling, observers and navigation host, then
 * fades the content in. View-model events rebuild the drawer, request storage permission, start
 * updates, open the store page or show the changelog. Back presses close an open search first,
 * then pop the navigation stack, and at its root need a second press within two seconds to leave.
 */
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
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dialogs.ChangelogDialog

import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import com.sanojpunchihewa.updatemanager.UpdateManager

import app.base.BindingActivity
import actionmode.ActionModeCallback
import app.main.DrawerViewModel
import observers.ToastObserver
import app.navargs.SearchableNavFragment
import app.ui.EnumEventLiveData
import app.ui.ToastLiveData
import store.StoreLauncher

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.roundToInt

import ru.galnoto.informer.databinding.ActivityNavBinding
import ru.galnoto.informer.R
import ru.renrilin.shared.BR

class NavActivity : BindingActivity<ActivityNavBinding, DrawerViewModel>(R.layout.activity_nav) {

    /* BindingActivity override section */

    override val bindingVariableId = BR.viewmodel

    /* BindingActivity override section end */

    override val downloadUrl = "https://apkpure.com/mpt-informer/ru.galnoto.informer"

    override var invalidBundleTheme = R.style.AppTheme_InvalidAppBundle

    override val invalidBundleIcon = R.drawable.ic_shortcut_disciplines

    /**
     * Set near the end of onInit; onBack reads it, and any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navFrag: Fragment
    lateinit var navController: NavController
    lateinit var actionBarToggle: ActionBarDrawerToggle

    override val viewModel: DrawerViewModel by viewModel()

    /**
     * Observes viewModel.dialogEvents from onInit; event types without a branch are ignored.
     */
    val eventListener = object : EnumEventLiveData.EnumEventObserver<DrawerViewModel.EventType> {
        override fun dispatch(event: DrawerViewModel.EventType, data: Any?) {
            when (event) {
                DrawerViewModel.EventType.DRAWER_BUILD -> setupDrawer()
                // data must be a String; PermissionContract hands it back with the result, though
                // the intent it builds always asks for WRITE_EXTERNAL_STORAGE.
                DrawerViewModel.EventType.PERMISSIONS_CHECK -> permissionsLauncher
                    .launch(data as String, null)

                // An update event that arrives while the activity is not resumed is ignored by
                // this branch.
                DrawerViewModel.EventType.DIALOG_UPDATE -> if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // data must be an Int: 1 for an immediate update, 0 for a flexible one.
                    updateManager.mode(data as Int).start()
                }

                DrawerViewModel.EventType.LOOK_UPDATE_ON_STORE -> if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    StoreLauncher.openGooglePlay(this@NavActivity)
                }

                // Shown once for a version; About's button shows the same dialog every time.
                DrawerViewModel.EventType.DIALOG_CHANGELOG ->
                    ChangelogDialog(this@NavActivity, ChangelogDialog.ChangelogMode.NEW).show()

                else -> {
                }
            }
        }
    }

    /**
     * Only the primary fragment of the nav host's child manager is checked for an open search;
     * closing it consumes the press.
     */
    override fun onBack() {
        val searchableFragment = navFrag.childFragmentManager.primaryNavigationFragment as? SearchableNavFragment<*, *>
        val searchClosed = if (searchableFragment != null) {
            val searchView =
                searchableFragment.navActivity.binder.searchView
            if (searchView.isSearchOpen) {
                searchView.closeSearch(true)
                true
            } else {
                false
            }
        } else {
            false
        }
        if (!searchClosed) {
            // A non-empty child back stack skips the exit check and lets the dispatcher pop it.
            if (navFrag.childFragmentManager.backStackEntryCount == 0) {
                // a second back press within two seconds closes the app
                var exit = false
                // For example, a press at 10000 ms stores that time; a second at 11500 ms exits
                // because 12000 > 11500, while one at 12500 ms shows the toast again and restarts
                // the window.
                if (viewModel.lastTimestamp + 2000 > System.currentTimeMillis()) {
                    exit = true
                } else {
                    viewModel.messenger.show(ToastLiveData.ToastStyle.INFO, 2131887961, ToastLiveData.ToastLength.SHORT)
                    viewModel.lastTimestamp = System.currentTimeMillis()
                }
                if (!exit) {
                    return
                }
            }
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        /* register permission contract */
        val contract = PermissionContract()
        val model = viewModel
        // The Activity Result API needs registration before the activity is started; the callback
        // turns the contract's (granted, permission) pair into
        // permissionRequestFinished(permission, granted).
        permissionsLauncher = registerForActivityResult(contract) { (granted, permission) ->
            model.permissionRequestFinished(permission, granted)
        }
        /* register permission contract end*/

        /* update manager init */
        // One UpdateManager is shared by all activity instances and built with the first.
        updateManager = UpdateManager.Builder(this)
        /* update manager init end */

        /* toolbar init */
        setSupportActionBar(binder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        /* toolbar init end */

        /* drawer init */
        actionBarToggle = ActionBarDrawerToggle(this, binder.drawerLayout, binder.toolbar, 2131887886, 2131887885)

        // The view model receives toolbar navigation clicks when the toggle's drawer indicator is
        // not in use.
        actionBarToggle.toolbarNavigationClickListener = viewModel
        // syncState matches the toggle icon to the drawer's current open state; adding the toggle
        // as drawer listener keeps it in step afterwards.
        actionBarToggle.syncState()
        binder.drawerLayout.addDrawerListener(actionBarToggle)

        // With no items yet, the drawer is built later by the DRAWER_BUILD event.
        if (viewModel.menuItems.isNotEmpty()) {
            setupDrawer()
        }
        /* drawer init end */

        /* search view init */
        // SimpleSearchView gives its inner EditText as searchEditText
        val searchView = binder.searchView
        searchView.searchEditText.customSelectionActionModeCallback = ActionModeCallback()
        searchView.searchEditText.highlightColor = ContextCompat.getColor(
            this,
            R.color.colorAccent
        ).let {
            // Keeps the accent's RGB and scales only its alpha by 0.4 with rounding: an opaque
            // accent of alpha 255 becomes 102.
            Color.argb((Color.alpha(it) * 0.4f).roundToInt(), Color.red(it), Color.green(it), Color.blue(it))
        }
        /* search view init end */

        //region live data

        viewModel.dialogEvents.observe(this, eventListener)
        // Bound to this activity's lifecycle, so live data stops delivering once it is destroyed.
        viewModel.messenger.observe(this, ToastObserver(this))

        //endregion

        // The nav host's view comes with the activity's start, its controller with its creation.
        navController = (supportFragmentManager.findFragmentById(R.id.navFrag) as NavHostFragment).navController
        // Both lookups use R.id.navFrag; the cast or the !! throws if that fragment is absent or
        // not a NavHostFragment.
        navFrag = supportFragmentManager
            .findFragmentById(R.id.navFrag)!!


        /* fade-in animation */
        ObjectAnimator.ofFloat(binder.contentFrame, View.ALPHA, 0f, 1f).let {
            it.duration = 500L
            it.start()
            // The animation starts at alpha 0, so making the frame visible right after start shows
            // it fading in over 500 ms.
            binder.contentFrame.visibility = View.VISIBLE
        }
        /* fade-in animation end*/
    }

    /* drawer init */
    fun setupDrawer() {
        // A new header is built and attached to the slider on every call.
        AccountHeaderView(this)
            .apply {
                attachToSliderView(binder.slider)
                accountHeaderBackground.setImageResource(R.drawable.img_menu_header)
            }

        // Collapsing expandable items first means a rebuilt drawer opens with every group closed.
        viewModel.menuItems.forEach { item ->
            when (item) {
                is ExpandableDrawerItem -> item.isExpanded = false
            }
        }
        // Clearing before adding keeps repeated DRAWER_BUILD events from duplicating entries.
        binder.slider.itemAdapter.clear()

        // Runs on init and on every DRAWER_BUILD event, adding all current view-model items.
        binder.slider.addItems(*viewModel.menuItems.toTypedArray())
        // Drawer clicks go straight to the view model's handler, and its return value is handed
        // back to the drawer.
        binder.slider.onDrawerItemClickListener = viewModel.itemClickHandler::invoke

        binder.slider.tintStatusBar = true



        binder.drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }
    /* drawer init end */

    //region Контракт для получения разрешений

    lateinit var permissionsLauncher: ActivityResultLauncher<String>
    lateinit var updateManager: UpdateManager

    /**
     * Requests storage permission through the standard permissions intent and reports a (granted,
     * input) pair.
     */
    class PermissionContract : ActivityResultContract<String, Pair<Boolean, String>>() {

        /**
         * Kept so that parseResult can return the input the launch was started with; only the latest request
         * is tracked.
         */
        var pendingInput: String? = null

        override fun createIntent(context: Context, input: String): Intent {
            pendingInput = input

            // The input string is not used here; the request always lists WRITE_EXTERNAL_STORAGE
            // alone.
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra(
                    "androidx.activity.result.contract.extra.PERMISSIONS",
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String> {
            // A null intent yields not granted with an empty permission name.
            if (intent == null) return false to ""

            val granted = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                ?.getOrNull(0) == PackageManager.PERMISSION_GRANTED

            // Granted only if the first grant result is PERMISSION_GRANTED and the result code is
            // RESULT_OK; a missing results array counts as denied.
            return (granted && resultCode == Activity.RESULT_OK) to pendingInput.orEmpty()
        }

        /**
         * When storage permission is already held, the launcher returns (true, input) at once and
         * shows no dialog; null makes it launch the intent.
         */
        override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Pair<Boolean, String>>? =
            when {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED -> {
                    SynchronousResult(true to input)
                }

                else -> null
            }
    }

    //endregion

    companion object {

        const val DEFAULT_EVENT_ID = 0
    }
}
