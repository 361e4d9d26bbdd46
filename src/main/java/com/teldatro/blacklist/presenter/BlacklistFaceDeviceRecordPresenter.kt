/*
 * Pages through captured face photos and loads the filter choices (devices or shop flow tags) for
 * an IBlacklistFaceDeviceRecordView. Photo paging keeps a page counter across calls: load-more
 * advances it, and it is rolled back when that request fails. Both filter loaders rebuild one
 * shared list that starts with an "all" entry and pass it to the view, so whichever success
 * arrives last decides its contents. If updating the view after a photo request throws, the
 * exception is also posted to CrashReport, while the filter callbacks only print theirs.
 */
package com.teldatro.blacklist.presenter

import android.content.Context

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistFaceDeviceRecordView
import com.teldatro.model.membership.BlacklistFaceCustomerBean
import com.teldatro.model.membership.MemberShipDeviceBean
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ShopFlowTagData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog
import com.tencent.bugly.crashreport.CrashReport

class BlacklistFaceDeviceRecordPresenter(private val mContext: Context) : BaseMvpPresenter<IBlacklistFaceDeviceRecordView>() {
    /**
     * Photo page last asked for. It is 1 after a pull-down, one higher per load-more, and lowered
     * again when that load-more fails.
     */
    private var pageNum = 1
    /**
     * Photos per page, sent with each getFaceCustomer request.
     */
    private val pageSize = 32
    
    /**
     * Type tags for MemberShipSelectData entries. TYPE_ALL marks the leading all entry,
     * TYPE_DEVICE the device entries and TYPE_SHOP the shop flow tag entries built below.
     */
    companion object {
        const val TYPE_DEVICE = 1
        const val TYPE_SHOP = 2
        const val TYPE_ALL = 3
    }
    
    override fun initialize() {

    }

    /**
     * 获取人脸抓拍图片列表
     */
    fun getFaceCustomer(httpCycleContext: HttpCycleContext?,
                        enterpriseId: String?,
                        depId: Int?,
                        startTime: String?,
                        endTime: String?,
                        deviceMac: String?,
                        area: Int?,
                        sort: String?,
                        isDown: Boolean) {
        // isDown true starts again at page 1, and false moves to the next page.
        if (isDown) pageNum = 1 else pageNum++
        val requestedPage = pageNum
        MemberShipApi.getInstance().getFaceCustomer(MemberShipParamsSet.getFaceCustomer(httpCycleContext,
                pageNum,
                pageSize,
                enterpriseId,
                depId,
                startTime,
                endTime,
                deviceMac,
                area,
                sort),
                object : OnResponseCallback2<BlacklistFaceCustomerBean>() {
                    override fun onSuccess(faceCustomerBean: BlacklistFaceCustomerBean?) {
                        super.onSuccess(faceCustomerBean)
                        try {
                            if (isDown) {
                                // The bean goes to the view as it came, even when null. The flag
                                // tells the view whether this was a page-1 load.
                                view!!.onGetPhotos(faceCustomerBean, true)
                            } else {
                                view!!.onGetPhotos(faceCustomerBean, false)
                            }
                        } catch (ex: Exception) {
                            // Exceptions from the view are posted to CrashReport as caught
                            // exceptions, printed and then dropped.
                            CrashReport.postCatchedException(ex)
                            ex.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Rolls back a failed load-more. If a load-more from 3 set pageNum to 4
                        // and the request fails, pageNum returns to 3, so the next load-more asks
                        // for page 4 again. A pull-down in between leaves pageNum at 1, which no
                        // longer matches, so it stays.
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
                        // Server-flagged errors get the same rollback and view call as transport
                        // failures.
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

    /**
     * Shared by getDeviceList and getShopFlowTags. Each success clears and refills this same list
     * instance and hands it to the view, so its contents are replaced by the next successful load.
     */
    private val mMemberShipSelectData = mutableListOf<MemberShipSelectData>()

    /**
     * 获取设备
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext?, deptId: Int) {
        // The department id is sent as its decimal string.
        MemberShipApi.getInstance().getDeviceList(MemberShipParamsSet.getDeviceList(httpCycleContext, deptId.toString()), object : OnResponseCallback2<List<MemberShipDeviceBean>>() {

            override fun onSuccess(data: List<MemberShipDeviceBean>?) {
                super.onSuccess(data)
                try {
                    // The clear and the all entry come before the null check on data. A null body
                    // therefore leaves the list with only that entry and the view uncalled.
                    mMemberShipSelectData.clear()
                    mMemberShipSelectData.add(MemberShipSelectData("-1", context.getString(R.string.all), TYPE_ALL))
                    // For example, two devices A and B give three entries: all, then A, then B,
                    // each keyed by its deviceMac with TYPE_DEVICE.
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
                    // A null message is passed on as an empty string. A server-flagged error goes
                    // to error, and a transport failure goes to fail.
                    view!!.error(errorMessage ?: "")
                    KLog.e("getDeviceList onSuccessError: resultCode:$resultCode,errorMessage:$errorMessage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    KLog.e("getDeviceList onFailure: errorCode:$errorCode,msg:$msg")
                    view!!.fail(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取门店流量标签
     */
    fun getShopFlowTags(httpCycleContext: HttpCycleContext?, deptId: Int) {
        MemberShipApi.getInstance().getShopFlowTags(MemberShipParamsSet.getShopFlowTags(httpCycleContext, deptId.toString()), object : OnResponseCallback2<List<ShopFlowTagData>>() {
            // Overrides the two-argument onSuccess. total is passed up to super and not otherwise
            // used here.
            override fun onSuccess(data: List<ShopFlowTagData>?, total: Int?) {
                super.onSuccess(data, total)
                try {
                    mMemberShipSelectData.clear()
                    mMemberShipSelectData.add(MemberShipSelectData(-1, context.getString(R.string.all), TYPE_ALL))
                    data!!.forEach {
                        // Only the children of each top-level tag become entries. The parents
                        // themselves are not added, and a null childs list adds nothing. For
                        // example, one parent with 2 children and one with null childs give three
                        // entries: all plus the 2 children.
                        it.childs?.forEach { shopFlowTagData ->
                            mMemberShipSelectData.add(MemberShipSelectData(shopFlowTagData.id, shopFlowTagData.name, TYPE_SHOP))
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
                    view!!.error(errorMessage ?: "")
                    KLog.e("getShopFlowTags onSuccessError: resultCode:$resultCode,errorMessage:$errorMessage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.fail(msg ?: "")
                    KLog.e("getShopFlowTags onFailure: errorCode:$errorCode,msg:$msg")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
