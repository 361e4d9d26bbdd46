/*
 * Fills the SaleUserCache singleton from an auto-login response. GsonUtils parses the JSON string
 * into a SaleUserCache object, and its token, nickname, hasLiveOrderModel and userId are copied
 * onto the shared instance.
 */
package com.dallalix.teldatro.ui

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.saleorder.SaleUserCache
import com.teldatro.utils.GsonUtils

internal class HomeOldActivityAutoLoginCallback : OnResponseCallback<String>() {
    override fun onSuccess(saleUserCache: String?) {
        super.onSuccess(saleUserCache)
        try {

            val cache = GsonUtils.fromJson(saleUserCache, SaleUserCache::class.java)

            // If parsing yields null, cache!! throws before any field is copied, and the catch
            // leaves the singleton unchanged.
            SaleUserCache.getInstance().token = cache!!.token
            SaleUserCache.getInstance().nickname = cache.nickname
            SaleUserCache.getInstance().hasLiveOrderModel = cache.hasLiveOrderModel
            SaleUserCache.getInstance().userId = cache.userId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
