/*
 * Shows a vertically swiped pager of short videos passed in through the launching intent, with one
 * shared ExoPlayer whose PlayerView is moved into the root view of whichever page is selected.
 * Page changes drive playCurVideo, while adapter callbacks send like, comment and delete requests
 * to the presenter. The presenter answers through getThumbOrComment and deleteSuccess, which patch
 * the in-memory list and post EventBus events. Before each request the callbacks store the target
 * views, counts and mOperateType in fields, and the result handlers read them back, so only one
 * request should be in flight. initViews reads views that addEvents looks up, so addEvents has to
 * run first.
 */
package com.teldatro.lib_short_video.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.adapter.VideoShortViewPager2Adapter
import com.teldatro.lib_short_video.eventbus.VideoDeleteEvent
import com.teldatro.lib_short_video.eventbus.VideoLikeEvent
import com.teldatro.lib_short_video.eventbus.WatchVideoEvent
import com.teldatro.lib_short_video.ivew.IWatchMineVideoView
import com.teldatro.lib_short_video.presenter.IWatchMineVideoPresenter
import com.teldatro.lib_short_video.widget.CommentDialog
import com.teldatro.lib_short_video.widget.DeleteVideoDialog
import com.teldatro.lib_short_video.widget.IconFontTextView
import com.teldatro.lib_short_video.widget.NewEditTextDialog
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view side of the MVP pair, receiving presenter results through the
 * IWatchMineVideoView methods and keeping all playback and selection state itself.
 */
