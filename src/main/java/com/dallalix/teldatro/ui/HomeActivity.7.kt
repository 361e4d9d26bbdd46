package com.dallalix.teldatro.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.ModifyPwdActivity
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.dallalix.teldatro.ui.fragment.MinimalistDataFragment
import com.dallalix.teldatro.ui.fragment.SimpleHomeWebviewFragment
import com.teldatro.event.TrackReportEvent
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MaterialDialog
import com.lorletia.business.data.modle.ExitEvent

import org.greenrobot.eventbus.EventBus

class HomeActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView,UnsolveDialog.OnSureClickListener,AdExtensionDialog.OnAdExtensionClickListener {

    companion object {
        /**
         * Held in the companion object, so the double-press window is shared by every HomeActivity
         * instance.
         */
        private var DOUBLE_CLICK_TIME: Long = 0L
    }

    private var isManageEdit = false
    private var mContainer: ViewPager2? = null
    private var mTabGroup: CommonTabLayout? = null
    private var managerFragment: ManagerFragment? = null
    private var minimalistFragment: MinimalistDataFragment? = null
    private var simpleHomeFragment: SimpleHomeWebviewFragment? = null
    private var userDialog: MaterialDialog? = null
    private var videoFragment: BaseWebViewFragment? = null
    private var webviewContainer: FrameLayout? = null
    private var hasMiniVideo = false
    private var homeIndex = 0

    private fun showUserDialog(title : String?, isForce: Boolean?, isTaiJi: Boolean, hasNoPwd: Boolean?) {
        if (userDialog == null) {
            userDialog = MaterialDialog(this)
        }

        val context = this

        if (hasNoPwd == true) {
            val remindTime: Long = EasyDataStore.getData(
                context,
                "KEY_NO_PWD_REMIND_TIME", 0L
            ) as Long
            // Remind again at most once a day
            if ((remindTime != 0L) && (System.currentTimeMillis() - remindTime <= 86400000L)) {
                // 86400000 ms is 24 × 60 × 60 × 1000. A value of 0 means "set later" was never
                // chosen.
                return
            }
            userDialog?.setTitle(getString(R.string.set_pwd))
                ?.setMessage(title)
                ?.setCancelable(false)
                ?.setNegativeButton(R.string.change_pwd_now) {
                    val bundle = Bundle()
                    bundle.putBoolean("INTENT_VALUE", true)
                    readyGo(ModifyPwdActivity::class.java, bundle)
                    userDialog?.dismiss()
                }
                ?.setPositiveButton(R.string.str_set_later) {
                    // Only "set later" stamps the time; "change now" leaves it, so the reminder
                    // can come back on the next call.
                    EasyDataStore.putData(
                        context,
                        "KEY_NO_PWD_REMIND_TIME", System.currentTimeMillis()
                    )
                    userDialog?.dismiss()
                }
            userDialog?.show()
            return
        }
        if (isTaiJi) {
            userDialog?.setTitle(getString(R.string.prompt))
                ?.setMessage(title)
                ?.setCancelable(false)
                ?.setNegativeButton(R.string.re_login) {
                    val bdMessage = BDMessage()
                    val myEvent = ExitEvent(bdMessage)
                    myEvent.errorFrom = "HomeActivity,定期修改密码"
                    myEvent.errorCode = "taiji"
                    EventBus.getDefault().post(myEvent)
                }
                ?.setPositiveButton(R.string.change_pwd_now) {
                    readyGo(ModifyPwdActivity::class.java, Bundle())
                    userDialog?.dismiss()
                }
        } else {
            val dialogView =LayoutInflater.from(this).inflate(R.layout.dialog_weak_pwd_tip, null)
            val tvWeakPwdAlert = dialogView.findViewById<TextView>(R.id.tv_weak_pwd_alert)
            setupAlertText(tvWeakPwdAlert)

            dialogView.findViewById<TextView>(R.id.btn_modify).setOnClickListener {
                readyGo(ModifyPwdActivity::class.java, Bundle())
                userDialog?.dismiss()
            }
            val ignoreBtn = dialogView.findViewById<TextView>(R.id.btn_ignore)

            userDialog?.setContentView(dialogView)?.apply {
                setCancelable(false)
            }
            // When forced, the ignore button becomes re-login and posts an ExitEvent, so this
            // dialog offers no way to keep the session.
            if (isForce == true) {
                ignoreBtn.setText(R.string.re_login)
                ignoreBtn.setOnClickListener {
                    val event = ExitEvent(BDMessage()).apply {
                        errorFrom = "HomeActivity,强制修改密码"
                    }
                    EventBus.getDefault().post(event)
                    userDialog?.dismiss()
                }
            } else {
                ignoreBtn.setOnClickListener { userDialog?.dismiss() }
            }

        }
        userDialog?.show()
    }

