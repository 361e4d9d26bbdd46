/*
 * MVP view callbacks for creating a certificate: success with due days and commonIdUpdate, failure
 * with a message, and the loaded configuration list.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.CertificateConfig
import com.teldatro.ui.base.mvp.view.MvpView

interface ICertificateCreateView : MvpView {
    fun createSuccess(dueDays: Int?, commonIdUpdate: Int)

    fun createFail(message: String?)

    fun getCertificateConfigSuccess(list: List<CertificateConfig>?, isIndividual: Int)

}
