/*
 * Presenter that loads the member app-card modules and saves changes to them through
 * MemberShipApi, reporting the results to IMemberShipMemberModuleSettingView. Loaded cards are
 * split into two groups by their module code, and each group goes to its own view method. Saving
 * sends the whole list and reports only whether it succeeded. Any exception from a null view or
 * payload is caught and printed.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.reception.list.icruiseview.IMemberShipMemberModuleSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils

class MemberShipMemberModuleSettingPresenter : BaseMvpPresenter<IMemberShipMemberModuleSettingView>() {
    override fun initialize() {
    }

    fun getVipAppCard(context: HttpCycleContext) {
        MemberShipApi.getInstance().getVipAppCard(MemberShipParamsSet.getVipAppCard(context), object : OnResponseCallback2<List<MemberDetailsCardModel>>() {
            override fun onSuccess(memberDetailsCardModels: List<MemberDetailsCardModel>?) {
                super.onSuccess(memberDetailsCardModels)
                try {
                    // If the list is null or empty, no view method is called at all, neither
                    // success nor error, so the view keeps whatever it showed before.
                    if (!ListUtils.isEmpty(memberDetailsCardModels)) {
                        val detailsConsumption = mutableListOf<MemberDetailsCardModel>()
                        val enterShop = mutableListOf<MemberDetailsCardModel>()
                        memberDetailsCardModels!!.forEach {
                            // Cards with module "1" go to the consumption group and all others go
                            // to the enter-shop group, including cards whose module is null. For
                            // example, modules "1", "2", "1" give two consumption cards and one
                            // enter-shop card.
                            if (it.module == "1") {
                                detailsConsumption.add(it)
                            } else {
                                enterShop.add(it)
                            }
                        }
                        // Both groups are always sent together, one after the other, even when one
                        // of them is empty.
                        view!!.getVipAppCardDetailsConsumption(detailsConsumption)
                        view!!.getVipAppCardEnterShop(enterShop)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getVipAppCardError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getVipAppCardError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The string body of the response is ignored; success is reported by calling updateVipAppCard
     * with no data.
     */
    fun updateVipAppCard(context: HttpCycleContext, list: List<MemberDetailsCardModel>) {
        MemberShipApi.getInstance().updateVipAppCard(MemberShipParamsSet.updateVipAppCard(context, list), object : OnResponseStringCallback() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    view!!.updateVipAppCard()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Server-reported errors and transport failures call the same view method, and
                    // the error text is dropped.
                    view!!.updateVipAppCardError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.updateVipAppCardError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
