/*
 * MVP view callbacks through which a presenter feeds a certificate detail screen: the detail bean,
 * a privilege flag, the process history, and the results of inspect and cancel requests.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.ProcessHistoryBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICertificateDetailView : MvpView {

    fun getCertificateDetail(bean: CertificateDetailListBean?)

    fun getPrivilege(hasPrivilege: Boolean)

    fun processHistory(beanList: List<ProcessHistoryBean>?)

    fun inspectResult(success: Boolean, message: String?, type: Int)

    /**
     * 撤销结果
     */
    fun cancelResult(success: Boolean)

}
