/*
 * Applies one collaboration websocket message to the shop-change activity. run parses msg against
 * the activity's cooperators in the caller's context, then switches to Main to act on the parsed
 * type. Types 0, 1, 4 and 6 only refresh the invite list, and 3 and 7 handle a kick or lock and
 * stop there. Types 2, 5, 8 and any other type set a tip and fall through to a shared display
 * step. That step shows the tip in the activity's reusable dialog when the sender's userId is the
 * cached login user, and otherwise hands it to the fragment.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.lifecycleScope

import com.teldatro.lib_patrol_shop.R
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CruiseUnionUpdateHandler(private val msg: String, private val activity: CruiseShopChangeActivity) {
    suspend fun run() {
        val coordinate = CruiseShopUtils.parseUnionWebsocket(msg, activity.cooperators)
        // This logs before the null check, so a failed parse logs a null count.
        KLog.i(tag, "更新了 {" + coordinate?.inspList?.size + "} 条点检项!")

        withContext(Dispatchers.Main) {
            if (coordinate == null) return@withContext
            // Unknown types leave this null and reach the display step with no tip.
            var tips: String? = null

            // 按协同消息类型处理; 部分类型处理完直接结束, 其余类型继续显示下方提示
            when (coordinate.type) {
                0 -> {
                    activity.getInviteList()
                    return@withContext
                }
                1 -> {
                    activity.getInviteList()
                    return@withContext
                }
                2 -> tips = activity.getString(R.string.union_tips_enter, coordinate.showName)
                3 -> {
                    tips = activity.getString(R.string.union_tips_kick_out)
                    // Content holds comma-separated user ids. For example, "12, 34" with cached id
                    // 34 matches after trim.
                    val targetUser = coordinate.content
                    val myUser = LoginUtils.getCachedUserId()

                    KLog.i(tag, "targetUserId:$targetUser,myUserId:$myUser")

                    // Content is matched by whole user id. Only a match re-checks location and
                    // shows the kick toast; any other user's kick refreshes the invite list.
                    if (targetUser != null && targetUser.split(",").any { it.trim() == myUser }) {
                        // The re-check runs in its own coroutine and is not awaited by this block.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            val ssss = activity.cruiseShopFragment
                            ssss?.doCheckLocation(true)
                        }

                        ToastUtil.showToast(activity, tips)

                    } else {
                        activity.getInviteList()
                    }
                    // A kick never reaches the shared dialog step, even for the kicked user.
                    return@withContext
                }
                4 -> {
                    activity.getInviteList()
                    return@withContext
                }
                6 -> {
                    activity.getInviteList()
                    return@withContext
                }
                7 -> {
                    tips = activity.getString(R.string.union_tips_lock, coordinate.showName)
                    ToastUtil.showToast(activity, tips)
                    // A lock toasts at once and opens the invite dialog with 2 and true instead of
                    // the shared display.
                    activity.showInviteDialog(2, true)
                    return@withContext
                }
                8 -> {
                    tips = activity.getString(R.string.union_tips_unlock, coordinate.showName)
                    // An unlock reopens the invite dialog with 0 and still falls through to the
                    // shared display.
                    activity.showInviteDialog(0)
                }
                5 -> {

                    // Type 5 needs a non-null inspList; a null list throws here.
                    for (patrolInfo in coordinate.inspList!!) {
                        // Each item overwrites tips, so only the last item's shop name is shown,
                        // and a null item gives the text "null".
                        tips = patrolInfo?.viewShopName.toString()
                        patrolInfo?.setScoreDetail(coordinate.scoreDetail)
                        KLog.i(tag, "score detail 二级:" + patrolInfo?.getScoreDetail().toString())
                        activity.mCruiseViewModel?.errorModifyData?.postValue(patrolInfo)
                        // 判断是否有点检项被修改
                        val viewShopId = patrolInfo?.viewShopId

                        if (activity.dialogManager.isSayDialogShowing()) {
                            // 点检项的 ViewShopId 相同的时候为同一个点检项
                            if (activity.dialogManager.isCurrentItemModified(viewShopId)) {
                                KLog.i(tag, "# 弹出说一说弹窗!")
                                // The user is asked only when the say dialog is open on this same
                                // item. Cancel closes both dialogs, and continue adopts the remote
                                // version.
                                val dialog = MaterialDialog(activity)
                                dialog.setMessage(activity.getString(R.string.tips_cruise_sync_remote))
                                    .setTitle(R.string.create_order_tip)
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.btn_cancel) { _ ->
                                        dialog.dismiss()
                                        activity.dialogManager.dismissSayDialog()
                                    }
                                    .setNegativeButton(R.string.btn_continue_check) { _ ->
                                        dialog.dismiss()
                                        activity.dialogManager.updateCurrentItemVersion(patrolInfo?.version)
                                    }
                                    .show()
                            }
                        }
                    }
                }
            }

            val userId = coordinate.userId
            val myUser = LoginUtils.getCachedUserId()

            if (userId == myUser) {
                // The dialog is created once and reused; each message resets its text and button.
                if (activity.dialog == null) {
                    activity.dialog = MaterialDialog(activity)
                }
                activity.dialog
                    ?.setMessage(tips)
                    ?.setTitle(R.string.create_order_tip)
                    ?.setCancelable(true)
                    ?.setNegativeButton(R.string.btn_ok) { _ -> activity.dialog?.dismiss() }
                activity.dialog?.show()
            } else {
                // Messages from other users pass the sender's showName and the tip to the
                // fragment, if the fragment exists.
                activity.cruiseShopFragment?.let {
                    it.shopUnionTips(coordinate.showName, tips)
                }
            }
        }
    }

    companion object {
        private const val tag = "CShopChangeActivity"
    }
}
