/*
 * Shows comparison results using one item layout, one cell per String code. bindContent maps "Y"
 * and "N" to two different icons on two different backgrounds, and "L" to a text label on a third
 * background. Each holder looks up its three views once in DistinguishViewHolder.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * activity is nullable, but bindContent uses activity!! for the "Y", "N" and "L" backgrounds, so
 * those codes need a non-null activity.
 */
class DistinguishAdapter(var activity: Activity?) : BaseRecyclerViewAdapter<String?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comparsion_result, parent, false)
        return DistinguishViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates DistinguishViewHolder.
        bindContent(holder as DistinguishViewHolder, position)
    }

    private fun bindContent(holder: DistinguishViewHolder, position: Int) {
        // Empty entries and codes other than "Y", "N" and "L" set nothing, so the cell keeps
        // whatever its holder last showed.
        if (!StringUtils.isEmpty(mList[position])) {
            if (mList[position] == "Y") { //yes
                holder.ivImage.visibility = View.VISIBLE
                holder.tvImage.visibility = View.GONE
                // getDrawable on a colour resource gives a flat colour background.
                holder.flLayout.background = ContextCompat.getDrawable(activity!!, R.color.color_1A1CBB61)
                holder.ivImage.loadImage( R.drawable.ico_dh)
            } else if (mList[position] == "N") {
                holder.ivImage.visibility = View.VISIBLE
                holder.tvImage.visibility = View.GONE
                holder.flLayout.background = ContextCompat.getDrawable(activity!!, R.color.color_FF1111_6)
                holder.ivImage.loadImage(R.drawable.ico_xh)
            } else if (mList[position] == "L") {
                // "L" swaps the image for a text label, so the two visibilities flip the other way
                // from "Y" and "N".
                holder.ivImage.visibility = View.GONE
                holder.tvImage.visibility = View.VISIBLE
                holder.tvImage.text = activity?.getString(R.string.string_kong)
                holder.flLayout.background = ContextCompat.getDrawable(activity!!, R.color.color_FFFAFAFA)
            }
        }
    }

    private class DistinguishViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val ivImage: ImageView
        val tvImage: TextView
        val flLayout: FrameLayout

        /**
         * The three views are found once per holder here rather than on each bind.
         */
        init {
            ivImage = itemView.findViewById(R.id.iv_status)
            tvImage = itemView.findViewById(R.id.tv_status)
            flLayout = itemView.findViewById(R.id.fl_layout)
        }
    }

}
