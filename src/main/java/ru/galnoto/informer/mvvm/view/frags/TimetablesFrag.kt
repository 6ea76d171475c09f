package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.navigation.NavController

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

import menu.getFileIcon
import menu.observeLifecycle

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentTimetablesBinding

/**
 * Lists document categories in an end-side drawer slider; the toolbar action that toggles it is
 * shown only once documents exist.
 */
class TimetablesFrag : SearchableNavFragment<FragmentTimetablesBinding, DocsViewModel>(R.layout.fragment_timetables) {
    override val viewModel: DocsViewModel by viewModel()
    private var navController: NavController? = null
    private var drawerSlider: MaterialDrawerSliderView? = null
    override val menuEnabled = true
    private var showDocsItem: MenuItem? = null

    /**
     * Only DATA and LOADING change the state layout; every other state leaves it as it is.
     */
    private val stateObserver: StateObserver<DocsState> = object : StateObserver<DocsState> {
        override fun onStateChanged(state: DocsState, data: Any?) {
            when (state) {
                DocsState.DATA -> binder.stateLayout.setState("content")
                DocsState.LOADING -> binder.stateLayout.setState("STATE_LOADING")
                else -> {}
            }
        }
    }

    private val eventObserver: EnumEventObserver<DocsEvent> = object : EnumEventObserver<DocsEvent> {
        override fun onEvent(event: DocsEvent, data: Any?) {
            when (event) {
                // Fills the slider and shows the action only when there is at least one category.
                DocsEvent.INIT -> {
                    populateDocSlider()
                    showDocsItem?.isVisible = viewModel.docItems.isNotEmpty()
                }
                else -> {}
            }
        }
    }

    /**
     * The menu may be built before or after the slider is filled. If the slider is already set,
     * the action is shown here; otherwise the INIT event shows it.
     */
    override fun setupSearchMenu(menu: Menu, searchView: SimpleSearchView, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_timetables, menu)
        showDocsItem = menu.findItem(R.id.action_showdocs)
        if (drawerSlider != null && showDocsItem != null)
            showDocsItem?.isVisible = true
    }

    private fun populateDocSlider() {
        // Each category becomes a section header followed by one item per document, with the
        // document URL kept in the item's tag.
        viewModel.docItems.forEach { category ->
            binder.docSlider.addItems(
                SectionDrawerItem().apply {
                    divider = false
                    withName(category.name)
                }
            )
            category.docs.forEach {
                binder.docSlider.addItems(
                    PrimaryDrawerItem().apply {
                        withName(it.name)
                        withIcon(getFileIcon(it.url))
                        tag = it.url
                        isSelectable = false
                    }
                )
            }
        }
        binder.docSlider.onDrawerItemClickListener = viewModel.openHandler
        binder.docSlider.onDrawerItemLongClickListener = viewModel.copyHandler
        // Set last, so a non-null drawerSlider means the slider is already filled; setupSearchMenu
        // relies on this.
        drawerSlider = binder.docSlider
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_showdocs -> {
                // Does nothing until the slider is filled; otherwise toggles the end-side drawer.
                drawerSlider?.drawerLayout?.let { drawerLayout ->
                    if (drawerLayout.isDrawerOpen(Gravity.END)) drawerLayout.closeDrawer(Gravity.END)
                    else drawerLayout.openDrawer(Gravity.END)
                }
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        view.post { navController?.currentDestination?.id }
        // Fills the slider from data the view model already holds; an empty list waits for the
        // INIT event instead.
        if (viewModel.docItems.isNotEmpty())
            populateDocSlider()
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.actions.observe(viewLifecycleOwner, eventObserver)
        viewModel.toast.observeLifecycle(this)
        // Drops every titleState observer owned by the activity.
        viewModel.titleState.removeObservers(requireActivity())
    }

    companion object {
        private const val defaultPosition = 0
    }
}
