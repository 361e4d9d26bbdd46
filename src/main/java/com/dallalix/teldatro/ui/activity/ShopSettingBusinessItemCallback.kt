/*
 * Shows the option picked in the single-check bottom dialog on the enterprise setting button and
 * saves it at once through the activity's saveShopState. The entry id, as a string, is the fifth
 * argument, the activity's mOpenDate the sixth, and every other argument is null.
 */
package com.dallalix.teldatro.ui.activity

import com.teldatro.model.NameItemEntity
import com.teldatro.widget.dialog.SingleCheckBottomDialog

class ShopSettingBusinessItemCallback(private val shopSettingActivity: ShopSettingActivity) : SingleCheckBottomDialog.ItemCheckInterface {
    override fun onItemCheck(entity: NameItemEntity?) {
        // A null pick changes nothing and triggers no save.
        if (entity == null) {
            return
        }
        shopSettingActivity.mBinding?.enterpriseSettingButton?.modifySubTitle(entity.name)
        shopSettingActivity.saveShopState(
            null,
            null,
            null,
            null,
            entity.id.toString(),
            shopSettingActivity.mOpenDate,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    override fun onDismiss() {
        // Closing is delegated to the activity's own businessDialog field rather than handled
        // here.
        shopSettingActivity.businessDialog.dismiss()
    }
}
