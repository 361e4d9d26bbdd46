/*
 * Shows TemplateModel rows and highlights the one whose id equals templateId, which acts as the
 * adapter's selection. Tapping an unselected name reports the model to mListener, makes its id the
 * new templateId and redraws all rows so the highlight moves. The selected row gets no click
 * listener.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_new_product.databinding.ItemOpenShopTemplateNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils

/**
 * templateId may start as null. In that case no row is highlighted unless a model's id is also
 * null. Each accepted click overwrites it.
 */
class NewProductTemplateAdapter(activity: Activity, private var templateId: String?,
                                private val mListener: OnDialogClickListener
) :
        BaseRecyclerViewHolderAdapter<TemplateModel, NewProductTemplateAdapter.TemplateViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        var binding = ItemOpenShopTemplateNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.update(position)
    }

    inner class TemplateViewHolder(var binding: ItemOpenShopTemplateNewProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 更新数据
         * @param position Int
         *
         */
        fun update(position: Int) {
            // Any exception thrown while binding, such as an out-of-range position on mList, is
            // caught and printed, so the bind stops partway instead of crashing.
            try {
                var model = mList[position]
                binding.itemCruiseTemplateName.text = model.name

                if (model.id != templateId) {
                    binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_ico)
                    binding.itemCruiseTemplateName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                    binding.itemView.setBackgroundResource(R.drawable.circle_bg_white_radius_12)

                    binding.itemCruiseTemplateName.setOnClickListener {
                        // A tap that isFastRepeatClick(600L) reports as too quick returns before
                        // any callback or selection change.
                        if (CommonUtils.isFastRepeatClick(600L)) {
                            return@setOnClickListener
                        }
                        // The listener sees the model before templateId changes.
                        // notifyDataSetChanged then rebinds every row, so both the old and the new
                        // selection are restyled.
                        mListener.onItemClick(model)
                        templateId = model.id
                        notifyDataSetChanged()
                    }
                } else {
                    binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_orange_icon)
                    binding.itemCruiseTemplateName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    binding.itemView.setBackgroundResource(R.drawable.bg_yellow_12)
                    // A recycled view may still hold a listener from an earlier unselected
                    // binding. Clearing it stops a tap on the selected name from firing
                    // onItemClick again.
                    binding.itemCruiseTemplateName.setOnClickListener(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    interface OnDialogClickListener {
        fun onItemClick(data: TemplateModel)
    }
}
