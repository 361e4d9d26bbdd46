/*
 * Shows a single switch that mirrors the server config flag showCheckTemplateRemind and writes
 * changes back. addEvents binds the views, hooks the switch to setInspectionTipsState and starts a
 * GET for the current value, while initViews builds the one-item list the SettingView displays.
 * When the GET returns, the switch and the tips text are set from the parsed flag; each later
 * toggle shows or hides the text at once and POSTs the new value behind a progress dialog.
 * initViews reads sbInspectionTipsSetting, so addEvents must run before it or the lateinit access
 * throws.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpRequest
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.SwitchItemView

import org.json.JSONObject

class SettingTempDialogActivity : ToolbarActivity(), SettingView.onSettingViewItemClickListener {

    private lateinit var sbInspectionTipsSetting: SettingView //巡检提醒数据

    private var mSettingData: SettingData? = null
    private val mSettingList = mutableListOf<SettingViewItemData>()
    private var mSettingViewItemData: SettingViewItemData? = null

    private lateinit var tvCheckTips: TextView

    override fun onClick(v: View?) {

    }

    override fun addEvents() {
        //巡检提醒
        tvCheckTips = findViewById(R.id.tv_check_tips)
        sbInspectionTipsSetting = findViewById(R.id.sb_inspection_tips_setting)
        sbInspectionTipsSetting.setOnSettingViewItemSwitchListener { data, isCheck -> setInspectionTipsState(isCheck) }
        getInspectionTipsState()
    }

    override fun initViews() {
        setTitle(R.string.homepage_inspection_tips_state)
        sbInspectionTipsSetting.visibility = View.VISIBLE
        // Clearing first keeps the list at exactly one item if initViews runs again.
        mSettingList.clear()
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.temp_config_check)
        mSettingData?.tagId = 13
        initSettingViewDataSwitch()
        sbInspectionTipsSetting.setAdapter(mSettingList)
    }

    private fun initSettingViewDataSwitch() {
        mSettingViewItemData =SettingViewItemData().apply {
            data = mSettingData
            setClickable(true)
            itemView = SwitchItemView(this@SettingTempDialogActivity)

        }
        // The !! cannot fail because the field was assigned just above.
        mSettingList.add(mSettingViewItemData!!)
    }

    private fun getInspectionTipsState() {
        val okHttpRequestCallBack = object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                // A response that cannot be parsed counts as "off"
                val isCheck: Boolean? = data?.let {
                    try {
                        JSONObject(it).getJSONObject("data").getBoolean("showCheckTemplateRemind")
                    } catch (e: Exception) {
                        false
                    }
                }
                // A null body leaves isCheck null, which hides the text here and turns the switch
                // off below, the same result as a parse failure.
                tvCheckTips.visibility = if (isCheck == true) View.VISIBLE else View.GONE
                // The listener is removed around modifySwitch so that, if setting the switch from
                // the server value reports a change, it does not call setInspectionTipsState and
                // post the same value back.
                sbInspectionTipsSetting.setOnSettingViewItemSwitchListener(null)
                // Index 0 is the single switch item added in initSettingViewDataSwitch.
                sbInspectionTipsSetting.modifySwitch(isCheck ?: false, 0)
                sbInspectionTipsSetting.setOnSettingViewItemSwitchListener { data, isCheck -> setInspectionTipsState(isCheck) }
            }

            override fun onFailure(errorNo: Int, strMsg: String?) {

            }
        }

        OkHttpRequest.get("shopweb-check/common-config/getAllCommonConfig", okHttpRequestCallBack)
    }

    private fun setInspectionTipsState(isCheck: Boolean) {
        // The text follows the chosen state before the request, and neither callback changes it
        // afterwards.
        tvCheckTips.visibility = if (isCheck) View.VISIBLE else View.GONE
        startDialog("")
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addHeader("Content-Type", "application/json")
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["configKey"] = "showCheckTemplateRemind"
        jsonObject["configValue"] = isCheck
        okHttpRequestParams.applicationJson(jsonObject)
        val okHttpRequestCallBack = object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                // Both callbacks close the dialog opened by startDialog, so it is dismissed
                // whether the POST succeeds or fails.
                closeDialog()
            }

            override fun onFailure(errorNo: Int, strMsg: String?) {
                closeDialog()
            }

            override fun onStart() {
            }
        }
        OkHttpRequest.post("shopweb-check/common-config/updateCommonConfig", okHttpRequestParams, okHttpRequestCallBack)
    }

    public override fun provideContentViewId(): Int {
        return R.layout.activity_temp_dialog_setting
    }

    override fun onItemClick(index: Int, tagId: Int) {
    }

}
