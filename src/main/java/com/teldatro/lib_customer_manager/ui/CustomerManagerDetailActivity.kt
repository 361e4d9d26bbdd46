/*
 * Shows one customer's detail record. It reads a user id from the launch bundle, binds every view,
 * and asks the presenter to fetch the record. The presenter later calls
 * getCustomerManageDetailSuccess with a CustomerManageDetailModel, which fills the text views and
 * writes "--" where a value is absent. The right-hand menu item is turned into a help icon that
 * opens a dialog. All lateinit views must be bound in initViews before the fetch starts, because
 * the success callback writes to them.
 */
package com.teldatro.lib_customer_manager.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_customer_manager.R
import com.teldatro.lib_customer_manager.iview.ICustomerManageDetailView
import com.teldatro.lib_customer_manager.presenter.ICustomerManageDetailPresenter
import com.teldatro.lib_customer_manager.wiget.CustomerManageDetailHelpDialog
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.customermanager.CustomerManageDetailModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.widget.CircleImageView

class CustomerManagerDetailActivity : BaseMvpActivity<ICustomerManageDetailView, ICustomerManageDetailPresenter>(), ICustomerManageDetailView {
    /**
     * Null when the activity was started without extras; it is passed to the presenter unchanged.
     */
    private var userId: Int? = null

    private lateinit var civAvatar: CircleImageView
    private lateinit var tvName: TextView
    private lateinit var tvPhone: TextView
    private lateinit var tvBirthDay: TextView
    private lateinit var tvArea: TextView
    private lateinit var tvOftenBuy: TextView
    private lateinit var tvPreviousConsume: TextView
    private lateinit var tvLastConsumeTime: TextView
    private lateinit var tvUnitPrice: TextView
    private lateinit var tvConsumeTimes: TextView
    private lateinit var tvContainRefundTimes: TextView
    private lateinit var tvAccumulatedConsumptionAmount: TextView
    private lateinit var tvConsumeCycle: TextView
    private lateinit var tvConsumeCycleUnit: TextView
    private lateinit var tvLastUseTime: TextView
    private lateinit var tvAvailableCardVoucher: TextView
    private lateinit var tvTotalGetQuantity: TextView
    private lateinit var tvUsedTimes: TextView
    private lateinit var tvTotalDeduction: TextView

    override fun provideContentViewId(): Int = R.layout.activity_customer_manager_detail

