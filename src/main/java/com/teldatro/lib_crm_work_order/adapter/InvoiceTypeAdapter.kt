/*
 * Lists invoice type strings in a ListAdapter, where InvoiceTypeDiffCallback decides which rows
 * changed when a new list is submitted. The tapped string is handed to callback, which does
 * nothing unless one is supplied.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.databinding.ItemInvoiceTypeBinding

class InvoiceTypeAdapter(val callback: (String) -> Unit = {}) :
    ListAdapter<String, InvoiceTypeAdapter.InvoiceTypeViewHolder>(InvoiceTypeDiffCallback) {

    class InvoiceTypeViewHolder(binding: ItemInvoiceTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceTypeViewHolder {
        val binding =
            ItemInvoiceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceTypeViewHolder, position: Int) {
        holder.viewBinding.tvInvoiceType.text = getItem(position)
        holder.viewBinding.tvInvoiceType.setOnClickListener {
            // The position is read at click time rather than captured at bind, because items can
            // move after binding. NO_POSITION means the holder is no longer tied to an item, so
            // the click is dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                callback.invoke(getItem(currentPosition))
            }
        }
    }
}
