package com.tuya.iotapp.asset.param

/**
 * The body of AssetBusiness.modifyAssetName: the asset's new name and its metadata id.
 */
data class ModifyAssetParamBean(
    var name: String,
    var meta_id: String
)
