/*
 * Lets a user fill in a shop's administrative division, map position, business district, rent and
 * area, then saves them through FillStoreInfoPresenter. The ShopStatus from the launching bundle
 * pre-fills the fields in initViews and supplies the id sent on save. The division picker sets
 * adCode. adCode must be present before the business-district screen (request code 201) can open
 * and before saving. That screen's result sets businessName and businessId. The presenter answers
 * through fillStoreInfoResult, which closes the screen only on success.
 */
package com.teldatro.lib_store_home.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.IChildFillRoute
import com.teldatro.lib_store_home.callback.StoreInfoView
import com.teldatro.lib_store_home.databinding.ActivityStoreInfoFillBinding
import com.teldatro.lib_store_home.presenter.FillStoreInfoPresenter
import com.teldatro.train.utils.DecimalInputTextWatcher
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.picker.PCALocationNewPicker

/**
 * @desc 商铺信息填写
 */
class StoreInfoActivity : BaseMvpActivity<StoreInfoView, FillStoreInfoPresenter>(), StoreInfoView {
    lateinit var binding: ActivityStoreInfoFillBinding
    /**
     * Stays null when no bundle arrives or it holds no parcel under "INTENT_BUNDLE_TAG"; then the
     * map lookup only toasts an error and save does nothing.
     */
    private var shopStatus: ShopStatus? = null
    /**
     * Built in initViews; the division click and onDestroy both rely on it being initialised by
     * then.
     */
    private lateinit var pczAreaFragment: PCALocationNewPicker
    /**
     * Remains empty unless the business-select screen returns OK, so a save can send empty id and
     * name.
     */
    private var businessId = ""
    private var businessName = ""
    /**
     * Set either by the picker's confirm code or from shopStatus.location, and checked by both the
     * district click and the save button.
     */
    private var adCode: String? = null

    override fun addContentView() {
        binding = ActivityStoreInfoFillBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun createPresenter(): FillStoreInfoPresenter {
        return FillStoreInfoPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            shopStatus = bundle.getParcelable("INTENT_BUNDLE_TAG")
        }
    }

