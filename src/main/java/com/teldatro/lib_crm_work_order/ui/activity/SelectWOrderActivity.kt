/*
 * Lets the user pick which kind of work order to submit: quality testing or repairs. initViews
 * calls getConfigs, which asks the server which order types the user's group may use and shows the
 * matching sections. It then chains into getCustomerSetting to load per-type settings into
 * configs. The loading dialog opened in getConfigs stays up until that second request or
 * serverError closes it. Tapping an entry runs checkSettings, which compares the configured app
 * version for that type with the installed version code and either offers an update dialog or
 * routes on through jumpToOther.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.common.Constants
import com.teldatro.event.AppUpdateEvent
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.widget.dialog.SweetAlertDialog
import org.greenrobot.eventbus.EventBus

class SelectWOrderActivity : ToolbarActivity() {

    private lateinit var llQuality: LinearLayout
    private lateinit var llRepairs: LinearLayout
    private lateinit var llServerError: LinearLayout
    private lateinit var llEmpty: LinearLayout
    private lateinit var llContent: LinearLayout
    private lateinit var llOperationalManage: LinearLayout
    private lateinit var llGuaranteeRepairs: LinearLayout

    /**
     * Order settings from getCustomerSetting, each a JSONObject with orderType, isAppControl and
     * appVersion. It stays empty if that request fails or reports an error; checkSettings then
     * finds no match and navigates directly.
     */
    var configs: JSONArray = JSONArray()

    override fun provideContentViewId(): Int {
        return R.layout.activity_select_w_order
    }

    override fun addEvents() {
        llQuality = findViewById(R.id.ll_quality_testing)
        llRepairs = findViewById(R.id.ll_work_order_repairs)
        llServerError = findViewById(R.id.ll_server_error)
        llEmpty = findViewById(R.id.ll_empty)
        llContent = findViewById(R.id.ll_content)
        llOperationalManage = findViewById(R.id.ll_operational_manage)
        llGuaranteeRepairs = findViewById(R.id.ll_guarantee_repairs)

        // Quality testing maps to order type 1 and repairs to 0, matching the codes in
        // checkSettings and jumpToOther.
        llQuality.setOnClickListener {
            checkSettings(1)
        }
        llRepairs.setOnClickListener {
            checkSettings(0)
        }
    }

    override fun initViews() {
        title = getString(R.string.submit_work_order)
        getConfigs()
    }

    private fun getConfigs() {
        startDialog(getString(R.string.waitting_tips))
        // The response data holds NATIONAL_QUALITY and WORK_ORDER flags. Each true flag shows its
        // section and swaps the empty view for the content area; a false flag leaves the views as
        // the layout set them.
        CrmWorkOrderApi.getInstance().getOrderTypeInfo(CrmWorkOrderParamSet.getOrderTypeInfo(this, getCachedUser().groupId),object : DataHttpRequestCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSONObject.parseObject(data)
                if (!jsonObject.getBoolean("isError")) {
                    val objData = jsonObject.getJSONObject("data")
                    if (objData.getBoolean("NATIONAL_QUALITY")) {
                        llOperationalManage.visibility = View.VISIBLE
                        llContent.visibility = View.VISIBLE
                        llEmpty.visibility = View.GONE
                    }
                    if (objData.getBoolean("WORK_ORDER")) {
                        llGuaranteeRepairs.visibility = View.VISIBLE
                        llContent.visibility = View.VISIBLE
                        llEmpty.visibility = View.GONE
                    }
                    // This runs only after the flags were applied. The dialog is left open for
                    // this second request to close.
                    getCustomerSetting()
                } else {
                    serverError()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                serverError()
            }
        })
    }

    /**
     * 获取所有的配置
     */
    private fun getCustomerSetting() {
        // Sends the same parameters as getOrderTypeInfo. The loading dialog is closed whether or
        // not the result is an error, and only a successful result replaces configs.
        CrmWorkOrderApi.getInstance().getCustomerSetting(CrmWorkOrderParamSet.getOrderTypeInfo(this, getCachedUser().groupId),object : DataHttpRequestCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSONObject.parseObject(data)
                if (!jsonObject.getBoolean("isError")) {
                    val objData = jsonObject.getJSONObject("data")
                    configs = objData.getJSONArray("orderSetting")
                }
                closeDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
            }
        })
    }

    /**
     * Used for both an error flag and a transport failure of the type request. getCustomerSetting
     * is not called in either case, so configs stays empty.
     */
    private fun serverError() {
        llEmpty.visibility = View.GONE
        llServerError.visibility = View.VISIBLE
        closeDialog()
    }


    override fun onClick(v: View?) {

    }

    /**
     * 参数说明：
     * @param  orderType
     * 0 表示保修
     * 1 表示质检
     */
    private fun checkSettings(orderType: Int) {
        // When several settings match orderType, any one newer than the installed build sets the
        // flag. appVersion keeps the text of the last such setting for the dialog.
        var isNeedUpdate = false
        var appVersion = ""
        for (any in configs) {
            val obj = any as JSONObject
            if (obj.getIntValue("orderType") == orderType) {
                if (obj.getBoolean("isAppControl")) {
                    val configVersion = obj.getString("appVersion")
                    // Example: appVersion "V3.5.12" strips to "3.5.12", splits into 3, 5 and 12,
                    // and joins as "390512", giving 390512 to compare with VERSION_CODE. A value
                    // with fewer than three parts is ignored.
                    val versionDigits = configVersion.replace("[^0-9.]".toRegex(), "")
                    val versionParts = versionDigits.split(".")
                    if (versionParts.size >= 3) {
                        val newAppVersion = "${versionParts[0]}90${versionParts[1]}${versionParts[2]}"
                        val nv = Integer.parseInt(newAppVersion)
                        if (Constants.Mobile.VERSION_CODE < nv) {
                            isNeedUpdate = true
                            appVersion = obj.getString("appVersion")
                        }
                    }
                }
            }
        }
        if (isNeedUpdate) {
            var typeString = ""
            when (orderType) {
                0 ->
                    typeString = getString(R.string.crm_after_sale_guarantee_repairs)

                1 ->
                    typeString = getString(R.string.crm_quality_testing)
            }
            // Confirm posts AppUpdateEvent and returns to the home screen chosen by the stored
            // KEY_IS_NEW_HOME flag, clearing the activities above it. Cancel closes this screen
            // instead of opening the order form.
            SweetAlertDialog(this)
                .setContentText(this.getString(R.string.crm_update_tips, typeString, appVersion))
                .setConfirmText(this.getString(R.string.update_now_btn2))
                .setConfirmClickListener { sweetAlertDialog ->
                    if (EasyDataStore.getData(this, "KEY_IS_NEW_HOME", false)) {
                        EventBus.getDefault().post(AppUpdateEvent())
                        OvoRouter.build("/app/HomeActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                    } else {
                        EventBus.getDefault().post(AppUpdateEvent())
                        OvoRouter.build("/app/HomeOldActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                    }
                }
                .setCancelText(this.getString(R.string.cancel))
                .setCancelClickListener { finish() }
                .show()
        } else {
            jumpToOther(orderType)
        }
    }

    /**
     * Order types other than 0 and 1 navigate nowhere.
     */
    private fun jumpToOther(orderType: Int) {
        when (orderType) {
            0 ->
                OvoRouter.build("/lib_crm_work_order/WOrderSubmitActivity")
                    .navigation()
            1 ->
                OvoRouter.build("/lib_crm_work_order/WOrderQualityTestingActivity")
                    .navigation()
        }

    }
}
