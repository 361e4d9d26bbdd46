/*
 * Renders patrol templates. Each row has a selected style driven by isClick, a deleted badge, a
 * closed badge and a name color that reflects whether the template is open and not deleted. Clicks
 * go to the ICommonItemClickCallback with the bound position.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseCommonTemplateBinding
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * description ：巡店模板适配器
 */
class CruiseTemplateAdapter(activity: Activity, private val callback: ICommonItemClickCallback) :
    BaseRecyclerViewAdapter<CruiseTemplateResult?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBias = ItemCruiseCommonTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBias)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // List entries are nullable, but a null entry throws here.
        val result = mList[position]!!
        if (result.isClick) {
            viewHolder.binding.root.setBackgroundResource(R.drawable.item_template_yellow)
            viewHolder.binding.itemIcoTemplete.setImageResource(R.drawable.ico_template_yellow)
            viewHolder.binding.itemCruiseTemplateName.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
        } else {
            viewHolder.binding.root.setBackgroundResource(R.drawable.item_template)
            viewHolder.binding.itemIcoTemplete.setImageResource(R.drawable.ico_template_complex)
            viewHolder.binding.itemCruiseTemplateName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
        }
        viewHolder.binding.itemCruiseTemplateName.text = result.name
        viewHolder.binding.btvDeletedState.visibility =
            if (result.deleted == 1) View.VISIBLE else View.GONE
        // The closed badge shows only when isOpen is 0.
        viewHolder.binding.btvCloseState.visibility = if (result.isOpen != 0) View.GONE else View.VISIBLE
        // This runs after the selection branch, so the name color ends up depending only on isOpen
        // and deleted. For example, a clicked, open, undeleted template shows color_FF333333,
        // while its background and icon stay yellow.
        if (result.isOpen != 0 && result.deleted != 1) { // 开启 未删除
            viewHolder.binding.itemCruiseTemplateName.setTextColor(
                ContextCompat.getColor(mActivity, R.color.color_FF333333)
            )
        } else { // 未开启 或 已删除
            viewHolder.binding.itemCruiseTemplateName.setTextColor(
                ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2)
            )
        }
        viewHolder.binding.root.setOnClickListener { callback.onItemClick(it, position) }
    }

    private inner class ViewHolder(var binding: ItemCruiseCommonTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
