/*
 * Shows a filter screen for work orders and hands the chosen criteria back to the calling screen
 * as an activity result. getIntentData restores earlier criteria from the bundle, and initViews,
 * which reads those fields, then builds the fixed order-type selector. When an order type is
 * known, the presenter is asked for that form's query data, and getQueryData rebuilds the dynamic
 * filter widgets from it. Select-style widgets write into searchControlMap from their callbacks,
 * while text and number-range inputs are read only on submit. The map, formId, currentNodeName and
 * the time range all go back in the result Intent under the same keys getIntentData reads.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import com.teldatro.common.Constants
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityDynamicFormFilterViewBinding
import com.teldatro.lib_crm_work_order.presenter.DynamicFormFilterPresenter
import com.teldatro.lib_crm_work_order.view.IDynamicFormFilterView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.widgets.FormInputNumberRangeView
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.libformwidget.widgets.FormSelectMultiValueView
import com.teldatro.libformwidget.widgets.FormSelectProductOrSupplierView
import com.teldatro.libformwidget.widgets.FormSelectValueView
import com.teldatro.model.crmworkorder.DynamicDictInfo
import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormQueryData
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.model.crmworkorder.DynamicProductInfo
import com.teldatro.model.crmworkorder.DynamicSupplierInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Implements IDynamicFormFilterView so the presenter can deliver form types, query data,
 * department types and errors back to this screen.
 */
class DynamicFormFilterActivity: BaseMvpBindingActivity<IDynamicFormFilterView, DynamicFormFilterPresenter, ActivityDynamicFormFilterViewBinding>(), IDynamicFormFilterView {

    /**
     * Application id read from the bundle and passed to every presenter request.
     */
    private var appId = 0

    /**
     * A value of 1 hides the applicant label and input in initViews.
     */
    private var pageType = 0

    /**
     * Id of the chosen order type; 0 means none. A value above 0 makes initViews fetch data, and
     * changing it discards all dynamic filter state.
     */
    private var formId = 0

    /**
     * Supplier picked in the supplier widget; its id is passed to the product picker, or -1 when
     * none is picked.
     */
    private var selectSupplier: DynamicSupplierInfo?= null

    /**
     * Cache of order types built by getFormTypes; while it is non-empty, tapping the selector
     * reuses it instead of calling the presenter again.
     */
    private var typeDictList: MutableList<DynamicDictInfo> = ArrayList()
    /**
     * Handle-status options, built lazily on the first tap and emptied on every getQueryData
     * rebuild.
     */
    private var handleStatusDictList: MutableList<DynamicDictInfo> = ArrayList()

    private var orderNo = ""
    private var applicant = ""
    private var orderName = ""
    /**
     * Dates are kept as yyyy-MM-dd strings, and an empty string means that end is open;
     * selectTimeDialog keeps start no later than end.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Display text of the handle-status multi-select; it is returned as its own extra and is not
     * stored in searchControlMap.
     */
    private var currentNodeName = ""

    /**
     * Maps a control tag to its filter value. It is restored from the bundle, feeds widget
     * defaults through findOldValue and is returned on submit.
     */
    var searchControlMap: HashMap<String, String> = HashMap()

    /**
     * Lets only the first getFormTypes call with a restored formId show the saved type name
     * instead of loading the list into the selector.
     */
    private var firstSetFormName = true

    /**
     * True until the first getQueryData rebuild; only that first build seeds widgets with restored
     * values, and later rebuilds start empty.
     */
    private var firstSetDefaultValue = true

