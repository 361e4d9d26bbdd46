package com.teldatro.lib_patrol_shop.activity

/**
 * Intent extra keys and text length limits. Sender and receiver must use the same key strings.
 */
object CruisePhotConstant {
    /**
     * need to upload a picture
     */
    const val EXTRA_NEED_PIC = "need_pic_upload"

    /**
     * need to have description
     */
    const val EXTRA_NEED_DESC = "need_description"

    /**
     * 整改的类型
     */
    const val INTROSPECTION_TASK_STATUS = "INTROSPECTION_TASK_STATUS"

    /**
     * 巡店备注中反馈及文字嘉奖最多不超过500字
     */
    const val MAX_REWARD_TEXT_LIMIT = 500

    /**
     * 巡店备注的中间内容，所有的问题项的备注都不能超过1000字
     */
    const val MAX_TEXT_LIMIT = 1000
}
