/*
 * Handles confirmation in CurriculumRefreshRemindDialog for MaterialInfoActivity. When needRefresh
 * is set, it rebuilds the material info and sends a read mark over the activity's WebSocket;
 * otherwise it resumes the player fragment.
 */
package com.teldatro.train.ui.material.activity

import com.teldatro.train.player.MaterialPlayerFragment
import com.teldatro.train.player.dialog.CurriculumRefreshRemindDialog
import com.teldatro.utils.GsonUtils
import okhttp3.WebSocket

class RefreshRemindCallback internal constructor(
    needRefresh: Boolean,
    activity: MaterialInfoActivity
): CurriculumRefreshRemindDialog.Callback {

    private val needRefresh: Boolean

    private val activity: MaterialInfoActivity

    init {
        this.needRefresh = needRefresh
        this.activity = activity
    }

    override fun confirm() {
        if(needRefresh) {
            // 触发一次刷新，回调的时候完成相关UI变更的设置
            activity.createMaterialInfo()
            // The message is a JSON object of type, value and isRead 1, and it is skipped when the
            // activity has no socket.
            val map: MutableMap<String, Any?> = HashMap()
            map["type"] = activity.types
            map["value"] = activity.materialInfoId
            map["isRead"] = 1
            val socket: WebSocket? = this.activity.webSocket
            if(socket != null) {
                socket.send(GsonUtils.toJson(map))
            }
        } else {
            // 关闭弹窗的时候恢复播放处理
            val fragment: MaterialPlayerFragment? = activity.materialPlayerFragment
            if(fragment != null) {
                fragment.onPlayerResume()
            }
        }
    }
}
