/*
 * Renders a numbered list of rule names. Each row is prefixed by a grey label built from a string
 * resource and the row's one-based index, converted by NumToChineseUtil. The text goes through
 * Html.fromHtml so the prefix keeps its colour while the rule name uses the view's default style.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemIntrospectionListItemBinding
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.NumToChineseUtil

class IntrospectionRulesAdapter(activity: Activity?) : BaseRecyclerViewAdapter<CruiseRulesBo>(activity), IRulesCheckable {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemIntrospectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val `object` = mList[position]
        // Position is zero-based, so the first row is labelled with position + 1 = 1. The colour
        // inserted here is the resolved colour int of the grey resource.
        val text = "<font color=" + ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F) + ">" +
                mActivity.getString(R.string.problem_operate_popwindow_ruler) +
                NumToChineseUtil.numberToChinese(position + 1) +
                "&emsp" + "</font>"
        holder.binding.tvRules.setText(Html.fromHtml(text + `object`.ruleName))
    }

    override fun setCheckable(isCheckable: Boolean) { }
    private inner class ViewHolder(var binding: ItemIntrospectionListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
