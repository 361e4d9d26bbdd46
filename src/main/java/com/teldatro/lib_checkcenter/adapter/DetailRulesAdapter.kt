/*
 * Shows a list of detail rules, each row with a checked or unchecked icon and the rule's
 * description. When the adapter is built with isComplete true, tapping a row flips that rule's
 * checked flag, redraws the row and passes the callback the comma-joined ids of all checked rules,
 * which getSelectStr builds from the same shared list.
 */
package com.teldatro.lib_checkcenter.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.databinding.ItemDetailRulesBinding
import com.teldatro.model.aiproblem.ProblemDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DetailRulesAdapter(
    activity: Activity,
    private val isComplete: Boolean,
    private val onItemClick: (String) -> Unit
) : BaseRecyclerViewAdapter<ProblemDetailBean.EvaluationsBean.DetailedRulesBean>(activity) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailRulesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder here only ever returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        holder.binding.ivIcon.setImageResource(
            if (bean.isHasChecked) {
                R.drawable.ico_contact_select
            } else {
                R.drawable.ico_contact_unselect
            }
        )
        holder.binding.tvRules.text = bean.description

        // Rows get a click listener only when isComplete is true; otherwise they just display the
        // stored flag.
        if (isComplete) {
            holder.binding.root.setOnClickListener {
                list[position].isHasChecked = !list[position].isHasChecked
                notifyItemChanged(position)
                onItemClick(getSelectStr())
            }
        }

    }

    /**
     * Walks the whole list in order and appends each checked id followed by a comma, so for
     * checked ids 3 and 7 the builder holds "3,7," and the result is "3,7".
     */
    fun getSelectStr(): String {
        var str = StringBuilder()
        list.forEach {
            if (it.isHasChecked) {
                str.append("${it.id},")
            }
        }
        // The trailing comma is cut only when something was appended; with nothing checked the
        // empty string is returned.
        if (!TextUtils.isEmpty(str.toString())) {
            return str.toString().substring(0, str.toString().length - 1)
        }
        return str.toString()
    }

    private inner class ViewHolder(var binding: ItemDetailRulesBinding) :
        RecyclerView.ViewHolder(binding.root)

}
