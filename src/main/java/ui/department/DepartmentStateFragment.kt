package ui.department

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentListBinding
import app.ui.StateLiveData
import app.viewmodel.ContactsSearchViewModel

class DepartmentStateFragment : BaseBindingFragment<FragmentDepartmentListBinding, ContactsSearchViewModel>(R.layout.fragment_department_list) {

    private val model: ContactsSearchViewModel by viewModel()
    override fun getViewModel(): ContactsSearchViewModel = model
    /**
     * Only LOADING and READY change the layout; any other state leaves it as it was.
     */
    private val stateObserver = StateLiveData.StateObserver { state, _ ->
        when (state) {
            ContactsSearchViewModel.LoadState.LOADING -> getBinder().stateLayout.setState("STATE_LOADING")
            ContactsSearchViewModel.LoadState.READY -> getBinder().stateLayout.setState("content")
            else -> {
            }
        }
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        super.bindView(view, savedInstanceState)
        // Observed after super.bindView so getBinder is set; viewLifecycleOwner stops updates once
        // the view is gone.
        model.visibility.observe(viewLifecycleOwner, stateObserver)
    }
}
