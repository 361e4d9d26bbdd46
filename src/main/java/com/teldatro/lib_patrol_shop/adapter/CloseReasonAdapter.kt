package com.teldatro.lib_patrol_shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.DepCloseReasonsBean

/**
 * The closing reasons to choose from, one name a row.
 */
class CloseReasonAdapter(layoutResId: Int, data: List<DepCloseReasonsBean>) :
    BaseQuickAdapter<DepCloseReasonsBean, BaseViewHolder>(layoutResId, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: DepCloseReasonsBean) {
        holder.setText(R.id.tv_close_status, item.taskReasonStr)
    }
}
