package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.DrawableTextView
import com.teldatro.widget.ExpandIconView
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleGridView
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.model.UserModel

/**
 * Detail screen for one quality-testing work order. View fields are lateinit, so each must be
 * bound in findViews before first use; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {


    /**
     * Stays 0 until initViews reads the "id" extra, which falls back to -1 when the caller sends
     * none.
     */
    private var orderId: Int = 0

    /**
     * 商店工单上传方式
     */
    private var sourceType: Int = 0

    private val userModels: MutableList<UserModel> = ArrayList()

    /**
     * 订单编号
     */
    private lateinit var itemOrderNum: CrmItemView
    /**
     * 所属企业
     */
    private lateinit var itemEnterprise: CrmItemView
    /**
     * 所属门店
     */
    private lateinit var itemStores: CrmItemView
    /**
     * 商品名称
     */
    private lateinit var itemGoodsName: CrmItemView
    /**
     * 生产日期
     */
    private lateinit var itemProduceDate: CrmItemView
    /**
     * 规格
     */
    private lateinit var itemSpecification: CrmItemView
    /**
     * 单位
     */
    private lateinit var itemUnit: CrmItemView
    /**
     * 数量/重量
     */
    private lateinit var itemCountWeight: CrmItemView
    /**
     * 商品单价
     */
    private lateinit var itemPrice: CrmItemView
    /**
     * 商品总价
     */
    private lateinit var itemAllPrice: CrmItemView
    /**
     * 问题类型
     */
    private lateinit var itemQuestionType: CrmItemView
    /**
     * 问题描述
     */
    private lateinit var itemProblemDescription: CrmItemView


    /**
     * 好评图片
     */
    private lateinit var linearPositivePic: LinearLayout
    private lateinit var gridViewPositivePic: WorkCircleGridView
    /**
     * 差评图片
     */
    private lateinit var linearNegativePic: LinearLayout
    private lateinit var gridViewNegativePic: WorkCircleGridView
    /**
     * 商品生产日期
     */
    private lateinit var gridViewProducePic: WorkCircleGridView
    /**
     * 商品价格
     */
    private lateinit var gridViewGoodsCostPic: WorkCircleGridView
    /**
     * 现场问题
     */
    private lateinit var gridViewProblemPic: WorkCircleGridView

    /**
     * 微信付款码
     */
    private lateinit var gridViewWechatCode: WorkCircleGridView

    /**
     * 联系人
     */
    private lateinit var itemContact: CrmItemView
    /**
     * 联系方式
     */
    private lateinit var itemPhone: CrmItemView
    /**
     * 微信号
     */
    private lateinit var itemWechat: CrmItemView
    /**
     * 提交人
     */
    private lateinit var itemSubmitter: CrmItemView
    /**
     * 提交时间
     */
    private lateinit var itemSubmitTime: CrmItemView

    /**
     * 品控人员确认
     */
    private lateinit var llSupportStaffConfirmAll: LinearLayout
    /**
     * Each collapsible section uses the same trio: an outer *All layout, an ExpandIconView, and
     * the inner layout holding the section's content.
     */
    private lateinit var expandSupportStaffConfirm: ExpandIconView
    private lateinit var llSupportStaffConfirm: LinearLayout

    /**
     * 进货编码
     */
    private lateinit var itemGoodsCode: CrmItemView
    /**
     * 过程类型
     */
    private lateinit var itemDealType: CrmItemView
    /**
     * 供应商信息
     */
    private lateinit var itemSupplier: CrmItemView
    /**
     * 处理方案
     */
    private lateinit var itemDealPlan: CrmItemView

    /**
     * 小程序提交
     */
    private lateinit var llShopHandleAll: LinearLayout
    private lateinit var expandShopHandle: ExpandIconView
    private lateinit var llShopHandle: LinearLayout
    private lateinit var tvFlagDestroyVideo: TextView
    private lateinit var gridViewDestroyVideo: WorkCircleGridView
    private lateinit var llDestroyPositivePic: LinearLayout
    private lateinit var tvFlagDestroyPositivePic: TextView
    private lateinit var gridViewDestroyPositivePic: WorkCircleGridView
    private lateinit var llDestroyNegativePic: LinearLayout
    private lateinit var tvFlagDestroyNegativePic: TextView
    private lateinit var gridViewDestroyNegativePic: WorkCircleGridView
    private lateinit var llDestroyMatter: LinearLayout
    private lateinit var tvFlagDestroyMatter: TextView
    private lateinit var gridViewDestroyMatter: WorkCircleGridView
    private lateinit var llShopHandleSend: LinearLayout
    private lateinit var expandShopHandleSend: ExpandIconView
    private lateinit var llShopHandleSendContent: LinearLayout
    private lateinit var itemSelectLogistics: CrmItemView /* 物流公司 */
    private lateinit var itemExpressSn: CrmItemView /* 物流单号 */
    private lateinit var vLogisticsStateLine: View
    private lateinit var llLogisticsState: LinearLayout /* 物流状态 */
    private lateinit var tvLogisticsState: TextView
    private lateinit var tvCheckLogisticsState: TextView
    private lateinit var tvFlagPackagePic: TextView /* 包装内部图片 文字描述 */
    private lateinit var gridViewPackagePic: WorkCircleGridView /* 包装内部图片 */
    private lateinit var tvFlagExpressPic: TextView /* 快递单号图片 文字描述 */
    private lateinit var gridViewExpressPic: WorkCircleGridView /* 快递单号图片 */
    private lateinit var llShopHandleSign: LinearLayout /* 客服签收 */
    private lateinit var expandShopHandleSign: ExpandIconView
    private lateinit var llShopHandleSignContent: LinearLayout
    private lateinit var tvFlagReceivedPic: TextView /* 签收图片 文字描述*/
    private lateinit var gridViewReceivedPic: WorkCircleGridView /* 签收图片 */

    private lateinit var llSupportStaffFinishAll: LinearLayout
    private lateinit var expandSupportStaffFinish: ExpandIconView
    private lateinit var llSupportStaffFinish: LinearLayout

    /**
     * 同商品出奖 开关
     */
    private lateinit var btnReward: SwitchButton
    private lateinit var tvSameProductReward: TextView
    private lateinit var itemActualCosts: CrmItemView
    private lateinit var itemRewardCosts: CrmItemView
    private lateinit var itemPackageCosts: CrmItemView

    /**
     * 事件类型
     */
    private lateinit var itemMatterType: CrmItemView
    /**
     * 事件描述
     */
    private lateinit var itemMatterDescribe: CrmItemView

    /**
     * Empty string when the launching intent has no "INTENT_STRING_ORDER_STATE" extra, so it is
     * never null.
     */
    private var orderState = ""

    private lateinit var itemFinishDescribe: CrmItemView


    private lateinit var linearCustomerApprovalFlow: LinearLayout

    private lateinit var expandCustomerApprovalFlow: ExpandIconView

    private lateinit var approvalRecycle: RecyclerView

    /**
     * 最下方按钮栏
     */
    private lateinit var bottomLayout: LinearLayout
    private lateinit var llCommentAndHandle: LinearLayout
    private lateinit var linearAgree: LinearLayout
    private lateinit var dtvAgree: DrawableTextView
    private lateinit var linearReject: LinearLayout
    private lateinit var linearMore: LinearLayout
    private lateinit var etComment: RichEditText
    private lateinit var multiViewComment: MultiFilesSelectView
    private lateinit var tvAddFile: TextView
    private lateinit var tvMaxFileCount: TextView

    private lateinit var tvSubmitAgain: TextView

    private lateinit var llSubmitAgain: LinearLayout

    private lateinit var popupWindow: CommonPopupWindow

    private lateinit var tvRefuse: TextView

    private lateinit var tvRefuseToLastNode: TextView

    /**
     * Binds every view field in one pass. Each id must exist in the inflated layout with a view of
     * the declared type. The generic findViewById casts to the field type, so a view of another
     * class throws ClassCastException here.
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


    override fun initViews() {
        setTitle(getString(R.string.crm_quality_testing_application_form))

        // -1 marks a missing "id" extra. It is passed unchanged to getOrderDetails below, so the
        // request is sent even without a real id.
        orderId = intent.getIntExtra("id", -1)
        // Upload source defaults to 1 when the caller omits "type".
        sourceType = intent.getIntExtra("type", 1)
        // getStringExtra returns null for an absent key; the elvis keeps orderState non-null. The
        // key must match the caller's spelling exactly.
        orderState = intent.getStringExtra("INTENT_STRING_ORDER_STATE") ?: ""
        // Needs etComment to be bound already, because initBuilder passes it to RichEditBuilder.
        initBuilder()

        // The wait dialog opens before the detail request, so it is already showing when the
        // presenter starts loading.
        startDialogCantDismiss(getString(R.string.dialog_wait_message))
        // The safe call skips the request when getPresenter() returns null. In that case nothing
        // is loaded and the wait dialog opened above is left showing.
        getPresenter()?.getOrderDetails(this, orderId)
        // 初始化弹框

        popupWindow = CommonPopupWindow.Builder(this)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener { view, _ ->
                    tvRefuse = view.findViewById(R.id.tv_refuse)
                    // tvRefuse and tvRefuseToLastNode are assigned only inside this popup view
                    // callback. Until the builder invokes it they stay uninitialized, and any
                    // earlier access throws UninitializedPropertyAccessException.
                    tvRefuseToLastNode = view.findViewById(R.id.tv_refuse_to_last_node)

                    setSomeOnClickListeners(tvRefuse, tvRefuseToLastNode)
                }
                .setOutsideTouchable(true)
                .setView(R.layout.popwindow_refuse_type_layout)
                .create()

    }

    /**
     * Attaches mention handling to the comment box, using userModels as the list of users and
     * btn_blue_hover for mentioned names. etComment must be assigned before this runs, or the
     * lateinit access throws.
     */
    private fun initBuilder() {
        RichEditBuilder()
            .setEditText(etComment)
            .setUserModels(userModels)
            .setColorAtUser(getString(R.color.btn_blue_hover))
            .builder()
    }
}
