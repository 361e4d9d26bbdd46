/*
 * Loads the reception desk message list page by page and tells the view whether each page replaces
 * the list or extends it. getPushInfo moves the shared pageNum before sending and captures the
 * number it sent. The failure callbacks use that copy to undo a load-more only if no later call
 * has moved the counter since.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskMessageListView
import com.teldatro.model.membership.ReceptionDeskMessageModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskMessageListPresenter : BaseMvpPresenter<IMemberReceptionDeskMessageListView>() {

    /**
     * Page last requested, 1-based. Each call moves it before the request goes out; a failed
     * load-more moves it back.
     */
    private var pageNum = 1

    fun getPushInfo(context: HttpCycleContext?,isRefresh: Boolean) {
        // a refresh restarts from the first page, otherwise the next page is loaded
        if (isRefresh)pageNum = 1;else pageNum++
        val requestedPage = pageNum
        // pageNum is read after the change above, so the first load-more after a refresh asks for
        // page 2.
        MemberShipApi.getInstance().getPushInfo(MemberShipParamsSet.getPushInfo(context,pageNum,50),
                object : OnResponseCallback2<ReceptionDeskMessageModel>(){
                    override fun onSuccess(receptionDeskMessageModel: ReceptionDeskMessageModel?) {
                        super.onSuccess(receptionDeskMessageModel)
                        try {
                            if (isRefresh){
                                // If the model is null, the !! throws inside the try, so the view
                                // gets neither a list nor an error call.
                                view!!.getPushInfoRefresh(receptionDeskMessageModel!!.list)
                            } else {
                                view!!.getPushInfoLoad(receptionDeskMessageModel!!.list)
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Example: a load-more for page 3 fails after a refresh has already reset
                        // pageNum to 1; 1 is not 3, so the counter stays at 1 instead of dropping
                        // to 0.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getPushInfoError()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getPushInfoError()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                })
    }

    override fun initialize() {


    }
}
