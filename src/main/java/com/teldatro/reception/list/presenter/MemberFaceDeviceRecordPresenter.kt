/*
 * Loads three kinds of data for the attached IMemberFaceDeviceRecordView: a department's devices,
 * a department's shop-flow tags, and pages of face-customer records. The device and tag requests
 * both rebuild one shared list, mMemberShipSelectData, which always starts with an "all" entry.
 * Each request hands that same list instance to the view, so if the view keeps the reference, a
 * later response changes its contents. The face-customer request pages with a pageNum counter: a
 * refresh resets it to 1, a load-more advances it, and a failed load-more rolls it back.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.BlacklistFaceCustomerBean
import com.teldatro.model.membership.MemberShipDeviceBean
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ShopFlowTagData
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberFaceDeviceRecordView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog
import com.tencent.bugly.crashreport.CrashReport

class MemberFaceDeviceRecordPresenter : BaseMvpPresenter<IMemberFaceDeviceRecordView>() {

    /**
     * 1-based page index of the most recent face-customer request. Only getFaceCustomer and its
     * failure callbacks change it.
     */
    private var pageNum = 1

    /**
     * Shared by getDeviceList and getShopFlowTags. When both requests are in flight, the response
     * handled last decides the contents.
     */
    private val mMemberShipSelectData = mutableListOf<MemberShipSelectData>()

    fun getDeviceList(httpCycleContext: HttpCycleContext, deptId: Int) {
        // The params builder takes deptId as a string.
        val params = MemberShipParamsSet.getDeviceList(httpCycleContext, deptId.toString())
        MemberShipApi.getInstance().getDeviceList(params, object : OnResponseCallback2<List<MemberShipDeviceBean>>() {
            override fun onSuccess(data: List<MemberShipDeviceBean>?) {
                super.onSuccess(data)
                try {
                    // The list is cleared first so that repeated calls do not pile up entries. For
                    // example, two devices returned give three entries: the all entry with id
                    // "-1", then the two devices in response order.
                    mMemberShipSelectData.clear()
                    mMemberShipSelectData.add(MemberShipSelectData("-1", context.getString(R.string.all), TYPE_ALL))
                    // A null body makes the !! throw here. The catch below then leaves the list
                    // holding only the all entry, and the view is never called.
                    data!!.forEach {
                        mMemberShipSelectData.add(MemberShipSelectData(it.deviceMac, it.deviceName, TYPE_DEVICE))
                    }
                    view!!.getDeviceSuccess(mMemberShipSelectData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // If errorMessage is null, the !! throws before the log line below, so nothing
                    // is logged.
                    view!!.error(errorMessage!!)
                    KLog.e("getDeviceList onSuccessError: resultCode:$resultCode,errorMessage:$errorMessage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Here the log runs before the view call, so the failure is logged even when
                    // msg is null and the call below throws.
                    KLog.e("getDeviceList onFailure: errorCode:$errorCode,msg:$msg")
                    view!!.fail(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Unlike getDeviceList, this method accepts a null httpCycleContext.
     */
    fun getShopFlowTags(httpCycleContext: HttpCycleContext?, deptId: Int) {
        val params = MemberShipParamsSet.getShopFlowTags(httpCycleContext, deptId.toString())
        MemberShipApi.getInstance().getShopFlowTags(params, object : OnResponseCallback2<List<ShopFlowTagData>>() {
            override fun onSuccess(data: List<ShopFlowTagData>?, total: Int?) {
                super.onSuccess(data, total)
                try {
                    mMemberShipSelectData.clear()
                    // This all entry uses the Int -1, whereas getDeviceList uses the String "-1",
                    // so MemberShipSelectData has to accept either type for its id.
                    mMemberShipSelectData.add(MemberShipSelectData(-1, context.getString(R.string.all), TYPE_ALL))
                    data!!.forEach {
                        // Only the children of each tag become entries, and a tag whose childs is
                        // null adds nothing. For example, two tags with 3 and 0 children give 4
                        // entries: the all entry plus the 3 shops.
                        it.childs?.forEach { it2 ->
                            mMemberShipSelectData.add(MemberShipSelectData(it2.id, it2.name, TYPE_SHOP))
                        }
                    }
                    view!!.shopFlowSuccess(mMemberShipSelectData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.error(errorMessage!!)
                    KLog.e("getShopFlowTags onSuccessError: resultCode:$resultCode,errorMessage:$errorMessage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.fail(msg!!)
                    KLog.e("getShopFlowTags onFailure: errorCode:$errorCode,msg:$msg")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * No setup is needed, because pageNum and mMemberShipSelectData are initialised at
     * construction.
     */
    override fun initialize() {

    }


    /**
     * Requests one page of PAGE_SIZE face-customer records. isDown true reloads from page 1, and
     * false asks for the next page. The filters go straight to MemberShipParamsSet. A result goes
     * to onGetPhotos, and any failure goes to onGetPhotosFailed.
     */
    fun getFaceCustomer(httpCycleContext: HttpCycleContext?, enterpriseId: String?,
                        depId: Int?, startTime: String?, endTime: String?,
                        deviceMac: String?, area: Int?, sort: String?, isDown: Boolean) {
        // Starting from 1, a load-more asks for page 2. If it fails, pageNum returns to 1 and the
        // next load-more asks for 2 again. A refresh always asks for 1.
        if (isDown) {
            pageNum = 1
        } else {
            // pageNum is rolled back on failure, so the call after a failed load asks for the
            // same page again.
            pageNum++
        }
        // Keeps the page this call asked for, so a failure rolls back only if no later call has
        // moved pageNum since. For example, load-more A asks for page 3 and load-more B then asks
        // for 4. When A fails, pageNum is 4, not 3, so it is left as it is.
        val requestedPage = pageNum
        val params = MemberShipParamsSet.getFaceCustomer(httpCycleContext, pageNum, PAGE_SIZE,
                enterpriseId, depId, startTime, endTime, deviceMac, area, sort)
        MemberShipApi.getInstance().getFaceCustomer(params, object : OnResponseCallback2<BlacklistFaceCustomerBean>() {
            override fun onSuccess(faceCustomerBean: BlacklistFaceCustomerBean?) {
                super.onSuccess(faceCustomerBean)
                try {
                    // The boolean passed to onGetPhotos always equals isDown.
                    if (isDown) {
                        view!!.onGetPhotos(faceCustomerBean!!, true)
                    } else {
                        view!!.onGetPhotos(faceCustomerBean!!, false)
                    }

                } catch (e: Exception) {
                    // Exceptions here, including those from a null view or body, are sent to
                    // Bugly's CrashReport and printed, not rethrown.
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The rollback runs before the view call, so paging is corrected even when view is
                // null and the call below throws. A refresh is never rolled back, because it
                // always sets pageNum to 1.
                if (!isDown && pageNum == requestedPage) pageNum--
                try {
                    view!!.onGetPhotosFailed()
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // This is the same rollback as in onFailure, so both failure paths leave paging in
                // the same state.
                if (!isDown && pageNum == requestedPage) pageNum--
                try {
                    view!!.onGetPhotosFailed()
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                }

            }
        })
    }

    companion object {
        /**
         * Type values given to MemberShipSelectData entries: TYPE_DEVICE for devices, TYPE_SHOP
         * for shop-flow children, and TYPE_ALL for the leading all entry.
         */
        const val TYPE_DEVICE = 1
        const val TYPE_SHOP = 2
        const val TYPE_ALL = 3
        /**
         * Fixed page size sent with every getFaceCustomer request, whatever the page number.
         */
        private const val PAGE_SIZE = 32
    }
}
