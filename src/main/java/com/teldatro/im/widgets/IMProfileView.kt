/*
 * Builds a profile panel with one switch row, titled from the do-not-disturb string resource, and
 * saves the switch state under the "MsgDisturb" key through EasyDataStore. The row is set up in
 * initialize, which runs from init, so the panel is ready once construction returns.
 */
package com.teldatro.im.widgets

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.teldatro.im.R
import com.teldatro.im.databinding.ViewImProfileBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.EasyDataStore
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.SwitchItemView

class IMProfileView(private val identify: String?, activity: Activity) : BaseCustomView<ViewImProfileBinding>(activity) {

    /**
     * Holds the row's title; it is created in initialize and handed to the row adapter.
     */
    private var mSettingData: SettingData? = null

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {

        // 消息免打扰
        mSettingData = SettingData()
        mSettingData!!.title = mActivity.getString(R.string.msg_setting_disturb)
        val itemDisturb = SettingViewItemData()
        itemDisturb.data = mSettingData
        // The cast throws at construction if SwitchItemView is not a FrameLayout.
        itemDisturb.itemView = SwitchItemView(mActivity) as FrameLayout
        binding.settingDisturb.adapter = itemDisturb
        // The listener gets the new switch state, so the stored flag always matches the last
        // toggle: on saves true, off saves false.
        binding.settingDisturb.setOnSettingButtonSwitchListener {
            if (it) {
                EasyDataStore.putData(mActivity, "MsgDisturb", true)
            } else {
                EasyDataStore.putData(mActivity, "MsgDisturb", false)
            }
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {
    }

    override fun onDestory() {
    }
}
