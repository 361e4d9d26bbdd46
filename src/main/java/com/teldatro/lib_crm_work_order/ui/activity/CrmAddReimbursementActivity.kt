/*
 * Provides the screen for adding, editing or viewing one cost reimbursement entry. pageStatus
 * chooses between an editable form and a read-only view. The screen collects cost type, city,
 * amount, date, reason, invoices, department and project share splits, and attachments.
 * getIntentData fills the fields that initViews and addEvents read. Those two build the form
 * widgets and adapters and wire the buttons. Confirm validates the form and asks the presenter to
 * check the standard. On success onVerifyStandard fills tempData and resultObj, and commit uploads
 * any local files through OssManager. commitData then posts a save or update. onSaveData or
 * onUpdateData broadcasts tempData on EventBus and closes the screen.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.event.crm.CrmReimbursementInfoUpdateEvent
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.CrmCostInvoiceListAdapter
import com.teldatro.lib_crm_work_order.adapter.CrmPartModelAdapter
import com.teldatro.lib_crm_work_order.databinding.ActivityAddReimbursementBinding
import com.teldatro.lib_crm_work_order.presenter.CrmAddReimbursementPresenter
import com.teldatro.lib_crm_work_order.view.ICrmAddReimbursementView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.widgets.FormInputMultiView
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.libformwidget.widgets.FormSelectDateView
import com.teldatro.libformwidget.widgets.FormSelectValueView
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.model.crmworkorder.CrmPartModelInfo
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo
import com.teldatro.model.crmworkorder.CrmReimbursementInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.model.crmworkorder.DynamicDictAllInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BigDecimalUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * pageStatus sets the mode: 0 adds a new cost, 1 edits detailInfo, and 2 shows detailInfo
 * read-only, with the add controls and bottom buttons hidden.
 */
class CrmAddReimbursementActivity : BaseMvpBindingActivity<ICrmAddReimbursementView, CrmAddReimbursementPresenter, ActivityAddReimbursementBinding>(), ICrmAddReimbursementView {
    private lateinit var selectDateView: FormSelectDateView
    private lateinit var expenseReasonView: FormInputMultiView
    private lateinit var totalCountView: FormInputSingleView
    private lateinit var costTypeView: FormSelectValueView
    private lateinit var cityView: FormSelectValueView

    /**
     * checkInvoiceList sets this to true when any listed invoice has the "other" invoice type;
     * while it is true, the amount is not capped at the invoice total.
     */
    private var hasOtherTypeInvoice = false
    /**
     * refreshInvoiceTotal keeps this as the sum of invoice totalAmount values, rounded up to two
     * decimals; 0 means no invoice cap applies in the amount watcher or the confirm check.
     */
    private var invoiceListTotal = 0f

    /**
     * 表单Id
     */
    private var mFormId = 0

    /**
     * 订单编号
     */
    private var mOrderNo = ""

    /**
     * 费用归属人
     */
    private var reimbursementUser: CrmCustomerInfo? = null

    /**
     * 业务类型表定义的controlId
     */
    private var mControlId = ""

    /**
     * Comes from the intent and falls back to detailInfo.dataId; commitData sends it as dataId,
     * and the update request also receives it.
     */
    private var mDataId = ""
    /**
     * 0, 1 or 2, read from the intent; any other value leaves the title unset and behaves like an
     * editable form.
     */
    private var pageStatus = 0
    /**
     * The existing record parsed from intent JSON; it is dereferenced with !! whenever pageStatus
     * is not 0, so edit and view modes need it.
     */
    private var detailInfo: CrmReimbursementDetailInfo? = null
    /**
     * Before it is sent under formRecordMap, onVerifyStandard adds the current user's groupid and
     * group to it.
     */
    private var mFormInfoMap: MutableMap<String, Any>? = null
    /**
     * addEvents reads its "groupName" for the invoice picker; onVerifyStandard adds this cost to
     * its "amount" and sends it under the mControlId key.
     */
    private var mOtherInfoMap: MutableMap<String, Any>? = null

    /**
     * 发票列表
     */
    private var invoiceList: List<CrmInvoiceInfo> = ArrayList()

    /**
     * 发票列表选择数据源
     */
    private var invoiceSourceList: List<CrmInvoiceInfo> = ArrayList()
    /**
     * Its list is the live invoice list; the amount cap, total and submitted invoiceModels are all
     * read from it.
     */
    private lateinit var mInvoiceListAdapter: CrmCostInvoiceListAdapter
    /**
     * Holds department shares (type 0); at least one is required on confirm.
     */
    private lateinit var mDepPartModelAdapter: CrmPartModelAdapter
    /**
     * Holds project shares (type null or non-zero); it may stay empty.
     */
    private lateinit var mProjectPartModelAdapter: CrmPartModelAdapter
    /**
     * A tag1 of "1" means a city is required; the confirm check reads this tag, and the
     * leaf-selection callback passes it to the city selector.
     */
    private var selectCostType: DynamicDictBean? = null
    /**
     * tag1 holds the area code; it is sent as location and to postVerifyStandard, while name is
     * sent as city.
     */
    private var selectCity: DynamicDictBean? = null
    /**
     * BigDataHolder carries the selected invoice JSON. It is parsed twice, so invoiceList and
     * invoiceSourceList hold separate objects, and clearing a selected flag on a source item
     * leaves the displayed items unchanged.
     */
    override fun getIntentData(bundle: Bundle?) {
        val bigData = BigDataHolder.getInstance().getData()
        if (bigData != null && !StringUtils.isEmpty(bigData as String)) {
            invoiceList = JSON.parseArray(bigData, CrmInvoiceInfo::class.java)
            invoiceSourceList = JSON.parseArray(bigData, CrmInvoiceInfo::class.java)
        }


        // Each bundle key falls back to 0 or "" when the bundle or the key is absent.
        mFormId = bundle?.getInt("INTENT_KEY_INT_TRANSIT_ID", 0) ?: 0
        mOrderNo = bundle?.getString("INTENT_KEY_STRING_ORDER_NO", "") ?: ""
        val userStr = bundle?.getString("INTENT_KEY_STRING_USER_JSON", "")
        if (!StringUtils.isEmpty(userStr)) {
            reimbursementUser = JSON.parseObject(userStr, CrmCustomerInfo::class.java)
        }

        mControlId = bundle?.getString("INTENT_KEY_STRING_CONTROL_ID", "") ?: ""
        val mOtherInfoMapStr = bundle?.getString("INTENT_KEY_STRING_OTHER_INFO_MAP_JSON", "")
        if (!StringUtils.isEmpty(mOtherInfoMapStr)) {
            // fastjson returns an untyped map, which is cast unchecked to a String-keyed map.
            mOtherInfoMap = JSON.parseObject(mOtherInfoMapStr, MutableMap::class.java) as MutableMap<String, Any>
        }

        pageStatus = bundle?.getInt("INTENT_KEY_INT_PAGE_STATUS", 0) ?: 0
        val detailInfoStr = bundle?.getString("INTENT_KEY_STRING_REIMBURSEMENT_DETAIL_JSON", "")
        if (!StringUtils.isEmpty(detailInfoStr)) {
            detailInfo = JSON.parseObject(detailInfoStr, CrmReimbursementDetailInfo::class.java)
        }

        val mFormInfoMapStr = bundle?.getString("INTENT_KEY_STRING_FORM_INFO_MAP_JSON", "")
        if (!StringUtils.isEmpty(mFormInfoMapStr)) {
            mFormInfoMap = JSON.parseObject(mFormInfoMapStr, MutableMap::class.java) as MutableMap<String, Any>
        }

        mDataId = bundle?.getString("INTENT_KEY_STRING_DATAID", "") ?: ""
        // An explicit data id wins; otherwise the id of the record being edited is used, or "" for
        // a new entry.
        if (StringUtils.isEmpty(mDataId)) {
            this.mDataId = detailInfo?.dataId ?: ""
        }

    }


