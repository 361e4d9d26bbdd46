/*
 * Renders the store organisation levels as a horizontal path in which position 0 has no leading
 * arrow. currentFloor marks the level being viewed: that row is drawn grey and plain, and clicking
 * it does nothing. A click on any other row reports its position to the listener.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreOrgNavigationAdapter(activity: Activity,
        private val mListener: OnNavigationClickListener
) :
        BaseRecyclerViewAdapter<StoreOrg>(activity) {
    /**
     * Index of the level on screen; changing it does not refresh the rows, so the new styling
     * shows only when they are bound again.
     */
    var currentFloor = 0

    public interface OnNavigationClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(mActivity, R.layout.item_store_navigation, null)
        return NavigationViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as NavigationViewHolder
        if (position == 0) {
            viewHolder.orgArrowImg.visibility = View.GONE
        } else {
            viewHolder.orgArrowImg.visibility = View.VISIBLE
        }
        viewHolder.orgNameTv.text = mList[position].name

        // With three levels and currentFloor 2, rows 0 and 1 are bold black and row 2 is grey; a
        // single level is always bold black.
        if (mList.size > 1 && currentFloor == position) {
            viewHolder.orgNameTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
            viewHolder.orgNameTv.typeface = Typeface.DEFAULT
        } else {
            viewHolder.orgNameTv.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            viewHolder.orgNameTv.setTypeface(Typeface.DEFAULT_BOLD)
        }
        viewHolder.itemRl.setOnClickListener {
            // Clicking the current level is ignored, so a single-level path never calls the
            // listener.
            if (position == currentFloor) {
                return@setOnClickListener
            }
            mListener.onItemClick(position)
        }
    }

    inner class NavigationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var orgArrowImg: ImageView
        var orgNameTv: TextView
        var itemRl: RelativeLayout

        init {
            orgArrowImg = itemView.findViewById<View>(R.id.img_store_org_arrow) as ImageView
            orgNameTv = itemView.findViewById<View>(R.id.tv_store_org_nav) as TextView
            itemRl = itemView.findViewById<RelativeLayout>(R.id.rl_nav)
        }
    }
}
