/*
 * Shows one shop's settings and saves each change to the server as soon as it is confirmed.
 * onCreate reads the shop's ShopStatus and other extras from the launching intent. initViews
 * builds the pickers and input dialogs and calls initSetting to fill every row, and addEvents
 * connects each row to its dialog, picker or screen. Status, dates, area, email, staff count,
 * rent, manager and division go through saveShopState as a JSON body, while name, address and
 * phone results come back through onActivityResult to onModify and performModify as form fields.
 * After a successful save, getShopStatus reloads the ShopStatus and updateShopSettingData repaints
 * the rows from it.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.dallalix.teldatro.widgets.EmailBottomDialog
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.lib_store_home.adapter.BusinessTimesShowAdapter
import com.teldatro.lib_store_home.dialog.UploadShopPlanViewDialog
import com.teldatro.lib_store_manager.weigets.ShopStateBottomDialog
import com.teldatro.lib_store_manager.weigets.SimpleBean
import com.teldatro.model.ungroup.ShopArea
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.dialog.InputBottomDialog
import com.teldatro.widget.dialog.SingleCheckBottomDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.picker.PCALocationNewPicker
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import android.content.Intent
import com.dallalix.teldatro.helper.PositionMapUtils
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_store_home.ui.StoreBusinessTimeSettingActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.National
import com.teldatro.scan.qrcode.TvDeviceListActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import android.text.InputType
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.scan.qrcode.BarCodeActivity
import com.teldatro.utils.TLog
import com.teldatro.widget.MonthSelectView
import org.json.JSONException
import org.json.JSONTokener
import androidx.core.content.ContextCompat
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.teldatro.utils.TimeUtil
import android.app.Activity
import android.os.Message
import com.alibaba.fastjson.JSONArray
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.reflect.TypeToken
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.PlanMap
import com.teldatro.model.NameItemEntity
import com.teldatro.lib_store_home.model.BusinessTimeMainModel

/**
 * Subclass of ToolbarActivity. It supplies its layout through provideViewBindingView and its setup
 * through initViews and addEvents; the message, click and network hooks at the end are left empty.
 */
class ShopSettingActivity : ToolbarActivity() {


    /**
     * Scratch holder reused while rows are built. initSetting assigns a new SettingData here
     * before each row, and initSettingItemData reads this field rather than taking a parameter, so
     * that assignment must come first.
     */
    private var mSettingData: SettingData? = null
    /**
     * Shop id from INTENT_SHOP_ID, and -1 when that extra is missing. It is the id saveShopState
     * sends and the depId used for business times; other requests use mBundleData.id instead.
     */
    private var mCurrentShopId: Int = -1
    private var shopName: String? = ""
    /**
     * Only the value 2 matters in this class: it adds the franchisee row and includes that row in
     * the edit toggling. It is -1 when the extra is missing.
     */
    private var shopType: Int? = null
    /**
     * Id of the chosen close reason, compared with the ids in reasonList to preselect one. It
     * starts at -1 from the intent, is replaced by closeReasons after each reload, and becomes
     * null when the shop leaves the closed state.
     */
    private var closeReason: Int? = null
    /**
     * Text of the chosen close reason. It is sent as closeContent only when not blank, and is
     * shown on the reason row when the matching reason has an empty name.
     */
    private var closeReasonContent: String? = null

    /**
     * 从别的页面进入到该页面的回传数据
     */
    internal var mBundleData: ShopStatus? = null

    /**
     * Rows of the status picker, cleared and rebuilt each time the picker opens in status mode.
     */
    private var stateList: MutableList<SimpleBean> = mutableListOf()
    /**
     * Close reasons loaded from the server. Each successful getCloseReasons call clears and
     * refills the list, and the picker uses it as it stands in reason mode.
     */
    private var reasonList: MutableList<SimpleBean> = mutableListOf()

    /**
     * Assigned in initViews. The division row's click calls show() on it, so a click before
     * initViews runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var pczAreaFragment: PCALocationNewPicker
    /**
     * URLs of the uploaded plan pictures. getShopPlanView replaces the whole list, and the upload
     * dialog receives it as its starting content.
     */
    private var planViews: MutableList<String> = mutableListOf()

    /**
     * Value of INTENT_SHOP_TIME. When it is not blank it is appended to the shop_rent_remind text
     * and that line is shown; otherwise the line is hidden.
     */
    private var nextRentDate: String? = ""
    /**
     * Division code used to look up business districts and sent as location. It is taken from
     * mBundleData.location when locationName is set, or from the code the area picker returns.
     */
    private var adCode: String? = null

    /**
     * A new instance is built on every showStatePopWindow call, so it always reflects the mode and
     * list of the latest call.
     */
    private var mEventsPopWindow: ShopStateBottomDialog? = null  //营业状态底部弹窗

    @JvmField
    var shopState = 1
    /**
     * Row adapter built most recently. Each setAdapter call in initSetting hands over whatever
     * this field holds at that moment.
     */
    private var mSettingViewItemData: SettingViewItemData? = null
    /**
     * Only initSettingViewData adds to this list.
     */
    private val mSettingList = mutableListOf<SettingViewItemData>()
    /**
     * Business district from INTENT_SHOP_BUSINESS. Only its name is displayed, and the
     * not-selected text replaces it when the object is null or the name is empty.
     */
    private var mShopArea: ShopArea? = null
    /**
     * Assigned only when getBusinessList receives a non-empty list.
     */
    lateinit var businessDialog: SingleCheckBottomDialog
    private var businessTimesAdapter: BusinessTimesShowAdapter? = null
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    /**
     * Passed as the last constructor argument to every SweetYMDHMDialog built here.
     */
    private val minGranularity = 1
    @JvmField
    var tempCloseStartTime: String = ""
    @JvmField
    var tempCloseEndTime: String = ""
    @JvmField
    var localTempCloseStartTime: String = ""
    @JvmField
    var localTempCloseEndTime: String = ""
    @JvmField
    var closeDownTimeSelectDialog: SweetYMDHMDialog? = null
    /**
     * Receives the time picked in the opening-date dialog; mCalendarClose below does the same for
     * the close-date dialog.
     */
    private val mCalendar = Calendar.getInstance()
    private val mCalendarClose = Calendar.getInstance()
    private var mCloseTimeDialog: SweetYMDHMDialog? = null
    private var mAreaDialog: InputBottomDialog? = null
    private var mPhoneDialog: InputBottomDialog? = null
    private var mEmailDialog: EmailBottomDialog? = null
    /**
     * Opening date in the form sent to the server. Almost every field save passes it as
     * openingDate, so it must already hold the current value; it comes from
     * mBundleData.openingDate or from modifyOpenDate.
     */
    @JvmField
    var mOpenDate = ""
    /**
     * Close date sent as closeTime with a state-2 save. A non-blank value also makes the
     * close-time picker open at the date shown on its row.
     */
    private var mCloseDate = ""
    private var mStaffNumDialog: InputBottomDialog? = null
    private var mMonthRentDialog: InputBottomDialog? = null

    @JvmField
    var franchiseesBeanList: MutableList<User> = mutableListOf()

    @JvmField
    var franchiseesIdList: ArrayList<Int> = arrayListOf()

    @JvmField
    var franchiseesList: String? = null

    @JvmField
    var mBinding: ActivityShopSettingBinding? = null

    // Uploads the plan view pictures chosen in the upload dialog
    private var callback = object : UploadShopPlanViewDialog.CallBack {
        override fun uploadPic(newList: List<String>) {
            uploadPlanView(newList)
        }
    }

