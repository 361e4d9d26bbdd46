package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.BlacklistFaceCustomerBean
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * onGetPhotos passes isDown along with the record. Shop flow and device flow have separate success
 * callbacks but share error and fail.
 */
interface IMemberFaceDeviceRecordView : MvpView {
    /**
     * 获取最后一条记录
     *
     * @param faceCustomerBean
     */
    fun onGetPhotos(faceCustomerBean: BlacklistFaceCustomerBean, isDown: Boolean)

    /**
     * 获取数据失败
     */
    fun onGetPhotosFailed()


    /**
     * 店铺流水查询 成功
     *
     * @param data
     */
    fun shopFlowSuccess(data: List<MemberShipSelectData>)

    /**
     * 设备流水查询 成功
     *
     * @param data
     */
    fun getDeviceSuccess(data: List<MemberShipSelectData>)

    /**
     * 设备流水查询 错误
     *
     * @param errorMessage
     */
    fun error(errorMessage: String)

    /**
     * 失败原因
     *
     * @param msg
     */
    fun fail(msg: String)
}
