/*
 * Shows a paged feed of work-circle entries in a RecyclerView, with pull-to-refresh, load-more and
 * a right-side drawer of filters for department, creator, module, time range and search types,
 * plus "my items" and "at me" toggles. Filter and search state lives in fields; getHandoverBooks
 * turns that state into request parameters and appends results to mListData. A handler message
 * then copies mListData into both the adapter and WorkCircleCache. Item actions arrive through
 * onWorkCircleEventListener and either call the server and patch adapter.dataList in place, or
 * open screens whose results come back through onActivityResult by request code. On pause, an
 * unfiltered list and its scroll position are saved to WorkCircleCache, and getCache restores them
 * on the next start instead of fetching again.
 */
package com.teldatro.libworkgroup.fragment

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.widget.IjkPlayView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataProvider
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.api.workcircle.WorkCircleParamsSet
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.DataCache
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.activity.PersonalInfoActivity
import com.teldatro.libworkgroup.activity.WorkCircleCommentActivity
import com.teldatro.libworkgroup.activity.WorkCircleCreateNewActivity
import com.teldatro.libworkgroup.activity.WorkCircleDetailActivity
import com.teldatro.libworkgroup.activity.WorkCircleListActivity
import com.teldatro.libworkgroup.activity.WorkCircleReportActivity
import com.teldatro.libworkgroup.adapter.WorkCircleAdapter
import com.teldatro.libworkgroup.listener.OnWorkCircleEventListener
import com.teldatro.libworkgroup.listener.OnWorkCircleProgressClickListener
import com.teldatro.libworkgroup.widgets.WorkCircleCommentDialog
import com.teldatro.libworkgroup.widgets.WorkCircleProgressDialog
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookGradeUserBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverBookReminderBo
import com.teldatro.model.handover.HandoverBookSearch
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.PicBo
import com.teldatro.model.handover.UserBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleCache
import com.teldatro.listener.EndlessRecyclerOnScrollListener
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.GridSelectLayout
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.StateView
import com.teldatro.widget.WrapContentLinearLayoutManager
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Hosts the feed UI; the base class supplies rootView, mContext, mHandler, cachedUser and
 * readyGoForResult, which this class uses throughout.
 */
class WorkGroupMainFragment : BaseChangeFragment() {

    companion object {

        /**
         * Used both as the log tag and as the page name sent to MobclickAgent in onResume and
         * onPause.
         */
        val TAG = "WorkGroupMainFragment"

        /**
         * Lives in the companion, so it is shared by every instance of this fragment; onDestroy
         * clears it.
         */
        var moduleCacheList: MutableList<HandoverBookMoudle> = ArrayList()

        /**
         * Page size sent as "num"; in offset-paging mode page 2 starts at index 2 * 10 = 20.
         */
        const val PAGE_LIMIT = 10

        /**
         * A non-empty shopName makes initViews preselect that shop as the department filter, and a
         * non-zero shopId stops getCache from restoring the saved list.
         */
        fun newInstance(shopId: Int, shopName: String): WorkGroupMainFragment {
            // Both values are stored in the arguments bundle so the fragment can read them back
            // through the shopId and shopName getters.
            val args = Bundle()
            val fragment = WorkGroupMainFragment()
            args.putInt("shopId", shopId)
            args.putString("shopName", shopName)
            fragment.arguments = args
            return fragment
        }
    }

    /** Reporting form */
    private lateinit var reportFormRl: RelativeLayout

    /**
     * Read from the arguments on every access; without arguments it is 0, which getCache treats as
     * "no specific shop".
     */
    private val shopId: Int
        get() = if (arguments != null) arguments!!.getInt("shopId") else 0

    /**
     * Falls back to an empty string when there are no arguments or no "shopName" key, so callers
     * never see null.
     */
    private val shopName: String
        get() {
            val shopName = if (arguments != null) arguments!!.getString("shopName") else null
            return shopName ?: ""
        }

    private lateinit var mRecyclerView: androidx.recyclerview.widget.RecyclerView

    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager

    private lateinit var workCircleAdapter: WorkCircleAdapter

    private lateinit var mIsMeCheckBox: CheckBox

    private lateinit var mAtMeCheckBox: CheckBox

    private lateinit var mIsMeLayout: RelativeLayout

    private lateinit var mAtMeLayout: RelativeLayout

    private lateinit var mSortLayout: RelativeLayout

    private lateinit var mNotificationIcon: CircleTextView

    /**
     * Accumulated list built from server pages; adapter.dataList receives a copy of it in
     * handlerMessage, while deletions, likes and comment edits change adapter.dataList directly
     * without touching this list.
     */
    internal val mListData = ArrayList<HandoverBookBo>()

    private lateinit var mListStateview: StateView

    private lateinit var llAllRead: LinearLayout

    private lateinit var tvUnreadCount: TextView

    private lateinit var tvAllRead: TextView

    private lateinit var smartRefreshLayout: SmartRefreshLayout

    private lateinit var mGridSelectLayout: GridSelectLayout
    private lateinit var mDrawer: LinearLayout
    private lateinit var mDepartmentLayout: LinearLayout
    private lateinit var mDepartment: TextView
    private lateinit var mCreatorLayout: LinearLayout
    private lateinit var mCreator: TextView
    private lateinit var moduleLayoutBtn: LinearLayout
    private lateinit var moduleTv: TextView
    private lateinit var mSubmit: TextView
    private lateinit var mReset: TextView

    private lateinit var tvRefreshNum: TextView

    /**
     * Shared by getLooksData and getDataIsRead/getDataNotRead; each of them creates a new dialog
     * and dismisses it when its requests finish.
     */
    private var materialLoadingDialog: MaterialLoadingDialog? = null

    private lateinit var llRootView: DrawerLayout
    /** 分类筛选列表（部门、创建人、模块） */
    private val sortModelList = ArrayList<HandoverSortModel>()

    /** 时间 */
    private lateinit var startTimeBtn: LinearLayout
    /**
     * Exposed internally together with the date fields below so the time-picker callbacks can
     * write the chosen bounds back into this fragment.
     */
    internal lateinit var startTimeTv: TextView
    private lateinit var endTimeBtn: LinearLayout
    internal lateinit var endTimeTv: TextView
    lateinit var endYMDHMDialog: SweetYMDHMDialog
    internal lateinit var startYMDHMDialog: SweetYMDHMDialog

    /**
     * A year of 0 means no start bound: getHandoverBooks sends startTime only when startYear > 0,
     * and the reset button sets all three fields back to 0.
     */
    internal var startYear = 0
    internal var startMonth = 0
    internal var startDate = 0

    /**
     * Same convention as the start fields; endTime is sent only when endYear > 0.
     */
    internal var endYear = 0
    internal var endMonth = 0
    internal var endDate = 0

    /** 是否选择全部人群 */
    private var hasSelectedAllContact = false

    /** 已选择的人群 */
    private val selectUsers = java.util.ArrayList<User>()

    /**
     * Comma-separated shop ids with any "S_" prefix removed; an empty string means all shops and
     * makes the store picker open with everything selected.
     */
    private var orgIdsTemp = ""

    private lateinit var sortTextview: TextView
    private lateinit var llLav: LinearLayout
    private lateinit var lavGood: LottieAnimationView

    /**
     * Sent to the server only when greater than 0; set by setSearchContent or by the search result
     * for request code 37.
     */
    private var searchType = 0 // 搜索类型

    private var searchContent: String? = null // 搜索内容

    /**
     * Filled by getUnsolvedCount and shown by setNotificationNumber as the badge and the unread
     * text.
     */
    private var unSolvedCount = 0 // 未读数量

    /**
     * Search-type options used to build the grid in the drawer; loaded from the local data cache
     * first and from the server only when the cache is empty.
     */
    private var searchList: List<HandoverBookSearch>? = null

    internal var unReadUserDialog: WorkCircleProgressDialog? = null
    /**
     * -1 means no module tab is selected; any other value is sent as moudleTypeId and also stops
     * onPause from saving the list to the cache.
     */
    private var moudleTypeId = -1
    /**
     * Zero-based page counter: refresh resets it to 0 and load-more increments it before the
     * request; it only becomes an offset in the "at me" or grid-item-9 modes, and it is saved to
     * and restored from the cache.
     */
    private var mPage: Int = 0
    private var mTotalCount = 0
    /**
     * True while the read-all request is pending; onPause checks it so a list that is about to
     * change is not saved to the cache.
     */
    private var isReadAllDialog = false


    /**
     * Handles clicks inside WorkCircleProgressDialog; both the feed dialogs and the looks/read
     * dialogs receive this same listener.
     */
    private val onWorkCircleProgressClickListener = object : OnWorkCircleProgressClickListener {
        override fun onUserImageClicked(userId: Int) {
            val intent = Intent(mContext, PersonalInfoActivity::class.java)
            intent.putExtra("USER_ID", userId)
            startActivity(intent)
        }

        override fun onOneClickRemindClicked(handoverBookId: Int) {
            // The waiting dialog is shown before the request; OneClickRemindCallback receives this
            // fragment along with the result.
            startDialog(this@WorkGroupMainFragment.getString(R.string.waitting_tips))
            val params = OkHttpRequestParams(this@WorkGroupMainFragment)
            // Sends the book id so the server can remind every user who has not yet read that
            // book.
            params.addBodyParameter("handoverBookId", handoverBookId)
            OkHttpRequest.get(
                "workCircle/batchRemindUnread",
                params,
                OneClickRemindCallback(this@WorkGroupMainFragment)
            )
        }
    }


