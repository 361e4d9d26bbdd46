package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_home.adapter.BusinessTimesShowAdapter
import com.teldatro.lib_store_manager.weigets.SimpleBean
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.PlanMap
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SingleCheckBottomDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import org.json.JSONObject
import java.util.Calendar

class ShopSettingActivity : ToolbarActivity() {

    private var mBinding: ActivityShopSettingBinding? = null
    private var mBundleData: ShopStatus? = null
    private var mCurrentShopId: Int = -1
    private lateinit var businessDialog: SingleCheckBottomDialog
    private var planViews: MutableList<String> = ArrayList()
    private var businessTimesAdapter: BusinessTimesShowAdapter? = null

    private var closeDownTimeSelectDialog: SweetYMDHMDialog? = null

    private var reasonList = mutableListOf<SimpleBean>()
    private var closeReasonContent: String? = null

    private val minGranularity = Calendar.HOUR

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker changes nothing on screen and sends nothing to the server.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var result: String? = null // 选择结果集
        var location: String? = null
        var longitude: String? = null//经度
        var latitude: String? = null//纬度
        // Only the address picker (200) returns coordinates. Name (100) and phone (300) return
        // just the result and location. 400 reads no extras.
        if (data != null && requestCode == 200) {
            result = data.extras?.getString("result")
            location = data.getStringExtra("location")
            longitude = data.getStringExtra("longitude")
            latitude = data.getStringExtra("latitude")
        } else if (data != null && (requestCode == 100 ||
                            requestCode == 300)
        ) {
            result = data.extras?.getString("result")
            location = data.getStringExtra("location")
        }

        when (requestCode) {
            100 -> {         // 店名
                if (!TextUtils.isEmpty(result)) {
                    mBinding?.shopSettingNameBtn?.modifySubTitle(result)
                }
            }
            200 -> {     // 店址
                if (!TextUtils.isEmpty(result)) {
                    mBinding?.addressSettingButton?.modifySubTitle(result)
                    // The local copy takes the new address and coordinates before the server
                    // confirms. On success the address is written again.
                    mBundleData?.latitude = latitude
                    mBundleData?.longitude = longitude
                    mBundleData?.address = result
                }
            }
            300 -> {    //门店电话
                if (!TextUtils.isEmpty(result)) {
                    mBinding?.shopSettingButton?.modifySubTitle(result)
                }
            }
            400 -> {
                // 400 only reloads the business-time list for mCurrentShopId.
                getBusinessTime(mCurrentShopId)
            }
        }

