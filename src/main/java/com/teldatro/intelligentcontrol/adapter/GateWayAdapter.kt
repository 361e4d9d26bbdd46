/*
 * Renders Tuya DeviceBean gateways as swipeable cards. An online device gets a white card with its
 * status button hidden, and an offline device gets the main background color with the button
 * shown. Taps on the card and on the delete label revealed by swiping go through IActionCallback,
 * which setIActionCallback must supply before any click. Rows that are swiped open are kept in
 * itemList, so opening a row or pressing delete first closes every row already open.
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

class GateWayAdapter(activity: Activity) : BaseRecyclerViewAdapter<DeviceBean>(activity) {
    /**
     * Holds the rows that are currently swiped open. A row is added when it opens and removed when
     * it closes, and closeSwipeItemLayoutWithAnim empties the list.
     */
    private val itemList = mutableListOf<SwipeItemLayout>()
    /**
     * Clicking before setIActionCallback has run throws UninitializedPropertyAccessException,
     * because this property is lateinit.
     */
    private lateinit var callback:IActionCallback
    fun setIActionCallback(callback:IActionCallback){
        this.callback = callback
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_gateway, parent, false)
        return GateWayViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as GateWayViewHolder, position)
    }

    private fun bindContent(holder: GateWayViewHolder, position: Int) {
        holder.tvDeviceName.text = list[position].name
        if (list[position].isOnline){
            holder.btnDevicesStatus.visibility = View.GONE
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
        }else{
            holder.btnDevicesStatus.visibility = View.VISIBLE
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.main_bg_color))
        }
        // Loads iconUrl into the logo, passing 1 dp converted to pixels for the current screen
        // density.
        GlideUtils.createRoundV2(mActivity, list[position].iconUrl, holder.ivDeviceLogo, DeviceUtils.dp2px(mActivity, 1))
        holder.cardView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                callback.onClick(list[position])
            }
        })
        holder.llSwipeItemLayout.setDelegate(object :SwipeItemLayout.SwipeItemLayoutDelegate{
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada)
                    .duration(500)
                    .delay(100)
                    .playOn(holder.tvDeleteDevice)
                // Other open rows are closed before this one is added. If the order were reversed,
                // the close-all would immediately shut the row that just opened.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                // Dropping the closed row means a later close-all will not animate it again.
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }
        })

        holder.tvDeleteDevice.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Open rows are collapsed before the delete is reported, so no row is left swiped
                // open while the callback handles the removal.
                closeSwipeItemLayoutWithAnim()
                callback.onDelete(list[position],position)
            }
        })
    }

    /**
     * 关闭所有已打开的SwipeItemLayout
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size != 0){
            for (swipeItemLayout in itemList) {
                swipeItemLayout.closeWithAnim()
            }
            itemList.clear()
        }
    }

    /**
     * The views are looked up once, when the holder is created, and are then reused on every
     * rebind of the recycled row.
     */
    inner class GateWayViewHolder(view: View) :RecyclerView.ViewHolder(view) {
        var tvDeleteDevice:TextView = view.findViewById(R.id.tv_delete_device)
        var ivDeviceLogo:ImageView = view.findViewById(R.id.iv_device_logo)
        var tvDeviceName:TextView = view.findViewById(R.id.tv_device_name)
        var btnDevicesStatus:Button = view.findViewById(R.id.btn_devices_status)
        var cardView: CardView = view.findViewById(R.id.cardView)
        var llSwipeItemLayout:SwipeItemLayout = view.findViewById(R.id.ll_swipe_item_layout)
    }

    interface IActionCallback{
        fun onClick(deviceBean: DeviceBean)
        fun onDelete(deviceBean: DeviceBean,position: Int)
    }
}
