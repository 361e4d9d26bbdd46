/*
 * Handles the buttons of the commit result dialog for CruiseCommitActivity and reads report
 * details from the stored CruiseCommitResult. Most handlers end the same way: they set result code
 * 8225 with EXTRA_IS_FINISH true and then finish the activity. Before that, some load task details
 * or open the report web view. onClickSubmit and onNavigation leave the activity open.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import com.teldatro.lib_patrol_shop.dialog.CruiseCommitResultDialog
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CommonIntentUtils
import com.socks.library.KLog
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog

internal class CommitSuccessCallback constructor(
    private var data: CruiseCommitResult,
    private var activity: CruiseCommitActivity
) : CruiseCommitResultDialog.ICruiseResultCallback {
    public override fun onProgressTask(taskId: Int) {
        activity.getCruiseLiveTaskDetail(taskId)
        val intent = Intent()
        intent.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    /**
     * Opens the report web view with first argument 3, keyed by the taskId from the dialog.
     * onClickDetail instead passes 6 and data.historyId.
     */
    public override fun onClickDetailForCheck(taskId: String?) {
        KLog.i(
            "CruiseCommitActivity", "showCommitSuccess onClickDetailForCheck with EXTRA_IS_FINISH："
                    + true
        )
        CommonIntentUtils.gotoCruisePresentationWebView(
            3,
            taskId,
            false,
            data.deptName,
            data.endTime
        )
        val intent = Intent()
        intent.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    override fun onClickSubmit(taskId: String?) {
        // A null taskId does nothing. Otherwise the id is parsed with toInt, which throws for text
        // that is not a decimal integer.
        taskId?.let { activity.goToH5Revocation(it.toInt()) }
    }

    public override fun onClose() {
        val intent = Intent()
        intent.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    public override fun onClickDetail() {
        KLog.i(
            "CruiseCommitActivity", "showCommitSuccess onClickDetail with EXTRA_IS_FINISH："
                    + true
        )
        CommonIntentUtils.gotoCruisePresentationWebView(
            6,
            data.historyId,
            false,
            data.deptName,
            data.endTime
        )
        val intent = Intent()
        intent.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
        activity.setResult(8225, intent)
        activity.finish()
    }

    public override fun onNavigation(shopBean: ShopListObj) {
        // The shop is stored on the activity before selectMapDialog is shown, so the activity
        // already holds that shop while the dialog is open.
        activity.shopBean = shopBean
        activity.selectMapDialog.showDialog()
    }
}
