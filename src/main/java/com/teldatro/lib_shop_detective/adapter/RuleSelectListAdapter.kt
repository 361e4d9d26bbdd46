package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.DetectiveRule
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RuleSelectListAdapter(activity: Activity) : BaseRecyclerViewAdapter<DetectiveRule>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(mActivity).inflate(R.layout.item_rule_select, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val viewHolder1 = viewHolder as ViewHolder
        val bean: DetectiveRule = list[position]
        viewHolder1.updateDetail(bean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvRuleName: TextView? = itemView.findViewById(R.id.tv_rule_name)
        private var ivRuleSelected: ImageView? = itemView.findViewById(R.id.iv_rule_selected)


        fun updateDetail(rule: DetectiveRule) {
            //设置name
            //选中状态
            if (rule.isSelected) {
                ivRuleSelected?.visibility = View.VISIBLE
                tvRuleName?.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                ivRuleSelected?.visibility = View.GONE
                tvRuleName?.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            tvRuleName?.text = rule.ruleName

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The flag is toggled on the model itself, so the choice survives recycling.
                    // Other rules are not cleared, so several can be selected at once.
                    if(rule.isSelected){
                        rule.isSelected = false
                    }else{
                        rule.isSelected = true
                    }
                    // All rows are rebound so the check icon and text colour reflect the new flag.
                    notifyDataSetChanged()
                }

            })


        }
    }

}
