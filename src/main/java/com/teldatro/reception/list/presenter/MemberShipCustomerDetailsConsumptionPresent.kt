/*
 * Fetches a member's consumption data (the latest ticket record, cost statistics and ticket
 * records) and hands each result to the attached view. Each method builds its request with
 * MemberShipParamsSet, calls MemberShipApi, and registers an anonymous OnResponseCallback2. Every
 * callback branch calls its super implementation first. It then calls one success or error method
 * on the view inside a try block. The view is read with !! when the callback runs, so a null view
 * makes the call throw; the catch prints the exception and drops it. The three requests are
 * independent and keep no state of their own.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.CostStatisticsJsonModel
import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.membership.PostBean
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerDetailsConsumptionView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @Description: 客户详情 - 消费
 */
class MemberShipCustomerDetailsConsumptionPresent : BaseMvpPresenter<IMemberShipCustomerDetailsConsumptionView>() {
    override fun initialize() {

    }

    /**
     * 获取最后一次 消费记录
     * @param httpCycleContext
     * @param vipId
     */
    fun getLastCommodity(httpCycleContext: HttpCycleContext, vipId: Int?) {
        // Both literal 1 arguments go to the paging parameter builder as they stand, and the
        // PostBean that comes back is passed whole to the view.
        MemberShipApi.getInstance().getFaceTicketByPage(
                MemberShipParamsSet.getFaceTicketByPage(httpCycleContext, 1, 1, vipId),
                object : OnResponseCallback2<PostBean>() {
                    override fun onSuccess(bean: PostBean?) {
                        super.onSuccess(bean)
                        try {
                            if (bean == null) {
                                // A null body is turned into the same localized error the
                                // onSuccessError branch sends, so the view gets an error call
                                // rather than no call at all.
                                view!!.getLastCommodityError(context.getString(R.string.member_ship_customer_load_last_commodity))
                                return
                            }
                            view!!.getLastCommodity(bean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // The server's resultCode and errorMessage are ignored here, and the
                            // view receives a fixed string resource instead.
                            view!!.getLastCommodityError(context.getString(R.string.member_ship_customer_load_last_commodity))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // Unlike onSuccessError, this forwards the raw failure text. If msg is
                            // null, the !! throws, the catch prints it, and the view receives no
                            // error call.
                            view!!.getLastCommodityError(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * 获取 总价
     * @param httpCycleContext
     * @param vipId
     * @param num
     */
    fun getCostStatisticsByVipId(httpCycleContext: HttpCycleContext, vipId: Int?, num: Int?) {
        // vipId!! runs while the arguments are built, before the request is made and outside any
        // try block. A null vipId therefore throws NullPointerException back to the caller, and no
        // request is sent.
        MemberShipApi.getInstance().getCostStatisticsByVipId(
                MemberShipParamsSet.getCostStatisticsByVipId2(httpCycleContext, vipId!!, num),
                object : OnResponseCallback2<List<CostStatisticsJsonModel>>() {
                    override fun onSuccess(bean: List<CostStatisticsJsonModel>?) {
                        super.onSuccess(bean)
                        try {
                            // Only the first element of the response is used. A null body means
                            // the view gets no call. An empty list reaches the view as an empty
                            // list.
                            if (bean != null && bean.isEmpty()) {
                                view!!.getCostStatisticsByVipId(emptyList(), num!!)
                            } else if (bean != null && bean[0].costStatisticsList != null) {
                                // The first element's list is capped at three entries. A list of 5
                                // reaches the view as items 0 to 2 via subList, and a list of 3 or
                                // fewer passes unchanged. A null costStatisticsList, or a null num
                                // hitting num!!, means the view gets no call.
                                if (bean[0].costStatisticsList.size > 3) {
                                    view!!.getCostStatisticsByVipId(bean[0].costStatisticsList.subList(0, 3), num!!)
                                } else {
                                    view!!.getCostStatisticsByVipId(bean[0].costStatisticsList, num!!)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // As in getLastCommodity, the server's message is replaced by a fixed
                            // string resource.
                            view!!.getCostStatisticsByVipIdError(context.getString(R.string.member_ship_customer_load_cost_statistics_by_vipid))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getCostStatisticsByVipIdError(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    fun getTicketRecords(context: HttpCycleContext?, vipId: Int?) {
        // This method takes a nullable HttpCycleContext, unlike the other two, and passes it
        // straight to the parameter builder.
        MemberShipApi.getInstance().getTicketRecords(
                MemberShipParamsSet.getTicketRecords(context, vipId),
                object : OnResponseCallback2<MemberShipTicketPricesModel>() {
                    override fun onSuccess(bean: MemberShipTicketPricesModel?) {
                        super.onSuccess(bean)
                        try {
                            // A null body makes bean!! throw and the catch prints it, so the view
                            // gets neither a result nor an error.
                            view!!.getTicketRecords(bean!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {

                            // This branch forwards the server's errorMessage itself, not a string
                            // resource. A null message throws at !! and leaves the view uncalled.
                            view!!.getTicketRecordsError(errorMessage!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getTicketRecordsError(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

}
