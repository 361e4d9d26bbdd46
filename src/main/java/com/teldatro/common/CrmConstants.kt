/*
 * Holds fixed CRM values as const vals in one object: Int request codes, dictionary type names,
 * extra keys and status codes. Dictionary types are lowercase strings, pre-delivery statuses are
 * strings of digits, and the time range selectors are Ints. Because const vals are inlined where
 * they are used, a changed value takes effect only in recompiled callers.
 */
package com.teldatro.common

/**
 * The SELECT_TIME_TYPE codes follow value = 3 × span + offset, where span is 0 for month, 1 for
 * quarter and 2 for year, and offset is 0 for this, 1 for last and 2 for next. For example, last
 * quarter is 3 × 1 + 1 = 4 and next year is 3 × 2 + 2 = 8.
 */
object CrmConstants {

    const val INTENT_KEY_CLUE_DETAIL: String = "CLUE_DETAIL" //线索详情

    const val REQUEST_REFRESH_CRM_HOME_CODE = 800 //刷新数据,workid等于传递code

    const val REQUEST_CODE_REFRESH_DATA = 700

    const val REQUEST_CODE_GET_CRM_SEARCH_WORD = 901    //搜索

    const val REQUEST_CODE_SAVE_PAYEE_AMOUNT_SUCCESS = 902 //编辑收款单金额

    /**
     * The request codes 700, 800, 900, 901 and 902 are all distinct, so a result handler can
     * switch on them without overlap, and a new code should avoid these values.
     */
    const val REQUEST_REFRESH_CRM_WORK_MESSAGE_CODE = 900

    const val DICT_TYPE_INTERNATIONALIZATION: String = "internationalization" //国际化

    const val DICT_TYPE_CLUING_SOURCE: String = "cluing_source" //线索来源类型

    const val DICT_TYPE_CLUING_MOLD: String = "cluing_mold"  //线索模式类型

    /**
     * Unlike its cluing_ neighbours, this dictionary name is comm_type.
     */
    const val DICT_TYPE_CLUING_COMM_MODE: String = "comm_type" //沟通模式

    const val DICT_TYPE_CLUING_LEVEL: String = "cluing_level" //线索优先级

    const val DICT_TYPE_CLUING_STAGE: String = "cluing_stage" //线索阶段

    const val DICT_TYPE_CLUING_STATUS: String = "cluing_status" //线索状态

    /**
     * This shares its description with DICT_TYPE_CLUING_STATUS but names a different dictionary,
     * cluing_state, so the two are not interchangeable.
     */
    const val DICT_TYPE_CLUING_STATE: String = "cluing_state" //线索状态

    const val DICT_TYPE_CUSTOMER_TRACE: String = "customer_trace" //客户状态

    const val DICT_TYPE_CUSTOMER_TYPE: String = "customer_type" //客户类型

    const val DICT_TYPE_INDUSTRY: String = "customer_industry" //客户行业

    const val DICT_TYPE_PAYMENT_STATUS: String = "payment_status" //付款状态

    ///////////////////////////////////////////合同////////////////////////////////////////////////////////////

    const val DICT_TYPE_CONTRACT_STATUS: String = "contract_status"  //签署状态

    const val DICT_TYPE_NEW_CUSTOMER_LEVEL: String = "new_customer_level"  //新客户等级

    const val DICT_TYPE_COST_ATTRIBUTION: String = "cost_attribution"  //费用归属

    const val DICT_TYPE_CONTRACT_TYPE: String = "contract_type"  //合同类型

    const val DICT_TYPE_CONTRACT_SOURCE: String = "contract_source"  //合同来源

    const val DICT_TYPE_CONTRACT_SHENPI_TYPE: String = "contract_shenpi_type"  //合同申批类型

    const val DICT_TYPE_PAYMENT_MODE: String = "payment_mode"  //付款方式

    const val DICT_TYPE_AREA: String = "area"  //地区

    const val DICT_TYPE_PRODUCT_UNIT: String = "unit" //产品单位

    const val DICT_TYPE_PRODUCT_TYPE: String = "product_type" //产品规格/型号

    const val DICT_TYPE_BILL_TYPE: String = "bill_type"  //账目类型

    const val DICT_TYPE_BILL_CYCLE: String = "bill_cycle"  //账目周期

    /**
     * Its type is inferred as String from the literal, matching the explicitly typed entries
     * around it.
     */
    const val DICT_TYPE_FINANCE_APPROVE = "finance_approve" //会签审批阶段


    ///////////////////////////////////////////预发货+收款///////////////////////////////////////////////////////////

    const val DICT_TYPE_COOPERATION_STATUS: String = "cooperation_status"  //合作状态

    const val DICT_TYPE_DELIVER: String = "deliver_status"  //发货状态

    const val DICT_TYPE_PAY_TYPE: String = "pay_type"  //款项属性

    const val DICT_TYPE_PAYMENT_SUBJECT: String = "payment_subject"  //收款主体

    //名片识别
    const val CARDIDENTIFITY = "CARDIDENTIFITY"
    const val CARDIDENTIFITY_IS_ADD = "CARDIDENTIFITY_IS_ADD"

    ////////////////////////////////////预发货订单///////////////////////////////////////////////

    //预发货订单详情
    const val INTENT_KEY_INT_PRE_DELIVERY_ORDER_NO = "INTENT_KEY_INT_PRE_DELIVERY_ORDER_NO"   //预发货订单号
    const val INTENT_KEY_STRING_PRE_DELIVERY_ORDER_STATUS = "INTENT_KEY_STRING_PRE_DELIVERY_ORDER_STATUS"   //预发货编改状态

    /**
     * Statuses are digit strings, so they equal "1" to "3" only as String values, and an Int
     * status must be converted before it is compared with them.
     */
    const val PRE_DELIVERY_STATUS_WAITING = "1"  //审核中
    const val PRE_DELIVERY_STATUS_CHECKED = "2" // 审核通过
    const val PRE_DELIVERY_STATUS_REFUSE = "3"  // 驳回


    ///////////////////////、付款 ///////////////////////

    const val INTENT_KEY_INT_CRM_BILL_STATUS = "INTENT_KEY_INT_CRM_BILL_STATUS"   //回款账单状态
    const val INTENT_KEY_STRING_PAYEE_ORDER_NO = "INTENT_KEY_STRING_PAYEE_ORDER_NO"   //收款单号

    ///////////////////////////合同///////////////////////////////
    const val INTENT_KEY_INT_CRM_CONTRACT_STATUS = "INTENT_KEY_INT_CRM_CONTRACT_STATUS"   //合同状态

    //////////////////////////时间///////////////////

    //上个月
    const val SELECT_TIME_TYPE_LAST_MONTH = 1

    //这个月
    const val SELECT_TIME_TYPE_THIS_MONTH = 0

    //下个月
    const val SELECT_TIME_TYPE_NEXT_MONTH = 2

    //上季度
    const val SELECT_TIME_TYPE_LAST_QUARTER = 4

    //这季度
    const val SELECT_TIME_TYPE_THIS_QUARTER = 3

    //下季度
    const val SELECT_TIME_TYPE_NEXT_QUARTER = 5

    //上一年
    const val SELECT_TIME_TYPE_LAST_YEAR = 7

    //今年
    const val SELECT_TIME_TYPE_THIS_YEAR = 6

    //下一年
    const val SELECT_TIME_TYPE_NEXT_YEAR = 8

}
