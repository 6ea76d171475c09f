/*
 * Shows the document list and binds it to DocsSearchViewModel, which also receives the activity
 * search view's query and open/close events. A RecyclerView pool is taken from this screen's Koin
 * scope, but only while that scope is still open. Each bind sends an empty query to the model and
 * inflates the ads stub once.
 */
package ui.department

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ferfalk.simplesearchview.SimpleSearchView
import app.di2.KoinSetup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentListBinding
import app.viewmodel.DocsSearchViewModel

class DepartmentDocsFragment : BaseBindingFragment<FragmentDepartmentListBinding, DocsSearchViewModel>(R.layout.fragment_department_list) {
    /**
     * The same scope is used for the pool and is closed in onDestroyView.
     */
    private val scope = KoinSetup.FragmentScreen.FRAG_DEPARTMENT_DOC.getScope()
    /**
     * Fetched once for each fragment instance; bindView checks closed before using it, so the pool
     * is never fetched from a closed scope.
     */
    private val recyclerPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<RecyclerView.RecycledViewPool>()
    }
    private val model: DocsSearchViewModel by viewModel { parametersOf(arguments) }
    override fun getViewModel(): DocsSearchViewModel {
        return model
    }
    override fun configureSearchMenu(menu: Menu, view: SimpleSearchView, inflater: MenuInflater) {
        view.setMenuItem(menu.findItem(R.id.action_search))
        view.setOnQueryTextListener(model)
        view.setOnSearchViewListener(model)
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        super.bindView(view, savedInstanceState)
        // A closed scope can no longer provide the shared pool.
        if (!scope.closed) {
            getBinder().recyclerView.setRecycledViewPool(recyclerPool)
        }
        // Runs on every bind, including when the view is recreated, so the model gets an empty
        // query each time.
        model.onQueryTextChange("")
        // The isInflated check stops the stub from being inflated twice. The listener is set
        // before inflate so the model receives the inflation callback.
        if (!getBinder().adsStub.isInflated) {
            getBinder().adsStub.setOnInflateListener(model)
            getBinder().adsStub.viewStub?.inflate()
        }
    }

    override fun getMenuId(): Int {
        return R.menu.fragment_department_docs
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), so the scope is handled first.
        scope.close()
        super.onDestroyView()
    }
}
