/*
 * Shows one quality testing work order, lets the current handler fill in the inputs for the
 * order's workflow step, and submits a decision for that step. initViews reads the order id,
 * source type and state from the intent and asks the presenter for details; the result arrives in
 * getOrderDetails, which fills the read-only fields, stores orderDetailsBean and curNode, and
 * picks the visible sections through showNode. Clicks on agree, reject, reject-to-last-node or the
 * assign dialog all go through showToast. It records agree and assign, validates the step's
 * inputs, and then either calls commitData directly or first starts an OSS upload of tagged
 * pictures and files. commitData splits the tagged models back out and calls the presenter method
 * that matches curNode; examineSuccess and onError end the flow.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.QualityTestingCheckInfoAdapter
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.lib_crm_work_order.wiget.BottomAssignDialog
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.DrawableTextView
import com.teldatro.widget.ExpandIconView
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleGridView
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.model.UserModel
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import android.text.Editable
import android.text.TextWatcher
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.utils.DeviceUtils
import com.shuyu.textutillib.RichEditBuilder
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.MimeUtils
import com.teldatro.libformwidget.dialog.LogisticsInfoDialog
import com.teldatro.utils.NewAddressUtils
import java.net.URLEncoder
import com.teldatro.lib_crm_work_order.event.OrderListEvent
import org.greenrobot.eventbus.EventBus
import com.teldatro.model.oss.OssFileModel
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.widget.AttachmentDisplayView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.Bundle

// Details screen of a quality testing work order: constants, view and state
// fields, and the layout and presenter hooks.
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {

    /**
     * Tags sort upload models by where they came from: getPicModels and getFileAndPicModels write
     * the tag into extra2, and getOrderAttachList later keeps only the models carrying a given
     * tag. The call sites pass string literals with the same text as these constants.
     */
    companion object {
        private const val GRID_VIEW_TAG_DESTROY_MATTER_PIC = "GRID_VIEW_TAG_DESTROY_MATTER_PIC"
        private const val GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC = "GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC"
        private const val GRID_VIEW_TAG_DESTROY_POSITIVE_PIC = "GRID_VIEW_TAG_DESTROY_POSITIVE_PIC"
        private const val GRID_VIEW_TAG_DESTROY_VIDEO = "GRID_VIEW_TAG_DESTROY_VIDEO"
        private const val GRID_VIEW_TAG_EXPRESS_PIC = "GRID_VIEW_TAG_EXPRESS_PIC"
        private const val GRID_VIEW_TAG_PACKAGE_PIC = "GRID_VIEW_TAG_PACKAGE_PIC"
        private const val GRID_VIEW_TAG_RECEIVE_PIC = "GRID_VIEW_TAG_RECEIVE_PIC"
        private const val MAX_INPUT_LENGTH_200 = 200
        private const val MAX_PIC_NUM = 5
        private const val PIC_ROW = 3
        /**
         * 17 is also the number passed to multiViewComment.init, and, written as 0x11, the request
         * code onActivityResult accepts for a picked comment file.
         */
        private const val REQUEST_CODE_COMMENT = 17
        private const val REQUEST_CODE_DESTROY = 16
        private const val TAG_COMMENT_ATTACH = "TAG_COMMENT_ATTACH"
    }

    /**
     * Order id from the "id" extra; it is -1 when the extra is missing and is passed unchanged to
     * the presenter's detail request.
     */
    private var orderId: Int = 0
    /**
     * Source type from the "type" extra, default 1; getOrderDetails compares it with
     * WORK_ORDER_RECEIPT (0) to choose which node to display.
     */
    private var sourceType: Int = 0

    /**
     * Scratch list that getFileAndPicModels clears and refills on each call with the attachment
     * objects of the comment file view.
     */
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>()

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var approvalRecycle: RecyclerView

    /**
     * Bound from the popup's own layout in initViews, not in findViews, together with
     * tvRefuseToLastNode.
     */
    private lateinit var tvRefuse: TextView

    private lateinit var tvRefuseToLastNode: TextView

    private lateinit var tvSubmitAgain: TextView

    private lateinit var tvSameProductReward: TextView

    /**
     * Mention entries for the comment box. The same list is handed to RichEditBuilder in
     * initBuilder, appendAtUsers adds one entry per picked user, and getCopyUsers turns each entry
     * into a copy user.
     */
    private val userModels = mutableListOf<UserModel>()

    lateinit var etComment: RichEditText

    /**
     * Text length recorded before each edit, so afterTextChanged can tell typing (same or longer
     * text) from deletion.
     */
    private var currentLength: Int = 0

    private lateinit var tvMaxFileCount: TextView

    private lateinit var tvAddFile: TextView

    /**
     * Copy users sent with every commit; getCopyUsers rebuilds this list from userModels right
     * before a submit.
     */
    private val copyUsers = mutableListOf<CopyUserBean>()

    private lateinit var expandCustomerApprovalFlow: ExpandIconView

    private lateinit var linearCustomerApprovalFlow: LinearLayout

    private lateinit var expandShopHandle: ExpandIconView
    private lateinit var expandShopHandleSend: ExpandIconView
    private lateinit var expandShopHandleSign: ExpandIconView

    private lateinit var expandSupportStaffConfirm: ExpandIconView

    private lateinit var expandSupportStaffFinish: ExpandIconView

    /**
     * Dictionary value of the chosen handling type; the handling_type picker sets it and
     * commitData sends it for node 11.
     */
    private var dealType: String = ""
    //物流状态
    private var logisticsType: String = ""

    /**
     * Workflow node of the loaded order, -1 until getOrderDetails copies it from
     * orderDetailsBean.node; commitData chooses its presenter call by this value.
     */
    private var curNode: Int = -1

    private lateinit var itemWechat: CrmItemView
    private lateinit var tvCheckLogisticsState: TextView
    private lateinit var llCommentAndHandle: LinearLayout
    private lateinit var llSubmitAgain: LinearLayout

    private lateinit var multiViewComment: MultiFilesSelectView


    private lateinit var tvLogisticsState: TextView

    /**
     * Decision code of the pending submit, stored by showToast: 1 from the agree button, 0 from
     * tvRefuse, 3 from tvRefuseToLastNode, 2 from the assign dialog. It stays -1 until the first
     * submit.
     */
    private var agree = -1
    private lateinit var dtvAgree: DrawableTextView

    /**
     * Checked by showToast before an upload starts; onError and the uploader's failure event set
     * it back to false.
     */
    var isUploading = false

    /**
     * Assignee name stored by showToast; only the assign dialog passes a non-empty value, and
     * commitData sends an empty string in place of null.
     */
    private var assign: String? = ""

    /**
     * Set only in getOrderDetails. Because it is lateinit, the click handlers and showNode helpers
     * that read it throw if they run before the details arrive.
     */
    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean

    /**
     * Order state from the "INTENT_STRING_ORDER_STATE" extra, empty when absent; showNode(0)
     * treats "2" as a finished order and shows the closing section.
     */
    private var orderState = ""

    private lateinit var itemStores: CrmItemView

    private lateinit var itemEnterprise: CrmItemView
    private lateinit var itemContact: CrmItemView
    private lateinit var itemPhone: CrmItemView
    private lateinit var itemSubmitter: CrmItemView
    private lateinit var itemSubmitTime: CrmItemView
    private lateinit var itemSupplier: CrmItemView
    private lateinit var itemSpecification: CrmItemView
    private lateinit var itemPrice: CrmItemView
    private lateinit var itemProduceDate: CrmItemView
    private lateinit var itemActualCosts: CrmItemView
    private lateinit var itemRewardCosts: CrmItemView
    private lateinit var itemPackageCosts: CrmItemView
    private lateinit var itemAllPrice: CrmItemView
    private lateinit var itemOrderNum: CrmItemView
    private lateinit var checkAdapter: QualityTestingCheckInfoAdapter

    private lateinit var vLogisticsStateLine: View
    private lateinit var bottomLayout: LinearLayout

    private lateinit var linearMore: LinearLayout

    private lateinit var tvFlagDestroyMatter: TextView
    private lateinit var llDestroyMatter: LinearLayout
    private lateinit var gridViewDestroyMatter: WorkCircleGridView

    private lateinit var tvFlagDestroyVideo: TextView
    private lateinit var gridViewDestroyVideo: WorkCircleGridView

    private lateinit var tvFlagDestroyPositivePic: TextView
    private lateinit var llDestroyPositivePic: LinearLayout
    private lateinit var gridViewDestroyPositivePic: WorkCircleGridView

    private lateinit var tvFlagDestroyNegativePic: TextView
    private lateinit var llDestroyNegativePic: LinearLayout
    private lateinit var gridViewDestroyNegativePic: WorkCircleGridView


    private lateinit var gridViewWechatCode: WorkCircleGridView
    private lateinit var itemSelectLogistics: CrmItemView

    private lateinit var tvFlagReceivedPic: TextView
    private lateinit var gridViewReceivedPic: WorkCircleGridView

    private lateinit var tvFlagPackagePic: TextView
    private lateinit var gridViewPackagePic: WorkCircleGridView

    private lateinit var tvFlagExpressPic: TextView
    private lateinit var gridViewExpressPic: WorkCircleGridView

    private lateinit var gridViewGoodsCostPic: WorkCircleGridView

    private lateinit var gridViewProducePic: WorkCircleGridView

    private lateinit var linearPositivePic: LinearLayout
    private lateinit var gridViewPositivePic: WorkCircleGridView

    private lateinit var linearNegativePic: LinearLayout
    private lateinit var gridViewNegativePic: WorkCircleGridView

    private lateinit var gridViewProblemPic: WorkCircleGridView

    /**
     * Built in initViews; holds the two reject options shown above the reject button.
     */
    private lateinit var popupWindow: CommonPopupWindow

    /**
     * Built in addEvents; its username confirm starts an assign submit with agree set to 2.
     */
    private lateinit var bottomAssignDialog: BottomAssignDialog

    private lateinit var llLogisticsState: LinearLayout

    /**
     * Supplier picked through the contact screen. Only the first entry is shown and sent, and node
     * 11 requires the list to be non-empty when agreeing.
     */
    private val supplierUsers = mutableListOf<User>()

    private lateinit var itemFinishDescribe: CrmItemView
    private lateinit var itemQuestionType: CrmItemView

    private lateinit var itemDealPlan: CrmItemView
    private lateinit var itemDealType: CrmItemView

    /**
     * Mirrors the reward switch. It decides whether node 15 requires a reward amount, and it is
     * sent to the presenter as "true" or "false".
     */
    private var isReward = false

    private lateinit var btnReward: SwitchButton

    private lateinit var linearReject: LinearLayout

    private lateinit var linearAgree: LinearLayout

    private lateinit var llShopHandle: LinearLayout
    private lateinit var llShopHandleAll: LinearLayout

    private lateinit var itemMatterType: CrmItemView
    private lateinit var itemMatterDescribe: CrmItemView
    /**
     * Foreign matter type value from the foreign_body_type picker. Choosing a new type clears
     * matterDescType, and the description picker refuses to open while this is empty.
     */
    private var matterType: String = ""
    private var matterDescType: String = ""

    private lateinit var itemProblemDescription: CrmItemView


    private lateinit var itemUnit: CrmItemView

    private lateinit var itemCountWeight: CrmItemView

    private lateinit var itemGoodsCode: CrmItemView

    private lateinit var itemGoodsName: CrmItemView
    //物流单号
    private lateinit var itemExpressSn: CrmItemView
    /**
     * 发货
     */
    private lateinit var llShopHandleSend: LinearLayout
    private lateinit var llShopHandleSendContent: LinearLayout
    /**
     * 用户签收
     */
    private lateinit var llShopHandleSign: LinearLayout
    private lateinit var llShopHandleSignContent: LinearLayout

    /**
     * 客诉结案
     */
    private lateinit var llSupportStaffFinish: LinearLayout
    private lateinit var llSupportStaffFinishAll: LinearLayout

    private lateinit var llSupportStaffConfirm: LinearLayout
    private lateinit var llSupportStaffConfirmAll: LinearLayout

    override fun provideContentViewId(): Int {
        return R.layout.activity_order_quality_testing_details
    }

    override fun createPresenter(): OrderQualityTestingDetailsPresenter {
        return OrderQualityTestingDetailsPresenter()
    }

    /**
     * Handles every registered click by comparing v with the stored views; each matched branch
     * returns, so at most one branch runs per click.
     */
    override fun dealClickAction(v: View) {
        if (v == expandSupportStaffConfirm) {
            // The expand toggles read isExpand before switchState flips it, so a collapsed section
            // (isExpand false) becomes VISIBLE and is then marked expanded, and an expanded one is
            // hidden.
            llSupportStaffConfirm.visibility = if (!expandSupportStaffConfirm.isExpand) View.VISIBLE else View.GONE
            expandSupportStaffConfirm.switchState(true)
            return
        }
        if (v == itemDealType) { //处理方式
            // The handling type picker opens only when the dictionary has children; the chosen
            // entry's reserve1 pre-fills the plan text, which the handler may then edit.
            val orderHandling= DictUtils.getChildrenBean("handling_type")
            if (!ListUtil.isEmpty(orderHandling)) {
                WorkOrderManager.openDict(this, "handling_type", orderHandling, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        dealType = bean.value
                        itemDealType.setContentStr(bean.dname)
                        itemDealPlan.getEditText().setText(bean.reserve1)
                    }
                })
            }
            return
        }
        if (v == itemSupplier) { // 打开关联供应商选择
            // Single contact pick. An empty or null result leaves the previous supplier in place;
            // otherwise the list is replaced and the first user's name is shown.
            ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false, null, object : OnContactResultCallback{
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    if (ListUtils.isEmpty(userList)) {
                        return
                    }
                    supplierUsers.clear()
                    supplierUsers.addAll(userList as MutableList<User>)
                    itemSupplier.setContentStr(supplierUsers[0].showName)
                }

            })

            return
        }
        if (v == expandShopHandle) { // 处理店铺售后
            llShopHandle.visibility = if (!expandShopHandle.isExpand) View.VISIBLE else View.GONE
            expandShopHandle.switchState(true)
            return
        }
        if (v == expandShopHandleSend) {
            llShopHandleSendContent.visibility = if (!expandShopHandleSend.isExpand) View.VISIBLE else View.GONE
            expandShopHandleSend.switchState(true)
            return
        }
        if (v == itemSelectLogistics) {//选择物流类型
            val logisticsTypes= DictUtils.getChildrenBean("logistics")
            if (!ListUtil.isEmpty(logisticsTypes)) {
                WorkOrderManager.openDict(this, "logistics", logisticsTypes, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        // Stored for commitData, which sends it with the express number at node
                        // 12.
                        logisticsType = bean.value

                        itemSelectLogistics.setContentStr(bean.dname)
                    }
                })
            }
            return
        }
        if (v == expandShopHandleSign) {//处理店铺
            llShopHandleSignContent.visibility = if (!expandShopHandleSign.isExpand) View.VISIBLE else View.GONE
            expandShopHandleSign.switchState(true)
            return
        }
        if (v == expandSupportStaffFinish) { // 后勤添加处理结果
            llSupportStaffFinish.visibility = if (!expandSupportStaffFinish.isExpand) View.VISIBLE else View.GONE
            expandSupportStaffFinish.switchState(true)
            return
        }
        if (v == itemMatterType) { //异物类型
            val againOpen= DictUtils.getChildrenBean("foreign_body_type")
            if (!ListUtil.isEmpty(againOpen)) {
                WorkOrderManager.openDict(this, "foreign_body_type", againOpen, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        matterType = bean.value
                        itemMatterType.setContentStr(bean.dname)
                        // Clears the old description so that a description belonging to another
                        // type cannot be submitted with the new type.
                        matterDescType = ""
                        itemMatterDescribe.setContentStr("")
                    }
                })
            }
            return
        }
        if (v == itemMatterDescribe) { //异物描述
            // The description list is the second level under the chosen type, so a type must be
            // picked first.
            if (StringUtils.isEmpty(matterType)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.crm_order_matter_type)))
                return
            }
            var goddamn = DictUtils.getSecondChildrenBean("foreign_body_type", matterType)
            if (!ListUtil.isEmpty(goddamn)) {
                WorkOrderManager.openDict(this, "foreign_body_remark", goddamn!!, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        matterDescType = bean.value
                        // The value goes to commitData as matterDescType at node 15; the display
                        // name only fills the row.
                        itemMatterDescribe.setContentStr(bean.dname)
                    }
                })
            }
            return
        }
        if (v == expandCustomerApprovalFlow) { //审批流程
            approvalRecycle.visibility = if (!expandCustomerApprovalFlow.isExpand) View.VISIBLE else View.GONE
            expandCustomerApprovalFlow.switchState(true)
            return
        }
        if (v == linearAgree) {//同意
            // Clicks within 1000 ms of the previous one are ignored, so one tap cannot start two
            // submits.
            if (!CommonUtils.isFastRepeatClick(1000L)) {
                // Agree submit with agree = 1 and no assignee, for the node of the loaded order.
                showToast(orderDetailsBean.node!!, 1, "")
            }
            return
        }
        if (v == linearReject) {//驳回
            if (!CommonUtils.isFastRepeatClick(1000L)) {
                if (!popupWindow.isShowing) {
                    // The popup is measured with unspecified specs so that its size is known
                    // before it is shown. offsetX centers it over the button and offsetY lifts it
                    // above the button: for a 200 x 60 button and a 120 x 100 popup, offsetX = 100
                    // - 60 = 40 and offsetY = -(100 + 60) = -160.
                    popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    val offsetX: Int = (linearReject.width / 2) - (popupWindow.contentView.measuredWidth / 2)
                    val offsetY: Int = -(popupWindow.contentView.measuredHeight + linearReject.height)
                    popupWindow.showAsDropDown(linearReject, offsetX, offsetY)
                } else {
                    // A second tap while the popup is open closes it.
                    popupWindow.dismiss()
                }
            }
            return
        }
        if (v == tvRefuse) { //驳回
            // Reject submit with agree = 0; a comment must be typed because no default text is
            // filled in for this decision.
            showToast(orderDetailsBean.node!!, 0, "")
            return
        }
        if (v == tvRefuseToLastNode) { //驳回上一节点
            // Reject-to-last-node submit with agree = 3.
            showToast(orderDetailsBean.node!!, 3, "")
            return
        }
        if (v == linearMore) { //更多
            // The dialog's username confirm calls showToast with agree = 2 and that name as
            // assign.
            bottomAssignDialog.showDialog()
            return
        }
        if (v == tvSubmitAgain) {
            // Passes the loaded order as a serializable extra under INTENT_ORDER_DETAIL to the
            // quality testing form, then finishes this screen.
            var startIntent = OvoRouter.build("/lib_crm_work_order/WOrderQualityTestingActivity")
            startIntent.withSerializable("INTENT_ORDER_DETAIL", orderDetailsBean)
            startIntent.navigation()

            finish()
            return
        }
    }


    override fun addEvents() {
        // Must run first, because every view field used below is lateinit.
        findViews()

        // The count shown is 5, the same number as MAX_PIC_NUM.
        tvMaxFileCount.text = getString(R.string.crm_max_count, 5)

        // 销毁视频
        val singleImageSize = DeviceUtils.dp2px(this, 50)
        // Editable destroy video grid: one item, video only, three per row.
        val builder = MediaDisplayManager.Builder(this)
                .maxPicNum(1)
                .row(3).isReadMode(false)
                .onlyVideo(true)
                .singleImageSize(singleImageSize)
                .setVideoLimit(-1)
                .build()
        builder.into(gridViewDestroyVideo)

        // 销毁图片
        initGridView(gridViewDestroyPositivePic, 1, 3)
        initGridView(gridViewDestroyNegativePic, 1, 3)
        initGridView(gridViewDestroyMatter, 1, 3)
        // 质检视图快递包装图片
        initGridView(gridViewPackagePic, 1, 3)
        // 质检视图物流单号图片
        initGridView(gridViewExpressPic, 1, 3)
        // 质检视图实收图片
        initGridView(gridViewReceivedPic, 5, 3)

        // 评论文件选择
        multiViewComment.init(this, this, false, 17, 5, 5)
        multiViewComment.hideAddImage()

        // 审核人原因
        layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The adapter stays empty until getOrderDetails hands it taskList.
        checkAdapter = QualityTestingCheckInfoAdapter(this)
        approvalRecycle.layoutManager = LinearLayoutManager(this)
        approvalRecycle.adapter = checkAdapter

        // Registers the views that dealClickAction compares against; the two popup options are
        // registered separately when the popup is built.
        setSomeOnClickListeners(expandShopHandle, expandSupportStaffFinish, expandCustomerApprovalFlow,
                linearAgree, linearReject, linearMore, expandSupportStaffConfirm,
                itemDealType, itemSelectLogistics, tvSubmitAgain, itemSupplier, expandShopHandleSend, expandShopHandleSign,
        itemMatterType,itemMatterDescribe)


        // Turning the switch off hides and clears the reward amount, so commitData, which always
        // sends itemRewardCosts.contentStr, sends an empty amount.
        btnReward.setOnCheckedChangeListener { _, onOff ->
            isReward = onOff
            if (onOff) {
                itemRewardCosts.visibility = View.VISIBLE
            } else {
                itemRewardCosts.visibility = View.GONE
                itemRewardCosts.setContentStr("")
            }
        }

        // Only the username confirm acts; cancel and the user-list confirm do nothing.
        bottomAssignDialog = BottomAssignDialog(this, object : BottomAssignDialog.OnDialogClickListener {
            override fun onCancelClick() {}
            override fun onConfirmClick(userList: List<User>) {}

            override fun onConfirmClick(username: String) {
                if (CommonUtils.isFastRepeatClick(1000)) {
                    return
                }
                // Repeated confirms within 1000 ms are dropped; the username becomes assign.
                showToast(orderDetailsBean.node!!, 2, username!!)
            }

        })

        // Caps the comment at 200 characters and opens the multi-contact picker when an @ is typed
        // at the end.
        etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Length before the change, compared in afterTextChanged.
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Text of 200 or more characters is cut to its first 200. The delete edits the
                // Editable and runs this watcher again with exactly 200 characters, which takes no
                // further action.
                if (s.toString().length >= 200) {
                    if (s.length > 200) s.delete(200, s.length)
                } else {
                    // Only a change that kept or grew the length counts as typing: going from "hi
                    // " to "hi @" grows 3 to 4 and ends in @, so the picker opens; deleting from
                    // "hi @x" back to "hi @" shrinks 5 to 4 and does not open it.
                    if (s.toString().length >= currentLength) {
                        // a trailing "@" opens the contact picker
                        if (etComment.realText.isNotEmpty() && etComment.realText.startsWith("@", etComment.realText.length - 1)) {
                            getContact("CONTACT_MUTI", true)
                        }
                    }
                }
            }
        })

        // Adds a file through the comment view, whose own add image entry was hidden above.
        tvAddFile.setOnClickListener { multiViewComment.addFile() }

    }

    /**
     * Binds each lateinit view field to its layout id; a field read before this runs throws.
     */
    private fun findViews() {
        itemOrderNum = findViewById(R.id.item_order_num)
        itemEnterprise = findViewById(R.id.item_enterprise)
        itemStores = findViewById(R.id.item_stores)
        itemGoodsName = findViewById(R.id.item_goods_name)
        itemProduceDate = findViewById(R.id.item_produce_date)
        itemSpecification = findViewById(R.id.item_specification)
        itemUnit = findViewById(R.id.item_unit)
        itemCountWeight = findViewById(R.id.item_count_weight)
        itemPrice = findViewById(R.id.item_price)
        itemAllPrice = findViewById(R.id.item_all_price)
        itemQuestionType = findViewById(R.id.item_question_type)
        itemProblemDescription = findViewById(R.id.item_problem_description)
        /**
         * 好评 差评
         */
        linearPositivePic = findViewById(R.id.linear_positive_pic)
        gridViewPositivePic = findViewById(R.id.grid_view_positive_pic)

        linearNegativePic = findViewById(R.id.linear_negative_pic)
        gridViewNegativePic = findViewById(R.id.grid_view_negative_pic)
        gridViewProducePic = findViewById(R.id.grid_view_produce_pic)
        gridViewGoodsCostPic = findViewById(R.id.grid_view_goods_cost_pic)
        gridViewProblemPic = findViewById(R.id.grid_view_problem)
        gridViewWechatCode = findViewById(R.id.grid_view_wechat_pay_code)
        itemContact = findViewById(R.id.item_contact)
        itemPhone = findViewById(R.id.item_phone)
        itemWechat = findViewById(R.id.item_wechat)
        itemSubmitter = findViewById(R.id.item_submitter)
        itemSubmitTime = findViewById(R.id.item_submit_time)

        llSupportStaffConfirmAll = findViewById(R.id.ll_support_staff_confirm_all)
        expandSupportStaffConfirm = findViewById(R.id.expand_support_staff_confirm)
        llSupportStaffConfirm = findViewById(R.id.ll_support_staff_confirm)

        itemGoodsCode = findViewById(R.id.item_goods_code)
        itemDealType = findViewById(R.id.item_deal_type)
        itemSupplier = findViewById(R.id.item_supplier)
        itemDealPlan = findViewById(R.id.item_deal_plan)

        llShopHandleAll = findViewById(R.id.ll_shop_handle_all)
        expandShopHandle = findViewById(R.id.expand_shop_handle)
        llShopHandle = findViewById(R.id.ll_shop_handle)

        tvFlagDestroyVideo = findViewById(R.id.tv_flag_destroy_video) /* 销毁视频 flag */
        gridViewDestroyVideo = findViewById(R.id.gridview_destroy_video) /* 销毁视频 */
        llDestroyPositivePic = findViewById(R.id.ll_destroy_positive_pic)
        tvFlagDestroyPositivePic = findViewById(R.id.tv_flag_destroy_positive_pic) /* 销毁物品好评flag */
        gridViewDestroyPositivePic = findViewById(R.id.gridview_destroy_positive_pic) /* 销毁物品好评 */
        llDestroyNegativePic = findViewById(R.id.ll_destroy_negative_pic)
        tvFlagDestroyNegativePic = findViewById(R.id.tv_flag_destroy_negative_pic) /* 销毁物品差评flag */
        gridViewDestroyNegativePic = findViewById(R.id.gridview_destroy_negative_pic) /* 销毁物品差评 */
        llDestroyMatter = findViewById(R.id.ll_destroy_matter_pic)
        tvFlagDestroyMatter = findViewById(R.id.tv_flag_destroy_matter) /* 销毁照片 flag */
        gridViewDestroyMatter = findViewById(R.id.gridview_destroy_matter) /* 销毁照片 */

        llShopHandleSend = findViewById(R.id.ll_shop_handle_send)
        expandShopHandleSend = findViewById(R.id.expand_shop_handle_send)
        llShopHandleSendContent = findViewById(R.id.ll_shop_handle_send_content)
        itemSelectLogistics = findViewById(R.id.item_select_logistics) /* item - 物流公司 */
        itemExpressSn = findViewById(R.id.item_express_sn) /* item - 物流单号 */
        vLogisticsStateLine = findViewById(R.id.v_logistics_state_line)
        llLogisticsState = findViewById(R.id.ll_logistics_state) /* - 物流状态 */
        tvLogisticsState = findViewById(R.id.tv_logistics_state) /* 物流状态 data */
        tvCheckLogisticsState = findViewById(R.id.tv_check_logistics_state) /* 点击查看 */
        tvFlagPackagePic =
            findViewById(R.id.tv_flag_package_pic) /* 包装内部图片 flag 文字描述 */
        gridViewPackagePic = findViewById(R.id.gridview_package_pic) /* 包装内部图片 */
        tvFlagExpressPic = findViewById(R.id.tv_flag_express_pic) /* 快递单号图片 */
        gridViewExpressPic = findViewById(R.id.gridview_express_pic) /* 快递单号图片 */
        llShopHandleSign = findViewById(R.id.ll_sign)
        expandShopHandleSign = findViewById(R.id.expand_sign)
        llShopHandleSignContent = findViewById(R.id.ll_sign_content)
        tvFlagReceivedPic = findViewById(R.id.tv_flag_received_pic) /* 签收图片 */
        gridViewReceivedPic = findViewById(R.id.gridview_received_pic) /* 签收图片 */

        llSupportStaffFinishAll = findViewById(R.id.linear_support_staff_finish_all)
        expandSupportStaffFinish = findViewById(R.id.expand_support_staff_finish)
        llSupportStaffFinish = findViewById(R.id.linear_support_staff_finish)

        btnReward = findViewById(R.id.btn_reward)
        tvSameProductReward = findViewById(R.id.tv_same_product_remind)
        itemActualCosts = findViewById(R.id.item_cost_money)
        itemRewardCosts = findViewById(R.id.item_reward_money)
        itemPackageCosts = findViewById(R.id.item_package_money)

        itemMatterType = findViewById(R.id.item_matter_type)
        itemMatterDescribe = findViewById(R.id.item_matter_describe)

        itemFinishDescribe = findViewById(R.id.item_finish_describe)

        /**
         * 审批流程
         */
        linearCustomerApprovalFlow = findViewById(R.id.linear_customer_approval_flow)
        expandCustomerApprovalFlow = findViewById(R.id.expand_customer_approval_flow)
        approvalRecycle = findViewById(R.id.approval_recycle)

        /**
         *  底部 视图
         */
        bottomLayout = findViewById(R.id.bottom_layout)
        llCommentAndHandle = findViewById(R.id.ll_comment_and_handle)
        linearAgree = findViewById(R.id.linear_agree)
        dtvAgree = findViewById(R.id.dtv_agree)
        linearReject = findViewById(R.id.linear_reject)
        linearMore = findViewById(R.id.linear_more)
        etComment = findViewById(R.id.edt_comment)
        multiViewComment = findViewById(R.id.multi_file_select_comment)
        tvAddFile = findViewById(R.id.tv_add_file)
        tvMaxFileCount = findViewById(R.id.tv_max_file_count)

        tvSubmitAgain = findViewById(R.id.btn_submit_again)
        llSubmitAgain = findViewById(R.id.ll_submit_again)
    }


    /**
     * Reads the intent extras, wires the mention builder, shows a wait dialog that cannot be
     * dismissed and requests the details; getOrderDetails or onError closes the dialog.
     */
    override fun initViews() {
        setTitle(getString(R.string.crm_quality_testing_application_form))

        orderId = intent.getIntExtra("id", -1)
        sourceType = intent.getIntExtra("type", 1)
        orderState = intent.getStringExtra("INTENT_STRING_ORDER_STATE") ?: ""
        initBuilder()

        startDialogCantDismiss(getString(R.string.dialog_wait_message))
        // The presenter is given this view and the order id, which may be -1 when the extra was
        // missing.
        getPresenter()?.getOrderDetails(this, orderId)
        // 初始化弹框

        popupWindow = CommonPopupWindow.Builder(this)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener { view, _ ->
                    tvRefuse = view.findViewById(R.id.tv_refuse)
                    tvRefuseToLastNode = view.findViewById(R.id.tv_refuse_to_last_node)

                    setSomeOnClickListeners(tvRefuse, tvRefuseToLastNode)
                }
                .setOutsideTouchable(true)
                .setView(R.layout.popwindow_refuse_type_layout)
                .create()

    }

    /**
     * Binds etComment to the shared userModels list and the at-user color, so mentions that
     * appendAtUsers inserts use these models.
     */
    private fun initBuilder() {
        RichEditBuilder()
            .setEditText(etComment)
            .setUserModels(userModels)
            .setColorAtUser(getString(R.color.btn_blue_hover))
            .builder()
    }


  /**
   * Fills the read-only order fields, stores the bean for later handlers and chooses the node to
   * display. For sourceType 0, node 10 is shown as itself and every other node as 0; for other
   * sources, node 10 is shown as 0 and every other node as itself. For example, sourceType 1 with
   * node 12 calls showNode(12).
   */
  override fun getOrderDetails(orderDetailsBean: OrderDetailsQualityTestingBean) {
    closeDialog()
    this.orderDetailsBean = orderDetailsBean

    itemOrderNum.setContentStr(orderDetailsBean.orderNo)
    itemEnterprise.setContentStr(orderDetailsBean.groupName)
    itemStores.setContentStr(orderDetailsBean.shopName)
    itemGoodsName.setContentStr(orderDetailsBean.productName)
    itemProduceDate.setContentStr(orderDetailsBean.productDate)

    // sepc must be non-null here; it is shown as its quality_spec display name.
    itemSpecification.setContentStr(
        DictUtils.getDname(
            "quality_spec",
            orderDetailsBean.sepc!!
        )
    )

    //set 单位
    itemUnit.setContentStr(orderDetailsBean.unit)
    //set 件数/重量
    //规格重量
    val specBeans = DictUtils.getChildrenBean("quality_spec")
    // The count or weight label comes from reserve1 of the quality_spec entry whose value matches
    // sepc. With several matches the last one wins, and with none the title keeps its layout text.
    for (bean in specBeans) {
      if (bean.value == orderDetailsBean.sepc) {
        itemCountWeight.setTitleStr(bean.reserve1)
      }
    }
    itemCountWeight.setContentStr(orderDetailsBean.quantityWeight)

    itemPrice.setContentStr(orderDetailsBean.retailPrice)
    itemAllPrice.setContentStr(orderDetailsBean.totalAmount)


    // An empty problem type is shown as "-".
    if (StringUtils.isEmpty(orderDetailsBean.problemType)) {
      itemQuestionType.setContentStr("-")
    } else {
      itemQuestionType.setContentStr(DictUtils.getDname("store_problem_type", orderDetailsBean.problemType!!))
    }

    itemProblemDescription.setContentStr(orderDetailsBean.formulation)
    itemWechat.setContentStr(orderDetailsBean.wechatNum)
    itemContact.setContentStr(orderDetailsBean.contactName)
    itemPhone.setContentStr(orderDetailsBean.contactPhone)
    itemSubmitter.setContentStr(orderDetailsBean.proposerName)
    itemSubmitTime.setContentStr(orderDetailsBean.createTime)

    //正面照片
    showPicVideo(orderDetailsBean.proveAttachmentList, gridViewPositivePic, 3, null)
    //反面照片
    showPicVideo(orderDetailsBean.backAttachmentList, gridViewNegativePic, 3, null)
    //日期照片
    showPicVideo(orderDetailsBean.dateAttachmentList, gridViewProducePic, 3, null)
    //价格照片
    showPicVideo(orderDetailsBean.costAttachmentList, gridViewGoodsCostPic, 3, null)
    //有问题的照片
    showPicVideo(orderDetailsBean.pointAttachmentList, gridViewProblemPic, 3, null)

    //微信二维码照片
    if (orderDetailsBean.qrCodeAttachment == null) {
      // The single QR code attachment is wrapped in a list, and null takes the same hidden-grid
      // path as an empty list.
      showPicVideo(null, gridViewWechatCode, 3, null)
    } else {
      showPicVideo(listOf(orderDetailsBean.qrCodeAttachment!!), gridViewWechatCode, 3, null)
    }


    // Approval records fill the list shown when the approval flow section is expanded.
    checkAdapter.setList(orderDetailsBean.taskList)
    checkAdapter.notifyDataSetChanged()

    //最新的节点
    val finallyNode = orderDetailsBean.node!!
    // curNode keeps the real node even when a different node is displayed, so commitData still
    // submits for the order's actual node.
    curNode = finallyNode

    if (sourceType == WORK_ORDER_RECEIPT) {
      if (finallyNode == WORK_ORDER_FINISH) {
        showNode(finallyNode)
        return
      }
      showNode(0)
      return
    }

    if (finallyNode == WORK_ORDER_FINISH) {
      showNode(0)
      return
    }
    showNode(finallyNode)
  }



  /**
   * 展示除图片和视频以外的附件文件
   */
  private fun showAttachs(urlList: List<OrderAttachmentBean>,
                          multiView: MultiFilesSelectView) {
    // Keeps only attachments whose MIME kind is neither image nor video and passes them to the
    // file view; when no such file remains, the view is left untouched.
    if (!ListUtils.isEmpty(urlList)) {
      val fileList = mutableListOf<OrderAttachmentBean>()
      urlList.forEach {
        val attrType = MimeUtils.getAttrType(it.fileurl)
        if (attrType != "image"
            && attrType != "video") {
          fileList.add(it)
        }
      }
      if (fileList.size > 0) {
        multiView.configFiles(fileList, true)
      }
    }
  }

  /**
   * 照片视频
   */
  private fun showPicVideo(urlList: List<OrderAttachmentBean>?,
                           gridView: WorkCircleGridView,
                           row: Int, parentView: View?) {
    // An empty or null list hides the grid and, when one is given, its parent layout.
    if (ListUtils.isEmpty(urlList)) {
      gridView.visibility = View.GONE
      parentView?.visibility = View.GONE
      return
    }

    // Only image and video entries are shown, at most 5 and read only. When none remain, the grid
    // is hidden but parentView keeps its visibility.
    val imageList = mutableListOf<PicBo>()
    urlList!!.forEach {
      val attrType = MimeUtils.getAttrType(it.fileurl)
      if (attrType == "image"
          || attrType == "video") {
        imageList.add(PicBo(it))
      }
    }

    if (imageList.size > 0) {
      MediaDisplayManager.Builder(this)
          .picBoList(imageList)
          .maxPicNum(5)
          .row(row)
          .isReadMode(true)
          .singleImageSize((DeviceUtils.dp2px(this, 50)))
          .build()
          .into(gridView)
    } else {
      gridView.visibility = View.GONE
    }
  }

  /**
   * 初始化控件
   */
  private fun initGridView(gridView: WorkCircleGridView, maxCount: Int, row: Int) {
    // Builds an editable picture grid that holds up to maxCount items, with video picking and
    // video capture turned off.
    MediaDisplayManager.Builder(this)
        .maxPicNum(maxCount)
        .row(row)
        .isReadMode(false)
        .enableVideo(false)
        .enableTakeVideo(false)
        .singleImageSize((DeviceUtils.dp2px(this, 50)))
        .build()
        .into(gridView)

  }

  /**
   * 显示确认信息
   */
  private fun showConfirmInfo() {
    //商品编码
    itemGoodsCode.setContentStrOnlyShow(orderDetailsBean.productCode)
    //供应商
    itemSupplier.setContentStrOnlyShow(orderDetailsBean.supplierName)
    //处理方式
    itemDealType.setContentStrOnlyShow(DictUtils.getDname("handling_type", orderDetailsBean.handlingType ?: "1"))
    //处理计划
    itemDealPlan.setContentStrOnlyShow(orderDetailsBean.handlingRemark)
  }

    /**
     * Shows the shipping step read only: the logistics picker is hidden, and the tracking number,
     * logistics state and the two delivery picture grids are shown as uploaded.
     */
    private fun showSendInfo() {
        itemSelectLogistics.visibility = View.GONE
        itemExpressSn.setContentStrOnlyShow(orderDetailsBean.expressNumber)

        vLogisticsStateLine.visibility = View.VISIBLE
        llLogisticsState.visibility = View.VISIBLE
        // State "0" and an empty state both show the no-tracking text; any other value is looked
        // up in logistics_state.
        if (!StringUtils.isEmpty(orderDetailsBean.logisticsState) && orderDetailsBean.logisticsState != "0") {
            tvLogisticsState.text = DictUtils.getDname("logistics_state", orderDetailsBean.logisticsState!!)
        } else {
            tvLogisticsState.text = getString(R.string.crm_no_track_info)
        }
        tvCheckLogisticsState.setOnClickListener {
            // logisticsName is URL encoded as UTF-8. The tracking address also carries the express
            // number and contact phone and opens in a dialog.
            val param = URLEncoder.encode(orderDetailsBean.logisticsName, "UTF-8")
            val path = NewAddressUtils.getNewServerUrl(13) + "tracking?logisticsCode=$param&trackingNumber=" + orderDetailsBean.expressNumber + "&customerName=" + orderDetailsBean.contactPhone
            LogisticsInfoDialog(this, path).show()
        }

        // The required-field flags are made INVISIBLE, so they keep their space in the layout
        // while these grids are read only.
        tvFlagPackagePic.visibility = View.INVISIBLE
        tvFlagExpressPic.visibility = View.INVISIBLE
        showPicVideo(orderDetailsBean.deliveryAttachmentList, gridViewPackagePic, 3, null)
        showPicVideo(orderDetailsBean.expressFaceAttachmentList, gridViewExpressPic, 3, null)
    }

    /**
     * Shows the uploaded sign pictures read only, with the required flag hidden.
     */
    private fun showSignInfo() {
        tvFlagReceivedPic.visibility = View.INVISIBLE
        showPicVideo(orderDetailsBean.signAttachmentList, gridViewReceivedPic, 3, null)
    }

    /**
     * Shows the four destroy grids read only. For the three picture grids an empty list also hides
     * the wrapping layout, while an empty video list hides only its grid.
     */
    private fun showDestroyInfo() {
        tvFlagDestroyVideo.visibility = View.INVISIBLE
        tvFlagDestroyPositivePic.visibility = View.INVISIBLE
        tvFlagDestroyNegativePic.visibility = View.INVISIBLE
        tvFlagDestroyMatter.visibility = View.INVISIBLE

        showPicVideo(orderDetailsBean.destroyVideoAttachmentList, gridViewDestroyVideo, 3, null)
        showPicVideo(orderDetailsBean.destroyProveAttachmentList, gridViewDestroyPositivePic, 3, llDestroyPositivePic)
        showPicVideo(orderDetailsBean.destroyBackAttachmentList, gridViewDestroyNegativePic, 3, llDestroyNegativePic)
        showPicVideo(orderDetailsBean.destroyForeignAttachmentList, gridViewDestroyMatter, 3, llDestroyMatter)
    }

    /**
     * 显示订单信息
     */
    private fun showFinishInfo(){

        // Shows the closing result read only. The reward switch is made unclickable and is turned
        // on only when isRewards is true.
        itemActualCosts.setContentStrOnlyShow(orderDetailsBean.costAmount)
        btnReward?.isClickable = false

        if (orderDetailsBean?.isRewards == true){
            btnReward?.isChecked = true
            itemRewardCosts?.setContentStrOnlyShow(orderDetailsBean.rewardAmount)
            itemRewardCosts?.visibility = View.VISIBLE
        }

        tvSameProductReward?.visibility = View.GONE

        // The packaging cost row appears only when a logistics amount exists.
        if (StringUtils.isEmpty(orderDetailsBean.logisticsMoney)){
            itemPackageCosts?.visibility = View.GONE
        }else{
            itemPackageCosts?.visibility = View.VISIBLE
            itemPackageCosts?.setContentStrOnlyShow(orderDetailsBean.logisticsMoney)
        }

        itemFinishDescribe?.setContentStrOnlyShow(orderDetailsBean.closingNotes)

        // The foreign matter rows appear only when the order carries values for them.
        if (!StringUtils.isEmpty(orderDetailsBean?.foreignBodyType)){
            itemMatterType?.visibility = View.VISIBLE
            itemMatterType?.setContentStrOnlyShow(DictUtils.getDname("foreign_body_type", orderDetailsBean?.foreignBodyType!!))
        }else{
            itemMatterType?.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(orderDetailsBean?.foreignBodyRemark)){
            itemMatterDescribe?.visibility = View.VISIBLE
            // The description is looked up as a child of foreignBodyType, so foreignBodyType must
            // be non-null whenever foreignBodyRemark is present.
            itemMatterDescribe?.setContentStrOnlyShow(DictUtils.getChildDname("foreign_body_type", orderDetailsBean?.foreignBodyType!!, orderDetailsBean?.foreignBodyRemark!!))
        }else{
            itemMatterDescribe?.visibility = View.GONE
        }
    }

    /**
     * After a successful submit the screen closes and an OrderListEvent is posted on the default
     * EventBus for its subscribers.
     */
    override fun examineSuccess() {
        closeDialog()
        finish()
        EventBus.getDefault().post(OrderListEvent())
    }

    override fun onError(msg: String) {
        closeDialog()
        // Cleared so that a later submit can start an upload again.
        isUploading = false
        ToastUtil.showToast(this, msg)
    }

    /**
     * Sets which workflow sections and which bottom bar are visible for a node. Node 0 hides every
     * section, 10 shows only the resubmit bar, and 11 to 14 add sections step by step. From 12 on,
     * the agree button reads as submit.
     */
    private fun showNode(node: Int) {
        when (node) {
            0 -> {
                if (orderState == "2") {
                    // Reuses node 15's layout and fills the closing section read only;
                    // bottomLayout is hidden after the call because node 15 makes it visible.
                    showNode(15)
                    llSupportStaffFinishAll.visibility = View.VISIBLE
                    showFinishInfo()
                    bottomLayout.visibility = View.GONE
                } else {
                    /** 隐藏所有子节点 */
                    llSupportStaffConfirmAll.visibility = View.GONE
                    llShopHandleAll.visibility = View.GONE
                    llShopHandleSend.visibility = View.GONE
                    llShopHandleSign.visibility = View.GONE
                    llSupportStaffFinishAll.visibility = View.GONE
                    bottomLayout.visibility = View.GONE
                }
            }
            10 -> {
                llSupportStaffConfirmAll.visibility = View.GONE
                llShopHandleAll.visibility = View.GONE
                llShopHandleSend.visibility = View.GONE
                llShopHandleSign.visibility = View.GONE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
                // Node 10 replaces the comment and decision bar with the resubmit bar.
                llSubmitAgain.visibility = View.VISIBLE
                llCommentAndHandle.visibility = View.GONE
            }
            11 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llShopHandleAll.visibility = View.GONE
                llShopHandleSend.visibility = View.GONE
                llShopHandleSign.visibility = View.GONE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
            }
            12 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llShopHandleAll.visibility = View.GONE
                // The send section is visible here but is not filled with read-only data, so its
                // editable inputs serve this step.
                llShopHandleSend.visibility = View.VISIBLE
                llShopHandleSign.visibility = View.GONE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE

                showConfirmInfo()
                changeBottomHandleBtn()
            }
            13 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llShopHandleAll.visibility = View.GONE
                llShopHandleSend.visibility = View.VISIBLE
                // At node 13 shipping is already done, so showSendInfo shows it read only while
                // the sign section stays editable.
                llShopHandleSign.visibility = View.VISIBLE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE

                showConfirmInfo()
                showSendInfo()
                changeBottomHandleBtn()
            }
            14 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                // At node 14 the destroy section is open for input; the send and sign sections
                // stay hidden.
                llShopHandleAll.visibility = View.VISIBLE
                llShopHandleSend.visibility = View.GONE
                llShopHandleSign.visibility = View.GONE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE

                showConfirmInfo()
                changeBottomHandleBtn()
            }
            15 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llSupportStaffFinishAll.visibility = View.VISIBLE
                bottomLayout.visibility = View.VISIBLE
                showConfirmInfo()

                // handlingType picks the sections: "1" shows the destroy records, "2" the shipping
                // and sign records, "3" neither. Any other value leaves those three sections as
                // they already were.
                when (orderDetailsBean.handlingType) {
                    "1" -> {
                        llShopHandleAll.visibility = View.VISIBLE
                        llShopHandleSend.visibility = View.GONE
                        llShopHandleSign.visibility = View.GONE
                        showDestroyInfo()
                    }
                    "2" -> {
                        llShopHandleAll.visibility = View.GONE
                        llShopHandleSend.visibility = View.VISIBLE
                        llShopHandleSign.visibility = View.VISIBLE
                        showSendInfo()
                        showSignInfo()
                    }
                    "3" -> {
                        llShopHandleAll.visibility = View.GONE
                        llShopHandleSend.visibility = View.GONE
                        llShopHandleSign.visibility = View.GONE
                    }
                }

                //如有相同商品奖励提醒
                if (!StringUtils.isEmpty(orderDetailsBean.sameProductRemind)) {
                    tvSameProductReward.text = orderDetailsBean.sameProductRemind
                    tvSameProductReward.visibility = View.VISIBLE

                }
                // Problem type "1" marks the foreign matter type and description as required,
                // matching the check in showToast at node 15.
                if (orderDetailsBean.problemType == "1") {
                    itemMatterType.setFlagShow(true)
                    itemMatterDescribe.setFlagShow(true)
                } else {
                    itemMatterType.setFlagShow(false)
                    itemMatterDescribe.setFlagShow(false)
                }
            }
        }
    }

    /**
     * 底部按钮改为提交，隐藏驳回和更多
     */

    private fun changeBottomHandleBtn() {
        // At handling nodes only one action remains: the agree button is relabeled as submit, and
        // reject and more are hidden.
        dtvAgree.text = getString(R.string.crm_contract_submit)
        linearReject.visibility = View.GONE
        linearMore.visibility = View.GONE
    }



    /**
     * Validates and submits the decision for the given node. agree and assign are stored first so
     * that commitData can read them. With agree = 1 the node's required fields are checked and an
     * empty comment is filled with the agree text; other decisions need a typed comment. Any node
     * outside 11 to 15 does nothing.
     */
    private fun showToast(node: Int, agree: Int, assign: String?) {
        this.agree = agree
        this.assign = assign
        when (node) {
            11 -> {
                if (agree == 1) {
                    // Agree checks run in order and stop at the first failure, each with its own
                    // toast.
                    if (checkInputIsEmpty(itemGoodsCode.getEditText(), getString(R.string.crm_goods_code))) {
                        return
                    }
                    // supplierUsers is filled only by the contact picker on itemSupplier.
                    if (ListUtils.isEmpty<User?>(supplierUsers)) {
                        ToastUtil.showToast(this, getString(R.string.crm_order_supplier))
                        return
                    }
                    if (StringUtils.isEmpty(itemDealType.contentStr)) {
                        ToastUtil.showToast(this, getString(R.string.sre_select_dealtype))
                        return
                    }
                    if (checkInputIsEmpty(itemDealPlan.getEditText(), getString(R.string.order_deal_plan_describe))) {
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        // An empty comment becomes the agree text so that the comment check below
                        // passes.
                        etComment.setText(getString(R.string.agree))
                    }
                }
                // 提交
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                // Copy users are rebuilt from the current mentions before the wait dialog opens.
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))

                // With no images and no file attachments, commitData gets null, so every
                // attachment list it sends is empty. Otherwise the comment files are uploaded, and
                // an empty model list just closes the wait dialog.
                if (ListUtils.isEmpty(multiViewComment.gridView.images)) {
                    // 没有图片
                    if (ListUtils.isEmpty(multiViewComment.attachmentDisplayViews)) {
                        // 没有附件， 直接提交评论
                        commitData(null)
                        return
                    }
                }
                if (!isUploading) {
                    val ossFileModels = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (ossFileModels.isNotEmpty()) {
                        initUploadDataThread(ossFileModels)
                    } else {
                        closeDialog()
                    }
                } else {
                    closeDialog()
                }
            }

            12 -> {
                // 物流处理发货
                if (agree == 1) {
                    // Shipping requires a picked logistics company, a tracking number and at least
                    // one package and one express picture.
                    if (StringUtils.isEmpty(itemSelectLogistics.contentStr)) {
                        ToastUtil.showToast(this, getString(R.string.str_select_logistics))
                        return
                    }
                    if (checkInputIsEmpty(itemExpressSn.getEditText(), getString(R.string.express_sn))) {
                        return
                    }
                    if (ListUtils.isEmpty(gridViewPackagePic.images)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_upload, getString(R.string.crm_package_pic))
                        )
                        return
                    }
                    if (ListUtils.isEmpty(gridViewExpressPic.images)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_upload, getString(R.string.crm_order_express_pic))
                        )
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                // Package pictures, express pictures and comment files are gathered into one
                // tagged list and uploaded together; here the upload starts even when the list is
                // empty.
                if (!isUploading) {
                    val list: MutableList<OssFileModel> = ArrayList()
                    getPicModels(gridViewPackagePic, list, "GRID_VIEW_TAG_PACKAGE_PIC")
                    getPicModels(gridViewExpressPic, list, "GRID_VIEW_TAG_EXPRESS_PIC")

                    // 上传评论的附件
                    val fileList = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (fileList.size > 0) {
                        list.addAll(fileList)
                    }
                    initUploadDataThread(list)
                } else {
                    closeDialog()
                }
            }

            13 -> {
                if (agree == 1) {
                    // Signing requires at least one received picture.
                    if (ListUtils.isEmpty(gridViewReceivedPic.images)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_upload, getString(R.string.crm_received_pic))
                        )
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                if (!isUploading) {
                    // The received pictures and the comment files go up in one tagged list, which
                    // commitData splits again by tag.
                    val list = getPicModels(gridViewReceivedPic, ArrayList(), "GRID_VIEW_TAG_RECEIVE_PIC")

                    // 上传评论的附件
                    val fileList = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (fileList.size > 0) {
                        list.addAll((fileList))
                    }
                    initUploadDataThread(list)
                } else {
                    closeDialog()
                }
            }

            14 -> {
                // 销毁物处理
                if (agree == 1) {
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                // These four upload checks sit outside the agree branch, so they apply to every
                // decision at node 14.
                if (gridViewDestroyVideo.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_video))
                    )
                    return
                }
                if (gridViewDestroyPositivePic.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_positvie_pic))
                    )
                    return
                }
                if (gridViewDestroyNegativePic.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_negative_pic))
                    )
                    return
                }
                if (gridViewDestroyMatter.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_matter))
                    )
                    return
                }
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                // All four destroy grids and the comment files go up in one list, each entry
                // tagged with its source.
                if (!isUploading) {
                    val list: MutableList<OssFileModel> = ArrayList()
                    getPicModels(gridViewDestroyVideo, list, "GRID_VIEW_TAG_DESTROY_VIDEO")
                    getPicModels(gridViewDestroyPositivePic, list, "GRID_VIEW_TAG_DESTROY_POSITIVE_PIC")
                    getPicModels(gridViewDestroyNegativePic, list, "GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC")
                    getPicModels(gridViewDestroyMatter, list, "GRID_VIEW_TAG_DESTROY_MATTER_PIC")

                    // 上传评论的附件
                    val fileList = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (fileList.size > 0) {
                        list.addAll(fileList)
                    }
                    initUploadDataThread(list)
                } else {
                    closeDialog()
                }
            }

            15 -> {
                if (agree == 1) {
                    // A reward amount is required only while the reward switch is on.
                    if (isReward) {
                        if (checkInputIsEmpty(itemRewardCosts.getEditText(), getString(R.string.crm_reward_money))) {
                            return
                        }
                    }
                    if (checkInputIsEmpty(itemActualCosts.getEditText(), getString(R.string.crm_cost_money))) {
                        return
                    }
                    if (checkInputIsEmpty(itemPackageCosts.getEditText(), getString(R.string.crm_package_money))) {
                        return
                    }
                    if (orderDetailsBean.problemType == "1") {
                        if (StringUtils.isEmpty(itemMatterType.contentStr)) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, getString(R.string.crm_order_matter_type))
                            )
                            return
                        }
                        if (StringUtils.isEmpty(itemMatterDescribe.contentStr)) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, getString(R.string.crm_order_matter_describe))
                            )
                            return
                        }
                    }
                    if (checkInputIsEmpty(itemFinishDescribe.getEditText(), getString(R.string.crm_finish_subscribe))) {
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }

                    var content = etComment.text.toString()
                    // When the order has a supplier code that the comment does not mention yet, "
                    // @code" is appended and the supplier is added as a copy user: comment "ok"
                    // with code "S1" becomes "ok @S1". When the comment already contains "@S1",
                    // copy users come only from the mentions.
                    if (StringUtils.isEmpty(orderDetailsBean.supplierCode)) {
                        getCopyUsers(false)
                    } else {
                        if (!content.contains("@" + orderDetailsBean.supplierCode)) {
                            content = "$content @${orderDetailsBean.supplierCode}"
                            etComment.setText(content)
                            getCopyUsers(true)
                        } else {
                            getCopyUsers(false)
                        }
                    }
                } else {
                    // Decisions other than agree at node 15 skip every field check.
                    getCopyUsers(false)
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                // Same path as node 11: commit directly without files, otherwise upload the
                // comment files first.
                if (ListUtils.isEmpty(multiViewComment.gridView.images)) {
                    // 没有图片
                    if (ListUtils.isEmpty(multiViewComment.attachmentDisplayViews)) {
                        // 没有附件， 直接提交评论
                        commitData(null)
                        return
                    }
                }
                if (!isUploading) {
                    val ossFileModels = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (ossFileModels.isNotEmpty()) {
                        initUploadDataThread(ossFileModels)
                    } else {
                        closeDialog()
                    }
                } else {
                    closeDialog()
                }
            }
        }
    }

    /**
     * 获取请求抄送人的list
     */
    private fun getCopyUsers(addSupplier: Boolean){
        // Rebuilds copyUsers from every entry in userModels and, when addSupplier is true and
        // supplierCode is non-empty, appends the supplier as well.
        copyUsers.clear();

        for(user in userModels){
            val userId = user.user_id
            // Names added by appendAtUsers always start with @, so this drops exactly that
            // character: "@Ann" becomes "Ann".
            val userName = user.user_name.substring(1);//去除@
            copyUsers.add(CopyUserBean(userId, userName))
        }

        if(addSupplier){
            if(!StringUtils.isEmpty(orderDetailsBean.supplierCode)){
                copyUsers.add(CopyUserBean(orderDetailsBean.supplierCode,orderDetailsBean.supplierName))
            }
        }
    }

    /**
     * 检查输入不能为空
     */
    private fun checkInputIsEmpty(etView: EditText, tips: String): Boolean {
        // Whitespace-only text counts as empty. On empty text the "please input" toast names the
        // field and true is returned, so callers stop.
        if (!TextUtils.isEmpty(etView.text.toString().trim())) {
            return false
        }

        ToastUtil.showToast(this, getString(R.string.crm_pls_input, tips))
        return true
    }

    private fun getContact(text: String, isInput: Boolean) {
        // Opens the contact picker in the given mode. A null or empty result becomes an empty
        // list, and with isInput true the picked users are appended to the comment as mentions.
        ContactManager.openContact(this, text, false, false, true, null, object : OnContactResultCallback {
            override fun onResult(type: String?, list: List<User>?, isCheckAll: Boolean, taskType: Int) {
                val users: MutableList<User> = ArrayList()
                if (list != null && !list.isEmpty()) {
                    users.addAll(list)
                }
                if (isInput) {
                    appendAtUsers(users)
                }
            }
        })
    }

    /**
     * @选人回调
     */
    internal fun appendAtUsers(users: List<User>) {
        // The "@" typed to open the picker is dropped, since each mention brings its own.
        val oldContent = etComment.getRealText().toString().let { if (users.isEmpty()) it else it.removeSuffix("@") };
        // Each picked user adds "@showName " to the text and a UserModel built from that @name and
        // user.userName, which getCopyUsers reads later. For example, "note @" with users Ann and
        // Bo gives "note @Ann @Bo ". With no users the trailing @ stays.
        val sb = StringBuilder(oldContent)
        for (user in users) {
            val atUserName = "@" + user.showName
            userModels.add(UserModel(atUserName, user.userName))

            sb.append("$atUserName ")
        }
        // The whole rebuilt text is handed to the rich editor together with userModels.
        etComment.resolveInsertText(this, sb.toString(), userModels, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 0x11 (17) is handled: its data URI is added
        // to the comment file view, and a null Intent is skipped.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 0x11){
                data?.run {
                    val uri = data.data
                    multiViewComment.configFile(uri)
                }
            }
        }
    }

    /**
     * Sums the size of every attachment view and rejects the set when the total exceeds 100 * 1024
     * * 1024 = 104,857,600, showing the oversize toast; an empty or null list passes.
     */
    private fun validateUploadData(viewList: List<AttachmentDisplayView>): Boolean {
        if (ListUtils.isEmpty(viewList)) {
            return true
        }
        var size = 0f
        for (attachmentDisplayView in viewList) {
            size += attachmentDisplayView.attachmentBo.size //附件总大小超过100MB则提示不能上传
        }
        //100M
        if (size > 100f * 1024 * 1024) {
            CommonUtils.showToast(this, getString(R.string.handover_attachment_oversize))
            return false
        }
        return true
    }

    /**
     * 获取当前的图片和附件信息
     */
    private fun getFileAndPicModels(multiView: MultiFilesSelectView, tag: String): List<OssFileModel> {
        // Collects the grid pictures first, then adds one model per attached file. Pictures and
        // files from the same view share the tag.
        val ossFileModels = mutableListOf<OssFileModel>()
        getPicModels(multiView.gridView, ossFileModels, tag)
        // Cleared first so that files from an earlier call are not counted again.
        attachmentBoList.clear()
        if (multiView.attachmentDisplayViews.size > 0) {
            for (displayView in multiView.attachmentDisplayViews) {
                attachmentBoList.add(displayView.attachmentBo)
            }

            if (!ListUtils.isEmpty(attachmentBoList)) {
                for (boList in attachmentBoList) {
                    // Attached files get OSS type 4, their name in extra and the tag in extra2.
                    val ossFileModel = OssFileModel(4, boList.path)
                    ossFileModel.extra = boList.name
                    ossFileModel.extra2 = tag
                    ossFileModels.add(ossFileModel)
                }
            }
        }
        return ossFileModels
    }

    /**
     * Appends one model per grid item to picList and returns that same list, so callers can pass a
     * new list or share one list across several grids.
     */
    private fun getPicModels(gridView: WorkCircleGridView, picList: MutableList<OssFileModel>, tag: String): MutableList<OssFileModel> {
        val images = gridView.images
        if (images != null && images.isNotEmpty()) {
            images.forEach { image ->
                var url = image.path
                var type = 0
                val typeOfPic: Int? = image.type
                // Items of type 99 use url and OSS type 3; all others use path and type 0.
                if (typeOfPic != null && typeOfPic == 99) {
                    url = image.url
                    type = 3
                }
                val picFile = OssFileModel(type, url)
                // The file name is the text after the last "/": "/a/b/c.jpg" gives "c.jpg".
                val filename = url.substring(url.lastIndexOf("/") + 1, url.length)
                picFile.extra = filename
                picFile.extra2 = tag
                picList.add(picFile)
            }
        }
        return picList
    }

    private fun initUploadDataThread(picList: List<OssFileModel>?) {
        // Emits a single true on the io scheduler and handles it on the main thread, where the OSS
        // upload of picList starts; picList must not be null.
        Flowable.create(FlowableOnSubscribe<Boolean> { emitter: FlowableEmitter<Boolean> -> emitter.onNext(true) }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean: Boolean ->
                    if (aBoolean) { //开启任务
                        OssManager.with(this)
                                .setPicList(picList!!)
                                .setVideoGif(false)
                                .setBusinessCode("teldatro-data-assets")
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                                        // Only event type 4 is handled here: it closes the wait
                                        // dialog, clears isUploading and shows the failure toast.
                                        if (ossManagerEvent.type == 4) {
                                            closeDialog()
                                            isUploading = false
                                            CommonUtils.showToast(this@OrderQualityTestingDetailsActivity, getString(R.string.handover_submit_fail))
                                        }
                                    }
                                }) //开始执行
                                .start()
                    } else {
                        closeDialog()
                        isUploading = false
                        CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                    }
                }
    }

    /**
     * 获取指定标签的工单附件列表
     */
    private fun getOrderAttachList(picList: List<OssFileModel>?, tag: String): List<OrderAttachmentBean> {
        // Turns the uploaded models that carry the given tag into attachment beans; null or empty
        // input gives an empty list.
        val orderAttachmentBeans : MutableList<OrderAttachmentBean> = mutableListOf();

        if(!ListUtils.isEmpty(picList)){
            for (picFile in picList!!) {
                if(picFile.extra2 == tag){
                    val orderAttachmentBean = OrderAttachmentBean();
                    orderAttachmentBean.filename = picFile.extra
                    orderAttachmentBean.fileurl = picFile.url
                    orderAttachmentBean.filetype= getOrderAttachmentBeanType(picFile.type);
                    // The suffix is the text after the last ".": "x/y.png" gives "png", and a url
                    // with no dot yields the whole url.
                    orderAttachmentBean.suffix = picFile.url.substring(picFile.url.lastIndexOf(".") + 1, picFile.url.length)

                    orderAttachmentBeans.add(orderAttachmentBean)
                }
            }
        }

        return orderAttachmentBeans;
    }

    internal fun commitData(picList: List<OssFileModel>?) {
        // Comment attachments are sent at every node, while the lists for each node are split out
        // by their own tags; any curNode outside 11 to 15, such as -1, sends nothing.
        val orderAttachList = getOrderAttachList(picList, "TAG_COMMENT_ATTACH");
        // Submits the note for the current workflow node
        when (curNode) {
            11 -> {
                // Node 11 sends the goods code, the handling type value, the plan text and the
                // first picked supplier, or null when none was picked.
                presenter?.commitNoteConfirm(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign ?: "", copyUsers, orderAttachList, orderDetailsBean.node!!, itemGoodsCode.contentStr, dealType, itemDealPlan.contentStr, if (ListUtils.isEmpty(supplierUsers)) null else supplierUsers[0]);
            }
            12 -> {
                // Node 12 sends the logistics value and number together with the package and
                // express picture lists.
                presenter?.commitNoteSend(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign ?: "", copyUsers, orderAttachList, orderDetailsBean.node!!, logisticsType, itemExpressSn.contentStr, getOrderAttachList(picList, "GRID_VIEW_TAG_PACKAGE_PIC"), getOrderAttachList(picList, "GRID_VIEW_TAG_EXPRESS_PIC"));
            }
            13 -> {
                presenter?.commitNoteSign(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign ?: "", copyUsers, orderAttachList, orderDetailsBean.node!!, getOrderAttachList(picList, "GRID_VIEW_TAG_RECEIVE_PIC"));
            }
            14 -> {
                presenter?.commitNoteDestroy(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign ?: "", copyUsers, orderAttachList, orderDetailsBean.node!!, getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_VIDEO"), getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_POSITIVE_PIC"), getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC"), getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_MATTER_PIC"));
            }
            15 -> {
                // The reward flag goes as text. The reward amount is empty when the switch is off,
                // because the switch listener clears it.
                presenter?.commitNoteComplete(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign ?: "", copyUsers, orderAttachList, orderDetailsBean.node!!, if (isReward) "true" else "false", itemRewardCosts.contentStr, itemActualCosts.contentStr, itemFinishDescribe.contentStr, itemPackageCosts.contentStr, matterDescType, matterType);
            }
        }
    }

    // Maps an old attachment type to the attachment bean type
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        // Model types from getPicModels (0 or 3) and getFileAndPicModels (4) map to 1, 5 and 3: 0
        // gives 1, 3 gives 5, 4 gives 3, and any unlisted value such as 7 gives 6.
        return when (oldType) {
            0, 1, 2, 6 -> {
                1;
            }
            3, 5 -> {
                5;
            }
            4 -> {
                3;
            }
            else -> 6;
        };
    }

    /**
     * Intent data is read in initViews instead; nothing is done here.
     */
    override fun getIntentData(bundle: Bundle) {
    }
}

/**
 * Node value that getOrderDetails compares with orderDetailsBean.node.
 */
const val WORK_ORDER_FINISH: Int = 10

/**
 * sourceType value that makes getOrderDetails show node 10 as itself and every other node as 0.
 */
const val WORK_ORDER_RECEIPT: Int = 0
