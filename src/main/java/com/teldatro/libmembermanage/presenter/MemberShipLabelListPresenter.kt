/*
 * Loads pages of members that match the given tag ids for IMemberShipLabelListView. getLabelList
 * advances or resets a shared page counter, requests that page and routes the result to the load
 * or refresh callback. If a load-more fails or returns no model, the counter is rolled back so the
 * same page is retried, and every view call is wrapped so a detached view is only printed.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.icruiseview.IMemberShipLabelListView
import com.teldatro.model.membership.VipBoModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipLabelListPresenter : BaseMvpPresenter<IMemberShipLabelListView>() {
    /**
     * Last page requested; shared by every getLabelList call.
     */
    private var pageNumber = 1

    /**
     * 标签列表
     */
    fun getLabelList(context: HttpCycleContext, vipTagIds: String?, isDown: Boolean) {
        // isDown true asks for the next page; false goes back to page 1.
        if (isDown) {
            pageNumber++
        } else {
            pageNumber = 1
        }
        // Only the call whose page is still current may undo it, so a newer request's page is
        // never changed.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().getLabelList(
                MemberShipParamsSet.getLabelList(context, vipTagIds, pageNumber),
                object : OnResponseCallback2<VipBoModel>() {
                    override fun onSuccess(model: VipBoModel?) {
                        super.onSuccess(model)
                        try {
                            if (model == null) {
                                // Example: from page 2, a load-more asks for 3 and gets no model;
                                // the counter goes back to 2 and the next load-more asks for 3
                                // again.
                                if (isDown && pageNumber == requestedPage) pageNumber--
                                view!!.getLabelListError()
                                return
                            }
                            if (isDown) {
                                // A load-more hands over only the new page, which the view
                                // appends.
                                view!!.getLabelListLoadData(model!!.list)
                            } else {
                                view!!.getLabelListRefresh(model!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // The rollback runs outside the try, so it still happens when the view
                        // call throws.
                        if (isDown && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getLabelListError()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (isDown && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getLabelListError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun initialize() {

    }
}
