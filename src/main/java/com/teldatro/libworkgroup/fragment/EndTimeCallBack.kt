package com.teldatro.libworkgroup.fragment

import com.teldatro.widget.MonthSelectView

/**
 * End day of the time filter in the sort drawer: the picked day is kept and shown, the picker
 * closes. The query ends at 23:59:59 of that day.
 */
class EndTimeCallBack(private val fragment: WorkGroupMainFragment) : MonthSelectView.CallBack {

    override fun cancel() {
        fragment.endYMDHMDialog.dismiss()
    }

    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
        fragment.endYear = year
        fragment.endMonth = month
        fragment.endDate = date
        fragment.endTimeTv.text = String.format("%d-%02d-%02d", year, month, date)
        fragment.endYMDHMDialog.dismiss()
    }
}
