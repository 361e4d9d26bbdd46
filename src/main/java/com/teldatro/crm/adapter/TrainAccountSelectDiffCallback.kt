package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.CrmTrainingAccountUserInfo

/**
 * Training accounts are the same row when their usercodes match; the shown name and code decide
 * whether a row must rebind.
 */
object TrainAccountSelectDiffCallback : DiffUtil.ItemCallback<CrmTrainingAccountUserInfo>() {
    override fun areItemsTheSame(oldItem: CrmTrainingAccountUserInfo, newItem: CrmTrainingAccountUserInfo): Boolean {
        return oldItem.usercode == newItem.usercode
    }

    override fun areContentsTheSame(oldItem: CrmTrainingAccountUserInfo, newItem: CrmTrainingAccountUserInfo): Boolean {
        return oldItem.username == newItem.username && oldItem.usercode == newItem.usercode
    }
}