    override fun createPresenter(): ICustomerManageDetailPresenter = ICustomerManageDetailPresenter()

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt returns 0 when the key is missing, so a bundle without "USER_ID" gives 0
        // rather than null.
        userId = bundle?.getInt("USER_ID")
    }

    override fun initViews() {
        title = getString(R.string.str_customer_manager_detail)
        civAvatar = findViewById(R.id.civ_avatar)
        tvName = findViewById(R.id.tv_name)
        tvPhone = findViewById(R.id.tv_phone)
        tvBirthDay = findViewById(R.id.tv_birthday)
        tvArea = findViewById(R.id.tv_area)
        tvOftenBuy = findViewById(R.id.tv_often_buy)
        tvPreviousConsume = findViewById(R.id.tv_previous_consume)
        tvLastConsumeTime = findViewById(R.id.tv_last_consume_time)
        tvUnitPrice = findViewById(R.id.tv_unit_price)
        tvConsumeTimes = findViewById(R.id.tv_consume_times)
        tvContainRefundTimes = findViewById(R.id.tv_contain_refund_times)
        tvAccumulatedConsumptionAmount = findViewById(R.id.tv_accumulated_consumption_amount)
        tvConsumeCycle = findViewById(R.id.tv_consume_cycle)
        tvConsumeCycleUnit = findViewById(R.id.tv_consume_cycle_unit)
        tvLastUseTime = findViewById(R.id.tv_last_use_time)
        tvAvailableCardVoucher = findViewById(R.id.tv_available_card_voucher)
        tvTotalGetQuantity = findViewById(R.id.tv_total_get_quantity)
        tvUsedTimes = findViewById(R.id.tv_used_times)
        tvTotalDeduction = findViewById(R.id.tv_total_deduction)

        // The request is made last, after every lateinit view has been assigned, so a callback
        // cannot touch an unbound view.
        presenter.getDetail(this, userId)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Reuses the shared right-hand menu but clears the action_commit title and gives it a help
     * drawable, so it shows as an icon instead of a commit label.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).let {
            it.title = ""
            it.setIcon(R.drawable.ic_help_black)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only action_commit opens the help dialog. Both dialog callbacks just dismiss it, and super
     * still decides the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                CustomerManageDetailHelpDialog(this).apply {
                    setOnClick(object : CustomerManageDetailHelpDialog.CallBack {
                        override fun confirm() {
                            dismiss()
                        }

                        override fun cancel() {
                            dismiss()
                        }
                    })
                }.show(supportFragmentManager, "HelpDialog")
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    override fun getCustomerManageDetailSuccess(model: CustomerManageDetailModel) {
        ImageLoader.loadRound(mContext, model.img, civAvatar, 5)
        tvName.text = model.name
        tvPhone.text = model.phone
        // Blank and null fields show "--" so the row never appears empty.
        tvBirthDay.text = if (model.birthday.isNullOrEmpty()) "--" else model.birthday
        tvArea.text = if (model.region.isNullOrEmpty()) "--" else model.region
        tvOftenBuy.text = if (model.regularStoreIdName.isNullOrEmpty()) "--" else model.regularStoreIdName
        // Dashes become slashes, so a "yyyy-MM-dd" value is shown as "yyyy/MM/dd".
        tvPreviousConsume.text = if (model.lastPayTime.isNullOrEmpty()) "--" else model.lastPayTime?.replace("-", "/")
        // runOnUiThread runs the block at once when already on the main thread, and otherwise
        // posts it there.
        runOnUiThread {
            // Unlike the previous-consume row, this row has no "--" fallback. A null lastPayTime
            // sets null text, which displays as empty.
            tvLastConsumeTime.text = model.lastPayTime?.replace("-", "/")
            if (model.customerPrice != null) {
                val text = model.customerPrice.toString()
                // The fraction starts at the first dot. For a string form "12.5", index is 2, so
                // the span from 2 to length 4 shrinks ".5" to 70% size. A string without a dot is
                // shown plain.
                val index = text.indexOf(".")
                if (index != -1) {
                    val span = SpannableString(text).apply {
                        setSpan(RelativeSizeSpan(0.7f), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    tvUnitPrice.text = span
                } else {
                    tvUnitPrice.text = text
                }
            } else {
                tvUnitPrice.text = "--"
            }
            if (model.payCount != null) {
                tvConsumeTimes.text = model.payCount.toString()
            } else {
                tvConsumeTimes.text = "--"
            }
            // The refund line is only made visible and filled when the count is positive.
            // Otherwise it keeps whatever visibility the layout gave it.
            if (model.refundCount > 0) {
                tvContainRefundTimes.visibility = View.VISIBLE
                tvContainRefundTimes.text = getString(R.string.str_contain_refund_times, model.refundCount.toString())
            }

            // Uses the same decimal-shrinking steps as the unit price above.
            if (model.totalSuccessPayPrice != null) {
                val text = model.totalSuccessPayPrice.toString()
                val index = text.indexOf(".")
                if (index != -1) {
                    val span = SpannableString(text).apply {
                        setSpan(RelativeSizeSpan(0.7f), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    tvAccumulatedConsumptionAmount.text = span
                } else {
                    tvAccumulatedConsumptionAmount.text = text
                }
            } else {
                tvAccumulatedConsumptionAmount.text = "--"
            }
            // The number is always written first. Type 2 then overwrites it with the "less than
            // twice" string. Types 0 and 1 set the hour or day unit. Type 2 and any other value
            // leave the unit text as it was.
            tvConsumeCycle.text = model.consumptionCycleNumber.toString()
            when (model.consumptionCycleType) {
                0 -> tvConsumeCycleUnit.text = getString(R.string.hour_str)
                1 -> tvConsumeCycleUnit.text = getString(R.string.day)
                2 -> {
                    tvConsumeCycle.text = getString(R.string.str_less_than_twice)
                }
                else -> {
                }
            }
        }
    }

    override fun getCustomerManageDetailError(string: String?) {
    }
}
