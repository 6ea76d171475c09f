/*
 * Binds the view that Fragment inflates from the constructor's layoutId. It sets the view
 * lifecycle owner and the viewModel on that binding, so binder is valid only between onCreateView
 * and view destruction.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class BindingFragment<B : ViewDataBinding, V : ViewModel> : Fragment {

    lateinit var binder: B

    abstract val bindingVariableId: Int
    abstract val viewModel: V

    constructor(layoutId: Int) : super(layoutId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fragment(layoutId) inflates the layout in super.onCreateView, and the !! fails if that
        // gives no view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // When bind returns null, the unbound view is still returned and binder stays
        // uninitialised.
        binder = DataBindingUtil.bind<B>(view)?.also {
            // viewLifecycleOwner stops observation when the view is destroyed, even if the
            // fragment instance lives on.
            it.setLifecycleOwner(viewLifecycleOwner)
            it.setVariable(bindingVariableId, viewModel)
        } ?: return view
        return view
    }
}
