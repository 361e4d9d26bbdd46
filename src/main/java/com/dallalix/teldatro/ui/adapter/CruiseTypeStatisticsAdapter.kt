/*
 * Lists cruise statistics per gear as rows that show a colored line, the gear name, a count and a
 * percentage. Row taps are forwarded to an optional callback. Rows are bound from the base
 * adapter's list through a view-binding holder.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.databinding.ItemHomeCruiseStatisticsBinding
import com.dallalix.teldatro.model.CruiseStatisticsBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseTypeStatisticsAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<CruiseStatisticsBean.GearVo>(activity) {

    var itemCallback: OnItemActionCallback? = null

    interface OnItemActionCallback {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeCruiseStatisticsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // color must be a string Color.parseColor accepts, such as "#FF0000", or parsing throws;
        // rate gets a percent sign appended, so a rate of 40 reads "40%".
        val vo = mList[position]
        holder.binding.line.setBackgroundColor(Color.parseColor(vo.color))
        holder.binding.tvName.text = vo.gearName
        holder.binding.tvCount.text = vo.num.toString()
        holder.binding.tvPercent.text = vo.rate.toString() + "%"
        setTf(holder.binding.tvCount)
        // The listener captures the position bound at this moment, and a tap does nothing while no
        // callback is set.
        holder.itemView.setOnClickListener { v: View? ->
            if (itemCallback != null) {
                itemCallback!!.onItemClick(position)
            }
        }
    }

    fun setCallback(itemCallback: OnItemActionCallback?) {
        this.itemCallback = itemCallback
    }

    private inner class ViewHolder(var binding: ItemHomeCruiseStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Loads the font from the app assets on each call and applies it with style 1, which is
     * Typeface.BOLD.
     */
    private fun setTf(tvCount: TextView) {
        val mTfBold =
            Typeface.createFromAsset(mActivity.assets, "font/sz_teldatro_regular.otf")
        tvCount.setTypeface(mTfBold, 1)
    }
}
