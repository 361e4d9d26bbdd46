package com.dallalix.teldatro.ui.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_store_manager.weigets.ShopStateBottomDialog
import com.teldatro.lib_store_manager.weigets.SimpleBean
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import org.json.JSONObject

class ShopSettingActivity : ToolbarActivity() {

    companion object

    private var mBinding: ActivityShopSettingBinding? = null

    /** 门店id */
    private var mCurrentShopId: Int = -1

    /** 门店开业-关闭时绑定的类型及内容 */
    private var closeReason: Int? = null
    private var closeReasonContent: String? = null

    /** 门店状态类型列表 */
    private var stateList: MutableList<SimpleBean> = ArrayList()

    /** 门店状态原因类型列表 */
    private var reasonList: MutableList<SimpleBean> = ArrayList()

    private var mEventsPopWindow: ShopStateBottomDialog? = null
    private var mBundleData: ShopStatus? = null
    private var mOpenDate: String? = null
    private var mCloseDate: String? = null
    private var shopState: Int = 1 // 门店状态
    private var localTempCloseStartTime: String? = null
    private var localTempCloseEndTime: String? = null
    private var tempCloseStartTime: String? = null
    private var tempCloseEndTime: String? = null
    private var franchiseesIdList: ArrayList<Int>?=null

    private var mSettingData:SettingData? = null

    private var mSettingViewItemData:SettingViewItemData? = null

    private val mSettingList:MutableList<SettingViewItemData> = mutableListOf()



    private fun initSettingViewData(){

        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)

        mSettingViewItemData?.setClickable(true)

        mSettingViewItemData?.setItemView(BasicItemViewH(this as Context))

