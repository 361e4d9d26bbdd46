/*
 * Single MVP view callback that receives a report bean, possibly null, from a presenter.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.ReportBean
import com.teldatro.ui.base.mvp.view.MvpView

interface StatisticReportView : MvpView {
    fun getPersonCertificateList(model: ReportBean?)
}
