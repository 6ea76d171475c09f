/*
 * Shows the contact search list and switches its stateLayout between a loading state and the
 * content according to the model's LoadState LiveData. The LiveData is observed once the
 * asynchronously inflated layout has been bound.
 */
package ui.department

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentListBinding
import app.ui.StateLiveData
import app.viewmodel.ContactsSearchViewModel

class DepartmentStateFragment : BaseBindingFragment<FragmentDepartmentListBinding, ContactsSearchViewModel>(R.layout.fragment_department_list) {

    private val model: ContactsSearchViewModel by viewModel { parametersOf(arguments) }
    override fun getViewModel(): ContactsSearchViewModel = model
    /**
     * Only LOADING and SHOW change the layout; any other state leaves it as it was.
     */
    private val stateObserver = StateLiveData.StateObserver<ContactsSearchViewModel.LoadState> { state, _ ->
        when (state) {
            // The state names are passed as plain string keys.
            ContactsSearchViewModel.LoadState.LOADING -> getBinder().stateLayout.setState("STATE_LOADING")
            ContactsSearchViewModel.LoadState.SHOW -> getBinder().stateLayout.setState("content")
            else -> {
            }
        }
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        super.bindView(view, savedInstanceState)
        // Registered in bindView because the observer calls getBinder. Tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        model.state.observe(viewLifecycleOwner, stateObserver)
    }
}
