package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.dallalix.teldatro.helper.PositionMapUtils
import com.dallalix.teldatro.widgets.EmailBottomDialog
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_store_home.dialog.UploadShopPlanViewDialog
import com.teldatro.lib_store_home.ui.StoreBusinessTimeSettingActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.National
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.scan.qrcode.TvDeviceListActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.InputBottomDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.picker.PCALocationNewPicker

// Shop settings screen; addEvents wires the setting rows to pickers, dialogs and other screens.
class ShopSettingActivity : ToolbarActivity() {
    companion object

    private var adCode: String? = null
    private var closeReason: Int? = null

    private var mBinding: ActivityShopSettingBinding? = null
    private lateinit var pczAreaFragment: PCALocationNewPicker
    private var mCurrentShopId = -1
    private var shopName = ""
    internal var shopState = 1
    internal var mOpenDate: String? = null
    private var mCloseDate: String? = null
    private var mAreaDialog: InputBottomDialog? = null
    private var mMonthRentDialog: InputBottomDialog? = null
    private var mPhoneDialog: InputBottomDialog? = null
    private var mEmailDialog: EmailBottomDialog? = null
    private var mStaffNumDialog: InputBottomDialog? = null
    private var mCloseTimeDialog: SweetYMDHMDialog? = null
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null

    private var planViews: MutableList<String>? = null
    internal var mBundleData: ShopStatus? = null
    private var franchiseesBeanList: List<User>? = null
    private var callback: UploadShopPlanViewDialog.CallBack? = null

    override fun addEvents() {
        // If the binding is still null, none of the listeners below are attached.
        mBinding?.apply {
            // The shop name can't be edited on this screen; tapping only shows a toast.
            shopSettingNameBtn?.setOnSettingButtonClickListener {
                CommonUtils.showToast(
                    this@ShopSettingActivity,
                    getString(R.string.shop_setting_go_web_modify)
                )
            }

            shopSettingStateBtn.setOnSettingButtonClickListener {
                showStatePopWindow(shopState, 1)
            }

            tvCloseDownStartTime.apply {
                setOnClickListener {
                    // true opens the picker for the close-down start time, false for the end time.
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
                    getCloseReasons(false, closeReason)
                }
            }

            prioritySettingButton.apply {
                setOnSettingButtonClickListener {
                    // pczAreaFragment is lateinit, so it must be assigned before this row is
                    // tapped or the access throws.
                    pczAreaFragment.show()
                }
            }

            addressSettingButton.apply {
                setOnSettingButtonClickListener {
                    // With no shop data loaded, a toast is shown instead of opening the map.
                    mBundleData?.let {
                        val bundle = Bundle()
                        bundle.putParcelable("data", it)
                        bundle.putInt("type", 1001)
                        // Falls back to a generic shop-name string when the name is blank, so
                        // "DATA" is always set.
                        if (!StringUtils.isBlank(shopName)) {
                            bundle.putString("DATA", shopName)
                        } else {
                            bundle.putString("DATA", getString(R.string.cruise_shop_name))
                        }
                        bundle.putInt("id", mBundleData?.id!!)
                        // "map_name" is 0 for "CHN_MAINLAND" and 2 for any other country code. The
                        // shop's own country code takes priority over the stored NATIONAL_INFO.
                        mBundleData?.nationXzqh?.countryCode?.let {
                            bundle.putInt(
                                "map_name",
                                if (mBundleData?.nationXzqh?.countryCode != "CHN_MAINLAND") 2 else 0
                            )
                        } ?: run {
                            // If NATIONAL_INFO is also blank, "map_name" is left out of the
                            // bundle.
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
                            ShopLocationEventListener(this@ShopSettingActivity)
                        )
                    } ?: ToastUtil.showToast(this@ShopSettingActivity, R.string.shop_search_message_error)
                }
            }

            enterpriseSettingButton.apply {
                setOnSettingButtonClickListener {
                    // The enterprise list is looked up by the division code, so a division must be
                    // picked first.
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
                        // The picker is centred on the date parsed from the row's displayed
                        // subtitle, not from mOpenDate itself.
                        val openTime: Long = DateChangeUtils.transForMills(openDateSettingButton.subTitle)
                        mSweetYMDHMDialog?.setPointTimeMills(openTime)
                    } else {
                        mSweetYMDHMDialog?.setPointTimeMills(System.currentTimeMillis())
                    }
                    mSweetYMDHMDialog?.show()
                }
            }

            closeShopTime.setOnSettingButtonClickListener {
                // As with the open date, the picker starts at the shown close date, or at the
                // current time when none is set.
                if (!StringUtils.isBlank(mCloseDate)) {
                    val closeTime = DateChangeUtils.transForMills(closeShopTime.subTitle)
                    mCloseTimeDialog?.setPointTimeMills(closeTime)
                } else {
                    mCloseTimeDialog?.setPointTimeMills(System.currentTimeMillis())
                }
                mCloseTimeDialog?.show()
            }

            storeAreaSettingButton.setOnSettingButtonClickListener {
                // Each input dialog is prefilled with the value the row currently shows.
                mAreaDialog?.setDefaultContent(storeAreaSettingButton.subTitle)
                mAreaDialog?.show()
            }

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


            shopSettingButtonStoreManage.setOnSettingButtonClickListener {
                modifyManager()
            }

            shopFranchiseeButton.setOnSettingButtonClickListener {
                // The multi-select contact picker lists only franchisees, preselects the current
                // franchisees, and reports back through ShopContactResultCallback.
                ContactIntentManager.Builder(this@ShopSettingActivity)
                    .setHasAtAll_2(false)
                    .setType_2("CONTACT_MUTI")
                    .setFranchiseeType_2(1)
                    .setOnlyFranchisee_2(true)
                    .setNeedShowRecent_2(false)
                    .setShowChannel(false)
                    .setSelectList_2(franchiseesBeanList)
                    .setCallback(ShopContactResultCallback(this@ShopSettingActivity)).build()
                    .goToContact()
            }

            shopSettingBarcode.setOnSettingButtonClickListener {
                getBarCodeUrl()
            }

            shopSetttingTest.setOnSettingButtonClickListener {
                val intent = Intent(this@ShopSettingActivity, TvDeviceListActivity::class.java)
                // The shop id is passed as a string and is "-1" until a shop id has been assigned.
                intent.putExtra("INTENT_ROOT_ID_TAG", mCurrentShopId.toString() + "")
                startActivity(intent)
            }

            shopRentRemind.setOnSettingButtonClickListener {
                val bundle = Bundle()
                // mCurrentShopId stays -1 until a shop id has been assigned.
                bundle.putInt("INTENT_ID_TAG", mCurrentShopId)
                OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation()
            }

            shopSetttingMoreInfo.setOnSettingButtonClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_ID_TAG", mCurrentShopId)
                // HAVE_EDIT_TAG opens the extra-info screen in editable mode.
                bundle.putBoolean("HAVE_EDIT_TAG", true)
                readyGo(MoreInfoActivity::class.java, bundle)
            }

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

            rlBusinessTime.setOnClickListener {
                var bundle = Bundle()
                bundle.putInt("STORE_ID", mCurrentShopId)
                // Request code 400 identifies the result coming back from the business-time
                // screen.
                IntentUtils.readyGoForResult(this@ShopSettingActivity, StoreBusinessTimeSettingActivity::class.java,
                    bundle, 400)
            }
        }
    }

}
