/*
 * Lists sign rules as rows that show the rule name. The selected rule has its check icon visible
 * and yellow text, while the others have the icon hidden and dark text. onCreateViewHolder
 * inflates item_sign_rule_select into a RuleViewHolder, and onBindViewHolder styles that holder
 * from the item's isSelected flag and forwards row taps to the callback. The adapter only reads
 * isSelected and never writes it.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.data.SignRuleEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SignRuleSelectListAdapter(activity: Activity, var callback: OnItemClickListener) : BaseRecyclerViewAdapter<SignRuleEntity>(activity) {

    interface OnItemClickListener {
        fun onItem(selectedRule: SignRuleEntity)
    }

    private inner class RuleViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are nullable because findViewById returns null when the layout lacks the id, and
         * every use checks for null first.
         */
        var tvRuleName: TextView?
        var ivRuleSelected: ImageView?
        init {
            this.tvRuleName = itemView.findViewById(R.id.tv_rule_name)
            this.ivRuleSelected = itemView.findViewById(R.id.iv_rule_selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(this.mActivity!!).inflate(R.layout.item_sign_rule_select, parent, false)
        return RuleViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds first, and the rule-specific styling is applied only to
        // RuleViewHolder instances.
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is RuleViewHolder) {
            val item = mList[position]
            // Both branches set the icon and the colour, so a recycled row never keeps the style
            // of the item it showed before.
            if(item.isSelected){
                if (viewHolder.ivRuleSelected != null) viewHolder.ivRuleSelected!!.setVisibility(View.VISIBLE)
                if (viewHolder.tvRuleName != null) viewHolder.tvRuleName!!.setTextColor(mActivity!!.resources.getColor(R.color.main_text_yellow_color))
            }else{
                if (viewHolder.ivRuleSelected != null) viewHolder.ivRuleSelected!!.setVisibility(View.GONE)
                if (viewHolder.tvRuleName != null) viewHolder.tvRuleName!!.setTextColor(mActivity!!.resources.getColor(R.color.color_B3000000))
            }

            if (viewHolder.tvRuleName != null ) viewHolder.tvRuleName!!.text = item.ruleName

            viewHolder.itemView.tag = viewHolder
            // The listener captures the item bound at this moment and is replaced on the next bind
            // of this row.
            viewHolder.itemView.setOnClickListener{
                callback.onItem(item)
            }
        }
    }

    /**
     * The count and getItem both read mList directly, so they always reflect the base adapter's
     * current list.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): SignRuleEntity {
        return mList[position]
    }

}
