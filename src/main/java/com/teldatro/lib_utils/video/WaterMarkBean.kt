/*
 * Plain mutable holder for watermark settings; every property except whiteTransparency is nullable
 * and starts null, and JSON key names are set through fastjson annotations.
 */
package com.teldatro.lib_utils.video

import com.alibaba.fastjson.annotation.JSONField

class WaterMarkBean {
    var id: Int? = null

    var createrId: Int? = null

    var groupId: Int? = null

    var watermarkFieldId: Int? = null

    var watermarkFieldName: String? = null

    var blackTransparency: Int? = null

    /**
     * Defaults to 8 when nothing assigns it.
     */
    var whiteTransparency: Int = 8

    var fontColor: String? = null

    var createTime: String? = null

    /**
     * The is-prefixed JSON keys map to these names, here and on the four flags below.
     */
    @JSONField(name = "isAddSystemTime")
    var addSystemTime: Int? = null

    @JSONField(name = "isAddEmployee")
    var addEmployee: Int? = null

    @JSONField(name = "isAddEnterpriseName")
    var addEnterpriseName: Int? = null

    @JSONField(name = "isAddUserName")
    var addUserName: Int? = null

    @JSONField(name = "isAddShowName")
    var addShowName: Int? = null
}
