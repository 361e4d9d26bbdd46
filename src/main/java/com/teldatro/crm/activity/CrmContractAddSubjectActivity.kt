/*
 * Collects a billing subject for a customer (type, name, bank, account, taxpayer number, invoice
 * address and phone) and hands it to the presenter to save. initViews fills the four-entry type
 * list and preselects its first entry, and addEvents wires the type picker, reset and confirm
 * buttons. Confirm validates the inputs, builds a CrmCustomerBankInfo tagged with mCustomerId,
 * opens a wait dialog and calls saveCustomerBank. The presenter answers through onSaveSuccess or
 * onError, and both close that dialog.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmContractAddSubjectBinding
import com.teldatro.crm.iview.ICrmContractAddSubjectView
import com.teldatro.crm.presenter.CrmContractAddSubjectPresenter
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.ListNoTitleDialog

import kotlin.collections.arrayListOf

/**
 * @description:    添加主体
 */
class CrmContractAddSubjectActivity : BaseMvpBindingActivity<ICrmContractAddSubjectView, CrmContractAddSubjectPresenter, ActivityCrmContractAddSubjectBinding>(),
        ICrmContractAddSubjectView {

    /**
     * Customer the new subject belongs to. It is read from the intent in getIntentData and copied
     * into basicId on confirm, and it stays 0 when the extra is absent.
     */
    var mCustomerId = 0
    private var typeArr: List<String> = ArrayList()

    override fun initViews() {
        // The order of this list matters, because the picker handler and the confirm check both
        // refer to entries 0 and 2 by position.
        typeArr = arrayListOf(
                getString(R.string.crm_directly_enterprise)
                , getString(R.string.crm_directly_person)
                , getString(R.string.crm_join_enterprise)
                , getString(R.string.crm_join_person)
                )
        binding!!.itemSubjectType.setContentStr(typeArr[0])
    }

    override fun addEvents() {
        binding!!.itemSubjectType.setOnClickListener {
            val listNoTitleDialog = ListNoTitleDialog(this, typeArr, false)
            listNoTitleDialog.setListDialogItemListener { sel ->
                binding!!.itemSubjectType.setContentStr(typeArr[sel])
                // Indexes 0 and 2 turn the taxpayer-number flag on, and 1 and 3 turn it off. These
                // are the same two types for which confirm demands a taxpayer number.
                when (sel) {
                    0 -> binding!!.itemTaxpayerNumber.setFlagShow(true)
                    1 -> binding!!.itemTaxpayerNumber.setFlagShow(false)
                    2 -> binding!!.itemTaxpayerNumber.setFlagShow(true)
                    3 -> binding!!.itemTaxpayerNumber.setFlagShow(false)
                    else -> {}
                }
            }
            listNoTitleDialog.showAtLocation()
        }
        binding!!.ivBack.setOnClickListener { finish() }
        // Reset clears the six text fields but keeps the currently chosen subject type.
        binding!!.tvReset.setOnClickListener {
            binding!!.itemSubjectName.setContentStr("")
            binding!!.itemOpeningBank.setContentStr("")
            binding!!.itemOpeningBankAccount.setContentStr("")
            binding!!.itemTaxpayerNumber.setContentStr("")
            binding!!.itemInvoiceAddress.setContentStr("")
            binding!!.itemInvoicePhone.setContentStr("")
        }
        binding!!.tvConfirm.setOnClickListener {
            if (StringUtils.isEmpty(binding!!.itemSubjectName.getContentStr())) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, getString(R.string.crm_subject_name)))
                return@setOnClickListener
            }
            // The type is compared by its displayed text, not by an index. For example, picking
            // entry 2 sets the content to typeArr[2], so an empty taxpayer number blocks saving,
            // while entry 1 or 3 lets it pass empty.
            if ((binding!!.itemSubjectType.getContentStr().equals(typeArr[0])
                            || binding!!.itemSubjectType.getContentStr().equals(typeArr[2]))
                && StringUtils.isEmpty(binding!!.itemTaxpayerNumber.getContentStr())) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, getString(R.string.crm_taxpayer_registration_number2)))
                return@setOnClickListener
            }

            val bankInfo = CrmCustomerBankInfo()
            bankInfo.basicId = mCustomerId
            // The displayed label text itself is stored as the billing type name.
            bankInfo.billingTypeName = binding!!.itemSubjectType.getContentStr()
            bankInfo.customerOpenBank = binding!!.itemOpeningBank.getContentStr()
            bankInfo.customerOpenAccount = binding!!.itemOpeningBankAccount.getContentStr()
            bankInfo.customerTaxpayerAccount = binding!!.itemTaxpayerNumber.getContentStr()
            bankInfo.billingAddress = binding!!.itemInvoiceAddress.getContentStr()
            bankInfo.billingName = binding!!.itemSubjectName.getContentStr()
            bankInfo.billingPhone = binding!!.itemInvoicePhone.getContentStr()
            startDialog(getString(R.string.waitting_tips))
            getPresenter()?.saveCustomerBank(this, bankInfo)
        }


    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): CrmContractAddSubjectPresenter {
        return CrmContractAddSubjectPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        mCustomerId = bundle!!.getInt("INTENT_CRM_INT_CUSTOMER_ID", 0)
    }

    override fun onSaveSuccess() {
        closeDialog()
        // RESULT_OK tells the calling screen that a subject was added.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null or empty message falls back to the generic service error text.
     */
    override fun onError(msg: String?) {
        closeDialog()
        if (StringUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, getString(R.string.service_error))
        } else ToastUtil.showToast(this, msg)
    }
}
