/*
 * Shows a training course's chapters and the files under each one, and drives what happens when
 * one is opened: audio and video go to the host through OnChapterMediaPlayCallBack, images open
 * full screen, and documents are downloaded after a storage-permission check. The chapter list is
 * fetched again on resume, on pull-to-refresh, after a progress report and after an exam result
 * arrives through EventBus. When a report marked as the end of a media file comes back, setList
 * asks the host to auto-advance. autoChangeNext then walks forward through the current chapter
 * and, if every item in it is finished, into the next unlocked chapter. It shows an exam reminder
 * when the chapter is unfinished or the next chapter is locked. Clicks and auto-advance index
 * trainChapterBeanList, so they need a non-empty list to have been loaded first.
 */
package com.teldatro.train.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.live_course.VideoInfo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.train.ExamModel
import com.teldatro.model.train.RecordInfo
import com.teldatro.model.train.RefreshSendExamBean
import com.teldatro.model.train.TrainChapterBean
import com.teldatro.model.train.TrainChapterBean.ChapterChildBean
import com.teldatro.model.train.UpdateTrainingProgress
import com.teldatro.train.R
import com.teldatro.train.activity.LongImageActivity
import com.teldatro.train.adapters.ChapterNewAdapter
import com.teldatro.train.adapters.ChapterNewAdapter.Callback
import com.teldatro.train.constant.TrainConstants.DataKey
import com.teldatro.train.constant.TrainConstants.PreferName
import com.teldatro.train.iview.ITrainChapterView
import com.teldatro.train.presenter.TrainChapterPresenter
import com.teldatro.train.utils.Utils
import com.teldatro.train.widgets.ExamRemindDialog
import com.teldatro.train.widgets.ExamRemindDialog.PhoneExamListener
import com.teldatro.train.widgets.SwitchView
import com.teldatro.train.widgets.SwitchView.OnSwitchStateChangeListener
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.PermissionUtil.PermissionRequestSuccessDialogListener
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.scwang.smart.refresh.header.MaterialHeader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentChapter : BaseRefreshMvpFragment<ITrainChapterView, TrainChapterPresenter>(), ITrainChapterView {
    private lateinit var recyclerView: RecyclerView
    private lateinit var autoSettingButton: SwitchView
    private lateinit var  adapter: ChapterNewAdapter
    /**
     * Assigned only by setList when the server returns a non-empty list, and read by the click
     * handler, autoJudge, checkChapterAllLearn and the exam dialog.
     */
    private lateinit var trainChapterBeanList: List<TrainChapterBean>
    private var currentChapterPosition: Int=0 //当前播放媒体文件所在的章节索引
    private var currentCoursePosition: Int=0 //当前播放媒体文件所在的章节列表索引
    /**
     * Holds the index of the chapter just finished when the next chapter turns out to be locked;
     * its score is what the exam reminder shows.
     */
    private var tempLastScoreChapterPosition: Int=0
    private var tempChapterPosition: Int=0  //自动播放模式，下次播放媒体文件所在的章节索引
    private var tempCoursePosition: Int=0  //自动播放模式，下次播放媒体文件所在的章节列表索引
    private var isMediaFinish: Boolean=false //当前视频，音频是否播放完成
    /**
     * Optional host hook; every call through it is skipped while it is null.
     */
    private var onChapterMediaPlayCallBack: OnChapterMediaPlayCallBack? = null
    /**
     * Rebuilt on each showExamRemindDialog call, so it always refers to the most recently shown
     * reminder.
     */
    private lateinit var remindDialog: ExamRemindDialog

    fun setOnChapterMediaPlayCallBack(onChapterMediaPlayCallBack: OnChapterMediaPlayCallBack?) {
        this.onChapterMediaPlayCallBack = onChapterMediaPlayCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime rather than the fragment's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): TrainChapterPresenter {
        return TrainChapterPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_train_chapter
    }

    override fun initView() {
        mSmartRefreshLayout.setRefreshHeader(
                MaterialHeader(mActivity).setShowBezierWave(false))

        // A fragment kept across view recreation has already been unregistered by onDestroyView,
        // so registration is restored here; the check avoids registering twice on the first pass
        // after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        recyclerView = rootView.findViewById(R.id.recyclerview_course_chapter)
        autoSettingButton = rootView.findViewById(R.id.sv_auto_view)
        enableRefresh(true, false)
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = ChapterNewAdapter(mActivity, object : Callback {
            override fun onItemClick(chapterChildBean: ChapterChildBean, chapterPosition: Int, coursePosition: Int) {
                // Only the chapter's lock flag is checked; 0 means open. The tapped position
                // becomes the current one, which is the starting point for autoChangeNext.
                if (trainChapterBeanList[chapterPosition].isLock==0) {
                    currentChapterPosition = chapterPosition
                    currentCoursePosition = coursePosition
                    val fileType: String = Utils.fileTypeOther(chapterChildBean.url)
                    // The type string from Utils.fileTypeOther picks the action; any value not
                    // listed here makes the tap do nothing, although the positions above are
                    // already updated.
                    when (fileType) {
                        "mp3" -> {
                            val info = VideoInfo()
                            info.fileName = chapterChildBean.fileName
                            info.id = chapterChildBean.id
                            info.url = chapterChildBean.url
                            // Setting the record and then redrawing every row lets the list
                            // reflect the newly selected file before the host starts playback; the
                            // second argument is 1 for audio.
                            CurLiveInfo.setRecordInfo(RecordInfo(info))
                            adapter.notifyDataSetChanged()
                            if (onChapterMediaPlayCallBack != null) {
                                onChapterMediaPlayCallBack!!.onMediaChange(chapterChildBean, 1)
                            }
                        }
                        "mp4" -> {
                            val videoInfo = VideoInfo()
                            videoInfo.fileName = chapterChildBean.fileName
                            videoInfo.id = chapterChildBean.id
                            videoInfo.url = chapterChildBean.url
                            CurLiveInfo.setRecordInfo(RecordInfo(videoInfo))
                            adapter.notifyDataSetChanged()
                            if (onChapterMediaPlayCallBack != null) {
                                // 0 tells the host this is video rather than audio.
                                onChapterMediaPlayCallBack!!.onMediaChange(chapterChildBean, 0)
                            }
                        }
                        "jpg" -> {
                            loadImage(chapterChildBean.url)
                            // Progress is reported straight away because an image counts as viewed
                            // once it is opened.
                            updateChapter(UpdateTrainingProgress(chapterChildBean.chapterId,
                                    chapterChildBean.id, 0, 1, false))
                        }
                        "doc", "pdf", "ppt", "txt", "excel" -> downloadFile(chapterChildBean)
                    }
                } else {
                    ToastUtil.showToast(mActivity, getString(R.string.train_please_exam))
                }
            }
        })
        recyclerView.adapter = adapter
        // Restores the persisted auto-play switch, defaulting to off when nothing has been saved
        // yet.
        val autoChange: Boolean = SharedPreferencesUtils.getInstance(PreferName.SETTING)?.getParam(mActivity, DataKey.AUTO_CHANGE, false)as Boolean
        autoSettingButton.setOn(autoChange, true)
        autoSettingButton.onSwitchStateChangeListener = (object : OnSwitchStateChangeListener {
            override fun onSwitchStateChange(isOpened: Boolean) {
                // The new switch state is saved right away, so it is the value read back the next
                // time the view is built.
                autoSettingButton.setOn(isOpened, true)
                val sp: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance(PreferName.SETTING)
                sp?.setParam(mActivity, DataKey.AUTO_CHANGE, isOpened)
            }
        })
        // The loading state stays visible until setList replaces it with content or with the retry
        // view.
        mStateView.showLoading()
    }

    override fun onRetry() {
        presenter.getTrainingChapter(this, CurLiveInfo.getCourseId().toString())
    }

    override fun requestDataRefresh() {
        presenter.getTrainingChapter(this, CurLiveInfo.getCourseId().toString())
    }

    override fun onResume() {
        super.onResume()
        // Data is loaded here rather than in fetchData, so each return to this screen (for example
        // from an exam or document page) shows fresh lock and finish flags.
        presenter.getTrainingChapter(this, CurLiveInfo.getCourseId().toString())
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun setList(list: List<TrainChapterBean>) {
        setRefresh(false)
        // On an empty result the retry view is shown and the previously loaded list is left in
        // place.
        if (ListUtils.isEmpty(list)) {
            mStateView.showRetry()
        } else {
            mStateView.showContent()
            adapter.clearList()
            adapter.setList(list)
            trainChapterBeanList = list
            adapter.notifyDataSetChanged()
        }
        // The flag is cleared before the callback, so one finished-media report triggers at most
        // one auto-advance, and only after the list holding the new isFinish values has arrived.
        if (isMediaFinish) {
            isMediaFinish = false
            onChapterMediaPlayCallBack?.onAutoChange()
        }
    }

    override fun refreshData(isSuccess: Boolean) {
        // The network toast appears only for a failed end-of-media report; the list is fetched
        // again either way.
        if (isMediaFinish) {
            if (!isSuccess) {
                ToastUtil.showToast(mActivity, getString(R.string.net_reason))
            }
        }
        presenter.getTrainingChapter(this, "" + CurLiveInfo.getCourseId())
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun loadMoreData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshSendExamBean: RefreshSendExamBean) {
        // The exam score is converted to an integer string before it is sent, together with the
        // course and paper ids.
        presenter.updateUserChapterPaper(this, CurLiveInfo.getCourseId().toString(), refreshSendExamBean.paperId, refreshSendExamBean.score.toInt().toString())
    }

    private fun downloadFile(textBean: ChapterChildBean) {
        val title: String = getString(R.string.request_access)
        val message: String = getString(R.string.access_storage_name)
        val cancelAction: String = getString(R.string.request_access_training_storage_reason)
        // Requests both storage permissions; the download runs only in permissionRequestSuccess.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, title,
                cancelAction, message, "STORAGE", object : PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                val dialog = MaterialLoadingDialog(activity)
                dialog.show()
                // The local path is the cache directory followed by the file's own name, so two
                // files with the same name map to the same path.
                val download = Constants.Path.IMAGE_CAHCE_DIR + textBean.fileName
                FileDownloader.setup(mActivity)
                FileDownloader.getImpl().create(textBean.url)
                        .setPath(download)
                        .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                        .setListener(object : FileDownloadListener() {
                            override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
                            }

                            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                            }

                            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                            }

                            override fun blockComplete(task: BaseDownloadTask) {
                            }

                            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
                            }

                            override fun completed(task: BaseDownloadTask) {
                                // On success the loading dialog closes, the local file opens in
                                // the web activity with the local flag set, and only then is
                                // progress reported.
                                dialog.dismiss()
                                // 打开已下载的本地文件，并上报学习进度
                                val info = Bundle()
                                info.putString("INTENT_URL_TAG", download)
                                info.putString("INTENT_TITLE_TAG", "")
                                info.putBoolean("INTENT_ISLOCAL_TAG", true)
                                // The send flag is true only when the course share flag equals 1.
                                info.putBoolean("INTENT_SEND_TAG", CurLiveInfo.getIsShare() == 1)
                                ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(info).navigation()
                                updateChapter(UpdateTrainingProgress(textBean.chapterId,
                                        textBean.id, 0, 1, false))
                            }

                            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                            }

                            override fun error(task: BaseDownloadTask, e: Throwable) {
                                // A failed download only closes the loading dialog; no progress is
                                // reported and no message is shown.
                                dialog.dismiss()
                            }

                            override fun warn(task: BaseDownloadTask) {
                            }
                        }).start()
            }

            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val key: String? = entity?.permissionType
                // The refusal details are stored as JSON under the permission type's key, so they
                // can be read back later.
                val entityStr: String = JsonUtil.objectToJson(entity)
                val sp: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                sp?.setParam(mActivity, key, entityStr)
                // 权限被拒绝时 弹出提示信息
                if (entity != null && 1 == entity.permissionStatus) {
                    CommonUtils.showToast(mActivity, getString(R.string.no_storage_info))
                }
            }

            override fun permissionRequestCancel() {}
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun loadImage(picUrl: String?) {
        val intent = Intent(mActivity, LongImageActivity::class.java)
        // Opens the image by its remote URL in the long-image viewer; the extras are flags that
        // the viewer reads.
        intent.putExtra("LONG_IMAGE", picUrl)
        intent.putExtra("NEED_DOWNLOAD", 1)
        intent.putExtra("INTERNET_IMAGE", 1)
        intent.putExtra("TIME_COUNT_ENABLE", true)
        mActivity.startActivity(intent)
    }

    fun updateChapter(updateTrainingProgress: UpdateTrainingProgress) {
        // Nothing is reported unless countTime is positive, and in that case isMediaFinish is left
        // unchanged.
        if (updateTrainingProgress.countTime > 0) {
            // Records whether this report marks the end of a media file; refreshData and setList
            // read it when the presenter answers.
            isMediaFinish = updateTrainingProgress.isFinishReportProgress
            presenter.updateUserTrainingChapter(this,
                    CurLiveInfo.getCourseId(),
                    updateTrainingProgress.chapterId,
                    updateTrainingProgress.id,
                    updateTrainingProgress.isVideo,
                    updateTrainingProgress.countTime)
        }
    }

    interface OnChapterMediaPlayCallBack {
        fun onMediaChange(chapterChildBean: ChapterChildBean, isAudio: Int)
        fun onStopMedia()
        fun onAutoChange()
    }

    /**
     * Starts the search from the item currently playing, using temp copies so that the current
     * positions only move once a playable item is found.
     */
    fun autoChangeNext() {
        tempChapterPosition = currentChapterPosition
        tempCoursePosition = currentCoursePosition
        autoJudge()
    }

    private fun autoJudge() {
        val chapterChildBeanList = arrayListOf<ChapterChildBean>()
        // Items are indexed as the chapter's videos followed by its attachments. For example, with
        // videos [v0 mp4, v1 mp3], attachments [a0 pdf] and tempCoursePosition 0, the scan skips
        // index 0 and plays v1 at index 1.
        chapterChildBeanList.addAll(trainChapterBeanList[tempChapterPosition].chapterVideos)
        chapterChildBeanList.addAll(trainChapterBeanList[tempChapterPosition].chapterAttachs)
        var i = 0
        val size = chapterChildBeanList.size
        while(i<size) {
            // Only items after the last one tried are considered; tempCoursePosition advances even
            // past non-media items so they are not tried again.
            if (i > tempCoursePosition) {
                tempCoursePosition = i
                val chapterChildBean = chapterChildBeanList[i]
                val fileType: String = Utils.fileTypeOther(chapterChildBean.url)
                when (fileType) {
                    "mp3" -> {
                        val info = VideoInfo()
                        info.fileName = chapterChildBean.fileName
                        info.id = chapterChildBean.id
                        info.url = chapterChildBean.url
                        CurLiveInfo.setRecordInfo(RecordInfo(info))
                        adapter.notifyDataSetChanged()
                        onChapterMediaPlayCallBack?.onMediaChange(chapterChildBean, 1)
                        currentChapterPosition = tempChapterPosition
                        currentCoursePosition = tempCoursePosition
                        // Returning here stops the scan as soon as audio or video is found, and
                        // only then are the current positions updated.
                        return
                    }
                    "mp4" -> {
                        val videoInfo = VideoInfo()
                        videoInfo.fileName = chapterChildBean.fileName
                        videoInfo.id = chapterChildBean.id
                        videoInfo.url = chapterChildBean.url
                        CurLiveInfo.setRecordInfo(RecordInfo(videoInfo))
                        onChapterMediaPlayCallBack?.onMediaChange(chapterChildBean, 0)
                        adapter.notifyDataSetChanged()
                        currentChapterPosition = tempChapterPosition
                        currentCoursePosition = tempCoursePosition
                        return
                    }
                    else -> {

                    }
                }
            }
            // Reaching the last index without finding media ends the chapter. In the example
            // above, a later call with tempCoursePosition 1 looks at a0 at index 2, which is a pdf
            // and not playable, so this branch runs. An empty chapter never enters the loop, so
            // nothing happens.
            if (i == chapterChildBeanList.size - 1) {

                //判断本章是否学完
                //如果学完则发起考试
                val chapterAllLearn = checkChapterAllLearn()
                if (chapterAllLearn) {
                    //播放下章视频
                    if (tempChapterPosition < trainChapterBeanList.size -1) {
                        ++tempChapterPosition
                        // -1 makes index 0 of the next chapter qualify in the recursive scan;
                        // after that call returns, i moves past the last index and this loop ends.
                        tempCoursePosition = -1
                        //判断下一章节锁的状态
                        if ( trainChapterBeanList[tempChapterPosition].isLock == 0) {
                            autoJudge()
                        } else {
                            //不能播放下一章，需要提示考试
                            tempLastScoreChapterPosition = tempChapterPosition - 1
                            // Shows the score of the chapter just completed, with the finished-all
                            // flag set, and stops playback because the next chapter needs that
                            // exam first.
                            showExamRemindDialog(trainChapterBeanList[tempLastScoreChapterPosition]
                                    .score
                                    , true)
                            onChapterMediaPlayCallBack?.onStopMedia()
                        }
                    } else if ( tempChapterPosition == trainChapterBeanList.size  - 1) {
                        //表示最后一章
                        onChapterMediaPlayCallBack?.onStopMedia()
                    }
                } else {
                    //弹出考试
                    showExamRemindDialog(0, false)
                    onChapterMediaPlayCallBack?.onStopMedia()
                }
            }
            ++i
        }
    }

    private fun showExamRemindDialog(passScore: Int, isFinishAll: Boolean) {
        val phoneExamListener: ExamRemindDialog.PhoneExamListener = object : PhoneExamListener {
            override fun doStartExam() {
                // Uses currentChapterPosition, which auto-advance has not moved past the finished
                // chapter, so the paper belongs to the chapter just completed.
                val trainingPaper: ExamModel.ContentBean? = trainChapterBeanList[currentChapterPosition].trainingPaper
                // A paper counts as locked if its lock flag is missing or not 0; in that case the
                // user gets a toast and no page opens.
                if (trainingPaper!!.isLock == null || trainingPaper.isLock != 0) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_please_unlock))
                } else {
                    // 判断考试状态： 3 - 我的考卷，4 - 查看报告，其他 - 进入考试
                    if (trainingPaper.userStatus != null && trainingPaper.userStatus == 3) {
                        // 我的考卷
                        WebViewIntentUtils.startNewWebView(2011, "3", trainingPaper.id)
                    } else if (trainingPaper.userStatus != null && trainingPaper.userStatus == 4) {
                        // 查看报告
                        WebViewIntentUtils.startNewWebView(2023, "4", trainingPaper.id)
                    } else {
                        // 进入考试
                        WebViewIntentUtils.startNewWebView(2011, "", trainingPaper.id)
                    }
                }
                // The reminder closes after any choice, whether or not a page was opened.
                remindDialog.dismiss()
            }
        }

        remindDialog = ExamRemindDialog(mActivity, phoneExamListener, passScore, isFinishAll)
        remindDialog.show()
    }

    /**
     * Counts the items with isFinish equal to 1 across the videos and attachments of the chapter
     * at tempChapterPosition. For example, 3 items with 2 finished gives false; an empty chapter
     * gives true because 0 equals 0.
     */
    private fun checkChapterAllLearn(): Boolean {
        val chapterChildBeanList = arrayListOf<ChapterChildBean>()
        chapterChildBeanList.addAll(trainChapterBeanList[tempChapterPosition].chapterVideos)
        chapterChildBeanList.addAll(trainChapterBeanList[tempChapterPosition].chapterAttachs)

        //已经播放的数量
        var finishNumber: Int = 0

        //已经播放过
        chapterChildBeanList.forEach{
            if (it.isFinish == 1) {
                ++finishNumber
            }
        }

        return finishNumber == chapterChildBeanList.size
    }
}
