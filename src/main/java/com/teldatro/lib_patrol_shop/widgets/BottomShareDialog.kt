/*
 * Shows a bottom-sheet share panel whose grid holds only the targets enabled in both share models,
 * plus the user's privileges for WorkCircle and Problem. Callers set the content with setData and
 * then call showDialog. When a validity period is needed, setData asks the server for a share
 * record and builds shareUrl from the returned id. Picking another period from the popup repeats
 * that request. Each grid tap posts CruiseShareSuccessEvent and passes mTitleStr, mTextStr and
 * shareUrl to the chosen channel.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.event.shop.CruiseShareSuccessEvent
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.libproblem.R
import com.teldatro.ui.fragment.ValidatePopWindow
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 底部分享dialog
 */
class BottomShareDialog(var mActivity: Activity) {

    var mCancel: ImageView? = null //取消按钮
    var validateTv: TextView? = null //分享有效期
    var validateTagTv: TextView? = null //分享有效期标签
    lateinit var bsdl: BottomSheetDialog//底部dialog
    var mRecyclerView: RecyclerView? = null

    var datePop: ValidatePopWindow? = null
    /**
     * Null means forever. Otherwise it holds a date 7, 14 or 30 days ahead from
     * TimeUtil.getSomeDaysAfterYMD, and it is sent with every share-info request.
     */
    var validatedate: String? = null  //分享有效期

    /**
     * Only a successful refreshShareDate response assigns this. setData never sets it directly,
     * yet every share target reads it.
     */
    var shareUrl: String? = "" //分享URL
    /**
     * Keeps the link given to setData so each validity change re-requests from that link, not from
     * the built share link.
     */
    var originalUrl: String? = "" //初始分享URL

    var mTitleStr: String? = ""
    var mTextStr: String? = ""

    /**
     * initView must run first, because addEvent attaches listeners to the views it looks up.
     * Otherwise the null-safe calls would attach nothing.
     */
    init {
        initView()
        addEvent()
    }

    fun initView() {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.share_pdf_layout, null, false)
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(view)
        bsdl.setCanceledOnTouchOutside(true) //触摸dialog外关闭
        mRecyclerView = view.findViewById(R.id.share_recyclerview)
        mCancel = view.findViewById(R.id.delete_iv)
        validateTv = view.findViewById(R.id.validate_tv)
        validateTagTv = view.findViewById(R.id.validate_tag_tv)

        //网格布局，每行4个
        mRecyclerView?.layoutManager = GridLayoutManager(mActivity, 4)
        mRecyclerView?.setHasFixedSize(true)
        // Forcing isWORKCIRCLE true here means WorkCircle's visibility depends only on
        // getShareKeyModel and the HANDOVER_BOOK_DETAILS_TAB privilege.
        val totalShowMap: ShareKeyModel = ShareUtils.getTotalShowMap(true)//自定义类型
        totalShowMap.isWORKCIRCLE = true//自定义类型 覆盖
        val adapter = ShareAdapter(mActivity, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(type: String) {
                // The event is posted for every tap, before the type is resolved, so IM and
                // Problem also trigger it.
                EventBus.getDefault().post(CruiseShareSuccessEvent())
                // Stays null for IM, SYSTEM, WorkCircle, Problem and unknown types, so only the
                // six social platforms reach the shareAction call below.
                var mode: SHARE_MEDIA? = null
                when (type) {
                    "DingTalk" -> {
                        mode = SHARE_MEDIA.DINGTALK
                    }
                    "Weibo" -> {
                        mode = SHARE_MEDIA.SINA
                    }
                    "QQ" -> {
                        mode = SHARE_MEDIA.QQ
                    }
                    "WeChatFriend" -> {
                        //微信朋友圈
                        mode = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    "WeChat" -> {
                        mode = SHARE_MEDIA.WEIXIN
                    }
                    "WEWORK" -> {
                        //企业微信
                        mode = SHARE_MEDIA.WXWORK
                    }
                    "IM" -> {

                        // IM only closes the sheet here.
                        bsdl.dismiss()
                    }
                    "SYSTEM" -> {
                        //系统
                        ShareModeBar.systemShareAction(
                            mActivity, 10004,
                            "", null, mTitleStr, mTextStr, shareUrl
                        )

                    }
                    "WorkCircle" -> {

                        // Opens a handover-book screen with the title, an empty string and the
                        // current shareUrl, then closes the sheet.
                        IntentUtils.goToCreateHandoverBookForUrl(
                            mActivity,
                            mTitleStr,
                            "",shareUrl
                        )
                        bsdl.dismiss()
                    }
                    "Problem" -> {
                        //分享到问题
                        bsdl.dismiss()
                    }
                }
                mode?.let {
                    // Shares through the matched platform with the request code 10004, which the
                    // system share also uses, then closes the sheet.
                    ShareModeBar.shareAction(
                        mActivity,
                        10004,
                        it,
                        "",
                        null,
                        mTitleStr,
                        mTextStr,
                        shareUrl
                    )
                    bsdl.dismiss()
                }
            }
        })
        // A key is added only when both models allow it. The add order sets the grid order, so
        // with everything enabled the nine keys run WeChat, WeChatFriend, QQ, DingTalk,
        // WorkCircle, Weibo, Problem, IM, SYSTEM, giving rows of 4, 4 and 1. These strings must
        // match the when branches above.
        val shareKeyModels: ShareKeyModel = ShareUtils.getShareKeyModel()
        val shareKey: MutableList<String> = ArrayList()
        if (shareKeyModels.isWECHAT && totalShowMap.isWECHAT) {
            shareKey.add("WeChat")
        }
        if (shareKeyModels.isWECHAT_FRIEND && totalShowMap.isWECHAT_FRIEND) {
            shareKey.add("WeChatFriend")
        }
        if (shareKeyModels.isQQ && totalShowMap.isQQ) {
            shareKey.add("QQ")
        }
        if (shareKeyModels.isDING && totalShowMap.isDING) {
            shareKey.add("DingTalk")
        }
        if (shareKeyModels.isWORKCIRCLE && totalShowMap.isWORKCIRCLE && LoginUtils.isPrivileges(
                "HANDOVER_BOOK_DETAILS_TAB"
            )
        ) {
            shareKey.add("WorkCircle")
        }
        if (shareKeyModels.isSINA && totalShowMap.isSINA) {
            shareKey.add("Weibo")
        }
        if (shareKeyModels.isPROBLEM && totalShowMap.isPROBLEM && LoginUtils.isPrivileges(
                "PROBLEM"
            )
        ) {
            shareKey.add("Problem")
        }
        if (shareKeyModels.isIM && totalShowMap.isIM) {
            shareKey.add("IM")
        }
        if (shareKeyModels.isSYSTEM && totalShowMap.isSYSTEM) {
            shareKey.add("SYSTEM")
        }

