/*
 * Presenter for a paged person list with two per-row actions: deleting a person and editing a
 * remark. getPersonManagement owns the only state, pageNumber. It moves the page forward on
 * load-more and back to 1 on refresh, and steps it back when a load-more request fails so the same
 * page is asked for again. The row actions send the caller's position back to the view on success.
 * Every view call is wrapped, so exceptions are printed instead of thrown.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskManageDetailsView
import com.teldatro.model.membership.CustomerBean
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @ClassName MemberReceptionDeskManageDetailsPresenter
 */
public class MemberReceptionDeskManageDetailsPresenter :BaseMvpPresenter<IMemberReceptionDeskManageDetailsView>(){

    override fun initialize() {

    }

    /**
     * The page most recently requested. It starts at 1 and only getPersonManagement changes it.
     */
    private var pageNumber = 1

    fun getPersonManagement(context: HttpCycleContext, groupId:String?, depIds:String?, tagName:String?,
                            keyWord:String?, startTime:String?, endTime:String?, regType:Int?,
                            shopFrameworkId:String?, tagIds:String?, isRefresh:Boolean){
        // A refresh restarts at page 1; otherwise the next page is requested. Example: after pages
        // 1 and 2 have loaded, pageNumber is 2, and a load-more asks for 3.
        if(isRefresh){
            pageNumber=1
        }else{
            pageNumber++
        }
        // Keeps the page this call asked for. The error handlers step back only if no later call
        // has moved pageNumber since.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().getPersonManagement(MemberShipParamsSet.getPersonManagement(context,groupId,depIds,tagName,
                keyWord,startTime,endTime,regType,shopFrameworkId,tagIds,pageNumber),
        object : OnResponseCallback2<CustomerBean>(){

            override fun onSuccess(customerModel: CustomerBean?) {
                super.onSuccess(customerModel)
                try{
                    if(isRefresh){
                        // A null model or list throws at !!, and the catch absorbs it, so the view
                        // gets no callback at all for this request.
                        view!!.getPersonManagementRefresh(customerModel!!.list!!)
                    }else{
                        view!!.getPersonManagementLoad(customerModel!!.list!!)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Example: a load-more for page 3 fails, so pageNumber drops to 2 and the next
                // load-more asks for 3 again. If a refresh has since reset pageNumber to 1, the
                // values differ and nothing changes.
                if(!isRefresh && pageNumber == requestedPage) pageNumber--
                try{
                    view!!.getPersonManagementError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if(!isRefresh && pageNumber == requestedPage) pageNumber--
                try{
                    view!!.getPersonManagementError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    fun deletePersonByFcId(context: HttpCycleContext, faceCustomerId:Int?, personId:Int?, position:Int){
        // faceCustomerId!! runs outside the callbacks, so a null id throws to the caller before
        // any request is sent.
        MemberShipApi.getInstance().deletePersonByFcId(MemberShipParamsSet.deletePersonByFcId
        (context,faceCustomerId!!,personId),object : OnResponseCallback<DefaultModel>(){

            override fun onSuccess(model: DefaultModel?) {
                super.onSuccess(model)
                try{
                    view!!.deletePersonByFcId(position)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.deletePersonByFcIdError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.deletePersonByFcIdError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    fun updateRemark(context: HttpCycleContext, personId:Int, trim:String?, position: Int){
        // On success the same trim text and position go back to the view. A null trim throws at !!
        // and is caught, so no view method runs.
        MemberShipApi.getInstance().updateRemark(MemberShipParamsSet.updateRemark(context,personId,trim),object :
                OnResponseCallback<DefaultModel>(){
            override fun onSuccess(model: DefaultModel?) {
                super.onSuccess(model)
                try{
                    view!!.updateRemark(trim!!,position)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.updateRemarkError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.updateRemarkError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

}
