/*
 * Wraps an InputInformationView in a SweetAlertDialog and keeps the callback and tagId in sync
 * between them. The init block builds both objects once, and show() and dismiss() then route
 * visibility through DialogUtil.controlDialogShow.
 */
package com.dallalix.teldatro.module.common.view

import android.app.Activity
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class SweetInputDialog(private val mActivity: Activity, private var callback: InputInformationView.IInputInforCallback) {

    private var mSweetDialog: SweetAlertDialog? = null
    var inputInformationView: InputInformationView? = null
        private set
    /**
     * Kept here as well as in the view so initView can apply it to a view it has just created.
     */
    private var tagId = 0


    fun setCallback(callback: InputInformationView.IInputInforCallback) {
        this.callback = callback
        // Because init always builds the view, after construction this forwards the new callback
        // at once.
        if (inputInformationView != null) {
            inputInformationView!!.setCallback(callback)
        }
    }

    fun setTagId(tagId: Int) {
        this.tagId = tagId
        if (inputInformationView != null) {
            inputInformationView!!.setTagId(tagId)
        }
    }

    private fun initView() {
        // Existing view and dialog are reused, so calling initView again only re-applies tagId,
        // callback and content.
        if (inputInformationView == null) {
            inputInformationView = InputInformationView(mActivity)
        }
        inputInformationView!!.setTagId(tagId)
        inputInformationView!!.setCallback(callback)
        if (mSweetDialog == null) {
            mSweetDialog = SweetAlertDialog(mActivity, 6)
        }
        mSweetDialog!!.setCustomView(inputInformationView?.getRoot())
    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }


    // Must stay after the property initializers so they don't reset what initView sets up
    init {
        initView()
    }
}
