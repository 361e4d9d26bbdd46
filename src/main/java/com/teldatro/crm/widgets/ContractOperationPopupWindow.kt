/*
 * Shows a small popup menu with a select-spec entry and a delete entry, and reports which one was
 * tapped through the callback as index 0 or 1. The popup is focusable and touchable outside, has a
 * transparent background and wraps its content size. It does not dismiss itself when an entry is
 * tapped, and with a null callback taps do nothing.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.crm.R

class ContractOperationPopupWindow(val activity: Activity, val callback:IMenuClickCallBack?) :PopupWindow(activity) {

    private lateinit var tvSelectSpec: TextView
    private lateinit var tvDelete: TextView
    init {
        initView()
    }

    private fun initView() {
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.animationStyle = R.style.AnimDown
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(activity)
        this.contentView = inflater.inflate(R.layout.view_contract_opertion_popup_window, null, false)
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tvSelectSpec = this.contentView.findViewById(R.id.tv_select_spec)
        tvDelete = this.contentView.findViewById(R.id.tv_delete)

        tvSelectSpec.setOnClickListener {
            callback?.menuClick(0)
        }

        tvDelete.setOnClickListener {
            callback?.menuClick(1)
        }
    }
    interface IMenuClickCallBack{
        fun menuClick(index:Int)
    }
}
