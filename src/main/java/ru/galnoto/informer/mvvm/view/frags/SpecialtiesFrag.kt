/*
 * Shows the specialties screen by observing the view model's load state and mapping each state
 * onto the state layout. SHOW displays the content, LOADING displays the loading state, and ERROR
 * passes the error payload to showError.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.View
import app.navargs.SearchableNavFragment
import app.ui.StateLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentSpecialtiesBinding
import app.content.SpecialtiesViewModel

class SpecialtiesFrag : SearchableNavFragment<FragmentSpecialtiesBinding, SpecialtiesViewModel>(R.layout.fragment_specialties) {
    override val viewModel: SpecialtiesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so state changes are ignored while no view
        // exists.
        viewModel.state.observe(viewLifecycleOwner, eventObserver)
    }

    private val eventObserver = object : StateLiveData.StateObserver<SpecialtiesViewModel.SpecialtiesLoadState> {

        override fun onStateChanged(state: SpecialtiesViewModel.SpecialtiesLoadState, data: Any?) {
            when (state) {
                SpecialtiesViewModel.SpecialtiesLoadState.SHOW -> {
                    binder.stateLayout.setState("content")
                }
                SpecialtiesViewModel.SpecialtiesLoadState.LOADING -> {
                    binder.stateLayout.setState("STATE_LOADING")
                }
                SpecialtiesViewModel.SpecialtiesLoadState.ERROR -> {
                    // data must be a non-null Pair of an Int and a String, or the cast throws.
                    showError(binder.stateLayout, data as Pair<Int, String>)
                }
            }
        }
    }
}
