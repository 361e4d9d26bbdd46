/*
 * Shows one problem record and lets the user act on it. The problem id comes from the launching
 * intent, and NewProblemDetailPresenter fetches the detail. initViews reads the extras, builds the
 * photo adapter and the phone dialog, then calls refreshProblemDetail, which resets the views and
 * asks the presenter for data. getProblemDetailSuccess stores the returned ProblemDetailBean in
 * mProblemOperateData and rebuilds every section from it. Nearly every click handler, dialog and
 * presenter callback reads that shared field at the moment it runs. Submit actions pass the bean
 * on to ProblemSubmitActivity, and EventBus events from other screens refresh this page, close it
 * or move on to the next id in jumpBeanList.
 */
package com.teldatro.libproblem.activity

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemAssistItemAdapter
import com.teldatro.libproblem.adapter.ProblemAttachmentAdapter
import com.teldatro.libproblem.adapter.ProblemBirdAdapter
import com.teldatro.libproblem.adapter.ProblemCheckRuleAdapter
import com.teldatro.libproblem.adapter.ProblemCommentItemAdapter
import com.teldatro.libproblem.adapter.ProblemDetailPhotoAdapter
import com.teldatro.libproblem.adapter.ProblemRecordItemAdapter
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.libproblem.databinding.ActivityProblemDetailNewBinding
import com.teldatro.libproblem.event.CommentSuccessEvent
import com.teldatro.libproblem.event.ProblemDetailCloseEvent
import com.teldatro.libproblem.event.ProblemResultEvent
import com.teldatro.libproblem.event.ProblemSubmitSuccessEvent
import com.teldatro.libproblem.event.ReshProblemDetailEvent
import com.teldatro.libproblem.fragment.ProblemForwardDialog
import com.teldatro.libproblem.fragment.ProblemHandlerDialog
import com.teldatro.libproblem.iview.INewProblemDetailView
import com.teldatro.libproblem.presenter.NewProblemDetailPresenter
import com.teldatro.libproblem.widgets.BottomTelDialog
import com.teldatro.libproblem.widgets.NewBottomMoreDialog
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.SelectScoreDialog
import com.teldatro.libproblem.widgets.SpotCheckDetailBottomDialog
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.DelayChecker
import com.teldatro.model.problem.Log
import com.teldatro.model.problem.PicX
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.BigDecimalUtil
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.socks.library.KLog

import java.io.Serializable
import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is both the binding-based MVP host and the INewProblemDetailView the presenter
 * reports to. Each success or failure override below is the landing point of one presenter request
 * made from this class.
 */
