/*
 * Parses the JSON text returned by the sales-order auto-login request into a SaleUserCache and
 * copies its token, nickname, live-order flag and user id onto the shared singleton instance.
 */
package com.dallalix.teldatro.ui

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.saleorder.SaleUserCache
import com.teldatro.utils.GsonUtils

class HomeAutoLoginSaleOrderCallback : OnResponseCallback<String>() {
    override fun onSuccess(saleUserCache: String?) {
        super.onSuccess(saleUserCache)
        try {
            val userCache = GsonUtils.fromJson(saleUserCache, SaleUserCache::class.java)
            SaleUserCache.getInstance().token = userCache.token
            SaleUserCache.getInstance().nickname = userCache.nickname
            SaleUserCache.getInstance().hasLiveOrderModel = userCache.hasLiveOrderModel
            SaleUserCache.getInstance().userId = userCache.userId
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
