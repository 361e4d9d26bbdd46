/*
 * Serializable clue record holding company details, location, stage and progress text, scheduling
 * values, counts and flags. Almost every field is non-null with an empty or zero default, and only
 * commResult is nullable, so readers must handle its missing value.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmMyClueInfo : Serializable {
    /**
     * Defaults to 0, so this field alone cannot tell an unset record apart from one whose id is 0.
     */
    var id: Int = 0
    var name: String = ""

    /**
     * 公司名
     */
    var companyName: String = ""

    /**
     * 品牌
     */
    var brand: String = ""

    /**
     * 行业
     */
    var industry: String = ""

    /**
     * 线索等级
     */
    var cluingLevel: String = ""

    /**
     * 展店数量
     */
    var shopCount: Int = 0

    /**
     * 省：行政区划
     */
    var province: String = ""

    /**
     * 市辖区
     */
    var city: String = ""

    /**
     * 显示（省—市区）地址
     */
    var logTitle: String = ""
    /**
     * 进展状态
     */
    var cluingMold: String = ""
    /**
     * 线索阶段
     */
    var cluingStage: String = ""

    /**
     * 最新进展
     */
    var latestContent: String = ""

    /**
     *下次联系时间
     */
    var nextContactTime: String = ""

    /**
     * 评估
     */
    var commResult: Int? = null

    var userName: String = ""

    /**
     * 到期时间
     */
    var restDay: Int = 0
    /**
     * 预算
     */
    var budget: Int = 0


    var doneColor: String = ""
    /**
     * The colour and the purchase begin and end times are plain strings, so any parsing happens
     * outside this class.
     */
    var buyBeginTime: String = ""
    var buyEndTime: String = ""
    /**
     * 是否是决策者标签，0否，1是，2已确认
     */
    var isDecisionMaker: Int = 0

    /**
     * 是否收藏
     */
    var hasStar: Boolean = false

    /**
     * 跟进单数
     */
    var followCount: Int = 0
    /**
     * 排线单数
     */
    var developCount: Int = 0
    /**
     * 退单数
     */
    var backCount: Int = 0

}
