/*
 * Gives department screens one shared lifecycle: onCreateView returns a FrameLayout holding a
 * centred large ProgressBar, and AsyncLayoutInflater builds the real layout from layoutId. When
 * inflation finishes, the callback replaces the spinner with the inflated view and calls bindView.
 * bindView attaches data binding, sets the view lifecycle owner and the view model variable, and
 * then requests the options menu. The menu is built in onCreateOptionsMenu, which calls
 * configureSearchMenu so subclasses can attach the activity's search view.
 */
package ui.department

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ferfalk.simplesearchview.SimpleSearchView
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.view.activitys.NavActivity
import ru.renrilin.shared.BR

abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel>(val layoutId: Int) : Fragment() {
    /**
     * Assigned only inside bindView after asynchronous inflation, so getBinder throws
     * UninitializedPropertyAccessException if it is called before then or if bind returned null.
     */
    private lateinit var binder: B
    val viewModelVariableId = BR.viewmodel

    private val menuId = R.menu.fragment_department_base

    abstract fun getViewModel(): VM

    fun getBinder() = binder

    /**
     * Subclasses override this to inflate their own menu resource instead of the shared department
     * menu.
     */
    open fun getMenuId(): Int {
        return menuId
    }

    open fun bindView(view: View, savedInstanceState: Bundle?) {
        // If bind returns null, binder stays unset, but the options menu is still enabled below.
        DataBindingUtil.bind<B>(view)?.let { binder ->
            this.binder = binder
            // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating the
            // views once the view is destroyed.
            getBinder().setLifecycleOwner(viewLifecycleOwner)
            getBinder().setVariable(viewModelVariableId, getViewModel())
        }
        // This is called only after inflation, so the menu is requested once the layout exists.
        setHasOptionsMenu(true)
    }

    // Screens with their own search behaviour hook into the shared search view here.
    open fun configureSearchMenu(menu: Menu, view: SimpleSearchView, inflater: MenuInflater) {

    }

    /**
     * Clearing first drops items already in the menu before this screen's menu is inflated. The
     * cast throws ClassCastException unless the host activity is a NavActivity.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(getMenuId(), menu)
        val searchView = (requireActivity() as NavActivity).binder.searchView
        searchView.closeSearch(false)
        configureSearchMenu(menu, searchView, inflater)
    }

    /**
     * Returns the placeholder frame at once, before the real layout exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(requireContext())
        val bar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleLarge)
        layout.addView(bar)
        val params = (bar.layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        bar.layoutParams = params
        // The real layout is inflated off the main thread; the spinner is shown until it is ready.
        AsyncLayoutInflater(requireContext()).inflate(layoutId, null) { view, _, _ ->
            layout.removeAllViews()
            layout.addView(view)
            // Receives the savedInstanceState captured from this onCreateView call.
            bindView(view, savedInstanceState)
        }
        return layout
    }

    // Binding is done in bindView once the asynchronous inflation has finished.
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    companion object {
        const val NO_VALUE = 0
    }

}
