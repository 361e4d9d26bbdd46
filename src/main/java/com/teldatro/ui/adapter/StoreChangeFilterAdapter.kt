/*
 * Shows the entries of the inherited list as radio buttons and keeps their checked state in each
 * entry's isChecked flag. A click toggles the clicked entry and then makes the first entry
 * exclusive: choosing it clears every other entry and leaves it checked, while choosing any other
 * entry clears the first one. Every change redraws the whole list through notifyDataSetChanged.
 * reset returns to only the first entry checked, and the two getters join the ids or names of the
 * checked entries.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R
import com.teldatro.model.NameItemEntity
import com.teldatro.utils.StringUtils

class StoreChangeFilterAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<NameItemEntity>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mActivity as Context?)
                .inflate(R.layout.item_radiobutton, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var rbBtn: RadioButton? = null

        init {
            rbBtn = itemView.findViewById(R.id.rb_item)
            rbBtn?.setOnClickListener {
                val item: NameItemEntity = list[absoluteAdapterPosition]
                // A null flag counts as unchecked, so the first click sets it to true.
                if (item.isChecked == null) {
                    item.isChecked = true
                } else {
                    item.isChecked = !item.isChecked!!
                }
                if (absoluteAdapterPosition == 0) {
                    for (i in 1 until list.size) {
                        list[i].isChecked = false
                    }
                    // Overrides the toggle above, so clicking the first entry never unchecks it.
                    item.isChecked = true
                } else {
                    list[0].isChecked = false
                }
                notifyDataSetChanged()
            }
        }

        fun updateDetail(position: Int) {
            val item: NameItemEntity = list[position]
            rbBtn?.text = item.name
            // A null flag is shown as unchecked.
            rbBtn?.isChecked = item.isChecked == true
        }
    }

    fun reset() {
        for (item in list) item.isChecked = false
        // Expects a non-empty list, because list[0] throws on an empty one.
        list[0].isChecked = true
        notifyDataSetChanged()
    }

    fun getCheckedIds(): String {
        var checkedIds = ""
        for (item in list) {
            if (item.isChecked == true) {
                checkedIds += item.id.toString() + ","
            }
        }
        // Drops the trailing comma, e.g. ids 3 and 7 build "3,7," and return "3,7"; with no
        // checked entries the empty string is returned as is.
        return if (StringUtils.isBlank(checkedIds)) checkedIds else checkedIds.substring(
            0,
            checkedIds.length - 1
        )
    }

    fun getCheckedNames(): String {
        var checkedIds = ""
        for (item in list) {
            if (item.isChecked == true) {
                checkedIds += item.name + "\u3001"
            }
        }
        return if (StringUtils.isBlank(checkedIds)) checkedIds else checkedIds.substring(
            0,
            checkedIds.length - 1
        )
    }
}
