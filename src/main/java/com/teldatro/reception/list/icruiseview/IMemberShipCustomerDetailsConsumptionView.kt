package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.CostStatisticsVo
import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.membership.PostBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Ticket records, cost statistics and recent commodity each pair a success with an error callback.
 * getCostStatisticsByVipId also passes an Int type with the list, and fail carries a reason.
 */
interface IMemberShipCustomerDetailsConsumptionView : MvpView {
    /**
     * 获取小票记录
     *
     * @param bean
     */
    fun getTicketRecords(bean: MemberShipTicketPricesModel)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getTicketRecordsError(errorMessage: String)

    /**
     * 获取会员消费统计
     *
     * @param costStatisticsList
     * @param type
     */
    fun getCostStatisticsByVipId(costStatisticsList: List<CostStatisticsVo>, type: Int)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getCostStatisticsByVipIdError(errorMessage: String)

    /**
     * 获取最近购买商品
     *
     * @param posModel
     */
    fun getLastCommodity(posModel: PostBean)

    /**
     * error
     *
     * @param posModel
     */
    fun getLastCommodityError(posModel: String)

    /**
     * 错误原因
     *
     * @param msg
     */
    fun fail(msg: String)
}
