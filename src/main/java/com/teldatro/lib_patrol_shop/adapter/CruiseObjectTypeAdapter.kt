package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemObjectTypeBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseObjectTypeBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

/**
 * Rows of the undone-matters list (CruiseObjectTypeActivity): one store plan message type with its
 * latest message, time and unread count. A tap opens that type's message list.
 */
class CruiseObjectTypeAdapter(activity: Activity?) : BaseRecyclerViewAdapter<CruiseObjectTypeBean>(activity) {

    inner class ObjectTypeViewHolder(val binding: ItemObjectTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ObjectTypeViewHolder(ItemObjectTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ObjectTypeViewHolder
        val bean = mList[position] ?: return
        holder.binding.itemMessageTitle.setText(titleOf(bean.objectType))
        holder.binding.itemMessageMsg.text = bean.content
        holder.binding.itemMessageTime.text =
            if (bean.createTime.isNullOrEmpty()) "" else DateChangeUtils.setDate(mActivity!!, bean.createTime)
        holder.binding.unreadNum.visibility = if (bean.count > 0) View.VISIBLE else View.GONE
        holder.binding.unreadNum.text = if (bean.count > 99) "99+" else bean.count.toString()
        holder.binding.itemMessageLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("OBJECTTYPE", bean.objectType)
            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanListActivity").with(bundle).navigation()
        }
    }

    private fun titleOf(objectType: String?): Int = when (objectType) {
        "STORE_PLAN_DISPLAY" -> R.string.display_plan
        "STORE_PLAN_EVALUATION" -> R.string.online_evaluation
        "STORE_PLAN_COLLECTION" -> R.string.collection_task
        "STORE_PLAN_READ" -> R.string.read_plan
        "STORE_PLAN_PATROL" -> R.string.curise_plan
        else -> R.string.cruise_shop_plan
    }
}