    private fun setupAlertText(tvWeakPwdAlert: TextView) {
        // The wording changes once the date passed to afterDate has passed.
        val textFormat = if(DateChangeUtils.afterDate("2025-09-01")) {
            resources.getString(R.string.weak_pwd_alert)
        } else {
            resources.getString(R.string.weak_pwd_alert_dead_line)
        }

        val spannableString = SpannableString(textFormat)
        // Both alert strings must contain 《 and 》 with 《 first; the span runs from 《 through 》
        // inclusive, so in "ab《cd》e" start is 2 and end is 6.
        val startIndex = textFormat.indexOf('《')
        val endIndex = textFormat.indexOf('》') + 1

        val linkColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF9900))
        spannableString.setSpan(
            linkColorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val linkClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val versionUtil = VersionUtil.getInstance(this@HomeActivity)
                // A null VersionUtil opens the second URL.
                WebViewIntentUtils.startNewWebView(0,"", "",
                    if (versionUtil != null && versionUtil.isOpretail) "https://gdpr-info.eu" else "https://www.gov.cn/zhengce/2021-05/07/content_5273335.htm"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Without an underline, the orange colour alone marks the link.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(linkClickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvWeakPwdAlert.text = spannableString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvWeakPwdAlert.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The back key is always consumed; during manager edit mode it cancels the edit instead of
     * navigating.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isManageEdit) {
                managerFragment?.cancelEdit()
            } else {
                onBackPressed()
            }
            return true
        }
        return false
    }

    /**
     * Back is handled in priority order: video page, hidden tab bar on home, open web overlay,
     * then double-press exit; each earlier case consumes the press.
     */
    override fun onBackPressed() {
        if (hasMiniVideo) {
            // With a mini video, page 0 is the video page: back steps through its web history,
            // then returns to the home page.
            if (mContainer != null && mContainer!!.currentItem == 0) {
                if (videoFragment != null && videoFragment!!.goBackEnable()) {
                    videoFragment?.goBack()
                } else {
                    mContainer?.currentItem = homeIndex
                }
                return
            }
        }
        if (mContainer != null && homeIndex == mContainer!!.currentItem) {
            // On the home page, a hidden tab bar means the minimalist fragment is in an inner
            // view, so back returns it to the work desk.
            if (mTabGroup != null && mTabGroup!!.visibility == View.GONE) {
                minimalistFragment?.backToWorkDesk()
                return
            }
        }
        if (webviewContainer != null && webviewContainer!!.visibility == View.VISIBLE) {
            if (simpleHomeFragment != null && simpleHomeFragment!!.goBackEnable()) {
                simpleHomeFragment?.goBack()
            } else {
                webviewContainer?.slideOutFromBottom()
                // Once the overlay slides out, the Flutter side is asked to restore its image
                // position.
                minimalistFragment?.nativeCallFlutterMethod("restoreImagePosition")
            }
            return
        }
        // A second press within 2000 ms of the toast exits; otherwise the toast shows and this
        // press's time starts the window.
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME <= 2000) {
            EventBus.getDefault().post(TrackReportEvent(7, null, null, null, null, null, null, null))
            (application as BaseApplication).exitApp()
        } else {
            CommonUtils.showToast(
                applicationContext,
                resources.getString(R.string.double_click_exit)
            )
            DOUBLE_CLICK_TIME = System.currentTimeMillis()
        }
    }


}
