/*
 * Reads the data field of a JSON response into MoreInfoBean, stores it and its tag flag, then
 * binds the views on the main dispatcher.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.model.MoreInfoBean
import com.teldatro.utils.GsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal suspend fun ContactAddActivity.parseUserInfo(result: String) {
    // Malformed JSON throws here, before info is replaced.
    val dataStr = JSONObject(result).optString("data")
    info = GsonUtils.fromJson(dataStr, MoreInfoBean::class.java)
    isTagShop = info?.isTagPrivilege

    withContext(Dispatchers.Main) {
        bindUserInfo()
    }
}
