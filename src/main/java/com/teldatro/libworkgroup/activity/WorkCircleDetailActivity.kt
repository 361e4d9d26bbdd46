package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.OkHttpRequest
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.data.DataProvider
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.api.workcircle.WorkCircleParamsSet
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_document.DocumentPreviewActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.OnWorkCircleDetailActionClickListener
import com.teldatro.libworkgroup.listener.OnWorkCircleProgressClickListener
import com.teldatro.libworkgroup.service.DownloadAttachmentService
import com.teldatro.libworkgroup.widgets.WorkCircleApproveDialog
import com.teldatro.libworkgroup.widgets.WorkCircleDetailApproveModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleDetailHeadModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleDetailModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleProgressDialog
import com.teldatro.libworkgroup.widgets.WorkCircleSubMissionDetailView
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.listener.OnWorkCircleCommentSelectedListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookGradeUserBo
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.ScreenUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import com.teldatro.widget.workcircle.WorkCircleCommentView
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One work circle post with its pictures, sub items, approval flow, gold appreciation,
 * attachments, likes and comments. Opened with HANDOVER_BOOK_ID; NEED_CONFIRM_READ_HANDOVER_BOOK
 * marks it read first, ABLE_ENTER_PERSONAL false keeps avatar taps from opening personal pages.
 * The post is loaded again on every resume, so edits made on the screens it opens show up.
 */
class WorkCircleDetailActivity : ToolbarActivity() {

    companion object {
        private const val SINGLE_IMAGE_SIZE = 200

        /** More comments than this are folded behind an expand row. */
        private const val FOLDED_COMMENT_COUNT = 5
    }

    private lateinit var mUserImage: AppCompatImageView
    private lateinit var mUserImageLayout: FrameLayout
    private lateinit var mContent: TextView
    private lateinit var mCreatedTime: TextView
    private lateinit var mUserName: TextView
    private lateinit var mUserImageText: CircleTextView
    private lateinit var mFavorNumber: TextView
    private lateinit var mFavor: ImageView
    private lateinit var mFavorList: TextView
    private lateinit var mCommentNumber: TextView
    private lateinit var mComment: ImageView
    private lateinit var mGrid: WorkCircleGridView
    private lateinit var mModuleName: TextView
    private lateinit var mReadStatus: TextView
    private lateinit var mView: TextView
    private lateinit var mCommentLayout: LinearLayout
    private lateinit var mAttachmentLayout: LinearLayout
    private lateinit var mOnlyImage: ImageView
    private lateinit var mViewIcon: ImageView
    private lateinit var mDeptName: TextView
    private lateinit var mCommentBottomLayout: LinearLayout
    private lateinit var mViewLayout: LinearLayout
    private lateinit var approveStatus: TextView
    private lateinit var mAtMeRead: TextView
    private lateinit var mSubItemLayout: LinearLayout
    private lateinit var agree: TextView
    private lateinit var refuse: TextView
    private lateinit var changeApprove: TextView
    private lateinit var mApproveLayout: LinearLayout
    private lateinit var rlGoldAppreciation: RelativeLayout
    private lateinit var tvAdmiredperson: TextView
    private lateinit var tvMonthTimes: TextView
    private lateinit var tvGoldCoins: TextView
    private lateinit var tvAppreciationReason: TextView
    private lateinit var tvAppreciationRefuse: TextView
    private lateinit var llAppreciationButtonArea: LinearLayout
    private lateinit var llAppreciationRefuse: LinearLayout
    private lateinit var llAppreciationPass: LinearLayout
    private lateinit var llAppreciationPunish: LinearLayout

    /** The approve dialog on screen; its callbacks dismiss it before sending the step. */
    var workCircleApproveDialog: WorkCircleApproveDialog? = null

    /** The readers dialog on screen; a successful "remind all" hides its remind button. */
    var unReadDialog: WorkCircleProgressDialog? = null

    var handoverBookId = 0
    lateinit var handoverBookBo: HandoverBookBo

    /** Whether all comments are shown (true) or only the first ones (false). */
    var mIsExpend = false

