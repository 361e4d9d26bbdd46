package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.DrawableTextView

/**
 * Detail screen for a quality-testing work order; which sections show depends on the node passed
 * to showNode.
 */
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {

    /**
     * 订单详情
     */
    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean

    private lateinit var itemMatterType: CrmItemView // 问题类型

    private lateinit var itemMatterDescribe: CrmItemView // 问题描述

    private lateinit var bottomLayout: LinearLayout // 处理区域ALL

    private lateinit var tvSameProductReward: TextView

    /**
     * 订单状态：
     * - 2、已经完成
     */
    private var orderState = ""

    private lateinit var llCommentAndHandle: LinearLayout

    private lateinit var llSubmitAgain: LinearLayout

    /**
     * 采购确认
     */
    private lateinit var llSupportStaffConfirmAll: LinearLayout

    private lateinit var llShopHandleAll: LinearLayout

    /**
     * 门店发货
     */
    private lateinit var llShopHandleSend: LinearLayout

    /**
     * 门店签收
     */
    private lateinit var llShopHandleSign: LinearLayout

    /**
     * 监督反馈
     */
    private lateinit var llSupportStaffFinishAll: LinearLayout

    /**
     * 底部拒绝区域
     */
    private lateinit var linearReject: LinearLayout

    /**
     * 底部更多区域
     */
    private lateinit var linearMore: LinearLayout

    /**
     * 同意/提交按钮
     */
    private lateinit var dtvAgree: DrawableTextView

    /**
     * Handles nodes 0 and 10 to 15; any other value changes nothing. Each branch sets only the
     * views it names, so views a branch skips keep whatever state an earlier call left.
     */
    private fun showNode(node: Int) {
        when (node) {
            0 -> {
                // State "2" (completed) reuses the node 15 layout, then hides the bottom area. The
                // GONE must come after showNode(15), because node 15 sets bottomLayout to VISIBLE.
                if (orderState == "2") {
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
            // Only this branch sets llSubmitAgain and llCommentAndHandle; the other nodes leave
            // them as they were.
            10 -> {
                llSupportStaffConfirmAll.visibility = View.GONE
                llShopHandleAll.visibility = View.GONE
                llShopHandleSend.visibility = View.GONE
                llShopHandleSign.visibility = View.GONE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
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
            // Nodes 12, 13 and 14 switch the bottom button to submit and hide reject and more;
            // node 11 keeps those buttons.
            12 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llShopHandleAll.visibility = View.GONE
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
                llShopHandleSign.visibility = View.VISIBLE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE

                showConfirmInfo()
                showSendInfo()
                changeBottomHandleBtn()
            }
            14 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llShopHandleAll.visibility = View.VISIBLE
                llShopHandleSend.visibility = View.GONE
                llShopHandleSign.visibility = View.GONE
                llSupportStaffFinishAll.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE

                showConfirmInfo()
                changeBottomHandleBtn()
            }
            // Reads orderDetailsBean, so it must be set before this node runs, also through node 0
            // with state "2". Otherwise the lateinit access throws.
            15 -> {
                llSupportStaffConfirmAll.visibility = View.VISIBLE
                llSupportStaffFinishAll.visibility = View.VISIBLE
                bottomLayout.visibility = View.VISIBLE
                showConfirmInfo()

                // A handlingType other than "1", "2" or "3" leaves the three shop sections as they
                // were.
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
                    // Shown only when the remind text is not empty; this branch never hides it
                    // again.
                    tvSameProductReward.text = orderDetailsBean.sameProductRemind
                    tvSameProductReward.visibility = View.VISIBLE

                }
                // Only problemType "1" turns the flag on for both items; any other value,
                // including empty, turns it off.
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
        dtvAgree.text = getString(R.string.crm_contract_submit)
        linearReject.visibility = View.GONE
        linearMore.visibility = View.GONE
    }
}
