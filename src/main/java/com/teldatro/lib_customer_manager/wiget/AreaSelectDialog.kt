/*
 * Shows a bottom-sheet dialog with three linked wheels for choosing a province, a city and an
 * area. Each list is fetched from the same location endpoint, passing the parent's code. Loading
 * cascades: the first province response requests the first province's cities, and each city
 * response requests the areas of its first city. Scrolling a parent wheel requests its children
 * again, empties the child lists and resets the child positions to 0. latestCityCode and
 * latestAreaCode let a late response for an earlier parent be dropped. Confirm reads the current
 * wheel positions and hands the names and codes to the registered CallBack.
 */
package com.teldatro.lib_customer_manager.wiget

import android.app.Activity
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.lib_customer_manager.R
import com.teldatro.model.customermanager.AreaModel
import com.teldatro.model.customermanager.Data
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelNewView

/**
 * 选择三级地区
 */
class AreaSelectDialog(private val activity: Activity) : TeldaTroBottomSheetDialogFragment() {
    private lateinit var wvProvince: WheelNewView
    private lateinit var wvCity: WheelNewView
    private lateinit var wvArea: WheelNewView

    private var cityAdapter: CityAdapter?=null
    private var areaAdapter: AreaAdapter?=null

    /**
     * Selected names and codes are written only in onSureClick, from the wheel positions, just
     * before they are passed to onConfirm.
     */
    private var province: String = ""
    private var city: String = ""
    private var area: String = ""
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var areaCode: String = ""
    /**
     * Wheel indices into the three lists, updated by the change listeners. They index
     * provinceList, cityList and areaList directly in onSureClick.
     */
    private var currentProvincePosition = 0
    private var currentCityPosition = 0
    private var currentAreaPosition = 0

    /**
     * Each list is replaced as a whole when its response arrives. The city and area lists are set
     * to new empty lists while a request for a new parent is pending.
     */
    var provinceList:List<Data> = arrayListOf()
    var cityList:List<Data> = arrayListOf()
    var areaList:List<Data> = arrayListOf()
    /**
     * Code of the most recent child request. A response carrying any other code is ignored. For
     * example, if the user scrolls to province A and then quickly to B, A's cities arriving after
     * B's request are discarded.
     */
    private var latestCityCode = ""
    private var latestAreaCode = ""

    var mCallBack: CallBack?=null

    fun setOnClick(callBack: CallBack) {
        this.mCallBack = callBack
    }

    /**
     * Only the first province response starts the city and area cascade. Later province loads just
     * replace the adapter.
     */
    var firstIn = true

    override fun getDialogContentResId(): Int = R.layout.view_select_area

    override fun onCancelClick() {
        mCallBack?.onCancel()
    }

    /**
     * Requires all three lists to be loaded; otherwise nothing is confirmed. The selection always comes
     * from the wheel positions, which are reset to 0 whenever a parent wheel moves.
     */
    override fun onSureClick() {
        // A list still empty after a parent change has size 0, and 0 <= position 0, so the method
        // returns without calling onConfirm.
        if (provinceList.size <= currentProvincePosition || cityList.size <= currentCityPosition || areaList.size <= currentAreaPosition) return
        if (province.isEmpty()) {
            province = provinceList[0].name
            provinceCode = provinceList[0].code
        }
        if (city.isEmpty()) {
            city = cityList[0].name
            cityCode = cityList[0].code
        }
        if (area.isEmpty()) {
            area = areaList[0].name
            areaCode = areaList[0].code
        }
        province = provinceList[currentProvincePosition].name
        provinceCode = provinceList[currentProvincePosition].code
        city = cityList[currentCityPosition].name
        cityCode = cityList[currentCityPosition].code
        area = areaList[currentAreaPosition].name
        areaCode = areaList[currentAreaPosition].code
        mCallBack?.onConfirm(province, city, area, provinceCode, cityCode, areaCode)
    }

    override fun setTitle(): String = activity.getString(R.string.select)

    override fun setSubTitle(): String = ""

