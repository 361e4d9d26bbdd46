/*
 * Shows a signature pad that takes 70% of the screen height, with a clear and a finish button
 * whose clicks arrive in dealClickAction. An optional background image set through setBackground
 * is painted onto the pad and painted again after each clear. Finish hands the drawn bitmap and
 * the owning dialog to the listener set through setOnFinishSignatureListener.
 */
package com.teldatro.libmediaviewer.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.github.gcacace.signaturepad.views.SignaturePad
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libmediaviewer.R
import com.teldatro.ui.base.BaseCustomView

class SignatureView(mActivity: Activity, private val signatureDialog: SignatureDialog) : BaseCustomView<ViewBinding>(mActivity) {
    private var mListener: SignatureDialog.OnFinishSignature? = null
    private lateinit var signatureSign: SignaturePad
    private lateinit var signatureTvClear: TextView
    private lateinit var signatureTvFinish: TextView
    /**
     * Kept so the clear action can paint the same image back onto the emptied pad; null when no
     * background was set or BitmapFactory could not decode the file.
     */
    private var backGround: Bitmap? = null
    private var signatureLabel: TextView? = null

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = R.layout.dialog_view_signature

    override fun initialize() {
        signatureLabel = root.findViewById(R.id.signature_label)
        signatureTvClear = root.findViewById(R.id.signature_tv_clear)
        signatureTvFinish = root.findViewById(R.id.signature_tv_finish)
        signatureSign = root.findViewById(R.id.signature_sign)

        val screenHeight = ScreenUtils.getScreenHeight(mActivity)
        signatureSign.layoutParams.apply {
            // For example, a 2000 px screen gives a 1400 px pad; assigning the params back to the
            // pad makes the new height take effect.
            height = (screenHeight * 0.7).toInt()
            signatureSign.layoutParams = this
        }
        setSomeOnClickListeners(signatureTvClear, signatureTvFinish)
    }

    override fun dealClickAction(v: View) {
        when(v) {
            signatureTvClear -> {
                signatureSign.clear()
                backGround?.let {
                    signatureSign.signatureBitmap = it
                }
            }
            signatureTvFinish -> {
                // The bitmap is read before clear, so the listener receives the drawing rather
                // than an empty pad.
                mListener!!.onFinishSignatureListener(signatureSign.signatureBitmap, signatureDialog)
                signatureSign.clear()
            }
        }
    }

    override fun getThisChildObject(): Any = this

    fun setOnFinishSignatureListener(listner: SignatureDialog.OnFinishSignature?) {
        mListener = listner
    }

    fun setBackground(path: String?) {
        backGround = BitmapFactory.decodeFile(path)
        signatureSign.signatureBitmap = backGround
    }

    override fun onDestory() {

    }
}
