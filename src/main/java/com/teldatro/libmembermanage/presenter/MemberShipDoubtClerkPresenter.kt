/*
 * Loads the paged suspected-clerk list and the shop-top entry for IMemberShipDoubtClerkView.
 * getDoubtClerkList advances or resets a shared page counter, requests that page and hands the
 * list and its total to the load-more or refresh callback. Failures roll back an unfinished
 * load-more and pass the server or transport message on, using an empty string when there is none.
 * getShopTop forwards only the first shop, and every view call is wrapped so a detached view is
 * only printed.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipDoubtClerkView
import com.teldatro.model.membership.VipBoModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipDoubtClerkPresenter : BaseMvpPresenter<IMemberShipDoubtClerkView>() {

    /**
     * Last page requested; shared by every getDoubtClerkList call and rolled back when a load-more
     * fails.
     */
    private var pageNumber = 1

    /**
     * 获取疑似店员列表
     */
    fun getDoubtClerkList(context: HttpCycleContext, deptids: Int?, isDown: Boolean) {
        // isDown true fetches the next page; false resets to page 1.
        if (isDown) {
            pageNumber++
        } else {
            pageNumber = 1
        }
        // The page this call asked for; the rollbacks below compare against it so that a newer
        // request's page is never undone.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().getDoubtClerkList(
                MemberShipParamsSet.getDoubtClerkList(context, deptids, pageNumber), object : OnResponseCallback2<VipBoModel>() {
            override fun onSuccess(bean: VipBoModel?) {
                super.onSuccess(bean)
                try {
                    if (bean == null) {
                        // Example: on page 3, a load-more asks for 4 and gets no model; the
                        // counter returns to 3 and the view is told with an empty message.
                        if (isDown && pageNumber == requestedPage) pageNumber--
                        view!!.getDoubtClerkListError("")
                        return
                    }
                    if (isDown) {
                        // Each page carries the model's total, so the view can check whether more
                        // pages remain.
                        view!!.getDoubtClerkListLoadMore(bean!!.list, bean!!.getTotal())
                    } else {
                        view!!.getDoubtClerkListRefresh(bean!!.list, bean!!.getTotal())

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Example: a load-more from page 1 asks for 2 and the server rejects it; the
                // counter returns to 1. The rollback runs before the try, so it is not skipped if
                // the view call throws.
                if (isDown && pageNumber == requestedPage) {
                    pageNumber--
                }
                try {
                    // A missing server message becomes an empty string, because the view callback
                    // takes a non-null String.
                    view!!.getDoubtClerkListError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (isDown && pageNumber == requestedPage) {
                    pageNumber--
                }
                try {
                    // A missing transport message is also passed on as an empty string.
                    view!!.getDoubtClerkListError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

    /**
     * 置顶
     *
     * @param httpCycleContext httpCycleContext
     */
    fun getShopTop(httpCycleContext: HttpCycleContext) {
        // Any failure, or a response with no shops, ends in the same select-again message read
        // from the presenter's context.
        MemberShipApi.getInstance().getShopTop(
                MemberShipParamsSet.getShopTop(httpCycleContext),
                object : OnResponseCallback2<List<ShopListObj>>() {

                    override fun onSuccess(data: List<ShopListObj>?, total: Int?) {
                        super.onSuccess(data, total)
                        try {
                            // Only the first shop is used. An empty or missing list gets the same
                            // select-again prompt as a failure.
                            if (!data.isNullOrEmpty()) {
                                view!!.getShopTop(data!![0])
                            } else {
                                view!!.getSaveShopError(context.getString(R.string.member_ship_select_again))
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getSaveShopError(context.getString(R.string.member_ship_select_again))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getSaveShopError(context.getString(R.string.member_ship_select_again))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    override fun initialize() {

    }
}
