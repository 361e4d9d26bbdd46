/*
 * Customer follow record callbacks: list data that may be null with a refresh flag, like results
 * by position with an optional like id, and an error message that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.ui.base.mvp.view.MvpView

interface IFragmentCustomerFollowView: MvpView {
    fun getError(errMsg: String?)
    fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?)

    fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean)
}
