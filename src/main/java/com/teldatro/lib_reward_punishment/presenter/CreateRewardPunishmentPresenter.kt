/*
 * Sends the create-record request and fetches the data a creation form uses: shop managers,
 * sources, default copy recipients and an item's amount. Each method builds its parameters with a
 * RewardPunishmentSet or CruiseShopParamsSet call, passes them to the matching API singleton and
 * forwards the result to the attached ICreateRewardPunishmentView. Only successful responses reach
 * the view. The server-error and transport-failure overrides just delegate to the base callback,
 * so they send the view nothing. addRP is the only method that reads the raw response body itself.
 */
package com.teldatro.lib_reward_punishment.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.rewardpunishment.RewardPunishmentApi
import com.teldatro.api.rewardpunishment.RewardPunishmentSet
import com.teldatro.lib_reward_punishment.iview.ICreateRewardPunishmentView
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.rewardpunishment.RPCopyUser
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.model.rewardpunishment.RpAmountBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class CreateRewardPunishmentPresenter : BaseMvpPresenter<ICreateRewardPunishmentView>() {
    override fun initialize() {}

    /**
     * Posts a new record. The body arrives as a raw string, and success versus failure is decided
     * from its isError flag, not from which callback fires.
     */
    fun addRP(httpCycleContext: HttpCycleContext?, deptId: Int, inspectionItemId: Int, amount: Float, targetId: Int?, remark: String?, type: Int, picUrls: List<String>, source: Int, detailRules: String?, rpCcUserIds: List<Int>?, attachment: List<AttachmentInfo>?) {
        RewardPunishmentApi.getInstance().addRP(
                RewardPunishmentSet.addRP(httpCycleContext, deptId, inspectionItemId, amount, targetId, remark, type, picUrls, source, detailRules, rpCcUserIds, attachment),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // A body that is not a JSON object makes this constructor throw
                        // JSONException. A missing isError reads as false, so a body of {} counts
                        // as success.
                        val obj = JSONObject(s)
                        if (!obj.optBoolean("isError")) {
                            view.addSuccess()
                        } else {
                            // optString yields an empty string when the body has no message field.
                            val msg = JSONObject(s).optString("message")
                            view.addFailure(msg)
                        }
                    }

                    // addSuccess and addFailure are reached only from onSuccess; this path and
                    // onFailure notify no view.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
        )
    }

    /**
     * Uses OnResponseCallback2 and overrides only onSuccess, so errors are left to that base
     * class; the possibly null list goes to getManager unchanged.
     */
    fun getShopManager(httpCycleContext: HttpCycleContext?, shopId: Int) {
        CruiseShopApi.getInstance().getShopManager(
                CruiseShopParamsSet.getShopManager(shopId),
                object : OnResponseCallback2<List<ShopManagerResult>?>() {
                    public override fun onSuccess(data: List<ShopManagerResult>?) {
                        view.getManager(data)
                    }
                }
        )
    }

    fun getRPSource(httpCycleContext: HttpCycleContext?) {
        RewardPunishmentApi.getInstance().getRPSource(
                RewardPunishmentSet.getRPSource(httpCycleContext),
                object : OnResponseCallback<List<RPSource>>() {
                    // A null list is forwarded as is, so getRPSource on the view must accept null.
                    override fun onSuccess(list: List<RPSource>?) {
                        super.onSuccess(list)
                        view.getRPSource(list)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
        )
    }

    fun getDefaultCcUserIds(httpCycleContext: HttpCycleContext?, itemId: String?, deptId: Int) {
        RewardPunishmentApi.getInstance().getDefaultCcUserIds(
                RewardPunishmentSet.getDefaultCcUserIds(httpCycleContext, itemId, deptId),
                object : OnResponseCallback<List<RPCopyUser>>() {
                    // The default copy users are forwarded unchanged, null included; errors are
                    // left to the base callback.
                    override fun onSuccess(list: List<RPCopyUser>?) {
                        super.onSuccess(list)
                        view.getDefaultCcUser(list)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
        )
    }

    /**
     * Fetches the amount for one item id through getItemRp; a null bean reaches getRPAmount
     * unchanged.
     */
    fun getRpAmount(httpCycleContext: HttpCycleContext?, id: String?) {
        RewardPunishmentApi.getInstance().getItemRp(
                RewardPunishmentSet.getRPAmount(httpCycleContext, id),
                object : OnResponseCallback<RpAmountBean>() {
                    override fun onSuccess(bean: RpAmountBean?) {
                        super.onSuccess(bean)
                        view.getRPAmount(bean)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
        )
    }

}
