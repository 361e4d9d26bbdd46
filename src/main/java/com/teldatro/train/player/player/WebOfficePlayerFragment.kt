/*
 * Shows a training material or document preview inside a WebView that sits in a player fragment
 * with its own bottom controller. `initialize` configures the WebView, builds the page URL from
 * `fileType`, loads it, and, when a player config exists, wires the controller. In that
 * controller, a tap toggles the bottom bar, the seek bar jumps to a page through a JavaScript
 * call, and the zoom and rotate buttons switch the fullscreen state. Links to a course detail page
 * are caught and routed to the material info screen instead. `onDestroy` tears the WebView down
 * and clears its cookies.
 */
package com.teldatro.train.player.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.pedant.SafeWebViewBridge.InjectedChromeClient

import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentOpFileReaderBinding
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.player.helper.TapWebView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils

import java.net.URLDecoder

class WebOfficePlayerFragment : BaseMaterialPlayerFragment() {

    /**
     * Assigned only in `onCreateView`, so every other method that touches `binding` requires the
     * view to have been created first.
     */
    private lateinit var binding: FragmentOpFileReaderBinding

    /** 网页显示总页数 */
    private var totalPageSize = 100

    /**
     * Returns -1 because the layout comes from the binding inflated in `onCreateView`.
     */
    override fun provideLayoutResourceID() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // `rootView` is kept, so a later view creation returns the same inflated view and
        // `binding` is not replaced.
        if (rootView == null) {
            binding = FragmentOpFileReaderBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun forceFetchData() = false

    override fun initialize() {
        // Must run before the URL is built below, which reads `fileType`, `path` and `materialId`.
        initMaterialArguments()
        binding.webReader.visibility = View.VISIBLE
        binding.webReader.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webReader.isSaveEnabled = true
        binding.webReader.requestFocusFromTouch()

        val settings: WebSettings = binding.webReader.settings
        settings.javaScriptEnabled = true //很重要，  必须加上，不然，在这个例子中无法调用js方法
        settings.allowFileAccess = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The chrome client exposes `HostJsScope` to page scripts under the name "webview".
        binding.webReader.webChromeClient = CustomChromeClient("webview", HostJsScope::class.java)
        binding.webReader.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // Turns automatic image loading back on once a page has finished; any failure
                    // is only printed.
                    if (!binding.webReader.settings.loadsImagesAutomatically) {
                        binding.webReader.settings.loadsImagesAutomatically = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // For example, `.../webview/course/detail?id=42&type=2` gives MATERIAL_ID 42, bind
                // type 2 and learn type 1. A missing id becomes -1, and a missing type becomes 1
                // with learn type 0. A non-numeric value makes `toInt` throw.
                if (url.contains("/webview/course/detail")) {
                    val params = parseUrlParams(url)
                    val target = Bundle()
                    target.putInt("MATERIAL_ID", params["id"]?.toInt() ?: -1)
                    val type = params["type"]?.toInt() ?: 1
                    target.putInt("MATERIAL_BIND_TYPE", type)
                    if (type == 1) {
                        target.putInt("MATERIAL_LEARN_TYPE", 0)
                    } else {
                        target.putInt("MATERIAL_LEARN_TYPE", 1)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity").with(target).navigation()
                    // Returning true stops the WebView from loading the detail URL itself.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        WebViewUtils.setUserAgent(binding.webReader)
        // Type 6 opens the editor preview and type 7 the goods preview, both keyed by
        // `materialId`. Type 1 and every other value open the imm preview with the cached token
        // and the URL-decoded `path`.
        val url = when (fileType) {
            1 -> {
                WebViewIntentUtils.getBaseHttpsUrl() +
                    "tools/imm-preview.html?token=${LoginUtils.getCachedUserToken()}&source=${URLDecoder.decode(path, "UTF-8")}"
            }
            6 -> {
                WebViewIntentUtils.getBaseHttpsUrl() + "webview/material/editor-preview?id=$materialId"
            }
            7 -> {
                WebViewIntentUtils.getBaseHttpsUrl() + "webview/material/goods-preview?goodsId=$materialId"
            }
            else -> {
                WebViewIntentUtils.getBaseHttpsUrl() + "tools/imm-preview.html?token=${LoginUtils.getCachedUserToken()}&source=${URLDecoder.decode(path, "UTF-8")}"
            }
        }
        binding.webReader.loadUrl(url)

        // Controller wiring is set up only when a player config is present; otherwise the page
        // shows without the seek bar, zoom or rotate handlers.
        if (hasMaterialPlayerConfig()) {
            binding.webReader.setCallBack(object : TapWebView.WebViewInnerCallBack {
                override fun showNavigator() {
                    requestToggleBottom()
                }
            })
            binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    scheduleHideBottom()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Seek bar progress is zero-based and pages are one-based. Progress 4 gives
                    // page 5, the label "5/100" and the call `documentScrollToTarget(5)`.
                    val page = seekBar.progress + 1
                    binding.tvPlayTotal.text = "${page}/${totalPageSize}"
                    binding.webReader.loadUrl("javascript:documentScrollToTarget($page)")
                }
            })
            val that = this
            binding.ibZoom.setOnClickListener {
                that.scheduleHideBottom()
                // Flips the current zoom state, then updates the status and notifies listeners
                // with the new value.
                val zoom = !that.isFullscreenZoomed()
                that.setFullStatus(zoom)
                that.dispatchFullscreenZoom(zoom)
            }
            binding.ibRotate.setOnClickListener {
                that.scheduleHideBottom()
                that.dispatchForceLandscape()
            }
            // After the handlers are wired, the countdown is set up, message 10212 is posted to
            // the handler, and the player starts in the zoomed fullscreen state.
            initCountDownTimer()
            mHandler.sendEmptyMessage(10212)
            setFullStatus(true)
            dispatchFullscreenZoom(true)
        }
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Takes the text after the last '?'. If there is none, `lastIndexOf` gives -1, so the whole
     * string is parsed. Pairs with no value are skipped, and a repeated name keeps its last value.
     * For example, `x?id=7&type=&k` yields only {id=7}, and `a=b=c` stores `b` under `a`.
     */
    private fun parseUrlParams(input: String): Map<String, String> {
        val appendParams = input.substring(input.lastIndexOf("?") + 1)
        val map = HashMap<String, String>()
        val params = appendParams.split("&")
        for (param in params) {
            val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (keyValue.size < 2) continue
            val name = URLDecoder.decode(keyValue[0], "UTF-8")
            val value = URLDecoder.decode(keyValue[1], "UTF-8")
            map[name] = value
        }
        return map
    }

    private inner class CustomChromeClient(injectedName: String, injectedCls: Class<*>) :
        InjectedChromeClient(injectedName, injectedCls) {
        /**
         * `initSuccess` fires whenever loading progress reaches 100, so a reload reports again.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                callback?.initSuccess()
            }
        }
    }

    override fun controllerView(): View = binding.llMediaController

    override fun countDownView(): TextView = binding.tvMaterialTicketDown

    /**
     * In the zoomed state the rotate button is shown and the zoom icon changes; otherwise rotate
     * is hidden.
     */
    override fun applyZoomUi(isZoom: Boolean) {
        if (isZoom) {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
            binding.ibRotate.visibility = View.VISIBLE
        } else {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
            binding.ibRotate.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Scripts are disabled and content cleared before cookies are removed and the WebView
        // destroyed. Errors in the try block are only printed, so `super.onDestroy` still runs.
        binding.webReader.settings.javaScriptEnabled = false
        binding.webReader.clearHistory()
        binding.webReader.clearView()
        binding.webReader.removeAllViews()
        try {
            val cookieManager: CookieManager = CookieManager.getInstance()
            // `removeAllCookies` clears every WebView cookie the app holds, not only those of this
            // page.
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            binding.webReader.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    companion object {

        /**
         * new instance
         * @param path
         * @param materialId
         */
        fun getInstance(
            path: String?,
            materialId: Int?,
            fileType: Int?,
            callback: PlayerInnerCallback?): WebOfficePlayerFragment {
            val fragment = WebOfficePlayerFragment()
            // Only `path`, `materialId` and `fileType` go into the arguments; the callback is
            // assigned straight to the field.
            fragment.arguments = buildArguments(path, materialId, fileType)
            fragment.callback = callback
            return fragment
        }
    }
}
