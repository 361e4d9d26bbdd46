/*
 * Shows a list of DeviceBean entries as swipeable cards and passes row deletes and taps to an
 * IActionCallback set by the caller. Each bind fills in the name, the online styling and the icon,
 * and attaches fresh listeners for the row at that position. Rows that are swiped open are
 * recorded in itemList. Opening another row, or tapping delete, first animates every recorded row
 * closed. setIActionCallback must be called before any row is tapped, because the click listeners
 * read the callback.
 */
package com.teldatro.intelligentcontrol.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.intelligentcontrol.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.SwipeItemLayout
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * description:智能设备列表
 */
class IntelligentDeviceListAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<DeviceBean>(activity) {

    /**
     * Declared lateinit with no default, so a tap that reaches the callback before
     * setIActionCallback throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: IActionCallback

    fun setIActionCallback(callback: IActionCallback) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mActivity)
                .inflate(R.layout.item_intelligent_device_list, parent, false)
        // This is the only holder type created here, which is why the cast in onBindViewHolder
        // holds.
        return IntelligentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as IntelligentViewHolder, position)
    }

    /**
     * Holders are reused, so each branch sets both the status button and the card background.
     * Leaving one out would carry an offline look over to an online row.
     */
    private fun bindContent(holder: IntelligentViewHolder, position: Int) {
        holder.tvDeviceName.text = this.list[position].name
        if (this.list[position].isOnline) {
            holder.btnDevicesStatus.visibility = View.GONE
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
        } else {
            holder.btnDevicesStatus.visibility = View.VISIBLE
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_bg_color
                )
            )
        }

        GlideUtils.createRoundV2(
            mActivity,
            this.list[position].iconUrl,
            holder.ivDeviceLogo,
            DeviceUtils.dp2px(mActivity, 1)
        )

        // Closes any open rows, then passes the bound item and its position to onDelete.
        holder.tvDeleteDevice.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            callback.onDelete(this.list[position], position)
        }

        // A new delegate is set on each bind and replaces the one left from the holder's previous
        // item.
        holder.llSwipeItemLayout.setDelegate(object :
            SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada)
                    .duration(500)
                    .delay(100)
                    .playOn(holder.tvDeleteDevice)
                // Closes and forgets rows opened earlier, then records this one, so after an open
                // itemList holds just this row.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                // Drops the row once it has closed, so a later close pass skips it.
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }
        })

        holder.llSwipeItemLayout.setOnClickListener {
            callback.onClick(this.list[position])
        }
    }

    /**
     * Rows currently swiped open. The open callback fills it and closeSwipeItemLayoutWithAnim
     * empties it.
     */
    private val itemList = ArrayList<SwipeItemLayout>()

    /**
     * Animates each recorded row closed, then empties the list. With no open rows it returns at
     * once.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size == 0) return
        for (layout in itemList) {
            layout.closeWithAnim()
        }
        itemList.clear()
    }

    inner class IntelligentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        //删除
        var tvDeleteDevice: TextView
        var ivDeviceLogo: ImageView
        var tvDeviceName: TextView
        var btnDevicesStatus: Button

        //layout
        var llSwipeItemLayout: SwipeItemLayout

        //内容背景
        var cardView: CardView

        init {
            tvDeleteDevice = itemView.findViewById(R.id.tv_delete_device)
            ivDeviceLogo = itemView.findViewById(R.id.iv_device_logo)
            tvDeviceName = itemView.findViewById(R.id.tv_device_name)
            btnDevicesStatus = itemView.findViewById(R.id.btn_devices_status)
            llSwipeItemLayout = itemView.findViewById(R.id.ll_swipe_item_layout)
            cardView = itemView.findViewById(R.id.cardView)
        }
    }

    /**
     * onDelete gets the item and its bound position, while onClick gets only the item.
     */
    interface IActionCallback {
        fun onDelete(mDevice: DeviceBean, position: Int)

        fun onClick(mDevice: DeviceBean)
    }
}
