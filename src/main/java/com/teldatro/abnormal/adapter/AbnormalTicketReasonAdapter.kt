/*
 * Renders a ticket's warning reasons as a numbered list, with one row per TicketWarningBean.
 * onBindViewHolder hands each bean and its position to the holder. The holder writes the numbered
 * text and sets its color from the warning's status.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemAbnormalTicketReasonBinding
import com.teldatro.model.ungroup.TicketWarningBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalTicketReasonAdapter(activity: Activity) : BaseRecyclerViewAdapter<TicketWarningBean>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAbnormalTicketReasonBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val viewHolderTmp =  viewHolder as  ViewHolder
        viewHolderTmp.update(list[position], position)
    }

     inner class ViewHolder(val binding: ItemAbnormalTicketReasonBinding):
        RecyclerView.ViewHolder(binding.root) {
            fun update(bean:TicketWarningBean, position:Int){
                // Numbers count from 1 off the zero-based position, so the first row reads 1、
                // followed by describ and the third row reads 3、. No closing punctuation is added.
                this.binding.tvAbnormalReason.text = "${position+1}、${bean.describ}"
               // Status 1 gets color_1CBB61 and every other value gets color_FF1111, the same rule
               // that AbnormalReasonAdapter applies.
               if(bean.status==1){
                   this.binding.tvAbnormalReason.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
               }else{
                   this.binding.tvAbnormalReason.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
               }
            }
    }
}
