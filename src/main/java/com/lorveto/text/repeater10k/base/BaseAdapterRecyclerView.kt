/*
 * Base RecyclerView adapter in which a subclass supplies only inflateBinding and bindData.
 * onCreateViewHolder wraps each new binding in BaseViewHolder. onBindViewHolder takes the item
 * from dataList, connects the row tap to onClickItem and then calls bindData.
 */
package com.lorveto.text.repeater10k.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import unnamed.clickSafe

abstract class BaseAdapterRecyclerView<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseAdapterRecyclerView.BaseViewHolder<VB>>() {

    /**
     * Only assigning a new list redraws, because the setter refreshes every row; changing a
     * mutable list in place does not reach notifyDataSetChanged.
     */
    var dataList: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Called with the tapped row. A row whose bindData sets its own click on the root replaces it.
     */
    var onClickItem: ((item: T, position: Int) -> Unit)? = null

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindData(binding: VB, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> =
        BaseViewHolder(inflateBinding(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        val item = dataList[position]
        // The lambda captures this bind's item and position, so a tap reports the values the row
        // was last bound with.
        holder.binding.root.clickSafe {
            onClickItem?.invoke(item, position)
        }
        bindData(holder.binding, item, position)
    }

    override fun getItemCount(): Int = dataList.size

    class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
