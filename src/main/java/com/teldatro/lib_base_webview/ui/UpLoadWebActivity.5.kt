package com.teldatro.lib_base_webview.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.H5StoreBean
import com.teldatro.model.webview.UploadFileBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.ui.fragment.ValidatePopWindow
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class UpLoadWebActivity : ToolbarActivity() {
    companion object

    lateinit var webView: WebView

    /**
     * Must be assigned before a share-info request succeeds. Reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var WEB_BASE_URL: String

    /**
     * Every string becomes a PicBo with 0 as its second argument, in input order.
     */
    private fun resultToList(mList : List<String>) : ArrayList<PicBo>{
        val list  = arrayListOf<PicBo>()
        mList.forEach {
            list.add(PicBo(it,0))
        }
        return list
    }

    private fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, callBack: String) {
        val mDialog = MaterialLoadingDialog(mActivity)
        val listener = object : OnPicDownloadListener {
            override fun onSuccess(resultList: MutableList<String>) {
                mDialog.dismiss()
            }
        }
        // Cancels pending download tasks before starting this batch.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        // The loading dialog is shown after the downloads start and is dismissed by the success
        // listener.
        mDialog.setMessage(mActivity.getString(com.teldatro.lib_common.R.string.waitting_tips)).show()
        mDialog.setOnDismissListener {
        }
    }

    internal fun gotoPhotoEdit(path: String, callBack: String) {
        GalleryUtils.openImageEdit(path,
                BitmapUtils.buildImagePath(1),
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        try {
                            // Only the first edited photo is used. An empty result list throws
                            // here and is caught below.
                            val bitmap = BitmapUtils.reSizeImage(resultList.get(0).photoPath)
                            // callBack is inserted as the JavaScript function name. Its argument
                            // is the JSON of the edited path plus a base64 copy of the resized
                            // image.
                            webView.evaluateJavascript("javascript:$callBack(${GsonUtils.toJson(UploadFileBean(resultList.get(0).photoPath, BitmapUtils.bitmapToBase64(bitmap)))})", ValueCallback {
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }
                })
    }


    fun addPopFunctionList(actionName: String, actionInstruct: String, extraInstruct: String) {
        // Does nothing while the navigate pop window has not been created.
        navigateActionPopUpWindow?.addPopFunctionList(actionName, actionInstruct, extraInstruct)
    }

    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null

    //add share pop
    var shareBottomDialog: BottomSheetDialog? = null

    var validateTv: TextView? = null

    var shareUrl: String? = null
    var validatedate: String? = null

    var datePop: ValidatePopWindow? = null


    /**
     * pdf sharePop
     */
    private fun sharePopWindow(url: String, isNeedValidity: Boolean?, titleStr: String, shareContent: String, thumbUrl: String) {
        KLog.i("UpLoadWebActivity", "sharePopWindow")
        var totalShowMap = ShareUtils.getTotalShowMap(true)
        // Forces the work-circle flag on, so only the key model and the HANDOVER_BOOK_DETAILS_TAB
        // privilege decide whether WorkCircle appears.
        totalShowMap.isWORKCIRCLE = true
        shareUrl = url

        //系统的pop
        shareBottomDialog = BottomSheetDialog(this)
        //加载菜单布局
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.share_pdf_layout, null) as LinearLayout
        val va = shareBottomDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        va?.setBackgroundResource(android.R.color.transparent)

        val recyclerView = layout.findViewById(com.teldatro.lib_share.R.id.share_recyclerview) as RecyclerView
        val delete_iv = layout.findViewById<ImageView>(R.id.delete_iv)
        validateTv = layout.findViewById(R.id.validate_tv)
        val validate_tv_tag = layout.findViewById<TextView>(R.id.validate_tag_tv)
        //候刷新分享id 永远取最新的id
        refreshShareDate(url, titleStr, shareContent)
        if (isNeedValidity == true) {
            validateTv?.visibility = View.VISIBLE
        } else {
            validateTv?.visibility = View.GONE
        }
        validateTv?.setOnClickListener {
            showDatePopUp(it, url, titleStr, shareContent)
        }
        //每行展示4个
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.setHasFixedSize(true)
        //添加适配器
        val adapter = ShareAdapter(this, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(data: String) {
                var share_media: SHARE_MEDIA? = null
                // Only channels mapped to a SHARE_MEDIA reach shareAction below. The other cases
                // return early, and unknown strings do nothing.
                when (data) {
                    "WeChat" -> share_media = SHARE_MEDIA.WEIXIN
                    "WeChatFriend" -> share_media = SHARE_MEDIA.WEIXIN_CIRCLE
                    "WEWORK" -> share_media = SHARE_MEDIA.WXWORK
                    "QQ" -> share_media = SHARE_MEDIA.QQ
                    "WorkCircle" -> {
                        // Passes shareUrl rather than url, so the refreshed visit link is used
                        // when one has arrived.
                        IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, titleStr, "", shareUrl)
                        shareBottomDialog?.dismiss()
                        return
                    }
                    "DingTalk" -> share_media = SHARE_MEDIA.DINGTALK
                    "Weibo" -> share_media = SHARE_MEDIA.SINA
                    "Problem" -> {
                        shareBottomDialog?.dismiss()
                        return
                    }
                    "IM" -> {
                        shareBottomDialog?.dismiss()
                        return
                    }
                    "SYSTEM" ->
                    {
                        ShareModeBar.systemShareAction(this@UpLoadWebActivity, 10004, thumbUrl, null, titleStr, shareContent, shareUrl)
                        return
                    }
                    else -> return
                }
                ShareModeBar.shareAction(this@UpLoadWebActivity, 10004, share_media, thumbUrl, null, titleStr, shareContent, shareUrl)
                shareBottomDialog?.dismiss()
            }

        })

        val model = ShareUtils.getShareKeyModel()

        val shareList = arrayListOf<String>()

        // A channel is listed only if both the share key model and the show map allow it.
        // WorkCircle and Problem also require a login privilege.
        if (model.isWECHAT && totalShowMap.isWECHAT) {
            shareList.add("WeChat")
        }
        if (model.isWECHAT_FRIEND && totalShowMap.isWECHAT_FRIEND) {
            shareList.add("WeChatFriend")
        }
        if (model.isQQ && totalShowMap.isQQ) {
            shareList.add("QQ")
        }
        if (model.isDING && totalShowMap.isDING) {
            shareList.add("DingTalk")
        }
        if (model.isWORKCIRCLE && totalShowMap.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
            shareList.add("WorkCircle")
        }
        if (model.isSINA && totalShowMap.isSINA) {
            shareList.add("Weibo")
        }
        if (model.isPROBLEM && totalShowMap.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) {
            shareList.add("Problem")
        }
        if (model.isIM && totalShowMap.isIM) {
            shareList.add("IM")
        }
        if (model.isSYSTEM && totalShowMap.isSYSTEM) {
            shareList.add("SYSTEM")
        }

        // The adapter receives a read-only copy, so later changes to shareList do not reach it.
        adapter.setList(shareList.toList())
        recyclerView.adapter = adapter

        //Add close button
        delete_iv.setOnClickListener { v: View? -> shareBottomDialog?.dismiss() }

        //设置空白处可取消
        shareBottomDialog?.setCanceledOnTouchOutside(true)
        shareBottomDialog?.setContentView(layout)
        shareBottomDialog?.show()
    }

    private fun refreshShareDate(url: String, deptName: String, shareContent: String) {
        startDialog(getString(R.string.pos_loading))
        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(url, 0, validatedate
                , 0, deptName, shareContent), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var shareId: String? = null
                if (data != null) {
                    // org.json throws JSONException if data is not valid JSON. optJSONObject gives
                    // null when "data" is absent, and optString gives an empty string when "id" is
                    // absent, which still passes the null check below.
                    var jsonObject = JSONObject(data)
                    var secObj = jsonObject.optJSONObject("data")
                    if (secObj != null) {
                        shareId = secObj.optString("id")
                    }
                }
                closeDialog()
                shareId?.let {
                    // Share callbacks read shareUrl when tapped, so they use the newest share id.
                    // Until this response arrives, shareUrl stays the raw url set at the start of
                    // sharePopWindow.
                    shareUrl = WEB_BASE_URL + "/shopweb-check/share/visit?id=" + it
                    KLog.i("UpLoadWebActivity", "onSuccessShareurl:$shareUrl")
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@UpLoadWebActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@UpLoadWebActivity, msg)
            }

        })
    }

    private fun showDatePopUp(v: View?, url: String, deptName: String, shareContent: String) {
        // The pop window is created once and reused on later calls.
        if (datePop == null) {
            datePop = ValidatePopWindow(this)
            datePop?.setCallback(object : ValidatePopWindow.ICallback {
                override fun onItemClick(position: Int) {
                    datePop?.dismiss()
                    when (position) {
                        0 -> {
                            // Positions map to 7, 14 and 30 days from today. Position 3 clears the
                            // date, meaning the link never expires.
                            validatedate = TimeUtil.getSomeDaysAfterYMD(7)
                            validateTv?.text = getString(R.string.days_expired_7)
                        }
                        1 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(14)
                            validateTv?.text = getString(R.string.days_expired_14)
                        }
                        2 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(30)
                            validateTv?.text = getString(R.string.days_expired_30)
                        }
                        3 -> {
                            validatedate = null
                            validateTv?.text = getString(R.string.forever_valid)
                        }
                    }
                    // Changing the validity requests a new share id, so the link reflects the
                    // chosen expiry.
                    refreshShareDate(url, deptName, shareContent)
                }

            })
        }
        // A tap while the pop window is showing closes it instead of reopening it.
        if (datePop != null && datePop?.isShowing()!!) {
            datePop?.dismiss()
        } else {
            if (null != v) {
                datePop?.show(v)
            }
        }
    }

    /**
     * Returns null, not an empty map, when the list is null or empty.
     */
    private fun getIdList(storeBeans: MutableList<H5StoreBean>?): MutableMap<Int, Int>? {
        if (ListUtils.isEmpty(storeBeans)) {
            return null
        }
        val map = HashMap<Int, Int>()
        for (i in 0 until storeBeans!!.size) {
            // Each id maps to itself, so duplicate ids collapse into one entry.
            map.put(storeBeans!!.get(i).id, storeBeans!!.get(i).id)
        }
        return map
    }

    
}
