/*
 * Shows a course's playable recordings, attachments and training paper in one list, and keeps the
 * learning progress and the current playback item in step with the server. The presenter fetches
 * the course data, and getLiveListSuccess merges cloud recordings, videos, attachments and the
 * paper into courseFileList, which backs the adapter. Row clicks and autoChangeNext store the
 * chosen item in CurLiveInfo and tell the host through OnCourseMediaPlayCallBack. changeProgress
 * reports progress; a successful report triggers a refetch, and a finish report then ends in
 * onAutoChange. The callback must be set before any data arrives or row is clicked.
 */
package com.teldatro.train.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.model.live_course.VideoInfo
import com.teldatro.model.train.AttachProgressBean
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.train.LearnProgressBean
import com.teldatro.model.train.RecordInfo
import com.teldatro.model.ungroup.CourseData
import com.teldatro.model.ungroup.EmptyInterface
import com.teldatro.model.ungroup.FileBean
import com.teldatro.model.ungroup.TxListInfo
import com.teldatro.train.R
import com.teldatro.train.activity.LongImageActivity
import com.teldatro.train.adapters.CourseFilesAdapter
import com.teldatro.train.constant.TrainConstants
import com.teldatro.train.iview.ICourseVideoView
import com.teldatro.train.presenter.CourseVideoPresenter
import com.teldatro.train.utils.Utils
import com.teldatro.train.widgets.SwitchView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class FragmentCourseVideoList : BaseRefreshMvpFragment<ICourseVideoView, CourseVideoPresenter>(), ICourseVideoView {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var courseLearnTv: TextView
    private lateinit var courseLearnPb: ProgressBar
    private lateinit var coursePercentTv: TextView
    private lateinit var courseLearnProgressRoot: RelativeLayout
    private lateinit var courseFilesAdapter: CourseFilesAdapter
    /**
     * Index into the adapter's combined list (recordings, then attachments, then the paper), not
     * into recordList alone.
     */
    private var currentPosition = 0 //当前播放的
    /**
     * Scratch index used by autoChangeNext to remember how far its scan reached.
     */
    private var tempPosition = 0
    /**
     * Lateinit, so setOnMediaPlayCallBack must run before the first load finishes or a row is
     * clicked, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var onCourseMediaPlayCallBack: OnCourseMediaPlayCallBack
    /**
     * Set from LearnProgressBean.isFinishReport and consumed once, either after the refetch
     * (onAutoChange) or on a failed report (toast).
     */
    private var isMediaFinish = false
    private lateinit var autoSettingButton: SwitchView
    private lateinit var mCourseData:CourseData
    private var mAttach:MutableList<FileBean> = ArrayList()
    private var videoInfoList:MutableList<VideoInfo> = ArrayList()
    private val recordList: ArrayList<RecordInfo> = ArrayList()
    private lateinit var txlistInfo: TxListInfo
    private val courseFileList = ArrayList<EmptyInterface>()

    override fun createPresenter(): CourseVideoPresenter {
      return CourseVideoPresenter()
    }

    fun setOnMediaPlayCallBack(onCourseMediaPlayCallBack: OnCourseMediaPlayCallBack){
        this.onCourseMediaPlayCallBack = onCourseMediaPlayCallBack
    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_course_video_list
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun initView() {
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mRecyclerView = rootView.findViewById(R.id.recyclelists)
        courseLearnTv = rootView.findViewById(R.id.tv_course_learn)
        coursePercentTv = rootView.findViewById(R.id.tv_course_percent)
        courseLearnPb = rootView.findViewById(R.id.pb_course_learn_progress)
        courseLearnProgressRoot = rootView.findViewById(R.id.rl_course_learn_progress_root)
        autoSettingButton = rootView.findViewById(R.id.sv_auto_view)
        courseLearnProgressRoot.visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isNestedScrollingEnabled = false
        // Opening an image or a document reports progress of type 0 for that attachment before
        // showing it; recordings and mp3 rows only switch playback.
        courseFilesAdapter = CourseFilesAdapter(mActivity, object : CourseFilesAdapter.OnCourseFileClickCallback{
            override fun onOpenImage(position: Int, localFilePath: String) {
                val fileBean = courseFilesAdapter.list[position] as FileBean
                changeProgress(LearnProgressBean(0, fileBean.id.toString(), 0,false))
                openImageFile(localFilePath)
            }

            override fun onOpenFileX5(position: Int, localFilePath: String) {
                val fileBean = courseFilesAdapter.list[position] as FileBean
                changeProgress(LearnProgressBean(0, fileBean.id.toString(), 0,false))
                openFileX5(localFilePath)
            }

            override fun onClickTxVideo(position: Int) {
                currentPosition = position
                val recordInfo: RecordInfo = courseFilesAdapter.list[position] as RecordInfo
                CurLiveInfo.setRecordInfo(recordInfo)
                courseFilesAdapter.notifyDataSetChanged()
                onCourseMediaPlayCallBack.onMp4MediaChange(recordInfo)
            }

            // Wraps the audio FileBean in a VideoInfo and RecordInfo so CurLiveInfo always holds a
            // RecordInfo, whatever the media type.
            override fun onClickMp3(position: Int) {
                currentPosition = position
                val fileBean: FileBean = courseFilesAdapter.list[position] as FileBean
                val videoInfo = VideoInfo()
                videoInfo.fileName = fileBean.name
                videoInfo.id = fileBean.id
                videoInfo.url = fileBean.path
                val recordInfo = RecordInfo(videoInfo)
                CurLiveInfo.setRecordInfo(recordInfo)
                courseFilesAdapter.notifyDataSetChanged()
                onCourseMediaPlayCallBack.onMp3MediaChange(fileBean)
            }
        })
        mRecyclerView.adapter = courseFilesAdapter
        // Reads the auto-change setting from the SETTING preferences, defaulting to false, so the
        // switch shows the stored state.
        val autoChange = SharedPreferencesUtils.getInstance(TrainConstants.PreferName.SETTING)?.getParam(mActivity, TrainConstants.DataKey.AUTO_CHANGE, false) as Boolean
        autoSettingButton.setOn(autoChange, true)
        // Each toggle is written straight back to the preferences.
        autoSettingButton.onSwitchStateChangeListener = (object : SwitchView.OnSwitchStateChangeListener{
            override fun onSwitchStateChange(isOn: Boolean) {
                autoSettingButton.setOn(isOn, true)
                SharedPreferencesUtils.getInstance(TrainConstants.PreferName.SETTING)?.setParam(mActivity, TrainConstants.DataKey.AUTO_CHANGE, isOn)
            }
        })
        // The empty state uses the no-record message; loading shows until the first fetch answers.
        mStateView.setEmptyWithMsg(R.string.curse_no_record,R.drawable.error_no_file)
        mStateView.showLoading()
    }

    /**
     * Pull-to-refresh and onResume both fetch the list again, so returning to the fragment always
     * reloads it.
     */
    override fun requestDataRefresh() {
        presenter.getLiveList(this, CurLiveInfo.getCourseId())
    }

    override fun onClick(v: View) {}
    override fun forceFetchData(): Boolean {
        return false
    }
    override fun dealClickAction(v: View) {}
    override fun fetchData() {}
    override fun loadMoreData() {}

    override fun onResume() {
        super.onResume()
        presenter.getLiveList(this, CurLiveInfo.getCourseId())
    }

    /**
     * The response is parsed by DataProvider; only status 24577 goes down the branch that reads
     * successEntity, and any other code shows retry with the failure message. Any exception,
     * including a failed cast, also shows retry.
     */
    override fun getLiveListSuccess(date: String) {
        setRefresh(false)
        try{
            val responseData = DataProvider.getInstance().providerCourseDataById(mActivity, date) as ResponseData<CourseData>
            when (responseData.statusCode) {
                24577 -> {
                    val successResult = responseData.responseEntity
                    mCourseData = successResult.successEntity
                    mAttach.clear()
                    recordList.clear()
                    videoInfoList.clear()

                    mAttach = mCourseData.attachList
                    videoInfoList = mCourseData.videoList
                    // The qCloud part holds the cloud recordings; its code is checked below to
                    // decide whether they count.
                    txlistInfo = mCourseData.getqCloud()

                    //处理回调情况
                    if (mAttach.size == 0 && txlistInfo.code != 0 && videoInfoList.size == 0) {
                        mStateView.showEmpty()
                        onCourseMediaPlayCallBack.onStopMedia()
                        CurLiveInfo.setRecordInfo(null)
                    } else {
                        if (txlistInfo.fileSet != null) {
                            for (i in txlistInfo.fileSet.indices) {
                                // Only cloud recordings longer than 10 are kept, so short clips
                                // never enter the list; for example, durations 5 and 30 give one
                                // entry.
                                if (txlistInfo.fileSet[i].duration > 10) recordList.add(RecordInfo(txlistInfo.fileSet[i]))
                            }
                        }
                        for (i in videoInfoList.indices) {
                            recordList.add(RecordInfo(videoInfoList[i]))
                        }
                        // With no recordings, the method returns early only when there are also no
                        // attachments; otherwise it falls through to show the attachments.
                        if (recordList.size == 0 ) {
                            if (mAttach.isEmpty()){
                                onCourseMediaPlayCallBack.onStopMedia()
                                CurLiveInfo.setRecordInfo(null)
                                mStateView.showEmpty()
                                return
                            }
                        }else{
                            // Only the first load that has recordings selects and starts the first
                            // one; later refetches, such as those after a progress report, keep
                            // the current item. isFirst is declared lower down, above
                            // changeProgress.
                            if (isFirst){
                                isFirst = false
                                currentPosition = 0
                                CurLiveInfo.setRecordInfo(recordList[0])
                                onCourseMediaPlayCallBack.onMp4MediaChange(recordList[0])
                            }
                        }
                        for (i in mAttach.indices) {
                            // Marks every attachment with a fixed type string before it is added
                            // to the adapter list.
                            mAttach[i].type = "TYPE_CUSTOM_FILE"
                        }
                        mStateView.showContent()
                        courseFileList.clear()
                        courseFilesAdapter.clearList()
                        // The order recordings, attachments, then paper matters, because
                        // currentPosition and autoChangeNext index into this list.
                        courseFileList.addAll(recordList)
                        courseFileList.addAll(mAttach)
                        if (mCourseData.trainingPaper != null) courseFileList.add(mCourseData.trainingPaper)
                        courseFilesAdapter.list = courseFileList
                        courseFilesAdapter.notifyDataSetChanged()
                        // Guards against a list that is still empty, for example one holding only
                        // attachments that were removed.
                        if(ListUtils.isEmpty(courseFileList)){
                            courseLearnProgressRoot.visibility = View.GONE
                            mStateView.showEmpty()
                            return
                        }
                        // Progress is fetched only after the list is shown, so getCourseProgress
                        // can reveal the progress bar.
                        presenter.getAttachProgress(this, CurLiveInfo.getCourseId())
                    }
                }
                else -> {
                    mStateView.showRetry()
                    CommonUtils.showToast(mActivity, responseData.responseEntity.failureMsg)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            mStateView.showRetry()
        }
        // Runs even after an error or a non-success status, so a pending finish report still ends
        // in onAutoChange once.
        if (isMediaFinish) {
            isMediaFinish = false
            onCourseMediaPlayCallBack.onAutoChange()
        }
    }

    override fun getLiveListFail(msg: String) {
        setRefresh(false)
        mStateView.showRetry()
    }

    /**
     * A successful report reloads the list; a failed finish report shows the network message once
     * and clears the flag.
     */
    override fun updateProgressSuccess(success: Boolean) {
        if (success){
            presenter.getLiveList(this, CurLiveInfo.getCourseId())
        }else{
            if (isMediaFinish){
                isMediaFinish = false
                ToastUtil.showToast(mActivity, getString(R.string.net_reason))
            }
        }
    }

    /**
     * The text is capped at "100%"; the bar gets the raw value and relies on ProgressBar clamping
     * it to its maximum.
     */
    override fun getCourseProgress(attachProgressBean: AttachProgressBean?, success: Boolean) {
        if(success){
            attachProgressBean?.let {
                courseLearnProgressRoot.visibility = View.VISIBLE
                courseLearnPb.progress = it.trainingProgress
                coursePercentTv.text = it.trainingProgress.toString() + "%"
                if (it.trainingProgress > 100) {
                    coursePercentTv.text = "100%"
                }
            }
        }else{
            courseLearnProgressRoot.visibility = View.GONE
        }
    }

    private var isFirst = true
    /**
     * For type 1 a positive playSize is required, or nothing is reported; every other type sends
     * -1. For example, type 1 with playSize 0 returns at once, and type 0 with playSize 50 sends
     * -1. The attach id string is parsed back to Int, so a value that is not a number throws
     * NumberFormatException.
     */
    fun changeProgress(learnProgressBean: LearnProgressBean) {
        var playSize: Int = -1
        if (learnProgressBean.type == 1)
            if (learnProgressBean.playSize > 0) playSize = learnProgressBean.playSize else return
        isMediaFinish = learnProgressBean.isFinishReport
        presenter.updateProgress(this, learnProgressBean.type,
                playSize, learnProgressBean.attachId.toInt(), CurLiveInfo.getCourseId());
    }

    /**
     * Scans only the entries after currentPosition, skips attachments that are not mp3, and plays
     * the first mp3 or recording it finds. For example, with [R0, R1, pdf, mp3] and
     * currentPosition 1, the pdf at 2 is skipped and the mp3 at 3 plays, so currentPosition
     * becomes 3.
     */
    fun autoChangeNext() {
        tempPosition = currentPosition
        for (i in courseFilesAdapter.list.indices) {
            if (i > tempPosition) {
                tempPosition = i
                if (courseFilesAdapter.list[i] is FileBean) {
                    val fileBean: FileBean = courseFilesAdapter.list[i] as FileBean
                    if (Utils.fileTypeOther(fileBean.name) == "mp3") {
                        val videoInfo = VideoInfo()
                        videoInfo.fileName = fileBean.name
                        videoInfo.id = fileBean.id
                        videoInfo.url = fileBean.path
                        val recordInfo = RecordInfo(videoInfo)
                        CurLiveInfo.setRecordInfo(recordInfo)
                        onCourseMediaPlayCallBack.onMp3MediaChange(fileBean)
                        currentPosition = tempPosition
                        courseFilesAdapter.notifyDataSetChanged()
                        return
                    }
                } else if (courseFilesAdapter.list[i] is RecordInfo) {
                    val recordInfo = courseFilesAdapter.list[i] as RecordInfo
                    CurLiveInfo.setRecordInfo(recordInfo)
                    onCourseMediaPlayCallBack.onMp4MediaChange(recordInfo)
                    currentPosition = tempPosition
                    courseFilesAdapter.notifyDataSetChanged()
                    return
                }
            }
        }
        // When nothing playable follows, tempPosition ends on the last index, including when
        // currentPosition is already last, and playback is stopped.
        if (tempPosition == courseFilesAdapter.list.size-1){
            onCourseMediaPlayCallBack.onStopMedia()
        }
    }

    private fun openImageFile(path: String) {
        val intent = Intent(mActivity, LongImageActivity::class.java)
        // Opens the image in LongImageActivity with timing turned on.
        intent.putExtra("LONG_IMAGE", path)
        intent.putExtra("TIME_COUNT_ENABLE", true)
        startActivity(intent)
    }

    private fun openFileX5(localFilePath: String) {
        val bundle = Bundle()
        bundle.putString("INTENT_URL_TAG", localFilePath)
        bundle.putString("INTENT_TITLE_TAG", "")
        bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
        // The document opens as a local file through the ARouter web route, and sending is allowed
        // only when CurLiveInfo.getIsShare() is 1.
        bundle.putBoolean("INTENT_SEND_TAG", CurLiveInfo.getIsShare() == 1)
        ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(bundle).navigation()
    }

    /**
     * Implemented by the host: the two change methods switch the player to a recording or an mp3,
     * onAutoChange follows a finish report after the reload, and onStopMedia runs when nothing is
     * left to play.
     */
    interface OnCourseMediaPlayCallBack{
        fun onMp4MediaChange(recordInfo: RecordInfo)
        fun onMp3MediaChange(fileBean: FileBean)
        fun onAutoChange()
        fun onStopMedia()
    }

}
