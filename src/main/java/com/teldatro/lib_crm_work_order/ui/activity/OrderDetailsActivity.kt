/*
 * Shows one work order's details and lets the user act on its current approval node: agree, reject
 * or assign. initViews reads the order id and source type from the intent, then asks the presenter
 * for details; the answer comes back through getOrderDetails, which fills the read-only fields and
 * picks one action section from sourceType and the order's node. Clicks on agree, reject and
 * assign all go through showToast, which checks the fields that node needs and then passes the
 * collected state to presenter.examineInfo. That state is held in shared fields: the chosen
 * dictionary values, the door-service choice, the @-mention list built from the comment editor,
 * and the picked attachments. examineSuccess and onError close the loading dialog that showToast
 * opened. initViews uses views that addEvents binds, so addEvents has to run first.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.ExamineAdapter
import com.teldatro.lib_crm_work_order.adapter.OrderPicAdapter
import com.teldatro.lib_crm_work_order.event.OrderListEvent
import com.teldatro.lib_crm_work_order.presenter.OrderDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderDetailsView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_crm_work_order.wiget.BottomAssignDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.OrderDetailsBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SelectorUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpandIconView
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.model.UserModel

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * 工单通用审批流程详情
 */
class OrderDetailsActivity : BaseMvpActivity<IOrderDetailsView, OrderDetailsPresenter>(), IOrderDetailsView {
    override fun provideContentViewId(): Int {
        return R.layout.activity_order_details
    }

    private lateinit var tvEnterprise: TextView  // 所属企业
    private lateinit var tvStores: TextView  // 所属门店
    private lateinit var tvEmergency: TextView  // 紧急程度
    private lateinit var tvProblemDescription: TextView  // 问题描述
    private lateinit var linearPic: LinearLayout
    private lateinit var picRecycle: RecyclerView
    private lateinit var tvContact: TextView
    private lateinit var tvPhone: TextView
    private lateinit var tvPhoneTime: TextView
    private lateinit var tvSubmitter: TextView
    private lateinit var tvSubmitTime: TextView
    private lateinit var linearCustomerApproval: LinearLayout
    private lateinit var expandCustomerApproval: ExpandIconView
    private lateinit var tvApprovalDoor: TextView
    private lateinit var linearCustomerApprovalContent: LinearLayout
    private lateinit var linearBearFees: LinearLayout
    private lateinit var tvBearFees: TextView
    private lateinit var linearOrderResults: LinearLayout
    private lateinit var expandOrderResults: ExpandIconView
    private lateinit var linearOrderResultsContent: LinearLayout
    private lateinit var edtActualCosts: EditText
    private lateinit var tvResultsDoor: TextView
    private lateinit var radio1: CheckBox
    private lateinit var radio2: CheckBox
    private lateinit var linearProblemReasons: LinearLayout
    private lateinit var tvProblemReasons: TextView
    private lateinit var linearProblemDifficulty: LinearLayout
    private lateinit var tvProblemDifficulty: TextView
    private lateinit var linearCustomerApprovalFlow: LinearLayout
    private lateinit var expandCustomerApprovalFlow: ExpandIconView
    private lateinit var approvalRecycle: RecyclerView
    private lateinit var bottomLayout: LinearLayout
    private lateinit var linearAgree: LinearLayout
    private lateinit var linearReject: LinearLayout
    private lateinit var linearMore: LinearLayout
    private lateinit var edtApprovalRemarks: EditText
    private lateinit var tvApprovalRemarksLimit: TextView
    private lateinit var tvResultRemarksLimit: TextView
    private lateinit var edtResultsRemarks: EditText
    lateinit var edtComment: RichEditText
    private lateinit var linearSalerDeal: LinearLayout
    private lateinit var expandSalerDeal: ExpandIconView
    private lateinit var linearSalerDealContent: LinearLayout
    private lateinit var linearDealType: LinearLayout
    private lateinit var tvDealType: TextView
    private lateinit var edtDealPlan: EditText
    private lateinit var tvDealPlanLimit: TextView
    private lateinit var imgAttachment: ImageView
    private lateinit var mAttachmentDisplay: LinearLayout
    private lateinit var bottomAssignDialog: BottomAssignDialog
    /**
     * Length of the comment text just before each edit, recorded by the comment watcher so
     * afterTextChanged can tell whether the text grew or shrank.
     */
    private var currentLength: Int = 0

