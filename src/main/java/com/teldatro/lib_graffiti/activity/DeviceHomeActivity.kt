/*
 * Lists the devices belonging to one shop, which arrives in the launching bundle as a FavorShop
 * under "DEPT_ID". getIntentData stores that shop. initViews then sets up the device managers,
 * asks the presenter for the shop's asset id and wires the list, refresh and add-device buttons.
 * Each onResume, pull-to-refresh or retry asks the presenter for the device list, and the
 * presenter answers through the IDeviceHomeView callbacks. Those callbacks toggle between the
 * empty placeholder and the list and update the online and total counts. Fetching the root account
 * leads to a device login, and a successful login reloads the list.
 */
package com.teldatro.lib_graffiti.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_graffiti.Adapter.DeviceHomeStateAdapter
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.DeviceHomePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IDeviceHomeView
import com.teldatro.lib_graffiti.databinding.ActivityDeviceHomeBinding
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager
import com.teldatro.lib_graffiti.utils.TuYaDeviceUtils
import com.teldatro.manager.AutoFixLayoutManager
import com.teldatro.model.DeviceBean
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.socks.library.KLog
import com.tuya.iotapp.common.kv.KvManager
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean

class DeviceHomeActivity : BaseRefreshMvpActivity<IDeviceHomeView, DeviceHomePresenter>() ,IDeviceHomeView {

    /**
     * These companion fields are static, so they are shared by every instance and outlive any one
     * screen. Nothing in this class writes them.
     */
    companion object {
        private val TAG: String = "DeviceHomeActivity"
        var mToken: String? = null
        var mSecret: String? = null
        var mTokenBean: TokenBean? = null
        var mRegion: String? = null

    }
    /**
     * Assigned in provideViewBindingView. Any use of it before that call throws, because it is
     * lateinit.
     */
    lateinit var binding: ActivityDeviceHomeBinding

    var dept: FavorShop? = null

    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var rvHomeChooseDeviceState: RecyclerView
    lateinit var rlNoneDevice: RelativeLayout

    /**
     * Set by the login callbacks but not read anywhere in this class.
     */
    var loginState = false
    var deviceHomeStateAdapter: DeviceHomeStateAdapter? = null
    lateinit var autoFixLayoutManager: AutoFixLayoutManager
    var list = ArrayList<String>()


    override fun provideViewBindingView(): View {
        binding = ActivityDeviceHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle?) {
        dept = bundle?.getParcelable("DEPT_ID")
        // The !! throws if the bundle lacks a shop or the shop's id is null, so the screen
        // requires a shop with an id. That id is also saved under "depId" in the SHARE_WIFI
        // preferences.
        SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.setParam(this, "depId", dept?.id!!)
    }

    override fun initViews() {
        // Initialized before the base class setup runs, and paired with the release call in
        // onDestroy.
        ESP32ConfigManager.initialize(this)
        super.initViews()

        TuYaDeviceUtils.deviceInit(this)

        smartRefreshLayout = binding.smartRefreshLayout
        smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // The result comes back through getAssertIdByDeptIdSuccess, which stores it under
        // "assetId". A failure is silently ignored.
        getPresenter().getAssertIdByDeptId(dept?.id)
        rvHomeChooseDeviceState = binding.rvHomeChooseDeviceState
        rlNoneDevice = binding.rlNoneDevice
        initRvHomeChooseDeviceState()

        binding.ivHomeBack.setOnClickListener { v: View -> finish() }
        binding.tvHomeAddDevice.setOnClickListener { v: View -> startActivity(Intent(this, AddDeviceActivity::class.java)) }
        binding.rlAddDevice.setOnClickListener { v: View ->
            startActivity(
                Intent(this, AddDeviceActivity::class.java)
            )
        }

        initRefresh()

    }

    /**
     * Runs each time the screen returns, for example after AddDeviceActivity closes. It refreshes
     * the shop name and the device list.
     */
    override fun onResume() {
        super.onResume()
        binding.tvStoreName.text = dept?.name
        requestDataRefresh()
    }


    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()

