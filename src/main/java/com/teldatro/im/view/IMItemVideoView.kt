/*
 * Shows one video chat message and lets the user play it. setMsgData stores the message, its list
 * position and the inner IMMessage, then calls initialize. initialize parses the JSON extra into
 * VideoExtra for the cover and duration text, and sets the click (play) and long-click (post a
 * MsgLongClickEvent) handlers. It also switches the shimmer highlight on or off. showSnapshot
 * shows a duration given in seconds as mm:ss, and saveImageToGallery writes a bitmap as a JPEG
 * under the sandbox path and asks the media scanner to index it.
 */
package com.teldatro.im.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import com.alibaba.fastjson.JSON
import com.facebook.shimmer.Shimmer
import com.teldatro.common.Constants
import com.teldatro.im.R
import com.teldatro.im.databinding.ViewItemImVideoBinding
import com.teldatro.im.event.MsgLongClickEvent
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.VideoExtra
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonIntentUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

class IMItemVideoView(ctx: Context) : BaseCustomView<ViewItemImVideoBinding>(ctx) {

    private var msg: ChatMessage? = null
    private var timMessage: IMMessage? = null
    private var postion = 0
    private var isDownloading = false


    /**
     * Must be called before binding. A null msg leaves timMessage null, and initialize then throws
     * on its !! assertions.
     */
    fun setMsgData(msg: ChatMessage?, postion: Int) {
        this.msg = msg
        this.postion = postion
        this.timMessage = msg?.message
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onDestory() {

    }

    override fun initialize() {
        // A malformed or null extra fails here, before any view is updated.
        val extra: VideoExtra = JSON.parseObject(timMessage!!.extra, VideoExtra::class.java)
        // 加载封面
        ImageLoader.loadRound(mContext, extra.pic, binding.ivThumb, 10)
        binding.tvTime.text = extra.time

        // Each call replaces the listeners, so the handlers always read the fields from the latest
        // setMsgData.
        root.setOnClickListener { // 去播放视频
            CommonIntentUtils.goToPlayLocalVideo(timMessage!!.message)
        }
        root.setOnLongClickListener { // 发送长按视频消息事件
            EventBus.getDefault().post(MsgLongClickEvent(postion))
            // Returning false leaves the long click unconsumed.
            false
        }

        if (msg!!.isLight) { // 需要闪烁，开始闪烁
            binding.shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        } else { // 无需闪烁，结束闪烁
            // Passing null clears any highlight left from earlier data.
            binding.shimmer.setShimmer(null)
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {

    }

    private fun showSnapshot(path: String, duaration: Long) {
        ImageLoader.loadRound(mContext, path, binding.ivThumb, 10, R.drawable.bg_im_others)
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(0)
        // The lenient calendar carries seconds past 59 into minutes, so 95 becomes one minute and
        // 35 seconds.
        calendar[Calendar.SECOND] = duaration.toInt()
        val dateFormat = SimpleDateFormat("mm:ss")
        dateFormat.format(calendar.getTime())
        binding.tvTime.text = dateFormat.format(calendar.getTime())
    }


    /**
     * Returns 2 after the write and the broadcast, or -1 when opening or writing the file throws.
     */
    fun saveImageToGallery(bmp: Bitmap): Int {
        // 首先保存图片
        val appDir = File(Constants.Path.SANDBOX_PATH, "erweima16")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The name only has second resolution, so two saves in the same second reuse the name, and
        // FileOutputStream overwrites the earlier file.
        val nowtime = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(nowtime)
        val time = sdf.format(date)
        val fileName = "$time.jpg"
        val file = File(appDir, fileName)
        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            // 最后通知图库更新
            mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(file.path))))
            2 // 保存成功
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            -1
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
