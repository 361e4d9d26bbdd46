/*
 * Renders the shop video card for list items whose model id is 11, inside the container that
 * StoreCommonDelegate fills. The caller stores a ShopStatus through setVideo, and convert later
 * reads it. On each bind, convert looks up the views, wires the add-device and title taps to
 * listener codes 14 and 15, and switches between the device list and the empty placeholder
 * according to the status's devices. It then sets the add-device button's visibility from
 * openStatus. Any exception while binding is printed and the bind stops there.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.ShopVideoAdapter
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShopStatus
import com.zhy.adapter.recyclerview.base.ViewHolder

class ShopVideoDelegate(context: Context, private val clickListener: HomeClickListener) : StoreCommonDelegate(context) {

    /**
     * Shared by every item-11 row this delegate binds; null is treated the same as a status with
     * no devices.
     */
    private var shopStatus: ShopStatus? = null
    /**
     * These view fields are reassigned on every convert, so they always point at the most recently
     * bound holder.
     */
    private var addDevice: TextView? = null
    private var noDevice: RelativeLayout? = null
    private var devices: RecyclerView? = null
    private var mTitle: TextView? = null
    private var msgTv: TextView? = null
    private var titleLayout: RelativeLayout? = null
    private var shopVideoAdapter: ShopVideoAdapter? = null

    override fun getContentView(): Int {
        return R.layout.item_shop_video
    }

    /**
     * Claims model id 11 only; the base class default claims nothing.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 11
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        // Must run first so the base class inflates item_shop_video into a container before the
        // lookups below can find its views.
        super.convert(holder, storeAdapterModel, position)
        try {
            addDevice = holder.getView<TextView>(R.id.store_home_rtv_adddevice)
            noDevice = holder.getView<RelativeLayout>(R.id.store_home_ll_nodevice)
            devices = holder.getView<RecyclerView>(R.id.store_home_rcy_devices)
            mTitle = holder.getView<TextView>(R.id.delegate_title)
            msgTv = holder.getView<TextView>(R.id.tv_store_msg)
            titleLayout = holder.getView<RelativeLayout>(R.id.delegate_tile_layout)
            mTitle?.text = context.getString(R.string.store_home_video_text)
            // The listener gets code 14 for an add-device tap and code 15 for a title-row tap.
            addDevice?.setOnClickListener { clickListener.onFunctionClick(14) }
            titleLayout?.setOnClickListener { clickListener.onFunctionClick(15) }
            shopStatus?.let {
                // isNullOrEmpty already covers null, so any non-empty list takes the device
                // branch; a null status falls to the elvis branch and also shows the empty state.
                if (it.devices != null && !it.devices.isNullOrEmpty()) {
                    showNoneDevice(false)
                    setDevices(it.devices)
                } else {
                    showNoneDevice(true)
                }
            } ?: showNoneDevice(true)

            // Runs after showNoneDevice and overrides its button visibility: openStatus 2 leaves
            // the button INVISIBLE even in the empty state, and any other or null status leaves it
            // VISIBLE even when devices are listed.
            if (shopStatus != null && shopStatus!!.openStatus==2) {
                addDevice?.visibility = View.INVISIBLE
            } else {
                addDevice?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only stores the status; nothing on screen changes until the next convert for this item.
     */
    fun setVideo(shopStatus: ShopStatus?) {
        this.shopStatus = shopStatus
    }

    /**
     * Builds a new horizontal LinearLayoutManager on every bind and attaches shopVideoAdapter to
     * the device RecyclerView.
     */
    private fun setDevices(deviceList: List<Device>) {        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        devices?.layoutManager = linearLayoutManager
        devices?.adapter = shopVideoAdapter
    }

    /**
     * true shows the placeholder and add-device button and hides the list and title row; false is
     * the exact inverse.
     */
    private fun showNoneDevice(isShow: Boolean) {
        if (isShow) {
            devices?.visibility = View.GONE
            noDevice?.visibility = View.VISIBLE
            titleLayout?.visibility = View.GONE
            addDevice?.visibility = View.VISIBLE
        } else {
            devices?.visibility = View.VISIBLE
            noDevice?.visibility = View.GONE
            titleLayout?.visibility = View.VISIBLE
            addDevice?.visibility = View.GONE
        }
    }


}
