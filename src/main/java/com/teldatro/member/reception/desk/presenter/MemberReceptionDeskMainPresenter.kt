/*
 * Presenter that loads the ShopListObj list from getReceptionDeskDepWithDevice and hands it to the
 * main reception desk view. Each call sends one request and nothing is stored. Success calls
 * getDepWithDevice with the list as received, possibly null, and both error paths call
 * getDepWithDeviceError.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskMain
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @ClassName MemberReceptionDeskMainPresenter
 */
class MemberReceptionDeskMainPresenter :BaseMvpPresenter<IMemberReceptionDeskMain>(){

    override fun initialize() {

    }

    /**
     * Unlike the other presenters here, this one takes a nullable context and passes it on as is.
     * null and 1 are fixed arguments on every call.
     */
    fun getDepWithDevice(context: HttpCycleContext?){
        MemberShipApi.getInstance().getReceptionDeskDepWithDevice(MemberShipParamsSet.getReceptionDeskDepWithDevice
        (context,null,1),object : OnResponseCallback2<List<ShopListObj>>(){

            override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                super.onSuccess(shopListObjs)
                // A thrown exception, including one from !! on a null view, is printed and
                // dropped.
                try{
                    view!!.getDepWithDevice(shopListObjs)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.getDepWithDeviceError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.getDepWithDeviceError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

}
