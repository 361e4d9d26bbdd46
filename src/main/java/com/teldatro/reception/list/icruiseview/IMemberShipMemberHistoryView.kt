package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.ReceptionModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Paging uses getCustomerByPageRefresh for a pulled-down refresh and getCustomerByPageLoad for
 * pages added on pull-up, with one shared error. getFaceRecord, validFaceCustomer and deleteFace
 * carry an index or position alongside the result.
 */
interface IMemberShipMemberHistoryView : MvpView {
    /**
     * 会员欣赏页 下拉成功
     *
     * @param data
     */
    fun getCustomerByPageRefresh(data: ReceptionModel)

    /**
     * 会员欣赏页 上拉加载数据
     *
     * @param data
     */
    fun getCustomerByPageLoad(data: ReceptionModel)

    /**
     * 会员欣赏页 获取数据失败
     */
    fun getCustomerByPageError(msg: String)

    /**
     * 获取人脸记录
     */
    fun getFaceRecord(vipBo: VipBo, index: Int)

    /**
     * 获取失败
     */
    fun getFaceRecordError()

    /**
     * 校验人脸顾客
     */
    fun validFaceCustomer(vipBo: VipBo, index: Int)

    /**
     * 获取失败
     */
    fun validFaceCustomerError()

    /**
     * 删除人脸成功
     */
    fun deleteFace(defaultModel: DefaultModel, position: Int)

    /**
     * 删除失败
     */
    fun deleteFaceError(errorMessage: String)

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
     * 错误原因
     *
     * @param msg
     */
    fun fail(msg: String)
}