    override fun addEvents() {
        binding.apply {
            this.tvStoreDivision.setOnClickListener {
                //区域行政弹框
                pczAreaFragment.show()
            }
            ivClose.setOnClickListener {
                finish()
            }
            //查看地图
            tvStorePosition.setOnClickListener {
                // The privilege check comes first, so a user without it gets the privilege toast
                // even when shopStatus is null.
                if (LoginUtils.isPrivileges("MAP_CONFIG")) {
                    shopStatus.let { shopStatus ->
                        if (shopStatus == null) {
                            ToastUtil.showToast(
                                this@StoreInfoActivity,
                                R.string.shop_search_message_error
                            )
                        } else {
                            OvoRouter.getService(IChildFillRoute::class.java)!!.goToFindAddress(
                                this@StoreInfoActivity,
                                shopStatus,
                                object : CallBack {
                                    override fun getLocation(location: DefLocation?) {
                                        // An empty or missing address leaves the current position
                                        // text unchanged.
                                        if (location != null && !TextUtils.isEmpty(location.address)) {
                                            binding.tvStorePosition.text = location.address
                                        }
                                    }
                                }
                            )
                        }
                    }
                } else {
                    ToastUtil.showToast(
                        this@StoreInfoActivity,
                        getString(R.string.privileges_none_shop)
                    )
                }
            }
            //所属商圈
            tvStoreDistrict.setOnClickListener {
                // For example, adCode "310101" opens BusinessSelectActivity with it under
                // "ADCODE"; a null or empty code only shows the division-first toast.
                if (!TextUtils.isEmpty(adCode)) {
                    val map = Bundle()
                    map.putString("ADCODE", adCode)
                    IntentUtils.readyGoForResult(
                        this@StoreInfoActivity,
                        BusinessSelectActivity::class.java, map, 201
                    )
                } else {
                    ToastUtil.showToast(this@StoreInfoActivity, getString(R.string.division_first))
                }
            }
            btnSaveInfo.setOnClickListener {
                // Validation order is division first, then position text; rent and area are not
                // checked and are sent exactly as typed.
                if (TextUtils.isEmpty(adCode)) {
                    ToastUtil.showToast(this@StoreInfoActivity, getString(R.string.division_first))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.tvStorePosition.text.toString())) {
                   ToastUtil.showToast(this@StoreInfoActivity, getString(R.string.division_pos_first))
                    return@setOnClickListener
                }
                // With a null shopStatus the click passes validation but sends nothing and shows
                // no message.
                shopStatus.let { shopStatusInfo ->
                    if (shopStatusInfo != null) {
                      presenter.fillStoreInfo(this@StoreInfoActivity, "${shopStatusInfo.id}", businessId, businessName, binding.tvStoreRent.text.toString(),
                          binding.tvStoreArea.text.toString())
                    }
                }
            }
        }
    }


    /**
     * 初始化状态栏、区域选择器和门店信息
     */
    override fun initViews() {

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        val listener = object : PCALocationNewPicker.OnConfirmClickListener {
            override fun onConfirm(province: String?, city: String?, area: String?, code: String?, countryCode: String?) {
                // Kotlin templates print null parts literally, so a missing city would show as
                // "province/null/area".
                binding.tvStoreDivision.text = "$province/$city/$area"
                adCode = code
            }
        }

        pczAreaFragment = PCALocationNewPicker(this@StoreInfoActivity, false, listener)


        // Each field is overwritten only when the stored value is non-empty, so layout defaults
        // remain otherwise.
        if (!TextUtils.isEmpty(shopStatus?.depName)) {
            binding.tvStoreName.text = shopStatus?.depName
        }
        if (!TextUtils.isEmpty(shopStatus?.address)) {
            binding.tvStorePosition.text = shopStatus?.address
        }
        // rental?.toString() yields null for a null rental, and TextUtils.isEmpty(null) is true,
        // so the field stays blank.
        if (!TextUtils.isEmpty(shopStatus?.rental?.toString())) {
            binding.tvStoreRent.setText("${shopStatus?.rental}")
        }
        if (!TextUtils.isEmpty(shopStatus?.storeArea?.toString())) {
            binding.tvStoreArea.setText("${shopStatus?.storeArea}")
        }
        // adCode is taken from location whenever locationName is present, even if location itself
        // is null.
        if (!TextUtils.isEmpty(shopStatus?.locationName)) {
            binding.tvStoreDivision.text = shopStatus?.locationName
            adCode = shopStatus?.location
        }

        // Rent and area use the same watcher arguments, so both fields get identical input limits.
        binding.tvStoreRent.addTextChangedListener(DecimalInputTextWatcher(binding.tvStoreRent, 9, 1))

        binding.tvStoreArea.addTextChangedListener(DecimalInputTextWatcher(binding.tvStoreArea, 9, 1))
    }


    /**
     * Intentionally empty; all clicks are wired in addEvents.
     */
    override fun dealClickAction(v: View) {

    }

    override fun fillStoreInfoResult(success: Boolean) {
       // On failure the activity stays open with the entered values, so the user can retry.
       if (success) {
          ToastUtil.showToast(this@StoreInfoActivity, getString(R.string.membership_remind_save))
           finish()
       } else {
           ToastUtil.showToast(this@StoreInfoActivity, getString(R.string.save_fail))
       }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result keeps the previous business id, name and label.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                201 -> {
                    // A null data or missing extra turns into the literal string "null", which is
                    // then shown and later sent on save.
                    businessName = "${data?.getStringExtra("DATA")}"
                    businessId = "${data?.getStringExtra("OTHER_DATA")}"
                    binding.tvStoreDistrict.text = businessName
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The picker is released after the base teardown; pczAreaFragment must have been created
        // in initViews or this throws.
        pczAreaFragment.onDestroy()
    }
    /**
     * Receives the location picked on the address-finding screen; only getLocation is called back.
     */
    interface CallBack {
        fun getLocation(location: DefLocation?)
    }


}
