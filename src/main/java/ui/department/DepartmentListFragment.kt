/*
 * Binds the contacts list layout to a ContactsViewModel, which Koin creates with this fragment's
 * arguments passed as its parameter.
 */
package ui.department

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentListBinding
import app.viewmodel.ContactsViewModel

class DepartmentListFragment : BaseBindingFragment<FragmentDepartmentListBinding, ContactsViewModel>(R.layout.fragment_department_list) {
    private val model by viewModel<ContactsViewModel> { parametersOf(arguments) }
    override fun getViewModel(): ContactsViewModel {
        return model
    }
}
