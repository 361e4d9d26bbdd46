/*
 * Drives the shop picker through three requests: a paged shop search by key, a lookup of shops
 * near a coordinate, and a check of one chosen shop. The search keeps pageNumber between calls,
 * advancing it before each load-more and stepping it back when that load-more fails. The nearby
 * lookup and the check keep no state. Every result reaches the view from the response callbacks,
 * and each view call is wrapped so that an exception in it is printed rather than thrown.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskSelectShopView
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.result.GetLocationShopResultBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskSelectShopPresenter : BaseMvpPresenter<IMemberReceptionDeskSelectShopView>() {

    /**
     * 1-based page of the shop search. A refresh resets it to 1; any other call advances it before
     * sending, and a failed load-more steps it back.
     */
    private var pageNumber = 1

    /**
     * key may be null and is passed on as it is. Because pageNumber starts at 1, a load-more
     * issued before any refresh requests page 2.
     */
    fun getDepWithDevice(context: HttpCycleContext, key: String?, isRefresh: Boolean) {
        // a refresh restarts from the first page, otherwise the next page is loaded
        if (isRefresh)pageNumber = 1 else pageNumber++
        MemberShipApi.getInstance().getReceptionDeskDepWithDevice(MemberShipParamsSet.getReceptionDeskDepWithDevice(context, key, pageNumber),
                object : OnResponseCallback2<List<ShopListObj>>() {
                    override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                        super.onSuccess(shopListObjs)
                        try {
                            if (isRefresh)
                                // The list goes to the view unchanged, null included, so handling
                                // an empty or missing page is left to the view.
                                view!!.getDepWithDeviceRefresh(shopListObjs)
                            else
                                view!!.getDepWithDeviceLoad(shopListObjs)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Unlike the message and report presenters, this step-back does not
                        // compare against the page that was sent, so every failed load-more
                        // subtracts one. For example, after pages 1, 2 and 3, a failed page 3
                        // returns pageNumber to 2.
                        if (!isRefresh) pageNumber--
                        try {
                            view!!.getDepWithDeviceError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh) pageNumber--
                        try {
                            view!!.getDepWithDeviceError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }


    /**
     * Stateless lookup by latitude and longitude: each call is independent and leaves pageNumber
     * untouched.
     */
    fun getNearbyShops(httpCycleContext: HttpCycleContext, latitude: Double, longitude: Double) {
        MemberShipApi.getInstance().doLocationShopRequest(MemberShipParamsSet.doLocationShopRequest(httpCycleContext, latitude, longitude),
                object : OnResponseCallback<GetLocationShopResultBean>() {
                    override fun onSuccess(getLocationShopResultBean: GetLocationShopResultBean?) {
                        super.onSuccess(getLocationShopResultBean)
                        try {
                            // Only the data field of the result bean is passed on; a null bean
                            // throws inside the try, and the view then receives no call at all.
                            view!!.getNearbyShops(getLocationShopResultBean!!.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getNearbyShopsError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getNearbyShopsError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }


    /**
     * Sends the selected shop's id and reports back with the same ShopListObj plus a Boolean, so
     * the view gets the shop it asked about together with the outcome.
     */
    fun checkDep(context: HttpCycleContext?,shopListObj: ShopListObj){
        MemberShipApi.getInstance().checkDep(MemberShipParamsSet.checkDep(context,shopListObj.id),
                object : OnResponseCallback2<DefaultModel>(){
                    override fun onSuccess(getLocationShopResultBean: DefaultModel?) {
                        super.onSuccess(getLocationShopResultBean)
                        try {
                            // The flag is true only here. onSuccessError and onFailure both report
                            // false, so the view cannot tell those two cases apart.
                            view!!.checkDep(shopListObj,true)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.checkDep(shopListObj,false)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.checkDep(shopListObj,false)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                })
    }

    /**
     * No setup is needed: the only state, pageNumber, is initialised at its declaration.
     */
    override fun initialize() {

    }

}