class WatchMineVideoActivity : BaseRefreshMvpActivity<IWatchMineVideoView, IWatchMineVideoPresenter>(), IWatchMineVideoView {
    lateinit var mPager: ViewPager2
    lateinit var mBack: LinearLayout
    lateinit var mCounter: TextView
    lateinit var mReadNum: TextView
    lateinit var mComment: LinearLayout
    private lateinit var mAdapter: VideoShortViewPager2Adapter
    private lateinit var mDialog: DeleteVideoDialog
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Only one PlayerView exists; it is detached from its current parent and re-added to the
     * selected page on every play.
     */
    private var mVideoView: PlayerView? = null
    /**
     * Page root handed over by the adapter's startPlay, used as the player's parent when
     * viewHolders has no entry for the current index yet.
     */
    private var holderRoot: RelativeLayout? = null
    lateinit var mExoPlayer: SimpleExoPlayer
    internal var mNewEditTextDialog: NewEditTextDialog? = null
    internal var mCommentDialog: CommentDialog? = null
    private var mCommentTextView: TextView? = null
    /**
     * Chosen by the comment dialog: true means a reply was sent and its returned model is
     * appended, false means the whole comment list is refreshed.
     */
    internal var mFocus = false
    /**
     * Comment count of the video being commented on; it is incremented before display on each
     * successful comment.
     */
    private var mNumber = 0
    /**
     * Like count captured from the adapter and raised or lowered by one when a like or unlike
     * succeeds.
     */
    private var mGiveNumber = 0
    private var mLikeLayout : RelativeLayout? = null
    private var mIconFontTextView : IconFontTextView? = null
    private var mLottieAnimationView : LottieAnimationView? = null
    /**
     * True when the pending request adds a like (the video's isPraise is not 1), false when it
     * removes one.
     */
    private var isGiveThumbs = false
    private var mGiveThumbsNumberText: TextView? = null
    /**
     * Set after any successful like, comment or delete so that onDestroy tells other screens to
     * reload.
     */
    private var needRefresh = false
    /**
     * Position of the current page; delete, comment, like and playback all address mVideoList
     * through it.
     */
    internal var index = 0
    internal var mVideoList: MutableList<RecordsModel> = ArrayList()
    /**
     * Filled by the adapter, which receives this same map, and keyed by adapter position; lookups
     * may return null for pages not bound yet.
     */
    private val viewHolders = HashMap<Int, VideoShortViewPager2Adapter.VideoShortViewPager2ViewHolder>()
    /**
     * Previously selected position, -1 until the first selection, used to restore that page's
     * cover image.
     */
    private var lastSelect = -1
    /**
     * One of the INTENT_FROM_* constants; it decides which header views show and where the author
     * click leads.
     */
    private var intentFromType = 0
    private var userId = 0
    /**
     * Uses the default cutout mode on Android P and newer, applies translucent status and
     * navigation bar colors, then returns the layout to inflate.
     */
    override fun provideContentViewId(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = lp
        }
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.black_40)
            navigationBarColor(R.color.black_60)
            barAlpha(0.2f)
        }.init()
        return R.layout.activity_watch_mine_video
    }

    /**
     * Requires TRANS_DATA_LIST to hold a MyInfoModel, since the cast runs with no null check;
     * TRANS_INDEX defaults to 0 and the source type defaults to INTENT_FROM_MINE.
     */
    private fun initPageSetting() {
        mVideoList = (intent.getSerializableExtra(TRANS_DATA_LIST) as MyInfoModel).records
        index = intent.getIntExtra(TRANS_INDEX, 0)
        intentFromType = intent.getIntExtra(TRANS_INTENT_TYPE, INTENT_FROM_MINE)
        userId = intent.getIntExtra(TRANS_INTENT_USERID, 0)
        // Own videos show the position counter, liked videos show the comment button, and push or
        // message entries show the read count; other types keep the layout defaults.
        when (intentFromType) {
            INTENT_FROM_MINE -> {
                mComment.visibility = View.GONE
                mCounter.visibility = View.VISIBLE
                mReadNum.visibility = View.GONE
            }
            INTENT_FROM_LIKE -> {
                mComment.visibility = View.VISIBLE
                mCounter.visibility = View.GONE
                mReadNum.visibility = View.GONE
            }
            INTENT_FROM_PUSHORMSG -> {
                mComment.visibility = View.GONE
                mCounter.visibility = View.GONE
                mReadNum.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    private fun initScreenSize() {
        screenHeight = ScreenUtils.getScreenHeight(this)
        screenWidth = ScreenUtils.getScreenWidth(this)
    }

    /**
     * Looks up the header views, wires the delete dialog, back button, page callback and comment
     * button, and first builds the shared player so later calls can use it.
     */
    override fun addEvents() {
        addVideoView()
        mCounter = findViewById(R.id.tv_video_index)
        mPager = findViewById(R.id.image_view_pager)
        mBack = findViewById(R.id.ll_back)
        mComment = findViewById(R.id.ll_comment)
        mReadNum = findViewById(R.id.tv_read_num)
        // Despite its name, this holds the status bar height and becomes the back button's top
        // margin, keeping it below the status bar.
        val screenHeight = ScreenUtils.getStatusHeight(this)
        val layoutParams = mBack.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = screenHeight
        mBack.layoutParams = layoutParams
        mDialog = DeleteVideoDialog()
        mDialog.setOnItemClick(object : DeleteVideoDialog.ICallBack {
            override fun onItemDelete() {
                // Deletes whichever video is current when the user confirms, not when the dialog
                // opened.
                presenter.deleteVideo(this@WatchMineVideoActivity, mVideoList[index].id.toString())
            }
        })
        mBack.setOnClickListener {
            finishWithAnim()
        }
        mPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each selection updates index, the adapter's index and the counter, then plays the
            // page through its proxied URL.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                index = position
                mAdapter.updateIndex(index)
                mCounter.text = getString(R.string.video_index_count, index + 1, mVideoList.size)
                playCurVideo(mVideoList[position].videoUrlNative)
                // Example: moving from page 2 to page 3 shows page 2's cover again and hides its
                // pause icon; the size check skips a stale position after the list shrank.
                if (lastSelect != -1 && lastSelect != position && lastSelect < mVideoList.size) {
                    //更新之前的位置，显示图片
                    viewHolders!![lastSelect]!!.mVideoBg.visibility = View.VISIBLE
                    viewHolders!![lastSelect]!!.mPause.visibility = View.GONE
                }
                lastSelect = position
            }
        })
        // Opens the comment sheet for the current video and keeps its comment-count view so a
        // successful post can update it.
        mComment.setOnClickListener {
            val holder = viewHolders!![index]
            mCommentTextView = holder!!.mCommentCount
            mNumber = mVideoList[index].commentNum
            mCommentDialog = CommentDialog(this, this, mVideoList[index].id, mVideoList[index].userId, mNumber)
            mCommentDialog!!.show(supportFragmentManager, "Tag")
            mCommentDialog?.setOnClick(object : CommentDialog.Callback{
                override fun closeDialog() {
                    if (mCommentDialog != null) {
                        mCommentDialog!!.dismiss()
                    }
                }

                override fun editTextShow(focus: Boolean, showName: String?, commentId: Int, replyUserId: Int) {
                    mNewEditTextDialog = NewEditTextDialog(this@WatchMineVideoActivity)
                    if (mNewEditTextDialog != null) {
                        mNewEditTextDialog!!.show()
                    }
                    if (mCommentDialog != null) {
                        mCommentDialog!!.setVisible(0)
                    }
                    // Requested 300 ms later so the keyboard comes after the new input dialog has
                    // been shown.
                    mHandler.postDelayed(Runnable { showKeyboard(mNewEditTextDialog?.mEditText, "") }, 300)
                    if (mNewEditTextDialog != null) {
                        mNewEditTextDialog!!.sendClick(object : NewEditTextDialog.Callback{
                            override fun disMiss(content: String?, useId: String?) {
                                if (mNewEditTextDialog != null) {
                                    mNewEditTextDialog!!.dismiss()
                                }
                                if (mCommentDialog != null) {
                                    mCommentDialog!!.setVisible(1)
                                }
                                // Blank input only closes the dialog; no request is sent.
                                if (!StringUtils.isBlank(content)) {
                                    // Marks the pending result as a comment so getThumbOrComment
                                    // bumps the comment count.
                                    mOperateType = 1
                                    mFocus = focus
                                    presenter.giveThumbsOrComment(this@WatchMineVideoActivity, 1, mVideoList[index].id, content, commentId, useId, replyUserId)
                                }
                            }

                        })
                    }
                }

            })
        }
    }

    /**
     * Reads the intent, configures the adapter with callbacks, rewrites every video URL through
     * the caching proxy, and opens the pager at the requested index.
     */
    override fun initViews() {
        initPageSetting()
        initScreenSize()
        // Also shows the counter for the square source, which initPageSetting leaves unchanged.
        if (intentFromType != INTENT_FROM_LIKE && intentFromType != INTENT_FROM_PUSHORMSG) mCounter.visibility = View.VISIBLE
        mCounter.text = getString(R.string.video_index_count, index + 1, mVideoList.size)
        mReadNum.text = mVideoList[0].readNum.toString() + ""
        mAdapter = VideoShortViewPager2Adapter(this, object: VideoShortViewPager2Adapter.Callback{
            override fun startPlay(rootView: RelativeLayout, netUrl: String?, localUrl: String?) {
                holderRoot = rootView
                // Playback of the bound page starts 500 ms after the adapter reports its root
                // view.
                mHandler.postDelayed(Runnable { playCurVideo(localUrl!!) }, 500)
            }

            override fun pausePlay() {
                pausePlayVideo()
            }

            override fun continuePlay() {
                continuePlayVideo()
            }

            // For the like source, a video by the given userId closes the screen instead of
            // opening that author's page again.
            override fun jumpToOtherPage() {
                when (intentFromType) {
                    INTENT_FROM_MINE -> finishWithAnim()
                    INTENT_FROM_LIKE -> if (mVideoList[index].userId == userId) {
                        finishWithAnim()
                    } else {
                        val intent = Intent(this@WatchMineVideoActivity, AuthorPageActivity::class.java)
                            .putExtra("AUTHOR_ID", mVideoList[index].userId)
                        startActivity(intent)
                    }
                    INTENT_FROM_SQUARE -> {
                        val intent = Intent(this@WatchMineVideoActivity, AuthorPageActivity::class.java)
                            .putExtra("AUTHOR_ID", mVideoList[index].userId)
                        startActivity(intent)
                    }
                    else -> {
                    }
                }
            }

            override fun deleteVideo() {
                mDialog.show(supportFragmentManager, "Dialog")
            }

            // Keeps the tapped page's like views and count so the result handler can animate them,
            // then sends a like request without comment fields.
            override fun giveThumbs(operateType: Int, id: Int, likeLayout: RelativeLayout?, numberText: TextView?, number: Int, lottieAnimationView: LottieAnimationView?, iconFontTextView: IconFontTextView?) {
                mOperateType = operateType
                mLikeLayout = likeLayout
                mIconFontTextView = iconFontTextView
                mLottieAnimationView = lottieAnimationView
                isGiveThumbs = mVideoList[index].isPraise != 1
                mGiveThumbsNumberText = numberText
                mGiveNumber = number
                presenter.giveThumbsOrComment(this@WatchMineVideoActivity, operateType, id, "", 0, "", 0)
            }

            override fun authorPageClick(type: Int) {

            }

            // Opens the comment sheet for the given video and, after 500 ms, opens the input
            // dialog on its own when the video has no comments yet.
            override fun commentContent(operateType: Int, id: Int, number: Int, commentTextView: TextView?) {
                mCommentTextView = commentTextView
                mNumber = number
                mCommentDialog = CommentDialog(this@WatchMineVideoActivity, this@WatchMineVideoActivity, id, mVideoList[index].userId, number)
                if (mCommentDialog != null) {
                    mCommentDialog!!.show(supportFragmentManager, "Tag")
                }
                mHandler.postDelayed(Runnable {
                    // number is the count when the sheet opened, so the automatic input appears
                    // only for videos with zero comments that still have the sheet showing.
                    if (mCommentDialog!!.isVisible && number == 0) {
                        mNewEditTextDialog = NewEditTextDialog(this@WatchMineVideoActivity)
                        if (mNewEditTextDialog != null) {
                            mNewEditTextDialog!!.show()
                        }
                        if (mCommentDialog != null) {
                            mCommentDialog!!.setVisible(0)
                        }
                        if (mNewEditTextDialog != null) {
                            mNewEditTextDialog!!.setHintText(false, "")
                        }
                        mHandler.postDelayed(Runnable { showKeyboard(mNewEditTextDialog?.mEditText, "") }, 300)
                        if (mNewEditTextDialog != null) {
                            mNewEditTextDialog!!.sendClick(object : NewEditTextDialog.Callback {
                                override fun disMiss(content: String?, useId: String?) {
                                    if (mNewEditTextDialog != null) {
                                        mNewEditTextDialog!!.dismiss()
                                    }
                                    if (mCommentDialog != null) {
                                        mCommentDialog!!.setVisible(1)
                                    }
                                    if (!StringUtils.isBlank(content)) {
                                        mOperateType = operateType
                                        presenter.giveThumbsOrComment(this@WatchMineVideoActivity, operateType, id, content, 0, useId, 0)
                                    }
                                }

                            })
                        }
                    }
                }, 500)
                if (mCommentDialog != null) {
                    mCommentDialog!!.setOnClick(object : CommentDialog.Callback{
                        override fun closeDialog() {
                            if (mCommentDialog != null) {
                                mCommentDialog!!.dismiss()
                            }
                        }

                        // Unlike the first-comment path, this records the reply flag and passes
                        // the target comment and user ids through to the presenter.
                        override fun editTextShow(focus: Boolean, showName: String?, commentId: Int, replyUserId: Int) {
                            mFocus = focus
                            mNewEditTextDialog = NewEditTextDialog(this@WatchMineVideoActivity)
                            if (mNewEditTextDialog != null) {
                                mNewEditTextDialog!!.show()
                            }
                            if (mCommentDialog != null) {
                                mCommentDialog!!.setVisible(0)
                            }
                            // The keyboard and the reply hint appear only for replies to a named
                            // comment.
                            if (focus && !StringUtils.isBlank(showName)) {
                                mHandler.postDelayed(Runnable { showKeyboard(mNewEditTextDialog?.mEditText, showName) }, 300)
                            }
                            if (mNewEditTextDialog != null) {
                                mNewEditTextDialog!!.sendClick(object : NewEditTextDialog.Callback{
                                    override fun disMiss(content: String?, useId: String?) {
                                        if (mNewEditTextDialog != null) {
                                            mNewEditTextDialog!!.dismiss()
                                        }
                                        if (mCommentDialog != null) {
                                            mCommentDialog!!.setVisible(1)
                                        }
                                        if (!StringUtils.isBlank(content)) {
                                            mOperateType = operateType
                                            presenter.giveThumbsOrComment(this@WatchMineVideoActivity, operateType, id, content, commentId, useId, replyUserId)
                                        }
                                    }

                                })
                            }
                        }

                    })
                }
            }

        }, intentFromType, viewHolders)
        // Every video plays through the proxy URL stored in videoUrlNative; if getProxy returns
        // null, that field becomes null too.
        val proxy = HttpProxyCacheUtil.getProxy(this)
        for (model in mVideoList) {
            // Every model records the starting index, not its own position.
            model.curPlayIndex = index
            val proxyUrl = proxy?.getProxyUrl(model.videoUrl)
            model.videoUrlNative = proxyUrl
        }
        mAdapter.setList(mVideoList)
        mPager.adapter = mAdapter
        // Opens at the requested index; the change callback then plays that video.
        mPager.currentItem = index
        mBack.visibility = View.VISIBLE
    }

    /**
     * Returns the possibly edited list as the activity result before closing with a zoom
     * animation.
     */
    private fun finishWithAnim() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(IMAGE_DETAIL_VIEWS, mVideoList as Serializable)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
    }

    override fun onNavigationClick(): Boolean {
        finishWithAnim()
        // Returns false after finishing itself.
        return false
    }

    override fun onRetry() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun createPresenter(): IWatchMineVideoPresenter {
        return IWatchMineVideoPresenter()
    }

    override fun dealClickAction(action: View?) {

    }

    override fun getIntentData(data: Bundle?) {

    }

    /**
     * Always closes the confirmation dialog; on success it removes the video from both lists,
     * re-keys viewHolders and selects a neighbor.
     */
    override fun deleteSuccess(isSuccess: Boolean, id: Int) {
        mDialog.dismiss()
        if (isSuccess) {
            // The activity list and the adapter list are separate collections, so both must drop
            // the same position.
            mVideoList.removeAt(index)
            mAdapter.mList.removeAt(index)
            // Needs the old index, so it runs before index changes.
            updateViewHolders()
            needRefresh = true
            if (mVideoList.size > 0) {
                mAdapter.notifyItemRemoved(index)
                mCounter.text = getString(R.string.video_index_count, index + 1, mVideoList.size)
                // Example: deleting index 2 of 4 leaves 3 items and selects page 1, whose callback
                // replays; deleting index 0 keeps page 0 and repeats the selection steps here
                // directly.
                if (index - 1 >= 0) {
                    mPager.setCurrentItem(index - 1)
                } else {
                    index = 0
                    mAdapter.updateIndex(index)
                    mCounter.text = getString(R.string.video_index_count, index + 1, mVideoList.size)
                    playCurVideo(mVideoList[index].videoUrlNative)
                    if (lastSelect != -1 && lastSelect != index && lastSelect < mVideoList.size) {
                        //更新之前的位置，显示图片
                        viewHolders!![lastSelect]!!.mVideoBg.visibility = View.VISIBLE
                        viewHolders!![lastSelect]!!.mPause.visibility = View.GONE
                    }
                    lastSelect = index
                }
            } else {
                // When the last video is removed, the screen closes with finish, which sets no
                // result and skips the zoom animation.
                finish()
            }
            // Posted on every successful delete, including the one that empties the list.
            EventBus.getDefault().post(VideoDeleteEvent(id))
        } else {
            ToastUtil.showToast(applicationContext, R.string.delete_failed)
        }
    }

    // -1: none, 0: like, 1: comment
    internal var mOperateType = -1
    /**
     * Handles the presenter's answer for the request tagged by mOperateType, updating the kept
     * views, the list model and other screens.
     */
    override fun getThumbOrComment(model: RecordsModel?, isSuccess: Boolean) {
        if (mOperateType == 0) {
            if (isSuccess) {
                // Loaded for both directions, but played and shown only when a like was added; an
                // unlike hides the animation.
                mLottieAnimationView?.setAnimation("like.json")
                if (isGiveThumbs) {
                    mLottieAnimationView?.visibility = View.VISIBLE
                    mLottieAnimationView?.playAnimation()
                    mGiveNumber++
                    mIconFontTextView?.setTextColor(resources.getColor(R.color.color_FE003E))
                } else {
                    mLottieAnimationView?.visibility = View.INVISIBLE
                    mGiveNumber--
                    mIconFontTextView?.setTextColor(resources.getColor(R.color.white))
                }
                mGiveThumbsNumberText?.text = mGiveNumber.toString()
                needRefresh = true
                updateData()
            } else {
                ToastUtil.showToast(this, getString(R.string.give_thumbs_failed))
            }
        } else if (mOperateType == 1 && isSuccess) {
            // Pre-increment shows the new count; example: 9999 comments becomes "10000", and 10001
            // becomes "1万".
            mCommentTextView?.text = changeType(++mNumber)
            if (!mFocus) {
                mCommentDialog?.setRefresh(true)
            } else {
                if (mCommentDialog != null) {
                    mCommentDialog!!.addData(model)
                    mCommentDialog!!.setReplyData()
                }
            }
            needRefresh = true
            updateData()
        }
        // Posted after every answer, even failed ones, and carries mGiveNumber whatever the
        // operation type.
        EventBus.getDefault().post(VideoLikeEvent(mVideoList[index].id, mGiveNumber, mOperateType))
    }

    /**
     * Sets the reply hint only when a name is given, then focuses the field and asks the input
     * method to show the keyboard.
     */
    fun showKeyboard(editText: EditText?, showName: String?) {
        if (editText != null) {
            if (!StringUtils.isBlank(showName)) {
                editText.hint = Editable.Factory.getInstance().newEditable("回复 @$showName")
            }
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }

    /**
     * Counts above 10000 become whole ten-thousands with a "万" suffix, truncated; example: 25300
     * gives "2万", while 10000 stays "10000".
     */
    private fun changeType(number: Int): String {
        return if (number > 10000) {
            val small = number / 10000
            "$small" + "万"
        } else {
            number.toString() + ""
        }
    }

    /**
     * Copies the outcome into the current model so the list returned by finishWithAnim reflects
     * it.
     */
    fun updateData() {
        val record = mVideoList[index]
        if (mOperateType == 0) {
            record.isPraise = if (isGiveThumbs) 1 else 0
            record.praiseNum = mGiveNumber
        } else if (mOperateType == 1) {
            record.commentNum = mNumber
        }
    }

    /**
     * Builds one ExoPlayer that loops, shows no controls and fills its parent, then adds a
     * listener that hides the current page's cover once playback is ready.
     */
    private fun addVideoView() {
        val lp = RelativeLayout.LayoutParams(-1, -1)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        mExoPlayer = SimpleExoPlayer.Builder(this).build()
        mVideoView = PlayerView(this).apply {
            layoutParams = lp
        }
        mVideoView?.let {
            it.player = mExoPlayer
        }
        mExoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        mVideoView?.useController = false
        //        add EXO事件监听
        mExoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                KLog.i("ShortVideoFragment", "onPlayerStateChanged # playWhenReady:$playWhenReady playbackState:$playbackState")
                if (Player.STATE_READY == playbackState) {
                    //当前item 对应的播放器完成初始化，并可进行渲染播放，隐藏封面图
                    KLog.i("ShortVideoFragment", "onPlayerStateChanged # STATE_READY # hide img cover.  ")
                    // Uses index at callback time, so the cover hidden is the selected page's.
                    var holder = viewHolders!![index]
                    if (holder != null && holder.mVideoBg != null) {
                        holder.mVideoBg.visibility = View.GONE
                    }
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        })
    }

    /**
     * Moves the player into the current page, preferring its registered holder and falling back to
     * holderRoot; with neither it returns without playing.
     */
    private fun playCurVideo(url: String) {
        val holder = viewHolders[index]
        if (holder == null && holderRoot == null) {
            return
        }
        if (holder != null) {
            //任何情况下，只要滑动切换 就先隐藏暂停按钮
            if (holder.mPause.visibility == View.VISIBLE) {
                holder.mPause.visibility = View.GONE
            }
            dettachParentView(holder.mRoot)
        } else {
            dettachParentView(holderRoot!!)
        }
        // Replacing the media item drops whatever video was loaded before.
        val mediaItem = MediaItem.fromUri(url)
        mExoPlayer.setMediaItem(mediaItem)
        mExoPlayer.prepare()
        mExoPlayer.play()
    }

    /**
     * Removes the player from its old page if it has one, then inserts it as the first child so
     * later siblings such as the cover draw above it.
     */
    private fun dettachParentView(rootView: ViewGroup) {
        val parent = mVideoView!!.parent
        if (null != parent) {
            val parentView = parent as ViewGroup
            parentView.removeView(mVideoView)
        }
        //将播放器添加到当前位置
        rootView.addView(mVideoView, 0)
    }

    fun pausePlayVideo() {
        // Pausing is skipped when the player is not playing.
        if (mExoPlayer.isPlaying) {
            mExoPlayer.pause()
        }
    }

    fun continuePlayVideo() {
        mExoPlayer.play()
    }

    /**
     * After release the player cannot be used again; this runs only from onDestroy.
     */
    private fun stopPlayVideo() {
        mExoPlayer.stop()
        mExoPlayer.release()
    }

    /**
     * Hides the pause icon of the current page and resumes the shared player.
     */
    override fun onResume() {
        super.onResume()
        //恢复的时候，视频播放
        val holder = viewHolders[index]
        holder?.mPause?.visibility = View.GONE
        mExoPlayer.play()
    }

    override fun onPause() {
        super.onPause()
        if (mExoPlayer.isPlaying) {
            mExoPlayer.pause()
        }
    }

    /**
     * Notifies other screens to refresh only when a like, comment or delete succeeded, then
     * releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (needRefresh) {
            EventBus.getDefault().post(WatchVideoEvent(true, intentFromType))
        }
        stopPlayVideo()
    }

    //取消当前position的关联
    fun updateViewHolders() {
        viewHolders!!.remove(index)
        // Ascending order matters; moving keys downward from the top would overwrite entries not
        // yet shifted.
        for (k in viewHolders!!.keys.filter { it > index }.sorted()) {
            viewHolders!![k - 1] = viewHolders!!.remove(k)!!
        }
    }

    /**
     * Intent extra keys shared with callers, plus the source types that control visible header
     * views and the author-click target.
     */
    companion object {
        const val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"
        const val TRANS_DATA_LIST = "TRANS_DATA_LIST"
        const val TRANS_INDEX = "TRANS_INDEX"
        const val TRANS_INTENT_TYPE = "TRANS_INTENT_TYPE"
        const val TRANS_INTENT_USERID = "TRANS_INTENT_USERID"
        const val INTENT_FROM_MINE = 0
        const val INTENT_FROM_LIKE = 1
        const val INTENT_FROM_SQUARE = 2
        const val INTENT_FROM_PUSHORMSG = 3
    }
}
