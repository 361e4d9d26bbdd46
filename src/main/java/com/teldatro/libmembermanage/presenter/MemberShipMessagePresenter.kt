/*
 * Loads the member list page by page and deletes a member's face records, reporting each outcome
 * to IMemberShipMessageView. The list request shares one page counter: a refresh resets it to 1, a
 * load-more advances it before the request, and a failed load-more steps it back so the next
 * attempt asks for the same page. Refresh and load-more results reach different view methods so
 * the view can replace or append. Deletion carries the list position through the callback so the
 * view knows which row it concerns.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.event.membership.MemberShipMessageSearchEvent
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipMessageView
import com.teldatro.model.membership.MemberShipMessageResult
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMessagePresenter : BaseMvpPresenter<IMemberShipMessageView>() {
    override fun initialize() {

    }

    /**
     * Page last requested by getAddressList. It starts at 1 and is shared by every list call on
     * this presenter.
     */
    private var pageNumber = 1

    /**
     * down true asks for the next page and false reloads from page 1. keyword, event and regType
     * go unchanged to the params builder together with the current page.
     */
    fun getAddressList(httpCycleContext: HttpCycleContext, keyword: String?, event: MemberShipMessageSearchEvent?, regType: Int, down: Boolean){
        if (down){
            ++pageNumber
        }else{
            pageNumber =1
        }
        // Captures the page this request asks for, so the callbacks roll back only their own
        // increment. Example: the counter is 3 and load-more makes it 4. If page 4 fails, the
        // counter returns to 3. If a refresh set it to 1 in the meantime, 1 != 4 and the refresh's
        // value is kept.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().getAddressList2(MemberShipParamsSet.getAddressList2(httpCycleContext,keyword,regType,pageNumber,event),object : OnResponseCallback2<MemberShipMessageResult>(){
            override fun onSuccess(memberShipMessageUserModels: MemberShipMessageResult?) {
                super.onSuccess(memberShipMessageUserModels)
                try {
                    // A null body counts as a failure: the same page rollback applies as on error,
                    // and the view gets an empty message.
                    if (memberShipMessageUserModels == null) {
                        if (down && pageNumber == requestedPage) pageNumber = requestedPage - 1
                        this@MemberShipMessagePresenter.view!!.getAddressListError("")
                        return
                    }
                    if (down){
                        this@MemberShipMessagePresenter.view!!.getAddressListSuccessLoad(memberShipMessageUserModels!!.list)
                    }else{
                        this@MemberShipMessagePresenter.view!!.getAddressListSuccessRefresh(memberShipMessageUserModels!!.list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The rollback runs outside the try, so the counter is restored even when the view
                // call below throws.
                if (down && pageNumber == requestedPage) pageNumber = requestedPage - 1
                try {
                    this@MemberShipMessagePresenter.view!!.getAddressListError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (down && pageNumber == requestedPage) pageNumber = requestedPage - 1
                try {
                    this@MemberShipMessagePresenter.view!!.getAddressListError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * position is not sent to the server. It is only echoed back to the view on success.
     */
    fun deleteFaceAllRecord(httpCycleContext: HttpCycleContext,vipId:String?,position:Int){
        MemberShipApi.getInstance().deleteFaceAllRecord(MemberShipParamsSet.deleteFaceAllRecord(httpCycleContext,vipId),object : OnResponseCallback<DefaultModel>(){
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    // The success text comes from string resources through the presenter's
                    // context, and the response body is not read.
                    this@MemberShipMessagePresenter.view!!.deleteMemberSuccess(context.getString(R.string.member_ship_message_delete_member_ok),position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@MemberShipMessagePresenter.view!!.deleteMemberError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@MemberShipMessagePresenter.view!!.deleteMemberError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
