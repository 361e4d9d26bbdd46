/*
 * Shows one work-group topic: a header bound from a TopicDetailBean and a paged list of reply
 * bodies held by WorkGroupTopicDetailAdapter, both loaded through WorkGroupTopicDetailPresenter.
 * User actions (like, reply, delete, pin, close or delete topic) go to the presenter, which
 * answers through the IWorkGroupTopicDetailView callbacks further down that update the views and
 * the local state in detailBean, gradeNum, total and pageNum. Replies written in
 * WorkGroupTopicAddDiscussionActivity come back through onActivityResult, keyed by request code 1
 * or 3. initViews and onCreateOptionsMenu must run before the presenter callbacks, because those
 * callbacks use the lateinit views and menuItem. On back navigation the current detailBean and
 * position are returned to the caller.
 */
package com.teldatro.libworkgroup.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkGroupTopicDetailAdapter
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.libworkgroup.iview.IWorkGroupTopicDetailView
import com.teldatro.libworkgroup.presenter.WorkGroupTopicDetailPresenter
import com.teldatro.libworkgroup.widgets.CircleWithWhiteView
import com.dallalix.teldatro.module.workgroup.dialog.ShowJoinerDialog
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.ReplyBodyBean
import com.teldatro.model.workgroup.TopicDetailBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.DragFloatActionButton
import com.teldatro.widget.dialog.SweetAlertDialog

import org.greenrobot.eventbus.EventBus

/**
 * @desc 工作圈话题详情
 */
class WorkGroupTopicDetailActivity : BaseRefreshMvpActivity<IWorkGroupTopicDetailView, WorkGroupTopicDetailPresenter>(), IWorkGroupTopicDetailView {

    /**
     * Filled with the display's real metrics, including system decorations, in initViews.
     */
    lateinit var metrics: DisplayMetrics

    private lateinit var detailTitleTv: TextView

    private lateinit var backgroundImg: ImageView

    private lateinit var headRl: RelativeLayout

    private lateinit var userNameTv: TextView

    private lateinit var publishTimeTv: TextView

    private lateinit var isHotTv: TextView

    private lateinit var workGroupTopicDetailAdapter: WorkGroupTopicDetailAdapter

    private lateinit var contentTv: TextView

    private lateinit var showDetailRv: RecyclerView

    private lateinit var noValuesLl: LinearLayout

    private lateinit var threeHeadRl: RelativeLayout

    private lateinit var joinNumTv: TextView

    private lateinit var gradeNumHeadTv: TextView

    private lateinit var commentNumHeadTv: TextView

    private lateinit var tvHasClosed: TextView

    private lateinit var likeImg: ImageView

    private lateinit var commentImg: ImageView

    private lateinit var appBarLayout: AppBarLayout

    private lateinit var rectLl: RelativeLayout

    private lateinit var addComment: DragFloatActionButton

    /**
     * The single menu entry, taken in onCreateOptionsMenu; getTopicDetail changes its title and
     * visibility, so the menu must exist before detail data arrives.
     */
    private lateinit var menuItem: MenuItem

    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    private lateinit var backLl: LinearLayout

    /**
     * Total reply-body count from the last getTopicDetailResult; loadMoreData stops paging once
     * the adapter holds this many rows.
     */
    private var total = 0

    /**
     * 点赞数量
     */
    private var gradeNum = 0

    /**
     * 评论数量
     */
    private var commentNum = 0

    /***
     * 当前话题数据：获取，更新，返回
     */
    private var detailBean = TopicDetailBean()

    /**
     * Last page requested; loadMoreData increments it before each request and a refresh resets it
     * to 1.
     */
    private var pageNum = 1

    /**
     * 话题id
     */
    private var topicId = 0

    /**
     * 标志此detailBean是从那个位置获取的
     */
    private var position = 0

