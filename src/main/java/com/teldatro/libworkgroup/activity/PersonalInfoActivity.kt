/*
 * Shows one user's profile header and a paged list of that user's work-circle posts, and lets the
 * viewer act on each post. initViews reads USER_ID, sets up the pull-to-refresh RecyclerView and
 * schedules getData, which loads the first page of posts and the user card in parallel.
 * getHandoverBooks fills mListData inside the network callback and then posts a handler message,
 * so handlerLocalMessage copies mListData into the adapter's dataList and picks the pull mode.
 * Adapter events reach the anonymous OnWorkCircleEventListener, which either opens another screen
 * for a result or calls a server endpoint and then patches the adapter's dataList in place. mPage,
 * mTotalCount and mListData are shared between the refresh listener, the network callbacks and the
 * handler, and onActivityResult merges posts edited elsewhere back into the list.
 */
package com.teldatro.libworkgroup.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.framework.p2r.PullToRefreshRecycleView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkCircleAdapter
import com.teldatro.libworkgroup.databinding.ActivityPersonalInfoBinding
import com.teldatro.libworkgroup.iview.IPersonalInfoView
import com.teldatro.libworkgroup.listener.OnWorkCircleEventListener
import com.teldatro.libworkgroup.listener.OnWorkCircleProgressClickListener
import com.teldatro.libworkgroup.presenter.PersonalInfoPresenter
import com.teldatro.libworkgroup.widgets.WorkCircleCommentDialog
import com.teldatro.libworkgroup.widgets.WorkCircleProgressDialog
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookGradeUserBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.workgroup.UserOrganizeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.StateView
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

/**
 * The view fields are filled by findViews, which addEvents calls; initViews and the callbacks
 * dereference them with !!, so findViews must have run before any of them.
 */
class PersonalInfoActivity : BaseMvpBindingActivity<IPersonalInfoView, PersonalInfoPresenter, ActivityPersonalInfoBinding>(), IPersonalInfoView {

    // widgets
    private var mListStateview: StateView? = null
    /**
     * The pull mode of this wrapper changes in two places: the app bar offset listener and the
     * handler, which switches to PULL_FROM_START once every post is loaded.
     */
    private var mP2rLayout: PullToRefreshRecycleView? = null
    /**
     * Taken from mP2rLayout.refreshableView in initViews rather than looked up by id.
     */
    private var mRecyclerView: RecyclerView? = null
    private var mUserImage: ImageView? = null
    private var mUserImageText: CircleTextView? = null
    /**
     * lateinit, so reading it before findViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPersonName:TextView
    private lateinit var mPersonRole:TextView
    private var mMobile: TextView? = null
    private var mMail: TextView? = null
    /**
     * initUserInfo makes the mail and mobile rows visible only when the value is non-empty, and
     * nothing hides them again.
     */
    private var mMailLayout: LinearLayout? = null
    private var mMobileLayout: LinearLayout? = null
    private var workCircleAdapter: WorkCircleAdapter? = null
    private var appBarLayout: AppBarLayout? = null
    private var mCollapsingToolbarLayout: CollapsingToolbarLayout? = null
    /**
     * Its alpha follows how far the app bar has collapsed, so the name appears in the toolbar once
     * the header scrolls away.
     */
    private var mFakeTitle: TextView? = null
    /**
     * Shows only the first entry of the user card's organizePath.
     */
    private var tvOrganize: TextView? = null
    private var llOrganize: LinearLayout? = null

