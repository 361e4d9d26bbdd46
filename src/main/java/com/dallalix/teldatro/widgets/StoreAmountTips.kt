/*
 * A dropdown popup that shows one line of text under an anchor view. It spans the full width and
 * wraps its content height, and a tap on the content or outside it closes the popup.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dallalix.teldatro.R
import com.teldatro.utils.StringUtils

class StoreAmountTips(mContext: Activity) {

    private val mPopupWindow: PopupWindow
    private val tvInfo: TextView

    init {
        val inflate = View.inflate(mContext, R.layout.pop_window_store_amount, null)
        tvInfo = inflate.findViewById<TextView>(R.id.tv_info)
        mPopupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            isFocusable = true
            isTouchable = true
        }

        // A tap anywhere on the inflated content closes the popup.
        inflate.setOnClickListener { dismiss() }

    }

    fun setText(content: String?) {
        // A null or blank string leaves the previous text in place instead of clearing it.
        if (!StringUtils.isBlank(content)) {
            tvInfo.text = content
        }
    }

    /**
     * 隐藏PopupWindow
     */
    fun dismiss() {
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    /**
     * 判断是否显示
     */
    val isShowing: Boolean
        get() = mPopupWindow.isShowing

    /**
     * 在控件下面显示
     */
    fun show(view: View?) {
        // The animation style is set on every call, just before the popup is shown.
        mPopupWindow.animationStyle = R.style.PopupAnimation
        mPopupWindow.showAsDropDown(view)
    }
}