    /**
     * Inflates the binding, keeps it in mBinding and returns its root as the screen content.
     */
    override fun provideViewBindingView(): View? {
        mBinding = ActivityShopSettingBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * The extras are read before super.onCreate is called, so the fields are already set when the
     * base class's onCreate runs. With no extras, every field keeps its initial value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            mBundleData = extras.getParcelable("INTENT_BUNDLE_TAG")
            mShopArea = extras.getParcelable("INTENT_SHOP_BUSINESS")
            mCurrentShopId = extras.getInt("INTENT_SHOP_ID", -1)
            shopName = extras.getString("INTENT_SHOP_NAME")
            shopState = extras.getInt("INTENT_SHOP_STATE", 1)
            nextRentDate = extras.getString("INTENT_SHOP_TIME")
            closeReason = extras.getInt("INTENT_SHOP_CLOSE", -1)
            closeReasonContent = extras.getString("INTENT_SHOP_CLOSE_CONTENT")
            shopType = extras.getInt("INTENT_SHOP_TYPE", -1)
            franchiseesList = extras.getString("INTENT_SHOP_FRANCHISEES", "")
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 获取店铺状态页面信息
     */
    private fun getShopStatus() {
        // Reloads the shop's status by mCurrentShopId. When isError is false, the data object
        // replaces mBundleData, shopState and closeReason are taken from it, and
        // updateShopSettingData repaints every row. An error response or a null parse leaves all
        // state as it was.
        StoreHomeApi.getInstance().getShopStatus(
            StoreHomeParamsSet.getShopStatus(this@ShopSettingActivity, mCurrentShopId.toString()),
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val shopStatusEntity = GsonUtils.fromJson(
                            JSONObject(data).optString("data"),
                            ShopStatus::class.java
                        )
                        shopStatusEntity?.let {
                            mBundleData = it
                            shopState = it.openStatus
                            closeReason = it.closeReasons
                            updateShopSettingData()
                        }
                    }
                }
            }
        )
    }

    /**
     * The request codes decide how onActivityResult and performModify treat a returned result; the
     * business-time row is the one that launches with REQUEST_CODE_FOR_BUSINESS_TIME.
     */
    companion object {
        private val TAG = "ShopSettingActivity"
        private const val REQUEST_CODE_FOR_NAME = 100
        private const val REQUEST_CODE_FOR_ADDR = 200
        private const val REQUEST_CODE_FOR_TEL = 300
        private const val REQUEST_CODE_FOR_BUSINESS_TIME = 400
        /**
         * These equal the literals 3 and 2 that the state checks in this class compare against.
         */
        private const val SHOP_STATE_STOP = 3
        private const val SHOP_STATE_CLOSED = 2
        private const val MAX_EMAIL_COUNT = 10
    }

    /**
     * Fills the shop setting screen from the loaded shop status: subtitles, colours and visibility.
     */
    private fun updateShopSettingData() {
        // Holds the empty fallback for the name row and, further down, the phone text.
        var str: String? = ""
        // Nothing is repainted until a ShopStatus has been loaded.
        if (mBundleData != null) {
            if (mBinding != null) {
                val b = mBinding!!.shopSettingNameBtn

                if (b != null) {
                    val depName = mBundleData!!.depName
                    b!!.modifySubTitle(if (depName != null) depName else str!!)
                }
            }


            if (mBinding != null && mBinding!!.shopSettingStateBtn != null) {
                mBinding!!.shopSettingStateBtn!!.modifySubTitle(getStateTitle(this.shopState))
            }

            // Closed shop: reasons are reloaded with initial true, so the reason row's subtitle
            // gets filled without the picker opening, and the reason and close-time rows are
            // shown.
            if (shopState == 2) {
                getCloseReasons(true, closeReason)
                if (mBinding != null && mBinding!!.shopSettingReasonBtn != null) {
                    mBinding!!.shopSettingReasonBtn!!.visibility = View.VISIBLE

                }
                if (mBinding != null && mBinding!!.closeShopTime != null) {
                    mBinding!!.closeShopTime!!.visibility = View.VISIBLE
                }
                // A closeTime of the form "xTy" is stored in mCloseDate as "x y" before being
                // formatted with DateStyle.YYYY_MM_DD for the row.
                if (!StringUtils.isBlank(mBundleData!!.closeTime)) {
                    if (mBundleData!!.closeTime.contains("T")) {
                        mCloseDate = mBundleData!!.closeTime.replace("T", " ")
                    }
                    val mCloseTime = DateChangeUtils.StringToString(mCloseDate, DateChangeUtils.DateStyle.YYYY_MM_DD)
                    if (mBinding != null && mBinding!!.closeShopTime != null) {
                        mBinding!!.closeShopTime!!.modifySubTitle(mCloseTime)
                    }
                    if (mBinding != null && mBinding!!.closeShopTime != null) {
                        mBinding!!.closeShopTime!!.modifySubTitleColor(R.color.color_333333)
                    }
                } else {
                    if (mBinding != null && mBinding!!.closeShopTime != null) {
                        mBinding!!.closeShopTime!!.modifySubTitle(getString(R.string.no_set))
                    }
                    if (mBinding != null && mBinding!!.closeShopTime != null) {
                        mBinding!!.closeShopTime!!.modifySubTitleColor(R.color.color_B2B2B2)
                    }
                }

            } else {
                if (mBinding != null && mBinding!!.shopSettingReasonBtn != null) {
                    mBinding!!.shopSettingReasonBtn!!.visibility = View.GONE
                }
                if (mBinding != null && mBinding!!.closeShopTime != null) {
                    mBinding!!.closeShopTime!!.visibility = View.GONE
                }
            }


            // Suspended shop: the range layout is shown, and the formatted start and end are
            // copied into the tempClose fields and their local copies, so the next state-3 save
            // has both values to send.
            if (shopState == 3) {
                if (mBinding != null && mBinding!!.rlCloseDownTimeLayout != null) {
                    mBinding!!.rlCloseDownTimeLayout!!.visibility = View.VISIBLE
                }

                if (!TextUtils.isEmpty(mBundleData!!.tempCloseStartTime)) {
                    val startTime = DateChangeUtils.StringToString(mBundleData!!.tempCloseStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN)
                    val tempStartTime = startTime.toString()

                    if (mBinding != null && mBinding!!.tvCloseDownStartTime != null) {
                        mBinding!!.tvCloseDownStartTime!!.text = tempStartTime
                    }
                    tempCloseStartTime = tempStartTime
                    localTempCloseStartTime = tempStartTime
                }
                if (!TextUtils.isEmpty(mBundleData!!.tempCloseEndTime)) {
                    val endTime = DateChangeUtils.StringToString(mBundleData!!.tempCloseEndTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN)
                    val tempEndTime = endTime.toString()

                    if (mBinding != null && mBinding!!.tvCloseDownEndTime != null) {
                        mBinding!!.tvCloseDownEndTime!!.text = tempEndTime
                    }
                    tempCloseEndTime = tempEndTime
                    localTempCloseEndTime = tempEndTime
                }
            } else {
                if (mBinding != null && mBinding!!.rlCloseDownTimeLayout != null) {
                    mBinding!!.rlCloseDownTimeLayout!!.visibility = View.GONE
                }
            }

            // A set locationName also refreshes adCode from mBundleData.location, which the
            // business-district row needs. Without it the row shows the division_first prompt in
            // color_FF1111.
            if (!TextUtils.isEmpty(mBundleData!!.locationName)) {
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitle(mBundleData!!.locationName)
                }
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitleColor(R.color.color_333333)
                }
                adCode = mBundleData!!.location
            } else {
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitle(getString(R.string.division_first))
                }
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitleColor(R.color.color_FF1111)
                }
            }

            // A null address falls back to the suzhou_city string.
            if (mBinding != null && mBinding!!.addressSettingButton != null) {
                var address: String? = mBundleData!!.address
                address = if (address != null) address else getString(R.string.suzhou_city)
                mBinding!!.addressSettingButton!!.modifySubTitle(address)
            }

            // The district name is shown only when mShopArea exists and has a non-empty name; both
            // other cases show crm_order_not_select in color_B2B2B2.
            if (mShopArea != null) {
                if (!TextUtils.isEmpty(mShopArea!!.name)) {
                    if (mBinding != null && mBinding!!.enterpriseSettingButton != null) {
                        mBinding!!.enterpriseSettingButton!!.modifySubTitle(if (mShopArea != null) mShopArea!!.name else null)
                    }
                    if (mBinding != null && mBinding!!.enterpriseSettingButton != null) {
                        mBinding!!.enterpriseSettingButton!!.modifySubTitleColor(R.color.color_333333)
                    }
                } else {
                    if (mBinding != null && mBinding!!.enterpriseSettingButton != null) {
                        mBinding!!.enterpriseSettingButton!!.modifySubTitle(getString(R.string.crm_order_not_select))
                    }
                    if (mBinding != null && mBinding!!.enterpriseSettingButton != null) {
                        mBinding!!.enterpriseSettingButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                    }
                }
            } else {
                if (mBinding != null && mBinding!!.enterpriseSettingButton != null) {
                    mBinding!!.enterpriseSettingButton!!.modifySubTitle(getString(R.string.crm_order_not_select))
                }
                if (mBinding != null && mBinding!!.enterpriseSettingButton != null) {
                    mBinding!!.enterpriseSettingButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                }
            }

            // mOpenDate keeps the raw openingDate for later saves, while the row shows it
            // reformatted with DateStyle.YYYY_MM_DD.
            if (!StringUtils.isBlank(mBundleData!!.openingDate)) {
                mOpenDate = mBundleData!!.openingDate
                val dates = DateChangeUtils.StringToString(mBundleData!!.openingDate, DateChangeUtils.DateStyle.YYYY_MM_DD)
                if (mBinding != null && mBinding!!.openDateSettingButton != null) {
                    mBinding!!.openDateSettingButton!!.modifySubTitle(dates)
                }
                if (mBinding != null && mBinding!!.openDateSettingButton != null) {
                    mBinding!!.openDateSettingButton!!.modifySubTitleColor(R.color.color_333333)
                }
            } else {
                if (mBinding != null && mBinding!!.openDateSettingButton != null) {
                    mBinding!!.openDateSettingButton!!.modifySubTitle(getString(R.string.no_set))
                }
                if (mBinding != null && mBinding!!.openDateSettingButton != null) {
                    mBinding!!.openDateSettingButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                }
            }

            if (mBundleData!!.storeArea != null) {
                if (mBinding != null && mBinding!!.storeAreaSettingButton != null) {
                    mBinding!!.storeAreaSettingButton!!.modifySubTitle(mBundleData!!.storeArea!!.toString())
                }
                if (mBinding != null && mBinding!!.storeAreaSettingButton != null) {
                    mBinding!!.storeAreaSettingButton!!.modifySubTitleColor(R.color.color_333333)
                }
            } else {
                if (mBinding != null && mBinding!!.storeAreaSettingButton != null) {
                    mBinding!!.storeAreaSettingButton!!.modifySubTitle(getString(R.string.no_set))
                }
                if (mBinding != null && mBinding!!.storeAreaSettingButton != null) {
                    mBinding!!.storeAreaSettingButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                }
            }

            // The email row is a plain layout rather than a setting button, so its text and colour
            // are set through updateEmailSettingButton.
            updateEmailSettingButton(mBundleData!!.email)

            if (!StringUtils.isBlank(mBundleData!!.salespersonNum)) {
                if (mBinding != null && mBinding!!.staffNumSettingButton != null) {
                    mBinding!!.staffNumSettingButton!!.modifySubTitle(mBundleData!!.salespersonNum)
                }
                if (mBinding != null && mBinding!!.staffNumSettingButton != null) {
                    mBinding!!.staffNumSettingButton!!.modifySubTitleColor(R.color.color_333333)
                }
            } else {
                if (mBinding != null && mBinding!!.staffNumSettingButton != null) {
                    mBinding!!.staffNumSettingButton!!.modifySubTitle(getString(R.string.no_set))
                }
                if (mBinding != null && mBinding!!.staffNumSettingButton != null) {
                    mBinding!!.staffNumSettingButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                }
            }

            // Rent is shown as its string form after StringUtils.deleteRedundancyZero.
            if (mBundleData!!.rental != null) {
                val rental = mBundleData!!.rental!!.toString()
                val startValue = StringUtils.deleteRedundancyZero(rental)
                if (mBinding != null && mBinding!!.monthRentSettingButton != null) {
                    mBinding!!.monthRentSettingButton!!.modifySubTitle(startValue)
                }
                if (mBinding != null && mBinding!!.monthRentSettingButton != null) {
                    mBinding!!.monthRentSettingButton!!.modifySubTitleColor(R.color.color_333333)
                }
            } else {
                if (mBinding != null && mBinding!!.monthRentSettingButton != null) {
                    mBinding!!.monthRentSettingButton!!.modifySubTitle(getString(R.string.no_set))
                }
                if (mBinding != null && mBinding!!.monthRentSettingButton != null) {
                    mBinding!!.monthRentSettingButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                }
            }

            if (!TextUtils.isEmpty(mBundleData!!.shopOwner)) {
                if (mBinding != null && mBinding!!.shopSettingButtonStoreManage != null) {
                    mBinding!!.shopSettingButtonStoreManage!!.modifySubTitle(mBundleData!!.shopOwner)
                }
                if (mBinding != null && mBinding!!.shopSettingButtonStoreManage != null) {
                    mBinding!!.shopSettingButtonStoreManage!!.modifySubTitleColor(R.color.color_333333)
                }
            } else {
                if (mBinding != null && mBinding!!.shopSettingButtonStoreManage != null) {
                    mBinding!!.shopSettingButtonStoreManage!!.modifySubTitle(getString(R.string.no_store_manage))
                }
                if (mBinding != null && mBinding!!.shopSettingButtonStoreManage != null) {
                    mBinding!!.shopSettingButtonStoreManage!!.modifySubTitleColor(R.color.color_B2B2B2)
                }
            }
            // Franchisee names are rebuilt only for shopType 2, each followed by "，"; users named
            // A and B give "A，B，" before the last character is cut off below.
            if (shopType != null && shopType == 2) {
                if (!StringUtils.isBlank(franchiseesList)) {
                    var temp = ""
                    franchiseesBeanList = JSON.parseArray(franchiseesList, User::class.java)
                    for (bean in franchiseesBeanList!!) {
                        temp += bean.name + "，"

                    }
                    if (mBinding != null && mBinding!!.shopFranchiseeButton != null) {
                        // drop the trailing separator, if any
                        mBinding!!.shopFranchiseeButton!!.modifySubTitle(if (temp.isNotEmpty()) temp.substring(0, temp.length - 1) else temp)
                    }
                    if (mBinding != null && mBinding!!.shopFranchiseeButton != null) {
                        mBinding!!.shopFranchiseeButton!!.modifySubTitleColor(R.color.color_333333)
                    }
                } else {
                    if (mBinding != null && mBinding!!.shopFranchiseeButton != null) {
                        mBinding!!.shopFranchiseeButton!!.modifySubTitle(getString(R.string.select_franchisee_tip))
                    }
                    if (mBinding != null && mBinding!!.shopFranchiseeButton != null) {
                        mBinding!!.shopFranchiseeButton!!.modifySubTitleColor(R.color.color_B2B2B2)
                    }
                }
            }


            // A null phone is shown as an empty subtitle.
            if (mBinding != null && mBinding!!.shopSettingButton != null) {
                str = mBundleData!!.phone
                str = if (str != null) str else ""
                mBinding!!.shopSettingButton!!.modifySubTitle(str!!)
            }
            // The rent reminder is shown with shop_rent_remind followed by nextRentDate when that
            // value is not blank, and hidden otherwise.
            if(!StringUtils.isBlank(nextRentDate)) {
                if (mBinding != null && mBinding!!.tvStoreRentTime != null) {
                   mBinding!!.tvStoreRentTime.visibility=if(TextUtils.isEmpty(nextRentDate)){
                       View.GONE
                   }else{
                       View.VISIBLE
                   }
                }
                if (mBinding != null &&  mBinding!!.tvStoreRentTime != null){
                    mBinding!!.tvStoreRentTime.text=getString(R.string.shop_rent_remind)+nextRentDate
                }
            }else{
                if (mBinding != null &&  mBinding!!.tvStoreRentTime != null){
                    mBinding!!.tvStoreRentTime.visibility=View.GONE
                }
            }
        }
    }

    /**
     * Connects every row to its action. Text rows open the dialogs built in initViews, filled with
     * the row's current subtitle. Status and close-reason rows go through showStatePopWindow, the
     * two temporary-close texts through setCloseDownTime, and the remaining rows start screens or
     * routes keyed by the shop id.
     */
    override fun addEvents() {
        mBinding?.apply {
            // The name cannot be changed on this screen; tapping the row only shows a toast.
            shopSettingNameBtn?.setOnSettingButtonClickListener {
                CommonUtils.showToast(
                    this@ShopSettingActivity,
                    getString(R.string.shop_setting_go_web_modify)
                )
            }

            shopSettingStateBtn.setOnSettingButtonClickListener {
                // type 1 opens the picker in status mode with the current state checked.
                showStatePopWindow(shopState, 1)
            }

            tvCloseDownStartTime.apply {
                setOnClickListener {
                    setCloseDownTime(true)
                }
            }

            tvCloseDownEndTime.apply {
                setOnClickListener {
                    setCloseDownTime(false)
                }
            }


            shopSettingReasonBtn.apply {
                setOnSettingButtonClickListener {
                    // Loads the reasons again with initial false, which opens the reason picker
                    // once the list arrives, with closeReason checked.
                    getCloseReasons(false, closeReason)
                }
            }

            prioritySettingButton.apply {
                setOnSettingButtonClickListener {
                    pczAreaFragment.show()
                }
            }

            addressSettingButton.apply {
                setOnSettingButtonClickListener {
                    // Starts the place picker with the ShopStatus, type 1001, the shop name under
                    // DATA (or cruise_shop_name when the name is blank) and the shop id. map_name
                    // is 2 for any country code other than CHN_MAINLAND and 0 for CHN_MAINLAND.
                    // That code comes from mBundleData.nationXzqh, or from the NATIONAL_INFO JSON
                    // in EasyDataStore when missing there; if both are absent, map_name is left
                    // out. With no ShopStatus, a toast is shown instead.
                    mBundleData?.let {
                        val bundle = Bundle()
                        bundle.putParcelable("data", it)
                        bundle.putInt("type", 1001)
                        if (!StringUtils.isBlank(shopName)) {
                            bundle.putString("DATA", shopName)
                        } else {
                            bundle.putString("DATA", getString(R.string.cruise_shop_name))
                        }
                        bundle.putInt("id", mBundleData?.id!!)
                        mBundleData?.nationXzqh?.countryCode?.let {
                            bundle.putInt(
                                "map_name",
                                if (mBundleData?.nationXzqh?.countryCode != "CHN_MAINLAND") 2 else 0
                            )
                        } ?: run {
                            val data = EasyDataStore.getData(this@ShopSettingActivity, "NATIONAL_INFO", "")
                            if (!StringUtils.isBlank(data)) {
                                val national = JSON.parseObject(data, National::class.java)
                                bundle.putInt(
                                    "map_name",
                                    if (national.countryCode != "CHN_MAINLAND") 2 else 0
                                )
                            }
                        }
                        PositionMapUtils.requestPlace(
                            this@ShopSettingActivity,
                            bundle,
                            ShopSettingLocationCallback(this@ShopSettingActivity)
                        )
                    } ?: ToastUtil.showToast(this@ShopSettingActivity, R.string.shop_search_message_error)
                }
            }

            enterpriseSettingButton.apply {
                setOnSettingButtonClickListener {
                    // Business districts are looked up by division, so a blank adCode shows the
                    // division_first toast and sends no request.
                    if (!StringUtils.isBlank(adCode)) {
                        getBusinessList(adCode!!)
                    } else {
                        ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.division_first))
                    }
                }
            }

            openDateSettingButton.apply {
                setOnSettingButtonClickListener {
                    // 没有开业日期时，中间时间选取成当前时间
                    if (!StringUtils.isBlank(mOpenDate)) {
                        // The picker opens at the date on the row, converted to milliseconds by
                        // transForMills.
                        val openTime: Long = DateChangeUtils.transForMills(openDateSettingButton.subTitle)
                        mSweetYMDHMDialog?.setPointTimeMills(openTime)
                    } else {
                        mSweetYMDHMDialog?.setPointTimeMills(System.currentTimeMillis())
                    }
                    mSweetYMDHMDialog?.show()
                }
            }

            closeShopTime.setOnSettingButtonClickListener {
                // Like the opening date: the picker starts at the date on the row when mCloseDate
                // is set, and at the current time otherwise.
                if (!StringUtils.isBlank(mCloseDate)) {
                    val closeTime = DateChangeUtils.transForMills(closeShopTime.subTitle)
                    mCloseTimeDialog?.setPointTimeMills(closeTime)
                } else {
                    mCloseTimeDialog?.setPointTimeMills(System.currentTimeMillis())
                }
                mCloseTimeDialog?.show()
            }

            // The input dialogs are created once and reused; setDefaultContent loads the current
            // subtitle into them each time before they are shown.
            storeAreaSettingButton.setOnSettingButtonClickListener {
                mAreaDialog?.setDefaultContent(storeAreaSettingButton.subTitle)
                mAreaDialog?.show()
            }

            // The email text view lists one entry per line. The dialog receives that text, and its
            // confirm handler in initViews splits it up and joins it again before saving.
            llEmailSetting.setOnClickListener {
                mEmailDialog?.setDefaultContent(tvEmailSettingValue.text?.toString())
                mEmailDialog?.show()
            }
            staffNumSettingButton.setOnSettingButtonClickListener {
                mStaffNumDialog?.setDefaultContent(staffNumSettingButton.subTitle)
                mStaffNumDialog?.show()
            }

            monthRentSettingButton.setOnSettingButtonClickListener {
                mMonthRentDialog?.setDefaultContent(monthRentSettingButton.subTitle)
                mMonthRentDialog?.show()
            }

            shopSettingButton.setOnSettingButtonClickListener {
                mPhoneDialog?.setDefaultContent(shopSettingButton.subTitle)
                mPhoneDialog?.show()

            }


            // Picks a new manager from contacts; see modifyManager.
            shopSettingButtonStoreManage.setOnSettingButtonClickListener {
                modifyManager()
            }

            shopFranchiseeButton.setOnSettingButtonClickListener {
                // The multi-select contact picker lists only franchisees, preselects the current
                // franchisees, and reports back through ShopSettingFranchiseeCallback.
                ContactIntentManager.Builder(this@ShopSettingActivity)
                    .setHasAtAll(false)
                    .setType("CONTACT_MUTI")
                    .setFranchiseeType(1)
                    .setOnlyFranchisee(true)
                    .setNeedShowRecent(false)
                    .setShowChannel(false)
                    .setSelectList(franchiseesBeanList)
                    .setCallback(ShopSettingFranchiseeCallback(this@ShopSettingActivity)).build()
                    .goToContact()
            }

            // Requests the feedback QR URL and opens it on BarCodeActivity.
            shopSettingBarcode.setOnSettingButtonClickListener {
                getBarCodeUrl()
            }

            // Opens the device list for this shop, with the shop id passed as a string.
            shopSetttingTest.setOnSettingButtonClickListener {
                val intent = Intent(this@ShopSettingActivity, TvDeviceListActivity::class.java)
                intent.putExtra("INTENT_ROOT_ID_TAG", mCurrentShopId.toString() + "")
                startActivity(intent)
            }

            // Routes to the voucher upload screen with the shop id under INTENT_ID_TAG.
            shopRentRemind.setOnSettingButtonClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_ID_TAG", mCurrentShopId)
                OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation()
            }

            // MoreInfoActivity receives the shop id and HAVE_EDIT_TAG set to true.
            shopSetttingMoreInfo.setOnSettingButtonClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_ID_TAG", mCurrentShopId)
                bundle.putBoolean("HAVE_EDIT_TAG", true)
                readyGo(MoreInfoActivity::class.java, bundle)
            }

            // Opens the upload dialog with the current planViews. The pictures chosen there come
            // back through callback and are saved by uploadPlanView.
            shopSettingPlanView.setOnSettingButtonClickListener {
                UploadShopPlanViewDialog(
                    this@ShopSettingActivity,
                    planViews,
                    callback as UploadShopPlanViewDialog.CallBack
                )
                    .show(
                        supportFragmentManager, "UploadShopPlanViewDialog"
                    )
            }

            // Opens the business-time editor for a result with REQUEST_CODE_FOR_BUSINESS_TIME; a
            // RESULT_OK return makes onActivityResult reload the list.
            rlBusinessTime.setOnClickListener {
                var bundle = Bundle()
                bundle.putInt("STORE_ID", mCurrentShopId)
                IntentUtils.readyGoForResult(this@ShopSettingActivity, StoreBusinessTimeSettingActivity::class.java,
                    bundle, REQUEST_CODE_FOR_BUSINESS_TIME)
            }
        }
    }

    /**
     * Builds the area picker, the two date dialogs and the input dialogs, then all rows, then
     * loads the plan pictures and business times. The click handlers in addEvents reach these
     * dialogs through ?., so a handler that runs before a dialog exists does nothing. A shop in
     * state 2 starts with editing turned off.
     */
    override fun initViews() {
        setTitle(R.string.title_setting)

        // The picker receives a National that carries the shop's country code and name, or null
        // when the ShopStatus has no country code.
        var national: National? = National()
        if (mBundleData?.nationXzqh?.countryCode != null) {
            national?.countryCode = mBundleData?.nationXzqh?.countryCode
            national?.countryName = mBundleData?.nationXzqh?.countryName
        } else {
            national = null
        }

        pczAreaFragment = PCALocationNewPicker(this, false, object : PCALocationNewPicker.OnConfirmClickListener {
            // On confirm, the division row shows "province/city/district" in color_FF9900, adCode
            // and nationXzqh.nationalCode take the new codes, and the change is saved at once as
            // location.
            override fun onConfirm(province: String?, city: String?, district: String?, code: String?, nationCode: String?) {
                mBinding?.prioritySettingButton?.modifySubTitle(province + "/" + city + "/" + district)
                mBinding?.prioritySettingButton?.modifySubTitleColor(R.color.color_FF9900)
                adCode = code
                mBundleData?.nationXzqh?.nationalCode = nationCode
                saveShopState(null, null, null, adCode, null, mOpenDate, null, null, null, null, null, null, null)
            }

        }, national)

        mSweetYMDHMDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {

            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Calendar months count from zero, while modifyOpenDate treats the dialog's month
                // as counting from one; month 3 is therefore stored as Calendar.MARCH, whose value
                // is 2.
                mCalendar.set(year, month - 1, date, hour, min, second)
                modifyOpenDate(year, month, date)
                mSweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                mSweetYMDHMDialog?.dismiss()
            }
        }, 7, minGranularity)

        mCloseTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {

            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Same conversion as the opening-date dialog, but the result goes through
                // modifyCloseDate.
                mCalendarClose.set(year, month - 1, date, hour, min, second)
                modifyCloseDate(year, month, date)
                mCloseTimeDialog?.dismiss()
            }

            override fun cancel() {
                mCloseTimeDialog?.dismiss()
            }
        }, 7, minGranularity)

        // Numeric input. The confirmed text is shown as typed and sent as storeArea, which
        // saveShopState leaves out when blank.
        mAreaDialog = InputBottomDialog(this,
                getString(R.string.store_area_m),
                getString(R.string.shop_area_hint),
                mBinding?.storeAreaSettingButton?.subTitle,
                InputType.TYPE_CLASS_NUMBER,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.storeAreaSettingButton?.modifySubTitle(str)
                        saveShopState(null, null, null, null, null, mOpenDate, null, str, null, null, null, null, null)
                    }
                })

        // The typed text is normalized before it is both shown and saved, so separators such as
        // ";" or line breaks become ",". An empty result is still sent as email, because
        // saveShopState checks that field only for null.
        mEmailDialog = EmailBottomDialog(
                this,
                mBundleData?.email
        ) { text: String ->
            val normalizedEmail = normalizeEmailForSubmit(text)
            updateEmailSettingButton(normalizedEmail)
            saveShopState(null, null, null, null, null, mOpenDate, null, null, normalizedEmail, null, null, null, null)
        }

        val customerPhone = getString(R.string.member_ship_reception_book_info_customer_phone)
        val phone = getString(R.string.crm_hint_seat_phone)
        // Phone input. A blank confirm changes the row, but saveShopState leaves a blank phone out
        // of the request.
        mPhoneDialog = InputBottomDialog(this,
                customerPhone,
                phone,
                mBinding?.shopSettingButton?.subTitle,
                InputType.TYPE_CLASS_PHONE,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.shopSettingButton?.modifySubTitle(str)
                        saveShopState(null, null, null, null, null, mOpenDate, null, null, null, null, null, null, str)
                    }
                })

        val staffNumTitle = getString(R.string.store_staff_count)
        val staffNumHint = getString(R.string.store_staff_count_hint)
        mStaffNumDialog = InputBottomDialog(this,
                staffNumTitle,
                staffNumHint,
                mBinding?.staffNumSettingButton?.subTitle,
                InputType.TYPE_CLASS_NUMBER,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.staffNumSettingButton?.modifySubTitle(str)
                        // str.toInt() throws NumberFormatException for text that is not an Int,
                        // such as an empty string or anything above 2147483647.
                        saveShopState(null, null, null, null, null, mOpenDate, null, null, null, null, str.toInt(), null, null)
                    }
                })

        val monthRentTitle = getString(R.string.store_month_rent_title)
        val monthRentHint = getString(R.string.store_month_rent_hint)
        mMonthRentDialog = InputBottomDialog(this,
                monthRentTitle,
                monthRentHint,
                mBinding?.monthRentSettingButton?.subTitle,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.monthRentSettingButton?.modifySubTitle(str)
                        saveShopState(null, null, null, null, null, mOpenDate, null, null, null, null, null, str.toDouble(), null)
                    }
                })


        // Runs after the dialogs exist and reads mBundleData, shopState and shopType as set in
        // onCreate.
        initSetting()

        getShopPlanView()

        //营业时间
        businessTimesAdapter = BusinessTimesShowAdapter(this)

        mBinding?.rvShopBusinessTime?.layoutManager = LinearLayoutManager(this)
        mBinding?.rvShopBusinessTime?.adapter = businessTimesAdapter

        getBusinessTime(mCurrentShopId)
        // A closed shop opens read-only; after a save, saveShopState decides the edit state again.
        if (shopState == 2) {
            changeEditStatus(false)
        }
    }

    /**
     * Opens a single-choice contact picker. The first returned user's showName goes on the manager
     * row and that user's id is saved as shopManager; a null or empty result changes nothing.
     */
    private fun modifyManager() {
        ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false, null, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                if (!ListUtils.isEmpty(userList)) {
                    mBinding?.shopSettingButtonStoreManage?.modifySubTitle(userList?.get(0)?.showName)
                    saveShopState(null, null, null, null, null, mOpenDate, null, null, null, userList?.get(0)?.id?.toString(), null, null, null)
                }
            }

        })
    }

    /**
     * 获取客户反馈的二维码
     */
    private fun getBarCodeUrl() {
        // Posts the shop id as deptId. The response must have result "ok" and data.newdata; the
        // URL is DataManager's baseUrl with newdata appended, and BarCodeActivity opens with it
        // and the shop name. JSON errors are only printed. closeDialog runs in both onSuccess and
        // onFinish.
        val params = OkHttpRequestParams(this)

        // Without a ShopStatus there is no id to send, so the method returns before the waiting
        // dialog appears.
        if (mBundleData == null) return

        startDialog(getString(R.string.waiting))
        params.addBodyParameter("deptId", mBundleData?.id!!)

        OkHttpRequest.post("service/getCustomerFeedBackUrl.action", params, object : StringHttpRequestCallback() {
            override fun onStart() {

            }

            override fun onFinish() {
                closeDialog()
            }

            override fun onSuccess(data: String?) {
                closeDialog()
                TLog.d(TAG, data)
                val tokener = JSONTokener(data)
                try {
                    val value = tokener.nextValue()
                    val jsonObject = value as JSONObject
                    val errorCode = jsonObject.getString("result")
                    if ("ok" == errorCode) {
                        val dataJson = jsonObject.getJSONObject("data")
                        val newdata = dataJson.getString("newdata")

                        val mDataManager = DataManager.getInstance()

                        val response = mBundleData
                        val barCodeUrl = mDataManager?.baseUrl + newdata
                        if (!TextUtils.isEmpty(barCodeUrl)) {
                            val bundle = Bundle()
                            bundle.putString("shop_name", response?.depName)
                            bundle.putString("bar_code_url", barCodeUrl)
                            readyGo(BarCodeActivity::class.java, bundle)
                        } else {
                            ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_query_to_url))
                        }
                        TLog.d(TAG, barCodeUrl)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * 使编辑设置状态
     *
     * @param edit 编辑
     */
    private fun changeEditStatus(edit: Boolean) {
        // Turns editing on or off for the editable rows. Setting buttons get setItemEnable and
        // setArrowVisible, the email layout is disabled and drawn at 0.5 alpha with its arrow
        // hidden, and the business-time layout stops being clickable. The name, status,
        // close-reason and close-time rows are not changed here, so the status can still be
        // changed on a closed shop.
        mBinding?.addressSettingButton?.setItemEnable(edit)
        mBinding?.addressSettingButton?.setArrowVisible(edit)
        mBinding?.prioritySettingButton?.setItemEnable(edit)
        mBinding?.prioritySettingButton?.setArrowVisible(edit)
        mBinding?.enterpriseSettingButton?.setItemEnable(edit)
        mBinding?.enterpriseSettingButton?.setArrowVisible(edit)
        mBinding?.openDateSettingButton?.setItemEnable(edit)
        mBinding?.openDateSettingButton?.setArrowVisible(edit)
        mBinding?.storeAreaSettingButton?.setItemEnable(edit)
        mBinding?.storeAreaSettingButton?.setArrowVisible(edit)
        mBinding?.llEmailSetting?.setEnabled(edit)
        mBinding?.llEmailSetting?.setAlpha(if (edit) 1f else 0.5f)
        mBinding?.ivEmailSettingArrow?.visibility = if (edit) View.VISIBLE else View.GONE
        mBinding?.staffNumSettingButton?.setItemEnable(edit)
        mBinding?.staffNumSettingButton?.setArrowVisible(edit)
        mBinding?.monthRentSettingButton?.setItemEnable(edit)
        mBinding?.monthRentSettingButton?.setArrowVisible(edit)
        mBinding?.shopSettingButtonStoreManage?.setItemEnable(edit)
        mBinding?.shopSettingButtonStoreManage?.setArrowVisible(edit)
        mBinding?.shopSettingButton?.setItemEnable(edit)
        mBinding?.shopSettingButton?.setArrowVisible(edit)
        if (this.shopType == 2) {//加盟类型显示加盟商设置
            mBinding?.shopFranchiseeButton?.setItemEnable(edit)
            mBinding?.shopFranchiseeButton?.setArrowVisible(edit)
        }
        mBinding?.shopSettingBarcode?.setItemEnable(edit)
        mBinding?.shopSettingBarcode?.setArrowVisible(edit)
        mBinding?.shopSetttingTest?.setItemEnable(edit)
        mBinding?.shopSetttingTest?.setArrowVisible(edit)
        mBinding?.shopRentRemind?.setItemEnable(edit)
        mBinding?.shopRentRemind?.setArrowVisible(edit)
        mBinding?.shopSetttingMoreInfo?.setItemEnable(edit)
        mBinding?.shopSetttingMoreInfo?.setArrowVisible(edit)
        mBinding?.shopSettingPlanView?.setItemEnable(edit)
        mBinding?.shopSettingPlanView?.setArrowVisible(edit)
        mBinding?.rlBusinessTime?.setClickable(edit)
        mBinding?.ivArrowSettingBusinessTime?.visibility = if (edit) View.VISIBLE else View.GONE

    }

    /**
     * 修改开始日期
     *
     * @param year       年
     * @param month      月
     * @param dayOfMonth 一个月中的日
     */
    private fun modifyOpenDate(year: Int, month: Int, dayOfMonth: Int) {
        // Pads month and day to two digits: month 3 and day 15 in year Y give "Y-03-15" on the row
        // and "Y-03-15 00:00:00" in mOpenDate, which is then saved. The row turns color_FF9900 to
        // mark the edit.
        val monthStr = if (month < 10) "0" + (month) else (month).toString()
        val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val date = "$year-$monthStr-$dayStr"
        mOpenDate = "$date 00:00:00"
        mBinding?.openDateSettingButton?.modifySubTitle(date)
        mBinding?.openDateSettingButton?.modifySubTitleColor(R.color.color_FF9900)
        saveShopState(null, null, null,
                null, null, mOpenDate,
                null, null, null, null, null,
                null, null)
    }

    /**
     * 修改关闭日期
     *
     * @param year       年
     * @param month      月
     * @param dayOfMonth 一个月中的日
     */
    private fun modifyCloseDate(year: Int, month: Int, dayOfMonth: Int) {
        // Same formatting as modifyOpenDate, but mCloseDate is sent as closeTime through a state
        // save with the current shopState and reason, and openingDate is passed as null.
        val monthStr = if (month < 10) "0" + (month) else (month).toString()
        val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val date = "$year-$monthStr-$dayStr"
        mCloseDate = "$date 00:00:00"
        mBinding?.closeShopTime?.modifySubTitle(date)
        mBinding?.closeShopTime?.modifySubTitleColor(R.color.color_FF9900)
        saveShopState(shopState, closeReason, closeReasonContent,
                null, null, null,
                null, null, null, null, null,
                null, null)
    }

    /**
     * 初始化各默认选项
     */
    private fun initSetting() {

        //店铺名称
        mSettingData = SettingData()
        // The name row gets its own SettingViewItemData without setClickable and with an arrow
        // made from the transparent colour, unlike the rows built through initSettingItemData.
        mSettingData!!.setTitle(getString(R.string.handover_department))

        if (mBundleData != null) {
            mSettingData!!.setSubTitle(mBundleData!!.depName)
        } else {
            mSettingData!!.setSubTitle("")
        }

        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_store_new))
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))

        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData!!.setData(mSettingData)
        mSettingViewItemData!!.setItemView(BasicItemViewH(this))
        mBinding?.shopSettingNameBtn?.setAdapter(mSettingViewItemData)


        //门店状态
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.shop_setting_state))

        // getStateTitle returns an empty subtitle for a state outside 0 to 3.
        mSettingData!!.setSubTitle(getStateTitle(shopState))

        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_shop_state))
        initSettingItemData()
        mBinding?.shopSettingStateBtn?.setAdapter(mSettingViewItemData)

        //编辑关闭原因
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.setting_close_reasons))
        mSettingData!!.setSubTitle(getString(R.string.setting_close_reasons_tip))
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_edit_black))
        initSettingItemData()
        mBinding?.shopSettingReasonBtn?.setAdapter(mSettingViewItemData)

        //关店时间
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.close_shop_time))

        // Same "T" handling as updateShopSettingData. A blank closeTime shows no_set in
        // color_B2B2B2.
        if (!StringUtils.isBlank(mBundleData?.closeTime)) {
            if (mBundleData!!.closeTime is String && mBundleData!!.closeTime.contains("T")) {
                mCloseDate = mBundleData!!.closeTime.replace("T", " ")
            }
            mSettingData!!.setSubTitle(DateChangeUtils.StringToString(mCloseDate, DateChangeUtils.DateStyle.YYYY_MM_DD))
        } else {
            mSettingData!!.setSubTitle(getString(R.string.no_set))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_date_black))
        mBinding?.closeShopTime?.setAdapter(mSettingViewItemData)

        // Reasons are loaded with initial true, so only the reason row's subtitle is filled and no
        // picker opens.
        if (shopState == 2) { //已关闭
            getCloseReasons(true, closeReason)

            mBinding?.shopSettingReasonBtn?.setVisibility(View.VISIBLE)
            mBinding?.closeShopTime?.setVisibility(View.VISIBLE)
        }

        // Fills both the on-screen times and the tempClose fields, so a later state-3 save has a
        // start and an end.
        if (shopState == 3) {//临时关闭
            mBinding?.rlCloseDownTimeLayout?.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(mBundleData?.tempCloseStartTime)) {
                val startTime = DateChangeUtils.StringToString(mBundleData?.tempCloseStartTime,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN).toString()
                mBinding?.tvCloseDownStartTime?.setText(startTime)
                tempCloseStartTime = startTime
                localTempCloseStartTime = startTime
            }
            if (!TextUtils.isEmpty(mBundleData?.tempCloseEndTime)) {
                val endTime = DateChangeUtils.StringToString(mBundleData?.tempCloseEndTime,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN).toString()
                mBinding?.tvCloseDownEndTime?.setText(endTime)
                tempCloseEndTime = endTime
                localTempCloseEndTime = endTime
            }
        } else {
            mBinding?.rlCloseDownTimeLayout?.setVisibility(View.GONE)
        }

        //区域划分
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_division))
        // Besides the label, a set locationName supplies adCode for the business-district lookup.
        if (!TextUtils.isEmpty(mBundleData?.locationName)) {
            mSettingData!!.setSubTitle(mBundleData!!.locationName)
            adCode = mBundleData!!.location
        } else {
            mSettingData!!.setSubTitle(getString(R.string.division_first))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_FF1111))
        }
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_priority_task))
        initSettingItemData()
        mBinding?.prioritySettingButton?.setAdapter(mSettingViewItemData)

        //所处地址
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.shop_setting_address))
        // The suzhou_city fallback applies only when no ShopStatus was passed at all.
        if (mBundleData != null) {
            mSettingData!!.setSubTitle(mBundleData!!.address)
        } else {
            mSettingData!!.setSubTitle(getString(R.string.suzhou_city))
        }
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_place_new))
        initSettingItemData()
        mBinding?.addressSettingButton?.setAdapter(mSettingViewItemData)

        //归属商圈
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.business_district_title))
        // Two cases show the grey not-selected text: no mShopArea, or an empty name.
        if (mShopArea != null) {
            if (!TextUtils.isEmpty(mShopArea!!.name)) {
                mSettingData!!.setSubTitle(mShopArea!!.name)
            } else {
                mSettingData!!.setSubTitle(getString(R.string.crm_order_not_select))
                mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            }
        } else {
            mSettingData!!.setSubTitle(getString(R.string.crm_order_not_select))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_enterprise_black))
        mBinding?.enterpriseSettingButton?.setAdapter(mSettingViewItemData)

        //开店时间
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.open_shop_time))
        // A non-blank openingDate is kept raw in mOpenDate, so field saves send it unchanged.
        if (!StringUtils.isBlank(mBundleData?.openingDate)) {
            mOpenDate = mBundleData!!.openingDate
            mSettingData!!.setSubTitle(DateChangeUtils.StringToString(mBundleData!!.openingDate, DateChangeUtils.DateStyle.YYYY_MM_DD))
        } else {
            mSettingData!!.setSubTitle(getString(R.string.no_set))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_date_black))
        mBinding?.openDateSettingButton?.setAdapter(mSettingViewItemData)

        //面积
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_area_m))

        if (mBundleData?.storeArea != null) {
            // The area number is shown through its toString form.
            mSettingData!!.setSubTitle(mBundleData!!.storeArea.toString() + "")
        } else {
            mSettingData!!.setSubTitle(getString(R.string.no_set))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_rectangular_tree))
        mBinding?.storeAreaSettingButton?.setAdapter(mSettingViewItemData)

        //邮箱
        this.updateEmailSettingButton(mBundleData?.email)

        //人数
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_staff_count))
        if (!StringUtils.isBlank(mBundleData?.salespersonNum)) {
            mSettingData!!.setSubTitle(mBundleData!!.salespersonNum)
        } else {
            mSettingData!!.setSubTitle(getString(R.string.no_set))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_my_dark))
        mBinding?.staffNumSettingButton?.setAdapter(mSettingViewItemData)

        //租金
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_rent))

        if (mBundleData?.rental != null) {
            // Same deleteRedundancyZero display as in updateShopSettingData.
            mSettingData!!.setSubTitle(StringUtils.deleteRedundancyZero(mBundleData!!.rental.toString() + ""))
        } else {
            mSettingData!!.setSubTitle(getString(R.string.no_set))
            mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_money_dark))
        mBinding?.monthRentSettingButton?.setAdapter(mSettingViewItemData)

        //店长信息
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_home_manager_phone))
        // With no ShopStatus, the manager row gets no subtitle at all.
        if (mBundleData != null) {
            if (!TextUtils.isEmpty(mBundleData!!.shopOwner)) {
                mSettingData!!.setSubTitle(mBundleData!!.shopOwner)
            } else {
                mSettingData!!.setSubTitle(getString(R.string.no_store_manage))
                mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            }
        }
        initSettingItemData()
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_shop_assistant_store))
        mBinding?.shopSettingButtonStoreManage?.setAdapter(mSettingViewItemData)


        // The franchisee row is built and made visible only for shopType 2; for other types it
        // keeps the visibility set in the layout.
        if(shopType == 2){
            //加盟商
            mSettingData = SettingData()
            mSettingData!!.setTitle(getString(R.string.franchisee2))
            if (mBundleData != null) {
                if (!StringUtils.isBlank(franchiseesList)) {
                    var franchiseesNames = ""
                    franchiseesBeanList = JSON.parseArray(franchiseesList, User::class.java)
                    for (i in franchiseesBeanList!!.indices) {
                        franchiseesNames += franchiseesBeanList!![i].name +"，"
                    }
                    // An empty list leaves the string empty, and it is shown as it is.
                    mSettingData!!.setSubTitle(if (franchiseesNames.isNotEmpty()) franchiseesNames.substring(0,franchiseesNames.length -1) else franchiseesNames)
                } else {
                    mSettingData!!.setSubTitle(getString(R.string.select_franchisee_tip))
                    mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
                }
            }
            initSettingItemData()
            mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_shop_assistant_store))
            mBinding?.shopFranchiseeButton?.setAdapter(mSettingViewItemData)
            mBinding?.shopFranchiseeButton?.setVisibility(View.VISIBLE)
        }


        //电话
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.member_ship_reception_book_info_customer_phone))
        if (mBundleData != null) {
            mSettingData!!.setSubTitle(mBundleData!!.phone)
        } else {
            mSettingData!!.setSubTitle("")
        }
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_tel_store))
        initSettingItemData()
        mBinding?.shopSettingButton?.setAdapter(mSettingViewItemData)

        //规划图
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.store_home_plan_view))
        // Placeholder subtitle until getShopPlanView replies with the real picture count.
        mSettingData!!.setSubTitle(getString(R.string.upload_empty))
        mSettingData!!.setSubTitleColor(ContextCompat.getColor(this, R.color.color_B2B2B2))

        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_image_setting))
        initSettingItemData()
        mBinding?.shopSettingPlanView?.setAdapter(mSettingViewItemData)

        val instance = VersionUtil.getInstance(this)
        // The QR code row is built only when the VersionUtil instance exists and reports
        // isTeldaTro.
        if (null != instance && instance.isTeldaTro) {
            //生成二维码
            mSettingData = SettingData()
            mSettingData!!.setTitle(getString(R.string.shop_creat_barcode))
            mSettingData!!.setSubTitle(getString(R.string.customer_two_dimensional_code))
            mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_qr_code_new))
            initSettingItemData()
            mBinding?.shopSettingBarcode?.setAdapter(mSettingViewItemData)
        }

        //设备管理
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.btn_manage_dev))
        mSettingData!!.setSubTitle("")
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.shoplist_setting_device_register))
        initSettingItemData()
        mBinding?.shopSetttingTest?.setAdapter(mSettingViewItemData)

        //还租记录
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.shop_rent_records))
        mSettingData!!.setSubTitle("")
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_report_new))
        initSettingItemData()
        mBinding?.shopRentRemind?.setAdapter(mSettingViewItemData)

        //更多信息
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.more_info))
        mSettingData!!.setSubTitle("")
        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_list_2))
        initSettingItemData()
        mBinding?.shopSetttingMoreInfo?.setAdapter(mSettingViewItemData)

        // Same rent-reminder rule as in updateShopSettingData.
        if (!StringUtils.isBlank(nextRentDate)) {
            mBinding?.tvStoreRentTime?.setVisibility(View.VISIBLE)
            mBinding?.tvStoreRentTime?.setText(getString(R.string.shop_rent_remind) + nextRentDate)
        } else {
            mBinding?.tvStoreRentTime?.setVisibility(View.GONE)
        }
    }



    /**
     * Same as initSettingItemData, and it also adds the new item to mSettingList.
     */
    private fun initSettingViewData(){

        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)

        mSettingViewItemData?.setClickable(true)

        mSettingViewItemData?.setItemView(BasicItemViewH(this))

        mSettingList.add(mSettingViewItemData!!)

    }


    /**
     * Wraps the current mSettingData in a new clickable SettingViewItemData with a BasicItemViewH
     * view and keeps it in mSettingViewItemData for the next setAdapter call. A drawable set on
     * mSettingData after this call goes to the same SettingData object that the item wraps.
     */
    private fun initSettingItemData(){

        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)

        mSettingViewItemData?.setClickable(true)

        mSettingViewItemData?.setItemView(BasicItemViewH(this))

    }

    /**
     * Returns at once when the binding is not ready. Blank input shows no_set in color_B2B2B2;
     * otherwise up to ten entries are shown one per line in color_FF9900. requestLayout asks for a
     * new layout pass, since the line count may change.
     */
    private fun updateEmailSettingButton(email: String?) {
        val emailSettingButton = mBinding?.tvEmailSettingValue ?: return
        if (StringUtils.isBlank(email)) {
            emailSettingButton.text = getString(R.string.no_set)
            emailSettingButton.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            emailSettingButton.text = formatEmailForDisplay(email)
            emailSettingButton.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
        }
        emailSettingButton.requestLayout()
    }

    /**
     * For example, "a, b；c" becomes the three lines a, b and c; entries after the tenth are
     * dropped.
     */
    private fun formatEmailForDisplay(email: String?): String {
        return splitEmailText(email).take(10).joinToString(separator = "\n")
    }

    /**
     * Same split and limit, joined with ","; the lines a and b become "a,b", and blank input
     * becomes an empty string.
     */
    private fun normalizeEmailForSubmit(email: String?): String {
        return splitEmailText(email).take(10).joinToString(separator = ",")
    }

    /**
     * Splits on ASCII and full-width commas and semicolons and on whitespace characters, then
     * trims and drops empty pieces. "a, b；;c" first splits into "a", "", "b", "", "c" and ends as
     * [a, b, c]. Blank input returns an empty list without splitting.
     */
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
        // Maps 0 to 3 to their label resources; any other value gives an empty string.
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
        // Reverse of getStateTitle, comparing against the same string resources; any other text
        // maps to 1.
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

        // The callback handles both modes. In status mode, the row label and shopState change at
        // once. Choosing 2 reloads reasons with 1 preselected and opens the reason picker, shows
        // the close rows with today's date from TimeUtil.getYMD2, and saves nothing here; the save
        // comes when a reason is picked. Choosing 3 clears both temporary-close times and shows
        // their layout without saving. Any other state clears the reason and close date and saves
        // immediately.
        mEventsPopWindow = ShopStateBottomDialog(this) { data, content ->
            if (type == 1) {
                //切换门店状态
                mBinding?.shopSettingStateBtn?.modifySubTitle(content)
                shopState = data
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
                // When the picked reason id is 5, the row shows the R.string.other label instead
                // of content; the save still sends content as closeContent.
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
        // Status mode turns each label in R.array.shop_state_events back into its state number and
        // checks the current one. Reason mode uses reasonList as loaded, with mBundleData?.close
        // as the second argument.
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


        // Builds a JSON body from the given fields plus id, openingDate, logType and, when there
        // are any, the franchisee ids, then posts it to SAVE_SHOP_STATE. Callers pass null for
        // fields they are not changing.
        val params = OkHttpRequestParams()

        val jsonObject = com.alibaba.fastjson.JSONObject()
        // 门店id
        jsonObject.put("id", mCurrentShopId)

        // State 2 adds closeReasons, closeContent when not blank, and closeTime from mCloseDate.
        // State 3 needs both temporary-close times; if either one is empty, the method returns
        // without sending anything.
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

                if (TextUtils.isEmpty(tempCloseStartTime)) {

                    return
                }
                // ":00" is appended and every "/" becomes "-"; "A/B/C 10:30" is sent as "A-B-C
                // 10:30:00".
                jsonObject.put("tempCloseStartTime", (tempCloseStartTime + ":00")
                        .replace("/", "-"))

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
        // openingDate is put even when null, unlike the optional fields below, which are put only
        // when present.
        jsonObject.put("openingDate", openingDate)
        if (!StringUtils.isBlank(validateDate)) {
            jsonObject.put("validateDate", validateDate)
        }
        if (!StringUtils.isBlank(storeArea)) {
            jsonObject.put("storeArea", storeArea)
        }
        // email is checked only for null, so an empty string from the email dialog is sent as
        // well.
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

        // The fastjson object is sent as the request body with a JSON content type.
        params.addHeader("Content-Type", "application/json")
        params.applicationJson(jsonObject)

        OkHttpRequest.post(DataManager.Store.SAVE_SHOP_STATE, params, object : StringHttpRequestCallback() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // An isError response with message EXCEED_LIMIT shows shop_count_limit; other
                // errors show save_fail. On success, the parameter shopState (which hides the
                // field of the same name) decides editing: 2 locks the rows, and anything else,
                // including null from a field-only save, unlocks them. The status is then
                // reloaded.
                if (JSONObject(data).optBoolean("isError")) {
                    if (JSONObject(data).optString("message") == "EXCEED_LIMIT") {
                        CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.shop_count_limit))
                        return
                    }
                    CommonUtils.showToast(this@ShopSettingActivity, getString(R.string.save_fail))
                } else {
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, including a cancelled business-time edit.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var result: String? = null // 选择结果集
        var location: String? = null
        var longitude: String? = null//经度
        var latitude: String? = null//纬度
        // Address results also carry location, longitude and latitude; name and phone results
        // carry only result and location.
        if (data != null && requestCode == REQUEST_CODE_FOR_ADDR) {
            result = data.extras?.getString("result")
            location = data.getStringExtra("location")
            longitude = data.getStringExtra("longitude")
            latitude = data.getStringExtra("latitude")
        } else if (data != null && (requestCode == REQUEST_CODE_FOR_NAME ||
                            requestCode == REQUEST_CODE_FOR_TEL)
        ) {
            result = data.extras?.getString("result")
            location = data.getStringExtra("location")
        }

        when (requestCode) {
            REQUEST_CODE_FOR_NAME -> {         // 店名
                if (!TextUtils.isEmpty(result)) {
                    mBinding?.shopSettingNameBtn?.modifySubTitle(result)
                }
            }
            REQUEST_CODE_FOR_ADDR -> {     // 店址
                if (!TextUtils.isEmpty(result)) {
                    mBinding?.addressSettingButton?.modifySubTitle(result)
                    mBundleData?.latitude = latitude
                    mBundleData?.longitude = longitude
                    mBundleData?.address = result
                }
            }
            REQUEST_CODE_FOR_TEL -> {    //门店电话
                if (!TextUtils.isEmpty(result)) {
                    mBinding?.shopSettingButton?.modifySubTitle(result)
                }
            }
            REQUEST_CODE_FOR_BUSINESS_TIME -> {
                getBusinessTime(mCurrentShopId)
            }
        }

        // Every RESULT_OK return reaches onModify, including the business-time one, for which
        // performModify sends only the id and logType.
        onModify(
                requestCode, result, location, latitude,
                longitude
        )
    }

    /**
     * 提交设置
     */
    fun onModify(
            requestCode: Int,
            content: String?,
            location: String?,
            latitude: String?,
            longitude: String?
    ) {
        // An address whose location is one of these two codes is first turned into a town code. If
        // either coordinate fails to parse, the lookup is skipped and the original code is saved.
        if (requestCode == REQUEST_CODE_FOR_ADDR && (location == "441900" || location == "659001")) {
            //这两个地区编码特殊处理 需要通过逆地理编码动态获取乡镇编码
            val lat = latitude?.toDoubleOrNull()
            val long = longitude?.toDoubleOrNull()
            if (lat == null || long == null) {
                performModify(requestCode, content, location, latitude, longitude)
                return
            }
            // The waiting dialog is closed inside onRegeocodeSearched, before the save starts.
            startDialog(getString(R.string.waiting))
            val mGeocodeSearch = GeocodeSearch(this)
            mGeocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    closeDialog()
                    var towncode = location
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        val code = result?.regeocodeAddress?.towncode
                        if (!code.isNullOrEmpty()) {
                            // A successful lookup with a non-empty towncode longer than 9
                            // characters is cut to 9, so "123456789012" becomes "123456789"; a
                            // failed lookup keeps the original location.
                            towncode = if (code.length > 9) {
                                code.substring(0, 9)
                            } else 
                                code
                        }
                    }
                    performModify(requestCode, content, towncode, latitude, longitude)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

                }
            })
            // Reverse geocode around the point with radius 100f and GeocodeSearch.AMAP
            // coordinates; the answer arrives through the listener above.
            val latLonPoint = LatLonPoint(lat, long)
            mGeocodeSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                            latLonPoint, 100f,
                            GeocodeSearch.AMAP
                    )
            )
            return
        }
        performModify(requestCode, content, location, latitude, longitude)
    }

    private fun performModify(
            requestCode: Int,
            content: String?,
            location: String?,
            latitude: String?,
            longitude: String?
    ) {
        // Form post holding the shop id (when a ShopStatus exists), the field for the request
        // code, and logType. Address saves add location, latitude and longitude only when they are
        // not blank. On success, the matching ShopStatus field is updated and the status reloaded.
        // An error body does nothing, exceptions are printed, and a network failure shows its
        // message.
        val okHttpRequestParams = OkHttpRequestParams(this)
        mBundleData?.let {
            okHttpRequestParams.addBodyParameter("id", "${it.id}")
        }
        when (requestCode) {
            REQUEST_CODE_FOR_NAME -> {//修改店名
                okHttpRequestParams.addBodyParameter("name", content)
            }
            REQUEST_CODE_FOR_ADDR -> {//修改店址
                okHttpRequestParams.addBodyParameter("address", content)
                if (!StringUtils.isBlank(location)) {
                    okHttpRequestParams.addBodyParameter("location", location)
                }
                if (!StringUtils.isBlank(latitude)) {
                    okHttpRequestParams.addBodyParameter("latitude", latitude)
                }
                if (!StringUtils.isBlank(longitude)) {
                    okHttpRequestParams.addBodyParameter("longitude", longitude)
                }
            }
            REQUEST_CODE_FOR_TEL -> {//门店电话
                okHttpRequestParams.addBodyParameter("phone", content)
            }
        }
        okHttpRequestParams.addBodyParameter("logType", "appStoreManagement")
        OkHttpRequest.post(
                "/teldatro-organize/departments/configShop",
                okHttpRequestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        try {
                            val `object` = JSONObject(result)
                            if (!`object`.optBoolean("isError")) {
                                CommonUtils.showToast(
                                        this@ShopSettingActivity,
                                        getString(R.string.modify_success)
                                )
                                when (requestCode) {
                                    REQUEST_CODE_FOR_NAME -> mBundleData?.depName =
                                            content
                                    REQUEST_CODE_FOR_ADDR -> mBundleData?.address =
                                            content
                                    REQUEST_CODE_FOR_TEL -> mBundleData?.phone =
                                            content
                                }
                                getShopStatus()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        CommonUtils.showToast(this@ShopSettingActivity, msg)
                    }
                })
    }

    /**
     * GET with the division code. A non-empty list opens a single-choice dialog with the current
     * district text preselected, and ShopSettingBusinessItemCallback receives the pick. An empty
     * list, an error body, a parse exception, a server error and a network failure all show the
     * same no_nearby_business toast.
     */
    private fun getBusinessList(adCode: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("location", adCode)

        OkHttpRequest.get(DataManager.Companion.BUSINESS_LIST, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val objectData = jsonObject.optString("data")
                        val list = GsonUtils.fromJson<List<NameItemEntity>>(objectData, object : TypeToken<MutableList<NameItemEntity>>() {

                        }.type)
                        if (!ListUtils.isEmpty(list)) {
                            businessDialog = SingleCheckBottomDialog(
                                    this@ShopSettingActivity, getString(R.string.business_district_choose), list,
                                    mBinding?.enterpriseSettingButton?.subTitle, ShopSettingBusinessItemCallback(this@ShopSettingActivity))
                            businessDialog.show(supportFragmentManager, "ShopSettingActivity")
                        } else {
                            ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_nearby_business))
                        }
                    } else {
                        ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_nearby_business))
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_nearby_business))
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_nearby_business))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_nearby_business))
            }
        })
    }

    /**
     * 获取关店原因
     */
    private fun getCloseReasons(initial: Boolean, reasonState: Int?) {
        // Loads the reasons for the cached user's groupId. Each item's id and name become a
        // SimpleBean, checked when the id equals reasonState; that item also sets the reason row's
        // subtitle, or closeReasonContent when its name is empty. With initial true the method
        // only refreshes; with false it then opens the picker in reason mode. Error callbacks only
        // call through to the base class.
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId",getCachedUser().groupId)
        OkHttpRequest.get(DataManager.Store.GET_CLOSE_REASONS, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSONObject(data);
                val isError = jsonObject.optBoolean("isError")
                if (!isError) {
                    // fastjson splits the data array, and each element is read again through
                    // org.json to get id and name.
                    val reasons = JSON.parseArray(JSONObject(data).optString("data"))
                    if (reasons != null) {
                        reasonList.clear()
                        for (o in reasons) {
                            val id = JSONObject(o.toString()).optInt("id")
                            val name = JSONObject(o.toString()).optString("name")
                            val bean = SimpleBean(id, name, reasonState != null && reasonState == id)
                            reasonList.add(bean)
                            if (reasonState != null && reasonState == id) {
                                if (!name.isNullOrEmpty()) {
                                    mBinding?.shopSettingReasonBtn?.modifySubTitle(name)
                                } else {
                                    mBinding?.shopSettingReasonBtn?.modifySubTitle(closeReasonContent)
                                }
                            }
                        }
                        // The picker opens only after reasonList has been refilled, so it never
                        // shows a stale list.
                        if (!initial) {
                            showStatePopWindow(reasonState, 2)
                        }
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 选择关店时间
     */
    private fun setCloseDownTime(isStartTime: Boolean) {
        // Builds a new dialog on every tap and passes isStartTime, together with this activity, to
        // ShopSettingCloseDownTimeCallback.
        closeDownTimeSelectDialog = SweetYMDHMDialog(
                this,
                ShopSettingCloseDownTimeCallback(isStartTime, this),
                2,
                minGranularity
        )
        closeDownTimeSelectDialog!!.show()
    }

    private fun getShopPlanView() {
        // GET by depId; without a ShopStatus, no depId is added.
        val params = OkHttpRequestParams(this)
        mBundleData?.let {
            params.addBodyParameter("depId", "${it.id}")
        }
        OkHttpRequest.get("/teldatro-organize/departments/getDepartmentMaps", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val responseJson = JSONObject(result)
                if (!responseJson.optBoolean("isError")) {
                    val data = responseJson.optString("data")
                    val maps = GsonUtils.fromJson<List<PlanMap>>(data, object : TypeToken<MutableList<PlanMap>>() {

                    }.type)
                    // planViews is replaced by each map's mapUrl. The row shows upload_empty in
                    // color_B2B2B2 when there are no maps, or upload_pic_num with the count, so
                    // three maps give upload_pic_num formatted with 3.
                    planViews.clear()
                    if (maps != null) {
                        for (map in maps) {
                            planViews.add(map.mapUrl)
                        }
                    }
                    mBinding?.shopSettingPlanView?.modifySubTitle(if (ListUtils.isEmpty(maps)) getString(R.string.upload_empty) else getString(R.string.upload_pic_num, maps?.size))
                    mBinding?.shopSettingPlanView?.modifySubTitleColor(if (ListUtils.isEmpty(maps)) R.color.color_B2B2B2 else R.color.main_text_yellow_color)

                }
            }
        })
    }

    private fun uploadPlanView(maps: List<String>?) {
        // Posts {depId, maps} as JSON. The URL list goes through fastjson into a JSONArray before
        // Gson serializes the map. On success getShopPlanView reloads, which refreshes planViews
        // and the count.
        val params = OkHttpRequestParams(this)
        val map = HashMap<String, Any>()
        map["depId"] = "${mBundleData?.id}"
        map["maps"] = JSONArray.parseArray(JSON.toJSONString(maps))
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post("/teldatro-organize/departments/saveDepartmentMaps", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val responseJson = JSONObject(data)
                if (!responseJson.optBoolean("isError")) {
                    getShopPlanView()
                }
            }
        })
    }

    private fun getBusinessTime(depId: Int) {
        // Loads the business times by shop id and hands the parsed list to the adapter; it runs at
        // startup and again after the editor returns RESULT_OK.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/teldatro-organize/businessTimes/getBusinessTimesList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val responseJson = JSONObject(result)
                if (!responseJson.optBoolean("isError")) {
                    val data = responseJson.optString("data")
                    val times = GsonUtils.fromJson<List<BusinessTimeMainModel>>(data, object : TypeToken<List<BusinessTimeMainModel>>() {

                    }.type)
                    businessTimesAdapter?.refreshList(times)
                }
            }
        })
    }

    /**
     * The base-class hooks from here on have no behaviour on this screen.
     */
    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Returns false for the shouldFitSystemWindows hook.
     */
    override fun shouldFitSystemWindows(): Boolean {
        return false
    }


}
