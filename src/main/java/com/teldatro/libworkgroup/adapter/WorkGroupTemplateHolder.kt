/*
 * Binds one row of a list of HandoverSortModel items in one of two modes chosen by listType. In
 * mode 1 the row shows a checkbox and a name, and it highlights the item whose id is "1". A tap in
 * mode 1 toggles the model's checked flag and reports to the listener through onSelectGroup. In
 * any other mode a tap reports the position and id through onSelectModule. Views are looked up
 * once in createView and reused by showData for every item the holder later shows.
 */
package com.teldatro.libworkgroup.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkGroupTemplateHolderListener
import com.teldatro.model.handover.HandoverSortModel

class WorkGroupTemplateHolder(private val mContext: Context, private val listType: Int, private val listener: WorkGroupTemplateHolderListener) : ViewHolderBase<HandoverSortModel>() {
    private lateinit var mContainer: LinearLayout

    private lateinit var mName: TextView

    private lateinit var mChecker : CheckBox

    private lateinit var mNameColors: ColorStateList

    override fun createView(layoutInflater: LayoutInflater): View {
        val convertView: View = layoutInflater.inflate(R.layout.list_item_workcirclelist, null, false)
        mName = (convertView.findViewById<View>(R.id.handoverlist_text) as TextView)
        // The layout's original text colors are kept so that a recycled row can drop the orange
        // highlight again.
        mNameColors = mName.textColors
        mContainer = (convertView.findViewById<View>(R.id.handoverlist_layout) as LinearLayout)
        mChecker = (convertView.findViewById<View>(R.id.handoverlist_checker) as CheckBox)
        return convertView
    }

    override fun showData(position: Int, itemData: HandoverSortModel) {

        if (listType == 1) {

            if (itemData.id == "1") {
                mName.setTextColor(ContextCompat.getColor(mContext, R.color.message_orange))
            } else {
                mName.setTextColor(mNameColors)
            }

            if (!TextUtils.isEmpty(itemData.name)) {
                mName.text = itemData.name
            }

            mChecker.visibility = View.VISIBLE
            mChecker.isChecked = itemData.isChecked

            mContainer.setOnClickListener {
                itemData.isChecked = !itemData.isChecked

                // Row 0 reports true only when the tap checks it. Every tap on another row reports
                // false, whichever way its flag flipped. The checkbox itself is not redrawn here.
                if (position == 0) {
                    if (itemData.isChecked) {
                        listener.onSelectGroup(true)
                    }
                } else {
                    listener.onSelectGroup(false)
                }
            }
        } else {
            if (!TextUtils.isEmpty(itemData.name)) {
                mName.text = itemData.name
            }

            mContainer.setOnClickListener {
                val id: String = itemData.id
                listener.onSelectModule(position, id)
            }
        }
    }
}
