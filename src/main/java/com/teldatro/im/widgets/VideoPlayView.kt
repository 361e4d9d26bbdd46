/*
 * Embeds a live player in a custom view that plays an IPC video stream, shows its loading state
 * and event log, and lets the user close, zoom or reconnect. init saves the application context
 * and calls initialize, which binds the views, registers on EventBus and connects the player to
 * the video view, this listener and the click handler. startPlay records the url and identity.
 * Player callbacks then drive the loading, log and reconnect views, and an IPCVideoClosedEvent
 * with the same identity stops playback. Closing also runs the static sendIMIpcExitMsg, and
 * onDestory must be called to stop the player and unregister from EventBus.
 */
package com.teldatro.im.widgets

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import com.teldatro.im.R
import butterknife.ButterKnife
import com.teldatro.im.event.IPCVideoClosedEvent
import com.teldatro.im.utils.IMRequestUtils
import com.teldatro.model.conversation.CustomIpcMsg
import com.teldatro.model.conversation.IpcCustomMsgEntity
import com.teldatro.model.conversation.IpcEntity
import com.teldatro.model.ungroup.User
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPlayViewKt(ctx: Context) : BaseCustomView<ViewBinding>(ctx), ITXLivePlayListener {
    @BindView(R.id.txvv_play_view)
    lateinit var txvvPlayView: TXCloudVideoView
    @BindView(R.id.iv_zoom)
    lateinit var ivZoom: ImageView
    @BindView(R.id.iv_close)
    lateinit var ivClose: ImageView
    @BindView(R.id.tv_log)
    lateinit var tvLog: TextView
    @BindView(R.id.ll_re_connect)
    lateinit var llReconnect: LinearLayout
    @BindView(R.id.video_play_loading_layout)
    lateinit var mVideoPlayLoading: LinearLayout
    @BindView(R.id.tv_video_closed)
    lateinit var tvVideoClosed: TextView

    /**
     * Starts false, so the first tap on the root shows both action buttons and the next tap hides
     * them.
     */
    private var isShowActionBtn = false
    /**
     * Set only by a successful startPlay, and compared in onEventMainThread to decide whether a
     * closed event is for this stream.
     */
    private var identity = ""
    private var playUrl = ""

    /**
     * Grows with each player message until a network disconnect clears it.
     */
    private var mStrLog = ""
    /**
     * Created in initialize, so the non-null assertions in startPlay rely on init having already
     * run.
     */
    private var mTxlpPlayer: TXLivePlayer? = null
    private var doActionListener: DoActionListener? = null


    /**
     * sContext (for sendIMIpcExitMsg) is set before initialize(), because initialize() builds the player from it.
     */
    init {
        sContext = ctx.applicationContext
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_video_play
    }

    override fun getThisChildObject(): Any = this

    /**
     * ButterKnife.bind must come first, because every later line uses the bound views.
     */
    override fun initialize() {
        ButterKnife.bind(this, root)
        EventBus.getDefault().register(this)
        tvVideoClosed.visibility = View.GONE
        mTxlpPlayer = TXLivePlayer(mContext)
        mTxlpPlayer!!.setPlayerView(txvvPlayView)
        mTxlpPlayer!!.setConfig(TXLivePlayConfig())
        mTxlpPlayer!!.setPlayListener(this)

        setSomeOnClickListeners(ivClose, ivZoom, root, llReconnect, tvVideoClosed)
    }

    /** Shows the zoom button (the floating window offers it only over the chat screen). */
    fun showZoomBtn() {
        ivZoom.visibility = View.VISIBLE
    }

    /**
     * The icon is chosen by the current window size, for example true gives the maximize drawable.
     */
    fun setIvZoom(isZoomMax: Boolean) {
        ivZoom.setImageResource(if (isZoomMax) R.drawable.im_icon_ipc_maximize else R.drawable.im_icon_ipc_minimize)
    }

    /**
     * The isRegistered check makes a second call harmless, and stopPlay tolerates a null player.
     */
    override fun onDestory() {
        stopPlay()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dealClickAction(v: View) {
        when (v) {
            // The exit message is sent before playback stops and before the host is told to close,
            // so it goes out even if the host removes this view.
            ivClose, tvVideoClosed -> {
                sendIMIpcExitMsg()
                stopPlay()
                if (doActionListener != null) {
                    doActionListener!!.close()
                }
            }
            ivZoom -> {
                stopPlay()
                if (doActionListener != null) {
                    doActionListener!!.zoom()
                }
            }
            // Replays the last stored url as live FLV, whatever type the first startPlay used.
            llReconnect -> {
                stopPlay()
                startPlay(playUrl, identity, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
            }
            // Only the close and zoom buttons are toggled; the reconnect and log views keep their
            // state.
            root -> {
                isShowActionBtn = !isShowActionBtn
                ivClose.visibility = if (isShowActionBtn) View.VISIBLE else View.GONE
                ivZoom.visibility = if (isShowActionBtn) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Any event's message is appended to the log first, but progress events stop right after that,
     * so they never reach the toast or visibility changes.
     */
    override fun onPlayEvent(event: Int, param: Bundle) {
        val log = param.getString(TXLiveConstants.EVT_MSG)
        if (!TextUtils.isEmpty(log)) {
            addLog(log)
        }
        if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == event) {
            return
        }
        KLog.v(TAG, "onPlayEvent->event: " + event + "|" + param.getString(TXLiveConstants.EVT_MSG))
        // Negative event codes are shown to the user as a toast and hide the log view.
        if (event < 0) {
            Toast.makeText(mContext, param.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show()
            tvLog.visibility = View.GONE
        }
        // Reconnect is hidden on every non-progress event, and only a network disconnect shows it
        // again below.
        llReconnect.visibility = View.GONE
        when (event) {
            // Clearing mStrLog here means the log shown beside the reconnect button starts empty,
            // and only later messages fill it.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                llReconnect.visibility = View.VISIBLE
                mStrLog = ""
                tvLog.text = mStrLog
                tvLog.visibility = View.VISIBLE
                mVideoPlayLoading.visibility = View.GONE
            }
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                tvLog.visibility = View.GONE
                mVideoPlayLoading.visibility = View.GONE
            }
            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                tvLog.visibility = View.GONE
                mVideoPlayLoading.visibility = View.VISIBLE
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                tvLog.visibility = View.GONE
                mVideoPlayLoading.visibility = View.GONE
            }
        }
    }

    override fun onNetStatus(bundle: Bundle) {

    }

    /**
     * A blank url keeps the earlier playUrl and identity, so a later reconnect still uses the last
     * good stream.
     */
    fun startPlay(url: String, identity: String, type: Int) {
        if (!StringUtils.isBlank(url)) {
            this.playUrl = url
            this.identity = identity
            mTxlpPlayer!!.startPlay(this.playUrl, type)
        } else {
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.not_have_play_url))
        }
    }

    fun stopPlay() {
        mTxlpPlayer?.stopPlay(true)
    }


    /**
     * Failures while updating the text view are printed and swallowed, so logging never breaks the
     * play callback.
     */
    private fun addLog(strInfo: String) {
        try {
            // trimIndent drops the blank first and last lines and the shared indent, so a message
            // "a" appends "a\n" and entries stack one per line.
            mStrLog += "\n                $strInfo\n                \n                ".trimIndent()
            tvLog.text = mStrLog
            // For example, 10 lines of 40 px in a 300 px view give 400, which scrolls by 100 so
            // the newest line sits at the bottom.
            val offset = tvLog.lineCount * tvLog.lineHeight
            if (offset > tvLog.height) {
                tvLog.scrollTo(0, offset - tvLog.height)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setDoActionListener(doActionListener: DoActionListener?) {
        this.doActionListener = doActionListener
    }

    interface DoActionListener {
        fun zoom()
        fun close()
    }

    /**
     * Identity is "" until startPlay succeeds, so before that only an event carrying an empty
     * identity matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IPCVideoClosedEvent?) {
        if (event != null) {
            if (event.identity == identity) {
                stopPlay()
                tvVideoClosed.visibility = View.VISIBLE
            }
        }

    }
    companion object {
        private const val TAG = "PLVideoPlayView"
        /**
         * Shared by every instance and reassigned by each one's init, so sendIMIpcExitMsg uses the
         * application context of the most recently created view. Calling it before any view exists throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sContext: Context

        /**
         * 发送关闭视频自定义消息
         */
        @JvmStatic
        @Synchronized
        fun sendIMIpcExitMsg() {
            // Stays "" when the preference read or cast throws, which makes the method do nothing.
            var ipcVideoSettingData = ""
            try {
                ipcVideoSettingData = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")!!.getParam(sContext, "IPC_VIDEO_SETTING_DATA", "") as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Because the method is synchronized and clears the value first, a second call sees a
            // blank setting and returns without a request.
            if (!StringUtils.isBlank(ipcVideoSettingData)) {
                //置空，防止重复请求
                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")!!.setParam(sContext, "IPC_VIDEO_SETTING_DATA", "")
                val ipcCustomMsgEntity = IpcCustomMsgEntity.stringToBean(ipcVideoSettingData)
                if (ipcCustomMsgEntity != null) {
                    val ipcEntity = IpcEntity.stringToBean(ipcCustomMsgEntity.actionParam)
                    if (ipcEntity != null) {
                        val accountId = ipcEntity.sender.accountId
                        // The setting is already cleared at this point, so a missing cached user
                        // drops it without sending anything.
                        val loginUser: User = LoginUtils.getCachedUser() ?: return
                        // The close request is made only when the saved entity's sender is the
                        // logged-in user.
                        if (accountId == loginUser.tlsName) {
                            ipcCustomMsgEntity.userAction = 258
                            val ipcCustomMsg = CustomIpcMsg(ipcCustomMsgEntity)
                            //调用控制台关闭会议
                            val meetingId = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")!!.getParam(sContext, "IPC_MEETING_ID", "") as String
                            // A missing meeting id is passed on as "".
                            IMRequestUtils.doOpenOrCloseIpcMeetingRequest(sContext, "", "", "", meetingId)
                        }
                    }
                }
            }
        }
    }
}
