package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.core.AbstractItem
import app.adapter.core.ItemBinder

abstract class BindingAdapter<Binding : ViewBinding> : AbstractItem(), ItemBinder {

    open fun bind(binding: Binding, payloads: List<Any>) {}

    open fun unbind(binding: Binding) {}

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The cast holds for holders made by onCreateViewHolder below; any other holder type
        // throws ClassCastException.
        unbind((holder as BindingViewHolder<Binding>).binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The base binding runs first, then the typed binding gets the same payloads.
        super.onBindViewHolder(holder, payloads)
        bind((holder as BindingViewHolder<Binding>).binding, payloads)
    }

    /**
     * Вернуть Binding макета по умолчанию.
     * */
    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): Binding

    /**
     * Этот метод поддерживает привязку ViewHolder к [BindingAdapter].
     * */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The new holder keeps the binding returned by inflate, so later bind and unbind calls
        // reuse it.
        return BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}
}
