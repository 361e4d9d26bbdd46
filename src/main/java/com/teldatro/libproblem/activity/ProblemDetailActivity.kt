/*
 * Shows one problem record fetched by id and lets the user act on it: pass, reject, appeal,
 * comment, forward, change handler or delete. initViews sets up the comment list, the rules list,
 * the media banner and the single shared ExoPlayer, then asks ProblemDetailPresenter for the
 * problem. getSingleProblemSuccess stores the record and posts message 0x1001, and
 * handlerLocalMessage fills the views, picks button labels from the status and reveals menu items.
 * Button clicks set mEvaluationStatus and open TextPhotoInputFragment, whose result goes back to
 * the presenter. The media banner keeps picBoList, urlList and realPosition in step and moves one
 * PlayerView into whichever video page is selected.
 */
package com.teldatro.libproblem.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemDetailCommentAdapter
import com.teldatro.libproblem.adapter.ProblemDetailRulesAdapter
import com.teldatro.libproblem.adapter.ProblemVideoAdapter
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.libproblem.databinding.ActivityProblemDetail2Binding
import com.teldatro.libproblem.event.CommentSuccessEvent
import com.teldatro.libproblem.fragment.ProblemForwardDialog
import com.teldatro.libproblem.fragment.ProblemHandlerDialog
import com.teldatro.libproblem.iview.IProblemDetailView
import com.teldatro.libproblem.presenter.ProblemDetailPresenter
import com.teldatro.libproblem.widgets.ProblemFloatWindow
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.model.handover.PicBo
import com.teldatro.model.obj.DetailedRules
import com.teldatro.model.problem.ProblemOperateData
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.PromOperateModel
import com.teldatro.model.problem.Remark
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.Evaluation
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.model.ungroup.Scenes
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.ui.fragment.TextPhotoInputFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.recyclerviewbanner.HorizonLayoutManager
import com.teldatro.widget.recyclerviewbanner.MyLayoutManager
import com.teldatro.widget.recyclerviewbanner.VideoControlSliding
import com.socks.library.KLog

import io.reactivex.functions.Consumer

