/*
 * Connects the single-choice enterprise dialog to HomeNewFragment. Picking an item switches the
 * fragment to that enterprise's id and name, and the manage action opens ManageEnterpriseActivity.
 */
package com.dallalix.teldatro.ui.fragment

import com.dallalix.teldatro.ui.activity.ManageEnterpriseActivity
import com.teldatro.model.EnterpriseListData
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.dialog.SingleCheckEnterpriseBottomDialog

class EnterpriseItemCheckListener(private val fragment: HomeNewFragment) :
    SingleCheckEnterpriseBottomDialog.ItemCheckInterface {
    override fun onItemCheck(position: Int, enterprise: EnterpriseListData?) {
        // The enterprise must not be null here, because the double-bang throws.
        fragment.switchEnterPrise(enterprise!!.id, enterprise!!.name)
    }

    override fun onManageClick() {
        IntentUtils.readyGo(fragment.requireActivity(), ManageEnterpriseActivity::class.java)
    }

}
