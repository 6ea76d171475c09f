/*
 * Binds the about layout to an HtmlTextViewModel, which Koin creates with this fragment's
 * arguments passed as its parameter.
 */
package ui.department

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentAboutBinding
import app.viewmodel.HtmlTextViewModel

class DepartmentAboutFragment : BaseBindingFragment<FragmentDepartmentAboutBinding, HtmlTextViewModel>(R.layout.fragment_department_about) {
    private val model by viewModel<HtmlTextViewModel> { parametersOf(arguments) }
    override fun getViewModel(): HtmlTextViewModel {
        return model
    }
}