    /**
     * Parses the same zero-padded strings that selectTimeDialog builds, so start and end dates can
     * be compared.
     */
    var sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())

    /**
     * One list shared by every storeType control; whichever response arrives last fills it for all
     * of them.
     */
    private var storeTypeList: MutableList<DynamicDictInfo> = ArrayList()

    override fun addEvents() {
        binding.apply {
            ivBack.setOnClickListener { finish() }

            // Choosing "all" hides the custom row and clears both dates. Choosing "custom" only
            // shows the row and leaves both dates empty until the user picks them.
            rgTimeType.setOnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.rb_all -> {
                        llCustomTime.visibility = View.GONE
                        startTime = ""
                        endTime = ""
                        tvStartTime.text = ""
                        tvEndTime.text = ""
                    }
                    R.id.rb_custom -> {
                        llCustomTime.visibility = View.VISIBLE
                    }
                }
            }
            tvStartTime.setOnClickListener {
                selectTimeDialog(true)
            }

            tvEndTime.setOnClickListener {
                selectTimeDialog(false)
            }

            // Clears the fixed fields and all dynamic state; the dynamic widgets are removed and
            // only come back after a new order type is chosen.
            btnReset.setOnClickListener {
                edtOrderNo.setText("")
                edtApplicant.setText("")
                edtOrderName.setText("")
                startTime = ""
                endTime = ""
                tvStartTime.text = ""
                tvEndTime.text = ""

                // Each widget type is cleared through its own setter; the number range takes
                // separate min and max values.
                for (child in llFixSortList.children) {
                    if (child is FormSelectValueView) {
                        child.setContentStr("")
                    }
                    if (child is FormSelectProductOrSupplierView) {
                        child.setContentStr("")
                    }
                    if (child is FormInputSingleView) {
                        child.setContentStr("")
                    }
                    if (child is FormInputNumberRangeView) {
                        child.setContentStr("", "")
                    }
                }
                // Setting formId to 0 makes the next order-type pick always count as a change and
                // trigger a fetch.
                formId = 0
                selectSupplier = null
                currentNodeName = ""
                searchControlMap.clear()
                llDynamicSortList.removeAllViews()
            }

            // Builds the result Intent. Validation can abort the submit before setResult, and the
            // screen then stays open.
            btnSubmit.setOnClickListener {
                val mIntent = Intent()
                mIntent.putExtra(INTENT_KEY_STR_ORDER_NO, edtOrderNo.text.toString())
                mIntent.putExtra(INTENT_KEY_STR_APPLICANT, edtApplicant.text.toString())
                mIntent.putExtra(INTENT_KEY_STR_ORDER_NAME, edtOrderName.text.toString())
                mIntent.putExtra(INTENT_KEY_STR_START_TIME, startTime)
                mIntent.putExtra(INTENT_KEY_STR_END_TIME, endTime)
                mIntent.putExtra(INTENT_KEY_INT_FORM_ID, formId)
                mIntent.putExtra(INTENT_KEY_STR_CURRENT_NODE_NAME, currentNodeName)

                // Only text and number-range inputs are read here, because select and picker
                // widgets already wrote their values into searchControlMap.
                for (child in llDynamicSortList.children) {
                    if (child is FormInputSingleView) {
                        if (!StringUtils.isEmpty(child.value)) {
                            searchControlMap[child.tag] = child.value
                        }
                    }

                    if (child is FormInputNumberRangeView) {
                        // Range value is "min-max"; both ends must be filled and min must not exceed max
                        val range =  child.getValue()
                        val split = range.split("-")
                        // Worked cases: "10-200" is stored; "-" splits into two empty ends and is
                        // skipped; "5-" or "300-20" shows the range toast and stops. Any other
                        // split count stores nothing.
                        if (split.size == 2) {
                            if (StringUtils.isEmpty(split[0]) && StringUtils.isEmpty(split[1])) continue
                            if (StringUtils.isEmpty(split[0]) || StringUtils.isEmpty(split[1])) {
                                ToastUtil.showToast(this@DynamicFormFilterActivity, getString(R.string.crm_pls_input_correct_range))
                                return@setOnClickListener
                            } else {
                                // toBigInteger compares digit strings of any length without
                                // overflow; the input type set in getQueryData limits the ends to
                                // digits.
                                if (split[0].toBigInteger() > split[1].toBigInteger()) {
                                    ToastUtil.showToast(this@DynamicFormFilterActivity, getString(R.string.crm_pls_input_correct_range))
                                    return@setOnClickListener
                                }
                                searchControlMap[child.tag] = range
                            }
                        }
                    }
                }

                // HashMap is Serializable, so it travels as a serializable extra, and
                // getIntentData reads it back with getSerializable.
                mIntent.putExtra(INTENT_KEY_OBJECT_SEARCH_CONTROL_MAP, searchControlMap)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        }

    }

    /**
     * Opens a calendar dialog for either end of the range. On a rejected pick the method returns
     * before dismiss, so the dialog stays open.
     */
    private fun selectTimeDialog(isStartTime: Boolean) {
        val mDialog = TeldaTroCalendarSelectDialog()
        mDialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Month and day are zero-padded, so month 3 and day 7 become "03" and "07", which
                // matches the sdf pattern.
                val selectStr = "${year}-${if (month < 10) "0$month" else month.toString()}-${if (day < 10) "0$day" else day.toString()}"
                if (isStartTime) {
                    // Rejects a start later than the current end; a start on the same day as the
                    // end is accepted.
                    if (endTime.isNotEmpty() && sdf.parse(selectStr).time > sdf.parse(endTime).time){
                        ToastUtil.showToast(this@DynamicFormFilterActivity, getString(R.string.time_select_detect_start))
                        return
                    }
                    startTime = selectStr
                    binding.tvStartTime.text = selectStr
                    mDialog.dismiss()
                } else {

                    // Rejects an end earlier than the current start; the same day is accepted.
                    if (startTime.isNotEmpty() && sdf.parse(selectStr).time < sdf.parse(startTime).time){
                        ToastUtil.showToast(this@DynamicFormFilterActivity, getString(R.string.start_end_date_compare))
                        return
                    }
                    endTime = selectStr
                    binding.tvEndTime.text = selectStr
                    mDialog.dismiss()
                }
            }

            override fun cancel() {
                mDialog.dismiss()
            }
        })
        mDialog.show(supportFragmentManager, "Dialog")
    }

    /**
     * Restores the restored field values into the views and adds the fixed order-type selector, so
     * it needs the fields getIntentData fills.
     */
    override fun initViews() {
        if (pageType == 1) {
            binding.tvApplicant.visibility = View.GONE
            binding.edtApplicant.visibility = View.GONE
        }
        binding.edtOrderNo.setText(orderNo)
        binding.edtApplicant.setText(applicant)
        binding.edtOrderName.setText(orderName)

        // A restored start or end date switches the radio group to custom and shows the saved
        // dates.
        if (startTime.isNotEmpty() || endTime.isNotEmpty()) {
            binding.rbCustom.isChecked = true
            binding.llCustomTime.visibility = View.VISIBLE
            binding.tvStartTime.text = startTime
            binding.tvEndTime.text = endTime
        }

        // The order-type selector sits in llFixSortList under FIX_VIEW_TAG_ORDER_TYPE, the tag
        // that setFixDictData and getFormTypes look up.
        val builder = FormSelectValueView.Builder(context = this)
        builder.apply {
            setContext(this@DynamicFormFilterActivity)
            setTag_2(FIX_VIEW_TAG_ORDER_TYPE)
            setTitle_2(getString(R.string.crm_order_type))
            setRequire(false)
            setOnlyShow(false)
            setMultiLevel_2(false)
            setShowDivider(false)
            setRootLayoutId(R.layout.view_dynamic_sort_select)
            setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                override fun onItemClick(rootParentValue: Int) {
                    // With a cached list, the options are posted on mHandler after 100 ms.
                    // Otherwise the presenter fetch answers through getFormTypes, which then fills
                    // the selector.
                    if (typeDictList.isNotEmpty()) {
                        mHandler.postDelayed({ setFixDictData(typeDictList, FIX_VIEW_TAG_ORDER_TYPE) }, 100)
                    } else {
                        presenter.getAppFormInfoList(this@DynamicFormFilterActivity, appId)
                    }
                }

                override fun onLastValueClick(selectValue: DynamicDictBean) {
                    // Picking the same type again keeps the current dynamic filters. A new type
                    // drops the supplier, node name and map, then fetches that form's query data,
                    // which rebuilds llDynamicSortList.
                    if (formId == selectValue.id) {
                        return
                    } else {
                        formId = selectValue.id
                        selectSupplier = null
                        currentNodeName = ""
                        searchControlMap.clear()
                        presenter?.getWorkSheetByForm(this@DynamicFormFilterActivity, appId, formId)
                    }
                }

            })
        }

        binding.llFixSortList.addView(builder.build())

        // For a restored order type, fetches the type list, so getFormTypes can show its name, and
        // the form's query data.
        if (formId > 0) {
            presenter?.getAppFormInfoList(this@DynamicFormFilterActivity, appId)
            presenter?.getWorkSheetByForm(this@DynamicFormFilterActivity, appId, formId)
        }
    }

    override fun createPresenter(): DynamicFormFilterPresenter {
        return DynamicFormFilterPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        appId = bundle?.getInt(Constants.INTENT_CLOUD_FORM_CRM_APPID, 0) ?: 0
        // This value is read under a literal key rather than a companion constant.
        pageType = bundle?.getInt("INTENT_INT_DYNAMIC_FORM_PAGE_TYPE") ?: 0
        orderNo = bundle?.getString(INTENT_KEY_STR_ORDER_NO) ?: ""
        applicant = bundle?.getString(INTENT_KEY_STR_APPLICANT) ?: ""
        orderName = bundle?.getString(INTENT_KEY_STR_ORDER_NAME) ?: ""
        startTime = bundle?.getString(INTENT_KEY_STR_START_TIME) ?: ""
        endTime = bundle?.getString(INTENT_KEY_STR_END_TIME) ?: ""
        formId = bundle?.getInt(INTENT_KEY_INT_FORM_ID, 0) ?: 0
        currentNodeName = bundle?.getString(INTENT_KEY_STR_CURRENT_NODE_NAME) ?: ""
        // The as? cast can check only the HashMap type, not its entry types. A missing or
        // differently typed extra falls back to an empty map.
        searchControlMap = bundle?.getSerializable(INTENT_KEY_OBJECT_SEARCH_CONTROL_MAP) as? (HashMap<String, String>) ?: HashMap()
    }

    /**
     * Converts the form types into the typeDictList cache. It then either shows the restored
     * type's name or loads the whole list into the order-type selector.
     */
    override fun getFormTypes(formTypeList: List<DynamicFormTypeInfo>) {
        typeDictList.clear()
        for (item in formTypeList) {
            typeDictList.add(DynamicDictInfo().apply {
                name = item.name ?: ""
                id = item.id
            })
        }

        // For a restored formId, finds the matching type and writes its name into the fixed
        // selector; if no id matches, nothing is shown. The flag is then cleared, so later calls
        // take the else branch.
        if (firstSetFormName && formId > 0) {
            for (item in typeDictList) {
                if (item.id == formId) {
                    for (child in binding.llFixSortList.children) {
                        if (child is FormSelectValueView) {
                            if (child.tag == FIX_VIEW_TAG_ORDER_TYPE) {
                                child.setContentStr(item.name)
                                break
                            }
                        }
                    }
                    break
                }
            }
            firstSetFormName = false
        } else {
            setFixDictData(typeDictList, FIX_VIEW_TAG_ORDER_TYPE)
        }
    }

    /**
     * Rebuilds the dynamic filters in this order: handle status, supplier, store types, checkbox
     * settings, text inputs, products and amount ranges.
     */
    override fun getQueryData(formQueryData: DynamicFormQueryData) {
        binding.apply {
            // Old widgets and handle-status options are dropped first, so switching forms does not
            // stack duplicate controls.
            llDynamicSortList.removeAllViews()
            handleStatusDictList.clear()
            if (formQueryData != null) {
                // currentNodeName here is a collection of node names; the multi-select appears
                // only when it has at least one entry.
                if (formQueryData.currentNodeName.isNotEmpty()) {
                    val builder = FormSelectMultiValueView.Builder(context = this@DynamicFormFilterActivity)
                    builder.apply {
                        setContext(this@DynamicFormFilterActivity)
                        setTag_2(SORT_VIEW_TAG_HANDLE_STATUS)
                        setTitle_2(getString(R.string.crm_handle_status))
                        setDefaultValue_2(if (firstSetDefaultValue) currentNodeName else "")
                        setRequire(false)
                        setOnlyShow(false)
                        setMultiLevel_2(false)
                        setShowDivider_2(false)
                        setRootLayoutId_2(R.layout.view_dynamic_sort_select)
                        setCallBack_2(object : FormSelectMultiValueView.IFormSelectValueCallBack {
                            override fun onItemClick(rootParentValue: Int) {
                                // Options are built once per rebuild, each with id 0, and are
                                // pushed to the widget after a 100 ms post.
                                if (handleStatusDictList.isEmpty()) {
                                    for (item in formQueryData.currentNodeName) {
                                        handleStatusDictList.add(DynamicDictInfo().apply {
                                            name = item
                                            id = 0
                                        })
                                    }
                                }
                                mHandler.postDelayed({ setDictData(handleStatusDictList, SORT_VIEW_TAG_HANDLE_STATUS) }, 100)
                            }

                            override fun onLastValueClick(selectValue: List<DynamicDictBean>, showValue: String) {
                                currentNodeName = showValue
                            }

                        })
                    }

                    llDynamicSortList.addView(builder.build())
                }

                // Only the first supplier entry gets a widget, and its controlId is the key used
                // in searchControlMap.
                if (formQueryData.supplier.isNotEmpty()) {
                    val builder = FormSelectProductOrSupplierView.Builder(context = this@DynamicFormFilterActivity)
                    builder.apply {
                        setContext(this@DynamicFormFilterActivity)
                        setTag(formQueryData.supplier[0].controlId)
                        setTitle(getString(R.string.crm_order_supplier))
                        setDefaultValue(if (firstSetDefaultValue) findOldValue(formQueryData.supplier[0].controlId) else "")
                        setRequire(false)
                        setOnlyShow(false)
                        setShowDivider(false)
                        setRootLayoutId(R.layout.view_dynamic_sort_select)
                        setClickCallBack(object : FormSelectProductOrSupplierView.IFormSelectValueCallBack {
                            override fun onItemClick(itemType: String, tag: String) {
                                // The picker result is routed to selectSupplierSuccess, which
                                // updates the widget, the map and selectSupplier.
                                WorkOrderManager.openSelectSupplier(
                                        this@DynamicFormFilterActivity,
                                        object : WorkOrderManager.SelectSupplierCallback {
                                            override fun onResult(bean: DynamicSupplierInfo, tag: String, needClear: Boolean) {
                                                selectSupplierSuccess(bean, formQueryData.supplier[0].controlId)
                                            }
                                        },
                                        formQueryData.supplier[0].controlId,
                                        0,
                                        0,
                                        "supplier",
                                        -1
                                )
                            }
                        })
                    }

                    llDynamicSortList.addView(builder.build())
                }

                if (formQueryData.storeType.isNotEmpty()) {
                    for (storeType in formQueryData.storeType) {
                        // Only entries whose type is "storeType" get a selector. The first tap
                        // fetches through getDeptTypes, and the reply reaches getDeptTypesList
                        // with the same controlId.
                        if (storeType.type == "storeType") {
                            val builder = FormSelectValueView.Builder(context = this@DynamicFormFilterActivity)
                            builder.apply {
                                setContext(this@DynamicFormFilterActivity)
                                setTag_2(storeType.controlId)
                                setTitle_2(storeType.controlName)
                                setDefaultValue_2(if (firstSetDefaultValue) findOldValue(storeType.controlId) else "")
                                setRequire(false)
                                setOnlyShow(false)
                                setMultiLevel_2(false)
                                setShowDivider(false)
                                setRootLayoutId(R.layout.view_dynamic_sort_select)
                                setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                                    override fun onItemClick(rootParentValue: Int) {
                                        if (storeTypeList.isNotEmpty()) {
                                            mHandler.postDelayed({ setDictData(storeTypeList, storeType.controlId) }, 100)
                                        } else {
                                            presenter?.getDeptTypes(this@DynamicFormFilterActivity, storeType.controlId)
                                        }
                                    }

                                    override fun onLastValueClick(selectValue: DynamicDictBean) {
                                        // The selected option's name, not its id, becomes the
                                        // filter value for this control.
                                        searchControlMap[storeType.controlId] = selectValue.name
                                    }

                                })
                            }

                            llDynamicSortList.addView(builder.build())
                        }

                    }
                }

                if (formQueryData.setting.isNotEmpty()) {
                    for (setting in formQueryData.setting) {
                        // Only settings of type "checkbox" get a selector, and its options are
                        // rebuilt from setting.dictList on every tap.
                        if (setting.type == "checkbox") {
                            val builder = FormSelectValueView.Builder(context = this@DynamicFormFilterActivity)
                            builder.apply {
                                setContext(this@DynamicFormFilterActivity)
                                setTag_2(setting.controlId)
                                setTitle_2(setting.controlName)
                                setDefaultValue_2(if (firstSetDefaultValue) findOldValue(setting.controlId) else "")
                                setRequire(false)
                                setOnlyShow(false)
                                setMultiLevel_2(false)
                                setShowDivider(false)
                                setRootLayoutId(R.layout.view_dynamic_sort_select)
                                setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                                    override fun onItemClick(rootParentValue: Int) {
                                        val tempList: MutableList<DynamicDictInfo> = mutableListOf()
                                        if (setting.dictList.isNotEmpty()) {
                                            for (item in setting.dictList) {
                                                tempList.add(DynamicDictInfo().apply {
                                                    name = item.name
                                                    id = item.id
                                                })
                                            }
                                        }
                                        mHandler.postDelayed({ setDictData(tempList, setting.controlId) }, 100)
                                    }

                                    override fun onLastValueClick(selectValue: DynamicDictBean) {
                                        searchControlMap[setting.controlId] = selectValue.name
                                    }

                                })
                            }

                            llDynamicSortList.addView(builder.build())
                        }

                    }
                }

                if (formQueryData.text.isNotEmpty()) {
                    for (text in formQueryData.text) {
                        // Free-text filters; their values are collected only when submit runs.
                        val builder = FormInputSingleView.Builder(context = this@DynamicFormFilterActivity)
                        builder.apply {
                            setContext(this@DynamicFormFilterActivity)
                            setTag_2(text.controlId)
                            setTitle_2(text.controlName)
                            setDefaultValue_2(if (firstSetDefaultValue) findOldValue(text.controlId) else "")
                            setRequire(false)
                            setOnlyShow(false)
                            setShowDivider(false)
                            setRootLayoutId(R.layout.view_dynamic_sort_input)
                        }

                        llDynamicSortList.addView(builder.build())
                    }
                }

                if (formQueryData.product.isNotEmpty()) {
                    for (product in formQueryData.product) {
                        val builder = FormSelectProductOrSupplierView.Builder(context = this@DynamicFormFilterActivity)
                        builder.apply {
                            setContext(this@DynamicFormFilterActivity)
                            setTag(product.controlId)
                            setTitle(product.controlName)
                            setDefaultValue(if (firstSetDefaultValue) findOldValue(product.controlId) else "")
                            setRequire(false)
                            setOnlyShow(false)
                            setShowDivider(false)
                            setRootLayoutId(R.layout.view_dynamic_sort_select)
                            setClickCallBack(object : FormSelectProductOrSupplierView.IFormSelectValueCallBack {
                                override fun onItemClick(itemType: String, tag: String) {
                                    // Passes the current supplier's id, or -1 when none is chosen,
                                    // to the product picker.
                                    WorkOrderManager.openSelectProduct(
                                            this@DynamicFormFilterActivity,
                                            object : WorkOrderManager.SelectProductCallback {
                                                override fun onResult(bean: DynamicProductInfo, tag: String, needClear: Boolean) {
                                                    selectProductSuccess(bean, product.controlId)
                                                    // The widget is updated first, then the product name
                                                    // is recorded as this control's filter value.
                                                    searchControlMap[product.controlId] = bean.productName
                                                }
                                            },
                                            product.controlId,
                                            0,
                                            0,
                                            product.type,
                                            selectSupplier?.id ?: -1
                                    )
                                }

                            })
                        }

                        llDynamicSortList.addView(builder.build())

                    }
                }

                if (formQueryData.amount.isNotEmpty()) {
                    for (amount in formQueryData.amount) {
                        // Number-range filters, whose "min-max" value submit validates before
                        // storing it.
                        val builder = FormInputNumberRangeView.Builder(context = this@DynamicFormFilterActivity)
                        builder.apply {
                            setContext(this@DynamicFormFilterActivity)
                            setTag(amount.controlId)
                            // Digits only, which submit parses with toBigInteger.
                            setInputType("number")
                            setTitle(amount.controlName)
                            setDefaultValue(if (firstSetDefaultValue) findOldValue(amount.controlId) else "")
                            setRequire(false)
                            setOnlyShow(false)
                            setShowDivider(false)
                            setRootLayoutId(R.layout.view_dynamic_sort_input_number_range)
                        }

                        llDynamicSortList.addView(builder.build())
                    }
                }
            }

            // Restored values are used only in the first build; widgets built after a later form
            // switch start blank.
            firstSetDefaultValue = false
        }
    }

    /**
     * 选中物料成功回调
     */
    fun selectProductSuccess(bean: DynamicProductInfo, controlId: String) {
        // Sets the picked product on every product widget whose tag matches; the caller updates
        // searchControlMap separately.
        for (child in binding.llDynamicSortList.children) {
            if (child is FormSelectProductOrSupplierView) {
                if (child.tag == controlId) {
                    child.setProductBeanValue(bean)
                }
            }
        }
    }

    override fun onError(msg: String) {
        ToastUtil.showToast(this@DynamicFormFilterActivity, msg)
    }

    /**
     * A null or empty reply returns early and leaves storeTypeList untouched. An empty cache makes
     * the next tap fetch again.
     */
    override fun getDeptTypesList(data: List<DynamicDictNetBean>, controlId: String) {
        if (data.isNullOrEmpty()) return
        storeTypeList.clear()
        for (item in data) {
            storeTypeList.add(DynamicDictInfo().apply {
                name = item.name
                id = item.id
            })
        }
        // A zero-delay post runs the update on mHandler after the current message finishes.
        mHandler.postDelayed({ setDictData(storeTypeList, controlId) }, 0)
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Returns the restored value for a control tag, or an empty string when the map has no such
     * key.
     */
    private fun findOldValue(tag: String): String {
        for (item in searchControlMap) {
            if (item.key == tag) {
                return item.value
            }
        }

        return ""
    }

    /**
     * Converts the entries to leaf DynamicDictBean items (hasChild false) and loads them into the
     * fixed-list selector with a matching tag.
     */
    private fun setFixDictData(data: List<DynamicDictInfo>, tag: String) {
        for (child in binding.llFixSortList.children) {
            if (child is FormSelectValueView) {
                if (child.tag == tag) {
                    val tempList : MutableList<DynamicDictBean> = mutableListOf()
                    for (item in data) {
                        tempList.add(DynamicDictBean().apply {
                            name = item.name
                            id = item.id
                            hasChild = false
                        })
                    }
                    child.addDataList(tempList)
                }
            }
        }
    }

    /**
     * Works like setFixDictData on the dynamic list, but matches single selectors by tag and
     * multi-selectors by tag_2.
     */
    fun setDictData(data: List<DynamicDictInfo>, tag: String) {
        for (child in binding.llDynamicSortList.children) {
            if (child is FormSelectValueView) {
                if (child.tag == tag) {
                    val tempList : MutableList<DynamicDictBean> = mutableListOf()
                    for (item in data) {
                        tempList.add(DynamicDictBean().apply {
                            name = item.name
                            id = item.id
                            hasChild = false
                        })
                    }
                    child.addDataList(tempList)
                }
            }

            if (child is FormSelectMultiValueView) {
                if (child.tag_2 == tag) {
                    val tempList : MutableList<DynamicDictBean> = mutableListOf()
                    for (item in data) {
                        tempList.add(DynamicDictBean().apply {
                            name = item.name
                            id = item.id
                            hasChild = false
                        })
                    }
                    child.addDataList(tempList)
                }
            }
        }
    }

    /**
     * 选中供应商成功回调
     */
    fun selectSupplierSuccess(bean: DynamicSupplierInfo, controlId: String) {
        // Keeps the bean for later product picks, then writes the supplier name to the first
        // matching widget and into searchControlMap.
        selectSupplier = bean
        for (child in binding.llDynamicSortList.children) {
            if (child is FormSelectProductOrSupplierView) {
                if (child.tag == controlId) {
                    child.setContentStr(bean.supplierName)
                    searchControlMap[controlId] = bean.supplierName
                    break
                }
            }
        }
    }

    /**
     * The same keys are read in getIntentData and written on submit, so a returned result can be
     * passed back in to restore this screen.
     */
    companion object {
        const val INTENT_KEY_STR_ORDER_NO = "INTENT_KEY_STR_ORDER_NO"
        const val INTENT_KEY_STR_APPLICANT = "INTENT_KEY_STR_APPLICANT"
        const val INTENT_KEY_STR_ORDER_NAME = "INTENT_KEY_STR_ORDER_NAME"
        const val INTENT_KEY_STR_START_TIME = "INTENT_KEY_STR_START_TIME"
        const val INTENT_KEY_STR_END_TIME = "INTENT_KEY_STR_END_TIME"
        const val INTENT_KEY_INT_FORM_ID = "INTENT_KEY_INT_FORM_ID"
        const val INTENT_KEY_STR_CURRENT_NODE_NAME = "INTENT_KEY_STR_CURRENT_NODE_NAME"
        const val INTENT_KEY_OBJECT_SEARCH_CONTROL_MAP = "INTENT_KEY_OBJECT_SEARCH_CONTROL_MAP"

        /**
         * Tag of the fixed order-type selector that setFixDictData and getFormTypes look for.
         */
        const val FIX_VIEW_TAG_ORDER_TYPE = "order_type"

        /**
         * Tag_2 of the handle-status multi-select, matched in setDictData.
         */
        const val SORT_VIEW_TAG_HANDLE_STATUS = "SORT_VIEW_TAG_HANDLE_STATUS"
    }

}
