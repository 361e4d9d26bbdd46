/*
 * Activity screen that creates a delivery address for a contract or edits an existing one.
 * getIntentData reads the contract id, the edit flag and the old record, and initViews uses them
 * to prefill the form in edit mode. addEvents wires every listener: the region picker, the
 * paste-and-recognise box, the date picker, reset and confirm. The recognise request goes through
 * the presenter and comes back through onGetAddressSplit. On confirm, edit mode sends a PUT
 * request from here, while create mode hands the fields to the presenter, which answers through
 * onSaveAddressSuccess or onError. Both success paths post ContractSaveDeliverAddressSuccessEvent
 * and close the screen.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmContractAddNewAddressBinding
import com.teldatro.crm.event.ContractSaveDeliverAddressSuccessEvent
import com.teldatro.crm.iview.ICrmContractAddNewAddressView
import com.teldatro.crm.presenter.CrmContractAddNewAddressPresenter
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.model.crm.CrmDeliverAddressInfo
import com.teldatro.model.crm.CrmDeliverAddressSplitInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.picker.PCALocationNewPicker
import java.util.Calendar
import android.app.DatePickerDialog
import org.greenrobot.eventbus.EventBus

class CrmContractAddNewAddressActivity :
    BaseMvpBindingActivity<ICrmContractAddNewAddressView, CrmContractAddNewAddressPresenter, ActivityCrmContractAddNewAddressBinding>(),
    ICrmContractAddNewAddressView {
    /**
     * Empty when the bundle has no contract id; it is sent with both the create and the update
     * request.
     */
    private var contractId = ""
    /**
     * Chooses the confirm path: true sends the PUT update from this class, false goes to the
     * presenter's save.
     */
    private var isEdit = false
    /**
     * Source of the record id in the update request and of the prefilled values in initViews.
     */
    private var oldData: CrmDeliverAddressInfo? = null

    /**
     * These three region parts are what gets sent to the server; itemArea only shows them joined
     * with spaces. The picker, address recognition, reset and edit prefill all set them.
     */
    private var mProvince = ""
    private var mCity = ""
    private var mArea = ""
    /**
     * Assigned in addEvents; onDestroy reads it, so addEvents must have run before the screen is
     * destroyed or the lateinit access throws.
     */
    private lateinit var pczAreaFragment: PCALocationNewPicker

    override fun createPresenter(): CrmContractAddNewAddressPresenter {
        return CrmContractAddNewAddressPresenter()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        //地区
        binding.itemArea.setOnClickListener {
            // The lambda reads pczAreaFragment only when clicked, so it can be registered before
            // the picker is assigned a few lines below.
            pczAreaFragment.show()
        }
        pczAreaFragment = PCALocationNewPicker(
            this,
            true,
            object : PCALocationNewPicker.OnConfirmClickListener {
                override fun onConfirm(
                    province: String?,
                    city: String?,
                    district: String?,
                    code: String?,
                    nationCode: String?
                ) {
                    // Null parts become empty strings and trim removes only outer spaces: "A",
                    // "B", null shows "A B", but "A", null, "C" keeps the double inner space.
                    mProvince = province ?: ""
                    mCity = city ?: ""
                    mArea = district ?: ""
                    binding.itemArea.contentStr = "$mProvince $mCity $mArea".trim()
                }

            })
        binding.tvAddressClear.setOnClickListener {
            // Clears only the paste box; fields already filled from a recognised address stay.
            binding.etInputAddress.setText("")
        }
        binding.tvAddressConfirm.setOnClickListener {
            // The text is sent for recognition and the parsed result arrives later in
            // onGetAddressSplit.
            if (!StringUtils.isEmpty(binding.etInputAddress.text.toString())) {
                presenter?.getContractDeliverAddressSplit(
                    this@CrmContractAddNewAddressActivity,
                    binding.etInputAddress.text.toString()
                )
            } else {
                ToastUtil.showToast(
                    this@CrmContractAddNewAddressActivity,
                    getString(R.string.crm_pls_input, getString(R.string.crm_address))
                )
            }
        }
        binding.tvAddressBoardArrow.setOnClickListener {
            // Toggles the paste panel, and the arrow icon follows it: down when collapsed, up when
            // expanded.
            if (binding.rlAddressCopy.isShown) {
                binding.rlAddressCopy.visibility = View.GONE
                binding.tvAddressBoardArrow.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_downarrow_grey
                    ), null
                )
            } else {
                binding.rlAddressCopy.visibility = View.VISIBLE
                binding.tvAddressBoardArrow.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_downarrow_up
                    ), null
                )
            }
        }
        alertDialog =
            SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    min: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    val result = String.format("%d-%02d-%02d", year, month, date)
                    binding.itemExceptDeliverDate.contentStr = result
                    alertDialog.dismiss()
                }

                override fun cancel() {
                    alertDialog.dismiss()
                }

            }, 1)
        // The date picker opens on today's year, month and day.
        val calendar: Calendar = Calendar.getInstance()
        // DatePickerDialog months are zero-based, so one is added before zero-padding: year Y,
        // month 2, day 5 becomes "Y-03-05", matching the yyyy-MM-dd form of the other picker.
        datePickerDialog = DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->
                val date = StringBuilder().append(year).append("-")
                    .append(if ((month + 1) < 10) "0" + (month + 1) else (month + 1))
                    .append("-").append(
                        if ((dayOfMonth) < 10) "0" + dayOfMonth else (dayOfMonth)
                    ).toString()
                binding.itemExceptDeliverDate.contentStr = date
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Days before the current moment cannot be picked, so an expected delivery date can't be
        // in the past.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        binding.itemExceptDeliverDate.setOnClickListener {
            datePickerDialog.show()
        }
        binding.tvReset.setOnClickListener {
            // Clears the region parts as well as the label, so a blanked area can't still send old
            // province, city or area values.
            binding.itemName.contentStr = ""
            binding.itemPhone.contentStr = ""
            binding.itemArea.contentStr = ""
            mProvince = ""
            mCity = ""
            mArea = ""
            binding.itemDetailAddress.contentStr = ""
            binding.itemShopName.contentStr = ""
            binding.itemExceptDeliverDate.contentStr = ""
            binding.itemRemark.contentStr = ""
        }
        // Checks run top to bottom and stop at the first failure, each showing a toast. Name,
        // phone, area, detail address and delivery date are required. Shop name and remark may be
        // empty but are capped at 50 characters.
        binding.tvConfirm.setOnClickListener {
            if (!checkInputSuccess(binding.itemName, 20)) {
                return@setOnClickListener
            }
            if (!checkInputSuccess(binding.itemPhone, 50)) {
                return@setOnClickListener
            }
            // Validates the displayed area text, not mProvince, mCity or mArea.
            if (!checkInputSuccess(binding.itemArea, 50)) {
                return@setOnClickListener
            }
            if (!checkInputSuccess(binding.itemDetailAddress, 500)) {
                return@setOnClickListener
            }
            if (binding.itemShopName.contentStr.length > 50) {
                ToastUtil.showToast(
                    this,
                    getString(
                        R.string.crm_input_max_length,
                        binding.itemShopName.title,
                        50
                    )
                )
                return@setOnClickListener
            }
            if (!checkInputSuccess(binding.itemExceptDeliverDate, 50)) {
                return@setOnClickListener
            }
            if (binding.itemRemark.contentStr.length > 50) {
                ToastUtil.showToast(
                    this,
                    getString(
                        R.string.crm_input_max_length,
                        binding.itemRemark.title,
                        50
                    )
                )
                return@setOnClickListener
            }
            // The waiting dialog opened here is closed by onSuccess or onFailure below, or by
            // onSaveAddressSuccess or onError for the presenter path.
            startDialog(getString(R.string.waitting_tips))
            if (isEdit) {
                val params = OkHttpRequestParams(this)
                val jsonObject = JSONObject()
                // The record id comes from the original data, while every other field is read from
                // the current form.
                jsonObject["id"] = oldData!!.id
                jsonObject["contractId"] = contractId
                jsonObject["receiver"] = binding.itemName.contentStr
                jsonObject["receiveContact"] = binding.itemPhone.contentStr
                jsonObject["expectedDeliveryDate"] = binding.itemExceptDeliverDate.contentStr
                jsonObject["receiveAddress"] = binding.itemDetailAddress.contentStr
                jsonObject["province"] = mProvince
                jsonObject["city"] = mCity
                jsonObject["area"] = mArea
                jsonObject["deliveryNote"] = binding.itemRemark.contentStr
                jsonObject["shopName"] = binding.itemShopName.contentStr

                // The fields go in the request body as JSON.
                params.applicationJson(jsonObject)
                val contractProductBuilder: OkHttpApiManager.Builder = OkHttpApiManager.Builder()
                // Update is a PUT to the CRM server base URL from DataManager with the update path
                // appended.
                contractProductBuilder.setOkHttpMethod(OkHttpMethod.PUT)
                    .setParams(params)
                    .setUrl(
                        DataManager.getInstance()
                            ?.getCrmTiantiServerUrl() + "api/crm/contractReceiver/v1/updateDeliverAddress"
                    )
                    .setCallback(object : OnResponseCallback<String>() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            closeDialog()
                            // The response flag isError decides the outcome: false shows a success
                            // toast, notifies listeners and closes. True shows an error toast and
                            // keeps the form open for another try.
                            if (!JSONObject.parseObject(data).getBoolean("isError")) {
                                ToastUtil.showToast(
                                    this@CrmContractAddNewAddressActivity,
                                    getString(R.string.membership_create_employee_update_success)
                                )
                                EventBus.getDefault()
                                    .post(ContractSaveDeliverAddressSuccessEvent())
                                finish()
                            } else {
                                ToastUtil.showToast(
                                    this@CrmContractAddNewAddressActivity,
                                    getString(R.string.str_update_error)
                                )
                            }
                        }

                        // A transport or HTTP failure closes the waiting dialog and shows the same
                        // update error toast.
                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            closeDialog()
                            ToastUtil.showToast(
                                this@CrmContractAddNewAddressActivity,
                                getString(R.string.str_update_error)
                            )
                        }
                    })
                    .build().start()
            } else {
                // Create mode only passes the form values on, and the result returns through
                // onSaveAddressSuccess or onError.
                presenter?.saveDeliverAddress(
                    this,
                    contractId,
                    binding.itemName.contentStr,
                    binding.itemPhone.contentStr,
                    mProvince,
                    mCity,
                    mArea,
                    binding.itemDetailAddress.contentStr,
                    binding.itemShopName.contentStr,
                    binding.itemExceptDeliverDate.contentStr,
                    binding.itemRemark.contentStr
                )
            }
        }
    }

    private lateinit var alertDialog: SweetYMDHMDialog
    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * An empty field shows a "please input" toast with the field title. Content longer than
     * maxLength shows the max-length toast: a 21-character name against the limit of 20 fails, and
     * exactly 20 passes.
     */
    private fun checkInputSuccess(view: CrmItemView, maxLength: Int): Boolean {
        when {
            view.contentStr.isEmpty() -> {
                ToastUtil.showToast(
                    this@CrmContractAddNewAddressActivity,
                    getString(R.string.crm_pls_input, view.title)
                )
                return false
            }
            view.contentStr.length > maxLength -> {
                ToastUtil.showToast(
                    this@CrmContractAddNewAddressActivity,
                    getString(R.string.crm_input_max_length, view.title, maxLength)
                )
                return false
            }
            else -> return true
        }
    }

    override fun initViews() {
        // Prefill happens only when the edit flag is set and a record arrived. It sets the region
        // parts along with the form.
        if (isEdit && oldData != null) {
            binding.tvTitle.text = getString(R.string.crm_edit_deliver_address)
            binding.itemName.contentStr = oldData!!.receiver
            binding.itemPhone.contentStr = oldData!!.receiveContact
            mProvince = oldData!!.province
            mCity = oldData!!.city
            mArea = oldData!!.area
            // Unlike the picker callback, this label is not trimmed, so empty parts leave extra
            // spaces.
            binding.itemArea.contentStr = "$mProvince $mCity $mArea"
            binding.itemDetailAddress.contentStr = oldData!!.receiveAddress
            binding.itemExceptDeliverDate.contentStr = oldData!!.expectedDeliveryDate
            binding.itemShopName.contentStr = oldData!!.shopName
            binding.itemRemark.contentStr = oldData!!.deliveryNote
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {
        // Each value falls back to a default when the bundle or key is missing: empty id, not
        // editing.
        contractId = bundle?.getString("INTENT_KEY_STRING_CRM_CONTRACT_ID")
            ?: ""
        isEdit = bundle?.getBoolean("INTENT_KEY_BOOLEAN_IS_EDIT") ?: false
        // The safe cast leaves oldData null when the extra is missing or of another type.
        oldData = bundle?.get("INTENT_KEY_DELIVER_ADDRESS_INFO") as? CrmDeliverAddressInfo
    }

    /**
     * A null result means recognition failed, and only a toast is shown. Otherwise only non-empty
     * parsed values overwrite the form, so fields the parser missed keep what the user typed.
     */
    override fun onGetAddressSplit(resultAddress: CrmDeliverAddressSplitInfo?) {
        if (resultAddress == null) {
            ToastUtil.showToast(
                this@CrmContractAddNewAddressActivity,
                getString(R.string.crm_address_recognition_fail)
            )
            return
        }
        if (resultAddress.name.isNotEmpty()) {
            binding.itemName.contentStr = resultAddress.name
        }

        // The region is replaced as a whole when any one part is present, so a parsed empty city
        // or district clears the old one too.
        if (resultAddress.province.isNotEmpty() || resultAddress.city.isNotEmpty() || resultAddress.district.isNotEmpty()) {
            mProvince = resultAddress.province
            mCity = resultAddress.city
            mArea = resultAddress.district
            binding.itemArea.contentStr =
                "${resultAddress.province} ${resultAddress.city} ${resultAddress.district}"
        }

        if (resultAddress.mobile.isNotEmpty()) {
            binding.itemPhone.contentStr = resultAddress.mobile
        }

        if (resultAddress.splitAddr.isNotEmpty()) {
            binding.itemDetailAddress.contentStr = resultAddress.splitAddr
        }
    }

    /**
     * Closes the waiting dialog, posts the event so screens listening for saved addresses can
     * react, and closes this screen.
     */
    override fun onSaveAddressSuccess() {
        closeDialog()
        EventBus.getDefault().post(ContractSaveDeliverAddressSuccessEvent())
        finish()
    }

    /**
     * The presenter's message is shown as it is, and the form stays open for another attempt.
     */
    override fun onError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(
            this,
            msg
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The picker gets its own cleanup after the activity's. This requires pczAreaFragment to
        // have been assigned in addEvents.
        pczAreaFragment.onDestroy()
    }
}