import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemDetailActivity : BaseMvpBindingActivity<IProblemDetailView, ProblemDetailPresenter, ActivityProblemDetail2Binding>(),
    IProblemDetailView {
    /**
     * Evaluation code sent with submitToServer, chosen in dealClickAction from the problem status
     * and the button pressed. For example, status 5 with the save button gives 2. It must be set
     * before showInputDialog runs, because the live-photo-only flag there reads it. Statuses with
     * no branch keep whatever value was set last, starting at 0.
     */
    private var mEvaluationStatus = 0
    private var mContent: String? = null
    /**
     * Problem id read from the INTENT_ROOT_ID_TAG extra, kept across saved state and replaced by
     * onNewIntent. Every presenter request on this screen uses it; delete and handler change parse
     * it with toInt, so they need a numeric id.
     */
    private var mProblemId: String? = null
    /**
     * Null until getSingleProblemSuccess runs. Most handlers dereference it with !!, so an early
     * click throws, and the surrounding try/catch blocks only print the exception.
     */
    private var mProblemOperateData: ProblemOperateData? = null

    /**
     * Menu items are found in onCreateOptionsMenu, which hides them all. handlerLocalMessage makes
     * them visible again depending on the creator, the status and delStatus, so the menu must
     * exist before the problem data is applied.
     */
    private var mMoreMenu: MenuItem? = null
    private var mShareMenu: MenuItem? = null
    private var mChangeMenu: MenuItem? = null
    private var mDeleteMenu: MenuItem? = null

    /**
     * Comment list. It is filled from the first evaluation's filtered remarks, and a successful
     * comment is appended to it locally without a new fetch.
     */
    private var mCommentAdapter: ProblemDetailCommentAdapter? = null
    private var mDetailRulesAdapter: ProblemDetailRulesAdapter? = null
    /**
     * Banner adapter over picBoList. Its setList adds to the adapter's own list, which is why
     * onNewIntent empties it first.
     */
    private var mVideoAdapter: ProblemVideoAdapter<PicBo>? = null
    private var mLayoutManager: HorizonLayoutManager? = null

    //播放视频遮罩层
    private var mVideoView: PlayerView? = null

    /**
     * Pause icon, cover image and retry text of the page last passed to playCurVideo; they are
     * replaced each time a new video page is played.
     */
    private var mPause: ImageButton? = null
    var mCoverIv: ImageView? = null
    var mFailureTv: TextView? = null
    /**
     * Built in initExoPlayer, released and set to null in releaseVideo during onDestroy; callers
     * check it for null first.
     */
    var mExoPlayer: SimpleExoPlayer? = null

    /**
     * Picture and thumbnail urls, kept in the same order as picBoList (videos first).
     * goImageDetail only checks that it is non-empty before opening the viewer.
     */
    private val urlList: MutableList<String> = ArrayList()
    /**
     * Banner items. Videos are inserted at index 0 and pictures appended, so picture P1, then
     * video V, then picture P2 gives [V, P1, P2]. Indexes into it come from realPosition and from
     * layout-manager positions.
     */
    private val picBoList: MutableList<PicBo> = ArrayList()
    /**
     * Queue of further problems handed over in the "data" extra. After a successful submit, its
     * head is opened next and the rest is passed on.
     */
    private var jumpBeanList: MutableList<JumpBean>? = null
    /**
     * True until the layout manager first reports onInitComplete. While true, pausePlay and
     * continuePlayVideo do nothing, and its first completion selects page 0.
     */
    private var isInit = true

    /**
     * Index of the selected banner page. Page selection sets it, and each data fill resets it to
     * 0.
     */
    private var realPosition = 0

    private var mInputFragment: TextPhotoInputFragment? = null
    private var problemForwardDialog: ProblemForwardDialog? = null
    private var problemHandlerDialog: ProblemHandlerDialog? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var problemFloatWindow: ProblemFloatWindow? = null

    /**
     * Keeps the id under the same key that getIntentData reads, so onRestoreInstanceState can put
     * it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("INTENT_ROOT_ID_TAG", mProblemId)
    }

    override fun initViews() {
        // With reverseLayout, adapter item 0 is drawn at the bottom, so the newest appended
        // comment appears at the top of the list.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.stackFromEnd = true
        layoutManager.reverseLayout = true
        binding.problemDetailScrollview.layoutManager = layoutManager
        binding.problemDetailScrollview.setHasFixedSize(true)
        mCommentAdapter = ProblemDetailCommentAdapter(this)
        binding.problemDetailScrollview.adapter = mCommentAdapter

        binding.detailRuleRecycle.layoutManager =
            LinearLayoutManager(this)
        // The rules adapter is given an empty click handler, so tapping a rule does nothing here.
        mDetailRulesAdapter = ProblemDetailRulesAdapter(this) {}
        binding.detailRuleRecycle.adapter = mDetailRulesAdapter

        // The player must exist before the banner is wired, because page selection, playCurVideo
        // and the slider callbacks all use mExoPlayer and mVideoView.
        initExoPlayer()

        mVideoAdapter = ProblemVideoAdapter(this)

        val horizonLayoutManager = HorizonLayoutManager(this)
        mLayoutManager = horizonLayoutManager
        horizonLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleView.layoutManager = mLayoutManager
        binding.recycleView.adapter = mVideoAdapter
        // The item callbacks map to continuePlayVideo, pausePlay and the full-screen image viewer;
        // the position arguments of the first two are ignored, and the current realPosition is
        // used instead.
        mVideoAdapter!!.setOnItemClick(object : ProblemVideoAdapter.Callback {
            override fun continuePlay(mPosition: Int, playUrl: String?) {
                continuePlayVideo()
            }

            override fun pauseVideo(mPosition: Int) {
                pausePlay()
            }

            override fun goImageDetail(position: Int, pb: PicBo) {
                if (!ListUtils.isEmpty(urlList)) {
                    // The viewer gets the whole picBoList with the tapped position, so videos are
                    // part of its pages too.
                    IntentUtils.goToViewImage(this@ProblemDetailActivity, binding.recycleView, picBoList, false, position)
                }
            }

        })

        mLayoutManager!!.setOnViewPagerListener(object : MyLayoutManager.OnViewPagerListener {
            override fun onInitComplete() {
                KLog.i(TAG, "onInitComplete()~")
                // The isInit flag means the automatic selection of page 0 happens once per
                // activity, and only when items are already loaded.
                if (isInit) {
                    isInit = false
                    if (!picBoList.isEmpty()) {
                        onPageSelected(0, false)
                    }
                }
            }

            override fun onPageRelease() {
                KLog.i(TAG, "onPageRelease(\$mPosition)")
                // Shows the cover of the page last played again as it is released, so a stale
                // frame is not left visible.
                if (mCoverIv != null) {
                    mCoverIv!!.visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                KLog.i(TAG, "onPageSelected # $position")
                // Layout positions can run past the list, for example while items are cleared, so
                // such positions are ignored.
                if (position >= picBoList.size) {
                    return
                }
                realPosition = position
                if (!picBoList.isEmpty()) {
                    binding.bannerTitle.text = picBoList[position]?.title.toString()
                    showIndicator()
                    // Only type 99 pages start playback. Selecting a picture page updates the
                    // title and indicator but does not touch the player.
                    if (picBoList[position]?.type != null && 99 == picBoList[position]?.type) {
                        //视频
                        val mode = picBoList[position]
                        KLog.i(TAG, "onPageSelected(\$position) url:\${mode.validateUrl}" + picBoList[position]?.url)
                        // validateUrl is the preferred address and url is the network fallback.
                        // Nothing plays when url is null.
                        mode?.url?.let { playCurVideo(position, mode.validateUrl,it) }
                    }
                }
            }
        })
        if (!StringUtils.isBlank(mProblemId)) {
            presenter.getSingleProblem(this, this, mProblemId)
        }
    }

    private fun playCurVideo(position: Int, url: String?,netUrl:String) {
        var url = url
        KLog.e(TAG, "playCurVideo(\$position,\$url) curPlayPos:\$mPosition")
        val view = mLayoutManager!!.findViewByPosition(position) ?: return
        val rlContain = view.findViewById<ViewGroup>(R.id.rl_container)
        val iv = rlContain.findViewById<View>(R.id.iv_cover)
        mPause = rlContain.findViewById(R.id.iv_pause)
        mFailureTv = rlContain.findViewById(R.id.loading_retry_tv)

        iv.visibility = View.VISIBLE
        // The pause icon of a newly started page is hidden, because playback is about to begin.
        if (mPause != null && mPause!!.visibility == View.VISIBLE) {
            if (mPause != null) {
                mPause!!.visibility = View.GONE
            }
        }

        mCoverIv = iv as ImageView

        // Retry replays whatever page realPosition points at, which is the page being set up here,
        // and only while the player still exists.
        if (mFailureTv != null) {
            mFailureTv!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    KLog.i(TAG, "retry loading video click !~mExoPlayer :  $mExoPlayer")
                    if (mExoPlayer != null) {
                        mFailureTv!!.visibility = View.GONE
                        val mode = picBoList[realPosition]
                        mode?.url?.let { playCurVideo(realPosition, mode.validateUrl,it) }
                    }
                }
            })
        }

        KLog.i(TAG, "img cover \$mPosition is :  " + picBoList[realPosition]?.thumbUrl)
        val realPath = url
        if (!TextUtils.isEmpty(realPath)) {
            if (realPath!!.contains("file://")) {
                val index = realPath.indexOf("file://")
                url = realPath.substring(index + 7)
                val file = File(url)
                KLog.i(TAG, "current file \$realPath>> isExist: \${file.exists()}")
                if (file.exists()) {
                    val providerUrl = FileProvider.getUriForFile(
                        this,
                        "com.dallalix.teldatro.provider",
                        file
                    ).toString()
                    KLog.e(TAG, "play ~real provideris :\$providerUrl$providerUrl")
                } else {
                    KLog.i(TAG, "文件不存在\$it，使用videoUrl ！\$netUrl$netUrl")
                    url = netUrl
                }
            }
        } else {
            ToastUtil.showToast(this, R.string.not_have_play_url)
        }
        if (!TextUtils.isEmpty(realPath) && (realPath == null || realPath.endsWith(".mp4"))) {
            KLog.i(TAG, "prepare play video isLocal \$isLocal url:\$playUrl$url")
            // The shared PlayerView is moved into this page before the new media item is prepared.
            dettachParentView(rlContain)
            if (!TextUtils.isEmpty(url) && mExoPlayer != null) {
                val mediaItem: MediaItem = MediaItem.fromUri(url!!)
                mExoPlayer!!.setMediaItem(mediaItem)
                mExoPlayer!!.prepare()
                mExoPlayer!!.play()
            }
        } else {
            KLog.i(TAG, "无效播放地址url： $realPath playUrl: $url")
            if (mFailureTv != null) {
                mFailureTv!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Moves the shared PlayerView into vg. If the view already has a parent, it is removed from it
     * and added to vg. If it has no parent, it is added only when realPosition is 0, so the first
     * attachment happens from page 0. An unattached view with any other page selected stays
     * detached.
     */
    private fun dettachParentView(vg: ViewGroup) {
        KLog.i(TAG, "dettachParentView(\$rootView)")
        if (mVideoView == null) {
            return
        }
        if (mVideoView!!.parent != null) {
            val parent = mVideoView!!.parent as ViewGroup
            parent.removeView(mVideoView)
            addVideoView(vg)
        } else if (realPosition == 0) {
            addVideoView(vg)
        }
    }

    private fun addVideoView(vg: ViewGroup) {
        // Index 0 places the video beneath the cover and pause views already in the container, so
        // the cover hides it until onIsPlayingChanged reports playback.
        vg.addView(mVideoView, 0)
    }

    /**
     * The slider is shown only for two or more items, with its selection following realPosition; a
     * single item hides it.
     */
    private fun showIndicator() {
        if (picBoList.size > 1) {
            binding.videoControlSlide.visibility = View.VISIBLE
            binding.videoControlSlide.setSelectIndex(realPosition)
        } else {
            binding.videoControlSlide.visibility = View.GONE
        }
    }

    /**
     * Builds one slider entry per banner item from its type, so video entries (99) and picture
     * entries can differ. Items with a null type get no entry.
     */
    private fun createIndicator() {
        val slidingBeanList: MutableList<VideoControlSliding.SlidingBean> =
            ArrayList()
        for (i in picBoList.indices) {
            picBoList[i]?.type?.let {
                val type = it.toInt()
                slidingBeanList.add(
                    VideoControlSliding.SlidingBean(type)
                )
            }

        }
        binding.videoControlSlide.setData(slidingBeanList)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mProblemId = savedInstanceState.getString("INTENT_ROOT_ID_TAG")
    }

    /**
     * Runs when message 0x1001 arrives from getSingleProblemSuccess and fills the screen from
     * mProblemOperateData in order: the title, media banner, due date, shop, category, rules,
     * handler, description, action buttons by status, comments, visible actions, menus, source
     * line and evaluation status text. Any exception is caught and printed, leaving later sections
     * unfilled.
     */
    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun handlerLocalMessage(msg: Message?) {
        try {
            if (msg!!.what == 0x1001) {
                title = mProblemOperateData!!.deptName

                //处理图片和视频
                val pictureInfoDoList = mProblemOperateData!!.pictures
                // With no attachments, the no-picture view replaces the banner, and the lists stay
                // as they were.
                if (!ListUtils.isEmpty(pictureInfoDoList)) {
                    binding.problemDetailScrollview.visibility = View.VISIBLE
                    binding.problemDetailNopicture.visibility = View.GONE
                    val showDateList: MutableList<String> = ArrayList()
                    for (pictureInfo in pictureInfoDoList!!) {
                        // attachType 0 is a picture, which keeps its picUrl as the thumbnail. Any
                        // other value is handled as a video.
                        if (pictureInfo.attachType == 0) {
                            urlList.add(pictureInfo.picUrl)
                            val title = getString(R.string.picture)
                            showDateList.add(title)

                            val pb = PicBo(pictureInfo)
                            pb.thumbUrl = pictureInfo.picUrl
                            pb.snapshotsTime = mProblemOperateData!!.snapshotsTime
                            pb.title = getString(R.string.picture)
                            picBoList.add(pb)
                        } else {
                            // When this VersionUtil flag is set, video attachments are dropped
                            // from both lists, so only pictures remain.
                            val vu = VersionUtil.getInstance(mContext)
                            if (vu != null && vu.isOpretail) {
                                continue
                            }

                            //视频
                            urlList.add(0, pictureInfo.thumbUrl)
                            //视频缩略show date
                            var title: String
                            // A positive videoTime becomes a duration label through formatTime, so
                            // 75 becomes "1:15". Zero or less uses the generic video label.
                            if (pictureInfo.videoTime > 0) {
                                title =
                                    getString(R.string.video_time) + " " + formatTime(pictureInfo.videoTime)
                                showDateList.add(0, title)
                            } else {
                                title = getString(R.string.favor_video)
                                showDateList.add(0, title)
                            }

                            val picBo = PicBo(pictureInfo.picUrl, 99)
                            picBo.snapshotsTime =
                                mProblemOperateData!!.snapshotsTime
                            picBo.path = pictureInfo.picUrl
                            picBo.title = title
                            picBo.thumbUrl = pictureInfo.thumbUrl
                            picBo.pictureId = pictureInfo.id
                            picBo.setFinish(pictureInfo.isFinish)
                            picBoList.add(0, picBo)
                        }
                    }
                    mVideoAdapter!!.setList(picBoList)
                    mVideoAdapter!!.notifyDataSetChanged()

                    // Selection restarts at the first page. The indicator is built only after the
                    // whole list is known, so its entries line up with the pages.
                    realPosition = 0
                    val title = picBoList.firstOrNull()?.title
                    binding.bannerTitle.text = title?.toString() ?: ""
                    KLog.i(TAG, "0 title is : $title")
                    createIndicator()
                    showIndicator()
                } else {
                    binding.problemDetailNopicture.visibility = View.VISIBLE
                    binding.recycleView.visibility = View.GONE
                }

                // Only the text before the first space of endTimeShow is shown. isInvalid 0
                // appends the normal due suffix; any other value turns the text red and appends
                // the overdue suffix.
                val endTimeDate = mProblemOperateData!!.endTimeShow
                if (!TextUtils.isEmpty(endTimeDate)) {
                    val stringArray =
                        endTimeDate!!.split(" ").toTypedArray()
                    val date = stringArray[0]
                    if (mProblemOperateData!!.isInvalid == 0) {
                        binding.problemDetailDate.text = date
                        binding.problemDetailDate.text =
                            date + getString(R.string.problem_detail_date)
                    } else {
                        binding.problemDetailDate.setTextColor(resources.getColor(R.color.message_red))
                        binding.problemDetailDate.text =
                            date + getString(R.string.problem_edit_date_over)
                    }
                }
                val shopName = mProblemOperateData!!.deptName
                if (!TextUtils.isEmpty(shopName)) {
                    binding.problemDetailShopName.text = shopName
                }

                val problemClassify = mProblemOperateData!!.problemClassify
                if (problemClassify != null) {
                    val classity = problemClassify.problemClassifyName
                    if (!TextUtils.isEmpty(classity)) {
                        // Dashes in the category path are shown as dots, so "A-B-C" becomes
                        // "A.B.C".
                        val name = classity!!.replace("-".toRegex(), ".")
                        binding.problemDetailCategoryName.text = name
                    }
                    // The standard link is hidden only when there is neither standard text nor a
                    // standard picture (isHasStandardPic 0).
                    if (TextUtils.isEmpty(problemClassify.standard)
                        && problemClassify.isHasStandardPic == 0
                    ) {
                        binding.problemDetailCategorySimple.visibility = View.GONE
                    }
                }

                // Rules come only from the first evaluation; the rules section stays hidden when
                // that list is missing or empty.
                var detailedRules: List<DetailedRules> = ArrayList()
                if (mProblemOperateData!!.evaluations != null && mProblemOperateData!!.evaluations!!.size > 0) {
                    val evaluation = mProblemOperateData!!.evaluations!![0] as Evaluation
                    if (evaluation.detailedRules != null) {
                        detailedRules = evaluation.detailedRules
                    }
                }
                if (!detailedRules.isEmpty()) {
                    binding.detailRuleLayout.visibility = View.VISIBLE
                    mDetailRulesAdapter!!.setList(detailedRules)
                }

                val toUser = mProblemOperateData!!.toUser
                if (toUser != null) {
                    val handler = toUser.showName
                    if (!TextUtils.isEmpty(handler)) {
                        binding.problemDetailPeopleName.text = handler
                    }
                }
                val content = mProblemOperateData!!.description
                if (!TextUtils.isEmpty(content)) {
                    binding.problemDetailDescription.text = content
                }
                val status = mProblemOperateData!!.status
                //默认显示
                binding.problemDetailBtSave.setBackgroundResource(R.drawable.bg_rect_red_light_radius_10dp)
                binding.problemDetailBtSave.setDrawableBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.dbd_icon_pass
                    )
                )
                // Picks the two button labels from the status. -3 gives a reject label when
                // claimReformConfig is 1 and a not-pass label otherwise, 3 gives reject and pass,
                // 5 gives refuse and complete, and any other status gives not-pass and pass. The
                // -5 branch further down may override these.
                when (status) {
                    -3 -> {
                        if (mProblemOperateData != null && 1 == mProblemOperateData!!.claimReformConfig) {
                            binding.problemDetailBtSave.text = getString(R.string.problem_reject)
                        } else {
                            binding.problemDetailBtSave.text =
                                getString(R.string.handover_not_pass)
                        }
                        binding.problemDetailBtForwarding.text = getString(R.string.problem_pass)
                    }
                    3 -> {
                        binding.problemDetailBtSave.text = getString(R.string.problem_reject)
                        binding.problemDetailBtForwarding.text = getString(R.string.problem_pass)
                    }
                    5 -> {
                        binding.problemDetailBtSave.text =
                            getString(R.string.problem_refuses_rectification)
                        binding.problemDetailBtForwarding.text =
                            getString(R.string.problem_complete_rectification)
                    }
                    else -> {
                        binding.problemDetailBtSave.text = getString(R.string.handover_not_pass)
                        binding.problemDetailBtForwarding.text = getString(R.string.problem_pass)
                    }
                }

                // Comments, action visibility, menus, source line and status text all depend on a
                // non-null first evaluation; without one, none of them is set.
                if (!ListUtils.isEmpty(mProblemOperateData!!.evaluations)) {
                    val evaluation = mProblemOperateData!!.evaluations!![0]
                    if (evaluation != null) {
                        if (!ListUtils.isEmpty(evaluation.remark)) {
                            // The comment list is replaced, not appended, with the remarks that
                            // setCommentsList keeps. If none remain, the adapter keeps its
                            // previous contents.
                            val commentsList: List<Remark> =
                                setCommentsList(evaluation.remark)
                            if (!ListUtils.isEmpty(commentsList)) {
                                mCommentAdapter!!.list.clear()
                                mCommentAdapter!!.list.addAll(commentsList)
                                mCommentAdapter!!.notifyDataSetChanged()
                                binding.problemDetailScrollview.visibility =
                                    View.VISIBLE
                            }
                        }

                        //需要进行操作处理，显示底部处理按钮
                        if (mProblemOperateData!!.isOperate == 1 && status > -6) {
                            if (mProblemOperateData != null && 1 == mProblemOperateData!!.claimReformConfig) {
                                KLog.i(TAG, "申诉待整改 status:$status ")
                                if (status == -5) {
                                    binding.problemDetailGroupBtn.visibility = View.VISIBLE
                                    binding.problemAppealActionDt.visibility = View.GONE
                                    binding.problemDetailBtSave.text =
                                        getString(R.string.problem_reclaim_commit)
                                    binding.problemDetailBtSave.setBackgroundResource(R.drawable.bg_rect_yellow_light_radius_10dp)
                                    binding.problemDetailBtSave.setDrawableBitmap(
                                        BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.ico_ai
                                        )
                                    )
                                    binding.problemDetailBtForwarding.text =
                                        getString(R.string.problem_complete_rectification)
                                    binding.problemDetailBtForwarding.isEnabled =
                                        mProblemOperateData!!.isInvalid == 0
                                    binding.problemDetailBtSave.isEnabled =
                                        mProblemOperateData!!.isInvalid == 0
                                } else {
                                    binding.problemDetailGroupBtn.visibility = View.VISIBLE
                                    binding.problemAppealActionDt.visibility = View.GONE
                                }
                            } else {
                                if (status == -5) {
                                    binding.problemDetailGroupBtn.visibility = View.GONE
                                    binding.problemAppealActionDt.visibility = View.VISIBLE
                                    binding.problemAppealActionDt.isEnabled =
                                        mProblemOperateData!!.isInvalid == 0
                                } else {
                                    binding.problemDetailGroupBtn.visibility = View.VISIBLE
                                    binding.problemAppealActionDt.visibility = View.GONE
                                }
                            }
                            // While the user can act, the status text and comment entry are hidden
                            // and sharing is offered. Otherwise, the screen is read-only with
                            // status text and commenting.
                            binding.problemDetailStatusTextLayout.visibility = View.GONE
                            //非审核时显示分享
                            if (mShareMenu != null) {
                                mShareMenu!!.isVisible = true
                            }
                            binding.problemDetailsComment.visibility = View.GONE
                        } else {
                            binding.problemDetailGroupBtn.visibility = View.GONE
                            binding.problemAppealActionDt.visibility = View.GONE
                            binding.problemDetailStatusTextLayout.visibility = View.VISIBLE
                            binding.problemDetailsComment.visibility = View.VISIBLE
                        }

                        //设置菜单显示
                        val createUserId = mProblemOperateData!!.creater!!.id
                        if (createUserId == getCachedUser()!!.id) {
                            //当前操作人是创建问题的人，可以编辑当前问题
                            if (status == 5 || status == -5) {
                                mMoreMenu!!.isVisible = true
                                mChangeMenu!!.isVisible = true
                            }
                        }
                        if (mProblemOperateData!!.delStatus == 1) {
                            mMoreMenu!!.isVisible = true
                            mDeleteMenu!!.isVisible = true
                        }
                        // Builds the source line as the creator name, the created suffix, a
                        // newline, the create time, a comma and a label from sourceType. Types
                        // without a case leave nothing after the comma.
                        val res = StringBuilder()
                        if (mProblemOperateData!!.creater != null) {
                            val createUser = mProblemOperateData!!.creater
                            res.append(createUser!!.showName)
                            res.append(getString(R.string.created_in))
                            res.append("\n")
                            res.append(mProblemOperateData!!.createTimeShow)
                            res.append(",")
                            val type = mProblemOperateData!!.sourceType
                            // The play-video button appears only when a snapshot time exists and
                            // deviceId is not negative; it leads to onVideoClickOutside.
                            val isPlayVideo = !TextUtils.isEmpty(mProblemOperateData!!.snapshotsTime) && mProblemOperateData!!.deviceId >= 0
                            when (type) {
                                1 -> {
                                    res.append(getString(R.string.btn_manage_check))
                                }

                                2 -> {
                                    res.append(getString(R.string.one_key_inspection))
                                }

                                4 -> {
                                    res.append(getString(R.string.manually_create))
                                }

                                7 -> {
                                    res.append(getString(R.string.give_an_alarm))
                                }

                                3, 6 -> {
                                    res.append(getString(R.string.video_inspection))
                                }

                                5, 9 -> {
                                    res.append(getString(R.string.btn_manage_xianxun_video))
                                }

                                8 -> {
                                    res.append(getString(R.string.btn_manage_xianxun))
                                }
                                else -> {

                                }
                            }
                            binding.problemOpratePlayVideo.visibility =
                                if (isPlayVideo) View.VISIBLE else View.GONE

                            binding.problemDetailFromWhere.text = res
                        }
                        // The tag shows the rectification wording for evaluation status 0 and
                        // above and the appeal wording for negative values.
                        val reEvaStatus = evaluation.status
                        KLog.i(TAG, "current status : $reEvaStatus")
                        if (reEvaStatus >= 0) {
                            binding.problemStatusTagText.text =
                                getString(R.string.problem_rectification_type)
                        } else {
                            binding.problemStatusTagText.text = getString(R.string.problem_appeal_type)
                        }
                        // Maps the evaluation status to a text and colour. -4 and 4 also hide the
                        // action buttons, show commenting and mark the comment adapter complete.
                        // Values without a case leave the status text unchanged.
                        when (reEvaStatus) {
                            -6, -1 -> {
                                binding.problemDetailStatusText.text = getString(R.string.homev2_problem_revert_failed)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.red))
                            }

                            -5 -> {
                                binding.problemDetailStatusText.text = getString(R.string.homev2_problem_unresolve_revert)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.green))
                            }

                            -4 -> {
                                binding.problemDetailStatusText.text =
                                    getString(R.string.completion_of_rectification_revert)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.green))
                                binding.problemDetailGroupBtn.visibility = View.GONE
                                binding.problemDetailsComment.visibility =
                                    View.VISIBLE
                                binding.problemDetailStatusTextLayout.visibility =
                                    View.VISIBLE
                                if (mCommentAdapter != null) {
                                    mCommentAdapter!!.isComplete = true
                                    mCommentAdapter!!.notifyDataSetChanged()
                                }
                            }

                            -3 -> {
                                binding.problemDetailStatusText.text = getString(R.string.homev2_problem_needcheek_revert)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.red))
                            }

                            0 -> {
                                binding.problemDetailStatusText.text = getString(R.string.problem_operate_none)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.gray))
                            }

                            1 -> {
                                binding.problemDetailStatusText.text =
                                    getString(R.string.rectification_re_examination_request)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.green))
                            }

                            2 -> {
                                binding.problemDetailStatusText.text =
                                    getString(R.string.no_rectification_to_maintain_the_status_quo)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.red))
                            }

                            3 -> {
                                binding.problemDetailStatusText.text = getString(R.string.rectification_not_through)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.red))
                            }

                            4 -> {
                                binding.problemDetailStatusText.text = getString(R.string.rectification_through)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.green))
                                binding.problemDetailGroupBtn.visibility = View.GONE
                                binding.problemDetailsComment.visibility =
                                    View.VISIBLE
                                binding.problemDetailStatusTextLayout.visibility =
                                    View.VISIBLE
                                if (mCommentAdapter != null) {
                                    mCommentAdapter!!.isComplete = true
                                    mCommentAdapter!!.notifyDataSetChanged()
                                }
                            }

                            5 -> {
                                binding.problemDetailStatusText.text = getString(R.string.qualified)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.green))
                            }

                            6 -> {
                                binding.problemDetailStatusText.text = getString(R.string.unqualified)
                                binding.problemDetailStatusText.setTextColor(resources.getColor(R.color.red))
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createPresenter(): ProblemDetailPresenter {
        return ProblemDetailPresenter()
    }

    /**
     * Reads the problem id and the optional follow-up list. The "data" extra is cast to a JumpBean
     * list without a check.
     */
    override fun getIntentData(bundle: Bundle) {
        mProblemId = bundle.getString("INTENT_ROOT_ID_TAG")
        val data = bundle.getSerializable("data")
        if (data != null) {
            jumpBeanList = data as MutableList<JumpBean>?
        }
    }

    /**
     * Reloads for a new id. Both lists and the adapter are emptied first, because
     * handlerLocalMessage only adds to them. A blank id leaves the current screen as it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mProblemId = intent.getStringExtra("INTENT_ROOT_ID_TAG")
        if (!StringUtils.isBlank(mProblemId)) {
            picBoList.clear()
            urlList.clear()
            // setList appends to the adapter's own list, so the adapter is emptied as well.
            mVideoAdapter?.refreshList(picBoList)
            presenter.getSingleProblem(this, this, mProblemId)
        }
    }

    /**
     * Maps each button to an evaluation code and input dialog. Save: -3 gives -6 (and an
     * appeal-reject dialog when claimReformConfig is 1), 3 gives 3, 5 gives 2, and -5 gives 1 with
     * the appeal-claim dialog. The forwarding button and the separate appeal button are handled
     * further down. Exceptions, such as missing data, are caught and printed.
     */
    override fun dealClickAction(view: View) {
        KLog.i(TAG, "on click view : $view")
        try {
            when (view) {
                //保存
                binding.problemDetailBtSave -> {
                    when (mProblemOperateData!!.status) {
                        -3 -> {
                            mEvaluationStatus = -6
                            if (mProblemOperateData != null && 1 == mProblemOperateData!!.claimReformConfig) {
                                showInputDialog(binding.problemDetailBtSave.text.toString(), "INPUT_APPEAL_REJECTCLAIM")
                                return
                            }
                        }

                        3 -> mEvaluationStatus = 3
                        5 -> mEvaluationStatus = 2
                        -5 -> {
                            KLog.i(TAG, " appeal button click!~")
                            mEvaluationStatus = 1
                            showInputDialog(binding.problemDetailBtSave.text.toString(), "INPUT_APPEAL_CLAIM")
                            return
                        }
                    }
                    //弹窗标题
                     val title = if ((binding.problemDetailBtSave.text.toString()) == getString(R.string.problem_reject)) {
                        getString(R.string.rectification_not_through)
                    } else {
                        binding.problemDetailBtSave.text.toString()
                    }
                    showInputDialog(title, "INPUT_OTHER")
                }

                //提交 or 转发
                binding.problemDetailBtForwarding -> {
                    // Forwarding: 3 and -3 give 4, 5 gives 1, and -5 gives 1 and opens its own
                    // appeal-reform dialog right away.
                    when (mProblemOperateData!!.status) {
                        3, -3 -> {
                            mEvaluationStatus = 4
                        }
                        5 -> mEvaluationStatus = 1
                        -5 -> {
                            mEvaluationStatus = 1
                            showInputDialog(binding.problemDetailBtForwarding.text.toString(), "INPUT_APPEA_REFORML")
                            return
                        }
                    }

                    // When this VersionUtil flag is set and the status is 3, the result is
                    // submitted at once with mContent and no pictures, skipping the input dialog.
                    val mIsMiniSo = VersionUtil.getInstance(mContext)
                    if (mIsMiniSo != null && mIsMiniSo.isMiniSo) {
                        if (mProblemOperateData!!.status == 3) {
                            presenter.submitToServer(this, this, mProblemId, mEvaluationStatus, mContent, null, null, null, null)
                        } else {
                            showInputDialog(binding.problemDetailBtForwarding.text.toString(), "INPUT_OTHER")
                        }
                    } else {
                        showInputDialog(
                            binding.problemDetailBtForwarding.text.toString(),
                            "INPUT_OTHER"
                        )
                    }
                }

                // INPUT_NORMAL makes the dialog post a comment instead of a status change.
                binding.problemDetailsComment -> {
                    val commentTips = getString(R.string.btn_comment)
                    showInputDialog(commentTips, "INPUT_NORMAL")
                }

                binding.problemAppealActionDt -> {
                    KLog.i(TAG, " appeal button click!~")
                    mEvaluationStatus = 1
                    val reclaimTips = getString(R.string.problem_reclaim_commit)
                    showInputDialog(reclaimTips, "INPUT_APPEAL")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addEvents() {
        // Six views are registered, but dealClickAction has branches for only four of them; clicks
        // on the description and the people name fall through its when.
        setSomeOnClickListeners(
            binding.problemDetailBtSave,
            binding.problemDetailBtForwarding,
            binding.problemDetailsComment,
            binding.problemDetailDescription,
            binding.problemDetailPeopleName,
            binding.problemAppealActionDt
        )
        // The toolbar listener handles the same three menu ids as onOptionsItemSelected and always
        // reports the click as consumed.
        mToolbar
            ?.setOnMenuItemClickListener { item: MenuItem ->
                if (item.itemId == R.id.menu_modify) {
                    KLog.i(TAG, "onMenuItemClick menu_modify")
                    changeHandlerDialog()
                } else if (item.itemId == R.id.menu_delete) {
                    KLog.i(TAG, "onMenuItemClick menu_delete")
                    deleteCurrentPending()
                } else if (item.itemId == R.id.menu_share) {
                    KLog.i(TAG, "onMenuItemClick menu_share")
                    showForword()
                }
                true
            }

        // throttleFirst passes only the first tap in each 500 ms window. The standard details come
        // back in showDetailsSuccess, and a missing problem or classify throws inside the
        // subscriber.
        RxView.clicks(binding.problemDetailCategorySimple)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any?> {
                override fun accept(o: Any?) {
                    presenter.showDetails(
                        this@ProblemDetailActivity,
                        mProblemOperateData!!.deptId.toString(),
                        mProblemOperateData!!.problemClassify!!.problemClassifyId,
                        mProblemId
                    )
                }
            })
        // The float window drops down under the app bar once the creator layout scrolls out of
        // view and is dismissed when that layout is visible again. Before data arrives, the window
        // is null and nothing happens.
        binding.netProblemDetail.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val mIsDrawBtnCanVisiable = Rect()
                binding.netProblemDetail.getHitRect(mIsDrawBtnCanVisiable)
                if (binding.llCreatePersonLayout.getLocalVisibleRect(mIsDrawBtnCanVisiable)) {
                    if (problemFloatWindow != null && problemFloatWindow!!.isShowing) {
                        problemFloatWindow!!.dismiss()
                    }
                } else {
                    if (problemFloatWindow != null && !problemFloatWindow!!.isShowing) {
                        problemFloatWindow!!.showAsDropDown(mAppBar)
                    }
                }
            }
        })

        binding.problemOpratePlayVideo.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps closer together than 600 ms are ignored, so one tap sends one device
                // request.
                if (CommonUtils.isFastRepeatClick(600L)) {
                    return
                }
                onVideoClickOutside()
            }
        })
    }

    /**
     * Creates the single player and its view. REPEAT_MODE_ALL loops the current video, the
     * built-in controls are off, the cover is hidden once playback starts, and the slider reads
     * duration and position and seeks, all in milliseconds.
     */
    fun initExoPlayer() {
        KLog.i(TAG, "initExoPlayer()~")
        // 全屏居中的布局参数
        val mPlayLayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        mPlayLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        //init the player instance
        mExoPlayer = SimpleExoPlayer.Builder(this).build()
        mExoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        mVideoView = PlayerView(this)
        mVideoView!!.layoutParams = mPlayLayoutParams
        mVideoView!!.player = mExoPlayer
        mVideoView!!.useController = false
        mExoPlayer!!.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                //开始播放后隐藏封面
                if (isPlaying) {
                    mCoverIv?.visibility = View.GONE
                }
            }
        })

        binding.videoControlSlide.setCallBack(object : VideoControlSliding.CallBack {
            override fun getTotalDuration(): Long {
                // Before media is prepared, ExoPlayer reports an unknown duration as C.TIME_UNSET
                // rather than 0.
                return if (mExoPlayer != null) mExoPlayer!!.duration else 0
            }

            override fun seekTo(progress: Int) {
                if (mExoPlayer != null) {
                    KLog.i(TAG, " prepare seek to : $progress seekable: ${mExoPlayer!!.isCurrentWindowSeekable}")
                    mExoPlayer!!.seekTo(progress.toLong())
                }
            }

            override fun getProgress(): Long {
                return if (mExoPlayer != null) mExoPlayer!!.currentPosition else 0
            }

        })
    }

    /**
     * Every item starts hidden. handlerLocalMessage reveals them once the problem is known, which
     * needs these fields to be set first.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pending, menu)
        mMoreMenu = menu.findItem(R.id.menu_more)
        mShareMenu = menu.findItem(R.id.menu_share)
        mChangeMenu = menu.findItem(R.id.menu_modify)
        mDeleteMenu = menu.findItem(R.id.menu_delete)
        mShareMenu?.isVisible = false
        mMoreMenu?.isVisible = false
        mChangeMenu?.isVisible = false
        mDeleteMenu?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_modify) {
            KLog.i(TAG, "onMenuItemClick menu_modify")
            changeHandlerDialog()
        } else if (item.itemId == R.id.menu_delete) {
            KLog.i(TAG, "onMenuItemClick menu_delete")
            deleteCurrentPending()
        } else if (item.itemId == R.id.menu_share) {
            KLog.i(TAG, "onMenuItemClick menu_share")
            showForword()
        }
        // After handling one of the three ids, the item is still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    // 删除
    private fun deleteCurrentPending() {
        // Deletes only after the user confirms. The result comes back through deleteProblemSuccess
        // or deleteFail.
        AlertDialog.Builder(this)
            .setMessage(R.string.message_delete_item_info)
            .setCancelable(true)
            .setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            .setPositiveButton(
                R.string.commit
            ) { _: DialogInterface?, _: Int -> presenter.deleteProblem(this, mProblemId!!.toInt()) }
            .show()
    }

    //普通 INPUT_NORMAL  申诉 INPUT_APPEAL  其他 INPUT_OTHER
    private fun showInputDialog(title: String, type: String) {
        // The dialog type decides the hint and, on done, the route: INPUT_NORMAL posts a comment,
        // and every other type calls submitToServer with the current mEvaluationStatus.
        val contentHint = when (type) {
            "INPUT_NORMAL" -> {
                getString(R.string.say_something)
            }

            else -> {
                getString(R.string.remarks_back)
            }
        }
        // Live photos only are required when the company config asks for it, the type is
        // INPUT_OTHER and the evaluation code is 1 or 2.
        val onLivePhoto = CompanyConfigUtils.isOnlyLivePhoto(this) && "INPUT_OTHER" == type && ((mEvaluationStatus == 1 || mEvaluationStatus == 2))
        mInputFragment = TextPhotoInputFragment.getInstance(
            type,
            title,
            "",
            contentHint,
            500,
            false,
            onLivePhoto,//是否只允许现场拍照
            true,
            mProblemOperateData?.deptName,
            false,
            callback = object : TextPhotoInputFragment.IInputResultCallback {
                override fun onCancel(type: String) {}

                override fun onDone(type: String, message: String?, urlList: List<String>, picList: List<PicBo>) {
                    // The picked pictures and videos go along as they were taken: 99 marks a video.
                    val pictures = picList.map { pic ->
                        ProblemPicVideoBean().apply {
                            url = if (pic.type == 99) pic.url else pic.path
                            thumbUrl = pic.thumbUrl
                            attachType = if (pic.type == 99) 1 else 0
                            videoTime = pic.gettTime()
                        }
                    }
                    onInputResult(type, message, pictures)
                }

                // The dialog type chooses between the comment endpoint and the status submit. Both
                // use the current problem id.
                fun onInputResult(inputType: String?, content: String?, pictures: List<ProblemPicVideoBean>?) {
                    //评论走评论接口，其余提交处理结果
                    if ("INPUT_NORMAL" == inputType) {
                        presenter.submitCommentToServer(this@ProblemDetailActivity, this@ProblemDetailActivity, mProblemId, content, pictures)
                    } else {
                        presenter.submitToServer(this@ProblemDetailActivity, this@ProblemDetailActivity, mProblemId, mEvaluationStatus, content, pictures, null, null, null)
                    }
                }
            }
        )
        if (mInputFragment != null) {
            //最多选择12张
            mInputFragment!!.setMaxPicNum(12)
        }
        mInputFragment?.show(supportFragmentManager, "dialogFragment")
    }

    //过滤掉Username为空以及内容和有效操作都为空的评论
    private fun setCommentsList(list: List<Remark>): List<Remark> {
        val ret: MutableList<Remark> = ArrayList()
        for (remark in list) {
            val username = remark.username
            val content = remark.content
            val size = remark.operateDos.filter {
                !(it.operateSatus ==0 && it.operateType==1)
            }.size
            if (!TextUtils.isEmpty(username) && (size != 0 || !TextUtils.isEmpty(content))) {
                ret.add(remark)
            }
        }

        return ret
    }

    private fun showForword() {
        //show pop window
         problemForwardDialog = ProblemForwardDialog.getInstance(mutableListOf(mProblemOperateData?.deptId ?: 0), object : ProblemForwardDialog.IProblemActionListener {
            override fun onForward(forwardUserId: String, forwardReason: String, reason: String) {
                problemForwardDialog!!.dismiss()
                presenter.postForward(this@ProblemDetailActivity, mProblemId, reason, forwardUserId, forwardReason)
            }

            override fun onDismiss() {
                problemForwardDialog!!.dismiss()
            }
        })
        problemForwardDialog?.show(supportFragmentManager, "ProblemForwardFragment")
    }

    //显示标准弹窗
    private fun showStandardPopWindow(standardBean: ShopStandardBean) {
        // One dialog instance is reused, and each call replaces its data.
        if (mStandardPopWindow == null) {
            mStandardPopWindow =
                ProblemStandardBottomDialog(this)
        }
        mStandardPopWindow!!.setData(standardBean, false)
        mStandardPopWindow!!.show(mToolbar)
    }

    /**
     * Forwards a changed picture to the open input dialog at the given slot; events with a blank
     * path, or with no dialog, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DvcPicChanged?) {
        if (event != null && event.imagePath != null && !TextUtils.isEmpty(event.imagePath)) {
            val position = event.position
            if (mInputFragment != null) mInputFragment!!.updateInputImages(event.imagePath, position)
        }
    }

    /**
     * A forward ends this screen and tells list screens to reload through
     * CheckProblemOperateFinishedEvent.
     */
    override fun postForwardSuccess() {
        ToastUtil.showToast(this, getString(R.string.save_success))
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    override fun postForwardError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * Opens live or playback video for the problem's device. Without a snapshot time, it only
     * shows a toast. With one, the snapshot time is the start time, and the player opens with this
     * single device. The create-time parse and other failures are caught and printed.
     */
    override fun getDeviceInfoSuccess(rvc: RvcVo) {
        // The presenter answers with the device record; the player takes it as a Device.
        val data: Device? = rvc.convert2Device()
        try {
            if (data == null) {
                ToastUtil.showToast(this, R.string.problem_operate_video_error)
                return
            }
            //拿到操作时间之前3S
            data.playStartTime =
                DateChangeUtils.addSecond(mProblemOperateData!!.createTimeShow!!.replace("T", " "), -3)
            if (!TextUtils.isEmpty(mProblemOperateData!!.snapshotsTime)) {
                data.playStartTime = mProblemOperateData!!.snapshotsTime
                val bundle = Bundle()
                if (mProblemOperateData!!.scene != null) {
                    val scene: Scenes = mProblemOperateData!!.scene!!
                    bundle.putInt("INTENT_PRESET_NO", scene.presetNo)
                }
                val devices: MutableList<Device> = ArrayList()
                devices.add(data)
                CommonIntentUtils.goToPlayVideo(
                    this, devices, "VIDEO_FLV", 0,
                    mProblemOperateData!!.deptName, mProblemOperateData!!.deptId, "INTENT_FROM_PROBLEM", mProblemOperateData!!.snapshotsTime
                )
            } else {
                ToastUtil.showToast(this, R.string.problem_snap_video_error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDeviceInfoError(errorMsg: String?) {
        ToastUtil.showToast(this, R.string.problem_operate_video_error)
    }

    override fun submitCommentToServerSuccess(
        maintenanceRecordJson: String,
        comment: String?,
        pictures: List<ProblemPicVideoBean>?
    ) {
        // The comment is shown from local data (the cached user's name, the current time and the
        // sent pictures) rather than by fetching the problem again.
        mInputFragment?.dismiss()
        val remark = Remark()
        remark.content = comment
        remark.username = getCachedUser()!!.showName
        remark.isLoading = false
        remark.showCreateTime = DateChangeUtils.getLatestTimeString()
        val list: MutableList<PictureInfo> =
            ArrayList()
        list.clear()
        if (!ListUtils.isEmpty(pictures)) {
            // Each sent item becomes a PictureInfo with the same type, urls and duration, so the
            // new remark lists its attachments.
            for (bean in pictures!!) {
                val picture = PictureInfo()
                picture.attachType = bean!!.attachType
                picture.picUrl = bean.url
                picture.thumbUrl = bean.thumbUrl
                picture.videoTime = bean.videoTime.toLong()
                list.add(picture)
            }
        }
        remark.pictureInfoDos = list
        val commentSuccessEvent = CommentSuccessEvent(0, remark.showCreateTime, comment, pictures, null)
        ToastUtil.showToast(this, getString(R.string.comment_success))
        //更新adapter
        mCommentAdapter!!.list.add(remark)
        mCommentAdapter!!.notifyDataSetChanged()
        binding.problemDetailScrollview.visibility = View.VISIBLE
    }

    override fun submitCommentToServerError(errorMsg: String?) {
        ToastUtil.showToast(this, getString(R.string.comment_failed_please_re_submit))
    }

    override fun showDetailsSuccess(data: ShopStandardBean) {
        showStandardPopWindow(data)
    }

    override fun showDetailsError(errorMsg: String?) {
        ToastUtil.showToast(this, R.string.get_data_exception)
    }

    /**
     * Stores the record, creates the float window for it, and defers the screen fill to
     * handlerLocalMessage through the 0x1001 message.
     */
    override fun getSingleProblemSuccess(data: ProblemOperateData) {
        if (data != null) {
            mProblemOperateData = data
            //init toobar status
            problemFloatWindow = ProblemFloatWindow(this, mProblemOperateData!!)
            problemFloatWindow!!.setOnVideoButtonClickListener(object : ProblemFloatWindow.OnVideoButtonClickListener {
                override fun onVideoClick() {
                    onVideoClickOutside()
                }
            })
            mHandler.sendEmptyMessage(0x1001)
        } else {
            ToastUtil.showToast(this, R.string.get_data_exception)
        }
    }

    override fun getSingleProblemError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * After a status submit, list screens are told to reload, and this screen finishes. If
     * follow-up problems remain, the first is opened next with the rest passed on: [A, B, C] opens
     * A with [B, C]. sourceType 10 or 11 opens the AI check screen, and anything else opens this
     * screen again with a scene transition.
     */
    override fun submitToServerSuccess() {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.save_success))
        //重新拉取问题列表
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        EventBus.getDefault().post(WdzReadMsgEvent())
        finish()
        //继续操作
        try {
            if (!ListUtils.isEmpty(jumpBeanList)) {
                if (jumpBeanList!![0].sourceType == 10 || jumpBeanList!![0].sourceType == 11) {
                    //智能AI核查
                    val intent =
                        Intent(this, ProblemAiCheckDetailActivity::class.java)
                    val mBundle = Bundle()
                    mBundle.putString("INTENT_ROOT_ID_TAG", jumpBeanList!![0].id)
                    jumpBeanList?.removeAt(0)
                    mBundle.putSerializable("data", jumpBeanList as Serializable?)
                    intent.putExtras(mBundle)
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(this, ProblemDetailActivity::class.java)
                    val mBundle = Bundle()
                    mBundle.putString("INTENT_ROOT_ID_TAG", jumpBeanList!![0].id)
                    jumpBeanList?.removeAt(0)
                    mBundle.putSerializable("data", jumpBeanList as Serializable?)
                    intent.putExtras(mBundle)
                    val optionsCompat =
                        ActivityOptions.makeSceneTransitionAnimation(this)
                    startActivity(intent, optionsCompat.toBundle())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the progress dialog and shows a fixed failure message, not the server text.
     */
    override fun submitToServerError(errorMsg: String?) {
        closeDialog()
        ToastUtil.showToast(this, R.string.handover_submit_fail)
    }

    /**
     * Network changes are ignored; nothing is refetched on reconnect.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {}

    companion object {
        private const val TAG = "ProblemDetailActivity"
    }

    /**
     * Formats seconds as minutes and two-digit seconds: 125 gives "2:05", 3600 gives "60:00", and
     * 0 gives "00:00".
     */
    private fun formatTime(mTime: Long): String {
        return if (mTime == 0L) {
            "00:00"
        } else (mTime / 60).toString() + ":" + if (mTime % 60 >= 10) {
            (mTime % 60).toString()
        } else "0" + mTime % 60
    }

    /**
     * Asks the presenter for the problem's device; the answer arrives in getDeviceInfoSuccess or
     * getDeviceInfoError. Missing data is caught and printed.
     */
    private fun onVideoClickOutside() {
        //获取设备信息
        try {
            val deviceId = mProblemOperateData!!.deviceId
            presenter.getDeviceInfo(deviceId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses only after the banner is initialised, when the current item is marked valid. It shows
     * the pause icon of the page last set up by playCurVideo.
     */
    private fun pausePlay() {
        if (isInit || picBoList.isEmpty()) {
            return
        }
        val mode = picBoList[realPosition]
        if (mode != null && mode.isValidate) {
            if (mExoPlayer != null) {
                if (mExoPlayer!!.isPlaying) {
                    mExoPlayer!!.pause()
                }
            }
            mPause!!.visibility = View.VISIBLE
        }
    }

    private fun stopPlay() {
        if (!isInit && picBoList.isNotEmpty()) {
            val mode = picBoList[realPosition]
            if (mode != null && mode.isValidate) {
                if (mExoPlayer != null) {
                    if (mExoPlayer!!.isPlaying) {
                        mExoPlayer!!.stop()
                    }
                }
            }
        }
    }

    /**
     * Resumes only after initialisation, for a valid current item, and hides the pause icon that
     * pausePlay showed.
     */
    private fun continuePlayVideo() {
        KLog.i(TAG, "continuePlay()~")
        if (isInit || picBoList.isEmpty()) return
        val mode = picBoList[realPosition]
        if (mode != null && mode.isValidate) {
            if (mExoPlayer != null) {
                if (!mExoPlayer!!.isPlaying) {
                    mExoPlayer!!.play()
                }
            }
            mPause!!.visibility = View.GONE
        }
    }

    /**
     * Playback follows the activity: it pauses in onPause and resumes in onResume.
     */
    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    override fun onResume() {
        super.onResume()
        continuePlayVideo()
    }

    /**
     * Frees the player, closes the float window if shown and stops the slider's progress updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideo()
        if (problemFloatWindow != null && problemFloatWindow!!.isShowing) {
            problemFloatWindow!!.dismiss()
        }
        if (binding.videoControlSlide != null) {
            binding.videoControlSlide.closeProgressUpdate()
        }
    }

    private fun releaseVideo() {
        if (mExoPlayer != null) {
            mExoPlayer!!.stop()
            mExoPlayer!!.release()
            mExoPlayer = null
        }
    }

    /**
     * Opens the handler picker with the current handler and shop. Choosing the same handler shows
     * a toast and keeps the dialog open; any other choice closes it and posts the change.
     */
    private fun changeHandlerDialog() {
        problemHandlerDialog = ProblemHandlerDialog.getInstance(
            mProblemOperateData!!.toUser!!.showName, mProblemOperateData!!.deptName,
            object : ProblemHandlerDialog.IProblemHandlerChangeListener {
                override fun onSubmit(forwardUserId: Int?) {
                    if (forwardUserId == mProblemOperateData!!.toUser!!.id) {
                        ToastUtil.showToast(this@ProblemDetailActivity, getString(R.string.handler_not_change))
                    } else {
                        problemHandlerDialog!!.dismiss()
                        presenter.postHandlerChange(
                            this@ProblemDetailActivity,
                            mProblemId!!.toInt(),
                            forwardUserId
                        )
                    }
                }
            })
        problemHandlerDialog?.show(supportFragmentManager, "ProblemHandlerDialog")
    }

    /**
     * A handler change ends the screen, like the other successful actions, after asking list
     * screens to reload.
     */
    override fun postHandlerChangeSuccess() {
        ToastUtil.showToast(this, getString(R.string.save_success))
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    override fun postHandleChangeFail(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * The toast uses the application context because the activity finishes right after.
     */
    override fun deleteProblemSuccess() {
        ToastUtil.showToast(applicationContext, R.string.successful_operation)
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    override fun deleteFail(errorMsg: String?) {
        ToastUtil.showToast(applicationContext, R.string.tips_delete_problem_failed)
    }

    // This screen does not ask its presenter for the delay check, the study state or the
    // forward-review check, so these answers do not arrive here; failures are shown.
    override fun checkSuccess() {}

    override fun hasForwardReview() {}

    override fun noForwardReview() {}

    override fun completeStudy(title: String, type: String) {}

    override fun unCompleteStudy(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
