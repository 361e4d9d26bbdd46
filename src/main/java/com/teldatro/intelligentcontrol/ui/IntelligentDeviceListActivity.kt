/*
 * Shows the devices of the chosen shop and lets the user open, rename, delete or add them. A
 * refresh runs a callback chain: the presenter fetches enterprise info, its uid and password log
 * in to the lighting SDK, and the first project's id becomes productId. The device list queried in
 * that project is then stored in tDevices, and the presenter fetches the shop's devices. Only
 * devices present in both lists reach the adapter. A failure at any step shows the empty state and
 * stops the refresh indicator.
 */
package com.teldatro.intelligentcontrol.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.adapter.IntelligentDeviceListAdapter
import com.teldatro.intelligentcontrol.iview.IIntelligentDeviceListView
import com.teldatro.intelligentcontrol.presenter.IIntelligentDeviceListPresenter
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.intelligent.EnterPriseInfoModel
import com.teldatro.model.intelligent.ShopDeviceModel
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.tuya.smart.android.panel.TuyaPanelSDK
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.DeviceRespBean
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean
import com.tuya.smart.sdk.bean.DeviceBean

class IntelligentDeviceListActivity : BaseRefreshMvpActivity<IIntelligentDeviceListView, IIntelligentDeviceListPresenter>(), IIntelligentDeviceListView {

    override fun provideContentViewId(): Int {
        return R.layout.activity_intelligent_device_list
    }

