/*
 * Takes a freshly loaded conversation-group list, marks each group as pinned or not from the local
 * stick table, puts pinned groups first, then loads the result into wdzMsgList and refreshes on
 * the main thread.
 */
package com.dallalix.teldatro.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.teldatro.model.conversation.MsgGroupVo
import com.teldatro.model.conversation.MsgGroupVoX
import com.teldatro.roomdb.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ItemConversationFragment.getMsgGroupListSuccess(msgGroupVo: MsgGroupVo) {
    val mMsgGroupListWithSort = ArrayList<MsgGroupVoX>()
    for (msgGroupVoX in msgGroupVo.msgGroupVoList) {
        // The stick lookup runs once per group, synchronously on the calling thread, before any
        // coroutine starts.
        val userMsgStickBean = AppDatabase.getDatabase(requireActivity()).msgStickDao().findTopGroup(msgGroupVoX.msgGroupCode)
        if (userMsgStickBean != null) {
            msgGroupVoX.msgTop = 1
            msgGroupVoX.dbId = userMsgStickBean.id
        } else {
            msgGroupVoX.msgTop = 0
            msgGroupVoX.dbId = 0
        }
        mMsgGroupListWithSort.add(msgGroupVoX)

    }
    if (mMsgGroupListWithSort.size > 1) {
        // Unpinned groups all carry dbId 0, so groups with a larger stick-record id come first;
        // for example dbIds 0,5,3 become 5,3,0, and the stable sort keeps the ties in server
        // order.
        mMsgGroupListWithSort.sortByDescending { it.dbId }
    }
    lifecycleScope.launch(Dispatchers.Main) {
        wdzMsgList?.clear()
        wdzMsgList?.addAll(mMsgGroupListWithSort)
        refresh()
    }
}
