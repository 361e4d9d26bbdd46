/*
 * Handles the result of an AI task start/stop request. The outcome is handled only after the base
 * class has run. On success, the event label list is reloaded with
 * getEventLabelList(videoActivity, 1, false). On a business error or a transport failure, the
 * fragment is asked to roll back the pending stop state for the algoCode captured at construction,
 * and the error text is shown as a toast.
 */
package com.dallalix.lib_video.activity

import android.app.Activity

import com.dallalix.lib_video.fragment.AiTaskFragment
import com.teldatro.api.OnResponseCallback
import com.teldatro.utils.ToastUtil

/**
 * 对 AI 任务执行操作（开启/关闭）时 HTTP 请求的回调。
 * 触发场景：VideoActivity 中用户点击 AI 任务开关（开启/关闭）时会发起 HTTP 请求，
 * 该回调在请求成功/失败后触发，成功时刷新事件标签列表，
 * 驳回/失败时通知 AiTaskFragment 回滚控件状态并显示 Toast。
 */
class VideoActivityOperationCallback(context: Activity?, private val videoActivity: VideoActivity, private val algoCode: String?) : OnResponseCallback<String>(context) {

    override fun onSuccess(baseBean: String?) {
        super.onSuccess(baseBean)
        videoActivity.getEventLabelList(videoActivity, 1, false)
    }

    /**
     * A business-level error and a network failure are handled the same way, so the switch in the
     * fragment does not stay in its pending state.
     */
    override fun onSuccessError(code: String?, errorMessage: String?) {
        super.onSuccessError(code, errorMessage)
        videoActivity.mAiTaskFragment?.rollbackPendingStopState(algoCode)
        ToastUtil.showToast(videoActivity, errorMessage)
    }

    override fun onFailure(code: Int, msg: String?) {
        super.onFailure(code, msg)
        videoActivity.mAiTaskFragment?.rollbackPendingStopState(algoCode)
        ToastUtil.showToast(videoActivity, msg)
    }
}
