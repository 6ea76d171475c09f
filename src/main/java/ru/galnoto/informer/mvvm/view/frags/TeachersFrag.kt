/*
 * Shows teachers in a grid whose column count adapts to the screen width, with a search menu that
 * feeds queries into the view model. The view model is also the listener for search text and for
 * the search view opening or closing. Its load state switches the state layout between content,
 * loading and error.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.navargs.SearchableNavFragment
import com.ferfalk.simplesearchview.SimpleSearchView
import kotlin.math.roundToInt
import app.ui.StateLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.renrilin.shared.GridAutofitLayoutManager
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentTeachersBinding
import app.content.TeachersViewModel

class TeachersFrag : SearchableNavFragment<FragmentTeachersBinding, TeachersViewModel>(R.layout.fragment_teachers) {

    override val viewModel: TeachersViewModel by viewModel()

    /**
     * For example, at densityDpi 480 the column width is 480 / 160 * 170 = 510 px, and at 160 dpi
     * it is 170 px.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // column width: 170dp converted to pixels
        binder.recyclerView.layoutManager = GridAutofitLayoutManager(
            requireContext(),
            (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 170f).roundToInt()
        )
        viewModel.state.observe(viewLifecycleOwner, eventObserver)
    }

    /**
     * The search item is stored before it is given to the search view. The final
     * onQueryTextChange("") call starts the view model from an empty query.
     */
    override fun setupSearchMenu(menu: Menu, simpleSearchView: SimpleSearchView, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fragment_teachers, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        // The !! throws if the fragment_teachers menu has no action_search item.
        simpleSearchView.setMenuItem(searchMenuItem!!)
        simpleSearchView.setOnQueryTextListener(viewModel)
        simpleSearchView.setOnSearchViewListener(viewModel)
        viewModel.onQueryTextChange("")
    }

    private val eventObserver = object : StateLiveData.StateObserver<TeachersViewModel.State> {

        override fun onStateChanged(state: TeachersViewModel.State, data: Any?) {
            when (state) {
                TeachersViewModel.State.SHOW -> {
                    binder.stateLayout.setState("content")
                }
                TeachersViewModel.State.LOADING -> {
                    binder.stateLayout.setState("STATE_LOADING")
                }
                TeachersViewModel.State.ERROR -> {
                    // data must be a non-null Pair of an Int and a String, or the cast throws.
                    showError(binder.stateLayout, data as Pair<Int, String>)
                }
            }
        }
    }

    /**
     * Set only in setupSearchMenu; it stays null until that method has run.
     */
    private var searchMenuItem: MenuItem? = null

    /**
     * The getter reads searchEnabled, which is fixed to true, so navigation is always reported as
     * enabled.
     */
    override val isNavigationEnabled: Boolean get() = searchEnabled

    private val searchEnabled = true
}
