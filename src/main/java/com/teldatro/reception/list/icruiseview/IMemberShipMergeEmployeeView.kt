package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * combine passes back targetId. Listing workers and combining each have their own error callback
 * carrying a message.
 */
interface IMemberShipMergeEmployeeView : MvpView {
    /**
     * 获取列表
     *
     * @param memberMergeModels
     */
    fun getWorkerListByVipId(memberMergeModels: List<MemberMergeModel>)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getWorkerListByVipIdError(errorMessage: String)

    /**
     * 合并
     *
     * @param targetId
     */
    fun combine(targetId: Int)


    /**
     * error
     *
     * @param errorMessage
     */
    fun combineError(errorMessage: String)
}
