/*
 * Shows a share panel after a shop patrol is committed: a header with the shop name, score and ad
 * images, and below it a four-column grid of share channels. getInstance fills the fields before
 * the fragment is shown, and initView reads them to build the header and the channel list. Tapping
 * a channel captures the header layout as a bitmap once. It then either hands control to the
 * OnCallback listener or calls ShareModeBar itself, and passes the channel label to
 * CruiseShopApi.calShareAction. Every branch except SYSTEM then calls onCancelClick; nothing here
 * removes the fragment, so closing is left to the listener.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.databinding.FragmentCompleteShareBinding
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.ui.base.BaseKtFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.LoginUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class CruiseCompleteShareFragment :BaseKtFragment() {

    private val TAG = "CruiseCompleteShareFragment"

    /**
     * Set in provideView and read with safe calls everywhere else, so if initView runs without it
     * the header and grid are simply left empty.
     */
    private var binding: FragmentCompleteShareBinding? = null

    private var listener:OnCallback ?= null

    private var adInfo: AdversieObj ?= null
    var data: CruiseCommitResult ?= null
    private var adId :String?=null

    /**
     * Filled lazily on the first channel tap and reused afterwards, so later taps share the same
     * snapshot even if the layout has changed since.
     */
    private var bitmap: Bitmap? = null   // 分享图片

    private var shareType:Int?=null
    private var thumbUrl:String ?= null
    private var title:String ?= null
    private var content:String ?= null
    private var link:String ?= null


    /**
     * Channels the caller allows; a channel is offered only when both this and
     * ShareUtils.getShareKeyModel() enable it, and a null typeMap offers none.
     */
    private var typeMap: ShareKeyModel? = null





    /**
     * Unique per instance through hashCode, and handed out by getHttpTaskKey.
     */
    private val httpTaskKey: String = "HttpTaskKey_" + hashCode()

    companion object{
        @JvmStatic
        fun getInstance(adinfo: AdversieObj?, data: CruiseCommitResult?, typeMap:ShareKeyModel,  shareType: Int, thumbUrl:String?, title:String?,
        content:String?, link:String?, listener: OnCallback?): CruiseCompleteShareFragment {
            val fragment = CruiseCompleteShareFragment()
            fragment.adInfo=adinfo
            // The ad id as text, or null when adinfo or its id is null; every calShareAction call
            // sends this value.
            fragment.adId= adinfo?.id?.toString()
            fragment.data=data
            fragment.typeMap=typeMap
            fragment.shareType=shareType
            fragment.thumbUrl=thumbUrl
            fragment.title=title
            fragment.content=content
            fragment.link=link

            fragment.listener=listener
            return fragment
        }
    }

    override fun provideView(): View {
        binding= FragmentCompleteShareBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        // The header is filled only when an ad is present; without one, the shop name and score
        // stay as the layout defines them even if data is set.
        if (adInfo!=null){
            binding?.shopNameTv?.text=data?.deptName
            // Appends a percent sign to the score, so a score of 92 shows as 92%.
            binding?.scoreRateTv?.text=String.format("%s%%", data?.score)
            binding?.scoreTv?.text=data?.scoreStr
            binding?.descriptionTv?.text = adInfo?.description
            // Both images come from the ad: url goes into the middle image and qrCodeUrl into the
            // barcode image.
            binding?.middleIv?.let { ImageLoader.load(it.context,adInfo?.url,it) }
            binding?.barcodeIv?.let { ImageLoader.load(it.context,adInfo?.qrCodeUrl,it) }
        }

        // Four channels per row, so seven enabled channels give two rows of four and three.
        val gridLayoutManager= GridLayoutManager(requireContext(), 4);
        binding?.shareRecyclerview?.layoutManager=gridLayoutManager

        binding?.shareRecyclerview?.setHasFixedSize(true)


        val adapter = ShareAdapter(requireActivity(), object :ShareAdapter.IOnItemClickCallback{
            override fun onItemClick(type: String) {
                // The snapshot of the share layout is taken on the first tap only; if the binding
                // is gone it stays null and the next tap tries again.
                if (bitmap ==null) bitmap = binding?.shareContentLayout?.let { BitmapUtils.getViewBitmap(it) }
                // 系统分享
                when(type){
                    "SYSTEM" -> {
                        // Falls back to 0 when no share type was given.
                        var typeStr=if (shareType!=null) shareType else 0
                        // Unlike the other branches, this one does not call onCancelClick, so the
                        // panel stays open after the system share sheet.
                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "更多")
                        ShareModeBar.systemShareAction(requireActivity(), typeStr ?: 0, thumbUrl, bitmap, title, content, link)
                        return
                    }
                    "IM" -> {
                        // IM and Problem are handled entirely by the listener; with no listener
                        // these taps only make the calShareAction call.
                        listener?.onImClick()
                        listener?.onCancelClick()

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "IM")
                        return
                    }
                    "WorkCircle" -> {
                        // Passes the snapshot, which may be null if the layout could not be
                        // captured.
                        listener?.onWorkCircleClick(bitmap)

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "工作圈")
                        listener?.onCancelClick()

                        return
                    }
                    "Problem" -> {
                        listener?.onProblemClick()
                        listener?.onCancelClick()

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "代办单")
                        return
                    }
                    "WeChat" -> {
                        // A listener returning true takes over the share; with no listener, or one
                        // returning false, ShareModeBar shares to WEIXIN directly. The
                        // calShareAction call and onCancelClick follow either way.
                        val listenerValue = listener?.onWeChatClick()
                        if (listenerValue == false || listener == null) {
                            ShareModeBar.shareAction(
                                requireActivity(),
                                shareType ?: 0,
                                SHARE_MEDIA.WEIXIN,
                                thumbUrl,
                                bitmap,
                                title,
                                content,
                                link
                            )
                        }
                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "微信")
                        listener?.onCancelClick()

                        return
                    }
                    "WeChatFriend" -> {
                        // Same rule as the WeChat branch, with WEIXIN_CIRCLE as the target.
                        val listenerValue = listener?.onWeChatClick()
                        if (listenerValue == false || listener == null) {
                            ShareModeBar.shareAction(
                                requireActivity(),
                                shareType ?: 0,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                thumbUrl,
                                bitmap,
                                title,
                                content,
                                link
                            )
                        }

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "朋友圈")
                        listener?.onCancelClick()

                        return
                    }
                    "QQ" -> {
                        // Also decided by onWeChatClick, so a single listener answer controls the
                        // QQ, Weibo, WEWORK and DingTalk branches as well.
                        val listenerValue = listener?.onWeChatClick()
                        if (listenerValue == false || listener == null) {
                            ShareModeBar.shareAction(
                                requireActivity(),
                                shareType ?: 0,
                                SHARE_MEDIA.QQ,
                                thumbUrl,
                                bitmap,
                                title,
                                content,
                                link
                            )
                        }

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "QQ")
                        listener?.onCancelClick()

                        return
                    }
                    "Weibo" -> {
                        val listenerValue = listener?.onWeChatClick()
                        if (listenerValue == false || listener == null) {
                            ShareModeBar.shareAction(
                                requireActivity(),
                                shareType ?: 0,
                                SHARE_MEDIA.SINA,
                                thumbUrl,
                                bitmap,
                                title,
                                content,
                                link
                            )
                        }

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "微博")
                        listener?.onCancelClick()

                        return
                    }
                    "WEWORK" -> {
                        val listenerValue = listener?.onWeChatClick()
                        if (listenerValue == false || listener == null) {
                            ShareModeBar.shareAction(
                                requireActivity(),
                                shareType ?: 0,
                                SHARE_MEDIA.WXWORK,
                                thumbUrl,
                                bitmap,
                                title,
                                content,
                                link
                            )
                        }

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "企业微信")
                        listener?.onCancelClick()

                        return
                    }
                    "DingTalk" -> {
                        val listenerValue = listener?.onWeChatClick()
                        if (listenerValue == false || listener == null) {
                            ShareModeBar.shareAction(
                                requireActivity(),
                                shareType ?: 0,
                                SHARE_MEDIA.DINGTALK,
                                thumbUrl,
                                bitmap,
                                title,
                                content,
                                link
                            )
                        }

                        CruiseShopApi.getInstance().calShareAction(this@CruiseCompleteShareFragment, adId, "钉钉")
                        listener?.onCancelClick()

                        return
                    }
                }
            }

        })

        // App-wide flags for the channels that can be offered.
        val numbers = ShareUtils.getShareKeyModel()

        // Insertion order sets the grid order: WeChat, WeChatFriend, QQ, DingTalk, WorkCircle,
        // Weibo, Problem, IM, SYSTEM.
        val list: MutableList<String> = ArrayList()
        if (numbers.isWECHAT && typeMap?.isWECHAT == true) {
            list.add("WeChat")
        }
        if (numbers.isWECHAT_FRIEND && typeMap?.isWECHAT_FRIEND == true) {
            list.add("WeChatFriend")
        }
        if (numbers.isQQ && typeMap?.isQQ==true) {
            list.add("QQ")
        }
        if (numbers.isDING && typeMap?.isDING==true) {
            list.add("DingTalk")
        }
        if (numbers.isWORKCIRCLE && typeMap?.isWORKCIRCLE==true) {
            // WorkCircle also needs the HANDOVER_BOOK_DETAILS_TAB privilege, and Problem below
            // needs PROBLEM; without it the channel is hidden even when both flag sets allow it.
            if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
                list.add("WorkCircle")
            }
        }
        if (numbers.isSINA && typeMap?.isSINA==true) {
            list.add("Weibo")
        }
        if (numbers.isPROBLEM && typeMap?.isPROBLEM==true) {
            if (LoginUtils.isPrivileges("PROBLEM")) list.add("Problem")
        }
        if (numbers.isIM && typeMap?.isIM==true) {
            list.add("IM")
        }
        if (numbers.isSYSTEM && typeMap?.isSYSTEM==true) {
            list.add("SYSTEM")
        }

        // A copy is passed, so later changes to list do not reach the adapter.
        adapter.setList(list.toList())
        binding?.shareRecyclerview?.adapter=adapter

        // The cancel button and the outer layout both only notify the listener.
        binding?.shareCancelBtn?.setOnClickListener { listener?.onCancelClick() }

        binding?.cruiseShopLayout?.setOnClickListener { listener?.onCancelClick() }
    }

    /**
     * Every method has a default, so callers override only what they handle. By default IM,
     * WorkCircle and Problem do nothing, and the channels checked through onWeChatClick fall back
     * to ShareModeBar.
     */
    interface OnCallback{
        fun onImClick(){}
        fun onWorkCircleClick(bitmap: Bitmap?){}

        //false代表调用库自动
        fun onWeChatClick():Boolean=false
        fun onProblemClick(){}
        fun onCancelClick(){}
    }

    /**
     * Returns the per-instance key built when the fragment is constructed.
     */
    override fun getHttpTaskKey(): String {
        return httpTaskKey
    }


}
