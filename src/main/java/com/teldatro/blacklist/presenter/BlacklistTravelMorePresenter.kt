/*
 * Pages through location records for a person and a set of departments, 40 per request, and hands
 * each page or failure to the attached IBlacklistTravelMoreView. pageNum is the only state.
 * getLocus moves it before each request, and its failure callbacks undo a failed load-more so that
 * the same page is asked for again.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistTravelMoreView
import com.teldatro.model.membership.LocusJsonModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistTravelMorePresenter : BaseMvpPresenter<IBlacklistTravelMoreView>() {
    /**
     * Page last requested. It is reset to 1 on refresh and advanced before each load-more request,
     * then stepped back if that load-more request fails.
     */
    private var pageNum = 1


    override fun initialize() {

    }

    /**
     * isRefresh decides both the page and the view method. A refresh asks for page 1 and calls
     * getLocusRefresh, while a load-more asks for pageNum + 1 and calls getLocusLoad.
     */
    fun getLocus(context: HttpCycleContext, personInfoId: Int?, depIds: String?, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Kept so a late failure does not roll back a pageNum that a newer refresh or load-more
        // has already changed.
        val requestedPage = pageNum
        MemberShipApi.getInstance().getLocus(MemberShipParamsSet.getLocus(context, personInfoId, depIds, pageNum, 40),
                object : OnResponseCallback2<LocusJsonModel>() {
                    override fun onSuccess(locusJsonModel: LocusJsonModel?) {
                        super.onSuccess(locusJsonModel)
                        try {
                            if (isRefresh) {
                                // A null view or null model throws here and is only printed, so no
                                // view method is called.
                                view!!.getLocusRefresh(locusJsonModel!!.list)
                            } else {
                                view!!.getLocusLoad(locusJsonModel!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Example: after pages 1 and 2 have loaded, a failed request for page 3
                        // returns pageNum to 2. If a refresh came first and set pageNum to 1, it
                        // stays 1.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getLocusError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Applies the same rollback when the request fails outright rather than
                        // with an error result.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getLocusError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }
}