    /**
     * Receives every user action from WorkCircleAdapter and routes it to the request or navigation
     * method below.
     */
    private val onWorkCircleEventListener=object : OnWorkCircleEventListener{

        override fun onGroupHideOrShowComment(
            handoverBookBo: HandoverBookBo,
            index: Int,
            position: Int,
            commentId: Int,
            isHide: Int
        ) {
            // Hiding (isHide == 1) asks for confirmation first; any other value, such as making a
            // comment visible again, is sent straight away.
            if (isHide == 1) {
                showHideCommentDialog(handoverBookBo, position, commentId, isHide)
            } else {
                showOrHideComment(handoverBookBo, position, commentId, isHide)
            }
        }

        override fun OnDeleteClicked(handoverBookId: Int, position: Int) {
            deleteHandoverBook(handoverBookId, position)
        }

        override fun OnGetWorkCircle(handoverBookId: Int) {
            getWorkCircle(handoverBookId)
        }

        override fun OnConfirmRead(
            handoverBookId: Int,
            index: Int,
            handoverBookBo: HandoverBookBo
        ) {
            confirmReadHandoverBook(handoverBookId, index, handoverBookBo)
        }

        override fun onReadBackHandle(
            handoverBookId: Int,
            index: Int,
            handoverBookBo: HandoverBookBo
        ) {
            handleReadBack(handoverBookId, index, handoverBookBo)
        }

        // Long-press on text shows a small dialog with a single copy button; pressing it puts the
        // content on the clipboard as plain text labelled "Comment".
        override fun OnCopyClicked(content: String) {
            val dialog = android.app.AlertDialog.Builder(mContext).setCancelable(true)
                .setNeutralButton(
                    this@WorkGroupMainFragment.getString(R.string.handover_copy),
                    DialogInterface.OnClickListener { dialog, which ->
                        val clipboard =
                            mContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Comment", content)
                        clipboard.setPrimaryClip(clip)
                        dialog.dismiss()
                    }).create()
            dialog.show()
            // The window is resized after show() to 12% of screen height and 30% of width; on a
            // 2000 x 1080 screen that is 240 px high and 324 px wide.
            val window = dialog.window
            val lp = window?.attributes
            if (lp != null) {
                lp.height = (ScreenUtils.getScreenHeight(mContext) * 0.12).toInt()
                lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.3).toInt()
            }
            dialog.window?.attributes = lp
        }

        // Request code 21 ties the result to onActivityResult, which copies the returned comment
        // list into the item with the same id.
        override fun OnCommentClicked(handoverBookBo: HandoverBookBo, index: Int) {
            val extras = Bundle()
            extras.putSerializable("HANDBOOK_MODEL", handoverBookBo)
            readyGoForResult(
                WorkCircleCommentActivity::class.java,
                21,
                extras
            )
        }

