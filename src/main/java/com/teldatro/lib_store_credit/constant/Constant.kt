package com.teldatro.lib_store_credit.constant

/**
 * 门店信誉分的变量
 */
object Constant {
    /**
     * 门店ID
     */
    var STORE_ID = "STORE_ID"
    /**
     * 门店名称
     */
    var STORE_NAME = "STORE_NAME"
    /**
     * 信誉分模块ID
     */
    var MODULE_ID = "MODULE_ID"
    /**
     * 信誉分子模块ID
     */
    var SUBMODULE_ID = "SUBMODULE_ID"
    /**
     * 信誉分子模块图片
     */
    var SUBMODULE_PICTURE = "SUBMODULE_PICTURE"
}
