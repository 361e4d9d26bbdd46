/*
 * Loads, lists and updates the user's card for the card screen, each through one request whose
 * callback reports to the attached view. The three methods are independent, keep no state in the
 * presenter, and can be called in any order. On success the view gets the returned data. On a
 * server error result or a transport failure it gets null for the card calls and an empty list for
 * the style call. Each view call is wrapped in try/catch, so a view that throws only prints a
 * stack trace.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.CardStyleBean
import com.teldatro.model.shopreport.SaveOrUpdateCardBean
import com.teldatro.shopreport.iview.IShopReportBusinessCardView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopReportBusinessCardPresenter : BaseMvpPresenter<IShopReportBusinessCardView>() {
    override fun initialize() {
    }

    /**
     * 根据当前用户ID查询个人名片
     */
    fun getCardById(activity: Activity, httpCycleContext: HttpCycleContext) {
        // The id comes from the current user, and if getUser() returns null, the safe call gives
        // null and toString() turns it into the string "null" before it reaches the params
        // builder.
        ShopReportApi.getInstance().getCardById(
            ShopReportParamsSet.getCardById(httpCycleContext, AppDataAttach.getUser()?.id.toString()),
            object : OnResponseCallback2<CardInfoAndStyleBean>(activity) {
                override fun onSuccess(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
                    super.onSuccess(cardInfoAndStyleBean)
                    try {
                        view?.getCardByIdResult(cardInfoAndStyleBean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A response that arrived but is not a success is reported to the view as null,
                // the same signal as a failed request, so the view cannot tell the two cases
                // apart.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getCardByIdResult(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getCardByIdResult(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取个人名片样式集合
     */
    fun getAllCardStyle(activity: Activity, httpCycleContext: HttpCycleContext) {
        // The style list needs no user id, only the base parameters built from the cycle context.
        ShopReportApi.getInstance().getAllCardStyle(
            BaseHttpParamsSet.getBaseParams(httpCycleContext),
            object : OnResponseCallback2<List<CardStyleBean>>(activity) {
                override fun onSuccess(cardStyleBeans: List<CardStyleBean>?) {
                    super.onSuccess(cardStyleBeans)
                    try {
                        // A null list from the server is replaced with an empty one, so on every
                        // path this method gives the view a non-null List, which matches the
                        // interface's non-null parameter; for example, a response with no data
                        // yields listOf().
                        view?.getAllCardStyleResult(cardStyleBeans ?: listOf())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getAllCardStyleResult(listOf())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getAllCardStyleResult(listOf())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 更新个人名片状态
     */
    fun updateCardStatus(httpCycleContext: HttpCycleContext, bean: SaveOrUpdateCardBean) {
        // Status changes reuse the save-or-update endpoint with the caller's bean. Unlike the two
        // fetches, this callback is built without an activity, and its result goes to
        // updateCardStatusReult, with null passed on an error result or a failure.
        ShopReportApi.getInstance().saveOrUpdateCard(ShopReportParamsSet.saveOrUpdateCard(httpCycleContext, bean), object : OnResponseCallback2<CardInfoAndStyleBean>() {
            override fun onSuccess(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
                super.onSuccess(cardInfoAndStyleBean)
                try {
                    view?.updateCardStatusReult(cardInfoAndStyleBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.updateCardStatusReult(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.updateCardStatusReult(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
