package com.teldatro.lib_picture_center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.teldatro.lib_picture_center.R
import java.util.Calendar

/**
 * Date (and time) picker dialog of the picture centre's filter. Reads its SublimeOptions from the
 * "SUBLIME_OPTIONS" argument: the starting date, the starting time and whether the time picker is
 * offered (ACTIVATE_TIME_PICKER). OK hands the picked day and time to the callback (no repeat
 * option is offered: DOES_NOT_REPEAT), Cancel reports onCancelled.
 */
class SublimePickerFragment : DialogFragment() {

    interface Callback {
        fun onCancelled()

        fun onDateTimeRecurrenceSet(
            selectedDate: SelectedDate, hourOfDay: Int, minute: Int,
            recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?, recurrenceRule: String?
        )
    }

    private var mCallback: Callback? = null

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val options: SublimeOptions? = arguments?.getParcelable("SUBLIME_OPTIONS")
        val start = options?.dateParams ?: Calendar.getInstance()
        val showTime = options != null && (options.displayOptions and SublimeOptions.ACTIVATE_TIME_PICKER) != 0

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val datePicker = DatePicker(context)
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null)
        root.addView(datePicker)
        val timePicker = TimePicker(context)
        timePicker.setIs24HourView(options?.is24HourView() ?: true)
        if (options != null && options.hourOfDay >= 0) {
            timePicker.hour = options.hourOfDay
            timePicker.minute = options.minute
        }
        timePicker.visibility = if (showTime) View.VISIBLE else View.GONE
        root.addView(timePicker)

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = Button(context)
        cancel.setText(R.string.cancel)
        val ok = Button(context)
        ok.setText(R.string.btn_ok)
        buttons.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(ok, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)

        cancel.setOnClickListener {
            mCallback?.onCancelled()
            dismiss()
        }
        ok.setOnClickListener {
            val picked = Calendar.getInstance()
            picked.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            val hour = if (showTime) timePicker.hour else picked.get(Calendar.HOUR_OF_DAY)
            val minute = if (showTime) timePicker.minute else picked.get(Calendar.MINUTE)
            picked.set(Calendar.HOUR_OF_DAY, hour)
            picked.set(Calendar.MINUTE, minute)
            dismiss()
            mCallback?.onDateTimeRecurrenceSet(
                SelectedDate(picked), hour, minute,
                SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null
            )
        }
        return root
    }
}
