/*
 * Lists NewProductModel items and lets the user toggle each one in or out of templateIds, a
 * caller-supplied list that the adapter edits in place. update styles a row as selected (orange
 * icon, yellow text and background) when templateIds contains the model by equals, and as
 * unselected otherwise. Each tap adds or removes the model and redraws every row so the styles
 * follow the list.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_new_product.databinding.ItemOpenShopSelectNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils

class NewProductSelectAdapter(activity: Activity?, private var templateIds: MutableList<NewProductModel>?, private val mListener: OnDialogClickListener
) : BaseRecyclerViewHolderAdapter<NewProductModel, NewProductSelectAdapter.TemplateViewHolder>(
    activity
) {
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): TemplateViewHolder {
        val binding = ItemOpenShopSelectNewProductBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.update(position)
    }

    inner class TemplateViewHolder(var binding: ItemOpenShopSelectNewProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            // Any exception while binding or styling is only printed, leaving the row as far as it
            // got on top of whatever the recycled holder showed before.
            try {
                val model: NewProductModel = mList[position]
                binding.itemCruiseTemplateName.text = model.objectName
                // Unselected style: default icon, black text, white rounded background.
                if (templateIds != null && !templateIds!!.contains(model)) {
                    binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_ico)
                    binding.itemCruiseTemplateName.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_black_color
                        )
                    )
                    binding.itemView.setBackgroundResource(R.drawable.circle_bg_white_radius_12)
                } else {
                    binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_orange_icon)
                    binding.itemCruiseTemplateName.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                    binding.itemView.setBackgroundResource(R.drawable.bg_yellow_12)
                }

                binding.itemCruiseTemplateName.setOnClickListener {
                    // Taps for which CommonUtils.isFastRepeatClick(600) returns true are dropped,
                    // so a quick double tap does not add and then remove the same model.
                    if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                    // Toggle: a model already in the list is removed, otherwise it is added;
                    // remove takes out only the first equal entry.
                    if (templateIds != null && templateIds!!.contains(model)) {
                        templateIds?.remove(model)
                    } else {
                        templateIds?.add(model)
                    }
                    // Redrawing everything re-runs update for every visible row, so each row's
                    // style matches the edited list.
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface OnDialogClickListener {
        fun onItemClick(data: MutableList<TemplateModel>)
    }
}
