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

// Details screen of a quality testing work order: constants, view and state
// fields, and the layout and presenter hooks.
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {

    /**
     * Each grid tag string is distinct, so a tag alone tells apart the seven picture and video
     * grids it names.
     */
    companion object {
        private const val GRID_VIEW_TAG_DESTROY_MATTER_PIC = "GRID_VIEW_TAG_DESTROY_MATTER_PIC"
        private const val GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC = "GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC"
        private const val GRID_VIEW_TAG_DESTROY_POSITIVE_PIC = "GRID_VIEW_TAG_DESTROY_POSITIVE_PIC"
        private const val GRID_VIEW_TAG_DESTROY_VIDEO = "GRID_VIEW_TAG_DESTROY_VIDEO"
        private const val GRID_VIEW_TAG_EXPRESS_PIC = "GRID_VIEW_TAG_EXPRESS_PIC"
        private const val GRID_VIEW_TAG_PACKAGE_PIC = "GRID_VIEW_TAG_PACKAGE_PIC"
        private const val GRID_VIEW_TAG_RECEIVE_PIC = "GRID_VIEW_TAG_RECEIVE_PIC"
        /**
         * Limit of 200 characters. The number is also in the constant's name, so changing the
         * limit means renaming it too.
         */
        private const val MAX_INPUT_LENGTH_200 = 200
        private const val MAX_PIC_NUM = 5
        private const val PIC_ROW = 3
        /**
         * The two request codes differ (17 and 16), so a returned activity result can be matched
         * to the request that started it. A new request code must not reuse either value.
         */
        private const val REQUEST_CODE_COMMENT = 17
        private const val REQUEST_CODE_DESTROY = 16
        private const val TAG_COMMENT_ATTACH = "TAG_COMMENT_ATTACH"
    }

    private var orderId: Int = 0
    private var sourceType: Int = 0

    /**
     * These lists are vals, so the reference never changes. Updates have to change the contents in
     * place rather than replace the list.
     */
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>()

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var approvalRecycle: RecyclerView

    private lateinit var tvRefuse: TextView

    private lateinit var tvRefuseToLastNode: TextView

    private lateinit var tvSubmitAgain: TextView

    private lateinit var tvSameProductReward: TextView

    private val userModels = mutableListOf<UserModel>()

    /**
     * Unlike the other views, this field is not private, so code outside the class can reach it.
     * As a lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var etComment: RichEditText

    private var currentLength: Int = 0

    private lateinit var tvMaxFileCount: TextView

    private lateinit var tvAddFile: TextView

    private val copyUsers = mutableListOf<CopyUserBean>()

    private lateinit var expandCustomerApprovalFlow: ExpandIconView

    private lateinit var linearCustomerApprovalFlow: LinearLayout

    private lateinit var expandShopHandle: ExpandIconView
    private lateinit var expandShopHandleSend: ExpandIconView
    private lateinit var expandShopHandleSign: ExpandIconView

    private lateinit var expandSupportStaffConfirm: ExpandIconView

    private lateinit var expandSupportStaffFinish: ExpandIconView

    private var dealType: String = ""
    //物流状态
    private var logisticsType: String = ""

    /**
     * Starts at -1 rather than 0, so an unset node can be told apart from node 0.
     */
    private var curNode: Int = -1

    private lateinit var itemWechat: CrmItemView
    private lateinit var tvCheckLogisticsState: TextView
    private lateinit var llCommentAndHandle: LinearLayout
    private lateinit var llSubmitAgain: LinearLayout

    private lateinit var multiViewComment: MultiFilesSelectView


    private lateinit var tvLogisticsState: TextView

    /**
     * Starts at -1 rather than 0, so an unset choice can be told apart from a recorded value of 0.
     */
    private var agree = -1
    private lateinit var dtvAgree: DrawableTextView
    /**
     * Starts false, so no upload counts as running when the screen opens.
     */
    private var isUploading = false
    private var assign = ""

    /**
     * Reading this before the details are assigned throws UninitializedPropertyAccessException.
     * Check ::orderDetailsBean.isInitialized wherever that can happen.
     */
    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean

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

    private lateinit var popupWindow: CommonPopupWindow

    private lateinit var bottomAssignDialog: BottomAssignDialog

    private lateinit var llLogisticsState: LinearLayout

    private val supplierUsers = mutableListOf<User>()

    private lateinit var itemFinishDescribe: CrmItemView
    private lateinit var itemQuestionType: CrmItemView

    private lateinit var itemDealPlan: CrmItemView
    private lateinit var itemDealType: CrmItemView

    private var isReward = false

    private lateinit var btnReward: SwitchButton

    private lateinit var linearReject: LinearLayout

    private lateinit var linearAgree: LinearLayout

    private lateinit var llShopHandle: LinearLayout
    private lateinit var llShopHandleAll: LinearLayout

    private lateinit var itemMatterType: CrmItemView
    private lateinit var itemMatterDescribe: CrmItemView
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

    /**
     * Builds a new presenter on every call and passes it nothing from this activity.
     */
    override fun createPresenter(): OrderQualityTestingDetailsPresenter {
        return OrderQualityTestingDetailsPresenter()
    }
}