        // mSettingViewItemData was assigned just above, so the non-null assertion holds.
        mSettingList.add(mSettingViewItemData!!)

    }


    /**
     * Builds the same item as initSettingViewData but does not add it to mSettingList.
     */
    private fun initSettingItemData(){

        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)

        mSettingViewItemData?.setClickable(true)

        mSettingViewItemData?.setItemView(BasicItemViewH(this as Context))

    }

    private fun updateEmailSettingButton(email: String?) {
        // Does nothing while the binding is null.
        val emailSettingButton = mBinding?.tvEmailSettingValue ?: return
        if (StringUtils.isBlank(email)) {
            emailSettingButton.text = getString(R.string.no_set)
            emailSettingButton.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            emailSettingButton.text = formatEmailForDisplay(email)
            emailSettingButton.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
        }
        // The value may now span several lines, one per address, so the layout is measured again.
        emailSettingButton.requestLayout()
    }

    private fun formatEmailForDisplay(email: String?): String {
        // At most 10 addresses are shown, one per line. Any further addresses are not displayed.
        return splitEmailText(email).take(10).joinToString(separator = "\n")
    }

    private fun normalizeEmailForSubmit(email: String?): String {
        // Uses the same split and the same 10-address cap as the display, joined with commas for
        // the request.
        return splitEmailText(email).take(10).joinToString(separator = ",")
    }

    private fun splitEmailText(email: String?): List<String> {
        if (StringUtils.isBlank(email)) {
            return emptyList()
        }
        return email.orEmpty()
                .split(',', '，', ';', '；', '\n', '\r', '\t', ' ')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
    }

    /**
     * 判断门店状态
     * @param statusInt 状态值
     */
    private fun getStateTitle(statusInt: Int):String{
        return when(statusInt){
            0->       //筹备中
                resources.getString(R.string.shop_in_preparation)
            1->          // 营业中
                resources.getString(R.string.shop_in_business)
            2->              // 已关店
                resources.getString(R.string.shop_close)
            3->              //暂停营业
                resources.getString(R.string.shop_stop)
            else->""
        }
    }

    /**
     * 判断门店状态
     * @param status 状态描述
     */
    private fun getStateInt(status:String):Int{
        return when{
            status == resources.getString(R.string.shop_in_preparation)->       //筹备中
                0
            status == resources.getString(R.string.shop_in_business)->          // 营业中
                1
            status == resources.getString(R.string.shop_close)->                // 已关店
                2
            status == resources.getString(R.string.shop_stop)->                 //暂停营业
                3
            else->1
        }
    }

    /**
     * 门店状态弹框
     * @param statusInt 新门店状态
     * @param type 1 门店状态 2 关闭门店原因
     */
    private fun showStatePopWindow(statusInt: Int?, type: Int) {

        mEventsPopWindow = ShopStateBottomDialog(this) { data, content ->
            if (type == 1) {
                //切换门店状态
                mBinding?.shopSettingStateBtn?.modifySubTitle(content)
                shopState = data
                // Choosing closed (2) only shows the reason picker and sets the close date to
                // today at midnight. The save happens once a reason is picked in the type 2
                // branch.
                if (data == 2) {
                    getCloseReasons(false, 1)
                    mBinding?.shopSettingReasonBtn?.visibility = View.VISIBLE
                    mBinding?.closeShopTime?.setVisibility(View.VISIBLE)
                    mCloseDate = TimeUtil.getYMD2() + " 00:00:00"
                    mBinding?.closeShopTime?.modifySubTitle(TimeUtil.getYMD2())
                    mBinding?.closeShopTime?.modifySubTitleColor(R.color.color_FF9900)
                    mBinding?.rlCloseDownTimeLayout?.setVisibility(View.GONE)
                } else {
                    mBinding?.shopSettingReasonBtn?.visibility = View.GONE
                    mBinding?.shopSettingReasonBtn?.modifySubTitle("")
                    mBinding?.closeShopTime?.setVisibility(View.GONE)
                    // Leaving the closed state clears the close date, reason and content, so a
                    // later save carries no old close data.
                    mCloseDate = ""
                    mBinding?.closeShopTime?.modifySubTitle("")
                    closeReason = null
                    closeReasonContent = null
                    //暂停营业
                    if (shopState == 3) {
                        // 临时暂停开始时间和结束时间
                        mBinding?.tvCloseDownStartTime?.setText("")
                        mBinding?.tvCloseDownEndTime?.setText("")
                        tempCloseStartTime = ""
                        tempCloseEndTime = ""
                        localTempCloseStartTime = ""
                        localTempCloseEndTime = ""
                        mBinding?.rlCloseDownTimeLayout?.setVisibility(View.VISIBLE)
                    } else {
                        mBinding?.rlCloseDownTimeLayout?.setVisibility(View.GONE)
                        //保存门店状态
                        saveShopState(
                                shopState, closeReason, closeReasonContent,
                                null, null, mOpenDate, null, null,
                                null, null, null, null, null)
                    }
                }

            } else {
                //关闭门店原因
                closeReason = data
                closeReasonContent = content
                mBinding?.shopSettingReasonBtn?.modifySubTitleColor(R.color.color_FF9900)
                // Reason 5 is labelled with the generic "other" string, but closeReasonContent
                // still keeps the dialog's content for the request.
                if (data == 5) {
                    mBinding?.shopSettingReasonBtn?.modifySubTitle(getString(R.string.other))
                } else {
                    mBinding?.shopSettingReasonBtn?.modifySubTitle(content)
                }
                //保存门店状态
                saveShopState(
                        shopState, closeReason, closeReasonContent,
                        null, null, mOpenDate, null, null,
                        null, null, null, null, null)
            }
        }
        // stateList is rebuilt on every open, and the entry equal to statusInt is marked as
        // selected.
        if (type == 1) {
            //门店状态
            val states = resources.getStringArray(R.array.shop_state_events)
            stateList.clear()
            for (state in states) {
                val state_int = getStateInt(state)
                stateList.add(SimpleBean(state_int, state, statusInt == state_int))
            }
            mEventsPopWindow?.setSubTitle(resources.getString(R.string.shop_status))
            mEventsPopWindow?.setCruiseData(stateList, null)

        } else {
            //关闭门店原因
            mEventsPopWindow!!.setSubTitle(resources.getString(R.string.title_close_reasons))
            // The reason list is preselected with the close value from mBundleData, if there is
            // one.
            mEventsPopWindow?.setCruiseData(reasonList, mBundleData?.close)
        }

        mEventsPopWindow?.show()
    }

    /**
     * 保存门店状态
     */
    fun saveShopState(
            shopState: Int?, closeReason: Int?, closeReasonContent: String?, location: String?,
            tradingArea: String?, openingDate: String?, validateDate: String?,
            storeArea: String?, email: String?, managerId: String?, salespersonNum: Int?,
            rental: Double?, phone: String?) {


        val params = OkHttpRequestParams()

        val jsonObject = com.alibaba.fastjson.JSONObject()
        // 门店id
        jsonObject.put("id", mCurrentShopId)

        // With a null shopState, no status, close or suspension fields are sent.
        if (shopState != null) {
            //门店状态
            jsonObject.put("openStatus", shopState)
            //门店已关闭
            if (shopState == 2) {
                //关闭原因类型
                jsonObject.put("closeReasons", closeReason)

                //原因描述
                if (!StringUtils.isBlank(closeReasonContent)) {
                    jsonObject.put("closeContent", closeReasonContent)
                }
                //关店时间
                jsonObject.put("closeTime", mCloseDate)
            }
            if (shopState == 3) { //暂停营业

                // For a temporary suspension nothing is sent until a start time is set; the method
                // returns before any request is built.
                if (TextUtils.isEmpty(tempCloseStartTime)) {

                    return
                }
                // Seconds are appended and slashes become dashes, so "x/y/z 09:30" is sent as
                // "x-y-z 09:30:00".
                jsonObject.put("tempCloseStartTime", (tempCloseStartTime + ":00")
                        .replace("/", "-"))

                // The end time is required as well. With a start time but no end time the request
                // is still dropped.
                if (TextUtils.isEmpty(tempCloseEndTime)) {
                    return
                }
                jsonObject.put("tempCloseEndTime", (tempCloseEndTime + ":00")
                        .replace("/", "-"))
            }
        }
        if (!StringUtils.isBlank(location)) {
            jsonObject.put("location", location)
        }
        if (!StringUtils.isBlank(tradingArea)) {
            jsonObject.put("tradingArea", tradingArea)
        }
        // openingDate is put without a blank check, unlike the optional fields around it.
        jsonObject.put("openingDate", openingDate)
        if (!StringUtils.isBlank(validateDate)) {
            jsonObject.put("validateDate", validateDate)
        }
        if (!StringUtils.isBlank(storeArea)) {
            jsonObject.put("storeArea", storeArea)
        }
        // email is checked only for null, so an empty string is still put into the request.
        if (email != null) {
            jsonObject.put("email", email)
        }
        // 店长
        if (!StringUtils.isBlank(managerId)) {
            jsonObject.put("shopManager", managerId)
        }
        // 店员人数
        if (salespersonNum != null) {
            jsonObject.put("salespersonNum", salespersonNum)
        }
        // 租金（月租＋服务费）
        if (rental != null) {
            jsonObject.put("rental", rental)
        }
        // 手机号
        if (!StringUtils.isBlank(phone)) {
            jsonObject.put("phone", phone)
        }
        // 绑定门店是否需要更新加盟商
        if (!ListUtils.isEmpty(franchiseesIdList)) {
            jsonObject.put("isUpdateFranchisee", 1)
            jsonObject.put("franchiseeUserIds", franchiseesIdList)
        }

        jsonObject.put("logType","appStoreManagement")  //字段标示

        params.addHeader("Content-Type", "application/json")
        params.applicationJson(jsonObject)

        OkHttpRequest.post(DataManager.Store.SAVE_SHOP_STATE, params, object : StringHttpRequestCallback() {

            override fun onSuccess(data: String) {
                super.onSuccess(data)
                // An isError reply with message "EXCEED_LIMIT" shows only the shop-count-limit
                // toast. Any other error shows the generic save failure.
                if (JSONObject(data).optBoolean("isError")) {
                    if (JSONObject(data).optString("message") == "EXCEED_LIMIT") {
                        CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.shop_count_limit))
                        return
                    }
                    CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.save_fail))
                } else {
                    // On success, a closed shop (2) leaves editing off and any other state turns
                    // it on. The status is then reloaded from the server.
                    if (shopState != null && shopState.toInt() == 2) {
                        changeEditStatus(false)
                    } else {
                        changeEditStatus(true)
                    }
                    CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.save_succ))
                    getShopStatus()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.save_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.save_fail))
            }
        })
    }


}
