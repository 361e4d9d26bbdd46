/*
 * Shows one IPC history record received as a serialized IpcHistoryEntity. If the record has a
 * video Device, it plays through an embedded VideoPlayFragment; otherwise the stored picture is
 * loaded into an image view. Four label rows show date, time, device and members. nav2IpcDetail
 * packs the entity into the launch intent, onCreate unpacks it, and initViews reads it with
 * non-null assertions. The fragment's orientation callback sets requestedOrientation, and
 * onConfigurationChanged resizes the player container and switches the window between fullscreen
 * and normal.
 */
package com.teldatro.im.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.model.conversation.IpcHistoryEntity
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.glide.GlideUtils

class IpcHistoryDetailActivity : ToolbarActivity() {
    /**
     * Set only in getIntentData from the launch extras, then read throughout initViews.
     */
    private var ipcHistoryEntity: IpcHistoryEntity? = null
    /**
     * Parallel arrays indexed 0 to 3, one slot per row view_0 to view_3: 0 date, 1 time, 2 device,
     * 3 members; tvTitles holds the labels and tvSubtitles the values.
     */
    private val tvTitles = arrayOfNulls<TextView>(4)
    private val tvSubtitles = arrayOfNulls<TextView>(4)

    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun addEvents() {}

    protected fun getIntentData(bundle: Bundle) {
        // Reads under the same key nav2IpcDetail writes with.
        ipcHistoryEntity = bundle.getSerializable(KEY_IPC_DEATAIL) as IpcHistoryEntity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entity is loaded before super.onCreate so that it is already set when initViews
        // dereferences it.
        intent?.extras?.let { getIntentData(it) }
        super.onCreate(savedInstanceState)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_layout_test
    }

    /**
     * Created only in the video branch of initViews; landScape and portrait forward orientation
     * changes to it.
     */
    private var mVideoFragment: VideoPlayFragment? = null

    override fun initViews() {
        setTitle(ipcHistoryEntity!!.meetingName)
        if (ipcHistoryEntity!!.video != null) {
            findViewById<ImageView>(R.id.iv_pic).visibility = View.GONE
            // Copies the record's createTimeNeedShow onto the device before handing it over, the
            // same value later shown in row 0.
            ipcHistoryEntity!!.video.playStartTime = ipcHistoryEntity!!.createTimeNeedShow
            // The fragment takes a list; here it always holds just this record's device.
            val videoList: MutableList<Device> = ArrayList()
            videoList.add(ipcHistoryEntity!!.video)
            mVideoFragment = VideoPlayFragment.getInstance("VIDEO_FLV", videoList, object : VideoPlayFragment.IVideoActionCallback {
                    override fun onVideoStart() {}

                    override fun onVideoSuccess(isFlv: Boolean, curPlayFlag: Int) {}

                    override fun onVideoFailure(isFlv: Boolean, curPlayFlag: Int) {}

                    override fun onVideoChange(newDevice: Device?, index: Int) {}

                    override fun onSnapShot(shakeCheckEntity: ShakeCheckEntity?) {}

                    override fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long?) {}

                    override fun onVideoPause(isFlv: Boolean, curPlayFlag: Int) {}

                    override fun onFlagChange(curPlayFlag: Int) {}

                    // A true flag requests sensor portrait and false requests sensor landscape.
                    override fun landScapeOrPortrait(landOrPort: Boolean) {
                        if (landOrPort) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        } else {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                    }
                })
            addFragment(R.id.cruise_video_play_container_layout, mVideoFragment!!, false)
        } else {
            // Without a video the player is not created; a toast reports that and the record's
            // picture is loaded into iv_pic instead.
            findViewById<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
            CommonUtils.showToast(this, getString(R.string.message_novideo_message))
            GlideUtils.create(this, ipcHistoryEntity!!.picture, R.drawable.defaultnopicture, findViewById<ImageView>(R.id.iv_pic))
        }

        val hs = arrayOf<View?>(findViewById(R.id.view_0), findViewById(R.id.view_1),
                findViewById(R.id.view_2), findViewById(R.id.view_3))

        // Each of the four rows has its own tv_title and tv_sub_title, so the lookup is scoped to
        // the row view, not the activity.
        for (i in 0..3) {
            tvTitles[i] = hs[i]!!.findViewById<View>(R.id.tv_title) as TextView?
            tvSubtitles[i] = hs[i]!!.findViewById<View>(R.id.tv_sub_title) as TextView?
        }
        tvTitles[0]!!.text = getString(R.string.ipc_detail_date)
        tvTitles[1]!!.text = getString(R.string.ipc_detail_time)
        tvTitles[2]!!.text = getString(R.string.ipc_detail_device)
        tvTitles[3]!!.text = getString(R.string.ipc_detail_member)


        tvSubtitles[0]!!.text = ipcHistoryEntity!!.createTimeNeedShow
        tvSubtitles[1]!!.text = ipcHistoryEntity!!.playTimeNeedShow
        // The device row falls back to the "nothing" string when the record has no video.
        tvSubtitles[2]!!.text = if (ipcHistoryEntity!!.video == null) getString(R.string.problem_operate_content_nothing) else ipcHistoryEntity!!.video.name
        tvSubtitles[3]!!.text = ipcHistoryEntity!!.actorNames
    }

    override fun onConfigurationChanged(newConfig: Configuration) { // 当横竖屏切换时会执行该方法
        super.onConfigurationChanged(newConfig)

        // The new orientation is written into resources.configuration, which onKeyDown reads to
        // decide what back does.
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE ->
                landScape()
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed: in landscape it only rotates to portrait, in portrait it leaves
        // through onBackPressed, and any other orientation value does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                Configuration.ORIENTATION_PORTRAIT -> onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Enters fullscreen by passing true to hideOrShowAppbar and adding FLAG_FULLSCREEN and
     * FLAG_LAYOUT_NO_LIMITS. It then sizes the player container to the whole display, so metrics
     * of 2340 by 1080 give a 2340 x 1080 container, before telling the fragment.
     */
    private fun landScape() {
        hideOrShowAppbar(true)
        val params = window.attributes
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val dm2 = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm2)
        val widthNew = dm2.widthPixels
        val heightNew = dm2.heightPixels

        val container2 = LinearLayout.LayoutParams(widthNew, heightNew)
        val fl2 = findViewById<View>(R.id.cruise_video_play_container_layout) as FrameLayout
        fl2.layoutParams = container2
        mVideoFragment!!.landScape()
    }

    /**
     * Reverses landScape: clears both window flags and gives the container the display width with
     * wrap-content height, for example 1080 wide and as tall as the player needs.
     */
    private fun portrait() {
        hideOrShowAppbar(false)
        val params = window.attributes
        params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = params
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val container = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val fl = findViewById<View>(R.id.cruise_video_play_container_layout) as FrameLayout
        fl.layoutParams = container
        mVideoFragment!!.portrait()
    }

    companion object {
        private const val KEY_IPC_DEATAIL = "KEY_IPC_DEATAIL"
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context, such as an
         * application or service context.
         */
        fun nav2IpcDetail(context: Context, entity: IpcHistoryEntity?) {
            val intent = Intent(context, IpcHistoryDetailActivity::class.java)
            intent.putExtra(KEY_IPC_DEATAIL, entity)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
