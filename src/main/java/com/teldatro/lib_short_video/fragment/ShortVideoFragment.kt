/*
 * Runs a vertical, one-page-at-a-time short video feed with a single shared ExoPlayer and
 * PlayerView that move from page to page. The presenter loads pages of RecordsModel into mList and
 * the adapter. MyLayoutManager's paging callbacks then stop the old video, move the PlayerView
 * into the selected item's container, and play a local file when one exists or the network URL
 * otherwise. The item's cover stays visible until the player is ready, then fades out. Like and
 * comment taps go to presenter.giveThumbsOrComment, and the result comes back in
 * getThumbOrComment, which updates views cached from the tap according to mOperateType.
 */
package com.teldatro.lib_short_video.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.activity.AuthorPageActivity
import com.teldatro.lib_short_video.adapter.VideoShortAdapter
import com.teldatro.lib_short_video.eventbus.RefreMineEvent
import com.teldatro.lib_short_video.eventbus.VideoDeleteEvent
import com.teldatro.lib_short_video.eventbus.VideoLikeEvent
import com.teldatro.lib_short_video.ivew.IShortVideoView
import com.teldatro.lib_short_video.presenter.ShortVideoPresenter
import com.teldatro.lib_short_video.widget.CommentDialog
import com.teldatro.lib_short_video.widget.IconFontTextView
import com.teldatro.lib_short_video.widget.NewEditTextDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoShortModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.recyclerviewbanner.MyLayoutManager
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.File

class ShortVideoFragment : BaseRefreshMvpFragment<IShortVideoView, ShortVideoPresenter>(), IShortVideoView {
     /**
      * The like views and counts below are cached by the giveThumbs callback, so getThumbOrComment
      * can update the same widgets when the presenter answers.
      */
     private var mLikeLayout: RelativeLayout? = null
    private var mIconFontTextView: IconFontTextView? = null
    private var mLottieAnimationView: LottieAnimationView? = null
    private var mGiveThumbsNumberText: TextView? = null
    private var mCommentTextView: TextView? = null
    var mCommentDialog: CommentDialog? = null
    var mNewEditTextDialog: NewEditTextDialog? = null
    /**
     * Set before each presenter request and read in getThumbOrComment to choose which result
     * branch runs.
     */
    var mOperateType = -1//-1默认，0是点赞，1是评论
    /**
     * Copied from editTextShow. When true, a successful comment is appended to the dialog's list
     * instead of reloading the list.
     */
    var mFocus:Boolean = false
    /**
     * True until onInitComplete has played the first page, and set back to true by
     * requestDataRefresh. While it is true, every play, pause, stop and resume guard in this class
     * does nothing.
     */
    private var isInit = true
    /**
     * Praise state of the tapped item before the request. A value of 0 means not yet liked, so
     * success adds one like.
     */
    private var mIsPraise = -1
    /**
     * Adapter index of the page that currently owns the player. All playback guards index mList
     * with it.
     */
    private var mPosition = 0
    private var isGiveThumbs = false
    private var mGiveNumber = 0
    /**
     * Comment count of the video whose comment dialog is open. It is raised by one on each
     * successful comment.
     */
    private var mNumber = 0
    private var mRecyclerView: RecyclerView? = null
    private var ll: LinearLayout? = null
    /**
     * Records on screen. The first page replaces this list and later pages are appended to it.
     */
    private var mList: MutableList<RecordsModel> = ArrayList()
    private var mCurrentTagPosition = 0

    private var myLayoutManager: MyLayoutManager? = null
    private lateinit var mVideoShortAdapter: VideoShortAdapter


    //视频播放器
    private var mExoPlayer : SimpleExoPlayer? = null
    //视频基础容器
    private var mVideoView: PlayerView? = null
    //视频封面
    private var mCoverIv : ImageView? = null

    /**
     * Pause icon of the current page's item, looked up again in playCurVideo. It is shown by
     * pausePlay and hidden by continuePlay and onResume.
     */
    private var mPause: ImageView? = null

