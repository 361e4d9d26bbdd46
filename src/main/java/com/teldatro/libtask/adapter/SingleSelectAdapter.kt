/*
 * Shows a single-choice list in which each row has a title and a check image that is visible only
 * when the item is selected. The adapter never changes the selection itself. A tap reports the
 * item and its current position to clickCallback, and the caller must submit a new list to move
 * the check mark, which DiffCallbackSingleSelect then compares.
 */
package com.teldatro.libtask.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.databinding.ViewSingleSelectBinding
import com.teldatro.model.calendar.SingleSelectModel

class SingleSelectAdapter(
    val clickCallback: (SingleSelectModel, Int) -> Unit = { _: SingleSelectModel, _: Int -> }
) : ListAdapter<SingleSelectModel, SingleSelectAdapter.SingleSelectViewHolder>(
    DiffCallbackSingleSelect
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SingleSelectViewHolder {
        return SingleSelectViewHolder(ViewSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: SingleSelectViewHolder,
        position: Int,
    ) {
        holder.viewBinding.tv.text = getItem(position).title
        if (getItem(position).selected) {
            holder.viewBinding.ivSelect.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivSelect.visibility = View.GONE
        }
        holder.viewBinding.root.setOnClickListener {
            // Reads the position when the tap happens rather than at bind time, so moved rows
            // report correctly. Rows being removed report NO_POSITION and are ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                this.clickCallback.invoke(this.getItem(pos), pos)
            }
        }
    }

    // Exposes the same binding both as binding and as viewBinding.
    inner class SingleSelectViewHolder constructor(val binding: ViewSingleSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }
}
