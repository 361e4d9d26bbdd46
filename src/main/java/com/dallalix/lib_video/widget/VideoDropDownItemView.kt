/*
 * Binds a Device item into the item_list_pick row layout, showing its name, a status-dependent
 * icon and an arrow that marks the selected entry.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.oblaria.lib_video.R
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.BaseCustomViewWithSetData
import com.teldatro.utils.DeviceIcoUtils

open class VideoDropDownItemView(activity: Activity) : BaseCustomViewWithSetData<Device>(activity) {

    var actvItem: AppCompatTextView? = null
    var rightIv: ImageView? = null

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_list_pick
    }

    override fun dealClickAction(v: View) {
    }

    override fun initialize() {
        actvItem = root.findViewById(R.id.item_list_pick_item)
        rightIv = root.findViewById(R.id.arrow_iv)
    }

    /**
     * Visibility is updated even with no bound item; GONE also frees the arrow's layout space.
     */
    fun setDeviceInfo(isSelected: Boolean) {
        if (isSelected) {
            rightIv?.visibility = View.VISIBLE
        } else {
            rightIv?.visibility = View.GONE
        }

        // Without a bound item the text and icon keep their previous values.
        if (itemBean != null) {
            // The icon is chosen from both the device's status and its devIcon.
            DeviceIcoUtils.setDeviceIcon(
                mActivity,
                actvItem,
                itemBean!!.status,
                itemBean!!.devIcon
            )
            actvItem?.text = itemBean?.name
        }
    }

    override fun onDestory() {
    }

    override fun getThisChildObject(): Any {
        return this
    }
}
