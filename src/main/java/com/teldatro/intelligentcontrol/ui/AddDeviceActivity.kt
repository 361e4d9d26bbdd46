/*
 * Lets the user pick one of three device category tabs, lists the addable device for that tab, and
 * then walks them through step views shown in the llContent overlay. A gateway goes straight to
 * ConnectStepView. Any other device first passes location permission and GPS checks, then shows
 * WifiConnectStepView followed by WifiTipsStepView. Each next or close clears llContent. The last
 * step opens a waiting-for-connection activity, passes on the shop and product ids taken from the
 * intent, and finishes this screen.
 */
package com.teldatro.intelligentcontrol.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.adapter.AddDeviceAdapter
import com.teldatro.intelligentcontrol.entity.AddDeviceBean
import com.teldatro.intelligentcontrol.iview.IAddDeviceView
import com.teldatro.intelligentcontrol.presenter.IAddDevicePresenter
import com.teldatro.intelligentcontrol.view.ConnectStepView
import com.teldatro.intelligentcontrol.view.WifiConnectStepView
import com.teldatro.intelligentcontrol.view.WifiTipsStepView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil

/**
* 添加设备页面
* */
class AddDeviceActivity : BaseMvpActivity<IAddDeviceView, IAddDevicePresenter>(), IAddDeviceView{
    /**
     * Filled from the SHOP_ID and PRODUCE_ID extras in getIntentData and forwarded unchanged under
     * the same keys. Bundle getters return 0 when a key is absent.
     */
    private var mShopId = 0
    private var mProductId = 0L
    private var adapter: AddDeviceAdapter? = null
    /**
     * Assigned in addEvents. initViews and updateView read them, so any access before addEvents
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var llContent:LinearLayout
    lateinit var tvGatewayControl:TextView
    lateinit var tvSecuritySensor:TextView
    lateinit var tvEnergySaving:TextView
    lateinit var rvDeviceList:RecyclerView

    /**
     * Tabs in index order: 0 gateway, 1 security sensor, 2 energy saving. These indexes match the
     * positions used by updateView and dealClickAction.
     */
    private val mDeviceTypeList:MutableList<TextView> = mutableListOf()
    private val mDeviceList:MutableList<AddDeviceBean> = mutableListOf()
    /**
     * One full-size params object, reused for every step view added to llContent.
     */
    private val params4picFilterArea = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

    override fun createPresenter(): IAddDevicePresenter = IAddDevicePresenter()

    override fun provideContentViewId(): Int =R.layout.activity_add_device

    override fun getIntentData(bundle: Bundle) {
        mShopId = bundle.getInt("SHOP_ID")
        mProductId = bundle.getLong("PRODUCE_ID")
    }

    override fun addEvents() {
        llContent = findViewById(R.id.ll_content)
        tvGatewayControl = findViewById(R.id.tv_gateway_control)
        tvSecuritySensor = findViewById(R.id.tv_security_sensor)
        tvEnergySaving = findViewById(R.id.tv_energy_saving)
        rvDeviceList = findViewById(R.id.rv_device_list)

        setSomeOnClickListeners(tvGatewayControl, tvSecuritySensor, tvEnergySaving)
    }

    /**
     * Maps each tab's view id to its tab index. Any other id does nothing.
     */
    override fun dealClickAction(v: View?) {
        when (v?.id) {
            R.id.tv_gateway_control -> {
                updateView(0)
            }
            R.id.tv_security_sensor -> {
                updateView(1)
            }
            R.id.tv_energy_saving -> {
                updateView(2)
            }
            else -> {}
        }
    }

