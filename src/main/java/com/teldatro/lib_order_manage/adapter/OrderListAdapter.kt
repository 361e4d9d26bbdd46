/*
 * Binds each OrderBean to one sale-order row: consignee, store, delivery way, price, quantity,
 * status, a horizontal strip of goods pictures, and tap handlers. onCreateViewHolder inflates the
 * row layout and wraps it in ContentViewHolder. onBindViewHolder takes the bean at the position
 * from mList and passes it to updateUI, which fills every view. The processType given at
 * construction is fixed for the adapter's lifetime and decides which delivery details a row shows.
 * Row and button taps go to the optional listener, while tapping the phone number opens the
 * dialer.
 */
package com.teldatro.lib_order_manage.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.widget.NoTouchRecyclerView
import com.teldatro.model.saleordermanage.OrderBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * When callback is null, taps on the row and on the operation button do nothing. processType 0
 * shows the process-type block; any other value shows delivery content instead.
 */
class OrderListAdapter(
    activity: FragmentActivity,
    private val callback: OnOrderItemClickListener?,
    private val processType: Int
) :
    BaseRecyclerViewAdapter<OrderBean>(activity) {
    /**
     * All child views are looked up once when the holder is created and reused on every later
     * bind.
     */
    inner class ContentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvConsignee: TextView = itemView.findViewById(R.id.tv_consignee)

        var tvConsigneePhone: TextView = itemView.findViewById(R.id.tv_consignee_phone)

        var tvOrderStatus: TextView = itemView.findViewById(R.id.tv_order_status)
        var tvShopAddress: TextView = itemView.findViewById(R.id.tv_shop_address)
        var tvShopName: TextView = itemView.findViewById(R.id.tv_shop_name)
        var tvDeliverWay: TextView = itemView.findViewById(R.id.tv_deliver_way)
        var rvMultipleGood: NoTouchRecyclerView = itemView.findViewById(R.id.rv_multiple_good)
        var tvOrderFee: TextView = itemView.findViewById(R.id.tv_order_fee)
        var tvOrderAmount: TextView = itemView.findViewById(R.id.tv_order_amount)
        var btnOrderOperation: Button = itemView.findViewById(R.id.btn_order_operation)
        var rlProcessType: RelativeLayout = itemView.findViewById(R.id.rl_process_type)

        var tvTimeAt: TextView = itemView.findViewById(R.id.tv_time_at)

        var tvDeliverContent: TextView = itemView.findViewById(R.id.tv_deliver_content)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun updateUI(bean: OrderBean) {
            tvConsignee.text = bean.receiverName
            tvConsigneePhone.text = bean.receiverMobile
            tvShopName.text = bean.storeName
            tvDeliverWay.text = bean.orderTypeName
            // The price is prefixed with the yuan sign, so a totalPrice of 12.5 shows as "￥12.5".
            tvOrderFee.text = "￥${bean.totalPrice}"
            // The text is built by joining the total string, the raw quantity and the piece
            // string, so quantity 3 appears between those two resources.
            tvOrderAmount.text =
                mActivity.getString(R.string.total) + bean.totalQuantity + mActivity.getString(
                    R.string.piece
                )
            btnOrderOperation.text = bean.operationButtonName
            // Both branches set visibility explicitly in every case, because a recycled holder may
            // still carry the visibility left by a previous bean.
            if (processType == 0) {
                rlProcessType.visibility = View.VISIBLE
                tvDeliverContent.visibility = View.GONE
                if (bean.orderType == 3) {
                    tvTimeAt.visibility = View.VISIBLE
                    // Only orderType 3 gets this line: the formatted expectedDeliveryTime followed
                    // by the at_place string.
                    tvTimeAt.text =
                        TimeUtil.formatSpecialTime(bean.expectedDeliveryTime, mActivity) + mActivity.getString(R.string.at_place)
                } else {
                    tvTimeAt.visibility = View.GONE
                }
            } else {
                rlProcessType.visibility = View.GONE
                if (bean.orderType == 3) {
                    tvDeliverContent.visibility = View.VISIBLE
                    tvDeliverContent.text = bean.deliverContent
                } else {
                    tvDeliverContent.visibility = View.GONE
                }
            }
            // Types 0 and 3 both show the user address but with different badge backgrounds. Every
            // other type hides the address and uses the self-collection background.
            when (bean.orderType) {
                0 -> {
                    tvShopAddress.visibility = View.VISIBLE
                    tvShopAddress.text = bean.userAddress
                    tvDeliverWay.background = mActivity.getDrawable(R.drawable.shape_order_delivery)
                }
                3 -> {
                    tvShopAddress.visibility = View.VISIBLE
                    tvShopAddress.text = bean.userAddress
                    tvDeliverWay.background =
                        mActivity.getDrawable(R.drawable.shape_immediately_type)
                }
                else -> {
                    tvShopAddress.visibility = View.GONE
                    tvDeliverWay.background = mActivity.getDrawable(R.drawable.shape_self_collection)
                }
            }
            tvOrderStatus.text = bean.orderStatusNameApp
            // The colour is chosen by comparing the displayed status name with localized strings,
            // so a name matching neither string falls through to orange.
            when (bean.orderStatusNameApp) {
                mActivity.getString(R.string.deal_finish) -> {
                    tvOrderStatus.setTextColor(mActivity.resources.getColor(R.color.color_FF000000))
                }
                mActivity.getString(R.string.transaction_cancel) -> {
                    tvOrderStatus.setTextColor(mActivity.resources.getColor(R.color.color_black_66))
                }
                else -> {
                    tvOrderStatus.setTextColor(mActivity.resources.getColor(R.color.ms_orange))
                }
            }
            // A new picture adapter and a horizontal layout manager are attached on every bind, so
            // the strip always lists the current bean's orderGoodsS.
            val adapter = OrderGoodsPicAdapter(mActivity)
            adapter.setList(bean.orderGoodsS)
            rvMultipleGood.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            rvMultipleGood.adapter = adapter
            // Listeners are set again on each bind so the captured bean matches the row currently
            // shown, not the one the holder last displayed.
            itemView.setOnClickListener {
                if (callback != null) {
                    callback.onWholeItemClick(bean)
                }
            }

            btnOrderOperation.setOnClickListener {
                if (callback != null) {
                    callback.onOperationButton(bean)
                }
            }
            tvConsigneePhone.setOnClickListener {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.receiverMobile))
                    mActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.device_not_support_call))
                }
            }
        }

    }

    /**
     * Implemented by the screen that owns the list, to receive the bean of the tapped row or of
     * its operation button.
     */
    interface OnOrderItemClickListener {
        fun onOperationButton(bean: OrderBean)
        fun onWholeItemClick(bean: OrderBean)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_main_sale_order, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates ContentViewHolder instances.
        val contentHolder = holder as ContentViewHolder
        val model = mList[position]
        contentHolder.updateUI(model)
    }
}
