/*
 * Shows a web page opened from a push message, with a share action in the toolbar. Its bundle
 * supplies the title, the share text, the URL and a list position, and the base web view activity
 * loads the URL returned by getIntentUrl. The share menu opens a share bar for the page, and
 * navigating back returns the position to the caller. Results from the share SDK and its cleanup
 * are routed through the activity lifecycle.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.dallalix.teldatro.R
import com.teldatro.lib_base_webview.databinding.ActivityWebviewToolbarBinding
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

class WebViewDataPushActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>?>() {

    private var mBinding: ActivityWebviewToolbarBinding? = null

    private var titleStr: String? = null
    private var dataStr: String? = null
    private var intentUrl: String? = null
    /**
     * Read from the "list" extra and returned unchanged under the same key on navigation.
     */
    private var position = 0

    override fun dealClickAction(v: View) {}

    override fun initViewAfter() {
        if (!StringUtils.isBlank(titleStr)) {
            title = titleStr
        }
    }

    override fun getIntentUrl(): String? {
        return intentUrl
    }

    override fun createPresenter(): MvpPresenter<MvpView> {
        return WebViewDataPushPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        try {
            // The title comes from "id", the share text from "tab_message", the page URL from
            // "data" and the position from "list". A missing int gives 0.
            titleStr = bundle.getString("id")
            dataStr = bundle.getString("tab_message")
            intentUrl = bundle.getString("data")
            position = bundle.getInt("list")
            KLog.i("devtag", "devtag 推送  $titleStr")
            KLog.i("devtag", "devtag 推送  $dataStr")
            KLog.i("devtag", "devtag 推送  $intentUrl")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun provideViewBindingView(): View? {

        mBinding = ActivityWebviewToolbarBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        item.title = getString(R.string.menu_share)
        return true
    }

    /**
     * Sets result -1, which is the value of Activity.RESULT_OK, and attaches the position.
     * Returning true reports the click as handled.
     */
    override fun onNavigationClick(): Boolean {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("list", position)
        intent.putExtras(bundle)
        setResult(-1, intent)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // Starts from the full set of share targets, then hides Sina and QQ and turns the work
            // circle option on.
            val typeMap = ShareUtils.getTotalShowMap(true)
            typeMap.isSINA = false
            typeMap.isQQ = false
            typeMap.isWORKCIRCLE = true
            ShareModeBar.showShareMode(
                this,
                typeMap,
                10004,
                "",
                null,
                titleStr,
                dataStr,
                intentUrl,
                object : OnShareModeBarClickCallback() {
                    override fun onWorkCircleClick() {
                        // Work circle sharing opens the handover book editor with the page title
                        // and URL rather than going through the share SDK.
                        IntentUtils.goToCreateHandoverBookForUrl(this@WebViewDataPushActivity, titleStr, "", intentUrl)
                    }
                },
                null,
            )
        }
        // Every menu item is reported as handled, not only the share action.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes activity results to the share SDK so that share flows opened from the bar can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK's resources tied to this activity.
        UMShareAPI.get(this).release()
    }
}