        // As in getIntentData, this throws if the shop or its id is missing.
        getPresenter().getDeviceList(dept?.id!!)
    }

    override fun createPresenter(): DeviceHomePresenter {
        return DeviceHomePresenter()
    }


    fun initRvHomeChooseDeviceState() {
        autoFixLayoutManager = AutoFixLayoutManager()
        autoFixLayoutManager.setAutoMeasureEnabled(true)
        deviceHomeStateAdapter = DeviceHomeStateAdapter(this)
        // Passes the shop id into the adapter, which must be set before the adapter is attached
        // below.
        deviceHomeStateAdapter?.setDepId(dept?.id!!)
        rvHomeChooseDeviceState.setLayoutManager(autoFixLayoutManager)
        rvHomeChooseDeviceState.setAdapter(deviceHomeStateAdapter)
    }


    /**
     * This is the last step of the login chain that starts in getRootAccountSuccess. It records
     * the result and reloads the devices.
     */
    override fun deviceLoginSuccess(state: Boolean) {
        loginState = state
        getPresenter().getDeviceList(dept?.id!!)
    }

    override fun deviceLoginFailed(msg: String) {
        loginState = false
        ToastUtil.showToast(this, resources.getText(R.string.tuya_login_failed).toString() + ":" + msg)
    }

    override fun getAssertIdByDeptIdSuccess(assertId: String?) {
        KvManager.set("assetId",assertId)
    }

    override fun getAssertIdByDeptIdFailed(msg: String) {

    }

    /**
     * A list with devices is displayed only through this callback. getDeviceListSuccess handles
     * only the empty case.
     */
    override fun updateFinalDeviceList(deviceList: List<DeviceBean.Infor>?, total: Int, onlineNum: Int) {
        updateDeviceList(deviceList,total,onlineNum)
    }

    /**
     * Stops the refresh spinner and shows the content view. Only when the list is empty does it
     * switch to the placeholder and write the counts. For a non-empty list the visible rows and
     * counts are left to updateFinalDeviceList.
     */
    override fun getDeviceListSuccess(deviceList: List<DeviceBean.Infor>, total: Int, onlineNum: Int) {
        enableRefresh(true, false)
        setRefresh(false)
        mStateView.showContent()
        if (deviceList.isNullOrEmpty()) {
            rlNoneDevice.visibility = View.VISIBLE
            smartRefreshLayout.visibility = View.GONE
            binding.tvHomeDeviceBindedNum.setText(onlineNum.toString())
            binding.tvHomeDeviceNum.setText(total.toString())
        }
    }

    /**
     * Reverses the empty-state toggle: it hides the placeholder, shows the list, passes the rows
     * to the adapter and writes the online and total counts.
     */
    private fun updateDeviceList(deviceList: List<DeviceBean.Infor?>?, total: Int, onlineNum: Int) {
        rlNoneDevice.visibility = View.GONE
        smartRefreshLayout.visibility = View.VISIBLE
        deviceHomeStateAdapter?.updata(deviceList)
        binding.tvHomeDeviceBindedNum.setText(onlineNum.toString())
        binding.tvHomeDeviceNum.setText(total.toString())
    }

    /**
     * Logs the error, stops the spinner and shows the message. The current list or placeholder
     * stays as it was.
     */
    override fun getDeviceListFailed(msg: String) {
        KLog.e(TAG, "getDeviceListFailed，" + " errorsmg is " + msg)
        setRefresh(false)
        CommonUtils.showToast(this, msg)
    }

    override fun getRootAccountSuccess(rootUserName: String, rootPassword: String) {
        getPresenter().deviceLogin(this, rootUserName, rootPassword)
    }

    override fun getRootAccountFailed(msg: String) {
        setRefresh(false)
        CommonUtils.showToast(this, msg)
    }

    /**
     * Called when the user retries from the state view, and goes through the same refresh path as
     * onResume.
     */
    override fun onRetry() {
        requestDataRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the manager initialized in initViews. This matters because both initialize and
        // release are called on the manager object itself rather than on anything owned by this
        // activity.
        ESP32ConfigManager.release()
    }
}
