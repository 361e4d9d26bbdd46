/*
 * Presenter that sends paged customer queries, face-record deletion, device and shop-tag filter
 * lookups, and face-record and validation requests through MemberShipApi, then passes each result
 * to the attached IMemberShipMemberHistoryView. Each request builds its parameters with
 * MemberShipParamsSet and handles three outcomes: success, a server-reported error in
 * onSuccessError, and a transport failure in onFailure. The only shared state is the paging
 * counter and the filter selection list. Each callback wraps its view call in a try block, so a
 * detached view or a null payload ends the callback with only a printed stack trace.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberShipDeviceBean
import com.teldatro.model.membership.ReceptionModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ShopFlowTagData
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipMemberHistoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

class MemberShipMemberHistoryPresenter : BaseMvpPresenter<IMemberShipMemberHistoryView>() {
    /**
     * Shared by getDeviceList and getShopFlowTags. Both clear and refill this one instance and
     * hand it to the view, so a later lookup changes the contents of a list the view already
     * received.
     */
    private val mMemberShipSelectData = mutableListOf<MemberShipSelectData>()
    /**
     * Page sent with the next customer query. A refresh resets it to 1 and each load-more adds 1
     * before the request is sent.
     */
    private var pageNumber = 1

    override fun initialize() {
    }

    /**
     * When isDown is true, this refreshes from page 1 and the view's refresh method gets the
     * result. Otherwise it loads the next page and the load method gets the result. All filter
     * arguments are passed to MemberShipParamsSet as they are.
     */
    fun getCustomerByPageV2(httpCycleContext: HttpCycleContext, isDown: Boolean, deptId: String?, startTime: String?,
                            endTime: String?, stagId: String?, deviceMac: String?, canRecognized: String?,
                            errorReasonIds: String?, type: String?, valid: String?, business: Boolean) {
        if (isDown) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        // Keeps the page this call asked for, so the error handlers below can tell whether a newer
        // request has moved the counter since then.
        val requestedPage = pageNumber
        MemberShipApi.getInstance().getCustomerByPageV2(
            MemberShipParamsSet.getCustomerByPageV2(httpCycleContext, deptId, startTime, endTime, stagId, deviceMac, canRecognized, errorReasonIds, type, valid, business, pageNumber),
            object : OnResponseCallback2<ReceptionModel>() {
                override fun onSuccess(data: ReceptionModel?) {
                    super.onSuccess(data)
                    try {
                        if (isDown) {
                            view!!.getCustomerByPageRefresh(data!!)
                        } else {
                            view!!.getCustomerByPageLoad(data!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // This rolls back a failed load-more so the next attempt asks for the same
                    // page again. For example, the counter goes from 1 to 2 and page 2 fails, so
                    // it returns to 1 and the next load again sends 2. If another load-more has
                    // already raised it to 3, 3 does not equal 2 and the counter is left alone.
                    if (!isDown && pageNumber == requestedPage) pageNumber--
                    try {
                        view!!.getCustomerByPageError(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Same rollback as the server-error path, so a transport failure also lets the
                    // same page be requested again.
                    if (!isDown && pageNumber == requestedPage) pageNumber--
                    try {
                        view!!.getCustomerByPageError(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The position is handed back unchanged with the result, so the view can act on the row that
     * asked for the deletion. Both error paths pass only the message text.
     */
    fun deleteFace(httpCycleContext: HttpCycleContext, batchFaceCustomerIdsAndCreateTime: String?, position: Int) {
        MemberShipApi.getInstance().deleteFaceCustomerRecord(MemberShipParamsSet.deleteFaceCustomerRecord(httpCycleContext, batchFaceCustomerIdsAndCreateTime), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    view!!.deleteFace(defaultModel!!, position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.deleteFaceError(errorMessage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.deleteFaceError(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The device ID is sent as a string. The result becomes a selection list headed by an "all"
     * entry.
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext?, deptId: Int) {
        MemberShipApi.getInstance().getDeviceList(MemberShipParamsSet.getDeviceList(httpCycleContext, deptId.toString()), object : OnResponseCallback2<List<MemberShipDeviceBean>>() {
            override fun onSuccess(data: List<MemberShipDeviceBean>?) {
                super.onSuccess(data)
                try {
                    mMemberShipSelectData.clear()
                    // The "all" entry always comes first with id "-1" and TYPE_ALL, followed by
                    // one TYPE_DEVICE entry per device, keyed by its MAC and labelled with its
                    // name.
                    mMemberShipSelectData.add(MemberShipSelectData("-1", context.getString(R.string.all), TYPE_ALL))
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
                    // A server-reported error goes to view.error, while a transport failure goes
                    // to view.fail, so the view can tell the two apart.
                    view!!.error(errorMessage!!)
                    KLog.e("getDeviceList onSuccessError: resultCode:$resultCode,errorMessage:$errorMessage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    KLog.e("getDeviceList onFailure: errorCode:$errorCode,msg:$msg")
                    view!!.fail(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getShopFlowTags(httpCycleContext: HttpCycleContext, deptId: Int) {
        MemberShipApi.getInstance().getShopFlowTags(MemberShipParamsSet.getShopFlowTags(httpCycleContext, deptId.toString()), object : OnResponseCallback2<List<ShopFlowTagData>>() {
            // This overrides the two-argument onSuccess, which also carries a total. The total is
            // not used here.
            override fun onSuccess(data: List<ShopFlowTagData>?, total: Int?) {
                super.onSuccess(data, total)
                try {
                    mMemberShipSelectData.clear()
                    mMemberShipSelectData.add(MemberShipSelectData(-1, context.getString(R.string.all), TYPE_ALL))
                    data!!.forEach {
                        // Only the children of each top-level tag become entries, and a tag with
                        // null childs adds nothing. For example, two groups with 2 and 3 children
                        // give a list of 6: "all" plus 5 TYPE_SHOP entries.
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
     * Type codes stored on each MemberShipSelectData, so the view can tell the "all" entry from
     * device entries and shop-tag entries.
     */
    companion object {
        const val TYPE_DEVICE = 1
        const val TYPE_SHOP = 2
        const val TYPE_ALL = 3
    }

    /**
     * The index is sent back with the VipBo result so the view can update that item. Both error
     * paths call getFaceRecordError without any message.
     */
    fun getFaceRecord(context: HttpCycleContext, vipId: Int?, index: Int) {
        MemberShipApi.getInstance().getFaceRecord(MemberShipParamsSet.getFaceRecord(context, vipId), object : OnResponseCallback2<VipBo>() {
            override fun onSuccess(vipBo: VipBo?) {
                super.onSuccess(vipBo)
                try {
                    view!!.getFaceRecord(vipBo!!, index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getFaceRecordError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getFaceRecordError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * This follows the same pattern as getFaceRecord, but sends a Long id to the validation
     * endpoint and reports the result with the same index.
     */
    fun validFaceCustomer(context: HttpCycleContext, id: Long?, index: Int) {
        MemberShipApi.getInstance().validFaceCustomer(MemberShipParamsSet.validFaceCustomer(context, id), object : OnResponseCallback2<VipBo>() {
            override fun onSuccess(vipBo: VipBo?) {
                super.onSuccess(vipBo)
                try {
                    view!!.validFaceCustomer(vipBo!!, index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.validFaceCustomerError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.validFaceCustomerError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
