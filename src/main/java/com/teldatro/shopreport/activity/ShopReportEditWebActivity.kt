/*
 * Hosts a web HTML editor and returns the edited markup to the caller. getIntentData reads a
 * modify flag, a position id, the current HTML and a from-task flag that changes the title. Once
 * the page loads in modify mode, afterPageFinish sends the encoded HTML to the page's
 * initHTMLContent. The save menu item calls the page's triggerSend. A WebViewShowEvent of type 15
 * is then taken as the finished content and returned with the same modify flag and id.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.shopreport.R
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils
import org.json.JSONException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * The presenter is an empty anonymous BaseMvpPresenter; no presenter logic runs for this screen.
 */
class ShopReportEditWebActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {
    private var isModify: Boolean = false
    /**
     * Never changed here, only echoed back unchanged in the result bundle.
     */
    private var postion = 0
    private var content = ""
    private var isFromTask = false

    override fun initViewAfter() {

    }

    /**
     * The editor page is a fixed URL rather than one taken from the intent.
     */
    override fun getIntentUrl() = "http://editor.example/"

    override fun afterPageFinish() {
        if (isModify) {
            val scriptString: String
            // HTML containing "<head>" is passed whole; anything else is wrapped in a body tag.
            // For example, "<p>a</p>" becomes initHTMLContent(`<body>%3Cp%3Ea%3C%2Fp%3E</body>`).
            // Because the content is encoded, it holds no backtick that could close the template
            // literal.
            if (content.contains("<head>")) {
                scriptString = "javascript:initHTMLContent(`" + encodeURIComponent(content) + "`)"
            } else {
                scriptString = "javascript:initHTMLContent(`<body>" + encodeURIComponent(content) + "</body>`)"
            }
            mWebView?.evaluateJavascript(scriptString) { }
        }

    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {}

        }
    }


    override fun getIntentData(bundle: Bundle) {
        // These are the same keys onEventMainThread writes back into the result bundle.
        isModify = bundle.getBoolean("boolean", false)
        postion = bundle.getInt("id")
        content = bundle.getString("data","")
        isFromTask = bundle.getBoolean("INTENT_KEY_BOOLEAN_FROM_TASK", false)
        if (isFromTask) {
            title = getString(R.string.task_description)
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_webview_toolbar
    }

    override fun dealClickAction(v: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_view, menu)
        val menuItem = menu.findItem(R.id.action_commit)
        menuItem.title = getString(R.string.save)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // When isFastRepeatClick(600) reports a repeat, the click is consumed without calling
            // the page.
            if (CommonUtils.isFastRepeatClick(600)){
                return true
            }
            // Nothing is returned from this call; the edited content arrives later through
            // onEventMainThread.
            mWebView?.loadUrl("javascript:triggerSend()")
        }
        return super.onOptionsItemSelected(item)
    }


    @Throws(JSONException::class)
    override fun onEventMainThread(event: WebViewShowEvent?) {
        // Only type 15 closes the editor; null or any other event type goes to the base class.
        if (event != null && event.type == 15) {
            val bun = Bundle()
            bun.putBoolean("boolean", isModify)
            bun.putInt("id", postion)
            // The event's name carries the edited HTML, which is returned under "data".
            bun.putString("data", event.name)
            val it = Intent()
            it.putExtras(bun)
            setResult(Activity.RESULT_OK, it)
            CommonUtils.hideInputMethod(this, mWebView)
            finish()
        } else {
            super.onEventMainThread(event)
        }
    }

    override fun onNavigationClick(): Boolean {
        CommonUtils.hideInputMethod(this, mWebView)
        return super.onNavigationClick()
    }


    /**
     * Encodes in the style of JavaScript encodeURIComponent by taking URLEncoder's form encoding
     * and turning each "+" into "%20", so "a b" becomes "a+b" and then "a%20b". It returns null if
     * UTF-8 encoding is not supported.
     */
    private fun encodeURIComponent(str: String): String? {
        var s: String? = null
        try {
            s = URLEncoder.encode(str, "UTF-8")
                    .replace("\\+".toRegex(), "%20")
                    .replace("\\!".toRegex(), "%21")
                    .replace("\\'".toRegex(), "%27")
                    .replace("\\(".toRegex(), "%28")
                    .replace("\\)".toRegex(), "%29")
                    .replace("\\~".toRegex(), "%7E")
                    .replace("\\\\".toRegex(), "\\")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }

        return s
    }


}