    override fun initViews() {


        // The title follows pageStatus; values other than 0, 1 and 2 leave the layout's default
        // text.
        when (pageStatus) {
            0 -> {
                binding.tvTitle.text = getString(R.string.crm_add_cost)
            }
            1 -> {
                binding.tvTitle.text = getString(R.string.crm_edit_cost)
            }
            2 -> {
                binding.tvTitle.text = getString(R.string.crm_cost_detail_info)
            }
        }
        // Edit mode seeds the selection from the record so that saving without reselecting keeps
        // the old type; tag1 defaults to "0", meaning no city is required.
        if (pageStatus == 1) {
            selectCostType = DynamicDictBean().also {
                it.id = detailInfo?.costTypeId ?: 0
                it.name = detailInfo?.costName ?: ""
                it.tag1 = detailInfo?.isCity ?: "0"
            }
        }
        // 填报类型
        var builder = FormSelectValueView.Builder(this as AppCompatActivity)
                .setContext(this)
                .setTitle_2(getString(R.string.crm_cost_type))
                .setDefaultValue_2(if (pageStatus == 0) "" else detailInfo!!.costName)
                .setRequire(true)
                .setOnlyShow(pageStatus == 2)
                .setMultiLevel_2(true)
                .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                    // The type tree is fetched again on every open; the result arrives
                    // asynchronously in getReimbursementTypeList.
                    override fun onItemClick(rootParentValue: Int) {
                        presenter?.getReimbursementTypeList("")
                    }

                    // When a leaf is picked, it is stored and the city selector's setFlag receives
                    // whether its tag1 is "1", the same rule the confirm check uses to require a
                    // city.
                    override fun onLastValueClick(selectValue: DynamicDictBean) {
                        selectCostType = selectValue
                        cityView.setFlag(selectValue.tag1 == "1")
                    }

                })
        costTypeView = builder.build()
        binding.llCostType.addView(costTypeView)


        // 费用发生城市
        if (pageStatus == 1) {
            // Edit mode restores the city, keeping the stored location code in tag1 so that it is
            // sent back unchanged if the user does not reselect.
            selectCity = DynamicDictBean().also {
                it.name = detailInfo?.city ?: ""
                it.tag1 = detailInfo?.location ?: ""
            }
        }
        // The city starts as required only when the loaded record's type needs a city; in add mode
        // detailInfo is null, so it starts as optional.
        builder = FormSelectValueView.Builder(this as AppCompatActivity)
                .setContext(this)
                .setTitle_2(getString(R.string.crm_cost_produce_city))
                .setRequire(detailInfo?.isCity == "1")
                .setDefaultValue_2(if (pageStatus == 0) "" else detailInfo!!.city)
                .setOnlyShow(pageStatus == 2)
                .setMultiLevel_2(true)
                .setCallBack_2(object : FormSelectValueView.IFormSelectValueCallBack {
                    // The province and city tree arrives asynchronously in getProvinceAndCity.
                    override fun onItemClick(rootParentValue: Int) {
                        presenter?.getProvinceAndCity()
                    }

                    override fun onLastValueClick(selectValue: DynamicDictBean) {
                        selectCity = selectValue
                    }

                })
        cityView = builder.build()
        binding.llAddCity.addView(cityView)


        // 金额
        val cost = FormInputSingleView.Builder(this)
                .setContext(this)
                .setInputType_2("numberDecimal")
                .setDefaultValue_2(if (pageStatus == 0) "0" else detailInfo!!.amount)
                .setTitle_2(getString(R.string.amount))
                .setRequire(true)
                .setOnlyShow(pageStatus == 2)
                .build()
        totalCountView = cost
        // The amount drives the invoice cap and the share percentages, so every edit to it is
        // rechecked here.
        totalCountView.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text is ignored. With invoices present and none of the "other" type, an amount
            // above the total is reset: with a total of 300, typing 350 sets "300". That setText
            // fires this watcher again, and 300 passes. Percentages are then recomputed, and both
            // share lists redraw.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    val amount = s.toString().toFloat()
                    if (invoiceListTotal > 0f && amount > invoiceListTotal && !hasOtherTypeInvoice) {
                        totalCountView.getEditText().setText(StringUtils.deleteRedundancyZero(invoiceListTotal.toString()))
                    }
                    checkTotalAmount()
                    // 给占比重新赋值并刷新
                    mDepPartModelAdapter.notifyDataSetChanged()
                    mProjectPartModelAdapter.notifyDataSetChanged()
                }
            }

        })
        binding.llCost.addView(cost)

        // 发生日期
        val dateView = FormSelectDateView.Builder(this)
                .setContext(this)
                .setTitle_2(getString(R.string.crm_date))
                .setDefaultValue_2(if (pageStatus == 0) "" else detailInfo!!.costDate)
                .setRequire(true)
                .setOnlyShow(pageStatus == 2)
                .build()
        selectDateView = dateView
        binding.llDate.addView(selectDateView)


        // 费用说明
        val expenseReason = FormInputMultiView.Builder(this)
                .setContext(this)
                .setTitle_2(getString(R.string.crm_expense_reason))
                .setLimitSize(200)
                .setDefaultValue_2(if (pageStatus == 0) "" else detailInfo!!.costReason)
                .setRequire(false)
                .setOnlyShow(pageStatus == 2)
                .build()
        expenseReasonView = expenseReason
        binding.llExpenseReason.addView(expenseReasonView)


        // The list is editable unless pageStatus is 2. A delete recomputes the "other" flag and
        // the total, and resets the amount to the new total, which fires the amount watcher.
        mInvoiceListAdapter = CrmCostInvoiceListAdapter(this, pageStatus != 2, object : CrmCostInvoiceListAdapter.ItemCallback {
            override fun onItemDelete(bean: CrmInvoiceInfo, position: Int) {
                mInvoiceListAdapter.list.removeAt(position)
                mInvoiceListAdapter.notifyDataSetChanged()
                checkInvoiceList()
                refreshInvoiceTotal()
                totalCountView.setContentStr(invoiceListTotal.toString())
                // 选择列表取消选择
                for (it in invoiceSourceList) {
                    if (bean.id == it.id) {
                        it.selected = false
                        break
                    }
                }
            }

        })
        binding.rcyAiInvoiceList.adapter = mInvoiceListAdapter
        binding.rcyAiInvoiceList.layoutManager = LinearLayoutManager(this)
        mInvoiceListAdapter.refreshList(invoiceList)
        checkInvoiceList()
        // After 100 ms the scroll view is moved back to the top and the invoice list is revealed,
        // once the added views have been laid out.
        mHandler.postDelayed({
            binding.nsvMain.scrollTo(0, 0)
            binding.rcyAiInvoiceList.visibility = View.VISIBLE
        }, 100)

        // 分摊列表
        mDepPartModelAdapter = CrmPartModelAdapter(this, pageStatus != 2, object : CrmPartModelAdapter.ItemClickCallBack {
            override fun onItemModify(bean: CrmPartModelInfo, position: Int) {
                if (pageStatus == 2) {
                    return
                }
                jumpToSelectShare(true, bean, position)
            }

            override fun onItemDelete(bean: CrmPartModelInfo, position: Int) {
                // The row is removed and percentages are recomputed before redrawing, so the other
                // rows show updated percent values.
                mDepPartModelAdapter.list.removeAt(position)
                checkTotalAmount()
                mDepPartModelAdapter.notifyDataSetChanged()
            }

        })

        binding.rcyDepShare.adapter = mDepPartModelAdapter
        binding.rcyDepShare.layoutManager = LinearLayoutManager(this)

        mProjectPartModelAdapter = CrmPartModelAdapter(this, pageStatus != 2, object : CrmPartModelAdapter.ItemClickCallBack {
            override fun onItemModify(bean: CrmPartModelInfo, position: Int) {
                if (pageStatus == 2) {
                    return
                }
                jumpToSelectShare(false, bean, position)
            }

            override fun onItemDelete(bean: CrmPartModelInfo, position: Int) {
                mProjectPartModelAdapter.list.removeAt(position)
                checkTotalAmount()
                mProjectPartModelAdapter.notifyDataSetChanged()
            }

        })

        binding.rcyProjectShare.adapter = mProjectPartModelAdapter
        binding.rcyProjectShare.layoutManager = LinearLayoutManager(this)

        // Existing share rows are split by type: 0 goes to departments, and null or any other
        // value goes to projects.
        if (pageStatus != 0) {
            val tempDepartList: MutableList<CrmPartModelInfo> = mutableListOf()
            val tempProjectList: MutableList<CrmPartModelInfo> = mutableListOf()
            detailInfo!!.partModelList.forEach {
                if (it.type == null || it.type != 0) {
                    tempProjectList.add(it)
                } else {
                    tempDepartList.add(it)
                }
            }
            mDepPartModelAdapter.refreshList(tempDepartList)
            mProjectPartModelAdapter.refreshList(tempProjectList)
            checkTotalAmount()
        }

        refreshInvoiceTotal()
        // A stored amount wins; otherwise the amount starts at the invoice total, for example
        // "0.0" with no invoices.
        totalCountView.setContentStr(detailInfo?.amount ?: invoiceListTotal.toString())


    }

    /**
     * An empty or "0" amount blocks the editor. The remaining share is the amount minus the money
     * of all rows except the one being edited (matched by refId), rounded up to two decimals. With
     * amount 500 and rows 200 and 150, adding leaves 150, while editing the 150 row leaves 300.
     * Only a positive remainder opens the editor.
     */
    private fun jumpToSelectShare(isSelectDept: Boolean, bean: CrmPartModelInfo?, modifyPosition: Int) {
        // 跳转到添加分摊/编辑项
        if (StringUtils.isEmpty(totalCountView.value) || totalCountView.value == "0") {
            ToastUtil.showToast(this, getString(R.string.crm_pls_input, totalCountView.title))
            return
        }
        if (isSelectDept) {
            // 选择部门
            var leftShareAmount = 0f
            mDepPartModelAdapter.list.forEach {
                if (bean == null || bean.refId != it.refId) {
                    leftShareAmount += it.money?.toFloat() ?: 0f
                }
            }
            val realLeftShareAmount = BigDecimalUtil.sub(totalCountView.value, leftShareAmount.toString()).setScale(2, BigDecimal.ROUND_UP).toFloat()
            if (realLeftShareAmount > 0) {
                // The department editor receives the remainder, the current rows, the edited row
                // (null when adding) and its position, plus the owner's department; its result
                // returns under REQUEST_CODE_SELECT_DEPT.
                startActivityForResult(Intent(this, CrmAddShareCostActivity::class.java)
                        .putExtra("INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT", true)
                        .putExtra("INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT", realLeftShareAmount)
                        .putExtra("INTENT_KEY_STRING_PART_MODEL_LIST_JSON", JSON.toJSONString(mDepPartModelAdapter.list))
                        .putExtra("INTENT_KEY_STRING_PART_MODEL_JSON", JSON.toJSONString(bean))
                        .putExtra("INTENT_KEY_INT_POSITION", modifyPosition)
                        .putExtra("INTENT_KEY_INT_DEPT_ID", reimbursementUser?.organizeId ?: 0)
                        .putExtra("INTENT_KEY_INT_DEPT_NAME", reimbursementUser?.organizeName ?: ""), REQUEST_CODE_SELECT_DEPT)
            } else {
                ToastUtil.showToast(this, getString(R.string.crm_share_amount_can_not_greater_than_reimbursement_amount))
            }
        } else {
            // 选择项目
            var leftShareAmount = 0f
            mProjectPartModelAdapter.list.forEach {
                if (bean == null || bean.refId != it.refId) {
                    leftShareAmount += it.money?.toFloat() ?: 0f
                }
            }
            val realLeftShareAmount = BigDecimalUtil.sub(totalCountView.value, leftShareAmount.toString()).setScale(2, BigDecimal.ROUND_UP).toFloat()
            if (realLeftShareAmount > 0) {
                // The project editor receives the owner's user code instead of the department; its
                // result returns under REQUEST_CODE_SELECT_PROJECT.
                startActivityForResult(Intent(this, CrmAddShareCostActivity::class.java)
                        .putExtra("INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT", false)
                        .putExtra("INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT", realLeftShareAmount)
                        .putExtra("INTENT_KEY_STRING_PART_MODEL_LIST_JSON", JSON.toJSONString(mProjectPartModelAdapter.list))
                        .putExtra("INTENT_KEY_STRING_PART_MODEL_JSON", JSON.toJSONString(bean))
                        .putExtra("INTENT_KEY_INT_POSITION", modifyPosition)
                        .putExtra("INTENT_KEY_STRING_USER_CODE", reimbursementUser?.usercode),
                        REQUEST_CODE_SELECT_PROJECT)
            } else {
                ToastUtil.showToast(this, getString(R.string.crm_share_amount_can_not_greater_than_reimbursement_amount))
            }
        }
    }

    /**
     * 检查分摊占比是否满足总金额
     */
    private fun checkTotalAmount() {
        // Each row's percent is money / amount to four decimals, times 100: money 100 of 300 gives
        // 0.3333 and about 33.33. A warning shows when a list's money sum differs from the amount
        // and is above 0, so an empty list never warns. Sums are compared as exact floats.
        if (totalCountView.value.isNullOrEmpty()) {
            return
        }
        val totalAmount: Float = totalCountView.value.toFloat()
        if (totalAmount == 0f) {
            return
        }
        // 计算部门的分摊占比
        var depAmount = 0f
        mDepPartModelAdapter.list.forEach {
            depAmount += it.money?.toFloat() ?: 0f
            val avg = BigDecimalUtil.div(it.money.toString(), totalAmount.toString(), 4)
            val a = BigDecimalUtil.mul(avg.toString(), "100")
            it.percent = a.toPlainString()
        }
        // 计算项目的分摊占比
        var projectAmount = 0f
        mProjectPartModelAdapter.list.forEach {
            projectAmount += it.money?.toFloat() ?: 0f
            val avg = BigDecimalUtil.div(it.money.toString(), totalAmount.toString(), 4)
            val a = BigDecimalUtil.mul(avg.toString(), "100")
            it.percent = a.toPlainString()
        }
        // The confirm handler reads these warnings' visibility through isShown, so this method
        // must run after every change to the amount or the shares.
        if (depAmount != totalAmount && depAmount > 0) {
            binding.tvShareCostUnequalToTotalDep.visibility = View.VISIBLE
        } else {
            binding.tvShareCostUnequalToTotalDep.visibility = View.GONE
        }
        if (projectAmount != totalAmount && projectAmount > 0) {
            binding.tvShareCostUnequalToTotalProject.visibility = View.VISIBLE
        } else {
            binding.tvShareCostUnequalToTotalProject.visibility = View.GONE
        }
    }

    /**
     * Converts the type tree recursively: id, settingName and isCity (as tag1) are copied, and
     * isParent is true exactly when children exist.
     */
    private fun getDynamicDictList(source: List<CrmReimbursementInfo>): MutableList<DynamicDictAllInfo> {
        val mList: MutableList<DynamicDictAllInfo> = mutableListOf()
        source.forEach {
            val dynamicDict = DynamicDictAllInfo()
            dynamicDict.id = it.id ?: 0
            dynamicDict.name = it.settingName ?: ""
            dynamicDict.tag1 = it.isCity?.toString() ?: ""
            if (!ListUtils.isEmpty(it.children)) {
                dynamicDict.isParent = true
                dynamicDict.children = getDynamicDictList(it.children)
            } else {
                dynamicDict.isParent = false
            }
            mList.add(dynamicDict)
        }
        return mList
    }

    /**
     * Converts the area tree recursively; each code is parsed to an Int for the id and also kept
     * as a string in tag1, which is later sent as location.
     */
    private fun getDynamicDictListFromArea(source: List<CrmAreaInfo>): MutableList<DynamicDictAllInfo> {
        val mList: MutableList<DynamicDictAllInfo> = mutableListOf()
        source.forEach {
            val dynamicDict = DynamicDictAllInfo()
            dynamicDict.id = it.code.toInt()
            dynamicDict.name = it.shortName
            dynamicDict.tag1 = it.code
            if (!ListUtils.isEmpty(it.children)) {
                dynamicDict.isParent = true
                dynamicDict.children = getDynamicDictListFromArea(it.children)
            } else {
                dynamicDict.isParent = false
            }
            mList.add(dynamicDict)
        }
        return mList
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }

        // 跳转到发票列表
        if (pageStatus == 2) {
            binding.llAddInvoice.visibility = View.GONE
        }
        // The full source list goes through BigDataHolder, so the picker can show earlier
        // selections; the picked invoices come back through onNewIntent.
        binding.llAddInvoice.setOnClickListener {
            BigDataHolder.getInstance().setData(JSON.toJSONString(invoiceSourceList))
            OvoRouter.build("/lib_crm_work_order/CrmAiInvoiceListActivity")
                    .withString("INTENT_KEY_STRING_LEGAL_ENTITY", mOtherInfoMap!!["groupName"] as? String)
                    .navigation(this)
        }

        // 添加附件
        binding.multiFileSelectComment.init(this, this, false, 17, 10, 5)
        // Only the separate add button opens the file chooser, and it calls addFile.
        binding.multiFileSelectComment.hideAddImage()

        // View mode splits stored attachments into an image and video grid and a file list; with
        // none, both attachment areas are hidden.
        if (pageStatus == 2) {
            binding.llAddAttach.visibility = View.GONE
            if (!ListUtils.isEmpty(detailInfo!!.attachmentList)) {
                showPicVideo(detailInfo!!.attachmentList, binding.multiFileSelectComment.gridView)
                showAttachs(detailInfo!!.attachmentList, binding.multiFileSelectComment)
            } else {
                binding.llAttach.visibility = View.GONE
                binding.multiFileSelectComment.visibility = View.GONE
            }
        } else {
            // In edit mode stored files are displayed, and each non-media attachment is recorded
            // as a network PicBo in netAttachBos; getFileAndPicModels matches against these by url
            // to keep them without uploading again.
            if (detailInfo != null) {
                if (!ListUtils.isEmpty(detailInfo?.attachmentList)) {
                    binding.multiFileSelectComment.showNetPicVideo(detailInfo?.attachmentList)

                    val bos: List<OrderAttachmentBean> = binding.multiFileSelectComment.showNetAttachs(detailInfo?.attachmentList, false)
                    if (!ListUtils.isEmpty(bos)) {
                        bos.forEach {
                            val picBo = PicBo(it)
                            picBo.isFromNet = true
                            this.netAttachBos.add(picBo)
                        }
                    }
                }
            }
        }

        binding.llAddAttach.setOnClickListener {
            binding.multiFileSelectComment.addFile()
        }

        // 部门分摊
        if (pageStatus == 2) {
            binding.ivAddDepShare.visibility = View.GONE
        }
        // Both add buttons pass a null bean and position 0, so the editor treats the result as a
        // new row.
        binding.ivAddDepShare.setOnClickListener {
            jumpToSelectShare(true, null, 0)
        }

        // 项目分摊
        if (pageStatus == 2) {
            binding.ivAddProjectShare.visibility = View.GONE
        }
        binding.ivAddProjectShare.setOnClickListener {
            jumpToSelectShare(false, null, 0)
        }


        // 取消
        if (pageStatus == 2) {
            binding.llBottomLayout.visibility = View.GONE
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }

        // 确定
        binding.tvConfirm.setOnClickListener {
            // Checks run in order and stop at the first failure: type, city (only for types with
            // tag1 "1"), amount, date, invoice cap, share warnings, then a non-empty department
            // list.
            if (StringUtils.isEmpty(costTypeView.getValue())) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, costTypeView.title))
                return@setOnClickListener
            }
            if (selectCostType?.tag1 == "1" && StringUtils.isEmpty(cityView.getValue())) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, cityView.title))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(totalCountView.value)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, totalCountView.title))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(selectDateView.getValue())) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, selectDateView.title))
                return@setOnClickListener
            }
            // Repeats the watcher's cap, for the case where the amount was set without the cap
            // applying.
            if (!hasOtherTypeInvoice && totalCountView.value.toFloat() > invoiceListTotal && invoiceListTotal > 0f) {
                ToastUtil.showToast(this, getString(R.string.crm_reimbursement_amount_can_not_greater_than_invoice_amount))
                return@setOnClickListener
            }
            if (binding.tvShareCostUnequalToTotalDep.isShown || binding.tvShareCostUnequalToTotalProject.isShown) {
                ToastUtil.showToast(this, getString(R.string.crm_share_cost_unequal_to_total))
                return@setOnClickListener
            }
            if (ListUtils.isEmpty(mDepPartModelAdapter.list)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_add, getString(R.string.crm_department_share)))
                return@setOnClickListener
            }


            // The dialog stays open through verification, upload and saving; it closes on a
            // failure callback or in onSaveData and onUpdateData.
            startDialog(getString(R.string.waitinging))

            // 检查是否超标
            val dateStr = SimpleDateFormat("yyyyMM", Locale.getDefault()).format(Date())
            // dateStr is the current year and month as six digits; the verification result arrives
            // in onVerifyStandard.
            presenter?.postVerifyStandard(selectCostType?.id ?: 0, reimbursementUser?.oldUserid
                    ?: 0, selectCity?.tag1 ?: "", totalCountView.value.toFloat(), dateStr)
        }
    }

    /**
     * Filled in onVerifyStandard, given attachments in commitData and ids after saving, then
     * posted as the update event.
     */
    private val tempData = CrmReimbursementDetailInfo()
    /**
     * The request body; onVerifyStandard replaces it, and commitData adds attachments, dataId and
     * id.
     */
    private var resultObj = JSONObject()


    /**
     * 选完发票重新拿回数据
     */
    override fun onNewIntent(intent: Intent) {
        // Runs when the invoice picker returns. Both lists are replaced, the flag and total are
        // recomputed, and the amount is reset to the new total, which fires the amount watcher and
        // the percentage refresh.
        super.onNewIntent(intent)
        val bigData = BigDataHolder.getInstance().getData()
        if (bigData != null && !StringUtils.isEmpty(bigData as String)) {
            invoiceList = JSON.parseArray(bigData, CrmInvoiceInfo::class.java)
            invoiceSourceList = JSON.parseArray(bigData, CrmInvoiceInfo::class.java)
            mInvoiceListAdapter.refreshList(invoiceList)
            checkInvoiceList()
            refreshInvoiceTotal()
            totalCountView.setContentStr(invoiceListTotal.toString())
        }
    }

    /**
     * Compares each invoice type with the localized "other" string and returns at the first match,
     * leaving the flag true.
     */
    private fun checkInvoiceList(): Boolean {
        mInvoiceListAdapter.list.forEach {
            if (it.type == getString(R.string.crm_invoice_type_other)) {
                hasOtherTypeInvoice = true
                return true
            }
        }
        hasOtherTypeInvoice = false
        return false
    }

    /**
     * Each nonblank totalAmount is added and the running sum is rounded up to two decimals at
     * every step: 120.5 plus 79.499 gives 199.999, which becomes 200.00.
     */
    private fun refreshInvoiceTotal(): Float {
        invoiceListTotal = 0f
        mInvoiceListAdapter.list.forEach {
            if (!StringUtils.isEmpty(it.totalAmount)) {
                invoiceListTotal = BigDecimalUtil.add(invoiceListTotal.toString(), (it.totalAmount?.toFloat() ?: 0f).toString()).setScale(2, BigDecimal.ROUND_UP).toFloat()
            }
        }
        return invoiceListTotal
    }

