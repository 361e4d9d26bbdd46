/*
 * Lets a presenter deliver the user's certificate list and whether the request succeeded.
 */
package com.teldatro.train.ui.mine.view

import com.teldatro.model.train.CertificateInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMyCertificateView: MvpView {


    fun myCertificateList(certificates: List<CertificateInfo?>?,isSuccess:Boolean)

}
