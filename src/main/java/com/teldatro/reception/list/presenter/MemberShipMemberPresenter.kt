/*
 * Fetches one member's detail data for IMemberShipMemberView: the tag list, basic information and
 * app cards. Each request goes through MemberShipApi with parameters built by MemberShipParamsSet,
 * and its asynchronous callback forwards either the result or an error text to the view. Every
 * callback runs its base class handler first and then calls the view inside a try block, so a null
 * view or a null payload throws there and is only printed as a stack trace. No state is kept
 * between calls, so the requests are independent and can be made in any order.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.enums.MemberDetailsMoreEnum
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.icruiseview.IMemberShipMemberView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils

class MemberShipMemberPresenter : BaseMvpPresenter<IMemberShipMemberView>(){


    /**
     * Empty, so nothing has to be set up before the request methods are used.
     */
    override fun initialize() {

    }


    /**
     * The body is a try expression. It yields getMemberMoreList's result for the memberList entry,
     * or Unit when that call throws, for example when view is null.
     */
    fun getMemberAddList() =
        try {
            view!!.getMemberMoreList(MemberDetailsMoreEnum.memberList)
        }catch (e:Exception){
            e.printStackTrace()
        }


    fun  getCurTags(context: HttpCycleContext, vipId: Int){
        // The tag list arrives in onSuccess. Both onSuccessError and onFailure feed the same
        // getCurVipTagError, so the view can tell a server-reported error from a transport failure
        // only by its text.
        MemberShipApi.getInstance().vipGettingtags(MemberShipParamsSet.vipGettingtags(context,vipId),object : OnResponseCallback2<List<CurVipTagListBean>>(){
            override fun onSuccess(curVipTagListBeans: List<CurVipTagListBean>?) {
                super.onSuccess(curVipTagListBeans)
                try {
                    // A null list fails at the !! check, is caught below and never reaches the
                    // view. An empty list is passed on unchanged.
                    view!!.getCurVipTag(curVipTagListBeans!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }


            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Only the message is forwarded and resultCode is dropped. A null message
                    // throws inside the try, so the view then receives no error call at all.
                    view!!.getCurVipTagError(errorMessage!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getCurVipTagError(msg!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })

    }


    fun getBasicInformation(context: HttpCycleContext, vipid: Int?){
        // vipid is nullable here and is handed unchecked to the parameter builder.
        MemberShipApi.getInstance().getBasicInformation(MemberShipParamsSet.getBasicInformation(context,vipid), object : OnResponseCallback2<VipBo>(){
            override fun onSuccess(vipBo: VipBo?) {
                super.onSuccess(vipBo)
                try {
                    // A null vipBo is caught as an exception, so the view gets neither data nor an
                    // error.
                    view!!.getBasicInformation(vipBo!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getBasicInformationError(errorMessage!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getBasicInformationError(msg!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

    fun getVipAppCard(context: HttpCycleContext){
        // The card list is split by module rather than delivered whole.
        MemberShipApi.getInstance().getVipAppCard(MemberShipParamsSet.getVipAppCard(context), object : OnResponseCallback2<List<MemberDetailsCardModel>>(){
            override fun onSuccess(memberDetailsCardModels: List<MemberDetailsCardModel>?) {
                super.onSuccess(memberDetailsCardModels)
                try {
                    // When ListUtils.isEmpty reports the list empty, neither view method is called
                    // for this response.
                    if (!ListUtils.isEmpty(memberDetailsCardModels)){
                        val consumption:MutableList<MemberDetailsCardModel> = ArrayList()
                        val enterShop:MutableList<MemberDetailsCardModel> = ArrayList()
                        // module "1" goes to consumption, everything else to store visits
                        for (cardModel in memberDetailsCardModels!!){
                            // This is an exact string match. For modules "1", "2", "1", the first
                            // and third cards go to consumption and the second goes to enterShop.
                            // A null or "01" module also lands in enterShop.
                            if (cardModel.module == "1"){
                                consumption.add(cardModel)
                            }else{
                                enterShop.add(cardModel)
                            }
                        }
                        // Consumption is delivered before store visits. Both lists are newly built
                        // and either may be empty; for example, if every card has module "1",
                        // enterShop arrives empty.
                        view!!.getVipAppCardDetailsConsumption(consumption)
                        view!!.getVipAppCardEnterShop(enterShop)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The error method takes no arguments, so resultCode, errorMessage, errorCode
                    // and msg are all discarded on this path.
                    view!!.getVipAppCardError()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getVipAppCardError()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

}
