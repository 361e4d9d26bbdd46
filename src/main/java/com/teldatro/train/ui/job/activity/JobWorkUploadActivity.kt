/*
 * Shows one work assignment to a trainee and lets them answer it with text, pictures, videos and
 * documents, save the answer as a draft or submit it, and review earlier answer turns. Loading
 * runs in a fixed order: getIntentData reads the work and source ids, initViews builds the
 * adapters and dialogs and asks the presenter for the assignment status, jobParentStatus stores
 * that status and requests the detail, and getJobWorkDetail renders the detail and keeps it in
 * jobDetail for the click handlers to read. Picked or captured files go through the upload manager
 * in uploadPicture and land in the media adapter or the attachment adapter, while
 * updateUploadCountLimit keeps one shared count against ATTACHMENT_LIMIT. Saving and submitting
 * both go through doUploadCmd, and a successful result reloads the detail. isEditMode records
 * whether the answer area is editable, and back navigation leaves that mode before it closes the
 * screen.
 */
package com.teldatro.train.ui.job.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.common.Constants
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.JobWorkDocument
import com.teldatro.model.train.TrainWorkModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityJobDetailBinding
import com.teldatro.train.dialog.ChooseUploadFuncWindow
import com.teldatro.train.dialog.ConfirmDialogFragment
import com.teldatro.train.dialog.SweetTextTipDialog
import com.teldatro.train.ui.job.adapter.JobAnswerRecordAdapter
import com.teldatro.train.ui.job.adapter.JobAttachUploadAdapter
import com.teldatro.train.ui.job.adapter.JobWorkStandardAdapter
import com.teldatro.train.ui.job.adapter.UploadOpenShopPictureAdapter
import com.teldatro.train.ui.job.presenter.JobWorkDetailPresenter
import com.teldatro.train.ui.job.view.JobWorkView
import com.teldatro.train.ui.material.activity.CommonAttachmentDetailActivity
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * @desc 任务详情页面=>工人认领状态
 */
