/*
 * Shows a contract's delivery addresses as cards, and forwards taps on a card's action buttons to
 * an optional listener using the address id or the whole record. The status code decides the badge
 * text, colours and which buttons are visible. The pay type only matters for the pre-deliver
 * button. Each bind resets the card's views and click handlers from the item at that position,
 * because RecyclerView reuses the same holder for different rows.
 */
package com.teldatro.crm.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemContractDeliverAddressBinding
import com.teldatro.model.crm.CrmDeliverAddressInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils

/**
 * payType is compared only with "1" and "3", and only for status "5". When listener is null, every
 * action button still shows but tapping it does nothing.
 */
class ContractDeliverAddressListAdapter(activity: Activity, private val payType: String, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmDeliverAddressInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_deliver_address, parent, false)
        // The cast in onBindViewHolder relies on this being the only holder type this adapter
        // creates.
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base class's bind runs first, then the card content is filled from list[position].
        bindContent(holder as ClueDetailViewHolder, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        // The title joins receiver and contact with a hyphen, so receiver "A" and contact "123"
        // show "A-123".
        holder.tvTitle.text = info.receiver + "-" + info.receiveContact
        // The badge text is the dictionary name for the status under the "deliver_status" key. The
        // colours below are chosen separately by the when block.
        holder.tvStatus.text = DictUtils.getDname("deliver_status", info.status)
        // A reused holder keeps the visibility from its last bind, so each branch sets every view
        // it depends on. Statuses "2" and "3" hide llOperateLayout as a whole, so they leave the
        // buttons inside it untouched.
        when (info.status) {
            "1" -> {
                // Status "1" shows only the cancel-deliver button, with no edit or delete icons.
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_yellow)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                holder.ivEdit.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.llOperateLayout.visibility = View.VISIBLE
                holder.tvApplyDeliver.visibility = View.GONE
                holder.binding.tvPreDeliver.visibility = View.GONE
                holder.tvAddGoods.visibility = View.GONE
                holder.tvCancelDeliver.visibility = View.VISIBLE
                holder.tvCancelApply.visibility = View.GONE
                holder.tvCancelReturn.visibility = View.GONE
                holder.tvDeliverDate.visibility = View.GONE
            }
            "2" -> {
                // Statuses "2" and "3" differ only in badge colours and in the string placed after
                // the delivery time.
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_blue)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.ivEdit.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.llOperateLayout.visibility = View.GONE
                holder.tvDeliverDate.visibility = View.VISIBLE
                // The delivery time, a space and a localized suffix, so a deliveryTime of "T"
                // gives "T " followed by the suffix.
                holder.tvDeliverDate.text = "${info.deliveryTime} " + mActivity.getString(R.string.crm_contract_modify_has_deliver2)
            }
            "3" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_green)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                holder.ivEdit.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.llOperateLayout.visibility = View.GONE
                holder.tvDeliverDate.visibility = View.VISIBLE
                holder.tvDeliverDate.text = "${info.deliveryTime} " + mActivity.getString(R.string.crm_contract_modify_has_deliver)
            }
            "4" -> {
                // Status "4" is the only case that shows the apply-deliver button. It is also the
                // only status that sends canDeliver = true to onAddGoods.
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_red)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                holder.ivEdit.visibility = View.VISIBLE
                holder.ivDelete.visibility = View.VISIBLE
                holder.llOperateLayout.visibility = View.VISIBLE
                holder.tvApplyDeliver.visibility = View.VISIBLE
                holder.binding.tvPreDeliver.visibility = View.GONE
                holder.tvAddGoods.visibility = View.VISIBLE
                holder.tvCancelDeliver.visibility = View.GONE
                holder.tvCancelApply.visibility = View.GONE
                holder.tvCancelReturn.visibility = View.GONE
                holder.tvDeliverDate.visibility = View.GONE
            }
            "5" -> {
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_grey)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                holder.ivEdit.visibility = View.VISIBLE
                holder.ivDelete.visibility = View.VISIBLE
                holder.llOperateLayout.visibility = View.VISIBLE
                holder.tvApplyDeliver.visibility = View.GONE
                // The pre-deliver button appears only for status "5" with payType "1" or "3". With
                // payType "2" it stays hidden.
                holder.binding.tvPreDeliver.visibility = if (payType == "1" || payType == "3") View.VISIBLE else View.GONE
                holder.tvAddGoods.visibility = View.VISIBLE
                holder.tvCancelDeliver.visibility = View.GONE
                holder.tvCancelApply.visibility = View.GONE
                holder.tvCancelReturn.visibility = View.GONE
                holder.tvDeliverDate.visibility = View.GONE
            }
            "6" -> {
                // Status "6" shows the same controls as "5", except that pre-deliver is always
                // hidden.
                holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_corner_light_sky_blue)
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00B3DD))
                holder.ivEdit.visibility = View.VISIBLE
                holder.ivDelete.visibility = View.VISIBLE
                holder.llOperateLayout.visibility = View.VISIBLE
                holder.tvApplyDeliver.visibility = View.GONE
                holder.binding.tvPreDeliver.visibility = View.GONE
                holder.tvAddGoods.visibility = View.VISIBLE
                holder.tvCancelDeliver.visibility = View.GONE
                holder.tvCancelApply.visibility = View.GONE
                holder.tvCancelReturn.visibility = View.GONE
                holder.tvDeliverDate.visibility = View.GONE
            }
        }
        // These fields are set for every status, after the when block.
        holder.tvExceptDeliverDate.text = info.expectedDeliveryDate
        holder.tvStoreName.text = info.shopName
        // The address parts are joined with no separators, so province "P", city "C", area "A" and
        // address "X" show as "PCAX".
        holder.tvAddress.text = info.province + info.city + info.area + info.receiveAddress
        // The price's toString() result is inserted into the crm_rmb format string.
        holder.tvAllPrice.text = mActivity.getString(R.string.crm_rmb, info.price.toString())

        holder.llRoot.setOnClickListener {}

        // Handlers are replaced on every bind so that each one captures the info for the current
        // position and not a stale row from a reused holder.
        holder.ivDelete.setOnClickListener {
            listener?.onDelete(info.id)
        }
        holder.ivEdit.setOnClickListener {
            listener?.onEdit(info)
        }

        holder.tvApplyDeliver.setOnClickListener {
            listener?.onApplyDeliver(info.id)
        }

        holder.binding.tvPreDeliver.setOnClickListener {
            listener?.onPreDeliver(info.id)
        }

        holder.tvAddGoods.setOnClickListener {
            // canDeliver is true only when this address has status "4".
            listener?.onAddGoods(info.id, info.status == "4")
        }

        holder.tvCancelDeliver.setOnClickListener {
            listener?.onCancelDeliver(info.id)
        }
    }

    /**
     * Holds both a view binding and findViewById lookups over the same inflated view. tvPreDeliver
     * is reached only through binding.
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemContractDeliverAddressBinding = ItemContractDeliverAddressBinding.bind(view)
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var tvTitle:TextView = view.findViewById(R.id.tv_title)
        var tvStatus:TextView = view.findViewById(R.id.tv_status)
        var ivEdit:ImageView = view.findViewById(R.id.iv_edit)
        var tvExceptDeliverDate:TextView = view.findViewById(R.id.tv_except_deliver_date)
        var tvStoreName:TextView = view.findViewById(R.id.tv_store_name)
        var tvAddress:TextView = view.findViewById(R.id.tv_address)
        var tvAllPrice:TextView = view.findViewById(R.id.tv_all_price)
        var tvDeliverDate:TextView = view.findViewById(R.id.tv_deliver_date)
        var llOperateLayout:LinearLayout = view.findViewById(R.id.ll_operate_layout)
        var tvApplyDeliver:TextView = view.findViewById(R.id.tv_apply_deliver)
        var tvAddGoods:TextView = view.findViewById(R.id.tv_add_goods)
        var tvCancelReturn:TextView = view.findViewById(R.id.tv_cancel_return)
        var tvCancelDeliver:TextView = view.findViewById(R.id.tv_cancel_deliver)
        var tvCancelApply:TextView = view.findViewById(R.id.tv_cancel_apply)
        var ivDelete:ImageView = view.findViewById(R.id.iv_delete)
    }

    /**
     * Callbacks receive the address id, or the full record for editing.
     */
    interface IClickListener {
        fun onItemClick(addressId:Int)

        fun onEdit(address:CrmDeliverAddressInfo)

        fun onDelete(addressId: Int)

        fun onApplyDeliver(addressId: Int)

        fun onPreDeliver(addressId: Int)

        /**
         * canDeliver tells the receiver whether the address was in status "4" when its add-goods
         * button was tapped.
         */
        fun onAddGoods(addressId: Int, canDeliver: Boolean)

        fun onCancelDeliver(addressId: Int)
    }
}
