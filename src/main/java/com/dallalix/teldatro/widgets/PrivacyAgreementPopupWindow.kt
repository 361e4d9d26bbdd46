/*
 * Shows a privacy agreement popup in the center of the activity and dims the activity window to
 * 0.7 alpha while it is open. The window goes back to full opacity when the popup is dismissed.
 * The popup is built once, at construction. Taps outside it are consumed, so they do not close it.
 * Two words in the third reminder text become orange links that open PrivacyWebViewActivity with
 * different type extras, but only for the app variants VersionUtil reports. The agree and
 * not-agree buttons forward to an ICallBack. Callers must set that callback with setOnItemClick
 * and call show before anything depends on mParams, because both are lateinit.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.WindowManager.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.PrivacyWebViewActivity
import com.teldatro.utils.VersionUtil

/**
 * mContext is used for inflating views and reading resources, and mActivity for the window
 * attributes and for starting activities.
 */
class PrivacyAgreementPopupWindow constructor(private val mContext: Context, private val mActivity: Activity) : OnClickListener {

    private lateinit var btnAgree: TextView
    private lateinit var btnNotAgree: TextView
    /**
     * It is set only by setOnItemClick, so a button tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: ICallBack
    private lateinit var mLayoutInflater: LayoutInflater
    private lateinit var mPopupWindow: PopupWindow
    /**
     * It is assigned in show and read by the dismiss listener, so it must be set before the popup
     * can be dismissed.
     */
    private lateinit var mParams: LayoutParams

    init {
        initView()
    }

    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    private fun initView() {
        mLayoutInflater = LayoutInflater.from(mContext.applicationContext)
        val mPopupView = mLayoutInflater.inflate(R.layout.popup_view_privacy_aggrement, null)

        //初始化PopupWindow
        mPopupWindow = PopupWindow(mPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mPopupWindow.animationStyle = R.style.PopupAnimation
        // Because the popup is not focusable, key events such as back go to the activity rather
        // than to the popup.
        mPopupWindow.isFocusable = false
        mPopupWindow.isOutsideTouchable = false
        // This undoes the dimming applied in show, whatever caused the dismissal.
        mPopupWindow.setOnDismissListener {
            mParams.alpha = 1.0f
            mActivity.window.attributes = mParams
        }

        // 设置PopupWindow的触摸事件
        mPopupWindow.setTouchInterceptor(OnTouchListener { v: View?, event: MotionEvent? ->
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                // Consuming ACTION_OUTSIDE stops taps outside the popup from reaching it. Other
                // events return false and are handled normally.
                return@OnTouchListener true
            }
            false
        })

        btnAgree = mPopupView.findViewById<View>(R.id.btn_agree_continue) as TextView
        btnNotAgree = mPopupView.findViewById<View>(R.id.btn_not_agree) as TextView

        val privacyReminder2 = mPopupView.findViewById<View>(R.id.privacy_reminder2) as TextView
        privacyReminder2.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops tapped links from flashing a background color.
        privacyReminder2.highlightColor = ContextCompat.getColor(mContext, R.color.transparent)
        privacyReminder2.text = mContext.getString(R.string.str_privacy_reminder2)
        val privacyReminder3 = mPopupView.findViewById<View>(R.id.privacy_reminder3) as TextView
        privacyReminder3.movementMethod = LinkMovementMethod.getInstance()
        privacyReminder3.highlightColor = ContextCompat.getColor(mContext, R.color.transparent)

        val string = mContext.getString(R.string.str_privacy_reminder3)
        val spannableString = getClickString3(string)
        privacyReminder3.text = spannableString

        btnAgree.setOnClickListener(this)
        btnNotAgree.setOnClickListener(this)
    }

    /**
     * Each of the two words gets a ClickableSpan that opens the web page and is drawn orange
     * without an underline. Each span covers the first occurrence of its word in content.
     */
    private fun getClickString3(content: String): SpannableString {
        val spannableString = SpannableString(content)
        val span1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { //隐私政策
                // When none of the three variant flags is true, a tap on the link does nothing.
                if (VersionUtil.getInstance(mContext)!!.isStoreManage || VersionUtil.getInstance(mContext)!!.isTeldaTro || VersionUtil.getInstance(mContext)!!.isYqb) {
                    val intent = Intent(mActivity, PrivacyWebViewActivity::class.java)
                    intent.putExtra("WEBVIEW_TYPE", 2019)
                    mActivity.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // super sets the default link style, and these lines then override the underline
                // and the color.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mContext, R.color.color_FF9900)
            }
        }
        // For example, if word_private is four characters long and first appears at index 10, the
        // span covers indices 10 to 14.
        spannableString.setSpan(span1, content.indexOf(mActivity.getString(R.string.word_private)), content.indexOf(mActivity.getString(R.string.word_private)) + mActivity.getString(R.string.word_private).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val span2: ClickableSpan = object : ClickableSpan() { //用户服务协议
            override fun onClick(widget: View) {
                if (VersionUtil.getInstance(mContext)!!.isStoreManage || VersionUtil.getInstance(mContext)!!.isTeldaTro || VersionUtil.getInstance(mContext)!!.isYqb) {
                    val intent = Intent(mActivity, PrivacyWebViewActivity::class.java)
                    intent.putExtra("WEBVIEW_TYPE", 2020)
                    mActivity.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mContext, R.color.color_FF9900)
            }
        }
        // This is placed the same way as span1, but uses the word_service string.
        spannableString.setSpan(span2, content.indexOf(mActivity.getString(R.string.word_service)), content.indexOf(mActivity.getString(R.string.word_service)) + mActivity.getString(R.string.word_service).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }


    /**
     * The current attributes are modified and then written back, because the change only takes
     * effect when assigned to the window. The popup is centered relative to the window holding
     * resId, with zero offset.
     */
    fun show(resId: View) {
        mParams = mActivity.window.attributes
        mParams.alpha = 0.7f
        mActivity.window.attributes = mParams
        mPopupWindow.showAtLocation(resId, Gravity.CENTER, 0, 0)
    }

    /**
     * Dismissing triggers the listener that restores the window alpha.
     */
    fun hide() {
        mPopupWindow.dismiss()
    }

    /**
     * The clicked view is compared with the two buttons to pick the callback method. The popup is
     * not closed here, so callers must call hide themselves.
     */
    override fun onClick(view: View?) {
        when {
            view == btnAgree -> {
                mCallBack.onAgreeClick()
            }
            view == btnNotAgree -> {
                mCallBack.onNotAgreeClick()
            }
        }
    }

    interface ICallBack {
        fun onAgreeClick()

        fun onNotAgreeClick()
    }
}
