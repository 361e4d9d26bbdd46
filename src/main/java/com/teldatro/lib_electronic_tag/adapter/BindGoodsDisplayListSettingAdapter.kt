/*
 * Lists FieldBean properties with a toggle icon each, letting the user select at most five
 * non-default properties. updateDetail sets the icon's enabled state and background from isDefault
 * and selected. It also attaches a click listener that flips selected on the shared bean, counts
 * selected beans across the whole list, and undoes the flip with a toast when the count passes
 * five. Each accepted click redraws the whole list through notifyDataSetChanged, so every icon
 * matches its bean.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class BindGoodsDisplayListSettingAdapter(activity: Activity) : BaseRecyclerViewAdapter<FieldBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_bind_display_goods_setting, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val bean: FieldBean = list.get(position)
        holder.updateDetail(bean)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        private var ivSettingButton: ImageView? = null // 设置 icon
        private var tvGoodsProperty: TextView? = null // 陈列商品 信息

        constructor(itemView: View) : super(itemView) {
            ivSettingButton = itemView.findViewById(R.id.iv_setting_button)
            tvGoodsProperty = itemView.findViewById(R.id.tv_goods_property)
        }

        fun updateDetail(bean: FieldBean) {
            tvGoodsProperty?.setText(bean.name)
            // Default properties are locked: the icon is disabled and drawn with the disabled
            // background whatever selected holds.
            ivSettingButton?.setEnabled(!bean.isDefault)
            if (bean.isDefault) {
                ivSettingButton?.setBackground(mActivity.getDrawable(R.drawable.select_disabled_config))
            } else {
                if (bean.selected) {
                    ivSettingButton?.setBackground(mActivity.getDrawable(R.drawable.select_selected_config))
                } else {
                    ivSettingButton?.setBackground(mActivity.getDrawable(R.drawable.select_normal_config))
                }
            }

            val adapter = this@BindGoodsDisplayListSettingAdapter
            itemView.setOnClickListener {
                if (!bean.isDefault) {
                    bean.selected = !bean.selected
                    // The count covers every bean in the list, default ones included, so a
                    // selected default uses up part of the five. With five already selected, a
                    // sixth click makes the count 6, which resets this bean and leaves five.
                    if (getSelectItemCount() > 5) {
                        bean.selected = false
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.property_cannot_more_than_five))
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * 获取选择的数量
         */
        private fun getSelectItemCount(): Int {
            // Runs over the base adapter's list, and a null list gives 0.
            var selectCount = 0
            list?.let {
                it.forEach { bean ->
                    if (bean.selected) {
                        selectCount++
                    }
                }
            }
            return selectCount
        }
    }
}
