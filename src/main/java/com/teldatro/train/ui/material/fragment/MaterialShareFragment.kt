/*
 * Builds a share link for one training material and offers several ways to send it from a bottom
 * sheet: copying it, the system share chooser, third-party platforms through the Umeng share
 * library, or an in-app "WorkCircle" screen. The material must be handed in through
 * setMaterialInfo before the view is created, and the link's other query values are read from
 * MaterialPageArgsStore, keyed by the hosting activity's hash code. onViewCreated assembles the
 * URL once, and the copy, system-share and platform handlers all capture that same string. When
 * the material's isShare is 0, every share option is hidden and only a "none" message is shown.
 */
package com.teldatro.train.ui.material.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.train.TrainContent
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMaterialShareBinding
import com.teldatro.train.player.shared.MaterialPageArgsStore
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class MaterialShareFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentMaterialShareBinding
    private var materialTransferBean: TrainContent? = null
    /**
     * Key into MaterialPageArgsStore, so this sheet reads the values stored under its hosting
     * activity; it is -1 while the fragment has no activity.
     */
    private val ownerId: Int get() = activity?.hashCode() ?: -1
    private val types: Int get() = MaterialPageArgsStore.getTypes(ownerId)

    private fun getLearnType(): Int {
        return MaterialPageArgsStore.getLearnType(ownerId)
    }

    private fun isProgress(): Int {
        return MaterialPageArgsStore.getProgressMode(ownerId)
    }

    private fun getStudyTurns(): Int {
        return MaterialPageArgsStore.getStudyTurns(ownerId)
    }

    companion object {
        fun getInstance(): MaterialShareFragment {
            return MaterialShareFragment()
        }
    }

    /**
     * Held only in a plain field, not in fragment arguments; onViewCreated reads it, so it must be
     * set before the sheet is shown.
     */
    fun setMaterialInfo(materialTransferBean: TrainContent?) {
        this.materialTransferBean = materialTransferBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is created, so the bottom sheet picks up the custom theme
        // without a title bar.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMaterialShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivCloseTrainInfo.setOnClickListener { dismiss() }

        var http_url = WebViewIntentUtils.getBaseHttpUrl()
        if (!http_url.startsWith("https")) {
            val versionUtil = VersionUtil.getInstance(requireContext())
            if (!versionUtil!!.isTaiJi) {
                http_url = http_url.replace("http", "https")
            }
        }

        // The base URL is joined directly to "web/oauth/", so it must end with a slash. The
        // material id is sent twice, as id and materialId, and a null material or user puts the
        // text "null" into the query.
        val shareUrl =
            http_url + "web/oauth/?target=FRONT_COURSE_DETAIL&id=" + materialTransferBean?.id + "&materialId=" + materialTransferBean?.id + "&turns=" + getStudyTurns() + "&learnType=" + getLearnType() + "&groupId=" + LoginUtils.getCachedUser()?.groupId + "&type=" + types + "&isProgress=" + isProgress() + "&courseFlag=1&resourceId=0&origin=0&trainingFlag=1"
        // The visitor marker is added only when isVisitorShare is exactly 1; a null material gives
        // the plain link.
        val finalShareUrl = if (materialTransferBean?.isVisitorShare == 1) {
            "$shareUrl&identity=visitor"
        } else {
            shareUrl
        }
        // Title and content are passed empty, so the shared text is "【】", a blank line, and then
        // the link.
        binding.rlMoreSystem.setOnClickListener { systemLinkShare(requireActivity(), "", "", finalShareUrl) }
        binding.rlCopyLink.setOnClickListener {
            ClipboardUtils.copyText(requireActivity(), finalShareUrl)
            CommonUtils.showToast(requireActivity(), getString(R.string.train_already_copy))
        }
        // WorkCircle is forced on in the show map, so whether it appears depends only on the share
        // key model. Every other platform is added only when both sources enable it, and the order
        // of the adds sets the order of the grid.
        val showMap = ShareUtils.getTotalShowMap(true)
        showMap.isWORKCIRCLE = true
        val shareKeyModel = ShareUtils.getShareKeyModel()
        val dataList = ArrayList<String>()
        if (shareKeyModel.isWECHAT && showMap.isWECHAT) {
            dataList.add("WeChat")
        }
        if (shareKeyModel.isWECHAT_FRIEND && showMap.isWECHAT_FRIEND) {
            dataList.add("WeChatFriend")
        }
        if (shareKeyModel.isWORKCIRCLE && showMap.isWORKCIRCLE) {
            dataList.add("WorkCircle")
        }
        if (shareKeyModel.isQQ && showMap.isQQ) {
            dataList.add("QQ")
        }
        if (shareKeyModel.isDING && showMap.isDING) {
            dataList.add("DingTalk")
        }
        // Five columns, so all five possible entries fit on one row.
        val layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.rvShareList.layoutManager = layoutManager
        binding.rvShareList.setHasFixedSize(true)
        val shareAdapter =
            ShareAdapter(requireActivity(), object : ShareAdapter.IOnItemClickCallback {
                override fun onItemClick(data: String) {
                    // Stays null only on the branches that return, so it is always set by the time
                    // shareAction is reached.
                    var share_media: SHARE_MEDIA? = null
                    when (data) {
                        "WeChat" -> {
                            share_media = SHARE_MEDIA.WEIXIN
                        }
                        "WeChatFriend" -> {
                            share_media = SHARE_MEDIA.WEIXIN_CIRCLE
                        }
                        "QQ" -> {
                            share_media = SHARE_MEDIA.QQ
                        }
                        "DingTalk" -> {
                            share_media = SHARE_MEDIA.DINGTALK
                        }
                        "WEWORK" -> {
                            share_media = SHARE_MEDIA.WXWORK
                        }
                        "WorkCircle" -> {
                            // WorkCircle does not go through Umeng; it opens an in-app screen with
                            // the material's title, path and the share link.
                            IntentUtils.goToCreateHandoverBookForUrl(
                                requireActivity(),
                                materialTransferBean?.title,
                                materialTransferBean?.path,
                                finalShareUrl
                            )
                            return
                        }
                        else -> {
                            return
                        }
                    }
                    shareAction(
                        requireActivity(),
                        share_media,
                        materialTransferBean?.path,
                        materialTransferBean?.title,
                        materialTransferBean?.title,
                        finalShareUrl
                    )
                }
            })
        shareAdapter.setList(dataList.toList())
        binding.rvShareList.adapter = shareAdapter
        // Only a value of exactly 0 hides the options; a null material or any other value shows
        // them.
        if (materialTransferBean?.isShare == 0) {
            binding.rvShareList.visibility = View.GONE
            binding.tvShareTag.visibility = View.GONE
            binding.rlMoreSystem.visibility = View.GONE
            binding.tvShareNone.visibility = View.VISIBLE
            binding.rlCopyLink.visibility = View.GONE
        } else {
            binding.tvShareTag.visibility = View.VISIBLE
            binding.rvShareList.visibility = View.VISIBLE
            binding.rlMoreSystem.visibility = View.VISIBLE
            binding.tvShareNone.visibility = View.GONE
            binding.rlCopyLink.visibility = View.VISIBLE

        }
    }

    /**
     * 第三方分享
     *
     * @param activity   上下文
     * @param type       分享的类型
     * @param imgUrls    分享的缩略图
     * @param title      分享的标题
     * @param content    分享的内容
     * @param entryOrUrl 分享的入口或链接
     */
    fun shareAction(
        activity: Activity,
        type: SHARE_MEDIA,
        imgUrls: String?,
        title: String?,
        content: String?,
        entryOrUrl: String?
    ) {
        // Stops without sharing when the check reports that the target app is not installed.
        if (!ShareUtils.checkThirdAppInstalled(activity, type))
            return
        // A blank thumbnail path falls back to the logo drawable bundled in the share library.
        val image: UMImage = if (StringUtils.isBlank(imgUrls)) {
            UMImage(activity.applicationContext, com.teldatro.lib_share.R.drawable.ic_app_log)
        } else {
            UMImage(activity.applicationContext, imgUrls)
        }
        val umWeb = UMWeb(entryOrUrl)
        umWeb.title = title //标题
        umWeb.setThumb(image) //缩略图
        umWeb.description = content //描述
        // The title is used as both the subject and the web card title, and the content as both
        // the text and the description; this fragment passes the material title for both.
        ShareAction(activity).setPlatform(type).withText(content).withSubject(title)
            .withMedia(umWeb)
            .setCallback(object : UMShareListener {
                // Nothing is shown when the share starts; the user sees a toast only on success,
                // error or cancel.
                override fun onStart(shareMedia: SHARE_MEDIA) {}

                override fun onResult(shareMedia: SHARE_MEDIA) {
                    CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_share.R.string.share_success))
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    CommonUtils.showToast(
                        activity,
                        activity.getString(R.string.train_share_failed)
                    )
                }

                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_share.R.string.share_cancel))
                }
            }).share()
    }


    /**
     * 系统分享
     *
     * @param title   标题
     * @param content 内容
     * @param url     链接
     */
    private fun systemLinkShare(activity: Activity, title: String, content: String, url: String) {
        try {
            val shareContent = "【$title】\n$content\n$url"
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            // NEW_TASK lets the chooser start as a separate task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, shareContent)
            // Wrapped in the chooser so the user picks the target app. Any exception from building
            // or starting it is printed, reported and shown as a share-failed toast, so the sheet
            // stays open.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.train_share_to)))
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
            ToastUtil.showToast(activity, activity.getString(R.string.train_share_failed))
        }
    }
}
