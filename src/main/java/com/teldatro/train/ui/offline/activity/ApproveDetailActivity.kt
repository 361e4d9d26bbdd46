/*
 * Shows one user's approval record for a training schedule and lets a reviewer pass or fail the
 * user with a score, remark and media, or view an earlier evaluation read-only. getIntentData
 * reads the user, status and schedule ids, and initViews uses the status to choose between
 * editable and read-only layouts, wires the lists and listeners, and asks the presenter for the
 * audit detail. The presenter answers through getApproveInfo, getEvaluate and commitApprove. A
 * submit goes through onSureClick, optionally uploadMedia, then presenter.commitApprove.
 * approveBean exists only after a successful detail callback, so submitting and opening the avatar
 * both check isInitialized first.
 */
package com.teldatro.train.ui.offline.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.train.ActivityDocument
import com.teldatro.model.train.ApproveDetail
import com.teldatro.model.train.ApproveSignInfo
import com.teldatro.model.train.EvaluateBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityApproveDetailBinding
import com.teldatro.train.ui.offline.adapter.ApproveRecordAdapter
import com.teldatro.train.ui.offline.adapter.SignConditionAdapter
import com.teldatro.train.ui.offline.presenter.IApproveDetailPresenter
import com.teldatro.train.ui.offline.view.IApproveDetailView
import com.teldatro.train.utils.DecimalInputTextWatcher
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class ApproveDetailActivity : BaseMvpActivity<IApproveDetailView, IApproveDetailPresenter>(),
    IApproveDetailView {
    /**
     * Extra keys read by getIntentData; a caller must put all three as Int values in the launching
     * bundle.
     */
    companion object {
        const val APPROVE_USERID = "APPROVE_USERID"
        const val APPROVE_STATUS = "APPROVE_STATUS"
        const val APPROVE_SCHEDULE_ID = "APPROVE_SCHEDULE_ID"
    }

    /**
     * All three stay 0 when the bundle or an extra is missing, and a status of 0 selects the
     * editable review layout.
     */
    private var userId = 0
    private var status = 0
    private var scheduleId = 0

    private lateinit var signConditionAdapter: SignConditionAdapter
    private lateinit var approveRecordAdapter: ApproveRecordAdapter
    /**
     * Assigned only in a successful getApproveInfo, which can arrive after the user has already
     * tapped buttons.
     */
    private lateinit var approveBean: ApproveDetail

    /**
     * Text lines for the pass-condition list, rebuilt from scratch on each detail callback.
     */
    private val passCondition = mutableListOf<String>()
    /**
     * Start sign timestamps followed by end sign timestamps in one flat list, with -1 standing for
     * an empty side.
     */
    private val signRecordsLong = mutableListOf<Long>()
    /**
     * One display entry per element of signRecordsLong, in the same order.
     */
    private val signRecords = mutableListOf<ApproveSignInfo>()

    override fun createPresenter(): IApproveDetailPresenter {
        return IApproveDetailPresenter()
    }

    override fun shouldFitSystemWindows(): Boolean = false

    private lateinit var mBinding: ActivityApproveDetailBinding

    override fun addContentView() {
        mBinding = ActivityApproveDetailBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
    }

    /**
     * A null bundle leaves userId, status and scheduleId at 0.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            userId = getInt(APPROVE_USERID, 0)
            status = getInt(APPROVE_STATUS, 0)
            scheduleId = getInt(APPROVE_SCHEDULE_ID, 0)
        }
    }

    override fun initViews() {
        // Status 0 shows the pass conditions, media picker and confirm buttons. Status 1 and 2
        // show a not-pass or pass badge and load the saved evaluation. Any other value runs no
        // branch and leaves the layout defaults.
        when (status) {
            0 -> {
                mBinding.llPassCondition.visibility = View.VISIBLE
                mBinding.ivPassStatus.visibility = View.GONE
                // Editable media grid of three per row, holding at most nine items. getEvaluate
                // later replaces it with a read-only grid.
                MediaDisplayManager.Builder(this)
                    .row(3)
                    .maxPicNum(9)
                    .singleImageSize(300)
                    .build().into(mBinding.wvEvaluateMedia)
                mBinding.llApproveConfirm.visibility = View.VISIBLE
            }
            1 -> {
                mBinding.llPassCondition.visibility = View.GONE
                mBinding.ivPassStatus.visibility = View.VISIBLE
                mBinding.ivPassStatus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_approve_not_pass)
                )
                mBinding.llApproveConfirm.visibility = View.GONE
                // The evaluation arrives in getEvaluate, which fills and locks the score, remark
                // and media.
                presenter.watchEvaluate(this, scheduleId, userId)
            }
            2 -> {
                mBinding.llPassCondition.visibility = View.GONE
                mBinding.ivPassStatus.visibility = View.VISIBLE
                mBinding.ivPassStatus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_approve_pass)
                )
                mBinding.llApproveConfirm.visibility = View.GONE
                presenter.watchEvaluate(this, scheduleId, userId)
            }
        }

        signConditionAdapter = SignConditionAdapter(this, 2)
        mBinding.rvPassCondition.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvPassCondition.adapter = signConditionAdapter

        approveRecordAdapter = ApproveRecordAdapter(this)
        mBinding.rvSignInfo.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvSignInfo.adapter = approveRecordAdapter

        // Only a counter of current length over 500 is shown; nothing in this watcher stops longer
        // input.
        mBinding.etEvaluateRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mBinding.tvTextSizeIndicator.text =
                    "${mBinding.etEvaluateRemark.text?.length}/500"
            }

        })

        // Taps within 500 ms of the previous one are rejected with a toast. Not-pass sends task
        // status 3 and pass sends 4.
        mBinding.llNotPass.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(500)) {
                ToastUtil.showToast(this, R.string.train_str_click_fast)
                return@setOnClickListener
            }
            onSureClick(3)
        }
        mBinding.llPass.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(500)) {
                ToastUtil.showToast(this, R.string.train_str_click_fast)
                return@setOnClickListener
            }
            onSureClick(4)
        }
        mBinding.ivAvatar.setOnClickListener {
            // Opens the user profile only once the detail has loaded and the logged-in user holds
            // the view-user privilege; otherwise the tap does nothing.
            if (::approveBean.isInitialized && LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                    .withInt("contactUserId", approveBean.userId)
                    .navigation()
            }
        }
        mBinding.etEvaluateScore.addTextChangedListener(
            DecimalInputTextWatcher(
                mBinding.etEvaluateScore,
                5, 1
            )
        )
        // Requested for every status; the result goes to getApproveInfo.
        presenter.getAuditDetail(this, scheduleId, userId)
    }

    /**
     * A submit does nothing until the detail has loaded. An empty score shows a "can not be empty"
     * toast. A score above 100 or below 0 shows the scoring-rule toast, so "100" is accepted and
     * "100.5" is rejected. The remark defaults to an empty string.
     */
    private fun onSureClick(taskStatus: Int) {
        if (!::approveBean.isInitialized) return
        if (!TextUtils.isEmpty(mBinding.etEvaluateScore.text.toString())) {
            if (!(mBinding.etEvaluateScore.text.toString().toFloat() > 100f) && !(mBinding.etEvaluateScore.text.toString().toFloat() < 0f)) {
                val needUploadData = getNeedUploadData()
                val content =
                    if (!TextUtils.isEmpty(mBinding.etEvaluateRemark.text.toString())) {
                        mBinding.etEvaluateRemark.text.toString()
                    } else {
                        ""
                    }
                // With media picked, the commit waits for the upload callback; otherwise it goes
                // out at once with no documents.
                if (needUploadData.isNotEmpty()) {
                    uploadMedia(needUploadData, taskStatus)
                } else {
                    presenter.commitApprove(
                        this,
                        approveBean.taskUserId,
                        taskStatus,
                        mBinding.etEvaluateScore.text.toString(),
                        content,
                        emptyList()
                    )
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.train_score_rule_number))
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.train_approve_message_can_not_empty))
        }
    }

    /**
     * Uploads the picked files and commits the approval from the upload event. Event type 3
     * commits with the uploaded files, type 4 shows a failure toast, and any other type is
     * ignored. Score and remark are read again from the fields when the event arrives, not when
     * the user tapped.
     */
    private fun uploadMedia(list: List<OssFileModel>, taskStatus: Int) {
        OssManager.with(this)
            .setPicList(list)
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                    // The shared bus is cleared on every event, before its type is checked.
                    RxBus.getDefault().clear()
                    ossManagerEvent?.let {
                        when (it.type) {
                            3 -> {
                                val filePath = ArrayList<ActivityDocument>()
                                // Each document is named by the text after the last slash, e.g.
                                // "a/b/c.jpg" gives "c.jpg". A URL with no slash gives lastIndexOf
                                // -1, so the whole URL is used.
                                it.picList?.forEach { fileModel ->
                                    val substring = fileModel.url.substring(
                                        fileModel.url.lastIndexOf("/")
                                                + 1
                                    )
                                    filePath.add(ActivityDocument(substring, fileModel.url))
                                }
                                presenter.commitApprove(
                                    this@ApproveDetailActivity,
                                    approveBean.taskUserId,
                                    taskStatus,
                                    mBinding.etEvaluateScore.text.toString(),
                                    mBinding.etEvaluateRemark.text.toString(),
                                    filePath
                                )
                            }
                            4 -> {
                                CommonUtils.showToast(
                                    this@ApproveDetailActivity,
                                    this@ApproveDetailActivity.getString(
                                        R.string.train_handover_submit_fail
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }).start()
    }

    /**
     * Turns the grid's items into upload models. Items of type 99, the type getEvaluate gives
     * videos, are sent by url with model type 3. All other items are sent by local path with model
     * type 0. An empty grid returns an empty list, so the commit goes out without an upload.
     */
    private fun getNeedUploadData(): List<OssFileModel> {
        val needUploadMedias = mutableListOf<OssFileModel>()
        if (mBinding.wvEvaluateMedia.images.isNotEmpty()) {
            mBinding.wvEvaluateMedia.images.forEach {
                when (it.type) {
                    99 -> {
                        needUploadMedias.add(OssFileModel(3, it.url))
                    }
                    else -> {
                        needUploadMedias.add(OssFileModel(0, it.path))
                    }
                }
            }
        }
        return needUploadMedias
    }

    override fun addEvents() {

    }

    override fun onClick(v: View?) {

    }

    override fun dealClickAction(resId: View?) {

    }

    /**
     * Failures and a null bean are ignored, which leaves approveBean unset and the lists
     * unchanged.
     */
    override fun getApproveInfo(bean: ApproveDetail?, isSuccess: Boolean) {
        if (isSuccess) {
            bean?.run {
                approveBean = bean
                title = bean.taskName
                ImageLoader.load(this@ApproveDetailActivity, bean.thumbUrl, mBinding.ivAvatar)
                mBinding.tvName.text = bean.userName
                passCondition.clear()
                // The out rate is appended with a percent sign, so an outRate of 80 ends the line
                // with "80%".
                if (bean.isOut == 1) {
                    passCondition.add(getString(R.string.train_activity_pass_condition_out) + "${bean.outRate}%")
                }
                if (bean.isScore == 1) {
                    passCondition.add(
                        String.format(
                            getString(R.string.train_activity_pass_condition_score),
                            bean.fullScore,
                            bean.qualifiedScore
                        )
                    )
                }
                signConditionAdapter.refreshList(passCondition)

                // Both lists are cleared so that a repeated callback rebuilds the records instead
                // of appending to them.
                signRecordsLong.clear()
                signRecords.clear()
                // A null start list adds nothing, but an empty one adds a single -1 placeholder so
                // that the row still appears.
                if (bean.startSignDateList != null) {
                    if (bean.startSignDateList!!.isNotEmpty()) {
                        signRecordsLong.addAll(bean.startSignDateList!!)
                    } else {
                        signRecordsLong.add(-1)
                    }
                }
                // Index of the first end record. For start [t1, t2] and end [t3], the list is [t1,
                // t2, t3] and endIndex is 2. With a null start list endIndex is 0, and because the
                // endIndex branch is tested before 0, index 0 then gets the early flag. With a
                // null end list endIndex equals the size, so no record gets the early flag.
                val endIndex = signRecordsLong.size
                if (bean.endSignDateList != null) {
                    if (bean.endSignDateList!!.isNotEmpty()) {
                        signRecordsLong.addAll(bean.endSignDateList!!)
                    } else {
                        signRecordsLong.add(-1)
                    }
                }
                for (i in signRecordsLong.indices) {
                    // Only position 0 and the first end record can be flagged. Position 0 takes
                    // the late flag and lateTime, and the first end record takes the early flag
                    // and earlyTime. All other positions are plain records.
                    when (i) {
                        endIndex -> {
                            // Placeholders are never flagged, even when ifEarly or ifLate is 1.
                            if (signRecordsLong[i] == -1L) {
                                signRecords.add(ApproveSignInfo(signRecordsLong[i], 0, false))
                            } else {
                                if (bean.ifEarly == 1) {
                                    signRecords.add(
                                        ApproveSignInfo(
                                            signRecordsLong[i], bean.earlyTime, true
                                        )
                                    )
                                } else {
                                    signRecords.add(ApproveSignInfo(signRecordsLong[i], 0, false))
                                }
                            }
                        }
                        0 -> {
                            if (signRecordsLong[i] == -1L) {
                                signRecords.add(ApproveSignInfo(signRecordsLong[i], 0, false))
                            } else {
                                if (bean.ifLate == 1) {
                                    signRecords.add(
                                        ApproveSignInfo(
                                            signRecordsLong[i], bean.lateTime, true
                                        )
                                    )
                                } else {
                                    signRecords.add(ApproveSignInfo(signRecordsLong[i], 0, false))
                                }
                            }
                        }
                        else -> {
                            signRecords.add(ApproveSignInfo(signRecordsLong[i], 0, false))
                        }
                    }
                }
                approveRecordAdapter.refreshList(signRecords)
            }
        }
    }

    /**
     * On success the screen closes; on failure it stays open so that the user can submit again.
     */
    override fun commitApprove(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.showToast(this, R.string.train_message_submit_success)
            finish()
        } else {
            ToastUtil.showToast(this, R.string.train_handover_submit_fail)
        }
    }

    /**
     * Fills the review fields read-only from the saved evaluation. Failures and a null info are
     * ignored.
     */
    override fun getEvaluate(info: EvaluateBean?, isSuccess: Boolean) {
        if (isSuccess) {
            info?.run {
                val mediaList = mutableListOf<PicBo>()
                // 显示媒体信息
                if (null != documentList && documentList!!.isNotEmpty()) {
                    documentList!!.forEach {
                        var bo = PicBo()
                        bo.url = it.url
                        // Video URLs become type 99 and picture URLs type 90. Files of any other
                        // type are dropped from the display.
                        when {
                            FileTypeUtils.isVideoFile(it.url) -> {
                                bo.type = 99
                                mediaList.add(bo)
                            }
                            FileTypeUtils.isPictureFile(it.url) -> {
                                bo.type = 90
                                mediaList.add(bo)
                            }
                        }
                    }
                }
                // An empty or null remark clears the field, so no leftover text from the editable
                // layout remains.
                if (!TextUtils.isEmpty(content)) {
                    mBinding.etEvaluateRemark.setText(content)
                } else {
                    mBinding.etEvaluateRemark.setText("")
                }
                mBinding.etEvaluateRemark.isEnabled = false
                // The score is shown through toString and then disabled along with the remark, so
                // a settled status cannot be edited.
                mBinding.etEvaluateScore.setText(score.toString())
                mBinding.etEvaluateScore.isEnabled = false
                // Rebuilds the grid in read mode with no add button. More than nine items are cut
                // to the first nine to match maxPicNum.
                MediaDisplayManager.Builder(this@ApproveDetailActivity)
                    .needAddImg(false)
                    .picBoList(if (mediaList.size > 9) mediaList.subList(0, 9) else mediaList)
                    .row(3)
                    .maxPicNum(9)
                    .singleImageSize(300)
                    .isReadMode(true)
                    .build().into(mBinding.wvEvaluateMedia)
            }

        }
    }
}
