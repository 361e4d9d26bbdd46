/*
 * Shows a document inside a WebView by wrapping a source address, passed through fragment
 * arguments, in a preview-service URL. getInstance packs the address and the task flag into a
 * Bundle. initialize reads them back, configures the WebView, installs both clients and loads the
 * chosen preview URL. The task flag is shared state that onLoadResource reads later to hand some
 * resource URLs to an outside viewer. binding must be set in onCreateView before initialize
 * touches the WebView.
 */
package com.teldatro.lib_document

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.pedant.SafeWebViewBridge.InjectedChromeClient

import com.teldatro.api.data.DataManager
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_document.databinding.FragmentDocumentPreviewBinding
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog

import java.net.URLDecoder

class DocumentPreviewFragment : BaseToolbarFragment() {

    /**
     * Holds the source address as stored in the arguments; it is URL-decoded before being appended
     * after source=, so an encoded value ends up as plain text in the preview URL.
     */
    private var url: String = ""
    /**
     * When true, onLoadResource sends matching resource URLs to an external ACTION_VIEW activity.
     */
    private var isFromTask: Boolean = false
    private lateinit var binding: FragmentDocumentPreviewBinding

    /**
     * Returns -1 because the view comes from view binding in onCreateView instead of a layout
     * resource ID.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentPreviewBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }

    override fun initialize() {
        arguments?.let {
            // Missing keys fall back to an empty string and false, so a fragment built without
            // getInstance still loads a preview URL with an empty source.
            url = it.getString(PATH, "")
            isFromTask = it.getBoolean("INTENT_IS_FROM_TASK", false)
        }
        binding.webReader.visibility = View.VISIBLE
        binding.webReader.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webReader.isSaveEnabled = true
        binding.webReader.requestFocusFromTouch()
        binding.webReader.settings.apply {
            javaScriptEnabled = true // 设置是否可以执行js脚本
            allowFileAccess = true // 允许访问文件
            defaultTextEncodingName = "UTF-8" // 设置文本的编码
            domStorageEnabled = true
            useWideViewPort = true
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
            val versionUtil = VersionUtil.getInstance(mActivity)
            // Zoom controls are enabled only when isBigCaring is true; other builds keep the
            // WebView defaults.
            if (versionUtil?.isBigCaring == true) {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true

            }
        }
        // Registers HostJsScope with the chrome client under the name "webview" for the loaded
        // pages.
        binding.webReader.webChromeClient = InjectedChromeClient("webview", HostJsScope::class.java)
        binding.webReader.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // Turns automatic image loading back on once a page finishes; any exception is
                    // only printed, so it does not break the callback.
                    if (!binding.webReader.settings.loadsImagesAutomatically) {
                        binding.webReader.settings.loadsImagesAutomatically = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

//                判断从任务/待办点击的 这里判断是否是下载
                if (isFromTask) {
                    if (url != null && url.contains("urls")) {
                        val documentUrl = url.substringAfter("urls=")
                        if (documentUrl.startsWith("http")) {
                            val realDownloadUrl = URLDecoder.decode(documentUrl, "UTF-8")
                            KLog.d("DocumentPreviewFragment", "onLoadResource: $realDownloadUrl")
                            val intent = Intent(Intent.ACTION_VIEW);
                            intent.data = Uri.parse(realDownloadUrl)
                            // This runs on each matching resource load, not once per page.
                            mActivity.startActivity(intent)
                        }
                    }
                }
            }
        }
        WebViewUtils.setUserAgent(binding.webReader)
        // 根据版本选择文档预览地址
        val fileUrl = if (VersionUtil.getInstance(mActivity)?.isDSYY() == true) {
            DataManager.toBackend("http://172.31.253.220:8012/urlPreview?source=") + URLDecoder.decode(url, "UTF-8")
        } else if (VersionUtil.getInstance(mActivity)?.isBigCaring == true) {
            WebViewIntentUtils.getBaseHttpsUrl() + "filePreview/urlPreview?source=" + URLDecoder.decode(
                url,
                "UTF-8"
            )
        } else {
            // The default branch also puts the cached user token into the query string ahead of
            // source.
            WebViewIntentUtils.getBaseHttpsUrl() + "tools/imm-preview.html?token=${LoginUtils.getCachedUserToken()}&source=" + URLDecoder.decode(
                url,
                "UTF-8"
            )
        }
        // The regex replaces everything after token= up to the next & with ***, so the log line
        // does not show the token.
        KLog.d("previewlog", "fileUrl=${fileUrl.replace(Regex("token=[^&]*"), "token=***")}")
        binding.webReader.loadUrl(fileUrl)
    }

    override fun fetchData() {
    }

    override fun dealClickAction(view: View?) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    companion object {

        const val PATH = "PATH"

        /**
         * A null isFromTask is stored as false; both keys are read back in initialize.
         */
        fun getInstance(url: String, isFromTask: Boolean? = false): DocumentPreviewFragment {
            val documentPreviewFragment = DocumentPreviewFragment()
            val bundle = Bundle()
            bundle.putString(PATH, url)
            bundle.putBoolean("INTENT_IS_FROM_TASK", isFromTask ?: false)
            documentPreviewFragment.arguments = bundle
            return documentPreviewFragment
        }

    }

}
