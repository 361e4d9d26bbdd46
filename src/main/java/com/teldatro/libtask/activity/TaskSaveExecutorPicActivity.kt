/*
 * Shows the pictures and videos returned for one task user in a four-column grid, lets the user
 * pick some or all of them, and downloads the picked files into the phone album. getIntentData
 * reads the task user id and TaskDetailVo. initViews builds the adapter and task header, then asks
 * the presenter for the media list; the presenter answers through getExecutorPicSuccess or
 * getError. Selection flags live on the adapter's beans, and showSelectCount turns them into
 * selectCount, which both the save button and the download listener rely on. fileDownLoad puts
 * every selected URL into one FileDownloadQueueSet and hands each finished file to the system
 * gallery.
 */
package com.teldatro.libtask.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskSavePicVideoAdapter
import com.teldatro.libtask.databinding.ActivityTaskSaveExecutorPicBinding
import com.teldatro.libtask.iview.ITaskSaveExecutorPicView
import com.teldatro.libtask.presenter.TaskSaveExecutorPicPresenter
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskSaveExecutorPicVideoBean
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * description:保存执行人图片
 */
class TaskSaveExecutorPicActivity: BaseMvpBindingActivity<ITaskSaveExecutorPicView, TaskSaveExecutorPicPresenter, ActivityTaskSaveExecutorPicBinding>(), ITaskSaveExecutorPicView {

    //接收Intent参数
    companion object {
        /**
         * Bundle key for the task user id sent to the presenter; getIntentData falls back to 0
         * when the bundle is null.
         */
        const val INTENT_KEY_TASK_USER_ID = "INTENT_KEY_TASK_USER_ID"
        /**
         * Bundle key for the Serializable TaskDetailVo whose name, status and start/end times fill
         * the header.
         */
        const val INTENT_KEY_TASK_OBJECT = "INTENT_KEY_TASK_OBJECT"

    }

    private var taskUserId = 0
    private var taskVo = TaskDetailVo()
    /**
     * Pixel width of one grid cell, computed in addEvents from the screen width and passed to the
     * adapter constructor in initViews.
     */
    private var picSize = 0 //每个item大小
    /**
     * Select-all toggle state; flipped on each click and set back to false once every selected
     * file has completed.
     */
    private var selectAll = false
    /**
     * Number of beans whose select flag is true. showSelectCount recomputes it from scratch, so it
     * stays right after single taps, select-all and the post-download reset.
     */
    var selectCount = 0  //选择的图片数量
    private lateinit var mAdapter: TaskSavePicVideoAdapter //图片adapter
    private lateinit var point: Point //屏幕尺寸
    private lateinit var mLoadingDialog: MaterialLoadingDialog