    /**
     * Highlights the tab at position, resets the other tabs, then rebuilds mDeviceList with that
     * tab's single device. For example, position 1 gives tvSecuritySensor tab_text_checked text on
     * gray, gives the other two tab_text_normal text on white, and lists one temperature sensor
     * bean. A position outside 0 to 2 leaves every tab unhighlighted and the list empty. For tabs
     * 1 and 2, the type string fills both text fields of the bean.
     */
    private fun updateView(position: Int) {
        for (i in 0 until mDeviceTypeList.size) {
            if (i == position) {
                mDeviceTypeList[i].setTextColor(ContextCompat.getColor(mContext, R.color.tab_text_checked))
                mDeviceTypeList[i].setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray))
            } else {
                mDeviceTypeList[i].setTextColor(ContextCompat.getColor(mContext, R.color.tab_text_normal))
                mDeviceTypeList[i].setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }
        }
        mDeviceList.clear()
        when (position) {
            0 -> {
                mDeviceList.add(AddDeviceBean(resources.getString(R.string.gateway_name_type), resources.getString(R.string.gateway_name), R.drawable.wg))
            }
            1 -> {
                mDeviceList.add(AddDeviceBean(resources.getString(R.string.wsd_name_type), resources.getString(R.string.wsd_name_type), R.drawable.ic_wifi_temperature_sensor))
            }
            2 -> {
                mDeviceList.add(AddDeviceBean(resources.getString(R.string.dl_name_type), resources.getString(R.string.dl_name_type), R.drawable.kqkg))
            }
            else -> {}
        }
        // The adapter stays null until initViews creates it. Before that, only mDeviceList is
        // updated.
        adapter?.refreshList(mDeviceList)
        adapter?.notifyDataSetChanged()
    }

    override fun initViews() {
        setTitle(R.string.add_device)

        // The order of these adds defines the tab indexes.
        mDeviceTypeList.add(tvGatewayControl)
        mDeviceTypeList.add(tvSecuritySensor)
        mDeviceTypeList.add(tvEnergySaving)

        adapter = AddDeviceAdapter(this, object: AddDeviceAdapter.IAddDeviceCallBack{
            override fun onAddDevice(bean: AddDeviceBean) {
                // 若当前设备是网关，需要跳转配网引导页面
                if (bean.typeName == resources.getString(R.string.gateway_name_type)) {
                    initConnectGateWay()
                } else {
                    initConnectView()
                }
            }
        })
        rvDeviceList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        rvDeviceList.adapter = adapter

        // Runs after the adapter is attached, so the first tab starts highlighted with its device
        // shown.
        updateView(0)
    }

    /**
     * Second step of the Wi-Fi device flow, reached from showView with the entered SSID and
     * password. Next passes them, together with the shop and product ids, to
     * WaitingConnectWifiTemperatureActivity and closes this screen. Close only hides the overlay.
     * This method never makes llContent visible and relies on showView having done so.
     */
    private fun showStepView(ssid: String, password: String) {
        val view = WifiTipsStepView(this)
        llContent.addView(view.root, params4picFilterArea)
        view.setICallback(object : WifiTipsStepView.ICallback{
            override fun onNextClick() {
                val bundle = Bundle()
                bundle.putString("SSID", ssid)
                bundle.putString("SSID_PASSWORD", password)
                bundle.putInt("SHOP_ID", mShopId)
                bundle.putLong("PRODUCE_ID", mProductId)
                readyGo(WaitingConnectWifiTemperatureActivity::class.java, bundle)
                llContent.removeAllViews()
                finish()
            }

            override fun onClose() {
                llContent.visibility = View.GONE
                llContent.removeAllViews()
            }
        })
    }

    /**
     * 配网流程控制
     */
    private fun initConnectView() {
        // On M and later without fine location permission, it only requests the permission with
        // code 16 and shows no step. With the permission on P and later, GPS must also be on.
        // Otherwise a toast says location is needed to read the Wi-Fi name, and the location
        // settings screen opens. Below M, the first step shows directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 16)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val flag: Boolean = checkGpsIsOpen()
                    if (flag) {
                        showView()
                    } else {
                        ToastUtil.showToast(mContext, "获取 wifi 名称需要打开定位")
                        showGPSConfirmDlg()
                    }
                } else {
                    showView()
                }
            }
        } else {
            showView()
        }
    }

    private fun showGPSConfirmDlg() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Uses request code 10. No step view is shown on this path.
        startActivityForResult(intent, 10)
    }

    /**
     * Checks only the GPS provider, so location enabled through the network provider alone still
     * returns false.
     */
    private fun checkGpsIsOpen(): Boolean {
        val locationManager: LocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * First step of the Wi-Fi device flow. It makes the overlay visible, and on next it replaces
     * itself with showStepView using the entered SSID and password.
     */
    private fun showView() {
        llContent.visibility = View.VISIBLE
        val view = WifiConnectStepView(this)
        llContent.addView(view.root, params4picFilterArea)
        view.setICallback(object : WifiConnectStepView.ICallback {
            override fun onNextClick(ssid: String, pwd: String) {
                llContent.removeAllViews()
                showStepView(ssid, pwd)
            }

            override fun onClose() {
                llContent.visibility = View.GONE
                llContent.removeAllViews()
            }
        })
    }

    /**
     * Gateway flow with a single guide step. Next clears the overlay, opens WaitingConnectActivity
     * with only the shop and product ids, and finishes this screen. The position argument is not
     * used.
     */
    private fun initConnectGateWay() {
        llContent.visibility = View.VISIBLE
        val view = ConnectStepView(this)
        llContent.addView(view.root, params4picFilterArea)

        view.setIActionCallback(object : ConnectStepView.IActionCallback {
            override fun onNextClick(position: Int) {
                llContent.removeAllViews()
                val bundle = Bundle()
                bundle.putInt("SHOP_ID", mShopId)
                bundle.putLong("PRODUCE_ID", mProductId)
                readyGo(WaitingConnectActivity::class.java, bundle)
                finish()
            }

            override fun onClose() {
                llContent.visibility = View.GONE
                llContent.removeAllViews()
            }
        })
    }
}
