/*
 * Creates multi-type view holders from binding factories that subclasses register per item view
 * type through addItemType. onCreateDefViewHolder looks the factory up in a SparseArray keyed by
 * that type and inflates it, so every type an item can report must be registered before holders
 * are created.
 */
package com.teldatro.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.teldatro.lib_common.databinding.EmptyContentBinding

abstract class BaseMultiItemBindQuickAdapter<T : MultiItemEntity>
    : BaseMultiItemQuickAdapter<T, VBViewHolder<ViewBinding>>() {

    fun removeDataFromOtherList(mutableList: MutableList<T>) {
        data.removeAll(mutableList)
        // The range starts at the reduced size, so removing 3 of 10 items reports positions 7 to
        // 9.
        notifyItemRangeRemoved(data.size, mutableList.size)
    }

    private val typeBinding by lazy(LazyThreadSafetyMode.NONE) { SparseArray<(LayoutInflater, ViewGroup) -> ViewBinding>() }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<ViewBinding> {
        // An unregistered viewType makes this throw a NullPointerException.
        val inflate = typeBinding[viewType]!!
        val binding = inflate.invoke(LayoutInflater.from(parent.context), parent)
        return VBViewHolder(binding, binding.root)
    }

    override fun createBaseViewHolder(view: View): VBViewHolder<ViewBinding> {
        val binding = EmptyContentBinding.inflate(LayoutInflater.from(view.context))
        return VBViewHolder(binding, view)
    }

    protected fun <R : ViewBinding> addItemType(
        type: Int,
        bingView: (inflater: LayoutInflater, parent: ViewGroup) -> R
    ) {
        typeBinding.put(type, bingView)
    }
}
