/*
 * Ships one sale order: it reads the order and buyer fields from the launch bundle, shows them,
 * and asks the presenter for two courier lists. The user either picks a customer courier (tab type
 * 0) or picks another courier and types a tracking number (tab type 1). The selection lives in
 * typeExpress, expressLocal and customerExpressLocal, which the tab clicks, the text watcher and
 * the picker confirmations all read to re-decide whether the deliver button is enabled. Delivery
 * is two presenter calls in a row: expressOperation, then, from expressSuccess, updateOrderStatus.
 * Only after the second succeeds does the screen show a success toast and close.
 */
package com.teldatro.lib_order_manage.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.constant.OrderManageConstants
import com.teldatro.lib_order_manage.fragment.CustomerExpressSelectFragment
import com.teldatro.lib_order_manage.fragment.ExpressSelectFragment
import com.teldatro.lib_order_manage.presenter.OrderDeliverPresenter
import com.teldatro.lib_order_manage.view.SaleOrderDeliverView
import com.teldatro.lib_order_manage.widget.CustomToast
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.saleordermanage.CustomerExpress
import com.teldatro.model.saleordermanage.SaleExpressBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable

/**
 * Acts as its own MVP view, so the presenter reports results back through the list, express and
 * update-status callbacks below.
 */
class SaleOrderDeliverActivity :
    BaseMvpActivity<SaleOrderDeliverView, OrderDeliverPresenter>(),
    SaleOrderDeliverView {

    private var tvOrderId: TextView? = null

    private var tvBuyerName: TextView? = null

    private var tvBuyerPhone: TextView? = null

    private var tvBuyerAddress: TextView? = null

    private var btnOrderDeliver: Button? = null

    private var tvCancel: TextView? = null

    private var llExpressHeader: LinearLayout? = null

    private var tvExpressContract: TextView? = null

    private var viewExpressContract: View? = null

    private var tvExpressOther: TextView? = null

    private var viewExpressOther: View? = null

    private var llContractLayout: LinearLayout? = null

    private var tvCustomerExpressList: TextView? = null

    private var llOtherLayout: LinearLayout? = null

    private var tvExpressList: TextView? = null

    private var etExpressNumber: EditText? = null

    /**
     * Stays null until getExpressListSuccess receives a non-empty list, so tapping the express
     * label before that, or after an empty result, shows nothing because of the safe call.
     */
    private var expressSelectFragment: ExpressSelectFragment? = null

    /**
     * Built in getCustomerListSuccess under the same rule as expressSelectFragment: it stays null
     * when the list is empty or has not arrived.
     */
    private var customerExpressSelectFragment: CustomerExpressSelectFragment? = null

    // 0: 客户快递  1: 快递
    private var typeExpress: Int = 0

    /**
     * Courier confirmed in the other-courier picker; the deliver click reads it only when
     * typeExpress is 1 and sends nothing while it is null.
     */
    private var expressLocal: SaleExpressBean? = null

    /**
     * Customer courier, set either by the picker or automatically when the customer list holds
     * exactly one entry.
     */
    private var customerExpressLocal: CustomerExpress? = null

    private val customToast by lazy { CustomToast() }

    /**
     * orderId is what every presenter call receives, while orderSn is only displayed; each field
     * stays "" when the key is missing or the bundle is null.
     */
    private var orderId = ""
    private var name = ""
    private var phone = ""
    private var orderSn = ""
    private var address = ""

    override fun provideContentViewId(): Int {
        return R.layout.activity_order_deliver
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            orderId = getString(OrderManageConstants.DeliverParameter.ORDER_ID, "")
            name = getString(OrderManageConstants.DeliverParameter.NAME, "")
            phone = getString(OrderManageConstants.DeliverParameter.PHONE, "")
            orderSn = getString(OrderManageConstants.DeliverParameter.ORDER_SN, "")
            address = getString(OrderManageConstants.DeliverParameter.ADDRESS, "")
        }
    }

    override fun createPresenter(): OrderDeliverPresenter? {
        return OrderDeliverPresenter()
    }

    override fun addEvents() {
    }

    private fun findView() {
        tvOrderId = findViewById(R.id.tv_order_id)
        tvBuyerName = findViewById(R.id.tv_buyer_name)
        tvBuyerPhone = findViewById(R.id.tv_buyer_phone)
        tvBuyerAddress = findViewById(R.id.tv_buyer_address)
        btnOrderDeliver = findViewById(R.id.btn_order_deliver)
        tvCancel = findViewById(R.id.tv_cancel)
        llExpressHeader = findViewById(R.id.ll_express_header)
        tvExpressContract = findViewById(R.id.tv_express_contract)
        viewExpressContract = findViewById(R.id.view_express_contract)
        tvExpressOther = findViewById(R.id.tv_express_other)
        viewExpressOther = findViewById(R.id.view_express_other)
        llContractLayout = findViewById(R.id.ll_contract_layout)
        tvCustomerExpressList = findViewById(R.id.tv_customer_expressList)
        llOtherLayout = findViewById(R.id.ll_other_layout)
        tvExpressList = findViewById(R.id.tv_expressList)
        etExpressNumber = findViewById(R.id.et_express_number)
    }

    /**
     * findView has to run first because every listener and label below goes through these fields,
     * and with null fields the safe calls would silently do nothing.
     */
    override fun initViews() {
        findView()
        setTitle(getString(R.string.fill_info))

        tvOrderId?.text = orderSn

        tvBuyerName?.text = name

        tvBuyerPhone?.text = phone

        tvBuyerAddress?.text = address

        tvExpressList?.setOnClickListener {
            expressSelectFragment?.show(
                supportFragmentManager,
                OrderManageConstants.FragmentTag.EXPRESS_SELECT_FRAGMENT
            )
        }

        tvCustomerExpressList?.setOnClickListener {
            customerExpressSelectFragment?.show(
                supportFragmentManager,
                OrderManageConstants.FragmentTag.CUSTOMER_EXPRESS_SELECT_FRAGMENT
            )
        }

        // Type 1 sends the typed tracking number, the chosen courier's expressNo, orderId and 0.
        // Type 0 sends customerNo in the number position, expressNo, orderId and 2. Nothing is
        // sent when the selection for the current tab is null.
        btnOrderDeliver?.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, etExpressNumber)
            if (typeExpress == 1) {
                expressLocal?.run {
                    presenter.expressOperation(
                        this@SaleOrderDeliverActivity,
                        etExpressNumber?.text.toString(),
                        expressNo,
                        orderId,
                        0
                    )
                }
            } else {
                customerExpressLocal?.run {
                    presenter.expressOperation(
                        this@SaleOrderDeliverActivity,
                        customerNo,
                        expressNo,
                        orderId,
                        2
                    )
                }
            }

        }

        tvCancel?.setOnClickListener {
            finish()
        }

        // Switching to the customer tab re-enables the button based only on customerExpressLocal.
        // For example, a courier picked earlier, then a switch to the other tab and back, makes
        // the button usable again without a new pick.
        tvExpressContract?.setOnClickListener {
            llExpressHeader?.setBackgroundResource(R.drawable.icon_sale_back01)
            tvExpressContract?.setTextColor(resources.getColor(R.color.dark_red))
            tvExpressContract?.setTypeface(null, Typeface.BOLD)
            tvExpressOther?.setTextColor(resources.getColor(R.color.light_dark_red))
            tvExpressOther?.setTypeface(null, Typeface.NORMAL)
            viewExpressContract?.visibility = View.VISIBLE
            viewExpressOther?.visibility = View.INVISIBLE
            llContractLayout?.visibility = View.VISIBLE
            llOtherLayout?.visibility = View.GONE

            typeExpress = 0
            btnOrderDeliver?.isEnabled = customerExpressLocal != null
        }

        // The other-courier tab needs three things at once: a chosen courier, a non-empty number,
        // and a number accepted by RegularUtils.isNumberOrLetter. A typed "SF12" with no courier
        // picked keeps the button disabled.
        tvExpressOther?.setOnClickListener {
            llExpressHeader?.setBackgroundResource(R.drawable.icon_sale_back02)
            tvExpressOther?.setTextColor(resources.getColor(R.color.dark_red))
            tvExpressOther?.setTypeface(null, Typeface.BOLD)
            tvExpressContract?.setTextColor(resources.getColor(R.color.light_dark_red))
            tvExpressContract?.setTypeface(null, Typeface.NORMAL)
            viewExpressOther?.visibility = View.VISIBLE
            viewExpressContract?.visibility = View.INVISIBLE
            llContractLayout?.visibility = View.GONE
            llOtherLayout?.visibility = View.VISIBLE

            typeExpress = 1
            btnOrderDeliver?.isEnabled = (expressLocal != null
                    && !TextUtils.isEmpty(etExpressNumber?.text.toString())
                    && RegularUtils.isNumberOrLetter(etExpressNumber?.text.toString()))
        }

        // Only afterTextChanged does work; it re-applies the same three-part check as the
        // other-courier tab on every edit.
        etExpressNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                btnOrderDeliver?.isEnabled = expressLocal != null
                        && !TextUtils.isEmpty(etExpressNumber?.text.toString())
                        && RegularUtils.isNumberOrLetter(etExpressNumber?.text.toString())
            }

        })

        // Initial look of the customer tab, which matches the starting typeExpress of 0.
        llExpressHeader?.setBackgroundResource(R.drawable.icon_sale_back01)
        tvExpressContract?.setTextColor(resources.getColor(R.color.dark_red))
        tvExpressContract?.setTypeface(null, Typeface.BOLD)
        tvExpressOther?.setTextColor(resources.getColor(R.color.light_dark_red))
        viewExpressContract?.visibility = View.VISIBLE
        viewExpressOther?.visibility = View.INVISIBLE
        llContractLayout?.visibility = View.VISIBLE
        llOtherLayout?.visibility = View.GONE

        // Both requests start together, and their results arrive independently through
        // getCustomerListSuccess and getExpressListSuccess.
        presenter.run {
            getCustomerExpressList(this@SaleOrderDeliverActivity)
            getExpressList(this@SaleOrderDeliverActivity)
        }
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * A non-empty list goes to the picker as a Serializable argument. An empty list builds no
     * picker; the label is recoloured and shows the empty text instead.
     */
    override fun getExpressListSuccess(saleExpress: MutableList<SaleExpressBean>) {
        if (!ListUtils.isEmpty(saleExpress)) {
            val bundle = Bundle().apply {
                putSerializable(OrderManageConstants.EXPRESS_TEXT_LIST, saleExpress as Serializable)
            }

            expressSelectFragment = ExpressSelectFragment(object : ExpressSelectFragment.OnConfirmClickListener {
                override fun onConfirm(express: SaleExpressBean) {
                    expressLocal = express
                    tvExpressList?.text = express?.name
                    // This check tests the label text rather than expressLocal, so a courier whose
                    // name is empty leaves the button disabled.
                    btnOrderDeliver?.isEnabled = (!TextUtils.isEmpty(tvExpressList?.text.toString())
                            && !TextUtils.isEmpty(etExpressNumber?.text.toString())
                            && RegularUtils.isNumberOrLetter(etExpressNumber?.text.toString()))
                }
            }).apply {
                arguments = bundle
            }
        } else {
            tvExpressList?.setTextColor(resources.getColor(R.color.color_empty_list))
            tvExpressList?.setText(getString(R.string.empty_express))
        }
    }

    override fun getExpressListError(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun getCustomerListSuccess(customerList: MutableList<CustomerExpress>) {
        if (!ListUtils.isEmpty(customerList)) {
            val bundle = Bundle().apply {
                putSerializable(OrderManageConstants.CUSTOMER_EXPRESS_TEXT_LIST, customerList as Serializable)
            }

            customerExpressSelectFragment = CustomerExpressSelectFragment(object : CustomerExpressSelectFragment.OnConfirmClickListener {
                override fun onConfirm(customerExpress: CustomerExpress) {
                    customerExpressLocal = customerExpress
                    tvCustomerExpressList?.text = customerExpress?.name
                    // The button is enabled once the confirmed customer courier has a non-empty
                    // name.
                    btnOrderDeliver?.isEnabled = !TextUtils.isEmpty(tvCustomerExpressList?.text.toString())
                }
            }).apply {
                arguments = bundle
            }

            // With exactly one customer courier it is selected without opening the picker. For
            // example, a one-item list shows that name, sets customerExpressLocal and enables the
            // button if the name is non-empty. With two or more items the user has to pick.
            if (customerList!!.size == 1) {
                tvCustomerExpressList?.text = customerList[0].name
                customerExpressLocal = customerList[0]
                btnOrderDeliver?.isEnabled = !TextUtils.isEmpty(tvCustomerExpressList?.text.toString())
            }
        } else {
            tvCustomerExpressList?.setTextColor(resources.getColor(R.color.color_empty_list))
            tvCustomerExpressList?.text = getString(R.string.empty_express)
        }
    }

    override fun getCustomerListError(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Second step of delivery: the order's status is updated to "5" only after the express
     * operation succeeds.
     */
    override fun expressSuccess() {
        presenter.updateOrderStatus(this, "5", orderId)
    }

    /**
     * Failures only show a toast and leave the screen open, so the user can press deliver again.
     */
    override fun expressSuccessError(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * The toast is shown before finish, and the screen closes only after both steps have
     * succeeded.
     */
    override fun updateOrderStatusSuccess() {
        customToast.showMessage(this, getString(R.string.delivery_successful), R.drawable.success, "", false)

        finish()
    }

    override fun updateOrderStatusError(msg: String) {
        ToastUtil.showToast(this, msg)
    }
}
