/*
 * Renders each abnormal record as a card in a RecyclerView, and the record's orderType picks
 * either a sales-ticket layout or an AI inspection layout. The adapter inflates one binding per
 * row and passes the Abnormal at that position to the inner view holder. The holder sets the audit
 * line, the status header, the reason list, the download row and the detail fields. Taps on the
 * check button and the download row go out through the optional IAbnormalDetailCallback. Each bind
 * builds fresh nested adapters for goods and reasons instead of reusing ones from an earlier bind.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemAbnormalOrderDetailBinding
import com.teldatro.dblib.DbService
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The callback may be null, and each click listener checks it before calling, so with a null
 * callback taps on check and download do nothing.
 */
class AbnormalOrderDetailAdapter(activity: Activity, private val iAbnormalDetailCallback: IAbnormalDetailCallback?) : BaseRecyclerViewAdapter<Abnormal>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemAbnormalOrderDetailBinding = ItemAbnormalOrderDetailBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AbnormalOrderDetailViewHolder(binding)
    }

    /**
     * Runs the base bind first, then casts to the one holder type onCreateViewHolder ever returns,
     * so the cast holds for every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as AbnormalOrderDetailViewHolder
        val order: Abnormal = list[position]
        viewHolder.bindContent(order, position)
    }

    /**
     * Inner so it can read the adapter's mActivity and callback. isHide is per holder: true while
     * the reason list is collapsed to two entries, and setReasonsView resets it on every bind.
     */
    inner class AbnormalOrderDetailViewHolder(private val binding: ItemAbnormalOrderDetailBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        private var isHide = false
        /**
         * Holders are recycled, so each branch sets both views it toggles; a status other than -2,
         * 0, 1 or 2 leaves the header colour, icon and label from the record this holder showed
         * before.
         */
        fun bindContent(bean: Abnormal, position: Int) {
            if (bean.status == 0) { //异常工单显示审批人
                // The check button appears only for a pending record (status 0) whose userIds
                // include the cached login user id converted to Int; anyone else sees the auditor
                // with the not-yet string.
                if (!ListUtils.isEmpty(bean.userIds) && bean.userIds.contains(LoginUtils.getCachedUserId().toInt())) {
                    binding.tvExamineStatus.setVisibility(View.GONE)
                    binding.tvCheck.setVisibility(View.VISIBLE)
                    binding.tvCheck.setOnClickListener(View.OnClickListener { v -> if (iAbnormalDetailCallback != null) iAbnormalDetailCallback.onCheckClicked(bean) })
                } else {
                    binding.tvExamineStatus.setVisibility(View.VISIBLE)
                    binding.tvCheck.setVisibility(View.GONE)
                    binding.tvExamineStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000))
                    binding.tvExamineStatus.setText(mActivity.getString(R.string.ticket_audier_not_yet, bean.auditer))
                }
            } else {
                binding.tvExamineStatus.setVisibility(View.VISIBLE)
                binding.tvCheck.setVisibility(View.GONE)
                binding.tvExamineStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000))
                // Status -2 shows the system examiner string in place of bean.auditer.
                if (bean.status == -2) {
                    binding.tvExamineStatus.setText(mActivity.getString(R.string.ticket_audier, mActivity.getString(R.string.system_examine)))
                } else {
                    binding.tvExamineStatus.setText(mActivity.getString(R.string.ticket_audier, bean.auditer))
                }
            }
            // -2 and 2 share the red header with the person icon, 0 uses the red header with the
            // plain abnormal icon, and 1 switches to the green header and normal label.
            when (bean.status) {
                -2, 2 -> {
                    binding.rlAbnormalTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_06FF0000))
                    binding.imgAbnormalOrderStatus.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                    binding.tvAbnormalOrderStatus.setText(mActivity.getString(R.string.exception))
                    binding.tvAbnormalOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                }
                0 -> {
                    binding.rlAbnormalTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_06FF0000))
                    binding.imgAbnormalOrderStatus.setBackgroundResource(R.drawable.icon_abnormal_order)
                    binding.tvAbnormalOrderStatus.setText(mActivity.getString(R.string.exception))
                    binding.tvAbnormalOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                }
                1 -> {
                    binding.rlAbnormalTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_061CBB61))
                    binding.imgAbnormalOrderStatus.setBackgroundResource(R.drawable.ico_inspect_normal)
                    binding.tvAbnormalOrderStatus.setText(mActivity.getString(R.string.normal))
                    binding.tvAbnormalOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                }
            }
            setReasonsView(binding, bean)
            // When the DbService check for this user and ticketId returns false, the row shows the
            // local video label and is not clickable; only a true result attaches the listener
            // that reports the bound position with the record.
            if (!DbService.getInstance(mActivity).isAbnormalOrderDownload(LoginUtils.getCachedUserId(), bean.ticketId)) {
                binding.imgDownload.setBackgroundResource(R.drawable.icon_video_local)
                binding.tvVideoIsDownload.setText(R.string.local_video)
                binding.llDownload.setClickable(false)
            } else {
                binding.imgDownload.setBackgroundResource(R.drawable.icon_abnormal_order_detail_download)
                binding.tvVideoIsDownload.setText(R.string.ticket_download)
                binding.llDownload.setClickable(true)
                binding.llDownload.setOnClickListener(View.OnClickListener { v -> if (iAbnormalDetailCallback != null) iAbnormalDetailCallback.onDownloadClicked(position, bean) })
            }

            // orderType -1 selects the AI inspection block and any other value selects the ticket
            // block, and only one of the two is visible at a time.
            if (bean.orderType != -1) {
                binding.llAbnormalContent.setVisibility(View.VISIBLE)
                binding.llAiAbnormalContent.setVisibility(View.GONE)

                // 门店名称
                binding.tvAbnormalOrderShopName.setText(bean.depName)
                // 流水号
                binding.tvAbnormalOrderNo.setText(bean.ticketId)
                // 交易时间
                binding.tvAbnormalOrderTime.setText(bean.ticketTime?.replace("-", "/"))
                // 收银员
                binding.tvAbnormalOrderCashier.setText(bean.cashierName)

                // 商品明细
                val productList = bean.goods
                // Each bind that has goods builds a new LinearLayoutManager and a new goods
                // adapter for the nested list. With no goods, the nested list is emptied.
                if (!ListUtils.isEmpty(productList)) {
                    val linearLayoutManager = LinearLayoutManager(mActivity)
                    linearLayoutManager.orientation = RecyclerView.VERTICAL
                    val adapter = AbnormalOrderDetailGoodsAdapter(mActivity)
                    binding.abnormalOrderDetailProductRecyclerview.setLayoutManager(linearLayoutManager)
                    adapter.setList(productList)
                    binding.abnormalOrderDetailProductRecyclerview.setAdapter(adapter)
                } else {
                    binding.abnormalOrderDetailProductRecyclerview.setAdapter(null)
                }

                // 数量
                binding.tvCount.setText(bean.totalQuantity.toString().removeSuffix(".0"))
                // 应收金额
                binding.tvAmount.setText(bean.price.toString())
                // 实收金额
                binding.tvReceived.setText(bean.price.toString())
                // 付款金额
                binding.tvPay.setText(bean.received.toString())
                // 优惠金额
                val orderAmountInfo = BigDecimal.valueOf(bean.price)
                val payInfo = BigDecimal.valueOf(bean.received)
                // Discount is price minus received, cut toward zero to two decimals: a price of
                // 10.50 and a received amount of 8.237 give 2.263, shown as 2.26.
                binding.tvDiscount.setText(orderAmountInfo.subtract(payInfo).setScale(2, RoundingMode.DOWN).toString())
                // 会员卡号
                binding.tvVipCard.setText(mActivity.getResources().getString(R.string.ticket_vip_card) + bean.vipCard)
                // 支付方式
                val payments = bean.payments
                // Names are joined with "、", entries with an empty name are skipped, and the
                // separator is decided by index, so Cash and Card give "Cash、Card". With no
                // payments tvPaymentName is not written by this bind.
                if (payments != null && !ListUtils.isEmpty(payments)) {
                    val stringBuilder = StringBuilder()
                    for (i in payments.indices) {
                        if (!TextUtils.isEmpty(payments.get(i).paymentName)) {
                            stringBuilder.append(payments.get(i).paymentName)
                            if (i != payments.size - 1) {
                                stringBuilder.append("、")
                            }
                        }
                    }
                    binding.tvPaymentName.setText(mActivity.getResources().getString(R.string.ticket_payment_name) + stringBuilder)
                }
            } else {
                binding.llAbnormalContent.setVisibility(View.GONE)
                binding.llAiAbnormalContent.setVisibility(View.VISIBLE)

                // When aiResult is null, none of the AI fields are written for this record.
                val detailAiInfo = bean.aiResult
                if (detailAiInfo != null) {
                    // 门店名称
                    binding.tvAbnormalShopName.setText(detailAiInfo.depName)

                    // 计划执行时间
                    binding.tvAbnormalCreateTime.setText(detailAiInfo.createTime)

                    // 视频时间
                    binding.tvAbnormalTimePeriod.setText(bean.traceStartTime + "-" + bean.traceEndTime)

                    // 巡检规则
                    binding.tvAbnormalRule.setText(bean.describ)

                    // The detect content fills the check-result string; the rule line then
                    // combines warningConf with the report labels joined by "、", and processing
                    // times are listed as start-end pairs joined the same way.
                    binding.tvAbnormalCheckResult.setText(mActivity.getString(R.string.check_result_ai_abnormal, detailAiInfo.detectContent))

                    // 巡检项
                    binding.tvAbnormalCheckItem.setText(detailAiInfo.labelName)

                    // 巡检项规则
                    binding.tvAbnormalCheckRule.setText(mActivity.getString(R.string.check_rule_ai_abnormal, detailAiInfo.warningConf, java.lang.String.join("、", detailAiInfo.reportLabelList)))

                    // 加工时间
                    binding.tvAbnormalProcessTime.setText(detailAiInfo.exeTimerList.joinToString("、") { it.startTime + "-" + it.endTime })
                }
            }
        }

        /**
         * The reason block is shown only when abnormalOrders is non-empty, and each call builds a
         * new reason adapter with the full list and sets isHide to false, so a rebound row starts
         * expanded. The expand icon appears only for more than two reasons. Its listener switches
         * between the full list and subList(0, 2), using the adapter and list of this bind: with
         * five reasons the first tap shows two and the second shows all five.
         */
        private fun setReasonsView(binding: ItemAbnormalOrderDetailBinding, bean: Abnormal) {
            //设置异常原因
            val abnormalOrders = bean.abnormalOrders
            if (!abnormalOrders.isEmpty()) {
                binding.llAbnormalTop.setVisibility(View.VISIBLE)
                isHide = false
                if (abnormalOrders.size <= 2) {
                    binding.imgExpand.setVisibility(View.GONE)
                } else {
                    binding.imgExpand.setVisibility(View.VISIBLE)
                    binding.imgExpand.setBackgroundResource(R.drawable.ico_abnormal_expand_up)
                }
                val adapter = AbnormalTicketReasonAdapter(mActivity)
                binding.rvAbnormalInfo.setLayoutManager(LinearLayoutManager(mActivity))
                adapter.setList(abnormalOrders)
                binding.rvAbnormalInfo.setAdapter(adapter)
                binding.imgExpand.setOnClickListener(View.OnClickListener { v ->
                    if (isHide) { //当前为收起状态，展开全部
                        binding.imgExpand.setBackgroundResource(R.drawable.ico_abnormal_expand_up)
                        adapter.refreshList(abnormalOrders)
                    } else {
                        binding.imgExpand.setBackgroundResource(R.drawable.ico_abnormal_expand_down)
                        adapter.refreshList(abnormalOrders.subList(0, 2))
                    }
                    isHide = !isHide
                })
            } else {
                binding.llAbnormalTop.setVisibility(View.GONE)
            }
        }
    }

    /**
     * onCheckClicked gets the record when the check button is tapped; onDownloadClicked gets the
     * bound position and the record when a clickable download row is tapped.
     */
    interface IAbnormalDetailCallback {
        fun onCheckClicked(abnormal: Abnormal)
        fun onDownloadClicked(index: Int, abnormal: Abnormal)
    }
}
