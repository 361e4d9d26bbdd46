/*
 * Shows a material or document preview in a WebView and, when an id, a file type and a callback
 * are all supplied, wires a bottom control bar with a page seek bar, zoom and rotate buttons and a
 * reading countdown. The WebView URL depends on the file type: two fixed preview pages, or a
 * generic preview page given a login token and the source path. Control-bar visibility goes
 * through the base fragment's mHandler with two message codes: 10212 toggles the bar and schedules
 * an automatic hide 15 seconds later, and 10211 toggles it again. The host builds the fragment
 * with getInstance, sets the countdown with setCountDown, and then drives the timer through
 * countDown. Course-detail links in the page open a native screen instead of loading in the
 * WebView.
 */
package com.teldatro.train.player.widget

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.alibaba.android.arouter.launcher.ARouter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentOpFileReaderBinding
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.player.helper.TapWebView
import com.teldatro.train.utils.Utils
import com.teldatro.train.utils.countdown.CountDownTimerSupport
import com.teldatro.train.utils.countdown.OnCountDownTimerListener
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import java.net.URLDecoder
import java.net.URLEncoder

class WebOfficePlayerFragment : BaseToolbarFragment() {

    /**
     * Source path from the arguments, which may already be URL-encoded; it is decoded and
     * re-encoded before going into the generic preview URL.
     */
    private var path = ""
    private lateinit var binding: FragmentOpFileReaderBinding
    private var callback: PlayerInnerCallback? = null
    private var countDownTimer: CountDownTimerSupport? = null
    private var credit = 0.00
    /**
     * Countdown length in seconds; initialize multiplies it by 1000 for the timer.
     */
    private var readTimes = 0
    /**
     * -1 means no id was passed; together with fileType it gates the control-bar wiring in
     * initialize.
     */
    private var materialId = -1
    private var fileType = -1
    private var isZoomed = false
    /**
     * Used only as the denominator of the page label written when the seek bar is released.
     */
    private var totalPageSize = 100
    override fun provideLayoutResourceID(): Int {
        // The layout is inflated through view binding in onCreateView rather than from a resource
        // ID.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once, so a recreated view reuses the same root and binding instead of
        // building a second WebView.
        if (rootView == null) {
            binding = FragmentOpFileReaderBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // 10211: 隐藏控制栏, 10212: 显示控制栏
        when(msg.what){
            10211 -> {
                // hideOrShowUI toggles rather than hides, so a queued 10211 left over from
                // cancelHideBottom would toggle the bar back on; dropping it keeps one hide from
                // becoming hide-then-show.
                if (mHandler.hasMessages(10211)) {
                    mHandler.removeMessages(10211)
                }
                hideOrShowUI()
            }
            10212 -> {
                // Toggles the bar, which shows it when hidden, then queues the 15-second
                // auto-hide.
                hideOrShowUI()
                cancelHideBottom()
            }
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun initialize() {
        arguments?.let {
            path = it.getString(PATH, "")
            materialId = it.getInt(MATERIAL_ID, -1)
            fileType = it.getInt(MATERIAL_FILE_TYPE, -1)
        }
        // Missing arguments keep the defaults "" and -1, and the -1 values later skip the
        // control-bar setup.
        binding.webReader.visibility = View.VISIBLE
        // 滚动条覆盖显示在内容区域外侧
        binding.webReader.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // 保存webview的状态
        binding.webReader.isSaveEnabled = true
        // 获取焦点,不影响webView点击,但影响输入框
        binding.webReader.requestFocusFromTouch()
        val mSettings = binding.webReader.settings
        // 开启JavaScript支持
        mSettings.javaScriptEnabled = true
        // 访问文件资源文件的路径
        mSettings.allowFileAccess = true
        // 设置默认编码
        mSettings.defaultTextEncodingName = "UTF-8"
        // 开启DOM存储
        mSettings.domStorageEnabled = true
        mSettings.useWideViewPort = true// 例如：页面内容是手机屏幕分辨率的宽度,如果设置为true,页面被放大显示
        mSettings.blockNetworkImage = false
        // Compatibility mode lets the HTTPS preview page load some HTTP subresources instead of
        // blocking all of them.
        mSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Exposes HostJsScope to page scripts under the name "webview" and reports load completion
        // through onProgressChanged below.
        binding.webReader.webChromeClient =
            CustomChromeClient("webview", HostJsScope::class.java)
        binding.webReader.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // Turns automatic image loading back on after each page finishes if anything
                    // switched it off.
                    if (!binding.webReader.settings.loadsImagesAutomatically) {
                        binding.webReader.settings.loadsImagesAutomatically = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Course-detail links are opened as the native material screen through ARouter,
                // and returning true keeps the WebView from navigating. For
                // "…/webview/course/detail?id=12&type=2" the bundle gets MATERIAL_ID 12, bind type
                // 2 and learn type 1; without type it gets bind type 1 and learn type 0. A
                // non-numeric id or type makes toInt throw.
                if (url.contains("/webview/course/detail")) {
                    val map = parseUrlParams(url)
                    val bundle = Bundle()
                    bundle.putInt(MATERIAL_ID, map["id"]?.toInt() ?: -1)
                    val learnType = map["type"]?.toInt() ?: 1
                    bundle.putInt("MATERIAL_BIND_TYPE", learnType)
                    if (learnType == 1) {
                        bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    } else {
                        bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    }
                    ARouter.getInstance()
                        .build("/train/MaterialInfoActivity")
                        .with(bundle)
                        .navigation()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        WebViewUtils.setUserAgent(binding.webReader)

        // Type 6 previews an editor material by id, type 7 previews goods by goodsId, and any
        // other value, including -1, uses the generic preview. Decoding before encoding keeps an
        // already-encoded path from being encoded twice: "a%20b.pdf" becomes "a b.pdf" and then
        // "a+b.pdf". A missing token is sent as an empty value.
        val completePath = when(fileType){
            6 -> {
                WebViewIntentUtils.getBaseHttpsUrl() + "webview/material/editor-preview" + "?id=" +materialId
            }
            7 -> {
                WebViewIntentUtils.getBaseHttpsUrl() + "webview/material/goods-preview" + "?goodsId=" +materialId
            }
            else -> WebViewIntentUtils.getBaseHttpsUrl() + "tools/imm-preview.html" + "?token=" + URLEncoder.encode(LoginUtils.getCachedUserToken() ?: "", "UTF-8") + "&source=" + URLEncoder.encode(URLDecoder.decode(path,"UTF-8"), "UTF-8")
        }
        binding.webReader.loadUrl(completePath)
        // Without all three of these the page loads with no listeners, countdown or initial bar
        // display.
        if (materialId != -1 && fileType != -1 && callback != null) {
            binding.webReader.setCallBack(object : TapWebView.WebViewInnerCallBack {
                override fun showNavigator() {
                    // Visible sends hide and gone sends show; an INVISIBLE bar ignores the tap.
                    if (binding.llMediaController.visibility == View.VISIBLE) {
                        mHandler.sendEmptyMessage(10211)
                    } else if (binding.llMediaController.visibility == View.GONE) {
                        mHandler.sendEmptyMessage(10212)
                    }
                }
            })

            binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Dragging restarts the 15-second auto-hide so the bar stays up while the user
                    // seeks.
                    cancelHideBottom()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Progress is zero-based and pages one-based: progress 4 gives page 5, the
                    // label "5/100" and a call to documentScrollToTarget(5) in the page's
                    // JavaScript.
                    val nextPage: Int = seekBar.progress + 1
                    binding.tvPlayTotal.text = "$nextPage" + "/" + totalPageSize
                    binding.webReader.loadUrl("javascript:documentScrollToTarget(${nextPage})")
                }

            })

            //横向和纵向
            binding.ibZoom.setOnClickListener {
                // Each tap flips isZoomed, swaps the icon, shows the rotate button only while
                // zoomed and reports the new state to the callback.
                cancelHideBottom()
                if (!isZoomed) {
                    isZoomed = true
                    binding.ibZoom.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
                    binding.ibRotate.visibility = View.VISIBLE
                    callback?.onPlayZoomChange(true, false)
                } else {
                    isZoomed = false
                    binding.ibRotate.visibility = View.GONE
                    binding.ibZoom.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
                    callback?.onPlayZoomChange(false, false)
                }
            }

            binding.ibRotate.setOnClickListener {
                cancelHideBottom()
                callback?.onForceLandscapeOrientation()
            }

            // The timer is only built here, not started; countDown("COUNT_DOWN_START") starts it.
            // With readTimes 30 it runs 30000 ms in 1000 ms steps. Zero or negative readTimes
            // shows the finished text at once and leaves countDownTimer null.
            if (readTimes > 0) {
                binding.tvMaterialTicketDown.text =
                    Utils.textCountDownStyle(mActivity, readTimes, credit)

                countDownTimer = CountDownTimerSupport().apply {
                    setCountDownInterval(1000)
                    setMillisInFuture(readTimes * 1000L)
                    setOnCountDownTimerListener(object : OnCountDownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            if (millisUntilFinished > 0) {
                                // Integer division truncates, so 29500 ms remaining is shown as 29
                                // seconds.
                                binding.tvMaterialTicketDown.text =
                                    Utils.textCountDownStyle(
                                        mActivity,
                                        millisUntilFinished / 1000,
                                        credit
                                    )
                            }
                        }

                        override fun onFinish() {
                            binding.tvMaterialTicketDown.text =
                                getString(R.string.train_need_str_time_str_finish)
                            binding.tvMaterialTicketDown.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.white
                                )
                            )
                            // Lets the host react to the required reading time having elapsed.
                            callback?.countDownFinish()
                        }

                        override fun onCancel() {

                        }
                    })
                }

            } else {
                binding.tvMaterialTicketDown.text = getString(R.string.train_need_str_time_str_finish)
                binding.tvMaterialTicketDown.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.white
                    )
                )
            }
            // Shows the bar on first load with its auto-hide queued, and starts in the zoomed
            // state, telling the callback so.
            mHandler.sendEmptyMessage(10212)
            isZoomed = true
            binding.ibZoom.background =
                ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
            binding.ibRotate.visibility = View.VISIBLE
            callback?.onPlayZoomChange(true, false)
        }
    }

    fun interactiveWebView(js: String) {

    }


    private fun hideOrShowUI() {
        // Only the bar's visibility picks the direction; the countdown label follows it. Hiding
        // waits 600 ms, the animation length, before setting GONE so the slide-out is seen before
        // the views leave layout.
        if (binding.llMediaController.visibility == View.GONE) {
            binding.llMediaController.visibility = View.VISIBLE
            val composer: YoYo.AnimationComposer =
                YoYo.with(Techniques.SlideInUp).duration(600)
            composer.playOn(binding.llMediaController)
            binding.tvMaterialTicketDown.visibility = View.VISIBLE
            val composer2: YoYo.AnimationComposer =
                YoYo.with(Techniques.SlideInDown).duration(600)
            composer2.playOn(binding.tvMaterialTicketDown)
        } else {
            val composer: YoYo.AnimationComposer =
                YoYo.with(Techniques.SlideOutDown).duration(600)
            composer.playOn(binding.llMediaController)
            mHandler.postDelayed(
                { binding.llMediaController.visibility = View.GONE },
                600
            )
            val composer2: YoYo.AnimationComposer =
                YoYo.with(Techniques.SlideOutUp).duration(600)
            composer2.playOn(binding.tvMaterialTicketDown)
            mHandler.postDelayed(
                { binding.tvMaterialTicketDown.visibility = View.GONE },
                600
            )
        }
    }

    private fun cancelHideBottom() {
        // Dropping a pending hide first leaves exactly one 10211 queued, so repeated interaction
        // keeps pushing the hide 15 seconds out.
        if (mHandler.hasMessages(10211)) {
            mHandler.removeMessages(10211)
        }
        // 15秒后自动隐藏控制栏
        mHandler.sendEmptyMessageDelayed(
            10211,
            15000L
        )
    }


    /**
     * Syncs the zoom icon and rotate button with a state decided by the host, without calling back
     * as the zoom button's click handler does.
     */
    fun setFullStatus(isZoom: Boolean) {
        isZoomed = isZoom
        if (isZoom) {
            binding.ibZoom.background =
                ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
            binding.ibRotate.visibility = View.VISIBLE
        } else {
            binding.ibZoom.background =
                ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
            binding.ibRotate.visibility = View.GONE
        }
    }

    /**
     * Stored values are read only in initialize, so a call made after initialize has run builds no
     * timer.
     */
    fun setCountDown(readTimes: Int, credit: Double) {
        this.readTimes = readTimes
        this.credit = credit
    }

    fun countDown(status: String) {
        // Unknown status strings are ignored, and every branch is a no-op when no timer was built.
        when (status) {
            "COUNT_DOWN_START" -> {
                countDownTimer?.start()
            }
            "COUNT_DOWN_STOP" -> {
                countDownTimer?.stop()
            }
            "COUNT_DOWN_PAUSE" -> {
                countDownTimer?.pause()
            }
            "COUNT_DOWN_RESUME" -> {
                countDownTimer?.resume()
            }
        }
    }

    private fun parseUrlParams(url: String): Map<String, String> {
        // Takes the text after the last '?', or the whole URL when there is none. Pairs without a
        // value are skipped, a value holding '=' keeps only its first part ("k=a=b" gives "a"),
        // and a repeated key keeps its last value.
        val queryParams = url.substring(url.lastIndexOf("?") + 1)
        val keyValues = queryParams.split("&")
        val urlParams = HashMap<String, String>()
        for (keyValue in keyValues) {
            val arr = keyValue.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // 跳过没有值的参数
            if (arr.size < 2) continue
            val urlKey = URLDecoder.decode(arr[0], "UTF-8")
            val urlValue = URLDecoder.decode(arr[1], "UTF-8")
            urlParams[urlKey] = urlValue
        }
        return urlParams
    }


    private inner class CustomChromeClient(injectedName: String, injectedCls: Class<*>) :
        InjectedChromeClient(injectedName, injectedCls) {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Reports readiness to the host once loading reaches 100 percent.
            if (newProgress == 100) {
                callback?.initSuccess()
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown before tearing down the WebView. CookieManager is shared by the
        // whole app, so removeAllCookies clears cookies for every WebView in it; catching
        // Throwable keeps a failure there or in destroy from skipping super.onDestroy.
        countDownTimer?.stop()
        binding.webReader.settings.javaScriptEnabled = false
        binding.webReader.clearHistory()
        binding.webReader.clearView()
        binding.webReader.removeAllViews()
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            binding.webReader.destroy()

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {

        const val MATERIAL_ID = "MATERIAL_ID"
        const val MATERIAL_FILE_TYPE = "MATERIAL_FILE_TYPE"
        const val PATH = "PATH"

        fun getInstance(
            path: String?,
            materialId: Int?,
            fileType: Int?,
            callback: PlayerInnerCallback?
        ):
                WebOfficePlayerFragment {
            val fragment = WebOfficePlayerFragment()
            val args = Bundle()
            path?.run {
                args.putString(PATH, this)
            }
            materialId?.run {
                args.putInt(MATERIAL_ID, this)
            }
            fileType?.run {
                args.putInt(MATERIAL_FILE_TYPE, this)
            }
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }
}
