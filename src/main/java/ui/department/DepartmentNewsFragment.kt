package ui.department

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.KoinSetup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentListBinding
import app.viewmodel.NewsViewModel

class DepartmentNewsFragment : BaseBindingFragment<FragmentDepartmentListBinding, NewsViewModel>(R.layout.fragment_department_list) {
    /**
     * The pool comes only from this scope, and only while scope.i is false.
     */
    private val scope = KoinSetup.ScopeType.FRAG_DEPARTMENT_NEWS.getScope()
    /**
     * Looked up lazily, on the first bind where scope.i is false.
     */
    private val recyclerPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.b(RecyclerView.RecycledViewPool::class, null, null) as RecyclerView.RecycledViewPool
    }
    private val model: NewsViewModel by viewModel()
    override fun getViewModel(): NewsViewModel {
        return model
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        super.bindView(view, savedInstanceState)
        // A closed scope can no longer provide the shared pool.
        if (!scope.i) {
            getBinder().recyclerView.setRecycledViewPool(recyclerPool)
        }
    }

    override fun T() {
        // Runs before super.T(), so the scope is handled first.
        scope.a()
        super.T()
    }

}
