/*
 * Loads pages of the member list for the view and keeps the page number itself. A refresh resets
 * the page to 1 and a load-more moves it up by one. The request parameters are built from that
 * page number. On success the result goes to the view with the same refresh flag. On a server
 * error or a network failure, a load-more steps the page back, so the next load-more asks for the
 * same page again.
 */
package com.teldatro.lib_pos.fragment.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.event.membership.TicketMemberSelectEvent
import com.teldatro.lib_pos.fragment.ivew.ITicketListMemberView
import com.teldatro.model.membership.TicketListMemberResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 写单会员列表
 */
class TicketListMemberPresenter : BaseMvpPresenter<ITicketListMemberView>() {

    private val pageSize : Int = 20
    private var pageNum : Int = 1

    override fun initialize() {

    }

    /**
     * 获取写单会员列表
     */
    fun getPosFaceCustomerList(context: HttpCycleContext?, event: TicketMemberSelectEvent?, content: String?, isDown: Boolean) {
        // Example: a refresh requests page 1, and two load-mores then request pages 2 and 3; if a
        // third load-more fails, pageNum goes to 4 and falls back to 3.
        if (isDown){
            pageNum = 1
        } else {
            pageNum ++
        }
        val params = TicketParamsSet.getPosFaceCustomerList(context, event, content, pageNum)
        TicketApi.getInstance().getPosFaceCustomerList(params, object : OnResponseCallback2<TicketListMemberResult>() {
            override fun onSuccess(result: TicketListMemberResult?) {
                super.onSuccess(result)
                // A null view or null result throws here, and the exception is only printed, so
                // the callback is dropped.
                try {
                    view!!.getPosFaceCustomerList(result!!, isDown)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (!isDown) pageNum--
                try {
                    view!!.getPosFaceCustomerListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isDown) pageNum--
                try {
                    view!!.getPosFaceCustomerListFail(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
