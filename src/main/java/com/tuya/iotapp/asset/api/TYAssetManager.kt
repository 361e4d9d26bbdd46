/*
 * Exposes one lazily created AssetBusiness as IAsset, also static to Java callers.
 */
package com.tuya.iotapp.asset.api

import com.tuya.iotapp.asset.business.AssetBusiness

class TYAssetManager {

    companion object {
        @JvmStatic
        val assetBusiness: IAsset by lazy {
            AssetBusiness()
        }
    }
}
