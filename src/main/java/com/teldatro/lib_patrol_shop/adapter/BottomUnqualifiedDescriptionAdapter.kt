/*
 * Shows a list of quick-expression rows, each with a selected or unselected icon, and text whose
 * colour and weight follow the bean's isSelected flag. A row click passes its position and the
 * adapter's current type to the callback. refreshList sets that type and replaces the rows in one
 * step, so clicks after a refresh report the type that came with that data. getDescription is a
 * separate formatter that turns an unqualified summary into numbered text and does not touch the
 * list.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.lib_contacts.R
import com.teldatro.lib_patrol_shop.databinding.ItemUnqualifiedDescriptionBinding
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

@SuppressLint("NotifyDataSetChanged")
class BottomUnqualifiedDescriptionAdapter(
    activity: Activity,
    private val callback: (Int, Int) -> Unit,
) : BaseRecyclerViewAdapter<QuickExpressionsBean>(activity) {

    /**
     * Tag sent back with every click. Only refreshList sets it, so it describes the whole list,
     * not a single row.
     */
    var type = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUnqualifiedDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        // 给item 赋值
        holder.binding.apply {
            tvContent.text = bean.name
            ivSelect.setImageResource(if (bean.isSelected) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
            tvContent.setTextColor(ContextCompat.getColor(mActivity, if (bean.isSelected) R.color.main_text_yellow_color else R.color.color_FF333333))
            tvContent.typeface = if (bean.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The listener captures the position at bind time. refreshList rebinds every row
            // through notifyDataSetChanged, so the captured positions match the new list.
            root.setOnClickListener {
                callback(position, type);
            }
        }
    }

    /**
     * Builds "parentEvaluationName:" and then one numbered line for each non-empty description.
     * For descriptions ["x", "", "y"] under "A" it gives "A:\n1) x\n2) y\n". The counter only
     * advances on kept entries, so the numbers have no gaps. An empty or null list returns "".
     */
    fun getDescription(summary: CruiseSummaryQnqualifiedBean): String {
        val sb = StringBuilder()
        if (!ListUtils.isEmpty(summary.list)) {
            sb.append(summary.parentEvaluationName)
                .append(":")
                .append("\n")
            var orderNum = 0
            repeat(summary.list?.size ?: 0) {
                if (!TextUtils.isEmpty(summary.list?.get(it)?.description)) {
                    orderNum++
                    sb.append(orderNum.toString() + ") " + summary.list[it].description)
                        .append("\n")
                }
            }
        }
        return sb.toString()
    }


    /**
     * Copies into the adapter's own list instead of keeping the caller's list. The type is stored
     * before the notify so rebinds capture the new value.
     */
    fun refreshList(list: MutableList<QuickExpressionsBean>, type: Int) {
        this.type = type
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    private inner class ViewHolder(var binding: ItemUnqualifiedDescriptionBinding) : RecyclerView.ViewHolder(binding.root)

}