    private var ableJumpPersonal = true
    private var attachmentTypes: List<String> = ArrayList()
    private var attachmentImageResources: TypedArray? = null
    private val supportFileType = listOf("word", "pdf", "excel", "ppt")
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handoverBookId = intent.getIntExtra("HANDOVER_BOOK_ID", -1)
        if (handoverBookId == -1) {
            return
        }
        if (intent.getBooleanExtra("NEED_CONFIRM_READ_HANDOVER_BOOK", false)) {
            confirmReadHandoverBook()
        }
        ableJumpPersonal = intent.getBooleanExtra("ABLE_ENTER_PERSONAL", true)
    }

    override fun onResume() {
        super.onResume()
        if (handoverBookId != -1) {
            getHandoverBook()
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_work_circle_detail1
    }

    override fun initViews() {
        setTitle(getString(R.string.handover_detail))
        mUserImage = findViewById(R.id.handover_detail_user_image)
        mUserImageLayout = findViewById(R.id.handover_detail_user_image_layout)
        mContent = findViewById(R.id.handover_detail_content)
        mCreatedTime = findViewById(R.id.handover_detail_create_time)
        mUserName = findViewById(R.id.handover_detail_username)
        mUserImageText = findViewById(R.id.handover_detail_user_image_text)
        mFavorNumber = findViewById(R.id.handover_detail_favor_number)
        mFavor = findViewById(R.id.handover_detail_favour)
        mFavorList = findViewById(R.id.handover_detail_favor_list)
        mCommentNumber = findViewById(R.id.handover_comment_number)
        mComment = findViewById(R.id.handover_comment_icon)
        mGrid = findViewById(R.id.handover_detail_grid)
        mModuleName = findViewById(R.id.handover_detail_modulename)
        mReadStatus = findViewById(R.id.handover_detail_read_complete_status)
        mView = findViewById(R.id.handover_view)
        mCommentLayout = findViewById(R.id.handover_detail_comment_layout)
        mAttachmentLayout = findViewById(R.id.handover_detail_attachment_layout)
        mOnlyImage = findViewById(R.id.handover_detail_one_image_only)
        mViewIcon = findViewById(R.id.handover_view_icon)
        mDeptName = findViewById(R.id.handover_deptname)
        mCommentBottomLayout = findViewById(R.id.handover_detial_comment_bottom_layout)
        mViewLayout = findViewById(R.id.handover_view_layout)
        approveStatus = findViewById(R.id.handover_detail_approve_status)
        mAtMeRead = findViewById(R.id.handover_detail_at_me_read)
        mSubItemLayout = findViewById(R.id.handover_detail_subitem_layout)
        agree = findViewById(R.id.tv_handover_agree)
        refuse = findViewById(R.id.tv_handover_refuse)
        changeApprove = findViewById(R.id.tv_handover_change_approve)
        mApproveLayout = findViewById(R.id.ll_handover_approve)
        rlGoldAppreciation = findViewById(R.id.rl_gold_appreciation)
        tvAdmiredperson = findViewById(R.id.tv_handover_admiredperson)
        tvMonthTimes = findViewById(R.id.tv_month_times)
        tvGoldCoins = findViewById(R.id.tv_gold_coins)
        tvAppreciationReason = findViewById(R.id.handover_appreciation_reason)
        tvAppreciationRefuse = findViewById(R.id.tv_appreciation_refuse)
        llAppreciationButtonArea = findViewById(R.id.ll_appreciation_buttons)
        llAppreciationRefuse = findViewById(R.id.ll_appreciation_refuse)
        llAppreciationPass = findViewById(R.id.ll_appreciation_pass)
        llAppreciationPunish = findViewById(R.id.ll_appreciation_punish)
        addViewEvents()
    }

    override fun addEvents() = Unit // BaseActivity calls it before initViews: the views' listeners are set once initViews has found them

    private fun addViewEvents() {
        mCommentBottomLayout.setOnClickListener { goToComment(null) }
        mComment.setOnClickListener { goToComment(null) }
        mReadStatus.setOnClickListener {
            val notRead = ArrayList<HandoverBookDialogModel>()
            val read = ArrayList<HandoverBookDialogModel>()
            handoverBookBo.reminderList?.forEach { bo ->
                val model = HandoverBookDialogModel(bo.isRead, bo.userPicture, bo.userShortName, bo.userId, bo.userName, bo.readTime)
                if (bo.isRead == 1) read.add(model) else notRead.add(model)
            }
            // The author may remind everyone who has not read the post yet.
            unReadDialog = WorkCircleProgressDialog(this, notRead, read, 0, onWorkCircleProgressClickListener,
                    handoverBookBo.userId == getCachedUser()?.id, handoverBookId)
            unReadDialog?.show()
        }
        mFavor.setOnClickListener {
            doFavor(handoverBookId, handoverBookBo.isGrade?.toInt() != 1)
        }
        mUserImageLayout.setOnClickListener { jumpToPersonal(handoverBookBo.userId) }
        mViewLayout.setOnClickListener {
            if (!ListUtils.isEmpty(handoverBookBo.lookUsers)) {
                WorkCircleProgressDialog(this, WorkCircleUtils.parseUserBo(handoverBookBo.lookUsers), 4,
                        onWorkCircleProgressClickListener).show()
            }
        }
        changeApprove.setOnClickListener {
            ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false, null,
                    WorkCircleDetailContactCallback(this))
        }
        refuse.setOnClickListener {
            workCircleApproveDialog = WorkCircleApproveDialog(this, WorkCircleApproveDialog.REFUSE,
                    WorkCircleDetailApproveCallback0(this))
            workCircleApproveDialog?.showDialog()
        }
        agree.setOnClickListener {
            workCircleApproveDialog = WorkCircleApproveDialog(this, WorkCircleApproveDialog.AGREE,
                    WorkCircleDetailApproveCallback1(this))
            workCircleApproveDialog?.showDialog()
        }
        llAppreciationPass.setOnClickListener { completeAppreciation(1) }
        llAppreciationRefuse.setOnClickListener { completeAppreciation(-1) }
        llAppreciationPunish.setOnClickListener {
            // Refusing with a penalty: 3 bars appreciation for one month, 4 for three months.
            val items = arrayOf(getString(R.string.workgroup_gold_appreciation_punish_one_month),
                    getString(R.string.workgroup_gold_appreciation_punish_three_month))
            AlertDialog.Builder(this).setTitle(getString(R.string.workgroup_gold_appreciation_punish))
                    .setItems(items) { dialog, which ->
                        dialog.dismiss()
                        completeAppreciation(if (which == 0) 3 else 4)
                    }.show()
        }
    }

    private fun goToComment(extras: Bundle?) {
        val bundle = extras ?: Bundle()
        bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo)
        readyGoForResult(WorkCircleCommentActivity::class.java, 21, bundle)
    }

    /**
     * One approval step: status 1 agrees, 0 refuses or (with nextUserId) hands the step on. The
     * post is loaded again afterwards, whatever the answer.
     */
    fun toCompleteTask(handoverBookId: String, processInstanceId: String?, status: Int, nextUserId: String, desc: String) {
        WorkCircleApi.getInstance().completeTask(
                WorkCircleParamsSet.completeTask(this, handoverBookId, processInstanceId, status, nextUserId, desc),
                CompleteTaskCallback(this))
    }

    private fun completeAppreciation(appreciationType: Int) {
        val checks = handoverBookBo.checks?.checks
        if (ListUtils.isEmpty(checks)) {
            return
        }
        WorkCircleApi.getInstance().completeTask(
                WorkCircleParamsSet.completeAppreciation(this, handoverBookId.toString(),
                        checks!![0].processInstanceId, appreciationType),
                CompleteAppreciationCallback(this))
    }

    private fun confirmReadHandoverBook() {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        OkHttpRequest.get("workCircle/hasReadCertainBook", params, ConfirmReadHandoverBookCallback())
    }

    /**
     * The current post, with local like and comment changes, goes back to the caller.
     */
    override fun onNavigationClick(): Boolean {
        if (this::handoverBookBo.isInitialized) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
        return true
    }

    fun getHandoverBook() {
        startDialog(getString(R.string.dialog_wait_message))
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId)
        OkHttpRequest.get("workCircle/constructNewHandoverBookBo", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val responseData = DataProvider.getInstance().providerHandoverBook(this@WorkCircleDetailActivity, result)
                if (responseData.statusCode == 24577) {
                    val entity = responseData.responseEntity?.successEntity ?: return
                    handoverBookBo = entity
                    WorkCircleUtils.initRegular(handoverBookBo)
                    attachmentTypes = listOf(*resources.getStringArray(R.array.handover_attachment_type))
                    attachmentImageResources?.recycle()
                    attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
                    try {
                        showPost()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtils.showToast(this@WorkCircleDetailActivity, getString(R.string.handover_data_exception))
                    }
                } else {
                    CommonUtils.showToast(this@WorkCircleDetailActivity, responseData.responseEntity?.failureMsg)
                }
            }

            override fun onFinish() {
                super.onFinish()
                closeDialog()
            }
        })
    }

    private fun showPost() {
        showFavor()
        showComment(mIsExpend)
        showImages()
        showInformation()
        showAttachment()
        if (handoverBookBo.moudleType != null) {
            showSubItems()
        }
        if (ListUtils.isEmpty(handoverBookBo.subItems) && handoverBookBo.checks == null) {
            mSubItemLayout.visibility = View.GONE
        }
        showGoldAppreciation()

        // The approve / refuse / transfer bar replaces the comment bar while the current user is
        // the approver of a pending step.
        val check = handoverBookBo.checks?.checks?.any { it.isCheck } == true
        val isGoldMode = handoverBookBo.moudleType == 5
        if (check && !isGoldMode) {
            mCommentBottomLayout.visibility = View.GONE
            mApproveLayout.visibility = View.VISIBLE
        } else {
            mCommentBottomLayout.visibility = View.VISIBLE
            mApproveLayout.visibility = View.GONE
        }

        approveStatus.visibility = View.GONE
        if (handoverBookBo.processInstanceId != null && handoverBookBo.status != 0 && !isGoldMode) {
            when (handoverBookBo.status) {
                1 -> showApproveStatus(R.string.handover_approve_status1, R.color.main_text_yellow_color)
                2 -> showApproveStatus(R.string.handover_approve_status2, R.color.red)
                3 -> showApproveStatus(R.string.handover_approve_status3, R.color.green_6DC753)
            }
        }
    }

    private fun showApproveStatus(text: Int, color: Int) {
        approveStatus.visibility = View.VISIBLE
        approveStatus.text = getString(text)
        approveStatus.setTextColor(ContextCompat.getColor(this, color))
    }

    /**
     * Gold appreciation posts (module type 5): who is appreciated, how often this month, the
     * coins and the reason; the approver may pass, refuse or refuse with a penalty.
     */
    private fun showGoldAppreciation() {
        val bo = handoverBookBo.handoverBookGoldAppreciationVo
        if (handoverBookBo.moudleType != 5 || bo == null) {
            rlGoldAppreciation.visibility = View.GONE
            return
        }
        rlGoldAppreciation.visibility = View.VISIBLE
        tvAdmiredperson.text = getString(R.string.workgroup_gold_admired_person) + "：" + (bo.admiredperson ?: "")
        tvMonthTimes.text = getString(R.string.workgroup_gold_appreciation_gold_month_times) + "：" + (bo.monthTimes ?: 0)
        tvGoldCoins.text = getString(R.string.workgroup_gold_appreciation_gold_coin_plus) + "：" + (bo.rewardGoldCoin ?: 0)
        tvAppreciationReason.text = getString(R.string.workgroup_gold_appreciation_reason) + "：" + (bo.reason ?: "")
        tvAppreciationRefuse.visibility = View.GONE
        when (bo.appreciationType?.toIntOrNull()) {
            3 -> showPunishment(R.string.workgroup_gold_appreciation_punish_one_month)
            4 -> showPunishment(R.string.workgroup_gold_appreciation_punish_three_month)
        }
        val check = handoverBookBo.checks?.checks?.any { it.isCheck } == true
        llAppreciationButtonArea.visibility = if (check && bo.appreciationType == "0") View.VISIBLE else View.GONE
    }

    private fun showPunishment(text: Int) {
        tvAppreciationRefuse.visibility = View.VISIBLE
        tvAppreciationRefuse.text = getString(R.string.workgroup_gold_appreciation_punish) + "：" + getString(text)
    }

    private fun showInformation() {
        if (!TextUtils.isEmpty(handoverBookBo.content)) {
            // Web links are only linkified when the content matched the link pattern.
            mContent.autoLinkMask = if (handoverBookBo.isHasRegularExpresstion) {
                Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS
            } else {
                Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES
            }
            mContent.text = handoverBookBo.content
        }
        handoverBookBo.createTime?.let { mCreatedTime.text = timeFormat.format(it) }
        if (!TextUtils.isEmpty(handoverBookBo.userName)) {
            mUserName.text = handoverBookBo.userName
        }
        if (!TextUtils.isEmpty(handoverBookBo.moudleName)) {
            mModuleName.text = handoverBookBo.moudleName
        } else {
            mModuleName.visibility = View.INVISIBLE
        }
        if (!StringUtils.isEmpty(handoverBookBo.deptName)) {
            mDeptName.visibility = View.VISIBLE
            mDeptName.text = handoverBookBo.deptName
        } else {
            mDeptName.visibility = View.GONE
        }
        // Look level 0 is visible to some, 2 is secret; other levels hide the row.
        when (handoverBookBo.lookLevel) {
            null -> {}
            0 -> {
                mViewLayout.visibility = View.VISIBLE
                mView.text = getString(R.string.handover_view_part_short)
                mViewIcon.setBackgroundResource(R.drawable.gzq_bfkj)
            }
            2 -> {
                mViewLayout.visibility = View.VISIBLE
                mView.text = getString(R.string.handover_view_secret)
                mViewIcon.setBackgroundResource(R.drawable.gzq_sm)
            }
            else -> mViewLayout.visibility = View.GONE
        }
        val reminders = handoverBookBo.reminderList
        if (reminders != null && reminders.size > 0) {
            mReadStatus.visibility = View.VISIBLE
            val readCount = handoverBookBo.remindersReadCount ?: 0
            mReadStatus.text = if (reminders.size == readCount) {
                getString(R.string.handover_all_read)
            } else {
                getString(R.string.handover_unread_number, (reminders.size - readCount).toString())
            }
        } else {
            mReadStatus.visibility = View.GONE
        }
        mAtMeRead.visibility = if (handoverBookBo.isRead == 1) View.VISIBLE else View.GONE
    }

    private fun showImages() {
        val pics = handoverBookBo.showPics
        if (pics != null && pics.size != 0) {
            if (pics.size == 1) {
                mGrid.visibility = View.GONE
                mOnlyImage.visibility = View.VISIBLE
                displayOneImage(pics[0])
            } else {
                mGrid.visibility = View.VISIBLE
                mOnlyImage.visibility = View.GONE
                showGridImages(pics)
            }
        } else {
            mGrid.visibility = View.GONE
            mOnlyImage.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(handoverBookBo.userPicture)) {
            mUserImage.visibility = View.VISIBLE
            mUserImageText.visibility = View.GONE
            ImageLoader.loadCircle(this, handoverBookBo.userPicture, mUserImage, R.drawable.my_face)
        } else {
            mUserImage.visibility = View.GONE
            mUserImageText.visibility = View.VISIBLE
            mUserImageText.text = handoverBookBo.userShortName
            // Without a picture the short name sits on a colour picked from the user id.
            mUserImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(
                    StringUtils.getLastInt((handoverBookBo.userId ?: 1).toString()))))
        }
    }

    private fun showGridImages(pics: List<PicBo>) {
        // Two or four pictures use two columns, any other count three.
        val columns = if (pics.size == 4 || pics.size == 2) 2 else 3
        mGrid.initGridView(this, ScreenUtils.getImageSize(this, columns, SINGLE_IMAGE_SIZE),
                ArrayList<WorkCircleImageView>(), null, 12, columns, true, 0, false)
        mGrid.initImages(pics)
        mGrid.setOnItemClickListener { _, view, position, _ ->
            IntentUtils.goToViewImage(this, view, pics, true, position, intArrayOf())
        }
    }

    private fun displayOneImage(image: PicBo) {
        ImageLoader.load(this, if (StringUtils.isBlank(image.url)) image.path else image.url, mOnlyImage)
        mOnlyImage.setOnClickListener {
            clickListener.OnImageClicked(listOf(image), 0, mOnlyImage)
        }
    }

    private fun showSubItems() {
        // Cleared first: this runs again on every reload.
        mSubItemLayout.removeAllViews()
        mSubItemLayout.visibility = View.VISIBLE
        when (handoverBookBo.moudleType) {
            0, 2 -> {
                handoverBookBo.subItems?.forEach { subItem ->
                    mSubItemLayout.addView(WorkCircleDetailHeadModuleView(this, subItem))
                    subItem.childs?.forEach { child ->
                        mSubItemLayout.addView(WorkCircleDetailModuleView(this, child))
                    }
                }
                showApproveFlow()
            }
            1 -> mSubItemLayout.addView(WorkCircleSubMissionDetailView(this, handoverBookBo, clickListener))
        }
    }

    /**
     * The approval flow: the opening node, then the history from the newest down, then the
     * pending steps; the node at the bottom draws no connecting line.
     */
    private fun showApproveFlow() {
        val checks = handoverBookBo.checks ?: return
        val history = checks.history
        val pending = checks.checks
        if (ListUtils.isEmpty(history) && ListUtils.isEmpty(pending)) {
            return
        }
        val createTime = handoverBookBo.createTime?.let { timeFormat.format(it) } ?: ""
        val id = handoverBookBo.id ?: handoverBookId
        mSubItemLayout.addView(WorkCircleDetailApproveModuleView(this, id, null, true, createTime, false, true))
        if (!ListUtils.isEmpty(history)) {
            for (i in history!!.size - 1 downTo 0) {
                val last = i == 0 && ListUtils.isEmpty(pending)
                mSubItemLayout.addView(WorkCircleDetailApproveModuleView(this, id, history[i], false, createTime, true, !last))
            }
        }
        if (!ListUtils.isEmpty(pending)) {
            for (i in pending!!.indices) {
                val last = i == pending.size - 1
                mSubItemLayout.addView(WorkCircleDetailApproveModuleView(this, id, pending[i], false, createTime, false, !last))
            }
        }
    }

    fun showComment(isShowingAll: Boolean) {
        mIsExpend = isShowingAll
        val comments = handoverBookBo.comment
        if (comments != null && comments.size > 0) {
            mCommentLayout.visibility = View.VISIBLE
            val folded = comments.size > FOLDED_COMMENT_COUNT
            mCommentNumber.text = comments.size.toString()
            mCommentLayout.removeAllViews()
            val length = if (folded && !isShowingAll) FOLDED_COMMENT_COUNT else comments.size
            // The author (or an administrator) may hide or show each comment.
            val canHide = LoginUtils.isAdmin(this) || handoverBookBo.userId == getCachedUser()?.id
            for (i in 0 until length) {
                mCommentLayout.addView(WorkCircleCommentView(this, comments[i], selectedListener, i, -1, canHide))
            }
            if (folded) {
                mCommentLayout.addView(initCommentExpandLayout(isShowingAll, comments.size - FOLDED_COMMENT_COUNT))
            }
        } else {
            mCommentNumber.text = "0"
            mCommentLayout.visibility = View.GONE
        }
    }

    private fun initCommentExpandLayout(expand: Boolean, commentCount: Int): LinearLayout {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        val textView = TextView(this)
        textView.text = if (expand) {
            getString(R.string.handover_comment_shrink)
        } else {
            getString(R.string.handover_remained_comment, commentCount.toString())
        }
        textView.setTextColor(ContextCompat.getColor(this, R.color.btn_blue_hover))
        textView.setOnClickListener { showComment(!expand) }
        layout.addView(textView)
        layout.gravity = Gravity.CENTER
        return layout
    }

    private fun showAttachment() {
        mAttachmentLayout.removeAllViews()
        val userId = handoverBookBo.userId ?: return
        // Only the author may delete attachments.
        val canDelete = userId == getCachedUser()?.id
        handoverBookBo.attachments?.forEachIndexed { i, bo -> configFile(bo, canDelete, i) }
    }

    private fun configFile(bo: HandoverBookAttachmentBo, canDelete: Boolean, i: Int) {
        val resources = attachmentImageResources ?: return
        // A type not in the list uses the last icon, the generic one.
        val index = attachmentTypes.indexOf(bo.attaType)
        val res = resources.getResourceId(if (index >= 0) index else resources.length() - 1, 0)
        val view = WorkCircleAttachmentDisplayView(this, bo, res, attachmentClickedListener, false, i)
        view.setCanDelete(canDelete)
        mAttachmentLayout.addView(view)
        mAttachmentLayout.visibility = View.VISIBLE
    }

    private fun showFavor() {
        mFavor.setBackgroundResource(if (handoverBookBo.isGrade == 1) R.drawable.gzq_icon_awesome_click else R.drawable.gzq_icon_awesome_default)
        mFavorNumber.text = (handoverBookBo.gradeSize ?: 0).toString()
        val gradeUsers = handoverBookBo.gradeUsers
        if (gradeUsers == null || gradeUsers.size <= 0) {
            mFavorList.visibility = View.GONE
            return
        }
        mFavorList.visibility = View.VISIBLE
        val drawable = ContextCompat.getDrawable(this, R.drawable.gzq_icon_awesome_count)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The first of the two leading spaces is drawn as the like icon.
        val names = gradeUsers.joinToString(",") { it.userName ?: "" }
        val spannableString = SpannableString("  $names")
        spannableString.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mFavorList.text = spannableString
    }

    /**
     * The like changes on screen at once; the server's answer is not read.
     */
    private fun doFavor(handoverBookId: Int, favor: Boolean) {
        val user = getCachedUser() ?: return
        handoverBookBo.setIsGrade(if (favor) 1 else 0)
        if (!favor) {
            handoverBookBo.gradeSize = (handoverBookBo.gradeSize ?: 1) - 1
            handoverBookBo.gradeUsers?.firstOrNull { it.userId == user.id }?.let { handoverBookBo.gradeUsers.remove(it) }
        } else {
            handoverBookBo.gradeSize = (handoverBookBo.gradeSize ?: 0) + 1
            if (handoverBookBo.gradeUsers == null) {
                handoverBookBo.gradeUsers = ArrayList()
            }
            handoverBookBo.gradeUsers.add(HandoverBookGradeUserBo(-1, 1, Date(), user.id, user.showName, user.thumbUrl, user.shortName))
        }
        showFavor()
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId)
        if (favor) {
            params.addBodyParameter("gradeType", 1)
        }
        OkHttpRequest.get(if (favor) "workCircle/saveGrade" else "workCircle/cancelGrade", params, DoFavorCallback())
    }

    private fun deleteComment(id: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookCommentId", id)
        OkHttpRequest.get("workCircle/deleteHandoverBookCommentById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val jsonObject = JSONObject.parseObject(result) ?: return
                if (!jsonObject.getBooleanValue("isError")) {
                    handoverBookBo.comment?.firstOrNull { it.id == id }?.let { handoverBookBo.comment.remove(it) }
                    showComment(false)
                } else {
                    when (jsonObject.getString("data")) {
                        "EXPIRE" -> CommonUtils.showToast(this@WorkCircleDetailActivity, getString(R.string.handover_delete_expire))
                        "FAILED" -> CommonUtils.showToast(this@WorkCircleDetailActivity, getString(R.string.handover_delete_fail))
                        else -> CommonUtils.showToast(this@WorkCircleDetailActivity, getString(R.string.handover_submit_fail))
                    }
                }
            }
        })
    }

    private fun showOrHideComment(commentId: Int, isHide: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("commentId", commentId)
        params.addBodyParameter("handoverBookId", handoverBookId)
        params.addBodyParameter("hide", isHide)
        OkHttpRequest.post("workCircle/hideComment", params, ShowOrHideCommentCallback(handoverBookBo, this))
    }

    private fun deleteAttachment(id: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookAttachId", id.toString())
        OkHttpRequest.get("workCircle/deleteHandoverBookAttachById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val jsonObject = JSONObject.parseObject(result) ?: return
                if (jsonObject.getBooleanValue("isError")) {
                    CommonUtils.showToast(this@WorkCircleDetailActivity, getString(R.string.handover_delete_fail))
                    return
                }
                handoverBookBo.attachments?.firstOrNull { it.id == id }?.let { handoverBookBo.attachments.remove(it) }
                showAttachment()
            }
        })
    }

    private fun jumpToPersonal(userId: Int?) {
        if (ableJumpPersonal && userId != null) {
            val intent = Intent(this, PersonalInfoActivity::class.java)
            intent.putExtra("USER_ID", userId)
            startActivity(intent)
        }
    }

    private fun openImages(pics: List<PicBo>?, index: Int, view: View?) {
        val options = view?.let { ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height) }
        OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", ArrayList(pics ?: emptyList()) as Serializable)
                .withInt("CURRENT_INDEX", index)
                .navigation()
    }

    private val clickListener = object : OnWorkCircleDetailActionClickListener {
        override fun OnImageClicked(picBos: List<PicBo>?, index: Int, view: View?) {
            openImages(picBos, index, view)
        }

        override fun OnActionClicked(subItemBo: HandoverBookSubItemBo?) {
        }

        override fun OnUserImageClicked(userId: Int) {
            jumpToPersonal(userId)
        }

        override fun OnGoldRewardClicked(userId: Int) {
            jumpToPersonal(userId)
        }

        override fun OnProgressClicked(dialogModels: List<HandoverBookDialogModel>?, type: Int) {
            WorkCircleProgressDialog(this@WorkCircleDetailActivity, dialogModels ?: emptyList(), type,
                    onWorkCircleProgressClickListener).show()
        }
    }

    private val onWorkCircleProgressClickListener = object : OnWorkCircleProgressClickListener {
        override fun onUserImageClicked(userId: Int) {
            jumpToPersonal(userId)
        }

        override fun onOneClickRemindClicked(handoverBookId: Int) {
            startDialog(getString(R.string.waitting_tips))
            val params = OkHttpRequestParams(this@WorkCircleDetailActivity)
            params.addBodyParameter("handoverBookId", handoverBookId)
            OkHttpRequest.get("workCircle/batchRemindUnread", params, OneClickRemindCallback(this@WorkCircleDetailActivity))
        }
    }

    private val selectedListener = object : OnWorkCircleCommentSelectedListener {
        override fun OnImageClicked(picBos: List<PicBo>?, index: Int, view: View?) {
            openImages(picBos, index, view)
        }

        override fun OnImageClickedUrl(picBos: List<String>?, index: Int, view: View?) {
        }

        /**
         * A tap on one's own comment offers to delete it; any other comment is answered.
         */
        override fun OnUserNameSelected(userName: String?, userId: Int, index: Int, position: Int, commentId: Int) {
            if (userId == getCachedUser()?.id) {
                AlertDialog.Builder(this@WorkCircleDetailActivity)
                        .setMessage(getString(R.string.handover_delete_msg))
                        .setCancelable(true)
                        .setNegativeButton(getString(R.string.handover_delete_cancel)) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(getString(R.string.handover_delete_ok)) { dialog, _ ->
                            deleteComment(commentId)
                            dialog.dismiss()
                        }.create().show()
            } else {
                val bundle = Bundle()
                bundle.putInt("REPLY_USER_ID", userId)
                bundle.putString("REPLY_USER_NAME", userName)
                goToComment(bundle)
            }
        }

        override fun onCommentLayoutClicked(content: String?) {
            AlertDialog.Builder(this@WorkCircleDetailActivity)
                    .setCancelable(true)
                    .setNeutralButton(getString(R.string.handover_copy)) { dialog, _ ->
                        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        manager.setPrimaryClip(ClipData.newPlainText("Comment", content))
                        dialog.dismiss()
                    }.create().show()
        }

        override fun OnCommentDelete(workCircleCommentView: WorkCircleCommentView?) {
        }

        override fun onUserImageClicked(userId: Int) {
            jumpToPersonal(userId)
        }

        override fun onHideOrShowComment(index: Int, position: Int, commentId: Int, isHide: Int) {
            showOrHideComment(commentId, isHide)
        }
    }

    private val attachmentClickedListener = object : OnWorkCircleAttachmentClickedListener {
        /**
         * Word, pdf, excel and ppt files open in the in-app preview, anything else in the app the
         * system offers.
         */
        override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {
            if (supportFileType.contains(MimeUtils.getAttrType(path))) {
                DocumentPreviewActivity.nav2X5(this@WorkCircleDetailActivity, path, "", true)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
                } catch (e: Exception) {
                    CommonUtils.showToast(this@WorkCircleDetailActivity, getString(R.string.handover_open_failed))
                }
            }
        }

        override fun OnDownloadClicked(path: String?, index: Int) {
            val url = path ?: return
            val service = Intent(this@WorkCircleDetailActivity, DownloadAttachmentService::class.java)
            service.putExtra("FILE_NAME", url.substringAfterLast("/"))
            service.putExtra("ATTACHMENT_URL", url)
            ServiceUtils.startService(this@WorkCircleDetailActivity, service)
        }

        override fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView?) {
            val id = displayView?.attachmentBo?.id ?: return
            AlertDialog.Builder(this@WorkCircleDetailActivity)
                    .setMessage(getString(R.string.handover_delete_attachment))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(getString(R.string.commit)) { _, _ -> deleteAttachment(id) }
                    .create().show()
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onClick(view: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
