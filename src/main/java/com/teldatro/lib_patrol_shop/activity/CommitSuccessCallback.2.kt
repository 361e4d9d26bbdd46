package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CommonIntentUtils
import com.socks.library.KLog

/**
 * Handles the success dialog's buttons. Every path that leaves the screen sets result 8225 with
 * EXTRA_IS_FINISH true before finishing.
 */
class CommitSuccessCallback(
    private val data: CruiseCommitResult,
    private val activity: CruiseCommitNewActivity
) : CruiseSuccessDialog.ICruiseResultCallback {

    override fun onClickDetail() {
        KLog.i("CruiseCommitNewActivity", "showCommitSuccess onClickDetail with EXTRA_IS_FINISH：true")
        // Opens the report with type 6 and the history id. onClickDetailForCheck uses type 3 with
        // the task id instead.
        CommonIntentUtils.gotoCruisePresentationWebView(
            6,
            data.historyId,
            false,
            data.deptName,
            data.endTime
        )
        val intent = Intent()
        intent.putExtra(CruiseCommitNewActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    override fun onClickDetailForCheck(taskId: String?) {
        KLog.i("CruiseCommitNewActivity", "showCommitSuccess onClickDetailForCheck with EXTRA_IS_FINISH：true")
        CommonIntentUtils.gotoCruisePresentationWebView(
            3,
            taskId,
            false,
            data.deptName,
            data.endTime
        )
        val intent = Intent()
        intent.putExtra(CruiseCommitNewActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    /**
     * Does nothing for a null taskId. Unlike the other buttons, it leaves the activity open.
     */
    override fun onClickSubmit(taskId: String?) {
        taskId?.let {
            activity.goToH5Revocation(it.toInt())
        }
    }

    override fun onClose() {
        val intent = Intent()
        intent.putExtra(CruiseCommitNewActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    /**
     * Loads the task detail first, then finishes this screen with the finish flag.
     */
    override fun onProgressTask(taskId: Int) {
        activity.getCruiseLiveTaskDetail(taskId)
        val intent = Intent()
        intent.putExtra(CruiseCommitNewActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    /**
     * Sets the shop on the activity before showing the map choice dialog. The activity stays open.
     */
    override fun onNavigation(shopBean: ShopListObj) {
        activity.shopBean = shopBean
        activity.selectMapDialog.showDialog()
    }
}
