/*
 * Renders a list of PendingBean entries as filter rows, each with a name, an optional icon looked
 * up from the bean's code, and a check mark and highlight colour when the bean is selected. The
 * adapter does not change selection itself. A tap only passes the bound position to onItemClick,
 * so the caller owns updating isSelect and refreshing the list.
 */
package com.dallalix.teldatro.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemPendingFilterBinding
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.model.pending.PendingBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @description: 按组分
 **/
class PendingGroupAdapter constructor(val activity: Activity,val type:Int,private val onItemClick: (position: Int) -> Unit) : BaseRecyclerViewAdapter<PendingBean>(activity) {
    private class ViewHolder(var binding: ItemPendingFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPendingFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        if (type == 1){
            holder.binding.tvName.text = bean.name
        }else{
            // For any type other than 1, a nonzero count is appended. For example, name "Alarm"
            // with count 3 shows "Alarm (3)", while count 0 shows just "Alarm".
            holder.binding.tvName.text = bean.name+ if (bean.count==0) "" else " (" +bean.count+")"
        }

        holder.binding.tvName.setTextColor(
            ContextCompat.getColor(mActivity,if (bean.isSelect)R.color.main_text_yellow_color else R.color.color_FF333333)
        )
        // The bean's code is mapped to an int type, and -1 means the row has no icon, so the icon
        // view is hidden below instead of showing whatever MessageEnum.getDrawable gives for it.
        val intType = MessageNotify.setMessageIntTypeNew(bean.code)
        holder.binding.ivIcon.setImageResource(MessageEnum.getDrawable(intType))
        holder.binding.ivIcon.visibility = if (intType==-1) View.GONE else View.VISIBLE
        holder.binding.ivChoice.visibility = if (bean.isSelect) View.VISIBLE else View.GONE

        holder.binding.root.setOnClickListener {
            // Passes the position captured when this row was bound.
            onItemClick.invoke(position)
        }
    }
}
