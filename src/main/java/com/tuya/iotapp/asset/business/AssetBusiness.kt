/*
 * Sends asset REST calls through `TYNetworkManager`: listing child assets, listing an asset's
 * devices, and creating, renaming or deleting an asset. Each method builds a `TYRequest` from an
 * HTTP verb, a path, an optional body bean and an optional query map. `asyncRequest` then parses
 * the reply as the given class and reports to the listener. The two query methods reject page
 * sizes above 20 locally, calling `onFailure` with `PAGE_SIZE_OUT_OF_BOUNDS` and sending nothing.
 * The only state is the constant path strings.
 */
package com.tuya.iotapp.asset.business

import com.tuya.iotapp.asset.api.IAsset
import com.tuya.iotapp.asset.bean.AssetDeviceListBean
import com.tuya.iotapp.asset.bean.AssetsBean
import com.tuya.iotapp.asset.param.CreateAssetParamBean
import com.tuya.iotapp.asset.param.ModifyAssetParamBean
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.network.util.ErrorUtil

import java.util.HashMap

class AssetBusiness : IAsset{

    /**
     * Paths containing `%s` are filled with the asset id by `String.format`; for example, id `a1`
     * gives `/v1.0/iot-03/users/assets/a1`.
     */
    val ASSETS_API = "/v1.0/iot-03/users/assets"
    val ASSET_API = "/v1.0/iot-03/users/assets/%s"
    val ASSET_DEVICE_API = "/v1.0/iot-02/assets/%s/devices"

    /**
     * 查询下级资产
     */
    override fun queryAssets(
            parentAssetId: String,
            pageNumber: Int,
            pageSize: Int,
            listener: ResultListener<AssetsBean?>
    ) {
        // Only the upper bound is checked: 20 passes, 21 fails, and zero or negative sizes are
        // sent on unchanged.
        if (pageSize > 20) {
            listener.onFailure(
                    ErrorUtil.CommonError.PAGE_SIZE_OUT_OF_BOUNDS.errorCode,
                    ErrorUtil.CommonError.PAGE_SIZE_OUT_OF_BOUNDS.errorMsg
            )
            // Returning here means the listener gets a single failure and no request is made.
            return
        }
        // The query values are sent as strings, so the page number and size are turned into
        // decimal text.
        val map = HashMap<String, String>()
        map["parent_asset_id"] = parentAssetId
        map["page_no"] = pageNumber.toString()
        map["page_size"] = pageSize.toString()
        TYNetworkManager.newRequest(TYRequest("GET", ASSETS_API, null, map))
                .asyncRequest(AssetsBean::class.java, listener)
    }

    /**
     * 查询资产下设备
     */
    override fun queryDevicesByAssetId(
            assetId: String,
            lastRowKey: String,
            pageSize: Int,
            listener: ResultListener<AssetDeviceListBean?>
    ) {
        if (pageSize > 20) {
            listener.onFailure(
                    ErrorUtil.CommonError.PAGE_SIZE_OUT_OF_BOUNDS.errorCode,
                    ErrorUtil.CommonError.PAGE_SIZE_OUT_OF_BOUNDS.errorMsg
            )
            return
        }
        val map = HashMap<String, String>()
        // The cursor is passed through unchanged; a caller can page forward by passing the
        // `lastRowKey` from the previous `AssetDeviceListBean`.
        map["last_row_key"] = lastRowKey
        map["page_size"] = pageSize.toString()
        val formatApi = String.format(ASSET_DEVICE_API, assetId)
        TYNetworkManager.newRequest(TYRequest("GET", formatApi, null, map))
                .asyncRequest(AssetDeviceListBean::class.java, listener)
    }

    /**
     * 创建资产
     */
    fun createAsset(
            name: String,
            metaId: String,
            parentAssetId: String,
            listener: ResultListener<Boolean>
    ) {
        // Sends a POST with the name, meta id and parent in the body and no query map; the reply
        // is parsed as a `Boolean`.
        TYNetworkManager.newRequest(
                TYRequest(
                        "POST",
                        ASSETS_API,
                        CreateAssetParamBean(name, metaId, parentAssetId),
                        null
                )
        ).asyncRequest(Boolean::class.java, listener)
    }

    /**
     * 更新资产名称
     * @param assetId 资产 ID
     */
    fun modifyAssetName(
            assetId: String,
            name: String,
            metaId: String,
            listener: ResultListener<Boolean>
    ) {
        // Sends a PUT to the asset's own path, with the new name and the `metaId` in the body.
        val formatApi = String.format(ASSET_API, assetId)
        TYNetworkManager.newRequest(
                TYRequest(
                        "PUT",
                        formatApi,
                        ModifyAssetParamBean(name, metaId),
                        null
                )
        ).asyncRequest(Boolean::class.java, listener)
    }

    /**
     * 删除资产
     */
    fun removeAsset(assetId: String, listener: ResultListener<Boolean>) {
        val formatApi = String.format(ASSET_API, assetId)
        // The DELETE carries neither a body nor query parameters; the asset id travels only in the
        // path.
        TYNetworkManager.newRequest(TYRequest("DELETE", formatApi, null, null)).asyncRequest(
                Boolean::class.java,
                listener
        )
    }

}
