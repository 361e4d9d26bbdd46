/*
 * Lists TemplateModel entries and highlights the one whose id equals templateId, which is the only
 * selection state the adapter keeps. Each bind styles its row as either selected or plain. Plain
 * rows get a click listener that notifies OnDialogClickListener, makes that model the selected one
 * and redraws every row, so the previous choice reverts to plain. The selected row has no
 * listener, so tapping it again does nothing.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_open_shop.databinding.ItemOpenShopTemplateBinding
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils

class OpenShopTemplateAdapter(
    activity: Activity?, private var templateId: String?, private  val mListener: OnDialogClickListener
) : BaseRecyclerViewHolderAdapter<TemplateModel, OpenShopTemplateAdapter.TemplateViewHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding: ItemOpenShopTemplateBinding =
            ItemOpenShopTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.update(position)
    }

    
    /**
     * It reads mList, mActivity and templateId from the adapter, which is why it is an inner
     * class.
     */
    inner class TemplateViewHolder(var binding: ItemOpenShopTemplateBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        fun update(position: Int) {
            // Any exception while binding, such as a position outside mList, is printed and leaves
            // the row as it was.
            try {
                val model = mList[position]
                binding.itemCruiseTemplateName.setText(model.name)
                // When templateId is null, no row matches, so every row is drawn plain and
                // clickable.
                if (model.id != templateId) {
                    binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_ico)
                    binding.itemCruiseTemplateName.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.main_text_black_color)
                    )
                    // Icon, text colour, background and listener are set in both branches because
                    // recycled holders would otherwise keep another row's look.
                    binding.itemView.setBackgroundResource(R.drawable.circle_bg_white_radius_12)
                    binding.itemCruiseTemplateName.setOnClickListener {
                        // Taps that isFastRepeatClick(600) flags as repeats are dropped before the
                        // listener or the selection changes.
                        if (CommonUtils.isFastRepeatClick(600)) {
                            return@setOnClickListener
                        }
                        // The listener is told first, then the selection moves.
                        // notifyDataSetChanged rebinds every row because both the old and the new
                        // selected rows change style.
                        mListener.onItemClick(model!!)
                        templateId = model.id
                        notifyDataSetChanged()
                    }
                } else {
                    binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_orange_icon)
                    binding.itemCruiseTemplateName.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
                    )
                    binding.itemView.setBackgroundResource(R.drawable.bg_yellow_12)
                    // The listener is cleared so a recycled holder does not keep one from when it
                    // showed a plain row.
                    binding.itemCruiseTemplateName.setOnClickListener(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The caller implements this to learn which template was picked. It is only called from a row
     * that was not already selected.
     */
    interface OnDialogClickListener {
        fun onItemClick(data: TemplateModel)
    }
}
