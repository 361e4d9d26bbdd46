/*
 * Links the contact dialog to the clue detail screen in edit mode: saving sends the changed link
 * man with the clue id to the presenter, and choosing a contact type opens the dictionary selector
 * with type 6 under request code 600.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import com.teldatro.crm.widgets.CrmAddContactDialog
import com.teldatro.model.crm.CrmLinkManInfo

class ClueLinkManUpdateCallback(private val detailActivity: ClueDetailActivity) : CrmAddContactDialog.IAddContactCallBack {
    override fun save(data: CrmLinkManInfo) {
        if (detailActivity.getPresenter() != null) {
            detailActivity.getPresenter()!!.updateLinkMan(detailActivity, detailActivity, data, detailActivity.mCluingId)
        }
    }

    override fun selectContactType() {
        val bundle = Bundle()
        bundle.putInt("type", 6)
        detailActivity.readyGoForResult(ClueDictSelectActivity::class.java, 600, bundle)
    }
}
