/*
 * Builds store-paper URLs and shows a bottom-sheet dialog from which the user shares a paper.
 * startShareAction builds the share URL once and fills a horizontal list with the share keys that
 * ShareUtils' key model enables. Each tapped key is routed either to ShareModeBar.shareAction with
 * a SHARE_MEDIA value, or, for IM, WorkCircle and SYSTEM, down its own path. The object-level
 * cardInfo is shared across calls: it decides whether a card id is appended to shared URLs and
 * whether the card preview shows, so setCardInfo must run after it changes.
 */
package com.teldatro.shopreport.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.data.DataManager
import com.teldatro.event.shop.ShopPaperShareSuccessEvent
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.rxactivityresult.RxActivityResult
import com.teldatro.shopreport.R
import com.teldatro.shopreport.activity.ShopReportBusinessCardActivity
import com.teldatro.shopreport.widget.SimpleBusinessCardView
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object ShopPaperShareUtils {

    /**
     * Process-wide card state that outlives a single dialog. startShareAction fills it only while
     * it is null, and after that only the card picker's result replaces it.
     */
    var cardInfo: CardInfoAndStyleBean? = null

    /**
     * 得到店报连接
     *
     * @param paperId 店报id
     * @param hasToken 是否尾部添加参数->${&nToken=token};
     * @return 店报Url
     */
    @JvmStatic
    fun getShopPaperUrl(paperId: String, hasToken: Boolean): String {
        // The server flag is checked first, then the test flag. A null DataManager instance
        // matches neither, so it gets the last base.
        var shopPaperUrl =
            if (DataManager.getInstance()?.isTaiJiFormServer == true) {
                "http://shopweb.partner.example:9701/"
            } else {
                if (DataManager.getInstance()?.isTest == true) {
                    "http://teststorepaper.vendor.example/"
                } else {
                    "http://storepaper.vendor.example/"
                }
            }
            // For example, paperId "42" with hasToken false gives the base plus
            // "?paperId=42&isApp=1", because the base already ends with a slash.
            shopPaperUrl = "$shopPaperUrl?paperId=$paperId&isApp=1"
        // When requested, the cached login token is appended as the last parameter.
        if (hasToken) shopPaperUrl += "&nToken=" + LoginUtils.getCachedUserToken()
        return shopPaperUrl
    }

    /**
     * 固定的店报连接
     *
     * @param paperId 店报id
     * @param hasToken 是否尾部添加参数-> ${&nToken=token};
     * @return 店报Url
     */
    @JvmStatic
    fun getMinisoShopPaperUrl(paperId: String, hasToken: Boolean): String {
        // Unlike getShopPaperUrl, this base ignores the DataManager flags, so the server and test
        // settings never change it.
        var shopPaperUrl = "http://storepaper.vendor.example/"
        // A fixed source parameter sits between paperId and isApp.
        shopPaperUrl = "$shopPaperUrl?paperId=$paperId&source=mingchuang&isApp=1"
        if (hasToken) shopPaperUrl += "&nToken=" + LoginUtils.getCachedUserToken()
        return shopPaperUrl
    }

    /**
     * 店报分享Url, nToken / shareId / authType 按需拼接
     */
    fun getSharePaperUrl(
        paperId: String,
        shareId: String,
        authType: String,
        hasToken: Boolean
    ): String {
        // Uses the same base selection as getShopPaperUrl, checking the server flag before the
        // test flag.
        var shopPaperUrl =
            if (DataManager.getInstance()?.isTaiJiFormServer == true) {
                "http://shopweb.partner.example:9701/"
            } else {
                if (DataManager.getInstance()?.isTest == true) {
                    "http://teststorepaper.vendor.example/"
                } else {
                    "http://storepaper.vendor.example/"
                }
            }

        // No isApp parameter is added here. For example, paperId "7", shareId "s1", a blank
        // authType and hasToken false give the base plus "?paperId=7&shareId=s1".
        shopPaperUrl += "?paperId=$paperId"

        if (hasToken) {
            shopPaperUrl += "&nToken=" + LoginUtils.getCachedUserToken()
        }
        // Blank shareId or authType values are skipped, so callers can pass empty strings without
        // producing empty parameters.
        if (!StringUtils.isBlank(shareId)) {
            shopPaperUrl += "&shareId=$shareId"
        }

        if (!StringUtils.isBlank(authType)) {
            shopPaperUrl += "&authType=$authType"
        }
        return shopPaperUrl
    }

    /**
     * 弹出分享选择框, 可以选择撰写交接日志, 或者分享标题, 内容, 连接等等.
     *
     * @param activity 上下文
     * @param paperId 店报id
     * @param thumbUrl 分享的图标url
     * @param title 分享的标题
     * @param content 分享的页面内容
     * @param cardInfoBean 名片信息
     */
    @JvmStatic
    fun startShareAction(
        activity: Activity,
        paperId: String,
        shareId: String,
        authType: String,
        thumbUrl: String?,
        title: String?,
        content: String?,
        cardInfoBean: CardInfoAndStyleBean?
    ) {
        // Only the first non-null card seeds the shared state. A later call with a different
        // cardInfoBean keeps the earlier card until the picker sets a new one.
        if (cardInfo == null) cardInfo = cardInfoBean
        // Built once without a token. Every branch in the tap callback reuses this value, or
        // rebuilds the same value for WorkCircle.
        val sharePaperUrl = getSharePaperUrl(paperId, shareId, authType, false)
        val bottomSheetDialog = BottomSheetDialog(activity)
        // Inflated with a null root, so the root's layout is settled by setContentView on the
        // dialog.
        val contentView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_shop_report_share, null) as LinearLayout

        val mRockIdentityRecycleView: RecyclerView = contentView.findViewById(R.id.recycleview)
        val set_card = contentView.findViewById<RelativeLayout>(R.id.rl_set_card)
        var card: SimpleBusinessCardView = contentView.findViewById(R.id.view_card)
        val mCancelBtn = contentView.findViewById<TextView>(R.id.tv_cancel)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mRockIdentityRecycleView.layoutManager = layoutManager
        val shareAdapter = ShareAdapter(activity, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(type: String) {
                // Every branch that falls through to the shared share code assigns media. The
                // branches that handle their own action return early, which lets this val stay
                // uninitialised on those paths.
                val media: SHARE_MEDIA
                when (type) {
                    "WeChat" -> {
                        media = SHARE_MEDIA.WEIXIN
                        // The success event is posted as soon as the key is tapped and before
                        // shareAction runs, so it does not depend on the share finishing.
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                    }
                    "WeChatFriend" -> {
                        media = SHARE_MEDIA.WEIXIN_CIRCLE
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                    }
                    "DingTalk" -> {
                        media = SHARE_MEDIA.DINGTALK
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                    }
                    "IM" -> {
                        // The IM branch packs the title, content, paperId and thumbnail into a
                        // ShopReportListModel under "data" and the share URL under "tab_message",
                        // then routes to the IM share screen. It posts no success event.
                        val bundle = Bundle()
                        val shopReportListModel = ShopReportListModel()
                        shopReportListModel.title = title
                        shopReportListModel.description = content
                        shopReportListModel.paperId = paperId
                        shopReportListModel.coverImage = thumbUrl
                        bundle.putSerializable(
                            "data",
                            shopReportListModel as Serializable
                        )
                        bundle.putString("tab_message", sharePaperUrl)
                        OvoRouter.build("/app/ImShareActivity").with(bundle).navigation()
                        bottomSheetDialog.dismiss()
                        return
                    }
                    "WorkCircle" -> {
                        // Built from the same arguments as sharePaperUrl, so the two URLs are
                        // identical.
                        val shopPaperUrl: String = getSharePaperUrl(
                            paperId,
                            shareId,
                            authType,
                            false
                        )
                        IntentUtils.goToCreateHandoverBookForUrl(
                            activity,
                            title,
                            thumbUrl,
                            shopPaperUrl
                        )
                        bottomSheetDialog.dismiss()
                        return
                    }
                    "QQ" -> {
                        media = SHARE_MEDIA.QQ
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                    }
                    "Weibo" -> {
                        media = SHARE_MEDIA.SINA
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                    }
                    "WEWORK" -> {
                        media = SHARE_MEDIA.WXWORK
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                    }
                    "SYSTEM" -> {
                        // The SYSTEM branch appends the card id under the same test as the shared
                        // path. It then hands off to systemShareAction, returning without posting
                        // an event or dismissing the dialog.
                        var systemShareUrl: String = sharePaperUrl
                        if (null != cardInfo && cardInfo!!.card != null) {
                            // The card id is added only when the shared card's isUserd is "0", the
                            // same test setCardInfo uses to show the preview. The appended id is
                            // read from the cardInfoBean argument.
                            if ("0" == cardInfo!!.card.isUserd && null != cardInfoBean) {
                                systemShareUrl += "*cardId=" + (cardInfoBean.card.id)
                            }
                        }
                        ShareModeBar.systemShareAction(
                            activity,
                            10004,
                            thumbUrl,
                            null,
                            title,
                            content,
                            systemShareUrl
                        )
                        return
                    }
                    else -> return
                }
                // 已启用的名片需要拼接到分享链接上
                var shareUrl: String = sharePaperUrl
                // Same card test as the SYSTEM branch, applied to every SHARE_MEDIA target before
                // handing off.
                if (null != cardInfo && cardInfo!!.card != null) {
                    if ("0" == cardInfo!!.card.isUserd && null != cardInfoBean) {
                        shareUrl += "*cardId=" + (cardInfoBean.card.id)
                    }
                }
                KLog.i("devlog", "devlog 店报分享的链接 -- $shareUrl")
                ShareModeBar.shareAction(
                    activity,
                    10004,
                    media,
                    thumbUrl,
                    null,
                    title,
                    content,
                    shareUrl
                )
                // The dialog closes only after shareAction has been called, for the SHARE_MEDIA
                // keys.
                bottomSheetDialog.dismiss()
            }
        })

        // The order of these adds sets the button order. A disabled key adds no button, so with
        // every key disabled the list shows nothing.
        val shareItems: MutableList<String> = ArrayList()
        val shareKeyModel = ShareUtils.getShareKeyModel()
        if (shareKeyModel.isWECHAT) shareItems.add("WeChat");
        if (shareKeyModel.isWECHAT_FRIEND) shareItems.add("WeChatFriend");
        if (shareKeyModel.isQQ) shareItems.add("QQ");
        if (shareKeyModel.isDING) shareItems.add("DingTalk");
        if (shareKeyModel.isWORKCIRCLE) shareItems.add("WorkCircle");
        if (shareKeyModel.isSINA) shareItems.add("Weibo");
        if (shareKeyModel.isIM) shareItems.add("IM");
        if (shareKeyModel.isWEWORK) shareItems.add("WEWORK");
        if (shareKeyModel.isSYSTEM) shareItems.add("SYSTEM");

        shareAdapter.list = shareItems
        mRockIdentityRecycleView.adapter = shareAdapter
        mCancelBtn.setOnClickListener(View.OnClickListener {
            bottomSheetDialog.dismiss()
        })

        set_card.setOnClickListener {
            val intent = Intent(activity, ShopReportBusinessCardActivity::class.java)
             // The picker's result replaces cardInfo and refreshes the preview. A missing extras
             // bundle or a "data" value of the wrong type throws inside the try and is only
             // printed, leaving cardInfo unchanged.
             RxActivityResult(activity).request(intent, 99, null).subscribe {result->
                 try {
                     cardInfo = result.extras?.getSerializable("data") as CardInfoAndStyleBean
                     setCardInfo(card)
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }

            }
        }
        // Sets the initial preview from the current cardInfo before the dialog is shown.
        setCardInfo(card)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.show()
    }

    /**
     * The card is visible only when cardInfo exists and its card's isUserd is "0". A null
     * cardInfo, a null card or any other isUserd value hides it, and a null view makes every step
     * a no-op.
     */
    private fun setCardInfo(card: SimpleBusinessCardView?) {
        if (null != cardInfo) {
            if ("0" == cardInfo!!.card?.isUserd) {
                card?.visibility = View.VISIBLE
                card?.setUi(cardInfo)
            } else {
                card?.visibility = View.GONE
            }
        } else {
            card?.visibility = View.GONE
        }
    }

}
