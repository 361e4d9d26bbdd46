package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueDictSelectActivity
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Dictionary options of a clue field. In single-select mode a tap hands the option's id and name
 * to the callback; in multi-select mode a tap toggles the option's checked flag, which the screen
 * reads back on confirm. Options that are not clickable are shown greyed and ignore taps.
 */
class ClueIndustryAdapter(activity: Activity, private val isMultiSelect: Boolean = false) :
    BaseRecyclerViewAdapter<ProblemFilterData>(activity) {

    private var callback: IClickCallback? = null

    /**
     * The dictionary type shown (ClueDictSelectActivity's type constants); the types whose options
     * open a further level show an arrow.
     */
    private var mType = 0

    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    fun setType(type: Int) {
        mType = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_clue_industry, parent, false)
        return ClueIndustryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        val item = list[position]
        holder.tvName.text = item.name
        holder.tvName.setTextColor(
            ContextCompat.getColor(mActivity, if (item.isClickable) R.color.color_FF333333 else R.color.color_B2B2B2)
        )
        holder.ivCheck.visibility = if (isMultiSelect) View.VISIBLE else View.GONE
        holder.ivCheck.setImageResource(
            if (item.isChecked) R.drawable.icon_reception_desk_selected else R.drawable.icon_reception_desk_notselected
        )
        holder.tvArrow.visibility =
            if (!isMultiSelect && (mType == ClueDictSelectActivity.CLUE_FROM || mType == ClueDictSelectActivity.CLUE_SPECIFIC_INDUSTRY_TYPE)) View.VISIBLE else View.GONE
        holder.llClickArea.setOnClickListener {
            if (!item.isClickable) {
                return@setOnClickListener
            }
            if (isMultiSelect) {
                item.isChecked = !item.isChecked
                notifyItemChanged(position)
            } else {
                callback?.itemClick(item.id, item.name)
            }
        }
    }

    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llClickArea: LinearLayout = view.findViewById(R.id.ll_click_area)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var ivCheck: ImageView = view.findViewById(R.id.iv_check)
        var tvArrow: TextView = view.findViewById(R.id.tv_arrow)
    }

    /**
     * Receives the id and the name of the tapped option.
     */
    interface IClickCallback {
        fun itemClick(value: Int, name: String)
    }
}
