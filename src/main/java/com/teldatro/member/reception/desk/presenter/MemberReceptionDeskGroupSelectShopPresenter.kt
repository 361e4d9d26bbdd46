/*
 * Presenter that fetches a list of ShopListObj and passes it to its view. The caller chooses no
 * filters: besides the context, the builder always gets null and 1, the same arguments
 * MemberReceptionDeskMainPresenter uses for this endpoint. Any result, even a null one, goes to
 * getGroupDetail. A server error or transport failure goes to getGroupDetailError.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskGroupSelectShopView
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @ClassName MemberReceptionDeskGroupSelectShopPresenter
 */
class MemberReceptionDeskGroupSelectShopPresenter :BaseMvpPresenter<IMemberReceptionDeskGroupSelectShopView>(){

    override fun initialize() {

    }

    fun getGroupDetail(context: HttpCycleContext){
        MemberShipApi.getInstance().getReceptionDeskDepWithDevice(MemberShipParamsSet.getReceptionDeskDepWithDevice
        (context,null,1),object : OnResponseCallback2<List<ShopListObj>>(){
            override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                super.onSuccess(shopListObjs)
                // Any exception from the view call, including a null view hit by !!, is printed
                // and swallowed inside the callback.
                try{
                    view!!.getGroupDetail(shopListObjs)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.getGroupDetailError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.getGroupDetailError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

}
