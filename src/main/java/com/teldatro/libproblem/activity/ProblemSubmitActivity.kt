/*
 * Collects a description, photos and videos, file attachments, tags, mentioned users and a
 * back-score for one operation on a problem, chosen by the integer "type" extra. initViews reads
 * the extras, builds the adapters, requests any saved draft and decides which sections and
 * required-field stars are shown; those stars then drive both checkCommitEnable and the checks in
 * the confirm handler. Confirming, or saving from the draft dialog, runs a chain: uploadOssImage
 * uploads the grid's media through OssManager, then uploadOssAttach uploads the attachments and
 * either calls submitData, which picks a presenter method by type, or saves a draft. The presenter
 * answers through the IProblemSubmitView overrides, which fill in the draft and the quick phrases,
 * post EventBus events and close the screen. The shared state is message, the photo adapter's list
 * (whose first entry is the add-photo cell), the attachment adapter's list, labelList and the
 * back-score field text.
 */
package com.teldatro.libproblem.activity

import android.content.DialogInterface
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

import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.event.cruiseshop.ProblemTagEvent
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemAttachmentAdapter
import com.teldatro.libproblem.adapter.ProblemPhotoSubmitAdapter
import com.teldatro.libproblem.adapter.ProblemSubmitLabelAdapter
import com.teldatro.libproblem.adapter.RulesScoreAdapter
import com.teldatro.libproblem.databinding.ActivityProblemSubmitBinding
import com.teldatro.libproblem.event.CommentSuccessEvent
import com.teldatro.libproblem.event.ProblemSubmitSuccessEvent
import com.teldatro.libproblem.event.ReshProblemDetailEvent
import com.teldatro.libproblem.iview.IProblemSubmitView
import com.teldatro.libproblem.presenter.ProblemSubmitPresenter
import com.teldatro.libproblem.widgets.DraftDialog
import com.teldatro.model.cruise.AssistProblemImage
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.AttachmentInfo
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
import com.teldatro.widget.UISwitchView
import com.socks.library.KLog

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IProblemSubmitView, so the presenter's results for draft loading, quick phrases and
 * every submit path come back through the overrides below. Most success callbacks finish the
 * screen.
 */