    // member
    private var mTotalCount = 0
    /**
     * Zero-based page index; the request offset is mPage * mLimit, so page 2 asks for index 20.
     */
    private var mPage = 0
    /**
     * Page size sent as "num" and used to compute the offset.
     */
    private val mLimit = 10
    /**
     * Posts accumulated across pages, cleared on pull-down. Each handler message copies its
     * references into the adapter's dataList, so the same post objects are shared by both lists.
     */
    private val mListData: MutableList<HandoverBookBo> =ArrayList()
    /**
     * Id of the profile owner, read from the USER_ID extra, with 0 when the extra is absent.
     */
    private var userId = 0
    /**
     * Routes adapter callbacks to this activity's methods; several callbacks are deliberately left
     * empty.
     */
    private val onWorkCircleEventListener: OnWorkCircleEventListener = object : OnWorkCircleEventListener {

        // Handed to WorkCircleProgressDialog; both of its callbacks do nothing here.
        private val onWorkCircleProgressClickListener = object : OnWorkCircleProgressClickListener {
            override fun onUserImageClicked(userId: Int) {}

            override fun onOneClickRemindClicked(handoverBookId: Int) {}
        }

        override fun onViewUserClicked(handoverBookBo: HandoverBookBo, type: Int) {}

        // Opens the detail screen with request code 20; the edited post it returns replaces this
        // one in onActivityResult.
        override fun OnDetailClicked(handoverBookBo: HandoverBookBo) {
            switchToDetail(handoverBookBo.id, handoverBookBo)
        }

        // The empty IntArray is passed as the last argument of goToViewImage, and true is passed
        // in place of the canDownload value received here.
        override fun OnImageClicked(imagePaths: List<PicBo>?, position: Int, canDownload: Boolean, view: View) {
            IntentUtils.goToViewImage(this@PersonalInfoActivity, view, imagePaths, true, position, IntArray(0))
        }

        override fun OnUserImageClicked(userId: Int) {}

        // Request code 21 is shared with replyComment, so onActivityResult copies the returned
        // comment list back for both.
        override fun OnCommentClicked(handoverBookBo: HandoverBookBo, index: Int) {
            val bundle = Bundle()
            bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo)
            readyGoForResult(WorkCircleCommentActivity::class.java, 21, bundle)
        }