    override fun initViews() {
        // onSelect refreshes the counter after the adapter toggles one item; onWatchBigPic opens
        // the media viewer for the tapped item.
        mAdapter = TaskSavePicVideoAdapter(this, object : TaskSavePicVideoAdapter.OnClickPictureListener {
            override fun onSelect(position: Int) {
                showSelectCount()
            }

            override fun onWatchBigPic(picPosition: Int, bean: TaskSaveExecutorPicVideoBean) {
                // The viewer gets a one-element list and index 0, so only the tapped item can be
                // browsed, not the whole grid.
                val picList: MutableList<PicBo> = ArrayList()
                val picBo = PicBo()
                picBo.url = bean.url
                // type becomes 99 when MimeUtils classifies the URL as video and 90 for anything
                // else.
                picBo.type = if (MimeUtils.getAttrType(bean.url) == "video") {
                    99
                } else {
                    90
                }
                picList.add(picBo)
                OvoRouter.build("/lib_media_viewer/ImageVideoDetailActivity")
                    .withSerializable("IMAGE_DETAIL_VIEWS", picList as Serializable?)
                    .withInt("CURRENT_INDEX", 0)
                    .navigation()

            }

        }, picSize)
        binding.rcyList.adapter = mAdapter
        // Four columns, matching the divide-by-four in the picSize formula in addEvents.
        binding.rcyList.layoutManager = GridLayoutManager(this@TaskSaveExecutorPicActivity, 4)

        mLoadingDialog = MaterialLoadingDialog(this@TaskSaveExecutorPicActivity)
        mLoadingDialog.setCancelable(true)
        // Cancelling the dialog pauses all FileDownloader tasks, not only the queue started by
        // this screen.
        mLoadingDialog.setOnCancelListener { FileDownloader.getImpl().pauseAll() }
        mLoadingDialog.setMessage(getString(R.string.lib_task_downloading))

        binding.tvTaskName.setText(taskVo.taskName)
        // An expired task (isExpired == 1) has its status replaced by -1, so it always gets the
        // red styling whatever taskStatus holds.
        var taskStatus = taskVo.taskStatus
        if (taskVo.isExpired == 1) {
            taskStatus = -1
        }
        //根据任务结果修改颜色
        when (taskStatus) {
            // Statuses 4, 0 and 3 use the grey arrow and grey time chips, 1 and 2 blue, and -1
            // red. Any other value matches no branch and keeps the layout's default look.
            4, 0, 3 -> {
                binding.itemTaskIvJt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.arrow_half_grey
                    )
                )
                binding.tvTaskTimeStart.setTextColor(
                    ContextCompat.getColor(
                        this@TaskSaveExecutorPicActivity,
                        R.color.color_7F7F7F
                    )
                )
                binding.tvTaskTimeStart.setBackground(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.bg_circle_corner_light_grey
                    )
                )
                binding.tvTaskTimeEnd.setTextColor(
                    ContextCompat.getColor(
                        this@TaskSaveExecutorPicActivity,
                        R.color.color_7F7F7F
                    )
                )
                binding.tvTaskTimeEnd.setBackground(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.bg_circle_corner_light_grey
                    )
                )
            }
            1, 2 -> {
                binding.itemTaskIvJt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.arrow_half_blue
                    )
                )
                binding.tvTaskTimeStart.setTextColor(
                    ContextCompat.getColor(
                        this@TaskSaveExecutorPicActivity,
                        R.color.color_FF208BEE
                    )
                )
                binding.tvTaskTimeStart.setBackground(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.bg_circle_corner_light_blue
                    )
                )
                binding.tvTaskTimeEnd.setTextColor(
                    ContextCompat.getColor(
                        this@TaskSaveExecutorPicActivity,
                        R.color.color_FF208BEE
                    )
                )
                binding.tvTaskTimeEnd.setBackground(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.bg_circle_corner_light_blue
                    )
                )
            }
            -1 -> {
                binding.itemTaskIvJt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.arrow_half_red
                    )
                )
                binding.tvTaskTimeStart.setTextColor(
                    ContextCompat.getColor(
                        this@TaskSaveExecutorPicActivity,
                        R.color.color_FF1111
                    )
                )
                binding.tvTaskTimeStart.setBackground(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.bg_circle_corner_light_red
                    )
                )
                binding.tvTaskTimeEnd.setTextColor(
                    ContextCompat.getColor(
                        this@TaskSaveExecutorPicActivity,
                        R.color.color_FF1111
                    )
                )
                binding.tvTaskTimeEnd.setBackground(
                    ContextCompat.getDrawable(
                        this@TaskSaveExecutorPicActivity,
                        R.drawable.bg_circle_corner_light_red
                    )
                )
            }
        }
        //设置时间，如果是同一年不显示年份
        var dateStyle = DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
        // Only the start year is compared. If the task starts in an earlier year than now, both
        // labels show the year, even when the end falls in the current year. Both times are read
        // as epoch milliseconds via toLong.
        if (DateChangeUtils.getYear(Date(taskVo.startTime.toLong())) < DateChangeUtils.getYear(Date())) {
            dateStyle = DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN
        }
        // getDateFormat may return null, and the safe call then passes null text to the view.
        binding.tvTaskTimeStart.setText(
            DateChangeUtils.getDateFormat(dateStyle.value)?.format(
                Date(
                    taskVo.startTime.toLong()
                )
            )
        )
        binding.tvTaskTimeEnd.setText(
            DateChangeUtils.getDateFormat(dateStyle.value)?.format(
                Date(
                    taskVo.endTime.toLong()
                )
            )
        )

        // This waiting dialog is closed by closeDialog in getExecutorPicSuccess or getError,
        // whichever the presenter calls.
        startDialog(getString(R.string.lib_task_waitinging))
        //调用接口
        presenter?.getSaveTaskExecutorPic(this@TaskSaveExecutorPicActivity, taskUserId)

    }

    override fun addEvents() {
        point = DeviceUtils.getScreenSize(this)
        // Cell width = (screen width − dp_32 − 3 × dp_4) / 4. For example, a 1080 px screen with
        // dp_32 = 96 px and dp_4 = 12 px gives (1080 − 96 − 36) / 4 = 237 px. Integer division
        // drops any remainder.
        picSize = (point.x - (resources.getDimensionPixelSize(R.dimen.dp_32) + resources.getDimensionPixelSize(R.dimen.dp_4) * 3)) / 4
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSelectAll.setOnClickListener {
            //没有图片不响应点击
            if (ListUtils.isEmpty(mAdapter.list)) return@setOnClickListener
            // Each click flips every bean's flag and the button label, then recounts before
            // notifyDataSetChanged redraws the grid.
            selectAll = !selectAll
            if (selectAll){
                binding.tvSelectAll.setText(getString(R.string.lib_task_contact_cancel_select_all))
                for (taskSaveExecutorPicVideoBean in mAdapter.list) {
                    taskSaveExecutorPicVideoBean.select = true
                }
            }else{
                binding.tvSelectAll.setText(getString(R.string.lib_task_contact_select_all))
                for (taskSaveExecutorPicVideoBean in mAdapter.list) {
                    taskSaveExecutorPicVideoBean.select = false
                }
            }
            showSelectCount()
            mAdapter.notifyDataSetChanged()
        }
        // Saving needs at least one selected item, and taps are ignored while the loading dialog
        // is showing, so a second queue is not started during a download.
        binding.llSavePic.setOnClickListener {
            //没有选中图片不处理
            if (selectCount == 0) {
                ToastUtil.showToast(this, getString(R.string.lib_task_task_create_period_select_one))
                return@setOnClickListener
            }
            if (mLoadingDialog.isShowing){
                return@setOnClickListener
            }
            fileDownLoad()
        }
    }


    /**
     * Downloads every selected bean's URL in parallel and counts completions against selectCount.
     * When the count reaches selectCount, it clears the selection and tells the user the files
     * were saved.
     */
    private fun fileDownLoad() {
        //任务下载的数量
        var count = 0
        mLoadingDialog.setMessage(getString(R.string.lib_task_downloading) + "${count + 1}/$selectCount")
        val listener: FileDownloadListener = object : FileDownloadListener() {
            override fun warn(task: BaseDownloadTask) {}

            // Runs once per finished file. The counter rises at once, while the gallery step is
            // posted to mHandler.
            override fun completed(task: BaseDownloadTask) {
                count++
                mHandler.post { //保存文件到相册
                    // From Android Q on, the file is moved by FileUtils according to its MIME
                    // type, and a type other than image or video is left where it is. Older
                    // versions instead broadcast a media-scanner request for the file's URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (MimeUtils.getAttrType(task.path) == "image") {
                            FileUtils.movePicToDICM(this@TaskSaveExecutorPicActivity, task.path)
                        } else if (MimeUtils.getAttrType(task.path) == "video") {
                            FileUtils.moveVideoToDICM(this@TaskSaveExecutorPicActivity, task.path)
                        }
                    } else {
                        val file = File(task.path)
                        val uri = Uri.fromFile(file)
                        this@TaskSaveExecutorPicActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    }
                }
                //保存完毕关闭loading并消除选中标识  提示
                if (count == selectCount){
                    mLoadingDialog.dismiss()
                    binding.tvSelectAll.setText(getString(R.string.lib_task_contact_select_all))
                    selectAll = false
                    for (taskSaveExecutorPicVideoBean in mAdapter.list) {
                        taskSaveExecutorPicVideoBean.select = false
                    }
                    showSelectCount()
                    mAdapter.notifyDataSetChanged()
                    CommonUtils.showToast(this@TaskSaveExecutorPicActivity
                        ,getString(R.string.lib_task_save_to_phone_album))
                }
                // Moves the message on to the next file number.
                mLoadingDialog.setMessage(getString(R.string.lib_task_downloading) + "${count + 1}/$selectCount")
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

            // Reached once the queue's single automatic retry has also failed. A toast is shown
            // and the dialog is closed.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                CommonUtils.showToast(this@TaskSaveExecutorPicActivity, getString(R.string.lib_task_downloadfail))
                mLoadingDialog.dismiss()
            }

            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}

            override fun blockComplete(task: BaseDownloadTask) {}

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

            override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}
        }
        //组装需要下载的Task
        mLoadingDialog.show()
        // One task is built for each bean whose select flag is true; unselected beans are skipped.
        val taskList: MutableList<BaseDownloadTask> = ArrayList()
        // FileDownloader.setup is called on each save, before any task is created.
        FileDownloader.setup(this@TaskSaveExecutorPicActivity)
        for (shareIconInfo in mAdapter.list) {
            if (!shareIconInfo.select) {
                continue
            }
            // Backslashes are removed from the download URL, while the local file name is taken
            // from the unmodified url.
            val url = shareIconInfo.url.replace("\\","")
            // The target folder depends on the SDK level (PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
            // from Q on, SD_BASE_PATH before), plus the name from FileUtils.getFileName. Each
            // request carries the cached user token joined with the register info, and a Referer
            // from OssConstant.
            val task = FileDownloader.getImpl().create(url)
                .setPath(
                    ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH else Constants.Path.SD_BASE_PATH) +
                            FileUtils.getFileName(shareIconInfo.url))
                )
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer", OssConstant.refererValue)
            taskList.add(task)
        }
        // Every task in the set reports to the same listener, so the shared counter sees all
        // completions.
        val queueSet = FileDownloadQueueSet(listener)
        //不回调下载进度
        queueSet.disableCallbackProgressTimes()
        //设置下载失败自动重试次数
        queueSet.setAutoRetryTimes(1)
        //同时下载所有的文件
        queueSet.downloadTogether(taskList)
        // downloadTogether runs the tasks in parallel, so completed callbacks may arrive in any
        // order; the counter only tracks how many have finished.
        queueSet.start()
    }

    override fun createPresenter(): TaskSaveExecutorPicPresenter? {
        return TaskSaveExecutorPicPresenter()
    }

    override fun dealClickAction(view: View?) {
    }


    override fun getIntentData(bundle: Bundle?) {
        // getInt returns 0 for a missing key, and the elvis operator covers a null bundle.
        taskUserId = bundle?.getInt(INTENT_KEY_TASK_USER_ID)?:0
        // The cast is non-null, so the launching Intent must carry a TaskDetailVo under
        // INTENT_KEY_TASK_OBJECT.
        taskVo = bundle?.getSerializable(INTENT_KEY_TASK_OBJECT) as TaskDetailVo
    }

    /**
     * Non-empty data replaces the adapter list. Null or empty data shows the state view's empty
     * page and leaves the list untouched, so select-all keeps ignoring clicks.
     */
    override fun getExecutorPicSuccess(data: List<TaskSaveExecutorPicVideoBean>?) {
        closeDialog()
        if (!ListUtils.isEmpty(data)){
            mAdapter.refreshList(data)
        }else{
            binding.stateview.showEmpty()
        }
    }

    /**
     * Closes the waiting dialog from initViews and shows the presenter's message as a toast.
     */
    override fun getError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this,msg)
    }

    /**
     * Counts the flagged beans in the adapter list into selectCount and writes the count into the
     * formatted label; for example, three flagged beans give lib_task_pic_count formatted with 3.
     */
    fun showSelectCount(){
        selectCount = 0
        for (taskSaveExecutorPicVideoBean in mAdapter.list) {
            if (taskSaveExecutorPicVideoBean.select){
                selectCount ++
            }
        }
        binding.tvSelectNum.text = getString(R.string.lib_task_pic_count, selectCount)
    }
}