class ProblemSubmitActivity :
    BaseMvpBindingActivity<IProblemSubmitView?, ProblemSubmitPresenter?, ActivityProblemSubmitBinding?>(),
    IProblemSubmitView {
    /**
     * The count dialog and its content view are built together on first use in
     * showScoreSCountDialog and reused afterwards. If either one is null, both are rebuilt.
     */
    private var mScoreCoundDialog: MaterialDialog? = null
    /**
     * Score-editing view shown inside mScoreDialog. It is created with the dialog in
     * showScoreDialog and refilled on every call.
     */
    var mChangeSoreView: CruiseChangeSoreView? = null
    private var mChangeSoreCountView: CruiseChangeCountView? = null
    /**
     * Problem being acted on, read from the "data" extra. Most reads use safe calls, so when it is
     * absent the config flags count as false, scores as 0.0 and ids as null.
     */
    var mProblemOperateData: ProblemDetailBean? = null
    /**
     * Operation selector from the "type" extra, default 0. initViews, the confirm handler,
     * submitData and the dialog text helpers branch on it. The values handled are 0, 1, 2, 3, 4,
     * 9, 100, -1, -3 and -4; submitData makes no presenter call for any other value.
     */
    var type: Int = 0
    override fun initViews() {
        val bundle = intent.getSerializableExtra("data")
        if (bundle != null) {
            mProblemOperateData = bundle as ProblemDetailBean
        }
        // Only the type 100 branch of submitData reads this id, passing it to saveHelpRecord. It
        // is -1 when the extra is missing.
        storeVisitTaskId = intent.getIntExtra("id", -1)
        type = intent.getIntExtra("type", 0)
        // The counter starts at 0 of 30. It is updated by the photo adapter callback and by
        // getDraftSuccess, which leaves out the add-photo cell.
        binding!!.tvPicCount.text = getString(R.string.video_index_count, 0, 30)
        // attachmentTypes and attachmentImageResources are parallel arrays. The position of a
        // file's MIME group in attachmentTypes selects the icon resource at the same position in
        // the typed array, as configFile and getDraftSuccess do. The typed array is recycled in
        // onDestroy.
        attachmentTypes = listOf(*resources.getStringArray(R.array.handover_attachment_type))
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
        // Attachment list adapter with no-op callbacks. Its mList is the list that uploadOssAttach
        // uploads and that the attachment rules check.
        attachmentAdapter = ProblemAttachmentAdapter(this,
            true,
            { },
            { })
        binding?.recycleAttachment?.layoutManager = LinearLayoutManager(this)
        binding?.recycleAttachment?.adapter = attachmentAdapter
        // Photo and video grid adapter. Its callback receives the current count and refreshes the
        // counter and the submit state. Once a draft callback fills it, its mList starts with the
        // add-photo cell, so a size of 1 means no media.
        mAdapter =
            ProblemPhotoSubmitAdapter(this, true, 1, { count: Int ->
                binding?.tvPicCount?.text = getString(R.string.video_index_count, count, 30)
                setCommitEnable(checkCommitEnable())
            })

        // The first action leaves without saving. The second saves a draft: with only the
        // add-photo cell present it skips the media upload and goes straight to attachments,
        // otherwise it uploads media first. Both calls leave isSubmit false, so the chain ends in
        // saveProblemDraft, and saveDraftSuccess then closes the screen.
        draftDialog = DraftDialog(this,
            { finish() },
            { if (mAdapter.mList.size == 1) {
                uploadOssAttach(null, attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>)
            } else {
                uploadOssImage(mAdapter.mList)
            }})
        binding?.rvPic?.layoutManager = GridLayoutManager(this, 4)
        binding?.rvPic?.adapter = mAdapter
        // Asks the presenter for a saved draft of this problem and type. The answer lands in
        // getDraftSuccess or getDraftError, and both put the add-photo cell into the grid, so this
        // call has to come after mAdapter is created.
        presenter!!.getProblemDraft(this, this, mProblemOperateData?.id, type)
        // Removing a chip deletes the same position from labelList and from the adapter. This
        // keeps both lists aligned for the tag button and for checkCommitEnable.
        mTagAdapter = ProblemSubmitLabelAdapter(this) { position: Int ->
            labelList.removeAt(position)
            mTagAdapter.removeList(position)
        }
        binding?.rvLabel?.layoutManager = AutoLineFeedLayoutManager()
        binding?.rvLabel?.adapter = mTagAdapter
        binding?.edtRemark?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // message holds the text after EmojiFilter conversion, and it is what gets submitted
            // or saved as a draft. The counter shows its length, or 0 for a null editable. The
            // submit state is recomputed on every edit, including the setText calls from the draft
            // and quick-phrase paths.
            override fun afterTextChanged(editable: Editable?) {
                message = if (editable != null) {
                    EmojiFilter.convertToMsg(editable)
                } else {
                    null
                }
                val msgLength = if (message != null) {
                    message!!.length
                } else {
                    0
                }
                val inputText = String.format(getString(R.string.str_limit_length_500), msgLength)
                binding?.nbInputTv?.text = inputText
                setCommitEnable(checkCommitEnable())
            }
        })
        binding?.rvRules?.layoutManager = LinearLayoutManager(this)
        // Fires when the rule selection changes. Under backScoreRule 5, once every rule is checked
        // the count field shows timeInCheck in the grey content colour; otherwise the content
        // colour goes transparent. Under any other rule, the reported score replaces the field
        // text only when rulesScoreHasConfig is set.
        mRulesAdapter = RulesScoreAdapter(this) { score: Double ->
            if (mProblemOperateData?.itemDetail?.backScoreRule == 5) {
                if (mRulesAdapter.isAllChecked()) {
                    binding?.btvBackScore?.text = mProblemOperateData?.itemDetail?.timeInCheck
                    binding?.btvBackScore?.setContentColor(ContextCompat.getColor(this, R.color.color_FFE5E5E5))
                } else {
                    binding?.btvBackScore?.setContentColor(ContextCompat.getColor(this, R.color.transparent))
                }
            } else {
                if (mProblemOperateData?.itemDetail?.rulesScoreHasConfig == true) {
                    binding?.btvBackScore?.text = score.toString()
                }
            }
        }
        binding?.rvRules?.adapter = mRulesAdapter
        // Type 4 with checkPassScoreBack shows the back-score field, prefilled with standardScore
        // minus score, each read as a double with null as 0.0. For example, standard 10 and score
        // 7.5 give "2.5". The !! is reached only after the cfg check passed, and that check needs
        // mProblemOperateData to be non-null.
        if (type == 4 && mProblemOperateData?.cfg?.checkPassScoreBack == true) {
            binding?.cslBackScore?.visibility = View.VISIBLE
            binding?.btvBackScore?.visibility = View.VISIBLE
            binding?.tvBackScoreTip?.text = getString(R.string.standard_score_and_current_score,
                mProblemOperateData?.standardScore,
                "" + mProblemOperateData!!.score)
            binding?.btvBackScore?.text =
                ((mProblemOperateData?.standardScore?.toDouble() ?: 0.0) - (mProblemOperateData?.score?.toDouble() ?: 0.0)).toString()
        } else {
            if (mProblemOperateData != null && mProblemOperateData!!.sourceType == 16) {
                // 不需要显示反扣分
            } else {
                // Back-score setup for the claim types -1 and -4 runs only when
                // reviewPassScoreBack is on. detailSelectRule decides how the rule list appears
                // and backScoreRule decides the field's starting value; any other value of either
                // leaves that part untouched.
                if (mProblemOperateData?.cfg?.reviewPassScoreBack == true) {
                    if (type == -1 || type == -4) {
                        // Rule 2 shows an editable rule list. Rule 3 hides the list but still
                        // loads the rules read-only, so getDetailIds in submitData and the
                        // non-empty check for -4 still see them.
                        when (mProblemOperateData?.itemDetail?.detailSelectRule) {
                            2 -> {
                                binding?.cslBackScore?.visibility = View.VISIBLE
                                binding?.rvRules?.visibility = View.VISIBLE
                                binding?.tvBackScoreTip?.text =
                                    getString(R.string.please_select_rule_reverse_score)
                                mRulesAdapter.refreshList(mProblemOperateData?.itemDetail?.detailRule)
                            }
                            3 -> {
                                binding?.cslBackScore?.visibility = View.GONE
                                binding?.rvRules?.visibility = View.GONE
                                mRulesAdapter.isEditAble = false
                                mRulesAdapter.refreshList(mProblemOperateData?.itemDetail?.detailRule)
                            }
                        }
                        // Elvis binds looser than +, so rule 1 uses claimBackScore and falls back
                        // to "" plus detailScore; claimBackScore null and detailScore 3 give "3".
                        // Rules 1 and 3 set the text without making the section visible here.
                        when (mProblemOperateData?.itemDetail?.backScoreRule) {
                            1 -> binding?.btvBackScore?.text = mProblemOperateData?.claimBackScore
                                ?: "" + mProblemOperateData?.itemDetail?.detailScore
                            2 -> {
                                binding?.cslBackScore?.visibility = View.VISIBLE
                                binding?.btvBackScore?.visibility = View.VISIBLE
                                binding?.tvBackScoreTip?.text = getString(R.string.standard_score_and_current_score,
                                    mProblemOperateData?.standardScore,
                                    "" + mProblemOperateData?.score)
                                // Rule 2 falls back in this order: claimBackScore, then
                                // detailScore when rulesScoreHasConfig is set, else standardScore
                                // minus score.
                                binding?.btvBackScore?.text = mProblemOperateData?.claimBackScore
                                    ?: if (mProblemOperateData?.itemDetail?.rulesScoreHasConfig == true) {
                                        "" + mProblemOperateData?.itemDetail?.detailScore
                                    } else {
                                        ((mProblemOperateData?.standardScore?.toDouble() ?: 0.0) - (mProblemOperateData?.score?.toDouble() ?: 0.0)).toString()
                                    }
                            }
                            3 -> binding?.btvBackScore?.text = mProblemOperateData?.claimBackScore
                                ?: ((mProblemOperateData?.standardScore?.toDouble() ?: 0.0) - (mProblemOperateData?.score?.toDouble() ?: 0.0)).toString()
                            // Rule 5 counts instead of scoring. The field becomes timeInCheck
                            // minus times, with a null times read as "0": timeInCheck "5" and
                            // times "2" give "3". The grey colour appears once all rules are
                            // checked, and then the click handler no longer opens the count
                            // dialog.
                            5 -> {
                                binding?.cslBackScore?.visibility = View.VISIBLE
                                binding?.btvBackScore?.visibility = View.VISIBLE
                                binding?.tvBackScore?.text = getString(R.string.str_back_score_count)
                                binding?.tvBackScoreTip?.text = getString(R.string.current_score_unqualified_num,
                                    mProblemOperateData?.itemDetail?.ruleScore,
                                    mProblemOperateData?.itemDetail?.timeInCheck)
                                binding?.btvBackScore?.text =
                                    ((mProblemOperateData?.itemDetail?.timeInCheck?.toInt() ?: 0) - (mProblemOperateData?.times ?: "0").toInt()).toString()
                                if (mRulesAdapter.isAllChecked()) {
                                    binding?.btvBackScore?.setContentColor(ContextCompat.getColor(this, R.color.color_FFE5E5E5))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sets the title and the visible sections for each type. The stars tvRepresentationStar,
        // tvPicStar and tvAttachmentStar, and the cslLabel section, are the requirement flags that
        // checkCommitEnable and the confirm handler read later, so changing what is shown here
        // changes validation.
        when (type) {
            0 -> {
                title = getString(R.string.btn_comment)
                binding?.cslReminder?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text = getString(R.string.describe, "")
                binding?.tvRepresentationStar?.visibility = View.VISIBLE
                // Type 0 needs a description and starts disabled. cslReminder lets the user pick
                // people to mention.
                setCommitEnable(false)
            }
            1 -> {
                // Type 1 uses the item's reformPrompt as the hint when it is non-empty, and loads
                // REFORM quick phrases. When a requirement is on, it computes the starting submit
                // state with checkCommitEnable rather than forcing it off.
                mProblemOperateData?.item?.reformPrompt?.let {
                    if (it.isNotEmpty()) binding?.edtRemark?.hint = it
                }
                title = getString(R.string.go_rectification)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.rectification))
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "REFORM")
                if (mProblemOperateData?.cfg?.reformMarkRequired == true) {
                    binding?.tvRepresentationStar?.visibility = View.VISIBLE
                    setCommitEnable(checkCommitEnable())
                }
                if (mProblemOperateData?.cfg?.reformImageRequired == true || mProblemOperateData?.cfg?.reformVideoRequired == true) {
                    binding?.tvPicStar?.visibility = View.VISIBLE
                    setCommitEnable(checkCommitEnable())
                }
                // Whether the photo grid offers the camera follows the changePictureAllowPhotos
                // flag.
                mAdapter.setTakePhoto(mProblemOperateData?.cfg?.changePictureAllowPhotos == true)
            }
            2 -> {
                title = getString(R.string.no_rectification)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.no_rectification))
                binding?.tvRepresentationStar?.visibility = View.VISIBLE
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "REFORM")
            }
            3 -> {
                title = getString(R.string.problem_reject)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.problem_reject))
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "RECHECK")
                // Types 3 and -3 take their required flags from the rectReject fields, and types 4
                // and -4 from the rectPass fields. Each required item shows its star and turns
                // submit off until checkCommitEnable passes.
                if (mProblemOperateData?.cfg?.rectRejectContentRequired == true) {
                    binding?.tvRepresentationStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectRejectPicRequired == true) {
                    binding?.tvPicStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectRejectAttRequired == true) {
                    binding?.tvAttachmentStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
            }
            4 -> {
                title = getString(R.string.problem_pass)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.problem_pass))
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "RECHECK")
                if (mProblemOperateData?.cfg?.rectPassContentRequired == true) {
                    binding?.tvRepresentationStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectPassPicRequired == true) {
                    binding?.tvPicStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectPassAttRequired == true) {
                    binding?.tvAttachmentStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
            }
            9 -> {
                title = getString(R.string.problem_terminate)
                binding?.tvRepresentationTitle?.text = getString(R.string.describe, "")
                binding?.cslLabel?.visibility = View.VISIBLE
                // Type 9 shows the tag section. checkCommitEnable keeps submit off until at least
                // one tag is chosen.
                setCommitEnable(false)
            }
            -1 -> {
                // Type -1 takes its requirements from contentRequired, imageRequired and
                // videoRequired. Either media flag shows the single picture star.
                title = getString(R.string.problem_reclaim_commit)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.rectification_appeal))
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "APPEAL")
                if (mProblemOperateData?.cfg?.contentRequired == true) {
                    binding?.tvRepresentationStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.imageRequired == true || mProblemOperateData?.cfg?.videoRequired == true) {
                    binding?.tvPicStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
            }
            -4 -> {
                title = getString(R.string.completion_of_rectification_revert)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.rectification_appeal))
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "APPROVAL")
                if (mProblemOperateData?.cfg?.rectPassContentRequired == true) {
                    binding?.tvRepresentationStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectPassPicRequired == true) {
                    binding?.tvPicStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectPassAttRequired == true) {
                    binding?.tvAttachmentStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                // The sync-description row appears only for type -4, when the source type is in
                // isCheckType's list and syncDescToCheck is on. submitData reads the switch only
                // while this row is visible.
                binding?.llSyncRemark?.visibility = if (isCheckType(mProblemOperateData?.sourceType) &&
                    mProblemOperateData?.cfg?.syncDescToCheck == true) View.VISIBLE else View.GONE
            }
            -3 -> {
                title = getString(R.string.homev2_problem_revert_failed)
                binding?.cslAttachment?.visibility = View.VISIBLE
                binding?.tvRepresentationTitle?.text =
                    getString(R.string.describe, getString(R.string.rectification_appeal))
                binding?.tvQuickExpressions?.visibility = View.VISIBLE
                getCheckQuickPhrases(mProblemOperateData?.item?.id?.toString() ?: "", "APPROVAL")
                if (mProblemOperateData?.cfg?.rectRejectContentRequired == true) {
                    binding?.tvRepresentationStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectRejectPicRequired == true) {
                    binding?.tvPicStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
                if (mProblemOperateData?.cfg?.rectRejectAttRequired == true) {
                    binding?.tvAttachmentStar?.visibility = View.VISIBLE
                    setCommitEnable(false)
                }
            }
            // Type 100 needs only a description and starts disabled.
            100 -> {
                title = getString(R.string.problem_assistance)
                binding?.tvRepresentationTitle?.text = getString(R.string.describe, "")
                binding?.tvRepresentationStar?.visibility = View.VISIBLE
                setCommitEnable(false)
            }
            else -> {
            }
        }
    }

    override fun addEvents() {
        // Joins the ids of the current chips with commas, so chips with ids 3 and 7 give "3,7",
        // then opens ProblemTagActivity with them. A new selection is applied in onEventMainThread
        // when a ProblemTagEvent is posted.
        binding?.btvAddTag?.setOnClickListener {
            tagIds = ""
            labelList.forEachIndexed { index, event ->
                tagIds = if (index != labelList.size - 1) {
                    tagIds?.plus(event.ids) + ","
                } else {
                    tagIds?.plus(event.ids)
                }
            }
            val bundle = Bundle()
            bundle.putString("INTENT_TAG_LIST ", tagIds)
            bundle.putBoolean("INTENT_FLAG", false)
            readyGo(ProblemTagActivity::class.java, bundle)
        }
        // Under backScoreRule 5 the count dialog opens only while some rule is unchecked, with
        // timeInCheck as the maximum. Other rules open the score dialog with standardScore as the
        // total. Both start from the field's current text.
        binding!!.btvBackScore.setOnClickListener {
            if (mProblemOperateData?.itemDetail?.backScoreRule == 5) {
                if (!mRulesAdapter.isAllChecked()) {
                    showScoreSCountDialog("",
                        mProblemOperateData?.item?.name,
                        binding!!.btvBackScore.text.toString(),
                        mProblemOperateData?.itemDetail?.timeInCheck)
                }
            } else {
                showScoreDialog("",
                    mProblemOperateData?.item?.name,
                    binding!!.btvBackScore.text.toString(),
                    mProblemOperateData?.standardScore)
            }
        }

        binding?.btvConfirm?.setOnClickListener {
            // The checks run in order and stop at the first failure with a toast. A click within
            // 600 ms of the previous one, or while isAableSubmit is false, is dropped without
            // feedback.
            if (CommonUtils.isFastRepeatClick(600) || !isAableSubmit) {
                return@setOnClickListener
            }
            if (binding?.tvRepresentationStar?.visibility == View.VISIBLE &&
                TextUtils.isEmpty(message)) {
                ToastUtil.showToast(this, getString(R.string.please_input_description))
                return@setOnClickListener
            }
            // The picture rule depends on type. Types 1 and -1 check their image flag, and for the
            // video flag they need at least one entry whose attachType is "1". Other types only
            // reject a grid that holds just the add-photo cell.
            if (binding?.tvPicStar?.visibility == View.VISIBLE) {
                if (type == 1) {
                    if (mProblemOperateData?.cfg?.reformImageRequired == true && mAdapter.mList.isNullOrEmpty()) {
                        ToastUtil.showToast(this, getString(R.string.task_pic_video_must_upload))
                        return@setOnClickListener
                    }
                    if (mProblemOperateData?.cfg?.reformVideoRequired == true && mAdapter.mList.none { it?.attachType == "1" }) {
                        ToastUtil.showToast(this, getString(R.string.video_must_pass))
                        return@setOnClickListener
                    }
                } else if (type == -1) {
                    if (mProblemOperateData?.cfg?.imageRequired == true && mAdapter.mList.isNullOrEmpty()) {
                        ToastUtil.showToast(this, getString(R.string.task_pic_video_must_upload))
                        return@setOnClickListener
                    }
                    if (mProblemOperateData?.cfg?.videoRequired == true && mAdapter.mList.none { it?.attachType == "1" }) {
                        ToastUtil.showToast(this, getString(R.string.video_must_pass))
                        return@setOnClickListener
                    }
                } else if (mAdapter.mList.size == 1) {
                    ToastUtil.showToast(this, getString(R.string.task_pic_video_must_upload))
                    return@setOnClickListener
                }
            }
            // With the sync switch on, a description is needed even when the description star is
            // hidden.
            if (binding?.llSyncRemark?.visibility == View.VISIBLE && binding?.usvItem?.isOpened == true && TextUtils.isEmpty(message)) {
                ToastUtil.showToast(this, getString(R.string.please_input_description))
                return@setOnClickListener
            }
            if (binding?.tvAttachmentStar?.visibility == View.VISIBLE) {
                if (attachmentAdapter.mList.isNullOrEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.problem_upload_attachment))
                    return@setOnClickListener
                }
            }
            // Types 3, -3, 4 and -4 ask for confirmation when cfg.isPopup is set. Only the
            // positive button starts the upload, with isSubmit true, so the chain ends in
            // submitData. Declining leaves the form as it is.
            if ((type == 3 ||
                        type == -3 ||
                        type == 4 ||
                        type == -4) &&
                        mProblemOperateData?.cfg?.isPopup == true) {
                val dialog = CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN,
                    getDialogTitle(type),
                    getDialogContent(type),
                    object : CommonDialog.OnDlgClkListener {
                        override fun onDlgPositiveBtnClk() {
                            if (mAdapter.mList.size == 1) {
                                uploadOssAttach(null, attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>, true)
                            } else {
                                uploadOssImage(mAdapter.mList, true)
                            }
                        }

                        override fun onDlgNegativeBtnClk() {
                        }
                    })
                dialog.setPositiveText(getBottomBtnText(type))
                dialog.show()
            } else {
                // Without a confirmation the same chain starts directly: media first when the grid
                // holds more than the add-photo cell, otherwise attachments only.
                if (mAdapter.mList.size == 1) {
                    uploadOssAttach(null, attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>, true)
                } else {
                    uploadOssImage(mAdapter.mList, true)
                }
            }

        }
        binding!!.cslReminder.setOnClickListener {
            // Opens the multi-select contact picker with the current selection preselected and the
            // problem's depId, or 0 when it is absent. The chosen users come back through setData.
            ContactManager.openContact(this,
                "CONTACT_MUTI",
                "",
                "",
                false,
                false,
                true,
                false,
                -1,
                selectList,
                null,
                false,
                "",
                0,
                object : OnContactResultCallback {
                    override fun onResult(type: String?, list: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        setData(type, list, isAtAll)
                    }
                },
                true,
                mProblemOperateData?.depId ?: 0,
                true,
                false,
                mutableListOf(mProblemOperateData?.depId ?: 0),
                true,
                false,
                3)
        }

        binding!!.ivAttachmentHelp.setOnClickListener {
            ToastUtil.showToast(this, R.string.problem_attachment_tip)
        }
        binding!!.btvAttachmentTag.setOnClickListener {
            // File picking starts only after the READ_EXTERNAL_STORAGE request succeeds. Any MIME
            // type is accepted here; the size, count and duplicate limits are applied later in
            // configFile.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
                getString(R.string.request_access_file_storage_reason),
                "STORAGE",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        // 打开系统文件选择，结果在 onActivityResult 中处理
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        startActivityForResult(intent, 34)
                    }
                },
                "android.permission.READ_EXTERNAL_STORAGE")
        }
        binding?.tvQuickExpressions?.setOnClickListener {
            showQuickDialog()
        }

        // 事件监听
        binding?.usvItem?.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            // The switch only flips its own opened state. The confirm checks and the type -4
            // branch of submitData read that state.
            override fun toggleToOn(view: View?) {
                binding?.usvItem?.setOpened(true)
            }

            override fun toggleToOff(view: View?) {
                binding?.usvItem?.setOpened(false)
            }
        })

        binding?.tvSyncRemark?.setOnClickListener {
            ToastUtil.showToast(this, getString(R.string.sync_description_tip))
        }
    }

    /**
     * Stores the flag that gates the confirm click and colours the button to match. The button
     * stays clickable, so in the disabled state a click simply does nothing.
     */
    fun setCommitEnable(enable: Boolean) {
        isAableSubmit = enable
        if (isAableSubmit) {
            binding!!.btvConfirm.setContentColor(ContextCompat.getColor(this, R.color.pop_cruise_select_yes))
        } else {
            binding!!.btvConfirm.setContentColor(ContextCompat.getColor(this, R.color.color_4DFF9900))
        }
    }

    /**
     * Returns false on the first unmet requirement, judged by which stars and sections initViews
     * made visible. The picture rule needs at least two grid entries because the first is the
     * add-photo cell; one photo gives size 2 and passes. Returns true when nothing is required.
     */
    fun checkCommitEnable(): Boolean {
        if (binding?.tvRepresentationStar?.visibility == View.VISIBLE &&
            TextUtils.isEmpty(message)) {
            return false
        } else if (binding?.tvPicStar?.visibility == View.VISIBLE &&
            (mAdapter.mList.size < 2)) {
            return false
        } else if (binding?.cslLabel?.visibility == View.VISIBLE && labelList.isEmpty()) {
            return false
        } else if (binding?.tvAttachmentStar?.visibility == View.VISIBLE) {
            if (attachmentAdapter.mList.size == 0) {
                return false
            }
        }
        return true
    }

    /**
     * Dialog that onNavigationClick shows for every type except 0 and 100. Its two actions are set
     * in initViews.
     */
    private lateinit var draftDialog: DraftDialog
    /**
     * Chosen tags, kept in the same order as mTagAdapter's list.
     */
    var labelList: MutableList<ProblemTagEvent> = ArrayList()
    /**
     * Comma-separated tag ids. The tag button rebuilds it and onEventMainThread overwrites it;
     * only type 9 sends it.
     */
    var tagIds: String? = ""
    lateinit var mTagAdapter: ProblemSubmitLabelAdapter
    lateinit var attachmentAdapter: ProblemAttachmentAdapter
    var attachmentTypes: List<String> = ArrayList()
    lateinit var mAdapter: ProblemPhotoSubmitAdapter
    /**
     * Description after emoji conversion, null only when the watcher saw a null editable.
     * Validation, quick-phrase appending, draft saving and every submit path read it.
     */
    var message: String? = ""
    /**
     * Defaults to true, so types that never call setCommitEnable in initViews start enabled until
     * the next recompute.
     */
    var isAableSubmit = true
    /**
     * Rebuilt from the picker result in setData and sent only with type 0 comments.
     */
    var mentionedUser: MutableList<MentionedUser>? = mutableListOf()
    /**
     * Passed to the contact picker so that earlier choices appear preselected.
     */
    var selectList: List<User>? = mutableListOf()
    lateinit var mRulesAdapter: RulesScoreAdapter
    var attachmentImageResources: TypedArray? = null
    override fun createPresenter(): ProblemSubmitPresenter {
        return ProblemSubmitPresenter()
    }

    /**
     * Recycles the typed array after the base teardown, and nulls the field so the recycled array
     * is not reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        attachmentImageResources?.recycle()
        attachmentImageResources = null
    }

    /**
     * Grid content built by the draft callbacks: the add-photo cell first, then the restored
     * media. loadVideoThumbnailsAsync writes thumbnails into these entries in place.
     */
    var photoList: MutableList<CruiseShopParentListPic> = ArrayList()

    /**
     * Uploads the grid's photos and videos, then continues with the attachments, passing isSubmit
     * on unchanged. If nothing is left after the first entry is dropped, the method returns
     * without uploading, saving or submitting.
     */
    fun uploadOssImage(listPics: MutableList<CruiseShopParentListPic>, isSubmit: Boolean = false) {
        // The first entry is the add-photo cell, not a photo, so it is dropped before upload. It is
        // dropped from a copy, so the adapter's list keeps its cell.
        val listPics = listPics.toMutableList()
        listPics.removeFirstOrNull()
        val uploadPicList: MutableList<ProblemPicVideoBean> = ArrayList()
        if (!ListUtils.isEmpty(listPics)) {
            val models: MutableList<OssFileModel> = ArrayList()
            for (bean in listPics) {
                val fileModel = OssFileModel()
                // attachType "0" is uploaded as OSS type 0 with isOriginal false, and "1" as OSS
                // type 3. The type is kept in models so the result can be mapped back.
                if (bean.attachType == "0") {
                    fileModel.url = bean.url
                    fileModel.isOriginal = false
                    fileModel.type = 0
                } else if (bean.attachType == "1") {
                    fileModel.url = bean.url
                    fileModel.type = 3
                }
                models.add(fileModel)
            }
            OssManager.with(this)
                .setPicList(models)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                        RxBus.getDefault().clear()
                        when (ossManagerEvent.type) {
                            // On success each returned file is paired with the models entry at the
                            // same index, so results must come back in upload order. OSS type 3
                            // maps back to attachType 1 and others keep their value: a photo then
                            // a video give attachTypes 0 and 1.
                            3 -> {
                                if (ossManagerEvent.picList != null) {
                                    for (i in ossManagerEvent.picList!!.indices) {
                                        val bean = ProblemPicVideoBean()
                                        bean.attachType = if (models[i].type == 3) 1 else models[i].type
                                        bean.url = ossManagerEvent.picList?.get(i)?.url
                                        bean.thumbUrl = ossManagerEvent.picList?.get(i)?.thumbUrl
                                        uploadPicList.add(bean)
                                    }
                                }
                                uploadOssAttach(uploadPicList, attachmentAdapter.mList as MutableList<HandoverBookAttachmentBo>, isSubmit)
                            }
                            // Type 4 ends the chain with a cancel toast; nothing is submitted or
                            // saved.
                            4 -> {
                                ToastUtil.showToast(this@ProblemSubmitActivity, getString(R.string.upload_file_cancel))
                            }
                            else -> {}
                        }
                    }
                }).start()
        }
    }

    /**
     * Uploads the file attachments, then submits when isSubmit is true or saves a draft otherwise.
     * Every caller passes attachmentAdapter.mList as listAttach, and the success handler reads
     * names from attachmentAdapter.mList by index, so the two must be the same list. With no
     * attachments the upload is skipped and null attachments are passed on.
     */
    fun uploadOssAttach(
        picList: MutableList<ProblemPicVideoBean>?,
        listAttach: MutableList<HandoverBookAttachmentBo>,
        isSubmit: Boolean = false,
    ) {
        KLog.i("ToolbarActivity",
            "uploadOssAttach~ listAttach:" + listAttach.size)
        if (!ListUtils.isEmpty(listAttach)) {
            val models: MutableList<OssFileModel> = ArrayList()
            for (bean in listAttach) {
                val fileModel = OssFileModel()
                fileModel.url = bean.path
                // Attachments are uploaded as OSS type 4, with the local path also stored in
                // extra.
                fileModel.type = 4
                fileModel.extra = bean.path
                models.add(fileModel)
            }
            OssManager.with(this)
                .setPicList(models)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                        RxBus.getDefault().clear()
                        when (ossManagerEvent.type) {
                            3 -> {
                                val attachs: MutableList<AttachmentInfo> = ArrayList()
                                // Each uploaded file becomes an AttachmentInfo holding the local
                                // file name and the uploaded URL, matched by index to the
                                // attachment list. A missing name or URL becomes an empty string.
                                ossManagerEvent.picList?.forEachIndexed { index, model ->
                                    val info = AttachmentInfo("", "")
                                    info.name = attachmentAdapter.mList[index]?.name ?: ""
                                    info.path = model?.url ?: ""
                                    attachs.add(info)
                                }
                                if (isSubmit) {
                                    submitData(picList, attachs)
                                } else {
                                    // Draft saving converts the uploaded media with getAttachs; no
                                    // media gives an empty list, not null.
                                    presenter!!.saveProblemDraft(this@ProblemSubmitActivity, this@ProblemSubmitActivity, mProblemOperateData?.id, message, type, getAttachs(picList), attachs)
                                }
                            }
                            4 -> {
                                ToastUtil.showToast(this@ProblemSubmitActivity, getString(R.string.upload_file_cancel))
                            }
                            else -> {}
                        }
                    }
                }).start()
        } else {
            if (isSubmit) {
                submitData(picList, null)
            } else {
                presenter!!.saveProblemDraft(this, this, mProblemOperateData?.id, message, type, getAttachs(picList), null)
            }
        }
    }

    fun submitData(
        picList: List<ProblemPicVideoBean>?,
        attachs: MutableList<AttachmentInfo>?,
    ) {
        // Sends the form through the presenter method for the current type, using message, the
        // uploaded media (null when the grid had none) and the uploaded attachments. Type 0 sends
        // mentioned users instead of attachments, type 9 sends tagIds with no attachments, and
        // type 100 converts the media with toAssistProblemImages.
        when (type) {
            0 -> {
                presenter!!.submitCommentToServer(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    message,
                    picList,
                    mentionedUser)
            }
            1 -> {
                presenter!!.completeStudy(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    message,
                    picList,
                    attachs)
            }
            2 -> {
                // Types 2, 3 and 4 share submitToServer and pass their own type value as its
                // fourth argument. Only type 4 adds the back-score field text.
                presenter!!.submitToServer(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    2,
                    message,
                    picList,
                    null,
                    attachs)
            }
            3 -> {
                presenter!!.submitToServer(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    3,
                    message,
                    picList,
                    null,
                    attachs)
            }
            4 -> {
                presenter!!.submitToServer(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    4,
                    message,
                    picList,
                    null,
                    attachs,
                    binding!!.btvBackScore.text.toString())
            }
            9 -> {
                presenter!!.submitToServer(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    9,
                    message,
                    picList,
                    tagIds)
            }
            -1 -> {
                // The field text is sent as backScore except under backScoreRule 4 or 5, where an
                // empty string is sent instead.
                var backScore = ""
                if (mProblemOperateData?.itemDetail?.backScoreRule != 4 &&
                    mProblemOperateData?.itemDetail?.backScoreRule != 5) {
                    backScore = binding!!.btvBackScore.text.toString()
                }
                // Under backScoreRule 5 with reviewPassScoreBack, verificationScore is timeInCheck
                // minus the entered count, and non-numeric field text counts as 0. For example,
                // timeInCheck "5" with field "3" gives "2", and with field "x" gives "5".
                var verificationScore: String? = null
                if (mProblemOperateData?.itemDetail?.backScoreRule == 5 &&
                    mProblemOperateData?.cfg?.reviewPassScoreBack == true) {
                    verificationScore =
                        ((mProblemOperateData?.itemDetail?.timeInCheck?.toInt() ?: 0) - (binding!!.btvBackScore.text.toString().toIntOrNull()
                            ?: 0)).toString()
                }

                presenter!!.submitClaim(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    message,
                    picList,
                    mRulesAdapter.getDetailIds(),
                    backScore,
                    mProblemOperateData?.option,
                    verificationScore,
                    attachs
                )
            }
            -4 -> {
                // Type -4 repeats the -1 score rules. It also reports whether the rule list has
                // any entries, and the sync switch state, which counts only while its row is
                // visible.
                var verificationScore: String? = null
                val syncDescToCheckServer =
                    if (binding!!.llSyncRemark.visibility == View.VISIBLE) {
                        binding!!.usvItem.isOpened
                    } else {
                        false
                    }
                var backScore = ""
                if (mProblemOperateData?.itemDetail?.backScoreRule != 4 &&
                    mProblemOperateData?.itemDetail?.backScoreRule != 5) {
                    backScore = binding!!.btvBackScore.text.toString()
                }
                if (mProblemOperateData?.itemDetail?.backScoreRule == 5 &&
                    mProblemOperateData?.cfg?.reviewPassScoreBack == true) {
                    verificationScore =
                        ((mProblemOperateData?.itemDetail?.timeInCheck?.toInt() ?: 0) - (binding!!.btvBackScore.text.toString().toIntOrNull()
                            ?: 0)).toString()
                }
                presenter!!.submitToReviewPassClaimServer(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    message,
                    picList,
                    mRulesAdapter.getDetailIds(),
                    mRulesAdapter.mList.isNotEmpty(),
                    backScore,
                    mProblemOperateData?.option,
                    verificationScore,
                    attachs,
                    syncDescToCheckServer)
            }
            -3 -> {
                // Type -3 sends no score.
                presenter!!.rejectClaim(this,
                    this,
                    mProblemOperateData?.id.toString(),
                    message,
                    picList,
                    attachs)
            }
            100 -> {
                // Help records pass storeVisitTaskId, a null second id, and the media as
                // AssistProblemImage, or null when there is none.
                presenter!!.saveHelpRecord(this,
                    this,
                    storeVisitTaskId,
                    null,
                    mProblemOperateData?.id,
                    message,
                    toAssistProblemImages(picList))
            }
            else -> {
            }
        }
    }

    /**
     * Replaces the mention selection with the picker's result. A non-null list is shown as
     * comma-joined display names in the selected colour, and each user's id is unwrapped with !!.
     * Null clears the text and the mention list and greys the field.
     */
    fun setData(type: String?, userList: List<User>?, isAtAll: Boolean) {
        selectList = userList
        mentionedUser?.clear()
        if (userList != null) {
            for (item in userList) {
                mentionedUser?.add(MentionedUser(item.id!!, item.showName))
            }
            binding?.tvReminder?.text = userList.map { it.showName }.joinToString(separator = ",")
            binding?.tvReminder?.setTextColor(ContextCompat.getColor(this, R.color.pop_cruise_select_yes))
        } else {
            mentionedUser?.clear()
            binding?.tvReminder?.text = ""
            binding?.tvReminder?.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
        }
    }

    /**
     * Converts uploaded media for draft saving; the Int attachType becomes its string form, so 1
     * becomes "1". Null input gives an empty list.
     */
    fun getAttachs(templist: List<ProblemPicVideoBean>?): MutableList<VideoAndImgAttach> {
        val list: MutableList<VideoAndImgAttach> = ArrayList()
        templist?.forEach { bean ->
            list.add(VideoAndImgAttach(bean.attachType.toString(), bean.url, bean.thumbUrl))
        }
        return list
    }

    /**
     * Null or empty input gives null rather than an empty list, so saveHelpRecord receives null
     * when no media was uploaded.
     */
    private fun toAssistProblemImages(list: List<ProblemPicVideoBean>?): MutableList<AssistProblemImage>? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return list.map { bean -> AssistProblemImage(bean.url, bean.attachType, bean.thumbUrl) }.toMutableList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemTagEvent?) {
        // Replaces all chips with the tags in the event. Names and ids are parallel
        // comma-separated strings, so names "A,B" with ids "3,7" become chips (3, A) and (7, B).
        // tagIds takes the event's ids as they are.
        event?.let {
            tagIds = event.ids
            val nameList = event.name?.split(",")
            val idsList = event.ids?.split(",")
            labelList.clear()
            nameList?.forEach { name ->
                val index = nameList.indexOf(name)
                labelList.add(ProblemTagEvent(idsList?.get(index), name))
            }
            mTagAdapter.refreshList(labelList)
            setCommitEnable(checkCommitEnable())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the file picker's request code 34 with RESULT_OK. The URI is resolved to a
        // file path; a blank path shows the file-deleted toast, and any exception while resolving
        // or adding shows the generic data-error toast.
        if (resultCode == RESULT_OK && requestCode == 34 && data != null) {
            try {
                val uri = data.data
                var path: String? = null
                uri?.let {
                    path = FileUtils.getPathFromUri(this, it)
                }
                if (!StringUtils.isBlank(path)) {
                    configFile(path)
                } else {
                    ToastUtil.showToast(this,
                        getString(R.string.handover_file_has_delete))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.data_error))
            }
        }
    }

    /**
     * The intent extras are read in initViews instead.
     */
    override fun getIntentData(bundle: Bundle?) {}
    /**
     * Restores a saved draft. setText runs the text watcher, so message and the character counter
     * update too. The add-photo cell is added before the parsed media, which is why the counter
     * shows size minus 1: two restored items give 3 entries and a count of 2. Attachments are
     * rebuilt from their stored paths, with icons picked by MIME group.
     */
    override fun getDraftSuccess(bean: ProblemDraft) {
        binding?.edtRemark?.setText(bean.content)
        photoList.add(CruiseShopParentListPic())
        if (!bean.videoAndImgAttachStr.isNullOrEmpty()) {
            val videoAndImgAttachs = JSON.parseArray(bean.videoAndImgAttachStr, VideoAndImgAttach::class.java)
            val selectItems = videoAndImgAttachs.mapTo(ArrayList()) { attach ->
                CruiseShopParentListPic().apply {
                    url = attach.url
                    attachType = attach.attachType
                    thumbUrl = attach.thumbUrl
                }
            }
            photoList.addAll(selectItems)
        }
        mAdapter.refreshList(photoList)
        binding?.tvPicCount?.text = getString(R.string.video_index_count, photoList.size - 1, 30)
        loadVideoThumbnailsAsync()
        if (!bean.attachment.isNullOrEmpty()) {
            val beans = mutableListOf<HandoverBookAttachmentBo>()
            for (attachInfo in JSON.parseArray(bean.attachment, AttachmentInfo::class.java)) {
                val attaType = MimeUtils.getAttrType(attachInfo.path)
                val attachmentBo = HandoverBookAttachmentBo()
                attachmentBo.name = attachInfo.name
                attachmentBo.url = attachInfo.path
                attachmentBo.path = attachInfo.path
                attachmentBo.pid = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(attaType), 0)
                beans.add(attachmentBo)
            }
            attachmentAdapter.refreshList(beans)
        }
        setCommitEnable(checkCommitEnable())
    }
    /**
     * Fetches a thumbnail for each video entry (attachType "1") on the IO dispatcher, then
     * refreshes that grid cell on the main thread. A failure is printed and the loop moves on to
     * the next entry. lifecycleScope cancels the work when the activity is destroyed.
     */
    private fun loadVideoThumbnailsAsync() {
        lifecycleScope.launch(Dispatchers.IO) {
            photoList.forEachIndexed { index, bean ->
                if (bean.attachType == "1") {
                    try {
                        val thumbnail = VideoUtils.getThumbnail(bean.url)
                        bean.thumbUrl = thumbnail
                        withContext(Dispatchers.Main) {
                            mAdapter.notifyItemChanged(index)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * With no draft, the grid gets only the add-photo cell, so the picture checks treat it as
     * empty.
     */
    override fun getDraftError() {
        photoList.add(CruiseShopParentListPic())
        mAdapter.refreshList(photoList)
    }

    override fun saveDraftSuccess() {
        finish()
    }

    override fun submitToServerSuccess() {
        EventBus.getDefault().post(ProblemSubmitSuccessEvent())
        finish()
    }

    /**
     * One server message is replaced by the already-processed toast; any other message is shown as
     * received.
     */
    override fun onFailure(msg: String?) {
        if (msg == getString(R.string.contact_label_name_repetition)) {
            ToastUtil.showToast(this, getString(R.string.problem_been_processed))
        } else {
            ToastUtil.showToast(this, msg)
        }
    }

    override fun submitCommentToServerSuccess(
        id: Int,
        creatime: String?,
        msg: String?,
        attacheData: List<ProblemPicVideoBean>?,
        atUser: List<MentionedUser>?,
    ) {
        // Passes the created comment to listeners through CommentSuccessEvent, then closes.
        EventBus.getDefault().post(CommentSuccessEvent(id, creatime, msg, attacheData, atUser))
        finish()
    }

    override fun submitCommentToServerError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onCodeFailure(code: String?) {
        // Three server codes each map to their own message; any other code shows nothing here.
        when (code) {
            "20011" -> {
                ToastUtil.showToast(this, getString(R.string.problem_appeal_expired))
            }
            "20025" -> {
                ToastUtil.showToast(this, getString(R.string.problem_appeal_exceed_limit))
            }
            "91036" -> {
                ToastUtil.showToast(this, getString(R.string.data_updated_please_refresh))
            }
            else -> {
            }
        }
    }

    override fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        // Stored for showQuickDialog, which passes the latest lists every time it opens.
        quickPhraseList = dataList as MutableList<QuickPhrase>
    }

    override fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        quickPhraseCategoryList = dataList as MutableList<ChildQuickCategory>
    }

    override fun getCheckQuickPhrasesFailure() {
    }

    override fun submitToResultSuccess(dataList: List<ProblemBean>?) {
        // Announces the finished check operation, opens ProblemResultActivity with the type and
        // the returned problems, then closes this screen.
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putSerializable("data", dataList as Serializable)
        readyGo(ProblemResultActivity::class.java, bundle)
        finish()
    }

    /**
     * Requests phrases and phrase categories for the item separately, and each answer arrives in
     * its own callback. getCheckQuickPhrasesFailure does nothing, so earlier lists stay in place.
     */
    private fun getCheckQuickPhrases(itemId: String,subType: String) {
        presenter!!.getQuickPhrases(itemId, subType)
        presenter!!.getQuickPhrasesCategory(itemId, subType)
    }

    /**
     * Created on first use by showQuickDialog and reused, so its selection callback is installed
     * only once.
     */
    var quickPopWindow: QuickPhraseBottomDialog? = null

    private var quickPhraseList: MutableList<QuickPhrase> = ArrayList()
    private var quickPhraseCategoryList: MutableList<ChildQuickCategory> = ArrayList()
    private var storeVisitTaskId: Int = -1
    override fun submitHelpRecordSuccess() {
        // A saved help record asks listeners to refresh the problem detail, then closes.
        EventBus.getDefault().post(ReshProblemDetailEvent())
        finish()
    }

    /**
     * Appends the chosen phrases, joined by newlines, to the description after a newline. Past 500
     * characters the phrases are cut so the total stays under 500, and the newline is left out: a
     * 490-character description plus 20 characters of phrases gives 490 + 9 = 499. An empty
     * selection only closes the dialog.
     */
    private fun showQuickDialog() {
        if (quickPopWindow == null) {
            quickPopWindow = QuickPhraseBottomDialog(this) {
                if (it.isEmpty()) {
                    quickPopWindow?.dismiss()
                } else {
                    val content = it.joinToString(separator = "\n") { quickPhrases -> quickPhrases.quickPhrases ?: "" }
                    var newContent = if (!TextUtils.isEmpty(message)) "$message\n$content" else content
                    if (newContent.length > 500) {
                        newContent = message + content.substring(0, (500 - (message?.length
                            ?: 0) - 1).coerceAtLeast(0))
                    }
                    message = newContent
                    binding?.edtRemark?.setText(message)
                    quickPopWindow?.dismiss()
                }
            }
        }
        quickPopWindow?.setData(quickPhraseList,quickPhraseCategoryList)
        quickPopWindow?.show()
    }

    /**
     * Rejects a file over 10 × 1024 × 1024 = 10,485,760 bytes, or any new file once five
     * attachments are listed, each with its own toast. The size check runs first.
     */
    fun isExceLimit(size: Float): Boolean {
        if (size > 10 * 1024 * 1024) {
            ToastUtil.showToast(this,
                getString(R.string.file_exceed_limit_10_M))
            return true
        }
        if (attachmentAdapter.mList.size == 5) {
            ToastUtil.showToast(this,
                getString(R.string.attachment_exceed_limit_5))
            return true
        }
        return false
    }

    /**
     * Duplicate detection compares local paths only.
     */
    private fun hasSelected(path: String?): Boolean {
        attachmentAdapter.mList.forEach {
            if (it?.path == path) {
                return true
            }
        }
        return false
    }

    /**
     * Adds a picked file to the attachment list. A path that does not exist is ignored with no
     * message, an over-limit file stops at isExceLimit's toast, and a path already listed shows
     * the already-selected toast. New entries are marked type "1", take their size and name from
     * the file, and refresh the submit state. Any exception shows the file-exception toast.
     */
    fun configFile(path: String?) {
        try {
            val p = HandoverBookAttachmentBo()
            val attaType = MimeUtils.getAttrType(path)
            val file = File(path)
            if (file.exists()) {
                val size = file.length().toFloat()
                if (isExceLimit(size)) {
                    return
                }
                if (!hasSelected(path)) {
                    p.path = path
                    p.attaType = attaType
                    p.name = file.name
                    p.type = "1"
                    p.size = file.length()
                    p.pid = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(attaType), 0)
                    attachmentAdapter.inInsertedEnd(p)
                    setCommitEnable(checkCommitEnable())
                } else {
                    CommonUtils.showToast(this,
                        getString(R.string.handover_file_has_selected))
                }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(this,
                getString(R.string.handover_file_exception))
        }
    }
    override fun onNavigationClick(): Boolean {
        // Types 0 and 100 return true without any dialog. Other types show the draft dialog unless
        // it is already added or visible, then return false, so the choice between leaving and
        // saving is left to that dialog.
        if (type == 0 || type == 100) {
            return true
        } else {
            if (!draftDialog.isAdded) {
                if (!draftDialog.isVisible) {
                    draftDialog.show(supportFragmentManager, "problem_submit")
                }
            }
            return false
        }
    }

    override fun modifyLogSuccess() {
    }

    /**
     * Score dialog, built together with mChangeSoreView on first use and reused afterwards.
     */
    var mScoreDialog: MaterialDialog? = null

    /**
     * 弹出修改扣分弹窗
     */
    fun showScoreDialog(
        detailId: String?,
        title: String?,
        editScore: String,
        evaluationScore: String?,
    ) {
        // Both are rebuilt if either one is missing, and dismissing hides the keyboard. Each call
        // refreshes the view's total, current score, starting value and title, so the same dialog
        // serves repeated edits.
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(this)
                .setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(this)
            mScoreDialog?.setOnDismissListener {
                CommonUtils.hideInputMethod(this@ProblemSubmitActivity,
                    binding!!.root)
            }
        }
        mChangeSoreView?.detailId = detailId
        mChangeSoreView?.setScoreSum1(evaluationScore, // 获取总分
            mProblemOperateData?.score,
            R.string.problem_back_score_evaluation)
        mChangeSoreView?.setScoreEdit(editScore)
        mChangeSoreView?.setScoreTitle(title, R.string.cruise_change_score_right_now)

        // The button set through setPositiveButton carries the cancel label and only closes the
        // dialog. The one set through setNegativeButton carries commit: it rejects a value that
        // parseScore does not accept, and otherwise writes the parsed score into the back-score
        // field that submitData sends.
        mScoreDialog?.run {
            setContentView(mChangeSoreView)
                ?.setPositiveButton(R.string.cancel) { view: View? -> mScoreDialog?.dismiss() }
                ?.setNegativeButton(R.string.commit) { view: View? ->
                    if (mChangeSoreView != null && !mChangeSoreView!!.parseScore()) {
                        ToastUtil.showToast(this@ProblemSubmitActivity, R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    binding?.btvBackScore?.text = mChangeSoreView?.editScore.toString() + ""
                    mScoreDialog?.dismiss()
                }
                ?.show()
        }
    }

    private fun showScoreSCountDialog(
        detailId: String?, title: String?, editScore: String, evaluationScore: String?,
    ) {
        // Count version of the score dialog, with the same build-once and keyboard handling and
        // timeInCheck as the maximum. The accepted count is written into the back-score field.
        if (mScoreCoundDialog == null || mChangeSoreCountView == null) {
            mScoreCoundDialog = MaterialDialog(this)
                .setCancelable(true)
            mChangeSoreCountView = CruiseChangeCountView(this)
            mScoreCoundDialog?.setOnDismissListener { dialogInterface: DialogInterface? ->
                CommonUtils.hideInputMethod(this@ProblemSubmitActivity,
                    binding!!.root)
            }
        }
        mChangeSoreCountView?.detailId = detailId
        mChangeSoreCountView?.setScoreSum(mProblemOperateData?.itemDetail?.timeInCheck, // 获取总分,
            R.string.cruise_max_count)
        mChangeSoreCountView?.setScoreEdit(editScore)
        mChangeSoreCountView?.setScoreTitle(title, R.string.cruise_change_count_right_now)

        mScoreCoundDialog?.run {
            setContentView(mChangeSoreCountView)
                ?.setPositiveButton(R.string.cancel) { view: View? -> mScoreCoundDialog?.dismiss() }
                ?.setNegativeButton(R.string.commit) { view: View? ->
                    if (mChangeSoreCountView != null && !mChangeSoreCountView!!.parseScore()) {
                        ToastUtil.showToast(this@ProblemSubmitActivity, R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    binding!!.btvBackScore.text = mChangeSoreCountView?.getEditScore().toString() + ""
                    mScoreCoundDialog?.dismiss()
                }
                ?.show()
        }
    }

    private fun getDialogTitle(type: Int): String {
        // Confirmation title for the four types that can ask before submitting. Other types get an
        // empty string, but the confirm handler calls this only for those four.
        return when (type) {
            4 -> getString(R.string.confirm_approval_passed,
                getString(R.string.recheck_pass))
            3 -> getString(R.string.confirm_approval_passed,
                getString(R.string.recheck_reject))
            -4 -> getString(R.string.confirm_approval_passed,
                getString(R.string.approve_pass))
            -3 -> getString(R.string.confirm_approval_passed,
                getString(R.string.approve_reject))
            else -> ""
        }
    }

    private fun getDialogContent(type: Int): String {
        // Confirmation body, keyed the same way as getDialogTitle.
        return when (type) {
            4 -> getString(R.string.confirm_approval_passed_tip,
                getString(R.string.recheck_pass))
            3 -> getString(R.string.confirm_approval_passed_tip,
                getString(R.string.recheck_reject))
            -4 -> getString(R.string.confirm_approval_passed_tip,
                getString(R.string.approve_pass))
            -3 -> getString(R.string.confirm_approval_passed_tip,
                getString(R.string.approve_reject))
            else -> ""
        }
    }

    private fun getBottomBtnText(type: Int): String {
        // Positive-button text: the pass label for 4 and -4, the reject label for 3 and -3.
        return when (type) {
            4 -> getString(R.string.confirm_passed)
            3 -> getString(R.string.confirm_rejected)
            -4 -> getString(R.string.confirm_passed)
            -3 -> getString(R.string.confirm_rejected)
            else -> ""
        }
    }
    /**
     * Clicks are wired in addEvents, so this override has nothing to do.
     */
    override fun dealClickAction(v: View) {
    }

    // 判断问题来源是否属于检查类
    private fun isCheckType(sourceType: Int?) =
        sourceType == 1 || sourceType == 8 ||
                sourceType == 9 || sourceType == 12 ||
                sourceType == 13 || sourceType == 14 ||
                sourceType == 15 || sourceType == 17 ||
                sourceType == 21 || sourceType == 22
}
