/*
 * Receives the result of a maybe-like lookup: either the model list on success, or the error
 * message on failure.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberShipCustomerMaybeLikeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipCustomerMaybeLikeView : MvpView {

    /**
     * 成功获取数据
     */
    fun getMaybeLikeDataSuccess(likeModels: List<MemberShipCustomerMaybeLikeModel>)

    /**
     * 失败
     */
    fun getMaybeLikeDataFailure(errorMessage: String )
}
