/*
 * Fills a ListView with ProblemCategoryListObj names, reusing row views through a ViewHolder kept
 * in the view tag. The row whose index equals selection gets a white background and yellow text,
 * and all others get the main background and black text. selection starts at -1, so no row is
 * highlighted until a caller sets it and the list is redrawn.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.model.problem.ProblemCategoryListObj
import com.teldatro.ui.base.BaseListViewAdapter

class ProblemCategoryListAdapter(activity: Activity?) :
    BaseListViewAdapter<ProblemCategoryListObj?>(activity) {
    /**
     * Index of the highlighted row. -1 means none, and any value outside the list range matches no
     * row.
     */
    var selection = -1
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var view: View

        // A row is inflated only when there is no view to recycle, and the holder in the tag saves
        // repeated findViewById calls on reuse.
        if (convertView == null) {
            holder = ViewHolder()
            view = layoutInflater.inflate(R.layout.item_info_window_list, parent, false)
            holder.mName = view.findViewById(R.id.item_info_list_item) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        if (!ListUtils.isEmpty(mList)) {
            val obj: ProblemCategoryListObj? = mList[position]
            holder.mName!!.text = obj!!.name
            // Both branches set background and text colour, so a recycled view never keeps the
            // highlight of the row it showed before.
            if (position == selection) {
                holder.mName!!.setBackgroundResource(R.color.white)
                holder.mName!!.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                holder.mName!!.setBackgroundResource(R.color.main_bg_color)
                holder.mName!!.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
            }
        }
        return view
    }

     inner class ViewHolder {
        var mName: TextView? = null

    }
}
