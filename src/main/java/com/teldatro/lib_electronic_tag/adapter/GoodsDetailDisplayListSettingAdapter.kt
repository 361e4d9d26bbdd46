/*
 * Shows FieldBean entries as setting rows, each with a name and a button whose background marks
 * one of three states: default, selected or normal. onBindViewHolder takes the bean at the given
 * position from the inherited list and hands it to the holder, which draws it and sets its click
 * listener. Tapping a row that is not a default field flips that bean's selected flag in place,
 * notifies the callback, then redraws the whole list so every row's background matches the data.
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

class GoodsDetailDisplayListSettingAdapter(
    activity: Activity,
    var callback: UpdateClickListener?
) : BaseRecyclerViewAdapter<FieldBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_bind_display_goods_setting, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val displayField = list[position]
        holder.updateDetail(displayField)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var ivSettingButton: ImageView? = null
        private var tvGoodsProperty: TextView? = null

        init {
            ivSettingButton = itemView.findViewById(R.id.iv_setting_button)
            tvGoodsProperty = itemView.findViewById(R.id.tv_goods_property)
        }

        fun updateDetail(bean: FieldBean) {
            tvGoodsProperty?.text = bean.name
            // Default fields show a disabled button, so their selection cannot be changed from
            // this row.
            ivSettingButton?.isEnabled = !bean.isDefault
            // isDefault wins over selected: a default bean with selected true still gets the
            // disabled drawable, while a non-default bean with selected true gets the selected
            // one.
            if (bean.isDefault) {
                ivSettingButton?.background = mActivity.getDrawable(R.drawable.select_disabled_config)
            } else {
                if (bean.selected) {
                    ivSettingButton?.background = mActivity.getDrawable(R.drawable.select_selected_config)
                } else {
                    ivSettingButton?.background = mActivity.getDrawable(R.drawable.select_normal_config)
                }
            }
            // The listener is replaced on every bind, so a recycled row always acts on the bean it
            // currently shows.
            itemView.setOnClickListener {
                // Default fields cannot be toggled
                if (!bean.isDefault) {
                    // The flip changes the bean held in the list itself, and the callback runs
                    // after it so the listener sees the new value; notifyDataSetChanged then
                    // rebinds every row to refresh the backgrounds.
                    bean.selected = !bean.selected
                    callback?.clickUpdate()
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Carries no arguments, so the listener has to read the selected flags from the beans.
     */
    interface UpdateClickListener {
        fun clickUpdate()
    }
}
