/*
 * Builds a customer filter panel and sends the chosen filters to a PressCommitListener. The fields
 * hold the current selections: customer type, an area chosen in an area dialog, three date ranges
 * chosen in a calendar dialog, and three numeric min/max ranges. initialize binds the views and
 * passes the clickable ones to setSomeOnClickListeners, and dealClickAction then routes each click
 * by which view it was. Picking a date writes both a string field and its label. An end date is
 * accepted only after compareDate checks it against its start date. Reset clears the fields and
 * views without notifying the listener, while commit parses the text boxes, may stop with a toast,
 * and otherwise passes every value to the listener.
 */
package com.teldatro.lib_customer_manager.wiget

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teldatro.lib_customer_manager.R
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

class CustomerManageFilterView(val activity: ToolbarActivity, private val listener: PressCommitListener) : BaseCustomView<ViewBinding>(activity) {

    /**
     * Receives the full filter set on commit; unset values arrive as 0, -1 or empty strings, as
     * the fields below define.
     */
    public interface PressCommitListener {
        fun pressCommit(
            customerType: Int,
            keyWord: String,
            province: Int,
            city: Int,
            area: Int,
            registerTimeStart: String,
            registerTimeEnd: String,
            lastPayTimeStart: String,
            lastPayTimeEnd: String,
            lastLoginTimeStart: String,
            lastLoginTimeEnd: String,
            totalSuccessPayPriceMin: Int,
            totalSuccessPayPriceMax: Int,
            payCountMin: Int,
            payCountMax: Int,
            customerPriceMin: Int,
            customerPriceMax: Int
        )
    }

    /**
     * 0 means all customers and 1 means VIP only, as set by the radio group listener and by reset.
     */
    private var customerType = 0
    private var keyWord = ""
    /**
     * Area codes stay at -1 until an area is confirmed, and reset puts them back to -1.
     */
    private var province = -1
    private var city = -1
    private var area = -1
    /**
     * 0 stands for an empty box, both after reset and when commit parses an empty field.
     */
    private var totalSuccessPayPriceMin = 0
    private var totalSuccessPayPriceMax = 0
    private var payCountMin = 0
    private var payCountMax = 0
    private var customerPriceMin = 0
    private var customerPriceMax = 0

    internal lateinit var tvRegisterStartTime: TextView
    internal lateinit var tvRegisterEndTime: TextView
    internal lateinit var tvPreviousConsumeStartTime: TextView
    internal lateinit var tvPreviousConsumeEndTime: TextView
    internal lateinit var tvLastLoginStartTime: TextView
    internal lateinit var tvLastLoginEndTime: TextView

    /**
     * Dates are stored as "year-month-day" with no zero padding, so month 5 is written as "5", not
     * "05"; an empty string means no date is chosen.
     */
    internal var registerTimeStart = ""
    internal var registerTimeEnd = ""
    internal var lastPayTimeStart = ""
    internal var lastPayTimeEnd = ""
    internal var lastLoginTimeStart = ""
    internal var lastLoginTimeEnd = ""

    private lateinit var rgCustomerType: RadioGroup
    private lateinit var rbAll: RadioButton
    private lateinit var rbOnlyVip: RadioButton

    private lateinit var tvSelectCustomerArea: TextView
    private lateinit var etAccumulatedConsumptionAmountStart: EditText
    private lateinit var etAccumulatedConsumptionAmountEnd: EditText
    private lateinit var etConsumptionTimesStart: EditText
    private lateinit var etConsumptionTimesEnd: EditText
    private lateinit var etUnitPriceStart: EditText
    private lateinit var etUnitPriceEnd: EditText
    private lateinit var btnReset: Button
    private lateinit var btnCommit: Button
    private lateinit var scroll: ScrollView

