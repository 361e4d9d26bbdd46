package com.tuya.iotapp.asset.param

/**
 * The body of AssetBusiness.createAsset: the new asset's name, its metadata id and its parent
 * asset. The snake_case names are the keys the IoT cloud reads.
 */
data class CreateAssetParamBean(
    var name: String,
    var meta_id: String,
    var parent_asset_id: String
)
