/*
 * Single MVP view callback that receives a non-null list of certificate detail beans from a
 * presenter.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICertificateOvertimeRecordView : MvpView {
    /**
     * 逾期证书回调
     */
    fun getOverTimeCertificateList(list: List<CertificateDetailListBean>)
}
