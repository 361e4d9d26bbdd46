/*
 * Shows a full-width, animated drop-down popup with one text message. setText replaces the text
 * only when the new content is not blank, so a blank call leaves the previous message in place.
 */
package com.teldatro.lib_pos.widgets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.lib_pos.R
import com.teldatro.utils.StringUtils

class TipsPop(mContext: Activity) {

    private val mPopupWindow: PopupWindow
    private val tvInfo: TextView

    init {
        val rootView: View = View.inflate(mContext, R.layout.pop_window_tips, null)
        tvInfo = rootView.findViewById(R.id.tv_info)
        mPopupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true

        // A tap on the content itself dismisses too, so any tap inside or outside closes the tip.
        rootView.setOnClickListener {
            dismiss()
        }
    }

    fun setText(content: String?) {
        if (!StringUtils.isBlank(content)) {
            tvInfo.text = content
        }
    }

    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return mPopupWindow != null && mPopupWindow.isShowing
    }

    fun show(view: View?) {
        // The animation style is set again on each show, just before the popup is anchored below
        // view.
        mPopupWindow?.animationStyle = R.style.PopupAnimation
        mPopupWindow?.showAsDropDown(view)
    }

}
