/*
 * Binds one privilege tile in a category grid: an icon looked up by privilegeName, the description
 * text, and either a message-count badge or a "new" tag. The badge shows only on the tile whose
 * privilegeName equals the msgName passed in by the parent row, and only while msgCount is above
 * zero. The new tag shows only when there is no badge and createTime is within half a year
 * according to TimeUtil. Tapping a tile passes its privilegeName to callBack.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemCrmCategoryChildBinding
import com.teldatro.enums.CrmModuleEnum
import com.teldatro.model.ungroup.Privileges
import com.teldatro.utils.TimeUtil

class CrmCategoryChildAdapter(
    val activity: Activity,
    private val msgName: String,
    private val msgCount: Int,
    val callBack: (String) -> Unit = {}
) : ListAdapter<Privileges, CrmCategoryChildAdapter.CrmCategoryChildViewHolder>(CrmCategoryChildDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrmCategoryChildViewHolder {
        return CrmCategoryChildViewHolder(
            ItemCrmCategoryChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CrmCategoryChildViewHolder, position: Int) {
        val item = getItem(position)
        //是否需要显示消息数量
        val needShowMsg = msgName == item.privilegeName && msgCount > 0
        //是否需要显示new标记
        val needShowNew = !needShowMsg && item.createTime?.run { TimeUtil.isInHalfYearTime(this) } ?: false
        // Counts are capped for display, e.g. 150 shows "99+" and 7 shows "7"; the text is set on
        // every tile even while the badge is hidden.
        holder.viewBinding.tvMsgCount.text = if (msgCount > 99) "99+" else "$msgCount"
        holder.viewBinding.tvMsgCount.isVisible = needShowMsg
        holder.viewBinding.tvNewTag.isVisible = needShowNew
        holder.viewBinding.ivIcon.setImageResource(CrmModuleEnum.getDrawable(item.privilegeName))
        holder.viewBinding.tvName.setText(item.privilegeDesc)
        // Both branches set the size so a recycled holder never keeps the old one, e.g. a
        // five-character description gets 10sp and a four-character one gets 12sp.
        if (item.privilegeDesc.length > 4) {
            holder.viewBinding.tvName.textSize = 10f
        }else{
            holder.viewBinding.tvName.textSize = 12f
        }
        holder.viewBinding.root.setOnClickListener {
            callBack.invoke(item.privilegeName)
        }
    }

    inner class CrmCategoryChildViewHolder(val viewBinding: ItemCrmCategoryChildBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }
}
