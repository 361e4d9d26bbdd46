package com.dallalix.teldatro.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.teldatro.model.ungroup.ShopArea
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH

/**
 * Shop settings screen. Every row is filled from mBundleData, shopState, shopType, mShopArea,
 * franchiseesList and nextRentDate, so these must be set before initSetting() runs.
 */
class ShopSettingActivity : ToolbarActivity() {

    /**
     * All view access goes through ?., so building rows before the binding exists does nothing
     * instead of crashing.
     */
    var mBinding: ActivityShopSettingBinding? = null

    /**
     * 生效下次还租的时间
     */
    private var nextRentDate: String = ""

    /**
     * 编辑店铺信息初始-修改状态
     */
    internal var shopState = 1

    /**
     * 是否是连锁
     */
    private var shopType: Int? = null

    /**
     * 存储店铺开业信息
     */
    var mOpenDate: String? = null
    /**
     * 存储店铺关店日期
     */
    private var mCloseDate: String? = null

    /**
     * Scratch holders reused for every row. Each block assigns a new SettingData before building
     * its row, so after initSetting() they hold the last row built.
     */
    private var mSettingData: SettingData? = null
    private var mSettingViewItemData: SettingViewItemData? = null

    var mBundleData: ShopStatus? = null
    var franchiseesList: String? = null
    private var closeReason: Int? = null
    private var mShopArea: ShopArea? = null
    private var adCode: String? = null

    /**
     * initSetting() gives the temp-close fields and their local copies the same formatted text,
     * and only when shopState is 3.
     */
    var tempCloseStartTime: String? = null
    var tempCloseEndTime: String? = null
    var localTempCloseStartTime: String? = null
    var localTempCloseEndTime: String? = null
    /**
     * Filled from the franchiseesList JSON, and only while building the franchisee row (shopType
     * 2).
     */
    var franchiseesBeanList: List<User> ? = null

    /**
     * 初始化各默认选项
     */
    private fun initSetting() {

        //店铺名称
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.handover_department))

        // Without bundle data the name row shows an empty subtitle rather than a placeholder.
        if (mBundleData != null) {
            mSettingData!!.setSubTitle(mBundleData!!.depName)
        } else {
            mSettingData!!.setSubTitle("")
        }

        mSettingData!!.setDrawable(ContextCompat.getDrawable(this, R.drawable.ico_store_new))
        // A transparent colour drawable takes the place of the arrow, so this row shows none.
        mSettingData!!.setArrow(ContextCompat.getDrawable(this, R.color.transparent))

        mSettingViewItemData = SettingViewItemData()
        // This row builds its item data directly with BasicItemViewH instead of going through
        // initSettingItemData().
        mSettingViewItemData!!.setData(mSettingData)
        mSettingViewItemData!!.setItemView(BasicItemViewH(this))
        mBinding?.shopSettingNameBtn?.setAdapter(mSettingViewItemData)


        //门店状态
        mSettingData = SettingData()
        mSettingData!!.setTitle(getString(R.string.shop_setting_state))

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

        // isBlank also covers a null bundle or a null closeTime, both of which show the "not set"
        // text.
        if (!StringUtils.isBlank(mBundleData?.closeTime)) {
            // The 'T' date-time separator is turned into a space before formatting. mCloseDate is
            // only assigned when closeTime contains 'T'.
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

        // State 2 (closed) shows the close reason and close time rows, which stay hidden in other
        // states.
        if (shopState == 2) { //已关闭
            // closeReason goes to getCloseReasons together with true.
            getCloseReasons(true, closeReason)

            mBinding?.shopSettingReasonBtn?.setVisibility(View.VISIBLE)
            mBinding?.closeShopTime?.setVisibility(View.VISIBLE)
        }

        // Only state 3 (temporarily closed) shows the start/end range. Each end is formatted and
        // shown only when the bundle has a value for it.
        if (shopState == 3) {//临时关闭
            mBinding?.rlCloseDownTimeLayout?.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(mBundleData?.tempCloseStartTime)) {
                val startTime = DateChangeUtils.StringToString(mBundleData?.tempCloseStartTime,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN).toString()
                mBinding?.tvCloseDownStartTime?.setText(startTime)
                tempCloseStartTime = startTime
                // The local copy starts equal to the displayed value.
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
        if (!TextUtils.isEmpty(mBundleData?.locationName)) {
            mSettingData!!.setSubTitle(mBundleData!!.locationName)
            // adCode is taken only when a location name exists. Otherwise it keeps its earlier
            // value and the row shows the red prompt.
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
        // A null area and an area with an empty name get the same grey "not selected" text.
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
            // A null storeArea shows "not set". Any non-null value, zero included, is shown as
            // text.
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
        // With a null bundle the manager row gets no subtitle at all, not the grey placeholder.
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


        // The franchisee row is built and made visible only for shopType 2. For other types it is
        // left untouched.
        if(shopType == 2){
            //加盟商
            mSettingData = SettingData()
            mSettingData!!.setTitle(getString(R.string.franchisee2))
            if (mBundleData != null) {
                // franchiseesList is a JSON array of users, parsed with fastjson. The parsed list
                // is kept in franchiseesBeanList.
                if (!StringUtils.isBlank(franchiseesList)) {
                    var franchiseesNames = ""
                    franchiseesBeanList = JSON.parseArray(franchiseesList, User::class.java)
                    for (i in franchiseesBeanList!!.indices) {
                        // Each name gets a full-width comma after it. For users A and B this
                        // builds "A，B，", and the substring then drops the final comma to give
                        // "A，B".
                        franchiseesNames += franchiseesBeanList!![i].name +"，"
                    }
                    // The list must parse to at least one user here. Otherwise the string is empty
                    // and the end index is -1.
                    mSettingData!!.setSubTitle(franchiseesNames.substring(0,franchiseesNames.length -1))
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
            // The phone is shown as stored, with no "not set" fallback.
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
        // The plan row always starts with the "empty" subtitle. No bundle field is read here.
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

        // nextRentDate starts as "", so the rent label stays hidden unless a date was set before
        // this call. When shown, the text is the reminder string with the date appended.
        if (!StringUtils.isBlank(nextRentDate)) {
            mBinding?.tvStoreRentTime?.setVisibility(View.VISIBLE)
            mBinding?.tvStoreRentTime?.setText(getString(R.string.shop_rent_remind) + nextRentDate)
        } else {
            mBinding?.tvStoreRentTime?.setVisibility(View.GONE)
        }
    }

}
