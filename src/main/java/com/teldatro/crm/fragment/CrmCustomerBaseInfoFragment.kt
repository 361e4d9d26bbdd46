/*
 * Shows one customer's details and lets the user copy or reveal the training account credentials
 * and open an editor for them. updateInfo fills every text view from the customer data, stores the
 * record, and resets the password to hidden. The edit button does nothing until updateInfo has
 * run. The password is kept only in trainingPassword, while the account name is read back from its
 * text view, so copy and edit both use what updateInfo last wrote. The edit screen is started
 * through the host activity with request code 102, so its result goes to that activity.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmTrainingAccountEditActivity
import com.teldatro.crm.databinding.FragmentCustomerBaseInfoBinding
import com.teldatro.crm.iview.ICrmCustomerBaseInfoView
import com.teldatro.crm.presenter.CrmCustomerBaseInfoPresenter
import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil

class CrmCustomerBaseInfoFragment : BaseMvpBindingFragment<ICrmCustomerBaseInfoView, CrmCustomerBaseInfoPresenter, FragmentCustomerBaseInfoBinding>(), ICrmCustomerBaseInfoView {
    /**
     * Null until updateInfo runs; while it is null, edit clicks return at once.
     */
    private var customerInfo: CrmCustomerInfoData? = null
    private var trainingPassword: String = ""
    /**
     * Cleared on every updateInfo, so a newly loaded customer starts with the password masked.
     */
    private var trainingPasswordVisible = false

    override fun createPresenter(): CrmCustomerBaseInfoPresenter {
        return CrmCustomerBaseInfoPresenter()
    }

    override fun initialize() {
        // The text view may hold the "-" placeholder, which copyText ignores.
        binding.ivTrainingAccountCopy.setOnClickListener { copyText(binding.tvTrainingAccount.text?.toString()) }
        binding.ivTrainingPasswordCopy.setOnClickListener { copyText(trainingPassword) }
        binding.ivTrainingPasswordVisible.setOnClickListener {
            trainingPasswordVisible = !trainingPasswordVisible
            updateTrainingPasswordText()
        }
        binding.ivTrainingAccountEdit.setOnClickListener {
            val info = customerInfo ?: return@setOnClickListener
            // The customer needs at least one enterprise entry, and only the first entry's ids are
            // sent.
            if (info.enterpriseInfoVoList.isNullOrEmpty()) {
                ToastUtil.showToast(mActivity, getString(R.string.str_the_customer_has_not_opened_an_enterprise_account))
                return@setOnClickListener
            }
            val intent = Intent(mActivity, CrmTrainingAccountEditActivity::class.java).apply {
                putExtra("customerId", info.id)
                // Falls back to 0 when the first entry has no group or user id.
                putExtra("trainingGroupId", info.enterpriseInfoVoList.firstOrNull()?.groupId ?: 0)
                putExtra("trainingUserId", info.enterpriseInfoVoList.firstOrNull()?.trainUserId ?: 0)
                // Sends the displayed text, which is "-" when the customer has no account name.
                putExtra("trainingAccount", binding.tvTrainingAccount.text?.toString())
                putExtra("trainingPassword", trainingPassword)
            }
            mActivity.startActivityForResult(intent, 102)
        }
    }

    fun updateInfo(showData: CrmCustomerInfoData) {
        customerInfo = showData
        binding.tvCustomerName.text=showData.customerName
        binding.tvTaxpayerRegistrationNumber.text=showData.customerTaxpayerAccount
        //行业
        binding.tvIndustryTop.text=DictUtils.getDname("customer_industry", showData.industry)
        //品牌
        binding.tvBrandTop.text=showData.brand
        //门店数
        binding.tvShopCount.text=showData.shopCount.toString()
        //类型
        binding.tvCustomerType.text=DictUtils.getDname("customer_type", showData.customerType)
        //来源
        binding.tvCustomerSource.text=DictUtils.getDnameFindChild("cluing_source", showData.cluingSource)
        //地址
        binding.tvAddress.text=showData.province+showData.city+showData.customerAddress
        //功能
        binding.tvFunction.text=showData.record
        binding.tvNote.text=showData.remark
        binding.tvCreator.text=showData.createName
        binding.tvCreateTime.text=showData.createTime
        val enterpriseInfo = showData.enterpriseInfoVoList.firstOrNull()
        // A missing or blank name shows "-"; for example, trainUserName " " displays as "-".
        binding.tvTrainingAccount.text = enterpriseInfo?.trainUserName?.takeIf { it.isNotBlank() } ?: "-"
        trainingPassword = enterpriseInfo?.trainPasswd.orEmpty()
        trainingPasswordVisible = false
        updateTrainingPasswordText()
        // When customerInfoPays is null, each of these three lookups uses the key "0".
        binding.tvCrmPayer.text=DictUtils.getDname("payment_subject", showData.customerInfoPays?.paymentSubject ?: "0")
        binding.tvPayType.text=DictUtils.getDname("pay_type", showData.customerInfoPays?.payType ?: "0")
        binding.tvCustomerLevel.text=DictUtils.getDname("new_customer_level", showData.customerInfoPays?.customerLevel ?: "0")
    }

    private fun updateTrainingPasswordText() {
        // Visibility is checked first, so a blank password shown as visible renders as empty text
        // rather than "-". A hidden non-blank password always shows six asterisks, whatever its
        // length.
        binding.tvTrainingAccountPassword.text = when {
            trainingPasswordVisible -> trainingPassword
            trainingPassword.isBlank() -> "-"
            else -> "******"
        }
        binding.ivTrainingPasswordVisible.setImageResource(
            if (trainingPasswordVisible) R.drawable.ic_eye_show_gray else R.drawable.ic_eye_hide_gray
        )
    }

    private fun copyText(text: String?) {
        // Skips null, blank and the "-" placeholder, so the toast only follows a real copy.
        if (text.isNullOrBlank() || text == "-") {
            return
        }
        ClipboardUtils.copyText(mActivity, text)
        ToastUtil.showToast(mActivity, getString(R.string.already_copy))
    }

    /**
     * Data arrives through updateInfo, so nothing is fetched here.
     */
    override fun fetchData() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

}
