/*
 * Loads the paged clerk list and the shop-top entry for IMemberShipClerkView. getClerkList
 * advances or resets a shared page counter before each request, then sends the result to the
 * view's load or refresh callback depending on the isDown flag. If a load-more request fails, or
 * returns no model, the counter is rolled back so the same page is asked for again next time.
 * Every view call sits in a try block, so a detached view (null view) or a bad response is only
 * printed and never reaches the caller.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipClerkView
import com.teldatro.model.membership.VipBoModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipClerkPresenter : BaseMvpPresenter<IMemberShipClerkView>() {
    /**
     * Last page requested; starts at 1, is shared by every getClerkList call and is rolled back
     * when a load-more fails.
     */
    private var pageNumber = 1
    /**
     * 获取人员列表
     */
    fun getClerkList(httpCycleContext: HttpCycleContext, keyword: String?, deptId: Int?, sort: Int?, isDown: Boolean) {
        // isDown true means load the next page; false starts over at page 1.
        if (isDown) {
            pageNumber++
        } else {
            pageNumber = 1
        }
        // Captures the page this call asked for, so a late callback can tell whether a newer
        // request has already moved the counter.
        val requestedPage = pageNumber

        MemberShipApi.getInstance().getManagerList(
                MemberShipParamsSet.getClerkList(httpCycleContext, keyword, deptId, sort, pageNumber),
                object : OnResponseCallback2<VipBoModel>() {

                    override fun onSuccess(model: VipBoModel?) {
                        super.onSuccess(model)
                        try {
                            if (model == null) {
                                // Example: on page 2, a load-more sets pageNumber to 3; if it
                                // fails, pageNumber goes back to 2 and the next load-more asks for
                                // 3 again. If another call has changed pageNumber in the meantime,
                                // the counter is left alone.
                                if (isDown && pageNumber == requestedPage) pageNumber--
                                view!!.getClerkListError()
                                return
                            }
                            // The same flag that chose the page now chooses the callback, so a
                            // refresh always replaces the list and a load-more always appends.
                            if (isDown) {
                                view!!.getClerkListLoad(model!!.list)
                            } else {
                                view!!.getClerkListRefresh(model!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // The rollback sits outside the try, so it happens even when the view call
                        // below throws.
                        if (isDown && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getClerkListError()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (isDown && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getClerkListError()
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
        // Requests the shop-top list and passes only its first entry on to the view.
        MemberShipApi.getInstance().getShopTop(
                MemberShipParamsSet.getShopTop(httpCycleContext),
                object : OnResponseCallback2<List<ShopListObj>>() {
                    override fun onSuccess(data: List<ShopListObj>?, total: Int?) {
                        super.onSuccess(data, total)
                        try {
                            // An empty list gets the same select-again message as a failed
                            // request.
                            if (data!!.isNotEmpty()) {

                                view!!.getShopTop(data!![0])
                            } else {
                                // The message is read from the presenter's own context, not from
                                // the HttpCycleContext passed to the request.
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
