/*
 * Shows a person's sales detail, draws a line chart from prepared LineData plus separate reach and
 * target entry lists, and shows toast messages.
 */
package com.teldatro.crm.iview

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.teldatro.model.ungroup.CrmPersonSalesDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmPersonView : MvpView {
    fun setUi(crmPersonSalesDetailBean: CrmPersonSalesDetailBean?)
    fun updateChartData(lineData: LineData?, reachEntryList: List<Entry>?, targetEntrList: List<Entry>?)
    fun showToast(msg: String?)
}
