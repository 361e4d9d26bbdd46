/*
 * Handles the app-info reply for a tapped manager item: a non-empty list is cached as JSON per
 * group, and each CRM app entry triggers a module switch.
 */
package com.dallalix.teldatro.ui.fragment

import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.CrmHrAppInfo
import com.teldatro.result.ManagerItem
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils

class ManagerFragmentOnItemClickCallback(var fragment: ManagerFragment, private var managerItem: ManagerItem) : OnResponseCallback<List<CrmHrAppInfo>>() {
    override fun onSuccess(data: List<CrmHrAppInfo>?) {
        super.onSuccess(data)
        if (!ListUtils.isEmpty(data)) {
            // The key ends with the cached user's groupId, or with "null" when no user is cached.
            EasyDataStore.putData(fragment.requireActivity(), "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId, JSON.toJSONString(data))
            for (crmHrAppInfo in data!!) {
                // Only entries with appType 1 and a positive id switch; a missing privilegeName or
                // num falls back to "" or 0.
                if (crmHrAppInfo.appType == 1 && crmHrAppInfo.id > 0) {
                    ModuleSwitchUtils.switchCrmModule(managerItem.privilegeName ?: "", crmHrAppInfo.id, managerItem.num ?: 0)
                }
            }
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
