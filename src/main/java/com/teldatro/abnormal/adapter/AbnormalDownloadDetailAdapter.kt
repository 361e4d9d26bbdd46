/*
 * Renders each cached AbnormalInfoCache ticket as a detail card with a status header, an audit
 * line, shop, ticket and cashier fields, money totals, and two nested lists. bindContent fills the
 * fixed fields. setReasonsView then parses the ticketWarnings JSON into TicketWarningBean rows for
 * AbnormalTicketReasonAdapter, and setGoodView parses the goods JSON into AbnormalOrderGoods rows
 * for AbnormalOrderDetailGoodsAdapter. Both nested lists get a fresh adapter on each bind that has
 * data. The reason list can be collapsed to its first two rows through an expand button whose
 * state lives in the holder's isHide flag.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemAbnormalDownloadOrderDetailBinding
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.AbnormalOrderGoods
import com.teldatro.model.ungroup.TicketWarningBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.math.BigDecimal

class AbnormalDownloadDetailAdapter(activity: Activity) : BaseRecyclerViewAdapter<AbnormalInfoCache>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AbnormalOrderDetailViewHolder(ItemAbnormalDownloadOrderDetailBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as AbnormalOrderDetailViewHolder
        viewHolder.bindContent(list[position])
    }

    inner class AbnormalOrderDetailViewHolder(private val binding: ItemAbnormalDownloadOrderDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Tracks whether the reason list is collapsed to two rows. It is reset to false on each
         * bind that has warnings, so a recycled holder starts expanded.
         */
        private var isHide = false

        fun bindContent(bean: AbnormalInfoCache) {
            // Statuses -2 and 2 share the person icon, 0 gets the plain abnormal icon, and 1 gets
            // the normal style. Any other value matches no branch, so the header keeps the icon,
            // text and colors already on the recycled view.
            when (bean.status) {
                -2, 2 -> {//状态：1正常，0异常，-2系统审核
                    binding.imgAbnormalOrderStatus.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                    binding.tvAbnormalOrderStatus.text = mActivity.getString(R.string.exception)
                    binding.rlAbnormalTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_06FF0000))
                    binding.tvAbnormalOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                }
                1 -> {
                    binding.rlAbnormalTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_061CBB61))
                    binding.imgAbnormalOrderStatus.setBackgroundResource(R.drawable.ico_inspect_normal)
                    binding.tvAbnormalOrderStatus.text = mActivity.getString(R.string.normal)
                    binding.tvAbnormalOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                }
                0 -> {
                    binding.imgAbnormalOrderStatus.setBackgroundResource(R.drawable.icon_abnormal_order)
                    binding.rlAbnormalTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_06FF0000))
                    binding.tvAbnormalOrderStatus.text = mActivity.getString(R.string.exception)
                    binding.tvAbnormalOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                }
            }
            binding.tvExamineStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4D000000))
            // Only -2 names the system as auditor. Every other status shows auditerName, including
            // 2, which shares the -2 header.
            if (bean.status == -2) {
                val modDeclare = mActivity.getString(R.string.system_examine)
                binding.tvExamineStatus.text = mActivity.getString(R.string.ticket_audier, modDeclare)
            } else {
                binding.tvExamineStatus.text = mActivity.getString(R.string.ticket_audier, bean.auditerName)
            }
            binding.tvAbnormalOrderShopName.text = bean.shopName
            binding.tvAbnormalOrderNo.text = bean.ticketId
            binding.tvAbnormalOrderCashier.text = bean.cashierName
            binding.tvAbnormalOrderTime.text = bean.ticketTime?.replace("-", "/")

            // The quantity is printed through toString with a trailing ".0" removed, so 3.0 shows
            // as 3 while 2.5 stays 2.5.
            binding.tvCount.text = mActivity.resources.getString(R.string.ticket_order_total_number, bean.totalQuantity.toString().removeSuffix(".0"))
            binding.tvAmount.text = mActivity.resources.getString(R.string.ticket_order_sales, bean.guidePrice.toString())
            binding.tvReceived.text = mActivity.resources.getString(R.string.ticket_order_payment_sales_total, bean.price.toString())
            binding.tvPay.text = mActivity.resources.getString(R.string.ticket_order_paid, bean.received.toString())
            // The discount is guidePrice minus price, truncated toward zero to two decimals. For
            // example, guidePrice 10.0 and price 7.456 give 2.544, shown as 2.54.
            // BigDecimal.valueOf starts from each double's decimal string, so the subtraction is
            // exact on those digits.
            binding.tvDiscount.text = mActivity.getString(R.string.ticket_order_payment_sales_discount, BigDecimal.valueOf(bean.guidePrice).subtract(BigDecimal.valueOf(bean.price)).setScale(2, BigDecimal.ROUND_DOWN).toString())
            binding.tvVipCard.text = mActivity.getString(R.string.ticket_vip_card) + bean.vipCard
            setReasonsView(binding, bean)
            setGoodView(binding, bean)
        }

        //商品项
        private fun setGoodView(binding: ItemAbnormalDownloadOrderDetailBinding, bean: AbnormalInfoCache) {
            // Clearing the adapter first stops a recycled holder from showing the previous
            // ticket's goods when this ticket's goods JSON is null or empty.
            binding.abnormalOrderDetailProductRecyclerview.adapter = null
            // The goods string is parsed to a JSONArray, then serialized and parsed again into
            // typed AbnormalOrderGoods objects. A null result from the first parse leaves the list
            // cleared.
            val jsonArray = JSONArray.parseArray(bean.goods)
            if (jsonArray != null) {
                val abnormalOrderGoods = JSONArray.parseArray(jsonArray.toString(), AbnormalOrderGoods::class.java)
                // An empty goods list leaves the product list without an adapter.
                if (!ListUtils.isEmpty(abnormalOrderGoods)) {
                    val linearLayoutManager1 = LinearLayoutManager(mActivity)
                    linearLayoutManager1.orientation = LinearLayoutManager.VERTICAL
                    val abnormalOrderDetailGoodsAdapter = AbnormalOrderDetailGoodsAdapter(mActivity)
                    binding.abnormalOrderDetailProductRecyclerview.layoutManager = linearLayoutManager1
                    abnormalOrderDetailGoodsAdapter.setList(abnormalOrderGoods)
                    binding.abnormalOrderDetailProductRecyclerview.adapter = abnormalOrderDetailGoodsAdapter
                }
            }
        }

        //异常项
        private fun setReasonsView(binding: ItemAbnormalDownloadOrderDetailBinding, bean: AbnormalInfoCache) {
            if (bean.ticketWarnings != null) {
                // The warnings are parsed the same way as the goods: first to a JSONArray, then
                // into TicketWarningBean objects.
                val abnormalOrders = JSONArray.parseArray(JSONArray.parseArray(bean.ticketWarnings).toString(), TicketWarningBean::class.java)
                binding.llAbnormalTop.visibility = View.VISIBLE
                isHide = false
                val adapter = AbnormalTicketReasonAdapter(mActivity)
                binding.rvAbnormalInfo.layoutManager = LinearLayoutManager(mActivity)
                adapter.list = abnormalOrders
                binding.rvAbnormalInfo.adapter = adapter
                // Two or fewer reasons have nothing to collapse, so the button is hidden. With
                // more, it starts in the expanded, up-arrow state.
                if (abnormalOrders.size <= 2) {
                    binding.imgExpand.visibility = View.GONE
                } else {
                    binding.imgExpand.visibility = View.VISIBLE
                    binding.imgExpand.setBackgroundResource(R.drawable.ico_abnormal_expand_up)
                }
                // Each tap toggles the list. Collapsing shows subList(0, 2), the first two
                // reasons, and expanding restores the full parsed list. With five reasons, one tap
                // goes from five rows to two and the next goes back to five.
                binding.imgExpand.setOnClickListener {
                    if (isHide) {
                        binding.imgExpand.setBackgroundResource(R.drawable.ico_abnormal_expand_up)
                        adapter.refreshList(abnormalOrders)
                        isHide = false
                    } else {
                        binding.imgExpand.setBackgroundResource(R.drawable.ico_abnormal_expand_down)
                        adapter.refreshList(abnormalOrders.subList(0, 2))
                        isHide = true
                    }
                }
            } else {
                // The null case only makes the header row visible. It does not replace the reason
                // adapter, the expand button or isHide.
                binding.llAbnormalTop.visibility = View.VISIBLE
            }

        }
    }
}
