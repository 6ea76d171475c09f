package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.IItemVHFactory
import com.mikepenz.fastadapter.items.BaseItem

abstract class AbstractBindingItem<Binding : ViewBinding> : BaseItem<RecyclerView.ViewHolder>(),
    IItemVHFactory<RecyclerView.ViewHolder> {

    /**
     * The item's view type (an id resource).
     */
    abstract fun getItemId(): Int

    override val type: Int
        get() = getItemId()

    open fun bind(binding: Binding, payloads: List<Any>) {}

    open fun unbind(binding: Binding) {}

    override fun unbindView(holder: RecyclerView.ViewHolder) {
        // The cast holds for holders made by getViewHolder below; any other holder type
        // throws ClassCastException.
        unbind((holder as BindingViewHolder<Binding>).binding)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The base binding runs first, then the typed binding gets the same payloads.
        super.bindView(holder, payloads)
        bind((holder as BindingViewHolder<Binding>).binding, payloads)
    }

    /**
     * Вернуть Binding макета по умолчанию.
     * */
    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): Binding

    /**
     * Этот метод поддерживает привязку ViewHolder к [AbstractBindingItem].
     * */
    override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The new holder keeps the binding returned by inflate, so later bind and unbind calls
        // reuse it.
        return BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun attachToWindow(holder: RecyclerView.ViewHolder) {}

    override fun detachFromWindow(holder: RecyclerView.ViewHolder) {}
}
