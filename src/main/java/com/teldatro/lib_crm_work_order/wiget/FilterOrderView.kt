/*
 * Builds a work-order filter panel by inflating a layout into this RelativeLayout and wiring its
 * listeners once, at construction. The three text fields are read only on submit. The date range
 * lives in two strings that only the calendar dialog fills, and that the "all" option and reset
 * clear. Submit passes all five values to FilterOrderCallback, and tapping the panel root hides
 * the keyboard and asks the callback to dismiss.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldatro.lib_crm_work_order.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.widget.RoundStokeTextView
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

class FilterOrderView(mContext: Context, private val activity: ToolbarActivity, private val callback: FilterOrderCallback) : RelativeLayout(mContext) {
    /**
     * Start date as "yyyy-MM-dd", or empty for no bound; onSubmit receives it unchanged.
     */
    private var startTime = ""
    private var endTime = ""
    private lateinit var rootView: RelativeLayout
    private lateinit var btnReset: RoundStokeTextView
    private lateinit var btnSubmit: RoundStokeTextView
    private lateinit var edtOrderNo: EditText
    private lateinit var edtApplicant: EditText
    private lateinit var llApplicant: LinearLayout
    private lateinit var tvApplicant: TextView
    private lateinit var edtOrderName: EditText
    private lateinit var llOrderName: LinearLayout
    private lateinit var tvOrderName: TextView
    private lateinit var rgTimeType: RadioGroup
    private lateinit var rbAll: RadioButton
    private lateinit var rbCustom: RadioButton
    private lateinit var llCustomerTime: LinearLayout
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView

    init {
        // Attaching the layout here must come before initView, whose findViewById calls look up
        // its children.
        LayoutInflater.from(mContext).inflate(R.layout.pop_filter_order, this)
        initView()
    }

    private fun initView() {
        rootView = findViewById(R.id.pop_filter_root)
        btnReset = findViewById(R.id.btn_reset)
        btnSubmit = findViewById(R.id.btn_submit)
        edtOrderNo = findViewById(R.id.edt_orderNo)
        edtApplicant = findViewById(R.id.edt_applicant)
        llApplicant = findViewById(R.id.ll_applicant)
        tvApplicant = findViewById(R.id.tv_applicant)
        edtOrderName = findViewById(R.id.edt_order_name)
        llOrderName = findViewById(R.id.ll_order_name)
        tvOrderName = findViewById(R.id.tv_order_name)
        rgTimeType = findViewById(R.id.rg_time_type)
        rbAll = findViewById(R.id.rb_all)
        rbCustom = findViewById(R.id.rb_custom)
        llCustomerTime = findViewById(R.id.ll_custom_time)
        tvStartTime = findViewById(R.id.tv_start_time)
        tvEndTime = findViewById(R.id.tv_end_time)

        // A tap on the root background acts as a tap outside the form: the keyboard closes first,
        // then the panel is dismissed.
        rootView.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(activity, edtOrderNo)
            callback.onPopDismiss()
        }

        rgTimeType.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId)
            {
                R.id.rb_all ->
                {
                    // Switching to "all" wipes the stored dates and their labels, so an earlier
                    // custom range is not submitted.
                    llCustomerTime.visibility = View.GONE
                    startTime = ""
                    endTime = ""
                    tvStartTime.text = ""
                    tvEndTime.text = ""
                }
                // Custom only reveals the date row; the dates stay empty until picked.
                R.id.rb_custom ->
                    llCustomerTime.visibility = View.VISIBLE
            }
        }

        tvStartTime.setOnClickListener {
            selectTimeDialog(tvStartTime)
        }
        tvEndTime.setOnClickListener {
            selectTimeDialog(tvEndTime)
        }

        // Clears the inputs and dates but leaves the time-type radio choice and the date row's
        // visibility as they are.
        btnReset.setOnClickListener {
            edtOrderNo.setText("")
            edtApplicant.setText("")
            edtOrderName.setText("")
            startTime = ""
            endTime = ""
            tvStartTime.text = ""
            tvEndTime.text = ""
        }
        btnSubmit.setOnClickListener {
            // Dates come from the stored strings, not the labels, and the argument order must
            // match onSubmit.
            callback.onSubmit(edtOrderNo.text.toString(),edtApplicant.text.toString(),startTime,endTime,edtOrderName.text.toString())
        }
    }

    /**
     * Hides the label and the input row together; the hidden field is still read on submit.
     */
    fun hideApplicant() {
        tvApplicant.visibility = View.GONE
        llApplicant.visibility = View.GONE
    }

    fun hideOrderName() {
        tvOrderName.visibility = View.GONE
        llOrderName.visibility = View.GONE
    }

    /**
     * Either button closes the dialog; confirm writes the picked date to the given label and to
     * its stored field.
     */
    private fun selectTimeDialog(pTextView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Zero-pads to two digits: month 3 and day 7 become "03" and "07", giving a fixed
                // "year-MM-dd" text.
                val monthString = if (month < 10) "0$month" else month.toString()
                val dayString = if (day < 10) "0$day" else day.toString()
                val strYear = "$year-$monthString-$dayString"
                pTextView.text = strYear
                dialog.dismiss()
                // The same callback serves both labels, so the target is found by comparing view
                // references.
                if (tvStartTime == pTextView)
                {
                    startTime = strYear
                }else if (tvEndTime == pTextView){
                    endTime = strYear
                }


            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(activity.supportFragmentManager, "Dialog")
    }

    interface FilterOrderCallback
    {
        fun onSubmit(
            mOrderNo: String,
            mProposerName: String,
            mStartTime: String,
            mEndTime: String,
            mOrderName: String
        )

        fun onPopDismiss()
    }
}