/**
 * Only RESULT_OK results are handled. A file pick passes its uri to the selector; a share result
 * either overwrites name, money and refId at the returned position or appends a row, then
 * percentages are recomputed.
 */
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode != Activity.RESULT_OK) {
        return
    }
    when (requestCode) {
        REQUEST_CODE_COMMENT -> {
            if (data == null) return
            val uri = data.data
            binding.multiFileSelectComment.configFile(uri)
        }
        REQUEST_CODE_SELECT_DEPT -> {
            // 选择部门
            val partModelStr = data?.getStringExtra("INTENT_KEY_STRING_PART_MODEL_JSON")
            if (StringUtils.isEmpty(partModelStr)) {
                return
            }
            val model = JSON.parseObject(partModelStr, CrmPartModelInfo::class.java)
            if (data?.getBooleanExtra("INTENT_KEY_BOOLEAN_IS_EDIT", false) == true) {
                // 编辑
                val position = data.getIntExtra("INTENT_KEY_INT_POSITION", 0)
                mDepPartModelAdapter.list[position].name = model.name
                mDepPartModelAdapter.list[position].money = model.money
                mDepPartModelAdapter.list[position].refId = model.refId
                mDepPartModelAdapter.notifyItemChanged(position)
            } else {
                // 新增
                mDepPartModelAdapter.list.add(model)
                mDepPartModelAdapter.notifyItemInserted(mDepPartModelAdapter.list.lastIndex)
            }
            checkTotalAmount()
        }
        REQUEST_CODE_SELECT_PROJECT -> {
            // 选择项目
            val partModelStr = data?.getStringExtra("INTENT_KEY_STRING_PART_MODEL_JSON")
            if (StringUtils.isEmpty(partModelStr)) {
                return
            }
            val model = JSON.parseObject(partModelStr, CrmPartModelInfo::class.java)
            if (data?.getBooleanExtra("INTENT_KEY_BOOLEAN_IS_EDIT", false) == true) {
                // 编辑
                val position = data.getIntExtra("INTENT_KEY_INT_POSITION", 0)
                mProjectPartModelAdapter.list[position].name = model.name
                mProjectPartModelAdapter.list[position].money = model.money
                mProjectPartModelAdapter.list[position].refId = model.refId
                mProjectPartModelAdapter.notifyItemChanged(position)
            } else {
                // 新增
                mProjectPartModelAdapter.list.add(model)
                mProjectPartModelAdapter.notifyItemInserted(mProjectPartModelAdapter.list.lastIndex)
            }
            checkTotalAmount()
        }
    }
}

