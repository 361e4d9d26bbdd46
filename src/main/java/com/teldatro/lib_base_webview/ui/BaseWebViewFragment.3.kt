package com.teldatro.lib_base_webview.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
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
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.ui.fragment.ValidatePopWindow
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.util.ArrayList
import org.json.JSONObject

class BaseWebViewFragment : BaseToolbarFragment() {
    var binding: FragmentWebviewToolbarBinding? = null

    
    private var mDownLoadId = -1
    private var mSweetDialog: SweetAlertDialog? = null
    protected var mShowPdfDialog: SweetAlertDialog? = null
    private var mFileType: String? = null             //文件的类型
    private var mPdfSavePath: String? = null        //pdf文件最终的保存路径

    /***************分享****************/
    var shareBottomDialog: BottomSheetDialog? = null
    protected var mTitleStr: String? = ""
    var shareUrl: String? = ""

    var validateTv: TextView? = null
    var datePop: ValidatePopWindow? = null
    var validatedate: String? = null


    private fun sharePopWindow(url: String, isNeedValidity: Boolean?, deptName: String, shareContent: String, thumbUrl: String) {
        KLog.i("BaseWebViewFragment", "sharePopWindow")
        val total = ShareUtils.getTotalShowMap(true)
        total.isWORKCIRCLE = true
        // The dialog is built only on the first call, so later calls reuse the url, validity flag,
        // department, content and thumbnail captured then and only show it again.
        if (shareBottomDialog == null) {
            // This is only the starting link; refreshShareDate replaces it with the visit link
            // once the server returns an id.
            shareUrl = url
            shareBottomDialog = BottomSheetDialog(requireContext())
            val mPopView = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mLinearLayout = mPopView.inflate(R.layout.share_pdf_layout, null) as LinearLayout
            shareBottomDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
            val mRecycler = mLinearLayout.findViewById<RecyclerView>(com.teldatro.lib_share.R.id.share_recyclerview)
            val mDeleteImg = mLinearLayout.findViewById<ImageView>(R.id.delete_iv)
            validateTv = mLinearLayout.findViewById<TextView>(R.id.validate_tv)
            val validateTagTv = mLinearLayout.findViewById<TextView>(R.id.validate_tag_tv)
            // Requests a share link right away using the current validatedate, which is null until
            // an option is picked in the date popup.
            refreshShareDate(url, deptName, shareContent)
            // A null isNeedValidity counts as false, which hides both the value and its tag label.
            if (isNeedValidity != true) {
                validateTv?.visibility = View.GONE
                validateTagTv?.visibility = View.GONE
            } else {
                validateTv?.visibility = View.VISIBLE
            }
            // Picking a validity option requests the share link again, so shareUrl follows the
            // chosen limit.
            validateTv?.setOnClickListener { v -> showDatePopUp(v, url, deptName, shareContent) }
            mRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
            mRecycler.setHasFixedSize(true)
            val mShareAdapter = ShareAdapter(requireActivity(), object : ShareAdapter.IOnItemClickCallback {
                override fun onItemClick(data: String) {
                    when (data) {
                        "WeChat" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.WEIXIN, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "WeChatFriend" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.WEIXIN_CIRCLE, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "DingTalk" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.DINGTALK, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "WEWORK" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.WXWORK, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "QQ" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.QQ, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "Weibo" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.SINA, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "Problem" -> {
                            shareBottomDialog?.dismiss()
                        }
                        "WorkCircle" -> {
                            //工作圈
                            IntentUtils.goToCreateHandoverBookForUrl(requireActivity(), mTitleStr, "", shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "SYSTEM" -> {
                            ShareModeBar.systemShareAction(requireActivity(), 10004, thumbUrl, null, mTitleStr, shareContent, shareUrl)
                        }
                        "IM" -> {
                            shareBottomDialog?.dismiss()
                        }
                    }
                }
            })
            // A target appears only when it is both configured in the share keys and enabled in
            // the display map. Work circle and problem also need the matching privilege. The order
            // of these checks sets the order of the grid.
            val shareList = ShareUtils.getShareKeyModel()
            val shareNameList: MutableList<String> = ArrayList()
            if (shareList.isWECHAT && total.isWECHAT) shareNameList.add("WeChat") //微信好友
            if (shareList.isWECHAT_FRIEND && total.isWECHAT_FRIEND) shareNameList.add("WeChatFriend") //微信朋友圈
            if (shareList.isQQ && total.isQQ) shareNameList.add("QQ") //QQ
            if (shareList.isDING && total.isDING) shareNameList.add("DingTalk") //钉钉
            // isWORKCIRCLE on the display map is forced true above, so this entry depends only on
            // the share key and the privilege.
            if (shareList.isWORKCIRCLE && total.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) shareNameList.add("WorkCircle") //工作圈
            if (shareList.isSINA && total.isSINA) shareNameList.add("Weibo") //微博
            if (shareList.isPROBLEM && total.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) shareNameList.add("Problem") //问题
            if (shareList.isIM && total.isIM) shareNameList.add("IM")
            if (shareList.isSYSTEM && total.isSYSTEM) shareNameList.add("SYSTEM")
            // The adapter gets a read-only copy, so later changes to shareNameList do not reach
            // it.
            mShareAdapter.list = shareNameList.toList()
            mRecycler.adapter = mShareAdapter
            mDeleteImg.setOnClickListener { shareBottomDialog?.dismiss() }
            shareBottomDialog?.setCanceledOnTouchOutside(true)
            shareBottomDialog?.setContentView(mLinearLayout)
        }
        shareBottomDialog?.show()
    }


    private fun refreshShareDate(url: String, deptName: String, shareContent: String) {
        startDialog(getString(R.string.pos_loading))
        // The request sends userId and deptId as 0. The only values it takes from the caller are
        // the url (as presentationId), the department name, the content and validatedate.
        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(presentationId = url, userId = 0,date = validatedate,deptId = 0, deptName = deptName, content = shareContent), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var visitId: String? = null
                // When data is null or has no "data" object, visitId stays null and shareUrl keeps
                // its previous value.
                data?.let {
                    val jsonObject = JSONObject(data)
                    val objectData = jsonObject.optJSONObject("data")
                    visitId = objectData?.optString("id")
                }

                closeDialog()
                visitId?.let {
                    shareUrl = WEB_BASE_URL + "/shopweb-check/share/visit?id=" + visitId
                    KLog.i("BaseWebViewFragment", "onSuccessShareurl:"+shareUrl)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(requireActivity(), errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(requireActivity(), msg)
            }
        })
    }

    /**
     * Tapping the validity text toggles the popup: it opens when hidden and dismisses when
     * showing.
     */
    private fun showDatePopUp(view: View?, url: String, deptName: String, shareContent: String) {
        KLog.i("BaseWebViewFragment", "showDatePopUp():$view")
        if (datePop == null) {
            datePop = ValidatePopWindow(requireActivity() as Activity)
            datePop?.setCallback(object : ValidatePopWindow.ICallback {
                override fun onItemClick(position: Int) {
                    datePop?.dismiss()
                    // Options 0 to 2 set an end date 7, 14 and 30 days ahead. Option 3 clears the
                    // date and shows the forever label. Any other position leaves the date
                    // unchanged but still requests again.
                    when (position) {
                        0 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(7)
                            validateTv?.text = getString(R.string.seven_day)
                        }
                        1 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(14)
                            validateTv?.text = getString(R.string.fourteen_day)
                        }
                        2 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(30)
                            validateTv?.text = getString(R.string.month_day)
                        }
                        3 -> {
                            validatedate = null
                            validateTv?.text = getString(R.string.forever)
                        }
                    }
                    refreshShareDate(url, deptName, shareContent)
                }

            })
        }
        if (datePop != null && datePop!!.isShowing) {
            datePop?.dismiss()
        } else {
            view?.let {
                datePop?.show(view)
            }
        }
    }

     fun setFileType(fileType: String) {
        this.mFileType = fileType
    }

    fun reload() {
        // Does nothing while binding is null.
        binding?.webProWebview?.reload()
    }


    /**
     * Shows a progress dialog for the PDF download that starts just before it.
     */
    protected fun initDownDialog() {
        initFileDownLoad(mTitleStr)
        mSweetDialog = SweetAlertDialog(requireContext(), 6)
        val floatView = LayoutInflater.from(requireContext()).inflate(com.teldatro.lib_common.R.layout.cruise_presentatio_downlaoding, mSweetDialog?.customViewParent)
        mSweetDialog?.setCustomView(floatView)
        // Back and outside taps cannot close it, so only the cancel and confirm buttons below can.
        mSweetDialog?.setCancelable(false)
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_cancel_tv).setOnClickListener {
            mSweetDialog?.dismiss()
            // The partial file is deleted before the download is cancelled, so no incomplete PDF
            // is left at the save path.
            val pdfFile = File(mPdfSavePath)
            if (pdfFile.exists()) {
                pdfFile.delete()
            }
            cancelDownloadPdf()
            // -1 is the initial value of mDownLoadId, used here to mark that no download is
            // active.
            mDownLoadId = -1
        }
        // Confirm only closes the dialog and shows a toast. The download is not cancelled.
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_confirm_tv).setOnClickListener {
            CommonUtils.showToast(requireActivity(), getString(com.teldatro.lib_common.R.string.cruise_presentation_confirm_tv))
            mSweetDialog?.dismiss()
        }
        mSweetDialog?.show()
    }

    protected fun initShowDialog(title: String) {
        mShowPdfDialog = SweetAlertDialog(requireContext())
        val floatView = LayoutInflater.from(requireContext()).inflate(com.teldatro.lib_common.R.layout.dialog_cruise_presentation_web_download_show, null)
        floatView.findViewById<TextView>(com.teldatro.lib_common.R.id.dialog_sruise_presentation_title_tv).text = title

        // The share button is hidden when no share key is configured, but its click listener is
        // still attached.
        if(!ShareUtils.hasShareKey()){
            floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_share_tv).visibility = View.GONE
        }
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_share_tv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (this@BaseWebViewFragment.mShowPdfDialog != null) {
                    this@BaseWebViewFragment.mShowPdfDialog?.dismiss()
                }
                // The flag is appended with "&", so mUrlStr is expected to already contain a query
                // string.
                shearPopWindow(mUrlStr+"&isAppShare=true")
            }
        })

        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_open_pdf_tv).setOnClickListener {
            mShowPdfDialog?.dismiss()
            // Opening does nothing while no save path has been set.
            mPdfSavePath?.let {
                OpenFile.openPdfFile(requireContext(), it)
            }
        }
        mShowPdfDialog?.setCustomView(floatView)?.show()
    }
}