    private lateinit var orderPicAdapter: OrderPicAdapter
    private lateinit var examineAdapter: ExamineAdapter
    /**
     * The two door-service checkboxes, treated as a single-choice group by the radio click
     * handlers in addEvents; filled in initViews as radio1 then radio2.
     */
    private val radios: MutableList<CheckBox> = ArrayList()

    /**
     * Becomes -1 when the intent has no "id" extra; it is sent to the presenter unchanged.
     */
    private var orderId = 0  //工单id
    /**
     * 0 keeps the screen read-only; 1 shows the section for the order's node. Read from the "type"
     * extra, with 1 as the default.
     */
    private var sourceType = 0

    /**
     * Image URLs in the same order as the order's attachment list, so a position clicked in the
     * picture strip indexes straight into this list for the image viewer.
     */
    private val urls: MutableList<String> = ArrayList()  // 工单图片
    /**
     * Set only in getOrderDetails; any click that reads it before the details arrive throws,
     * because it is lateinit.
     */
    private lateinit var orderDetailsBean: OrderDetailsBean
    /**
     * The dictionary entries last picked in each picker; only their value strings, held in the
     * fields below, are submitted.
     */
    private var dictBearFees: DictBean? = null
    private var dictProblemReasons: DictBean? = null
    private var dictProblemDifficulty: DictBean? = null
    private var dictDealType: DictBean? = null
    private lateinit var layoutManager: LinearLayoutManager
    private val copyUsers = mutableListOf<CopyUserBean>()
    /**
     * Mention entries for the comment editor, shared with RichEditBuilder and resolveInsertText.
     * Each name starts with "@", which showToast strips before submitting copy users.
     */
    private val userModels: MutableList<UserModel> = ArrayList()
    /**
     * Value returned by SelectorUtil.getOne for the checked door-service box; stays 0 until one is
     * tapped and is only submitted at node 2.
     */
    private var doorService = 0
    /**
     * Each of these four strings stays empty until its picker returns, and showToast treats empty
     * as "not chosen yet".
     */
    private var expensesBearing: String = ""  // 费用承担方
    private var problemReason: String = ""  // 故障原因
    private var problemDifficulty: String = ""  // 难度
    private var dealType: String = ""  // 处理类型

    /**
     * Parallel to attachmentImageResources: the index of a MIME type in this list picks the icon
     * at the same index in the typed array.
     */
    private var attachmentTypes:List<String> = arrayListOf()
    private var attachmentImageResources : TypedArray? = null
    /**
     * Picked attachment views; the picker refuses to open once there are 5, and deleting one frees
     * a slot.
     */
    private val attachmentDisplayViews : MutableList<WorkCircleAttachmentDisplayView> = ArrayList()