override fun createPresenter(): CrmAddReimbursementPresenter {
    return CrmAddReimbursementPresenter()
}

/**
 * The cost type selector is the first child of llCostType; after a 50 ms delay its full data list
 * is replaced with the converted tree. Empty records are ignored.
 */
override fun getReimbursementTypeList(data: CrmReimbursementListData) {
    if (data == null || ListUtils.isEmpty(data.records))
        return
    mHandler.postDelayed({
        val first = binding!!.llCostType.getChildAt(0) as FormSelectValueView
        first.setAllDataList(getDynamicDictList(data.records))
    }, 50)
}

/**
 * Fills the city selector, the first child of llAddCity, the same way with the converted area
 * tree.
 */
override fun getProvinceAndCity(data: MutableList<CrmAreaInfo>) {
    if (ListUtils.isEmpty(data)) {
        return
    }
    mHandler.postDelayed({
        val first = binding!!.llAddCity.getChildAt(0) as FormSelectValueView
        first.setAllDataList(getDynamicDictListFromArea(data!!))
    }, 50)
}

override fun onError(msg: String) {
    ToastUtil.showToast(this, msg)
}

/**
 * On success the form values go into both tempData and resultObj, and commit continues to upload
 * and save. On failure the dialog closes and the message is shown.
 */
