/*
 * Shows a bottom-sheet dialog whose content comes from view_bottom_help, titled with the
 * data-declaration string and with an empty subtitle. Both button-visibility overrides return true
 * and both button hooks are empty. The only wired action is tv_know, which forwards to the
 * registered CallBack's cancel.
 */
package com.teldatro.lib_customer_manager.wiget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.teldatro.lib_customer_manager.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class CustomerManageDetailHelpDialog(private val activity: Activity) : TeldaTroBottomSheetDialogFragment() {
    private lateinit var tvKnow: TextView

    var mCallBack: CallBack? = null

    fun setOnClick(callBack: CallBack) {
        mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {
        return R.layout.view_bottom_help
    }

    override fun setTitle(): String {
        return activity.getString(R.string.str_data_declaration)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        tvKnow = view.findViewById(R.id.tv_know)
        // Only cancel is invoked from this class; confirm has no caller here. Without a registered
        // callback the tap does nothing.
        tvKnow.setOnClickListener { mCallBack?.cancel() }
    }

    override fun onCancelClick() {}

    override fun onSureClick() {}

    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }

    interface CallBack {
        fun confirm()
        fun cancel()
    }
}
