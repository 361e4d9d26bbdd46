/*
 * Shows a bottom-sheet dialog with three linked wheels for province, city and area, filled from a
 * tree in the assets file location.json, and passes the chosen short names to a callback.
 * initContentView binds the wheels, then getLocalLocationEx parses the tree and initEx builds the
 * adapters, registers listeners, finds the preset names and sets the starting positions. Turning a
 * higher wheel swaps the lower lists for the chosen node's child list and resets those wheels to
 * index 0. The list fields, the current selections and the positions are shared state that both
 * setup and the listeners change.
 */
package com.teldatro.widget.picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_common.R
import com.teldatro.utils.FileUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.LocationExWheelAdapter
import com.teldatro.widget.wheelview.WheelView
import java.lang.reflect.Type

/**
 * 描述: 省市区选择控件
 */
@Deprecated("")
class PCALocationPicker(
    var callback: OnConfirmClickListener?,
    var province: String?,
    var city: String?,
    var area: String
) : TeldaTroBottomSheetDialogFragment() {

    /**
     * Fragments are recreated by the framework through a no-argument constructor; in that case
     * there is no callback, so confirming only closes the dialog, and the empty preset names mean
     * every wheel starts at index 0.
     */
    constructor() : this(null, null, null, "")

    interface OnConfirmClickListener {
        fun onConfirm(province: String, city: String, area: String)
    }

    // 省份数据
    private var mPCAList: List<LocationEx> = mutableListOf()

    // 城区数据
    private var mCAList: List<LocationEx> = mutableListOf()

    // 社区数据
    private var mAList: List<LocationEx> = mutableListOf()

    // 省份滚轮控件
    private var wpProvinceList: WheelView? = null

    // 城区滚轮控件
    private var wpCityList: WheelView? = null

    // 社区滚轮控件
    private var wpAreaList: WheelView? = null

    // 省份滚轮控件适配器
    private var provinceAdapter: LocationExWheelAdapter<LocationEx>? = null

    // 城区滚轮控件适配器
    private var cityAdapter: LocationExWheelAdapter<LocationEx>? = null

    // 社区滚轮控件适配器
    private var areaAdapter: LocationExWheelAdapter<LocationEx>? = null

    // 选中的当前数据集
    private var currentStringList: List<String>? = null

    // 选中的省份实体
    private var currentProvinceSelect: LocationEx? = null

    // 选中的城区实体
    private var currentCitySelect: LocationEx? = null

    // 选中的地区实体
    private var currentAreaSelect: LocationEx? = null

    // 选中的省份位置
    private var provincePos: Int = 0

    // 选中的城区位置
    private var cityPos: Int = 0

    // 选中的社区位置
    private var areaPos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because setStyle only takes effect if it is called before
        // the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FixHeightBottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun getDialogContentResId(): Int {
        return R.layout.layout_location_picker
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // After a successful load initEx has set all three selections. If loading threw, they stay
        // null, so Sure closes the dialog without calling the callback.
        if (currentProvinceSelect != null && currentCitySelect != null && currentAreaSelect != null) {
            callback?.onConfirm(
                currentProvinceSelect!!.shortName,
                currentCitySelect!!.shortName,
                currentAreaSelect!!.shortName
            )
        }
        dismiss()
    }

    override fun setTitle(): String {
        return getString(R.string.select_location_tip)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        wpProvinceList = view.findViewById(R.id.wp_province_list)
        wpCityList = view.findViewById(R.id.wp_city_list)
        wpAreaList = view.findViewById(R.id.wp_area_list)
        // Any failure while reading, parsing or indexing lands here: a missing asset, a null parse
        // result hitting the not-null assertion, or an empty level causing an index error. The
        // user sees a toast, and the wheels may be left with no adapters or only some of them.
        try {
            getLocalLocationEx()
        } catch (e: Exception) {
            e.printStackTrace()
            context?.let {
                ToastUtil.showToast(it, getString(R.string.service_error))
            }
        }
    }

    private fun getLocalLocationEx() {
        val json = FileUtil.readAssetsFile(requireContext(), "location.json")
        val type: Type = object : TypeToken<List<LocationEx>>() {}.type
        mPCAList = GsonUtils.fromJson(json, type)!!
        // No lookup has run yet, so provincePos and cityPos are 0. These lines therefore take the
        // first province's cities and that city's areas. initEx recomputes both lists after the
        // lookup.
        mCAList = mPCAList[provincePos].child
        mAList = mCAList[cityPos].child
        initEx()
    }

    private fun initEx() {
        provinceAdapter = LocationExWheelAdapter(mPCAList)
        cityAdapter = LocationExWheelAdapter(mCAList)
        areaAdapter = LocationExWheelAdapter(mAList)
        wpProvinceList?.apply {
            setCyclic(false)
            setVisibleItems(5)
            setCoordinate(true)
            setAdapter(provinceAdapter)
        }
        wpCityList?.apply {
            setCyclic(false)
            setVisibleItems(5)
            setCoordinate(true)
            setAdapter(cityAdapter)
        }
        wpAreaList?.apply {
            setCyclic(false)
            setVisibleItems(5)
            setCoordinate(true)
            setAdapter(areaAdapter)
        }
        // 监听需在设置初始位置之前注册
        initListeners()
        // The lookup runs only if all three preset names are non-empty. Each level is searched in
        // the child list of the level found above it. For example, if the province matches at
        // index 3 but the city is not found, cityPos stays 0 and the area is then searched in that
        // province's first city.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
            findProvinceItem()
            mCAList = mPCAList[provincePos].child
            findCityItem()
            mAList = mCAList[cityPos].child
            findAreaItem()
        }
        // The positions must be valid indices into the current lists. A name that was not found
        // leaves its position at the previous value, which is 0 unless an earlier match set it.
        currentProvinceSelect = mPCAList[provincePos]
        currentCitySelect = mCAList[cityPos]
        currentAreaSelect = mAList[areaPos]
        wpProvinceList?.currentItem = provincePos
        wpCityList?.currentItem = cityPos
        wpAreaList?.currentItem = areaPos
        wpProvinceList?.refreshData()
        wpCityList?.refreshData()
        wpAreaList?.refreshData()
    }

    private fun initListeners() {
        // A province change rebuilds both lower lists and selects their first entries. Each
        // province therefore needs at least one city, and each first city at least one area, or
        // mCAList[0] or mAList[0] throws inside the listener.
        wpProvinceList?.addChangingListener { wheel, oldValue, newValue ->
            currentProvinceSelect = mPCAList[newValue]
            mCAList = mPCAList[newValue].child
            mAList = mCAList[0].child
            cityAdapter?.refreshList(mCAList)
            areaAdapter?.refreshList(mAList)
            currentCitySelect = mCAList[0]
            currentAreaSelect = mAList[0]
            wpCityList?.currentItem = 0
            wpAreaList?.currentItem = 0
            wpCityList?.refreshData()
            wpAreaList?.refreshData()
        }
        // A city change rebuilds only the area list and resets that wheel to its first entry, so
        // the city needs at least one area.
        wpCityList?.addChangingListener { wheel, oldValue, newValue ->
            currentCitySelect = mCAList[newValue]
            mAList = mCAList[newValue].child
            areaAdapter?.refreshList(mAList)
            currentAreaSelect = mAList[0]
            wpAreaList?.currentItem = 0
            wpAreaList?.refreshData()
        }
        wpAreaList?.addChangingListener { wheel, oldValue, newValue ->
            currentAreaSelect = mAList[newValue]
        }
    }

    /**
     * This is a full linear scan, so if several entries share a shortName the last one wins. With
     * no match, provincePos keeps its current value.
     */
    private fun findProvinceItem() {
        for (i in mPCAList.indices) {
            if (mPCAList[i].shortName == province) {
                provincePos = i
            }
        }
    }

    private fun findCityItem() {
        for (i in mCAList.indices) {
            if (mCAList[i].shortName == city) {
                cityPos = i
            }
        }
    }

    private fun findAreaItem() {
        for (i in mAList.indices) {
            if (mAList[i].shortName == area) {
                areaPos = i
            }
        }
    }
}
