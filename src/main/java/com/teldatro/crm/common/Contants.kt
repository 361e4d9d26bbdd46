package com.teldatro.crm.common

/**
 * 整个CRM所用到的常量
 */
object Contants {

    //字典行业
    const val DICT_TYPE_INDUSTRY = "customer_industry"

    //字典地区
    const val DICT_TYPE_AREA = "area"

    //字典商机阶段
    const val DICT_TYPE_CLUING_STAGE = "cluing_stage"

    //字典商机类型
    const val DICT_TYPE_CLUING_MOLD = "cluing_mold"

    //字典沟通方式
    const val DICT_TYPE_CLUING_COMM_MODE = "comm_type"

    //字典 商机来源
    const val DICT_TYPE_CLUING_SOURCE = "cluing_source"


    //字典 商机状态(跟进进度)
    const val DICT_TYPE_CLUING_STATUS = "cluing_status"

    //字典 商机等级(客户等级)
    const val DICT_TYPE_CLUING_LEVEL = "cluing_level"

    //字典 合同来源
    const val DICT_TYPE_CONTRACT_SOURCE = "choosed_type"

    //字典 合同状态
    const val DICT_TYPE_CONTRACT_STATUS = "contract_status"

    //字典 合同类型
    const val DICT_TYPE_CONTRACT_TYPE = "contract_shenpi_type"

    //字典 交付状态
    const val DICT_TYPE_DELIVER = "deliver_status"

    //初始化客户待办页面 0 选择合同的id  1选择布点的Id
    const val TYPE_LIST_CONTRACT = 0
    /**
     * Chooses which id the client to-do page opens with: 0 means a contract id and 1 means a site
     * point id.
     */
    const val TYPE_LIST_UNDO = 1

    //商机详情key
    const val INTENT_KEY_CLUE_DETAIL = "CLUE_DETAIL"

    //日程选择本月类型
    const val SELECT_TIME_TYPE_THIS_MONTH = 0
    //日程选择上月类型
    const val SELECT_TIME_TYPE_LAST_MONTH = 1
    //日程选择下月类型
    const val SELECT_TIME_TYPE_NEXT_MONTH = 2
    //日程选择本季度类型
    const val SELECT_TIME_TYPE_THIS_QUARTER = 3
    //日程选择上季度类型
    const val SELECT_TIME_TYPE_LAST_QUARTER = 4
    //日程选择下季度类型
    const val SELECT_TIME_TYPE_NEXT_QUARTER = 5
    //日程选择本年类型
    const val SELECT_TIME_TYPE_THIS_YEAR = 6
    //日程选择上年类型
    const val SELECT_TIME_TYPE_LAST_YEAR = 7
    //日程选择下年类型
    const val SELECT_TIME_TYPE_NEXT_YEAR = 8

    /**
     * 身份证证明
     */
    const val CARDIDENTIFITY = "CARDIDENTIFITY"

    /**
     * These request codes must stay distinct so each returned result can be matched to the screen
     * it should refresh.
     */
    const val REQUEST_CODE_REFRESH_DATA=700

    //刷新Crm首页
    const val REQUEST_REFRESH_CRM_HOME_CODE = 800

    //刷新Crm消息页面
    const val REQUEST_REFRESH_CRM_WORK_MESSAGE_CODE = 900

}
