/*
 * Shows one voice chat message and plays it through the shared MediaPlayerUtile. setMsgData stores
 * the message and position, then calls initialize. initialize shows the sent or received bubble
 * with its duration, registers llVoice for clicks, posts long clicks as MsgLongClickEvent and
 * toggles the shimmer. A click on llVoice records the position in MediaPlayerUtile and calls
 * playAudio, which starts playback and attaches prepared and completion listeners to the shared
 * player. Once the audio is prepared, a TimerTask on the shared timer updates that side's progress
 * bar. On completion the player is reset, the bar goes back to zero and the task is cancelled.
 */
package com.teldatro.im.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import com.facebook.shimmer.Shimmer
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.im.databinding.ViewItemImVoice1Binding
import com.teldatro.im.event.MsgLongClickEvent
import com.teldatro.im.utils.MediaPlayerUtile
import com.teldatro.im.utils.VoiceTimeUtil
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.ui.base.BaseCustomView

import java.util.ArrayList
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class IMItemVoiceView(ctx: Context) : BaseCustomView<ViewItemImVoice1Binding>(ctx) {

    private var msg: ChatMessage? = null
    private var timMessage: IMMessage? = null
    private var postion = 0

    /**
     * Holds positions whose playback has started. It is filled on prepare and cleared on
     * completion, and nothing else in this class reads it.
     */
    private val list = ArrayList<Int>()
    /**
     * The latest progress task, kept so the completion listener can cancel it.
     */
    var timerTask: TimerTask? = null

    init {
        mContext = ctx
    }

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
        // 设置时长
        if (timMessage!!.isSender) {
            binding.linearLeft.visibility = View.GONE
            binding.linearRight.visibility = View.VISIBLE
            binding.tvRightTime.text = VoiceTimeUtil.getTime(Integer.valueOf(timMessage!!.extra))
        }else{
            binding.linearLeft.visibility = View.VISIBLE
            binding.linearRight.visibility = View.GONE
            binding.tvLeftTime.text = VoiceTimeUtil.getTime(Integer.valueOf(timMessage!!.extra))
        }

        setSomeOnClickListeners(binding.llVoice)
        root.setOnLongClickListener { // 发送长按语音消息事件
            EventBus.getDefault().post(MsgLongClickEvent(postion))
            false
        }
        if (msg!!.isLight) { // 需要闪烁，开始闪烁
            binding.shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        } else { // 无需闪烁，结束闪烁
            binding.shimmer.setShimmer(null)
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {

        // Only llVoice starts playback. Any other view passed here does nothing.
        if (binding.llVoice == v) {
            MediaPlayerUtile.postion = postion
            if (timMessage!!.isSender) { // 发送的
                playAudio(timMessage!!.message, binding.progressRight)
            } else {
                playAudio(timMessage!!.message, binding.progressLeft)
            }
        }
    }

    private fun playAudio(url: String, progressBar: ProgressBar?) {

        // The listeners below attach to whatever mediaPlayer the helper holds after this call.
        MediaPlayerUtile.playAudio(mContext, url)
        MediaPlayerUtile.mediaPlayer!!.setOnPreparedListener { mp ->
            mp.start()

            // A max of 100 makes the progress a percentage.
            progressBar!!.max = 100

            timerTask = object : TimerTask() {
                override fun run() {
                    if (mp != null && mp.isPlaying) {
                        // TimerTask runs on the timer's thread, so the view update is posted to
                        // the UI thread.
                        HttpUtils.runOnUiThread(Runnable {
                            // Integer math. With a duration of 6000, a position of 1500 gives
                            // 1500*100/6000 = 25.
                            progressBar.progress = (((mp.currentPosition * 100)
                                    / MediaPlayerUtile.duration))
                            Log.d("im_audio", "" + mp.currentPosition)
                            Log.d("im_audio", ((mp.currentPosition * 100)
                                    / MediaPlayerUtile.duration).toString() + "%")
                            Log.d("im_audio", (mp.currentPosition / 1000).toString() + "秒")
                        })
                    }
                }
            }
            // Starts with no delay and repeats every 50 ms until cancelled.
            MediaPlayerUtile.timer!!.schedule(timerTask, 0, 50)
            list.add(postion)


        }
        MediaPlayerUtile.mediaPlayer!!.setOnCompletionListener { mp ->
            mp.stop()
            // reset returns the player to its idle state so it can take a new source.
            mp.reset()
            list.clear()

            progressBar!!.progress = 0
            // Stops further updates. The shared timer stays usable for later tasks.
            timerTask?.cancel()
        }
    }
}
