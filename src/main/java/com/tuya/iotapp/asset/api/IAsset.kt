/*
 * Declares two asset queries whose results are delivered to a nullable ResultListener.
 */
package com.tuya.iotapp.asset.api

import com.tuya.iotapp.asset.bean.AssetDeviceListBean
import com.tuya.iotapp.asset.bean.AssetsBean
import com.tuya.iotapp.network.response.ResultListener

interface IAsset {

    fun queryAssets(parentAssetId: String, pageNumber: Int, pageSize: Int, listener: ResultListener<AssetsBean>?)

    /**
     * Pages by lastRowKey, unlike queryAssets, which pages by number.
     */
    fun queryDevicesByAssetId(assetId: String, lastRowKey: String, pageSize: Int, listener: ResultListener<AssetDeviceListBean>?)
}