override fun onVerifyStandard(isSuccess: Boolean, errorMsg: String?) {
    if (isSuccess) {
        tempData.apply {
            id = detailInfo?.id ?: 0
            dataId = mDataId
            costTypeId = selectCostType?.id
            costName = selectCostType?.name
            isCity = selectCostType?.tag1
            city = selectCity?.name
            location = selectCity?.tag1
            costDate = selectDateView.getValue()
            costReason = expenseReasonView.getValue()
            amount = totalCountView.value
            formId = mFormId
            orderNo = mOrderNo
            invoiceModels = mInvoiceListAdapter.list
            // The department rows come first and the project rows follow, the same order used for
            // the request body.
            partModelList.addAll(mDepPartModelAdapter.list)
            partModelList.addAll(mProjectPartModelAdapter.list)
        }

        resultObj = JSONObject().also {
            it["costTypeId"] = selectCostType?.id
            it["costName"] = selectCostType?.name
            it["city"] = selectCity?.name
            it["location"] = selectCity?.tag1
            it["costDate"] = selectDateView.getValue()
            it["costReason"] = expenseReasonView.getValue()
            it["amount"] = totalCountView.value
            it["formId"] = mFormId
            it["orderNo"] = mOrderNo
            it["invoiceModels"] = mInvoiceListAdapter.list

            val partModelList: MutableList<CrmPartModelInfo> = mutableListOf()
            partModelList.addAll(mDepPartModelAdapter.list)
            partModelList.addAll(mProjectPartModelAdapter.list)
            it["partModelList"] = partModelList


            // The cached user's group id and name are written into the shared map, so they travel
            // under formRecordMap.
            mFormInfoMap!!["groupid"] = LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0
            mFormInfoMap!!["group"] = LoginUtils.getCachedUser()?.groupName ?: ""
            it["formRecordMap"] = mFormInfoMap
            // The other-info "amount" is increased by this cost, for example "100" plus 50 gives
            // "150.0", and the map is stored under the controlId key.
            val totalAmount = mOtherInfoMap?.get("amount")!!.toString().toFloat() + totalCountView.value.toFloat()
            mOtherInfoMap!!["amount"] = totalAmount.toString()
            it[mControlId] = mOtherInfoMap

            it["userCode"] = reimbursementUser?.usercode
        }


        commit()
    } else {
        closeDialog()
        ToastUtil.showToast(this, errorMsg)
    }
}

