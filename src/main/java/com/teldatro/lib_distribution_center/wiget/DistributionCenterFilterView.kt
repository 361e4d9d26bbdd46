/*
 * Shows a filter panel where the user picks a time range, and reports that choice to a
 * PressCommitListener when they commit. The radio group keeps timeType in step with the checked
 * button and shows the custom date row only for the custom option. Tapping a date field opens a
 * calendar dialog, and the chosen date is formatted and stored in startTime or endTime. Reset
 * clears both dates and rechecks today, and commit sends the three current values to the listener
 * unchanged. All view lookups happen in initialize, called from init, so the lateinit fields are
 * set before any click can arrive.
 */
package com.teldatro.lib_distribution_center.wiget

import androidx.viewbinding.ViewBinding
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.teldatro.lib_distribution_center.R
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

class DistributionCenterFilterView(private val activity: ToolbarActivity, private val listener: PressCommitListener) :BaseCustomView<ViewBinding>(activity) {

    private lateinit var rgTimeType:RadioGroup
    private lateinit var rbToday:RadioButton
    private lateinit var rbMonth:RadioButton
    private lateinit var rbALl:RadioButton
    private lateinit var rbCustom:RadioButton

    private lateinit var llCustomTime:LinearLayout

    private lateinit var tvStartTime:TextView
    private lateinit var tvEndTime:TextView

    private lateinit var btnReset:Button
    private lateinit var btnCommit:Button

    /**
     * The default "1" is the same code the today button writes, which keeps the initial state
     * consistent with a reset.
     */
    private var timeType: String="1"
    /**
     * Both dates stay empty until a date is picked, and commit sends them as they are.
     */
    private var startTime: String= ""
    private var endTime: String = ""

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_distribution_center_filter
    }

    override fun initialize() {
        rgTimeType = root.findViewById(R.id.rg_time_type)
        rbToday = root.findViewById(R.id.rb_today)
        rbMonth = root.findViewById(R.id.rb_month)
        rbALl = root.findViewById(R.id.rb_all)
        rbCustom = root.findViewById(R.id.rb_custom)

        llCustomTime = root.findViewById(R.id.ll_custom_time)

        tvStartTime = root.findViewById(R.id.tv_start_time)
        tvEndTime = root.findViewById(R.id.tv_end_time)

        btnReset = root.findViewById(R.id.btn_reset)
        btnCommit = root.findViewById(R.id.btn_commit)

        // Each option writes its own type code: today "1", month "2", custom "3", all "4". Only
        // the custom option reveals the date row.
        rgTimeType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_today) {
                timeType="1"
                llCustomTime.visibility = View.GONE
            } else if (checkedId == R.id.rb_month) {
                timeType="2"
                llCustomTime.visibility = View.GONE
            } else if (checkedId == R.id.rb_all) {
                timeType="4"
                llCustomTime.visibility = View.GONE
            } else if (checkedId == R.id.rb_custom) {
                timeType="3"
                llCustomTime.visibility = View.VISIBLE
            }
        }


        // Registers these four views with the base click helper, and their clicks are handled in
        // dealClickAction below.
        val  views = arrayOf<View>(tvStartTime,tvEndTime,btnReset,btnCommit)
        setSomeOnClickListeners(*views)
    }


    override fun getThisChildObject(): Any = this

    override fun dealClickAction(v: View?) {
        if (v==tvStartTime){
            selectTimeDialog(tvStartTime)
        }else if (v==tvEndTime){
            selectTimeDialog(tvEndTime)
        }else if (v==btnReset){
            startTime = ""
            endTime = ""
            // Checking today fires the group listener, which sets timeType back to "1" and hides
            // the custom row.
            rbToday.isChecked = true
            tvStartTime.text = ""
            tvEndTime.text=""
        }else if (v==btnCommit){
            // Dates are sent even when a non-custom type is checked, so an earlier pick can travel
            // with another type.
            listener.pressCommit(timeType,startTime,endTime)
        }
    }


    interface PressCommitListener{
        fun pressCommit(type:String,startTime:String,endTime:String)
    }

    /**
     * A new dialog is created on every call, and the passed TextView decides which field the pick
     * updates.
     */
    private fun selectTimeDialog(textView: TextView) {
        val dateDialog = TeldaTroCalendarSelectDialog()
        dateDialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                val mYear: String = year.toString()
                // Month and day are zero-padded to two digits, so month 4 becomes "04" while 12
                // stays "12". The year is used as given.
                val mMonth: String = if (month < 10) "0$month" else month.toString()
                val mDay: String = if (day < 10) "0$day" else day.toString()
                val s = "$mYear-$mMonth-$mDay"
                textView.text = s
                dateDialog.dismiss()
                // The same string is stored in the matching field, so commit sends exactly what is
                // displayed.
                if (textView==tvStartTime){
                    startTime = s
                }else if (textView==tvEndTime){
                    endTime = s
                }
            }

            override fun cancel() {
                dateDialog.dismiss()
            }
        })
        // The dialog is shown through the host activity's fragment manager under the tag "Dialog".
        dateDialog.show(activity.supportFragmentManager, "Dialog")
    }

    /**
     * There is nothing to release here because both dialog callbacks dismiss the dialog
     * themselves.
     */
    override fun onDestory() {

    }
}
