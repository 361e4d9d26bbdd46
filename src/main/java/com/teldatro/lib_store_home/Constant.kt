/*
 * Collects the string keys, integer codes and MIME type strings this module shares, grouped into
 * nested objects: intent and bundle extra keys at the top level, then attachment MIME types,
 * click-tracking codes, and module and page-source names. Every member is a const val, so the
 * compiler copies its value into each place that uses it, and a changed value only takes effect
 * where that code is compiled again.
 */
package com.teldatro.lib_store_home

object Constant {
    const val KEY_DEPT_NAME = "KEY_DEPT_NAME"
    /**
     * The stored key here is PAGE_INDEX without the KEY_ prefix, and KEY_ORG_NAMES below holds
     * ORG_NAMES, so writers and readers of these extras must use the constant, not its name typed
     * as a literal.
     */
    const val KEY_PAGE_INDEX = "PAGE_INDEX"
    const val KEY_DEPTID = "KEY_DEPTID"
    const val INTENT_TAG_FILE_PATH = "INTENT_TAG_FILE_PATH"
    const val INTENT_TAG_SHOP_ID = "INTENT_TAG_SHOP_ID"
    const val INTENT_BUNDLE_TAG = "INTENT_BUNDLE_TAG"
    const val INTENT_SHOP_NAME = "INTENT_SHOP_NAME"
    const val INTENT_SHOP_ID = "INTENT_SHOP_ID"
    const val INTENT_SHOP_STATE = "INTENT_SHOP_STATE"
    const val INTENT_SHOP_TIME = "INTENT_SHOP_TIME"
    const val INTENT_SHOP_TYPE = "INTENT_SHOP_TYPE"
    const val INTENT_SHOP_FRANCHISEES = "INTENT_SHOP_FRANCHISEES"
    const val INTENT_SHOP_BUSINESS = "INTENT_SHOP_BUSINESS"
    const val INTENT_SHOP_CLOSE = "INTENT_SHOP_CLOSE"
    const val INTENT_SHOP_CLOSE_CONTENT = "INTENT_SHOP_CLOSE_CONTENT"
    const val INTENT_SHOP_INFO = "INTENT_SHOP_INFO"
    const val KEY_ORG_NAMES = "ORG_NAMES"
    const val KEY_ORG_IDS = "KEY_ORG_IDS"
    const val KEY_FROM_SOURCE = "KEY_FROM_SOURCE"
    /**
     * The three web codes run 0, 1, 2 with no gaps, so each can also act as a zero-based index
     * into three items.
     */
    const val WEB_SALES = 0 // 营销
    const val WEB_TRANS = 1 // 业务
    const val WEB_FLOW = 2 // 客流
    /**
     * The DOCX, PPTX and XLSX values are the Office Open XML types, while DOC, PPT and XLS hold
     * the older binary-format types.
     */
    object AttachFileMineType {
        const val DOC = "application/msword"
        const val DOCX =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val JPEG = "image/jpeg"
        /**
         * JPG and JPEG hold the same string, so either extension gives image/jpeg.
         */
        const val JPG = "image/jpeg"
        const val PDF = "application/pdf"
        const val PNG = "image/png"
        const val PPT = "application/vnd.ms-powerpoint"
        const val PPTX =
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        const val XLS = "application/vnd.ms-excel"
        const val XLSX =
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }
    //操作埋点
    object ClickEvent {
        /**
         * The click codes run from 1 to 21 with no value used twice, so each number names one
         * event, and a new event needs an unused number.
         */
        const val CRUISE = 1
        const val POS = 2
        const val HOTSPOT = 3
        const val SNAP = 4
        const val PICCENTER = 5
        const val VIDEO = 6
        const val FILE = 7
        const val CRETIFICATE = 8
        const val WORKCIRCLE = 9
        const val ATTENDANCE = 10
        const val FACE_CUSTOMER = 11
        const val FEEDBACK = 12
        const val INSPECTION = 13
        const val ADDDEVICE = 14
        const val VIDEO_LIST = 15
        const val STORE_CREDIT_CLICK = 16
        const val PROBLEM_TO_RECTIFICATION = 17 //问题发送整改
        const val PROBLEM_TO_REINSPECTION = 18 //问题发送复查
        const val PROBLEM_TO_REAPPEAL = 19 //问题发送申诉
        const val PROBLEM_TO_REAPPROVE = 20 //问题发送复核
        const val ABNORMAL_CERTIFICATE = 21 //证照异常
    }

    //门店作战条模块名称
    object TaskModuleName {
        const val STORE_TASK = "STORE_TASK" //门店任务
        const val TASK_DETAIL = "TASK_DETAIL"//任务详情
    }
    object IOTModuleName {
        const val IOT_TEMPERATURE_HUMIDITY_MONITOR = "IOT_TEMPERATURE_HUMIDITY_MONITOR" //IOT 温湿度监控
        const val IOT_TODAY_TEMPERATURE_HUMIDITY = "IOT_TODAY_TEMPERATURE_HUMIDITY" //IOT 今日温湿度
    }
    // 通用模块名称
    object CommonModuleName {
        const val HOTSPOT = "HOTSPOT"
        const val SHOP_INSPECTION = "SHOP_INSPECTION"
        const val PROJECT_APP = "PROJECT_APP"
        const val SHOP_MANAGE_DOCUMENT_MANAGE = "SHOP_MANAGE_DOCUMENT_MANAGE"
        const val PHOTO = "PHOTO"
        const val SHOP_MANAGE_ID_MANAGE = "SHOP_MANAGE_ID_MANAGE"
        const val DEVICE_MANAGEMENT = "DEVICE_MANAGEMENT"
        const val PHOTO_PATTING = "PHOTO_PATTING"
        const val HANDOVER_BOOK_DETAILS_TAB = "HANDOVER_BOOK_DETAILS_TAB"
        const val SHOP_INSPECTION_RECORDS = "SHOP_INSPECTION_RECORDS"
        const val NEW_STORE_OPENING_PROCESS_APP_DOCUMENT = "NEW_STORE_OPENING_PROCESS_APP_DOCUMENT"
        const val POS_INPUT = "POS_INPUT" //pos机录入跳转
    }
    // 门店点击跳转 页面来源
    object FromSource {
        const val STORE_FUNCTION = "STORE_FUNCTION"
    }
}
