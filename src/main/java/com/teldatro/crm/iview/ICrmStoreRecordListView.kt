/*
 * Store follow record callbacks: like results by position with an optional like id, the list with
 * a refresh flag, and two separate error methods that both need handling.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmStoreRecordListView: MvpView {
    fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?)
    fun getError(errMsg: String?)
    fun error(error: String?)

    fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean)
}
