/*
 * Loads the records for one person and the filter choices for a details page, and passes each
 * result or failure on to the attached IBlacklistTravelDetailsView. The records can be filtered by
 * department, device, area and time range. getLocusMore fetches them 100 at a time and keeps
 * pageNum in step, so a failed load-more can be retried at the same page. getDeviceList and
 * getShopFlowTags each rebuild the one shared mMemberShipSelectData list, so whichever succeeds
 * last decides its contents. Every callback wraps its view call in a try block that prints any
 * exception instead of letting it escape.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistTravelDetailsView
import com.teldatro.model.membership.BlacklistTravelDetailsJsonModel
import com.teldatro.model.membership.MemberShipDeviceBean
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ShopFlowTagData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.VersionUtil

class BlacklistTravelDetailsPresenter : BaseMvpPresenter<IBlacklistTravelDetailsView>() {

    /**
     * Page last requested. getLocusMore resets it to 1 on refresh and advances it before each
     * load-more request, stepping it back if that request fails.
     */
    private var pageNum = 1
    /**
     * Holds the filter options last built by getDeviceList or getShopFlowTags. The same instance
     * is cleared, refilled and passed to the view on each success. After a full rebuild it holds
     * one TYPE_ALL entry followed by the fetched items.
     */
    private val mMemberShipSelectData = mutableListOf<MemberShipSelectData>()

    /**
     * Needs no setup, because the paging counter and the option list start in their declared
     * states.
     */
    override fun initialize() {

    }

    /**
     * Requests one page of 100 records for the given filters, and isRefresh decides both how
     * pageNum moves and which view method gets the list. Example: after pages 1 and 2 have loaded,
     * a load-more asks for page 3, while a refresh asks for page 1 again.
     */
    fun getLocusMore(context: HttpCycleContext, personInfoId: Int?, depId: String?, deviceMac: String?,
                     area: String?, startTime: String?, endTime: String?, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Captured so the failure callbacks can tell whether a later call has changed pageNum
        // before this response arrived.
        val requestedPage = pageNum
        MemberShipApi.getInstance().getLocusMore(MemberShipParamsSet.getLocusMore(context, personInfoId, depId, deviceMac,
                area, startTime, endTime, pageNum, 100),
                object : OnResponseCallback2<BlacklistTravelDetailsJsonModel>() {
                    override fun onSuccess(blackListJsonModel: BlacklistTravelDetailsJsonModel?) {
                        super.onSuccess(blackListJsonModel)
                        try {
                            if (isRefresh) {
                                // Refresh results go to getLocusMoreRefresh and load-more results
                                // go to getLocusMoreLoad. A null view or null model throws here,
                                // and the catch only prints it, so neither view method runs.
                                view!!.getLocusMoreRefresh(blackListJsonModel!!.list)
                            } else {
                                view!!.getLocusMoreLoad(blackListJsonModel!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Steps back only a failed load-more whose page is still current. Example:
                        // page 3 fails while pageNum is still 3, so it returns to 2 and the next
                        // load-more asks for 3 again. If a refresh has since set pageNum to 1, the
                        // check is false and 1 is kept.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getLocusMoreError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Applies the same rollback as for an error result, here when the request
                        // itself fails.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getLocusMoreError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * Builds the device filter options for a department. The list starts with a TYPE_ALL entry
     * whose id is "-1", then adds one TYPE_DEVICE entry per device, using its MAC as the id and
     * its name as the label.
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext?, deptId: Int) {
        MemberShipApi.getInstance().getDeviceList(MemberShipParamsSet.getDeviceList(httpCycleContext, deptId.toString()), object : OnResponseCallback2<List<MemberShipDeviceBean>>() {
            override fun onSuccess(deviceBeans: List<MemberShipDeviceBean>?) {
                super.onSuccess(deviceBeans)
                try {
                    mMemberShipSelectData.clear()
                    // The catch-all label is the literal "All" when isOpretail is set, and
                    // otherwise the localized R.string.all text.
                    if (VersionUtil.getInstance(context).isOpretail) {
                        mMemberShipSelectData.add(MemberShipSelectData("-1", "All", TYPE_ALL))
                    } else {
                        mMemberShipSelectData.add(MemberShipSelectData("-1", context.getString(R.string.all), TYPE_ALL))
                    }
                    // A null device list throws here after the TYPE_ALL entry has been added, so
                    // the shared list keeps only that entry and the view is not told.
                    for (memberShipDeviceBean in deviceBeans!!) {
                        mMemberShipSelectData.add(MemberShipSelectData(memberShipDeviceBean.deviceMac, memberShipDeviceBean.deviceName, TYPE_DEVICE))
                    }
                    view!!.getDeviceList(mMemberShipSelectData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getDeviceListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getDeviceListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Builds the shop tag filter options, starting with a TYPE_ALL entry whose Int id is -1. Every
     * child tag of each top-level tag is then added as a TYPE_SHOP entry. The top-level tags
     * themselves are not added, and tags whose childs is null add nothing.
     */
    fun getShopFlowTags(httpCycleContext: HttpCycleContext?, deptId: Int) {
        MemberShipApi.getInstance().getShopFlowTags(MemberShipParamsSet.getShopFlowTags(httpCycleContext, deptId.toString()), object : OnResponseCallback2<List<ShopFlowTagData>>() {
            // Overrides the onSuccess form that also receives a total count; the count is passed
            // to super but not used here.
            override fun onSuccess(shopFlowTagDatas: List<ShopFlowTagData>?, total: Int?) {
                super.onSuccess(shopFlowTagDatas, total)
                try {
                    mMemberShipSelectData.clear()
                    mMemberShipSelectData.add(MemberShipSelectData(-1, context.getString(R.string.all), TYPE_ALL))
                    for (shopFlowTagData in shopFlowTagDatas!!) {
                        if (shopFlowTagData.childs != null) {
                            for (tagData in shopFlowTagData.childs) {
                                mMemberShipSelectData.add(MemberShipSelectData(tagData.id, tagData.name, TYPE_SHOP))
                            }
                        }
                    }
                    view!!.getShopFlowTags(mMemberShipSelectData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getShopFlowTagsError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getShopFlowTagsError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Type codes stored in each MemberShipSelectData entry, marking it as a device, a shop tag or
     * the leading catch-all option.
     */
    companion object {

        const val TYPE_DEVICE = 1
        const val TYPE_SHOP = 2
        const val TYPE_ALL = 3
    }
}
