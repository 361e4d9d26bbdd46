/*
 * Fetches a member's commodity tickets page by page, and their ticket records, through
 * MemberShipApi, then forwards the results to IMemberShipPurchaseRecordView. getLastCommodity
 * shares pageNumber across calls: it picks the page before sending the request. Its callback then
 * chooses between the refresh and load view methods by the isDown value captured at call time.
 * getTicketRecords holds no state and maps its three callback outcomes straight to view calls.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.membership.PostBean
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipPurchaseRecordView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * desc   : acts on the interface of membership
 */
public class MemberShipPurchasePresenter : BaseMvpPresenter<IMemberShipPurchaseRecordView>() {


    /**
     * Fixed page size sent with every getFaceTicketByPage request.
     */
    private val pageSize: Int = 30
    /**
     * 1-based page of the latest getLastCommodity request. Overlapping calls share it, which is
     * why the failure path checks it before changing it.
     */
    private var pageNumber: Int = 1

    /**
     * A refresh (isDown) resets to page 1, and a load-more moves one page ahead. The counter
     * changes before the request and a load-more restores it on a network failure. For example, a refresh followed
     * by two loads requests page 3.
     */
    fun getLastCommodity(httpCycleContext: HttpCycleContext,isDown:Boolean,vipId:Int?){
        if(isDown){
            pageNumber = 1
        }else{
            ++pageNumber
        }
        // Snapshot of the page this call asked for, so a later failure can tell whether another
        // call has moved pageNumber since.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().getFaceTicketByPage(
            MemberShipParamsSet.getFaceTicketByPage(httpCycleContext,pageNumber,pageSize,vipId)
             ,object :OnResponseCallback2<PostBean>(){
                override fun onSuccess(data: PostBean?) {
                    super.onSuccess(data)
                    try {
                        // A null body is treated like a load error with the
                        // member_ship_customer_load_last_commodity string, not as an empty page.
                        if(data == null){
                            view!!.getLastCommodityError(context.getString(R.string.member_ship_customer_load_last_commodity))
                            return
                        }
                        // isDown is the value captured when this request was made. A refresh
                        // result therefore goes to getLastCommodityRefresh and a load-more result
                        // to getLastCommodityLoad, whichever finishes first.
                        if(isDown){
                            view!!.getLastCommodityRefresh(data!!.list)
                        }else{
                            view!!.getLastCommodityLoad(data!!.list)
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Rolls back only a load-more whose page is still current. If pageNumber is 2
                    // and a load-more moves it to 3 and then fails, it returns to 2. If a refresh
                    // reset it to 1 in between, 1 is not 3, so it stays 1.
                    if(!isDown && pageNumber == requestedPage){
                        pageNumber = requestedPage - 1
                    }
                    try {
                        view!!.getLastCommodityError(msg!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                // Shows the same fixed string as a null body; errorMessage is not shown.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getLastCommodityError(context.getString(R.string.member_ship_customer_load_last_commodity))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches ticket records for vipId. A null bean throws at !! inside the try, so the view then
     * gets no call.
     */
    fun getTicketRecords(context: HttpCycleContext?, vipId: Int?) {
        MemberShipApi.getInstance().getTicketRecords(
            MemberShipParamsSet.getTicketRecords(context, vipId),
            object : OnResponseCallback2<MemberShipTicketPricesModel>() {
                override fun onSuccess(bean: MemberShipTicketPricesModel?) {
                    super.onSuccess(bean)
                    try {
                        view!!.getTicketRecords(bean!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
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

    /**
     * No setup is needed; paging state starts at page 1 from its initializer.
     */
    override fun initialize() {}
}
