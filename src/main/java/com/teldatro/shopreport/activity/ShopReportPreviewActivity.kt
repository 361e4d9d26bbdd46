/*
 * Shows a read-only WebView preview of a shop report, or of an article being reprinted, and hands
 * it on to ShopReportPublishSettingActivity for publishing. getIntentData fills the mode fields,
 * and initViews reads them to build the page URL and load it. In reprint mode the loaded page
 * calls the ShopReport JavaScript bridge with the article JSON, which fills reprintInfoBean. The
 * commit menu item then folds that data into shopReportListModel, saves it as JSON in
 * EasyDataStore and opens the publish screen with request code 202. A RESULT_OK returned from that
 * screen is passed back to this screen's caller and closes this screen.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.model.shopreport.ReprintInfoBean
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportModel
import com.teldatro.shopreport.R
import com.teldatro.shopreport.iview.IShopReportPreviewView
import com.teldatro.shopreport.presenter.ShopReportPreviewPresenter
import com.teldatro.shopreport.utils.ShopPaperShareUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil

class ShopReportPreviewActivity : BaseMvpActivity<IShopReportPreviewView, ShopReportPreviewPresenter>(), IShopReportPreviewView {


    /**
     * The report to preview and publish. It may be null in reprint mode, where it is created on
     * the first commit.
     */
    private var shopReportListModel: ShopReportListModel? = null
    /**
     * Chooses between the reprint URL and the shop paper URL, and between the two commit paths.
     */
    private var isReprint = false
    private var reprintLink:String = ""

    private var cardId: String? = ""

    private var mbar : ProgressBar? =null
    private var webView : WebView? = null
    private var previewTv : TextView? = null
    /**
     * Stays null until the page calls getArticleContent, and until then a reprint commit only
     * shows a toast.
     */
    private var reprintInfoBean: ReprintInfoBean? = null
    /**
     * Holds the detail entry added by the last reprint commit, so a later tap can swap it out
     * instead of stacking a second copy.
     */
    private var reprintContentModel: ShopReportModel? = null


    //仅用于转发文章的内容获取
    inner class ShopReport {
        /**
         * The page reaches this through the name given in addJavascriptInterface, and each call
         * replaces the stored bean with the newly parsed JSON.
         */
        @JavascriptInterface
        fun getArticleContent(jsonResult: String?) {
            reprintInfoBean = JSON.parseObject(jsonResult, ReprintInfoBean::class.java)
        }
    }

    /**
     * Recomputed on each read. In reprint mode it puts cardId in the hash route, and the token and
     * reprintLink as query values. Uri.encode percent-escapes the link, so an '&' inside it stays
     * part of the url value.
     */
    private val intentUrl: String
        get() {
            if (isReprint) {
                val instance =  VersionUtil.getInstance(mContext)
                // When the flag on the VersionUtil instance is set, the alternate base URL
                // constant is used instead of the DataManager base URL.
                if (instance != null && instance.isMiniSo){
                    return DataManager.BASE_URL_MINISO + "webview/articlepreview/index.html#" +
                            "/id="+cardId+"?token=${AppDataAttach.user?.token}&url=${Uri.encode(reprintLink)}"
                }
                return DataManager.getInstance()?.baseUrl + "webview/articlepreview/index.html#" +
                        "/id="+cardId+"?token=${AppDataAttach.user?.token}&url=${Uri.encode(reprintLink)}"

            }else{
                val instance =  VersionUtil.getInstance(mContext)
                if (instance != null && instance.isMiniSo){
                    // Needs a non-null shopReportListModel, or the !! throws. The appended
                    // preview=true marks the page as a preview.
                    return ShopPaperShareUtils.getMinisoShopPaperUrl(shopReportListModel!!.realPaperId, true)+"&preview=true"
                }
           return ShopPaperShareUtils.getShopPaperUrl(shopReportListModel!!.realPaperId, true)+"&preview=true"
            }
        }

    override fun createPresenter(): ShopReportPreviewPresenter {
        return ShopReportPreviewPresenter()
    }


    /**
     * Reads the keys "data", "boolean", "tab_message" and "id", with false or empty-string
     * defaults when a key is absent.
     */
    override fun getIntentData(bundle: Bundle) {
        shopReportListModel = bundle.getSerializable("data") as? ShopReportListModel
        isReprint = bundle.getBoolean("boolean",false)
        reprintLink = bundle.getString("tab_message","")
        cardId = bundle.getString("id","")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_preview
    }


    override fun addEvents() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right,menu)
        // Renames the shared right-side menu action to the publish label.
        menu.findItem(R.id.action_commit).title = getString(R.string.workgroup_publish)
        return true
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit){
            if (isReprint){
                if (reprintInfoBean != null){
                    // A reprint can start with no model, so an empty one is made before the
                    // article fields are copied in.
                    if (shopReportListModel == null){
                        shopReportListModel = ShopReportListModel()
                    }
                    shopReportListModel?.isRichtext = "1"
                    shopReportListModel?.title = reprintInfoBean?.title
                    shopReportListModel?.description = reprintInfoBean?.description
                    shopReportListModel?.coverImage = reprintInfoBean?.coverImage
                    shopReportListModel?.paperState = reprintInfoBean!!.paperState
                    shopReportListModel?.reprintResource = reprintInfoBean?.reprintResource
                    shopReportListModel?.isReprint = reprintInfoBean?.isReprint.toString()
                    val model = ShopReportModel()
                    model.content = reprintInfoBean?.content
                    // The article body goes into a single detail entry tagged with contentType
                    // 997.
                    model.contentType = 997
                    // Without this removal, tapping commit twice would leave two copies of the
                    // article body in details.
                    reprintContentModel?.let { shopReportListModel?.details?.remove(it) }
                    reprintContentModel = model
                    shopReportListModel?.details?.add(model)
                    // Saves the whole model under the key "content" before the publish screen
                    // opens.
                    EasyDataStore.putData(mContext,"content",JSON.toJSONString(shopReportListModel))
                    readyGoForResult(ShopReportPublishSettingActivity::class.java, 202)
                }else{
                    ToastUtil.showToast(this,"please wait")
                }

            }else{
                EasyDataStore.putData(mContext,"content",JSON.toJSONString(shopReportListModel))
                readyGoForResult(ShopReportPublishSettingActivity::class.java, 202)
            }

        }

        // Every item, commit included, is still passed on to the base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request 202 closes the preview, and it reports success to the
        // caller.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed and the reference cleared before the base class tears down the
        // activity.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun onNavigationClick(): Boolean {
        return true
    }

    override fun initViews() {
        webView = findViewById(R.id.web_pro_webview)
        mbar = findViewById(R.id.web_pro_progress)
        previewTv = findViewById(R.id.tv_shop_preview)

        setTitle(getString(R.string.preview))

        // The preview label shows only for shop reports, not for reprints.
        if (isReprint){
            previewTv?.visibility = View.GONE
        }else{
            previewTv?.visibility = View.VISIBLE
        }

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        //将图片调整到适合webView的大小
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //支持内容重新布局
        webView?.settings?.loadWithOverviewMode = true
        // Lets an HTTPS page load some HTTP resources.
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //设置允许访问图片
        webView?.settings?.blockNetworkImage = false
        //不支持缩放
        webView?.settings?.setSupportZoom(false)

        //设置默认编码
        webView?.settings?.defaultTextEncodingName = "utf-8"
        webView?.webViewClient = WebViewClient()

        // Read once here. In non-reprint mode this throws if getIntentData found no model.
        val intentUrl = intentUrl

        webView?.loadUrl(intentUrl)
        // Shows the progress bar at its current value while loading and hides it at 100.
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    mbar?.visibility = View.GONE
                } else {
                    mbar?.visibility = View.VISIBLE
                    mbar?.progress = newProgress
                }
            }
        }
        // Exposes the bridge to page scripts as window.webview.
        webView?.addJavascriptInterface(ShopReport(), "webview")


    }


    override fun dealClickAction(v: View) {

    }
}
