/*
 * Puts a SignatureView inside a SweetAlertDialog, with the background loaded from the given path.
 * The constructor does all the setup, and show and dismiss pass true or false to
 * DialogUtil.controlDialogShow. The finish listener is passed on to the view, which returns the
 * bitmap along with this dialog.
 */
package com.teldatro.libmediaviewer.widget

import android.app.Activity
import android.graphics.Bitmap
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class SignatureDialog(
  private val mActivity: Activity,
  private var mListener: OnFinishSignature,
  path: String
) {

  private var bgPath: String = ""

  private var mSignatureView: SignatureView? = null
  private var mSweetDialog: SweetAlertDialog? = null

  init {
    // Must be assigned before init(), which hands bgPath to the view's setBackground.
    bgPath = path
    init()
  }

  private fun init() {
    mSignatureView = SignatureView(this.mActivity, this)
    mSignatureView?.setOnFinishSignatureListener(mListener)
    mSignatureView!!.setBackground(bgPath)

    if (mSweetDialog == null) {
      mSweetDialog = SweetAlertDialog(mActivity, 6)
      mSweetDialog!!.setCanceledOnTouchOutside(true)
    }
    mSweetDialog!!.setCustomView(mSignatureView!!.root)
  }

  interface OnFinishSignature {
    fun onFinishSignatureListener(bitmap: Bitmap, signatureDialog: SignatureDialog)
  }

  fun setOnFinishSignatureListener(lisetner: OnFinishSignature) {
    this.mListener = lisetner
    // Updates both the stored field and the live view, so later signatures reach the new listener.
    mSignatureView?.setOnFinishSignatureListener(lisetner)
  }

  fun show() {
    DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
  }

  fun dismiss() {
    DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
  }
}
