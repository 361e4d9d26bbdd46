package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The face URL lookup and combine each report failure through their own callback with a message.
 */
interface IMemberShipMergeOtherView : MvpView {
    /**
     * 获取列表
     *
     * @param memberMergeModels
     */
    fun getLikeVipByFaceUrl(memberMergeModels: List<MemberMergeModel>)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getLikeVipByFaceUrlError(errorMessage: String)

    /**
     * 合并
     *
     * @param mergeToVipId
     */
    fun combine(mergeToVipId: Int)


    /**
     * error
     *
     * @param errorMessage
     */
    fun combineError(errorMessage: String)
}