        // userId is the comment's author. A null cachedUser.id or a different id counts as someone
        // else's comment; your own comment always leads to the delete confirmation, with limited 1
        // only when the delete-comment privilege is missing.
        override fun OnReplyClicked(
            userName: String, userId: Int, handoverBookBo: HandoverBookBo, index: Int,
            position: Int, commentId: Int
        ) {
            // With the privilege, admins and the book's author get the reply/delete sheet for
            // other people's comments; other privileged users can only reply to them.
            if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_DELETE_COMMENT")) {
                if (LoginUtils.isAdmin(mContext)) {
                    if (cachedUser.id == null || userId != cachedUser.id) {
                        showDeleteReplyBottomDialog(
                            index,
                            commentId,
                            userName,
                            handoverBookBo,
                            position,
                            0
                        )
                    } else {
                        // The delete uses the id of comment[index] rather than the commentId
                        // argument, so index must point at the tapped comment inside this book.
                        val cid = handoverBookBo.comment[index].id
                        showDeleleCommentDialog(cid!!, position, 0)
                    }
                } else {
                    if (handoverBookBo.userId == cachedUser.id) {
                        if (cachedUser.id == null || userId != cachedUser.id) {
                            showDeleteReplyBottomDialog(
                                index,
                                commentId,
                                userName,
                                handoverBookBo,
                                position,
                                0
                            )
                        } else {
                            val cid = handoverBookBo.comment[index].id
                            showDeleleCommentDialog(cid!!, position, 0)
                        }
                    } else {
                        if (cachedUser.id == null || userId != cachedUser.id) {
                            replyComment(commentId, userName, handoverBookBo)
                        } else {
                            val cid = handoverBookBo.comment[index].id
                            showDeleleCommentDialog(cid!!, position, 0)
                        }
                    }
                }
            } else {
                // Without the privilege, other people's comments can only be replied to.
                if (cachedUser.id == null || userId != cachedUser.id) {
                    replyComment(commentId, userName, handoverBookBo)
                } else {
                    val cid = handoverBookBo.comment[index].id
                    showDeleleCommentDialog(cid!!, position, 1)
                }
            }
        }

        override fun OnDetailClicked(handoverBookBo: HandoverBookBo) {
            if (handoverBookBo.moudleType != null && handoverBookBo.moudleType!! == 4) { // not support incident details
                return
            }
            // Detail opens with request code 20, so the model returned from the detail screen
            // replaces this entry in the list.
            switchToDetail(handoverBookBo.id!!, handoverBookBo)
        }

        /**
         * Appreciating the author opens the create screen in appreciation mode; its result (22)
         * refreshes the list.
         */
        override fun onAppreciationClicked(handoverBookBo: HandoverBookBo) {
            // Entries without an author id are ignored, because the create screen needs the user
            // being appreciated.
            val userId = handoverBookBo.userId ?: return
            val bundle = Bundle()
            bundle.putBoolean("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION", true)
            bundle.putInt("TRANSIT_TARGET_HANDOVER_BOOK_ID", handoverBookBo.id!!)
            bundle.putInt("TRANSIT_APPRECIATED_USER_ID", userId)
            bundle.putString("TRANSIT_APPRECIATED_USER_NAME", handoverBookBo.userName ?: "")
            readyGoForResult(WorkCircleCreateNewActivity::class.java, 22, bundle)
        }

        // Uses request code 20 like switchToDetail, so a changed target book coming back is merged
        // into the list too.
        override fun onTargetWorkCircleClicked(handoverBookId: Int) {
            val extras = Bundle()
            extras.putInt("HANDOVER_BOOK_ID", handoverBookId)
            readyGoForResult(WorkCircleDetailActivity::class.java, 20, extras)
        }

        // Shows the progress dialog for the given type, reusing the same listener for avatar and
        // remind clicks.
        override fun OnProgressClicked(dialogModels: List<HandoverBookDialogModel>, type: Int) {
            WorkCircleProgressDialog(
                mContext,
                dialogModels,
                type,
                onWorkCircleProgressClickListener
            ).show()
        }

        override fun OnImageClicked(
            imagePaths: List<PicBo>?,
            position: Int,
            canDownload: Boolean,
            view: View
        ) {
            // The viewer opens with a scale-up animation that starts from the tapped view's
            // bounds, receiving the full picture list and the tapped index.
            val optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
                view, 0, 0,
                view.width, view.height
            )
            ARouter.getInstance().build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(optionsCompat)
                .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                .withInt("CURRENT_INDEX", position).navigation()
        }

        // The adapter reports the new like state; doFavor updates the item locally first and then
        // calls the server.
        override fun OnFavorClicked(isFavor: Boolean, position: Int, handoverBookId: Int) {
            doFavor(position, handoverBookId, isFavor)
        }

        override fun OnUserImageClicked(userId: Int) {
            val intent = Intent(mContext, PersonalInfoActivity::class.java)
            intent.putExtra("USER_ID", userId)
            startActivity(intent)
        }

        override fun onViewUserClicked(handoverBookBo: HandoverBookBo, type: Int) {
            // Type 0 shows the read and unread lists and type 4 shows who viewed the entry; any
            // other type does nothing.
            when (type) {
                0 ->  //查看未读设置
                    getDataIsRead(handoverBookBo)
                4 ->  //查看数据
                    getLooksData(handoverBookBo.id!!)
            }
        }

        // Choosing a module tab stores its id and refreshes; that id is then sent with every
        // request until another tab is chosen.
        override fun onMoudleTypeSelect(position: Int, typeId: Int) {
            moudleTypeId = typeId
            startRefresh(true)
        }


    }

    /**
     * Registering in onCreate lets onEventMainThread receive store choices from the picker;
     * onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_workgroup_main
    }

    /**
     * findViews runs first so every lateinit view exists before any listener is attached to it.
     */
    override fun addEvents() {
        findViews()

        reportFormRl.setOnClickListener {
            startActivity(Intent(mContext, WorkCircleReportActivity::class.java))
        }

        //刷新
        tvRefreshNum.setOnClickListener(View.OnClickListener {
            // Scrolls to the top and then refreshes from page 0; exceptions are only printed so
            // that a tap on the banner cannot crash the screen.
            try {
                mRecyclerView.smoothScrollToPosition(0)
                startRefresh(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        //右侧排序
        mSortLayout.setOnClickListener { llRootView.openDrawer(Gravity.END) }

        // The drawer's filter state only takes effect here; changing a filter without pressing
        // submit does not reload the list.
        mSubmit.setOnClickListener { //确定筛选
            llRootView.closeDrawers()
            startRefresh(true)
        }

        // Reset clears the grid, the time bounds and all three sort models back to "all" and
        // redraws the drawer labels, but does not reload until submit is pressed.
        mReset.setOnClickListener {
            mGridSelectLayout.resetAllView(false)
            startTimeTv.text = ""
            endTimeTv.text = ""
            startYear = 0
            startMonth = 0
            startDate = 0
            endYear = 0
            endMonth = 0
            endDate = 0
            initSortData()
            updateDrawerData()
        }

        mListStateview.setOnRetryClickListener {
            // Retry also resets the page counter, so it restarts from the first page.
            mPage = 0
            startRefresh(true)
        }

        //圈他的事项
        mAtMeLayout.setOnClickListener {
            // "At me" and "my items" are mutually exclusive: turning either one on clears the
            // creator filter and unchecks the other, then reloads.
            mAtMeCheckBox.isChecked = !mAtMeCheckBox.isChecked
            if (mAtMeCheckBox.isChecked) {
                sortModelList[1].setName("")
                sortModelList[1].setId("")
            }
            mIsMeCheckBox.isChecked = false
            startRefresh(true)
        }

        // The read-all bar is visible only in "at me" mode; setNotificationNumber applies the same
        // rule when the count arrives.
        mAtMeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llAllRead.visibility = View.VISIBLE
            } else {
                llAllRead.visibility = View.GONE
            }
        }

        //我的任务跟进
        mIsMeLayout.setOnClickListener {
            mIsMeCheckBox.isChecked = !mIsMeCheckBox.isChecked
            if (mIsMeCheckBox.isChecked) {
                sortModelList[1].setName("")
                sortModelList[1].setId("")
            }
            mAtMeCheckBox.isChecked = false
            startRefresh(true)
        }

        //全部已读
        tvAllRead.setOnClickListener(View.OnClickListener {
            // The flag is set before the request so that leaving the screen while it runs does not
            // save the old list to the cache.
            startDialog(this@WorkGroupMainFragment.getString(R.string.waitting_tips))
            isReadAllDialog = true
            getReadAll()
        })
        // Type 1 opens the contact picker, 0 the store picker and 2 the module list; see
        // startActivityByType.
        mCreatorLayout.setOnClickListener { startActivityByType(1) }
        mDepartmentLayout.setOnClickListener { startActivityByType(0) }
        moduleLayoutBtn.setOnClickListener { startActivityByType(2) }

        startTimeBtn.setOnClickListener {
            // A new picker is created on every tap; the callback receives this fragment so it can
            // write the chosen date back into the fields.
            startYMDHMDialog = SweetYMDHMDialog(mContext, StartTimeCallBack(this), 1)
            startYMDHMDialog.show()
        }

        endTimeBtn.setOnClickListener {
            endYMDHMDialog = SweetYMDHMDialog(mContext, EndTimeCallBack(this), 1)
            endYMDHMDialog.show()
        }

        // The like animation plays inside the llLav overlay, and hiding the overlay when the
        // animation ends restores the list underneath.
        lavGood.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                llLav.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    /**
     * Binds every view from rootView; it must run before any other method touches these lateinit
     * fields.
     */
    private fun findViews() {
        llAllRead = rootView.findViewById(R.id.ll_all_read)
        tvUnreadCount = rootView.findViewById(R.id.tv_unread_count)
        tvAllRead = rootView.findViewById(R.id.tv_all_read)
        mListStateview = rootView.findViewById(R.id.handover_list_stateview)
        mSortLayout = rootView.findViewById(R.id.handover_sort_layout)
        mAtMeCheckBox = rootView.findViewById(R.id.handover_at_me_checkbox)
        mNotificationIcon = rootView.findViewById(R.id.handover_atme_notification)
        mAtMeLayout = rootView.findViewById(R.id.handover_atme_layout)
        mIsMeCheckBox = rootView.findViewById(R.id.handover_is_me_checkbox)
        mIsMeLayout = rootView.findViewById(R.id.handover_is_me_layout)
        llRootView = rootView.findViewById(R.id.ll_rootview)
        mRecyclerView = rootView.findViewById(R.id.handover_recyclerview)
        smartRefreshLayout = rootView.findViewById(R.id.new_refresh_layout)
        //sort
        mGridSelectLayout = rootView.findViewById(R.id.handover_sort_select_layout)
        mDrawer = rootView.findViewById(R.id.handover_sort_drawer_layout)
        mCreatorLayout = rootView.findViewById(R.id.handover_sort_creator_layout)
        mCreator = rootView.findViewById(R.id.handover_sort_selected_creator)
        mDepartmentLayout = rootView.findViewById(R.id.handover_sort_department_layout)
        mDepartment = rootView.findViewById(R.id.handover_sort_selected_department)
        moduleLayoutBtn = rootView.findViewById(R.id.handover_sort_moudule_layout)
        moduleTv = rootView.findViewById(R.id.handover_sort_selected_module)
        mReset = rootView.findViewById(R.id.handover_sort_reset)
        mSubmit = rootView.findViewById(R.id.handover_sort_submit)
        tvRefreshNum = rootView.findViewById(R.id.workcircle_item_num)
        //时间选择
        startTimeBtn = rootView.findViewById(R.id.ll_handover_sort_select_time_start)
        startTimeTv = rootView.findViewById(R.id.tv_handover_sort_select_time_start)
        endTimeBtn = rootView.findViewById(R.id.ll_handover_sort_select_time_end)
        endTimeTv = rootView.findViewById(R.id.tv_handover_sort_select_time_end)

        sortTextview = rootView.findViewById(R.id.handover_text_sort)

        reportFormRl = rootView.findViewById(R.id.rl_handover_report_form)

        //点赞控件
        llLav = rootView.findViewById(R.id.ll_lav)
        lavGood = rootView.findViewById(R.id.lav_good)
    }


    /**
     * Sets up the static UI, the list and the drawer data, then asks for storage permission; the
     * first list load starts only from the permission-granted callback.
     */
    override fun initViews() {

        // Without this privilege the report-form entry is hidden.
        val revertPermission = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_VIEW_REPORT")
        if (!revertPermission) {
            reportFormRl.visibility = View.GONE
        }

        /** 设置带icon字体 */

        var drawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.gzqbb_icon_filter)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        val image = ImageSpan(drawable!!, ImageSpan.ALIGN_BASELINE)
        val checkUpMsg: CharSequence = getString(R.string.handover_sort) + " "
        val ss = SpannableString(checkUpMsg)
        // The span covers only the last character, which is the appended space, so the label text
        // itself stays intact.
        ss.setSpan(image, ss.length - 1, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sortTextview.text = ss
        // The drawer models must exist before onEventMainThread or updateDrawerData index into
        // sortModelList.
        initSortData()

        initNewRefresh()

        // Loads the search types for the drawer grid, which initDrawerData turns into selectable
        // items.
        getHandoverSearchesDb()

        mNotificationIcon.visibility = View.GONE
        mNotificationIcon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))
        linearLayoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore(currentPage: Int) {

            }
        })
        // The adapter receives onWorkCircleEventListener, so every item action is routed back to
        // this fragment.
        workCircleAdapter = WorkCircleAdapter(mContext, onWorkCircleEventListener)
        mRecyclerView.adapter = workCircleAdapter

        //点赞动画

        val composition = LottieComposition.Factory.fromFileSync(mContext, "good.json")

        lavGood.setComposition(composition!!)

        lavGood.setCacheComposition(true)

        // When opened for a specific shop, a synthetic store-choice event presets the department
        // filter before the first load.
        if (shopName.isNotEmpty()) {
            val event = MultipleStoreChooseEvent()
            event.type = "ORGANIZATION"
            event.isAllChecked = false
            event.ids = StringBuilder().append(shopId)
            event.names = StringBuilder().append(shopName)
            onEventMainThread(event)
        }

        val rationale = getString(R.string.request_access_work_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(activity, rationale,
                "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {

            // Only on grant does the list show its loading state and start loading, from the cache
            // or the server.
            override fun permissionRequestSuccess(permissionName: String?) {
                mListStateview.showLoadingWithMsg(R.string.dialog_load_message)
                getCache()
            }

            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                // On refusal the permission entity is stored as JSON under its permission type,
                // and a toast appears when permissionStatus is 1.
                val name = entity?.permissionType
                val value = JsonUtil.objectToJson(entity)
                if (name != null) {
                    EasyDataStore.putData(activity!!, name, value)
                }
                if (entity!=null && 1 == entity.permissionStatus) {
                    CommonUtils.showToast(activity, getString(R.string.download_pdf_no_permission))
                }
            }

            override fun permissionRequestCancel() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    /**
     * Both messages end the refresh animations and mirror mListData into WorkCircleCache and the
     * adapter; 4097, posted by getCache, also switches the empty or content state and restores the
     * saved scroll position.
     */
    override fun handlerMessage(msg: Message) {
        when (msg.what) {
            // Sent after a load-more page has been appended to mListData.
            4098 -> {
                startRefresh(false)
                WorkCircleCache.getInstance()?.handoverBookBos?.clear()
                WorkCircleCache.getInstance()?.handoverBookBos?.addAll(mListData)
                workCircleAdapter.dataList.clear()
                workCircleAdapter.dataList.addAll(mListData)
                workCircleAdapter.notifyDataSetChanged()
            }

            4097 -> {
                startRefresh(false)
                WorkCircleCache.getInstance()?.handoverBookBos?.clear()
                WorkCircleCache.getInstance()?.handoverBookBos?.addAll(mListData)
                workCircleAdapter.dataList.clear()
                workCircleAdapter.dataList.addAll(mListData)
                workCircleAdapter.notifyDataSetChanged()
                // An empty list shows the state view's empty page instead of the RecyclerView.
                if (workCircleAdapter.dataList.size == 0) {
                    mListStateview.showEmpty()
                } else {
                    mListStateview.showContent()
                }
                // A saved position of 0 needs no scrolling, so the method stops here.
                if (WorkCircleCache.getInstance()?.currentItemPos == 0) {
                    return
                }
                WorkCircleCache.getInstance()?.let {
                    // First jumps to the saved item with no offset.
                    linearLayoutManager.scrollToPositionWithOffset(it.currentItemPos, 0)
                }
                //定位到item,Y轴偏移当前item高度的四分之一
                val v = mRecyclerView.getChildAt(0)
                if (v != null) {
                    val offset = v.height / 4
                    WorkCircleCache.getInstance()?.let {
                        linearLayoutManager.scrollToPositionWithOffset(it.currentItemPos, -offset)
                    }
                }
            }
        }

    }

    /**
     * Lets the host screen set the search query; with needRefresh false the query is only sent on
     * the next load.
     */
    fun setSearchContent(searchContent: String?, searchType: Int, needRefresh: Boolean) {
        this.searchType = searchType
        this.searchContent = searchContent
        if (needRefresh) {
            startRefresh(true)
        }
    }

    fun startRefresh(isRefresh: Boolean) {
        // Guarded because hosts may call this before findViews has run, when the refresh layout is
        // not yet bound.
        if (this::smartRefreshLayout.isInitialized) {
            if (isRefresh) {
                // autoRefresh(0) fires the refresh listener from initNewRefresh at once, which
                // reloads page 0.
                smartRefreshLayout.autoRefresh(0)
            } else {
                // With false, both the load-more and refresh animations end after 200 ms.
                smartRefreshLayout.finishLoadMore(200)
                smartRefreshLayout.finishRefresh(200)
            }
        }
    }

    /**
     * Only RESULT_OK results are processed; the request codes are 202601 for copy-create, 20 for
     * detail, 18 for module choice, 22 for appreciation, 21 for comments and 37 for search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Checked before the extras, so a copy-create result refreshes the list even when no
            // data comes back.
            if (requestCode == 202601) {
                startRefresh(true)
            }

            if (data != null) {
                try {
                    // Without extras nothing further happens; any exception from a cast below is
                    // only printed.
                    val bundle = data.extras ?: return
                    when (requestCode) {
                        20 -> {

                            // The detail screen may return an updated model; replaceHandoverBook
                            // swaps it in, and the list redraws either way.
                            val currentHandoverBook = bundle.getSerializable("HANDBOOK_MODEL")
                            val handoverBookBo = currentHandoverBook as? HandoverBookBo
                            if (handoverBookBo != null) {
                                replaceHandoverBook(handoverBookBo)
                            }
                            workCircleAdapter.notifyDataSetChanged()
                        }

                        18 -> {
                            val result = bundle.get("RESULT_HANDOVER_LIST")
                            // The module list returns a HandoverSortModel that becomes the module
                            // filter, applied on the next submit.
                            sortModelList[2] = result as HandoverSortModel
                            updateDrawerData()
                        }

                        22 -> {
                            startRefresh(true)
                        }

                        21 -> {
                            if (bundle.getSerializable("result") != null) {
                                val serializable = bundle.getSerializable("result")
                                val handoverBookBo = serializable as? HandoverBookBo
                                if (handoverBookBo != null) {
                                    for (item in workCircleAdapter.dataList) {
                                        // Only the comment list is copied into the item with the
                                        // same id; the other fields of that item stay as they
                                        // were.
                                        if (item.id!!.toInt() == handoverBookBo.id!!.toInt()) {
                                            item.comment = handoverBookBo.comment
                                        }
                                    }
                                }
                            }
                            workCircleAdapter.notifyDataSetChanged()
                        }

                        37 -> {
                            // The keyword and type are stored even when the keyword is blank, but
                            // only a non-blank keyword triggers a reload.
                            searchContent = bundle.getString("SEARCH_KEYWORD")
                            searchType = bundle.getInt("SEARCH_TYPE", 0)
                            if (!StringUtils.isBlank(searchContent)) {
                                startRefresh(true)
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        // Stops the inline player in every visible item whose single-video container is shown, so
        // no video keeps playing in the background.
        for (i in 0 until linearLayoutManager.childCount) {
            val itemView = linearLayoutManager.getChildAt(i)
            val oneVideoContainer = itemView!!.findViewById<FrameLayout>(R.id.handover_one_video_only_rl)
            val videoView = itemView.findViewById<IjkPlayView>(R.id.handover_one_video_only)
            val detailsPlay = itemView.findViewById<ImageView>(R.id.handover_one_video_only_iv)
            val detailsPlayIcon = itemView.findViewById<ImageView>(R.id.handover_one_video_only_play)
            if (oneVideoContainer != null && oneVideoContainer.visibility == View.VISIBLE && videoView != null && detailsPlay != null && detailsPlayIcon != null) {
                workCircleAdapter.stop(videoView, detailsPlay, detailsPlayIcon)
            }
        }
        // The list is saved only when no department, creator, module, grid item or module tab is
        // selected and no read-all is pending; otherwise the cache is cleared so the next start
        // loads fresh data.
        if (StringUtils.isBlank(sortModelList[1].getId()) && StringUtils.isBlank(sortModelList[0].getId())
            && StringUtils.isBlank(
                sortModelList[2].getId()
            )
        ) {
            if (StringUtils.isBlank(mGridSelectLayout.getSelectedItemIds()) && moudleTypeId == -1
                && !isReadAllDialog) { //不是调用全部已读接口 缓存
                // Saves the first visible position, the list, both toggles, the search state and
                // the page, so that getCache and message 4097 can rebuild this exact view.
                WorkCircleCache.getInstance()?.currentItemPos =
                    linearLayoutManager.findFirstVisibleItemPosition()
                WorkCircleCache.getInstance()?.handoverBookBos?.clear()
                WorkCircleCache.getInstance()?.handoverBookBos?.addAll(workCircleAdapter.dataList)
                WorkCircleCache.getInstance()?.isAtMe = mAtMeCheckBox.isChecked
                WorkCircleCache.getInstance()?.isMe = mIsMeCheckBox.isChecked
                WorkCircleCache.getInstance()?.searchType = searchType
                WorkCircleCache.getInstance()?.searchContent = searchContent.toString()
                WorkCircleCache.getInstance()?.page = mPage
                // This branch returns early, so it has to end analytics tracking and call super
                // itself.
                MobclickAgent.onPageEnd(TAG)
                super.onPause()
                return
            }
        }
        WorkCircleCache.getInstance()?.clearDate()
        MobclickAgent.onPageEnd(TAG)
        super.onPause()
    }

    /**
     * 关闭此Fragment 时，清空静态缓存
     */
    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
        moduleCacheList.clear()
        super.onDestroy()
    }

    private fun initNewRefresh() {
        // Refresh restarts at page 0 with cursor 0.
        smartRefreshLayout.setOnRefreshListener { // REFRESH
            mPage = 0
            getHandoverBooks(true, 0)
        }

        smartRefreshLayout.setOnLoadMoreListener { // LOAD MORE
            // Load-more advances the page and passes the id of the last adapter item as the
            // cursor; if that id is 532, the request carries handoverBookId=532.
            mPage++
            val id = if (ListUtils.isEmpty(workCircleAdapter.dataList)) {
                0
            } else {
                workCircleAdapter.dataList[workCircleAdapter.itemCount - 1].id!!
            }
            getHandoverBooks(false, id)
        }
    }

    /**
     * 获取工作圈列表
     */
    private fun getHandoverBooks(isRefresh: Boolean, handoverBookId: Int) {

        // Hides the "new items" banner, because the list is about to be reloaded.
        tvRefreshNum.visibility =View.GONE

        // The unread count is fetched next to every page request so that the badge stays current.
        getUnsolvedCount()

        val params = OkHttpRequestParams(this)

        // isAtMe is always 0; the "at me" checkbox is expressed through isMeUnsolve instead.
        params.addBodyParameter("isAtMe", 0)
        params.addBodyParameter("isMe", if (mIsMeCheckBox.isChecked) 1 else 0)
        // There are two paging modes: "at me" or grid item "9" uses isMeUnsolve=1 with an offset
        // (page 3 gives index 30), and everything else uses isMeUnsolve=0 with the last item's id
        // as cursor.
        if (mAtMeCheckBox.isChecked) {
            params.addBodyParameter("isMeUnsolve", 1)
            params.addBodyParameter("index", mPage * PAGE_LIMIT)
        } else {
            if (mGridSelectLayout.getSelectedItemIds().contains("9")) {
                params.addBodyParameter("isMeUnsolve", 1)
                params.addBodyParameter("index", mPage * PAGE_LIMIT)
            } else {
                params.addBodyParameter("isMeUnsolve", 0)
                params.addBodyParameter("handoverBookId", handoverBookId)
            }
        }
        params.addBodyParameter("num", PAGE_LIMIT)

        params.addBodyParameter("isMeCheck", 0)
        params.addBodyParameter("isMePerform", 0)

        // Each drawer filter is sent only when its id is non-blank, so "all" means the parameter
        // is left out.
        if (!StringUtils.isBlank(sortModelList[1].getId())) {
            params.addBodyParameter("userIds", sortModelList[1].getId())
        }

        if (!StringUtils.isBlank(sortModelList[0].getId())) {
            params.addBodyParameter("deptIds", sortModelList[0].getId())
        }

        if (!StringUtils.isBlank(sortModelList[2].getId())) {
            params.addBodyParameter("moudleId", sortModelList[2].getId())
        }
        if (!StringUtils.isBlank(searchContent)) {
            params.addBodyParameter("searchContent", searchContent)
        }

        if (searchType > 0) {
            params.addBodyParameter("searchType", searchType)
        }

        if (!StringUtils.isBlank(mGridSelectLayout.getSelectedItemIds())) {
            params.addBodyParameter("filtrateTypes", mGridSelectLayout.getSelectedItemIds())
        }

        if (startYear > 0) {
            // Month and day are not zero-padded: month 3, day 5 gives "YYYY-3-5 00:00:00", and the
            // end bound uses 23:59:59 of its day.
            params.addBodyParameter("startTime", "$startYear-$startMonth-$startDate 00:00:00")
        }

        if (endYear > 0) {
            params.addBodyParameter("endTime", "$endYear-$endMonth-$endDate 23:59:59")
        }

        if (moudleTypeId != -1) {
            params.addBodyParameter("moudleTypeId", moudleTypeId)
        }

        OkHttpRequest.get(
            "workCircle/querySpecificAllHandoverBooks", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    // A statusCode of 24577 is the success path; any other code shows the server's
                    // failureMsg.
                    val responseData = DataProvider.getInstance().providerHandoverBooks(mContext, result)

                    if (responseData.statusCode == 24577) {
                        mTotalCount = responseData.responseEntity.totalCount
                        val handoverBooks = responseData.responseEntity.successList
                        // Every successful response clears the saved cache, because the list is
                        // now newer than the snapshot.
                        WorkCircleCache.getInstance()?.clearDate()
                        if (isRefresh) {
                            // Refresh empties the list and the recycled view pool, then fetches
                            // module types; MoudleTypesCallback receives the new page together
                            // with this fragment.
                            mListData.clear()
                            mRecyclerView.recycledViewPool.clear()
                            WorkCircleApi.getInstance()
                                    .getHandoverBookMoudleTypes(WorkCircleParamsSet.getHandoverBookMoudleTypes(this@WorkGroupMainFragment),
                                            MoudleTypesCallback(handoverBooks,this@WorkGroupMainFragment))
                        } else {
                            // If the last id of the new page equals the last id already shown, the
                            // page was appended before, so the animations stop and nothing is
                            // added.
                            if (!ListUtils.isEmpty(handoverBooks)
                                    && !ListUtils.isEmpty(mListData)
                                    && mListData[mListData.size - 1].id!!.toInt() == handoverBooks[handoverBooks.size - 1].id!!.toInt()) {

                                    startRefresh(false)
                                return
                            }

                            for (handoverBook in handoverBooks) {
                                // Each book passes through WorkCircleUtils.initRegular, and null
                                // results are dropped.
                                val temp = WorkCircleUtils.initRegular(handoverBook)
                                if (temp != null)
                                    mListData.add(temp)
                            }
                            // Message 4098 makes handlerMessage copy the grown list into the
                            // adapter.
                            mHandler.sendEmptyMessage(4098)
                        }
                    } else {
                        CommonUtils.showToast(mContext, responseData.responseEntity.failureMsg)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    // On failure only the animations stop; the list keeps its current contents.
                    startRefresh(false)
                }
            })
    }

    /**
     * 更正修改的工作圈
     */
    private fun replaceHandoverBook(currentHandoverBook: HandoverBookBo?) {
        // Replaces the first non-show-type item with the same id; show-type entries are skipped,
        // and if no item matches, nothing changes.
        for (i in 0 until workCircleAdapter.dataList.size) {
            if (!(workCircleAdapter.dataList[i] as HandoverBookBo).isShowType) {
                if ((workCircleAdapter.dataList[i] as HandoverBookBo).id!!.toInt() == currentHandoverBook!!.id!!.toInt()) {
                    val tempBook = workCircleAdapter.dataList[i] as HandoverBookBo
                    // The old showPics are copied and put back on the new model after the swap, so
                    // the displayed pictures stay the same.
                    val showPics = mutableListOf<PicBo>()
                    showPics.addAll(tempBook.showPics)
                    // A missing book type and empty trend report data are filled from the old
                    // item, so the returned model does not lose them.
                    if (currentHandoverBook.handoverBookType == null) {
                        currentHandoverBook.handoverBookType = tempBook.handoverBookType
                    }
                    if (ListUtils.isEmpty(currentHandoverBook.trendReportDataList)
                            && !ListUtils.isEmpty(tempBook.trendReportDataList)) {
                        currentHandoverBook.trendReportDataList = tempBook.trendReportDataList
                    }
                    workCircleAdapter.dataList[i] = currentHandoverBook
                    (workCircleAdapter.dataList[i] as HandoverBookBo).showPics = showPics
                    break
                }
            }
        }
    }

    /**
     * API 确认查看某张工作圈表
     */
    private fun confirmReadHandoverBook(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo) {
        // On success, the item at index in adapter.dataList is marked read and the detail opens;
        // index must be that item's current adapter position.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        OkHttpRequest.get("workCircle/hasReadCertainBook", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                val response = DataProvider.getInstance().handoverBookCommonPost(result)

                if (response.statusCode == 24577) {
                    (workCircleAdapter.dataList[index] as HandoverBookBo).setIsRead(1)
                    workCircleAdapter.notifyDataSetChanged()
                    switchToDetail(handoverBookId, handoverBookBo)
                } else {
                    CommonUtils.showToast(mContext, response.responseEntity.failureMsg)
                }
            }
        })
    }


    /**
     * API 处理主管反馈
     */
    private fun handleReadBack(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo) {
        // Sends isOpinion 0, clears the same flag locally and then opens the detail, just as the
        // read confirmation does.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        params.addBodyParameter("isOpinion", 0)
        OkHttpRequest.get("workCircle/hasOpinion", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                val response = DataProvider.getInstance().handoverBookCommonPost(result)
                if (response.statusCode == 24577) {
                    (workCircleAdapter.dataList[index] as HandoverBookBo).setIsOpinion(0)
                    workCircleAdapter.notifyDataSetChanged()
                    switchToDetail(handoverBookId, handoverBookBo)
                } else {
                    CommonUtils.showToast(mContext, response.responseEntity.failureMsg)
                }
            }
        })
    }

    private fun switchToDetail(handoverBookId: Int, handoverBookBo: HandoverBookBo) {
        // The invoice list is sent as a JSON string only when it is non-empty; request code 20
        // brings the updated model back.
        val extras = Bundle()
        extras.putInt("HANDOVER_BOOK_ID", handoverBookId)
        if (!ListUtils.isEmpty(handoverBookBo.invoiceInfoList)) {
            extras.putString("TRANSIT_INVOICE_LIST",
                    JSON.toJSONString(handoverBookBo.invoiceInfoList))
        }
        readyGoForResult(WorkCircleDetailActivity::class.java, 20, extras)
    }

    /**
     * API 删除某张工作表
     */
    private fun deleteHandoverBook(handoverBookId: Int, position: Int) {
        // On a success status the item is removed only from adapter.dataList, by position;
        // mListData keeps it until the next refresh.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId.toString())
        OkHttpRequest.get("workCircle/deleteHandoverBookById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                val responseData = DataProvider.getInstance().handoverBookCommonPost(result)

                if (responseData.statusCode != 24577) {
                    // Any other status shows the timeout message and leaves the list unchanged.
                    CommonUtils.showToast(mContext, getString(R.string.handover_delete_timeout))
                    return
                }

                workCircleAdapter.dataList.removeAt(position)
                workCircleAdapter.notifyItemRemoved(position)
                // Rebinds the items after the removed one so their positions shift: removing
                // position 3 from 10 items rebinds positions 3 to 8.
                workCircleAdapter.notifyItemRangeChanged(position, workCircleAdapter.dataList.size - position)
            }
        })
    }

    /**
     * 获取未读数量
     */
    private fun getUnsolvedCount() {
        // When isError is false, reads the count from data.data and updates the badge; other
        // results change nothing.
        OkHttpRequest.get(
            "workCircle/getUnsolveCount",
            OkHttpRequestParams(this),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    TLog.d(TAG, result)
                    val jsonObject = JSONObject.parseObject(result)
                    if (!jsonObject.getBoolean("isError")) {
                        val data = jsonObject.getJSONObject("data")
                        unSolvedCount = data.getInteger("data")
                        setNotificationNumber()
                    }
                }
            })
    }

    /**
     * 全部已读
     */
    private fun getReadAll() {
        // Marks every entry as read; success and failure both clear the pending flag and close the
        // waiting dialog, and only a result without error reloads the list.
        OkHttpRequest.get(
            "workCircle/batchHasReadCertainBook",
            OkHttpRequestParams(this),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    isReadAllDialog = false
                    closeDialog()
                    val jsonObject = JSONObject.parseObject(result)
                    if (!jsonObject.getBoolean("isError")) {
                        startRefresh(true)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    isReadAllDialog = false
                    closeDialog()
                }
            })
    }

    /**
     * 长按删除评论的弹窗（自己）
     */
    private fun showDeleleCommentDialog(cid: Int, position: Int, limited: Int) {
        // Confirms before deleting; the limited value from the caller is passed through unchanged
        // to deleteComment.
        val dialog = android.app.AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.handover_delete_msg))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.handover_delete_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.handover_delete_ok)) { dialog, _ ->
                    deleteComment(cid, position, limited)
                    dialog.dismiss()
                }.create()
        dialog.show()
    }

    /**
     * 长按删除评论的弹窗(群主点击隐藏评论）
     */
    private fun showHideCommentDialog(handoverBookBo: HandoverBookBo, position: Int, commentId: Int, isHide: Int) {
        // Confirms before hiding, then sends the same request as an unconfirmed show.
        val dialog = android.app.AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.handover_hide_comment))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.handover_delete_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.handover_delete_ok)) { dialog, _ ->
                    showOrHideComment(handoverBookBo, position, commentId, isHide)
                    dialog.dismiss()
                }.create()
        dialog.show()
    }

    /**
     * 长按删除评论的弹窗(别人）
     */
    private fun showDeleteReplyBottomDialog(index: Int, commentId: Int, userName: String?,
                                            handoverBookBo: HandoverBookBo?, position: Int, limited: Int) {
        // Taps within 600 ms of the previous one are ignored, so a double tap opens only one
        // sheet.
        val isFastClick = CommonUtils.isFastRepeatClick(600)
        if (isFastClick)
            return
        val handoverBookCommentBo = handoverBookBo!!.comment[index]
        //对评论内容的类型进行判断
        var textbuffer = StringBuffer() //评论内容
        var isPic = false
        var isVideo = false
        textbuffer.append(userName).append("：")
        if (!StringUtils.isEmpty(handoverBookCommentBo.content)) {
            textbuffer.append(handoverBookCommentBo.content)
        }
        if (!ListUtils.isEmpty(handoverBookCommentBo.showPics)) {
            for (bo in handoverBookCommentBo.showPics) {
                val picPath = bo.url
                if (MimeUtils.getAttrType(picPath).equals("image"))
                    isPic = true
                if (MimeUtils.getAttrType(picPath).equals("video"))
                    isVideo = true
            }
            if (isPic && !isVideo) {
                textbuffer.append(" ").append(getString(R.string.workgroup_pic_comment))
            }
            if (!isPic && isVideo) {
                textbuffer.append(" ").append(getString(R.string.workgroup_video_comment))
            }

            if (isPic && isVideo) {
                textbuffer.append(" ").append(getString(R.string.workgroup_pic_video_comment))
            }
        }

        // The sheet offers reply, which opens the comment screen, or delete, which asks for
        // confirmation first.
        val back = object : WorkCircleCommentDialog.ICallBack {
            override fun onReply() {
                replyComment(commentId, userName, handoverBookBo)
            }

            override fun onDelete() {
                showDeleleCommentDialog(
                        handoverBookBo.comment[index].id!!, position, limited)
            }
        }
        val mWorkCircleCommentDialog = WorkCircleCommentDialog(mContext, textbuffer.toString(), back)
        mWorkCircleCommentDialog.show(childFragmentManager, "comment")
    }

    /**
     * 回复某条评论
     */
    private fun replyComment(commentId: Int, userName: String?, handoverBookBo: HandoverBookBo?) {
        // The comment id is sent under REPLY_USER_ID, and request code 21 brings the updated
        // comments back.
        val extras = Bundle()
        extras.putSerializable("HANDBOOK_MODEL", handoverBookBo)
        extras.putInt("REPLY_USER_ID", commentId)
        extras.putString("REPLY_USER_NAME", userName ?: "")
        readyGoForResult(WorkCircleCommentActivity::class.java, 21, extras)
    }


    private fun setNotificationNumber() {
        // A positive count shows the badge and enables read-all; zero or less hides the badge and
        // shows the button disabled.
        if (unSolvedCount > 0) {
            mNotificationIcon.text = "" + unSolvedCount
            mNotificationIcon.visibility = View.VISIBLE
            tvAllRead.background = ContextCompat.getDrawable(mContext, R.drawable.bg_ff9900_radius_3)
            tvAllRead.isEnabled = true
        } else {
            mNotificationIcon.visibility = View.GONE
            tvAllRead.background = ContextCompat.getDrawable(mContext, R.drawable.bg_ff9900_radius_3_light)
            tvAllRead.isEnabled = false
        }
        // The bold, coloured span starts at character 2 and covers the digits of the count, so a
        // count of 15 styles characters 2 to 3; this relies on the formatted string placing the
        // number at offset 2.
        if (mAtMeCheckBox.isChecked) {
            val unreadCount = SpannableString(getString(R.string.handover_all_unread_count, unSolvedCount))
            unreadCount.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_333333)),
                2, 2 + unSolvedCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            unreadCount.setSpan(StyleSpan(Typeface.BOLD), 2, 2 + unSolvedCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvUnreadCount.text = unreadCount
            llAllRead.visibility = View.VISIBLE
        } else {
            llAllRead.visibility = View.GONE
        }
    }


    private fun startActivityByType(type: Int) {
        var bundle: Bundle? = null
        when (type) {
            0 -> {
                // With no shops chosen the store picker opens with everything selected; otherwise
                // it opens with the chosen ids from idList, and the choice comes back through
                // onEventMainThread.
                if ("" == orgIdsTemp) {
                    IntentUtils.Builder(mContext)
                            .setAllSelect(true)
                            .setClassName("WorkGroupMainActivity")
                            .setIntentType(100)
                            .build()
                            .goToStoreSelect()
                } else {
                    val shopIdMap = idList
                    if (shopIdMap != null) {
                        IntentUtils.Builder(mContext)
                                .setIntentType(100)
                                .setClassName("WorkGroupMainActivity")
                                .setShopList(shopIdMap)
                                .build()
                                .goToStoreSelect()
                    }
                }
            }

            1 -> {
                ContactManager.openContactForWorkCircle(mContext, "CONTACT_MUTI",
                        hasSelectedAllContact, true, false, true, selectUsers,
                        object : OnContactResultCallback {
                            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                                // Choosing everyone clears the creator id and the stored users.
                                if (isAtAll) {
                                    hasSelectedAllContact = true
                                    sortModelList[1].setId("")
                                    sortModelList[1].setName(getString(R.string.handover_all))
                                    selectUsers.clear()
                                } else {
                                    // An empty selection returns before updateDrawerData, so the
                                    // previous creator filter stays as it was.
                                    if (ListUtils.isEmpty(userList)) return
                                    selectUsers.clear()
                                    selectUsers.addAll(userList as MutableList<User>)
                                    hasSelectedAllContact = false
                                    val builderIds = StringBuilder()
                                    val builderNames = StringBuilder()
                                    for (user in userList) {
                                        builderIds.append(user.id).append(",")
                                        builderNames.append(user.showName).append(",")
                                    }
                                    // Ids and names are joined with commas and the trailing comma
                                    // is cut off, so users 3 and 7 become "3,7".
                                    sortModelList[1] = HandoverSortModel(builderIds.substring(0, builderIds.length - 1),
                                            builderNames.substring(0, builderNames.length - 1))
                                }
                                updateDrawerData()
                            }
                        })
            }

            // The module list result returns under request code 18 and is applied in
            // onActivityResult.
            2 -> {
                //Go moudle activity
                bundle = Bundle()
                bundle.putInt("HANDOVER_LIST_TYPE", 2)
                bundle.putBoolean("IS_CREATE_NEW", false)
                bundle.putBoolean("FILTER_MODULE", true)
                readyGoForResult(WorkCircleListActivity::class.java,
                        18, bundle)
            }
        }
    }

    /**
     * Clears the contact and shop selections and rebuilds all three sort models with an empty id
     * and the "all" label; code that indexes sortModelList relies on these three entries.
     */
    private fun initSortData() {
        selectUsers.clear()
        hasSelectedAllContact = false
        orgIdsTemp = ""

        sortModelList.clear()

        for (i in 0..2) {
            sortModelList.add(HandoverSortModel("", getString(R.string.handover_all)))
        }
    }

    /**
     * 点赞 / 取消点赞
     */
    private fun doFavor(index: Int, handoverBookId: Int, isFavor: Boolean) {
        // The item is changed before the request: liking plays the animation, sets the like flag,
        // increments gradeSize and appends a like entry for the current user with id -1.
        if (isFavor) {
            llLav.visibility = View.VISIBLE
            lavGood.playAnimation()
        }
        val handoverBookBo = workCircleAdapter.dataList[index]
        handoverBookBo.setIsGrade(if (isFavor) 1 else 0)
        // Unliking decrements gradeSize and removes the first like entry whose userId is the
        // current user's.
        if (!isFavor) {
            handoverBookBo.gradeSize = handoverBookBo.gradeSize!! - 1
            for (gradeUser in handoverBookBo.gradeUsers) {
                if (gradeUser.userId == cachedUser.id) {
                    handoverBookBo.gradeUsers.remove(gradeUser)
                    break
                }
            }
        } else {
            handoverBookBo.gradeSize = handoverBookBo.gradeSize!! + 1
            handoverBookBo.gradeUsers.add(
                HandoverBookGradeUserBo(
                    -1, 1, Date(),
                    cachedUser.id, cachedUser.showName, cachedUser.thumbUrl, cachedUser.shortName
                )
            )
        }
        workCircleAdapter.setFavorClick(true)
        workCircleAdapter.notifyItemChanged(index)

        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId)
        // Only a like sends gradeType 1; cancelGrade needs just the book id.
        if (isFavor) {
            params.addBodyParameter("gradeType", 1)
        }
        OkHttpRequest.get(
            if (isFavor) "workCircle/saveGrade" else "workCircle/cancelGrade",
            params,
            object : StringHttpRequestCallback() {})
    }

    /**
     * API 删除评论
     */
    private fun deleteComment(commentId: Int, position: Int, limited: Int) {
        // When isError is false, the comment with this id is removed from the item at position; on
        // error the data string selects an expired, failed or general message.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookCommentId", commentId)
        params.addBodyParameter("limited", limited)
        OkHttpRequest.get("workCircle/deleteHandoverBookCommentById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val jsonObject = JSONObject.parseObject(result)
                if (!jsonObject.getBoolean("isError")) {
                    val comments = workCircleAdapter.dataList[position].comment
                    for (commentBo in comments) {
                        if (commentBo.id!!.toInt() == commentId) {
                            comments.remove(commentBo)
                            break
                        }
                    }
                    workCircleAdapter.notifyDataSetChanged()
                } else {
                    when (jsonObject.getString("data")) {
                        "EXPIRE" -> CommonUtils.showToast(mContext, getString(R.string.handover_delete_expire))
                        "FAILED" -> CommonUtils.showToast(mContext, getString(R.string.handover_delete_fail))
                        else -> CommonUtils.showToast(mContext, getString(R.string.handover_submit_fail))
                    }
                }
            }
        })
    }

    // 处理门店选择结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.type === "ORGANIZATION") {
            if (event.isAllChecked) {
                orgIdsTemp = ""
                sortModelList[0].setId("")
                sortModelList[0].setName(getString(R.string.handover_all))
            } else {
                val names = event.names.toString().trim()
                if (!StringUtils.isBlank(names)) {
                    orgIdsTemp = event.ids.toString().replace("S_", "", true).trim()

                    sortModelList[0].setId(orgIdsTemp)
                    sortModelList[0].setName(names)
                }
            }
            // Only the drawer labels change here; the list reloads when submit is pressed.
            updateDrawerData()
        }
    }

    /**
     * Maps each id in orgIdsTemp to itself, so "12,34" becomes {12=12, 34=34}, the shape the store
     * picker expects.
     */
    private val idList: MutableMap<Int, Int>?
        get() {
            val shopIds = orgIdsTemp.split(",")
            if (ListUtils.isEmpty(shopIds)) {
                return null
            }
            val idMap = HashMap<Int, Int>()
            for (i in shopIds.indices) {
                idMap[Integer.valueOf(shopIds[i])] = Integer.valueOf(shopIds[i])
            }
            return idMap
        }

    private fun getCache() {
        // The cache is used only when it holds entries and no specific shop was requested;
        // otherwise the first page is fetched.
        if (!ListUtils.isEmpty(WorkCircleCache.getInstance()?.handoverBookBos) && shopId==0) {

            getUnsolvedCount()

            mListData.clear()
            WorkCircleCache.getInstance()?.handoverBookBos?.let {
                mListData.addAll(it)
            }
            workCircleAdapter.dataList.clear()
            workCircleAdapter.notifyDataSetChanged()
            workCircleAdapter.dataList.addAll(mListData)
            // Restores both toggles and the page counter, then message 4097 renders the list and
            // scrolls back to the saved position.
            mAtMeCheckBox.isChecked = WorkCircleCache.getInstance()?.isAtMe == true
            mIsMeCheckBox.isChecked = WorkCircleCache.getInstance()?.isMe == true
            mPage = WorkCircleCache.getInstance()?.page!!
            mHandler.sendEmptyMessage(4097)
            // When a new server address is configured, it asks how many entries are newer than the
            // first cached one; the cache check above guarantees that element exists.
            if (!StringUtils.isBlank(NewAddressUtils.getNewServerUrl(2))) {
                getNewHandoverBookNum (mListData[0].id!!)
            }
        } else {
            getHandoverBooks(true, 0)
        }
    }

    /**
     * 查询搜索类型 （从数据缓存中查询）
     *
     */
    private fun getHandoverSearchesDb() {
        // Runs in the fragment's lifecycle scope, so the lookup stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val dataCacheList = DbService.getInstance(mContext).findDataCacheByName("work_cycle_search_type")
            if (ListUtils.isEmpty(dataCacheList)) {
                getHandoverSearches()
            } else {
                // 缓存中有数据,就从缓存中获取数据
                searchList = JSONArray.parseArray(dataCacheList[0].value, HandoverBookSearch::class.java)
                initDrawerData()
            }
        }
    }

    /**
     * 查询最新
     */

    private fun getNewHandoverBookNum(lastedId:Int){
        // Sends the id of the newest shown entry and reads the count from data.data; a non-null,
        // non-zero count shows the tappable refresh banner.
        WorkCircleApi.getInstance().getHandoverBookNumById(WorkCircleParamsSet.getHandoverBookNumById(this,lastedId),object :OnResponseCallback2<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if(data != null) {
                    val jsonObject = JSONObject.parseObject(data).getJSONObject("data")
                    if(jsonObject != null) {
                        var num = jsonObject.getInteger("data")
                        if(num != null && num != 0) {
                            tvRefreshNum.visibility = View.VISIBLE
                            tvRefreshNum.text = getString(R.string.workcircle_refresh_num, num)

                        }
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }


    /**
     * 查询搜索类型 （从接口获取）
     *
     */
    private fun getHandoverSearches() {
        // When isError is false, reads data.data into searchList and builds the drawer grid; all
        // error paths show the same data-exception toast.
        WorkCircleApi.getInstance().getHandoverBookSearches(WorkCircleParamsSet.getHandoverBookSearches(this) ,
            object : BaseHttpRequestCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parse(data) as JSONObject
                    val isError = jsonObject.getBoolean("isError")
                    if (!isError) {
                        val dataObject = jsonObject.getJSONObject("data")
                        val array = dataObject.getJSONArray("data")
                        searchList = JSON.parseArray(array.toJSONString(), HandoverBookSearch::class.java)
                        // 构建缓存数据
                        val dataCache = DataCache()
                        dataCache.name = "work_cycle_search_type"
                        dataCache.updateTime = System.currentTimeMillis().toString() + ""
                        dataCache.value = JSONArray.toJSONString(data)
                        dataCache.pageNum = mPage
                        initDrawerData()
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.membership_current_data_exception))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    CommonUtils.showToast(mContext, getString(R.string.membership_current_data_exception))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    CommonUtils.showToast(mContext, getString(R.string.membership_current_data_exception))
                }
            })
    }

    private fun initDrawerData() {
        //设置Drawer的宽度
        val windwoswith = if (mCreatorLayout.measuredWidth == 0)
            ScreenUtils.getScreenWidth(mContext) - mContext.resources.getDimensionPixelOffset(
                    R.dimen.header_layout_height
            )
        else
            mCreatorLayout.measuredWidth - mContext.resources.getDimensionPixelOffset(
                    R.dimen.dp20
            )
        //使用GridSelectLayout控件
        mGridSelectLayout.setPadding(mContext.resources.getDimensionPixelOffset(R.dimen.dp05))
        val oneRowItemsList = ArrayList<ProblemFilterData>()
        if (searchList != null) {
            for (handoverBookSearch in searchList!!) {
                // Every search type becomes an unselected grid item keyed by its id; the selected
                // ids are later sent as filtrateTypes.
                val data = ProblemFilterData(handoverBookSearch.name, handoverBookSearch.id!!, false)
                oneRowItemsList.add(data)
            }
        }
        mGridSelectLayout.setType(3)
        // Each grid cell gets a third of that width, so 900 px gives 300 px cells.
        mGridSelectLayout.setWidth(windwoswith / 3)
        mGridSelectLayout.setHasNum(false)
        mGridSelectLayout.initNoTitleWithStroke(mContext, oneRowItemsList)
        updateDrawerData()
    }

    private fun updateDrawerData() {

        // Copies the names of the three sort models into their drawer labels.
        moduleTv.text = sortModelList[2].getName()
        moduleTv.setTextColor(
                ContextCompat.getColor(mContext, if (StringUtils.isBlank(sortModelList[2].getId()))
            R.color.main_text_yellow_color else R.color.main_text_yellow_color
        )
        )

        mDepartment.text = sortModelList[0].getName()

        mCreator.text = sortModelList[1].getName()
    }

    public fun getLooksData(handoverBookId: Int) {

        // Shows a cancelable loading dialog, then fetches up to 9999 viewers from index 0 in one
        // request and shows them in a type-4 progress dialog; every path dismisses the loading
        // dialog.
        materialLoadingDialog = MaterialLoadingDialog(mContext)
        materialLoadingDialog!!.setCancelable(true)
        materialLoadingDialog!!.setMessage(R.string.dialog_load_message)
        materialLoadingDialog!!.show()

        val params = OkHttpRequestParams(this)
        params.addBodyParameter("hbId", handoverBookId)
        params.addBodyParameter("num", 9999)
        params.addBodyParameter("index", 0)
        OkHttpRequest.get("workCircle/queryHandbookLooksList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                try {
                    val isError = JSON.parseObject(result).getBoolean("isError")
                    if (!isError) {
                        val str = JSON.parseObject(result).getJSONArray("data").toJSONString()
                        val userBos = JSON.parseArray(str, UserBo::class.java)

                        val models = WorkCircleUtils.parseUserBo(userBos)

                        WorkCircleProgressDialog(mContext, models, 4, onWorkCircleProgressClickListener).show()
                    } else {
                        ToastUtil.showToast(requireContext(), R.string.error_please_again)
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast(requireContext(), R.string.get_data_exception)
                    e.printStackTrace()
                }
                materialLoadingDialog!!.dismiss()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                materialLoadingDialog!!.dismiss()
            }
        })
    }

    public fun getDataIsRead(handoverBookBo: HandoverBookBo) {

        // The first of two chained requests: this one loads readers (isRead 1) and hands them to
        // getDataNotRead, while the loading dialog stays open until that second call ends.
        materialLoadingDialog = MaterialLoadingDialog(mContext)
        materialLoadingDialog!!.setCancelable(true)
        materialLoadingDialog!!.setMessage(R.string.dialog_load_message)
        materialLoadingDialog!!.show()

        val params = OkHttpRequestParams(this)
        val hbId = handoverBookBo.id!!
        params.addBodyParameter("hbId", hbId)
        params.addBodyParameter("isRead", 1)
        params.addBodyParameter("num", 9999)
        params.addBodyParameter("index", 0)
        OkHttpRequest.get("workCircle/queryHandbookReminderList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val isError = JSON.parseObject(result).getBoolean("isError")

                if (!isError) {
                    val str = JSON.parseObject(result).getJSONArray("data").toJSONString()
                    val dialogModelsIsRead: MutableList<HandoverBookDialogModel> = ArrayList<HandoverBookDialogModel>()
                    val handoverBookReminderBos = JSON.parseArray(str, HandoverBookReminderBo::class.java)
                    for (bo in handoverBookReminderBos) {
                        val dialogModel = HandoverBookDialogModel(
                                bo.isRead!!, bo.userPicture, bo.userShortName,
                                bo.userId!!, bo.userName, bo.readTime
                        )
                        dialogModelsIsRead.add(dialogModel)
                    }
                    getDataNotRead(dialogModelsIsRead, handoverBookBo)

                } else {
                    // On error the chain stops here, so the dialog is dismissed here too.
                    materialLoadingDialog!!.dismiss()
                    ToastUtil.showToast(requireContext(), R.string.error_please_again)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                materialLoadingDialog!!.dismiss()
            }
        })
    }

    public fun getDataNotRead(dialogModelsIsRead: List<HandoverBookDialogModel>, handoverBookBo: HandoverBookBo) {
        // Loads the non-readers (isRead 0) and opens the read-status dialog with both lists,
        // telling it whether the current user wrote the entry and which book id it belongs to.
        val params = OkHttpRequestParams(this)
        val hbId = handoverBookBo.id!!
        params.addBodyParameter("hbId", hbId)
        params.addBodyParameter("isRead", 0)
        params.addBodyParameter("num", 9999)
        params.addBodyParameter("index", 0)
        OkHttpRequest.get("workCircle/queryHandbookReminderList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val isError = JSON.parseObject(result).getBoolean("isError")

                if (!isError) {
                    val str = JSON.parseObject(result).getJSONArray("data").toJSONString()
                    val dialogModelsNotRead: MutableList<HandoverBookDialogModel> = ArrayList<HandoverBookDialogModel>()
                    val handoverBookReminderBos = JSON.parseArray(str, HandoverBookReminderBo::class.java)
                    for (bo in handoverBookReminderBos) {
                        val dialogModel = HandoverBookDialogModel(
                                bo.isRead!!, bo.userPicture, bo.userShortName,
                                bo.userId!!, bo.userName, bo.readTime
                        )
                        dialogModelsNotRead.add(dialogModel)
                    }
                    unReadUserDialog = WorkCircleProgressDialog(
                        mContext,
                        dialogModelsNotRead,
                        dialogModelsIsRead,
                        0,
                        onWorkCircleProgressClickListener,
                        handoverBookBo.userId == cachedUser.id,
                        handoverBookBo.id!!
                    )
                    unReadUserDialog?.show()
                } else {
                    ToastUtil.showToast(requireContext(), R.string.error_please_again)
                }
                materialLoadingDialog!!.dismiss()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                materialLoadingDialog!!.dismiss()
            }
        })
    }

    /**
     * API 隐藏评论
     */
    private fun showOrHideComment(handoverBookBo: HandoverBookBo, position: Int, commentId: Int, isHide: Int) {
        // Sent as POST; on success the server returns the full comment list, which replaces the
        // item's comments and redraws only that item.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("commentId", commentId)
        params.addBodyParameter("handoverBookId", handoverBookBo.id!!)
        params.addBodyParameter("hide", isHide)
        OkHttpRequest.post("workCircle/hideComment", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val isError = JSON.parseObject(result).getBoolean("isError")
                if (!isError) {
                    // The data field is read as a raw string with org.json and then parsed by
                    // fastjson into comment models.
                    val json = org.json.JSONObject(result)
                    val data = json.optString("data")
                    val commentBos = JSON.parseArray(data, HandoverBookCommentBo::class.java)
                    workCircleAdapter.dataList[position].comment = commentBos
                    workCircleAdapter.notifyItemChanged(position)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(requireContext(), R.string.error_please_again)
            }
        })
    }

    /**
     * API 复制一张工作表
     */
    private fun getWorkCircle(handoverBookId: Int) {
        // Fetches the data needed to create a copy of the entry; it is passed through
        // BigDataHolder rather than the bundle, and the create screen opens in copy mode under
        // request code 202601.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("handoverBookId", handoverBookId)
        OkHttpRequest.get(
            "teldatro-handoverbook-server/workCircle/getSaveHandoverBookBo",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    val isError = JSON.parseObject(result).getBoolean("isError")
                    if (!isError) {
                        val data = org.json.JSONObject(result).optString("data")
                        val extras = Bundle()
                        BigDataHolder.getInstance().setData(data)
                        extras.putBoolean("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE", true)
                        readyGoForResult(
                            WorkCircleCreateNewActivity::class.java,
                            202601,
                            extras
                        )
                    } else {
                        // On error the server's message is shown as it is.
                        val message = org.json.JSONObject(result).optString("message")
                        ToastUtil.showToast(requireContext(), message)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(requireContext(), R.string.error_please_again)
                }
            })
    }

}
