/*
 * Shows a 24-hour time picker dialog and forwards the chosen hour and minute to a registered
 * listener. The first dialog opens at the current clock time. Once a time has been set, later
 * dialogs from the same fragment reopen at that stored time.
 */
package com.teldatro.lib_pos.fragment

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    private var hour = 0

    private var minute = 0

    private var onDateSelectListener: OnTimeSelectListener? = null

    /**
     * Set only by onTimeSet, so onCreateDialog keeps the last chosen time instead of overwriting
     * it with the clock.
     */
    private var isSeted: Boolean = false

    fun setListener(onDateSelectListener: OnTimeSelectListener?) {
        this.onDateSelectListener = onDateSelectListener
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        hour = hourOfDay
        this.minute = minute
        isSeted = true
        onDateSelectListener?.onTimeSelect(hourOfDay, minute)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!isSeted) {
            val calendar: Calendar = Calendar.getInstance()
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }
        // The last argument true selects 24-hour format, so hour ranges 0 to 23.
        return TimePickerDialog(activity, this, hour, minute, true)
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(hour:Int, minute: Int)
    }
}
