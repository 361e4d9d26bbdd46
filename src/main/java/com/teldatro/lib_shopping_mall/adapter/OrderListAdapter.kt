/*
 * Binds each order in the list to one row: the order status picks the badge text, background and
 * colours, and which action buttons and operation bars are shown. After that the row's goods
 * count, price and nested goods list are filled in. The row holder is an inner class, so it reads
 * the outer adapter's items, activity and callback directly. Taps on confirm, delete and the row
 * itself go to the optional CallBack with the order bound at that moment; if the callback is null
 * they do nothing.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.OrderBean
import com.teldatro.lib_shopping_mall.databinding.ItemOrderTypeListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * callback is a var, so the host may replace or clear it after construction; each click reads its
 * value at the moment of the tap.
 */
class OrderListAdapter(activity: Activity, var callback: CallBack?) :
    BaseRecyclerViewAdapter<OrderBean>(activity) {

    /**
     * Actions that a row passes to the host screen; the adapter changes no data itself, so
     * removing or refreshing an order after deleteDeal or confirmDeal is left to the implementer.
     */
    interface CallBack {
        fun onOrderDetail(bean: OrderBean)
        fun deleteDeal(bean: OrderBean)
        fun confirmDeal(bean: OrderBean)
    }

    /**
     * viewType is ignored because every row uses the same layout; the row is inflated against
     * parent so its layout params resolve, but it is not attached, because RecyclerView attaches
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderListHolder(ItemOrderTypeListBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }


    /**
     * The cast holds because onCreateViewHolder only ever returns OrderListHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderListHolder).update(position)
    }


    inner class OrderListHolder(private val binding: ItemOrderTypeListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, including for reused holders, so each view touched here is set again
         * for the current order rather than assumed to be fresh.
         */
        fun update(position: Int) {
            val bean = getItem(position)
            binding.tvOrderSn.text = bean.orderSn

            // Status codes map to looks: 1 gives a red badge, 2 orange, 3 and 5 blue (only for
            // orderType 0), 6 green, and 7, 13, 8 and 18 share one grey cancelled look; a status
            // matching no branch runs none of these view updates.
            when (bean.orderStatus) {
                1 -> {
                    //待支付
                    binding.tvOrderStatus.text = mActivity.getString(R.string.wait_consumer_pay)
                    binding.tvOrderStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_red)
                    binding.tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))

                    // Awaiting payment offers no action, so the operation row, the lower bar, the
                    // divider and every button are hidden.
                    binding.llOrderOperation.visibility = View.GONE
                    binding.tvAlreadyPay.visibility = View.GONE
                    binding.tvGoPay.visibility = View.GONE
                    binding.tvConfirmReceive.visibility = View.GONE
                    binding.tvDeliverInfo.visibility = View.GONE
                    binding.tvDeleteOrder.visibility = View.GONE
                    binding.rlOrderOperation.visibility = View.GONE
                    binding.viewOperation.visibility = View.GONE

                    // The price is highlighted only in this state; every other branch sets it back
                    // to the normal text colour, which matters because holders are reused.
                    binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.color_EE6E4A))
                }

                2 -> {
                    binding.tvOrderStatus.text = mActivity.getString(R.string.wait_confirm_pay_status_list)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_orange)
                    binding.tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))

                    // Only the already-paid label shows, inside llOrderOperation, while the lower
                    // operation bar and its divider stay hidden.
                    binding.llOrderOperation.visibility = View.VISIBLE
                    binding.tvAlreadyPay.visibility = View.VISIBLE
                    binding.tvGoPay.visibility = View.GONE
                    binding.tvConfirmReceive.visibility = View.GONE
                    binding.tvDeliverInfo.visibility = View.GONE
                    binding.tvDeleteOrder.visibility = View.GONE
                    binding.rlOrderOperation.visibility = View.GONE
                    binding.viewOperation.visibility = View.GONE

                    binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                }
                3 -> {
                    // Only orderType 0 has a branch here; for any other type this status changes
                    // none of the badge or button views.
                    when (bean.orderType) {
                        0 -> {// 待发货
                            /**
                             * 实体商品
                             */
                            binding.tvOrderStatus.text = mActivity.getString(R.string.wait_deliver_goods)
                            binding.tvOrderStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_blue)
                            binding.tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))

                            binding.llOrderOperation.visibility = View.GONE
                            binding.tvAlreadyPay.visibility = View.GONE
                            binding.tvGoPay.visibility = View.GONE
                            binding.tvConfirmReceive.visibility = View.GONE
                            binding.tvDeliverInfo.visibility = View.GONE
                            binding.tvDeleteOrder.visibility = View.GONE
                            binding.rlOrderOperation.visibility = View.GONE
                            binding.viewOperation.visibility = View.GONE
                            binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        }

                    }
                }
                5 -> {
                    when (bean.orderType) {
                        0 -> {// 实体商品 订单状态：5：待收货，6:交易成功
                            //实体商品待收货 tvAlreadyPay 隐藏 tvConfirmReceive 顯示 rlOrderOperation 顯示
                            binding.tvOrderStatus.text = mActivity.getString(R.string.wait_receiver)
                            binding.tvOrderStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_blue)
                            binding.tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))

                            // Awaiting receipt is the only state that shows the confirm button,
                            // with both the upper row and the lower operation bar and divider
                            // visible.
                            binding.llOrderOperation.visibility = View.VISIBLE
                            binding.tvAlreadyPay.visibility = View.GONE
                            binding.tvGoPay.visibility = View.GONE
                            binding.tvConfirmReceive.visibility = View.VISIBLE
                            binding.tvDeliverInfo.visibility = View.GONE
                            binding.tvDeleteOrder.visibility = View.GONE
                            binding.rlOrderOperation.visibility = View.VISIBLE
                            binding.viewOperation.visibility = View.VISIBLE

                            binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        }

                    }
                }


                6 -> {
                    binding.tvOrderStatus.text = mActivity.getString(R.string.mall_deal_success)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_green)
                    binding.tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))

                    binding.llOrderOperation.visibility = View.GONE
                    binding.rlOrderOperation.visibility = View.GONE
                    binding.viewOperation.visibility = View.GONE

                    binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                }

                // All four codes look the same and offer only the delete action, which needs both
                // operation rows and the divider visible.
                7, 13, 8, 18 -> {
                    binding.tvOrderStatus.text = mActivity.getString(R.string.deal_cancel)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_3_gray)
                    binding.tvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))

                    binding.llOrderOperation.visibility = View.VISIBLE
                    binding.tvAlreadyPay.visibility = View.GONE
                    binding.tvGoPay.visibility = View.GONE
                    binding.tvConfirmReceive.visibility = View.GONE
                    binding.tvDeliverInfo.visibility = View.GONE
                    binding.tvDeleteOrder.visibility = View.VISIBLE
                    binding.rlOrderOperation.visibility = View.VISIBLE
                    binding.viewOperation.visibility = View.VISIBLE

                    binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                }
            }

            // The localized format string gets totalQuantity as its only argument, and the result
            // fills the goods count label.
            val count = String.format(mActivity.getString(R.string.membership_total_count_number),
                bean.totalQuantity)
            binding.tvOrderGoodsCount.text = count
            // totalPrice is appended to ¥ in its plain string form with no formatting here, so its
            // decimals appear exactly as that form gives them.
            binding.tvGoodsPrice.text = "¥" + bean.totalPrice
            // A new goods adapter and layout manager are built on every bind, so the nested list
            // always shows this order's orderGoodsVOS, even in a reused row.
            val adapter = MallOrderGoodsAdapter(mActivity)
            adapter.setList(bean.orderGoodsVOS)
            binding.rvOrderGoodList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            binding.rvOrderGoodList.adapter = adapter

            binding.tvGoPay.setOnClickListener {

            }
            binding.tvDeliverInfo.setOnClickListener {
                //查看物流

            }

            // Listeners are set again on every bind so each lambda captures the order now shown; a
            // reused row never reports the order it showed before.
            binding.tvConfirmReceive.setOnClickListener {
                //确认收货
                callback?.confirmDeal(bean)
            }
            binding.tvDeleteOrder.setOnClickListener {
                //删除订单
                callback?.deleteDeal(bean)
            }

            // A tap anywhere else on the row asks the callback to open this order's detail.
            itemView.setOnClickListener {
                callback?.onOrderDetail(bean)
            }


        }

    }
}
