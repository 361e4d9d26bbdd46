/*
 * Sends a clue back with the reason from the return dialog, passing the clue id and the detail
 * model's level parsed as an integer; a non-numeric level makes parseInt throw
 * NumberFormatException.
 */
package com.teldatro.crm.activity

import com.teldatro.crm.widgets.CrmClueReturnDialog

class ClueReturnCallback(private val detailActivity: ClueDetailActivity) : CrmClueReturnDialog.ICallBack {
    override fun onConfirm(reason: String) {
        if (detailActivity.getPresenter() != null) {
            val mDetailModel = detailActivity.mDetailModel
            detailActivity.getPresenter()!!.postGobackBatchClue(detailActivity, detailActivity, detailActivity.mCluingId,
                    reason, Integer.parseInt(mDetailModel.cluingLevel))
        }
    }
}
