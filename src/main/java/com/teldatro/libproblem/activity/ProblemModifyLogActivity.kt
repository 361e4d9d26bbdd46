/*
 * Edits an existing problem log entry. The ProblemDetailBean passed as the "data" extra supplies
 * the entry, and the status of its first log becomes type, which decides the title, the required
 * markers and the checks the confirm button runs. The form is prefilled from that log and keeps a
 * media list whose index 0 is an add placeholder. Whenever text, media or log data change,
 * isAableSubmit is recomputed through checkCommitEnable. Submitting is a chain of callbacks: media
 * upload through OssManager first, their URLs go to uploadOssAttach, attachments upload next, and
 * only then does submitData call presenter.problemModifyLog. A successful modify posts
 * ReshProblemDetailEvent and closes the screen, while failures appear as toasts through onFailure
 * and onCodeFailure.
 */
package com.teldatro.libproblem.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.event.cruiseshop.ProblemTagEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemAttachmentAdapter
import com.teldatro.libproblem.adapter.ProblemPhotoSubmitAdapter
import com.teldatro.libproblem.adapter.ProblemSubmitLabelAdapter
import com.teldatro.libproblem.databinding.ActivityProblemSubmitBinding
import com.teldatro.libproblem.event.ReshProblemDetailEvent
import com.teldatro.libproblem.iview.IProblemSubmitView
import com.teldatro.libproblem.presenter.ProblemSubmitPresenter
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.Log
import com.teldatro.model.problem.MentionedUser
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.problem.ProblemDraft
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.VideoAndImgAttach
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.FileUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.CruiseChangeCountView
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.QuickPhraseBottomDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Serves as the IProblemSubmitView for ProblemSubmitPresenter, so presenter results return through
 * the overridden callbacks below, several of which have empty bodies here.
 */
