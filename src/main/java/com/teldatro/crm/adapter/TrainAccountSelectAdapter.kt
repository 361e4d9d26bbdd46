/*
 * Lists training accounts by user code and marks the row whose code equals selectedUserCode with
 * the selected icon, and every other row with the unselected icon. A tap passes the row's
 * CrmTrainingAccountUserInfo to callback, and TrainAccountSelectDiffCallback compares rows when a
 * new list is submitted.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemTrainAccountSelectBinding
import com.teldatro.model.crm.CrmTrainingAccountUserInfo

/**
 * selectedUserCode is read-only and fixed at construction, so a tap does not move the marker; the
 * highlighted row changes only with a new adapter instance.
 */
class TrainAccountSelectAdapter(private val selectedUserCode: String, private val callback: (userInfo: CrmTrainingAccountUserInfo) -> Unit) :
    ListAdapter<CrmTrainingAccountUserInfo, TrainAccountSelectAdapter.ViewHolder>(TrainAccountSelectDiffCallback) {

    class ViewHolder(binding: ItemTrainAccountSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTrainAccountSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.apply {
            val item = getItem(position)
            tvUserCode.text = item.usercode
            ivPoint.setImageResource(if (item.usercode == selectedUserCode) R.drawable.icon_reception_desk_selected else R.drawable.icon_reception_desk_notselected)
            root.setOnClickListener {
                callback(item)
            }
        }
    }

}
