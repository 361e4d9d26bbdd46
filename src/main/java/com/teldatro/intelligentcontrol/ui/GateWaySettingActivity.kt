/*
 * Gateway settings screen that shows the device name and lets the user rename it or open the
 * device info screen. getIntentData decodes the DeviceBean JSON and keeps both the raw string and
 * the name. addEvents binds views and clicks, and initViews shows the name. A successful rename
 * updates mName and sets a flag, and the Done menu item returns the new name to the caller only
 * when that flag is set.
 */
package com.teldatro.intelligentcontrol.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.iview.IGateWaySettingView
import com.teldatro.intelligentcontrol.presenter.IGateWaySettingPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.tuya.smart.sdk.bean.DeviceBean

class GateWaySettingActivity : BaseMvpActivity<IGateWaySettingView, IGateWaySettingPresenter>(),
    IGateWaySettingView {
    private lateinit var mDeviceBean: DeviceBean
    /**
     * Set only after a successful rename; it decides whether Done sends a result back.
     */
    private var mIsUpdateName = false
    lateinit var tvGatewayName: TextView
    private lateinit var mName: String
    private lateinit var mString: String
    lateinit var ivEditName: ImageView
    lateinit var llDeviceInfo: LinearLayout

    override fun createPresenter(): IGateWaySettingPresenter {
        return IGateWaySettingPresenter()
    }

    override fun initViews() {
        setTitle(R.string.title_setting)
        tvGatewayName.text = mName
    }

    /**
     * Assigns tvGatewayName, which initViews reads, so this has to run before initViews or the
     * lateinit read throws.
     */
    override fun addEvents() {
        tvGatewayName = findViewById(R.id.tv_gateway_name)
        ivEditName = findViewById(R.id.iv_edit_name)
        llDeviceInfo = findViewById(R.id.ll_device_info)
        setSomeOnClickListeners(ivEditName, llDeviceInfo)
    }

    override fun getIntentData(bundle: Bundle) {
        // The raw JSON is kept so the info screen gets the exact string this screen received; the
        // !! throws if the extra is absent.
        mString = bundle.getString("DEVICE_BEAN")!!
        mDeviceBean = GsonUtils.fromJson<DeviceBean>(
            mString,
            DeviceBean::class.java
        )
        mName = mDeviceBean.name
    }

    override fun dealClickAction(v: View) {
        if (v === ivEditName) {
            val bundle = Bundle()
            bundle.putString("DEV_ID", mDeviceBean.devId)
            bundle.putString("DEV_NAME", mName)
            // Request code 1007 is the one onActivityResult checks for.
            readyGoForResult(UpdateNameActivity::class.java, 1007, bundle)
        } else if (v === llDeviceInfo) {
            val bundle = Bundle()
            bundle.putString("DEVICE_BEAN", mString)
            readyGo(GateWayInfoActivity::class.java, bundle)
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_gateway_setting
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a rename that returns result code 1000 counts; any other result, such as a cancel,
        // leaves the name and the flag unchanged.
        if (requestCode == 1007 && resultCode == 1000) {
            ToastUtil.showToast(this, R.string.edit_success)
            mIsUpdateName = true
            mName = data!!.getStringExtra("SUB_DEV_NAME")!!
            tvGatewayName.text = mName
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses the setting menu, but clears its icon and shows a done label instead.
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val actionSetting = menu.findItem(R.id.action_setting)
        actionSetting.icon = null
        actionSetting.setTitle(R.string.done)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            // Puts the new name on the intent that started this screen and returns it with code
            // 1000; without a rename, the screen closes with no result set.
            if (mIsUpdateName) {
                val intent = intent
                setResult(1000, intent.putExtra("GATEWAY_NAME", mName))
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
