/*
 * Holds a view binding and gives its root view to RecyclerView's holder.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<out VB : ViewBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root)
