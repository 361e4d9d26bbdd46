/*
 * Builds the URL for a web page from intent extras and an integer type, and then shapes the screen
 * around that type. getIntentUrl reads every extra into fields and, per type, sets the title,
 * hides or shows the toolbar, rewrites the URL or posts an advertisement click report. The menu,
 * navigation, view-setup and finish hooks branch again on the stored type. onCreate must fill both
 * bindings before anything reads toolBarBinding, because lateinit fields throw if read early.
 */
package com.teldatro.lib_base_webview.ui

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.data.DataManager
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.ActivityReportBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils

class WebOtherActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {

    companion object {
        private const val TAG = "WebOtherActivity"
    }

    private var url: String? = null
    private var type = 0
    private var webLoginUUid: String? = null
    private var adId = 0
    private lateinit var binding: ActivityReportBinding
    private lateinit var toolBarBinding: ViewToolbarBinding

    override fun getIntentUrl(): String? {
        type = intent.getIntExtra("WEBVIEW_TYPE", 0)
        url = intent.getStringExtra("INTENT_URL_TAG")
        webLoginUUid = intent.getStringExtra("INTENT_SOURCE_TAG")
        adId = intent.getIntExtra("INTENT_ID_TAG", 0)
        // A missing WEBVIEW_TYPE extra reads as 0 and takes the app-name title. Unknown types
        // blank the title and return the intent URL unchanged.
        when (type) {
            0 -> title = getString(R.string.app_name)
            // adId falls back to 0 when INTENT_ID_TAG is absent, so the click report can carry 0.
            52 -> updateClick()
            63 -> {
                toolBarBinding.toolbar.visibility = View.VISIBLE
                url = "$url?nToken=${LoginUtils.getCachedUserToken()}"
                updateClick()
            }
            2010 -> return "$url&isApp=1&nToken=${LoginUtils.getCachedUserToken()}&selfId=${cachedUser.id}"
            2012, 2013, 2015 -> {
                toolBarBinding.toolbar.visibility = View.GONE
            }
            118 -> {
                toolBarBinding.toolbar.visibility = View.GONE
                // The intent URL is discarded and replaced by a fixed path on the base HTTPS host,
                // with the cached user's token.
                url = "${WebViewIntentUtils.getBaseHttpsUrl()}webview/minivideo/home?nToken=${cachedUser.token}"
            }
            else -> title = ""
        }
        return url
    }

    /**
     * Sends the advertisement id as a form-encoded POST and starts it without waiting for it. The
     * callback only defers to its parent, so the response has no effect here.
     */
    private fun updateClick() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("advertisementId", adId)
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")

        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST)
            .setUrl("/teldatro-super-manage/Advertisement/updateAdvertisementClick")
            .setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                }
            })
            .build()
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The toolbar binding is bound from the same root view, so it refers to the toolbar inside
        // the report layout.
        binding = ActivityReportBinding.inflate(layoutInflater)
        toolBarBinding = ViewToolbarBinding.bind(this.binding.root)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewAfter() {
        if (type == 118) {
            setBusinessCode("oa-minivideo")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only type 2010 shows the menu, but true is returned for every type.
        if (type == 2010) {
            menuInflater.inflate(R.menu.menu_main, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_browser) {
            CommonIntentUtils.startWebActivity(this, url)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onNavigationClick(): Boolean {
        // For type 2025 the login is cancelled before the result is set. Every type reports
        // RESULT_OK and consumes the click.
        if (type == 2025) {
            loginCancel()
        }
        setResult(Activity.RESULT_OK)
        return true
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {}
        }
    }

    /**
     * Posts the login uuid as JSON to the qrcode endpoint. No callback is set, so success and
     * failure are not observed.
     */
    private fun loginCancel() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("uuId", webLoginUUid)
        params.applicationJson()

        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST)
            .setParams(params)
            .setUrl("${DataManager.getInstance()?.baseUrl}/teldatro-privilege/user/qrcode")
            .build()
            .start()
    }

    override fun finish() {
        super.finish()
        if (type == 118) {
            // Exit animation for type 118, with no enter animation on the screen underneath.
            overridePendingTransition(0, R.anim.left_out)
        }
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun onClick(v: View) {}

    override fun dealClickAction(v: View) {}

    override fun handlerLocalMessage(message: Message?) {}
}
