/*
 * Mutable shift-template payload with enterprise, rest window, template and shift times, all null
 * until set.
 */
package com.teldatro.model.scheduling

import com.alibaba.fastjson.annotation.JSONField

/**
 * fastjson writes the rest field under the JSON key isRest.
 */
class SaveShiftBean {
    //企业
    var enterpriseId: Int? = null
    //是否休息
    @JSONField(name = "isRest")
    var rest: Int? = null

    //休息后时间
    var restAfterTime: String? = null
    //休息前时间
    var restStartTime: String? = null
    //班次时间list
    var shiftTimes: List<ShiftTimeBean>? = null
    //模板id
    var templateId: Int? = null
    //模板名字
    var templatename: String? = null
}
