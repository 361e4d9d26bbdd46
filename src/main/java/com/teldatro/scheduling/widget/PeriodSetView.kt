/*
 * Shows one day of a shift period: a "day N" title from the zero-based index, and the name of the
 * chosen shift template. The user changes the template by tapping the row and picking from a list
 * dialog built from shiftsList, which stores the pick in selectBean1.
 */
package com.teldatro.scheduling.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R

class PeriodSetView(context: Context, private val shiftsList: List<ShiftDetailBean>, index: Int, var selectBean1: ShiftDetailBean?) : FrameLayout(context) {

    var view: View
    var periodFl: FrameLayout
    var periodTitleTv: TextView
    var periodTimeTv: TextView
    private var alertDialog: AlertDialog? = null

    init {
        view = LayoutInflater.from(this.context).inflate(R.layout.view_scheduling_period_set, this, true)

        periodFl = view.findViewById(R.id.fl_scheduling_period)
        periodTitleTv = view.findViewById(R.id.tv_scheduling_period_title)
        periodTimeTv = view.findViewById(R.id.tv_scheduling_period_time)

        periodTitleTv.text = context.getString(R.string.scheduling_n_day, (index + 1).toString())

        // With no preset selection the first template is used, so shiftsList must be non-empty in
        // that case.
        if (selectBean1 == null) {
            selectBean1 = shiftsList[0]
        }

        setData()
        val ss = Array<CharSequence?>(shiftsList.size) {
            shiftsList[it].templateName
        }

        periodFl.setOnClickListener {

            // The dialog is created on the first tap and reused; its item labels come from ss,
            // which is captured once at construction.
            if (alertDialog == null) {
                alertDialog = AlertDialog.Builder(this@PeriodSetView.context)
                        .setItems(ss) { _, which ->
                            selectBean1 = shiftsList[which]
                            setData()
                        }
                        .create()
            }
            alertDialog?.show()
        }
    }

    /**
     * Refreshes the shown name from selectBean1, both at construction and after each pick.
     */
    private fun setData() {
        periodTimeTv.text = selectBean1?.templateName
    }

}
