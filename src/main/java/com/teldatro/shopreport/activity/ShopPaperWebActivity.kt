/*
 * Shows one shop report in a web view and runs the actions around it: favouriting, sharing,
 * editing, deleting and creating a spread task. The report arrives as a serialized
 * ShopReportListModel in the "data" extra and is held in paperModel. Every action, the page URL
 * and the results handed back to the caller read that field. Page setup runs a second time once
 * the user's card request returns, so the URL can carry the card id. The options menu branches on
 * isSameUserId and isAdmin: owners and admins get a popup of actions, while other users toggle the
 * favourite directly.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.event.shop.ShopPaperShareSuccessEvent
import com.teldatro.event.shop.ShopPaperTaskCreateSuccessEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.shopreport.R
import com.teldatro.shopreport.utils.ShopPaperShareUtils
import com.teldatro.shopreport.widget.ShopReportSelectPopUpWindow
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.SweetAlertDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopPaperWebActivity : BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {

    /**
     * Current report, set from the intent extra, from restored state or from the detail fetch when
     * the screen is opened from "MANAGE_BANNER". Its isCollect is flipped locally after each
     * favourite request, so menu icons and the navigation result stay in step.
     */
    var paperModel: ShopReportListModel? = null
    /**
     * Kept so the collect callbacks can swap the icon after the menu is built; it is null until
     * onCreateOptionsMenu runs.
     */
    var menuItem: MenuItem? = null

    private var shareTv: TextView? = null
    private var shopReportSelectPopUpWindow: ShopReportSelectPopUpWindow? = null

    /**
     * Card of the current user, set only when getCardById succeeds. getIntentUrl reads it for the
     * cardId parameter, and it is passed on to the share action.
     */
    private var cardInfoBean: CardInfoAndStyleBean? = null

    /**
     * Read from the "boolean" extra; when true, the menu takes the owner path, the same path
     * isAdmin opens.
     */
    private var isSameUserId = false
    /**
     * Set after the spread task screen returns RESULT_OK, so the spread item refuses a second task
     * while this screen lives, even before the server's isSpread value changes.
     */
    private var isCreatedSpreadTask = false
    private var mIntentFrom: String? = null

    /**
     * Stores paperModel under "data", the same key the intent uses; serialization failures are
     * printed and ignored so saving carries on.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putSerializable("data", paperModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the model read from the intent in onCreate with the saved copy, which may carry a
     * locally flipped isCollect.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            paperModel = savedInstanceState.getSerializable("data") as ShopReportListModel
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read and the EventBus subscription made before super.onCreate, so anything
        // the base class runs during creation already sees paperModel and the flags.
        isSameUserId = intent.getBooleanExtra("boolean", false)
        mIntentFrom = intent.getStringExtra("FROME")
        paperModel = intent.getSerializableExtra("data") as ShopReportListModel
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun initViewAfter() {}

    /**
     * Presenter with no setup; this screen calls ShopReportApi directly.
     */
    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {}
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_webview
    }

    /**
     * Sets up the share button, the card fetch, the optional detail refresh and saving images on
     * long press.
     */
    override fun initViews() {
        super.initViews()
        setTitle(R.string.shop_report_title)
        shareTv = findViewById(R.id.tv_share)
        // The share button is hidden when either isTaiJi or isMiniSo is true; the click listener
        // below is still attached to it.
        if (VersionUtil.getInstance(mContext)?.isTaiJi == true || VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            if (shareTv != null) {
                shareTv!!.setVisibility(View.GONE)
            }
        }
        if (shareTv != null) {
            shareTv!!.setOnClickListener { shareAppShopPaper(paperModel) }
        }

        // The base initViews has already run once above, and each of the three outcomes of this
        // card request runs it again. If the card arrives, that second pass happens after
        // cardInfoBean is set; on an error result or a failure, cardInfoBean is still null.
        ShopReportApi.getInstance()
                .getCardById(
                        ShopReportParamsSet.getCardById(this, AppDataAttach.getUser()?.id.toString()),
                        object : OnResponseCallback2<CardInfoAndStyleBean>() {
                            override fun onSuccess(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
                                super.onSuccess(cardInfoAndStyleBean)
                                cardInfoBean = cardInfoAndStyleBean
                                super@ShopPaperWebActivity.initViews()
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                super@ShopPaperWebActivity.initViews()
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                super@ShopPaperWebActivity.initViews()
                            }
                        })

        // When opened from "MANAGE_BANNER", details are fetched with parameters built from
        // paperId, and the result replaces paperModel. Later menu actions and shares then use the
        // fetched copy.
        if ("MANAGE_BANNER" == mIntentFrom) {
            ShopReportApi.getInstance().selectShopPaperDetails(
                    ShopReportParamsSet.deleteShopPaperById(this, paperModel?.paperId),
                    object : OnResponseCallback2<ShopReportListModel>() {
                        override fun onSuccess(shopReportListModel: ShopReportListModel?) {
                            super.onSuccess(shopReportListModel)
                            paperModel = shopReportListModel
                        }
                    })
        }

        if (mWebView != null) {
            // The listener returns true on every long press, so the press is consumed whether or
            // not the save dialog appears.
            mWebView!!.setOnLongClickListener { v: View? ->
                try {
                    // For image hits, extra holds the image URL. It must look like a picture file,
                    // and the hit type must be IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE, before
                    // savePicture is offered.
                    val result = mWebView!!.hitTestResult
                    val imgUrl = result.extra
                    //判断被长按的是否为图片
                    if (imgUrl != null && FileTypeUtils.isPictureFile(imgUrl)) {
                        if (result.type == WebView.HitTestResult.IMAGE_TYPE
                                || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            val builder = AlertDialog.Builder(this@ShopPaperWebActivity)
                            builder.setMessage(R.string.save_picture)
                            builder.setPositiveButton(R.string.confirm) { dialog1: DialogInterface?, which: Int -> savePicture(imgUrl) }
                            builder.setNegativeButton(R.string.cancel) { dialog12: DialogInterface?, which: Int ->
                                //关闭对话框
                            }
                            val dialog = builder.create()
                            dialog.show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
        }
    }

    /**
     * Builds the page URL from realPaperId through ShopPaperShareUtils, using the
     * getMinisoShopPaperUrl variant when isMiniSo is true. Returns "" when realPaperId is null or
     * when building throws.
     */
    override fun getIntentUrl(): String {
        try {
            val strShopPaperUrl: String
            val cardId = cardInfoBean?.card?.id?.toString() ?: ""
            if (paperModel?.realPaperId != null) {
                strShopPaperUrl = if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
                    ShopPaperShareUtils.getMinisoShopPaperUrl(if (paperModel != null) paperModel!!.realPaperId else "0", true)
                } else {
                    ShopPaperShareUtils.getShopPaperUrl(if (paperModel != null) paperModel!!.realPaperId else "0", true)
                }
                // Example for user 7: a cardId of "" gives the base URL + "&selfId=7", and a
                // cardId of 42 gives the base URL + "&cardId=42&selfId=7". A null user appends the
                // text "null".
                if (StringUtils.isBlank(cardId)) {
                    return strShopPaperUrl + "&selfId=" + AppDataAttach.getUser()?.id
                }
                return strShopPaperUrl + "&cardId=" + cardId + "&selfId=" + AppDataAttach.getUser()?.id
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    override fun dealClickAction(v: View) {}

    /**
     * There are three icon states. Owners and admins see more_pressed. A report not yet favourited
     * (isCollect 0) shows dianbao_ico_collect, and every other case, including a null paperModel,
     * shows dianbao_menu_icon_collection_2. The title is blanked so only the icon shows.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        if (menuItem != null) {
            menuItem!!.title = ""
        }
        if (isSameUserId || isAdmin()) {
            if (menuItem != null) {
                menuItem!!.setIcon(R.drawable.more_pressed)
            }
        } else if (paperModel != null && paperModel!!.isCollect == 0) {
            //收藏图标标记微亮
            if (menuItem != null) {
                menuItem!!.setIcon(R.drawable.dianbao_ico_collect)
            }
        } else {
            if (menuItem != null) {
                menuItem!!.setIcon(R.drawable.dianbao_menu_icon_collection_2)
            }
        }
        return true
    }

    /**
     * Owners and admins get a popup of actions anchored under the app bar, while other users
     * toggle the favourite at once. Apart from a dropped repeat tap, which returns true
     * immediately, the return value comes from the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            // Taps inside the 600 window of the previous tap are dropped, so a double tap cannot
            // fire two requests or open two popups.
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            if (isSameUserId || isAdmin()) {
                // The popup receives isSameUserId, whether isRichtext equals "1", and whether the
                // report is not yet favourited.
                shopReportSelectPopUpWindow = ShopReportSelectPopUpWindow(this, isSameUserId, "1" == paperModel!!.isRichtext, paperModel!!.isCollect == 0, object : ShopReportSelectPopUpWindow.Callback {
                    override fun onItem1Click() {}
                    override fun onItem2Click() {
                        // Sends isCollect == 0 as the collect flag, so 0 asks to favourite and any
                        // other value asks to remove. On success the local flag flips from 0 to 1,
                        // or is set back to 0. The menu keeps the more_pressed icon on this path.
                        ShopReportApi.getInstance().collectShopPaper(ShopReportParamsSet.deleteShopPaperById(this@ShopPaperWebActivity, paperModel!!.id),
                                paperModel!!.isCollect == 0, object : OnResponseCallback<Any?>(this@ShopPaperWebActivity) {
                            public override fun onSuccess(data: Any?) {
                                super.onSuccess(data)
                                if (paperModel != null && paperModel!!.isCollect == 0) {
                                    paperModel!!.isCollect = 1
                                    ToastUtil.showToast(this@ShopPaperWebActivity, getString(R.string.favor_success_message))
                                } else {
                                    paperModel?.isCollect = 0
                                    ToastUtil.showToast(this@ShopPaperWebActivity, getString(R.string.unfavor_success_message))
                                }
                            }
                        })
                    }

                    override fun onItem3Click() {
                        val bundle = Bundle()
                        // Hands the report id to ShopReportCreateActivity for editing, through
                        // readyGoThenKill.
                        bundle.putString("id", paperModel!!.id)
                        readyGoThenKill(ShopReportCreateActivity::class.java, bundle)
                    }

                    override fun onItem4Click() {
                        SweetAlertDialog(this@ShopPaperWebActivity)
                                .setTitleText(getString(R.string.delete))
                                .setCancelText(getString(R.string.cancel))
                                .setCancelClickListener { sweetAlertDialog: SweetAlertDialog -> sweetAlertDialog.dismiss() }
                                .setConfirmText(getString(R.string.confirm))
                                .setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                                    sweetAlertDialog.dismiss()
                                    // On success the id goes back with RESULT_OK so the caller can
                                    // drop the report. On a server error result or a network
                                    // failure the screen still finishes, but without setting that
                                    // result.
                                    ShopReportApi.getInstance().deleteShopPaperById(ShopReportParamsSet.deleteShopPaperById(this@ShopPaperWebActivity, paperModel!!.id), object : OnResponseCallback<Any?>(this@ShopPaperWebActivity) {
                                        public override fun onSuccess(data: Any?) {
                                            super.onSuccess(data)
                                            ToastUtil.showToast(this@ShopPaperWebActivity, getString(R.string.delete_success))
                                            val `in` = Intent()
                                            val bundle = Bundle()
                                            bundle.putString("id", paperModel!!.id)
                                            `in`.putExtras(bundle)
                                            this@ShopPaperWebActivity.setResult(Activity.RESULT_OK, `in`)
                                            finish()
                                        }

                                        public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                            super.onSuccessError(resultCode, errorMessage)
                                            finish()
                                        }

                                        public override fun onFailure(errorCode: Int, msg: String?) {
                                            super.onFailure(errorCode, msg)
                                            finish()
                                        }
                                    })
                                }
                                .show()
                    }

                    // Launching needs all of these: admin rights, a loaded model with isSpread 0,
                    // and no task created earlier on this screen. Request code 100 is matched in
                    // onActivityResult.
                    override fun onItemSpreadTaskClick() {
                        if (!isAdmin()) {
                            ToastUtil.showToast(this@ShopPaperWebActivity, R.string.no_permissions)
                            return
                        }
                        if (paperModel == null || paperModel!!.isSpread != 0 || isCreatedSpreadTask) {
                            ToastUtil.showToast(this@ShopPaperWebActivity, R.string.shop_report_spread_task_is_created)
                            return
                        }

                        OvoRouter.build("/lib_task/TaskCreateActivity")
                                .withSerializable("transit_data_spread", paperModel)
                                .navigation(this@ShopPaperWebActivity, 100)
                    }
                }
                )
                shopReportSelectPopUpWindow!!.showAsDropDown(mAppBar)
            } else {
                // Same toggle as the popup's second item, but the icon is swapped too, using the
                // mapping from onCreateOptionsMenu. Becoming favourited shows
                // dianbao_menu_icon_collection_2, and removing shows dianbao_ico_collect.
                ShopReportApi.getInstance().collectShopPaper(ShopReportParamsSet.deleteShopPaperById(this@ShopPaperWebActivity, paperModel!!.id), paperModel!!.isCollect == 0, object : OnResponseCallback<Any?>(this@ShopPaperWebActivity) {
                    public override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        if (paperModel != null && paperModel!!.isCollect == 0) {
                            paperModel!!.isCollect = 1
                            ToastUtil.showToast(this@ShopPaperWebActivity, getString(R.string.favor_success_message))
                            if (menuItem != null) {
                                menuItem!!.setIcon(R.drawable.dianbao_menu_icon_collection_2)
                            }
                        } else {
                            paperModel?.isCollect = 0
                            ToastUtil.showToast(this@ShopPaperWebActivity, getString(R.string.unfavor_success_message))
                            if (menuItem != null) {
                                //收藏图标标记微亮
                                menuItem!!.setIcon(R.drawable.dianbao_ico_collect)
                            }
                        }
                    }
                })
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Result code 2 carries the report id and its current isCollect (0 when paperModel is null),
     * so the caller can update its entry. Returns true to mark the click as handled.
     */
    override fun onNavigationClick(): Boolean {
        val `in` = Intent()
        val bundle = Bundle()
        bundle.putString("id", paperModel?.id)
        bundle.putInt("data", paperModel?.isCollect ?: 0)
        `in`.putExtras(bundle)
        setResult(2, `in`)
        return true
    }

    /**
     * Asks the server for a share record, and the share goes ahead in every outcome. The literal
     * text "null" is used as shareId when data is null, the server answers with an error, or the
     * request fails.
     */
    private fun shareAppShopPaper(data: ShopReportListModel?) {
        ShopReportApi.getInstance().shareAppShopPaper(
                ShopReportParamsSet.deleteShopPaperById(this, data!!.id),
                object : OnResponseCallback2<ShopPaperModel?>(this@ShopPaperWebActivity) {
                    override fun onSuccess(data: ShopPaperModel?) {
                        super.onSuccess(data)
                        shareAppShopPaperAction(if (data == null) "null" else data.shareId!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        shareAppShopPaperAction("null")
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        shareAppShopPaperAction("null")
                    }
                })
    }

    /**
     * Example: a paperId of "" with id "55" shares "55", and a paperId of "88" shares "88". With
     * no model, nothing is shared. Null text fields are passed as "".
     */
    fun shareAppShopPaperAction(shareId: String) {
        var shopPagerId: String? = null
        if (!StringUtils.isBlank(paperModel?.paperId) && paperModel != null) {
            shopPagerId = paperModel!!.paperId
        } else if (paperModel != null) {
            shopPagerId = paperModel!!.id
        }
        shopPagerId?.let {
            ShopPaperShareUtils.startShareAction(
                    this, it,
                    shareId, paperModel?.authType ?: "",
                    paperModel?.coverImage ?: "",
                    paperModel?.title ?: "",
                    paperModel?.description ?: "", cardInfoBean)
        }
    }

    /**
     * Type 21 opens the appreciation page and type 22 the gold ranking page. Type 2 is swallowed,
     * and every other type goes to the base handler.
     */
    override fun onEventMainThread(event: WebViewShowEvent?) {
        when (event?.type) {
            21 -> {
                // The host is picked in this order: isTaiJiFormServer, then isTest, then the
                // default host.
                val goldUrl: String = if (DataManager.getInstance()?.isTaiJiFormServer == true) {
                    "https://shopweb.customer.example:9701/appreciatesGold"
                } else if (DataManager.getInstance()?.isTest == true) {
                    "https://teststorepaper.vendor.example/appreciatesGold"
                } else {
                    "https://storepaper.vendor.example/appreciatesGold"
                }
                // The query carries realPaperId, the cached user token, the current user id and
                // the report owner's userId as targetUserIds. Request code 222 makes
                // onActivityResult reload this page when that screen returns RESULT_OK.
                val url = (goldUrl + "?paperId=" + paperModel!!.realPaperId.toString() + "&nToken="
                        + LoginUtils.getCachedUserToken() + "&selfId=" + AppDataAttach.getUser()?.id
                        + "&targetUserIds=" + paperModel?.userId)
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 40)
                if (!StringUtils.isBlank(url)) {
                    bundle.putString("INTENT_URL_TAG", url)
                }
                bundle.putString("INTENT_TITLE_TAG", getString(R.string.shop_report_zan_zuo_zhe))
                OvoRouter.build("/lib_base_webview/WebViewWithToolbarActivity").with(bundle).navigation(this, 222)
            }
            22 -> {
                // Unlike type 21, this case takes its ids from the event rather than paperModel.
                // event.name is parsed as a JSON object, and its paperId and typeValue go into the
                // ranking URL.
                val jsonObject = JSON.parseObject(event!!.name)
                val paperId = jsonObject.getString("paperId")
                val typeValue = jsonObject.getString("typeValue")
                val goldRankingUrl: String = if (DataManager.getInstance()?.isTaiJiFormServer == true) {
                    "https://shopweb.customer.example:9701/appreciatesRanking"
                } else if (DataManager.getInstance()?.isTest == true) {
                    "https://teststorepaper.vendor.example/appreciatesRanking"
                } else {
                    "https://storepaper.vendor.example/appreciatesRanking"
                }

                val url = (goldRankingUrl + "?paperId=" + paperId + "&nToken="
                        + LoginUtils.getCachedUserToken() + "&type=" + typeValue
                        + "&selfId=" + AppDataAttach.getUser()?.id)
                WebViewIntentUtils.startNewWebView(40, "", "", url, getString(R.string.shop_report_gold_rank))
            }
            // Consumed with no action, so the base handler never sees type 2.
            2 -> {
            }
            else -> super.onEventMainThread(event)
        }
    }

    /**
     * Counts as admin when the value stored under "SUPER_MANAGER_USER" is anything other than
     * "-1". With nothing stored, the default "-1" makes this false.
     */
    fun isAdmin(): Boolean {
        return EasyDataStore.getData(mContext, "SUPER_MANAGER_USER", "-1") as String != "-1"
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; any other result code from the page or the task
        // screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 222 && mWebView != null) {
                mWebView?.reload()
            }
            //创建推广任务返回
            if (requestCode == 100) {
                // The flag is set first, so the spread item is blocked while updateIsSpreed is
                // pending. The posted event carries id, while the server update uses paperId. The
                // callback overrides nothing, so its outcome is left to OnResponseCallback.
                isCreatedSpreadTask = true
                EventBus.getDefault().post(ShopPaperTaskCreateSuccessEvent(paperModel!!.id))

                ShopReportApi.getInstance().updateIsSpreed(ShopReportParamsSet.updateIsSpreed(this, paperModel!!.paperId),
                        object : OnResponseCallback<Any?>(this) {})
            }
        }
    }

    /**
     * Reacts to every ShopPaperShareSuccessEvent posted while this screen is registered, on the
     * main thread, by reporting a status change for this report's paperId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: ShopPaperShareSuccessEvent?) {
        ShopReportApi.getInstance().changeStatusByStoreReportId(
                ShopReportParamsSet.changeStatusByStoreReportId(this, paperModel!!.paperId),
                object : OnResponseCallback<Any?>(this) {})
    }

    /**
     * Clears the shared cardInfo on ShopPaperShareUtils and unregisters from EventBus before the
     * base teardown runs.
     */
    override fun onDestroy() {
        ShopPaperShareUtils.cardInfo = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
