/*
 * Shows a bottom sheet of share targets for a training-center activity that arrives as a
 * serialized CenterActivityModel. onCreate applies the bottom-sheet theme and restores the model.
 * onViewCreated lists each platform that is enabled in both ShareUtils' key model and its show
 * map, then fills a five-column grid. A tapped WorkCircle item goes to IntentUtils, and every
 * other target goes to shareAction. shareAction checks that the target app is installed and sends
 * a UMWeb link card through Umeng's ShareAction, with a toast on result, error or cancel.
 */
package com.teldatro.lib_base_webview.widget

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_base_webview.databinding.FragmentTrainActivityCenterShareBinding
import com.teldatro.lib_common.R
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.train.CenterActivityModel
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class TrainActivityCenterShareFragment : BottomSheetDialogFragment() {
    /**
     * Stays null when no arguments or a null bean were passed; every use below reads it with ?.,
     * so null fields are passed on to shareAction or IntentUtils.
     */
    private var centerModelBean: CenterActivityModel? = null

    private lateinit var binding: FragmentTrainActivityCenterShareBinding

    companion object {
        const val DETAIL_BEAN = "DETAIL_BEAN"

        fun getInstance(detailBean: CenterActivityModel?): TrainActivityCenterShareFragment {
            val fragment = TrainActivityCenterShareFragment()
            val args = Bundle()
            args.putSerializable(DETAIL_BEAN, detailBean)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //底部弹框主题样式
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)

        arguments?.let {
            // The cast is to a nullable type, so a missing key yields null instead of throwing.
            centerModelBean = it.getSerializable(DETAIL_BEAN) as CenterActivityModel?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrainActivityCenterShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCloseTrainInfo.setOnClickListener {
            dismiss()
        }
        val totalShowMap = ShareUtils.getTotalShowMap(true)
        // Forcing this flag on makes the WorkCircle entry depend only on
        // shareKeyModel.isWORKCIRCLE.
        totalShowMap.isWORKCIRCLE = true
        val shareKeyModel: ShareKeyModel = ShareUtils.getShareKeyModel()
        // The order of the adds sets the grid order: WeChat, WeChatFriend, WorkCircle, QQ,
        // DingTalk; if all five pass, they fill exactly one row of the five-column grid.
        val arrayList = arrayListOf<String>()
        if (shareKeyModel.isWECHAT && totalShowMap.isWECHAT) {
            arrayList.add("WeChat")
        }
        if (shareKeyModel.isWECHAT_FRIEND && totalShowMap.isWECHAT_FRIEND) {
            arrayList.add("WeChatFriend")
        }
        if (shareKeyModel.isWORKCIRCLE && totalShowMap.isWORKCIRCLE) {
            arrayList.add("WorkCircle")
        }
        if (shareKeyModel.isQQ && totalShowMap.isQQ) {
            arrayList.add("QQ")
        }
        if (shareKeyModel.isDING && totalShowMap.isDING) {
            arrayList.add("DingTalk")
        }
        val layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.rvShareList.layoutManager = layoutManager
        binding.rvShareList.setHasFixedSize(true)
        val shareAdapter = ShareAdapter(requireActivity(), object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(data: String) {
                // Keys match the strings added to arrayList; "WeChatFriend" maps to WEIXIN_CIRCLE,
                // the WeChat Moments platform, not to a chat share.
                when (data) {
                    "WEWORK" -> {
                        shareAction(requireActivity(), SHARE_MEDIA.WXWORK, centerModelBean?.thumbUrl, centerModelBean?.title, centerModelBean?.content, centerModelBean?.link)
                    }
                    "WeChat" -> {
                        shareAction(requireActivity(), SHARE_MEDIA.WEIXIN, centerModelBean?.thumbUrl, centerModelBean?.title, centerModelBean?.content, centerModelBean?.link)
                    }
                    "QQ" -> {
                        shareAction(requireActivity(), SHARE_MEDIA.QQ, centerModelBean?.thumbUrl, centerModelBean?.title, centerModelBean?.content, centerModelBean?.link)
                    }
                    "WorkCircle" -> {
                        // WorkCircle skips shareAction, so no install check or result toast
                        // applies; only title, thumbUrl and link go to IntentUtils.
                        IntentUtils.goToCreateHandoverBookForUrl(requireActivity(), centerModelBean?.title, centerModelBean?.thumbUrl, centerModelBean?.link)
                    }
                    "DingTalk" -> {
                        shareAction(requireActivity(), SHARE_MEDIA.DINGTALK, centerModelBean?.thumbUrl, centerModelBean?.title, centerModelBean?.content, centerModelBean?.link)
                    }
                    "WeChatFriend" -> {
                        shareAction(requireActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, centerModelBean?.thumbUrl, centerModelBean?.title, centerModelBean?.content, centerModelBean?.link)
                    }
                }
            }
        })
        shareAdapter.setList(arrayList.toList())
        binding.rvShareList.adapter = shareAdapter
    }

    fun shareAction(activity: Activity, type: SHARE_MEDIA, thumbUrl: String?, title: String?, content: String?, link: String?) {
        // Nothing is shared when checkThirdAppInstalled reports the target app missing.
        if (!ShareUtils.checkThirdAppInstalled(activity, type)) {
            return
        }
        // A blank or null thumbUrl falls back to the bundled app icon, so the card gets a
        // thumbnail either way.
        var thumb: UMImage?
        thumb = if (StringUtils.isBlank(thumbUrl)) {
            UMImage(activity.applicationContext, R.drawable.ic_app_log)
        } else {
            UMImage(activity.applicationContext, thumbUrl)
        }
        // The link becomes a web card carrying title, thumbnail and description; the same title
        // and content are also set as subject and text on the ShareAction.
        val web = UMWeb(link)
        web.title = title // 标题
        web.setThumb(thumb) // 缩略图
        web.description = content //描述

        //share
        ShareAction(activity)
                .setPlatform(type)
                .withText(content).withSubject(title)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    // Each callback toasts through the activity passed in; onStart does nothing.
                    override fun onStart(v: SHARE_MEDIA) {}
                    override fun onResult(v: SHARE_MEDIA) {
                        CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_share.R.string.share_success))
                    }

                    override fun onError(v: SHARE_MEDIA, throwable: Throwable) {
                        CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_share.R.string.share_failed))
                    }

                    override fun onCancel(v: SHARE_MEDIA) {
                        CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_share.R.string.share_cancel))
                    }
                })
                .share()
    }
}
