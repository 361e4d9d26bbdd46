/*
 * Form screen that either creates a new address or edits an existing one, depending on whether a
 * UserAddress arrived in the starting bundle under ADDRESS. getIntentData runs first and sets
 * address. initViews then picks the mode, fills the fields and switch, and wires the submit
 * button. Submitting rejects fast repeat clicks and empty fields, then checks the phone number
 * through a callback, and only after that calls the presenter's add or update method. The
 * presenter's answer comes back in addAddress or updateAddress.
 */
package com.teldatro.lib_shopping_mall.activity

import com.teldatro.train.widgets.SwitchView
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.lib_shopping_mall.databinding.ActivityAddUpdateAddressBinding
import com.teldatro.lib_shopping_mall.iview.IAddressAddOrUpdateView
import com.teldatro.lib_shopping_mall.presenter.AddressAddOrUpdatePresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class AddressAddOrUpdateActivity : BaseMvpActivity<IAddressAddOrUpdateView, AddressAddOrUpdatePresenter>(),
    IAddressAddOrUpdateView {

    lateinit var binding: ActivityAddUpdateAddressBinding

    private var isDefault = 0 //是否选中默认地址 1 默认 0 非默认
    private var address: UserAddress? = null
    /**
     * 0 means a new address is added and 1 means the one held in address is updated. It is set
     * only in initViews and read by the submit handler to pick the presenter call.
     */
    private var mode = 0

    /**
     * A non-null bundle is cast to a UserAddress under ADDRESS. With no bundle, address stays null
     * and the screen opens in add mode.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            address = it.getSerializable(ADDRESS) as UserAddress
        }
    }

    override fun addContentView() {
        binding = ActivityAddUpdateAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // In add mode the switch is forced off, so the shown state and isDefault both start at
        // "not default".
        if (address == null) {
            mode = 0
            isDefault = 0
            binding.svDefaultAddress.setOn(false, true)
        } else {
            // The boolean flag becomes the 1/0 integer passed to the presenter. For example, a
            // default address gives isDefault 1 and the switch is drawn on.
            isDefault = if (address!!.isDefault) 1 else 0
            mode = 1
            binding.etUserName.setText(address!!.name)
            binding.etUserPhone.setText(address!!.phone)
            binding.etUserAddress.setText(address!!.addressTitle)
            binding.etUserAddressDetail.setText(address!!.addressDetail)
            val isOpen: Boolean = address!!.isDefault
            binding.svDefaultAddress.setOn(isOpen, true)
        }
        binding.ivMallClose.setOnClickListener {
            finish()
        }
        // The listener keeps isDefault in step with the switch and redraws the switch in the
        // reported state, so the shown position matches the stored value.
        binding.svDefaultAddress.onSwitchStateChangeListener = object : SwitchView.OnSwitchStateChangeListener {
            override fun onSwitchStateChange(isOpen: Boolean) {
            isDefault = if (isOpen) 1 else 0
            binding.svDefaultAddress.setOn(isOpen, true)
        } }
        binding.tvAddOrUpdateAddress.setOnClickListener {
            // A tap that CommonUtils treats as a fast repeat within 600 milliseconds is dropped
            // with a toast instead of sending another request.
            if (CommonUtils.isFastRepeatClick(600)) {
                ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.str_click_fast))
                return@setOnClickListener
            }
            // Fields are checked in screen order, and the first empty one stops the submit with
            // its own message, so at most one toast shows per tap.
            if (TextUtils.isEmpty(binding.etUserName.getText().toString())) {
                ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.mall_address_name_is_empty))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etUserPhone.getText().toString())) {
                ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.mall_address_phone_is_empty))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etUserAddress.getText().toString())) {
                ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.mall_address_is_empty))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etUserAddressDetail.getText().toString())) {
                ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.mall_address_detail_is_empty))
                return@setOnClickListener
            }

            // The cached user's national code, or null when no user is cached, goes to the phone
            // check along with the typed number.
            val cachedUser = LoginUtils.getCachedUser()

            AccountCheckUtil.isMobileNumNew(
                cachedUser?.nationalCode,
                binding.etUserPhone.getText().toString(),
                object : AccountCheckUtil.ICheckMobilePhoneCallback {
                    // Runs when the check reports back. Field text is read again here, so it
                    // reflects the fields at that moment, not at tap time.
                    override fun isMobileNum(isLegal: Boolean) {
                        if (isLegal) {
                            if (mode == 0) {
                                presenter.addAddress(
                                    this@AddressAddOrUpdateActivity,
                                    binding.etUserName.text.toString(),
                                    binding.etUserAddress.text.toString(),
                                    binding.etUserAddressDetail.text.toString(),
                                    isDefault,
                                    binding.etUserPhone.text.toString()
                                )
                            } else {
                                presenter.updateAddress(
                                    this@AddressAddOrUpdateActivity,
                                    address!!.id,
                                    binding.etUserName.text.toString(),
                                    binding.etUserAddress.text.toString(),
                                    binding.etUserAddressDetail.text.toString(),
                                    isDefault,
                                    binding.etUserPhone.text.toString()
                                )
                            }
                        } else {
                            //提示手机格式错误
                            ToastUtil.showToast(this@AddressAddOrUpdateActivity,
                                getString(R.string.phone_number_not_correct))
                        }
                    }
                })

        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): AddressAddOrUpdatePresenter {
        return AddressAddOrUpdatePresenter()
    }

    companion object {
        const val ADDRESS = "ADDRESS"
    }

    /**
     * Called by the presenter with the add result. On success the screen finishes before the toast
     * shows. On failure it stays open with the typed values so the user can retry.
     */
    override fun addAddress(isSuccess: Boolean) {
        if (isSuccess) {
            finish()
            ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.add_address_success))
        } else {
            ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.add_address_fail))
        }
    }

    /**
     * Handles the update result the same way as addAddress, with update messages.
     */
    override fun updateAddress(isSuccess: Boolean) {
        if (isSuccess) {
            finish()
            ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.update_address_success))
        } else {
            ToastUtil.showToast(this@AddressAddOrUpdateActivity, getString(R.string.update_address_fail))
        }
    }
}
