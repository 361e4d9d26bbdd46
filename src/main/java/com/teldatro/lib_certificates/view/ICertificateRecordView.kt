package com.teldatro.lib_certificates.view

import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Delete, count and edit checks report their outcome through a success flag rather than separate
 * failure methods.
 */
interface ICertificateRecordView : MvpView {
    /**
     * list is nullable. total is passed separately from the list size.
     */
    fun getCertificateModelList(list: List<CertificateDetailListBean>?, total: Int)

    /**
     * 删除证书结果
     */
    fun deleteCerResult(success: Boolean)

    /**
     * 获取状态数量
     *
     * @param notArrival    未送至
     * @param willArrival   待送达
     * @param alreadyArrival    已送达
     */
    fun statusNumber(success: Boolean, notArrival: Int, willArrival: Int, alreadyArrival: Int)

    /**
     * 判断是否可编辑回调
     */
    fun checkEdit(success: Boolean)
}
