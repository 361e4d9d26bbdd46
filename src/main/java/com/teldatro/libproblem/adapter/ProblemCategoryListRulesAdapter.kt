/*
 * Shows NewProblemCategoryDetailRulesListObj descriptions as toggle rows. Each entry's hasChecked
 * flag, not a shared index, records the choice, so several rows can be checked at once. A tap
 * flips the tapped entry's flag and redraws the whole list. Unchecking is refused, through
 * isChangeCheck, when it would leave no entry checked. getSelection reports the first checked
 * index.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.ui.base.BaseListViewAdapter

class ProblemCategoryListRulesAdapter(activity: Activity?) : BaseListViewAdapter<NewProblemCategoryDetailRulesListObj>(activity) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewHolder
        val view: View?

        if (convertView == null) {
            holder = ViewHolder()
            view = layoutInflater.inflate(
                    R.layout.item_info_window_list, parent,
                    false)
            holder.mName = view.findViewById(R.id.item_info_list_item)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        if (!ListUtils.isEmpty(mList)) {
            holder.mName!!.text = mList[position].description
            holder.mName!!.setBackgroundResource(R.color.main_bg_color)
            // Checked rows get yellow text and unchecked rows dark text, on the same main
            // background.
            if (mList[position].hasChecked) {
                holder.mName!!.setTextColor(mActivity.resources.getColor(R.color
                        .main_text_yellow_color))
            } else {
                holder.mName!!.setTextColor(mActivity.resources.getColor(R.color
                        .main_text_dark_color))
            }
            // The listener is set again on every bind, so it uses the position this view now
            // shows. After a flag changes, notifyDataSetChanged redraws every row so the colours
            // match the flags.
            view?.setOnClickListener(View.OnClickListener {
                if (mList[position].hasChecked) {
                    // 取消
                    if (isChangeCheck(position)) {
                        mList[position].hasChecked = (false)
                    }
                } else {
                    // 选中
                    mList[position].hasChecked = (true)
                }
                notifyDataSetChanged()
            })
        }
        return view
    }

    internal inner class ViewHolder {
        var mName: TextView? = null
    }

    /**
     * 是否可以改变状态
     *
     * @param position
     * @return false 不能改变，true,能改变
     */
    fun isChangeCheck(position: Int): Boolean {
        // Returns true as soon as any other entry is checked. With entries [checked, unchecked]
        // and position 0 it returns false, so the last checked row stays checked. A one-entry list
        // only reaches the skip and returns false.
        var count = mList.size

        for (index in 0 until count) {
            if (position == index) {
                continue
            } else {
                if (mList[index].hasChecked) {
                    // 有被选中的，就可以改变当前状态
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the lowest checked index, or -1 when nothing is checked or mList is null. With flags
     * [false, true, true] it returns 1, so later checked entries are not reported.
     */
    fun getSelection(): Int {
        if (mList != null) {
            val count = mList.size
            for (index in 0 until count) {
                if (mList[index].hasChecked) {
                    return index
                }
            }
        }
        return -1
    }

}
