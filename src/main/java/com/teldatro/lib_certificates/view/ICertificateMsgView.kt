/*
 * MVP view callbacks for a list of certificate messages: loaded items with a refresh flag, a load
 * failure, and the success or failure of a status change.
 */
package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.Certificate
import com.teldatro.ui.base.mvp.view.MvpView

interface ICertificateMsgView : MvpView {
    /**
     * @param msgBeans  返回待处理的数据
     */
    fun getCertificateMsg(msgBeans: List<Certificate?>?, isRefresh: Boolean)

    fun getCertificateMsgFailure(message: String?)

    fun setStatusSuccess()

    fun setStatusFailure(message: String?)
}