    private var mMediaPlayer: IMediaPlayer? = null

    /**
     * Builds the one player and one PlayerView that all pages share. The view fills its parent,
     * shows no controls and loops, and it is not attached anywhere until dettachParentView moves
     * it into an item.
     */
    private fun addVideoView() {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        mExoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

        mVideoView = PlayerView(requireContext())
        mVideoView!!.layoutParams = params
        mVideoView?.player = mExoPlayer
        // 循环播放
        mExoPlayer?.repeatMode = Player.REPEAT_MODE_ALL

        // hide the playback controls
        mVideoView?.useController = false

        // Only STATE_READY is acted on, so the still cover stays in place until the player can
        // actually start.
        mExoPlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                KLog.i(TAG, "onPlayerStateChanged # playWhenReady:$playWhenReady playbackState:$playbackState")
                if (Player.STATE_READY == playbackState) {
                    KLog.i(TAG, "onPlayerStateChanged # STATE_READY # hide img cover.  ")
                    crossfade()
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            }
        })
    }

    /**
     * Fades the current cover to alpha 0 over shortAnimationDuration and then sets it to GONE. The
     * view is captured in tempIv, so the end listener hides the view that was animated even if
     * mCoverIv has moved to another page by then.
     */
    private fun crossfade() {
        KLog.i(TAG, "crossfade()~$mCoverIv")

        val tempIv = mCoverIv
        if (tempIv != null) {
            tempIv.animate()
                .alpha(0f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        Log.e(TAG, "crossfade/onAnimationEnd ~ hide tempIv image view ~$tempIv")
                        tempIv.setVisibility(View.GONE)
                    }
                })
        }
    }

    /**
     * Cover fade length in milliseconds.
     */
    private var shortAnimationDuration = 1500
    private fun setScrollOnListener() {
        myLayoutManager?.setOnViewPagerListener(object : MyLayoutManager.OnViewPagerListener {
            override fun onInitComplete() {
                KLog.i(TAG, "onInitComplete()~")
                // Lets onInitComplete start page 0 only once per load. Later pages are started
                // through onPageSelected.
                if(isInit) {
                    isInit = false
                    if (mList.isNotEmpty()) {
                        //需要自动播放的activity（fragment）在onPageSelected()加载视频
                        onPageSelected(0, false)
                    }
                }
            }

            // Cancels any running fade before restoring visibility and alpha, so the values set
            // here are the final state of the last playing cover.
            override fun onPageRelease() {
                KLog.i(TAG, "onPageRelease($mPosition)")
                mCoverIv?.animate()?.cancel()
                mCoverIv?.setVisibility(View.VISIBLE)
                mCoverIv?.alpha = 1f
            }

            override fun onPageSelected(position: Int, bottom: Boolean) {
                // Ignores indexes beyond mList, for example after the list has shrunk.
                if (position >= mList.size) {
                    return
                }
                // Stops the player while mPosition still points at the outgoing page, because
                // stopPlay's guard checks that record.
                stopPlay()

                mPosition = position

                // The bounds check above uses mList, but the model is read from the adapter's
                // list.
                val model = mVideoShortAdapter.list.get(position) as RecordsModel
                KLog.i(TAG, "onPageSelected($position) url:${model.validateUrl}")

                //default is local video url , otherwise use net url play .
                val validateUrl : String?= model.validateUrl
                val netUrl : String = model.videoUrl
                // validateUrl is preferred. netUrl is used only when validateUrl names a local
                // file that no longer exists.
                playCurVideo(position, validateUrl, netUrl)
            }
        })
    }

    private fun playCurVideo(position: Int, url: String?, netUrl: String) {
      var videoUrl: String? = netUrl
        KLog.e(TAG, "playCurVideo($position,$url) curPlayPos:$mPosition")

      myLayoutManager?.findViewByPosition(position)?.let {
            val container = it.findViewById<ViewGroup>(R.id.rl_container)
            val ivCover = container.findViewById<ImageView>(R.id.iv_cover) //视频封面
            mPause = container.findViewById(R.id.iv_pause)
            ivCover.setVisibility(View.VISIBLE)
            KLog.e(TAG, "new item ivCover $ivCover")

            if (mPause != null && mPause!!.getVisibility()==View.VISIBLE) {
                mPause?.setVisibility(View.GONE)
            }

            // From here on, crossfade and onPageRelease act on this page's cover.
            mCoverIv = ivCover
            ivCover.setVisibility(View.VISIBLE)

          KLog.i(TAG, "img cover ${mPosition} is : ${mList.get(mPosition).picUrl}")
            var isLocal = false
            //有预留的下载地址且下载成功，播放本地文件
            if (!url.isNullOrEmpty() && url.contains("file://")) {
                val file = File(url.substring(url.indexOf("file://") + 7))
                KLog.i(TAG, "current file ${url.substring(url.indexOf("file://") + 7)}>> isExist: ${file.exists()}")
                if (file.exists()) {
                    val uri = activity?.let { it1 ->
                        FileProvider.getUriForFile(
                            it1,
                            "com.dallalix.teldatro.provider",
                            file);
                    }
                    KLog.e(TAG, "play ~real provideris :$uri")
                    isLocal = true
                    videoUrl = (url.substring(url.indexOf("file://") + 7))
                } else {
                    KLog.i(TAG, "文件不存在" + url + "，使用videoUrl ！" + netUrl)
                }
            } else {
                videoUrl = url
            }
            if (!TextUtils.isEmpty(url) && (url==null || url.endsWith(".mp4"))) {
                KLog.i(TAG, "prepare play video isLocal $isLocal url:$videoUrl")
                // The shared PlayerView must sit in this item's container before the new media
                // item starts.
                dettachParentView(container, isLocal)
                if (videoUrl != null) {
                    // setMediaItem replaces whatever the player held for the previous page, and
                    // prepare and play then start it.
                    var item = videoUrl?.let { it1 -> MediaItem.fromUri(it1) }
                    mExoPlayer?.setMediaItem(item!!)
                    mExoPlayer?.prepare()
                    mExoPlayer?.play()
                }
            }
        }
    }

    /**
     * Called from onDestroy. After this, every mExoPlayer?. call in this class does nothing.
     */
    private fun releaseVideo() {
        mExoPlayer?.stop()
        mExoPlayer?.release()
        mExoPlayer = null
    }

    private fun findViewById() {
        mRecyclerView = rootView.findViewById(R.id.recycleview)
        ll = rootView.findViewById(R.id.ll)
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_short_video
    }

    private fun isCurrentPlayLocal(): Boolean {
        if (mList.isEmpty()) {
            return false
        }
        KLog.i(TAG, "isCurrentPlayLocal() url:${mList.get(mPosition).validateUrl}")
        return false
    }

    /**
     * If the PlayerView is attached somewhere, it is removed and re-added to rootView. If it has
     * no parent, it is attached only when the current page is 0.
     */
    private fun dettachParentView(rootView: ViewGroup, isLocal: Boolean) {
        KLog.i(TAG, "dettachParentView($rootView)")
        if (mVideoView != null && mVideoView!!.getParent() != null) {
            val viewGroup = mVideoView?.getParent() as ViewGroup
            viewGroup.removeView(mVideoView)
            addVideoView(isLocal, rootView)
        }

        if (mPosition == 0) {
            if (mVideoView?.parent == null) {
                addVideoView(isLocal, rootView)
            }
        }
    }

    /**
     * Index 0 places the player beneath the container's other children, such as the cover and
     * pause icon, so they are drawn over the video.
     */
    private fun addVideoView(isLocal: Boolean, viewGroup: ViewGroup) {
        viewGroup.addView(mVideoView, 0)
    }

    /**
     * The player is built before the adapter and paging listener exist, because playCurVideo uses
     * mExoPlayer as soon as a page is selected.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        addVideoView()

        findViewById()

        mVideoShortAdapter = VideoShortAdapter(activity!!)
        myLayoutManager = MyLayoutManager(getActivity()!!, RecyclerView.VERTICAL, false).apply { mRecyclerView?.layoutManager = this }
        mRecyclerView?.adapter = mVideoShortAdapter
        mVideoShortAdapter.setOnItemClick(object : VideoShortAdapter.Callback {
            override fun authorPageClick() {
                TODO("Not yet implemented")
            }
            override fun authorPageClick(authorId: Int) {
                val itent = Intent(context, AuthorPageActivity::class.java)
                    .putExtra("AUTHOR_ID", authorId)
                activity?.startActivity(itent)
            }


            // Opens the comment dialog for one video and remembers the count view and count. After
            // 500 ms, if the dialog is showing and the video has no comments, the input dialog
            // opens directly and the keyboard follows 300 ms later. Non-blank text is sent as a
            // top-level comment, with commentId and replyUserId set to 0.
            override fun commentContent(operateType: Int,
                                        videoId: Int, num: Int,
                                        commentTextView: TextView,
                                        userId: Int) {
                mCommentTextView = commentTextView
                mNumber = num
                mCommentDialog = CommentDialog(mActivity, this@ShortVideoFragment,
                    videoId, userId, mNumber)
                mCommentDialog?.show(fragmentManager!!, "Tag")

                mHandler.postDelayed({
                    if (mCommentDialog!!.isVisible) {
                        if (num == 0) {
                            mNewEditTextDialog = NewEditTextDialog(mActivity)
                            mNewEditTextDialog?.show()
                            // setVisible(0) hides the comment dialog while typing, and
                            // setVisible(1) in disMiss brings it back.
                            mCommentDialog?.setVisible(0)
                            mNewEditTextDialog?.setHintText(false,"")
                            mHandler.postDelayed({ showKeyboard(mNewEditTextDialog?.mEditText, "") }, 300)
                            mNewEditTextDialog?.sendClick(object : NewEditTextDialog.Callback {
                                override fun disMiss(content: String?, useId: String?) {
                                    mNewEditTextDialog?.dismiss()
                                    mCommentDialog?.setVisible(1)
                                    if (!StringUtils.isBlank(content)) {
                                        mOperateType = operateType
                                        presenter.giveThumbsOrComment(this@ShortVideoFragment, operateType, videoId, content, 0, useId, 0)
                                    }
                                }
                            })
                        }
                    }
                }, 500)
                mCommentDialog?.setOnClick(object : CommentDialog.Callback {
                    // Reply path: the chosen comment's commentId and replyUserId are sent with the
                    // text. The keyboard opens by itself only when focus is true and showName is
                    // not blank.
                    override fun editTextShow(focus: Boolean, showName: String?, commentId: Int, replyUserId: Int) {
                        mFocus = focus
                        mNewEditTextDialog = NewEditTextDialog(mActivity)
                        mNewEditTextDialog?.show()
                        mCommentDialog?.setVisible(0)
                        mNewEditTextDialog?.setHintText(true,showName)
                        if(focus) {
                            if(!StringUtils.isBlank(showName)) {
                                mHandler.postDelayed({ showKeyboard(mNewEditTextDialog?.mEditText, showName) }, 300)
                            }
                        }
                        mNewEditTextDialog?.sendClick(object : NewEditTextDialog.Callback {
                            override fun disMiss(content: String?, useId: String?) {
                                mNewEditTextDialog?.dismiss()
                                mCommentDialog?.setVisible(1)
                                if (!StringUtils.isBlank(content)) {
                                    mOperateType = operateType
                                    presenter.giveThumbsOrComment(this@ShortVideoFragment, operateType, videoId, content, commentId, useId, replyUserId)
                                }
                            }
                        })
                    }
                    override fun closeDialog() {
                        mCommentDialog?.dismiss()
                    }
                })
            }

            // These three forwards ignore pos and url and act on the page at mPosition.
            override fun startPlay(pos: Int, url: String?) {
                startPlay()
            }

            override fun pausePlay(pos: Int, url: String?) {
                pausePlay()
            }

            override fun continuePlay(pos: Int, url: String?) {
                continuePlay()
            }

            // Stores the tapped item's views and prior state for getThumbOrComment, then sends a
            // like request with empty content and zero ids.
            override fun giveThumbs(operateType: Int,
                                    videoId: Int,
                                    layout: RelativeLayout,
                                    textView: TextView,
                                    num: Int,
                                    lvImage: LottieAnimationView,
                                    iconFontTextView: IconFontTextView,
                                    isPraise: Int) {
                mOperateType = operateType
                mIsPraise = isPraise
                mLikeLayout = layout
                mIconFontTextView = iconFontTextView
                mLottieAnimationView = lvImage
                mGiveThumbsNumberText = textView
                mGiveNumber = num
                presenter.giveThumbsOrComment(this@ShortVideoFragment, operateType,
                    videoId, "", 0, "", 0)
            }

            // Opens the author page with the slide-in and slide-out animations.
            override fun startActivity(userId: Int) {
                val bundle = Bundle()
                bundle.putInt("AUTHOR_ID", userId)
                IntentUtils.readyGo(mActivity, AuthorPageActivity::class.java, bundle, R.anim.right_in, R.anim.left_out)
            }




        })

        initRefresh()
        setScrollOnListener()
        enableRefresh(true, true)
    }

    /**
     * Does nothing for a null editText. A non-blank showName becomes a reply hint. The view is
     * made focusable before requestFocus, which has no effect on a view that cannot take focus.
     */
    fun showKeyboard(editText: EditText?, showName: String?) {
        if (editText != null) {
            if(!StringUtils.isBlank(showName)){
                editText.setHint(Editable.Factory.getInstance().newEditable("回复 @$showName"))
            }
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }


    override fun createPresenter(): ShortVideoPresenter {
        return ShortVideoPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    /**
     * Every playback guard needs the first page to have been selected, a non-empty list and a
     * current record whose isValidate is true.
     */
    fun startPlay() {
        KLog.i(TAG, "startPlay()")
        if (!isInit  && !mList.isEmpty() && mList.get(mPosition).isValidate()) {
            mExoPlayer?.play()
        }
    }

    /**
     * The pause icon is shown whenever the guard passes, even if the player was not playing.
     */
    fun pausePlay() {
        if (!isInit  && !mList.isEmpty() && mList.get(mPosition).isValidate()) {
            if (mExoPlayer?.isPlaying == true) {
                mExoPlayer?.pause()
            }
            mPause?.setVisibility(View.VISIBLE)
        }
    }

    private fun stopPlay() {
            if (!isInit && !mList.isEmpty() && mList.get(mPosition).isValidate()) {
           KLog.i(TAG, "stop Local video Play " + mPosition + " " + mList.get(mPosition).videoUrl)
            mExoPlayer?.stop()
        }
    }

    /**
     * Resumes the current item and hides its pause icon.
     */
    fun continuePlay() {
        KLog.i(TAG, "continuePlay()~")
        if (!isInit && !mList.isEmpty() && mList.get(mPosition).isValidate()) {
            if (!isInit && !mList.isEmpty()) {
                mExoPlayer?.play()
                mPause?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Counts above 10000 are shown as whole ten-thousands with "万", so 25300 becomes "2万". Exactly
     * 10000 stays "10000".
     */
    private fun changeType(num: Int): String {
        var string = ""
        if (num > 10000) {
            val i = num/10000
            string = "$i"+"万"
        } else {
            string = "$num"
        }
        return string
    }

    /**
     * Always ends the refresh indicator first. On failure, a page number above 1 is stepped back
     * so the next loadMoreData asks for the same page again. Example: page 3 fails, pageNum goes
     * to 2, and the next load requests 3 again.
     */
    override fun getAllVideoList(data: VideoShortModel?, isSuccess: Boolean) {
        setRefresh(false)
        if(data==null || !isSuccess  ){
            if (pageNum > 1) {
                pageNum--
            }
            mStateView.setEmptyWithMsg(R.string.get_data_exception)
            return
        }


        mStateView.showContent()
        val records = data.records
        val empty = ListUtils.isEmpty(records)
        // Covers are preloaded before the list changes. Page 1 replaces the data and later pages
        // append to it.
        if (!empty) {
            cacheImageCover(records!!)
            if (pageNum > 1) {
                mList!!.addAll(records);

                mVideoShortAdapter.list = mList;

                mVideoShortAdapter.notifyDataSetChanged();
            } else {
                mList!!.clear()
                // mList now refers to the response's own records list.
                mList = records

                mVideoShortAdapter.refreshList(mList)
                mVideoShortAdapter.notifyDataSetChanged()
            }
        } else {
            // An empty later page keeps the items already loaded, and the empty message appears
            // only if the adapter has none. An empty first page shows its own message.
            if (pageNum > 1) {
                if (mVideoShortAdapter.itemCount == 0) {
                    mStateView.setEmptyWithMsg(R.string.no_short_video)
                } else {
                    mStateView.visibility = View.GONE
                    mVideoShortAdapter.list = mList
                    mVideoShortAdapter.notifyDataSetChanged()
                }
            } else {
                mStateView.setEmptyWithMsg(R.string.not_have_comment)
            }
        }


    }

    /**
     * Preloads each record's cover image. The counter is used only in the log line.
     */
    private fun cacheImageCover(list: List<RecordsModel>) {
        var i=0
        for (model in list) {
            KLog.i(TAG, "cache image cover $i: ${model.picUrl}")
            //预加载封面，防止第一次加载不出来
            ImageLoader.preload(context, model.picUrl)
            i++
        }
    }

    /**
     * Handles the reply to giveThumbs or a comment send. For a like, prior state 0 becomes liked:
     * the animation plays and 12 likes become 13. Otherwise the animation is hidden and the count
     * goes down by one. Both results are written to the adapter item at mPosition. RefreMineEvent
     * is posted after every reply, including failures.
     */
    override fun getThumbOrComment(data: RecordsModel?, isSuccess: Boolean) {
        if (mOperateType == 0) {
            if (isSuccess) {
                mLottieAnimationView?.setAnimation("like.json")
                if (mIsPraise == 0) {
                    mLottieAnimationView?.visibility = View.VISIBLE
                    mLottieAnimationView?.playAnimation()
                    mGiveNumber += 1
                    mGiveThumbsNumberText?.text = mGiveNumber.toString()
                    mIconFontTextView?.setTextColor(resources.getColor(R.color.color_FE003E))
                    mVideoShortAdapter.getItem(mPosition).isPraise = 1
                } else {
                    mLottieAnimationView?.visibility = View.INVISIBLE
                    mGiveNumber -= 1
                    mGiveThumbsNumberText?.text = mGiveNumber.toString()
                    mIconFontTextView?.setTextColor(resources.getColor(R.color.white))
                    mVideoShortAdapter.getItem(mPosition).isPraise = 0
                }
                mVideoShortAdapter.getItem(mPosition).praiseNum = mGiveNumber
            } else {
                ToastUtil.showToast(mActivity, getString(R.string.give_thumbs_failed))
                // A failed request leaves the current item in the state it had before the tap.
                mVideoShortAdapter.getItem(mPosition).isPraise = mIsPraise
            }
        } else if (mOperateType == 1 && isSuccess) {
            // On success, the comment count is raised by one locally, and the item at mPosition is updated.
            mNumber++
            mVideoShortAdapter.getItem(mPosition).commentNum = mNumber
            mCommentTextView?.text = changeType(mNumber)
            // Without focus the dialog reloads its list. With focus, the returned record is
            // appended and the reply state is updated.
            if (!mFocus) {
                mCommentDialog?.setRefresh(true)
            } else {
                if (data != null) {
                    mCommentDialog?.addData(data)
                    mCommentDialog?.setReplyData()
                }
            }
        }
        EventBus.getDefault().post(RefreMineEvent())
    }

    /**
     * pageNum lives in the companion object, so every instance of this fragment shares one page
     * counter, readable and writable through getPageNum and setPageNum.
     */
    companion object {

        const val TAG = "ShortVideoFragment"

        const val pageSize = 50

        private var pageNum: Int = 1

        fun getInstance(): ShortVideoFragment {
            return ShortVideoFragment()
        }

        fun getPageNum(): Int {
            return pageNum
        }

        fun setPageNum(pageNum: Int) {
            Companion.pageNum = pageNum

        }

    }


    /**
     * Resets isInit so playback controls stay idle until onInitComplete starts page 0 of the new
     * data, then requests page 1.
     */
    override fun requestDataRefresh() {
        KLog.i(TAG, "start pull to refresh !requestDataRefresh() ")
        isInit = true
        pageNum = 1
        presenter.getAllVideoList(this, pageNum, pageSize)
    }

    /**
     * Raises the page number before the request. getAllVideoList lowers it again if the request
     * fails.
     */
    override fun loadMoreData() {
        pageNum++
        presenter.getAllVideoList(this, pageNum, pageSize)
    }

    /**
     * Resumes only when the fragment is visible to the user and a valid page is current, and hides
     * the pause icon.
     */
    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume()~")
        if (isVisibleToUser && !isInit  && !mList.isEmpty() && mList.get(mPosition).isValidate()) {
            mExoPlayer?.play()
            if ( mPause!=null && mPause!!.getVisibility() == View.VISIBLE) {
                mPause?.setVisibility(View.GONE)
            }
            mVideoShortAdapter.setFlag(false)
        }
    }

    /**
     * Pauses without showing the pause icon, unlike pausePlay.
     */
    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause()~")
        if (!isInit && !mList.isEmpty() && mList.get(mPosition).isValidate()) {
            mExoPlayer?.pause();
        }
    }


    /**
     * Unregisters from EventBus before releasing the player, so no event handler runs against a
     * released player.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        KLog.i(TAG, "onDestroy()~")
        releaseVideo()
        super.onDestroy()
    }

    /**
     * Finds the last record with the deleted id. If it sat before the current page, or the current
     * index is now past the end, mPosition moves down by one, but not below 0. Example: mPosition
     * 3 with index 1 deleted gives 2. With four items and index 3 deleted, the size becomes 3 and
     * mPosition also becomes 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(videoDeleteEvent: VideoDeleteEvent) {
        val size = mList!!.size
        var index = -1
        for (i in 0 until size) {
            if (mList!![i]!!.id == videoDeleteEvent.id) {
                index = i
            }
        }
        if (index != -1) {
            mList!!.removeAt(index);
            if (index < mPosition || mPosition >= mList.size) {
                mPosition = maxOf(0, mPosition - 1)
            }
            mVideoShortAdapter.refreshList(mList)
        }
    }

    /**
     * Updates every record with the event's id. Type 0 sets the like count to giveNum and marks
     * the record liked, and any other type adds one comment. Only the last matching index is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(videoLikeEvent: VideoLikeEvent) {
        val size = mList.size
        var index = -1
        for (i in 0 until size) {
            if (mList!![i]!!.id == videoLikeEvent.id) {
                if (videoLikeEvent.operateType == 0) {
                    mList!![i]?.praiseNum = videoLikeEvent.giveNum
                    mList!![i]?.isPraise = 1
                }else{
                    mList!![i]?.commentNum = mList!![i]?.commentNum!! + 1
                }
                index = i
            }
        }
        if (index != -1) {
            mVideoShortAdapter.notifyItemChanged(index)
        }
    }


}
