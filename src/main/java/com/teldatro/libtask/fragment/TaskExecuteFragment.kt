/*
 * Shows one assignee's progress on a task and lets the current user submit a comment or status
 * change with text, images and at most one picked file. refreshData asks the presenter for the
 * assignee record, and onGetTaskUserVo stores it as taskUsersVo, then builds the header, status
 * badge, edit area, image grid and comment list from it. A submit goes through initData, which
 * validates the input. It then calls saveComment directly, or first tags grid images on an IO
 * thread and collects OssFileModel entries through addFile. saveComment builds TaskUserCommentVo
 * objects from the shared status template and passes them to callback.commit. Everything that
 * reads taskUsersVo needs an earlier successful load, and isGettingData keeps submits out until
 * then.
 */
package com.teldatro.libtask.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskStatusActivity
import com.teldatro.libtask.adapter.TaskStatusAdapter
import com.teldatro.libtask.iview.ITaskExecuteFragmentCallback
import com.teldatro.libtask.iview.ITaskExecuteView
import com.teldatro.libtask.presenter.TaskExecutePresenter
import com.teldatro.libtask.widget.PassAllDialog
import com.teldatro.libtask.widget.TaskExecutionDetailInputImageView
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.calendar.AttachmentVo
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUserCommentVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

//主动刷新
class TaskExecuteFragment(private val userId: Int, private val callback: ITaskExecuteFragmentCallback, private val taskDetail: TaskDetailVo) : BaseRefreshMvpFragment<ITaskExecuteView, TaskExecutePresenter>(), ITaskExecuteView, OnRefreshLoadMoreListener {
    /**
     * @return fragment的布局 layout
     */
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_task_execute
    }

    private lateinit var mUserImageLayout: FrameLayout
    private lateinit var mUserImage: AppCompatImageView
    private lateinit var mImageText: CircleTextView
    /**
     * Holds the icon array only during a configFile call; it is obtained at the start of that call
     * and recycled and nulled in its finally block.
     */
    private var attachmentImageResources: TypedArray? = null
    private lateinit var tvExecutorName: TextView
    private lateinit var tvTaskStatus: TextView//任务状态
    /**
     * Host activity captured in onAttach and used as the context for toasts, colors, Glide,
     * dialogs and the custom row views, so those calls assume the fragment is attached.
     */
    private lateinit var mContent: Activity
    private lateinit var container: LinearLayout //下方水平偏移容器
    private lateinit var etContent: EditText //文本输入框
    private lateinit var mGridView: WorkCircleGridView//多图
    private lateinit var llAddAttachment: LinearLayout   //选择附件
    private lateinit var mAttachmentDisplay: LinearLayout//附件显示
    private lateinit var mFinish: TextView  //提交
    private lateinit var mFinishAll: TextView  //全部审批通过
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var llExecutionDetails: LinearLayout//执行明细的布局
    private lateinit var llBottom: LinearLayout//底部按钮
    private lateinit var rlEmpty: RelativeLayout//暂无下级记录的布局
    /**
     * Created once in onAttach and reused for every pass-all confirmation; its confirm callback is
     * wired in initView.
     */
    private lateinit var mDialog: PassAllDialog //全部审批通过的弹窗
    private lateinit var taskStatusAdapter: TaskStatusAdapter //任务适配器
    /**
     * Pixel width of one grid cell, computed in initView from the screen width and passed to both
     * the main grid and each execution-detail row.
     */
    private var singleImageSize = 0 //单张图片显示的宽度
    /**
     * Copied from every non-null record in onGetTaskUserVo and stamped on each outgoing comment.
     */
    private var taskId = 0       //任务ID
    /**
     * Set only in onGetTaskUserVo; every view-building and submit method reads it, so it must not
     * run before the first non-null record.
     */
    private lateinit var taskUsersVo: TaskUsersVo //任务
    /**
     * Status template: initData writes lastStatus, newStatus and isStatusChange here, and
     * saveComment copies those three fields into every object it builds, so the values last chosen
     * by initData are the ones submitted.
     */
    private lateinit var taskUserCommentVo: TaskUserCommentVo //提交对象的bean
    /**
     * Cleared and refilled by each saveComment, and callback.commit receives this same list
     * object, so the next saveComment empties whatever the callback was given.
     */
    private val taskUserCommentVoList = mutableListOf<TaskUserCommentVo>()  //提交的bean集合
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>() //附件集合
    /**
     * Rows for the picked file. The add-attachment click refuses a second pick, so this holds at
     * most one. It feeds the size check, the empty-submit check and the type 4 upload models.
     */
    private val attachmentDisplayViews = mutableListOf<WorkCircleAttachmentDisplayView>() //选择附件的适配器
    /**
     * Reloaded in each configFile; the position of a MIME type in this list selects the icon at
     * the same position in the parallel typed array.
     */
    private var attachmentTypes: MutableList<String> = mutableListOf()
    /**
     * False only for the first onViewCreated on this instance; a view re-created later on the same
     * fragment reloads directly instead.
     */
    private var hasLoad = false
    /**
     * Starts as true so that nothing can be submitted before the first task detail arrives.
     * onGetTaskUserVo clears it, and a null result clears it only once a detail has arrived.
     */
    private var isGettingData = true //是否正在获取数据 true获取  false获取完成

    override fun createPresenter(): TaskExecutePresenter {
        return TaskExecutePresenter()
    }

    /**
     * Android calls onAttach before the fragment's view is created, so the template and dialog
     * already exist when initView registers the dialog callback and the submit handlers.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mContent = activity
        taskUserCommentVo = TaskUserCommentVo()
        mDialog = PassAllDialog()
    }

    /**
     * Tells the host to update its bottom bar for this assignee each time the page becomes
     * visible; becoming hidden sends nothing.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        if (isVisibleToUser) callback.updateBottomLayout(userId)
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    }

    /**
     * Binds the views, sizes the grid cells and wires the input and button listeners. None of this
     * touches taskUsersVo, which is still unset at this point.
     */
    override fun initView() {
        tvExecutorName = rootView.findViewById(R.id.task_status_user_name)
        tvTaskStatus = rootView.findViewById(R.id.tv_task_executor_status)
        mUserImageLayout = rootView.findViewById(R.id.task_status_user_image_layout)
        mUserImage = rootView.findViewById(R.id.task_status_user_image)
        mImageText = rootView.findViewById(R.id.task_status_user_image_text)
        container = rootView.findViewById(R.id.task_process_layout)//提交框的最顶层布局
        etContent = rootView.findViewById(R.id.task_process_edit)//提交文本输入框
        mGridView = rootView.findViewById(R.id.task_process_grid)//九宫格选择图片
        llAddAttachment = rootView.findViewById(R.id.ll_upload_attachment)//选择附件
        mAttachmentDisplay = rootView.findViewById(R.id.task_status_attachment_display_layout)
        mRecyclerView = rootView.findViewById(R.id.task_status_list)
        mFinish = rootView.findViewById(R.id.task_process_finish)//提交
        mFinishAll = rootView.findViewById(R.id.task_process_finish_all)//全部审批通过
        llExecutionDetails = rootView.findViewById(R.id.ll_execution_detail)//执行明细
        llBottom = rootView.findViewById(R.id.ll_bottom_layout)//底部
        rlEmpty = rootView.findViewById(R.id.rl_empty)//暂无下级记录的布局
        val metrics = DisplayMetrics()
        val windowManager = mContent.windowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // Four cells share the width left after 180 px; on a 1080 px wide screen each cell is
        // (1080 - 180) / 4 = 225 px.
        singleImageSize = (metrics.widthPixels - 180) / 4
        //监听EditText输入框的输入事件
        etContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Fires only when the length equals exactly 500, so the limit toast appears as the
            // text reaches that length and not for any other length.
            override fun afterTextChanged(s: Editable) {
                    //输入内容长度刚好等于500
                    if (s.toString().length == 500) {
                        CommonUtils.showToast(mContent, getString(R.string.handover_input_work_limit))
                }
            }
        })
        // Picks at most one file: while a picked row exists, a tap only shows a toast. Otherwise
        // it opens the system picker for any MIME type, and the result returns to onActivityResult
        // under request code 34.
        llAddAttachment.setOnClickListener {
            if (attachmentDisplayViews.size == 1) {
                CommonUtils.showToast(mContent, resources.getString(R.string.task_upload_one_file_toast))
                return@setOnClickListener
            }
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            startActivityForResult(intent, 34)
        }
        //提交
        mFinish.setOnClickListener {
            // Executor submission path; status change 0 requires text, a grid image or a picked
            // file.
            initData(0)
        }
        //检测人全部审批通过
        mFinishAll.setOnClickListener { mDialog.show(requireFragmentManager(), "dialog") }
        // Confirming the pass-all dialog closes it and then submits with status change 1.
        mDialog.setOnItemClick(object : PassAllDialog.ICallBack {
            override fun onConfirm() {
                mDialog.dismiss()
                initData(1)
            }
        })
    }

    /**
     * 晚于initView
     */
    private fun continueInitView() {
        // Each step reads taskUsersVo, so this runs only from onGetTaskUserVo after a record has
        // been stored.
        showHeadImages() //头像
        showTaskStatus() //任务状态
        initEditArea()   //编辑栏
        initGallery()    //九宫格图片
    }

    /**
     * 九宫格图片
     */
    private fun initGallery() {
        // Status 1 allows 30 images, and the gallery is enabled only for users with the
        // TASK_PERFORM_PHOTO privilege. Status 2 allows 12 images with the gallery enabled. Status
        // 0, 3, null or any other value configures nothing, so the grid keeps its earlier setup.
        when (taskUsersVo.taskStatus) {
            0 ->//待执行
            {
            }
            1 //进行中
            -> if (LoginUtils.isPrivileges("TASK_PERFORM_PHOTO")) {
                initGridView(false, 30)
            } else {
                initGridView(true, 30)
            }
            2 //已完成
            -> initGridView(false, 12)
            else -> {
            }
        }
    }

    /**
     * 绑定视图之后
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On the first creation, loading goes through the base class's delayed setRefresh and
        // enableRefresh. When the view is re-created on the same instance, hasLoad is already true
        // and requestDataRefresh reloads at once.
        super.onViewCreated(view, savedInstanceState)
        //首次加载	包括界面销毁重建的情况
        if (hasLoad) {
            requestDataRefresh()
        } else {
            //加载数据
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
            hasLoad = true
        }
    }

    /**
     * Left empty because all loading goes through refreshData.
     */
    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        refreshData()
    }

    override fun loadMoreData() {}

    /**
     * 重试事件
     * 子类可重写
     */
    override fun onRetry() {
        // Repeats the start-up used by the first onViewCreated.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    /**
     * 相对应的任务状态
     */
    private fun showTaskStatus() {
        // The label is the task_detail_status entry at the status index, with null treated as 0.
        val statusDesc = mContent.resources.getStringArray(R.array.task_detail_status)
        tvTaskStatus.text = statusDesc[taskUsersVo.taskStatus ?: 0]

        when (taskUsersVo.taskStatus) {
            0 -> {
                tvTaskStatus.setTextColor(ContextCompat.getColor(mContent, R.color.colorTextG4))
                tvTaskStatus.background = ContextCompat.getDrawable(mContent, R.drawable.bg_circle_corner_light_grey)
            }
            1 -> {
                // A null regressesCount counts as 0. Any positive count replaces the in-progress
                // label with the refuse string and red styling; for example, status 1 with a count
                // of 2 shows the red refuse badge.
                if (taskUsersVo.regressesCount ?: 0 > 0) {
                    tvTaskStatus.setTextColor(ContextCompat.getColor(mContent, R.color.color_FF1111))
                    tvTaskStatus.background = ContextCompat.getDrawable(mContent, R.drawable.bg_circle_corner_light_red)
                    tvTaskStatus.text = mContent.getString(R.string.task_refuse)
                } else {
                    tvTaskStatus.setTextColor(ContextCompat.getColor(mContent, R.color.color_FF208BEE))
                    tvTaskStatus.background = ContextCompat.getDrawable(mContent, R.drawable.bg_circle_corner_light_blue)
                }
            }
            2 -> {
                tvTaskStatus.setTextColor(ContextCompat.getColor(mContent, R.color.color_FF9900))
                tvTaskStatus.background = ContextCompat.getDrawable(mContent, R.drawable.bg_circle_corner_light_yellow)
            }
            3 -> {
                tvTaskStatus.setTextColor(ContextCompat.getColor(mContent, R.color.color_FFB2B2B2))
                tvTaskStatus.background = ContextCompat.getDrawable(mContent, R.drawable.bg_circle_corner_light_grey)
            }
        }
    }

    /**
     * statusChange为任务状态
     * 0 为执行人完成  1 为检测人通过 2检测人退回 3检测人全部通过
     */
    fun initData(statusChange: Int) {
        // Blocked while a load is pending. It then maps statusChange onto the template; for
        // example, 1 sets lastStatus 1, newStatus 2 and isStatusChange 1. A value outside 0 to 3
        // leaves the template as the previous call set it. After the size and in-flight checks, it
        // picks the execution-detail path or the plain path. Each path either saves directly or
        // uploads first.
        if (isGettingData) {
            ToastUtil.showToast(requireActivity(), R.string.waitting_tips)
            return
        }
        var isDetailExecution = false
        when (statusChange) {
            2 -> {
                //检测人任务退回
                taskUserCommentVo.lastStatus = 2
                taskUserCommentVo.newStatus = 1
                taskUserCommentVo.isStatusChange = 1
            }
            1 -> {
                //检测人任务通过
                taskUserCommentVo.lastStatus = 1
                taskUserCommentVo.newStatus = 2
                taskUserCommentVo.isStatusChange = 1
            }
            3 -> {
                //检测人全部通过
                taskUserCommentVo.lastStatus = 2
                taskUserCommentVo.newStatus = 3
                taskUserCommentVo.isStatusChange = 1
            }
            0 -> {
                val content = etContent.text
                // Trimming makes whitespace-only text count as empty, so the submit then needs a
                // grid image or a picked file.
                if (StringUtils.isEmpty(content.trim())) {
                    if (ListUtils.isEmpty(mGridView.imagePath) && ListUtils.isEmpty(attachmentDisplayViews)) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.task_please_add_commit_content))
                        return
                    }
                }
                //执行人完成任务
                taskUserCommentVo.lastStatus = 1
                taskUserCommentVo.newStatus = 1
                taskUserCommentVo.isStatusChange = 0
            }
        }
        // Stops on oversized picked files. It also stops silently while isUploading is true, so a
        // second tap during the IO pre-step does nothing.
        if (!validateUploadData() || isUploading) {
            return
        }
        // The detail path needs both details on the record and rows in the layout. The rows exist
        // only when initEditArea showed them, which is for the record owner at status 1. The main
        // grid and the picked file are not used on this path.
        if (ListUtils.isEmpty(taskUsersVo.executionDetails).not() && ListUtils.isEmpty(llExecutionDetails.children.toList()).not()) {
            isDetailExecution = true
            var hasExecutionDetailPic = false //执行明细中  是否有图片
            // The cast holds because showExecutionDetails adds only
            // TaskExecutionDetailInputImageView rows to this layout. Any row with neither text nor
            // images aborts the whole submit.
            for (taskExecutionDetailInputImageView in llExecutionDetails.children) {
                val inputImageView = taskExecutionDetailInputImageView as TaskExecutionDetailInputImageView
                if (StringUtils.isEmpty(inputImageView.content) && ListUtils.isEmpty(inputImageView.getmGridView().imagePath)) {
                    ToastUtil.showToast(requireActivity(), getString(R.string.task_please_add_commit_content))
                    return
                }
                if (ListUtils.isEmpty(inputImageView.getmGridView().imagePath).not()) {
                    hasExecutionDetailPic = true
                }
            }
            // The upload thread is needed only when at least one row has images; otherwise the
            // comments go out with no file list.
            if (hasExecutionDetailPic) initDataThread(statusChange, isDetailExecution) else saveComment(null, statusChange, isDetailExecution)
            return
        }
        //非执行明细的提交
        val isExecutionDetailPic = false
        // With no grid images and no picked file there is nothing to upload, so saveComment gets
        // null and leaves the attachment lists unset.
        if (ListUtils.isEmpty(mGridView.imagePath) && ListUtils.isEmpty(attachmentDisplayViews)) {
            saveComment(null, statusChange, isExecutionDetailPic)
        } else {
            initDataThread(statusChange, isExecutionDetailPic)
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // The guard is set before the request, so submits stay blocked until onGetTaskUserVo
        // returns. The edit area is cleared at once, without waiting for the response.
        isGettingData = true
        presenter.getTaskExecuteDetail(this, userId)
        clearEditData()
    }

    /**
     * 清理编辑界面上的全部数据
     */
    private fun clearEditData() {
        // Empties the text and template content. The grid is rebuilt through initGallery only when
        // the grid or the file list has content. That content can only exist after a record has
        // loaded, so taskUsersVo is set whenever initGallery runs here.
        etContent.setText("")
        taskUserCommentVo.statusChangeContent = ""
        if (!ListUtils.isEmpty(mGridView.imagePath) || !ListUtils.isEmpty(attachmentDisplayViews)) {
            initGallery()
            attachmentDisplayViews.clear()
            mAttachmentDisplay.removeAllViews()
            mAttachmentDisplay.visibility = View.GONE
            taskUserCommentVo.attachments?.clear()
            taskUserCommentVo.taskAttach?.clear()
        }
        // Detail rows are always removed here; initEditArea recreates them after the next record
        // arrives.
        llExecutionDetails.removeAllViews()
    }

    /**
     * 显示头像
     */
    private fun showHeadImages() {
        // The current user is shown with the "me" string in red; anyone else is shown by name in
        // grey.
        if (taskUsersVo.userId == LoginUtils.getCachedUser()?.id) {
            tvExecutorName.text = getString(R.string.summary_me)
            tvExecutorName.setTextColor(ContextCompat.getColor(mContent, R.color.task_red))
        } else {
            tvExecutorName.text = taskUsersVo.userName
            tvExecutorName.setTextColor(ContextCompat.getColor(mContent, R.color.color_7F7F7F))
        }
        // Without a picture URL, a text circle with the user name replaces the image. Its color
        // comes from ColorEnum.getColor of StringUtils.getLastInt applied to the user id, or 1
        // when the id is null.
        if (!StringUtils.isEmpty(taskUsersVo.userPicture)) {
            mUserImage.visibility = View.VISIBLE
            mImageText.visibility = View.GONE
            GlideUtils.createCircle(mContent, taskUsersVo.userPicture, R.drawable.my_face, mUserImage)
        } else {
            mUserImage.visibility = View.GONE
            mImageText.visibility = View.VISIBLE
            mImageText.text = taskUsersVo.userName
            var id = 1
            if (taskUsersVo.userId != null) id = StringUtils.getLastInt(taskUsersVo.userId.toString())
            mImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(id)))
        }
    }

    /**
     * 显示多图编辑器
     *
     * @param disableGallery 是否禁用照片
     * @param max            最多可选的图片数
     */
    private fun initGridView(disableGallery: Boolean, max: Int) {
        val builder: MediaDisplayManager.Builder
        // A watermark with the current user's showName is added only when the activity flag is
        // set, the record belongs to the current user and the status is 1. Both builders otherwise
        // use 4 cells per row, the computed cell size and the given image cap.
        if (TaskStatusActivity.needWaterMark && taskUsersVo.userId == LoginUtils.getCachedUser()?.id && taskUsersVo.taskStatus == 1) {
            builder = MediaDisplayManager.Builder(mContent)
                    .row(4)
                    .maxPicNum(max)
                    .singleImageSize(singleImageSize).disableGallery(disableGallery)
                    .setWaterMark(LoginUtils.getCachedUser()?.showName, "")
        } else {
            builder = MediaDisplayManager.Builder(mContent)
                    .row(4)
                    .maxPicNum(max)
                    .singleImageSize(singleImageSize).disableGallery(disableGallery)
        }
        val manager = builder.build()
        manager.into(mGridView)
    }

    /**
     * Set to true at the start of doSomeThingBeforeUpload, and reset by that method's catch block
     * or by the consumer once the result reaches the main thread.
     */
    private var isUploading = false

    /**
     * 开启线程做提交前的操作
     *
     * @param statusChange      任务状态
     * @param isExecutionDetail 是否为执行明细的提交
     */
    private fun initDataThread(statusChange: Int, isExecutionDetail: Boolean) {
        // Emits a single Boolean from doSomeThingBeforeUpload on the io scheduler and handles it
        // in the consumer on the main thread. On true, it collects the upload models and calls
        // saveComment. On false, it skips the submit and only resets isUploading.
        val consumer = Consumer<Boolean> {
            //doSomeThingBeforeUpload() 耗时代码在IO线程 不会阻塞主线程
            if (it) {
                // The model list is a field shared across submits, so it is emptied before each
                // collection.
                ossFileModels.clear()
                if (isExecutionDetail) {
                    // Each row's images carry that row's executionDetailId in extra2, which
                    // saveComment later matches to assign files to rows.
                    for (child in llExecutionDetails.children) {
                        val inputImageView = child as TaskExecutionDetailInputImageView
                        addFile(inputImageView.getmGridView(), inputImageView.executionDetailId)
                    }
                } else {
                    // Main-grid images get an empty extra2. The picked file becomes a type 4 model
                    // whose extra holds the file name, which saveComment sends as an AttachmentVo
                    // rather than a TaskAttach.
                    addFile(mGridView, "")
                    for (displayView in attachmentDisplayViews) {
                        val model = OssFileModel(4, displayView.attachmentBo.path)
                        model.extra = displayView.attachmentBo.name
                        ossFileModels.add(model)
                    }
                }
                saveComment(ossFileModels, statusChange, isExecutionDetail)//回调到主线程
            }
            // Reset after every emission, whether the submit went ahead or not.
            isUploading = false
        }
        Flowable.create(FlowableOnSubscribe<Boolean> {
            it.onNext(doSomeThingBeforeUpload())
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer)
    }

    /**
     * 添加附件到提交集合中
     *
     * @param gridView  九宫格
     * @param extraId   富文本id
     */
    internal fun addFile(gridView: WorkCircleGridView, extraId: String) {
        // Images of type 99 become type 3 models built from their url; every other image becomes a
        // type 0 model built from its path. Each model gets extraId in extra2. A null or empty
        // image list adds nothing.
        if (gridView.images != null && gridView.images.size > 0) {
            for (bo in gridView.images) {
                val ossFileModel: OssFileModel = if (bo.type == 99) OssFileModel(3, bo.url)
                else OssFileModel(0, bo.path)
                ossFileModel.extra2 = extraId
                ossFileModels.add(ossFileModel)
            }
        }
    }

    /**
     * 提交之前 做一些事情
     */
    private fun doSomeThingBeforeUpload(): Boolean {
        // Runs on the IO thread. It gives each main-grid image a tag made of the current user id,
        // an underscore and System.nanoTime, so two images tagged in the same pass get different
        // tags. Detail-row images are not tagged. It returns false only when an exception occurs.
        return try {
            isUploading = true
            if (ListUtils.isEmpty(mGridView.images).not()) {
                for (bo in mGridView.images) {
                    bo.tag = LoginUtils.getCachedUser()?.id.toString() + "_" + System.nanoTime()
                }
            }
            true
        } catch (e: Exception) {
            TLog.e("", e.toString())
            isUploading = false
            false
        }
    }

    /**
     * 组装提交对象返回结果
     *
     * @param picBoList         图片集合
     * @param statusChange      任务状态
     * @param isExecutionDetail 是否为执行明细的提交
     */
    internal fun saveComment(picBoList: List<OssFileModel>?, statusChange: Int, isExecutionDetail: Boolean) {
        // On the detail path it builds one comment per row, using the row's text and id. Only
        // files whose extra2 equals that id go into the comment, as TaskAttach or, for type 4, as
        // AttachmentVo. On the plain path it builds a single comment from the edit text and all
        // files. Either way, the status fields come from the template.
        taskUserCommentVoList.clear()
        if (isExecutionDetail) {
            for (taskExecutionDetailInputImageView in llExecutionDetails.children) {
                val inputImageView = taskExecutionDetailInputImageView as TaskExecutionDetailInputImageView
                val taskUserCommentVo = TaskUserCommentVo()
                taskUserCommentVo.userId = LoginUtils.getCachedUser()?.id
                taskUserCommentVo.content = inputImageView.content
                taskUserCommentVo.taskId = taskId
                taskUserCommentVo.taskUserId = taskUsersVo.id
                taskUserCommentVo.lastStatus = this.taskUserCommentVo.lastStatus
                taskUserCommentVo.newStatus = this.taskUserCommentVo.newStatus
                taskUserCommentVo.isStatusChange = this.taskUserCommentVo.isStatusChange
                // The id was stored as a string in showExecutionDetails and is parsed back here;
                // its toString form is then compared with extra2, so an id of 12 matches only
                // models whose extra2 is "12".
                taskUserCommentVo.executionDetailId = inputImageView.executionDetailId.toInt() //执行明细的ID
                if (picBoList != null) {
                    val taskAttaches = mutableListOf<TaskAttach>()
                    val imageBos = mutableListOf<AttachmentVo>()
                    for (m in picBoList) {
                        //只取属于当前执行明细的文件
                        if (m.extra2.equals(taskUserCommentVo.executionDetailId.toString())) {
                            if (m.type != 4) {
                                val vo = TaskAttach(m)
                                taskAttaches.add(vo)
                            } else {
                                val vo = AttachmentVo(m.extra, m.url)
                                imageBos.add(vo)
                            }
                        }
                    }
                    taskUserCommentVo.taskAttach = taskAttaches
                    taskUserCommentVo.attachments = imageBos
                }
                taskUserCommentVoList.add(taskUserCommentVo)
            }
        } else {
            val taskUserCommentVo = TaskUserCommentVo()
            if (picBoList != null) {
                val taskAttaches = mutableListOf<TaskAttach>()
                val imageBos = mutableListOf<AttachmentVo>()
                for (m in picBoList) {
                    if (m.type != 4) {
                        val vo = TaskAttach(m)
                        taskAttaches.add(vo)
                        continue
                    }
                    val vo = AttachmentVo(m.extra, m.url)
                    imageBos.add(vo)
                }
                taskUserCommentVo.taskAttach = taskAttaches
                taskUserCommentVo.attachments = imageBos
            }
            taskUserCommentVo.userId = LoginUtils.getCachedUser()?.id
            taskUserCommentVo.content = etContent.text.toString()
            taskUserCommentVo.taskId = taskId
            taskUserCommentVo.taskUserId = taskUsersVo.id
            taskUserCommentVo.lastStatus = this@TaskExecuteFragment.taskUserCommentVo.lastStatus
            taskUserCommentVo.newStatus = this@TaskExecuteFragment.taskUserCommentVo.newStatus
            taskUserCommentVo.isStatusChange = this@TaskExecuteFragment.taskUserCommentVo.isStatusChange
            taskUserCommentVoList.add(taskUserCommentVo)
        }
        //执行完成时  给出相应的看板
        if (statusChange == 1 && TaskStatusActivity.needUploadPicOrVideo && taskUsersVo.userId == LoginUtils.getCachedUser()?.id && taskUsersVo.taskStatus == 1) {
            if (ListUtils.isEmpty(taskUsersVo.executionDetails)) {
                //没有执行明细
                //遍历执行人的评论集合
                var hasPicOrVideo = false
                // New attachments are checked first; a single TaskAttach with isPicture or isVideo
                // equal to 1 satisfies the requirement.
                for (vo in taskUserCommentVoList) {
                    if (vo.taskAttach != null) {
                        for (taskAttach in vo.taskAttach) {
                            if (taskAttach.isPicture == 1 || taskAttach.isVideo == 1) {
                                hasPicOrVideo = true
                                break
                            }

                        }
                    }
                }
                //没有图片或者视频
                if (!hasPicOrVideo && !ListUtils.isEmpty(taskUsersVo.list)) {
                    // Walks earlier comments from the end of the list while each is an executor
                    // completion (lastStatus 1, newStatus 1) and stops at the first other kind.
                    // For example, with [A 1→2, B 1→1 with a picture, C 1→1] the walk checks C,
                    // then finds B's picture. With [B, A, C] it stops at A and fails.
                    for (i in taskUsersVo.list.indices.reversed()) {
                        val userVo = taskUsersVo.list[i]
                        //当评论是执行人完成
                        if (userVo.lastStatus != 1 || userVo.newStatus != 1) break
                        if (!ListUtils.isEmpty(userVo.taskAttach)) {
                            for (taskAttach in userVo.taskAttach) {
                                if (taskAttach.isPicture == 1 || taskAttach.isVideo == 1) {
                                    hasPicOrVideo = true
                                    break
                                }

                            }
                        }
                    }
                }
                if (!hasPicOrVideo) {
                    ToastUtil.showToast(requireActivity(), R.string.task_please_add_pic_or_video)
                    return
                }
            }
        }
        // Hands the built comments and the detail flag to the host; when this line is skipped, the
        // list stays built but is not sent.
        callback.commit(taskUserCommentVoList, isExecutionDetail)
    }

    /**
     * 配置文件
     */
    private fun configFile(path: String) {
        // Reloads the type names and icons on every pick. The finally block recycles the icons
        // even after the early return for a missing file. The icon is chosen by the position of
        // the file's MIME type in the name list.
        attachmentTypes = resources.getStringArray(R.array.task_attachment_type_list).toMutableList()
        attachmentImageResources = resources.obtainTypedArray(R.array.task_attachment_type_image_list)
        try {
            val attachmentBo = HandoverBookAttachmentBo()
            val attrType = MimeUtils.getAttrType(path)
            val file = File(path)
            if (!file.exists()) return
            // Paths are compared exactly; picking the same path again shows a toast and adds no
            // row. The stored size is what validateUploadData adds up.
            if (hasSelected(path).not()) {
                attachmentBo.path = path
                attachmentBo.attaType = attrType
                attachmentBo.name = file.name
                attachmentBo.type = "1"
                attachmentBo.size = file.length()
                val displayView = WorkCircleAttachmentDisplayView(mContent, attachmentBo, attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(attrType), 0), attachmentClickedListener, true, -1)
                displayView.setCanDelete(true)
                attachmentDisplayViews.add(displayView)
                mAttachmentDisplay.addView(displayView)
                mAttachmentDisplay.visibility = View.VISIBLE
            } else {
                CommonUtils.showToast(mContent, getString(R.string.handover_file_has_selected))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(mContent, getString(R.string.handover_file_exception))
        } finally {
            attachmentImageResources?.recycle()
            attachmentImageResources = null
        }
    }

    /**
     * 判断是否已选择
     */
    private fun hasSelected(path: String): Boolean {
        // Exact string comparison of paths against the picked rows, so the same file reached
        // through a different path string counts as new.
        for (displayView in attachmentDisplayViews) {
            val attachment = displayView.attachmentBo
            if (attachment.path == path) {
                return true
            }
        }
        return false
    }

    /**
     * 控制大小
     */
    private fun validateUploadData(): Boolean {
        // Only picked files are counted, not grid images. Sizes are summed as Float against 1024 *
        // 1024 * 100 = 104,857,600 bytes, so a single 120 MB file is refused with the oversize
        // toast.
        var totalSize = 0f
        for (attachmentView in attachmentDisplayViews) {
            val attachmentBo = attachmentView.attachmentBo
            totalSize += attachmentBo.size
        }
        if (totalSize > 1024 * 1024 * 100) {
            CommonUtils.showToast(mContent, getString(R.string.handover_attachment_oversize))
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker result is ignored. For request code 34, the uri is turned
        // into a file path; an empty path or any exception, including a null uri, shows the
        // file-deleted toast.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 34 && data != null) {
            try {
                val uri = data.data
                val filePath = FileUtils.getPathFromUri(mContent, uri!!)
                if (!StringUtils.isEmpty(filePath)) {
                    configFile(filePath)
                } else {
                    ToastUtil.showToast(requireActivity(), getString(R.string.handover_file_has_delete))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(requireActivity(), getString(R.string.handover_file_has_delete))
            }
        }
    }

    override fun onGetTaskUserVo(taskUsersVo: TaskUsersVo?) {
        // A null result ends the refresh and releases the loading guard only when an earlier
        // detail exists, and the views keep whatever they showed before.
        if (taskUsersVo == null) {
            isGettingData = !this::taskUsersVo.isInitialized
            mSmartRefreshLayout.finishRefresh()
            return
        }
        this.taskUsersVo = taskUsersVo
        // taskId is asserted non-null, so a record without one throws before any view is updated.
        taskId = taskUsersVo.taskId!!
        mSmartRefreshLayout.finishRefresh()
        mStateView.showContent()
        // Must come before initCommentRecyclerView, because the empty-placeholder check there
        // reads the container and detail-row visibility that initEditArea sets.
        continueInitView()//数据拿到 再进行配置一些控件
        initCommentRecyclerView()//最底部的list
        // Cleared only after every view is rebuilt, so a submit never reads a half-built edit
        // area.
        isGettingData = false
    }

    /**
     * 判断，当前item时间显示的隐藏
     * 当adapter中同时有这两种数据时：
     * 从上往下数：第一个 第一次修改明细  第二个 第二次修改明细  仅有中间的时间显示隐藏
     * 其余item都是有显示时间  不在做具体判断
     */
    private fun initCommentRecyclerView() {
        //获取评论的集合进行判断
        if (ListUtils.isEmpty(taskUsersVo.list).not()) {
            // Numbers each run of consecutive comments that have an executionDetailId; the second
            // and later items in a run hide their time. For example, [plain, d, d, d, plain] gives
            // counts 0, 1, 2, 3, 0, so the time shows for the first two items and the last one.
            var count = 0
            for (userListVo in taskUsersVo.list) {
                userListVo.needShowTime = true
                if (userListVo.executionDetailId != null) {
                    count++
                    userListVo.count = count
                } else {
                    count = 0
                }
                if (count > 1) {
                    userListVo.needShowTime = false
                }
            }
        }
        // A new layout manager and adapter are created on each load. With no comments the list is
        // hidden, and the placeholder appears only when neither the text box nor the detail rows
        // are on screen.
        layoutManager = LinearLayoutManager(mContent)
        mRecyclerView.layoutManager = layoutManager
        taskStatusAdapter = TaskStatusAdapter(mContent)
        taskStatusAdapter.list = taskUsersVo.list
        mRecyclerView.adapter = taskStatusAdapter
        if (taskStatusAdapter.itemCount == 0) {
            mRecyclerView.visibility = View.GONE
            if (!container.isShown && !llExecutionDetails.isShown) {
                rlEmpty.visibility = View.VISIBLE
            }
        } else {
            mRecyclerView.visibility = View.VISIBLE
            rlEmpty.visibility = View.GONE
        }
    }

    /**
     * 初始化编辑部分
     */
    private fun initEditArea() {
        // Status 2 shows the text box only to inspectors and hides the bottom bar. Status 1 for
        // the record owner shows either the detail rows, with the text box and submit hidden, or
        // the text box with submit, plus the bottom bar. Every other case hides both.
        llExecutionDetails.visibility = View.GONE
        when {
            taskUsersVo.taskStatus == 2 -> { //已完成
                //检测人
                if (TaskStatusActivity.isInspector) {
                    container.visibility = View.VISIBLE
                } else {
                    container.visibility = View.GONE
                }
                llBottom.visibility = View.GONE
            }
            taskUsersVo.taskStatus == 1 -> { //进行中
                if (taskUsersVo.userId == LoginUtils.getCachedUser()?.id) {
                    //执行人
                    if (!ListUtils.isEmpty(taskUsersVo.executionDetails)) {
                        container.visibility = View.GONE
                        mFinish.visibility = View.GONE
                        llExecutionDetails.visibility = View.VISIBLE
                        showExecutionDetails()
                    } else {
                        container.visibility = View.VISIBLE
                        mFinish.visibility = View.VISIBLE
                    }
                    llBottom.visibility = View.VISIBLE
                } else {
                    container.visibility = View.GONE
                    llBottom.visibility = View.GONE
                }
            }
            else -> {
                container.visibility = View.GONE
                llBottom.visibility = View.GONE
            }
        }
    }

    /**
     * 显示执行明细
     */
    private fun showExecutionDetails() {
        // Adds one input row per detail, in list order with a zero-based index. Each row gets the
        // detail remark, the cell size, the same watermark condition as initGridView, and the
        // gallery disabled unless the user has the TASK_PERFORM_PHOTO privilege.
        if (!ListUtils.isEmpty(taskUsersVo.executionDetails)) {
            llExecutionDetails.removeAllViews()
            var index = 0
            //是否显示水印
            val isShowWaterMark = (TaskStatusActivity.needWaterMark && taskUsersVo.userId == LoginUtils.getCachedUser()?.id && taskUsersVo.taskStatus == 1)
            //当前用户是否有权限从相册中选图片的权限
            val isDisableGallery = !LoginUtils.isPrivileges("TASK_PERFORM_PHOTO")
            val details = taskUsersVo.executionDetails
            for (detail in details) {
                val taskExecutionDetailInputImageView = TaskExecutionDetailInputImageView(mContent, detail.remark, index, singleImageSize, isShowWaterMark, isDisableGallery)
                // The id is stored as a string and later matched against extra2 in addFile's
                // models and parsed back in saveComment.
                taskExecutionDetailInputImageView.executionDetailId = detail.id.toString()
                llExecutionDetails.addView(taskExecutionDetailInputImageView)
                ++index
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Pull-to-refresh reloads the record and clears the edit area, the same as requestDataRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * 数据产生的集合
     */
    private val ossFileModels = mutableListOf<OssFileModel>()

    override fun dealClickAction(v: View) {

    }

    //文件监听
    private val attachmentClickedListener: OnWorkCircleAttachmentClickedListener = object : OnWorkCircleAttachmentClickedListener {
        // Tapping a picked file does nothing.
        override fun onAttachmentClicked(attachmentBo: HandoverBookAttachmentBo) {
        }

        // Deleting removes the row from both the list and the layout, and hides the layout once it
        // is empty; an empty list lets the add-attachment click open the picker again.
        override fun onAttachmentDeleted(displayView: WorkCircleAttachmentDisplayView) {
            attachmentDisplayViews.remove(displayView)
            mAttachmentDisplay.removeView(displayView)
            if (attachmentDisplayViews.isEmpty()) {
                mAttachmentDisplay.visibility = View.GONE
            }
        }
    }
}
