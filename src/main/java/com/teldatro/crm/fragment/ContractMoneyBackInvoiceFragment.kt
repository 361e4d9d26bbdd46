/*
 * Shows two integers in this fragment's layout, with a pair of label strings chosen by the
 * constructor's type. addEvents binds the four TextViews from rootView, and setData writes to
 * them. For type 0 or 1, setData therefore works only after addEvents has run. Any other type
 * leaves every view unchanged.
 */
package com.teldatro.crm.fragment

import android.os.Message
import android.widget.TextView

import com.teldatro.crm.R
import com.teldatro.ui.base.BaseChangeFragment

class ContractMoneyBackInvoiceFragment(private val type: Int) : BaseChangeFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_crm_contract_money_back_invoice
    }

    override fun initViews() {

    }

    override fun addEvents() {
        // The views are bound here rather than in initViews, so setData works only once this
        // method has run.
        moneyLeftTextView = rootView.findViewById(R.id.tv_crm_contract_left)
        moneyRightTextView = rootView.findViewById(R.id.tv_crm_contract_right)
        moneyBackTextView = rootView.findViewById(R.id.tv_crm_contract_back_money)
        moneyNotBackTextView = rootView.findViewById(R.id.tv_crm_contract_not_back_money)

    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }


    override fun handlerMessage(message: Message) {
    }

    /**
     * With type 0, setData(500, 300) shows "500" on the left and "300" on the right, under the
     * crm_contract_yihuikuanjine and crm_contract_weihuikuanjine labels.
     */
    fun setData(a: Int, b: Int) {
        if (type == 0) {
            moneyLeftTextView.text = "" + a
            moneyRightTextView.text = "" + b
            moneyBackTextView.text = getString(R.string.crm_contract_yihuikuanjine)
            moneyNotBackTextView.text = getString(R.string.crm_contract_weihuikuanjine)
        }
        if (type == 1) {
            moneyLeftTextView.text = "" + a
            moneyRightTextView.text = "" + b
            moneyBackTextView.text = getString(R.string.crm_contract_yikaipiaojine)
            moneyNotBackTextView.text = getString(R.string.crm_contract_weikaipiaojine)
        }
    }


    /**
     * With type 0 or 1, setData reads these lateinit fields, so calling it before addEvents throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moneyLeftTextView: TextView
    private lateinit var moneyRightTextView: TextView
    private lateinit var moneyBackTextView: TextView
    private lateinit var moneyNotBackTextView: TextView

}