        // This runs for every OK result. For 400 or any unlisted code, the post carries only id
        // and logType.
        onModify(
                requestCode, result, location, latitude,
                longitude
        )
    }

    /**
     * 提交设置
     */
    private fun onModify(
            requestCode: Int,
            content: String?,
            location: String?,
            latitude: String?,
            longitude: String?
    ) {
        // Only address results (200) whose location equals one of these two region codes are
        // rerouted. For them the submitted location is swapped for the township code from a
        // reverse-geocode lookup. Every other case submits directly below.
        if (requestCode == 200 && (location == "441900" || location == "659001")) {
            //这两个地区编码特殊处理 需要通过逆地理编码动态获取乡镇编码
            val lat = latitude?.toDoubleOrNull()
            val long = longitude?.toDoubleOrNull()
            // If either coordinate is missing or not numeric, no lookup can run, so the original
            // region code is submitted unchanged.
            if (lat == null || long == null) {
                performModify(requestCode, content, location, latitude, longitude)
                return
            }
            // The waiting dialog covers the asynchronous lookup and is closed first thing in the
            // listener, on success or failure.
            startDialog(getString(R.string.waiting))
            val mGeocodeSearch = GeocodeSearch(this)
            mGeocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    closeDialog()
                    // The original region code is the fallback when the search fails or returns no
                    // township code.
                    var towncode = location
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        val code = result?.regeocodeAddress?.towncode
                        if (!code.isNullOrEmpty()) {
                            // Township codes longer than nine characters are cut to their first
                            // nine, so a 12-character code keeps characters 0 to 8. Shorter codes
                            // pass through as they are.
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
            val latLonPoint = LatLonPoint(lat, long)
            // The lookup uses a radius of 100 and tells the search that the coordinates are
            // already in the AMap system.
            mGeocodeSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                            latLonPoint, 100f,
                            GeocodeSearch.AMAP
                    )
            )
            // The submit happens inside the listener, so returning here stops a second,
            // unconverted submit.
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
        val okHttpRequestParams = OkHttpRequestParams(this)
        // With no shop data loaded, the request goes out without an id.
        mBundleData?.let {
            okHttpRequestParams.addBodyParameter("id", "${it.id}")
        }
        when (requestCode) {
            100 -> {//修改店名
                okHttpRequestParams.addBodyParameter("name", content)
            }
            200 -> {//修改店址
                okHttpRequestParams.addBodyParameter("address", content)
                // Blank location or coordinates are left out of the body rather than sent empty.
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
            300 -> {//门店电话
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
                            // When isError is true, nothing is shown and local fields stay as they
                            // were. Parse errors are only logged.
                            if (!`object`.optBoolean("isError")) {
                                CommonUtils.showToast(
                                        this@ShopSettingActivity,
                                        getString(R.string.modify_success)
                                )
                                when (requestCode) {
                                    100 -> mBundleData?.depName =
                                            content
                                    200 -> mBundleData?.address =
                                            content
                                    300 -> mBundleData?.phone =
                                            content
                                }
                                // After a confirmed change, shop status is re-read from the server
                                // so the screen matches the stored state.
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
                        // An empty list, an error flag, a parse failure, a server error and a
                        // network failure all end in the same "no nearby business" toast.
                        val list = GsonUtils.fromJson<List<BusinessListBean>>(objectData, object : TypeToken<MutableList<BusinessListBean>>() {

                        }.type)
                        if (!ListUtils.isEmpty(list)) {
                            // businessDialog is lateinit and is assigned only here, after a
                            // non-empty list arrives. It must not be read before that.
                            businessDialog = SingleCheckBottomDialog(
                                    this@ShopSettingActivity, getString(R.string.business_district_choose), list,
                                    mBinding?.enterpriseSettingButton?.subTitle, BusinessItemCheck(this@ShopSettingActivity))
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
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId",getCachedUser().groupId)
        OkHttpRequest.get(DataManager.Store.GET_CLOSE_REASONS, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSONObject(data);
                val isError = jsonObject.optBoolean("isError")
                if (!isError) {
                    val reasons = JSON.parseArray(JSONObject(data).optString("data"))
                    if (reasons != null) {
                        // The list is rebuilt on every call, so repeated loads do not pile up
                        // duplicates.
                        reasonList.clear()
                        for (o in reasons) {
                            val id = JSONObject(o.toString()).optInt("id")
                            val name = JSONObject(o.toString()).optString("name")
                            // A reason is marked checked only when its id equals reasonState. A
                            // null reasonState leaves every reason unchecked.
                            val bean = SimpleBean(id, name, reasonState != null && reasonState == id)
                            reasonList.add(bean)
                            if (reasonState != null && reasonState == id) {
                                if (!name.isNullOrEmpty()) {
                                    mBinding?.shopSettingReasonBtn?.modifySubTitle(name)
                                } else {
                                    // If the matching reason has an empty name, the subtitle falls
                                    // back to closeReasonContent.
                                    mBinding?.shopSettingReasonBtn?.modifySubTitle(closeReasonContent)
                                }
                            }
                        }
                        // The initial load only fills the list and the subtitle. Later calls also
                        // open the selection popup.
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
        // The picker is built with granularity Calendar.HOUR, and isStartTime tells the callback
        // which end of the closing period is being set.
        closeDownTimeSelectDialog = SweetYMDHMDialog(
                this,
                CloseDownTimeCallBack(isStartTime, this),
                2,
                minGranularity
        )
        closeDownTimeSelectDialog!!.show()
    }

    private fun getShopPlanView() {
        val params = OkHttpRequestParams(this)
        mBundleData?.let {
            params.addBodyParameter("depId", "${it.id}")
        }
        OkHttpRequest.get("/teldatro-organize/departments/getDepartmentMaps", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val ob = JSONObject(result)
                if (!ob.optBoolean("isError")) {
                    val data = ob.optString("data")
                    val maps = GsonUtils.fromJson<List<PlanMap>>(data, object : TypeToken<MutableList<PlanMap>>() {

                    }.type)
                    // planViews is cleared before refilling, so it always mirrors the latest
                    // server list, or stays empty when the list is null.
                    planViews.clear()
                    if (maps != null) {
                        for (map in maps) {
                            planViews.add(map.mapUrl)
                        }
                    }
                    // The subtitle shows the picture count in yellow, or the empty text in grey
                    // when there are no maps.
                    mBinding?.shopSettingPlanView?.modifySubTitle(if (ListUtils.isEmpty(maps)) getString(R.string.upload_empty) else getString(R.string.upload_pic_num, maps?.size))
                    mBinding?.shopSettingPlanView?.modifySubTitleColor(if (ListUtils.isEmpty(maps)) R.color.color_B2B2B2 else R.color.main_text_yellow_color)

                }
            }
        })
    }

    private fun uploadPlanView(maps: List<String>?) {
        val params = OkHttpRequestParams(this)
        val map = HashMap<String, Any>()
        map["depId"] = "${mBundleData?.id}"
        // The URL list goes through fastjson into a JSONArray so that it is embedded in the JSON
        // body as an array.
        map["maps"] = JSONArray.parseArray(JSON.toJSONString(maps))
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post("/teldatro-organize/departments/saveDepartmentMaps", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val ob = JSONObject(data)
                if (!ob.optBoolean("isError")) {
                    // After a save, the list and count are reloaded from the server instead of
                    // trusting local state.
                    getShopPlanView()
                }
            }
        })
    }

    private fun getBusinessTime(depId: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/teldatro-organize/businessTimes/getBusinessTimesList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val ob = JSONObject(result)
                if (!ob.optBoolean("isError")) {
                    val data = ob.optString("data")
                    val times = GsonUtils.fromJson<List<BusinessTime>>(data, object : TypeToken<List<BusinessTime>>() {

                    }.type)
                    // If the adapter has not been set up yet, the fetched times are dropped.
                    businessTimesAdapter?.refreshList(times)
                }
            }
        })
    }

    override fun handlerLocalMessage(message: Message) {

    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    companion object
}
