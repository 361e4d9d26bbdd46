/*
 * Hosts an AI web page on the shared webview activity base, using a view-binding layout with its
 * own back button and AI status header. getIntentUrl builds the address from the base HTTPS URL
 * only when WEBVIEW_TYPE is 99. Any other type returns url unchanged, which stays null unless
 * something else set it. The header starts in its open state, and the presenter's initialize does
 * nothing.
 */
package com.teldatro.lib_base_webview.ui

import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.ActivityWebAiBinding
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.webview.WebViewIntentUtils

/**
 * AI 网页
 */
class AiWebviewActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {

    /**
     * 网页地址
     */
    var url: String? = null

    var type = 0
    lateinit var binding: ActivityWebAiBinding
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun provideViewBindingView(): View? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be inflated before super.onCreate, because provideViewBindingView reads the
        // lateinit binding and would throw if the base class called it earlier.
        binding = ActivityWebAiBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun getIntentUrl(): String? {
        val baseHttpsUrl: String = WebViewIntentUtils.getBaseHttpsUrl()
        type = intent.getIntExtra("WEBVIEW_TYPE", 0)
        if (type == 99) {
            url = "${baseHttpsUrl}webview/ai-generative/"
        }
        return url
    }

    override fun getIntentData(bundle: Bundle?) {

    }


    override fun dealClickAction(v: View) {

    }

    override fun initViewAfter() {
        changeState(true)
    }

    override fun addEvents() {
        super.addEvents()
        binding.ivBack.setOnClickListener {
            // Back first steps through webview history. It closes the activity through
            // finishAfterTransition only when there is no earlier page.
            if (mWebView != null && mWebView!!.canGoBack()) {
                mWebView?.goBack()
            } else {
                ActivityCompat.finishAfterTransition(this)
            }
        }
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }
        }
    }

    /**
     * true selects the open AI and state icons, and false selects the closed ones. The title
     * colour switches with them.
     */
    fun changeState(wsOpenState: Boolean) {
        if (wsOpenState) {
            binding.ivAi.setImageResource(R.drawable.ico_ai_h5)
            binding.ivState.setImageResource(R.drawable.ico_ws_open)
            binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))

        } else {
            binding.ivAi.setImageResource(R.drawable.ico_ai_h5_close)
            binding.ivState.setImageResource(R.drawable.ico_ws_close)
            binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
        }
    }
}
