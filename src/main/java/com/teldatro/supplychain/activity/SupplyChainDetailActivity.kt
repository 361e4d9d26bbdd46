/*
 * Shows one enterprise's details. It reads an integer id from the launch bundle, sets up a
 * WebView, asks the presenter for that enterprise, and fills the views when the presenter calls
 * back getIndustryEnterpriseDetail. modelLocal is assigned only in that callback, so the contact
 * button checks whether it is initialized and does nothing until data has arrived. addContentView
 * must inflate binding before initViews and addEvents touch any view. getIntentData must run
 * before initViews, or the request goes out with the default id 0.
 */
package com.teldatro.supplychain.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.supplychain.R
import com.teldatro.supplychain.databinding.ActivitySupplyChainDetailBinding
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.presenter.SupplyChainDetailPresenter
import com.teldatro.supplychain.view.ISupplyChainDetailView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WebViewUtils

/**
 * 企业详情页面
 */
class SupplyChainDetailActivity : BaseMvpActivity<ISupplyChainDetailView, SupplyChainDetailPresenter>(), ISupplyChainDetailView {
    /**
     * binding
     */
    private lateinit var binding: ActivitySupplyChainDetailBinding

    /**
     * id
     */
    private var id: Int = 0

    /**
     * 企业数据
     */
    private lateinit var modelLocal: SupplyChainEnterpriseModel

    companion object {
        /**
         * Bundle key for the Int enterprise id that getIntentData reads, so whoever opens this
         * screen must put the id under this key.
         */
        const val DETAIL_ID = "DETAIL_ID"
    }

    /**
     * 添加布局
     */
    override fun addContentView() {
        binding = ActivitySupplyChainDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {
        // A null bundle or a missing key both leave id at 0, so the later detail request then asks
        // for id 0.
        bundle?.let {
            // id数据
            id = bundle.getInt(DETAIL_ID,0)
        }
    }

    override fun addEvents() {
        // 返回按钮
        binding.ivBack.setOnClickListener {
            this.finish()
        }

        binding.llContract.setOnClickListener {
            // Returns before any data has loaded, because reading the lateinit modelLocal before
            // getIndustryEnterpriseDetail assigns it would throw
            // UninitializedPropertyAccessException.
            if (!::modelLocal.isInitialized) return@setOnClickListener
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is involved; the telephone value is appended to "tel:" as
                // it is.
                val uri = Uri.parse("tel:" + modelLocal.telephone)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                // Reached when no installed app handles ACTION_DIAL, so the user sees a message
                // instead of a crash.
                ToastUtil.showToast(this, getString(R.string.device_not_support_call))
            }
        }
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter(): SupplyChainDetailPresenter {
        return SupplyChainDetailPresenter()
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .titleBar(binding.tlbHeader, true)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()

        // Clears the toolbar's own navigation icon, because the back action is handled by ivBack
        // in addEvents.
        binding.tlbHeader.navigationIcon = null

        binding.webIntroduce.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webIntroduce.isSaveEnabled = true
        binding.webIntroduce.requestFocusFromTouch()

        val webSettings = binding.webIntroduce.settings

        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        webSettings.loadWithOverviewMode = true //自适应屏幕
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true //使缩放功能可用
        webSettings.displayZoomControls = false //不显示缩放按钮
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.loadsImagesAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON
        // Local file access stays on through allowFileAccess, but pages loaded from file URLs may
        // not read other file or cross-origin content.
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.blockNetworkImage = false
        // In compatibility mode an https page may still load some http subresources such as
        // images.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        binding.webIntroduce.webChromeClient = WebChromeClient()
        //设置WebViewClient
        binding.webIntroduce.webViewClient = object : WebViewClient() {
            //设置网页可以在当前WebView展示，而不调用系统浏览器
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // && binds tighter than ||, so this is true only for a non-null url starting with
                // mailto: or tel:. Such links go to an outside app and return true, so the WebView
                // never tries to load them. If no app handles the link, it is silently dropped.
                // Any other URL falls through to super, which lets this WebView load it in place.
                if (url != null && url.startsWith("mailto:") || url != null && url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            //页面开始加载时回调
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }


            //页面加载完成时，确保图片自动加载
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                try {
                    // initViews already turns image loading on; this turns it back on after each
                    // page finishes, in case something turned it off during the load.
                    if (!binding.webIntroduce.settings.loadsImagesAutomatically) {
                        binding.webIntroduce.settings.loadsImagesAutomatically =
                            true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            //表示在加载页面的时候加载错误时的操作
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)


            }

            //Https请求错误时回调。复写此方法可以处理SSL证书错误的问题。
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any SSL error, whatever its type, cancels the load. There is no path that
                // proceeds, so a page with a bad certificate stays blank.
                handler?.cancel()
            }

        }

        // Sets the user agent after the client is configured and just before the detail request,
        // whose callback is what finally calls loadUrl.
        WebViewUtils.setUserAgent(binding.webIntroduce)

        // 请求产业带详情数据
        presenter.getIndustryDetail(this,id)
    }

    /**
     * 获取企业详情数据
     */
    override fun getIndustryEnterpriseDetail(model: SupplyChainEnterpriseModel?) {
        // A null model is ignored, so the views keep whatever they showed before. Each field below
        // is applied only when it is non-empty, so empty fields leave the layout defaults in
        // place.
        model?.let {
            this.modelLocal = it

            // 名字
            if (!TextUtils.isEmpty(it.name)) {
                binding.tvEnterpriseName.text = it.name
            }

            // 背景
            if (!TextUtils.isEmpty(it.descriptionPic)) {
                binding.ivBackground.loadImage(it.descriptionPic)
            }

            // 描述
            if (!TextUtils.isEmpty(it.description)) {
                // description is treated as a URL, not as HTML markup, and it loads with the
                // settings and client from initViews.
                binding.webIntroduce.loadUrl(it.description)
            }

            // 介绍
            if (!TextUtils.isEmpty(it.intro)) {
                binding.tvEnterpriseSlog.text = it.intro
            }

            // logo
            if (!TextUtils.isEmpty(it.logo)) {
                binding.ivEnterpriseAvatar.loadImage(it.logo)
            }
        }
    }

}
