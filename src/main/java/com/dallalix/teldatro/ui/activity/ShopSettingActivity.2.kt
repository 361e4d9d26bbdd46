package com.dallalix.teldatro.ui.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.teldatro.model.ungroup.ShopArea
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

/**
 * This screen edits one shop's settings. Most fields hold values copied from the loaded ShopStatus
 * so they can be edited and compared later.
 */
class ShopSettingActivity : ToolbarActivity() {
    internal var mBinding: ActivityShopSettingBinding? = null
    /**
     * This defaults to 1. Only the values 2 and 3 change which rows are visible below.
     */
    internal var shopState = 1
    /**
     * 开店时间
     */
    internal var mOpenDate: String? = null
    internal var mBundleData: ShopStatus? = null

    private var mShopArea: ShopArea? = null
    private var mCloseDate: String? = null

    /**
     * 暂停营业开始时间yyyy-mm-dd hh:mm
     */
    internal var tempCloseStartTime: String? = null
    /**
     * 暂停营业结束时间yyyy-mm-dd hh:mm
     */
    internal var tempCloseEndTime: String? = null
    /**
     * 暂停营业开始时间yyyy-mm-dd hh:mm（本地）
     */
    internal var localTempCloseStartTime: String? = null
    /**
     * 暂停营业结束时间yyyy-mm-dd hh:mm（本地）
     */
    internal var localTempCloseEndTime: String? = null
    /**
     * 加盟商列表（JSON）
     */
    internal var franchiseesList: String? = null
    internal var franchiseesBeanList: List<User>? = null
    private var closeReason: Int? = null
    /*
		商铺类型
         */
    private var shopType: Int? = null

    /*
     下次租赁时间
      */
    private var nextRentDate = ""
    /**
     * 行政划分的code
     */
    private var adCode: String? = null

    /**
     * Fills the shop setting screen from the loaded shop status: subtitles, colours and visibility.
     */
    private fun updateShopSettingData() {
        // The empty string is the subtitle used when the department name is null.
        var str: String? = ""
        // Does nothing when no shop status is loaded. Several inputs come from fields rather than
        // mBundleData: shopState, closeReason, shopType, franchiseesList and nextRentDate. They
        // must be set before this runs, or the screen shows their previous values.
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

            // Only state 2 shows the close reason and close time. Every other state hides both.
            if (shopState == 2) {
                // Close reasons are requested with the current closeReason, which may still be
                // null at this point.
                getCloseReasons(true, closeReason)
                if (mBinding != null && mBinding!!.shopSettingReasonBtn != null) {
                    mBinding!!.shopSettingReasonBtn!!.visibility = View.VISIBLE

                }
                if (mBinding != null && mBinding!!.closeShopTime != null) {
                    mBinding!!.closeShopTime!!.visibility = View.VISIBLE
                }
                // The close time is shown only when shopState is 2. A blank value gives the grey
                // "not set" placeholder instead of a date.
                if (!StringUtils.isBlank(mBundleData!!.closeTime)) {
                    // Only a value in the "yyyy-MM-ddTHH:mm..." form is rewritten, with the "T"
                    // replaced by a space. mCloseDate is not assigned on any other path.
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


            // Only state 3 shows the temporary-close start and end times. Other states hide that
            // layout.
            if (shopState == 3) {
                if (mBinding != null && mBinding!!.rlCloseDownTimeLayout != null) {
                    mBinding!!.rlCloseDownTimeLayout!!.visibility = View.VISIBLE
                }

                if (!TextUtils.isEmpty(mBundleData!!.tempCloseStartTime)) {
                    // Both temporary-close times are reformatted with the YYYY_MM_DD_HH_MM_EN
                    // style before being shown and stored.
                    val startTime = DateChangeUtils.StringToString(mBundleData!!.tempCloseStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN)
                    val tempStartTime = startTime.toString()

                    if (mBinding != null && mBinding!!.tvCloseDownStartTime != null) {
                        mBinding!!.tvCloseDownStartTime!!.text = tempStartTime
                    }
                    // The temp and local copies start from the same formatted string, so they stay
                    // equal until one of them is changed elsewhere.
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

            if (!TextUtils.isEmpty(mBundleData!!.locationName)) {
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitle(mBundleData!!.locationName)
                }
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitleColor(R.color.color_333333)
                }
                // adCode is only replaced when a location name exists. Otherwise it keeps any
                // earlier value.
                adCode = mBundleData!!.location
            } else {
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitle(getString(R.string.division_first))
                }
                // This is the only row whose prompt uses color_FF1111 instead of the grey
                // placeholder colour.
                if (mBinding != null && mBinding!!.prioritySettingButton != null) {
                    mBinding!!.prioritySettingButton!!.modifySubTitleColor(R.color.color_FF1111)
                }
            }

            if (mBinding != null && mBinding!!.addressSettingButton != null) {
                var address: String? = mBundleData!!.address
                // Only a null address falls back to the suzhou_city string. An empty address is
                // shown as empty.
                address = if (address != null) address else getString(R.string.suzhou_city)
                mBinding!!.addressSettingButton!!.modifySubTitle(address)
            }

            // A missing area and an area with an empty name both show the grey "not selected"
            // text.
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

            // Set values use color_333333 and placeholders use color_B2B2B2, as in the other rows.
            // Each row sets text and colour together, so a later call always overwrites both.
            if (!StringUtils.isBlank(mBundleData!!.openingDate)) {
                // The raw opening date is kept in mOpenDate. Only the subtitle is reformatted to
                // yyyy-MM-dd.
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

            // Any non-null storeArea is shown via toString, zero included.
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

            // A null or blank email is left to updateEmailSettingButton to handle.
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

            if (mBundleData!!.rental != null) {
                val rental = mBundleData!!.rental!!.toString()
                // The rental string is passed through deleteRedundancyZero before display. A null
                // rental shows the "not set" placeholder.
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
            // The franchisee row is only touched for shop type 2. For any other type it keeps
            // whatever it showed before.
            if (shopType != null && shopType == 2) {
                if (!StringUtils.isBlank(franchiseesList)) {
                    var temp = ""
                    // Each call re-parses the JSON and replaces franchiseesBeanList. Malformed
                    // JSON makes fastjson throw here, which aborts the remaining rows.
                    franchiseesBeanList = JSON.parseArray(franchiseesList, User::class.java)
                    for (bean in franchiseesBeanList!!) {
                        // Names are joined with a full-width comma, so ["A", "B"] builds "A，B，"
                        // and is trimmed to "A，B". An empty array stays "".
                        temp += bean.getName() + "，"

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


            if (mBinding != null && mBinding!!.shopSettingButton != null) {
                // A null phone shows an empty subtitle, not the "not set" placeholder used by
                // other rows.
                str = mBundleData!!.phone
                str = if (str != null) str else ""
                mBinding!!.shopSettingButton!!.modifySubTitle(str!!)
            }
            // A blank nextRentDate hides the reminder. Otherwise the reminder is the
            // shop_rent_remind text followed directly by the date.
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

}
