/*
 * Shows a centered, full-width dialog for entering or editing one contact, and returns the result
 * through IAddContactCallBack. All views are bound in the constructor, so setContactType and
 * setOldInfo work any time after construction. The caller picks the contact type: tapping its row
 * calls selectContactType, and the caller sends the label back with setContactType. Saving checks
 * the required fields, packs every field into a CrmLinkManInfo and calls save. The dialog stays
 * open afterwards, so the caller has to close it.
 */
package com.teldatro.crm.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * 联系人
 */
class CrmAddContactDialog(context: Context, private val callback: IAddContactCallBack) : Dialog(context, R.style.dialog) {


    /**
     * Id copied into every saved record. It is 0 unless setOldInfo has supplied an existing
     * contact's id.
     */
    private var oldId = 0

    private val mContext = context

    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var llContact:LinearLayout
    private lateinit var tvContactType: TextView
    private lateinit var etContactName: EditText
    private lateinit var etJob: EditText
    private lateinit var etMobilePhone: EditText
    private lateinit var etTelPhone: EditText
    private lateinit var etEmail: EditText
    private lateinit var etOtherAddress: EditText
    private lateinit var etAddress: EditText


    /**
     * The layout must be set before initView, because findViewById on a Dialog only searches
     * content that is already set. The window sizing makes the dialog full width and as tall as
     * its content.
     */
    init {
        setContentView(R.layout.dialog_add_contract)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        llContact = findViewById(R.id.ll_contact)
        tvContactType = findViewById(R.id.tv_contact_type)
        etContactName = findViewById(R.id.et_contact_name)
        etJob = findViewById(R.id.et_job)
        etMobilePhone = findViewById(R.id.et_mobile_phone)
        etTelPhone = findViewById(R.id.et_tel_phone)
        etEmail = findViewById(R.id.et_email)
        etOtherAddress = findViewById(R.id.et_other_address)
        etAddress = findViewById(R.id.et_address)
        // Each hint fills the shared crm_pls_input format with the field's label. The save checks
        // build their toasts from the same strings, so a hint and its error text read alike.
        etContactName.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.home_contact_tab))
        etJob.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.personal_setting_job))
        etMobilePhone.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.phone_num))
        etTelPhone.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.telephone))
        etEmail.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.personal_mail_hint))
        etOtherAddress.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.crm_other_address2))
        etAddress.hint = mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.shop_detail_address))
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvSave = findViewById<TextView>(R.id.tv_save)

        ivClose.setOnClickListener {
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        // The row does not choose a type itself. Validation only passes after the caller answers
        // through setContactType.
        llContact.setOnClickListener {
            callback.selectContactType()
        }
        // Required fields are checked in this order: type, name, job, mobile phone. Only the first
        // empty one gets a toast, and nothing is saved. Telephone, email, other address and
        // address may be empty and are then saved as empty strings.
        tvSave.setOnClickListener {
            if (StringUtils.isEmpty(tvContactType.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_select, mContext.getString(R.string.str_clue_contact_type)))
                return@setOnClickListener
            }else  if (StringUtils.isEmpty(etContactName.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.home_contact_tab)))
                return@setOnClickListener
            }else if (StringUtils.isEmpty(etJob.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.personal_setting_job)))
                return@setOnClickListener
            }else if (StringUtils.isEmpty(etMobilePhone.text)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.crm_pls_input, mContext.getString(R.string.phone_num)))
                return@setOnClickListener
            }
            // A fresh record is built on every tap, so pressing save twice calls save twice with
            // equal data.
            val linkManInfo = CrmLinkManInfo()
            linkManInfo.id = oldId
            linkManInfo.contactName = etContactName.text.toString()
            linkManInfo.contactNameType = tvContactType.text.toString()
            linkManInfo.job = etJob.text.toString()
            linkManInfo.phone = etMobilePhone.text.toString()
            linkManInfo.telephone = etTelPhone.text.toString()
            linkManInfo.email = etEmail.text.toString()
            linkManInfo.otherLink = etOtherAddress.text.toString()
            linkManInfo.address = etAddress.text.toString()
            callback.save(linkManInfo)
        }
    }

    /**
     * The text set here is exactly what the save check reads as the contact type.
     */
    fun setContactType(contactType: String) {
        tvContactType.text = contactType
    }

    /**
     * Switches the dialog to edit mode by retitling it, keeping the old id and prefilling every
     * field. An untouched save therefore returns the old values under the same id. Nothing clears
     * these values, so reusing the instance for a new contact carries them over.
     */
    fun setOldInfo(oldInfo: CrmLinkManInfo) {
        tvTitle.text = mContext.getString(R.string.crm_modify_contact)
        oldId = oldInfo.id
        tvContactType.text = oldInfo.contactNameType
        etContactName.setText(oldInfo.contactName)
        etJob.setText(oldInfo.job)
        etMobilePhone.setText(oldInfo.phone)
        etTelPhone.setText(oldInfo.telephone)
        etEmail.setText(oldInfo.email)
        etOtherAddress.setText(oldInfo.otherLink)
        etAddress.setText(oldInfo.address)
    }

    interface IAddContactCallBack {
        fun save(data: CrmLinkManInfo)
        fun selectContactType()
    }

}
