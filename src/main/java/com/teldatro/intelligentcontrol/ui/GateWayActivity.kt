/*
 * Shows a gateway's sub-devices as a list and lets the user open, delete or pair them, and rename
 * the gateway through a settings screen. getIntentData fills the device bean, shop id and product
 * id from the launching bundle. initViews reads the views that addEvents looks up, so addEvents
 * must run first. onResume asks the presenter for the shop's devices, and both the success and
 * error callbacks then request the gateway's sub-devices. getSubDevicesListSuccess filters those
 * against the shop list and fills the adapter, and a delete stores the row position until
 * deleteSuccess removes that row and reloads.
 */
package com.teldatro.intelligentcontrol.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.adapter.GateWayAdapter
import com.teldatro.intelligentcontrol.iview.IGateWayView
import com.teldatro.intelligentcontrol.presenter.IGateWayPresenter
import com.teldatro.intelligentcontrol.view.ConnectSubStepView
import com.teldatro.model.intelligent.ShopDeviceModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.tuya.smart.android.panel.TuyaPanelSDK
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback
import com.tuya.smart.sdk.bean.DeviceBean

class GateWayActivity : BaseMvpActivity<IGateWayView, IGateWayPresenter>(), IGateWayView {

    /**
     * Parsed from the JSON in the bundle's DEVICE_BEAN entry; its devId is the gateway id passed
     * to every sub-device request.
     */
    private lateinit var mDeviceBean: DeviceBean
    /**
     * JSON text of mDeviceBean, handed to the settings screen and rewritten after a rename so the
     * next launch shows the new name.
     */
    private lateinit var mString: String
    lateinit var tvGatewayName: TextView
    lateinit var btnAddChildDevice: Button
    lateinit var stateView: StateView
    lateinit var rvGatewayDevices: RecyclerView
    lateinit var tvOnlineDevices: TextView
    private lateinit var mAdapter: GateWayAdapter
    lateinit var llContent: LinearLayout
    /**
     * Bundle.getInt and getLong return 0 when the key is absent, so both ids default to zero.
     */
    private var shopId:Int = 0
    var productId:Long = 0L
    /**
     * Fills the parent in both directions; used only when the pairing-step view is added to
     * llContent.
     */
    private val params4picFilterArea = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * Null until getShopDevicesSuccess runs; getShopDevicesError leaves it as it was, null on a
     * first failed load.
     */
    private var webDevice:List<ShopDeviceModel>? = null
    /**
     * Only one pending delete is tracked, so a second delete before the first answer replaces this
     * value.
     */
    var mDeletePosition: Int = 0
    /**
     * Cleared and rebuilt on each sub-device response, then handed to the adapter.
     */
    private val subDeviceBeanList:MutableList<DeviceBean> = mutableListOf()

    override fun createPresenter(): IGateWayPresenter {
        return IGateWayPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_gateway
    }

    override fun initViews() {
        // Needs getIntentData to have run, since mDeviceBean is lateinit and throws if unset.
        setTitle(mDeviceBean.name)
        tvGatewayName.text = mDeviceBean.name
        val mLayoutManager = LinearLayoutManager(this)
        rvGatewayDevices.layoutManager = mLayoutManager
        mAdapter = GateWayAdapter(this)
        rvGatewayDevices.adapter = mAdapter
        mAdapter.setIActionCallback(object:GateWayAdapter.IActionCallback{
            override fun onClick(deviceBean: DeviceBean) {
                // Temperature sensors get their own screen; other devices open the Tuya panel
                if (deviceBean.categoryCode != null && deviceBean.categoryCode == "wf_wsdcg") {
                    val bundle = Bundle()
                    bundle.putString("DEV_NAME", deviceBean.name)
                    bundle.putString("DEV_ID", deviceBean.devId)
                    // The dps map is sent as its toString text, not as JSON.
                    bundle.putString("DEVICE_DPS", deviceBean.dps.toString())
                    readyGo(TemperatureSensorActivity::class.java, bundle)
                } else {
                    // Uses the productId from the bundle, which is 0 if the launcher left it out.
                    TuyaPanelSDK.getPanelInstance().gotoPanelViewControllerWithDevice(this@GateWayActivity, productId,
                        deviceBean.devId, object :ITuyaPanelLoadCallback {
                            override fun onSuccess(devId: String?) {
                            }

                            override fun onStart(devId: String?) {
                            }

                            override fun onError(devId: String?, errorCode: Int, errorMsg: String?) {
                                ToastUtil.showToast(this@GateWayActivity, R.string.panel_launcher_fail)
                            }

                            override fun onProgress(devId: String?, progress: Int) {
                            }

                        })
                }
            }

            override fun onDelete(deviceBean: DeviceBean, position: Int) {
                // The position is stored after the request starts; it is read when the presenter
                // reports success.
                deleteDevice(this@GateWayActivity, deviceBean.devId)
                mDeletePosition = position
            }

        })
        initConnectView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after returning from pairing or settings. The shop
        // device list is fetched first, and its success callback then requests the sub-devices, so
        // the filter below has the shop list whenever that request succeeds.
        presenter.getShopDevices(this, shopId)
    }

    override fun getIntentData(bundle: Bundle) {
        mString = bundle.getString("DEVICE_BEAN")
        // GsonUtils parses mString into a DeviceBean and fails on text that is not valid JSON.
        mDeviceBean = GsonUtils.fromJson(mString, DeviceBean::class.java)
        shopId = bundle.getInt("SHOP_ID")
        productId = bundle.getLong("PRODUCE_ID")
    }