@Deprecated("版本迭代已更新")
class JobWorkUploadActivity : BaseMvpActivity<JobWorkView, JobWorkDetailPresenter>(),
    JobWorkView {

    /**
     * Bundle keys read in getIntentData; each id is read with the same default its field starts
     * with, so a missing key and an absent value look the same.
     */
    companion object {
        const val WORK_ID = "WORK_ID"

        //工作课来源
        const val CURRICULUM_SOURCE_TYPE = "CURRICULUM_SOURCE_TYPE"

        //来源项目id
        const val CURRICULUM_SOURCE_PROJECT_ID = "CURRICULUM_SOURCE_PROJECT_ID"

        //来源的排班id
        const val CURRICULUM_SOURCE_SHIFT_ID = "CURRICULUM_SOURCE_SHIFT_ID"

        //来源的任务id
        const val CURRICULUM_SOURCE_TASK_ID = "CURRICULUM_SOURCE_TASK_ID"

        //排班进度
        const val CURRICULUM_SOURCE_JOB_TURNS = "CURRICULUM_SOURCE_JOB_TURNS"

        //附件数量上限
        const val ATTACHMENT_LIMIT = 30

        /**
         * Tag given to the confirm dialog and matched in confirmCallback; only this tag triggers a
         * final submit.
         */
        const val COMMIT = "COMMIT"
    }

    /**
     * The defaults double as absent markers: a source id of 0 and a turns value of -1 are left out
     * of the JSON built in getJobDetail and doUploadCmd, while workId and sourceType are always
     * sent.
     */
    private var workId = -1
    private var sourceType = 1
    private var sourceProjectId = 0
    private var sourceShiftId = 0
    private var sourceTaskId = 0

    //排班进度 默认值是-1
    private var turns = -1

    /**
     * Set in addContentView; every view lookup in this class goes through it.
     */
    private lateinit var binding: ActivityJobDetailBinding

    /**
     * Holds the last model passed to getJobWorkDetail. The back, save, answer-again and upload
     * handlers read its workUserAnswerVoList, so they depend on a detail having arrived, and
     * showTipDialog checks isInitialized before it reads the start time.
     */
    private lateinit var jobDetail: TrainWorkModel

    /**
     * True while the answer area is editable after the user presses edit or answer again. In this
     * mode back restores the read-only view instead of closing, and every detail load resets it to
     * false.
     */
    private var isEditMode = false

    /**
     * Only jobParentStatus sets this. It stays 0 until the status arrives, and any value other
     * than 1 disables the input controls in getJobWorkDetail and selects the message in
     * showTipDialog.
     */
    private var workJobStatus = 0  //1 可作答  2 结束  3结束（父任务结束） 4 未开始

    /**
     * Lists the assignment's reference documents; a click opens the material screen or a file
     * viewer, depending on the document.
     */
    private lateinit var standardAdapter: JobWorkStandardAdapter

    /**
     * Holds answer files that are neither pictures nor videos; doUploadCmd sends its items first
     * in workDocumentList.
     */
    private lateinit var jobAttachAdapter: JobAttachUploadAdapter

    /**
     * Sum of media and attachment items, recomputed only in updateUploadCountLimit. The two picker
     * buttons refuse new files once it reaches ATTACHMENT_LIMIT (30), and the gallery is opened
     * with only the remaining room.
     */
    private var currentAttachCount = 0

    /**
     * Horizontal list of uploaded pictures and videos; uploadPicture appends to its mList
     * directly, and doUploadCmd sends its items after the attachments.
     */
    private lateinit var uploadJobPictureAdapter: UploadOpenShopPictureAdapter

    /**
     * Menu offering gallery, photo and video; it is built in initViews and anchored to the media
     * button when shown.
     */
    private lateinit var popWindow: ChooseUploadFuncWindow

    /**
     * Shows the answer turns that are not drafts (status other than 0) and whether turn numbers
     * are displayed.
     */
    private lateinit var answerRecordAdapter: JobAnswerRecordAdapter

    /**
     * Submit confirmation; its confirm action reaches doUploadCmd(1) through confirmCallback.
     */
    private lateinit var confirmCommitDialog: ConfirmDialogFragment

    /**
     * Set after layout when the header info block is taller than 150dp; the header click collapses
     * or expands only when this is true.
     */
    private var isHeadTooLarge = false

    /**
     * The header starts expanded, and each accepted header click flips this flag.
     */
    private var isHeadExpandStatus = true

    //作业成功与否 对话框提示
    private var needShowTips = true

    /**
     * The most recent tip dialog; showTipDialog creates a new one for each tip it shows.
     */
    private var tipDialog: SweetTextTipDialog? = null

    override fun addContentView() {
        binding = ActivityJobDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter(): JobWorkDetailPresenter {
        return JobWorkDetailPresenter()
    }

    /**
     * A null bundle leaves every field at its initial value, so workId stays -1 and sourceType
     * stays 1.
     */
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            workId = bundle.getInt(WORK_ID, -1)
            sourceType = bundle.getInt(CURRICULUM_SOURCE_TYPE, 1)
            sourceProjectId = bundle.getInt(CURRICULUM_SOURCE_PROJECT_ID, 0)
            sourceShiftId = bundle.getInt(CURRICULUM_SOURCE_SHIFT_ID, 0)
            sourceTaskId = bundle.getInt(CURRICULUM_SOURCE_TASK_ID, 0)
            turns = bundle.getInt(CURRICULUM_SOURCE_JOB_TURNS, -1)

        }
    }

    /**
     * Builds the lists, the upload menu and the submit dialog, then starts loading by asking for
     * the assignment status. The detail is requested only after that result arrives, because
     * rendering needs workJobStatus to decide whether input is allowed.
     */
    override fun initViews() {

        // White status and navigation bars with dark icons, and content kept inside the system
        // windows.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true).init()

        standardAdapter = JobWorkStandardAdapter(
            this,
            object : JobWorkStandardAdapter.ListCallback {
                // A document tied to a material (materialId and fileType both set) opens the
                // material screen and returns. Otherwise a non-empty path opens a viewer, and an
                // empty path does nothing.
                override fun onItemClick(fileManageBean: JobWorkDocument, position: Int) {

                    if (fileManageBean.materialId != null && fileManageBean.fileType != null) {
                        //跳转材料播放详情
                        val bundle = Bundle()
                        bundle.putInt(
                            "MATERIAL_ID",
                            fileManageBean.materialId ?: 0
                        )
                        // The learn type and bind type are always sent as the fixed values 0 and 1
                        // for documents opened from this list.
                        bundle.putInt(
                            "MATERIAL_LEARN_TYPE",
                            0
                        )
                        bundle.putInt("MATERIAL_BIND_TYPE", 1)
                        OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                        return
                    }

                    if (!TextUtils.isEmpty(fileManageBean.path)) {
                        // Paths the type check accepts open in the in-app attachment viewer with
                        // name and URL; any other path goes to the download screen under the URL
                        // and NAME keys.
                        if (FileTypeUtils.isTrainSupportFile(fileManageBean.path)) {
                            val bundle = Bundle()
                            bundle.putString(
                                "ATTACH_NAME",
                                fileManageBean.documentName
                            )
                            bundle.putString(
                                "ATTACH_URL",
                                fileManageBean.path
                            )
                            IntentUtils.readyGo(
                                this@JobWorkUploadActivity,
                                CommonAttachmentDetailActivity::class.java, bundle
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("URL", fileManageBean.path)
                            bundle.putString(
                                "NAME",
                                fileManageBean.documentName
                            )
                            OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle)
                                .navigation()
                        }
                    }
                }
            }
        )

        binding.rvJobStandard.layoutManager = LinearLayoutManager(this)
        binding.rvJobStandard.adapter = standardAdapter


        //唤起上传 附件视频和图片
        popWindow = ChooseUploadFuncWindow(
            this,
            object : ChooseUploadFuncWindow.OnMineFuncMenuClickCallBack {
                // Positions 0, 1 and 2 map to gallery, photo and video; any other position does
                // nothing, and the window is dismissed in every case.
                override fun menuClick(position: Int) {
                    when (position) {
                        0 -> {
                            //选择相册
                            selectPictureFromGallery()
                        }
                        1 -> {
                            //拍照
                            takePhoto()
                        }
                        2 -> {
                            //拍视频
                            takeVideo()
                        }
                        else -> {}
                    }
                    popWindow.dismiss()
                }
            }
        )


        //通用上传附件和txt
        jobAttachAdapter = JobAttachUploadAdapter(
            this,
            object : JobAttachUploadAdapter.OnItemListener {
                // Each removal is followed by a recount so the badges and the 30-item gate stay in
                // step with the lists.
                override fun onItemRemove(position: Int) {
                    jobAttachAdapter.removeList(position)
                    updateUploadCountLimit()
                }

                // Uses the same viewer routing as the reference document list: a supported type
                // opens the attachment viewer, any other type opens the download screen.
                override fun onItemPreview(model: JobWorkDocument) {
                    if (FileTypeUtils.isTrainSupportFile(model.path)) {
                        val bundle = Bundle()
                        bundle.putString("ATTACH_NAME", model.documentName)
                        bundle.putString("ATTACH_URL", model.path)
                        IntentUtils.readyGo(this@JobWorkUploadActivity, CommonAttachmentDetailActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("URL", model.path)
                        bundle.putString("NAME", model.documentName)
                        OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation()
                    }
                }
            }
        )

        binding.rvAttachList.layoutManager = LinearLayoutManager(this)
        binding.rvAttachList.adapter = jobAttachAdapter

        //图片预览
        uploadJobPictureAdapter = UploadOpenShopPictureAdapter(
            this,
            object : UploadOpenShopPictureAdapter.OnUploadCallBack {
                // Same routing as the attachment preview, written with an early return instead of
                // an else branch.
                override fun watch(model: JobWorkDocument) {

                    if (FileTypeUtils.isTrainSupportFile(model.path)) {
                        val bundle = Bundle()
                        bundle.putString("ATTACH_NAME", model.documentName)
                        bundle.putString("ATTACH_URL", model.path)
                        IntentUtils.readyGo(
                            this@JobWorkUploadActivity,
                            CommonAttachmentDetailActivity::class.java, bundle
                        )
                        return
                    }

                    val bundle = Bundle()
                    bundle.putString("URL", model.path)
                    bundle.putString("NAME", model.documentName)
                    OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation()
                }

                // Removing a picture or video also recounts, which can re-enable the picker
                // buttons after the limit was reached.
                override fun onRemove(position: Int) {
                    uploadJobPictureAdapter.removeList(position)
                    updateUploadCountLimit()
                }
            }
        )
        // Pictures and videos scroll sideways; the other lists are vertical.
        binding.rvGalleryOpenShop.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false)
        binding.rvGalleryOpenShop.adapter = uploadJobPictureAdapter


        // The record list gets its data in getJobWorkDetail; no click callback is attached here.
        answerRecordAdapter = JobAnswerRecordAdapter(this)

        binding.rvAnswerRecords.layoutManager = LinearLayoutManager(this)
        binding.rvAnswerRecords.adapter = answerRecordAdapter

        val title= getString(R.string.train_job_commit_title)
        val content=getString(R.string.train_confirm_submit)
        val cancel=getString(R.string.train_cancel)

        // Built once here. The confirmCallback property is already set at this point, because
        // property initializers run when the activity object is constructed, before initViews is
        // called.
        confirmCommitDialog =  ConfirmDialogFragment.getInstance(title,
            content,cancel,
            R.color.main_text_yellow_color,
            COMMIT,
            confirmCallback
        )
        //先查询作业状态，结果回来后再请求详情
        presenter.selectJobStatus(
            this@JobWorkUploadActivity,
            workId,
            sourceType,
            sourceProjectId,
            sourceShiftId
        )
    }

    /**
     * 提交dialog callback
     */
    private val confirmCallback=object :ConfirmDialogFragment.OnConfirmClickListener{
        // A confirm with the COMMIT tag submits with status 1; confirms with any other tag are
        // ignored.
        override fun onConfirm(tag: String) {
            when(tag){
                COMMIT -> doUploadCmd(1)
            }
        }
    }

    /**
     * 作业状态查询或提交成功之后请求作业详情
     */
    private fun getJobDetail() {
        // Builds the detail request with id and sourceType always and the other ids only when set.
        // Example: workId 12, sourceType 1, sourceProjectId 5, shift 0, task 0 and turns -1 give
        // only the keys id, sourceType and sourceProjectId.
        val params = HashMap<String, Any>()
        params["id"] = workId
        params["sourceType"] = sourceType
        if (sourceProjectId != 0) params["sourceProjectId"] = sourceProjectId
        if (sourceShiftId != 0) params["sourceShiftId"] = sourceShiftId
        if (sourceTaskId != 0) params["sourceTaskId"] = sourceTaskId
        if (turns != -1) params["turns"] = turns
        val jsonParam = GsonUtils.toJson(params)
        presenter.getWorkJsonDetail(this@JobWorkUploadActivity, jsonParam)
    }

    /**
     * Most handlers below read jobDetail and isEditMode, so what they do depends on the last
     * loaded detail.
     */
    override fun addEvents() {

        //返回 底部是否展示开关
        binding.ivBack.setOnClickListener(View.OnClickListener {
            // A click within 600 ms of the previous one is dropped; the other buttons use the same
            // guard.
            if (CommonUtils.isFastRepeatClick(600L)) return@OnClickListener

            // In edit mode back leaves editing instead of closing. Answers are split into drafts
            // (status 0) and records. With no draft but some records, the answer area is hidden
            // and the answer-again bar is shown; otherwise both adapters return to read mode and
            // the bar shows the edit label.
            if (isEditMode) {
                val currentAnswers = jobDetail.workUserAnswerVoList
                if (currentAnswers != null) {
                    val (pendingList, recordList) = currentAnswers.partition { it.status == 0 }

                    if (ListUtils.isEmpty(pendingList) && !ListUtils.isEmpty(recordList)) {
                        binding.llMyAnswerLayout.visibility = View.GONE
                        handleBottomNavigator(true, 1, 0)
                    } else {
                        uploadJobPictureAdapter.setIsReadMode(true)
                        jobAttachAdapter.setIsReadMode(true)
                        uploadJobPictureAdapter.notifyDataSetChanged()
                        jobAttachAdapter.notifyDataSetChanged()
                        handleBottomNavigator(true, 0, 1)
                        // 对应 XML 中的 ll_my_answer 和 tv_my_answer
                        if (!ListUtils.isEmpty(pendingList) && TextUtils.isEmpty(pendingList[0].answer)) {
                            binding.cvAnswer.visibility = View.GONE
                            binding.etMyAnswer.setText("")
                        } else {
                            binding.cvAnswer.visibility = View.VISIBLE
                            binding.tvMyAnswer.visibility = View.VISIBLE
                            binding.llMyAnswer.visibility = View.GONE
                        }
                    }
                    // Turn numbers are hidden after leaving edit mode, whatever the answer count
                    // is.
                    answerRecordAdapter.setShowTurns(false, currentAnswers.size)
                    binding.tvAnswerTurns.visibility = View.GONE
                }
                isEditMode = false
                return@OnClickListener
            }
            finish()
        })

        //保存缓存
        binding.tvSaveCache.setOnClickListener(View.OnClickListener {

            if (CommonUtils.isFastRepeatClick(600L)) return@OnClickListener

            // With no answers at all this button saves a draft at once. If a draft exists, the
            // first click (labelled edit by handleBottomNavigator) enters edit mode and a later
            // click saves. Without a draft it saves at once.
            val currentAnswers = jobDetail.workUserAnswerVoList
            if (ListUtils.isEmpty(currentAnswers)) {
                doUploadCmd(0)
                return@OnClickListener
            }

            if (currentAnswers != null) {
                // 查找草稿项
                val draftAnswer = currentAnswers.find { it.status == 0 }

                if (draftAnswer != null) {
                    // 已在编辑模式则直接暂存
                    if (isEditMode) {
                        doUploadCmd(0)
                        return@OnClickListener
                    }
                    initialState(true)
                    isEditMode = true
                    updateUploadCountLimit()
                    // With more than one answer the turn label gets the count twice; for example,
                    // 3 answers pass 3 and 3 to the string. With one answer the label is hidden.
                    val size = currentAnswers.size
                    if (size > 1) {
                        answerRecordAdapter.setShowTurns(true, size )
                        binding.tvAnswerTurns.text =
                            getString(R.string.train_homepage_taskrank_complete_count, size, size)
                        binding.tvAnswerTurns.visibility = View.VISIBLE
                    } else {
                        answerRecordAdapter.setShowTurns(false, size )
                        binding.tvAnswerTurns.visibility = View.GONE
                    }
                    // The scroll to the bottom is posted with a 500 ms delay, so it runs after the
                    // visibility changes above instead of in the same pass.
                    mHandler.postDelayed({
                        binding.nsvJobContent.fullScroll(View.FOCUS_DOWN)
                    }, 500)
                } else {
                    // 没有草稿，直接暂存
                    doUploadCmd(0)
                }
            }
        })

        // Answer again opens a blank editor for a new turn. It clears the text and both upload
        // lists, recounts, and numbers the new turn one past the existing answers; for example, 2
        // earlier answers show turn 3 of 3.
        binding.rlAnswerAgainOperation.setOnClickListener(View.OnClickListener {
            initialState(false)
            binding.tvMyAnswer.text = ""
            binding.etMyAnswer.setText("")
            uploadJobPictureAdapter.refreshList(emptyList())
            jobAttachAdapter.refreshList(emptyList())
            updateUploadCountLimit()
            mHandler.postDelayed({
                binding.nsvJobContent.fullScroll(View.FOCUS_DOWN)
            }, 500)

            val currentAnswers = jobDetail.workUserAnswerVoList

            if (currentAnswers != null) {
                val size = currentAnswers.size
                // Note: Here we are simulating a new turn with current data + 1
                if (size > 1) {
                    answerRecordAdapter.setShowTurns(true, size  + 1)
                    binding.tvAnswerTurns.text = getString(R.string.train_homepage_taskrank_complete_count, size  + 1,
                        size  + 1 )
                    binding.tvAnswerTurns.visibility = View.VISIBLE
                } else {
                    // With one answer or none the label stays hidden, and the adapter gets the
                    // current size rather than size + 1.
                    answerRecordAdapter.setShowTurns(false, size )
                    binding.tvAnswerTurns.visibility = View.GONE
                }
            }
            isEditMode = true
        })

        //头部展开/收起
        binding.llJobInfoHeader.setOnClickListener(View.OnClickListener {
            // A header that fits within 150dp has nothing to collapse, so clicks on it are
            // ignored.
            if (!isHeadTooLarge) return@OnClickListener
            if (CommonUtils.isFastRepeatClick(600L)) return@OnClickListener
            // Collapsing hides the standard list, sets the arrow rotation to 0 degrees, shows the
            // mask and trims the request text to 3 lines. Expanding reverses each step with 180
            // degrees and 50 lines.
            if (isHeadExpandStatus) {
                isHeadExpandStatus = false
                binding.rvJobStandard.visibility = View.GONE
                binding.ivJobStandard.rotation = 0f
                binding.viewMask.visibility = View.VISIBLE
                binding.tvJobConditionRequest.maxLines = 3
            } else {
                isHeadExpandStatus = true
                binding.rvJobStandard.visibility = View.VISIBLE
                binding.ivJobStandard.rotation = 180f
                binding.viewMask.visibility = View.GONE
                binding.tvJobConditionRequest.maxLines = 50
            }
        })
        //监听输入的文字
        binding.etMyAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Shows the current length over 1000; for example, 42 characters show 42/1000.
            override fun afterTextChanged(s: Editable) {
                binding.tvTextSizeIndicator.text = "${binding.etMyAnswer.text?.length}/1000"
            }
        })
        //附件
        binding.flAttachment.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) return@OnClickListener
            // The document picker and the media menu check the same combined count, so either kind
            // of file uses up the shared 30 slots.
            if (currentAttachCount < ATTACHMENT_LIMIT) {
                chooseAttachment()
            } else {
                ToastUtil.showToast(this, getString(R.string.train_attach_count_limit))
            }
        })

        //图片/视频
        binding.flChoose.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) return@OnClickListener
            if (currentAttachCount < ATTACHMENT_LIMIT) {
                popWindow.showUp(binding.flChoose)
            } else {
                ToastUtil.showToast(this, getString(R.string.train_attach_count_limit))
            }
        })


        // Submit always asks for confirmation first; the upload starts from the dialog's COMMIT
        // callback.
        binding.tvSaveCommit.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) return@OnClickListener
            confirmCommitDialog.show(supportFragmentManager,"confirmCommitDialog")
        })

        // While the assignment is not answerable, tapping the answer area explains why in the tip
        // dialog; when it is answerable this click does nothing.
        binding.llMyAnswer.setOnClickListener(View.OnClickListener {
            if (workJobStatus != 1) {
                showTipDialog()
            }
        })

        binding.tvMyAnswer.setOnClickListener(View.OnClickListener {
            if (workJobStatus != 1) {
                showTipDialog()
            }
        })

    }

    override fun dealClickAction(v: View) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only the document picker result is handled here: request code 34 as started in
        // chooseAttachment, RESULT_OK and non-null data.
        super.onActivityResult(requestCode, resultCode, data)

        //基础文件的上传
        if (resultCode == Activity.RESULT_OK && requestCode == 34 && data != null) {
            try {
                // The content URI is resolved to a file path. A null URI or an unresolved path
                // gets the deleted-file message.
                val imageFile = data.data?.let {
                    FileUtils.getPathFromUri(
                        this,
                        it
                    )
                }
                if (StringUtils.isBlank(imageFile)) {
                    ToastUtil.showToast(this, getString(R.string.train_handover_file_has_delete))
                    return
                }
                if (imageFile == null) return
                // File types the train check rejects are refused before the size check.
                if (!FileTypeUtils.isTrainSupportFile(imageFile)) {
                    ToastUtil.showToast(this, getString(R.string.train_nosupport_message))
                    return
                }
                //ppt doc pdf 文本文件 小于200M
                if (FileUtils.getFileSize(imageFile) > (200 * 1024 * 1024)) {
                    ToastUtil.showToast(this, getString(R.string.train_useImm_ppt_max_limit))
                    return
                }
                // One accepted file goes through the same upload path as gallery and camera
                // results.
                uploadPicture(arrayListOf(imageFile))
            } catch (e: Exception) {
                // Any failure while the file is resolved or checked gets the same deleted-file
                // message.
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.train_handover_file_has_delete))
            }
        }
    }


    /**
     * Toolbar navigation works like the back button. In edit mode it restores the read-only view
     * and returns false without calling the base class; otherwise the base class decides.
     */
    override fun onNavigationClick(): Boolean {
        // 获取当前的答题记录

        if (isEditMode) {
            val currentAnswers = jobDetail.workUserAnswerVoList
            if (currentAnswers != null) {
                val (pendingList, recordList) = currentAnswers.partition { it.status == 0 }

                if (ListUtils.isEmpty(pendingList) && !ListUtils.isEmpty(recordList)) {
                    binding.llMyAnswerLayout.visibility = View.GONE
                    handleBottomNavigator(true, 1, 0)
                } else {
                    uploadJobPictureAdapter.setIsReadMode(true)
                    jobAttachAdapter.setIsReadMode(true)
                    uploadJobPictureAdapter.notifyDataSetChanged()
                    jobAttachAdapter.notifyDataSetChanged()
                    handleBottomNavigator(true, 0, 1)
                    // 对应 XML 中的 ll_my_answer 和 tv_my_answer
                    if (!ListUtils.isEmpty(pendingList) && TextUtils.isEmpty(pendingList[0].answer)) {
                        binding.cvAnswer.visibility = View.GONE
                        binding.etMyAnswer.setText("")
                    } else {
                        binding.cvAnswer.visibility = View.VISIBLE
                        binding.tvMyAnswer.visibility = View.VISIBLE
                        binding.llMyAnswer.visibility = View.GONE
                    }
                }
                answerRecordAdapter.setShowTurns(false, currentAnswers.size)
                binding.tvAnswerTurns.visibility = View.GONE
            }
            isEditMode = false
            return false
        } else {
            return super.onNavigationClick()
        }
    }


    /**
     * 工人认领提交
     * @param status 0 暂存  1 提交
     */
    private fun doUploadCmd(status: Int) {
        // Text or at least one file is required: if the combined list is empty and the text is
        // empty, a toast is shown and nothing is sent.
        if (CommonUtils.isFastRepeatClick(600L)) return
        // Attachments come first, then pictures and videos, all in one workDocumentList.
        val newList = jobAttachAdapter.mList + uploadJobPictureAdapter.mList
        if (ListUtils.isEmpty(newList)) {
            //必填两项其一 文件和 内容
            if (TextUtils.isEmpty(binding.etMyAnswer.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.train_job_must_need_do_one))
                return
            }
        }
        val params: HashMap<String, Any> = HashMap()
        params["answer"] = binding.etMyAnswer.text.toString()
        params["workDocumentList"] = newList
        val currentAnswers = jobDetail.workUserAnswerVoList
        // If a draft exists, its id is added under id (-1 when the draft's id is null); without a
        // draft no id key is sent.
        if (currentAnswers != null && !ListUtils.isEmpty(currentAnswers)) {
            // 存在草稿时带上草稿id
            val draftAnswer = currentAnswers.find { it.status == 0 }
            if (draftAnswer != null) {
                params["id"] = draftAnswer.id ?: -1

            }
        }

        params["sourceType"] = sourceType
        if (sourceProjectId != 0) params["sourceProjectId"] = sourceProjectId
        if (sourceShiftId != 0) params["sourceShiftId"] = sourceShiftId
        if (sourceTaskId != 0) params["sourceTaskId"] = sourceTaskId

        // Example: saving a draft for work 12 with turns 2 sends status 0, workId 12 and turns 2
        // along with answer, workDocumentList and sourceType.
        params["status"] = status
        params["workId"] = workId
        if (turns != -1) params["turns"] = turns
        val jsonParam = GsonUtils.toJson(params)
        presenter.uploadJobWork(this@JobWorkUploadActivity, jsonParam)
    }

    /**
     * Recomputes the combined count and both badges. Example: 12 media items and 18 attachments
     * make 30, so both icons dim to alpha 0.3 and the pickers refuse more files; removing one item
     * brings the alpha back to 1.0.
     */
    private fun updateUploadCountLimit() {
        currentAttachCount =
            uploadJobPictureAdapter.itemCount + jobAttachAdapter.itemCount

        // A badge is hidden when its list is empty, so a zero count is never shown.
        if (jobAttachAdapter.itemCount > 0) {
            binding.ctvAttachNotify.text = jobAttachAdapter.itemCount.toString()
            binding.ctvAttachNotify.visibility = View.VISIBLE
        } else {
            binding.ctvAttachNotify.visibility = View.GONE
        }

        if (uploadJobPictureAdapter.itemCount > 0) {
            binding.ctvMediaNotify.text = uploadJobPictureAdapter.itemCount.toString()
            binding.ctvMediaNotify.visibility = View.VISIBLE
        } else {
            binding.ctvMediaNotify.visibility = View.GONE
        }

        if (currentAttachCount == ATTACHMENT_LIMIT) {
            binding.ivAttchIcon.alpha = 0.3f
            binding.ivMediaIcon.alpha = 0.3f
        } else {
            binding.ivAttchIcon.alpha = 1.0f
            binding.ivMediaIcon.alpha = 1.0f
        }
    }

    /**
     * 选择附件
     */
    private fun chooseAttachment() {
        // Asks for storage access, then opens the system picker for any file type.
        var reason: String
        var permissionList: Array<String>

        reason = getString(R.string.train_request_access_file_storage_reason)

        // From API level 33 the broad storage permissions give way to per-media read permissions,
        // so the requested set depends on the SDK level.
        permissionList =
            if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )
            } else {
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, reason, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {

                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("*/*")
                    startActivityForResult(intent, 34)
                }

                // On refusal the permission entity is stored as JSON under its permissionType key,
                // and a toast appears only when permissionStatus is 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType: String? = entity?.permissionType

                    val entityJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(
                            this@JobWorkUploadActivity,
                            permissionType,
                            entityJson
                        )
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(
                            this@JobWorkUploadActivity,
                            getString(R.string.train_download_pdf_no_permission)
                        )
                    }
                }

                override fun permissionRequestCancel() {
                }

            }, *permissionList
        )
    }

    /**
     * Adds CAMERA to the storage set and opens the capture screen for photos only, with camera
     * switching and cutting turned off; TakePhotoResultDisposable receives the result.
     */
    private fun takePhoto() {
        val reason: String
        val permissionList: Array<String>

        reason = getString(R.string.train_request_access_report_img_storage_reason)

        permissionList =
            if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.CAMERA"
                )
            } else {
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
            }
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
            reason,
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    VideoManager.with(this@JobWorkUploadActivity)
                        .setTakePhoto(true)
                        .setTakeVideo(false)
                        .noSwitchCamera()
                        .noCutVideo()
                        .subscribe(TakePhotoResultDisposable(this@JobWorkUploadActivity))
                        .execute()
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType

                    val entityJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(this@JobWorkUploadActivity, permissionType, entityJson)
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(
                            this@JobWorkUploadActivity,
                            getString(R.string.train_no_permission_for_this)
                        )
                    }
                }

                override fun permissionRequestCancel() {
                }
            },
            *permissionList
        )
    }

    /**
     * Also needs RECORD_AUDIO, because this opens video capture instead of photo capture.
     */
    private fun takeVideo() {
        val reason: String
        val permissionList: Array<String>

        reason = getString(R.string.train_request_access_report_video_storage_reason)

        permissionList = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA"
            )
        } else {
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA"
            )
        }
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
            reason,
            "AUDIO",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // Video only, saved under BASE_VIDEO_PATH, with the recording time set to 600
                    // * 1000L = 600,000 and camera switching and cutting turned off;
                    // TakeVideoResultDisposable receives the result.
                    VideoManager.with(this@JobWorkUploadActivity)
                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                        .setTakeVideoTime(600 * 1000L)
                        .setTakePhoto(false)
                        .noSwitchCamera()
                        .noCutVideo()
                        .subscribe(TakeVideoResultDisposable(this@JobWorkUploadActivity))
                        .execute()
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType

                    val entityJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(this@JobWorkUploadActivity, permissionType, entityJson)
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(
                            this@JobWorkUploadActivity,
                            getString(R.string.train_no_permission_for_this)
                        )
                    }
                }

                override fun permissionRequestCancel() {
                }
            },
            *permissionList
        )
    }

    /**
     * Asks for storage access, then opens the multi-select gallery with GalleryResultCallback
     * receiving the picks.
     */
    fun selectPictureFromGallery() {
        var reason: String
        var permissionList: Array<String>

        reason = getString(R.string.train_request_access_file_storage_reason)

        permissionList =
            if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )
            } else {
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, reason, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // Only the remaining room is offered: with 25 files already added, at most 5
                    // can be picked.
                    val maxSize = ATTACHMENT_LIMIT - currentAttachCount
                    GalleryUtils.openGalleryAllMuti(maxSize, 1003, GalleryResultCallback(this@JobWorkUploadActivity))
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType: String? = entity?.permissionType

                    val entityJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(this@JobWorkUploadActivity, permissionType, entityJson)
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(
                            this@JobWorkUploadActivity,
                            getString(R.string.train_no_permission_for_this)
                        )
                    }
                }

                override fun permissionRequestCancel() {
                }

            }, *permissionList
        )
    }

    /**
     * 上传图片
     */
    fun uploadPicture(nameList: List<String>) {
        // Each local path becomes an OssFileModel. A video type maps to 3, jpg to 0 and anything
        // else to 4. extra holds the lower-cased file name and extra2 holds the file size as text.
        val ossFileList = ArrayList<OssFileModel>()
        for (name in nameList) {
            val ossFileModel = OssFileModel()
            ossFileModel.url = name
            ossFileModel.isOriginal = false
            when (FileTypeUtils.fileTypeOther(name)) {
                "video" -> ossFileModel.type = 3
                "jpg" -> ossFileModel.type = 0
                else -> ossFileModel.type = 4
            }
            // Example: /sdcard/DCIM/IMG_01.JPG gives img_01.jpg; a path with no slash keeps the
            // whole string because lastIndexOf returns -1 and the start index becomes 0.
            val extra = name.substring(name.lastIndexOf("/") + 1).lowercase(Locale.getDefault())
            ossFileModel.extra = extra
            ossFileModel.extra2 = FileUtil.getFileOrDirSize(File(name)).toString()
            ossFileList.add(ossFileModel)
        }
        // An exception thrown while the upload is set up or started is caught and shown as the
        // upload-failed toast.
        try {
            OssManager.with(this, true)
                .setPicList(ossFileList)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                    // The default RxBus is cleared before the event is handled. Type 3 hands back
                    // the uploaded files, type 4 shows the failure toast, and other types are
                    // ignored.
                    override fun onEvent(t: OssManagerEvent?) {
                        RxBus.getDefault().clear()
                        when (t?.type) {
                            3 -> {
                                //单图批量和视频上传完成回调
                                if (t.picList != null) {
                                    t.picList!!.forEach {
                                        // Uploaded URLs are sorted by type: pictures and videos go
                                        // to the media list and anything else to the attachments.
                                        // Each document's name is the URL tail from the last slash
                                        // with the slash kept, so .../a.pdf gives /a.pdf.
                                        if (FileTypeUtils.isPictureFile(it.url) || FileTypeUtils.isVideoFile(it.url)) {
                                            uploadJobPictureAdapter.mList.add(
                                                JobWorkDocument(
                                                    it.url.substring(it.url.lastIndexOf("/")),
                                                    2,
                                                    it.url,
                                                    null,
                                                    0
                                                )
                                            )
                                            uploadJobPictureAdapter.notifyDataSetChanged()
                                        } else {
                                            jobAttachAdapter.mList.add(
                                                JobWorkDocument(
                                                    it.url.substring(it.url.lastIndexOf("/")),
                                                    2,
                                                    it.url,
                                                    null,
                                                    0
                                                )
                                            )
                                            jobAttachAdapter.notifyDataSetChanged()
                                        }
                                        // The count and scroll are refreshed after each file, so
                                        // badges and the limit follow the lists while several
                                        // files are added.
                                        updateUploadCountLimit()
                                        mHandler.postDelayed({
                                            binding.nsvJobContent.fullScroll(View.FOCUS_DOWN)
                                        }, 500)
                                    }

                                }
                            }

                            4 -> {
                                //处理异常情况
                                ToastUtil.showToast(
                                    this@JobWorkUploadActivity,
                                    getString(R.string.train_upload_video_fail)
                                )
                            }

                            else -> {}
                        }
                    }
                })
                .setBusinessCode("college")
                .start()
        } catch (e: Exception) {
            ToastUtil.showToast(this, getString(R.string.train_upload_video_fail))
        }
    }

    /**
     * A null model is ignored and leaves the screen as it was. Each load leaves edit mode and
     * replaces jobDetail before anything reads it.
     */
    override fun getJobWorkDetail(model: TrainWorkModel?) {
        if (model == null) return

        isEditMode = false
        jobDetail = model
        val currentAnswers = model.workUserAnswerVoList
        if (currentAnswers != null) {
            if (!ListUtils.isEmpty(currentAnswers)) {
                // Drafts have status 0, and every other status counts as a record. If any answer
                // has status 3, the bottom bar and the answer area are hidden.
                val (pendingList, recordList) = currentAnswers.partition { it.status == 0 }
                val turnsLimit = currentAnswers.any { it.status == 3 }
                if (!ListUtils.isEmpty(recordList)) {
                    binding.rvAnswerRecords.visibility = View.VISIBLE
                    answerRecordAdapter.refreshList(recordList)
                } else {
                    binding.rvAnswerRecords.visibility = View.GONE
                }
                // Example: 3 answers show the turn label with 3 and 3 and tell the record adapter
                // to number turns; a single answer hides the label.
                if (currentAnswers.size > 1) { 
                    val turns = currentAnswers.size 
                    answerRecordAdapter.setShowTurns(true, turns )
                    binding.tvAnswerTurns.visibility = View.VISIBLE
                    binding.tvAnswerTurns.text =
                        getString(R.string.train_homepage_taskrank_complete_count, turns , turns )
                } else {
                    answerRecordAdapter.setShowTurns(false, currentAnswers.size )
                    binding.tvAnswerTurns.visibility = View.GONE
                }
                if (turnsLimit) {
                    handleBottomNavigator(false, 0, 0)
                    binding.llMyAnswerLayout.visibility = View.GONE
                } else {
                    // A draft fills the answer area in read mode, marks it with the draft tag and
                    // gives the save button the edit label. Its documents are split between the
                    // two adapters by file type.
                    if (!ListUtils.isEmpty(pendingList)) {
                        handleBottomNavigator(true, 0, 1)
                        val currentDraft =
                            pendingList[0]
                        binding.llMyAnswerLayout.visibility = View.VISIBLE
                        // A draft with text shows it in the read-only view and also preloads the
                        // input box, so edit mode starts from the saved text.
                        if (!TextUtils.isEmpty(currentDraft.answer)) {
                            binding.tvMyAnswer.text = currentDraft.answer
                            binding.etMyAnswer.setText(currentDraft.answer)
                            binding.tvMyAnswer.visibility = View.VISIBLE
                            binding.llMyAnswer.visibility = View.GONE
                            binding.cvAnswer.visibility = View.VISIBLE
                        } else {
                            binding.cvAnswer.visibility = View.GONE
                        }
                        binding.tvJobCacheStatus.visibility = View.VISIBLE
                        binding.tvJobCacheStatus.text = getString(R.string.train_crm_order_draft)
                        binding.tvJobCacheStatus.background = ContextCompat.getDrawable(this,
                            R.drawable.bg_04r_1cbb610f)
                        binding.tvJobCacheStatus.setTextColor(ContextCompat.getColor(this,
                            R.color.color_1CBB61))
                        if (!ListUtils.isEmpty(currentDraft.workDocumentList)) {
                            val documents = currentDraft.workDocumentList
                            if (documents != null) {
                                val (pictures, attachments) = documents.partition {
                                    FileTypeUtils.isPictureFile(it.path) || FileTypeUtils.isVideoFile(it.path)
                                }

                                if (!ListUtils.isEmpty(attachments)) {
                                    binding.cvAttachment.visibility = View.VISIBLE
                                    jobAttachAdapter.setIsReadMode(true)
                                    jobAttachAdapter.refreshList(attachments)
                                }
                                if (!ListUtils.isEmpty(pictures)) {
                                    binding.rvGalleryOpenShop.visibility = View.VISIBLE
                                    uploadJobPictureAdapter.setIsReadMode(true)
                                    uploadJobPictureAdapter.refreshList(pictures)
                                }
                            }
                        }
                    } else if (!ListUtils.isEmpty(recordList)) {
                        // Without a draft, records allow answering again only when the last record
                        // has status 2 and isResubmit is 1, with a null isResubmit read as 0.
                        // Example: records with statuses 1 and 2 and isResubmit 1 show the
                        // answer-again bar; with isResubmit 0 the bar is hidden.
                        binding.llMyAnswerLayout.visibility = View.GONE
                        val isResubmit = model.isResubmit ?: 0
                        if (recordList.last()?.status == 2 && isResubmit == 1) {
                            handleBottomNavigator(true, 1, 0)
                        } else {
                            handleBottomNavigator(false, 0, 0)
                        }
                    } else {
                        // 既没有草稿，也没有提交记录 -> 初始新建
                        binding.llMyAnswerLayout.visibility = View.VISIBLE
                        handleBottomNavigator(true, 0, 0)
                    }
                }
            } else {
                // An empty or null answer list opens a fresh editable answer area without the
                // draft tag.
                initialState(false)
            }
        } else {
            initialState(false)
        }

        if (!TextUtils.isEmpty(model.workName)) binding.tvJobName.text = model.workName
        // The height is read in a posted runnable so it is measured after layout. Above 150dp,
        // converted with dip2px, the expand control appears and header clicks start to work.
        binding.llMeasureInfoLayout.post {
            if (binding.llMeasureInfoLayout.height > DensityUtils.dip2px(mContext, 150f)) {
                //头部高度超过150dp时显示展开/收起
                binding.flJobStandard.visibility = View.VISIBLE
                isHeadTooLarge = true
            } else {
                binding.flJobStandard.visibility = View.GONE
                isHeadTooLarge = false
            }
        }


        //作业标签
        when (model.passType) {
            //1提交为准，2阅读为准，3分数为准
            1 -> binding.tvJobConditionPassStatus.text =
                getString(R.string.train_condition_commit_pass)

            2 -> binding.tvJobConditionPassStatus.text =
                getString(R.string.train_condition_commit_read)

            // Score-based passing shows the full and pass scores through formatScore, with a null
            // score read as 0.0. A passType outside 1 to 3 leaves the label unchanged.
            3 -> {
                binding.tvJobConditionPassStatus.text = String.format(
                    getString(R.string.train_condition_commit_score),
                    Utils.formatScore(model.fullScore ?: 0.0),
                    Utils.formatScore(model.passScore ?: 0.0)
                )
            }
        }


        // The time label is shown only when start and end are both present. Status 1, 2 and 3 each
        // set their own text colour, background and state word; any other status uses an empty
        // word and keeps the previous colours.
        if (model.startTime != null && model.endTime != null) {
            binding.tvJobTimeStatus.visibility = View.VISIBLE
            val statusText = when (model.status) {
                1 -> {
                    binding.tvJobTimeStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_B2B2B2
                        )
                    )
                    binding.tvJobTimeStatus.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_04r_b2b2b21a
                    )
                    getString(R.string.train_task_self_status_default)
                }

                2 -> {
                    binding.tvJobTimeStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.main_text_yellow_color
                        )
                    )
                    binding.tvJobTimeStatus.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_04r_ff99000f
                    )
                    getString(R.string.train_task_self_status_doing)
                }

                3 -> {
                    binding.tvJobTimeStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_333333
                        )
                    )
                    binding.tvJobTimeStatus.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_04r_b2b2b21a
                    )
                    getString(R.string.train_task_self_status_ended)
                }

                else -> ""
            }

            // The label combines the formatted start time, end time and state word in one string
            // resource.
            binding.tvJobTimeStatus.text = String.format(
                getString(R.string.train_str_job_time),
                TimeUtil.stampToDate7(model.startTime),
                TimeUtil.stampToDate7(model.endTime),
                statusText
            )
        } else {
            binding.tvJobTimeStatus.visibility = View.GONE
        }

        //1 可作答  2 结束  3结束（父任务结束） 4 未开始
        if (workJobStatus != 1) {
            handleBottomNavigator(true, 2, 0)
            binding.llMyAnswer.alpha = 0.3f
            binding.etMyAnswer.isEnabled = false
            binding.etMyAnswer.isClickable = false
            binding.flAttachment.isClickable = false
            binding.flChoose.isClickable = false
        } else {
            binding.llMyAnswer.alpha = 1.0f
            binding.etMyAnswer.isEnabled = true
            binding.etMyAnswer.isClickable = true
            binding.flAttachment.isClickable = true
            binding.flChoose.isClickable = true
        }

        // needShowTips lets the tip appear only for the first loaded detail; reloads after a save
        // or submit don't show it again.
        if (needShowTips) {
            needShowTips = false
            showTipDialog()
        }

        // An empty request falls back to a placeholder string, so the condition text is never left
        // blank.
        if (!TextUtils.isEmpty(model.request)) {
            binding.tvJobConditionRequest.text = model.request
        } else {
            binding.tvJobConditionRequest.text =
                getString(R.string.train_problem_operate_content_nothing)
        }
        // Reference documents refresh the standard list only when present; otherwise the list is
        // hidden.
        if (!ListUtils.isEmpty(model.workDocumentList)) {
            binding.rvJobStandard.visibility = View.VISIBLE
            standardAdapter.refreshList(model.workDocumentList)
        } else {
            binding.rvJobStandard
                .visibility = View.GONE
        }
    }


    /**
     * 底部导航
     * isShowNavigator 为 false 时整体隐藏
     * showMode 0 暂存/提交（showTextMode 0 显示暂存，否则显示编辑）
     * showMode 1 再次作答
     * showMode 2 作业结束提示
     */
    private fun handleBottomNavigator(isShowNavigator: Boolean, showMode: Int, showTextMode: Int) {
        // For modes 0 to 2 exactly one of the three bars is visible. Any other mode shows the
        // container but leaves the bars as they were, and false hides the container whatever the
        // mode.
        if (isShowNavigator) {
            binding.flBottomNavigator.visibility = View.VISIBLE
            when (showMode) {
                0 -> {
                    binding.rlJobTaskOperation.visibility = View.VISIBLE
                    binding.rlAnswerAgainOperation.visibility = View.GONE
                    binding.llJobFinishTips.visibility = View.GONE
                    // showTextMode 0 labels the left button for saving a draft; any other value
                    // gives the edit label that enters edit mode.
                    if (showTextMode == 0) {
                        binding.tvSaveCache.text =
                            getString(R.string.train_save_cache)
                    } else {
                        binding.tvSaveCache.text = getString(R.string.train_edit)
                    }
                }

                1 -> {
                    binding.rlJobTaskOperation.visibility = View.GONE
                    binding.rlAnswerAgainOperation.visibility = View.VISIBLE
                    binding.llJobFinishTips.visibility = View.GONE
                }

                2 -> {
                    binding.rlJobTaskOperation.visibility = View.GONE
                    binding.rlAnswerAgainOperation.visibility = View.GONE
                    binding.llJobFinishTips.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        } else {
            binding.flBottomNavigator.visibility = View.GONE
        }
    }

    /**
     * 初始化视图  是否是缓存状态
     */
    private fun initialState(isShowCacheMode: Boolean) {
        // Puts the screen into editing: the save/submit bar with the save label, both adapters
        // editable, the input box visible and the read-only text hidden. The flag only controls
        // the draft status tag.
        handleBottomNavigator(true, 0, 0)
        uploadJobPictureAdapter.setIsReadMode(false)
        jobAttachAdapter.setIsReadMode(false)
        uploadJobPictureAdapter.notifyDataSetChanged()
        jobAttachAdapter.notifyDataSetChanged()
        binding.llMyAnswerLayout.visibility = View.VISIBLE
        binding.llMyAnswer.visibility = View.VISIBLE
        binding.cvAnswer.visibility = View.VISIBLE
        binding.tvMyAnswer.visibility = View.GONE
        if (isShowCacheMode) {
            binding.tvJobCacheStatus.visibility = View.VISIBLE
        } else {
            binding.tvJobCacheStatus.visibility = View.GONE
        }
    }


    /**
     * 作业结束弹窗
     */
    private fun showTipDialog() {
        // Needs jobDetail for the start time in the not-started message, so nothing is shown
        // before the first detail. Status 0 or 1 gives an empty tip and no dialog.
        if (::jobDetail.isInitialized) {
            // 展示不同dialog 2 结束  3结束（父任务结束） 4 未开始
            val tip = when (workJobStatus) {
                2 -> {
                    getString(R.string.train_job_end_tips)
                }

                3 -> {
                    getString(R.string.train_job_parent_end_tips)
                }

                4 -> {
                    getString(
                        R.string.train_job_not_start_tips,
                        TimeUtil.stampToDate7(jobDetail.startTime)
                    )
                }

                else -> {
                    ""
                }
            }
            if (!TextUtils.isEmpty(tip)) {
                tipDialog = SweetTextTipDialog(
                    this,
                    tip

                )
                tipDialog?.show()
            }
        }
    }

    /**
     * On success the detail is reloaded, so drafts, records and the bottom bar show the saved
     * answer. On failure the editing state is kept and only a toast appears.
     */
    override fun uploadJobResult(success: Boolean) {
        if (success) {
            getJobDetail()
            ToastUtil.showToast(this, getString(R.string.train_message_submit_success))
        } else {
            ToastUtil.showToast(this, getString(R.string.train_membership_submit_fail))
        }
    }


    /**
     * Status result of the query started in initViews. The value has to be stored before
     * getJobDetail runs, so the rendering that follows sees it.
     */
    override fun jobParentStatus(jobStatus: Int) {
        //重新赋值
        workJobStatus = jobStatus
        getJobDetail()
    }

}
