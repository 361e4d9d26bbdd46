/*
 * View contract that the certificate presenter calls with each page of folders.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICertificateMainView : MvpView {
    fun getCertificateList(list: List<CertificateListBean>)
}
