/*
 * Feeds the to-do filter dialog list, where each PendingFilteBean's type (1 category, 2 state, 3
 * sort, 4 deadline, as the comment below lists) serves as its view type. getItemViewType returns
 * that type, onCreateViewHolder picks the layout and holder for it, and onBindViewHolder picks the
 * binding branch by holder class. Every branch colours a row yellow when its bean is selected and
 * dark grey otherwise. Taps are passed out as callback(position, type), and the adapter never
 * changes select itself, so the caller must update the beans and refresh the list. Sort and
 * deadline rows share one layout but use separate holder classes so they can be bound differently.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemPendingSortDialogBinding
import com.dallalix.teldatro.databinding.ItemPendingStateDialogBinding
import com.dallalix.teldatro.databinding.ItemPendingTypeDialogBinding
import com.teldatro.model.pending.PendingFilteBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @Description 待办事项筛选弹窗
 */
class PendingFilteDialogAdapter(var activity: Activity, private val callback: (position: Int, type: Int) -> Unit) :
    BaseRecyclerViewAdapter<PendingFilteBean>(activity) {

    /**
     * Any type outside 1 to 4 falls back to the category layout; for example, a bean with type 3
     * gets a SortViewHolder and type 4 gets a DeadLineViewHolder built from the same sort layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 类型, 2 状态, 3 排序, 4 截止时间
        when (viewType) {
            1 -> {
                val binding = ItemPendingTypeDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TypeViewHolder(binding)
            }

            2 -> {
                val binding = ItemPendingStateDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return StateViewHolder(binding)
            }

            3 -> {
                val binding = ItemPendingSortDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SortViewHolder(binding)
            }

            4 -> {
                val binding = ItemPendingSortDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DeadLineViewHolder(binding)
            }

            else -> {
                val binding = ItemPendingTypeDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TypeViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base class bind runs first, and the branches below then set every visible field of
        // the row.
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is TypeViewHolder) {
            val pendingBean = list[position]
            // The "all" entry is recognised by matching its name against the localized crm_all
            // string; it shows no icon and uses bold text.
            if (pendingBean.name == activity.getString(R.string.crm_all)) {
                viewHolder.binding.ivIcon.visibility = View.GONE
                viewHolder.binding.tvOrderName.text = pendingBean.name
                viewHolder.binding.tvOrderName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            } else {
                viewHolder.binding.ivIcon.visibility = View.VISIBLE
                viewHolder.binding.ivIcon.setImageResource(pendingBean.drawable)
                // For every other category row, name must hold a decimal integer that setText uses
                // as a string resource id; non-numeric text would make toInt throw
                // NumberFormatException.
                viewHolder.binding.tvOrderName.setText(pendingBean.name.toInt())
                viewHolder.binding.tvOrderName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            viewHolder.binding.tvNum.text = pendingBean.count.toString()
            if (pendingBean.select) {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                viewHolder.binding.tvNum.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
            } else {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                viewHolder.binding.tvNum.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
            }

            viewHolder.binding.root.setOnClickListener {
                // Tapping a category row that is already selected does nothing; only an unselected
                // row reaches the callback.
                if (!pendingBean.select) {
                    callback.invoke(position, pendingBean.type)
                }
            }


        } else if (viewHolder is StateViewHolder) {
            val pendingBean = list[position]
            viewHolder.binding.tvOrderName.text = pendingBean.name
            if (pendingBean.select) {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                viewHolder.binding.tvNum.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                viewHolder.binding.tvNum.text = pendingBean.count.toString()

            } else {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                viewHolder.binding.tvNum.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                viewHolder.binding.tvNum.text = pendingBean.count.toString()
            }
            // The count is hidden only for the row at adapter position 2, which is counted across
            // the whole list and not within the state rows.
            viewHolder.binding.tvNum.visibility = if (position == 2) View.GONE else View.VISIBLE

            // State rows call back even when they are already selected, so repeated taps reach the
            // caller.
            viewHolder.binding.root.setOnClickListener {
                callback.invoke(position, pendingBean.type)
            }
        } else if (viewHolder is SortViewHolder) {
            val pendingBean = list[position]
            viewHolder.binding.tvOrderName.text = pendingBean.name

            if (pendingBean.select) {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                viewHolder.binding.imgOrder.visibility = View.VISIBLE

            } else {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                viewHolder.binding.imgOrder.visibility = View.GONE
            }

            // Sort rows behave like radio buttons: the check image appears only on the selected
            // row, and tapping it again is ignored.
            viewHolder.binding.root.setOnClickListener {
                if (!pendingBean.select) {
                    callback.invoke(position, pendingBean.type)
                }
            }

        } else if (viewHolder is DeadLineViewHolder) {

            val pendingBean = list[position]
            viewHolder.binding.tvOrderName.text = pendingBean.name

            if (pendingBean.select) {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
                viewHolder.binding.imgOrder.visibility = View.VISIBLE

            } else {
                viewHolder.binding.tvOrderName.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
                viewHolder.binding.imgOrder.visibility = View.GONE
            }

            viewHolder.binding.root.setOnClickListener {
                // Of the deadline rows, only the one at adapter position 0 ignores taps while it
                // is selected; deadline rows at any other position call back on every tap.
                if (position == 0) {
                    if (!pendingBean.select) {
                        callback.invoke(position, pendingBean.type)
                    }
                } else {
                    callback.invoke(position, pendingBean.type)
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // A bean's type is both its filter group and its view type, so adding a group means adding
        // a case to onCreateViewHolder.
        return (list[position] as PendingFilteBean).type
    }

    private inner class TypeViewHolder(var binding: ItemPendingTypeDialogBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class StateViewHolder(var binding: ItemPendingStateDialogBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class SortViewHolder(var binding: ItemPendingSortDialogBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This holder uses the sort layout binding, but as a separate class it lets onBindViewHolder
     * give deadline rows their own click rule.
     */
    private inner class DeadLineViewHolder(var binding: ItemPendingSortDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
