package com.teldatro.libworkgroup.fragment

import com.teldatro.widget.MonthSelectView

/**
 * Start day of the time filter in the sort drawer: the picked day is kept and shown, the picker
 * closes. The query starts at 00:00:00 of that day.
 */
class StartTimeCallBack(private val fragment: WorkGroupMainFragment) : MonthSelectView.CallBack {

    override fun cancel() {
        fragment.startYMDHMDialog.dismiss()
    }

    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
        fragment.startYear = year
        fragment.startMonth = month
        fragment.startDate = date
        fragment.startTimeTv.text = String.format("%d-%02d-%02d", year, month, date)
        fragment.startYMDHMDialog.dismiss()
    }
}