        // The userId parameter is the commenter's id and shadows the activity field. With the
        // privilege, an admin or the post's author gets the delete dialog for their own comment
        // and the reply-or-delete sheet for anyone else's, both with limited 0. Any other
        // privileged user can delete only their own comment (limited 0) and replies to others. For
        // example, a privileged non-admin tapping another user's comment on someone else's post
        // goes straight to replyComment.
        override fun OnReplyClicked(userName: String, userId: Int, handoverBookBo: HandoverBookBo, index: Int, position: Int, commentId: Int) {
            if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_DELETE_COMMENT")) {
                if (LoginUtils.isAdmin(mContext)) {
                    if (userId == cachedUser.id) {
                        showDeleleCommentDialog((handoverBookBo.comment[index] as HandoverBookCommentBo).id.toInt(), position, 0)
                    } else {
                        showDeleteReplyBottomDialog(index, commentId, userName, handoverBookBo, position, 0)
                    }
                } else if (handoverBookBo.userId == cachedUser.id) {
                    if (userId == cachedUser.id) {
                        showDeleleCommentDialog((handoverBookBo.comment[index] as HandoverBookCommentBo).id.toInt(), position, 0)
                    } else {
                        showDeleteReplyBottomDialog(index, commentId, userName, handoverBookBo, position, 0)
                    }
                } else {
                    if (userId == cachedUser.id) {
                        showDeleleCommentDialog((handoverBookBo.comment[index] as HandoverBookCommentBo).id.toInt(), position, 0)
                    } else {
                        replyComment(commentId, userName, handoverBookBo)
                    }
                }
            } else {
                // Without the delete privilege only the user's own comment can be deleted, as limited
                if (userId == cachedUser.id) {
                    showDeleleCommentDialog((handoverBookBo.comment[index] as HandoverBookCommentBo).id.toInt(), position, 1)
                } else {
                    replyComment(commentId, userName, handoverBookBo)
                }
            }
        }

        // The dialog has only one button. It puts the text on the clipboard under the label
        // "Comment" and closes.
        override fun OnCopyClicked(content: String) {
            AlertDialog.Builder(this@PersonalInfoActivity)
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.handover_copy)) { `_dialog`, which ->

                        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("Comment", content))
                        `_dialog`.dismiss()
                    }
                    .create()
                    .show()
        }

        // doFavor changes the adapter row before the request is sent.
        override fun OnFavorClicked(isFavor: Boolean, position: Int, handoverBookId: Int) {
            doFavor(position, handoverBookId, isFavor)
        }

        override fun OnProgressClicked(dialogModels: List<HandoverBookDialogModel>, type: Int) {
            WorkCircleProgressDialog(this@PersonalInfoActivity, dialogModels, type, onWorkCircleProgressClickListener).show()
        }

        // Fetches the saved post and opens the create screen pre-filled as a copy.
        override fun OnGetWorkCircle(handoverBookId: Int) {
            getWorkCircle(handoverBookId)
        }

        override fun onAppreciationClicked(handoverBookBo: HandoverBookBo) {
            startWorkCircleAppreciation(handoverBookBo)
        }

        // Marks the post read on the server, then opens its detail page.
        override fun OnConfirmRead(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo) {
            confirmReadHandoverBook(handoverBookId, index, handoverBookBo)
        }

        override fun onMoudleTypeSelect(position: Int, typeId: Int) {

        }

        // Uses the id-only switchToDetail overload, so no ABLE_ENTER_PERSONAL flag or invoice list
        // is passed.
        override fun onTargetWorkCircleClicked(handoverBookId: Int) {
            switchToDetail(handoverBookId)
        }

        // position is the adapter index that is removed once the server reports success.
        override fun OnDeleteClicked(handoverBookId: Int, position: Int) {
            deleteHandoverBook(handoverBookId, position)
        }

        // Clears the opinion flag on the server, then opens detail.
        override fun onReadBackHandle(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo) {
            handleReadBack(handoverBookId, index, handoverBookBo)
        }

        override fun onGroupHideOrShowComment(handoverBookBo: HandoverBookBo, index: Int, position: Int, commentId: Int, isHide: Int) {}
    }

    /**
     * findViews runs first so that every listener below attaches to views that are already bound.
     */
    override fun addEvents() {
        findViews()
        // The user-info screen opens only when the current user holds USER_MANAGE_VIEW_USER;
        // otherwise the tap does nothing.
        binding!!.flHeadImg!!.setOnClickListener { _ ->
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", userId).navigation()
            }
        }

        mP2rLayout!!.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView?> {

            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                mP2rLayout!!.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                // Pull-down resets to the first page, and getHandoverBooks(true) replaces the
                // whole list.
                mPage = 0
                getHandoverBooks(true)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                // The page is advanced before the request. The failure paths in getHandoverBooks
                // decrement it again so the same page is requested on the next pull.
                mPage++
                getHandoverBooks(false)
            }
        })

        // Fade the toolbar title in as the header collapses
        appBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // At offset 0 the header is fully expanded: the fake title is hidden and both pull
                // directions are enabled. The navigation icon changes only when the VersionUtil
                // flag is not true.
                if (VersionUtil.getInstance(mContext)?.isZhiYunYing != true) {
                    mToolbar?.setNavigationIcon(R.drawable.land_back)
                }
                mFakeTitle!!.alpha = 0f
                mP2rLayout!!.mode = PullToRefreshBase.Mode.BOTH
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // When fully collapsed, pull-down is switched off so a downward drag scrolls the
                // header back instead of refreshing, and only load-more from the end stays active.
                mFakeTitle!!.alpha = 1f
                if (VersionUtil.getInstance(mContext)?.isZhiYunYing != true) {
                    mToolbar?.setNavigationIcon(R.drawable.back_selector)
                }
                mP2rLayout!!.mode = PullToRefreshBase.Mode.PULL_FROM_END
            } else {
                // Collapse ratio between 0 and 1. With a 200 px range and an offset of -150, the
                // ratio is 0.75 and becomes the alpha. Below 0.5 the alpha is not touched, so it
                // keeps its last value.
                val offset = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
                if (offset >= 0.5) {
                    mFakeTitle!!.alpha = offset
                }
            }
        })
    }

    /**
     * Binds by id every view field except mRecyclerView and workCircleAdapter, which initViews
     * creates.
     */
    private fun findViews() {
        mListStateview = findViewById(R.id.personal_list_stateview)
        mP2rLayout = findViewById(R.id.personal_handover_list)
        mUserImage = findViewById(R.id.personal_user_image)
        mUserImageText = findViewById(R.id.personal_user_image_text)
        mPersonName = findViewById(R.id.personal_name)
        mPersonRole = findViewById(R.id.personal_role)
        mMobile = findViewById(R.id.personal_mobile)
        mMail = findViewById(R.id.personal_mail)
        mMailLayout = findViewById(R.id.personal_mail_layout)
        mMobileLayout = findViewById(R.id.personal_mobile_layout)
        appBarLayout = findViewById(R.id.app_bar_layout)
        mCollapsingToolbarLayout = findViewById(R.id.toolbar_layout)
        mFakeTitle = findViewById(R.id.personal_toolbar_fake_title)
        tvOrganize = findViewById(R.id.tv_organize)
        llOrganize = findViewById(R.id.ll_organize)
    }

    /**
     * finish() does not end this method, so the setup below still runs when USER_ID is missing.
     */
    override fun initViews() {
        userId = intent.getIntExtra("USER_ID", 0)
        if (userId == 0) {
            finish()
        }
        mP2rLayout!!.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        mP2rLayout!!.setPullToRefreshOverScrollEnabled(false)
        mP2rLayout!!.alpha = 1f
        mP2rLayout!!.mode = PullToRefreshBase.Mode.BOTH
        mRecyclerView = mP2rLayout!!.refreshableView
        val dividerItemDecoration = LiveListDividerItemDecoration(this@PersonalInfoActivity!!, R.color.main_bg_color, R.dimen.dp05)
        val linearLayoutManager = LinearLayoutManager(this@PersonalInfoActivity)
        mRecyclerView!!.layoutManager = linearLayoutManager
        mRecyclerView!!.addItemDecoration(dividerItemDecoration)
        mRecyclerView!!.isNestedScrollingEnabled = true
        // The loading state stays until the first page response or failure calls showContent or
        // showEmpty.
        mListStateview!!.showLoadingWithMsg(R.string.dialog_load_message)
        workCircleAdapter = WorkCircleAdapter(this, onWorkCircleEventListener)
        mRecyclerView!!.adapter = workCircleAdapter
        // The first load is posted 500 ms later through mHandler instead of running directly in
        // initViews.
        mHandler.postDelayed({ getData() }, 500)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_personal_info
    }

    override fun createPresenter(): PersonalInfoPresenter {
        return PersonalInfoPresenter()
    }

    override fun dealClickAction(v: View) {}

    override fun getIntentData(bundle: Bundle) {}

    /**
     * Fills the header. With a thumbnail URL the avatar image is shown; without one, a
     * CircleTextView shows shortName on a color from ColorEnum.getColor, keyed by
     * StringUtils.getLastInt of the user id.
     */
    private fun initUserInfo(data: UserOrganizeInfo) {
        val isEmpty = StringUtils.isEmpty(data.thumbUrl)
        if (!isEmpty) {
            mUserImage!!.visibility = View.VISIBLE
            mUserImageText!!.visibility = View.GONE
            ImageLoader.loadCircle(this, data.thumbUrl, mUserImage!!, R.drawable.my_face)
        } else {
            mUserImage!!.visibility = View.GONE
            mUserImageText!!.visibility = View.VISIBLE
            mUserImageText!!.text = data.shortName
            mUserImageText!!.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(data.userId.toString()))))
        }
        // Each field is written only when non-empty, so an empty value leaves whatever the layout
        // already shows.
        if (!StringUtils.isEmpty(data.mail)) {
            mMailLayout!!.visibility = View.VISIBLE
            mMail!!.text = data.mail
        }
        if (!StringUtils.isEmpty(data.showName)) {
            mPersonName.text = data.showName
        }
        if (!StringUtils.isEmpty(data.mobilePhone)) {
            mMobileLayout!!.visibility = View.VISIBLE
            mMobile!!.text = data.mobilePhone
        }
    }

    /**
     * isDown chooses between replacing the list (pull-down) and appending a page (pull-up). With
     * mPage 3 and mLimit 10, the body carries index=30, num=10 and the profile's userIds.
     */
    private fun getHandoverBooks(isDown: Boolean) {
        val params = OkHttpRequestParams(this@PersonalInfoActivity)
        params.addBodyParameter("index", (mPage * mLimit).toString())
        params.addBodyParameter("num", mLimit.toString())
        params.addBodyParameter("userIds", userId)
        OkHttpRequest.get("workCircle/querySpecificAllHandoverBooks", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val data: ResponseData<HandoverBookBo> = DataProvider.getInstance().providerHandoverBooks(this@PersonalInfoActivity, result)
                // Only statusCode 24577 takes the list path; any other code goes to the toast
                // branch below.
                if (data.statusCode == 24577) {
                    mTotalCount = data.responseEntity.totalCount
                    val resBoList = data.responseEntity.successList
                    if (isDown) {
                        mListData.clear()
                        for (bo in resBoList) {
                            // Posts for which WorkCircleUtils.initRegular returns null are
                            // skipped, so fewer rows than the server sent can be added.
                            WorkCircleUtils.initRegular(bo)?.let { mListData.add(it) }
                        }
                        // The adapter is not touched here; the 4097 branch of handlerLocalMessage
                        // copies mListData into it, while 4098 does the same for appended pages.
                        mHandler!!.sendEmptyMessage(4097)
                    } else {
                        for (bo in resBoList) {
                            WorkCircleUtils.initRegular(bo)?.let { mListData.add(it) }
                        }
                        mHandler!!.sendEmptyMessage(4098)
                    }
                } else {
                    // Shows the server's failureMsg, rolls back the page increment of a load-more,
                    // stops the spinner and shows the empty view if the adapter holds nothing.
                    CommonUtils.showToast(this@PersonalInfoActivity, data.responseEntity.failureMsg)
                    if (!isDown) {
                        mPage--
                    }
                    mP2rLayout!!.onRefreshComplete()
                    mListStateview!!.showContent()
                    if (workCircleAdapter!!.itemCount == 0) {
                        mListStateview!!.showEmpty()
                    }
                }
            }

            // Transport failure gets the same cleanup as a non-24577 status, with no toast of its
            // own here. onRefreshComplete is wrapped so an exception from it cannot stop the state
            // view update.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isDown) {
                    mPage--
                }
                try {
                    mP2rLayout!!.onRefreshComplete()
                } catch (e: Exception) {
                }
                mListStateview!!.showContent()
                if (workCircleAdapter!!.itemCount == 0) {
                    mListStateview!!.showEmpty()
                }
            }
        })
    }

    /**
     * Both list messages overwrite the adapter's dataList with mListData. After a pull-down, with
     * mTotalCount 25, 20 rows keep BOTH and 25 rows switch to PULL_FROM_START. After a load-more,
     * reaching the total also marks no more data; message 34 only redraws.
     */
    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            4097 -> {
                mP2rLayout!!.onRefreshComplete()
                workCircleAdapter!!.dataList.clear()
                workCircleAdapter!!.dataList.addAll(mListData)
                workCircleAdapter!!.notifyDataSetChanged()
                val mode : PullToRefreshBase.Mode =  if (workCircleAdapter!!.itemCount >= mTotalCount) {
                    PullToRefreshBase.Mode.PULL_FROM_START
                } else {
                    PullToRefreshBase.Mode.BOTH
                }
                mP2rLayout!!.mode = mode
                mListStateview!!.showContent()
                if (workCircleAdapter!!.itemCount == 0) {
                    mListStateview!!.showEmpty()
                }
            }
            4098 -> {
                mP2rLayout!!.onRefreshComplete()
                workCircleAdapter!!.dataList.clear()
                workCircleAdapter!!.dataList.addAll(mListData)
                workCircleAdapter!!.notifyDataSetChanged()
                if (workCircleAdapter!!.itemCount >= mTotalCount) {
                    mP2rLayout!!.mode = PullToRefreshBase.Mode.PULL_FROM_START
                    mP2rLayout!!.setHasNoMoreData(true)
                }
                if (workCircleAdapter!!.itemCount == 0) {
                    mListStateview!!.showEmpty()
                }
            }
            34 -> workCircleAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Confirmation step: the positive button passes the same limited value on to deleteComment,
     * and the negative button only closes.
     */
    private fun showDeleleCommentDialog(commentId: Int, position: Int, limited: Int) {
        val builder = AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.handover_delete_msg))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.handover_delete_cancel)) { `_dialog`, which -> `_dialog`!!.dismiss() }
                .setPositiveButton(getString(R.string.handover_delete_ok)) { `_dialog`, which ->
                    deleteComment(commentId, position, limited)
                    `_dialog`.dismiss()
                }
        builder.create().show()
    }

    /**
     * Taps within 600 ms of the previous one are ignored. Otherwise it builds a preview of
     * "name：content" followed by a tag for the kinds of attachment present.
     */
    private fun showDeleteReplyBottomDialog(index: Int, commentId: Int, userName: String,
                                            handoverBookBo: HandoverBookBo, position: Int, limited: Int) {
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        val bo = handoverBookBo.comment[index] as HandoverBookCommentBo
        val sb = StringBuffer()
        sb.append(userName).append("：")
        if (!StringUtils.isEmpty(bo.content)) {
            sb.append(bo.content)
        }
        // 存在图片附件
        if (!ListUtils.isEmpty(bo.showPics)) {
            var existPic = false
            var existVideo = false
            // The type comes from MimeUtils.getAttrType on each URL; only "image" and "video" set
            // a flag, and other types add no tag.
            for (pic in bo.showPics) {
                val type = MimeUtils.getAttrType(pic.url)
                if ("image" == type) {
                    existPic = true
                }
                if ("video" == type) {
                    existVideo = true
                }
            }
            // 有图片无视频
            if (existPic && !existVideo) {
                sb.append(" " + getString(R.string.workgroup_pic_comment))
            }
            // 有视频无图片
            if (!existPic && existVideo) {
                sb.append(" " + getString(R.string.workgroup_video_comment))
            }
            // 有图片有视频
            if (existPic && existVideo) {
                sb.append(" " + getString(R.string.workgroup_pic_video_comment))
            }
        }
        // The sheet's reply action goes to replyComment, and its delete action goes to the
        // confirmation dialog with the limited value received here.
        val workCircleCommentDialog = WorkCircleCommentDialog(mContext, sb.toString(), object : WorkCircleCommentDialog.ICallBack {
            override fun onReply() {
                replyComment(commentId, userName, handoverBookBo)
            }

            override fun onDelete() {
                showDeleleCommentDialog((handoverBookBo.comment[index] as HandoverBookCommentBo).id.toInt(), position, limited)
            }
        })
        workCircleCommentDialog.show(supportFragmentManager, "comment")
    }

    /**
     * The bundle carries the comment id under REPLY_USER_ID, and null names become an empty
     * string.
     */
    private fun replyComment(commentId: Int, userName: String?, handoverBookBo: HandoverBookBo) {
        val bundle = Bundle()
        bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo)
        bundle.putInt("REPLY_USER_ID", commentId)
        bundle.putString("REPLY_USER_NAME", userName ?: "")
        readyGoForResult(WorkCircleCommentActivity::class.java, 21, bundle)
    }

    /**
     * The post page and the user card are requested independently, so either may arrive first. The
     * card request uses the cached user's groupId, or 0 when there is no cached user.
     */
    private fun getData() {
        getHandoverBooks(true)

        WorkGroupApi.getInstance().getUserCardInfo(
                WorkGroupParamsSet.getUserCardInfo(this, userId, LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0),
                object : OnResponseCallback<UserOrganizeInfo>() {
                    override fun onSuccess(data: UserOrganizeInfo?) {
                        super.onSuccess(data)
                        // The callback dereferences data with !!, so a null body throws here.
                        if (!ListUtils.isEmpty(data!!.organizePath)) {
                            llOrganize!!.visibility = View.VISIBLE
                            tvOrganize!!.text =  data.organizePath[0]
                        }
                        initUserInfo(data)
                    }
                })
    }

    /**
     * index is the adapter position. The row is updated before the request: isGrade is set,
     * gradeSize moves by one and the current user's grade entry is added or removed. The request
     * then goes to saveGrade with gradeType 1 or to cancelGrade, and its response is not read.
     */
    private fun doFavor(index: Int, handoverBookId: Int, isFavor: Boolean) {
        workCircleAdapter!!.dataList[index].isGrade = if (isFavor) 1 else 0
        if (!isFavor) {
            workCircleAdapter!!.dataList[index].gradeSize =
                    workCircleAdapter!!.dataList[index].gradeSize.toInt() - 1
            for (bo in workCircleAdapter!!.dataList[index].gradeUsers) {
                // break ends the loop right after the removal; continuing to iterate the list
                // after a remove would throw ConcurrentModificationException.
                if (bo.userId == cachedUser.id) {
                    workCircleAdapter!!.dataList[index].gradeUsers.remove(bo)
                    break
                }
            }
        } else {
            workCircleAdapter!!.dataList[index].gradeSize =
                    workCircleAdapter!!.dataList[index].gradeSize.toInt() + 1
            // A local grade entry for the current user with id -1, so the liker list updates
            // without a reload.
            workCircleAdapter!!.dataList[index].gradeUsers.add(HandoverBookGradeUserBo(-1, 1, Date(),
                    cachedUser.id, cachedUser.showName, cachedUser.thumbUrl, cachedUser.shortName))
        }
        workCircleAdapter!!.notifyDataSetChanged()
        val params = OkHttpRequestParams(this@PersonalInfoActivity)
        params.addBodyParameter("handoverBookId", handoverBookId)
        if (isFavor) {
            params.addBodyParameter("gradeType", 1)
        }
        OkHttpRequest.get(if (isFavor) "workCircle/saveGrade" else "workCircle/cancelGrade", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {}
        })
    }

    /**
     * A response whose isError is false removes the comment with this id from the post at
     * position. Otherwise the "data" code picks the toast: EXPIRE and FAILED have their own
     * messages, and anything else gets the generic submit failure.
     */
    private fun deleteComment(commentId: Int, position: Int, limited: Int) {
        val params = OkHttpRequestParams(this@PersonalInfoActivity)
        params.addBodyParameter("handoverBookCommentId", commentId)
        params.addBodyParameter("limited", limited)
        OkHttpRequest.get("workCircle/deleteHandoverBookCommentById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val json = JSONObject.parseObject(result)
                if (!json.getBoolean("isError")) {
                    // break after removal for the same iteration reason as in doFavor.
                    for (bo in workCircleAdapter!!.dataList[position].comment) {
                        if (bo.id.toInt() == commentId) {
                            workCircleAdapter!!.dataList[position].comment.remove(bo)
                            break
                        }
                    }
                    workCircleAdapter!!.notifyDataSetChanged()
                } else {
                    val code = json.getString("data")
                    if (code == "EXPIRE") {
                        CommonUtils.showToast(this@PersonalInfoActivity, getString(R.string.handover_delete_expire))
                    } else if (code == "FAILED") {
                        CommonUtils.showToast(this@PersonalInfoActivity, getString(R.string.handover_delete_fail))
                    } else {
                        CommonUtils.showToast(this@PersonalInfoActivity, getString(R.string.handover_submit_fail))
                    }
                }
            }
        })
    }

    /**
     * Besides the id, this overload passes ABLE_ENTER_PERSONAL=false and, when the post has
     * invoices, their JSON. Both overloads use request code 20.
     */
    private fun switchToDetail(handoverBookId: Int, handoverBookBo: HandoverBookBo) {
        val bundle = Bundle()
        bundle.putInt("HANDOVER_BOOK_ID", handoverBookId)
        bundle.putBoolean("ABLE_ENTER_PERSONAL", false)
        if (!ListUtils.isEmpty(handoverBookBo.invoiceInfoList)) {
            bundle.putString("TRANSIT_INVOICE_LIST", JSON.toJSONString(handoverBookBo.invoiceInfoList))
        }
        readyGoForResult(WorkCircleDetailActivity::class.java, 20, bundle)
    }

    private fun switchToDetail(handoverBookId: Int) {
        val bundle = Bundle()
        bundle.putInt("HANDOVER_BOOK_ID", handoverBookId)
        readyGoForResult(WorkCircleDetailActivity::class.java, 20, bundle)
    }

    /**
     * Nothing opens when the post has no author id. The create screen opens with request code 22,
     * and its OK result triggers a refresh.
     */
    private fun startWorkCircleAppreciation(handoverBookBo: HandoverBookBo) {
        val userId = handoverBookBo.userId?.toInt()
        if (userId != null) {
            val bundle = Bundle()
            bundle.putBoolean("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION", true)
            bundle.putInt("TRANSIT_TARGET_HANDOVER_BOOK_ID", handoverBookBo.id.toInt())
            bundle.putInt("TRANSIT_APPRECIATED_USER_ID", userId)
            bundle.putString("TRANSIT_APPRECIATED_USER_NAME", handoverBookBo.userName?:"")
            readyGoForResult(WorkCircleCreateNewActivity::class.java, 22, bundle)
        }
    }


    /**
     * Sends the id and, when a cached user exists, its token.
     */
    private fun deleteHandoverBook(handoverBookId: Int, position: Int) {
        val params = OkHttpRequestParams(this@PersonalInfoActivity)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        if (cachedUser != null) {
            params.addBodyParameter("token", cachedUser.token)
        }
        OkHttpRequest.get("workCircle/deleteHandoverBookById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val data: ResponseData<HandoverBookBo> = DataProvider.getInstance().handoverBookCommonPost(result) as ResponseData<HandoverBookBo>
                if (data.statusCode == 24577) {
                    // notifyItemRangeChanged rebinds the rows after the removed one so that their
                    // stored positions shift. For example, with 5 rows and position 1 removed, the
                    // range is (1, 3).
                    workCircleAdapter?.dataList?.removeAt(position)
                    workCircleAdapter?.notifyItemRemoved(position)
                    workCircleAdapter?.notifyItemRangeChanged(position, workCircleAdapter!!.dataList.size - position)
                } else {
                    CommonUtils.showToast(this@PersonalInfoActivity, getString(R.string.handover_delete_timeout))
                }
            }
        })
    }

    /**
     * Only after the server accepts is the row marked isRead = 1 and the detail page opened;
     * otherwise failureMsg is shown.
     */
    private fun confirmReadHandoverBook(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo) {
        val params = OkHttpRequestParams(this@PersonalInfoActivity)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        OkHttpRequest.get("workCircle/hasReadCertainBook", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val data: ResponseData<HandoverBookBo> = DataProvider.getInstance().handoverBookCommonPost(result) as ResponseData<HandoverBookBo>
                if (data.statusCode == 24577) {
                    workCircleAdapter!!.dataList[index].isRead = 1
                    workCircleAdapter!!.notifyDataSetChanged()
                    // 切换到工作圈详情页
                    switchToDetail(handoverBookId, handoverBookBo)
                } else {
                    CommonUtils.showToast(this@PersonalInfoActivity, data.responseEntity.failureMsg)
                }
            }
        })
    }

    /**
     * Only RESULT_OK results are handled. Code 20 replaces the post returned by detail, 21 copies
     * the returned comment list onto the post with the same id, and 22 starts a pull-down refresh.
     * Code 202601 from getWorkCircle has no branch. Exceptions in each branch are swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                20 -> try {
                    val b = data!!.extras
                    val resultBo = b!!.getSerializable("HANDBOOK_MODEL") as HandoverBookBo
                    replaceHandoverBook(resultBo)
                    workCircleAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                }
                21 -> try {
                    if (data?.extras?.getSerializable("result") != null) {
                        val resultBo = data.extras?.getSerializable("result") as HandoverBookBo
                        for (o in workCircleAdapter!!.dataList) {
                            val bo = o as HandoverBookBo
                            if (bo.id.toInt() == resultBo.id.toInt()) {
                                bo.comment = resultBo.comment
                            }
                        }
                    }
                    workCircleAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                }
                22 -> try {
                    mP2rLayout!!.setRefreshing()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Matches by id and replaces only the first match. Null fields of the incoming post, and an
     * empty trendReportDataList, are filled from the row being replaced, so the detail result
     * cannot blank values the list row already had.
     */
    private fun replaceHandoverBook(handoverBookBo: HandoverBookBo) {
        for (i in 0 until workCircleAdapter!!.dataList.size) {
            if (workCircleAdapter!!.dataList[i].id.toInt() == handoverBookBo.id.toInt()) {
                val bo = workCircleAdapter!!.dataList[i]
                if (handoverBookBo.handoverBookType == null) {
                    handoverBookBo.handoverBookType = bo.handoverBookType
                }
                if (handoverBookBo.appreciationTimes == null) {
                    handoverBookBo.appreciationTimes = bo.appreciationTimes
                }
                if (handoverBookBo.appreciationGoldCoin == null) {
                    handoverBookBo.appreciationGoldCoin = bo.appreciationGoldCoin
                }
                if (ListUtils.isEmpty(handoverBookBo.trendReportDataList) && !ListUtils.isEmpty(bo.trendReportDataList)) {
                    handoverBookBo.trendReportDataList = bo.trendReportDataList
                }
                workCircleAdapter!!.dataList[i] = handoverBookBo
                break
            }
        }
    }

    /**
     * Sends isOpinion=0. After 24577 the row's isOpinion is cleared locally and the detail page
     * opens; any other code shows failureMsg.
     */
    private fun handleReadBack(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo) {
        val params = OkHttpRequestParams(this@PersonalInfoActivity)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        params.addBodyParameter("isOpinion", 0)
        OkHttpRequest.get("workCircle/hasOpinion", params, object : StringHttpRequestCallback() {
            override fun onSuccess(_result: String?) {
                val data: ResponseData<HandoverBookBo> = DataProvider.getInstance().handoverBookCommonPost(_result) as ResponseData<HandoverBookBo>
                if (data.statusCode == 24577) {
                    workCircleAdapter!!.dataList[index].isOpinion = 0
                    workCircleAdapter!!.notifyDataSetChanged()
                    switchToDetail(handoverBookId, handoverBookBo)
                } else {
                    CommonUtils.showToast(mContext, data.responseEntity.failureMsg)
                }
            }
        })
    }

    override fun onClick(v: View) {}


    /**
     * A response with isError false passes its "data" string through the BigDataHolder singleton,
     * while the bundle carries only the copy-and-create flag. Otherwise the server's "message" is
     * shown. The body is parsed twice, once with fastjson and once with org.json.
     */
    private fun getWorkCircle(handOverBookId: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handOverBookId)
        OkHttpRequest.get( "teldatro-handoverbook-server/workCircle/getSaveHandoverBookBo", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        val jsonObject = JSON.parseObject(result)
                        if (!jsonObject.getBoolean("isError")) {
                            val msg = org.json.JSONObject(result).optString("data")
                            val bundle = Bundle()
                            BigDataHolder.getInstance().setData(msg)
                            bundle.putBoolean("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE", true)
                            readyGoForResult(WorkCircleCreateNewActivity::class.java, 202601, bundle)
                        } else {
                            val msg = org.json.JSONObject(result).optString("message")
                            ToastUtil.showToast(this@PersonalInfoActivity, msg)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(this@PersonalInfoActivity, R.string.error_please_again)
                    }
                })
    }
}
