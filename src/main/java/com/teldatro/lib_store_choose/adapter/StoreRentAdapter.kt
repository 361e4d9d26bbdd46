/*
 * Lists rent periods, with each row showing the period, a payment status label and an action
 * button. onBindViewHolder styles the label and button from paymentStatus and wires the button to
 * the ClickListener set through setOnItemClick. The listener is looked up only when the button is
 * tapped, so it may be set before or after rows are bound. Without a listener, taps do nothing.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.model.shop.StoreRentModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class StoreRentAdapter(var activity: Activity) :
    BaseRecyclerViewAdapter<StoreRentModel.StoreRentDetailModel>(activity) {
    /**
     * Null until setOnItemClick is called; it is read at tap time, not at bind time.
     */
    private var clickListener: ClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_rent, parent, false)
        return StoreRentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast relies on every holder coming from onCreateViewHolder in this class.
        val itemHolder = holder as StoreRentViewHolder
        // The period text shows only when both dates are non-blank, joined with "-", so "A" and
        // "B" show "A-B".
        if (!(StringUtils.isBlank(mList[position].startDate)
                    ) && !(StringUtils.isBlank(mList[position].endDate))
        ) {
            itemHolder.tvRentTime.text =
                mList[position].startDate + "-" + mList[position].endDate
        } else {
            // Cleared so that a recycled row does not keep another row's period.
            itemHolder.tvRentTime.text = ""
        }
        // 0 shows the pending label in orange with a confirm action on orange. 1 shows the
        // submitted label in grey with a view action on blue. Any other value shows the overdue
        // label in dark red with a confirm action on orange.
        when (mList[position].paymentStatus) {
            0 -> {
                itemHolder.tvRentStatus.text = activity.getString(R.string.str_need_commit)
                itemHolder.tvRentStatus.background = ContextCompat.getDrawable(activity, R.drawable.bg_store_rent_orange_6)
                activity.let { itemHolder.tvRentStatus.setTextColor(ContextCompat.getColor(it, R.color.color_FF9900)) }
                itemHolder.tvRentOperation.text = activity.getString(R.string.str_confirm_voucher)
                itemHolder.tvRentOperation.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_store_rent_orange)
            }
            1 -> {
                itemHolder.tvRentStatus.text = activity.getString(R.string.str_have_commit)
                itemHolder.tvRentStatus.background = ContextCompat.getDrawable(activity, R.drawable.bg_store_rent_black_10)
                activity.let {
                    itemHolder.tvRentStatus.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_ffb2b2b2
                        )
                    )
                }
                itemHolder.tvRentOperation.text = activity.getString(R.string.str_look_voucher)
                itemHolder.tvRentOperation.background = ContextCompat.getDrawable(activity, R.drawable.bg_store_rent_blue)

            }

            else -> {
                itemHolder.tvRentStatus.text = activity.getString(R.string.str_delay_commit)
                itemHolder.tvRentStatus.background = ContextCompat.getDrawable(activity, R.drawable.bg_store_rent_black_6)
                activity.let {
                    itemHolder.tvRentStatus.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_dark_red
                        )
                    )
                }
                itemHolder.tvRentOperation.text = activity.getString(R.string.str_confirm_voucher)
                itemHolder.tvRentOperation.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_store_rent_orange)

            }
        }


        // The handler reads mList at the bound position when the button is tapped, rather than
        // keeping the item from bind time.
        itemHolder.tvRentOperation.setOnClickListener {
            if (clickListener == null) return@setOnClickListener
            // Status 1 forwards the voucher URL and does nothing when that URL is blank. Every
            // other status forwards an empty string in the URL's place.
            if (mList[position].paymentStatus == 1) {
                if (!StringUtils.isBlank(mList[position].paymentVoucherUrl)) {
                    clickListener?.commit(
                        mList[position].paymentStatus,
                        mList[position].paymentVoucherUrl,
                        mList[position].id,
                        mList[position].startDate, mList[position].endDate
                    )
                }
            } else {
                clickListener?.commit(
                    mList[position].paymentStatus,
                    "",
                    mList[position].id,
                    mList[position].startDate, mList[position].endDate
                )
            }
        }
    }

    /**
     * Looks up the three row views once per holder.
     */
    class StoreRentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRentTime: TextView

        val tvRentStatus: TextView

        val tvRentOperation: TextView

        init {
            tvRentTime = itemView.findViewById(R.id.tv_rent_time)
            tvRentStatus = itemView.findViewById(R.id.tv_rent_status)
            tvRentOperation = itemView.findViewById(R.id.tv_rent_operation)
        }
    }

    /**
     * Replaces any earlier listener, and rows already bound use the new one on their next tap.
     */
    fun setOnItemClick(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        /**
         * status is the item's paymentStatus, urlList is its voucher URL or an empty string,
         * voucherId is the item's id, and the two times are its start and end dates as stored.
         */
        fun commit(status: Int, urlList: String?, voucherId: Int, startTime: String, endTime: String)
    }
}
