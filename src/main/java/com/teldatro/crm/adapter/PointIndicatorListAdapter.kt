/*
 * Draws a row of indicator dots from a list of Boolean values, one dot per item, and each dot uses
 * one of two circle drawables.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PointIndicatorListAdapter(activity: Activity) : BaseRecyclerViewAdapter<Boolean>(activity) {


    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivPoint: ImageView =view.findViewById(R.id.iv_point)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_point_indicator, parent, false)
        return ClueIndustryViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only returns ClueIndustryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    /**
     * A true item sets one drawable and a false item sets the other; setting the image in both
     * branches means a recycled holder never keeps its previous dot.
     */
    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        if (list[position]) {
            holder.ivPoint.setImageResource(R.drawable.circle_bg_7aff9900_radius4)
        } else {
            holder.ivPoint.setImageResource(R.drawable.circle_bg_f0f0f0_radius4)
        }
    }
}
