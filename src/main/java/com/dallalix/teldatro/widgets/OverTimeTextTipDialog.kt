/*
 * Shows a tip dialog built from a message object: its content text gets clickable spans on the
 * enterprise and customer phone numbers, which open the dialer, and the days value is shown in
 * red. The view is inflated, styled and wired once, from the constructor. After that, show and
 * dismiss only toggle the same SweetAlertDialog through DialogUtil. Pressing confirm closes the
 * dialog and then notifies the optional callback.
 */
package com.dallalix.teldatro.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import com.dallalix.teldatro.R
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.TextClickableUnderlineSpan
import com.teldatro.widget.dialog.SweetAlertDialog

/**
 * The message is read only while the view is built, so a message given here is what the dialog
 * shows for its whole lifetime.
 */
class OverTimeTextTipDialog(private val mActivity: Activity, private var callback: ConfirmCallback?, private var message: GetMessageListObj?) {

    private var btnConfirm: TextView? = null

    /**
     * Created inside init, which runs once per instance, so the null check only guards that single
     * creation.
     */
    private var mSweetDialog: SweetAlertDialog? = null

    private var tvOverTimeMessage: TextView? = null

    init {
        init()
    }

    private fun init() {
        // Inflated without a parent because the view is handed to the dialog as its custom view.
        @SuppressLint("InflateParams") val view = View.inflate(mActivity, R.layout.dialog_overtime_tip, null)
        btnConfirm = view.findViewById(R.id.btn_confirm) as TextView?
        tvOverTimeMessage = view.findViewById(R.id.tv_tip_message) as TextView?

        val spannedString = SpannableString(message?.content)

        //企业电话
        if (!TextUtils.isEmpty(message?.enterprisePhone)) {
            // The span covers the first place the number appears in content, and a tap dials
            // "tel:" plus the number.
            val enterprisePhoneSpan = TextClickableUnderlineSpan(OnClickListener { callSkip("tel:" + message?.enterprisePhone) }, true)
            spannedString.setSpan(enterprisePhoneSpan, message?.content!!.indexOf(message?.enterprisePhone!!), message?.content!!.indexOf(message?.enterprisePhone!!) + message?.enterprisePhone!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //客户电话
        if (!TextUtils.isEmpty(message?.wdzPhone)) {
            val storeManagePhoneSpan = TextClickableUnderlineSpan(OnClickListener { callSkip("tel:" + message?.wdzPhone) }, true)
            spannedString.setSpan(storeManagePhoneSpan, message?.content!!.indexOf(message?.wdzPhone!!), message?.content!!.indexOf(message?.wdzPhone!!) + message?.wdzPhone!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置到期时长颜色
        var redSpan = ForegroundColorSpan(mActivity.resources.getColor(R.color.red))
        // The days value is matched as text. For example, days 30 and content "expires in 30 days"
        // give daysIndex 11, so red covers characters 11 to 13.
        val daysIndex = message?.content!!.indexOf(message?.days.toString())
        if (daysIndex >= 0) {
            spannedString.setSpan(redSpan, daysIndex, daysIndex + message?.days.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // A transparent highlight keeps a tapped number from flashing a background color.
        tvOverTimeMessage?.highlightColor = mActivity.resources.getColor(android.R.color.transparent)
        tvOverTimeMessage?.text = spannedString
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvOverTimeMessage?.movementMethod = LinkMovementMethod.getInstance()

        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        btnConfirm?.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }

        if (mSweetDialog == null) {
            mSweetDialog = SweetAlertDialog(mActivity, 6)
        }
        mSweetDialog?.setCustomView(view)
    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }

    /**
     * Opens the dialer with the number filled in, rather than placing the call. If no app handles
     * ACTION_DIAL, it shows a toast instead.
     */
    private fun callSkip(phoneString: String) {
        try {
            val phoneNumUri = Uri.parse(phoneString)
            val intent = Intent(Intent.ACTION_DIAL, phoneNumUri)
            mActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.device_not_support_call))
        }
    }

    /**
     * The confirm handler calls this after it has dismissed the dialog.
     */
    interface ConfirmCallback {
        fun onConfirm()
    }
}
