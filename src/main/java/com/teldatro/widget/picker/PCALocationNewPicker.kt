/*
 * Shows a bottom-sheet picker for a province, city and district within one country, or for the
 * device's current location, and reports the choice through OnConfirmClickListener. Three
 * LocationInfoFragment pages in a ViewPager2 are filled as a cascade: picking a province loads
 * that province's cities, and picking a city loads its districts. All three pages report to one
 * shared locationSelect callback, which keeps the current selections and updates the header tabs.
 * Location results and country changes arrive as EventBus events; onCreate registers the dialog,
 * and the owner must call onDestroy to unregister it.
 */
package com.teldatro.widget.picker

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.event.CountryEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.LayoutLocationChooseBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.National
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * national starts as the caller's value and is replaced by the stored NATIONAL_INFO JSON when it
 * has no countryCode, or rewritten in place by a CountryEvent; its countryCode scopes every list
 * load and is passed to each confirm.
 */
class PCALocationNewPicker(
    var mActivity: Activity,
    val enableAll: Boolean,
    var callback: OnConfirmClickListener?,
    var national: National? = null
) : BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme) {

    /**
     * The binding is inflated at construction, so its views exist before onCreate attaches them
     * with setContentView.
     */
    private val binding: LayoutLocationChooseBinding = LayoutLocationChooseBinding.inflate(layoutInflater)
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    /**
     * Holds the last non-null location from a LocationChangeEvent; the confirm-location button
     * does nothing until this is set.
     */
    private var aMapLocationLocal: DefLocation? = null

    private var provinceFragment: LocationInfoFragment? = null

    private var cityFragment: LocationInfoFragment? = null

    private var districtFragment: LocationInfoFragment? = null

    /**
     * The current selection for each level. City and district lists are loaded from the value of
     * the level above, and confirm calls report their labels.
     */
    private var currentProvinceSelect: LocationNationalNet? = null
    private var currentCitySelect: LocationNationalNet? = null
    private var currentAreaSelect: LocationNationalNet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        (binding.root.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.transparent
            )
        )
        // measure(0, 0) uses UNSPECIFIED specs, so measuredHeight is the content's natural height;
        // using it as the peek height makes the sheet open showing the whole layout.
        binding.root.measure(0, 0)
        behavior.peekHeight = binding.root.measuredHeight
        window?.let {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
        setCanceledOnTouchOutside(true)
        // Every close path here sets STATE_HIDDEN, and this callback then puts the behavior back
        // to STATE_COLLAPSED.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //ignore
            }
        })
        // initView runs only after setContentView, because it reads binding views and sets up the
        // pager.
        initView()
    }

    /**
     * Order matters here: national is resolved first, because the first province load at the end
     * of this method needs its countryCode.
     */
    fun initView() {
        if (national == null || national?.countryCode == null) {
            val nationalStr = EasyDataStore.getData(mActivity, "NATIONAL_INFO", "")
            if (!StringUtils.isBlank(nationalStr)) {
                national = JSON.parseObject(
                    nationalStr,
                    com.teldatro.model.ungroup.National::class.java
                )
            }
        }
        binding.tvChooseCountry.text = national?.countryName
        // When VersionUtil reports isNational, the device-location row is hidden and no location
        // is requested; otherwise a request starts at once.
        if (VersionUtil.getInstance(context)?.isNational(context) == true) {
            binding.shopChooseLocationLayout.visibility = View.GONE
        } else {
            requestLocation()
        }

        binding.tvProvince.setOnClickListener {
            binding.vpLocationInfo.setCurrentItem(0, false)
        }
        binding.tvCity.setOnClickListener {
            binding.vpLocationInfo.setCurrentItem(1, false)
        }
        binding.tvDistrict.setOnClickListener {
            binding.vpLocationInfo.setCurrentItem(2, false)
        }
        // Confirms the device location with its adCode as the code; a tap before any location has
        // arrived does nothing.
        binding.tvSelectLocationInfo.setOnClickListener {
            aMapLocationLocal?.let {
                callback?.onConfirm(
                    it.province,
                    it.city,
                    it.district,
                    it.adCode,
                    national?.countryCode
                )
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        binding.tvChooseLocationAddress.setOnClickListener {
            requestLocation()
        }
        binding.tvCancel.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Opens the country chooser with the current codes. The chosen country is applied by
        // onEventMainThread(CountryEvent) when such an event is posted.
        binding.ivChooseCountry.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("COUNTRY_CODE", national?.countryCode)
            bundle.putString("NATIONAL_CODE", national?.nationalCode)
            bundle.putBoolean("FROM_DIALOG", true)
            OvoRouter.build("/app/ChooseCountryActivity").with(bundle).navigation(mActivity, 0)
        }
        provinceFragment = LocationInfoFragment(1, enableAll)
        cityFragment = LocationInfoFragment(2, enableAll)
        districtFragment = LocationInfoFragment(3, enableAll)

        provinceFragment?.setCallback(locationSelect)
        cityFragment?.setCallback(locationSelect)
        districtFragment?.setCallback(locationSelect)
        // These fragments were assigned just above, so they are not null here.
        fragmentList.add(provinceFragment!!)
        fragmentList.add(cityFragment!!)
        fragmentList.add(districtFragment!!)
        // Swiping is off, so pages change only through the tab clicks and the selection callback.
        // The offscreen limit of 3 keeps all three pages alive while the user moves between them.
        binding.vpLocationInfo.isUserInputEnabled = false
        binding.vpLocationInfo.offscreenPageLimit = fragmentList.size
        // The cast requires mActivity to be a FragmentActivity, or it throws ClassCastException.
        binding.vpLocationInfo.adapter = CommonPage2FragmentAdapter(mActivity as FragmentActivity, fragmentList)
        binding.vpLocationInfo.currentItem = 0

        // An empty parent value loads the top-level list for the country.
        provinceFragment?.getLocationList("", national?.countryCode)
    }

    /**
     * type is the level of the page that reported: 1 for province, 2 for city, 3 for district,
     * matching the numbers given to the fragments.
     */
    private val locationSelect =
        object : LocationInfoFragment.CallBack {
            override fun onDataChange(type: Int, bean: LocationNationalNet?) {
                when (type) {
                    1 -> {
                        if (currentProvinceSelect != null) {
                            // Labels are compared, not values. Picking a different province hides
                            // the district tab and resets the city tab to its grey placeholder;
                            // picking the same one again keeps them.
                            if (currentProvinceSelect?.label != bean?.label) {
                                binding.tvLine02.visibility = View.GONE
                                binding.tvDistrict.visibility = View.GONE
                                binding.tvCity.text = mActivity.getString(R.string.city)
                                binding.tvCity.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.color_B2B2B2
                                    )
                                )
                            }
                        }
                        binding.tvLine01.visibility = View.VISIBLE
                        binding.tvProvince.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        binding.tvLine01.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        binding.tvCity.visibility = View.VISIBLE
                        // The new province is stored before its cities are requested, so the later
                        // city and district confirms report this province.
                        currentProvinceSelect = bean
                        binding.tvProvince.text = bean?.label
                        cityFragment?.getLocationList(bean?.value, national?.countryCode)
                        binding.vpLocationInfo.setCurrentItem(1, false)
                    }

                    2 -> {
                        if (currentCitySelect != null) {
                            if (currentCitySelect?.label != bean?.label) {
                                binding.tvDistrict.text = mActivity.getString(R.string.district)
                                binding.tvDistrict.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.color_B2B2B2
                                    )
                                )
                            }
                        }
                        currentCitySelect = bean
                        // A city whose value is "0" ends the selection at province level: the city
                        // and district are empty and the code is the province's value. A null bean
                        // fails this check and goes to the else branch.
                        if (bean?.value.equals("0")) {
                            callback?.onConfirm(currentProvinceSelect?.label, "", "", currentProvinceSelect?.value, national?.countryCode)
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            binding.tvCity.text = bean?.label
                            binding.tvCity.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                            binding.tvLine02.visibility = View.VISIBLE
                            binding.tvLine02.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                            binding.tvDistrict.visibility = View.VISIBLE
                            // Districts load with a completion lambda. A non-empty list moves to
                            // the district page. An empty or null list confirms at city level with
                            // the city's value as the code and closes the sheet.
                            districtFragment?.getLocationList(bean?.value, national?.countryCode) { districtList ->
                                if (!districtList.isNullOrEmpty()) {
                                    binding.vpLocationInfo.setCurrentItem(2, false)
                                } else {
                                    KLog.d("PCALocationNewPicker", "城市 ${bean?.label} 没有区数据，直接返回")
                                    callback?.onConfirm(currentProvinceSelect?.label, currentCitySelect?.label, "", currentCitySelect?.value, national?.countryCode)
                                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                                }
                            }
                        }
                    }

                    3 -> {
                        currentAreaSelect = bean
                        // A district whose value is "0" confirms the same city-level result as a
                        // city with no districts. Either way the sheet closes after confirming.
                        if (bean?.value.equals("0")) {
                            callback?.onConfirm(currentProvinceSelect?.label, currentCitySelect?.label, "", currentCitySelect?.value, national?.countryCode)
                        } else {
                            binding.tvDistrict.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                            binding.tvDistrict.text = bean?.label
                            callback?.onConfirm(
                                currentProvinceSelect?.label,
                                currentCitySelect?.label,
                                currentAreaSelect?.label,
                                currentAreaSelect?.value,
                                national?.countryCode
                            )
                        }
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
        }

    /**
     * Events marked isForReport belong to another consumer and are ignored. Any other event clears
     * the loading spinner, whether or not it carries a location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        if (event != null) {
            if (event.isForReport == true) return
            binding.pbChooseLocationProgress.visibility = View.GONE
            val defLocation = event.defLocation
            if (defLocation != null) {
                // When getMapCache returns 0, the text is built from the parts, for example
                // "P/C/D" from province P, city C and district D. Otherwise the location's full
                // address string is shown.
                if (LoginUtils.getMapCache(mActivity) == 0) {
                    val address = StringBuilder()
                    val province = defLocation.province
                    val city = defLocation.city
                    val district = defLocation.district
                    address.append(province).append("/").append(city).append("/").append(district)
                    binding.tvChooseLocationAddress.text = address.toString()
                } else {
                    binding.tvChooseLocationAddress.text = defLocation.address
                }
                aMapLocationLocal = defLocation
                // The country name from the location is shown only when no country with a code is
                // known yet, so a chosen country is not overwritten.
                if (national == null || national?.countryCode == null) {
                    binding.tvChooseCountry.text = defLocation.country
                }
                binding.tvSelectLocationInfo.visibility = View.VISIBLE
            } else {
                binding.tvChooseLocationAddress.text = mActivity.getString(R.string.shop_choose_location_error)
            }
        }
    }

    /**
     * Changing country rewrites national in place and creates it from an empty JSON object if
     * missing. The pager then returns to the province page, provinces reload for the new code, and
     * the tabs return to their initial state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CountryEvent?) {
        if (event != null && event.country != null) {
            binding.tvChooseCountry.text = event.country?.nation
            if (national == null) {
                national = JSON.parseObject("{}", National::class.java)
            }
            national?.nationalCode = event.country?.nationalCode
            national?.countryCode = event.country?.countryCode
            national?.countryName = event.country?.nation

            binding.vpLocationInfo.setCurrentItem(0, false)

            provinceFragment?.getLocationList("", event.country?.countryCode)

            binding.tvProvince.text = mActivity.getString(R.string.province_district_select_hint)
            binding.tvLine01.visibility = View.GONE
            binding.tvLine02.visibility = View.GONE
            binding.tvDistrict.visibility = View.GONE
            binding.tvCity.visibility = View.GONE
        }
    }

    /**
     * Puts the location row into a loading state and hides the confirm-location button. Both are
     * restored only by onEventMainThread(LocationChangeEvent).
     */
    private fun requestLocation() {
        binding.tvChooseLocationAddress.setText(R.string.shop_choose_location_loading)
        binding.pbChooseLocationProgress.visibility = View.VISIBLE
        binding.tvSelectLocationInfo.visibility = View.GONE
        LocationHelper.getInstance(mActivity)?.requestLocation(mActivity, 1001)
    }

    /**
     * This is not a Dialog lifecycle override; the owner must call it, or the dialog stays
     * registered on EventBus.
     */
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        LocationHelper.getInstance(mActivity)?.onDestroy()
    }

    /**
     * A fun interface, so callers can pass a lambda. code is the adCode of the device location or
     * the value of the deepest level confirmed.
     */
    fun interface OnConfirmClickListener {
        fun onConfirm(province: String?, city: String?, district: String?, code: String?, nationCode: String?)
    }
}
