/*
 * Callbacks a view implements to receive pages of batch flow record details, split into load-more
 * and refresh results, plus a failure signal without details.
 */
package com.teldatro.lib_member_statement.view

import com.teldatro.model.membership.MemberBatchFlowBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipBatchFlowView : MvpView {
    fun getBatchFlowRecordDetailsLoad(pageNum: Int, memberBatchFlowModels: List<MemberBatchFlowBean>?)
    fun getBatchFlowRecordDetailsRefresh(pageNum: Int, memberBatchFlowModels: List<MemberBatchFlowBean>?)
    fun getBatchFlowRecordDetailsError()
}
