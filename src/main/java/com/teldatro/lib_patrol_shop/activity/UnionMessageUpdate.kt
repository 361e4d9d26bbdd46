/*
 * Applies one union websocket message to the activity. It parses the text against the activity's
 * cooperators and logs how many inspection items arrived, then branches on the parsed type on the
 * main thread. Types 0, 1, 4 and 6 only refresh the invite list, type 3 kicks out targeted users,
 * types 7 and 8 drive the invite dialog, and type 5 posts the first item's change and may offer to
 * resync an open say dialog. When parsing yields null, nothing runs past the log line.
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

class UnionMessageUpdate(
    private val msg: String,
    private val activity: CruiseShopUnionActivity
) {
    /**
     * Parsing and logging run on the caller's dispatcher; only the UI work below switches to Main.
     */
    suspend fun run() {
        val coordinate = CruiseShopUtils.parseUnionWebsocket(msg, activity.cooperators)
        val itemCount = coordinate?.inspList?.size
        KLog.i(TAG, "更新了 {$itemCount} 条点检项!")

        withContext(Dispatchers.Main) {
            coordinate?.apply {

                // Stays null for types that set no message, so unmatched types reach the tail with
                // a null message.
                var toastMessage: String? = null
                // Cases ending in return@apply leave only the apply block, skipping the shared
                // dialog-or-tip tail; types 2, 5 and 8 and unknown types reach it.
                when (type) {
                    0 -> {
                        activity.getInviteList()
                        return@apply
                    }
                    1 -> {
                        activity.getInviteList()
                        return@apply
                    }
                    2 -> {
                        toastMessage = activity.getString(R.string.union_tips_enter, showName)
                    }
                    3 -> {
                        val tips = activity.getString(R.string.union_tips_kick_out)
                        val content = coordinate.content
                        val myUserId = LoginUtils.getCachedUserId()
                        KLog.i(TAG, "targetUserId:$content,myUserId:$myUserId")
                        // Only a user whose cached id is one of the ids in content is kicked out.
                        // Everyone else just refreshes the invite list.
                        if (content != null && content.split(",").any { it.trim() == myUserId }) {
                            // Launched rather than called inline, so the kick-out is queued and
                            // the toast below is shown first.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                KickOutAction(activity).run()
                            }
                            ToastUtil.showToast(activity, tips)
                        } else {
                            activity.getInviteList()
                        }
                        return@apply
                    }
                    4 -> {
                        activity.getInviteList()
                        return@apply
                    }
                    5 -> {
                        toastMessage = inspList?.get(0)?.viewShopName.toString()
                        inspList?.get(0)?.scoreDetail = coordinate.scoreDetail
                        // postValue hands the first item, now carrying the message's scoreDetail,
                        // to observers asynchronously on the main thread.
                        activity.mCruiseViewModel?.errorModifyData?.postValue(inspList?.get(0))

                        // This shop id decides whether the open say dialog is editing the same
                        // item.
                        val currentShopId = inspList?.get(0)?.viewShopId

                        if (activity.mSayDialog?.isShow == true && activity.mSayDialog?.isCurrentItemModified(currentShopId) == true) {
                            KLog.i(
                                TAG, "onOptionsItemSelected#onOptionsItemSelected 弹出说一说弹窗!"
                            )
                            // A new dialog for each message: cancel closes it and the say dialog,
                            // while continue passes the dialog, the activity and the parsed
                            // message to ContinueCheckClickListener.
                            val syncDialog = MaterialDialog(activity)
                            syncDialog.setMessage(
                                activity.getString(R.string.tips_cruise_sync_remote)
                            ).setTitle(R.string.create_order_tip).setCancelable(true)
                                .setPositiveButton(R.string.btn_cancel) {
                                    syncDialog.dismiss()
                                    activity.mSayDialog?.dismiss()
                                }.setNegativeButton(
                                    R.string.btn_continue_check, ContinueCheckClickListener(
                                        syncDialog, activity, coordinate
                                    )
                                ).show()
                        }
                    }
                    6 -> {
                        activity.getInviteList()
                        return@apply
                    }
                    7 -> {
                        toastMessage = activity.getString(R.string.union_tips_lock, showName)
                        ToastUtil.showToast(activity, toastMessage)
                        // Unlike type 8, this returns, so its own toast replaces the shared tail.
                        activity.showInviteDialog(2, true)
                        return@apply
                    }
                    8 -> {
                        toastMessage = activity.getString(R.string.union_tips_unlock, showName)
                        // Opens the invite dialog with 0, then still falls through to the tail
                        // with the unlock message.
                        activity.showInviteDialog(0)
                    }
                }
                val currentUserId = LoginUtils.getCachedUserId()
                // If the message's userId matches the cached one, the text goes to the activity's
                // dialog; otherwise the fragment shows it as a tip along with showName.
                if (userId == currentUserId) {
                    if (activity.dialog == null) {
                        // Created once and reused, so later messages overwrite its text and
                        // button.
                        activity.dialog = MaterialDialog(activity)
                    }
                    activity.dialog?.setMessage(toastMessage)?.setTitle(R.string.create_order_tip)
                        ?.setCancelable(true)
                        ?.setNegativeButton(R.string.btn_ok) { activity.dialog?.dismiss() }
                    activity.dialog?.show()
                } else {
                    activity.cruiseShopFragment?.shopUnionTips(showName, toastMessage)
                }
            }
        }
    }

    companion object {
        private const val TAG = "CruiseShopUnionActivity"
    }
}
