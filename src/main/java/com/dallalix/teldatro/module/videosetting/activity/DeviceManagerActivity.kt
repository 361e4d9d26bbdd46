/*
 * Shows a device-management screen for one store with three setting bars: registration, device
 * list and device report. The store id and name come from intent extras read in onCreate and are
 * used only later inside click handlers. initViews builds each bar through a shared scratch
 * SettingData/SettingViewItemData pair and list, and addEvents wires the clicks. Registration
 * checks a privilege and opens either a Flutter route or a native activity, depending on a testing
 * switch. The report bar requests group statistics and opens a detail screen with total, online
 * and offline counts.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.os.Bundle
import android.view.View

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivitySettingBinding
import com.dallalix.teldatro.ui.activity.DeviceDetailActivity
import com.dallalix.teldatro.ui.activity.DeviceRegisterActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.common.TestingSwitch
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.DeviceStatistic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class DeviceManagerActivity :
    ToolbarActivity() {
    private lateinit var mBinding: ActivitySettingBinding
    /**
     * Kept as a string and parsed with toInt() only when registration is opened, so a non-numeric
     * id throws there and is swallowed by that handler's catch.
     */
    private var mRootId: String? = null
    /**
     * Scratch holders overwritten for each bar by initSettingViewData; after initViews they hold
     * only the last bar's data.
     */
    private var mSettingData: SettingData? = null
    private var mSettingViewItemData: SettingViewItemData? = null
    /**
     * Shared buffer that gets one item, is assigned to a bar, and is then cleared before the next
     * bar is built.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()

    private var shopName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRootId = intent.getStringExtra("INTENT_ROOT_ID_TAG")
        shopName = intent.getStringExtra("INTENT_SHOP_NAME")
    }

    override fun provideViewBindingView(): View {
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun addEvents() {
        mBinding.sbTags.setOnSettingViewItemClickListener { v, pos ->
            if (!LoginUtils.isPrivileges("DEVICE_MANAGEMENT")) {
                CommonUtils.showToast(
                    this@DeviceManagerActivity,
                    getString(R.string.privileges_none)
                )
                return@setOnSettingViewItemClickListener
            }
            // Catches NumberFormatException from either toInt() call below, so a malformed store
            // id only logs a stack trace and nothing opens.
            try {
                // With a blank store id the click silently does nothing.
                if (!StringUtils.isBlank(mRootId)) {

                    // When the switch is on, the Flutter "/deviceRegistration" page gets storeId
                    // as an Int and storeName; otherwise the native DeviceRegisterActivity gets
                    // the same values under bundle keys.
                    if (TestingSwitch.isFlutterDevRegisterOpen) {
                        val params = mapOf(
                            "storeId" to mRootId?.toInt(),
                            "storeName" to shopName
                        )
                        startActivity(
                            FlutterBoostActivity.CachedEngineIntentBuilder(
                                WFlutterBoostActivity::class.java
                            )
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url(
                                    "/deviceRegistration"
                                )
                                .urlParams(params)
                                .build(this@DeviceManagerActivity)
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("INTENT_ID_TAG", mRootId!!.toInt())
                        bundle.putString("INTENT_NAME_TAG", shopName)
                        readyGo(
                            DeviceRegisterActivity::class.java, bundle
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding.sbShop.setOnSettingViewItemClickListener { v, pos ->
            VideoIntentUtils.toDeviceListV2(this@DeviceManagerActivity, mRootId, shopName)
        }

        // Reading the deviceInfo property is what fires the statistics request; its value is Unit
        // and is discarded.
        mBinding.sbInvite.setOnSettingViewItemClickListener { v, pos ->
            deviceInfo
        }
    }

    override fun initViews() {
        setTitle(R.string.device_manager)
        // Each bar is built in the same order: set mSettingData, call initSettingViewData to
        // append one item, assign the list, then clear it. tagId values 0, 1 and 2 tell the three
        // bars apart.
        mSettingData = SettingData()
        mSettingData!!.title = getString(R.string.title_device_register)
        mSettingData!!.tagId = 0
        initSettingViewData()
        mBinding.sbTags.adapter = mSettingList
        mSettingList.clear()
        mSettingData = SettingData()
        mSettingData!!.title = getString(R.string.device_manager)
        mSettingData!!.tagId = 1
        initSettingViewData()
        mBinding.sbShop.adapter = mSettingList
        mSettingList.clear()


        mSettingData = SettingData()
        mSettingData!!.title = getString(R.string.device_report)
        mSettingData!!.tagId = 2
        initSettingViewData()
        mBinding.sbInvite.adapter = mSettingList
        mSettingList.clear()


        if (!LoginUtils.isPrivileges("DEVICE_NETWORK_REGIST")) {
            // INVISIBLE keeps the bar's layout space, so the bars below it do not move up when the
            // privilege is missing.
            mBinding.sbTags.visibility = View.INVISIBLE
        } else {
            mBinding.sbTags.visibility = View.VISIBLE
        }
        mBinding.sbShop.visibility = View.VISIBLE
        mBinding.sbInvite.visibility = View.VISIBLE

    }

    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    /**
     * Wraps the current mSettingData in a new clickable item with a BasicItemViewH view and
     * appends it to mSettingList. mSettingData must be set first or the item carries null data.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData!!.data = mSettingData
        mSettingViewItemData!!.isClickable = true
        mSettingViewItemData!!.itemView = BasicItemViewH(this)
        mSettingList.add(mSettingViewItemData!!)
    }


    /**
     * Getter with a side effect: each read requests device statistics for the cached user's
     * groupId, passing null when no user is cached. The callback shows R.string.waiting while the
     * request runs.
     */
    val deviceInfo: Unit
        get() {
            HomePageApi.getInstance()
                .getDeviceInfo(
                    HomePageParamsSet.getDeviceStatistics(
                        this,
                        LoginUtils.getCachedUser()?.groupId
                    ),
                    object :
                        OnResponseCallback<DeviceStatistic>(this, R.string.waiting) {
                        override fun onSuccess(sevenAllData: DeviceStatistic?) {
                            super.onSuccess(sevenAllData)
                            if (sevenAllData != null) {


                                // Offline count is derived as total minus online, e.g. deviceTotal
                                // 10 and deviceOnline 7 give 3 offline.
                                DeviceDetailActivity.nav2DeviceDetail(
                                    this@DeviceManagerActivity,
                                    sevenAllData.deviceTotal,
                                    sevenAllData.deviceOnline,
                                    sevenAllData.deviceTotal - sevenAllData.deviceOnline
                                )

                            } else {
                                // A successful call with no body shows a generic data-exception
                                // toast instead of navigating.
                                ToastUtil.showToast(
                                    this@DeviceManagerActivity,
                                    R.string.get_data_exception
                                )
                            }
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            // Server-reported errors show the server's message; transport failures
                            // below show the failure message.
                            ToastUtil.showToast(
                                this@DeviceManagerActivity,
                                errorMessage
                            )
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            ToastUtil.showToast(
                                this@DeviceManagerActivity,
                                msg
                            )
                        }
                    })
        }
}
