/*
 * Extends the ready path of BaseActivity with data binding. onInit first runs the framework
 * onCreate, then sets layoutId as content and binds the root view. It attaches this activity as
 * lifecycle owner and publishes viewModel under bindingVariableId.
 */
package app.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BindingActivity<B : ViewDataBinding, V : ViewModel> : BaseActivity {

    lateinit var binder: B

    abstract val bindingVariableId: Int
    abstract val viewModel: V

    private val layoutId: Int

    /**
     * Calls the no-argument BaseActivity constructor rather than passing the layout, so the
     * framework never inflates layoutId itself.
     */
    constructor(layoutId: Int) : super() {
        this.layoutId = layoutId
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Set here, once the base resources load: the fallback screen of BaseActivity shows only
        // activity_appbundle.
        setContentView(layoutId)
        // After setContentView, child 0 of the content frame is the root inflated from layoutId.
        val contentView = window.decorView.rootView.findViewById<ViewGroup>(android.R.id.content)!!
        val view = contentView.getChildAt(0)
        // If bind returns null, onInit returns early and binder stays uninitialised, so reading it
        // later throws UninitializedPropertyAccessException.
        binder = DataBindingUtil.bind<B>(view)?.also {
            it.setLifecycleOwner(this)
            it.setVariable(bindingVariableId, viewModel)
        } ?: return
    }
}
