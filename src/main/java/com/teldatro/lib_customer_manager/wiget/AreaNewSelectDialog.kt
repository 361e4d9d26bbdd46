/*
 * Lets the user pick a province, city and district from three linked wheels, then reports the
 * chosen short names and codes through a callback. initContentView binds and styles the wheels and
 * requests the whole location tree from the server. On success, the province wheel gets the full
 * list, and the city and district wheels get the children of the first province and of its first
 * city. Changing listeners rebuild the lower wheels whenever an upper wheel moves, keeping the
 * three current-position fields in step with the lists. onSureClick turns those positions into
 * names and codes, so it relies on the lists and positions agreeing.
 */
package com.teldatro.lib_customer_manager.wiget

import android.app.Activity
import android.view.View

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.lib_customer_manager.R
import com.teldatro.model.customermanager.AreaNewModel
import com.teldatro.model.customermanager.NewData
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelNewView

class AreaNewSelectDialog(private val activity: Activity) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var wvProvince: WheelNewView
    private lateinit var wvCity: WheelNewView
    private lateinit var wvArea: WheelNewView
    /**
     * These name and code fields stay empty until onSureClick fills them, and each confirm
     * overwrites them.
     */
    private var province = ""
    private var city = ""
    private var area = ""
    private var provinceCode = ""
    private var cityCode = ""
    private var areaCode = ""
    //省列表
    var provinceList: List<NewData> = ArrayList()
    //市列表
    var cityList: List<NewData> = ArrayList()

    //区域列表
    var areaList: List<NewData> = ArrayList()
    //区域适配器
    private var areaAdapter: AreaAdapter? = null
    //城市适配器
    private var cityAdapter: CityAdapter? = null
    //当前市
    private var currentCityPosition: Int = 0
    //当前区
    private var currentAreaPosition: Int = 0
    //当前省
    private var currentProvincePosition: Int = 0

    var firstIn =  true

    var mCallBack: CallBack? = null

    /**
     * If no callback is set, confirm and cancel still run but report nothing.
     */
    fun setOnClick(callBack: CallBack) {
        this.mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {
        return R.layout.view_select_area
    }

    override fun onCancelClick() {
        mCallBack?.onCancel()
    }

    override fun onSureClick() {
        // An empty province list means the data was not loaded, so confirming closes out without
        // calling back.
        if (provinceList.isEmpty()) {
            return
        }
        if (province.isEmpty()) {
            province = provinceList[0].shortName
            provinceCode = provinceList[0].code
        }
        if (city.isEmpty()) {
            city = cityList[0].shortName
            cityCode = cityList[0].code
        }
        if (area.isEmpty()) {
            area = areaList[0].shortName
            areaCode = areaList[0].code
        }

        // The reported values always come from the current positions. For example, province 2,
        // city 0 and area 3 report provinceList[2], cityList[0] and areaList[3].
        province = provinceList[currentProvincePosition].shortName
        provinceCode = provinceList[currentProvincePosition].code

        city = cityList[currentCityPosition].shortName
        cityCode = cityList[currentCityPosition].code

        area = areaList[currentAreaPosition].shortName
        areaCode = areaList[currentAreaPosition].code


        // Arguments go names first, then codes, each in province, city, area order.
        mCallBack?.onConfirm(province, city, area, provinceCode, cityCode, areaCode)
    }

    override fun setTitle(): String {
        return activity.getString(R.string.select)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        wvProvince = view.findViewById(R.id.wv_province)
        wvCity = view.findViewById(R.id.wv_city)
        wvArea = view.findViewById(R.id.wv_area)

        // All three wheels are non-cyclic, show five rows, and use size 12 text for both the
        // centre and the other rows.
        wvProvince.setCyclic(false)
        wvProvince.setVisibleItems(5)
        wvProvince.setCENTER_TEXT_SIZE(12)
        wvProvince.setTEXT_SIZE(12)
        wvCity.setCyclic(false)
        wvCity.setVisibleItems(5)
        wvCity.setCENTER_TEXT_SIZE(12)
        wvCity.setTEXT_SIZE(12)
        wvArea.setCyclic(false)
        wvArea.setVisibleItems(5)
        wvArea.setCENTER_TEXT_SIZE(12)
        wvArea.setTEXT_SIZE(12)

        // The wheels have no adapters until this request's success callback sets them.
        getProvinceData()

        // A province change swaps in that province's cities and the first city's districts. It
        // then moves both lower wheels to 0 without animation and resets both positions, so
        // onSureClick never indexes past the new lists. This needs each province to have a
        // non-null child list with at least one city, and that city to have a non-null child list.
        wvProvince.addChangingListener { wheelView, oldValue, newValue ->
            cityList = provinceList[newValue].child!!
            cityAdapter = CityAdapter(cityList)
            wvCity.setAdapter(cityAdapter)
            currentProvincePosition = newValue
            areaList = cityList[0].child!!
            areaAdapter = AreaAdapter(areaList)
            wvArea.setAdapter(areaAdapter)
            cityAdapter?.getItem(0)
            wvCity.setCurrentItem(0, false)
            areaAdapter?.getItem(0)
            wvArea.setCurrentItem(0, false)
            currentCityPosition = 0
            currentAreaPosition = 0
        }
        // A city change rebuilds only the district wheel and resets the district position to 0.
        wvCity.addChangingListener { wheelView, oldValue, newValue ->
            areaList = cityList[newValue].child!!
            areaAdapter = AreaAdapter(areaList)
            wvArea.setAdapter(areaAdapter)
            currentCityPosition = newValue
            currentAreaPosition = 0
            areaAdapter?.getItem(0)
            wvArea.setCurrentItem(0, false)

        }
        // Moving the district wheel changes no list; it only records the position.
        wvArea.addChangingListener { wheelView, oldValue, newValue ->
            currentAreaPosition = newValue
        }
    }


    private fun getProvinceData() {
        val params = OkHttpRequestParams()
        // This is a GET with no parameters, and it returns every province with its nested cities
        // and districts.
        OkHttpRequest.get("/mall/storeApply/getAllLocationList", params, object : OnResponseStringCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                // The body is parsed twice: first as a generic response only to check the error
                // flag, then as the location model.
                val returnModel = GsonUtils.fromJson<SaleResponse<*>>(response, object : TypeToken<SaleResponse<*>>() {}.type)
                if (null != returnModel && returnModel.isError) {
                    ToastUtil.showToast(activity, R.string.no_search_device_data)
                    return
                }
                val model = GsonUtils.fromJson<AreaNewModel>(response, AreaNewModel::class.java)
                // A missing data field throws here, and an empty list throws at the index 0 lookup
                // below.
                provinceList = model.data!!
                val provinceAdapter = ProvinceAdapter(provinceList)
                wvProvince.setAdapter(provinceAdapter)
                cityList = provinceList[0].child!!
                cityAdapter = CityAdapter(cityList)
                wvCity.setAdapter(cityAdapter)
                areaList = cityList[0].child!!
                areaAdapter = AreaAdapter(areaList)
                wvArea.setAdapter(areaAdapter)

            }

            // A failed request shows the same toast as an error response and leaves the wheels
            // empty, so confirming does nothing.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(activity, R.string.no_search_device_data)
            }
        })
    }
    /**
     * The caller implements this to receive the confirmed selection or the cancel.
     */
    interface CallBack {
        fun onConfirm(mProvince: String, mCity: String, mArea: String, mProvinceCode: String, mCityCode: String, mAreaCode: String)
        fun onCancel()
    }
    /**
     * Each item displays its shortName.
     */
    class ProvinceAdapter(private val list: List<NewData>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index].shortName
        }

        override fun getMaximumLength(): Int {
            // This is the longest shortName length. For example, names of length 2, 3 and 5 give
            // 5, and an empty list gives 0.
            return list.fold(0) { acc, bean -> maxOf(acc, bean.shortName.length) }
        }
    }

    /**
     * This has the same shape as ProvinceAdapter, apart from the fallback in getItem.
     */
    class CityAdapter(private val list: List<NewData>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        /**
         * Gets a single item value
         * @param index the item index
         * @return the item value, or the first item if the list has fewer items than index
         */
        override fun getItem(index: Int): String {
            return if (list.size < index) {
                list[0].shortName
            } else {
                list[index].shortName
            }
        }

        /**
         * Gets maximum item length. It is used to determine the wheel width.
         * @return the longest shortName's length
         * */
        override fun getMaximumLength(): Int {
            return list.fold(0) { acc, bean -> maxOf(acc, bean.shortName.length) }
        }
    }

    /**
     * This has the same shape as CityAdapter and feeds the district wheel.
     */
    class AreaAdapter(private val list: List<NewData>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return if (list.size < index) {
                list[0].shortName
            } else {
                list[index].shortName
            }
        }

        override fun getMaximumLength(): Int {
            return list.fold(0) { acc, bean -> maxOf(acc, bean.shortName.length) }
        }
    }
}
