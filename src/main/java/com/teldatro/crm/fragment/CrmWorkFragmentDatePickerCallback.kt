/*
 * Bridges the date picker sheet to a text view: confirming writes the picked date into the view,
 * and either confirming or cancelling closes the sheet.
 */
package com.teldatro.crm.fragment

import android.widget.TextView

import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment

import java.util.Locale

class CrmWorkFragmentDatePickerCallback(
    private val targetTextView: TextView,
    private val dialog: TeldaTroDatePickerBottomSheetDialogFragment
) : TeldaTroDatePickerBottomSheetDialogFragment.CallBack {

    override fun confirm(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        min: Int,
        second: Int,
        millSecond: Int
    ) {
        // Zero-padded pattern, so year 2024, month 3, date 7 gives "2024-03-07"; the time fields
        // are ignored and month is written exactly as passed in.
        targetTextView.text = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, date)
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