    private fun initConnectView() {
        val view = ConnectSubStepView(this)
        // Added once here; afterwards only its visibility changes, shown by the add button and
        // hidden by either callback.
        llContent.addView(view.root, params4picFilterArea)
        view.setIActionCallback(object: ConnectSubStepView.IActionCallback {
            override fun onNextClick(position: Int) {
                llContent.visibility = View.GONE
                // Only step 0 opens the pairing screen; any other step just hides the panel.
                if (position == 0) {
                    val bundle = Bundle().apply {
                        putString("DEV_ID", mDeviceBean.devId)
                        putInt("SHOP_ID", shopId)
                    }
                    readyGo(WaitingConnectSubActivity::class.java, bundle)
                }
            }

            override fun onClose() {
                llContent.visibility = View.GONE
            }
        })
    }

    override fun addEvents() {
        llContent = findViewById(R.id.ll_content)
        btnAddChildDevice = findViewById(R.id.btn_add_child_device)
        stateView = findViewById(R.id.stateview)
        rvGatewayDevices = findViewById(R.id.rv_gateway_devices)
        tvOnlineDevices = findViewById(R.id.tv_online_devices)
        tvGatewayName = findViewById(R.id.tv_gateway_name)
        // Clicks on the registered button arrive in dealClickAction.
        setSomeOnClickListeners(btnAddChildDevice)
    }

    override fun dealClickAction(v: View) {
        if (v == btnAddChildDevice) {
            // This only shows the panel; hiding is left to the pairing view's next and close
            // callbacks.
            if (llContent.visibility == View.GONE) {
                llContent.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val item = menu.findItem(R.id.action_setting)
        item.setIcon(R.drawable.ic_gateway_setting)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            val bundle = Bundle().apply {
                putString("DEVICE_BEAN", mString)
            }
            // Request code 1001 is checked in onActivityResult to pick up a rename.
            readyGoForResult(GateWaySettingActivity::class.java, 1001, bundle)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings screen signals a rename with result code 1000 and a GATEWAY_NAME extra;
        // data is forced non-null on that path.
        if (requestCode == 1001 && resultCode ==  1000) {
            val name = data!!.getStringExtra("GATEWAY_NAME")
            tvGatewayName.text = name
            mDeviceBean.name = name
            mString = GsonUtils.toJson(mDeviceBean)
            // Passes result code 1000 on to whichever screen opened this one, so it can refresh
            // the gateway name.
            setResult(1000)
        }
    }

    override fun getSubDevicesListSuccess(deviceBeanList: List<DeviceBean>) {
        subDeviceBeanList.clear()
        // An empty response shows the empty state; subDeviceBeanList is cleared, so the count
        // below reads 0.
        if (ListUtils.isEmpty(deviceBeanList)) {
            stateView.visibility = View.VISIBLE
            stateView.setEmptyWithMsg(R.string.str_no_device, R.drawable.ic_no_device)
            stateView.setBackgroundColor(resources.getColor(R.color.main_bg_color))
        } else {
            // A sub-device is kept only if its devId matches a shop device's deviceId. If the shop
            // list has not arrived, nothing is kept and the empty state is shown. If the shop
            // list has the same deviceId twice, the device is added twice.
            webDevice?.let {
                for (deviceBean in deviceBeanList) {
                    for (shopDeviceModel in it) {
                        if (deviceBean.devId == shopDeviceModel.deviceId) {
                            subDeviceBeanList.add(deviceBean)
                        }
                    }
                }
            }
            if (subDeviceBeanList.isEmpty()) {
                stateView.visibility = View.VISIBLE
                stateView.setEmptyWithMsg(R.string.str_no_device, R.drawable.ic_no_device)
                stateView.setBackgroundColor(resources.getColor(R.color.main_bg_color))
            } else {
                stateView.visibility = View.GONE
            }
            mAdapter.refreshList(subDeviceBeanList)
        }
        // The count is the number of filtered rows, for example 3 devices matching the shop list
        // gives 3, not a count of online devices.
        tvOnlineDevices.text = getString(R.string.str_online_devices, subDeviceBeanList.size.toString())
    }

    override fun getSubDevicesListFailure(errorMessage: String) {
        ToastUtil.showToast(this, errorMessage)
    }

    override fun deleteSuccess() {
        // The row is removed from the adapter's own list at once, before the reload below refills
        // it.
        mAdapter.list.removeAt(mDeletePosition)
        mAdapter.notifyItemRemoved(mDeletePosition)
        // Reloads only the sub-devices and filters them against the shop list already held in
        // webDevice.
        presenter.getSubDevices(mDeviceBean.devId)
    }

    override fun deleteFailure(error: String) {
        ToastUtil.showToast(this, error)
    }

    fun deleteDevice(httpCycleContext: HttpCycleContext, deviceId: String) {
        presenter.deleteDevice(httpCycleContext, deviceId)
    }

    override fun getShopDevicesSuccess(model: List<ShopDeviceModel>) {
        this.webDevice = model
        // The shop list must be stored before the sub-device request, because its success callback
        // filters against webDevice.
        presenter.getSubDevices(mDeviceBean.devId)
    }

    override fun getShopDevicesError() {
        // The sub-devices still load, but with webDevice null every row is filtered out and the
        // empty state is shown.
        presenter.getSubDevices(mDeviceBean.devId)
    }

}
