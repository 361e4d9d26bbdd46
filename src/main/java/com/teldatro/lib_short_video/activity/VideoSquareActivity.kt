/*
 * Shows a three-column grid of short-video records loaded page by page through the presenter, and
 * lets the user record a new clip to publish. Refresh sets pageNum to 1 and load-more increments
 * it. The presenter answers through getVideoSquareListSuccess, which replaces or appends to
 * mDataList and hands it to the adapter, or through getVideoSquareListError, which rolls pageNum
 * back. Tapping an item opens WatchMineVideoActivity with the whole list and the tapped index. The
 * menu action requests media, audio and camera permissions, then opens the camera library; a
 * recording that exists and is under the size limit has its path forwarded to ReleaseVideoActivity
 * before this activity finishes.
 */
package com.teldatro.lib_short_video.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.teldatro.common.Constants
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.adapter.VideoSquareAdapter
import com.teldatro.lib_short_video.eventbus.WatchVideoEvent
import com.teldatro.lib_short_video.ivew.IVideoSquareView
import com.teldatro.lib_short_video.presenter.IVideoSquarePresenter
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoSquareModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des:  视频广场
 */
class VideoSquareActivity:  BaseRefreshMvpActivity<IVideoSquareView, IVideoSquarePresenter>(),
    IVideoSquareView {


    companion object {
        /**
         * Equals 104,857,600 bytes. takeVideo rejects a recording of this length or more with a
         * toast instead of sending it.
         */
        const val MAX_FILE_SIZE = 100 * 1024 * 1024
        /**
         * Bundle key under which sendVideo passes the recorded file path to ReleaseVideoActivity.
         */
        const val VIDEO_PATH = "VIDEO_PATH"
        const val pageSize = 50
        /**
         * Kept in the companion object, so it is shared by every instance of this activity and
         * outlives any one of them. requestDataRefresh resets it to 1.
         */
        var pageNum = 1
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvNoData: TextView
    private lateinit var llNoDataPop: LinearLayout
    private lateinit var adapter: VideoSquareAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Holds only the latest page returned by the presenter. It is assigned in
     * getVideoSquareListSuccess before it is read.
     */
    private lateinit var mList: List<RecordsModel>
    /**
     * Accumulates every loaded page and is the list handed to the adapter.
     */
    private var mDataList: MutableList<RecordsModel> = ArrayList()
    /**
     * Set just before the camera opens and cleared by the first result event, so only one event
     * per camera launch is handled.
     */
    private var doubleClick = false


    override fun provideContentViewId(): Int {
        return R.layout.activity_video_square
    }

    override fun createPresenter(): IVideoSquarePresenter {
        return  IVideoSquarePresenter()
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.str_video_square)
        // 设置toobar返回图标颜色
        val backDrawable = ResourcesCompat.getDrawable(resources, R.drawable.back_selector, null)!!.also {
                it.setTint(ActivityCompat.getColor(mContext, R.color.mine_device_name_text))
        }
        mToolbar!!.navigationIcon = backDrawable

        recyclerView = findViewById(R.id.recyclerview)
        tvNoData = findViewById(R.id.tv_no_data)
        llNoDataPop = findViewById(R.id.ll_no_data_pop)

        // Three columns per row.
        gridLayoutManager = GridLayoutManager(mContext, 3)
        adapter = VideoSquareAdapter(this)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        adapter.setOnItemClick(object : VideoSquareAdapter.ICallBack {
            override fun onItemClick(list: List<RecordsModel>, position: Int) {
                // A tap within 500 ms of the previous one is ignored, so a double tap opens the
                // player only once.
                if (CommonUtils.isFastRepeatClick(500L)) {
                    return
                }
                val bundle = Bundle()
                val model = MyInfoModel()
                // The list is copied into a MyInfoModel so that it can go into the bundle as one
                // Serializable. TRANS_INDEX tells the player which record to start from.
                model.records = list.toMutableList()
                bundle.putSerializable("TRANS_DATA_LIST", model)
                bundle.putInt("TRANS_INDEX", position)
                bundle.putInt("TRANS_INTENT_TYPE", 2)

                startActivity(Intent(this@VideoSquareActivity, WatchMineVideoActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
        })

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Refresh always restarts from page 1. The success callback relies on pageNum == 1 to
        // replace the list rather than append to it.
        pageNum = 1
        presenter.getVideoSquareList(this, pageNum, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The counter rises before the request is sent, and getVideoSquareListError lowers it
        // again. For example, pageNum goes from 3 to 4, the request fails, and it returns to 3 so
        // the same page is requested next time.
        pageNum++
        presenter.getVideoSquareList(this@VideoSquareActivity, pageNum, pageSize)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        menu?.findItem(R.id.action_setting)?.setIcon(R.drawable.ic_short_video_add)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the add action is handled here. Every item, this one included, still falls through
        // to super.
        if (R.id.action_setting == id) {

            llNoDataPop.visibility = View.GONE

            val permissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                }

            // RxPermissions emits true only when all the requested permissions are granted.
            // Otherwise a toast is shown and the camera is not opened.
            RxPermissions(this).request(*permissions).subscribe {
                if (it) {
                    // 有权限 启动摄像头
                    takeVideo()
                } else {
                    ToastUtil.showToast(mContext, R.string.no_permission_r_w)
                }
            }

        }

        return super.onOptionsItemSelected(item)

    }

    override fun getVideoSquareListSuccess(model: VideoSquareModel?) {
        setRefresh(false)

       // The !! throws if the presenter delivers a null model.
       mList = model!!.records

        // An empty first page clears the grid and shows both empty-state views. An empty later
        // page returns at once, so the items already shown stay and pageNum keeps the value that
        // returned nothing.
        if (model.records.isEmpty()){
            if (pageNum == 1){
                mDataList.clear()
                adapter.refreshList(mDataList)
                tvNoData.visibility = View.VISIBLE
                llNoDataPop.visibility = View.VISIBLE
            }
            return
        }else{
            tvNoData.visibility = View.GONE
            llNoDataPop.visibility = View.GONE
        }

         // Page 1 replaces the list; later pages append to it. For example, a first page of 50
         // followed by a second page of 30 leaves 80 items in the grid.
         if (pageNum ==1){

             mDataList.clear()

             mDataList.addAll(mList)

             adapter.refreshList(mDataList)
         }else{
             mDataList.addAll(mList)
             adapter.refreshList(mDataList)
         }

        enableRefresh(true, true)
    }

    override fun getVideoSquareListError() {
        setRefresh(false)
        // Only a load-more page is rolled back; a failed first page leaves pageNum at 1. The
        // no-data text is shown even when items are already listed.
        if (pageNum > 1) {
            pageNum--
        }
        tvNoData.visibility = View.VISIBLE
    }

    override fun onRetry() {

    }

    private fun takeVideo() {
        doubleClick = true
        // Pass doubleClick first so the callback ignores any repeated result event from the same
        // capture.
        VideoManager.with(this)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideoTime(30000)
            .noCutVideo()
            .setTakePhoto(false)
            .setTakeVideo(true)
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    if (doubleClick) {
                        doubleClick = false
                        try {
                            //拍摄界面点击按钮事件回调 每次进入拍摄界面都会调用该方法返回当前用户的操作类型
                            when (cameraVideoResultEvent?.type) {
                                // 1002: 拍摄视频成功
                                1002 -> {
                                    CameraLogUtil.d(
                                        "main",
                                        "videopath = " + cameraVideoResultEvent.videoPath
                                    )
                                    // File.length() returns 0 for a missing file, so the exists()
                                    // check is what turns a bad path into the size-limit toast.
                                    val videoFile = File(cameraVideoResultEvent.videoPath)
                                    val videoLength = videoFile.length()
                                    // For example, a 120 MB recording fails this check and shows
                                    // the limit toast.
                                    if (videoFile.exists() && videoLength < MAX_FILE_SIZE) {
                                        sendVideo(cameraVideoResultEvent.videoPath,
                                            TimeUtil.timeTransformation(cameraVideoResultEvent.videoTime))
                                    } else {
                                        val toast = Toast.makeText(
                                            mContext,
                                            resources.getString(com.oblaria.cameraview.R.string.file_100_limit),
                                            Toast.LENGTH_SHORT
                                        )
                                        toast.setText(resources.getString(com.oblaria.cameraview.R.string.file_100_limit))
                                        toast.show()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions raised while handling the result are printed and
                            // swallowed, so the user sees no message.
                            e.printStackTrace()
                        }
                    }
                }
            })

            .execute()
    }

    /**
     * 发送视频
     */
    private fun sendVideo(videoPath: String, videoTime: String) {

        val bundle = Bundle()
        bundle.putString(VIDEO_PATH, videoPath)
        // The bundle carries only the file path. ReleaseVideoActivity reads it under VIDEO_PATH.
        IntentUtils.readyGo(this@VideoSquareActivity, ReleaseVideoActivity::class.java, bundle)
        // This activity finishes after the release screen is started, so going back from it does
        // not return to the square.
        finish()
    }

    /**
     * EventBus delivers this on the main thread. A refresh starts only when the event asks for
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WatchVideoEvent) {
        if (event.isHasNeedRefresh) {
            setRefresh(true)
        }
    }
}
