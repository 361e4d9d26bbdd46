package com.dallalix.teldatro.ui

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityPrivacyWebviewBinding
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * Shows the privacy policy (WEBVIEW_TYPE 2019) or the service agreement (2020) from the privacy
 * popup, before the user has agreed: a plain WebView, no SDK. "Read" closes it.
 */
class PrivacyWebViewActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityPrivacyWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPrivacyWebviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.webBtnRead.setOnClickListener { finish() }
        mBinding.webPrivacyWebview.webViewClient = WebViewClient()
        val type = intent.getIntExtra("WEBVIEW_TYPE", 2019)
        val versionUtil = VersionUtil.getInstance(this)
        val url: String?
        if (type == 2020) {
            mBinding.tvPrivacyTip.setText(R.string.about_service_title)
            url = when {
                versionUtil.isStoreManage -> "https://www.vendor-a.example/mobile/service.html"
                versionUtil.isTeldaTro -> "${WebViewIntentUtils.getBaseHttpsUrl()}AppService.html"
                versionUtil.isYqb -> "https://www.vendor-a.example/mobile/yqb_service.html"
                else -> null
            }
        } else {
            mBinding.tvPrivacyTip.setText(R.string.str_wdz_privacy_agreement)
            url = when {
                versionUtil.isStoreManage -> "https://www.vendor-a.example/mobile/privacy.html"
                versionUtil.isTeldaTro -> "https://www.vendor-a.example/version/common/pdf/web/privacy_wdz.html"
                versionUtil.isYqb -> "https://www.vendor-a.example/mobile/yqb_privacy.html"
                else -> null
            }
        }
        if (url != null) {
            mBinding.webPrivacyWebview.loadUrl(url)
        }
    }

    override fun onDestroy() {
        mBinding.webPrivacyWebview.destroy()
        super.onDestroy()
    }
}
