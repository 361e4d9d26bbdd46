/*
 * Shows a list of DetailedRules, each as one text line and a pass or fail icon. The text and icon
 * come only from each rule's score, description and status, and rows do not react to taps.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemRulesNewBinding
import com.teldatro.model.obj.DetailedRules
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemCheckRuleAdapter(activity: Activity) : BaseRecyclerViewAdapter<DetailedRules>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProblemRulesNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val rules = list[position]!!
        // A score is shown in brackets with the localized score_evaluate text before the
        // description, so score 5 gives "[5" plus that text plus "]" and then the description. A
        // null score leaves only the description.
        holder.binding.tvRulesName.text = if (rules.score != null) {
            "[${rules.score}${mActivity.getString(R.string.score_evaluate)}]${rules.description}"
        } else {
            rules.description
        }
        // Only status 1 gets the qualified icon, and every other status value gets the unqualified
        // one.
        if (rules.status == 1){
            holder.binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.ico_qualified_12))
        }else{
            holder.binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.ico_un_qualified_12))
        }
    }

    /**
     * Keeps the generated binding so that binding a row can reach its views directly.
     */
    private class ViewHolder(var binding: ItemProblemRulesNewBinding) : RecyclerView.ViewHolder(binding.root)
}
