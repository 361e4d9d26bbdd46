/*
 * Asks MemberShipApi for departments with their device counts, filtered by screenStr, and hands
 * the outcome to an IMemberShipDeviceScreenView, whose type parameter is nullable here.
 * Server-reported errors go to error() and request failures go to fail(), so the view can tell the
 * two apart. As in the other presenters, view calls sit in try blocks that only print exceptions.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.reception.list.icruiseview.IMemberShipDeviceScreenView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipDeviceScreenPresenter : BaseMvpPresenter<IMemberShipDeviceScreenView?>() {
    override fun initialize() {}
    fun getDepWithDevice(httpCycleContext: HttpCycleContext, screenStr: String?) {
        MemberShipApi.getInstance().getDepWithDeviceNum(MemberShipParamsSet.getDepWithDevice(httpCycleContext, screenStr),
                object : OnResponseCallback2<List<FavorShop>>() {
                    // This overload also receives total, which is ignored, so only the list
                    // reaches the view. A null list makes the !! throw, and the view is not
                    // called.
                    override fun onSuccess(data: List<FavorShop>?, total: Int?) {
                        super.onSuccess(data, total)
                        try {
                            view!!.getDepWithDevice(data!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // A null message throws inside the try, so in that case neither
                            // error() nor fail() is reached.
                            view!!.error(errorMessage!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.fail(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