    /**
     * 文本是否展开
     */
    private var isExpand = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_work_group_topic_detail
    }

    override fun initViews() {
        // Binds the views, wires the adapter's click callbacks and starts the first load;
        // initDetail must run here so the header views exist before any presenter result binds
        // them.
        super.initViews()
        metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getRealMetrics(metrics)
        showDetailRv = findViewById(R.id.rv_topic_show_detail)
        noValuesLl = findViewById(R.id.ll_no_values)
        appBarLayout = findViewById(R.id.app_bar_layout)
        rectLl = findViewById(R.id.ll_rect)
        addComment = findViewById(R.id.img_add_new_comment)
        collapsingToolbarLayout = findViewById(R.id.coll_toolbar)
        initDetail()

        //滑动到顶部时切换标题
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = Math.abs(verticalOffset)
            // verticalOffset runs from 0 down to -totalScrollRange as the bar collapses; with a
            // range of 400 px, an offset of -400 shows the toolbar title and hides rectLl, while
            // -399 clears the title and shows rectLl again.
            if (abs >= appBarLayout.totalScrollRange) {
                title = getString(R.string.workgroup_topic_detail_title)
                rectLl.visibility = View.GONE
            } else {
                title = ""
                rectLl.visibility = View.VISIBLE
            }
        })


        // Callbacks from list rows; each one opens a screen, shows a confirm dialog or forwards to
        // doFavor or the presenter.
        workGroupTopicDetailAdapter =
            WorkGroupTopicDetailAdapter(this, object : WorkGroupTopicDetailAdapter.OnTopicDetailClickListener {

                override fun onLikeClick(isFavor: Boolean, position: Int, itemId: Int) {
                    this@WorkGroupTopicDetailActivity.doFavor(position, isFavor, itemId)
                }

                /**
                 * textView的点击事件
                 */
                override fun commentClick(otherId: Int) {
                    val bundle = Bundle()
                    // "from" 5 with the comment's id opens the editor for a reply to a comment;
                    // request code 1 sends the result to onActivityResult, which inserts the new
                    // reply locally.
                    bundle.putInt("from", 5)
                    bundle.putSerializable("id", otherId)
                    readyGoForResult(
                        WorkGroupTopicAddDiscussionActivity::class.java,
                        1,
                        bundle
                    )
                }

                override fun onHeadClick(userBo: UserBo) {
                    val bundle = Bundle()
                    bundle.putSerializable("user", userBo)
                    this@WorkGroupTopicDetailActivity.readyGo(WorkGroupTopicPersonalActivity::class.java, bundle)
                }

                /**
                 * 对评论的回复
                 */
                override fun replyComment(circleReply: CircleReply) {
                    val bundle = Bundle()
                    // Same editor flow as commentClick, but "from" 6 and the id of the reply being
                    // answered.
                    bundle.putInt("from", 6)
                    bundle.putSerializable("id", circleReply.id)
                    readyGoForResult(
                        WorkGroupTopicAddDiscussionActivity::class.java,
                        1,
                        bundle
                    )
                }

                /**
                 * 长按操作
                 */
                override fun onCopyClick(content: String) {
                    // Long-press menu with one button that puts the text on the clipboard as plain
                    // text labelled "Comment".
                    val dialog = AlertDialog.Builder(mContext)
                        .setCancelable(true)
                        .setNeutralButton(getString(R.string.handover_copy), DialogInterface.OnClickListener { dialog, _ ->
                            val clipboard: ClipboardManager =
                                mContext
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip: ClipData = ClipData.newPlainText("Comment", content)
                            clipboard.setPrimaryClip(clip)
                            dialog.dismiss()
                        }).create()
                    dialog.show()
                    val window = dialog.window
                    val wl = window?.attributes
                    // Window size is applied after show(), as a share of the screen: on a 1920 x
                    // 1080 screen the dialog becomes 230 px high and 324 px wide.
                    wl?.height = (ScreenUtils.getScreenHeight(mContext) * 0.12).toInt()
                    wl?.width = (ScreenUtils.getScreenWidth(mContext) * 0.3).toInt()
                    dialog.window?.attributes = wl
                }

                override fun deleteComment(index: Int, circleReply: CircleReply) {
                    AlertDialog.Builder(this@WorkGroupTopicDetailActivity).setMessage(getString(R.string.handover_delete_msg))
                        .setCancelable(true)
                        .setNegativeButton(
                            getString(R.string.handover_delete_cancel)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }.setPositiveButton(
                            this@WorkGroupTopicDetailActivity
                                .getString(R.string.handover_delete_ok)
                        ) { dialog, _ ->
                            if ((DateChangeUtils.formatDateToSeconds(
                                    circleReply.canDeleteTime
                                        .replace("T", " ", false)
                                ) - DateChangeUtils.formatDateToSeconds(
                                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)
                                )) > 0
                            ) {
                                // On success the presenter calls deleteCircleComment, which
                                // removes the reply from the list.
                                this@WorkGroupTopicDetailActivity
                                    .presenter!!.deleteComment(
                                        this@WorkGroupTopicDetailActivity
                                        , this@WorkGroupTopicDetailActivity
                                        , index,
                                        circleReply
                                    )
                            } else {
                                ToastUtil.showToast(
                                    this@WorkGroupTopicDetailActivity,
                                    getString(R.string.handover_delete_expire)
                                )
                            }
                            dialog.dismiss()
                        }.create().show()
                }

                /**
                 * 置顶和取消置顶
                 */
                override fun setTop(isTop: Int, replyId: Int) {
                    val sweetAlertDialog = SweetAlertDialog(this@WorkGroupTopicDetailActivity)
                    // isTop 0 selects the cancel-pin wording, any other value the pin wording; the
                    // same isTop is passed to the presenter, and success leads to
                    // replaySetTopSuccess, which reloads the list.
                    if (isTop == 0) {
                        sweetAlertDialog.setTitleText(getString(R.string.workgroup_cancel_top))
                        sweetAlertDialog.setContentText(
                            getString(R.string.workgroup_confirm_tips, getString(R.string.workgroup_cancel_top)))
                        sweetAlertDialog.setConfirmText(getString(R.string.workgroup_cancel_top))
                    } else {
                        sweetAlertDialog.setTitleText(getString(R.string.workgroup_top))
                        sweetAlertDialog.setContentText(
                            getString(R.string.workgroup_confirm_tips, getString(R.string.workgroup_top)))
                        sweetAlertDialog.setConfirmText(getString(R.string.workgroup_top))
                    }
                    sweetAlertDialog.setCancelText(getString(R.string.cancel))
                    sweetAlertDialog.setConfirmClickListener {
                        presenter?.replayTop(this@WorkGroupTopicDetailActivity, this@WorkGroupTopicDetailActivity, isTop, replyId)
                        sweetAlertDialog.dismiss()
                    }
                    sweetAlertDialog.setCancelClickListener {
                        sweetAlertDialog.dismiss()
                    }
                    sweetAlertDialog.show()
                }
            })
        showDetailRv.layoutManager = LinearLayoutManager(this@WorkGroupTopicDetailActivity).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        showDetailRv.adapter = workGroupTopicDetailAdapter
        workGroupTopicDetailAdapter.notifyDataSetChanged()
        // Asks the base refresh layout to start refreshing after REFRESH_DELAY so the first page
        // loads without a pull.
        setRefresh(true, REFRESH_DELAY)
        addComment.setOnClickListener {
            // Same request as the header comment icon: "from" 3 with the topic id and name, and
            // request code 3, so a result of 2 reloads the whole list.
            val bundle = Bundle()
            bundle.putInt("from", 3)
            bundle.putSerializable("id", detailBean.id)
            bundle.putString("topicName", detailBean.name)
            readyGoForResult(
                WorkGroupTopicAddDiscussionActivity::class.java,
                3,
                bundle
            )
        }
    }

    /**
     * 创建消息提醒对话框（不显示）
     */
    fun startDialog() {
        // The dialog is built but neither shown nor kept.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.message_reminder))
            .setCancelable(true)
            .setMessage(R.string.tab_message)
            .create()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //选择关闭话题
        if (detailBean.closeFlag == 0) {
            presenter?.closeTopic(this, topicId)
        } else {
            //删除话题
            if (detailBean.createBy.userId != (LoginUtils.getCachedUser()
                    ?.id) && !LoginUtils.isAdmin(this
                )
            ) {
                item.isCheckable = false
            } else {
                SweetAlertDialog(this, 0)
                    .setContentText(getString(R.string.workgroup_if_delete_this_topic))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmClickListener {
                        // Deletion goes out only after confirming; success lands in deleteSuccess,
                        // which closes this screen.
                        presenter?.deleteTopic(this, topicId)
                    }.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem.title = getString(R.string.workgroup_topic_close)
        // Stays hidden until getTopicDetail knows the topic state and the user's role.
        menuItem.isVisible = false
        return true
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): WorkGroupTopicDetailPresenter {
        return WorkGroupTopicDetailPresenter()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initDetail() {
        isHotTv = findViewById(R.id.tv_is_hot)
        userNameTv = findViewById(R.id.tv_user_name)
        headRl = findViewById(R.id.rl_user_head)
        contentTv = findViewById(R.id.tv_detail_content)
        detailTitleTv = findViewById(R.id.tv_topic_title)
        publishTimeTv = findViewById(R.id.tv_topic_publish_time)
        threeHeadRl = findViewById(R.id.rl_topic_joiner)
        backgroundImg = findViewById(R.id.img_background)
        joinNumTv = findViewById(R.id.tv_join_num)
        tvHasClosed = findViewById(R.id.tv_close)

        gradeNumHeadTv = findViewById(R.id.tv_topic_detail_like_num)

        commentNumHeadTv = findViewById(R.id.tv_topic_detail_comment_num)

        likeImg = findViewById(R.id.img_like)

        commentImg = findViewById(R.id.img_comment)

        backLl = findViewById(R.id.ll_item_head)


        contentTv.movementMethod = ScrollingMovementMethod.getInstance()
        // While a finger is down or moving on the intro, rectLl and the refresh layout are told
        // not to intercept, so the text scrolls inside itself instead of the page or
        // pull-to-refresh; ACTION_UP gives interception back. Returning v.onTouchEvent keeps
        // normal handling, so the click listener below still fires.
        contentTv.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event!!.action) {
                MotionEvent.ACTION_DOWN ->rectLl.requestDisallowInterceptTouchEvent(true).also { mSmartRefreshLayout.requestDisallowInterceptTouchEvent(true) }
                MotionEvent.ACTION_MOVE -> rectLl.requestDisallowInterceptTouchEvent(true).also { mSmartRefreshLayout.requestDisallowInterceptTouchEvent(true) }
                MotionEvent.ACTION_UP -> rectLl.requestDisallowInterceptTouchEvent(false).also { mSmartRefreshLayout.requestDisallowInterceptTouchEvent(false) }
            }
            v!!.onTouchEvent(event)
        })

        headRl.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("user", detailBean.createBy)
            this@WorkGroupTopicDetailActivity.readyGo(WorkGroupTopicPersonalActivity::class.java, bundle)
        }

        // Toggles the intro between full and collapsed. For a 120-character intro the first click
        // shows all 120 and sets isExpand; the next click scrolls back to the top and shows the
        // first 79 characters plus "...".
        contentTv.setOnClickListener {
            if (isExpand) {
                isExpand = false
                contentTv.scrollTo(0, 0)
                contentTv.text = detailBean.intro.substring(0, 79) + "..."
            } else {
                if (detailBean.intro.length > 79) {
                    isExpand = true
                }
                contentTv.text = detailBean.intro
            }
        }
        threeHeadRl.setOnClickListener {
            // Loads page 1 of joined users; the presenter answers through getJoinUserListResult,
            // which opens the joiner dialog.
            presenter!!.getJoinUserList(this@WorkGroupTopicDetailActivity, 1, topicId, true)
        }

        likeImg.setOnClickListener {
            // Liking a closed topic is blocked with a toast before any state changes.
            if (detailBean.closeFlag == 1) {
                ToastUtil.showToast(
                    applicationContext,
                    R.string.workgroup_topic_is_closed
                )
                return@setOnClickListener
            }
            // The icon, counter and colour are updated before the request is sent, with gradeNum
            // as the running counter: 5 likes and gradeFlag 0 become 6 and flag 1, and a second
            // tap goes back to 5 and flag 0. The new count is copied into detailBean so the bean
            // returned on exit matches the screen.
            if (detailBean.gradeFlag == 0) {
                detailBean.gradeFlag = 1
                likeImg.setImageResource(R.drawable.gzq_icon_awesome_click)
                gradeNumHeadTv.text = (++gradeNum).toString()
                gradeNumHeadTv.setTextColor(ContextCompat.getColor(this, R.color.handover_blue))
            } else if (detailBean.gradeFlag == 1) {
                detailBean.gradeFlag = 0
                likeImg.setImageResource(R.drawable.gzq_icon_awesome_default)
                gradeNumHeadTv.text = (--gradeNum).toString()
                gradeNumHeadTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_text_gray_color_low
                    )
                )
            }
            detailBean.gradeNum = gradeNum
            // Type "2" is used for a topic like, with the topic id as target.
            presenter!!.grade(
                this, this
                , "2"
                , detailBean.id.toString()
            )
        }
        commentImg.setOnClickListener {
            // Like the floating button, but it refuses to open the editor when the topic is
            // closed.
            if (detailBean.closeFlag == 1) {
                ToastUtil.showToast(
                    applicationContext
                    , R.string.workgroup_topic_is_closed
                )
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putInt("from", 3)
            bundle.putSerializable("id", detailBean.id)
            bundle.putString("topicName", detailBean.name)
            readyGoForResult(
                WorkGroupTopicAddDiscussionActivity::class.java,
                3,
                bundle
            )
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * 点赞
     */
    fun doFavor(position: Int, isFavor: Boolean, itemId: Int) {
        // Without a network nothing is changed and no request is sent.
        if (!NetUtils.isNetworkAvailable(this@WorkGroupTopicDetailActivity)) {
            CommonUtils.showToast(this@WorkGroupTopicDetailActivity, getString(R.string.network_bad))
            return
        }
        val item = workGroupTopicDetailAdapter.list[position]
        if (item != null) {
            if (item.isHead) {
                item.topicDetailBean.gradeFlag = if (isFavor) 1 else 0
                item.topicDetailBean.gradeNum =
                    if (isFavor) item.topicDetailBean.gradeNum + 1 else item.topicDetailBean.gradeNum - 1
            } else {
                item.gradeFlag = if (isFavor) 1 else 0
                item.gradeNum =
                    if (isFavor) item.gradeNum + 1 else item.gradeNum - 1
            }
            // For a non-head row, unliking removes the first gradeUserList entry whose userId
            // equals the cached user's id, and liking appends a UserBo built from the cached user;
            // with no cached user, like adds nothing and unlike removes nothing.
            if (!item.isHead
                && !isFavor
            ) {
                for (userBo in item.gradeUserList) {
                    if (userBo.userId
                        ==
                        (LoginUtils.getCachedUser()
                            ?.id)
                    ) {
                        item.gradeUserList.remove(userBo)
                        break
                    }
                }
            } else if (!item.isHead
                && isFavor
            ) {
                LoginUtils.getCachedUser()?.let { user ->
                    item.gradeUserList.add(UserBo(user))
                }
            }
        }
        // The adapter is redrawn only for positions other than 0.
        if (position != 0) {
            workGroupTopicDetailAdapter.notifyDataSetChanged()
        }
        // A head row is sent as type "2" with its itemId; every other row is sent as type "3".
        if (item != null && item.isHead) {
            presenter!!.grade(
                this
                , this
                , "2"
                , itemId.toString()
            )
        } else {
            presenter!!.grade(
                this
                , this
                , if (item != null && item.isHead)
                    "2"
                else
                    "3"
                , "" + itemId
            )
        }
    }

    /**
     * Request 1 with result 2 carries a new reply in "content": it is put first in the replyList
     * of the body whose id equals the reply's otherId, and if no body matches, nothing is inserted
     * but the list is still redrawn. Request 3 with result 2 means a new top-level comment, so the
     * whole list is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 2) {
            val circleReply = data!!.getSerializableExtra("content") as CircleReply
            for (i in workGroupTopicDetailAdapter.list) {
                if (i?.id != null
                    && i.id == circleReply.otherId
                ) {
                    i.replyList.add(0, circleReply)
                    break
                }
            }
            workGroupTopicDetailAdapter.notifyDataSetChanged()
        }
        if (requestCode == 3
            && resultCode == 2
        ) {
            mSmartRefreshLayout.autoRefresh()
        }
    }

    override fun onRetry() {
        // Called from the retry state that connectFailure shows; it reloads the same topic.
        presenter!!.getTopicDetail(this, topicId)
    }

    override fun getIntentData(bundle: Bundle) {
        // Missing keys read as 0, so topicId 0 is requested if the caller sent no id.
        topicId = bundle.getInt("topicId")
        position = bundle.getInt("position")
    }

    override fun requestDataRefresh() {
        presenter!!.getTopicDetail(this, topicId)
    }

    override fun loadMoreData() {
        // Example: with total 25 and 20 rows loaded, page 2 is requested; once all 25 rows are
        // present, a no-more toast is shown and the refresh indicator stops.
        if (workGroupTopicDetailAdapter.list.size >= total
        ) {
            ToastUtil.showToast(
                this,
                getString(R.string.no_more)
            )
            setRefresh(false)
            return
        }
        presenter!!.getTopicBody(this, 1, -1, topicId, ++pageNum, false)
    }

    /**
     * @param list
     * @param rl
     * @param size   头像大小（dp）
     * @param margin 每个头像之间间隔的空间
     */
    private fun initThreeHead(list: MutableList<UserBo>, rl: RelativeLayout, size: Int, margin: Float) {
        rl.removeAllViews()
        val count = if (list.size < 3) list.size else 3
        for (i in 0 until count) {
            val `object` = CircleWithWhiteView(this, list[i])
            val layoutParams = RelativeLayout.LayoutParams(
                DensityUtils.dp2px(this, size.toFloat()),
                DensityUtils.dp2px(this, size.toFloat())
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams.leftMargin = i * DensityUtils.dip2px(this, margin)
            `object`.layoutParams = layoutParams
            rl.addView(`object`)
        }
    }


    override fun onNavigationClick(): Boolean {
        // Returns the possibly updated detailBean and the original position with
        // RESULT_FIRST_USER, so the caller can refresh that row's likes and state, then finishes.
        val bundle = Bundle()
        bundle.putSerializable("detailBean", detailBean)
        bundle.putInt("position", position)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_FIRST_USER, intent)
        finish();
        return false
    }

    override fun getTopicDetailResult(
        replyBodyList: List<ReplyBodyBean>?,
        isRefresh: Boolean, total: Int
    ) {
        // total is stored before the UI update so the next loadMoreData compares against the
        // newest count.
        this.total = total
        setRefresh(false)
        runOnUiThread {
            mStateView.showContent()
            if (isRefresh) {
                // A refresh restarts paging at page 1 and clears the list. Assigning list calls
                // BaseRecyclerViewAdapter.setList, which appends, so later pages accumulate. The
                // cast needs the presenter to pass a mutable list.
                pageNum = 1
                workGroupTopicDetailAdapter.clearList()
            }
            workGroupTopicDetailAdapter.list = replyBodyList as MutableList<ReplyBodyBean?>
            workGroupTopicDetailAdapter.notifyDataSetChanged()
            // The empty placeholder follows the adapter's list after the merge, not only the
            // incoming page.
            if (ListUtils.isEmpty(workGroupTopicDetailAdapter.list)) {
                noValuesLl.visibility = View.VISIBLE
            }else{
                noValuesLl.visibility = View.GONE
            }
        }
    }

    override fun deleteCircleComment(index: Int, circleReply: CircleReply) {
        // Finds the body whose id equals the reply's otherId and removes the reply from its
        // replyList by equality; only the first matching body is changed.
        for (i in workGroupTopicDetailAdapter.list) {
            if (i?.id != null
                && i.id == circleReply.otherId
            ) {
                i.replyList.remove(circleReply)
                break
            }
        }
        workGroupTopicDetailAdapter.notifyDataSetChanged()
    }


    override fun like() {
        // The like state was already changed locally in doFavor or the header click, so only a
        // redraw is needed here.
        workGroupTopicDetailAdapter.notifyDataSetChanged()
    }

    override fun connectFailure(msg: String) {
        // Stops the refresh indicator, shows the message and switches to the retry view, whose
        // retry leads to onRetry.
        setRefresh(false)
        ToastUtil.showToast(this, msg)
        mStateView.showRetry()
    }

    override fun getJoinUserListResult(userBoList: List<UserBo>?, isRefresh: Boolean) {
        // Tapping a user in the dialog opens that user's personal page with the UserBo under
        // "user".
        val showJoinerDialog = ShowJoinerDialog(this, userBoList,
            object : ShowJoinerDialog.OnShowJoinerListener {
                override fun onUserClick(userBo: UserBo) {
                    val intent = Intent(
                        this@WorkGroupTopicDetailActivity,
                        WorkGroupTopicPersonalActivity::class.java
                    )
                    intent.putExtra("user", userBo)
                    startActivity(intent)
                }
            })
        showJoinerDialog.show()
    }


    /**
     * 将话题详情绑定到头部视图
     */
    private fun bindDetailData(detailBean: TopicDetailBean) {
        // Fills the header from one bean; safe to call again on each refresh because the avatar
        // views are replaced and not added twice.
        detailTitleTv.text = detailBean.name
        if (detailBean.hotFlag == 1) {
            isHotTv.visibility = View.VISIBLE
        } else {
            isHotTv.visibility = View.GONE
        }
        ImageLoader.load(this, detailBean.picUrl, backgroundImg)
        // Goes from the last child to the first so removing a view does not shift the indices
        // still to be checked; only CircleWithWhiteView children are removed, and the layout's
        // other children stay.
        for (i in headRl.childCount - 1 downTo 0) {
            if (headRl.getChildAt(i) is CircleWithWhiteView) headRl.removeViewAt(i)
        }
        val view = CircleWithWhiteView(this, detailBean.createBy)
        headRl.addView(view)
        userNameTv.text = detailBean.createBy.showName
        publishTimeTv.text = getString(
            R.string.workgroup_publish_at,
            detailBean.createAt
        )
        contentTv.text = detailBean.intro
        //文本超过80个字符时只显示前79个
        if (detailBean.intro.length > 80) {
            contentTv.text = detailBean.intro.substring(0, 79) + "..."
        } else {
            contentTv.text = detailBean.intro
        }

        // Passes a copy of joinUserList, so initThreeHead never holds the bean's own list.
        val userBoList = ArrayList<UserBo>()
        userBoList.addAll(detailBean.joinUserList)
        initThreeHead(userBoList, threeHeadRl, 27, 29f)
        val text = getString(R.string.workgroup_attend_num, detailBean.joinNum.toString())
        val spannableString = SpannableString(text)
        // Only the plain string is shown, so the text carries no spans.
        joinNumTv.text = spannableString.toString()
        gradeNumHeadTv.text = detailBean.gradeNum.toString()
        commentNumHeadTv.text = detailBean.replyNum.toString()
        // gradeFlag 0 shows the grey, not-liked look; any other value shows the liked look in
        // blue.
        if (detailBean.gradeFlag == 0) {
            likeImg.setImageResource(R.drawable.gzq_icon_awesome_default)
            gradeNumHeadTv.setTextColor(ContextCompat.getColor(this, R.color.main_text_gray_color_low))
        } else {
            likeImg.setImageResource(R.drawable.gzq_icon_awesome_click)
            gradeNumHeadTv.setTextColor(ContextCompat.getColor(this, R.color.handover_blue))
        }
    }

    override fun getTopicDetail(bean: TopicDetailBean) {
        // Binds the header, stores the bean and seeds gradeNum and commentNum from it, then sets
        // the menu and comment button. Open topic: creator (matched on createBy.id) or admin see
        // "close", others see no menu, and the comment button shows. Closed topic: creator or
        // admin see "delete" and the closed label, others see a "closed" item that does nothing
        // when tapped, and the comment button is hidden.
        setRefresh(false)
        runOnUiThread {
            bindDetailData(bean)
            detailBean = bean
            gradeNum = detailBean.gradeNum
            commentNum = detailBean.replyNum
            if (detailBean.closeFlag == 0) {
                if (detailBean.createBy.id == LoginUtils.getCachedUser()?.id ||
                    LoginUtils.isAdmin(
                        this
                    )
                ) {
                    menuItem.isVisible = true
                    menuItem.title = getString(R.string.workgroup_topic_close)
                } else {
                    menuItem.isVisible = false
                }
                addComment.visibility = View.VISIBLE
            } else {
                if (detailBean.createBy.id == LoginUtils.getCachedUser()?.id ||
                    LoginUtils.isAdmin(
                        this
                    )
                ) {
                    menuItem.title = getString(R.string.workgroup_topic_delete)
                    tvHasClosed.visibility = View.VISIBLE
                } else {
                    menuItem.title = getString(R.string.workgroup_topic_is_closed)
                }
                menuItem.isVisible = true
                addComment.visibility = View.GONE
            }
        }
    }

    override fun closeSuccess() {
        ToastUtil.showToast(
            applicationContext,
            R.string.workgroup_topic_close_succes
        )
        // Reloads this screen so the closed state shows, and posts a RefreshEvent with isRefresh
        // true for other EventBus subscribers.
        setRefresh(true)
        val refreshEvent = RefreshEvent()
        refreshEvent.isRefresh = true
        EventBus.getDefault().post(refreshEvent)
    }

    override fun deleteSuccess() {
        ToastUtil.showToast(
            applicationContext
            , R.string.workgroup_topic_delete_success
        )
        // Posts the same RefreshEvent as closeSuccess, then closes without setting a result, so
        // the caller gets no detailBean back.
        val refreshEvent = RefreshEvent()
        refreshEvent.isRefresh = true
        EventBus.getDefault().post(refreshEvent)
        finish()
    }

    override fun replaySetTopSuccess() {
        // Reloads the list so pinned replies appear in their new order.
        mSmartRefreshLayout.autoRefresh()
    }

}
