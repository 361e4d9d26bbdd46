/*
 * Shows a bottom sheet listing invoice-type strings and passes each tapped entry to the
 * constructor callback. The list must be given through setInvoiceTypeList before
 * initContentBindingView runs, because that method is the only place it reaches the adapter; a
 * list set afterwards is not shown. The cancel and confirm handlers both just dismiss the sheet.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.InvoiceTypeAdapter
import com.teldatro.lib_crm_work_order.databinding.DialogInvoiceTypeBinding
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class InvoiceTypeDialog(val callback: (String) -> Unit = {}) :
    TeldaTroBottomSheetDialogFragment() {
    private lateinit var viewBinding: DialogInvoiceTypeBinding
    // Stays null until setInvoiceTypeList is called.
    private var invoiceTypeList:List<String>?=null

    override fun getDialogContentView(): View {
        viewBinding = DialogInvoiceTypeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView(view: View) {

    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        dismiss()
    }

    override fun getDialogContentResId(): Int = -1

    override fun setTitle(): String = getString(R.string.str_select_invoice_type)

    override fun setSubTitle(): String = ""

    override fun setSureBtnInVisible(): Boolean = true

    override fun initContentBindingView() {
        super.initContentBindingView()
        val layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.layoutManager = layoutManager
        // A tapped item is only forwarded to callback; nothing here dismisses the sheet.
        val adapter = InvoiceTypeAdapter {
            callback(it)
        }
        viewBinding.recyclerView.adapter = adapter
        // When no list was set, the adapter stays empty.
        invoiceTypeList?.let {
            adapter.submitList(it)
        }
    }

    fun setInvoiceTypeList(list:List<String>){
        this.invoiceTypeList=list
    }
}
