/*
 * Single MVP view callback through which a presenter passes a non-null list of certificate
 * details.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface PersonalListView : MvpView {
    fun getPersonCertificateList(list: List<CertificateDetailListBean>)
}
