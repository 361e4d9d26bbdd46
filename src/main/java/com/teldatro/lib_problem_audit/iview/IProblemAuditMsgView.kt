/*
 * Receives pages of audit messages with the caller's isRefresh flag passed back, failure messages,
 * and the list position of a deleted message.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditMsgListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemAuditMsgView : MvpView {
    fun getAICheckAuditMessageList(auditMsgListBeans: List<AuditMsgListBean>?, isRefresh: Boolean)
    fun aduitMsgFailure(message: String?)
    fun deleteMsg(position: Int)
}
