/*
 * Shows a small drop-down popup menu whose three items report fixed codes to an optional callback,
 * and hides or shows two of those items from a task model. The constructor inflates the layout and
 * wires the clicks once. After that, setRemindStatusInfo can be called any number of times to
 * update which items are visible. Each click only forwards its code, and the popup never dismisses
 * itself on a click.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.utils.LoginUtils

/**
 * 流程功能弹出菜单
 */
class SimpleProcessFuncWindow(val activity: Activity, val callback: OnMineFuncMenuClickCallBack?) :
    PopupWindow(activity) {

    private lateinit var tvStandard: TextView
    private lateinit var tvUpdate: TextView
    private lateinit var tvUrging: TextView

    init {
        initView()
    }

    private fun initView() {
        // Being outside-touchable and focusable lets a tap outside the popup or the back key close
        // it.
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimDown
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView =
            LayoutInflater.from(activity).inflate(R.layout.pop_simple_menu_window, null, false)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
        // The view ids do not match the field names, so each click maps to a fixed code: 1 for
        // tvStandard, 2 for tvUpdate and 3 for tvUrging.
        tvStandard = contentView.findViewById(R.id.tv_system_setting) as TextView
        tvUpdate = contentView.findViewById(R.id.tv_common_setting) as TextView
        tvUrging = contentView.findViewById(R.id.tv_urging_task) as TextView
        tvStandard.setOnClickListener {
            callback?.menuClick(1)
        }
        tvUpdate.setOnClickListener {
            callback?.menuClick(2)
        }
        tvUrging.setOnClickListener {
            callback?.menuClick(3)
        }
    }

    fun setRemindStatusInfo(projectModel: TaskProjectModel?) {
        // A null model leaves every item's visibility unchanged.
        if (projectModel != null) {
            val taskStatus = projectModel.taskStatus
            // Status 0 or 1 counts as published only when isLock is non-null and equal to 0; for
            // example, status 1 with isLock 1 hides the urging item.
            var isPublished = taskStatus == 1 || taskStatus == 0
            val isLockRemind = projectModel.isLock
            isPublished =
                isPublished && isLockRemind != null && isLockRemind == 0
            val hasRight = LoginUtils.isPrivileges(
                "NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER"
            )
            if (isPublished && hasRight) {
                tvUrging.visibility = View.VISIBLE
            } else {
                tvUrging.visibility = View.GONE
            }
            // The standard item shows only when attachUrl is neither null nor empty.
            if (!TextUtils.isEmpty(projectModel.attachUrl)) {
                tvStandard.visibility = View.VISIBLE
            } else {
                tvStandard.visibility = View.GONE
            }
        }
    }

    interface OnMineFuncMenuClickCallBack {
        fun menuClick(position: Int)
    }
}