    override fun createPresenter(): IIntelligentDeviceListPresenter {
        return IIntelligentDeviceListPresenter()
    }
    /**
     * Read from the "FAVOR_SHOP" extra; when it is absent, shopId stays 0 and shopName stays null.
     */
    private var favorShop: FavorShop? = null
    /**
     * Sent to the presenter's shop-device query and to the gateway and add-device screens.
     */
    var shopId: Int = 0
    private var shopName: String? = null
    /**
     * Device list of the current project's area, replaced on each successful query and used later
     * to filter the shop's devices.
     */
    private var tDevices: MutableList<DeviceRespBean> = ArrayList()
    private var deviceBeanList: MutableList<DeviceBean> = ArrayList()
    lateinit var recycleview: RecyclerView
    /**
     * Id of the first project returned after login; it stays null until that call succeeds, so
     * panel launches and the "PRODUCE_ID" extra are skipped until then.
     */
    var productId: Long? = null
    lateinit var mAdapter: IntelligentDeviceListAdapter
    /**
     * Position from the most recent onDelete; deleteSuccess removes the row at this index.
     */
    var mDeletePosition: Int = 0
    override fun initViews() {
        super.initViews()
        // Registers this screen's simple class name with the store-choose manager, the same name
        // passed to goToStoreChoose from the menu.
        StoreIntentManager.getInstance().setmClassName(IntelligentDeviceListActivity::class.java.simpleName)
        if (intent.extras != null){
            favorShop = intent.extras!!.getParcelable("FAVOR_SHOP")
            if (favorShop != null){
                shopId = favorShop!!.id
                shopName = favorShop!!.name
            }
        }
        setTitle("")

        recycleview = findViewById(R.id.recycleview)
        val mLinearLayoutManager = LinearLayoutManager(this)
        mAdapter = IntelligentDeviceListAdapter(this)
        recycleview.run {
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
        }

        // Shows the refresh indicator once the screen is set up.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

        mAdapter.setIActionCallback(object : IntelligentDeviceListAdapter.IActionCallback {
            override fun onDelete(deviceBean: DeviceBean, position: Int) {
                // The delete request goes through the presenter, which answers with deleteSuccess
                // or deleteFailure.
                deleteDevice(this@IntelligentDeviceListActivity, deviceBean.devId)
                mDeletePosition = position
            }

            override fun onClick(deviceBean: DeviceBean) {
                mAdapter.closeSwipeItemLayoutWithAnim()
                // Devices with category "wf_zig_wfcon" open GateWayActivity with the device
                // serialized as JSON; any other category opens the SDK control panel.
                when(deviceBean.categoryCode){
                    "wf_zig_wfcon" -> {
                        //网关
                        val bundle = Bundle()
                        bundle.putInt("SHOP_ID", shopId)
                        if (productId != null){
                            bundle.putLong("PRODUCE_ID", productId!!)
                        }
                        bundle.putString("DEVICE_BEAN", GsonUtils.toJson(deviceBean))
                        readyGo(GateWayActivity::class.java, bundle)
                    }
                    else -> {
                        // Without a project id the panel cannot be opened, so the click does
                        // nothing; only a load error gives feedback, as a toast.
                        if (productId != null){
                            TuyaPanelSDK.getPanelInstance().gotoPanelViewControllerWithDevice(this@IntelligentDeviceListActivity, productId!!, deviceBean.devId, object :ITuyaPanelLoadCallback{
                                override fun onError(devId: String?, errorCode: Int, errMsg: String?) {
                                    ToastUtil.showToast(this@IntelligentDeviceListActivity, R.string.panel_launcher_fail)
                                }

                                override fun onProgress(devId: String?, progress: Int) {
                                }

                                override fun onStart(devId: String?) {
                                }

                                override fun onSuccess(devId: String?) {
                                }

                            })
                        }
                    }
                }
            }

        })

        /**
         * 点击每一个设备右三角，可编辑设备名称
         */
        TuyaPanelSDK.getPanelInstance().setPressedRightMenuListener(object : ITuyaPressedRightMenuListener{
            // The SDK calls this from its panel's right menu; the name comes from the SDK's local
            // device cache and may be null if the device is not cached.
            override fun onPressedRightMenu(devId: String, type: Long) {
                val mDeviceBean = TuyaCommercialLightingSdk.getDeviceManager().getDeviceBean(devId)
                val bundle = Bundle()
                bundle.putString("DEV_ID", devId)
                bundle.putString("DEV_NAME", mDeviceBean?.name)
                readyGo(UpdateNameActivity::class.java, bundle)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from the add, rename or
        // gateway screens.
        setRefresh(true)
    }



    override fun requestDataRefresh() {
        super.requestDataRefresh()

        // First step of the load chain; it continues in getEnterpriseInfoSuccess or
        // getEnterpriseInfoError.
        presenter.getEnterPriseInfo(this)
    }

    override fun onRetry() {

    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun getEnterpriseInfoSuccess(model: EnterPriseInfoModel) {

        val uid = model.uid
        val passwd = model.passwd

        // Logs in with the account from the enterprise info; the project list is fetched only
        // after this succeeds.
        TuyaCommercialLightingSdk.getLightingUserManager().loginWithUid("86", uid, passwd, object : ILoginCallback {
            override fun onSuccess(user: User?) {
                getProject()
            }

            override fun onError(code: String?, error: String?) {
                mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
                setRefresh(false)
            }

        })
    }

    private fun getProject(){

        TuyaCommercialLightingSdk.getLightingProjectManager().getProjectList(object : ITuyaGetHomeListCallback{

            override fun onSuccess(homeBeans: List<HomeBean>) {
                // Only the first project is used. An empty list shows the empty state before any
                // device query.
                if (homeBeans.isEmpty()){
                    mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
                    setRefresh(false)
                    return
                }
                // The home id of the first project serves both as productId and as the family
                // service's current home, keeping panels and devices in the same project.
                productId = homeBeans[0].homeId
                val service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService::class.java.name)
                (service as AbsBizBundleFamilyService).setCurrentHomeId(homeBeans[0].homeId)

                // productId was just assigned, so this check always passes here.
                if (productId != null){
                    getDeviceList(productId!!)
                }
            }

            override fun onError(errorCode: String?, error: String?) {
                mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
                setRefresh(false)
            }
        })
    }

    private fun getDeviceList(homeId: Long){
        // Queries the devices of the project's area; a success replaces tDevices before the
        // shop-device request starts.
        TuyaCommercialLightingSdk.newAreaInstance(homeId, 0L).queryDeviceListInArea("", 20, "1", object : ITuyaResultCallback<LightingDeviceListBean>{

            override fun onSuccess(result: LightingDeviceListBean) {
                // Cleared first so repeated refreshes don't pile up entries.
                tDevices.clear()
                tDevices.addAll(result.devices)
                // The next step of the chain continues in getShopDevicesSuccess or
                // getShopDevicesError.
                presenter.getShopDevices(this@IntelligentDeviceListActivity, shopId)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
                setRefresh(false)
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_intelligent, menu)
        menu.findItem(R.id.action_group)
        menu.findItem(R.id.action_add)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        mAdapter.closeSwipeItemLayoutWithAnim()
        if (item.itemId == R.id.action_add) {
            val bundle = Bundle()
            bundle.putInt("SHOP_ID", shopId)
            if (productId != null){
                bundle.putLong("PRODUCE_ID", productId!!)
            }
            readyGo(AddDeviceActivity::class.java, bundle)
        } else if (item.itemId == R.id.action_group) {
            CommonIntentUtils.goToStoreChoose(this, 11, IntelligentDeviceListActivity::class.java.simpleName)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getEnterpriseInfoError() {
        mStateView.visibility = View.VISIBLE
        mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
        setRefresh(false)
    }

    /**
     * Keeps only shop devices that appear in the area list and exist in the SDK cache. Order
     * follows tDevices, so with tDevices [A, B] and model [B, C], only B is shown, provided the
     * SDK knows B.
     */
    override fun getShopDevicesSuccess(model: List<ShopDeviceModel>) {
        setRefresh(false)
        deviceBeanList.clear()
        if (tDevices.isNotEmpty()){
            for (device in tDevices){
                for (shopDevice in model){
                    val mDeviceBean = TuyaCommercialLightingSdk.getDeviceManager().getDeviceBean(shopDevice.deviceId)
                    // Devices the SDK cache doesn't know are dropped even when their ids match.
                    if ((mDeviceBean != null) && (device.devId == shopDevice.deviceId)){
                        deviceBeanList.add(mDeviceBean)
                    }
                }

            }
        }

        // An empty result, including an empty tDevices, shows the empty state rather than clearing
        // the adapter.
        updateDeviceData(deviceBeanList)
    }

    private fun updateDeviceData(deviceBeans : MutableList<DeviceBean>){
        // The adapter keeps its previous rows here; only the state view covers them.
        if (deviceBeans.isEmpty()){
            mStateView.visibility = View.VISIBLE
            mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
        }else{
            // Closes any open swipe row before the data changes under it.
            mAdapter.closeSwipeItemLayoutWithAnim()
            mStateView.visibility = View.GONE
            mAdapter.refreshList(deviceBeans)
        }
    }
    override fun getShopDevicesError() {
        setRefresh(false)
        mStateView.visibility = View.VISIBLE
        mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
    }

    /**
     * Public entry point used by the adapter callback; the caller passes itself as the HTTP cycle
     * context.
     */
    fun deleteDevice(httpCycleContext: HttpCycleContext, deviceId: String) {
        presenter.deleteDevice(httpCycleContext, deviceId)
    }

    override fun deleteSuccess() {
        // Removes the row locally for an immediate update, then a refresh reloads the full list
        // from the server.
        mAdapter.list.removeAt(mDeletePosition)
        mAdapter.notifyItemRemoved(mDeletePosition)
        setRefresh(true)
    }

    /**
     * The list is left unchanged on failure; only the error text is shown.
     */
    override fun deleteFailure(error: String) {
        ToastUtil.showToast(this, error)
    }
}