class ProblemDetailNewActivity :
    BaseMvpBindingActivity<INewProblemDetailView, NewProblemDetailPresenter, ActivityProblemDetailNewBinding>(),
    INewProblemDetailView {


    /**
     * 问题id
     */
    var mProblemId: String? = ""

    /**
     * 定位到评论id
     */
    var commentId: String? = ""

    /**
     * 定位到文件或者记录
     */
    private var isRecord = false
    /**
     * Queue of further problems to open in turn. The submit-success and result handlers open the
     * head id in a new instance of this screen and pass the rest of the list on, so the list is
     * mutated in place with removeAt and add.
     */
    private var jumpBeanList: MutableList<JumpBean>? = null

    /**
     * 文件类型
     */
    var attachmentTypes: List<String> =
        ArrayList()

    /**
     * 附件
     */
    var attachmentList: MutableList<HandoverBookAttachmentBo> =
        ArrayList()
    /**
     * Icon array parallel to attachmentTypes. It is obtained in initViews, read by index while
     * attachments are bound, and recycled and nulled in onDestroy, so any later access through ?.
     * is skipped.
     */
    var attachmentImageResources: TypedArray? = null

    /**
     * 问题详情数据
     */
    @JvmField
    var mProblemOperateData: ProblemDetailBean? = null

    /**
     * 标准详情
     */
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    /**
     * Built in initViews before the first load. The record list's phone callback fills it with a
     * name and number and then shows it, so it must exist before any detail arrives.
     */
    lateinit var bottomTelDialog: BottomTelDialog
    /**
     * Created on the first showForword call and reused afterwards. The department id list is
     * captured at creation, so later reloads do not change it, while mProblemId is read when
     * onForward fires.
     */
    private var problemForwardDialog: ProblemForwardDialog? = null


    /**
     * Created once on first use, like the forward dialog. curHandler and depName are captured from
     * the data loaded at that moment, and the problem id is read again on submit.
     */
    private var problemHandlerDialog: ProblemHandlerDialog? = null
    /**
     * Built in initViews. Each successful load refills it with a list of at most eight cells, and
     * the AI log callback writes into the same list by index.
     */
    private lateinit var photoAdapter: ProblemDetailPhotoAdapter

    /**
     * Rebuilt on every load that shows a single or multiple choice question. birdTotalScore and
     * hasBirdSelect read its mList, so both return empty results until one exists.
     */
    var mBirdAdapter: ProblemBirdAdapter? = null

    /**
     * Created on the first load that has attachments and kept after that. Its click lambda looks
     * up the attachment by position in mProblemOperateData at tap time, so it always follows the
     * latest data.
     */
    var attachmentAdapter: ProblemAttachmentAdapter? = null
    /**
     * Assigned on every successful load. updateCommentTitle, the comment jump and the
     * CommentSuccessEvent handler all read it, so they depend on a load having completed.
     */
    lateinit var commentAdapter: ProblemCommentItemAdapter
    /**
     * Assigned on every successful load and filled from helpRecords. updateAssistTitle counts its
     * list to build the tab label.
     */
    lateinit var assistAdapter: ProblemAssistItemAdapter

    /**
     * One MaterialDialog shared by the comment and assist delete prompts. It is created lazily,
     * and each prompt sets the message and both buttons again, so the listener from the latest tap
     * is the one that runs.
     */
    @JvmField
    var dialog: MaterialDialog? = null
    /**
     * Set back to null on each successful load, so the next tap on "more" builds a new dialog with
     * the fresh data instead of showing a stale one.
     */
    private var mMoreBottomDialog: NewBottomMoreDialog? = null

    // The OK button's layout colours, recorded by the first reload reset before any load fades them.
    private var btvOkDefaultColors: Pair<Int, ColorStateList>? = null


    /**
     * 辅助跳转
     */
    private var storeVisitTaskId = -1

    /**
     * Holds the intent extra key that callers set to open this screen on the assistance tab.
     */
    companion object {
        const val EXTRA_OPEN_ASSISTANCE_TAB = "extra_open_assistance_tab"
    }


    /**
     * Back in the toolbar deletes every stored row of problemSubmitDao on the IO dispatcher and
     * calls finish inside the same coroutine, so the screen closes only after the delete returns.
     * The method itself returns true at once, before the coroutine runs.
     */
    override fun onNavigationClick(): Boolean {
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(this@ProblemDetailNewActivity).problemSubmitDao()
                .deleteAll()
            finish()
        }
        return true
    }

    /**
     * Left empty on purpose: the extras are read directly from intent in initViews.
     */
    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // The guide only starts when the activity is not finishing and ActivityUtils reports it as
        // in the foreground, so no guide is attached to a closing screen.
        if (!isFinishing && ActivityUtils.isForeground(this)) {
            firstGuide()
        }
    }

    /**
     * Recycles the typed array before the base teardown and clears the reference, so code that
     * reads it later through ?. finds null.
     */
    override fun onDestroy() {
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        super.onDestroy()
    }

    override fun initViews() {
        // -1 marks a missing extra. The value is passed on unchanged as "id" when the user opens
        // the assist submission.
        storeVisitTaskId = intent.getIntExtra("extra_id", -1)
        // May be null if the extra is missing. It is sent as is to getProblemDetail and parsed
        // with toInt by several actions further down.
        mProblemId = intent.getStringExtra("INTENT_ROOT_ID_TAG")
        // openAssistanceTab is declared lower in the class body, but its initializer runs when the
        // object is constructed, before initViews. This assignment is therefore not overwritten.
        openAssistanceTab = intent.getBooleanExtra(EXTRA_OPEN_ASSISTANCE_TAB, false)
        // The id of a comment to jump to. It is read under the "INTENT_USER_ID" key, and after
        // each load it is matched against the comment log ids.
        commentId = intent.getStringExtra("INTENT_USER_ID")
        // When true, the comment jump after loading is skipped even if commentId is set.
        isRecord = intent.getBooleanExtra("INTENT_BOOLEAN", false)
        // The extra is cast to a mutable JumpBean list without a check, because the event handlers
        // later remove and insert entries in it.
        val jumpBean = intent.getSerializableExtra("data")
        if (jumpBean != null) {
            jumpBeanList = jumpBean as MutableList<JumpBean>
        }
        // The order of this list must match R.array.handover_attachment_type_image, because the
        // index found here picks the icon from that array.
        attachmentTypes = listOf(*resources.getStringArray(R.array.handover_attachment_type))
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
        // The assistance tab shows only with the PROBLEM_DATA_MANAGE_ASSISTANCE privilege. The
        // open-assistance check at the end of this method reads this visibility, so it must be set
        // first.
        if (LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE_ASSISTANCE")) {
            binding.tvAssistance.visibility = View.VISIBLE
        } else {
            binding.tvAssistance.visibility = View.GONE
        }
        photoAdapter = ProblemDetailPhotoAdapter(this)
        // "Unfold" on the truncated grid replaces the list of at most eight cells with the full
        // pic list of the current data.
        photoAdapter.callback = (object : ProblemDetailPhotoAdapter.ProblemDialogCallback {
            override fun unfoldClick() {
                photoAdapter.refreshList(mProblemOperateData?.pic)
            }
        })
        // Four columns. getProblemDetailSuccess caps the grid at two full rows: seven photos plus
        // a tile counting the rest.
        binding.rvRectificationPic.setLayoutManager(GridLayoutManager(this, 4))
        binding.rvRectificationPic.setAdapter(photoAdapter)
        bottomTelDialog = BottomTelDialog(
            this,
            object : BottomTelDialog.OnDialogClickListener {
                override fun onCallClick(phone: String) {
                    bottomTelDialog.dismissDialog()
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. NEW_TASK is added for the start.
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun onCopyClick(phone: String) {
                    bottomTelDialog.dismissDialog()
                    ToastUtil.showToast(
                        this@ProblemDetailNewActivity,
                        getString(R.string.phone_copy_success)
                    )
                    // The number goes to the primary clip as plain text with the label "Comment",
                    // replacing whatever was on the clipboard before.
                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("Comment", phone))
                }
            },
        )
        // The request is asynchronous, so the views configured below run before any data arrives.
        refreshProblemDetail(true)

        // 如果需要打开协助Tab，切换到协助Tab并滚动到该位置
        if (openAssistanceTab && binding.tvAssistance.visibility == View.VISIBLE) {
            // performClick runs whatever listener is on tvAssistance. The one from addEvents
            // switches the lists to the assist section. The scroll is then posted until layout is
            // done.
            binding.tvAssistance.performClick()
            scrollToAssistanceTab()
        }
    }

    /**
     * A new presenter for each activity instance. The MVP base class attaches it and exposes it as
     * presenter.
     */
    override fun createPresenter(): NewProblemDetailPresenter {
        return NewProblemDetailPresenter()
    }

    /**
     * Left empty: every click is wired by its own listener in addEvents.
     */
    override fun dealClickAction(v: View) {
    }

    /**
     * Wires every tap on the page. Each handler reads mProblemOperateData when it fires, not when
     * it is registered, so taps before the first load see null data and fall back to their
     * defaults.
     */
    override fun addEvents() {
        binding.btvSpotCheckStatus.setOnClickListener {
            // Created on first tap and reused. The supResult and supDetail values are read on
            // every tap.
            if (mSpotCheckDetailDialog == null) {
                mSpotCheckDetailDialog =
                    SpotCheckDetailBottomDialog(this)
            }
            mSpotCheckDetailDialog?.let {
                it.show(
                    mProblemOperateData?.supResult,
                    mProblemOperateData?.supDetail,
                )
            }
        }
        binding.tvTodoMore.setOnClickListener {
            // Whether the section is open is read from the end compound drawable: if its
            // constantState equals the down-arrow's, the section is collapsed and opens; otherwise
            // it collapses. The !! requires an end drawable to be set.
            // resetViewsForProblemDetailReload sets the down arrow again.
            if (binding.tvTodoMore.compoundDrawables[2].constantState!!.equals(
                    getDrawable(
                        R.drawable.ico_down_arrow_gray
                    )?.constantState
                )
            ) {
                binding.clTodoPackup.visibility = View.VISIBLE
                binding.tvTodoMore.text = getString(R.string.handover_unexpand)
                binding.tvTodoMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ico_up_arrow_gray,
                    0
                )
            } else {
                binding.clTodoPackup.visibility = View.GONE
                binding.tvTodoMore.text = getString(R.string.tab_more)
                binding.tvTodoMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ico_down_arrow_gray,
                    0
                )
            }
        }
        // The three people rows share tvTodoDeal's width as the available width. processText flips
        // each row between one line with an expand label and the full text.
        binding.tvTodoRectify.setOnClickListener {
            processText(
                binding.tvTodoDeal.width,
                binding.tvTodoRectify,
                mProblemOperateData?.reformer ?: "",
                getString(R.string.handover_expand)
            )
        }
        binding.tvTodoDeal.setOnClickListener {
            processText(
                binding.tvTodoDeal.width,
                binding.tvTodoDeal,
                mProblemOperateData?.curHandler ?: "",
                getString(R.string.handover_expand)
            )
        }
        binding.tvTodoCopy.setOnClickListener {
            processText(
                binding.tvTodoDeal.width,
                binding.tvTodoCopy,
                mProblemOperateData?.cc ?: "",
                getString(R.string.handover_expand)
            )
        }
        // 查看视频
        binding.tvVideoRecord.setOnClickListener {
            // A second tap that CommonUtils.isFastRepeatClick(600) reports as a repeat is dropped,
            // so only one device lookup starts.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            onVideoClickOutside()
        }
        // 查看辅助标准
        binding.tvStandard.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // The department id is sent as a string and the item id defaults to 0. The standard
            // comes back through showDetailsSuccess, which opens the bottom dialog.
            presenter.showDetails(
                this,
                mProblemOperateData?.depId?.toString(),
                mProblemOperateData?.item?.id ?: 0,
                mProblemId
            )
        }
        // 查看评分标准
        binding.ivCheck.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // The same drawable-comparison toggle as the "more" row: the down arrow means the rule
            // list is hidden and should open. A reload sets the arrow back to down and hides
            // rvCheck.
            if (binding.ivCheck.drawable?.constantState == ContextCompat.getDrawable(
                    this,
                    R.drawable.ico_down_arrow_gray
                )?.constantState
            ) {
                binding.ivCheck.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_up_arrow_gray
                    )
                )
                binding.rvCheck.visibility = View.VISIBLE
            } else {
                binding.ivCheck.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_down_arrow_gray
                    )
                )
                binding.rvCheck.visibility = View.GONE
            }
        }
        // Both help icons show the same toast. For score-type questions, getProblemDetailSuccess
        // replaces ivBirdRegularTerm's listener with an empty one, so after such a load that icon
        // stays silent.
        binding.ivBirdHelp.setOnClickListener {
            ToastUtil.showToast(
                this,
                getString(R.string.problem_bird_options_help)
            )
        }
        binding.ivBirdRegularTerm.setOnClickListener {
            ToastUtil.showToast(
                this,
                getString(R.string.problem_bird_options_help)
            )
        }
        // The three tabs are exclusive. The chosen one gets 16sp dark text and a visible
        // underline, the others 14sp grey text and an INVISIBLE underline (which keeps its space).
        // Only the matching list among rvRecord, cslComment and cslAssist stays visible.
        binding.tvRecord.setOnClickListener {
            binding.tvRecord.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF333333
                )
            )
            binding.tvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.viewRecord.visibility = View.VISIBLE
            binding.tvComment.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF7F7F7F)
            )
            binding.tvComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewComment.visibility = View.INVISIBLE
            binding.tvAssistance.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF7F7F7F)
            )
            binding.tvAssistance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewAssistance.visibility = View.INVISIBLE
            binding.rvRecord.visibility = View.VISIBLE
            binding.cslComment.visibility = View.GONE
            binding.cslAssist.visibility = View.GONE
        }
        binding.tvComment.setOnClickListener {
            binding.tvRecord.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF7F7F7F)
            )
            binding.tvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewRecord.visibility = View.INVISIBLE
            binding.tvComment.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF333333)
            )
            binding.tvComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.viewComment.visibility = View.VISIBLE
            binding.tvAssistance.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF7F7F7F)
            )
            binding.tvAssistance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewAssistance.visibility = View.INVISIBLE
            binding.rvRecord.visibility = View.GONE
            binding.cslComment.visibility = View.VISIBLE
            binding.cslAssist.visibility = View.GONE
        }
        binding.tvAssistance.setOnClickListener {
            binding.tvRecord.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF7F7F7F)
            )
            binding.tvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewRecord.visibility = View.INVISIBLE
            binding.tvComment.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF7F7F7F)
            )
            binding.tvComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewComment.visibility = View.INVISIBLE
            binding.tvAssistance.setTextColor(
                ContextCompat.getColor(this, R.color.color_FF333333)
            )
            binding.tvAssistance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.viewAssistance.visibility = View.VISIBLE
            binding.rvRecord.visibility = View.GONE
            binding.cslComment.visibility = View.GONE
            binding.cslAssist.visibility = View.VISIBLE
        }
        // 更多
        binding.tvBottomMore.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // The first tap after each load builds the dialog and passes it the current data.
            // Later taps reuse it through showDialog, until the next load sets it back to null.
            if (mMoreBottomDialog == null) {
                mMoreBottomDialog =
                    NewBottomMoreDialog(this, MoreDialogItemClickListener(this))
                mMoreBottomDialog?.updateData(
                    mProblemOperateData
                )
            } else {
                mMoreBottomDialog?.showDialog()
            }
        }
        // 评论
        binding.llComment.setOnClickListener {
            // Type 0 opens the submit page for a comment, carrying the whole detail bean.
            val bundle = Bundle()
            bundle.putInt("type", 0)
            bundle.putSerializable("data", mProblemOperateData)
            readyGo(
                ProblemSubmitActivity::class.java,
                bundle
            )
        }
        // 协助
        binding.llAssist.setOnClickListener {
            // Type 100 is the assist submission. It also forwards storeVisitTaskId, which may be
            // -1.
            val bundle = Bundle()
            bundle.putInt("id", storeVisitTaskId)
            bundle.putInt("type", 100)
            bundle.putSerializable("data", mProblemOperateData)
            readyGo(
                ProblemSubmitActivity::class.java,
                bundle
            )
        }
        // 通过 不通过 重整改
        binding.btvOk.setOnClickListener {
            // Maps the status to a submit type. Status 3 gives 4 and -3 gives -4; statuses not
            // listed give 0. Status 5, and -5 when cfg.claimReformConfig is true, do not open a
            // page: they call completeStudyState, and the reply goes to completeStudy or
            // unCompleteStudy. Status -5 without that flag gives -1. For example, status -5 with
            // the flag false opens ProblemSubmitActivity with type -1.
            val bundle = Bundle()
            val status = mProblemOperateData?.status
            val type = when (status) {
                3 -> 4
                5 -> {
                    val id = mProblemId
                    if (id != null) {
                        // mProblemId is parsed as Int here. A null id skips the request, and the
                        // early return keeps the page from opening.
                        presenter.completeStudyState(this, id.toInt())
                    }
                    return@setOnClickListener
                }
                -5 -> if (mProblemOperateData != null &&
                    mProblemOperateData?.cfg != null &&
                    mProblemOperateData?.cfg?.claimReformConfig == true
                ) {
                    val id = mProblemId
                    if (id != null) {
                        presenter.completeStudyState(this, id.toInt())
                    }
                    return@setOnClickListener
                } else {
                    -1
                }
                -3 -> -4
                else -> 0
            }
            bundle.putInt("type", type)
            bundle.putSerializable("data", mProblemOperateData)
            readyGo(
                ProblemSubmitActivity::class.java,
                bundle
            )
        }
        // Status 3 opens the submit page with type 3 and returns early. Otherwise status 5 gives
        // 2, -3 keeps -3, and any other status gives 0.
        binding.btvRefuse.setOnClickListener {
            val bundle = Bundle()
            if (mProblemOperateData?.status == 3) {
                bundle.putInt("type", 3)
                bundle.putSerializable("data", mProblemOperateData)
                readyGo(
                    ProblemSubmitActivity::class.java,
                    bundle
                )
                return@setOnClickListener
            }
            val type = when (mProblemOperateData?.status) {
                // 待整改 重新整改
                5 -> 2
                //  -3 不通过
                -3 -> -3
                else -> 0
            }
            bundle.putInt("type", type)
            bundle.putSerializable("data", mProblemOperateData)
            readyGo(
                ProblemSubmitActivity::class.java,
                bundle
            )
        }
        binding.tvAttachmentMore.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // The label text decides the state. "More" shows all attachments and switches the
            // label to "collapse"; anything else goes back to the first three. The button is only
            // made visible when there are more than three entries.
            if (binding.tvAttachmentMore.text ==
                getString(R.string.tab_more)
            ) {
                binding.tvAttachmentMore.text =
                    getString(R.string.handover_unexpand)
                attachmentAdapter?.refreshList(
                    attachmentList
                )
            } else {
                binding.tvAttachmentMore.text = getString(R.string.tab_more)
                attachmentAdapter?.refreshList(
                    attachmentList.subList(0, 3)
                )
            }
        }
        // Visible only when historyId is non-empty. It opens the report web view with the fixed
        // type 6 and that history id.
        binding.tvLockReport.setOnClickListener {
            CommonIntentUtils.gotoCruisePresentationWebView(
                6,
                mProblemOperateData?.historyId,
                false
            )
        }
    }

    /**
     * 进入页面时是否打开协助Tab
     */
    private var openAssistanceTab = false

    /**
     * Posting waits for layout, so the rect has real coordinates. The tab's own drawing rect is
     * moved into nsvContent's coordinates, and its top becomes the scroll target. For example, a
     * tab 1200 px below the scroll view's content top scrolls to y = 1200.
     */
    private fun scrollToAssistanceTab() {
        // 确保布局完成后再滚动
        binding.tvAssistance.post {
            // 1. 获取tvAssistance的绘制矩形
            val tvAssistanceRect = Rect()
            binding.tvAssistance.getDrawingRect(tvAssistanceRect)

            // 2. 将矩形从tvAssistance的坐标系转换到nsvContent的坐标系
            binding.nsvContent.offsetDescendantRectToMyCoords(binding.tvAssistance, tvAssistanceRect)

            // 3. toScrollY 就是tvAssistance相对于nsvContent顶部的偏移量
            val toScrollY = tvAssistanceRect.top

            // 4. 垂直滚动到该位置
            binding.nsvContent.smoothScrollTo(0, toScrollY)
        }
    }

    /**
     * Rebuilds the page from a new detail. Most sections below only switch views on or restyle
     * them, so the reset at the start supplies the hidden state for anything this data does not
     * enable. It ends with the comment jump, which runs again on every refresh.
     */
    override fun getProblemDetailSuccess(data: ProblemDetailBean) {
        // Runs even after refreshProblemDetail already reset the views, so a load that did not
        // pass through that path still starts from defaults.
        resetViewsForProblemDetailReload()
        mProblemOperateData = data
        mMoreBottomDialog = null
        setTitle(data.depName)
        // An empty or null supResult hides the badge. "0" gives red non-compliant styling and "1"
        // gives green compliant styling. Any other value leaves the previous styling but still
        // shows the badge.
        if (mProblemOperateData?.supResult.isNullOrEmpty()) {
            binding.btvSpotCheckStatus.visibility = View.GONE
        } else {
            when (mProblemOperateData?.supResult) {
                "0" -> {
                    binding.btvSpotCheckStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_14DE2727)
                    )
                    binding.btvSpotCheckStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ico_spot_check_error, 0, 0, 0
                    )
                    binding.btvSpotCheckStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.color_FFDE2727)
                    )
                    binding.btvSpotCheckStatus.text =
                        getString(R.string.spot_check_non_compliant)
                }

                "1" -> {
                    binding.btvSpotCheckStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_1431AA65)
                    )
                    binding.btvSpotCheckStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ico_spot_check_ok, 0, 0, 0
                    )
                    binding.btvSpotCheckStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.color_FF31AA65)
                    )
                    binding.btvSpotCheckStatus.text =
                        getString(R.string.spot_check_compliant)
                }
            }
            binding.btvSpotCheckStatus.visibility = View.VISIBLE
        }
        // Status 7 hides the comment and assist entries. The reload reset restores both.
        if (mProblemOperateData?.status == 7) {
            binding.llComment.visibility = View.GONE
            binding.llAssist.visibility = View.GONE
        }
        // 有上月申诉不合格
        if (data.claimNumOneMonth > 0) {
            // Shown only when the one-month appeal count is positive. The count is formatted into
            // the string, and the reset hides it on the next load.
            binding.btvAppealNum.text = getString(
                R.string.month_inspection_appealed_times,
                data.claimNumOneMonth
            )
            binding.btvAppealNum.visibility = View.VISIBLE
        }
        // 有锁定报告
        if (!mProblemOperateData?.historyId.isNullOrEmpty()) {
            binding.tvLockReport.visibility = View.VISIBLE
        }
        // 整改状态
        val status = mProblemOperateData?.status
        when (status) {
            -6 -> {
                binding.tvRectificationStatus.text =
                    getString(R.string.homev2_problem_revert_failed)
                binding.tvRectificationStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFFF6F6F
                    )
                )
                binding.tvRectificationStatus.setContentColor(
                    ContextCompat.getColor(this, R.color.color_0FFF6F6F)
                )
            }

            -5 -> {
                binding.tvRectificationStatus.text =
                    getString(R.string.homev2_problem_unresolve_revert)
                binding.tvRectificationStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.pop_cruise_select_yes
                    )
                )
                binding.tvRectificationStatus.setContentColor(
                    ContextCompat.getColor(this, R.color.color_0FFF9900)
                )
            }

            -4 -> {
                binding.tvRectificationStatus.text =
                    getString(R.string.completion_of_rectification_revert)
                binding.tvRectificationStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF26BCA5
                    )
                )
                binding.tvRectificationStatus.setContentColor(
                    ContextCompat.getColor(this, R.color.color_0F26BCA5)
                )
            }

            -3 -> {
                binding.tvRectificationStatus.text =
                    getString(R.string.homev2_problem_needcheek_revert)
                binding.tvRectificationStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF208BEE
                    )
                )
                binding.tvRectificationStatus.setContentColor(
                    ContextCompat.getColor(this, R.color.color_0F208BEE)
                )
            }

            2 -> {
                binding.tvRectificationStatus.text =
                    getString(R.string.unqualified)
                binding.tvRectificationStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFFF6F6F
                    )
                )
                binding.tvRectificationStatus.setContentColor(
                    ContextCompat.getColor(this, R.color.color_0FFF6F6F)
                )
            }

            else -> when (status) {
                5 -> {
                    binding.tvRectificationStatus.text =
                        getString(R.string.pending_rectification)
                    binding.tvRectificationStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.pop_cruise_select_yes
                        )
                    )
                    binding.tvRectificationStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_0FFF9900)
                    )
                }

                3 -> {
                    binding.tvRectificationStatus.text =
                        getString(R.string.to_be_reviewed)
                    binding.tvRectificationStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.pop_cruise_select_yes
                        )
                    )
                    binding.tvRectificationStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_0FFF9900)
                    )
                }

                4 -> {
                    binding.tvRectificationStatus.text =
                        getString(R.string.completed)
                    binding.tvRectificationStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.color_FF26BCA5)
                    )
                    binding.tvRectificationStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_0F26BCA5)
                    )
                }

                9 -> {
                    binding.tvRectificationStatus.text =
                        getString(R.string.str_not_doing)
                    binding.tvRectificationStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_FFA0A9B2
                        )
                    )
                    binding.tvRectificationStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_0FA0A9B2)
                    )
                }

                7 -> {
                    binding.tvRectificationStatus.text =
                        getString(R.string.problem_overdue)
                    binding.tvRectificationStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_FFA0A9B2
                        )
                    )
                    binding.tvRectificationStatus.setContentColor(
                        ContextCompat.getColor(this, R.color.color_0FA0A9B2)
                    )
                }

                else -> binding.tvRectificationStatus.visibility = View.INVISIBLE
            }
        }
        // 图片
        if (!mProblemOperateData?.pic.isNullOrEmpty()) {
            // The video link needs a deviceId above 0, and a null deviceId counts as -1. For
            // example, deviceId 0 hides the link.
            binding.cslPic.visibility = View.VISIBLE
            binding.tvVideoRecord.visibility =
                if ((mProblemOperateData?.deviceId ?: -1) <= 0) View.GONE else View.VISIBLE
            // More than eight photos become the first seven plus a tile whose residualNum is the
            // remainder. For example, 12 photos show 7 plus a tile of 5, while exactly 8 show all
            // eight.
            if ((mProblemOperateData?.pic?.size ?: 0) > 8) {
                val tempList = mProblemOperateData?.pic?.subList(0, 7)
                // The seven are copied into a new ArrayList, so adding the tile does not touch the
                // bean's own pic list.
                val list: MutableList<PicX>? = if (tempList != null) {
                    java.util.ArrayList(tempList)
                } else {
                    null
                }
                if (list != null) {
                    // 添加剩余图片按钮
                    val problemPicVideoBean = PicX()
                    problemPicVideoBean.attachType = 2
                    problemPicVideoBean.residualNum =
                        (mProblemOperateData?.pic?.size ?: 0) - 7
                    list.add(problemPicVideoBean)
                }
                photoAdapter.refreshList(list)
            } else {
                photoAdapter.refreshList(mProblemOperateData?.pic)
            }
            // Besides the visible cells, the adapter is given the full list, which
            // getAiProblemLogSuccess also writes logs into.
            photoAdapter.setTotalPicList(mProblemOperateData?.pic)
        } else {
            binding.cslPic.visibility = View.GONE
        }
        val sourceType = mProblemOperateData?.sourceType
        // Only source types 10 and 11 request the AI logs. They arrive in getAiProblemLogSuccess
        // and are matched to photos by position.
        if (sourceType == 10 || sourceType == 11) {
            presenter.getAiProblemLog(this, mProblemOperateData?.aiLog?.log)
        }
        // 辅助标准
        binding.tvStandard.visibility =
            if ((mProblemOperateData?.item != null && (mProblemOperateData?.item?.isHasStandard == true))) View.VISIBLE else View.GONE
        // AI创建问题
        if ((mProblemOperateData?.item?.id) == -1) {
            // An item id of -1 gets the fixed "AI other" title, and the priority, score title and
            // rule list steps are skipped, so the priority badge stays hidden from the reset.
            binding.tvCheckTitle.text = getString(R.string.ai_other)
        } else {
            // Priorities 3, 2 and 1 map to high, middle and low with their own fill, border and
            // text colours. Any other value hides the badge.
            when (mProblemOperateData?.item?.priority) {
                3 -> {
                    binding.btvPriority.visibility = View.VISIBLE
                    binding.btvPriority.setContentColor(
                        ContextCompat.getColor(this, R.color.color_FFFFEEEE),
                        ContextCompat.getColor(this, R.color.color_FFFCBFBF)
                    )
                    binding.btvPriority.setTextColor(
                        ContextCompat.getColor(this, R.color.color_FFF95454)
                    )
                    binding.btvPriority.text = getString(R.string.problem_high)
                }

                2 -> {
                    binding.btvPriority.visibility = View.VISIBLE
                    binding.btvPriority.setContentColor(
                        ContextCompat.getColor(this, R.color.color_FFFFF6E5),
                        ContextCompat.getColor(this, R.color.color_FFFFDFA0)
                    )
                    binding.btvPriority.setTextColor(
                        ContextCompat.getColor(this, R.color.color_FFFFAB01)
                    )
                    binding.btvPriority.text = getString(R.string.problem_middle)
                }

                1 -> {
                    binding.btvPriority.visibility = View.VISIBLE
                    binding.btvPriority.setContentColor(
                        ContextCompat.getColor(this, R.color.color_FFEEF3FF),
                        ContextCompat.getColor(this, R.color.color_FFBCD3FE)
                    )
                    binding.btvPriority.setTextColor(
                        ContextCompat.getColor(this, R.color.color_FF4D88FD)
                    )
                    binding.btvPriority.text = getString(R.string.problem_low)
                }

                else -> binding.btvPriority.visibility = View.GONE
            }
            // The title is built as "[", the standard score and the score_evaluate string, then
            // "]" and the item name. For example, score 5 and item "Floor" give "[5" +
            // score_evaluate + "]Floor".
            binding.tvCheckTitle.text =
                "[${mProblemOperateData?.standardScore}${getString(R.string.score_evaluate)}]${mProblemOperateData?.item?.name}"
            // An empty rule list leaves ivCheck INVISIBLE, which keeps its space. Otherwise a new
            // rule adapter is attached on every load, and rvCheck itself stays hidden until the
            // arrow is tapped.
            val detailRule = mProblemOperateData?.itemDetail?.detailRule
            if (detailRule.isNullOrEmpty()) {
                binding.ivCheck.visibility = View.INVISIBLE
            } else {
                binding.ivCheck.visibility = View.VISIBLE
                val adapter = ProblemCheckRuleAdapter(this)
                binding.rvCheck.setLayoutManager(LinearLayoutManager(this))
                binding.rvCheck.setAdapter(adapter)
                adapter.refreshList(
                    mProblemOperateData?.itemDetail?.detailRule
                )
            }
        }
        // 描述
        if (!TextUtils.isEmpty(mProblemOperateData?.remark)) {
            // Title and text are shown only for a non-empty remark. The reset hides both again.
            binding.tvDescription.text = mProblemOperateData?.remark
            binding.tvDescriptionTitle.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE
        }
        binding.tvScore.text = mProblemOperateData?.score
        binding.tvRewardPunishment.text = mProblemOperateData?.amount
        // The amount string is read as a float. Zero or more gets the reward label and a negative
        // value the penalty label. For example, "-20" shows the penalty title and "0" the reward
        // title.
        if ((mProblemOperateData?.amount?.toFloat() ?: 0f) >= 0) {
            binding.tvRewardPunishmentTitle.text = getString(R.string.reward)
        } else {
            binding.tvRewardPunishmentTitle.text =
                getString(R.string.problem_penalty)
        }
        binding.tvTodoEndTime.text = mProblemOperateData?.endTime
        // isInvalid 1 always shows the red overdue tag. Otherwise the end time is parsed as
        // year-month-day hour:minute:second and the current time is subtracted from it.
        if (mProblemOperateData?.isInvalid == 1) {
            binding.tvEndTimeStatus.visibility = View.VISIBLE
            binding.tvEndTimeStatus.text =
                getString(R.string.problem_date_over)
            binding.tvEndTimeStatus.setTextColor(
                ContextCompat.getColor(this, R.color.message_red)
            )
        } else {
            val value = DateChangeUtils.transForMillsByTim(
                mProblemOperateData?.endTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value
            ) - System.currentTimeMillis()
            // The range is 1 ms to 86,400,000 ms, that is up to 24 hours ahead. An end 10 hours
            // away gives 36,000,000 and shows "expiring soon". A past end, exactly now, or more
            // than a day ahead hides the tag.
            if (value in 1..86400000L) {
                binding.tvEndTimeStatus.visibility = View.VISIBLE
                binding.tvEndTimeStatus.text =
                    getString(R.string.validate_status_expired_soon)
                binding.tvEndTimeStatus.setTextColor(
                    ContextCompat.getColor(this, R.color.pop_cruise_select_yes)
                )
            } else {
                binding.tvEndTimeStatus.visibility = View.GONE
            }
        }
        binding.tvTodoCheck.text = mProblemOperateData?.sourceName
        binding.tvTodoCreate.text = mProblemOperateData?.creator
        binding.tvTodoCreateTime.text =
            "${mProblemOperateData?.createTime}${
                getString(R.string.store_folder_create)
            }"
        // Posted so tvTodoDeal has a measured width. All three rows are truncated against that
        // same width.
        binding.tvTodoDeal.post {
            bindCollapsedText(
                binding.tvTodoDeal.width,
                binding.tvTodoRectify,
                mProblemOperateData?.reformer ?: "",
                getString(R.string.handover_expand)
            )
            // The handler shows only when the status text is found inside "3,-3,5,-5 ". For
            // example, status 5 gives "5", which is found, so curHandler is used; status 4 gives
            // "4", which is not found, so a dash is shown.
            bindCollapsedText(
                binding.tvTodoDeal.width,
                binding.tvTodoDeal,
                if ("3,-3,5,-5 ".contains(mProblemOperateData?.status.toString())) {
                    if (mProblemOperateData?.curHandler == null) {
                        "——"
                    } else {
                        mProblemOperateData?.curHandler ?: ""
                    }
                } else {
                    "——"
                },
                getString(R.string.handover_expand)
            )
            // A null cc shows a dash. Otherwise the text is truncated with the same width and
            // expand label as the rows above.
            bindCollapsedText(
                binding.tvTodoDeal.width,
                binding.tvTodoCopy,
                if (mProblemOperateData?.cc == null) {
                    "——"
                } else {
                    mProblemOperateData?.cc ?: ""
                },
                getString(R.string.handover_expand)
            )
        }
        binding.tvTodoSubmitTime.text = mProblemOperateData?.commitTime
        if (!mProblemOperateData?.attachment.isNullOrEmpty()) {
            binding.cvAttachment.visibility = View.VISIBLE
            // The adapter and its click lambda are built only on the first load with attachments.
            // Later loads reuse them and just refill the list.
            if (attachmentAdapter == null) {
                attachmentAdapter = ProblemAttachmentAdapter(
                    this,
                    false,
                    { },
                    { position: Int ->
                        val attrType =
                            MimeUtils.getAttrType(mProblemOperateData?.attachment?.get(position)?.path)
                        // The list of types that can be previewed is filled lazily from
                        // supportFileType on the first tap.
                        if (ListUtils.isEmpty(supportFileTypeList)) {
                            supportFileTypeList = listOf(*supportFileType)
                        }
                        // Types found in that list open the in-app document preview through the
                        // router with the file path and flags. Any other type goes to ACTION_VIEW,
                        // and a failure there shows a toast.
                        if (supportFileTypeList?.contains(attrType) == true) {
                            KLog.d("FILE PATH:", mProblemOperateData?.attachment?.get(position))
                            val data = Bundle()
                            data.putString(
                                "INTENT_URL_TAG",
                                mProblemOperateData?.attachment?.get(position)?.path
                            )
                            data.putString("INTENT_TITLE_TAG", "")
                            data.putBoolean("INTENT_ISLOCAL_TAG", true)
                            data.putBoolean("INTENT_SHOW_MARK", true)
                            // The send flag is true only when CurLiveInfo.getIsShare() returns 1.
                            // The "&& true" does not change that.
                            data.putBoolean(
                                "INTENT_SEND_TAG",
                                CurLiveInfo.getIsShare() == 1 && true
                            )
                            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity")
                                .with(data).navigation()
                        } else {
                            try {
                                val uri =
                                    Uri.parse(mProblemOperateData?.attachment?.get(position)?.path)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: Exception) {
                                CommonUtils.showToast(
                                    this,
                                    getString(R.string.handover_open_failed)
                                )
                            }
                        }
                    }
                )
            }
            binding.rvAttachment.setLayoutManager(LinearLayoutManager(this))
            binding.rvAttachment.setAdapter(attachmentAdapter)
            // attachmentList is cleared and rebuilt on every load, so the expand button and the
            // "first three" view read only the current attachments.
            attachmentList.clear()
            mProblemOperateData?.attachment?.forEach {
                val bo = HandoverBookAttachmentBo()
                bo.url = it.path
                bo.name = it.name
                // attachmentTypes and attachmentImageResources are parallel arrays. The icon is
                // taken at the position of the file's type in attachmentTypes, with 0 as the
                // default resource id, also when the type is not listed.
                val typeIndex = attachmentTypes.indexOf(MimeUtils.getAttrType(it.path))
                // A missing icon array also yields null here, because of the ?. call.
                bo.pid = if (typeIndex < 0) 0 else attachmentImageResources?.getResourceId(
                    typeIndex,
                    0
                )
                attachmentList.add(bo)
            }
            // More than three attachments shows the first three and the "more" button. The reset
            // put the button label back to "more", which matches this collapsed state.
            if (attachmentList.size > 3) {
                binding.tvAttachmentMore.visibility = View.VISIBLE
                attachmentAdapter?.refreshList(attachmentList.subList(0, 3))
            } else {
                attachmentAdapter?.refreshList(attachmentList)
            }
        }
        // bird
        if (mProblemOperateData?.option != null) {
            // choiceQuestionType 2 is the score type and gets the score row. Every other type uses
            // the option list and its single or multiple selection.
            binding.cvBird.visibility = View.VISIBLE
            // 选择题类型（0单选，1多选，2给分题类型）
            when (mProblemOperateData?.option?.choiceQuestionType) {
                2 -> {
                    binding.tvBirdScore.visibility = View.GONE
                    binding.cslBirdSelect.visibility = View.GONE
                    binding.tvBirdRegularTermScore.visibility = View.VISIBLE
                    binding.rlBirdRegularTerm.visibility = View.VISIBLE
                    // Replaces the help toast set in addEvents with an empty listener for this
                    // question type.
                    binding.ivBirdRegularTerm.setOnClickListener { }
                    // The score row shows the current mark over "/" and the total. For example,
                    // mark 7.5 with total 10.0 shows 7.5 and "/10.0".
                    binding.tvBirdRegularTermScore.text =
                        mProblemOperateData?.option?.mark.toString()
                    binding.tvBirdTotalScore.text =
                        "/" + mProblemOperateData?.option?.totalMark
                    // 可编辑类型
                    if (mProblemOperateData?.option?.editable == true) {
                        binding.tvBirdRegularTermScore.setOnClickListener { view: View? ->
                            // 评分类型（0分值类型，1自定义类型）
                            if (mProblemOperateData?.option?.scoreType == 1) {
                                // Custom marks are offered as strings, with the current mark
                                // preselected by its position. If the mark is not in customMark,
                                // indexOf gives -1 and that is passed on; 0 is used only when
                                // customMark is null.
                                val computedValue: Int? = mProblemOperateData?.option?.customMark
                                    ?.indexOf(mProblemOperateData?.option?.mark)
                                showBirdDialog(
                                    mProblemOperateData?.option?.customMark?.map { it.toString() }
                                        ?: emptyList(),
                                    computedValue ?: 0,
                                )
                            } else {
                                // Builds the choices from the total down to zero in equal steps.
                                // For example, total 10.0 and step 2.5 give 10.0 / 2.5 = 4 steps,
                                // so i runs from 0 to 4 and the list is 10.0, 7.5, 5.0, 2.5, 0.0.
                                val list: MutableList<String> = java.util.ArrayList()
                                for (i in 0..(
                                    (mProblemOperateData?.option?.totalMark ?: 0.0) /
                                        mProblemOperateData?.option?.step!!
                                    ).toInt()
                                ) {
                                    list.add(
                                        (
                                            (mProblemOperateData?.option?.totalMark ?: 0.0) -
                                                (mProblemOperateData?.option?.step!! * i)
                                            ).toString(),
                                    )
                                }
                                // The preselection matches the current mark's Double text. Mark
                                // 7.5 selects index 1, and a mark that is not on a step gives -1.
                                showBirdDialog(
                                    list,
                                    list.indexOf(
                                        (mProblemOperateData?.option?.mark ?: 0.0).toString(),
                                    ),
                                )
                            }
                        }
                    }
                }

                else -> {
                    binding.tvBirdScore.visibility = View.VISIBLE
                    binding.cslBirdSelect.visibility = View.VISIBLE
                    binding.tvBirdRegularTermScore.visibility = View.GONE
                    binding.rlBirdRegularTerm.visibility = View.GONE
                    // Type 0 is labelled single choice. Every other non-score type is labelled
                    // multiple choice, although only types 0 and 1 react to taps below.
                    binding.tvSelectType.text =
                        if (mProblemOperateData?.option?.choiceQuestionType == 0) {
                            getString(R.string.problem_select_single)
                        } else {
                            getString(
                                R.string.problem_select_multi
                            )
                        }
                    binding.tvBirdScore.text = mProblemOperateData?.option?.mark.toString()
                    binding.tvBirdTotalScore.text =
                        "/" + mProblemOperateData?.option?.totalMark
                    binding.rvBird.setLayoutManager(NoScrollLayoutManager(this))
                    // The callback gets the tapped position. Each change is written to both the
                    // adapter's items and option.subject, and the mark is recomputed from the
                    // selected items.
                    mBirdAdapter = ProblemBirdAdapter(
                        this,
                        (mProblemOperateData?.option?.choiceQuestionType) ?: 0,
                        (mProblemOperateData?.option?.editable) ?: false,
                        {
                            // 单选
                            if (mProblemOperateData?.option?.choiceQuestionType == 0) {
                                // Single choice selects only the tapped index and clears all the
                                // others. The whole list is redrawn because any earlier selection
                                // changes too.
                                mBirdAdapter?.mList?.indices?.forEach { i ->
                                    mBirdAdapter?.mList?.get(i)?.choiceStatus =
                                        i == it
                                    mProblemOperateData?.option?.subject?.get(i)?.choiceStatus =
                                        i == it
                                }
                                // birdTotalScore sums the selected option marks. For example,
                                // choosing the option worth 3 sets the mark to 3.0.
                                mProblemOperateData?.option?.mark = birdTotalScore
                                binding.tvBirdScore.text =
                                    mProblemOperateData?.option?.mark.toString()
                                mBirdAdapter?.notifyDataSetChanged()
                            } else if (mProblemOperateData?.option?.choiceQuestionType == 1) {
                                // 多选
                                mBirdAdapter?.mList?.get(it)?.choiceStatus =
                                    !(mBirdAdapter?.mList?.get(it)?.choiceStatus == true)
                                // Multiple choice flips only the tapped item, copies its new state
                                // into subject and redraws just that row.
                                mProblemOperateData?.option?.subject?.get(it)?.choiceStatus =
                                    mBirdAdapter?.mList?.get(it)?.choiceStatus == true
                                mProblemOperateData?.option?.mark = birdTotalScore
                                binding.tvBirdScore.text =
                                    mProblemOperateData?.option?.mark.toString()
                                mBirdAdapter?.notifyItemChanged(it)
                            }
                        },
                    )
                    binding.rvBird.setAdapter(mBirdAdapter)
                    // The list is handed to the adapter after it is attached to the RecyclerView.
                    mBirdAdapter?.mList = mProblemOperateData?.option?.subject
                }
            }
        }
        binding.rvRecord.setLayoutManager(LinearLayoutManager(this))
        // Record entries come from getFlowLog. The first callback fills and opens the phone
        // dialog; the second opens a file path with ACTION_VIEW and shows a toast if the path is
        // empty or the start fails.
        val tempAdapter = ProblemRecordItemAdapter(
            this,
            { name: String?, phone: String ->
                bottomTelDialog.updateData(name, phone)
                bottomTelDialog.showDialog()
            },
            { path: String ->
                if (TextUtils.isEmpty(path)) {
                    CommonUtils.showToast(
                        this@ProblemDetailNewActivity,
                        getString(R.string.handover_open_failed)
                    )
                } else {
                    try {
                        val uri = Uri.parse(path)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: java.lang.Exception) {
                        CommonUtils.showToast(
                            this@ProblemDetailNewActivity,
                            getString(R.string.handover_open_failed)
                        )
                    }
                }
                // The lambda must return Unit explicitly as its last expression.
                Unit
            },
        )
        binding.rvRecord.setAdapter(tempAdapter)
        tempAdapter.refreshList(getFlowLog())
        binding.rvComment.setLayoutManager(LinearLayoutManager(this))
        val tempAdapter1 = ProblemCommentItemAdapter(this) { p: Int, id: Int ->
            if (dialog == null) {
                dialog = MaterialDialog(this)
            }
            // The delete action sits on the negative button, labelled "delete", and "cancel" on
            // the positive button, which only dismisses. The position and comment id go to
            // DeleteCommentClickListener.
            dialog?.setMessage(getString(R.string.confirm_delete_this_comment))
                ?.setCancelable(true)
                ?.setNegativeButton(
                    R.string.delete,
                    DeleteCommentClickListener(this, p, id),
                )
                ?.setPositiveButton(R.string.cancel) {
                    dialog?.dismiss()
                }
            dialog?.show()
        }
        commentAdapter = tempAdapter1
        binding.rvComment.setAdapter(tempAdapter1)
        tempAdapter1.refreshList(getCommentLog())
        // The tab label counts the adapter's list, so it has to run after refreshList.
        updateCommentTitle()

        // 协助列表
        binding.rvAssist.setLayoutManager(LinearLayoutManager(this))
        // Same confirmation as for comments, but the assist record id is a String.
        val tempAdapter2 = ProblemAssistItemAdapter(this) { p: Int, id: String ->
            if (dialog == null) {
                dialog = MaterialDialog(this)
            }
            dialog?.setMessage(getString(R.string.confirm_delete_this_comment))
                ?.setCancelable(true)
                ?.setNegativeButton(
                    R.string.delete,
                    DeleteAssistClickListener(this, p, id),
                )
                ?.setPositiveButton(R.string.cancel) {
                    dialog?.dismiss()
                }
            dialog?.show()
        }
        assistAdapter = tempAdapter2
        binding.rvAssist.setAdapter(assistAdapter)
        // 初始加载协助记录（来自详情接口 helpRecords）
        assistAdapter.refreshList(
            mProblemOperateData?.helpRecords
        )
        // Like the comment tab, the label counts the adapter list, so it runs after the
        // helpRecords refresh.
        updateAssistTitle()
        // 待操作不显示的状态
        if (mProblemOperateData?.isCurHandler == true &&
            mProblemOperateData?.status != -6 &&
            mProblemOperateData?.status != 7 &&
            mProblemOperateData?.status != -4 &&
            mProblemOperateData?.status != 4 &&
            mProblemOperateData?.status != 9
        ) {
            // The action bar appears only when the user is the current handler and the status is
            // none of -6, 7, -4, 4 or 9. A null status also passes these checks. For example,
            // handler status 5 shows the bar and status 4 hides it.
            binding.cslBottom.visibility = View.VISIBLE
            when (mProblemOperateData?.status) {
                5 -> {
                    // A company setting can hide the refuse button for status 5. The reset makes
                    // it visible again before the next load.
                    if (CompanyConfigUtils.getAgentListNotRectified(applicationContext)) {
                        binding.btvRefuse.visibility = View.GONE
                    }
                    binding.btvRefuse.text =
                        getString(R.string.problem_refuses_rectification)
                    binding.btvOk.text =
                        getString(R.string.go_rectification)
                }

                -5 -> {
                    // For -5, refuse is always hidden. With claimReformConfig the OK button says
                    // "go rectify". Without it, OK becomes the appeal button, enabled only while
                    // isInvalid is 0, and faded to a border-and-text look otherwise.
                    if (mProblemOperateData?.cfg != null &&
                        mProblemOperateData?.cfg?.claimReformConfig == true
                    ) {
                        binding.btvRefuse.visibility = View.GONE
                        binding.btvOk.text = getString(R.string.go_rectification)
                    } else {
                        binding.btvRefuse.visibility = View.GONE
                        binding.btvOk.text = getString(
                            R.string.rectification_appeal
                        )
                        binding.btvOk.isEnabled = (mProblemOperateData?.isInvalid == 0)
                        if (mProblemOperateData?.isInvalid != 0) {
                            // These faded colours stay until the next reset, which puts back the
                            // default pair recorded before any load changed them.
                            binding.btvOk.setContentColor(
                                ContextCompat.getColor(this, R.color.transparent),
                                ContextCompat.getColor(this, R.color.color_4f8dd149)
                            )
                            binding.btvOk.setTextColor(
                                ContextCompat.getColor(this, R.color.color_4f8dd149)
                            )
                        }
                    }
                }

                -3 -> {
                    if (mProblemOperateData?.cfg != null &&
                        mProblemOperateData?.cfg?.claimReformConfig == true
                    ) {
                        binding.btvRefuse.text =
                            getString(
                                R.string.problem_reject
                            )
                    } else {
                        binding.btvRefuse.text =
                            getString(R.string.handover_not_pass)
                    }
                    binding.btvOk.text = getString(R.string.problem_pass)
                }

                3 -> {
                    binding.btvRefuse.text =
                        getString(R.string.problem_reject)
                    binding.btvOk.text = getString(R.string.problem_pass)
                }

                else -> {
                    binding.btvRefuse.text =
                        getString(R.string.handover_not_pass)
                    binding.btvOk.text = getString(R.string.problem_pass)
                }
            }
        } else {
            binding.cslBottom.visibility = View.GONE
        }
        // Runs after every successful load, including refreshes from events. It only acts when a
        // comment id was passed and the screen was not opened in record mode.
        if (commentId?.isNotEmpty() == true && !isRecord) {
            switchToCommentListAndScrollToComment(commentId!!)
        }
    }

    /**
     * 评论 跳转界面  只展示评论
     */
    fun getCommentLog(): List<Log> {
        // Log entries with status 10 are the comments. getFlowLog takes every other status, so the
        // two lists split the log without overlap.
        val list: MutableList<Log> = ArrayList()
        mProblemOperateData?.log?.forEach {
            if (it.status == 10) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Counts what the adapter currently holds, so comments added through CommentSuccessEvent are
     * counted without a reload.
     */
    fun updateCommentTitle() {
        val commentCount = commentAdapter.mList.size
        binding.tvComment.text =
            "${getString(R.string.handover_comment_title)}($commentCount)"
    }

    fun updateAssistTitle() {
        val assistCount = assistAdapter.mList.size
        binding.tvAssistance.text =
            "${getString(R.string.problem_assistance)}($assistCount)"
    }

    /**
     * For statuses 5, -5, 3 and -3, the list starts with a synthetic entry of status -100 holding
     * curHandler in cc, followed by every non-comment log. For example, status 4 gives only the
     * real logs.
     */
    fun getFlowLog(): List<Log> {
        val list: MutableList<Log> = ArrayList()
        if (isAddCurHandler(mProblemOperateData?.status)) {
            val log = Log()
            log.cc = mProblemOperateData?.curHandler
            log.status = -100
            list.add(log)
        }
        mProblemOperateData?.log?.forEach {
            if (it.status != 10) {
                list.add(it)
            }
        }
        return list
    }

    fun isAddCurHandler(status: Int?): Boolean {
        return status == 5 || status == -5 || status == 3 || status == -3
    }

    /**
     * The device id goes out as its string form. The answer arrives in getDeviceInfoSuccess or
     * getDeviceInfoError, and any exception thrown while sending is printed.
     */
    private fun onVideoClickOutside() {
        try {
            val cameraId = mProblemOperateData?.deviceId
            presenter?.getDeviceInfo(cameraId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is created once. Before each show, the standard bean gets this problem's
     * department and inspection item as single-entry lists, and the problem id with the
     * cloundNoLogin flag. It opens anchored to the toolbar.
     */
    private fun showStandardPopWindow(bean: ShopStandardBean?) {
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this)
        }
        bean?.depNodes = mutableListOf(
            DeptBean(
                mProblemOperateData?.depId?.toString(),
                mProblemOperateData?.depName
            )
        )
        bean?.inspectionItemIdList = mutableListOf(
            DeptBean(
                mProblemOperateData?.item?.id?.toString(),
                mProblemOperateData?.item?.name
            )
        )
        mStandardPopWindow?.setData(
            bean,
            mProblemOperateData?.item?.hasIssueLight ?: false
        )
        mProblemId?.let {
            mStandardPopWindow?.setProblemId(it.toInt(), cloundNoLogin())
        }
        mStandardPopWindow?.show(mToolbar)
    }

    /**
     * True only for the current handler while the status is 5 or -5. Every other case, including
     * missing data, gives false.
     */
    fun cloundNoLogin(): Boolean {
        if (mProblemOperateData?.isCurHandler == true) {
            // 当前处理人且状态为5或-5
            return (
                (mProblemOperateData?.status == 5) || (mProblemOperateData?.status == -5)
                )
        }
        return false
    }

    private fun showBirdDialog(content: List<String>, index: Int) {
        // A non-null choice is parsed as a Double into option.mark and shown. A null choice leaves
        // the dialog open, and an outside tap cannot close it.
        val dialog = SelectScoreDialog { content, dialog ->
            if (content != null) {
                // 打分选择面板
                mProblemOperateData?.option?.mark = content.toDouble()
                binding.tvBirdRegularTermScore.text = mProblemOperateData?.option?.mark.toString()
                dialog.dismiss()
            }
        }
        // The index may be -1 when the current mark is not among the choices. It is passed through
        // unchanged.
        dialog.setData(content.toMutableList(), index)
        // 点击其他空白区域不关闭
        dialog.setCancelable(false)
        dialog.show(
            supportFragmentManager,
            "SELECT_SCORE_DIALOG",
        )
    }

    // 获取选择题已选选项总分
    val birdTotalScore: Double
        get() {
            // Adds the marks of the selected options through BigDecimalUtil.add, converting back
            // to Double after each step. For example, 1.5 and 2 give 3.5, and no adapter or no
            // selection gives 0.0.
            var score = 0.0
            mBirdAdapter?.mList?.forEach {
                if (it?.choiceStatus == true) {
                    score = BigDecimalUtil.add(score, it.choiceQuestionMark.toDouble()).toDouble()
                }
            }
            return score
        }

    /**
     * True as soon as any option is selected. The loop still walks the whole list, and with no
     * adapter the result is false.
     */
    fun hasBirdSelect(): Boolean {
        var score = false
        mBirdAdapter?.mList?.forEach {
            if (it?.choiceStatus == true) {
                score = true
            }
        }
        return score
    }

    // 展示问题转发框
    private fun showForword() {
        // Reached through noForwardReview, after the presenter reports that no forward review is
        // pending.
        if (problemForwardDialog == null) {
            problemForwardDialog = ProblemForwardDialog.getInstance(
                mutableListOf(mProblemOperateData?.depId ?: 0),
                object : ProblemForwardDialog.IProblemActionListener {
                    override fun onForward(
                        forwardUserId: String,
                        copyUserIds: String,
                        message: String
                    ) {
                        problemForwardDialog?.dismiss()
                        presenter?.postForward(
                            this@ProblemDetailNewActivity,
                            mProblemId,
                            message,
                            forwardUserId,
                            copyUserIds,
                        )
                    }

                    override fun onDismiss() {
                        problemForwardDialog?.dismiss()
                    }
                },
            )
        }
        problemForwardDialog?.show(
            supportFragmentManager,
            "ProblemForwardFragment"
        )
    }

    /**
     * A null problem id is sent as -1. Success comes back in postHandlerChangeSuccess, which
     * closes this screen.
     */
    fun changeHandlerDialog() {
        if (problemHandlerDialog == null) {
            problemHandlerDialog = ProblemHandlerDialog.getInstance(
                mProblemOperateData?.curHandler,
                mProblemOperateData?.depName,
                object : ProblemHandlerDialog.IProblemHandlerChangeListener {
                    override fun onSubmit(forwardUserId: Int?) {
                        problemHandlerDialog?.dismiss()
                        presenter?.postHandlerChange(
                            this@ProblemDetailNewActivity,
                            mProblemId?.toInt() ?: -1,
                            forwardUserId,
                        )
                    }
                },
            )
        }
        problemHandlerDialog?.show(
            supportFragmentManager,
            "ProblemHandlerDialog",
        )
    }

    /**
     * The commit button sends the delete, with -1 for a missing id. Cancel only dismisses the
     * dialog.
     */
    fun deleteCurrentPending() {
        AlertDialog.Builder(this)
            .setMessage(R.string.message_delete_item_info) // 提示文本
            .setCancelable(true)
            .setNegativeButton(
                R.string.cancel
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.commit) { _, _ ->
                presenter?.deleteProblem(
                    this@ProblemDetailNewActivity,
                    mProblemId?.toInt() ?: -1,
                )
            }
            .show()
    }

    /**
     * Playback starts three minutes before videoTime, or before createTime when videoTime is
     * empty. For example, 10:00:00 becomes 09:57:00. The time is formatted back to text, and the
     * player gets a list with at most this one device.
     */
    override fun getDeviceInfoSuccess(rvc: RvcVo) {
        try {
            if (rvc == null) {
                ToastUtil.showToast(
                    this@ProblemDetailNewActivity,
                    R.string.problem_operate_video_error,
                )
                return
            }
            val device = rvc.convert2Device()
            if (!TextUtils.isEmpty(mProblemOperateData?.videoTime)) {
                device?.let {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    it.playStartTime = format.format(
                        (TimeUtil.dateToStamp(mProblemOperateData?.videoTime)) -
                            3 * 60 * 1000
                    )
                }
            } else {
                device?.let {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    it.playStartTime = format.format(
                        (TimeUtil.dateToStamp(mProblemOperateData?.createTime)) -
                            3 * 60 * 1000
                    )
                }
            }
            val list = ArrayList<Device>()
            if (device != null) {
                list.add(device)
            }
            CommonIntentUtils.goToPlayVideo(
                this@ProblemDetailNewActivity,
                list,
                "VIDEO_FLV",
                0,
                mProblemOperateData?.depName,
                mProblemOperateData?.depId,
                "INTENT_FROM_PROBLEM",
                device?.playStartTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any lookup failure shows the same video error toast, and the message passed in is not shown.
     */
    override fun getDeviceInfoError(errorMsg: String?) {
        ToastUtil.showToast(
            this@ProblemDetailNewActivity,
            R.string.problem_operate_video_error,
        )
    }

    private var mSpotCheckDetailDialog: SpotCheckDetailBottomDialog? = null

    /**
     * 展开或收起多内容
     */
    fun unfoldText(textView: TextView, content: String) { // textView:文本控件，content:文本内容
        // Flips between one line and unlimited lines. Opening appends the collapse label in blue.
        // Collapsing ellipsizes the text plus the expand label to the view's width; when the
        // result does not end with the label, the tail is cut and "..." and the label are added.
        if (textView.maxLines == 1) {
            val expandStr: String = getString(R.string.handover_unexpand)
            textView.maxLines = Int.MAX_VALUE
            val ss =
                SpannableString(content + " " + expandStr)
            // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            val span: ForegroundColorSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.blue,
                    ),
                )
            ss.setSpan(
                span,
                ss.length - expandStr.length,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
        } else {
            val expandStr: String = getString(R.string.handover_expand)
            textView.maxLines = 1
            val textA =
                content + " " + expandStr
            val tvPaint = textView.paint
            var textStr = TextUtils.ellipsize(
                textA,
                tvPaint,
                textView.width.toFloat(),
                TextUtils.TruncateAt.END
            )!!

            // 省略后未以展开文字结尾时，截断并手动拼接省略号与展开文字
            if (!textStr.endsWith(expandStr)) {
                // Drops the last expandStr.length + 1 characters of the ellipsized text. For
                // example, a 6-letter label and a 16-character result keep the first 9 characters,
                // followed by "..." and the label.
                val str = textStr.subSequence(0, textStr.length - expandStr.length - 1)
                textStr = "$str...$expandStr"
            }
            val ss = SpannableString(textStr)
            // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            val span: ForegroundColorSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.blue,
                    ),
                )
            ss.setSpan(
                span,
                ss.length - expandStr.length,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
        }
    }

    /**
     * Click toggle for the people rows. A one-line row opens fully with the collapse label.
     * Otherwise the row collapses: the text plus the expand label is measured, and if it is too
     * wide the text is cut at the binary-search point; if it fits, the plain text is shown.
     */
    private fun processText(
        textWidth: Int,
        textView: TextView,
        text: String,
        expandStr: String,
    ) {
        if (textView.maxLines == 1) {
            // 展开
            val expandUnfold = getString(R.string.handover_unexpand)
            textView.maxLines = Int.MAX_VALUE
            val ss =
                SpannableString(
                    "$text $expandUnfold",
                )
            // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            val span: ForegroundColorSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.blue),
                )
            // The span covers exactly the appended label, counted from the end of the string.
            ss.setSpan(
                span,
                ss.length - expandUnfold.length,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = ss
        } else {
            // 收起
            textView.maxLines = 1
            val content =
                "$text $expandStr"
            // 当前文字长度 大于版面长度时收起
            val cacheKey = "${textWidth}_$content"
            // The key joins the width and the exact content, so a row measured at another width or
            // with other text is measured again instead of reusing the cached value.
            val textPaddingWidth = textWidthCache[cacheKey] ?: run {
                val width = textView.paint.measureText(content)
                textWidthCache[cacheKey] = width
                width
            }
            if (textPaddingWidth > textWidth) {
                // 中文预留空间为0
                val dots = if (LanguageUtils.isCJK(this)) {
                    // CJK locales reserve nothing. Other locales reserve 110% of the expand
                    // label's width. For example, a 60 px label reserves 66 px, so a 300 px row
                    // gives 234 px to the search.
                    0
                } else {
                    // 根据展开字符计算省略号预留空间（加10%余量）
                    val expandWidth = textView.paint.measureText(expandStr)
                    (expandWidth * 1.1f).toInt()
                }
                // 二分法计算截断位置
                val maxShowWidth = textWidth - dots
                val cutoffCount = binarySearchCutoffIndex(
                    textView,
                    text,
                    expandStr,
                    maxShowWidth,
                )
                // Shows the prefix that fits, then "...", then the expand label in blue.
                val ss = SpannableString(
                    "${text.subSequence(0, cutoffCount)}...$expandStr",
                )
                // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                val span = ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.blue),
                )
                ss.setSpan(
                    span,
                    ss.length - expandStr.length,
                    ss.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = ss
            } else {
                // A row that fits stops taking clicks, so the toggle cannot fire on it.
                // resetTodoTextState makes it clickable again on reload.
                textView.isClickable = false
                textView.text = text
            }
        }
    }

    /**
     * 缓存宽度避免重复计算
     */
    private val textWidthCache = mutableMapOf<String, Float>()

    /**
     * Returns the largest character count whose prefix plus "..." and the label is no wider than
     * maxWidth, assuming the width grows with the count. For example, with 10 characters fitting
     * up to 6: try 5 (fits) then 8 (too wide), 6 (fits), 7 (too wide), so end is 6.
     */
    private fun binarySearchCutoffIndex(
        textView: TextView,
        text: String,
        expandStr: String,
        maxWidth: Int,
    ): Int {
        // 二分查找可完整显示的最大字符数
        var (start, end, compute) = Triple(0, text.length, 0)
        // The loop keeps end as the last count that fit and start as the first that did not. It
        // stops when they cross.
        while (start <= end) {
            compute = (start + end) / 2
            val computeText =
                "${text.subSequence(0, compute)}...$expandStr"
            val textPaddingWidth = textView.paint.measureText(computeText)
            // 当前文字长度 小于版面长度
            if (textPaddingWidth <= maxWidth) {
                start = compute + 1
            } else {
                // 当前文字长度 大于版面长度
                end = compute - 1
            }
        }
        return end
    }

    /**
     * Lazily filled from supportFileType on the first attachment tap.
     */
    var supportFileTypeList: List<String>? = null
    /**
     * Compared with MimeUtils.getAttrType results. Only these kinds open in the in-app document
     * preview.
     */
    val supportFileType = arrayOf("word", "pdf", "excel", "ppt")
    override fun showDetailsSuccess(standardBean: ShopStandardBean) {
        showStandardPopWindow(standardBean)
    }

    /**
     * The delay check passed, so the delay application opens with the end time under
     * "tab_message", the creation time under "datatype" and the checker object.
     */
    override fun checkSuccess(delayChecker: DelayChecker) {
        val bundle = Bundle()
        bundle.putString("tab_message", mProblemOperateData?.endTime)
        bundle.putString("id", mProblemId)
        bundle.putString("datatype", mProblemOperateData?.createTime)
        bundle.putSerializable("data", delayChecker)
        readyGo(
            ProblemDelayApplyActivity::class.java,
            bundle
        )
    }

    override fun noForwardReview() {
        showForword()
    }

    override fun hasForwardReview() {
        ToastUtil.showToast(
            this,
            getString(R.string.problem_not_forwarded_for_approved)
        )
    }

    /**
     * Forward, handler change and delete all end the same way: a toast, a
     * CheckProblemOperateFinishedEvent for other screens, then finish.
     */
    override fun postForwardSuccess() {
        ToastUtil.showToast(
            this,
            getString(R.string.save_success)
        )
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    override fun postHandlerChangeSuccess() {
        ToastUtil.showToast(
            this,
            getString(R.string.save_success)
        )
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    override fun deleteProblemSuccess() {
        ToastUtil.showToast(applicationContext, R.string.successful_operation)
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    /**
     * Logs are matched to photos by position, so logList must be at least as long as
     * photoAdapter.mList. Each entry is written to both the visible cell and the same index of the
     * full picList.
     */
    override fun getAiProblemLogSuccess(logList: List<AiProblemLog>) {
        photoAdapter.mList.forEachIndexed { index: Int, pic: PicX ->
            pic.log = (logList[index])
            photoAdapter.picList?.get(index)?.log = logList[index]
        }
    }

    /**
     * The study requirement is met, so the submit page opens with type 1.
     */
    override fun completeStudy() {
        val bundle = Bundle()
        bundle.putInt("type", 1)
        bundle.putSerializable("data", mProblemOperateData)
        readyGo(ProblemSubmitActivity::class.java, bundle)
    }

    /**
     * Each of the three study codes shows its own hint, then taps the standard link so the
     * required material opens. Any other code shows the generic submit failure.
     */
    override fun unCompleteStudy(msg: String) {
        when (msg) {
            "NEED_STUDY_YXT_PROJECT" -> {
                ToastUtil.showToast(
                    this,
                    getString(R.string.tip_please_study_clound_to_submit)
                )
                binding.tvStandard.performClick()
            }

            "NEED_STUDY_SUBJECT" -> {
                ToastUtil.showToast(
                    this,
                    getString(R.string.tip_please_study_course_to_submit)
                )
                binding.tvStandard.performClick()
            }

            "NEED_STUDY_MATERIAL" -> {
                ToastUtil.showToast(
                    this,
                    getString(R.string.tip_please_study_material_to_submit)
                )
                binding.tvStandard.performClick()
            }

            else -> {
                ToastUtil.showToast(this, R.string.handover_submit_fail)
            }
        }
    }

    /**
     * Three known codes map to specific texts. Any other message is shown as received.
     */
    override fun onFailure(msg: String?) {
        when (msg) {
            "UNDER_APPROVAL" -> ToastUtil.showToast(
                this,
                getString(R.string.extend_application_approved_cannot_renewed)
            )

            "CREATOR_SYS" -> ToastUtil.showToast(
                this,
                getString(R.string.creator_sys_rules)
            )

            "NO_SUPPORT" -> ToastUtil.showToast(
                this,
                getString(R.string.delay_config_switch_close)
            )

            else -> ToastUtil.showToast(this, msg)
        }
    }

    /**
     * Finds the comment by Int id. If found, it switches to the comment tab, scrolls to the list
     * top, then after 300 ms scrolls on by index × R.dimen.dp_80. For example, index 3 with a 200
     * px dimension moves 600 px further. An id that is not in the list changes nothing.
     */
    private fun switchToCommentListAndScrollToComment(targetCommentId: String) {
        val comments = getCommentLog()
        var targetPosition = -1

        for (i in comments.indices) {
            // 找到目标评论的位置
            if (comments[i].id == targetCommentId.toInt()) {
                targetPosition = i
                break
            }
        }

        if (targetPosition != -1) {
            // 切换到评论Tab
            binding.tvComment.performClick()
            // 刷新评论列表数据
            commentAdapter.refreshList(comments)
            //获取需要在适配器中定位的数据位置
            val position = targetPosition
            //将列表滚动至某一个Item的顶部
            binding.nsvContent.post {
                // Posted so the comment section has a laid-out top before scrolling.
                binding.cslComment.requestFocus()
                binding.nsvContent.smoothScrollTo(0, binding.cslComment.top)
                //再通过延迟将列表移动至规划的位置中
                binding.nsvContent.postDelayed({
                    // 计算需要滚动的位置
                    val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_80)
                    // Uses a fixed height per row rather than measured rows, so uneven comments
                    // land only close to the target.
                    val scrollBy = position * itemHeight
                    binding.nsvContent.smoothScrollBy(0, scrollBy)
                }, 300)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommentSuccessEvent?) {
        // Builds the new comment from the event: its attachments become PicX items, and the author
        // is the cached user, with the id parsed as Int. It goes to the top of the list, and the
        // tab count is updated. mProblemOperateData.log is not touched, so the next reload
        // replaces this local entry.
        if (event != null) {
            val attachment = event.list?.map {
                PicX().apply {
                    attachType = it.attachType
                    thumbUrl = it.thumbUrl
                    url = it.url
                }
            }?.toMutableList()
            commentAdapter.mList.add(
                0,
                Log().apply {
                    id = event.id
                    createTime = event.createTime
                    userName = LoginUtils.getCachedUser()?.showName
                    userId = LoginUtils.getCachedUserId().toInt()
                    remark = event.msg
                    createTime
                    pic = attachment
                    mentionedUser = event.mentionedUser
                },
            )

            commentAdapter.notifyDataSetChanged()
            updateCommentTitle()
        }
    }

    /**
     * Tells listeners the operation finished and closes this page, then chains to the next queued
     * problem if there is one. For example, a queue of A, B, C opens A with B and C left in the
     * queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemSubmitSuccessEvent) {
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
        try {
            if (!ListUtils.isEmpty(jumpBeanList)) {
                val intent =
                    Intent(
                        this@ProblemDetailNewActivity,
                        ProblemDetailNewActivity::class.java,
                    )
                val bundle = Bundle()
                bundle.putString(
                    "INTENT_ROOT_ID_TAG",
                    jumpBeanList?.get(0)?.id
                )
                jumpBeanList?.removeAt(0)
                // The shortened list travels as the new instance's "data" extra and becomes its
                // jumpBeanList.
                bundle.putSerializable("data", jumpBeanList as Serializable?)
                intent.putExtras(bundle)
                startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                        this,
                    ).toBundle(),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes this page. If a queue exists, the problem from the event moves to the front, or is
     * inserted as a new JumpBean with 0 when absent, and that front entry opens next. For example,
     * the queue A, B with a result for B opens B with A left. With no queue, nothing opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemResultEvent) {
        finish()
        // 将结果对应的问题移到跳转列表首位
        if (!ListUtils.isEmpty(jumpBeanList)) {
            val index = jumpBeanList?.indexOfFirst {
                it.id == event.problemId.toString()
            } ?: -1
            if (index != -1) {
                val removed = jumpBeanList?.removeAt(index)
                removed?.let {
                    jumpBeanList?.add(0, removed)
                }
            } else {
                jumpBeanList?.add(0, JumpBean(event.problemId.toString(), 0))
            }
        }
        try {
            if (!ListUtils.isEmpty(jumpBeanList)) {
                val intent =
                    Intent(
                        this@ProblemDetailNewActivity,
                        ProblemDetailNewActivity::class.java,
                    )
                val bundle = Bundle()
                bundle.putString(
                    "INTENT_ROOT_ID_TAG",
                    jumpBeanList?.get(0)?.id
                )
                jumpBeanList?.removeAt(0)
                bundle.putSerializable("data", jumpBeanList as Serializable?)
                intent.putExtras(bundle)
                startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemDetailCloseEvent) {
        finish()
    }

    /**
     * Another screen asked for fresh data, so the page is reset and reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReshProblemDetailEvent) {
        refreshProblemDetail(true)
    }

    /**
     * Both callers pass true, so every reload clears the views first and then asks the presenter
     * again for the current id.
     */
    private fun refreshProblemDetail(resetUI: Boolean) {
        if (resetUI) {
            resetViewsForProblemDetailReload()
        }
        presenter.getProblemDetail(
            this@ProblemDetailNewActivity,
            mProblemId,
        )
    }

    /**
     * Puts every section back to its default: optional views hidden, the bottom buttons visible
     * and enabled, and the toggles collapsed. This way getProblemDetailSuccess only switches on
     * what the new data needs and nothing from the previous problem stays on screen.
     */
    private fun resetViewsForProblemDetailReload() {
        binding.llComment.visibility = View.VISIBLE
        binding.llAssist.visibility = View.VISIBLE
        binding.btvAppealNum.visibility = View.GONE
        binding.tvLockReport.visibility = View.GONE
        binding.tvRectificationStatus.visibility = View.VISIBLE
        binding.cslPic.visibility = View.GONE
        binding.tvVideoRecord.visibility = View.GONE
        binding.tvStandard.visibility = View.GONE
        binding.btvPriority.visibility = View.GONE
        binding.rvCheck.visibility = View.GONE
        binding.ivCheck.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ico_down_arrow_gray)
        )
        binding.tvDescriptionTitle.visibility = View.GONE
        binding.tvDescription.visibility = View.GONE
        binding.cvAttachment.visibility = View.GONE
        binding.tvAttachmentMore.visibility = View.GONE
        binding.cvBird.visibility = View.GONE
        binding.cslBottom.visibility = View.GONE
        binding.btvRefuse.visibility = View.VISIBLE
        binding.btvOk.isEnabled = true
        val okColors = btvOkDefaultColors
            ?: Pair(binding.btvOk.contentColor, binding.btvOk.textColors).also { btvOkDefaultColors = it }
        // Restores OK's original text and fill colours, undoing the faded style that a -5 appeal
        // without isInvalid 0 sets.
        binding.btvOk.setTextColor(okColors.second)
        binding.btvOk.setContentColor(okColors.first)
        binding.clTodoPackup.visibility = View.GONE
        binding.tvTodoMore.text = getString(R.string.tab_more)
        binding.tvTodoMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ico_down_arrow_gray,
            0
        )
        binding.tvAttachmentMore.text = getString(R.string.tab_more)
        // Each people row goes back to one line and clickable, matching the collapsed state
        // bindCollapsedText draws next.
        resetTodoTextState(binding.tvTodoRectify)
        resetTodoTextState(binding.tvTodoDeal)
        resetTodoTextState(binding.tvTodoCopy)
        // Any exception while clearing the photo grid is swallowed, so the reset still completes.
        try {
            // 清空图片数据（photoAdapter 未初始化时忽略）
            photoAdapter.refreshList(emptyList())
            photoAdapter.setTotalPicList(arrayListOf())
        } catch (e: Exception) {
        }
    }

    private fun resetTodoTextState(textView: TextView) {
        textView.maxLines = 1
        textView.isClickable = true
    }

    /**
     * First binding of a people row, always collapsed. It works like the collapse branch of
     * processText, but also sets the row clickable when the text is truncated, so only rows that
     * have more text respond to taps.
     */
    private fun bindCollapsedText(
        textWidth: Int,
        textView: TextView,
        text: String,
        expandStr: String,
    ) {
        textView.maxLines = 1
        val content = "$text $expandStr"
        val cacheKey = "${textWidth}_$content"
        // Shares textWidthCache with processText, so a row that was already measured at this width
        // is not measured again.
        val textPaddingWidth = textWidthCache[cacheKey] ?: run {
            val width = textView.paint.measureText(content)
            textWidthCache[cacheKey] = width
            width
        }

        if (textPaddingWidth > textWidth) {
            textView.isClickable = true
            val dots = if (LanguageUtils.isCJK(this)) {
                0
            } else {
                val expandWidth = textView.paint.measureText(expandStr)
                (expandWidth * 1.1f).toInt()
            }
            val maxShowWidth = textWidth - dots
            val cutoffCount = binarySearchCutoffIndex(
                textView,
                text,
                expandStr,
                maxShowWidth,
            )
            val ss = SpannableString(
                "${text.subSequence(0, cutoffCount)}...$expandStr",
            )
            val span = ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.blue),
            )
            ss.setSpan(
                span,
                ss.length - expandStr.length,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            textView.text = ss
        } else {
            textView.isClickable = false
            textView.text = text
        }
    }

    /**
     * 新手引导
     */
    private fun firstGuide() {
        KLog.i("ToolbarActivity", "firstGuide()~")
        // The label joins a fixed prefix with the cached user id, so each user has their own guide
        // record. The page highlights the "more" button with a rounded rectangle of radius 20 and
        // cannot be dismissed by tapping elsewhere.
        GuideMask.with(this)
            .setLabel("problem_detail" + LoginUtils.getCachedUserId())
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.tvBottomMore, HighLight.Shape.ROUND_RECTANGLE, 20)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener { _, _ -> }
                    .setLayoutRes(R.layout.view_guide_problem_detail, R.id.btv_i_know),
            )
            .alwaysShow(false)
            .show()
    }
}