/**
 * A new record: tempData receives the returned dataId and id, and the event's second argument is
 * false.
 */
override fun onSaveData(isSuccess: Boolean, errorMsg: String?, dataId: String, id: Int?) {
    closeDialog()
    if (isSuccess) {
        tempData.dataId = dataId
        tempData.id = id
        EventBus.getDefault().post(CrmReimbursementInfoUpdateEvent(tempData, false))
        finish()
    } else {
        ToastUtil.showToast(this, errorMsg)
    }
}

/**
 * An edited record: only the dataId is refreshed, and the event is posted with true.
 */
override fun onUpdateData(isSuccess: Boolean, errorMsg: String?, dataId: String) {
    closeDialog()
    if (isSuccess) {
        tempData.dataId = dataId
        EventBus.getDefault().post(CrmReimbursementInfoUpdateEvent(tempData, true))
        finish()
    } else {
        ToastUtil.showToast(this, errorMsg)
    }
}

override fun dealClickAction(view: View?) {
}

/**
 * 上传附件完成，提交请求
 */
fun commitData(picList: List<OssFileModel>?) {
    // Runs with the uploaded files, or with null when there is nothing to upload. Kept network
    // files are appended by getOrderAttachList. Edit mode adds the record id and posts an update;
    // other modes post a save.
    val attachList = getOrderAttachList(picList, TAG_COMMENT_ATTACH)
    tempData.attachmentList = attachList
    val map = resultObj.also {
        it["attachmentList"] = attachList
    }
    if (!StringUtils.isEmpty(mDataId)) {
        map["dataId"] = mDataId
    }

    if (pageStatus == 1) {
        val map1 = map.also {
            it["id"] = detailInfo!!.id
        }
        presenter?.apply {
            postUpdateRecordCost(JSON.toJSONString(map1), mDataId)
        }
    } else {
        presenter?.apply {
            postSaveRecordCost(JSON.toJSONString(map))
        }
    }

}

