/*
 * Shows a bottom sheet with a data explanation. Its title comes from a string resource and its
 * subtitle is empty. Both the sure and cancel hooks return true, and their click handlers do
 * nothing. The only action is the tv_know text, which forwards a tap to the caller's callback.
 */
package com.teldatro.lib_data_statistics.wiget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.teldatro.lib_data_statistics.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class DataStatisticsHelpDialog(private val activity: Activity) :
    TeldaTroBottomSheetDialogFragment() {

    private lateinit var tvKnow: TextView
    /**
     * With no callback set, a tap on tv_know does nothing, and this class does not dismiss the
     * sheet itself.
     */
    var mCallBack: CallBack? = null

    fun setOnClick(callBack: CallBack) {
        mCallBack = callBack
    }

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_data_statistics
    }

    override fun setTitle(): String {
        return activity.getString(R.string.str_data_declaration)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        tvKnow = view.findViewById<TextView>(R.id.tv_know)
        tvKnow.setOnClickListener {
            // Only cancel is ever invoked here; nothing in this class calls confirm.
            mCallBack?.cancel()
        }
    }

    override fun onCancelClick() {
    }

    override fun onSureClick() {
    }

    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }

    interface CallBack {
        fun confirm();
        fun cancel();
    }
}
