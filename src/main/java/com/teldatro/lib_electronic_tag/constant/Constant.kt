/*
 * Groups string keys for passing parameters, naming functions and naming stored preferences. Each
 * value equals its own name, for example STORE_ID is "STORE_ID".
 */
package com.teldatro.lib_electronic_tag.constant

/**
 * 项目常量
 */
object Constant {

    /**
     * 参数-key
     */
    object DataKey{
        var STORE_ID = "STORE_ID"
        var STORE_NAME = "STORE_NAME"
        var USERID = "USERID"
        var TOKEN = "TOKEN"
        var SCAN_CURRENT_MODE = "SCAN_CURRENT_MODE"
    }

    /**
     * 项目功能
     */
    object FUNCTIONS {
        var BIND_TAG = "BIND_TAG"
        var UNBIND_TAG = "UNBIND_TAG"
        var PUSH_TAG = "PUSH_TAG"
        var GOODS_LIST_TAG = "GOODS_LIST_TAG"
        var PROMOTION_GOODS_LIST_TAG = "PROMOTION_GOODS_LIST_TAG"
    }

    /**
     * Prefer中存储的key
     */
    object PreferName {
        var USER_INFO = "USER_INFO"
        var SCAN_MODE = "SCAN_MODE"
    }

    /**
     * These keys sit directly in Constant rather than in a nested group, so callers refer to them
     * as Constant.GOODS_NAME.
     */
    var GOODS_INFO_ID = "GOODS_INFO_ID"
    var EFFECTIVE = "EFFECTIVE"
    var GOODS_BAR_CODE = "GOODS_BAR_CODE"
    var GOODS_NAME = "GOODS_NAME"
    var PRICE_TAG_CODE = "PRICE_TAG_CODE"
}
