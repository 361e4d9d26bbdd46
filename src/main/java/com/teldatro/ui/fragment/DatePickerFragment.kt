/*
 * Shows a platform date picker in a dialog fragment, optionally bounded by max and min dates given
 * as yyyy-MM-dd strings, and reports the chosen date to a listener. getInstance stores the bounds
 * and the listener before any dialog exists. onCreateDialog builds the DatePickerDialog once and
 * only then applies the bounds, because setMaxDate and setMinDate return early while no dialog is
 * held. After a pick, the stored date replaces today's date as the starting value.
 */
package com.teldatro.ui.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var isSelected = false
    private var mMaxDate: String? = null
    private var mMinDate: String? = null

    private var year = 0
    private var month = 0
    private var day = 0

    private var onDateSelectListener: OnDateSelectListener? = null
    private var datePickerDialog: DatePickerDialog? = null

    fun setListener(onDateSelectListener: OnDateSelectListener?) {
        this.onDateSelectListener = onDateSelectListener
    }

    /**
     * Stores the picked date so a later onCreateDialog starts from it. The listener must already
     * be set. It receives month + 1 because DatePicker months run 0-11, so picking March passes 2
     * here and 3 to the listener.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.day = dayOfMonth
        this.isSelected = true
        onDateSelectListener!!.onDataSelect(year, month + 1, dayOfMonth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!isSelected) {
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            day = c.get(Calendar.DAY_OF_MONTH)
        }

        // The dialog is cached, so later calls return the same instance and the bounds are applied
        // only once, right after it is built.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(requireActivity(), this, year, month, day)
            setMaxDate(mMaxDate)
            setMinDate(mMinDate)
        }
        return datePickerDialog!!
    }

    /**
     * Does nothing before the dialog exists or for a null or empty string. An unparseable string
     * is logged and leaves the earlier limit in place.
     */
    fun setMaxDate(maxDate: String?) {
        if (datePickerDialog == null || TextUtils.isEmpty(maxDate)) {
            return
        }
        try {
            datePickerDialog!!.datePicker.maxDate =
                SimpleDateFormat("yyyy-MM-dd").parse(maxDate).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    fun setMinDate(minDate: String?) {
        if (datePickerDialog == null || TextUtils.isEmpty(minDate)) {
            return
        }
        try {
            datePickerDialog!!.datePicker.minDate =
                SimpleDateFormat("yyyy-MM-dd").parse(minDate).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    interface OnDateSelectListener {
        fun onDataSelect(year: Int, month: Int, dayOfMonth: Int)
    }

    companion object {
        fun getInstance(
            mMaxDate: String?,
            mMinDate: String?,
            callback: OnDateSelectListener?
        ): DatePickerFragment {
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.mMaxDate = mMaxDate
            datePickerFragment.mMinDate = mMinDate
            datePickerFragment.onDateSelectListener = callback
            return datePickerFragment
        }
    }
}