/**
 * 提交数据，有附件时先上传
 */
private fun commit() {
    // With no images and no files, the request goes out at once. While an upload is running, a
    // repeat call only closes the dialog. Otherwise the local files are packed and uploaded.
    if (ListUtils.isEmpty(binding!!.multiFileSelectComment.gridView.images) && ListUtils.isEmpty(binding!!.multiFileSelectComment.attachmentDisplayViews)) {
        commitData(null)
        return
    }
    if (isUploading) {
        closeDialog()
        return
    }

    val ossFileModels = getFileAndPicModels(binding!!.multiFileSelectComment, TAG_COMMENT_ATTACH)
    if (ossFileModels.isNotEmpty()) {
        initUploadDataThread(ossFileModels)
    } else {
        closeDialog()
    }
}

/**
 * Local attachments (those with a path) gathered for upload by getFileAndPicModels.
 */
private val attachmentBoList = ArrayList<HandoverBookAttachmentBo>()

/**
 * Network images still in the grid; they are sent back as attachments without being uploaded.
 */
private val actNetPicBos = ArrayList<PicBo>()
/**
 * Network attachments shown at load in edit mode, used to match kept files by url.
 */
private val netAttachBos: MutableList<PicBo> = mutableListOf()
/**
 * The subset of netAttachBos still present at submit time.
 */
private val actNetAttachBos: MutableList<PicBo> = mutableListOf()

/**
 * 封装待上传的文件列表
 *
 * @param multiView MultiFilesSelectView
 * @param tag       变量标签
 */
private fun getFileAndPicModels(multiView: MultiFilesSelectView?, tag: String): List<OssFileModel> {
    // Images are gathered first, then each attachment row is kept, if it is a known network file
    // without a local path, or queued for upload, if it has a path. Every queued model is tagged
    // with tag.
    val ossFileModels: MutableList<OssFileModel> = ArrayList()
    getPicModels(multiView!!.gridView, ossFileModels, tag)
    attachmentBoList.clear()
    actNetAttachBos.clear()
    //封装附件
    if (multiView.attachmentDisplayViews.size > 0) {
        for (attachmentDisplayView in multiView.attachmentDisplayViews) {
            //网络文件只记录，不上传
            if (StringUtils.isEmpty(attachmentDisplayView.attachmentBo.path)) {
                for (picBo in netAttachBos) {
                    if (picBo.url == attachmentDisplayView.attachmentBo.url) {
                        actNetAttachBos.add(picBo)
                        break
                    }
                }
            } else {
                attachmentBoList.add(attachmentDisplayView.attachmentBo)
            }
        }
        if(attachmentBoList.isNotEmpty()) {
            for (attachmentBo in attachmentBoList) {
                // Local attachments are queued as type 4, with the file name in extra and the tag
                // in extra2.
                val ossFileModel = OssFileModel(4, attachmentBo.path)
                ossFileModel.extra = attachmentBo.name
                ossFileModel.extra2 = tag
                ossFileModels.add(ossFileModel)
            }
        }
    }
    return ossFileModels
}


/**
 * Network images are kept as they are. A type 99 item uploads from its url as type 3; any other
 * item uploads from its path as type 0. The file name is the text after the last "/":
 * "/sdcard/a/b.jpg" gives "b.jpg".
 */
private fun getPicModels(gridView: WorkCircleGridView, ossFileModels: MutableList<OssFileModel>, tag: String): List<OssFileModel> {
    val picBoList = gridView.images
    actNetPicBos.clear()
    if (picBoList != null && picBoList.size > 0) {
        for (picBo in picBoList) {
            //网络文件只记录，不上传
            if (picBo.isFromNet) {
                actNetPicBos.add(picBo)
            } else {
                val mediaFilePath: String
                var ossFileType = 0
                // 类型99为视频
                if (picBo.type != null && picBo.type == 99) {
                    mediaFilePath = picBo.url
                    ossFileType = 3
                } else {
                    mediaFilePath = picBo.path
                }
                val subStrat = mediaFilePath.lastIndexOf("/") + 1
                val subEnd = mediaFilePath.length
                val ossFileModel = OssFileModel(ossFileType, mediaFilePath)
                ossFileModel.extra = mediaFilePath.substring(subStrat, subEnd)
                ossFileModel.extra2 = tag
                ossFileModels.add(ossFileModel)
            }
        }
    }
    return ossFileModels
}

