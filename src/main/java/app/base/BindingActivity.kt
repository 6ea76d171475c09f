package app.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.c0_2

/**
 * Binds the view inflated from the constructor layout to viewModel.
 */
abstract class BindingActivity<B : ViewDataBinding, V : c0_2> : BaseActivity {

    lateinit var binder: B

    abstract val layoutRes: Int
    abstract val viewModel: V

    constructor(layoutId: Int) : super(layoutId)

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        val contentView = window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup
        val view = contentView.getChildAt(0)
        // When no binding is found the method returns early and binder stays uninitialized, so
        // reading it later throws.
        binder = DataBindingUtil.a(view)?.also {
            it.setLifecycleOwner(this)
            it.setVariable(layoutRes, viewModel)
        } ?: return
    }
}
