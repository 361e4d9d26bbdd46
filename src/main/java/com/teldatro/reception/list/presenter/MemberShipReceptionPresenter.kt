/*
 * Presenter for the member reception list screen. Each public method builds request parameters
 * with MemberShipParamsSet, sends them through MemberShipApi and passes the callback result to the
 * attached IMemberShipReceptionView through `view`. In most callbacks, exceptions (including those
 * from the `!!` assertions) are caught and only printed, so a detached view or a null payload
 * leaves the screen without an update. Shared state is the filter list reused by the device and
 * shop loads, the type list filled by initialize, and the page counter used for paging. The
 * selected shop is kept in shared preferences per cached user id: getSaveShop reads it and falls
 * back to getShopTop, and saveShop writes it and echoes it back.
 */
package com.teldatro.reception.list.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.MemberReceptionAgeModel
import com.teldatro.model.membership.MemberShipDeviceBean
import com.teldatro.model.membership.ReceptionModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.model.ungroup.MemberShipDistinguishType
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ReceptionCustomerModel
import com.teldatro.model.ungroup.ShopFlowTagData
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipReceptionView
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class MemberShipReceptionPresenter(private val mContext: Context) : BaseMvpPresenter<IMemberShipReceptionView>() {

    /**
     * Kind codes stored in each MemberShipSelectData entry: a device, a shop, or the leading "all"
     * entry that both filter loads insert first.
     */
    companion object {
        const val TYPE_DEVICE = 1
        const val TYPE_SHOP = 2
        const val TYPE_ALL = 3
    }

    /**
     * Filled only by initSelectTypeList, which runs from initialize, so typeList is empty until
     * initialize has run.
     */
    private val mTypeList: MutableList<MemberShipDistinguishType> = mutableListOf()
    /**
     * One list is shared by getDeviceList and getShopFlowTags. Each success clears and rebuilds
     * it, so whichever response arrives last replaces the other's entries. The view receives this
     * same mutable instance, not a copy.
     */
    private val mMemberShipSelectData: MutableList<MemberShipSelectData> = mutableListOf()
    /**
     * One-based page index for getReceptionCustomerDcInfo. It is reset on refresh, advanced on
     * load-more and rolled back when a load-more fails.
     */
    private var pageNum = 1

    /**
     * Loads the filter type list from resources. Call it before reading typeList.
     */
    override fun initialize() {
        initSelectTypeList()
    }

    /**
     * 获取设备
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext, deptId: Int) {

        // On success, rebuilds the shared select list as "all" (id "-1", TYPE_ALL) followed by one
        // TYPE_DEVICE entry per device, keyed by MAC. A null data list throws at `data!!`, which
        // is caught, so the view gets nothing.
        MemberShipApi.getInstance().getDeviceList(
            MemberShipParamsSet.getDeviceList(httpCycleContext, deptId.toString()),
            object : OnResponseCallback2<List<MemberShipDeviceBean>>() {
                override fun onSuccess(data: List<MemberShipDeviceBean>?) {
                    super.onSuccess(data)
                    try {
                        mMemberShipSelectData.clear()
                        // The "all" entry always comes first, so index 0 of the list the view
                        // receives is the no-filter choice.
                        mMemberShipSelectData.add(MemberShipSelectData("-1", context.getString(R.string.all), TYPE_ALL))
                        for (bean in data!!) {
                            mMemberShipSelectData.add(MemberShipSelectData(bean.deviceMac, bean.deviceName, TYPE_DEVICE))
                        }
                        view!!.getDeviceSuccess(mMemberShipSelectData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // The server answered with an error result. Its message goes to view.error; a null
                // message throws before the log line, so nothing is logged in that case.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.error(errorMessage!!)
                        KLog.e("getDeviceList onSuccessError: resultCode:$resultCode,errorMessage:$errorMessage")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Transport-level failure. It is logged first and then passed to view.fail, so the
                // log is written even if msg is null.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.e("getDeviceList onFailure: errorCode:$errorCode,msg:$msg")
                        view!!.fail(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }

    /**
     * 获取门店
     */
    fun getShopFlowTags(httpCycleContext: HttpCycleContext, deptId: Int) {

        // Shop tags arrive as groups. Only the children of each group become TYPE_SHOP entries.
        // The groups themselves are skipped, as is any group whose childs is null.
        MemberShipApi.getInstance().getShopFlowTags(
            MemberShipParamsSet.getShopFlowTags(httpCycleContext, deptId.toString()),
            object : OnResponseCallback2<List<ShopFlowTagData>>() {
                override fun onSuccess(data: List<ShopFlowTagData>?, total: Int?) {
                    super.onSuccess(data, total)
                    try {
                        mMemberShipSelectData.clear()
                        // The id here is the Int -1, while getDeviceList passes the String "-1"
                        // for the same "all" entry.
                        mMemberShipSelectData.add(MemberShipSelectData(-1, context.getString(R.string.all), TYPE_ALL))
                        // Example: groups [A{childs=[s1,s2]}, B{childs=null}] give [all, s1, s2].
                        for (data1 in data!!) {
                            if (data1.childs != null) {
                                for (data2 in data1.childs) {
                                    mMemberShipSelectData.add(MemberShipSelectData(data2.id, data2.name, TYPE_SHOP))
                                }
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
            }
        )


    }

    /**
     * Read-only view of mTypeList. It reflects later changes to that list because it returns the
     * same instance.
     */
    val typeList: List<MemberShipDistinguishType>
        get() = mTypeList

    /**
     * 接待客户
     */

    fun receptionCustomer(httpCycleContext: HttpCycleContext, vipId: Int?, position: Int, vipBo: VipBo?, shopListObj: ShopListObj?) {

        // vipId!! is evaluated while building the request, outside any try, so a null vipId throws
        // to the caller and no request is sent. position and vipBo are not sent; the callback
        // captures them and hands them back with the result so the view can update the matching
        // row.
        MemberShipApi.getInstance().receptionCustomerV2(
            MemberShipParamsSet.receptionCustomerV2(httpCycleContext, vipId!!, shopListObj),
            object : OnResponseCallback2<ReceptionCustomerModel>() {
                override fun onSuccess(receptionCustomerModel: ReceptionCustomerModel?) {
                    super.onSuccess(receptionCustomerModel)
                    try {
                        // A null vipBo or response throws here and is caught, so the view is never
                        // told of the success.
                        view!!.receptionCustomerSuccess(receptionCustomerModel!!, position, vipBo!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.error(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.fail(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }


    /**
     * 接待客户分页
     */

    fun getReceptionCustomerDcInfo(httpCycleContext: HttpCycleContext?, deptId: Int, stagId: Int?,
                                   deviceMac: String?, types: String?, time: String?, business: Int,
                                   genderStr: Int?, ageStr: Int?, everyPagesLastTime: String?, isDown: Boolean) {
        // Refresh restarts at page 1. Load-more advances the counter before sending, so the
        // request asks for the next page. The page size is fixed at 30.
        if (isDown) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Captures the page this call asked for, so the error callbacks can tell whether a newer
        // call has since changed pageNum.
        val requestedPage = pageNum
        MemberShipApi.getInstance().getReceptionCustomerDcInfo(
            MemberShipParamsSet.getReceptionCustomerDcInfo(httpCycleContext, 30, pageNum, deptId, stagId,
                types, time, deviceMac, business, genderStr, ageStr, everyPagesLastTime),
            object : OnResponseCallback2<ReceptionModel>() {
                // isDown is captured by the callback, so the result is routed by the mode of the
                // request that produced it, not by any later call.
                override fun onSuccess(data: ReceptionModel?) {
                    super.onSuccess(data)
                    try {
                        if (isDown) {
                            view!!.getReceptionCustomerByPageRefresh(data!!.list)
                        } else {
                            view!!.getReceptionCustomerByPageLoad(data!!.list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Rolls back a failed load-more only if no later call has moved the
                        // counter. Example: pageNum 3, load-more makes it 4 (requestedPage 4), the
                        // failure restores 3 so the next load-more asks for 4 again. If a refresh
                        // has already set it to 1, 1 ≠ 4 and it stays 1.
                        if (!isDown && pageNum == requestedPage) pageNum--
                        view!!.getReceptionCustomerByPageError(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        // Same rollback as the server-error branch, applied to transport failures.
                        if (!isDown && pageNum == requestedPage) pageNum--
                        view!!.getReceptionCustomerByPageError(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }

    /**
     * Each resource entry is "label,code": ss[0] becomes the name and ss[1] is parsed as the
     * integer code. Example: "Device,1" gives MemberShipDistinguishType(1, "Device"). An entry
     * without a comma throws an index error, and a non-numeric code throws NumberFormatException.
     * Neither is caught here.
     */
    private fun initSelectTypeList() {
        // Clearing first keeps a repeated initialize from duplicating entries.
        mTypeList.clear()
        val context = getContext()
        for (s in context.resources.getStringArray(R.array.member_ship_select_type)) {
            val ss = s.split(",").toTypedArray()
            mTypeList.add(MemberShipDistinguishType(Integer.valueOf(ss[1]), ss[0]))
        }
    }

    /**
     * Shows a custom remind dialog. Both buttons record the user's choice in the model's isOpen
     * flag (0 for cancel, 1 for confirm). Each then calls setUserPushConfig and saves the model as
     * JSON under "MEMBER_SHIP_REMIND_SAVE" in the "SERVER_ADDR" preferences. With a null model,
     * both buttons only dismiss.
     */
    private fun showRemindDialog(httpCycleContext: HttpCycleContext?, memberShipRemindModel: MemberShipRemindModel?) {
        val dialog = SweetAlertDialog(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_member_ship_remind, null, false)
        // Cancel dismisses after saving, while confirm dismisses first. Either way, the save and
        // the request are started before the click handler returns.
        view.findViewById<View>(R.id.dialog_member_ship_remind_cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (memberShipRemindModel != null) {
                    memberShipRemindModel.setIsOpen(0)
                    setUserPushConfig(httpCycleContext)
                    SharedPreferencesUtils.getInstance("SERVER_ADDR")!!.setParam(mContext, "MEMBER_SHIP_REMIND_SAVE", GsonUtils.toJson(memberShipRemindModel))
                }
                dialog.dismiss()
            }
        })
        view.findViewById<View>(R.id.dialog_member_ship_remind_confirm_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                if (memberShipRemindModel != null) {
                    memberShipRemindModel.setIsOpen(1)
                    setUserPushConfig(httpCycleContext)
                    SharedPreferencesUtils.getInstance("SERVER_ADDR")!!.setParam(mContext, "MEMBER_SHIP_REMIND_SAVE", GsonUtils.toJson(memberShipRemindModel))
                }
            }
        })
        dialog.setCustomView(view)
        dialog.show()
    }

    /**
     * The request is built only from the HTTP context. The model changed by showRemindDialog is
     * not passed to it.
     */
    private fun setUserPushConfig(httpCycleContext: HttpCycleContext?) {
        MemberShipApi.getInstance().setUserPushConfig(
            MemberShipParamsSet.getUserPushConfig(httpCycleContext),
            object : OnResponseCallback2<MemberShipRemindModel>() {
                // Shows a success toast. Unlike the other handlers, this one has no try block.
                override fun onSuccess(memberShipRemindModel: MemberShipRemindModel?) {
                    super.onSuccess(memberShipRemindModel)
                    CommonUtils.showToast(mContext, mContext.getString(R.string.success))
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.error(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.fail(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Fallback used when no shop is saved locally. It asks the server for the top shop list and
     * reports its first element as the saved shop.
     */
    private fun getShopTop(httpCycleContext: HttpCycleContext) {
        MemberShipApi.getInstance().getShopTop(
            MemberShipParamsSet.getShopTop(httpCycleContext),
            object : OnResponseCallback2<List<ShopListObj>>() {
                override fun onSuccess(data: List<ShopListObj>?, total: Int?) {
                    super.onSuccess(data, total)
                    try {
                        // An empty list is reported as an error asking the user to select again. A
                        // null list throws and is caught, so the view gets no callback at all.
                        if (data!!.isNotEmpty()) {
                            view!!.getSaveShop(data!![0])
                        } else {
                            view!!.getSaveShopError(mContext.getString(R.string.member_ship_select_again))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Server errors and transport failures show the same "select again" message and
                // discard the server text.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getSaveShopError(mContext.getString(R.string.member_ship_select_again))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getSaveShopError(mContext.getString(R.string.member_ship_select_again))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * 获取已经保存的门店信息
     */
    fun getSaveShop(httpCycleContext: HttpCycleContext) {
        // The preference key is the cached user's id, so each user on the device keeps their own
        // shop. If there is no cached user, the `!!` throws, the outer catch prints it, and
        // neither the view nor getShopTop is called.
        try {
            val shopListObjStr = SharedPreferencesUtils.getString(mContext, "MEMBER_SHIP_RECEPTION_DEP_ID",
                LoginUtils.getCachedUser()!!.id.toString(), "")
            // A blank stored value, a value that fails to parse, and a parse that yields null all
            // lead to getShopTop. Only a parsed object is reported directly.
            if (!StringUtils.isBlank(shopListObjStr)) {
                try {
                    val shopListObj = GsonUtils.fromJson(shopListObjStr, ShopListObj::class.java)
                    if (shopListObj != null) {
                        view!!.getSaveShop(shopListObj)
                    } else {
                        getShopTop(httpCycleContext)
                    }
                } catch (e: Exception) {
                    getShopTop(httpCycleContext)
                }
            } else {
                getShopTop(httpCycleContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 保存门店信息
     */
    fun saveShop(shopObj: ShopListObj?) {
        try {
            // Stores the shop as JSON under the same per-user key that getSaveShop reads, then
            // echoes it to the view. Any exception, such as no cached user or a null shopObj at
            // the `!!`, leads to the "select error" message instead.
            SharedPreferencesUtils.setString(mContext, "MEMBER_SHIP_RECEPTION_DEP_ID",
                LoginUtils.getCachedUser()!!.id.toString(), GsonUtils.toJson(shopObj))
            view!!.getSaveShop(shopObj!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reporting the error can itself fail if the view is detached, so it gets its own
            // catch.
            try {
                view!!.getSaveShopError(mContext.getString(R.string.member_ship_select_error))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }

    }

    /**
     * 获取人像记录
     */
    fun getFaceRecord(context: HttpCycleContext?, vipid: Int?, index: Int) {

        // index is not sent. It is returned with the record so the view knows which row the result
        // belongs to. Both error paths call getFaceRecordError without a message.
        MemberShipApi.getInstance().getFaceRecord(
            MemberShipParamsSet.getFaceRecord(context, vipid),
            object : OnResponseCallback2<VipBo>() {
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
            }
        )
    }

    /**
     * 删除人像记录
     */
    fun deleteFaceAllRecord(httpCycleContext: HttpCycleContext, vipId: String?, position: Int) {

        // Uses OnResponseCallback rather than OnResponseCallback2. On success, the view receives a
        // fixed "deleted" string plus the position of the removed row.
        MemberShipApi.getInstance().deleteFaceAllRecord(
            MemberShipParamsSet.deleteFaceAllRecord(httpCycleContext, vipId),
            object : OnResponseCallback<DefaultModel>() {
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)
                    try {
                        view!!.deleteRecord(context.getString(R.string.member_ship_message_delete_member_ok), position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.deleteRecordError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.deleteRecordError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 获取会员正在进入的标签
     */
    fun getCurTags(context: HttpCycleContext?, vipId: Int?, index: Int) {

        // vipId!! is evaluated outside any try, so a null id throws to the caller before any
        // request is made.
        MemberShipApi.getInstance().vipGettingtags(
            MemberShipParamsSet.vipGettingtags(context, vipId!!),
            object : OnResponseCallback2<List<CurVipTagListBean>>() {
                override fun onSuccess(curVipTagListBeans: List<CurVipTagListBean>?) {
                    super.onSuccess(curVipTagListBeans)
                    try {
                        // No `!!` here, so a null tag list is passed to the view as is, together
                        // with the row index.
                        view!!.getCurVipTag(curVipTagListBeans, index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getCurVipTagError(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getCurVipTagError(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }


    /**
     * 获取人像对应的岁数区间
     */
    fun getFaceAgeInterval(context: HttpCycleContext?, depId: Int?) {

        // depId is passed through as nullable. A null result list throws at the `!!` and is
        // caught, so the view gets neither the success nor the error callback.
        MemberShipApi.getInstance().getFaceAgeInterval(
            MemberShipParamsSet.getFaceAgeInterval(context, depId),
            object : OnResponseCallback2<List<MemberReceptionAgeModel>>() {
                override fun onSuccess(memberReceptionAgeModels: List<MemberReceptionAgeModel>?) {
                    super.onSuccess(memberReceptionAgeModels)
                    try {
                        view!!.getFaceAgeInterval(memberReceptionAgeModels!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Both error paths call getFaceAgeIntervalError without the server or transport
                // message.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getFaceAgeIntervalError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getFaceAgeIntervalError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
