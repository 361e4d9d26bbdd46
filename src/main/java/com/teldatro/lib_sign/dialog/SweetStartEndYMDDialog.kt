/*
 * Wraps a ChooseStartAndEndDateView in a SweetAlertDialog that is anchored to the bottom and
 * closes on an outside touch. The caller's CallBack is passed on to the view. Everything is built
 * in the constructor, so setPointTimeMills can be called before show. Both show and dismiss go
 * through DialogUtil.controlDialogShow with the host activity.
 */
package com.teldatro.lib_sign.dialog

import android.app.Activity

import com.teldatro.lib_sign.widget.ChooseStartAndEndDateView
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class SweetStartEndYMDDialog(private val mActivity: Activity, private val callBack: ChooseStartAndEndDateView.CallBack) {
    private var mSweetDialog: SweetAlertDialog? = null
    private var chooseStartAndEndDateView: ChooseStartAndEndDateView? = null

    init {
        init()
    }

    private fun init() {
        chooseStartAndEndDateView = ChooseStartAndEndDateView(mActivity)
        chooseStartAndEndDateView!!.setCallBack(callBack)
        if (mSweetDialog == null) {
            mSweetDialog = SweetAlertDialog(mActivity, 6)
            mSweetDialog!!.isFullBotomStyle = true
            mSweetDialog!!.setCanceledOnTouchOutside(true)
        }
        // The custom view is attached before the dialog is set to appear from the bottom.
        mSweetDialog?.setCustomView(chooseStartAndEndDateView?.root)
        mSweetDialog?.let { DialogUtil.setDialogShowFromBottom(it) }
    }

    fun setPointTimeMills(starttimeMills: Long, endtimeMills: Long) {
        var starttimeMills = starttimeMills
        var endtimeMills = endtimeMills
        // Zero means the bound is unset, so it falls back to now. Passing 0 and 0 presets both
        // dates to the current time.
        if (starttimeMills == 0L) {
            starttimeMills = System.currentTimeMillis()
        }
        if (endtimeMills == 0L) {
            endtimeMills = System.currentTimeMillis()
        }
        chooseStartAndEndDateView?.setPointDate(starttimeMills, endtimeMills)
    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }
}
