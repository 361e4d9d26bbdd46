package com.teldatro.lib_crm_work_order.ui.activity

import android.text.Editable
import android.text.TextWatcher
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
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.ExpandIconView
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleGridView
import com.shuyu.textutillib.RichEditText

class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {
    private lateinit var gridViewDestroyPositivePic: WorkCircleGridView
    private lateinit var gridViewDestroyNegativePic: WorkCircleGridView
    private lateinit var gridViewDestroyMatter: WorkCircleGridView
    private lateinit var gridViewDestroyVideo: WorkCircleGridView
    private lateinit var gridViewExpressPic: WorkCircleGridView
    private lateinit var gridViewPackagePic: WorkCircleGridView
    private lateinit var gridViewReceivedPic: WorkCircleGridView
    private lateinit var tvMaxFileCount: TextView
    private lateinit var tvAddFile: TextView
    private lateinit var itemDealType: CrmItemView
    private lateinit var itemSelectLogistics: CrmItemView
    private lateinit var tvSubmitAgain: TextView
    private lateinit var itemSupplier: CrmItemView
    private lateinit var itemRewardCosts: CrmItemView
    private lateinit var approvalRecycle: RecyclerView

    private lateinit var expandShopHandle: ExpandIconView
    private lateinit var expandSupportStaffFinish: ExpandIconView
    private lateinit var expandCustomerApprovalFlow: ExpandIconView
    private lateinit var expandSupportStaffConfirm: ExpandIconView
    private lateinit var expandShopHandleSend: ExpandIconView
    private lateinit var expandShopHandleSign: ExpandIconView

    private lateinit var itemMatterType: CrmItemView
    private lateinit var itemMatterDescribe: CrmItemView

    private lateinit var checkAdapter: QualityTestingCheckInfoAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var etComment: RichEditText
    private lateinit var multiViewComment: MultiFilesSelectView

    private lateinit var linearAgree: LinearLayout
    private lateinit var linearReject: LinearLayout
    private lateinit var linearMore: LinearLayout
    private lateinit var bottomAssignDialog: BottomAssignDialog

    private var currentLength: Int = 0
    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean
    private lateinit var btnReward: SwitchButton
    private var isReward: Boolean = false


    override fun addEvents() {
        // Runs first because every lateinit view used below is assigned there; touching one
        // earlier throws UninitializedPropertyAccessException.
        findViews()

        tvMaxFileCount.text = getString(R.string.crm_max_count, 5)

        // 销毁视频
        val singleImageSize = DeviceUtils.dp2px(this, 50)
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
        // The selector's own add tile is hidden; files are added through tvAddFile instead.
        multiViewComment.hideAddImage()

        // 审核人原因
        layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        checkAdapter = QualityTestingCheckInfoAdapter(this)
        approvalRecycle.layoutManager = LinearLayoutManager(this)
        approvalRecycle.adapter = checkAdapter

        setSomeOnClickListeners(expandShopHandle, expandSupportStaffFinish, expandCustomerApprovalFlow,
                linearAgree, linearReject, linearMore, expandSupportStaffConfirm,
                itemDealType, itemSelectLogistics, tvSubmitAgain, itemSupplier, expandShopHandleSend, expandShopHandleSign,
        itemMatterType,itemMatterDescribe)


        // isReward mirrors the switch, and the cost item is shown only while the switch is on.
        btnReward.setOnCheckedChangeListener { _, onOff ->
            isReward = onOff
            if (onOff) {
                itemRewardCosts.visibility = View.VISIBLE
            } else {
                itemRewardCosts.visibility = View.GONE
                // Turning the reward off also empties the cost field, so a value typed earlier is
                // not kept while the item is hidden.
                itemRewardCosts.setContentStr("")
            }
        }

        bottomAssignDialog = BottomAssignDialog(this, object : BottomAssignDialog.OnDialogClickListener {
            override fun onCancelClick() {}
            override fun onConfirmClick(userList: MutableList<User>) {}

            override fun onConfirmClick(username: String?) {
                // Taps that land within 1000 ms of the previous one return here, so a double tap
                // confirms once.
                if (CommonUtils.isFastRepeatClick(1000)) {
                    return
                }
                // Both !! throw if orderDetailsBean.node or username is null, and orderDetailsBean
                // must already be set when the dialog confirms.
                showToast(orderDetailsBean.node!!, 2, username!!)
            }

        })

        etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Stores the length before each edit so afterTextChanged can tell typing (length
                // equal or grown) from deleting.
                currentLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // At 200 characters or more the "@" check is skipped entirely.
                if (s.toString().length >= 200) {
                    s.subSequence(0, 200)
                } else {
                    // Only a non-shrinking edit goes on, so deleting back to an earlier "@" does
                    // not reopen the picker.
                    if (s.toString().length >= currentLength) {
                        // a trailing "@" opens the contact picker
                        if (etComment.realText.isNotEmpty() && etComment.realText.startsWith("@", etComment.realText.length - 1)) {
                            getContact("CONTACT_MUTI", true)
                        }
                    }
                }
            }
        })

        // This is the only place in this class where a comment file gets added.
        tvAddFile.setOnClickListener { multiViewComment.addFile() }

    }


}