/**
 * Set to true when an upload starts; commit returns early while it is true.
 */
var isUploading = false

/**
 * 开始上传文件
 *
 * @param ossFileModels ossFileModels
 */
private fun initUploadDataThread(ossFileModels: List<OssFileModel>) {
    // The Flowable emits one true on the io scheduler and is observed on the main thread, where
    // OssManager starts the upload with an UploadResultDisposable for this screen.
    isUploading = true
    Flowable.create(FlowableOnSubscribe<Boolean> { e -> e.onNext(true) }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { aBoolean: Boolean ->
        if (aBoolean) {
            OssManager.with(this)
                    .setPicList(ossFileModels)
                    .setVideoGif(false)
                    .setBusinessCode("working-circle")
                    .subscribe(UploadResultDisposable(this)).start()
        } else {
            closeDialog()
            isUploading = false
            CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
        }
    }
}

/**
 * Uploaded models carrying the given tag become attachments, with a suffix taken after the last
 * ".": ".../x.pdf" gives "pdf". Kept network images and attachments are appended after them.
 */
private fun getOrderAttachList(picList: List<OssFileModel>?, tag: String): MutableList<OrderAttachmentBean> {
    val orderAttachmentBeanList: MutableList<OrderAttachmentBean> = mutableListOf()
    if (!ListUtils.isEmpty(picList)) {
        for (model in picList!!) {
            if (model.extra2 == tag) {
                val orderAttachmentBean = OrderAttachmentBean()
                orderAttachmentBean.filename = model.extra
                orderAttachmentBean.fileurl = model.url
                orderAttachmentBean.filetype = getOrderAttachmentBeanType(model.type)
                orderAttachmentBean.suffix = model.url.substring(model.url.lastIndexOf(".") + 1, model.url.length)
                orderAttachmentBeanList.add(orderAttachmentBean)
            }
        }
    }
    if (actNetPicBos.isNotEmpty()) {
        orderAttachmentBeanList.addAll(getOrderAttachmentBeanList(actNetPicBos))
    }
    if (actNetAttachBos.isNotEmpty()) {
        orderAttachmentBeanList.addAll(getOrderAttachmentBeanList(actNetAttachBos))
    }
    return orderAttachmentBeanList
}

/**
 * Rebuilds attachment entries for kept network files from their name, url and type, taking the
 * suffix the same way.
 */
private fun getOrderAttachmentBeanList(picList: List<PicBo>): List<OrderAttachmentBean> {
    val orderAttachmentBeanList: MutableList<OrderAttachmentBean> = mutableListOf()
    for (picBo in picList) {
        val orderAttachmentBean = OrderAttachmentBean()
        orderAttachmentBean.filename = picBo.fileName
        orderAttachmentBean.fileurl = picBo.url
        orderAttachmentBean.filetype = getOrderAttachmentBeanType(picBo.type)
        orderAttachmentBean.suffix = picBo.url.substring(picBo.url.lastIndexOf(".") + 1, picBo.url.length)
        orderAttachmentBeanList.add(orderAttachmentBean)
    }
    return orderAttachmentBeanList
}

/**
 * Only non-image, non-video files go to the file list, as judged by MimeUtils from the url.
 */
private fun showAttachs(urlList: List<OrderAttachmentBean>?, multiView: MultiFilesSelectView?) {
    if (!ListUtils.isEmpty(urlList)) {
        val otherAttachments: MutableList<OrderAttachmentBean> = ArrayList()
        for (attachmentBean in urlList!!) {
            val attrType = MimeUtils.getAttrType(attachmentBean.fileurl)
            if (attrType != "image" && attrType != "video") {
                otherAttachments.add(attachmentBean)
            }
        }
        if (otherAttachments.size > 0) {
            multiView!!.configFiles(otherAttachments, true)
        }
    }
}

/**
 * Images and videos are shown in a read-only grid of up to five items per row at 50 dp each.
 */
private fun showPicVideo(urlList: List<OrderAttachmentBean>, gridView: WorkCircleGridView) {
    if (!ListUtils.isEmpty(urlList)) {
        val list: MutableList<PicBo> = ArrayList()
        for (bean in urlList) {
            val attrType = MimeUtils.getAttrType(bean.fileurl)
            if (attrType == "image" || attrType == "video") {
                list.add(PicBo(bean))
            }
        }
        if (list.size > 0) {
            val build = MediaDisplayManager.Builder(this)
                    .picBoList(list)
                    .maxPicNum(5)
                    .row(5)
                    .isReadMode(true)
                    .singleImageSize(DeviceUtils.dp2px(this, 50))
                    .build()
            build.into(gridView)
        }
    }
}

/**
 * 根据selectType返回文件类型
 *
 * @param oldType oldType
 * @return int
 */
private fun getOrderAttachmentBeanType(oldType: Int): Int {
    // Maps the upload type to the attachment type: 0, 1, 2 and 6 give 1; 3 and 5 give 5; 4 gives
    // 3; all others give 6. An uploaded video (3) becomes 5, and a local attachment (4) becomes 3.
    return when (oldType) {
        0, 1, 2, 6 -> 1
        3, 5 -> 5
        4 -> 3
        else -> 6
    }
}

companion object {
    /**
     * The same value as the 17 passed to multiFileSelectComment.init, so file-pick results are
     * routed to configFile.
     */
    private const val REQUEST_CODE_COMMENT = 17
    private const val REQUEST_CODE_SELECT_DEPT = 101
    private const val REQUEST_CODE_SELECT_PROJECT = 102

    /**
     * Stored in extra2 on every queued upload, so getOrderAttachList keeps only this screen's
     * files.
     */
    private const val TAG_COMMENT_ATTACH = "TAG_COMMENT_ATTACH"
}

}
