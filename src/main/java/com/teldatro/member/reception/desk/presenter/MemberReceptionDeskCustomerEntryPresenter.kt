/*
 * Drives the reception desk customer entry screen. Each public method builds its request
 * parameters through MemberShipParamsSet, sends them through the MemberShipApi singleton and
 * forwards the outcome to the view as either a data callback or an error callback. For every
 * request, server-side errors (onSuccessError) and transport failures (onFailure) end in the same
 * error callback. The only mutable field is the customer list page counter, which
 * getReceivebookCustomer advances, resets and rolls back. The chosen shop is kept locally in
 * shared preferences as JSON, written by saveReceptionDeskCustomerEntryShop and read back by
 * getSaveReceptionDeskCustomerEntryShop under the same key.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskCustomerEntryView
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.result.GetLocationShopResultBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

class MemberReceptionDeskCustomerEntryPresenter :
    BaseMvpPresenter<IMemberReceptionDeskCustomerEntryView>() {

    /**
     * Page of the customer list last requested. It starts at 1, is reset to 1 by a refresh, is
     * incremented before a load-more request and is decremented again if that request fails, so a
     * failed page is requested again on the next load-more.
     */
    private var pageNum = 1

    /**
     * Fetches the shop list for the reception desk and hands it to the view as received, including
     * a null list.
     */
    fun getDepWithDevice(context: HttpCycleContext) {
        MemberShipApi.getInstance().getReceptionDeskDepWithDevice(
            MemberShipParamsSet.getReceptionDeskDepWithDevice(context, null, 1),
            object : OnResponseCallback2<List<ShopListObj>>() {
                override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                    // Each override calls super first, so whatever the base callback does for this
                    // outcome runs before the view is touched.
                    super.onSuccess(shopListObjs)
                    try {
                        // Every view call in this class goes through view!! inside try/catch. If
                        // no view is set, the exception is only printed and the response is
                        // dropped.
                        view!!.getDepWithDevice(shopListObjs)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getDepWithDeviceError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getDepWithDeviceError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Deletes a person record on the server. The response body is ignored, and the list position
     * is carried through the callback so the view knows which row the result refers to.
     */
    fun deletePersonByFcId(
        context: HttpCycleContext,
        faceCustomerId: Int,
        personId: Int,
        position: Int
    ) {
        MemberShipApi.getInstance().deletePersonByFcId(
            MemberShipParamsSet.deletePersonByFcId(context, faceCustomerId, personId),
            object : OnResponseCallback<DefaultModel>() {
                override fun onSuccess(model: DefaultModel?) {
                    super.onSuccess(model)
                    try {
                        view!!.deletePersonByFcId(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.deletePersonByFcIdError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.deletePersonByFcIdError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Looks up shops near the given coordinates and passes only the data part of the result to the
     * view. A null result makes the !! throw, which the catch absorbs, so the view then gets
     * neither data nor an error.
     */
    fun getNearbyShops(httpCycleContext: HttpCycleContext, latitude: Double, longitude: Double) {
        MemberShipApi.getInstance().doLocationShopRequest(
            MemberShipParamsSet.doLocationShopRequest(httpCycleContext, latitude, longitude),
            object : OnResponseCallback<GetLocationShopResultBean>() {
                override fun onSuccess(getLocationShopResultBean: GetLocationShopResultBean?) {
                    super.onSuccess(getLocationShopResultBean)
                    try {
                        view!!.getNearbyShops(getLocationShopResultBean!!.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getNearbyShopsError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getNearbyShopsError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Loads one page of customers filtered by depId, time, regType and keyWord. isDown picks both
     * which page is requested and which view callback receives the list.
     */
    fun getReceivebookCustomer(
        httpCycleContext: HttpCycleContext,
        depId: Int?,
        time: String?,
        regType: String?,
        keyWord: String?,
        isDown: Boolean
    ) {
        // Pull-down refresh restarts at the first page, otherwise load the next one
        if (isDown) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Captured so the error paths can tell whether a later call has changed pageNum before
        // this response arrived.
        val requestedPage = pageNum
        // The page size is fixed at 50 per request.
        MemberShipApi.getInstance().getReceivebookCustomer(
            MemberShipParamsSet.getReceivebookCustomer(
                httpCycleContext,
                depId,
                time,
                regType,
                keyWord,
                50,
                pageNum
            ),
            object : OnResponseCallback2<ReceptionDeskModel>() {
                override fun onSuccess(data: ReceptionDeskModel?) {
                    super.onSuccess(data)
                    try {
                        // isDown is captured by this callback, so each response goes to the
                        // callback matching the call that made it, even when calls overlap.
                        if (isDown) {
                            view!!.getReceivebookCustomerRefresh(data!!.list)
                        } else {
                            view!!.getReceivebookCustomerLoad(data!!.list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Only a failed load-more steps back. For example, pageNum is 2, a load-more
                    // moves it to 3 and requests page 3; if that fails and nothing else ran,
                    // pageNum returns to 2 and the next load-more asks for page 3 again. If a
                    // refresh has reset pageNum to 1 in the meantime, 1 is not 3 and the counter
                    // is left alone. A failed refresh leaves pageNum at 1.
                    if (!isDown && pageNum == requestedPage) pageNum--
                    try {
                        view!!.getReceivebookCustomerError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Same rollback as the server-error path, so both kinds of failure leave the
                    // counter in the same state.
                    if (!isDown && pageNum == requestedPage) pageNum--
                    try {
                        view!!.getReceivebookCustomerError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * Fetches customer info and tags for one person. index is echoed back so the view knows which
     * list entry the result belongs to.
     */
    fun getReceivebookPersonTag(
        context: HttpCycleContext,
        vipBoId: Int,
        groupId: Int,
        depId: Int,
        index: Int
    ) {
        MemberShipApi.getInstance().getPersonTag(
            MemberShipParamsSet.getReceivebookPersonTag(context, vipBoId, groupId, depId),
            object : OnResponseCallback2<List<CustomerInfoAndTagBean>>() {
                override fun onSuccess(customerTagBeans: List<CustomerInfoAndTagBean>?) {
                    super.onSuccess(customerTagBeans)
                    try {
                        view!!.getReceivebookPersonTag(customerTagBeans, index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getReceivebookPersonTagError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getReceivebookPersonTagError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Reads the shop saved under the constant prefix plus AppDataAttach.getUserDef(1) and hands it
     * to the view. The view gets null when nothing is stored, since the empty default skips
     * parsing. If reading or parsing throws before the view call, the view is not notified at all.
     */
    fun getSaveReceptionDeskCustomerEntryShop() =
        try {
            var shop: ShopListObj? = null
            val saveShop = SharedPreferencesUtils.getString(
                context,
                "RECEPTION_DESK_CUSTOMER_SHOP_SAVE" + AppDataAttach.getUserDef(1),
                ""
            )
            if (!StringUtils.isEmpty(saveShop)) {
                // The stored text is the Gson JSON written by saveReceptionDeskCustomerEntryShop,
                // so both methods must keep the same key and type.
                shop = GsonUtils.fromJson(saveShop, ShopListObj::class.java)
            }
            view!!.getSaveReceptionDeskCustomerEntryShop(shop)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    fun saveReceptionDeskCustomerEntryShop(shopListObj: ShopListObj?) {
        // A null shop is ignored rather than clearing the stored value, so the previous selection
        // stays saved.
        if (shopListObj == null) {
            return
        }
        try {
            // The key must match the one read in getSaveReceptionDeskCustomerEntryShop, and a new
            // value overwrites the earlier shop for the same key suffix.
            SharedPreferencesUtils.setString(
                context,
                "RECEPTION_DESK_CUSTOMER_SHOP_SAVE" + AppDataAttach.getUserDef(1),
                GsonUtils.toJson(shopListObj)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves a remark for a person. On success the view receives the text that was sent (trim) and
     * the row position, not anything from the response. A null trim makes the !! throw, and the
     * view is then not updated.
     */
    fun updateRemark(
        context: HttpCycleContext,
        personId: Int,
        trim: String?,
        position: Int
    ) = MemberShipApi.getInstance().updateRemark(
        MemberShipParamsSet.updateRemark(context, personId, trim),
        object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(model: DefaultModel?) {
                super.onSuccess(model)
                try {
                    view!!.updateRemark(trim!!, position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.updateRemarkError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.updateRemarkError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    /**
     * Stores regType on the server as the last used customer filter. The error callback gets the
     * server message or the failure message; if that message is null, the !! throws and the view
     * hears nothing.
     */
    fun saveLastCustomerFilterType(context: HttpCycleContext, regType: String?) {
        MemberShipApi.getInstance().saveLastCustomerFilterType(
            MemberShipParamsSet.saveLastCustomerFilterType(context, regType),
            object : OnResponseCallback<DefaultModel>() {
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)
                    try {
                        view!!.saveLastCustomerFilterTypeSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.saveLastCustomerFilterTypeError(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.saveLastCustomerFilterTypeError(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Counterpart of saveLastCustomerFilterType: fetches the last saved filter and passes the data
     * field of the response to the view.
     */
    fun getLastCustomerFilterType(context: HttpCycleContext) {
        MemberShipApi.getInstance().getLastCustomerFilterType(
            MemberShipParamsSet.getLastCustomerFilterType(context),
            object : OnResponseCallback<DefaultModel>() {
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)
                    try {
                        // A null model makes the !! throw, which the catch absorbs, so the view
                        // then gets neither a value nor an error.
                        view!!.getLastCustomerFilterTypeSuccess(defaultModel!!.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getLastCustomerFilterTypeError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getLastCustomerFilterTypeError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * No setup is needed here, because the page counter is initialised at its declaration and
     * every request starts from a public method.
     */
    override fun initialize() {}

}