        // Attaches the adapter and then hands it a read-only copy of the key list.
        mRecyclerView?.adapter = adapter
        adapter.setList(shareKey.toList());
    }

    fun addEvent() {
        //设置日期
        validateTv?.setOnClickListener { v ->
            showDatePopUp(v, originalUrl)
        }

        //取消
        mCancel?.setOnClickListener {
            // The close icon only dismisses the sheet. Stored data stays for the next show.
            bsdl.dismiss()
        }
    }

    /**
     * 初始化数据
     * @param shopName 巡店名称
     * @param viewShopName 门店拜访 名称
     * @param url 链接地址
     * @param isNeedValidity 有无有效时间布局 true 有，false无
     */
    public fun setData(
        shopName: String?,
        viewShopName: String?,
        url: String,
        isNeedValidity: Boolean
    ) {
        // Resetting to forever on each call stops an earlier period choice from leaking into a new
        // link. The request made below therefore asks for no expiry.
        validatedate = null
        validateTv?.text = mActivity.getString(R.string.forever)
        mTitleStr = shopName
        mTextStr = viewShopName
        originalUrl = url
        if (isNeedValidity) {
            validateTv?.visibility = View.VISIBLE
            validateTagTv?.visibility = View.VISIBLE
            refreshShareDate(url)
        } else {
            // Without validity, no request is made, so shareUrl keeps whatever value it already
            // had.
            validateTv?.visibility = View.GONE
            validateTagTv?.visibility = View.GONE
        }
    }

    //获取分享的url
    private fun refreshShareDate(url: String?) {
        // Appends "&isAppShare=true" to the link and sends it with 0 and the current validatedate.
        // The response's data.id becomes the id parameter of a visit link under DataManager's
        // baseUrl.
        CruiseShopApi.getInstance().getShareInfoWithDayLimit(
            CruiseShopParamsSet.shareInfoLimit(url + "&isAppShare=true", 0, validatedate),
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    data?.let {
                        var id: String? = null
                        val objShopId = JSONObject(data)
                        val dataObj = objShopId.optJSONObject("data")
                        id = dataObj?.optString("id")
                        shareUrl = DataManager.getInstance()?.baseUrl + "/shopweb-check/share/visit?id=" + id
                    }
                }
                // On a business error or a network failure, the server message is toasted and
                // shareUrl stays unchanged.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity, errorMessage)
                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity, msg)
                }
            }
        )
    }

    /**
     * 设置分享的日期
     */
    private fun showDatePopUp(v: View?, url: String?) {
        // A new popup is created on every call, with its callback bound to the current
        // originalUrl.
        datePop = ValidatePopWindow(mActivity)
        datePop?.setCallback(object : ValidatePopWindow.ICallback {
            override fun onItemClick(position: Int) {
                datePop?.dismiss()
                // Position 0 maps to 7 days, 1 to 14, 2 to 30 and 3 to forever (null). For
                // example, picking 1 stores the date 14 days from today in year-month-day form and
                // shows the fourteen_day label. Any other position leaves validatedate as it was
                // but still re-requests.
                when (position) {
                    0 -> {
                        validatedate = TimeUtil.getSomeDaysAfterYMD(7)
                        validateTv?.text = mActivity.getString(R.string.seven_day)
                    }
                    1 -> {
                        validatedate = TimeUtil.getSomeDaysAfterYMD(14)
                        validateTv?.text = mActivity.getString(R.string.fourteen_day)
                    }
                    2 -> {
                        validatedate = TimeUtil.getSomeDaysAfterYMD(30)
                        validateTv?.text = mActivity.getString(R.string.month_day)
                    }
                    3 -> {
                        validatedate = null
                        validateTv?.text = mActivity.getString(R.string.forever)
                    }
                }
                // Requesting again from the original link yields a new id whose expiry matches the
                // chosen period.
                refreshShareDate(url)
            }
        })
        if (datePop != null && datePop?.isShowing() == true) {
            datePop?.dismiss()
        } else {
            // The popup needs an anchor view, so a null view shows nothing.
            if (v != null) {
                datePop?.show(v)
            }
        }
    }

    /**
     * 分享
     */
    fun showDialog() {
        // Skips show when the sheet is already visible, so repeated calls don't stack.
        if (bsdl != null && !bsdl.isShowing()) { //判断是否显示中，防止重复弹窗
            bsdl.show();
        }
    }

    fun dismissDialog() {
        // Dismisses only a visible sheet, so calling it while hidden does nothing.
        if (bsdl != null && bsdl.isShowing()) {
            bsdl.dismiss()
        }
    }

    /**
     * Same as dismissDialog.
     */
    fun dismiss() {
        dismissDialog()
    }
}
