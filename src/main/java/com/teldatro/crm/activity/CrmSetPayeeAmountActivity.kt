/*
 * Screen where the user enters a payment amount and an optional reason, validates them locally,
 * and hands them to CrmSetPayeeAmountPresenter to save. The presenter reports back through
 * savePayeeAmountSuccess or onError from ICrmSetPayeeAmount. Success with order data closes the
 * screen and returns the order number to the caller.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmSetPayeeAmountBinding
import com.teldatro.crm.iview.ICrmSetPayeeAmount
import com.teldatro.crm.presenter.CrmSetPayeeAmountPresenter
import com.teldatro.model.crm.CrmPayeeCodeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil

class CrmSetPayeeAmountActivity : BaseMvpBindingActivity<ICrmSetPayeeAmount, CrmSetPayeeAmountPresenter,ActivityCrmSetPayeeAmountBinding>(),ICrmSetPayeeAmount {
    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        binding!!.ivBack.setOnClickListener{
            finish()
        }
        binding!!.tvConfirm.setOnClickListener {
            if(binding!!.etAmount.text.toString().isEmpty()){
                ToastUtil.showToast(this@CrmSetPayeeAmountActivity, getString(R.string.crm_pls_input, getString(R.string.amount)))
                return@setOnClickListener
            }
            // Non-numeric text becomes 0.0 and is rejected like zero or negatives. For example,
            // "abc" or "-5" shows the same prompt as an empty field, while "0.01" passes.
            if((binding!!.etAmount.text.toString().toDoubleOrNull() ?: 0.0)<=0){
                ToastUtil.showToast(this@CrmSetPayeeAmountActivity, getString(R.string.crm_pls_input, getString(R.string.amount)))
                return@setOnClickListener
            }
            // The reason may be empty. Up to 100 characters is allowed; 101 or more is rejected.
            if(binding!!.etPayeeReason.text.toString().isNotEmpty() && binding!!.etPayeeReason.text.toString().length>100){
                ToastUtil.showToast(this@CrmSetPayeeAmountActivity, getString(R.string.crm_input_max_length, getString(R.string.crm_payee_reason),100))
                return@setOnClickListener
            }
            // Both values are passed as raw strings; the amount has been checked only as a
            // positive number.
            presenter?.savePayeeAmount(this@CrmSetPayeeAmountActivity,binding!!.etAmount.text.toString(),binding!!.etPayeeReason.text.toString())
        }
    }

    override fun createPresenter(): CrmSetPayeeAmountPresenter {
        return CrmSetPayeeAmountPresenter()
    }

    override fun savePayeeAmountSuccess(codeInfo: CrmPayeeCodeInfo?) {
        KeyboardUtils.hideSoftKeyBoard(this,binding!!.etAmount)
        KeyboardUtils.hideSoftKeyBoard(this,binding!!.etPayeeReason)
        // With null info the keyboard is still hidden, but the screen stays open and no result is
        // set.
        if (codeInfo!=null){
            // Callers read the order number from this extra key when the result is RESULT_OK.
            setResult(Activity.RESULT_OK, Intent().putExtra("INTENT_KEY_STRING_PAYEE_ORDER_NO", codeInfo.orderNo));
            finish()
        }
    }

    override fun onError(error: String?) {
        // The error text is shown as is, and the screen stays open for another attempt.
        ToastUtil.showToast(this@CrmSetPayeeAmountActivity,error)
    }
}
