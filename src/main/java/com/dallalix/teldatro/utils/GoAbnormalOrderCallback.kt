/*
 * When an abnormal unread message is fetched, this puts its ticket into a one-element list and
 * opens AbnormalOrderDetailActivity at position 0. The message's type, 0 or 1, is stored as the
 * data type, and the constructor's objectId is passed as the only message id. The two type
 * branches differ only in that data type value.
 */
package com.dallalix.teldatro.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.ui.activity.AbnormalOrderDetailActivity
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.ungroup.AbnormalUnreadMsg
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable

class GoAbnormalOrderCallback(private val mContext: Context, private val objectId: Int?) : OnResponseCallback2<AbnormalUnreadMsg>() {

    override fun onSuccess(bean: AbnormalUnreadMsg?) {
        super.onSuccess(bean)
        val bundle = Bundle()
        bean?.let {
            // A null bean or any other type adds nothing to the bundle, and the activity below is
            // still started with an empty bundle.
            when (it.type) {
                0 -> {
                    // A missing ticket shows a toast and returns from onSuccess, so no screen
                    // opens.
                    if (it.ticketVo == null) {
                        ToastUtil.showToast(mContext, "订单内容为空！")
                        return
                    }
                    bundle.putSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA,
                            mutableListOf(it.ticketVo) as Serializable)
                    bundle.putInt(AbnormalConstants.CURRENT_POSITION, 0)
                    bundle.putInt(AbnormalConstants.AbnormalType.DATA_TYPE, 0)
                    // If objectId is null, the list holds a single null entry.
                    bundle.putIntegerArrayList(AbnormalConstants.ABNORMAL_MSGID, arrayListOf(objectId))
                }
                1 -> {
                    if (it.ticketVo == null) {
                        ToastUtil.showToast(mContext, "订单内容为空！")
                        return
                    }
                    bundle.putSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA,
                            mutableListOf(it.ticketVo) as Serializable)
                    bundle.putInt(AbnormalConstants.CURRENT_POSITION, 0)
                    bundle.putInt(AbnormalConstants.AbnormalType.DATA_TYPE, 1)
                    bundle.putIntegerArrayList(AbnormalConstants.ABNORMAL_MSGID, arrayListOf(objectId))
                }
            }
        }
        // The context is cast to Activity, so this callback must be built with an Activity; any
        // other Context throws ClassCastException here.
        IntentUtils.readyGo(mContext as Activity, AbnormalOrderDetailActivity::class.java, bundle)
    }
}
