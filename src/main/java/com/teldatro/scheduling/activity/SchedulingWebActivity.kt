/*
 * Opens the shift-scheduling web page in a WebView screen, building its URL from the intent extras
 * and the signed-in user's token. getIntentData fills the fields from the bundle. getIntentUrl
 * then picks either the group schedule page or the personal report page and appends the date
 * range, the language and an optional read-only flag. The presenter does nothing.
 */
package com.teldatro.scheduling.activity

import android.os.Bundle
import android.view.View

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.LanguageUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog

class SchedulingWebActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {
    /**
     * Set to -1 when the "id" extra is absent; it is sent only for the group page.
     */
    private var groupId = 0
    private var startTime: String? = null
    private var endTime: String? = null

    // true: open the personal report page instead of the group schedule page
    private var isMySelf = false
    private var isReadOnly = false
    private var user: User? = null

    /**
     * For the group page with groupId 5 the result looks like
     * <base>webview/shiftScheduling/index.html#/?nToken=T&groupId=5&startDate=S&afterDate=E&lang=L,
     * with &readonly=1 added when isReadOnly is set. The report page uses myReport.html and drops
     * groupId.
     */
    override fun getIntentUrl(): String {
        // The user is read again from AppDataAttach on each call and kept in the field.
        user = AppDataAttach.getUser()
        val urlBuilder = StringBuilder()

        if (!isMySelf) {
            urlBuilder.append(WebViewIntentUtils.getBaseHttpUrl())
                    .append("webview/shiftScheduling/index.html#/?nToken=")
            urlBuilder.append(user?.token)

            urlBuilder.append("&groupId=").append(groupId)
            urlBuilder.append("&startDate=").append(startTime)
            urlBuilder.append("&afterDate=").append(endTime)

            urlBuilder.append("&lang=").append(LanguageUtils.locale2Language(this, LanguageUtils.getSysLanguage(mContext)))
            if (isReadOnly) {
                urlBuilder.append("&readonly=1")
            }
        } else {
            urlBuilder.append(WebViewIntentUtils.getBaseHttpUrl())
                    .append("webview/shiftScheduling/myReport.html#/?nToken=")
            urlBuilder.append(user?.token)

            urlBuilder.append("&startDate=").append(startTime)
            urlBuilder.append("&afterDate=").append(endTime)

            urlBuilder.append("&lang=").append(LanguageUtils.locale2Language(this, LanguageUtils.getSysLanguage(mContext)))
            if (isReadOnly) {
                urlBuilder.append("&readonly=1")
            }
        }
        val url = urlBuilder.toString()
        // the token is masked so it never reaches the log
        KLog.i(TAG, "getIntentUrl():" + url.replace(Regex("nToken=[^&]*"), "nToken=***"))
        return url
    }

    override fun dealClickAction(v: View) {}
    override fun initViewAfter() {
        setBusinessCode("sign-in")
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        // Anonymous presenter whose initialize does nothing, since this screen needs no presenter
        // logic.
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {}
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // The extra keys map like this: "boolean" chooses the page, "id" gives the group, "data"
        // the start date, "tab_message" the end date, and "INTENT_BOOLEAN" turns on read-only
        // mode.
        isMySelf = bundle.getBoolean("boolean", false)
        groupId = bundle.getInt("id", -1)
        startTime = bundle.getString("data")
        endTime = bundle.getString("tab_message")
        isReadOnly = bundle.getBoolean("INTENT_BOOLEAN", false)
    }

    override fun provideContentViewId(): Int {
        return com.teldatro.scheduling.R.layout.activity_scheduling_web
    }

    companion object {
        private const val TAG = "SchedulingWebActivity"
    }
}
