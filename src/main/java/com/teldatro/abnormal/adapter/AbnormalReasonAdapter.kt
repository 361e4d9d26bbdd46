/*
 * Renders a ticket's warning reasons as a bullet list whose punctuation marks where the list ends.
 * onBindViewHolder passes each TicketWarningBean and its position to the holder. The holder builds
 * the text and picks a color from the warning's status.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemAbnormalReasonBinding
import com.teldatro.model.ungroup.TicketWarningBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalReasonAdapter(activity: Activity) : BaseRecyclerViewAdapter<TicketWarningBean>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemAbnormalReasonBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        var viewHolder =  viewHolder as  ViewHolder
        viewHolder.update(list[position], position)
    }

     inner class ViewHolder: RecyclerView.ViewHolder{
         val binding: ItemAbnormalReasonBinding

        constructor(binding: ItemAbnormalReasonBinding) : super(binding.root) {
            this.binding = binding
        }

        /**
         * Every item except the last ends with ； and the last ends with 。. For three warnings a, b
         * and c, the rows read • a；, • b； and • c。, while a single warning gets only 。.
         */
        fun update(bean:TicketWarningBean,position:Int){
            var describ=""
            if(position==list.size-1){
                describ=bean.describ+"。"
            }else{
                describ=bean.describ+"；"
            }
            this.binding.tvAbnormalReason.text = "• "+describ
           // Status 1 uses color_1CBB61, and every other status uses color_FF1111.
           if(bean.status==1){
               this.binding.tvAbnormalReason.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
           }else{
               this.binding.tvAbnormalReason.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
           }
        }


    }
}
