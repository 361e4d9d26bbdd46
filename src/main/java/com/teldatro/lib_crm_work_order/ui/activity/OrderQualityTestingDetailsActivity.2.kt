package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_crm_work_order.wiget.BottomAssignDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.ExpandIconView

// Handles clicks on the order quality testing detail screen and the dialogs,
// contact picking and navigation they start.
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {

    companion object

    /**
     * recycler view
     */
    private lateinit var approvalRecycle : RecyclerView


    /**
     * popu view
     */
    private lateinit var popupWindow : CommonPopupWindow

    /**
     * dialog view
     */
    private lateinit var bottomAssignDialog: BottomAssignDialog

    /**
     * bean
     */
    private lateinit var orderDetailsBean : OrderDetailsQualityTestingBean

    private lateinit var expandCustomerApprovalFlow: ExpandIconView
    private lateinit var expandShopHandle: ExpandIconView
    private lateinit var expandShopHandleSend: ExpandIconView
    private lateinit var expandShopHandleSign: ExpandIconView
    private lateinit var expandSupportStaffConfirm: ExpandIconView
    private lateinit var expandSupportStaffFinish: ExpandIconView

    private lateinit var itemDealPlan: CrmItemView
    private lateinit var itemDealType: CrmItemView
    private lateinit var itemMatterDescribe: CrmItemView
    private lateinit var itemMatterType: CrmItemView
    private lateinit var itemSelectLogistics: CrmItemView
    private lateinit var itemSupplier: CrmItemView

    private lateinit var linearAgree: LinearLayout
    private lateinit var linearMore: LinearLayout
    private lateinit var linearReject: LinearLayout
    private lateinit var llShopHandle: LinearLayout
    private lateinit var llShopHandleSendContent: LinearLayout
    private lateinit var llShopHandleSignContent: LinearLayout
    private lateinit var llSupportStaffConfirm: LinearLayout
    private lateinit var llSupportStaffFinish: LinearLayout

    private lateinit var tvRefuse: TextView
    private lateinit var tvRefuseToLastNode: TextView
    private lateinit var tvSubmitAgain: TextView

    /**
     * An empty string means nothing has been picked yet; matterType is checked for this before
     * descriptions can be chosen.
     */
    private var dealType: String = ""
    private var logisticsType: String = ""
    private val supplierUsers: MutableList<User> = ArrayList()
    private var matterType: String = ""
    private var matterDescType: String = ""

    override fun dealClickAction(v: View) {
        if (v == expandSupportStaffConfirm) {
            // Visibility is taken from the state before switchState flips it, so this line must
            // stay above the switch; the same order holds for every expand toggle below.
            llSupportStaffConfirm.visibility = if (!expandSupportStaffConfirm.isExpand) View.VISIBLE else View.GONE
            expandSupportStaffConfirm.switchState(true)
            return
        }
        if (v == itemDealType) { //处理方式
            val orderHandling= DictUtils.getChildrenBean("handling_type")
            // With no dictionary entries, no picker opens and the tap does nothing.
            if (!ListUtil.isEmpty(orderHandling)) {
                WorkOrderManager.openDict(this, "handling_type", orderHandling, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        dealType = bean.value
                        itemDealType.setContentStr(bean.dname)
                        // Choosing a handling type overwrites whatever is in the plan field with
                        // the entry's reserve1 text.
                        itemDealPlan.editText.setText(bean.reserve1)
                    }
                })
            }
            return
        }
        if (v == itemSupplier) { // 打开关联供应商选择
            ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false, null, object : OnContactResultCallback{
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    // An empty result keeps the previously chosen supplier.
                    if (ListUtils.isEmpty(userList)) {
                        return
                    }
                    // Single selection: the old supplier is replaced and only the first user is
                    // shown.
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
                        // Descriptions are children of the matter type, so a new type clears the
                        // old description.
                        matterDescType = ""
                        itemMatterDescribe.setContentStr("")
                    }
                })
            }
            return
        }
        if (v == itemMatterDescribe) { //异物描述
            // Description options hang under the chosen type, so a type must be picked first.
            if (StringUtils.isEmpty(matterType)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.crm_order_matter_type)))
                return
            }
            // If the chosen type has no second-level entries, nothing opens.
            var goddamn = DictUtils.getSecondChildrenBean("foreign_body_type", matterType)
            if (!ListUtil.isEmpty(goddamn)) {
                WorkOrderManager.openDict(this, "foreign_body_remark", goddamn, object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        matterDescType = bean.value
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
            // Taps within 1000 ms of the last one are ignored, so one tap sends only one agree
            // request.
            if (!CommonUtils.isFastRepeatClick(1000L)) {
                // The action code is 1 for agree, 0 for reject and 3 for reject to the previous
                // node; node must be set or this throws.
                showToast(orderDetailsBean.node!!, 1, "")
            }
            return
        }
        if (v == linearReject) {//驳回
            if (!CommonUtils.isFastRepeatClick(1000L)) {
                // A second tap while the popup is showing closes it instead of reopening it.
                if (!popupWindow.isShowing) {
                    // The content view has not been laid out before its first show, so it is
                    // measured here to get a real size for the offsets.
                    popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // Centers the popup over the button, e.g. button width 200 and popup width 120
                    // give an offset of 100 - 60 = 40.
                    val offsetX: Int = (linearReject.width / 2) - (popupWindow.contentView.measuredWidth / 2)
                    // Moves the popup from below the anchor to above it, e.g. popup height 80 and
                    // button height 48 give -128.
                    val offsetY: Int = -(popupWindow.contentView.measuredHeight + linearReject.height)
                    popupWindow.showAsDropDown(linearReject, offsetX, offsetY)
                } else {
                    popupWindow.dismiss()
                }
            }
            return
        }
        if (v == tvRefuse) { //驳回
            showToast(orderDetailsBean.node!!, 0, "")
            return
        }
        if (v == tvRefuseToLastNode) { //驳回上一节点
            showToast(orderDetailsBean.node!!, 3, "")
            return
        }
        if (v == linearMore) { //更多
            bottomAssignDialog.showDialog()
            return
        }
        if (v == tvSubmitAgain) {
            var startIntent = OvoRouter.build("/lib_crm_work_order/WOrderQualityTestingActivity")
            // The whole detail bean is passed so the next screen starts from the current data.
            startIntent.withSerializable("INTENT_ORDER_DETAIL", orderDetailsBean)
            startIntent.navigation()

            // This screen is closed so that Back does not return to the details of the order being
            // resubmitted.
            finish()
            return
        }
    }

}
