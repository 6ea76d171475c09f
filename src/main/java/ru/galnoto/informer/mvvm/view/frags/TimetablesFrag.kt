/*
 * Hosts the timetable screens in a child navigation host switched by bottom navigation, plus a
 * side drawer listing documents grouped by category. The drawer is filled from the view model's
 * docItems, either at view creation when data is already loaded or later on the DRAWER_BUILD
 * event. A toolbar action opens and closes that drawer from the end edge. The action's visibility
 * depends on both the menu and the filled slider, and these can be ready in either order.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.content.DocsViewModel
import app.content.DocsViewModel.DocsEvent
import app.content.DocsViewModel.DocsState
import app.navargs.SearchableNavFragment
import app.ui.EnumEventLiveData.EnumEventObserver
import app.ui.StateLiveData.StateObserver

import com.ferfalk.simplesearchview.SimpleSearchView
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.withIcon
import com.mikepenz.materialdrawer.model.interfaces.withName
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

import menu.AppInitializer.getFileIcon
import menu.observeLifecycle

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentTimetablesBinding

class TimetablesFrag : SearchableNavFragment<FragmentTimetablesBinding, DocsViewModel>(R.layout.fragment_timetables) {
    override val viewModel: DocsViewModel by viewModel()
    /**
     * Set in onViewCreated from the child NavHostFragment and null before that.
     */
    private var navController: NavController? = null
    /**
     * Stays null until populateDocSlider has added its items, so being non-null marks the drawer
     * as filled for setupSearchMenu and onOptionsItemSelected.
     */
    private var drawerSlider: MaterialDrawerSliderView? = null
    /**
     * Null until setupSearchMenu runs, in which case the safe calls skip visibility updates.
     */
    private var showDocsItem: MenuItem? = null

    /**
     * Only SHOW and LOADING change the state layout; every other state leaves it as it is.
     */
    private val stateObserver: StateObserver<DocsState> = object : StateObserver<DocsState> {
        override fun onStateChanged(state: DocsState, data: Any?) {
            when (state) {
                DocsState.SHOW -> binder.stateLayout.setState("content")
                DocsState.LOADING -> binder.stateLayout.setState("STATE_LOADING")
                else -> {}
            }
        }
    }

    private val eventObserver: EnumEventObserver<DocsEvent> = object : EnumEventObserver<DocsEvent> {
        override fun dispatch(event: DocsEvent, data: Any?) {
            when (event) {
                DocsEvent.DRAWER_BUILD -> {
                    populateDocSlider()
                    // An empty docItems list hides the action even after the build event.
                    showDocsItem?.isVisible = viewModel.docItems.isNotEmpty()
                }
                else -> {}
            }
        }
    }

    /**
     * The menu may be built before or after the slider is filled. If the slider is already set,
     * the action is shown here; otherwise the DRAWER_BUILD event shows it.
     */
    override fun setupSearchMenu(menu: Menu, searchView: SimpleSearchView, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_timetables, menu)
        showDocsItem = menu.findItem(R.id.action_showdocs)
        if (drawerSlider != null && showDocsItem != null)
            showDocsItem?.isVisible = true
    }

    /**
     * For each category this adds a section header without a divider, then one non-selectable item
     * per doc with the doc url in its tag. For example, two categories of three docs each add
     * eight items: section, doc, doc, doc, section, doc, doc, doc.
     */
    private fun populateDocSlider() {
        viewModel.docItems.forEach { category ->
            binder.drawer.addItems(
                SectionDrawerItem().apply {
                    divider = false
                    withName(category.name)
                }
            )
            category.docs.forEach {
                binder.drawer.addItems(
                    PrimaryDrawerItem().apply {
                        withName(it.name)
                        withIcon(getFileIcon(it.url))
                        tag = it.url
                        isSelectable = false
                    }
                )
            }
        }
        // The click handlers are wired after the items are added, and drawerSlider is set last, so
        // it becomes non-null only once the drawer is filled.
        binder.drawer.onDrawerItemClickListener = viewModel.openHandler
        binder.drawer.onDrawerItemLongClickListener = viewModel.copyHandler
        drawerSlider = binder.drawer
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_showdocs -> {
                // Nothing happens while the slider is unset or not placed inside a DrawerLayout.
                drawerSlider?.drawerLayout?.let { drawerLayout ->
                    if (drawerLayout.isDrawerOpen(Gravity.END)) drawerLayout.closeDrawer(Gravity.END)
                    else drawerLayout.openDrawer(Gravity.END)
                }
            }
        }
        // Returning false lets the selection continue to other handlers, even after the drawer has
        // been toggled.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests an options menu so the menu callbacks run for this fragment.
        setHasOptionsMenu(true)
        // The layout must hold a NavHostFragment under timetablesNavHost, or this cast throws.
        navController = (childFragmentManager.findFragmentById(R.id.timetablesNavHost) as NavHostFragment).navController
        // Bottom navigation items select destinations in the child graph, and the highlighted item
        // follows the current destination.
        NavigationUI.setupWithNavController(binder.bottomNavigation, navController!!)
        view.post { navController?.currentDestination?.id }
        // Fills the slider from data the view model already holds; an empty list waits for the
        // DRAWER_BUILD event instead.
        if (viewModel.docItems.isNotEmpty())
            populateDocSlider()
        // Observers are bound to the view lifecycle, so they are dropped with the view and
        // registered again when it is recreated.
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.actions.observe(viewLifecycleOwner, eventObserver)
        viewModel.toast.observeLifecycle(this)
        viewModel.titleState.removeObservers(requireActivity())
    }

    companion object {
        private const val defaultPosition = 0
    }
}
