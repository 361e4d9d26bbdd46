package com.teldatro.libtask.activity

import android.annotation.SuppressLint
import android.view.View
import com.teldatro.common.Constants
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.widget.TaskCreateSingleDisplayView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    /**
     * 开始时间
     */
    private var startTimeStr: String? = null
    /**
     * 结束时间
     */
    private var endTimeStr: String? = null

    private var isAssociateMode: Boolean = false

    private var isAtAllStore: Boolean = false

    private var isCheckerAtAll: Boolean = false

    private var isCreateTemplate: Boolean = false

    private var isExecutorAtAll: Boolean = false

    private var isForward: Boolean = false

    private var isModify: Boolean = false

    var isUploading = false

    private var mTaskType: Int = 0

    private var taskDetailVo: TaskDetailVo? = null

    private val sdf24 = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM.value, Locale.getDefault())
    private var selectedCheckType = 1

    private val executors: MutableList<User> = ArrayList()
    private val executeStoresIds: MutableList<Int> = ArrayList()

    private val checkers: MutableList<User> = ArrayList()

    private var childTaskList: MutableList<TaskChild> = ArrayList()

    val attachmentDisplayViews: MutableList<TaskCreateSingleDisplayView> = ArrayList()

    private val attachmentBoList: MutableList<HandoverBookAttachmentBo> = ArrayList()

    private var taskDraftId = -1

    private val actNetPicBos: MutableList<PicBo> = ArrayList()

    private val netAttachBos: MutableList<PicBo> = ArrayList()

    private val actNetAttachBos: MutableList<PicBo> = ArrayList()

    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()

    private var taskConfiguration = TaskConfiguration()

    var tempMediaPathList: MutableList<String> = ArrayList()

    private var richTextSource = ""



    @SuppressLint("CheckResult")
    private fun createTask(isSubmit: Boolean) {
        if (validate(isSubmit)) {
            // needUploadData appends to these two lists on every read, so they are cleared first.
            // Otherwise a second submit would carry the same net pictures and attachments twice.
            actNetPicBos.clear()
            actNetAttachBos.clear()
            var hasLocalExecutePic = false
            if (!mExecutionDetailList.isEmpty()) {
                for (executeInfo in mExecutionDetailList) {
                    if (!ListUtils.isEmpty(executeInfo.localPics)) {
                        for (executeSubmitPicBo in executeInfo.localPics) {
                            if (!executeSubmitPicBo.isFromNet) {
                                hasLocalExecutePic = true
                                break
                            }
                        }
                    }
                }
            }
            // The upload step is skipped only when there are no grid images, no attachment views
            // and no execution picture that is not from the net.
            if (ListUtils.isEmpty(binding.taskCreateGrid.imagePath)
                    && ListUtils.isEmpty(attachmentDisplayViews)
                    && !hasLocalExecutePic) {
                saveOrModifyOrForwardTask(null, isSubmit)
            } else {
                // Reading needUploadData also refills actNetPicBos, actNetAttachBos and
                // attachmentBoList, so it runs even when the result is empty. The already-uploaded
                // entries it collects are then saved with a null upload list.
                val picBoList = needUploadData
                if (picBoList.isNotEmpty()) {
                    initDataThread(picBoList, isSubmit)
                } else {
                    saveOrModifyOrForwardTask(null, isSubmit)
                }
            }
        } else {
            closeDialog()
        }

    }

    fun saveOrModifyOrForwardTask(picList: List<OssFileModel>?, isSubmit: Boolean) {
        // Forward takes priority over modify, and modify over create. The same flags decide the
        // path whatever isSubmit is.
        if (isForward) {
            presenter?.forwardTask(this, initUploadData(picList))
        } else if (isModify) {
            // A modified periodic task (isPeriod == 1) is sent through createTemplate rather than
            // modifyTask.
            if (taskDetailVo?.isPeriod == 1) {
                //周期模板修改
                presenter?.createTemplate(this, initUploadData(picList))
            } else {
                presenter?.modifyTask(this, initUploadData(picList))
            }
        } else {
            if (startTimeStr == null || endTimeStr == null) {
                CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_network_exception))
                return
            }
            // A draft is saved under taskDraftId, which stays -1 until a draft id is assigned.
            if (!isSubmit) {
                presenter?.saveDraft(this, initUploadData(picList), taskDraftId)
            } else {
                if (this.isCreateTemplate) {
                    presenter?.createTemplate(this, initUploadData(picList))
                } else {
                    presenter?.saveTask(this, initUploadData(picList), taskDraftId)
                }
            }
        }
    }


    private val needUploadData: List<OssFileModel>
        get() {
            val picBoList = ArrayList<OssFileModel>()
            val imageBeans = binding.taskCreateGrid.images
            if (!imageBeans.isEmpty()) {
                //添加需要上传的照片
                for (bo in imageBeans) {
                    if (bo.isFromNet) {
                        actNetPicBos.add(bo)
                    } else {
                        // Type 99 items are uploaded from their url as OSS type 3. Every other
                        // local image is uploaded from its path as type 0, whether or not it has a
                        // watermark.
                        if (bo.type != null && bo.type == 99) {
                            picBoList.add(OssFileModel(3, bo.url).apply { sourcePath = bo.url })
                        } else if (!bo.isHasAddWaterMarkByTakePhoto) {
                            picBoList.add(OssFileModel(0, bo.path).apply { sourcePath = bo.path })
                        } else {
                            picBoList.add(OssFileModel(0, bo.path).apply { sourcePath = bo.path })
                        }
                    }
                }
            }
            val executeDataList = mExecutionDetailList
            if (!executeDataList.isEmpty()) {
                for (executeInfo in executeDataList) {
                    val executeDbs = executeInfo.localPics
                    if (!executeDbs.isEmpty()) {
                        for (executeSubmitPicBo in executeDbs) {
                            if (!executeSubmitPicBo.isFromNet) {
                                if (executeSubmitPicBo.type != null && executeSubmitPicBo.type == 99) {
                                    // extra2 carries the execution item's tag so that each
                                    // uploaded picture can be matched back to its execution entry.
                                    picBoList.add(OssFileModel(3, executeSubmitPicBo.url).apply { extra2 = executeInfo.tag })
                                } else if (!executeSubmitPicBo.isHasAddWaterMarkByTakePhoto) {
                                    // When path is empty, the url is used as the upload source.
                                    picBoList.add(OssFileModel(0, if (StringUtils.isEmpty(executeSubmitPicBo.path)) executeSubmitPicBo.url else executeSubmitPicBo.path).apply { extra2 = executeInfo.tag })
                                } else {
                                    picBoList.add(OssFileModel(0, if (StringUtils.isEmpty(executeSubmitPicBo.path)) executeSubmitPicBo.url else executeSubmitPicBo.path).apply { extra2 = executeInfo.tag })
                                }
                            }
                        }
                    }

                }
            }
            attachmentBoList.clear()
            if (!attachmentDisplayViews.isEmpty()) {
                for (taskCreateSingleDisplayView in attachmentDisplayViews) {
                    // "NET_RESOURCE" marks an attachment that is already on the server. It is
                    // matched by url against netAttachBos and never re-uploaded, and every entry
                    // with an equal url is kept.
                    if (taskCreateSingleDisplayView.attachmentBo.path == "NET_RESOURCE") {
                        for (netResourceBo in netAttachBos) {
                            if (netResourceBo.url == taskCreateSingleDisplayView.attachmentBo.url) {
                                actNetAttachBos.add(netResourceBo)
                            }
                        }
                    } else {
                        attachmentBoList.add(taskCreateSingleDisplayView.attachmentBo)
                    }
                }
                if (!ListUtils.isEmpty(attachmentBoList)) {
                    for (bo in attachmentBoList) {
                        // Local attachments are uploaded as OSS type 4, and the display name
                        // travels in extra.
                        picBoList.add(OssFileModel(4, bo.path).apply { extra = bo.name })
                    }
                }
            }
            return picBoList
        }


    @SuppressLint("CheckResult")
    private fun initDataThread(picBoList: List<OssFileModel>, isSubmit: Boolean) {
        tempMediaPathList.clear()
        // Only one value is emitted, so the subscriber runs once. The preparation step runs on the
        // io thread, and the result is handled on the main thread.
        Flowable.create<Boolean>({ e ->
            e.onNext(doSomeThingBeforeUpload())
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        // The dialog is closed before the OSS upload starts. UploadResultListener
                        // receives isSubmit to pick between draft and submit afterwards.
                        closeDialog()
                        OssManager.with(this)
                                .setCompressVideo(false)
                                .setPicList(picBoList)
                                .setVideoGif(false)
                                .setNeedRemoveFileNameBlank(true)
                                .subscribe(UploadResultListener(this@TaskCreateActivity, isSubmit))
                                .start()
                    } else {
                        // If preparation fails, isUploading is cleared here so that a later submit
                        // is not blocked.
                        isUploading = false
                        CommonUtils.showToast(this@TaskCreateActivity, getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
                    }
                }
    }



    /**
     * 删除 tempMediaPathList 中的临时文件
     */
    private fun deleteTempFile() {
        for (mediaPath in tempMediaPathList) {
            if (!StringUtils.isEmpty(mediaPath)) {
                // Only files inside the temp directory, or whose path contains "compress_video" or
                // "merge_", are deleted. Any other path in the list is left on disk.
                val contains = mediaPath.contains(Constants.Path.TEMP_DIR)
                val isMergeFile = mediaPath.contains("merge_")
                if (contains) {
                    File(mediaPath).delete()
                } else if (mediaPath.contains("compress_video")) {
                    File(mediaPath).delete()
                } else if (isMergeFile) {
                    File(mediaPath).delete()
                }
            }
        }
    }

    private fun doSomeThingBeforeUpload(): Boolean {
        return try {
            isUploading = true
            if (!ListUtils.isEmpty(binding.taskCreateGrid.images)) {
                for (bo in binding.taskCreateGrid.images) {
                    // nanoTime is appended to the user id so that images tagged in the same pass
                    // get distinct tags.
                    bo.tag = cachedUser.id.toString() + "_" + System.nanoTime()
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
     * 校验数据
     *
     * @param isSubmit 判断是否是提交，还是仅保存
     * @return 是否正确 true 正确 false 错误
     */
    private fun validate(isSubmit: Boolean): Boolean {
        // Drafts bypass every check below, so a draft may have no name, no executors or too-long
        // content.
        if (!isSubmit) return true
        if (StringUtils.isBlank(binding.etName.text.toString())) {
            CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_name_is_null))
            return false
        }
        // A checker is required only for task type 0 with check type 1, and only when "all
        // checkers" is off.
        if (!this.isCheckerAtAll && mTaskType == 0 && selectedCheckType == 1) {
            if (ListUtils.isEmpty(checkers)) {
                CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_handover_mission_checker_hint))
                return false
            }
        }
        // Child tasks remove the need for executors or stores. Without children, one of these is
        // enough: all executors, a chosen executor, all stores or a chosen store id.
        if (ListUtils.isEmpty(childTaskList)) {
            if (!this.isExecutorAtAll) {
                if (ListUtils.isEmpty(executors)) {
                    if (!this.isAtAllStore) {
                        if (ListUtils.isEmpty(executeStoresIds)) {
                            CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_task_mission_executor_or_store_hint))
                            return false
                        }
                    }

                }
            }
        }

        // The 5000 limit applies both to the plain field and to the text extracted from the
        // rich-text HTML.
        if (binding.etContent.text.length > 5000 || StringUtils.getTextContentFromHtml(richTextSource).length > 5000) {
            val maxLength = getString(com.teldatro.libtask.R.string.lib_task_task_create_content_max_length)
            val strMax = String.format(maxLength, 5000)
            CommonUtils.showToast(this, strMax)
            return false
        }

        if (childTaskList.isNotEmpty()) {
            for (child in childTaskList) {
                // Child times are compared as epoch milliseconds with the parent's parsed bounds.
                // A missing bound becomes 0, so any child with a positive end time fails when
                // endTimeStr is null.
                if (child.startTime.toLong() < (startTimeStr?.let { sdf24.parse(it)?.time } ?: 0L) || child.endTime.toLong() > (endTimeStr?.let { sdf24.parse(it)?.time } ?: 0L)) {
                    CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_task_child_error_time))
                    return false
                }
            }
        }

        // A publish inspector is required only when creating a task, not when modifying one, and
        // only if publishManagement is 1.
        if (taskConfiguration.publishManagement == 1 && !isModify && StringUtils.isBlank(binding.taskPublishInspectorLayout.content)) {
            CommonUtils.showToast(this, this.getString(com.teldatro.libtask.R.string.lib_task_str_task_publish_inspector_tips))
            return false
        }

        // In associate mode, at least one execution detail must exist.
        if (isAssociateMode) {
            if (mExecutionDetailList.isEmpty()) {
                CommonUtils.showToast(this, this.getString(com.teldatro.libtask.R.string.lib_task_str_synergy_task_execution_detail_can_not_empty))
                return false
            }
        }
        return true
    }



    companion object
}
