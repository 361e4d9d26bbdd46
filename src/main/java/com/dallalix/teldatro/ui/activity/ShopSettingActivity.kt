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

class ShopSettingActivity : ToolbarActivity() {


    private var mSettingData: SettingData? = null
    /**
     * -1 means no shop id was passed in.
     */
    private var mCurrentShopId: Int = -1
    private var shopName: String? = ""
    private var shopType: Int? = null
    private var closeReason: Int? = null
    private var closeReasonContent: String? = null

    /**
     * 从别的页面进入到该页面的回传数据
     */
    internal var mBundleData: ShopStatus? = null

    private var stateList: MutableList<SimpleBean> = mutableListOf()
    private var reasonList: MutableList<SimpleBean> = mutableListOf()

    private var pczAreaFragment: PCALocationNewPicker? = null
    private var planViews: MutableList<String> = mutableListOf()

    private var nextRentDate: String? = ""
    private var adCode: String? = null

    private var mEventsPopWindow: ShopStateBottomDialog? = null  //营业状态底部弹窗

    @JvmField
    var shopState = 1
    private var mSettingViewItemData: SettingViewItemData? = null
    private val mSettingList = mutableListOf<SettingViewItemData>()
    private var mShopArea: ShopArea? = null
    private var businessDialog: SingleCheckBottomDialog? = null
    private var businessTimesAdapter: BusinessTimesShowAdapter? = null
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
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
    private val mCalendar = Calendar.getInstance()
    private val mCalendarClose = Calendar.getInstance()
    private var mCloseTimeDialog: SweetYMDHMDialog? = null
    private var mAreaDialog: InputBottomDialog? = null
    private var mPhoneDialog: InputBottomDialog? = null
    private var mEmailDialog: EmailBottomDialog? = null
    @JvmField
    var mOpenDate = ""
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

    override fun provideViewBindingView(): View? {
        // The binding is kept in mBinding so other code can reach the views after inflation.
        mBinding = ActivityShopSettingBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Extras are read before super.onCreate so these fields already hold the intent values when
     * the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            mBundleData = extras.getParcelable("INTENT_BUNDLE_TAG")
            mShopArea = extras.getParcelable("INTENT_SHOP_BUSINESS")
            // Without this extra, the id stays -1, and getShopStatus would send "-1" as the shop
            // id.
            mCurrentShopId = extras.getInt("INTENT_SHOP_ID", -1)
            shopName = extras.getString("INTENT_SHOP_NAME")
            // Defaults to 1 when the extra is absent; 2 and 3 are the closed and stop states in
            // the companion object.
            shopState = extras.getInt("INTENT_SHOP_STATE", 1)
            nextRentDate = extras.getString("INTENT_SHOP_TIME")
            // -1 marks an absent close reason or shop type, since getInt cannot return null.
            closeReason = extras.getInt("INTENT_SHOP_CLOSE", -1)
            closeReasonContent = extras.getString("INTENT_SHOP_CLOSE_CONTENT")
            shopType = extras.getInt("INTENT_SHOP_TYPE", -1)
            // Defaults to "" rather than null when the key is missing, though an explicit null
            // value under the key is still returned as null.
            franchiseesList = extras.getString("INTENT_SHOP_FRANCHISEES", "")
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 获取店铺状态页面信息
     */
    private fun getShopStatus() {
        StoreHomeApi.getInstance().getShopStatus(
            StoreHomeParamsSet.getShopStatus(this@ShopSettingActivity, mCurrentShopId.toString()),
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject(data)
                    // A response without "isError" reads as false and is handled as a success.
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val shopStatusEntity = GsonUtils.fromJson(
                            JSONObject(data).optString("data"),
                            ShopStatus::class.java
                        )
                        // If "data" is missing or cannot be parsed into ShopStatus, nothing
                        // changes and the settings list keeps its previous values.
                        shopStatusEntity?.let {
                            mBundleData = it
                            // The server values replace the state and close reason taken from the
                            // intent before the list is rebuilt.
                            shopState = it.openStatus
                            closeReason = it.closeReasons
                            updateShopSettingData()
                        }
                    }
                }
            }
        )
    }

    companion object {
        private val TAG = "ShopSettingActivity"
        private const val REQUEST_CODE_FOR_NAME = 100
        private const val REQUEST_CODE_FOR_ADDR = 200
        private const val REQUEST_CODE_FOR_TEL = 300
        private const val REQUEST_CODE_FOR_BUSINESS_TIME = 400
        private const val SHOP_STATE_STOP = 3
        private const val SHOP_STATE_CLOSED = 2
        private const val MAX_EMAIL_COUNT = 10
    }


}