class ProblemModifyLogActivity :
    BaseMvpBindingActivity<IProblemSubmitView, ProblemSubmitPresenter, ActivityProblemSubmitBinding>(), IProblemSubmitView {

    var type = 0  //-3 审核拒绝 -4 审批通过 -1 整改申诉 1 去整改 2 不整改
    var message: String? = ""
    /**
     * Holds the chosen tags. Each entry's ids is joined into tagIds for the tag picker, and a
     * removal in mTagAdapter removes the same position here so both lists stay aligned.
     */
    var labelList: MutableList<ProblemTagEvent> = mutableListOf()
    var tagIds: String? = ""
    /**
     * Gate read by the confirm button. After its initial value it is written only through
     * setCommitEnable, which also recolours the button.
     */
    var isAableSubmit = true
    /**
     * Media grid adapter, filled from photoList in updateData, whose first entry is the
     * placeholder. This is why the checks below treat a list size of 1 as no media.
     */
    lateinit var mAdapter: ProblemPhotoSubmitAdapter //图片选择
    lateinit var attachmentAdapter: ProblemAttachmentAdapter //附件列表
    lateinit var mTagAdapter: ProblemSubmitLabelAdapter //标签列表
    var mChangeSoreView: CruiseChangeSoreView? = null
    var mScoreDialog: MaterialDialog? = null
    private var mScoreCoundDialog: MaterialDialog? = null
    private var mChangeSoreCountView: CruiseChangeCountView? = null
    /**
     * Rebuilt by setData from the chosen users, while selectList keeps the raw user list.
     */
    var mentionedUser: MutableList<MentionedUser>? = mutableListOf()
    var selectList: List<User>? = mutableListOf()
    var mProblemOperateData: ProblemDetailBean? = null
    /**
     * Backing list handed to mAdapter. Index 0 is the empty placeholder that updateData adds
     * first, and loadVideoThumbnailsAsync walks this list by index.
     */
    var photoList = mutableListOf<CruiseShopParentListPic>()
    /**
     * Parallel to attachmentImageResources: the position of a MIME category in this list selects
     * the icon at the same position in the TypedArray.
     */
    var attachmentTypes: List<String> = mutableListOf()
    /**
     * Obtained in initViews and recycled in onDestroy.
     */
    var attachmentImageResources: TypedArray? = null
    private var quickPhraseList: List<QuickPhrase> = mutableListOf()//快捷短语
    private var quickPhraseCategoryList: List<ChildQuickCategory> = mutableListOf()//快捷短语模块
    var quickPopWindow: QuickPhraseBottomDialog? = null

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        binding.btvAddTag.setOnClickListener {
            // tagIds is rebuilt from scratch on every click. For example, ids "7", "9" and "12"
            // give "7,9,12" with no trailing comma, because the last index skips the separator.
            tagIds = ""
            for ((index, item) in labelList.withIndex()) {
                if (index != labelList.size - 1) {
                    tagIds = tagIds?.plus(item.ids) + ","
                } else {
                    tagIds = tagIds?.plus(item.ids)
                }
            }
            val bundle = Bundle()
            bundle.putString("INTENT_TAG_LIST ", tagIds)
            bundle.putBoolean("INTENT_FLAG", false)
            readyGo(ProblemTagActivity::class.java, bundle)
        }
        binding.btvConfirm.setOnClickListener {
            // A click that isFastRepeatClick(600) reports as a repeat is dropped, so one quick
            // double tap cannot start two upload chains.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // A disabled button does nothing. When it is enabled, the checks below repeat the
            // rules and show a toast naming the requirement that is still unmet.
            if (!isAableSubmit) {
                return@setOnClickListener
            }
            if (binding.tvRepresentationStar.visibility == View.VISIBLE && TextUtils.isEmpty(message)) {
                ToastUtil.showToast(this, getString(R.string.please_input_description))
                return@setOnClickListener
            }

            // Media rules apply only while the picture star is shown, which initViews turns on for
            // types 1 and -1 from their cfg flags. Rectification (1) and appeal (-1) read
            // different flag pairs.
            if (binding.tvPicStar.visibility == View.VISIBLE) {
                //当类型为整改的时候
                if (type == 1) {
                    if (mProblemOperateData?.cfg?.reformImageRequired == true) {
                        if (mAdapter.mList == null || mAdapter.mList.isEmpty()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.task_pic_video_must_upload)
                            )
                            return@setOnClickListener
                        }
                    }
                    if (mProblemOperateData?.cfg?.reformVideoRequired == true) {
                        // A required video is satisfied by any entry whose attachType is "1", the
                        // value uploadOssImage also uploads as a video. Images alone fail this
                        // check.
                        val result = mAdapter.mList.any {
                            it.attachType == "1"
                        }
                        if (!result) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.video_must_pass)
                            )
                            return@setOnClickListener
                        }
                    }
                } else if (type == -1) {
                    if (mProblemOperateData?.cfg?.imageRequired == true) {
                        if (mAdapter.mList == null || mAdapter.mList.isEmpty()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.task_pic_video_must_upload)
                            )
                            return@setOnClickListener
                        }
                    }
                    if (mProblemOperateData?.cfg?.videoRequired == true) {
                        val result = mAdapter.mList.any {
                            it.attachType == "1"
                        }
                        if (!result) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.video_must_pass)
                            )
                            return@setOnClickListener
                        }
                    }
                } else {
                    // For any other type, a list of size 1 holds only the placeholder, so at least
                    // one real photo or video is required.
                    if (mAdapter.mList.size == 1) {
                        ToastUtil.showToast(this, getString(R.string.task_pic_video_must_upload))
                        return@setOnClickListener
                    }
                }
            }
            // Approval and recheck types (-4, -3, 3, 4) can ask for confirmation first. The
            // dialog's positive button runs the same upload branch as the direct path below, and
            // returning here keeps the direct path from also running.
            if (type == -4 || type == -3 || type == 3 || type == 4) {
                if (mProblemOperateData?.cfg?.isPopup == true) {
                    val dialog = CommonDialog(
                        this,
                        CommonDialog.DlgStyle.TWO_BTN,
                        getDialogTitle(type),
                        getDialogContent(type),
                        object : CommonDialog.OnDlgClkListener {
                            override fun onDlgPositiveBtnClk() {
                                // With only the placeholder present, image upload is skipped and
                                // attachments upload with a null media list.
                                if (mAdapter.mList.size == 1) {
                                    uploadOssAttach(
                                        null,
                                        attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>,
                                        true
                                    )
                                } else {
                                    uploadOssImage(
                                        mAdapter.mList,
                                        true
                                    )
                                }
                            }

                            override fun onDlgOneBtnClk() {
                            }

                            override fun onCancel() {
                            }

                            override fun onDlgNegativeBtnClk() {
                            }
                        })
                    // The label comes from getBottomBtnText, so -4 and 4 get the pass text and -3
                    // and 3 the reject text.
                    dialog.setPositiveText(getBottomBtnText(type))
                    dialog.show()
                    return@setOnClickListener
                }
            }
            // Direct submission. With no real media the chain starts at uploadOssAttach; otherwise
            // uploadOssImage uploads the media and then continues into uploadOssAttach itself.
            if (mAdapter.mList.size == 1) {
                uploadOssAttach(null, attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>, true)
            } else {
                uploadOssImage(mAdapter.mList, true)
            }
        }
        binding.ivAttachmentHelp.setOnClickListener {
            ToastUtil.showToast(this, R.string.problem_attachment_tip)
        }
        binding.btvAttachmentTag.setOnClickListener {
            // Storage permission is requested first, and the system file picker opens only from
            // the success callback.
            val retext = getString(R.string.request_access_file_storage_reason)
            PermissionUtil.getInstance()
                ?.requestPermissionAndShowDialog(
                    this,
                    retext,
                    "STORAGE",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "*/*"//无类型限制
                            // Request code 34 is the one onActivityResult matches to route the
                            // chosen file into configFile.
                            startActivityForResult(intent, 34)
                        }

                        override fun permissionRequestRefuse(entity: PermissionEntity?) {
                            // Only a permissionStatus of 1 produces a toast; other refusals and a
                            // null entity stay silent.
                            if (entity != null && 1 == entity.permissionStatus) {
                                ToastUtil.showToast(
                                    this@ProblemModifyLogActivity,
                                    getString(R.string.download_pdf_no_permission)
                                )
                            }
                        }

                        override fun permissionRequestCancel() {

                        }

                    },
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
        }
        binding.tvQuickExpressions.setOnClickListener {
            showQuickDialog()
        }
    }

    override fun initViews() {
        // The screen depends on this extra. Without it, mProblemOperateData stays null, type stays
        // 0 and the when below matches no branch.
        val obj = intent.getSerializableExtra("data")
        if (obj != null) {
            mProblemOperateData = obj as ProblemDetailBean
        }
        // type is taken from the status of the first log; the comment on the type field lists what
        // the values mean.
        if (mProblemOperateData!= null && mProblemOperateData?.log != null && mProblemOperateData?.log?.get(0) != null) {
            type= mProblemOperateData?.log?.get(0)?.status!!
        }
        // Placeholder count until updateData fills in the real number; 30 is the ceiling shown
        // beside the count.
        binding.tvPicCount.text = getString(R.string.video_index_count, 0, 30)
        attachmentTypes =
            resources.getStringArray(R.array.handover_attachment_type).toList()
        attachmentImageResources =
            resources.obtainTypedArray(R.array.handover_attachment_type_image)

        // Both callbacks are empty, so taps on attachment rows trigger nothing here.
        attachmentAdapter = ProblemAttachmentAdapter(this, true, {
        }) {
        }
        binding.recycleAttachment.layoutManager = LinearLayoutManager(this)
        binding.recycleAttachment.adapter = attachmentAdapter

        // The adapter reports a new count through this callback, which refreshes the counter and
        // re-runs the commit checks after media are added or removed.
        mAdapter = ProblemPhotoSubmitAdapter(this, true, 1) {
            binding.tvPicCount.text = getString(R.string.video_index_count, it, 30)
            setCommitEnable(checkCommitEnable())
        }

        binding.rvPic.layoutManager = GridLayoutManager(this, 4)
        binding.rvPic.adapter = mAdapter
        // Asks the presenter for a saved draft of this problem and type; the form content itself
        // comes from updateData at the end of this method.
        presenter.getProblemDraft(this, this, mProblemOperateData?.id, type)

        // Deleting a tag removes the same index from labelList and from the adapter, keeping the
        // two lists in step.
        mTagAdapter = ProblemSubmitLabelAdapter(this) {
            labelList.removeAt(it)
            mTagAdapter.removeList(it)
        }
        binding.rvLabel.layoutManager = AutoLineFeedLayoutManager()
        binding.rvLabel.adapter = mTagAdapter

        // Registered before updateData calls setText, so the prefilled remark also passes through
        // this watcher and sets message.
        binding.edtRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // message holds the emoji-converted text rather than the raw editor content. Its
                // length feeds the 500-character counter, and every later check and submission
                // reads it.
                message = s?.let { EmojiFilter.convertToMsg(it) }
                val msgLength = message?.length ?: 0
                binding.nbInputTv.text = String.format(
                    getString(R.string.str_limit_length_500),
                    msgLength
                )
                setCommitEnable(checkCommitEnable())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Star visibility must be settled before updateData runs its final checkCommitEnable,
        // because that check reads the stars' visibility and not the cfg flags.
        when (type) {
            -1 -> {
                title = getString(R.string.problem_reclaim_commit)
                binding.cslAttachment.visibility = View.VISIBLE
                binding.tvRepresentationTitle.text =
                    getString(R.string.describe, getString(R.string.rectification_appeal))
                if (mProblemOperateData?.cfg?.contentRequired == true) {
                    binding.tvRepresentationStar.visibility = View.VISIBLE
                    // An appeal starts disabled whenever something is required. The later
                    // checkCommitEnable in updateData can turn it back on if prefilled content
                    // satisfies the rules.
                    setCommitEnable(false)
                }
                // Either the image flag or the video flag shows the same picture star; which of
                // the two is required is told apart only at submit time.
                if (mProblemOperateData?.cfg?.imageRequired == true) {
                    binding.tvPicStar.visibility = View.VISIBLE
                    setCommitEnable(false)
                } else if (mProblemOperateData?.cfg?.videoRequired == true) {
                    binding.tvPicStar.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
            }
            1 -> {
                //去整改/修改整改
                if (!mProblemOperateData?.item?.reformPrompt.isNullOrEmpty()) {
                    binding.edtRemark.hint = mProblemOperateData?.item?.reformPrompt
                }
                title = getString(R.string.go_rectification)
                binding.cslAttachment.visibility = View.VISIBLE
                binding.tvRepresentationTitle.text =
                    getString(R.string.describe, getString(R.string.rectification))
                if (mProblemOperateData?.cfg?.reformMarkRequired == true) {
                    binding.tvRepresentationStar.visibility = View.VISIBLE
                    setCommitEnable(checkCommitEnable())
                }
                if (mProblemOperateData?.cfg?.reformImageRequired == true) {
                    binding.tvPicStar.visibility = View.VISIBLE
                    setCommitEnable(checkCommitEnable())
                } else if (mProblemOperateData?.cfg?.reformVideoRequired == true) {
                    binding.tvPicStar.visibility = View.VISIBLE
                    setCommitEnable(checkCommitEnable())
                }
                // changePictureAllowPhotos decides whether the media adapter offers taking a
                // photo; a missing cfg counts as false.
                var b = mProblemOperateData?.cfg?.changePictureAllowPhotos == true
                mAdapter.setTakePhoto(b)
            }
            2 -> {
                //不整改
                title = getString(R.string.no_rectification)
                binding.cslAttachment.visibility = View.VISIBLE
                binding.tvRepresentationTitle.text =
                    getString(R.string.describe, getString(R.string.no_rectification))
                // Not rectifying always requires a description, without consulting any cfg flag.
                binding.tvRepresentationStar.visibility = View.VISIBLE
            }

        }
        // Prefills from the same first log whose status set type.
        updateData(mProblemOperateData?.log?.get(0))
    }

    /**
     * Fills the editor, media grid and attachment list from one log entry, then recomputes the
     * submit state. A null log still adds the placeholder, and setText(null) leaves the editor
     * empty.
     */
    fun updateData(log: Log?) {
        binding.edtRemark.setText(log?.remark)
        // The placeholder is added first so it sits at index 0, matching the step in
        // uploadOssImage that drops the first entry.
        photoList.add(CruiseShopParentListPic())
        if (log != null) {
            if (!log.pic.isNullOrEmpty()) {
                photoList.addAll(log.pic!!.map {
                    CruiseShopParentListPic().also { bean ->
                        bean.url = it.url
                        // attachType is kept as a string, and "1" marks a video for thumbnail
                        // loading and for upload.
                        bean.attachType = "${it.attachType}"
                        bean.thumbUrl = it.thumbUrl
                    }
                })
            }
        }
        mAdapter.refreshList(photoList)
        // Subtracts the placeholder: a log with 3 pictures gives a photoList of 4 and shows 3.
        binding.tvPicCount.text =
            getString(R.string.video_index_count, photoList.size - 1, 30)
        loadVideoThumbnailsAsync()

        if (!log?.attachment.isNullOrEmpty()) {
            val handoverBookAttachmentList: MutableList<HandoverBookAttachmentBo> =
                mutableListOf()
            log?.attachment?.forEach {
                val attaType = MimeUtils.getAttrType(it.path)
                val bo = HandoverBookAttachmentBo().also { bo ->
                    bo.name = it.name
                    bo.url = it.path
                    bo.path = it.path
                    // The MIME category from MimeUtils is looked up in attachmentTypes, and its
                    // index picks the icon; getResourceId returns 0 when that slot holds no
                    // resource.
                    bo.pid =
                        (attachmentImageResources?.getResourceId(
                            attachmentTypes.indexOf(attaType), 0
                        ))!!
                }
                handoverBookAttachmentList.add(bo)
            }
            attachmentAdapter.refreshList(handoverBookAttachmentList)
        }
        // Runs after the remark and media are in place, so prefilled content can satisfy required
        // fields.
        setCommitEnable(checkCommitEnable())
    }

    /**
     * Generates missing thumbnails for video entries off the main thread and refreshes each
     * changed row on the main thread. lifecycleScope cancels this work when the activity is
     * destroyed.
     */
    private fun loadVideoThumbnailsAsync() {
        lifecycleScope.launch(Dispatchers.IO) {
            photoList.forEachIndexed { index, photoBean ->
                if (photoBean.attachType == "1") {
                    // A failure on one video is printed and the loop moves on, so the remaining
                    // videos still get thumbnails.
                    try {
                        if (photoBean.thumbUrl.isNullOrEmpty()) {
                            var coverPath = VideoUtils.getThumbnail(photoBean.url)
                            photoBean.thumbUrl = coverPath
                            withContext(Dispatchers.Main) {
                                // Uses the photoList index as the adapter position, so the order
                                // of photoList and the adapter's list must match.
                                mAdapter.notifyItemChanged(index)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Stores the flag read by the confirm button and shows it through the button colour:
     * pop_cruise_select_yes when enabled, color_4DFF9900 when disabled.
     */
    fun setCommitEnable(enable: Boolean) {
        isAableSubmit = enable
        if (enable) {
            binding.btvConfirm.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.pop_cruise_select_yes
                )
            )
        } else {
            binding.btvConfirm.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_4DFF9900
                )
            )
        }
    }

    /**
     * Returns false at the first unmet requirement that is shown: a starred description that is
     * empty, a starred media list with fewer than 2 entries (placeholder plus one), or a visible
     * label area with no labels.
     */
    fun checkCommitEnable(): Boolean {
        //如果文本框必填，文本框不能为空
        if (binding.tvRepresentationStar.visibility == View.VISIBLE && TextUtils.isEmpty(message)) {
            return false
        }
        if (binding.tvPicStar.visibility == View.VISIBLE && mAdapter.mList.size < 2) {
            return false
        }
        if (binding.cslLabel.visibility == View.VISIBLE && labelList.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * 改变分数弹窗
     */
    fun showScoreDialog(
        detailId: String?,
        title: String?,
        editScore: String,
        evaluationScore: String?,
    ) {
        // The dialog and its view are built once and reused, and later calls only refresh the
        // content and buttons.
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(this).setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(this)
            mScoreDialog?.setOnDismissListener {
                CommonUtils.hideInputMethod(this@ProblemModifyLogActivity, binding.root)
            }
        }
        mChangeSoreView?.detailId = detailId
        // Fills the view with the evaluation score and the problem's score before the editable
        // value is set.
        mChangeSoreView?.setScoreSum1(
            evaluationScore,
            mProblemOperateData?.score,
            R.string.problem_back_score_evaluation
        )
        mChangeSoreView?.setScoreEdit(editScore)
        mChangeSoreView?.setScoreTitle(
            title,
            R.string.cruise_change_score_right_now
        )
        // setPositiveButton carries the cancel label and only dismisses. setNegativeButton carries
        // the commit label, validates with parseScore, and keeps the dialog open with a toast when
        // parsing fails.
        mScoreDialog?.setContentView(mChangeSoreView)
            ?.setPositiveButton(
                R.string.cancel
            ) { v -> mScoreDialog?.dismiss() }
            ?.setNegativeButton(
                R.string.commit
            ) { v ->
                if (mChangeSoreView != null && !mChangeSoreView!!.parseScore()) {
                    ToastUtil.showToast(this, R.string.cruise_score_error)
                    return@setNegativeButton
                }
                // An accepted value is written to btvBackScore before the dialog closes.
                binding.btvBackScore.text = mChangeSoreView?.editScore.toString()
                mScoreDialog?.dismiss()
            }?.show()
    }

    /**
     * 更改时长的弹窗
     */
    private fun showScoreSCountDialog(
        currentId: String?,
        type: String?,
        editScore: String?,
        evaluationScore: String?,
    ) {
        // Uses the same build-once pattern as showScoreDialog, with a separate dialog and view for
        // durations. The type parameter here is title text and shadows the activity's type field.
        if (mScoreCoundDialog == null || mChangeSoreCountView == null) {
            mScoreCoundDialog = MaterialDialog(this).setCancelable(true)
            mChangeSoreCountView = CruiseChangeCountView(this)
            mScoreCoundDialog?.setOnDismissListener { CommonUtils.hideInputMethod(this@ProblemModifyLogActivity, binding.root) }
        }
        mChangeSoreCountView?.detailId = currentId
        // The allowed maximum comes from itemDetail.timeInCheck.
        mChangeSoreCountView?.setScoreSum(
            mProblemOperateData?.itemDetail?.timeInCheck,
            R.string.cruise_max_count
        )
        mChangeSoreCountView?.setScoreEdit(editScore)
        mChangeSoreCountView?.setScoreTitle(
            type,
            R.string.cruise_change_count_right_now
        )
        mScoreCoundDialog?.setContentView(mChangeSoreCountView)
            ?.setPositiveButton(
                R.string.cancel
            ) { v -> mScoreCoundDialog?.dismiss() }
            ?.setNegativeButton(
                R.string.commit
            ) {
                if (mChangeSoreCountView != null && !mChangeSoreCountView!!.parseScore()) {
                    ToastUtil.showToast(this, R.string.cruise_score_error)
                    return@setNegativeButton
                }
                // The validated duration goes into btvBackScore, the same view the score dialog
                // writes.
                binding.btvBackScore.text = mChangeSoreCountView?.getEditScore().toString()
                mScoreCoundDialog?.dismiss()
            }?.show()
    }

    override fun getDraftSuccess(bean: ProblemDraft) {
    }

    override fun getDraftError() {
    }

    override fun createPresenter(): ProblemSubmitPresenter {
        return ProblemSubmitPresenter()
    }

    /**
     * First link of the submit chain. Each media entry is mapped to an OssFileModel and uploaded,
     * and on completion the uploaded URLs pass on to uploadOssAttach with the same isSubmit.
     */
    fun uploadOssImage(
        listPics: MutableList<CruiseShopParentListPic>,
        isSubmit: Boolean = false,
    ) {

        // The first entry of the adapter list is the add-media placeholder, so it is dropped
        // before upload. It is dropped from a copy, so mAdapter.mList keeps its placeholder.
        val listPics = listPics.toMutableList()
        listPics.removeFirstOrNull()
        // Once the placeholder is gone, an empty list uploads nothing and the chain stops here.
        // The confirm handler sends placeholder-only lists straight to uploadOssAttach instead.
        if (!ListUtils.isEmpty(listPics)) {
            val modelList: MutableList<OssFileModel> = mutableListOf()
            val tempList = mutableListOf<ProblemPicVideoBean>()
            for (item in listPics) {
                val ossFileModel = OssFileModel()
                // Images ("0") upload as type 0 with isOriginal false, and videos ("1") upload as
                // type 3. Entries with any other attachType are still added with default fields.
                if (item.attachType == "0") {
                    ossFileModel.url = item.url
                    ossFileModel.isOriginal = false
                    ossFileModel.type = 0
                } else if (item.attachType == "1") {
                    ossFileModel.url = item.url
                    ossFileModel.type = 3
                }
                modelList.add(ossFileModel)
            }

            OssManager.with(this@ProblemModifyLogActivity)
                .setPicList(modelList)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        // The default RxBus is cleared on every event before the event is handled.
                        RxBus.getDefault().clear()
                        when (event.type) {
                            // upload finished
                            3 -> {
                                val picList = event.picList
                                picList?.let { list ->
                                    for (i in list.indices) {
                                        val bean = ProblemPicVideoBean()
                                        // Each result takes its kind from the request at the same
                                        // index, with upload type 3 turned back into attachType 1.
                                        // For example, two images and a video give attachTypes 0,
                                        // 0 and 1.
                                        bean.attachType =
                                            if (modelList[i].type == 3) 1 else modelList[i].type
                                        bean.url = event.picList?.get(i)?.url
                                        bean.thumbUrl = event.picList?.get(i)?.thumbUrl
                                        tempList.add(bean)
                                    }
                                }
                                // This is the only path by which uploaded media reach
                                // uploadOssAttach, and isSubmit is carried through unchanged.
                                uploadOssAttach(
                                    tempList,
                                    attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>,
                                    isSubmit
                                )
                            }
                            // upload cancelled
                            4 -> {
                                ToastUtil.showToast(
                                    this@ProblemModifyLogActivity,
                                    getString(R.string.upload_file_cancel)
                                )
                            }
                        }
                    }
                }).start()
        }
    }

    /**
     * Second link of the chain. Attached files upload as OssFileModel type 4, the results become
     * AttachmentInfo, and then the data is either submitted or saved as a draft depending on
     * isSubmit.
     */
    fun uploadOssAttach(
        picList: MutableList<ProblemPicVideoBean>?,
        listAttach: MutableList<HandoverBookAttachmentBo>,
        isSubmit: Boolean = false,
    ) {
        KLog.i("ToolbarActivity", "uploadOssAttach~ listAttach:" + listAttach.size)
        if (!ListUtils.isEmpty(listAttach)) {
            val attachFileModelList = arrayListOf<OssFileModel>()
            listAttach.forEach {
                val model = OssFileModel()
                model.url = it.path
                model.type = 4
                // The local path also goes into extra, so the finished event can give each file
                // its original name through File(extra).name.
                model.extra = it.path
                attachFileModelList.add(model)
            }
            OssManager.with(this@ProblemModifyLogActivity)
                .setPicList(attachFileModelList)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {

                    override fun onEvent(event: OssManagerEvent) {
                        RxBus.getDefault().clear()
                        // Only event type 3 continues the chain; any other event type ends it
                        // without feedback.
                        if (event.type == 3) {
                            val attachList = arrayListOf<AttachmentInfo>()
                            event.picList?.forEach {
                                val path = it.url
                                val name = File(it.extra).name
                                attachList.add(AttachmentInfo(path, name))
                            }
                            if (isSubmit) {
                                submitData(picList, attachList)
                            } else {
                                presenter.saveProblemDraft(
                                    this@ProblemModifyLogActivity,
                                    this@ProblemModifyLogActivity,
                                    mProblemOperateData?.id,
                                    message,
                                    type,
                                    getAttachs(picList),
                                    attachList
                                )
                            }
                        }
                    }
                }).start()
        } else {
            // With no attachments, the OSS round trip is skipped and submission or draft saving
            // receives null attachments.
            if (isSubmit) {
                submitData(picList, null)
            } else {
                presenter.saveProblemDraft(
                    this@ProblemModifyLogActivity,
                    this@ProblemModifyLogActivity,
                    mProblemOperateData?.id,
                    message,
                    type,
                    getAttachs(picList),
                    null
                )
            }
        }
    }

    /**
     * Last link of the chain. Sends the log change with this problem's id, cfg.allowModifyLogId,
     * the filtered message, the media converted by getAttachs and the uploaded attachments.
     */
    fun submitData(
        list: MutableList<ProblemPicVideoBean>?,
        attachment: MutableList<AttachmentInfo>?,
    ) {
        presenter.problemModifyLog(
            this, this, mProblemOperateData?.id,
            mProblemOperateData?.cfg?.allowModifyLogId,
            message,
            getAttachs(list), attachment
        )
    }

    /**
     * Replaces the mentioned users. Two users shown as A and B display "A,B" in tvReminder, while
     * a null list clears both the mentions and the text and greys the reminder.
     */
    fun setData(type: String?, userList: List<User>?, isAtAll: Boolean) {
        selectList = userList
        mentionedUser?.clear()
        if (userList != null) {
            for (item in userList) {
                mentionedUser?.add(MentionedUser(item.id!!, item.showName))
            }
            binding.tvReminder.text = userList.map {
                it.showName
            }.joinToString(",")
            binding.tvReminder.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.pop_cruise_select_yes
                )
            )
        } else {
            mentionedUser?.clear()
            binding.tvReminder.text = ""
            binding.tvReminder.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFB2B2B2
                )
            )
        }
    }

    /**
     * Converts uploaded media to VideoAndImgAttach, turning attachType into a string. A null input
     * yields an empty list, never null.
     */
    fun getAttachs(templist: MutableList<ProblemPicVideoBean>?): List<VideoAndImgAttach>? {
        val list = mutableListOf<VideoAndImgAttach>()
        if (templist != null) {
            for (item in templist) {
                list.add(VideoAndImgAttach("${item.attachType}", item.url, item.thumbUrl))
            }
        }
        return list
    }

    override fun onFailure(msg: String?) {
        // A failure message equal to the contact_label_name_repetition text is shown as
        // problem_been_processed instead; any other message is shown unchanged.
        if (msg == getString(R.string.contact_label_name_repetition)) {
            ToastUtil.showToast(this, getString(R.string.problem_been_processed))
        } else {
            ToastUtil.showToast(this, msg)
        }
    }

    override fun onCodeFailure(errorCode: String?) {
        // Only the four listed codes show a toast; any other code gives no feedback here.
        when (errorCode) {
            "20011" -> {
                //已过上诉时间
                ToastUtil.showToast(this, getString(R.string.problem_appeal_expired))
            }

            "20025" -> {
                //已过上诉次数
                ToastUtil.showToast(
                    this,
                    getString(R.string.problem_appeal_exceed_limit)
                )
            }
            "91036" -> {
                //已被处理
                ToastUtil.showToast(
                    this,
                    getString(R.string.data_updated_please_refresh)
                )
            }
            "91038" -> {
                //被问题单替换的日志现在只能点赞不能修改
                ToastUtil.showToast(
                    this,
                    getString(R.string.problem_record_change_cannot_modified)
                )
            }
        }
    }


    /**
     * Requests both the phrase list and the phrase categories for one item, passing an empty
     * string as the second argument to each.
     */
    private fun getCheckQuickPhrases(itemId: String) {
        //获取快捷短语list
        presenter.getQuickPhrases(itemId, "")
        //获取快捷短语模块
        presenter.getQuickPhrasesCategory(itemId, "")
    }

    /**
     * 引入快捷短语弹框展示
     */
    private fun showQuickDialog() {
        // The dialog is built once, and its selection callback appends the chosen phrases to the
        // remark.
        if (quickPopWindow == null) {
            quickPopWindow = QuickPhraseBottomDialog(this) {
                // An empty selection only closes the dialog and leaves the remark unchanged.
                if (it.isEmpty()) {
                    quickPopWindow?.dismiss()
                    return@QuickPhraseBottomDialog
                }
                // Selected phrases are joined one per line, with a null phrase counting as empty.
                val content = it.joinToString("\n") {
                    it.quickPhrases ?: ""
                }
                var temp = if (!TextUtils.isEmpty(message)) {
                    "$message\n"
                } else {
                    ""
                }
                // 把之前内容和当前选择的拼接起来
                temp += content
                // 字符数量是否超过500
                if (temp.length > 500) {
                    // 可使用字符数量
                    val maxLength = 500
                    // For example, a 480-character remark plus its newline plus a 30-character
                    // phrase makes 511 characters, which is cut to the first 500.
                    temp = temp.substring(0, maxLength)
                }
                message = temp
                // setText runs the watcher, so message is recomputed from the editor text right
                // after this assignment.
                binding.edtRemark.setText(message)
                quickPopWindow?.dismiss()
            }
        }
        // 传递数据
        quickPopWindow?.setData(quickPhraseList, quickPhraseCategoryList)
        // The lists are passed in again just before showing, so phrases loaded after the dialog
        // was first built still reach it.
        quickPopWindow?.show()
    }


    /**
     * 获取快捷短语list数据成功
     */
    override fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        // Replaces the stored phrase list, which the next showQuickDialog hands to the dialog.
        quickPhraseList = dataList as MutableList<QuickPhrase>
    }

    /**
     * 获取快捷短语list数据失败
     */
    override fun getCheckQuickPhrasesFailure() {
    }

    override fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        // Replaces the stored category list used by the next showQuickDialog.
        quickPhraseCategoryList = dataList as MutableList<ChildQuickCategory>
    }

    /**
     * Returns true and shows a toast when a file is too large or the list is full. 10 * 1024 *
     * 1024 is 10,485,760 bytes, and the count check blocks a sixth attachment once 5 are listed.
     */
    fun isExceLimit(size: Float): Boolean {
        if (size > 10 * 1024 * 1024) {
            ToastUtil.showToast(
                this@ProblemModifyLogActivity,
                getString(R.string.file_exceed_limit_10_M)
            )
            return true
        }
        if (attachmentAdapter.mList.size == 5) {
            ToastUtil.showToast(
                this@ProblemModifyLogActivity,
                getString(R.string.attachment_exceed_limit_5)
            )
            return true
        }
        return false
    }

    private fun hasSelected(path: String?): Boolean {
        var has = false
        // return@forEach only ends the current lambda call, so every entry is still visited; has
        // stays true once any path matches.
        attachmentAdapter.mList.forEach {
            if (it?.path == path) {
                has = true
                return@forEach
            }
        }
        return has
    }

    /**
     * Adds a picked file to the attachment list after checks in this order: the file exists, it is
     * within the size and count limits, and it is not already listed. Any exception shows
     * handover_file_exception.
     */
    fun configFile(path: String?) {
        try {
            val dto = HandoverBookAttachmentBo()
            val type = MimeUtils.getAttrType(path)
            val file = File(path)
            // A missing file returns silently, with no toast.
            if (!file.exists()) {
                return
            }
            if (isExceLimit(file.length().toFloat())) {
                return
            }
            if (hasSelected(path)) {
                CommonUtils.showToast(
                    this@ProblemModifyLogActivity,
                    getString(R.string.handover_file_has_selected)
                )
                return
            }
            dto.path = path
            dto.attaType = type
            dto.name = file.name
            // New attachments are marked with type "1" and carry their byte size, and pid picks
            // the icon the same way as in updateData.
            dto.type = "1"
            dto.size = file.length()
            dto.pid = attachmentImageResources!!.getResourceId(
                attachmentTypes.indexOf(type),
                0
            )
            // Appends the entry to the end of the attachment list.
            attachmentAdapter.inInsertedEnd(dto)
        } catch (e: Exception) {
            CommonUtils.showToast(
                this@ProblemModifyLogActivity,
                getString(R.string.handover_file_exception)
            )
        }
    }

    /**
     * Title for the confirmation dialog, built from one template with the action name; types other
     * than -4, -3, 3 and 4 give an empty string.
     */
    private fun getDialogTitle(type: Int): String {
        return when (type) {
            -4 -> {
                getString(R.string.confirm_approval_passed, getString(R.string.approve_pass))
            }
            -3 -> {
                getString(R.string.confirm_approval_passed, getString(R.string.approve_reject))
            }
            3 -> {
                getString(R.string.confirm_approval_passed, getString(R.string.recheck_reject))
            }
            4 -> {
                getString(R.string.confirm_approval_passed, getString(R.string.recheck_pass))
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Body text built the same way from the confirm_approval_passed_tip template.
     */
    private fun getDialogContent(type: Int): String {
        return when (type) {
            -4 -> {
                getString(R.string.confirm_approval_passed_tip, getString(R.string.approve_pass))
            }
            -3 -> {
                getString(R.string.confirm_approval_passed_tip, getString(R.string.approve_reject))
            }
            3 -> {
                getString(R.string.confirm_approval_passed_tip, getString(R.string.recheck_reject))
            }
            4 -> {
                getString(R.string.confirm_approval_passed_tip, getString(R.string.recheck_pass))
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Pass types -4 and 4 share one label, and reject types -3 and 3 share another.
     */
    private fun getBottomBtnText(type: Int): String {
        return when (type) {
            -4, 4 -> {
                getString(R.string.confirm_passed)
            }
            -3, 3 -> {
                getString(R.string.confirm_rejected)
            }
            else -> {
                ""
            }
        }
    }

    override fun dealClickAction(v: View?) {

    }


    override fun submitToServerSuccess() {

    }

    override fun submitToResultSuccess(dataList: List<ProblemBean>?) {

    }

    /**
     * Shows the presenter's error text as it is.
     */
    override fun submitCommentToServerError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun submitCommentToServerSuccess(
        id: Int,
        creatime: String?,
        msg: String?,
        list: List<ProblemPicVideoBean>?,
        mentionedUser: List<MentionedUser>?
    ) {
    }

    override fun saveDraftSuccess() {
    }

    /**
     * Posts ReshProblemDetailEvent on the default EventBus before finishing, so subscribers can
     * reload the problem.
     */
    override fun modifyLogSuccess() {
        EventBus.getDefault().post(ReshProblemDetailEvent())
        finish()
    }

    override fun onDestroy() {
        // Recycles the TypedArray and drops the reference before the base onDestroy runs.
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        super.onDestroy()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches request code 34 from the attachment picker; cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 34) {
            if (data != null) {
                try {
                    val uri = data.data
                    // The content URI is resolved to a file path, and a blank result is treated as
                    // a deleted file.
                    val path = uri?.let { FileUtils.getPathFromUri(this, it) }
                    //解决文件已删除的问题
                    if (!StringUtils.isBlank(path)) {
                        configFile(path)
                    } else {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.handover_file_has_delete)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure while resolving or adding the file is printed and reported with
                    // data_error.
                    e.printStackTrace()
                    ToastUtil.showToast(this, getString(R.string.data_error))
                }
            }
        }
    }

}
