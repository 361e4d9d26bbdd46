/*
 * Serializable holder for one store's data as parsed from JSON by fastjson. It carries environment
 * readings, check scores, passenger-flow and sales figures, display switches and a list of tags.
 * The nested StoreTagBean, StoreServiceBean and SystemCertificateTag classes describe tag,
 * service-subscription and certificate entries. StoreTagBean is the only one that defines its own
 * equality, and it compares by tag name.
 */
package com.teldatro.model.ungroup

import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.utils.BigDecimalZeroSafeDeserializer
import java.io.Serializable
import java.math.BigDecimal

//门店信息
class StoreDataModel : Serializable {
    /**
     * Non-null and defaults to 0 when the JSON carries no value, unlike the nullable fields that
     * follow.
     */
    var departmentId: Int = 0
    var validateStatus: Int? = null
    var validateDate: String? = null
    var humidity: String? = null
    var temperature: String? = null
    var humidityTime: String? = null
    var temperatureTime: String? = null
    var departmentTypeName: String? = null
    var score: Double? = null
    var outsidePassengerFlow: Int? = null
    var passengerFlow: Int? = null

    //门店检查得分与模板分数比值
    var scoreRate: Double? = null


    //门店检查得分与模板分数比值是否大于一百
    var showScoreRate: Boolean? = false

    //是否是今日外来客流
    var isNeedTodayOutsideFlow: Boolean = false

    //外来客流环比增长率
    @JSONField(deserializeUsing = BigDecimalZeroSafeDeserializer::class)
    var outsidePassengerFlowRingIncreaseRate: BigDecimal? = null

    //过店率
    @JSONField(deserializeUsing = BigDecimalZeroSafeDeserializer::class)
    var inShopRate: BigDecimal? = null

    /**
     * Like the other BigDecimal rates, this is parsed with BigDecimalZeroSafeDeserializer instead
     * of fastjson's default BigDecimal handling.
     */
    @JSONField(deserializeUsing = BigDecimalZeroSafeDeserializer::class)
    var inShopRateRingIncreaseRate: BigDecimal? = null

    //是否是今日的过店率
    var isNeedTodayInShopRate: Boolean = false

    //销售达标率
    @JSONField(deserializeUsing = BigDecimalZeroSafeDeserializer::class)
    var saleReachRate: BigDecimal? = null

    //门店营业状态, 2.在营, 3.停业
    var openStatus: Int? = null

    //本月销售总额
    var totalSale: Double? = null
    /**
     * Unlike the BigDecimal rates, this ring-increase rate is an Int, so it holds no fractional
     * part.
     */
    var totalSaleRingIncreaseRate: Int? = null

    //是否展示过店率
    var isShowPassenger: Boolean = false
    //是否展示销售达标
    var isShowSaleReachRate: Boolean = false
    //是否展示本月销售额
    var isShowTotalSale: Boolean = false

    //过店率环比增长率
    var passengerFlowRingIncreaseRate: Int? = null

    /**
     * StoreTagBean equality uses only tagName, so contains, indexOf or distinct on this list treat
     * tags with the same name as the same tag.
     */
    var configureNumberVos: MutableList<StoreTagBean>? = null

    var lastTaskDays: Int? = null

    var updateTime: String? = null

    //今日客流、预计待接待、预计到访、昨日客流、上周客流及统计时间
    var todayFlowrate: Int? = null
    var predict: Int? = null
    var predictFlowRate: Int? = null
    var yesterdayFlowrate: Int? = null
    var lastWeekFlowrate: Int? = null
    var recordTime: String? = null

    //今日巡店次数、驻店时长、今日活跃时长
    var actionTicket: Int = 0
    var shopStayTime: String? = null
    var todayActiveTime: String? = null

    class StoreTagBean : Serializable {
        var id: Int = 0
        var content: String? = null
        var rate: BigDecimal? = null
        var name: String? = null
        var tagName: String? = null
        var ruleType: Int = 0
        var ruleRestrictions: Int = 0
        var ruleUnit: String? = null
        var ruleNature: Int = 0
        var timeLength: Int = 0//门店标签时长
        var isRight: Boolean = false//标签是否点亮
        var targetType: Int = 0//标签展示范围, 2指标签给个人使用, 3指标签给门店使用
        var isBlueView: Boolean = false // 界面展示蓝色 true 蓝色  false 灰色

        /**
         * Two tags are equal when their tagName values match, ignoring id, rate and every other
         * field, and two null names also match. Any other type falls back to identity equality
         * from Any.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is StoreTagBean) {
                this.tagName == other.tagName
            } else {
                super.equals(other)
            }
        }

        /**
         * Hashes only tagName, giving 0 for null, so it stays consistent with equals and HashSet
         * or HashMap keys collapse same-named tags.
         */
        override fun hashCode(): Int {
            return tagName?.hashCode() ?: 0
        }
    }

    class StoreServiceBean : Serializable {
        var serviceName: String? = null
        var startTime: String? = null
        var expireTime: String? = null
        var serviceKey: String? = null
        var subscribeStatus: Int = 0
    }

    class SystemCertificateTag : Serializable {
        //标签内容
        var tag: String? = null

        //证书到期时间
        var dueDays: Int? = null
    }
}
