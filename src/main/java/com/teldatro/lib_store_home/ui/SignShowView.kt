/*
 * Shows one sign-in shift as a detail row: at construction it inflates a layout into itself and
 * fills three text views with the shift name, the shift's time spans and the user name taken from
 * the given SignShowDepBeans.
 */
package com.teldatro.lib_store_home.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.model.storehome.SignShowDepBeans

class SignShowView(context: Context, private val signShowDepBeans: SignShowDepBeans) :
    LinearLayout(context) {
    private var mDetailTitle: TextView? = null
    private var mDetailTime: TextView? = null
    private var mDetailPeople: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        try {
            // Passing this as the root attaches the inflated layout to this view, so the returned
            // view is this LinearLayout and the lookups search its new children.
            val view = inflate(context, R.layout.view_sign_detail, this)
            mDetailTitle = view.findViewById(R.id.sign_detail_title)
            mDetailTime = view.findViewById(R.id.sign_detail_time)
            mDetailPeople = view.findViewById(R.id.sign_detail_people)
            mDetailTitle?.text = signShowDepBeans.shiftName
            mDetailTime?.text = this.signTime
            mDetailPeople?.text = signShowDepBeans.userName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins each shiftTime entry as startwork-afterwork, one per line; entries 09:00/12:00 and
     * 13:00/18:00 give "09:00-12:00\n13:00-18:00", and an empty list gives an empty string.
     */
    private val signTime: String
        get() {
            val stringBuilder = StringBuilder()
            for (i in signShowDepBeans.shiftTime.indices) {
                if (i != 0) {
                    stringBuilder.append("\n")
                }
                stringBuilder.append(signShowDepBeans.shiftTime[i].startwork).append("-")
                    .append(signShowDepBeans.shiftTime[i].afterwork)
            }
            return stringBuilder.toString()
        }
}
