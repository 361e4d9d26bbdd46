/*
 * Lists ProblemCategoryDetailListObj names in one of two modes chosen by isSupportMultiple. In
 * multiple mode each row shows a checkbox image, and its look follows the entry's own hasChecked
 * flag. In single mode the checkbox is hidden and only the row whose index equals selection is
 * highlighted. getSelectItem and getSelectRules read the single-mode choice back, either as a new
 * RulesObj holding its name and id or as the list entry itself.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.BaseListViewAdapter

class ProblemCategoryListDetailAdapter(activity: Activity?, var isSupportMultiple: Boolean) : BaseListViewAdapter<ProblemCategoryDetailListObj>(activity) {

    /**
     * Single-mode index of the chosen row, with -1 for none. Multiple mode ignores it and reads
     * each entry's hasChecked instead.
     */
    var selection = -1
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewHolder
        val view: View?

        if (convertView == null) {
            holder = ViewHolder()
            view = layoutInflater.inflate(
                    R.layout.item_info_window_list,
                    parent, false)
            holder.llItem = view!!.findViewById(R.id.ll_item)
            holder.mName = view.findViewById(R.id.item_info_list_item)
            holder.mIcon = view.findViewById(R.id.iv_select)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        if (!ListUtils.isEmpty(mList)) {
            holder.mName!!.text = mList[position].name
            // In multiple mode the background goes on llItem, while single mode colours mName, and
            // neither branch resets the view the other one colours.
            if (isSupportMultiple) {
                holder.mIcon!!.visibility = View.VISIBLE
                if (mList[position].hasChecked) {
                    holder.mIcon!!.setImageResource(R.drawable.checkbox_selected)
                    holder.llItem!!.setBackgroundResource(R.color.dark_white)
                    holder.mName!!.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                } else {
                    holder.mIcon!!.setImageResource(R.drawable.checkbox)
                    holder.llItem!!.setBackgroundResource(R.color.white)
                    holder.mName!!.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }
            } else {
                holder.mIcon!!.visibility = View.GONE
                if (position == selection) {
                    holder.mName!!.setBackgroundResource(R.color.dark_white)
                    holder.mName!!.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                } else {
                    holder.mName!!.setBackgroundResource(R.color.white)
                    holder.mName!!.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                }
            }
        }
        return view
    }

    internal inner class ViewHolder {
        var mName: TextView? = null
        var mIcon: ImageView? = null
        var llItem: LinearLayout? = null
    }

    /**
     * With selection -1 or an empty list, name and id keep their RulesObj defaults. With selection
     * 2, entry 2's name and id are copied.
     */
    fun getSelectItem(): RulesObj {
        val obj = RulesObj()
        if (selection > -1 && !ListUtils.isEmpty(mList)) {
            obj.name = mList[selection].name
            obj.id = mList[selection].id
        }
        return obj
    }

    /**
     * Reads mList at selection without a range check, so callers must first set selection to a
     * valid index.
     */
    fun getSelectRules(): ProblemCategoryDetailListObj
            = mList[selection]
}
