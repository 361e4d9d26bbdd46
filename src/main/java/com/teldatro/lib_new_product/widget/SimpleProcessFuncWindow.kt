/*
 * Shows a popup menu of three entries, and tapping an entry sends its fixed code 1, 2 or 3 to the
 * callback. The views are built during construction. After that, setRemindStatusInfo can hide or
 * show the reminder entry and the first entry based on a task model and a login privilege. A null
 * model leaves the current visibility as it is.
 */
package com.teldatro.lib_new_product.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.utils.LoginUtils

/**
 * If callback is null, the menu still shows, but taps do nothing.
 */
class SimpleProcessFuncWindow(val activity: Activity, val callback: OnMineFuncMenuClickCallBack?) : PopupWindow(activity) {

    private lateinit var tvStandard: TextView
    private lateinit var tvUpdate: TextView
    private lateinit var tvUrging: TextView

    init {
        initView()
    }

    private fun initView() {
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.animationStyle = R.style.AnimDown
        // Combined with isOutsideTouchable, a non-null background lets touches outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_simple_menu_window_new_product, null, false)
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tvStandard = contentView.findViewById(R.id.tv_system_setting)
        tvUpdate = contentView.findViewById(R.id.tv_common_setting)
        tvUrging = contentView.findViewById(R.id.tv_urging_task)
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
        projectModel?.let {
            //任务状态为0或1且未锁定，并有催办权限时才展示催办
            val showUrging = (it.taskStatus == 1 || it.taskStatus == 0) && it.isLock == 0
            val isUrgingPri = LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER")
            tvUrging.visibility = if (isUrgingPri && showUrging) View.VISIBLE else View.GONE
            // tvStandard is shown only when attachUrl is non-empty. tvUpdate is never hidden by
            // this method.
            if (!TextUtils.isEmpty(it.attachUrl)) {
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
