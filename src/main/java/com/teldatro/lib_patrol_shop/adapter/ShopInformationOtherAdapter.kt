/*
 * Renders a list of DepContentBean entries as label and value rows: each row shows the configured
 * name and its content, falling back to a placeholder string in a lighter color when the content
 * is empty. Contents of multi-select dropdown fields arrive in a bracketed, quoted form and are
 * flattened before display.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemShopInformationOtherBinding
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 动态显示不规则字段
 */
class ShopInformationOtherAdapter(activity : Activity?) : BaseRecyclerViewAdapter<DepContentBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemShopInformationOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val item = list[position]
        viewHolder.binding.tvName.text = item.configureName
        // Empty covers both null and "", and both branches set the text color because a recycled
        // holder keeps the color from the row it showed before.
        if (TextUtils.isEmpty(item.content)) {
            viewHolder.binding.tvContent.text = mActivity.getString(R.string.store_home_default_text)
            viewHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
        } else {
            //是否为多选文本并且是下拉框类型
            if (item.isMultipleSelected == 1 && item.fieldType == "select") {
                // Strips brackets and double quotes but keeps commas, so ["A","B"] is shown as
                // A,B; any quotes inside a value are removed as well.
                viewHolder.binding.tvContent.text = item.content?.replace("[", "")?.replace("\"", "")?.replace("]", "")
            } else {
                viewHolder.binding.tvContent.text = item.content
            }
            viewHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
        }
    }

    private inner class ViewHolder(var binding: ItemShopInformationOtherBinding) : RecyclerView.ViewHolder(binding.root)
}