    override fun createPresenter() = OrderDetailsPresenter()
    /**
     * Single dispatcher for every view that addEvents registers through setSomeOnClickListeners; a
     * view left out of that array never reaches this when.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            // The new visibility is worked out from isExpand before switchState flips it, so
            // swapping these two steps would invert the toggle. The same pattern is used by the
            // other expand icons.
            expandCustomerApproval -> {
                linearCustomerApprovalContent.visibility =
                    if (!expandCustomerApproval.isExpand) View.VISIBLE else View.GONE // expand
                expandCustomerApproval.switchState(true)
            }
            // Opens the expense-bearer dictionary picker; the result stores the entry, its value
            // for submission and its display name for the label.
            linearBearFees -> {
                WorkOrderManager.openDict(this, "expenses_bearing_type",
                    DictUtils.getChildrenBean("expenses_bearing_type"), object : WorkOrderManager.OnDictCallback {
                        override fun onResult(bean: DictBean) {
                            dictBearFees = bean
                            expensesBearing = bean.value
                            tvBearFees.text = bean.dname
                        }

                    })
            }
            expandOrderResults -> {
                linearOrderResultsContent.visibility =
                    if (!expandOrderResults.isExpand) View.VISIBLE else View.GONE // expand
                expandOrderResults.switchState(true)
            }
            linearProblemReasons -> {
                WorkOrderManager.openDict(this, "maintenance_reason_type",
                    DictUtils.getChildrenBean("maintenance_reason_type"), object : WorkOrderManager.OnDictCallback {
                        override fun onResult(bean: DictBean) {
                            dictProblemReasons = bean
                            problemReason = bean.value
                            tvProblemReasons.text = bean.dname
                        }

                    })
            }
            linearProblemDifficulty -> {
                WorkOrderManager.openDict(this, "problem_difficulty_type",
                    DictUtils.getChildrenBean("problem_difficulty_type"), object : WorkOrderManager.OnDictCallback {
                        override fun onResult(bean: DictBean) {
                            dictProblemDifficulty = bean
                            problemDifficulty = bean.value
                            tvProblemDifficulty.text = bean.dname
                        }

                    })
            }
            expandCustomerApprovalFlow -> {
                approvalRecycle.visibility =
                    if (!expandCustomerApprovalFlow.isExpand) View.VISIBLE else View.GONE // expand
                expandCustomerApprovalFlow.switchState(true)
            }
            // Agree submits with agree = 1. Taps that come within 2000 ms of the last one are
            // ignored, so one tap sends one request.
            linearAgree -> { // 同意
                if (!CommonUtils.isFastRepeatClick(2000)) {
                    showToast(orderDetailsBean.node!!, 1, "")
                }
            }
            // Reject submits with agree = 0.
            linearReject -> {  // 拒绝
                showToast(orderDetailsBean.node!!, 0, "")
            }
            // Assign opens the bottom dialog; its single-username confirm calls showToast with
            // agree = 2 and that username.
            linearMore -> {  // 指派
                bottomAssignDialog.showDialog()
            }
            expandSalerDeal -> { // 售后处理方案
                linearSalerDealContent.visibility = if (!expandSalerDeal.isExpand) View.VISIBLE else View.GONE // expand
                expandSalerDeal.switchState(true)
            }
            // The deal-type options are the children of the "work_order_type" entry whose sort is
            // 1; if several entries match, the last one's children win. If no entry matches or it
            // has no children, nothing opens.
            linearDealType -> {
                val list = DictUtils.getChildrenBean("work_order_type") as MutableList<DictBean>
                var dealTypeList: MutableList<DictBean> = ArrayList()
                if (!ListUtils.isEmpty(list)) {
                    list.filter { it.sort == 1 }.forEach { bean ->
                        dealTypeList = bean.children
                    }
                }
                if (!ListUtil.isEmpty(dealTypeList)) {
                    WorkOrderManager.openDict(this, "maintenance_reason_type",
                        dealTypeList, object : WorkOrderManager.OnDictCallback {
                            override fun onResult(bean: DictBean) {
                                dictDealType = bean
                                dealType = bean.value
                                tvDealType.text = bean.dname
                            }

                        })
                }
            }
            // Asks for storage read permission first. On success the user picks any file type
            // through ACTION_GET_CONTENT under request code 34, unless 5 attachments are already
            // shown.
            imgAttachment -> {
                val reason: String = resources.getString(R.string.request_access_file_storage_reason)

                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
                        reason,
                        "STORAGE",
                        object : PermissionUtil.PermissionRequestSuccessDialogListener {
                            override fun permissionRequestSuccess(permissionName: String?) {
                                if (attachmentDisplayViews.size == 5) {
                                    CommonUtils.showToast(this@OrderDetailsActivity, resources.getString(R.string.task_upload_one_file_toast))
                                } else {
                                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                                    intent.type = "*/*"//无类型限制
                                    startActivityForResult(intent, 34)
                                }
                            }

                            // On refusal the permission entity is saved as JSON under its
                            // permission type in EasyDataStore, and a toast is shown only when its
                            // permissionStatus is 1.
                            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                                val permissionType: String? = entity?.permissionType
                                val permissionJson: String = JsonUtil.objectToJson(entity)
                                if (permissionType != null) {
                                    EasyDataStore.putData(this@OrderDetailsActivity, permissionType, permissionJson)
                                }
                                if (null != entity && 1 == entity.permissionStatus){
                                    CommonUtils.showToast(this@OrderDetailsActivity, getString(R.string.download_pdf_no_permission))
                                }
                            }

                            override fun permissionRequestCancel() {
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE")
            }
        }
    }

    /**
     * Binds every view, sets up both lists and wires the click and text listeners. The fields set
     * here are used by initViews and by every handler, so this has to run before them.
     */
    override fun addEvents() {
        tvEnterprise = findViewById(R.id.tv_enterprice)  // 所属企业
        tvStores = findViewById(R.id.tv_stores)  // 所属门店
        tvEmergency = findViewById(R.id.tv_emergency)  // 紧急程度
        tvProblemDescription = findViewById(R.id.tv_problem_description)  // 问题描述
        linearPic = findViewById(R.id.linear_pic)
        picRecycle = findViewById(R.id.pic_recycle)
        tvContact = findViewById(R.id.tv_contact)
        tvPhone = findViewById(R.id.tv_phone)
        tvPhoneTime = findViewById(R.id.tv_phone_time)
        tvSubmitter = findViewById(R.id.tv_submitter)
        tvSubmitTime = findViewById(R.id.tv_submit_time)
        linearCustomerApproval = findViewById(R.id.linear_customer_approval)
        expandCustomerApproval = findViewById(R.id.expand_customer_approval)
        tvApprovalDoor = findViewById(R.id.tv_approval_door)
        linearCustomerApprovalContent = findViewById(R.id.linear_customer_approval_content)
        linearBearFees = findViewById(R.id.linear_bear_fees)
        tvBearFees = findViewById(R.id.tv_bear_fees)
        linearOrderResults = findViewById(R.id.linear_order_results)
        expandOrderResults = findViewById(R.id.expand_order_results)
        linearOrderResultsContent = findViewById(R.id.linear_order_results_content)
        edtActualCosts = findViewById(R.id.edt_actual_costs)
        tvResultsDoor = findViewById(R.id.tv_results_door)
        radio1 = findViewById(R.id.radio1)
        radio2 = findViewById(R.id.radio2)
        linearProblemReasons = findViewById(R.id.linear_problem_reasons)
        tvProblemReasons = findViewById(R.id.tv_problem_reasons)
        linearProblemDifficulty = findViewById(R.id.linear_problem_difficulty)
        tvProblemDifficulty = findViewById(R.id.tv_problem_difficulty)
        linearCustomerApprovalFlow = findViewById(R.id.linear_customer_approval_flow)
        expandCustomerApprovalFlow = findViewById(R.id.expand_customer_approval_flow)
        approvalRecycle = findViewById(R.id.approval_recycle)
        bottomLayout = findViewById(R.id.bottom_layout)

        linearAgree = findViewById(R.id.linear_agree)
        linearReject = findViewById(R.id.linear_reject)
        linearMore = findViewById(R.id.linear_more)
        edtApprovalRemarks = findViewById(R.id.edt_approval_remarks)
        tvApprovalRemarksLimit = findViewById(R.id.tv_approval_remarks_limit)
        tvResultRemarksLimit = findViewById(R.id.tv_results_remarks_limit)
        edtResultsRemarks = findViewById(R.id.edt_results_remarks)
        edtComment = findViewById(R.id.edt_comment)
        linearSalerDeal = findViewById(R.id.linear_saler_deal)
        expandSalerDeal = findViewById(R.id.expand_saler_deal)
        linearSalerDealContent = findViewById(R.id.linear_saler_deal_content)
        linearDealType = findViewById(R.id.linear_deal_type)
        tvDealType = findViewById(R.id.tv_deal_type)
        edtDealPlan = findViewById(R.id.edt_deal_plan)
        tvDealPlanLimit = findViewById(R.id.tv_deal_plan_limit)
        imgAttachment = findViewById(R.id.img_attachment)
        mAttachmentDisplay = findViewById(R.id.handover_create_attachment_display_layout)

        // pic
        orderPicAdapter = OrderPicAdapter(this@OrderDetailsActivity, object : OrderPicAdapter.OrderPicCallback {
            // urls is built in getOrderDetails in the same order as the adapter's list, so the
            // clicked position is also the start index for the image viewer.
            override fun onItemClick(position: Int) {
                IntentUtils.goToViewImage(this@OrderDetailsActivity, null, urls, position, true, false, -1)
            }
        })
        // Pictures scroll sideways in one row, while the approval flow below uses a default
        // vertical list.
        layoutManager = LinearLayoutManager(this@OrderDetailsActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        picRecycle.layoutManager = layoutManager
        picRecycle.adapter = orderPicAdapter

        // 审批流程
        examineAdapter = ExamineAdapter(this@OrderDetailsActivity)
        approvalRecycle.layoutManager = LinearLayoutManager(this@OrderDetailsActivity)
        approvalRecycle.adapter = examineAdapter

        // Only these views are routed to dealClickAction; the two radios and the text fields get
        // their own listeners below.
        val views = arrayOf<View>(expandCustomerApproval, linearBearFees, expandOrderResults, linearProblemReasons, linearProblemDifficulty,
                expandCustomerApprovalFlow, linearAgree, linearReject, linearMore, expandSalerDeal, linearDealType, imgAttachment)
        setSomeOnClickListeners(*views)
        // Makes the two checkboxes act as radio buttons: clear both, check the tapped one, then
        // read the selected value. For example, tapping radio2 after radio1 leaves only radio2
        // checked and doorService takes radio2's value.
        radio1.setOnClickListener {
            SelectorUtil.unCheck(radios)
            radio1.isChecked = true
            doorService = SelectorUtil.getOne(radios).toInt()
        }
        radio2.setOnClickListener {
            SelectorUtil.unCheck(radios)
            radio2.isChecked = true
            doorService = SelectorUtil.getOne(radios).toInt()
        }

        // Opens the multi-select contact picker when a trailing "@" is typed. At 100 or more
        // characters it only warns and does not trim. Deleting back to a text that ends in "@"
        // does not reopen the picker, because the length fell below currentLength.
        edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length >= 100) {
                    ToastUtil.showToast(mContext, getString(R.string.str_enter_max_char))
                } else {
                    if (s.toString().length >= currentLength) {
                        if (edtComment.realText.isNotEmpty()) {
                            // a freshly typed trailing "@" opens the contact picker
                            if (edtComment.realText.startsWith("@", edtComment.realText.length - 1)) {
                                getContact("CONTACT_MUTI", true)
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * Reads the intent, loads the attachment resources, fills the radio group and builds the
     * mention editor, then requests the order details. The remark counters start at 0.
     */
    override fun initViews() {
        setTitle(getString(R.string.order_problem_feedback))
        orderId = intent.getIntExtra("id", -1)
        sourceType = intent.getIntExtra("type", 1)

        val stringArray = resources.getStringArray(R.array.handover_attachment_type)
        attachmentTypes = stringArray.toList()

        // The typed array holds native resources and is recycled in onDestroy.
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
        radios.add(radio1)
        radios.add(radio2)
        initBuilder()

        // Only the single-username confirm acts; cancel and the user-list confirm are empty.
        bottomAssignDialog = BottomAssignDialog(this@OrderDetailsActivity, object : BottomAssignDialog.OnDialogClickListener {
            override fun onConfirmClick(username: String) {
                showToast(orderDetailsBean.node!!, 2, username!!)

            }

            override fun onCancelClick() {}

            override fun onConfirmClick(userList: List<User>) {

            }
        })
        // The result is delivered to getOrderDetails, and a failure to onError, both through
        // IOrderDetailsView.
        presenter?.getOrderDetails(this, orderId)

        tvApprovalRemarksLimit.text = getString(R.string.str_limit_length, 0)
        // Caps approval remarks at 100 characters by deleting the excess in place. Pasting 130
        // characters leaves 100 and the counter shows 100. The delete fires this watcher again,
        // which now only refreshes the counter.
        edtApprovalRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 100) {
                    s.delete(100, s.length)
                }
                tvApprovalRemarksLimit.text = getString(R.string.str_limit_length, s.length)
            }
        })

        tvResultRemarksLimit.text = getString(R.string.str_limit_length, 0)
        // Same 100-character cap and counter for the result remarks shown at node 2.
        edtResultsRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 100) {
                    s.delete(100, s.length)
                }
                tvResultRemarksLimit.text = getString(R.string.str_limit_length, s.length)
            }
        })

        tvDealPlanLimit.text = getString(R.string.str_limit_length_200, 0)
        // The deal plan gets a 200-character cap and uses its own limit string.
        edtDealPlan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 200) {
                    s.delete(200, s.length)
                }
                tvDealPlanLimit.text = getString(R.string.str_limit_length_200, s.length)
            }
        })
    }

    /**
     * 富文本
     */
    private fun initBuilder() {
        // Links edtComment to the shared userModels list so mentions in that list are shown in the
        // given colour; appendAtUsers adds to the same list.
        RichEditBuilder()
            .setEditText(edtComment)
            .setUserModels(userModels)
            .setColorAtUser("#1E86E4")
            .builder()
    }

    /**
     * Nothing is read from the bundle here; the id and type extras are read in initViews.
     */
    override fun getIntentData(bundle: Bundle) {
    }

    /**
     * Recycles the attachment icon array before the activity is torn down, and nulls it so no
     * later code reads it.
     */
    override fun onDestroy() {
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        super.onDestroy()
    }

    /**
     * Stores the order so the submit path can read it, fills every read-only field, loads the
     * picture strip and approval flow, and then chooses which action section to show.
     */
    override fun getOrderDetails(orderDetailsBean: OrderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean
        if (!ListUtils.isEmpty(orderDetailsBean.attachmentList)) {
            // A missing fileurl becomes "", so urls keeps one entry per attachment and stays
            // aligned with the adapter's positions.
            for (attachment in orderDetailsBean.attachmentList!!)
                urls.add(attachment.fileurl ?: "")
        }
        tvEnterprise.text = orderDetailsBean.groupName // 所属企业
        tvStores.text = orderDetailsBean.shopName
        val urgency = orderDetailsBean.urgency
        // Only urgency 1 is shown as emergency; null or any other value shows the normal label.
        tvEmergency.text = if (urgency == null || urgency != 1)
            getString(R.string.task_create_imporance_normal)
        else
            getString(R.string.emergency)
        tvProblemDescription.text = orderDetailsBean.formulation  // 问题描述
        tvContact.text = orderDetailsBean.contactName  // 联系人
        tvPhone.text = orderDetailsBean.contactPhone  // 联系电话
        // The stored call time is a code that is translated through the "call_time_type"
        // dictionary; when it is empty the label keeps its layout text.
        if (!StringUtils.isEmpty(orderDetailsBean.callTime)) {
            val callTime = orderDetailsBean.callTime
            tvPhoneTime.text = DictUtils.getDname("call_time_type", callTime)
        }
        tvSubmitter.text = orderDetailsBean.proposerName  // 提交人
        tvSubmitTime.text = orderDetailsBean.createTime  // 创建时间
        if (ListUtils.isEmpty(orderDetailsBean.attachmentList)) {
            linearPic.visibility = View.GONE
        } else {
            linearPic.visibility = View.VISIBLE
            orderPicAdapter.setList(orderDetailsBean.attachmentList)
            orderPicAdapter.notifyDataSetChanged()
        }
        examineAdapter.setList(orderDetailsBean.taskList)
        examineAdapter.notifyDataSetChanged()

        // Both door labels get the same HTML from getDoorInfo; freeService and usedFreeService
        // must be non-null, or the !! throws.
        tvApprovalDoor.text = Html.fromHtml(getDoorInfo(orderDetailsBean.freeService!!,
                orderDetailsBean.usedFreeService!!), 0)
        tvResultsDoor.text = Html.fromHtml(getDoorInfo(orderDetailsBean.freeService!!,
                orderDetailsBean.usedFreeService!!), 0)

        // Source type 0 hides all three action sections and the bottom buttons; 1 lets the node
        // decide; other values leave the layout as inflated.
        if (sourceType == 0) {
            linearCustomerApproval.visibility = View.GONE
            linearOrderResults.visibility = View.GONE
            linearSalerDeal.visibility = View.GONE
            bottomLayout.visibility = View.GONE
        } else if (sourceType == 1) {
            showNode(orderDetailsBean.node!!)
        }
    }

    /**
     * Closes the loading dialog, finishes the screen and posts an OrderListEvent on the default
     * EventBus for its subscribers.
     */
    override fun examineSuccess() {
        closeDialog()
        finish()
        EventBus.getDefault().post(OrderListEvent())
    }

    /**
     * Closes the loading dialog that showToast opened and shows the message; the screen stays open
     * so the user can try again.
     */
    override fun onError(msg: String) {
        closeDialog()
        ToastUtil.showToast(this, msg)

    }

    /**
     * Builds HTML of two labels, each followed by a coloured number; the colour is the int from
     * getColor, written in decimal. With freeService 3 and usedFreeService 1 the numbers shown are
     * 3 and then 1.
     */
    private fun getDoorInfo(freeService: Int, usedFreeService: Int): String {
        return getString(R.string.str_warranty_period_can_come_times) + "<font color=" + mContext.resources.getColor(R.color.color_FFFFA600) + ">" + freeService +
                "</font>" + getString(R.string.str_already_come_times) + "<font color=" + mContext.resources.getColor(R.color.color_FF1CBB61) + ">" + usedFreeService + "</font>"

    }

    /**
     * 根据节点显示需要展示的布局
     */
    private fun showNode(node: Int) {
        // 区分节点显示不同布局风格
        when (node) {
            // Maps the order's node to one visible section: 0 hides everything, 1 shows customer
            // approval, 2 shows result registration, 3 shows the after-sales plan. Nodes 1 to 3
            // also show the bottom buttons, and any other node leaves visibility unchanged.
            0 -> {
                linearCustomerApproval.visibility = View.GONE
                linearOrderResults.visibility = View.GONE
                linearSalerDeal.visibility = View.GONE
                bottomLayout.visibility = View.GONE
            }
            1 -> {  // 客户审批
                linearCustomerApproval.visibility = View.VISIBLE
                linearOrderResults.visibility = View.GONE
                linearSalerDeal.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
            }
            2 -> {  // 结果登记
                linearCustomerApproval.visibility = View.GONE
                linearOrderResults.visibility = View.VISIBLE
                linearSalerDeal.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
            }
            3 -> {  // 售后处理方案
                linearCustomerApproval.visibility = View.GONE
                linearOrderResults.visibility = View.GONE
                linearSalerDeal.visibility = View.VISIBLE
                bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks, then submits. agree is 1 for agree, 0 for reject and 2 for assign, with the
     * assignee's username. The first missing required field shows a toast and returns before any
     * dialog opens, and nodes other than 1 to 3 do nothing. Copy users are rebuilt from userModels
     * on every attempt.
     */
    private fun showToast(node: Int, agree: Int, assign: String) {
        if (node == 1) {
            // 客户审批
            if (TextUtils.isEmpty(expensesBearing)) {
                ToastUtil.showToast(this, getString(R.string.sre_select_expense))
                return
            }
            if (TextUtils.isEmpty(edtComment.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.str_enter_comment))
                return
            }
            copyUsers.clear()
            for (bean in userModels) {
                // Drops the first character, the "@" added in appendAtUsers, so a model named
                // "@name" is sent as "name" with its id.
                val userName = bean.user_name.substring(1)
                copyUsers.add(CopyUserBean(bean.user_id, userName))
            }

            startDialog(getString(R.string.dialog_load_message))
            // Node 1 sends the expense bearer and the approval remarks; the result fields go as
            // empty strings and the door service as -1.
            presenter?.examineInfo(this, orderDetailsBean.id!!, expensesBearing,
                    edtApprovalRemarks.text.toString(), "", -1, "",
                    "", "", agree, edtComment.text.toString(), assign,
                    copyUsers, "", "")
        } else if (node == 2) {
            // 登记结果
            if (TextUtils.isEmpty(edtActualCosts.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.str_enter_real_fee))
                return
            }

            if (TextUtils.isEmpty(problemReason)) {
                ToastUtil.showToast(this, getString(R.string.str_select_problem_reason))
                return
            }

            if (TextUtils.isEmpty(problemDifficulty)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.order_problem_difficulty)))
                return
            }

            if (TextUtils.isEmpty(edtComment.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.str_enter_comment))
                return
            }
            copyUsers.clear()
            for (bean in userModels) {
                val userName = bean.user_name.substring(1)
                copyUsers.add(CopyUserBean(bean.user_id, userName))
            }

            startDialog(getString(R.string.dialog_load_message))
            // Node 2 sends the actual cost, doorService, problem reason, difficulty and result
            // remarks; the expense bearer and approval remarks are empty.
            presenter?.examineInfo(this, orderDetailsBean.id!!, "", "",
                    edtActualCosts.text.toString(), doorService, problemReason,
                    problemDifficulty, edtResultsRemarks.text.toString(), agree,
                    edtComment.text.toString(), assign, copyUsers, "", "")
        } else if (node == 3) {
            // 售后处理方案
            if (TextUtils.isEmpty(dealType)) {
                ToastUtil.showToast(this, getString(R.string.sre_select_dealtype))
                return
            }
            if (TextUtils.isEmpty(edtDealPlan.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.str_deal_plan_not_be_empty))
                return
            }
            if (TextUtils.isEmpty(edtComment.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.str_enter_comment))
                return
            }
            copyUsers.clear()
            for (bean in userModels) {
                val userName = bean.user_name.substring(1)
                copyUsers.add(CopyUserBean(bean.user_id, userName))
            }

            startDialog(getString(R.string.dialog_load_message))
            // Node 3 sends only the deal type and deal plan, as the last two arguments, together
            // with the shared agree, comment, assign and copy-user values.
            presenter?.examineInfo(this, orderDetailsBean.id!!, "", "",
                    "", -1, "",
                    "", "", agree, edtComment.text.toString(), assign,
                    copyUsers, dealType, edtDealPlan.text.toString())
        }
    }

    /**
     * The picked users are appended as mentions only when isInput is true and the picker returned
     * a list.
     */
    private fun getContact(contactType: String, isInput: Boolean) {
        ContactManager.openContact(this, contactType, false, false, true, null, object : OnContactResultCallback {
            override fun onResult(type: String?, list: List<User>?, isModify: Boolean, reqCode: Int) {
                if (isInput && list != null) {
                    appendAtUsers(list)
                }
            }
        })
    }
   internal fun appendAtUsers(users: List<User>) {
        // New mentions are appended to the existing real text as "@showName ", each followed by a
        // space. user.userName is kept as the mention id. The "@" typed to open the picker is
        // dropped, since each mention brings its own.
        val stringBuilder = java.lang.StringBuilder(edtComment.realText.toString().let { if (users.isEmpty()) it else it.removeSuffix("@") })
        for (user in users) {
            val text = "@" + user.showName
            val id = user.userName
            // Entries build up across picks; earlier mentions stay in the list that showToast
            // turns into copy users.
            userModels.add(UserModel(text, id))
            stringBuilder.append("$text ")
        }
        edtComment.resolveInsertText(this, stringBuilder.toString(), userModels, null)
    }

    /**
     * 单文件处理
     *
     * @param path
     */
    private fun configFile(path: String?) {
        // Turns a local file path into an attachment row. It does nothing if the file does not
        // exist, warns if the same path is already attached, and shows the file-exception toast
        // for any exception, such as a null path reaching File.
        try {
            val attachmentBo = HandoverBookAttachmentBo()
            val type = MimeUtils.getAttrType(path)
            val attrFile = File(path)
            if (attrFile.exists()){
                if (!hasSelected(path)){
                    attachmentBo.path = path
                    attachmentBo.attaType = type
                    attachmentBo.name = attrFile.name
                    attachmentBo.type = "1"
                    attachmentBo.size = attrFile.length()
                    // Depends on handover_attachment_type and handover_attachment_type_image
                    // listing types and icons in the same order.
                    val resId = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type), 0)
                    val attachmentDisplayView = WorkCircleAttachmentDisplayView(this,attachmentBo,resId,attachmentClickedListener,true,-1)
                    attachmentDisplayView.setCanDelete(true)
                    attachmentDisplayViews.add(attachmentDisplayView)
                    mAttachmentDisplay.addView(attachmentDisplayView)
                    mAttachmentDisplay.visibility = View.VISIBLE
                }else{
                    CommonUtils.showToast(this, getString(R.string.handover_file_has_selected))
                }
            }
        }catch (e:Exception){
            CommonUtils.showToast(this, getString(R.string.handover_file_exception))
        }
    }

    /**
     * A linear search by exact path over the attachments shown; configFile uses it to reject
     * duplicates.
     */
    private fun hasSelected(path: String?):Boolean{
        for (attachmentDisplayView in attachmentDisplayViews){
            if (attachmentDisplayView.attachmentBo.path == path){
               return true
            }
        }
        return false
    }

    /**
     * Clicking or downloading an attachment does nothing here. Delete asks for confirmation, then
     * removes the view from both the list and the layout, and hides the layout once it is empty.
     */
    private val attachmentClickedListener: OnWorkCircleAttachmentClickedListener = object : OnWorkCircleAttachmentClickedListener {
        override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {
        }

        override fun OnDeletedClicked(attachmentDisplayView: WorkCircleAttachmentDisplayView?) {
            AlertDialog.Builder(this@OrderDetailsActivity)
                    .setMessage(getString(R.string.handover_delete_attachment))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    .setPositiveButton(getString(R.string.commit)) {
                        dialog: DialogInterface?, which: Int ->
                        attachmentDisplayViews.remove(attachmentDisplayView)
                        mAttachmentDisplay.removeView(attachmentDisplayView)
                        if (attachmentDisplayViews.size == 0) {
                            mAttachmentDisplay.visibility = View.GONE
                        }
                    }
                    .create().show()

        }

        override fun OnDownloadClicked(url: String?, index: Int) {


        }
    }


    /**
     * Handles only request code 34, sent by the attachment picker. A cancelled pick or null data
     * is ignored. A URI that resolves to an empty path, or any exception, shows the file-deleted
     * toast. A null data URI is passed on as Uri.EMPTY.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            34 -> {
                if (resultCode == RESULT_OK && null != data) {
                    try {
                        val uri = data.data ?: Uri.EMPTY
                        val filePath = FileUtils.getPathFromUri(this, uri)
                        if (!StringUtils.isEmpty(filePath)) {
                            configFile(filePath)
                        } else {
                            ToastUtil.showToast( this@OrderDetailsActivity,
                                    resources.getString(R.string.handover_file_has_delete))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@OrderDetailsActivity,
                                resources.getString(R.string.handover_file_has_delete))
                    }
                }
            }
        }

    }
}
