/*
 * Renders subscription settings as rows with a name, a frequency label, a creation time and a
 * comma-separated list of department names, plus edit and delete buttons that hand the bean to
 * separate callbacks. The department text is fitted after layout. Once the TextView has a width,
 * the joined names are measured. If they are too wide, the text is ellipsized so that the
 * localized shop count stays visible at the end.
 */
package com.teldatro.lib_report.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_report.R
import com.teldatro.lib_report.databinding.ItemSubscribeSettingBinding
import com.teldatro.model.aireport.SubReportBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class SubscribeSettingAdapter(activity: Activity, private val editCallback: (SubReportBean) -> Unit, private val deleteCallback: (SubReportBean) -> Unit) : BaseRecyclerViewAdapter<SubReportBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemSubscribeSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position] as SubReportBean
        viewHolder.binding.tvName.text = bean.subName
        // frequencyType 2, 3 and 4 map to week, month and quarter; every other value, unknown
        // codes included, falls back to the everyday label.
        viewHolder.binding.tvFrequency.text =
            when (bean.frequencyType) {
                2 ->{
                    mActivity.getString(R.string.task_cycle_week)
                }
                3 ->{
                    mActivity.getString(R.string.task_cycle_month)
                }
                4 ->{
                    mActivity.getString(R.string.quarter)
                }
                else -> {
                    mActivity.getString(R.string.str_everyday_1)
                }
            }

        viewHolder.binding.tvTime.text = DateChangeUtils.StringToString(
            bean.createTime,
            DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
        )
        val sbBuilder = StringBuilder()
        // Names are joined with commas and no trailing separator; a null depList leaves the
        // builder empty.
        bean.depList?.forEachIndexed { index, depListBean ->
            sbBuilder.append(depListBean.depName)
            if (index != bean.depList?.size!! - 1) {
                sbBuilder.append(",")
            }
        }

        // Posting defers the measurement until the TextView has been laid out, because a freshly
        // inflated view reports width 0.
        viewHolder.binding.tvShop.post {
            val measureText = viewHolder.binding.tvShop.paint.measureText(sbBuilder.toString())
            val tvWidth = viewHolder.binding.tvShop.width
            // The shop count uses the size of depList, or 0 when depList is null.
            val string1 = mActivity.getString(R.string.shop_num, bean.depList?.size?:0)
            if (measureText > tvWidth) {
                var elipsizeText: CharSequence = "${sbBuilder.toString()} $string1"
                elipsizeText = TextUtils.ellipsize(
                    elipsizeText,
                    viewHolder.binding.tvShop.paint,
                    viewHolder.binding.tvShop.width.toFloat(),
                    TextUtils.TruncateAt.END
                )
                // keep the shop count visible at the end of the truncated text
                if (!elipsizeText.endsWith(string1)) {
                    // If END truncation cut into the count, the text is cut back by the count's
                    // length plus three characters for the dots, and the count is appended again.
                    // For example, a 40-character ellipsized result with an 8-character count
                    // keeps its first 29 characters, then adds "..." and the count.
                    // coerceAtLeast(0) stops the end index from going negative when the count is
                    // longer than the text.
                    elipsizeText =
                        "${elipsizeText.subSequence(0, (elipsizeText.length - string1.length - 3).coerceAtLeast(0))}..."
                    elipsizeText = "$elipsizeText$string1"
                }
                viewHolder.binding.tvShop.text = elipsizeText
            } else {
                viewHolder.binding.tvShop.text = sbBuilder.toString()
            }
        }

        viewHolder.binding.ivEdit.setOnClickListener {
            editCallback(bean)
        }

        viewHolder.binding.ivDelete.setOnClickListener {
            deleteCallback(bean)
        }
    }

    private inner class ViewHolder(var binding: ItemSubscribeSettingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
