package ui.department

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.KoinSetup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentListBinding
import app.viewmodel.NewsViewModel

class DepartmentNewsFragment : BaseBindingFragment<FragmentDepartmentListBinding, NewsViewModel>(R.layout.fragment_department_list) {
    /**
     * The pool comes only from this scope, and only while it is not closed.
     */
    private val scope = KoinSetup.FragmentScreen.FRAG_DEPARTMENT_NEWS.getScope()
    /**
     * Looked up lazily, on the first bind while the scope is open.
     */
    private val recyclerPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<RecyclerView.RecycledViewPool>()
    }
    private val model: NewsViewModel by viewModel { parametersOf(arguments) }
    override fun getViewModel(): NewsViewModel {
        return model
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        super.bindView(view, savedInstanceState)
        // A closed scope can no longer provide the shared pool.
        if (!scope.closed) {
            getBinder().recyclerView.setRecycledViewPool(recyclerPool)
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), so the scope is handled first.
        scope.close()
        super.onDestroyView()
    }

}
