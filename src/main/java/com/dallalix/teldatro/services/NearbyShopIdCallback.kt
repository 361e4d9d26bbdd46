package com.dallalix.teldatro.services

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.GetLocationShopResultBean

/**
 * Turns a nearby-shop reply into a shop id: the first result's id, or null on an empty list, error
 * reply or failure.
 */
internal class NearbyShopIdCallback(
    private val callback: (Int?) -> Unit
) : OnResponseCallback<GetLocationShopResultBean>() {
    
    override fun onSuccess(data: GetLocationShopResultBean?) {
        super.onSuccess(data)
        val nearbyDepId = data?.data?.firstOrNull()?.id
        callback(nearbyDepId)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        callback(null)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        callback(null)
    }
}
