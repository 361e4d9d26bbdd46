/*
 * Shows an image chat message. initialize downloads the image from the message URL with the OSS
 * suffix appended, and toggles the shimmer highlight. When the bitmap arrives, showImg sizes ivPic
 * from the bitmap's aspect ratio and reloads the same URL into it. What happens next depends on
 * status: 1 loads with rounded corners only; 2 also crops to the computed size and installs click
 * and long-click handlers. A click collects every image URL in the adapter's list and opens the
 * image viewer at this image's index.
 */
package com.teldatro.im.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.Shimmer
import com.teldatro.im.adapter.ImChatAdapter
import com.teldatro.im.databinding.ViewItemImImageBinding
import com.teldatro.im.event.MsgLongClickEvent
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImageMessage
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class IMItemPhotoView(ctx: Context) : BaseCustomView<ViewItemImImageBinding>(ctx) {

    private var msg: ChatMessage? = null
    private var imMessage: IMMessage? = null
    private var url:String?= null
    /**
     * Rebuilt on each click from the adapter's list, so its order follows the conversation order.
     */
    private val conversationAllImgList = mutableListOf<String>()

    private var adapter:ImChatAdapter? = null
    /**
     * Adapter position reported in MsgLongClickEvent on a long press.
     */
    private var postion = 0
    private var isDownloading = false

    private val MAX_SEND_PIC_WIDTH = 298
    private val MAX_SEND_PIC_HEIGHT = 352

    fun setMsgData(msg: ChatMessage?, adapter: ImChatAdapter?, postion: Int) {
        this.msg = msg
        this.imMessage = msg?.message
        this.adapter = adapter
        this.postion = postion
        initialize()
    }

    override fun initialize() {
        // The same suffixed URL is reused by showImg for the visible load.
        url = imMessage!!.message + WorkCircleUtils.OSS_AUTO_IMAGE
        // showImg runs only when the download yields a non-null bitmap; otherwise ivPic is left
        // untouched.
        ImageLoader.download(mContext, url, object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                bitmap?.let { showImg(it) }
            }
        })

        // The highlight shimmer is set only when isLight is true; otherwise the shimmer is
        // cleared.
        if (msg?.isLight!!){
            binding.shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        } else {
            binding.shimmer.setShimmer(null)
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    private fun showImg(bitmap: Bitmap) {
        val imgWidth = bitmap.width
        val imgHeight = bitmap.height
        var newWidth = 0
        var newHeight = 0

        val imgName = getImgName(imMessage!!.message)
        // 按宽高比缩放到最大显示尺寸
        if (imgWidth > MAX_SEND_PIC_WIDTH && imgHeight > MAX_SEND_PIC_HEIGHT) {
            if (imgWidth > imgHeight) {
                newWidth = MAX_SEND_PIC_WIDTH
                newHeight = imgHeight * newWidth / imgWidth
            } else {
                newHeight = MAX_SEND_PIC_HEIGHT
                newWidth = imgWidth * newHeight / imgHeight
            }
        } else {
            if (imgWidth > imgHeight) {
                newWidth = MAX_SEND_PIC_WIDTH
                newHeight = imgHeight * newWidth / imgWidth
            } else {
                newHeight = MAX_SEND_PIC_HEIGHT
                newWidth = imgWidth * newHeight / imgHeight
            }
        }

        KLog.a("qiuqi", "图片新宽度：$newWidth,图片新高度：$newHeight")

        val status = imMessage!!.status
        // Any status other than 1 or 2 leaves ivPic unsized and unloaded.
        if (1 == status) {
            /**
             * 替换为小图
             */
            binding.ivPic.layoutParams = FrameLayout.LayoutParams(newWidth, newHeight)
            if (this.mContext != null) {
                // Loading is skipped once the hosting Activity is finishing.
                if (!(this.mContext as Activity).isFinishing) {
                    binding.ivPic.loadImage(url) {
                        round(10)
                    }
                }
            }
        } else if (2 == status) {
            /**
             * 接收到的图片
             */
            binding.ivPic.layoutParams = FrameLayout.LayoutParams(newWidth, newHeight)
            // Loads only when the last path segment is non-blank, so a URL ending in '/' shows
            // nothing.
            if (!StringUtils.isBlank(imgName)) {
                if (this.mContext != null) {
                    if (!(this.mContext as Activity).isFinishing) {
                        binding.ivPic.loadImage(url) {
                            round(10)
                            centerCrop()
                            overrideSize(newWidth, newHeight)
                            dontAnimate()
                        }
                    }
                }
            }
            root.setOnClickListener { navToImageview(imMessage, mContext) }
            root.setOnLongClickListener {
                EventBus.getDefault().post(MsgLongClickEvent(postion))
                // Returning false leaves the long press unconsumed.
                false
            }
        }
    }

    /**根据图片全路径获取图名称*/
    private fun getImgName(url:String):String{
        // Kotlin's split keeps trailing empty parts, so "a/b/c.jpg" gives "c.jpg" and "a/b/" gives
        // "".
        val str = url.split("/".toRegex()).toTypedArray()
        return str[str.size - 1]
    }

    private fun getConversationAllImgList() {
        if (adapter != null) {
            val dataList: List<ChatMessage?> = adapter!!.mList
            conversationAllImgList.clear()
            val iterator = dataList.iterator()
            while (iterator.hasNext()) {
                val timMessage = iterator.next()
                if (timMessage is ImageMessage) {
                    if (timMessage.message != null) {
                        // Stores the raw message URL without the OSS suffix; this matches what
                        // navToImageview looks up.
                        conversationAllImgList.add(timMessage.message.message)
                    }
                }
            }
        }
    }

    private fun navToImageview(image: IMMessage?, context: Context) {
        getConversationAllImgList()
        IntentUtils.goToViewImage(
            context as Activity,
            null,
            conversationAllImgList,
            conversationAllImgList.indexOf(image!!.message),
            true,
            false,
            -1
        )
    }
}
