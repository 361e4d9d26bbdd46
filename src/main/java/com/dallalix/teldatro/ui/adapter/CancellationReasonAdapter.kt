/*
 * Lists cancellation reasons as strings and lets the user toggle any number of them. The chosen
 * reasons live in selectedList, which is matched by string value. Each tap adds or removes the
 * reason, redraws every row so the icons match the list, then calls OnReasonClick.onJudge.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemCancellationReasonBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CancellationReasonAdapter(
    activity: Activity,
    var callback: OnReasonClick?
) : BaseRecyclerViewAdapter<String>(activity) {

    /**
     * Public, so callers can read or preset the selection. Reasons are stored in the order they
     * were first tapped, and two equal strings in the list toggle together.
     */
    var selectedList: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCancellationReasonBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val holder = viewHolder as ViewHolder
        val reason = list[position]
        holder.updateDetail(reason)
    }

    inner class ViewHolder(private val binding: ItemCancellationReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(name: String) {
            binding.tvReason.text = name
            // The icon is chosen from selectedList on every bind, so a recycled row never keeps
            // another reason's state.
            if (selectedList.contains(name)) {
                binding.ivButton.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cancel)
            } else {
                binding.ivButton.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_cancel)
            }
            // Clicking toggles the reason: it is added if absent and removed if present.
            itemView.setOnClickListener {
                if (selectedList.contains(name)) {
                    selectedList.remove(name)
                } else {
                    selectedList.add(name)
                }
                // All rows are rebound because the tapped state lives in selectedList and not in
                // the view; onJudge runs after the change, so it sees the new selection.
                notifyDataSetChanged()
                callback?.onJudge()

            }
        }

    }

    /**
     * Called after each toggle. The callback is nullable, so with no listener the tap only updates
     * the selection.
     */
    interface OnReasonClick {
        fun onJudge()
    }
}
