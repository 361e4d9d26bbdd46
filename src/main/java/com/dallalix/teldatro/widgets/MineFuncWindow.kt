/*
 * Builds a drop-down popup menu for the mine page with three text entries. Construction inflates
 * the layout, sets the popup's size, background and animation, and wires each entry to report its
 * index to the optional callback. The caller only has to show the window.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dallalix.teldatro.R

/**
 * 我的页面功能菜单弹窗
 */
class MineFuncWindow(val activity: Activity, val callback: OnMineFuncMenuClickCallBack?) : PopupWindow(activity) {
    private lateinit var tvCommonSetting: TextView
    private lateinit var tvLogout: TextView
    private lateinit var tvSystemSetting: TextView

    private fun initView() {
        // Together these let a tap outside the popup, or the back key, close it.
        isOutsideTouchable = true
        this.isFocusable = true

        this.animationStyle = R.style.AnimDown
        // 设置不为黑色背景
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val mLayoutInflater = LayoutInflater.from(activity)
        // Inflated with no parent, so the root's layout params are dropped and the size is set to
        // WRAP_CONTENT below.
        val viewPager = mLayoutInflater.inflate(R.layout.pop_mine_menu_window, null, false)

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)

        contentView = viewPager
        tvSystemSetting = contentView.findViewById(R.id.tv_system_setting)
        tvCommonSetting = contentView.findViewById(R.id.tv_common_setting)
        tvLogout = contentView.findViewById(R.id.tv_logout)

        // The system-setting entry is forced visible here, whatever the layout declares.
        tvSystemSetting.visibility = View.VISIBLE
        tvSystemSetting.setOnClickListener {
            // Indices run in screen order: 0 system setting, 1 common setting, 2 logout.
            callback?.menuClick(0)
        }
        tvCommonSetting.setOnClickListener {
            callback?.menuClick(1)
        }
        tvLogout.setOnClickListener {
            callback?.menuClick(2)
        }
    }

    interface OnMineFuncMenuClickCallBack {
        /**
         * 第一个为0 第二个为1
         */
        fun menuClick(position: Int)
    }

    /**
     * The init block sits after the lateinit fields, so initView assigns them before any click can
     * read them.
     */
    init {
        initView()
    }

}