    /**
     * This block comes after every property initializer above, so initialize and the listeners it
     * sets up work on values that are already initialized.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.drawer_view_filter_customer_manager
    }

    override fun initialize() {
        rgCustomerType = root.findViewById(R.id.rg_customer_type)
        rbAll = root.findViewById(R.id.rb_all)
        rbOnlyVip = root.findViewById(R.id.rb_only_vip)
        tvRegisterStartTime = root.findViewById(R.id.tv_register_start_time)
        tvRegisterEndTime = root.findViewById(R.id.tv_register_end_time)
        tvPreviousConsumeStartTime = root.findViewById(R.id.tv_previous_consume_start_time)
        tvPreviousConsumeEndTime = root.findViewById(R.id.tv_previous_consume_end_time)
        tvLastLoginStartTime = root.findViewById(R.id.tv_last_login_start_time)
        tvLastLoginEndTime = root.findViewById(R.id.tv_last_login_end_time)
        tvSelectCustomerArea = root.findViewById(R.id.tv_select_customer_area)
        etAccumulatedConsumptionAmountStart = root.findViewById(R.id.et_accumulated_consumption_amount_start)
        etAccumulatedConsumptionAmountEnd = root.findViewById(R.id.et_accumulated_consumption_amount_end)
        etConsumptionTimesStart = root.findViewById(R.id.et_consumption_times_start)
        etConsumptionTimesEnd = root.findViewById(R.id.et_consumption_times_end)
        etUnitPriceStart = root.findViewById(R.id.et_unit_price_start)
        etUnitPriceEnd = root.findViewById(R.id.et_unit_price_end)
        btnReset = root.findViewById(R.id.btn_reset)
        btnCommit = root.findViewById(R.id.btn_commit)
        scroll = root.findViewById(R.id.scroll)

        // Only these nine views are clickable; the edit texts are read only at commit, and the
        // radio group has its own listener.
        val listen = arrayOf<View>(
            tvRegisterStartTime,
            tvRegisterEndTime,
            tvPreviousConsumeStartTime,
            tvPreviousConsumeEndTime,
            tvLastLoginStartTime,
            tvLastLoginEndTime,
            tvSelectCustomerArea,
            btnReset,
            btnCommit
        )
        setSomeOnClickListeners(*listen)

        // A checked id that matches neither button leaves customerType unchanged.
        rgCustomerType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_all) {
                customerType = 0
            } else if (checkedId == R.id.rb_only_vip) {
                customerType = 1
            }
        }
    }

    override fun dealClickAction(v: View) {
        // Each branch matches a view object held by this class, so only the views bound in
        // initialize reach these branches.
        when (v) {
            tvRegisterStartTime, tvRegisterEndTime, tvPreviousConsumeStartTime, tvPreviousConsumeEndTime, tvLastLoginStartTime, tvLastLoginEndTime -> {
                selectTimeDialog(v as TextView)
            }
            tvSelectCustomerArea -> {
                // A new dialog is made on each click; since it can't be cancelled, it closes only
                // through the two callbacks below.
                val areaDialog = AreaNewSelectDialog(activity)
                areaDialog.isCancelable = false
                areaDialog.setOnClick(object : AreaNewSelectDialog.CallBack {
                    override fun onConfirm(
                        mProvince: String,
                        mCity: String,
                        mArea: String,
                        mProvinceCode: String,
                        mCityCode: String,
                        mAreaCode: String
                    ) {
                        // toInt throws NumberFormatException if a code is not a plain integer
                        // string.
                        province = mProvinceCode.toInt()
                        city = mCityCode.toInt()
                        area = mAreaCode.toInt()
                        // The label shows the three names joined by hyphens, for example "A-B-C".
                        tvSelectCustomerArea.text = "$mProvince-$mCity-$mArea"
                        areaDialog.dismiss()
                    }

                    override fun onCancel() {
                        areaDialog.dismiss()
                    }
                })
                areaDialog.show(activity.supportFragmentManager, "AreaDialog")
            }
            // Reset only clears state and never calls the listener; a new query needs a later
            // commit.
            btnReset -> {
                customerType = 0
                keyWord = ""
                province = -1
                city = -1
                area = -1
                registerTimeStart = ""
                registerTimeEnd = ""
                lastPayTimeStart = ""
                lastPayTimeEnd = ""
                lastLoginTimeStart = ""
                lastLoginTimeEnd = ""
                totalSuccessPayPriceMax = 0
                totalSuccessPayPriceMin = 0
                payCountMin = 0
                payCountMax = 0
                customerPriceMin = 0
                customerPriceMax = 0

                // Checking rbAll also fires the radio group listener, which sets customerType to 0
                // again.
                rbAll.isChecked = true

                tvRegisterStartTime.text = ""
                tvRegisterEndTime.text = ""
                tvPreviousConsumeStartTime.text = ""
                tvPreviousConsumeEndTime.text = ""
                tvLastLoginStartTime.text = ""
                tvLastLoginEndTime.text = ""

                tvSelectCustomerArea.text = ""

                // Emptying the boxes makes the next commit parse each of them as 0.
                etAccumulatedConsumptionAmountStart.setText("")
                etAccumulatedConsumptionAmountEnd.setText("")
                etConsumptionTimesStart.setText("")
                etConsumptionTimesEnd.setText("")
                etUnitPriceStart.setText("")
                etUnitPriceEnd.setText("")
            }
            btnCommit -> {
                // An empty box becomes 0; any other text must parse as an Int, or toInt throws.
                totalSuccessPayPriceMin =
                    if (etAccumulatedConsumptionAmountStart.text.toString().isEmpty()) 0 else etAccumulatedConsumptionAmountStart.text.toString().toInt()
                totalSuccessPayPriceMax =
                    if (etAccumulatedConsumptionAmountEnd.text.toString().isEmpty()) 0 else etAccumulatedConsumptionAmountEnd.text.toString().toInt()
                payCountMin =
                    if (etConsumptionTimesStart.text.toString().isEmpty()) 0 else etConsumptionTimesStart.text.toString().toInt()
                payCountMax =
                    if (etConsumptionTimesEnd.text.toString().isEmpty()) 0 else etConsumptionTimesEnd.text.toString().toInt()
                customerPriceMin =
                    if (etUnitPriceStart.text.toString().isEmpty()) 0 else etUnitPriceStart.text.toString().toInt()
                customerPriceMax =
                    if (etUnitPriceEnd.text.toString().isEmpty()) 0 else etUnitPriceEnd.text.toString().toInt()

                // The commit stops only when the max box is non-empty, its value parses to 0, and
                // min is larger, for example min 50 with max "0"; the toast then asks for the
                // amount and the listener is not called.
                if (etAccumulatedConsumptionAmountEnd.text.isNotEmpty() && totalSuccessPayPriceMin > totalSuccessPayPriceMax) {
                    if (etAccumulatedConsumptionAmountEnd.text.toString().toInt() == 0) {
                        ToastUtil.showToast(activity, activity.getString(R.string.please_enter_min_total_pay_amount))
                        return
                    }
                }
                // This is the same check for pay counts: with min 3 and max "0", the commit stops
                // with a toast.
                if (etConsumptionTimesEnd.text.isNotEmpty() && payCountMin > payCountMax) {
                    if (etConsumptionTimesEnd.text.toString().toInt() == 0) {
                        ToastUtil.showToast(activity, activity.getString(R.string.please_enter_min_pay_count))
                        return
                    }
                }
                // This is the same check for unit price, with its own message.
                if (etUnitPriceEnd.text.isNotEmpty() && customerPriceMin > customerPriceMax) {
                    if (etUnitPriceEnd.text.toString().toInt() == 0) {
                        ToastUtil.showToast(activity, activity.getString(R.string.please_enter_min_unit_price))
                        return
                    }
                }
                // Every value is sent in the order the interface declares, including the date
                // strings set by the calendar dialog and the area codes, which are -1 when no area
                // is chosen.
                listener.pressCommit(
                    customerType,
                    keyWord,
                    province,
                    city,
                    area,
                    registerTimeStart,
                    registerTimeEnd,
                    lastPayTimeStart,
                    lastPayTimeEnd,
                    lastLoginTimeStart,
                    lastLoginTimeEnd,
                    totalSuccessPayPriceMin,
                    totalSuccessPayPriceMax,
                    payCountMin,
                    payCountMax,
                    customerPriceMin,
                    customerPriceMax
                )
            }
        }
    }

    /**
     * A new calendar dialog is opened for the given label; its confirm callback finds which of the
     * six labels was passed by identity and updates the matching field and label.
     */
    private fun selectTimeDialog(tv: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // The string is built from the dialog's raw numbers and is also shown in the
                // label.
                val selectTime = "$year-$month-$day"
                dialog.dismiss()
                // Start dates are accepted as they are, with no check against an end date that is
                // already chosen.
                if (tv === tvRegisterStartTime) {
                    registerTimeStart = selectTime
                    tv.text = selectTime
                } else if (tv === tvRegisterEndTime) {
                    // An end date is stored only if compareDate accepts it; otherwise the field
                    // and label keep their old values.
                    if (compareDate(registerTimeStart, selectTime)) {
                        registerTimeEnd = selectTime
                        tv.text = selectTime
                    }
                } else if (tv === tvPreviousConsumeStartTime) {
                    lastPayTimeStart = selectTime
                    tv.text = selectTime
                } else if (tv === tvPreviousConsumeEndTime) {
                    // This is the same end-date check for the last pay range.
                    if (compareDate(lastPayTimeStart, selectTime)) {
                        lastPayTimeEnd = selectTime
                        tv.text = selectTime
                    }
                } else if (tv === tvLastLoginStartTime) {
                    lastLoginTimeStart = selectTime
                    tv.text = selectTime
                } else if (tv === tvLastLoginEndTime) {
                    // This is the same end-date check for the last login range.
                    if (compareDate(lastLoginTimeStart, selectTime)) {
                        lastLoginTimeEnd = selectTime
                        tv.text = selectTime
                    }
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(activity.supportFragmentManager, "Dialog")
    }

    /**
     * Returns false, after showing an error toast, only when compareTwoDate returns 1; any other
     * result counts as a valid range.
     */
    internal fun compareDate(startTime: String, endTime: String): Boolean {
        val flag = DateChangeUtils.compareTwoDate(startTime, endTime)
        //1结束日期小于开始日期
        if (flag == 1) {
            ToastUtil.showToast(activity, R.string.problem_time_error)
            return false
        }
        return true
    }

    /**
     * Returns this view itself as the child object.
     */
    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Nothing is released here; the dialogs already dismiss themselves in their callbacks.
     */
    override fun onDestory() {

    }
}
