/*
 * The activity edits one invoice record taken from its launch bundle and sends it back as an OK
 * result. getIntentData has to run before initViews, because initViews reads crmInvoiceInfo to
 * prefill form widgets for the seller name, date, amount and deductible tax. The presenter loads
 * the invoice type options into invoiceTypeList, and the type dialog opens only once that list is
 * filled. Picking a type in the dialog changes the record's type and whether the seller name is
 * required. Confirm checks the fields in a fixed order, stops at the first failure with a toast,
 * and only then writes the record and the two positions into the result.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityEditInvoiceBinding
import com.teldatro.lib_crm_work_order.presenter.CrmEditInvoicePresenter
import com.teldatro.lib_crm_work_order.view.ICrmEditInvoiceView
import com.teldatro.lib_crm_work_order.wiget.InvoiceTypeDialog
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.libformwidget.widgets.FormSelectDateView
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CrmEditInvoiceActivity :
    BaseMvpBindingActivity<ICrmEditInvoiceView, CrmEditInvoicePresenter, ActivityEditInvoiceBinding>(),
    ICrmEditInvoiceView {
    private lateinit var invoiceHeadView: FormInputSingleView
    private var invoiceTypeList: List<String> = ArrayList()
    private lateinit var dateView: FormSelectDateView
    private lateinit var totalCountView: FormInputSingleView
    private lateinit var taxView: FormInputSingleView
    private lateinit var selectInvoiceDialog: InvoiceTypeDialog
    /**
     * The two positions are never changed here; they are read from the bundle and sent back as
     * they are, so the caller can find the edited item again.
     */
    private var position = 0
    private var parentPosition = 0
    /**
     * Changed in place, both when a type is picked in the dialog and when confirm succeeds.
     */
    private lateinit var crmInvoiceInfo: CrmInvoiceInfo

    override fun addEvents() {
        binding.run {
            ivBack.apply {
                setOnClickListener {
                    finish()
                }
            }
            tvCancel.apply {
                setOnClickListener {
                    finish()
                }
            }
            tvConfirm.apply {
                setOnClickListener {
                    // The seller name is checked only while its required flag is on, which is set
                    // when the type equals the value-added tax invoice string.
                    if (invoiceHeadView.require) {
                        if (StringUtils.isEmpty(invoiceHeadView.value)) {
                            ToastUtil.showToast(
                                this@CrmEditInvoiceActivity,
                                getString(R.string.crm_pls_input, invoiceHeadView.title)
                            )
                            return@setOnClickListener
                        }
                    }
                    // The date is always checked, even though its widget was built with
                    // setRequire(false).
                    if (StringUtils.isEmpty(dateView.getValue())) {
                        ToastUtil.showToast(
                            this@CrmEditInvoiceActivity,
                            getString(R.string.crm_pls_select, dateView.title)
                        )
                        return@setOnClickListener
                    }
                    if (StringUtils.isEmpty(totalCountView.value)) {
                        ToastUtil.showToast(
                            this@CrmEditInvoiceActivity,
                            getString(R.string.crm_pls_input, totalCountView.title)
                        )
                        return@setOnClickListener
                    }
                    // The deductible tax must stay below the total amount
                    if (!StringUtils.isEmpty(taxView.value)) {
                        // A value that does not parse gives null, for example "abc" gives null
                        // while "12.5" gives 12.5.
                        val tax = taxView.value.toDoubleOrNull()
                        val total = totalCountView.value.toDoubleOrNull()
                        // The total can be non-empty and still fail to parse; the toast names the
                        // tax field first when both fail.
                        if (tax == null || total == null) {
                            ToastUtil.showToast(
                                this@CrmEditInvoiceActivity,
                                getString(
                                    R.string.crm_pls_input,
                                    if (tax == null) taxView.title else totalCountView.title
                                )
                            )
                            return@setOnClickListener
                        }
                        // Equal values are rejected too: tax 100 with total 100 shows the toast.
                        // An empty tax skips this whole comparison.
                        if (tax >= total) {
                            ToastUtil.showToast(
                                this@CrmEditInvoiceActivity, getString(R.string.crm_tax_must_smaller_than_total)
                            )
                            return@setOnClickListener
                        }
                    }
                    // These four fields are written only after every check above has passed.
                    crmInvoiceInfo.apply {
                        totalAmount = totalCountView.value
                        deductibleTaxAmount = taxView.value
                        sellerName = invoiceHeadView.value
                        invoiceDate = dateView.getValue()
                    }
                    // These keys are the same ones getIntentData reads.
                    val intent = Intent().apply {
                        putExtra("INTENT_KEY_OBJ_INVOICE", crmInvoiceInfo)
                        putExtra("INTENT_KEY_INT_POSITION", position)
                        putExtra("INTENT_KEY_INT_PARENT_POSITION", parentPosition)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            tvInvoiceType.apply {
                setOnClickListener {
                    // The list stays empty until the presenter reports success, so until then a
                    // tap does nothing; the isAdded check keeps the dialog from being shown twice.
                    if (invoiceTypeList.isNotEmpty()) {
                        if (!selectInvoiceDialog.isAdded) {
                            selectInvoiceDialog.show(supportFragmentManager, "INVOICE_TYPE_DIALOG")
                            selectInvoiceDialog.setInvoiceTypeList(invoiceTypeList)
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        invoiceHeadView = FormInputSingleView.Builder(this).run {
            setContext(this@CrmEditInvoiceActivity)
            setInputType("string")
            // A null seller name is shown as an empty field.
            setDefaultValue(crmInvoiceInfo.sellerName ?: "")
            setTitle(getString(R.string.crm_invoice_head))
            // The starting required state comes from the stored type; the dialog callback updates
            // it later.
            setRequire(crmInvoiceInfo.type == getString(R.string.crm_value_added_tax_invoice))
            build()
        }
        binding.llInvoiceHead.addView(invoiceHeadView)

        // Falls back to the current date when the stored date can't be parsed
        val tempDate: Date =
            DateChangeUtils.getDateStyle(crmInvoiceInfo.invoiceDate)?.let {
                // If the date style is not recognised, or the string does not convert, the elvis
                // gives the current date.
                DateChangeUtils.StringToDate(crmInvoiceInfo.invoiceDate, it.value)
            } ?: Date()
        // Whatever style the stored date had, it is shown as YYYY_MM_DD in the default locale.
        val showDate =
            SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault()).format(tempDate)
        dateView = FormSelectDateView.Builder(this).run {
            setContext(this@CrmEditInvoiceActivity)
            setDefaultValue(showDate)
            setTitle(getString(R.string.crm_contract_invoice_date))
            setDateType("DATE")
            setRequire(false)
            build()
        }
        binding.llDate.addView(dateView)

        totalCountView = FormInputSingleView.Builder(this).run {
            setContext(this@CrmEditInvoiceActivity)
            setInputType("numberDecimal")
            setTitle(getString(R.string.amount))
            // An empty stored total is prefilled as "0"; the tax field below does the same.
            val total =
                if (StringUtils.isEmpty(crmInvoiceInfo.totalAmount)) "0" else crmInvoiceInfo.totalAmount
            setDefaultValue(total)
            setRequire(false)
            build()
        }
        binding.llCost.addView(totalCountView)

        taxView = FormInputSingleView.Builder(this).run {
            setContext(this@CrmEditInvoiceActivity)
            setInputType("numberDecimal")
            setTitle(getString(R.string.crm_deductibility_tax))
            val tax = if (StringUtils.isEmpty(crmInvoiceInfo.deductibleTaxAmount)) "0"
            else crmInvoiceInfo.deductibleTaxAmount
            setDefaultValue(tax)
            setRequire(false)
            build()
        }
        binding.llTax.addView(taxView)
        // For the chosen type string, the callback sets the label, turns the seller name
        // requirement on only for the value-added tax invoice, stores the type in the record and
        // closes the dialog.
        selectInvoiceDialog = InvoiceTypeDialog {
            binding.tvInvoiceType.text = it
            invoiceHeadView.setRequire2(it == getString(R.string.crm_value_added_tax_invoice))
            crmInvoiceInfo.type = it
            selectInvoiceDialog.dismiss()
        }
        // Turns off closing the dialog by cancelling it, such as with the back key.
        selectInvoiceDialog.isCancelable = false
        // The answer comes back through getInvoiceTypeSuccess or getInvoiceTypeError.
        presenter.getInvoiceType(this)
        binding.tvInvoiceType.text = crmInvoiceInfo.type
    }

    override fun createPresenter(): CrmEditInvoicePresenter {
        return CrmEditInvoicePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // The keys must match the ones the launching screen puts in, and the same keys are used in
        // the result.
        crmInvoiceInfo = bundle?.getSerializable("INTENT_KEY_OBJ_INVOICE") as CrmInvoiceInfo
        position = bundle.getInt("INTENT_KEY_INT_POSITION")
        parentPosition = bundle.getInt("INTENT_KEY_INT_PARENT_POSITION")
    }

    override fun getInvoiceTypeSuccess(data: MutableList<String>) {
        // Replacing the list is what lets the type dialog open.
        invoiceTypeList = data
    }

    override fun getInvoiceTypeError(errorMessage: String) {
        // After a failure the list stays empty, so tapping the type label does nothing.
        ToastUtil.showToast(this, errorMessage)
    }

    override fun dealClickAction(v: View?) {
    }
}
