/*
 * Shows a list of ScoreOptions as numbered RecyclerView rows, each labelled with its score as a
 * bracketed deduction in front of its name. Whether a row looks selected depends on a company
 * config check. It reads either the item's own selected flag or the adapter's single
 * selectPosition. A tap stores the row's position, redraws every row and hands the tapped item to
 * the callback given to the constructor.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemScoreRuleBinding
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog

class CruiseScoreRuleAdapter(activity: Activity,private val callback: (ScoreOptions) -> Unit)
    :BaseRecyclerViewAdapter<ScoreOptions>(activity) {
    private val TAG = "CruiseScoreRuleAdapter"
    /**
     * -1 means no row is chosen, so in the position-based mode nothing is highlighted until the
     * first tap.
     */
    var selectPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val  binding = ItemScoreRuleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder :ViewHolder = viewHolder as ViewHolder
        val item = mList[position]
        KLog.e(TAG,"onBindViewHolder# $position -> ${item.name} -> ${item.score} , id: ${item.id}")
        // Rows are numbered from 1, so position 0 shows "1".
        holder.binding.btvNum.text = "${position+1}"
        // Only the exact string "0" drops the minus sign. Score "5" with name "A" gives
        // "[-5<unit>]A", while score "0" gives "[0<unit>]A".
        holder.binding.tvName.text = "[${if (item.score.equals("0")) "0${mActivity.getString(R.string.store_home_score)}" else "-${item.score}${mActivity.getString(R.string.store_home_score)}"}]${item.name}"

        var selectState :Boolean
        // In the new UI the data decides the selection. Otherwise only the row whose position
        // equals selectPosition is drawn as selected.
        if (CompanyConfigUtils.isNewCruiseUI(holder.binding.root.context)) {
            selectState = item.selected
        } else {
            selectState = position == selectPosition
        }
        if (selectState) {
            //选中状态
            holder.binding.btvNum.setContentColor(ContextCompat.getColor(mActivity,R.color.color_FF33333))
            holder.binding.btvNum.setTextColor(ContextCompat.getColor(mActivity,R.color.white))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF33333))
            holder.binding.tvName.paint.setFakeBoldText(true)
            holder.binding.ivSelect.visibility = View.VISIBLE
            holder.binding.root.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.bg_rect_solid_f7f7f7_radius_4) )
        } else {
            //未选中
            holder.binding.btvNum.setContentColor(ContextCompat.getColor(mActivity,R.color.color_FFB2B2B2))
            holder.binding.btvNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
            holder.binding.tvName.paint.setFakeBoldText(false)
            holder.binding.ivSelect.visibility = View.GONE
            // Clearing the background matters because holders are recycled and may still carry the
            // selected background from an earlier bind.
            holder.binding.root.setBackground(null)
        }
        holder.binding.root.setOnClickListener {
            // The position is the one captured at bind time.
            selectPosition = position
            // Redrawing every row resets the previously selected row to the unselected style
            // before the callback runs.
            notifyDataSetChanged()
            callback.invoke(item)
        }
    }
    private inner class ViewHolder(var binding: ItemScoreRuleBinding)
        : RecyclerView.ViewHolder(binding.root)
}