    /**
     * Gives all three wheels the same non-cyclic, five-row, size-12 setup. It then starts the
     * province request and attaches the listeners that drive the cascade.
     */
    override fun initContentView(view: View) {
        wvProvince = view.findViewById(R.id.wv_province)
        wvCity = view.findViewById(R.id.wv_city)
        wvArea = view.findViewById(R.id.wv_area)
        wvProvince.apply {
            isCyclic = false
            visibleItems = 5
            setCENTER_TEXT_SIZE(12)
            setTEXT_SIZE(12)
        }
        wvCity.apply {
            isCyclic = false
            visibleItems = 5
            setCENTER_TEXT_SIZE(12)
            setTEXT_SIZE(12)
        }
        wvArea.apply {
            isCyclic = false
            visibleItems = 5
            setCENTER_TEXT_SIZE(12)
            setTEXT_SIZE(12)
        }
        getProvinceData()

        // The city and area requests are asynchronous. Until they answer, cityList and areaList
        // are emptied, so a confirm in that window does nothing instead of pairing the new
        // province with stale children.
        wvProvince.addChangingListener(object : WheelNewView.OnWheelChangedListener {
            override fun onChanged(wheel: WheelNewView, oldValue: Int, newValue: Int) {
                getCityData(provinceList[newValue].code)//滑动省时  重置对应的地点
                currentProvincePosition = newValue
                cityAdapter?.getItem(0)
                wvCity.setCurrentItem(0, false)
                currentCityPosition = 0
                currentAreaPosition = 0
                cityList = arrayListOf()
                areaList = arrayListOf()
            }

        })
        wvCity.addChangingListener(object : WheelNewView.OnWheelChangedListener {
            override fun onChanged(wheel: WheelNewView, oldValue: Int, newValue: Int) {
                // If cityList has no entry at newValue, for example while it is still empty after
                // a province change, the listener returns early. In that case no area request is
                // made and currentCityPosition keeps its old value.
                getAreaData(cityList.getOrNull(newValue)?.code ?: return) //滑动市时  重置对应的区
                currentCityPosition = newValue
                areaAdapter?.getItem(0)
                wvArea.setCurrentItem(0, false)
                currentAreaPosition = 0
                areaList = arrayListOf()
            }

        })

        wvArea.addChangingListener(object : WheelNewView.OnWheelChangedListener {
            override fun onChanged(wheel: WheelNewView, oldValue: Int, newValue: Int) {
                // An area change only records the position. It has no children to load.
                currentAreaPosition = newValue

            }
        })
    }
    /**
     * Differs from the city and area requests only in sending an empty code. Its response fills
     * the province wheel.
     */
    private fun getProvinceData(){
        val params = OkHttpRequestParams()
        params.addBodyParameter("code","")
        OkHttpRequest.get("/mall/storeApply/getLocationList", params, object :OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // The body is first parsed as a SaleResponse only to check isError. On error a
                // toast is shown and all lists and adapters stay as they were.
                val response: SaleResponse<*>? = GsonUtils.fromJson(t, object : TypeToken<SaleResponse<*>?>() {}.type)
                if (response != null && response.isError) {
                    ToastUtil.showToast(activity, R.string.no_search_device_data)
                    return
                }
                val responseData = GsonUtils.fromJson(t, AreaModel::class.java)
                // The data!! assertion throws if the parsed model has no data.
                provinceList = responseData.data!!
                wvProvince.adapter = ProvinceAdapter(provinceList)
                //首次加载时拉取第一个省的城市
                if(firstIn){
                    // This indexes the first province, so an empty province list throws here.
                    getCityData(provinceList[0].code)
                    firstIn = false
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(activity, R.string.no_search_device_data)
            }
        })
    }

    private fun getCityData(code: String){
        latestCityCode = code
        val params = OkHttpRequestParams()
        params.addBodyParameter("code",code)
        OkHttpRequest.get("/mall/storeApply/getLocationList", params, object :OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val response: SaleResponse<*>? = GsonUtils.fromJson(t, object : TypeToken<SaleResponse<*>?>() {}.type)
                if (response != null && response.isError) {
                    ToastUtil.showToast(activity, R.string.no_search_device_data)
                    return
                }
                val responseData = GsonUtils.fromJson(t, AreaModel::class.java)
                // The stale-response check comes after parsing, so an outdated reply is parsed and
                // then dropped without touching the wheel.
                if (code != latestCityCode) return
                cityList = responseData.data!!
                cityAdapter = CityAdapter(cityList)
                wvCity.adapter = cityAdapter
                // Loads the areas of city 0, which matches the city wheel being reset to position
                // 0 when the province changes. An empty city list throws here.
                getAreaData(cityList[0].code)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(activity, R.string.no_search_device_data)
            }
        })
    }

    private fun getAreaData(code:String){
        latestAreaCode = code
        val params = OkHttpRequestParams()
        params.addBodyParameter("code",code)
        OkHttpRequest.get("/mall/storeApply/getLocationList", params, object :OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val response: SaleResponse<*>? = GsonUtils.fromJson(t, object : TypeToken<SaleResponse<*>?>() {}.type)
                if (response != null && response.isError) {
                    ToastUtil.showToast(activity, R.string.no_search_device_data)
                    return
                }
                val responseData = GsonUtils.fromJson(t, AreaModel::class.java)
                // Same stale check as for cities. Only the reply to the latest area request
                // replaces areaList.
                if (code != latestAreaCode) return
                areaList = responseData.data!!
                areaAdapter = AreaAdapter(areaList)
                wvArea.adapter = areaAdapter
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(activity, R.string.no_search_device_data)
            }
        })

    }

    /**
     * getMaximumLength returns the item count, not the length of any name.
     */
    class ProvinceAdapter(private val list: List<Data>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index].name
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }


    class CityAdapter(private val list: List<Data>) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            // An index past the end falls back to the first name, so a wheel still at an old index
            // after the list shrinks shows an entry instead of throwing. For example, with 3
            // cities, index 5 returns list[0].name. An empty list still throws.
            return if (list.size  <= index) {
                list[0].name
            } else {
                list[index].name
            }
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

    class AreaAdapter(private val list: List<Data>) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size
        }

        /**
         * Same fallback as CityAdapter: out-of-range indices show the first area's name.
         */
        override fun getItem(index: Int): String {
            return if (list.size  <= index) {
                list[0].name
            } else {
                list[index].name
            }
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

    /**
     * onConfirm receives the three names first, then the three codes, each in province, city, area
     * order.
     */
    interface CallBack {
        fun onCancel()
        fun onConfirm(
            mProvince: String?,
            mCity: String?,
            mArea: String?,
            mProvinceCode: String?,
            mCityCode: String?,
            mAreaCode: String?
        )
    }
}
