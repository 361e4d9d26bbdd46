package com.teldatro.libtask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.calendar.SingleSelectModel

object DiffCallbackSingleSelect : DiffUtil.ItemCallback<SingleSelectModel>() {
    override fun areItemsTheSame(oldItem: SingleSelectModel, newItem: SingleSelectModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SingleSelectModel, newItem: SingleSelectModel): Boolean {
        return oldItem == newItem
    }
}
