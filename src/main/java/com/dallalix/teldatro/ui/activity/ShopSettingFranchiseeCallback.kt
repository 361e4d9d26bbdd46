/*
 * Applies the franchisees chosen in the contact picker to the shop settings. The activity's id and
 * user lists are rebuilt from the result, and its franchiseesList string collects the names joined
 * by commas. The franchisee button then shows those names, or a hint when nothing was picked.
 * Finally the settings are saved with only mOpenDate set.
 */
package com.dallalix.teldatro.ui.activity

import com.dallalix.teldatro.R
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class ShopSettingFranchiseeCallback(private val shopSettingActivity: ShopSettingActivity) : OnContactResultCallback {
    override fun onResult(
        type: String?,
        userList: List<User>?,
        isAtAll: Boolean,
        requestViewIndex: Int
    ) {
        // Both lists are cleared first, so an empty or null result leaves no franchisees selected.
        shopSettingActivity.franchiseesIdList.clear()
        shopSettingActivity.franchiseesBeanList.clear()
        if (!ListUtils.isEmpty(userList)) {
            shopSettingActivity.franchiseesList = ""
            userList?.let { list ->
                list.forEach {
                    // Each name is followed by a comma, so picking A and B builds "A,B,", and the
                    // last comma is trimmed before display.
                    shopSettingActivity.franchiseesList = shopSettingActivity.franchiseesList + it.showName + ","
                    // A user whose id is null makes the !! operator throw a NullPointerException.
                    shopSettingActivity.franchiseesIdList.add(it.id!!)
                }
            }
            shopSettingActivity.franchiseesBeanList = userList as MutableList<User>
            // Drop the trailing comma from the joined names
            shopSettingActivity.mBinding?.shopFranchiseeButton?.modifySubTitle(shopSettingActivity.franchiseesList!!.subSequence(0, shopSettingActivity.franchiseesList!!.length - 1).toString())
        } else {
            shopSettingActivity.mBinding?.shopFranchiseeButton?.modifySubTitle(shopSettingActivity.getString(R.string.select_franchisee_tip))
        }
        // The colour follows the id list, so it turns grey exactly when the selection is empty.
        shopSettingActivity.mBinding?.shopFranchiseeButton?.modifySubTitleColor(if (ListUtils.isEmpty(shopSettingActivity.franchiseesIdList)) R.color.color_B2B2B2 else R.color.main_text_yellow_color)
        shopSettingActivity.saveShopState(
            null,
            null,
            null,
            null,
            null,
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
}
