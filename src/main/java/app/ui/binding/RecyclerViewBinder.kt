/*
 * Lets data-binding layouts set a RecyclerView's adapter, including null, through an "adapter"
 * attribute.
 */
package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBinder {

    @JvmStatic
    @BindingAdapter("adapter")
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        view.adapter = adapter
    }

}
