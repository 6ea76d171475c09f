package app.ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity
import app.adapter.AbstractBindingItem
import ru.renrilin.shared.BR

abstract class BindingItem<T : ViewDataBinding, I : Any> : AbstractBindingItem<T>() {

  abstract fun getLayoutId(): Int
  abstract fun getItem(): I

  /**
   * Activities (AppCompatActivity) act as the owner directly and fragments give their view lifecycle
   * owner. Any other context yields null, and the binding then gets no lifecycle owner.
   */
  fun Context.getLifecycleOwner(): LifecycleOwner? {
    val activity = (this as? AppCompatActivity)
    if (activity != null)
      return activity
    val fragment = (this as? Fragment)
    if (fragment != null)
      return fragment.viewLifecycleOwner
    return null
  }

  override fun inflate(inflater: LayoutInflater, parent: ViewGroup): T {
    return inflateBinding(inflater, parent)
  }

  open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): T {
    // Nothing is attached to the parent here. The caller adds the returned root view itself.
    val binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), parent, false)
    val owner = inflater.context.getLifecycleOwner()
    if (owner != null)
      binding.lifecycleOwner = owner
    return binding
  }

  // 6 is the generated id of the layouts' model variable
  override fun bind(binding: T, payloads: List<Any>) {
    binding.setVariable(BR.viewmodel, getItem())
  }

  override fun unbind(binding: T) {
    // Clears the model when the row is recycled, so the reused binding keeps no reference to this
    // item.
    binding.setVariable(BR.viewmodel, null)
  }
}
