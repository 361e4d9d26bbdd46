/*
 * Shows one deferral approval record and lets the user approve or reject it, optionally after
 * picking a changed due date. initViews reads the record id, wires the approve/reject bottom
 * dialog and a horizontal media pager, then asks the presenter for the detail; the presenter
 * answers through getDetailSuccess or getFailure, and an approve or reject request answers through
 * operateSuccess or getFailure. getDetailSuccess fills the labels and builds picBoList, with video
 * entries placed ahead of images, and that list drives both the pager adapter and the page
 * indicator. One ExoPlayer and one PlayerView are created up front and shared by every page:
 * selecting a video page moves the PlayerView into that page's container and loads that page's
 * media. A due date chosen in this screen is kept in newEndTime and sent with the approve or
 * reject request.
 */
package com.teldatro.libproblem.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemVideoAdapter
import com.teldatro.libproblem.databinding.ActivityDeferAuditDetailBinding
import com.teldatro.libproblem.event.ProblemDeferAuditEvent
import com.teldatro.libproblem.iview.IProblemDeferAuditDetailView
import com.teldatro.libproblem.presenter.ProblemDeferAuditDetailPresenter
import com.teldatro.libproblem.widgets.BottomDeferAuditDialog
import com.teldatro.libproblem.widgets.ConfirmDelayDateDialog
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.ProblemDeferAuditDetailBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.recyclerviewbanner.HorizonLayoutManager
import com.teldatro.widget.recyclerviewbanner.MyLayoutManager
import com.teldatro.widget.recyclerviewbanner.VideoControlSliding

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus

class ProblemDeferAuditDetailActivity: BaseMvpBindingActivity<IProblemDeferAuditDetailView, ProblemDeferAuditDetailPresenter, ActivityDeferAuditDetailBinding>(),
    IProblemDeferAuditDetailView {
    /**
     * Record id, read from the "type" intent extra in initViews and sent with both the detail
     * request and the approve or reject request.
     */
    var id = 0

    var ymdDialog: SweetYMDHMDialog? = null

    /**
     * Pager entries in display order, built from the detail's pictures in getDetailSuccess and
     * read at index realPosition for play, pause and retry.
     */
    val picBoList: MutableList<PicBo> = ArrayList()
    var mLayoutManager: HorizonLayoutManager? = null
    lateinit var mVideoAdapter: ProblemVideoAdapter<PicBo>
    /**
     * The single player shared by all video pages; created in initExoPlayer, released and set to
     * null in onDestroy.
     */
    var mExoPlayer: SimpleExoPlayer? = null
    /**
     * Shared surface for mExoPlayer; dettachParentView moves it into whichever page is playing.
     */
    var mVideoView: PlayerView? = null
    /**
     * mPause, mFailureTv and mCoverIv point into the item view of the page last passed to
     * playCurVideo, so they change on every video selection.
     */
    var mPause: ImageButton? = null
    /**
     * Stays true until the layout manager reports its first layout; while it is true, pause and
     * continue requests are ignored.
     */
    var isInit = true
    /**
     * Index into picBoList of the page on screen; reset to 0 when the list is built.
     */
    var realPosition = 0
    /**
     * Image URLs and video thumbnails, with videos at the front; only its emptiness is checked, to
     * decide whether an image tap opens the viewer.
     */
    val urlList: MutableList<String> = ArrayList()
    var mFailureTv: TextView? = null
    var mCoverIv: ImageView? = null
    /**
     * Created lazily on the first tap of the change-date icon and reused afterwards, so its chosen
     * date survives reopening.
     */
    private var confirmDelayDateDialog: ConfirmDelayDateDialog? = null
    // 延期日期
    var newEndTime:String? = null // 如果为空就用：newEndTime 字段，如果有值，就用选择时间的
    /**
     * Last loaded detail; null until getDetailSuccess runs, so the date range check and the bottom
     * dialog setup depend on the load having finished.
     */
    var deferAuditBean:ProblemDeferAuditDetailBean? = null

    lateinit var bottomDeferAuditDialog: BottomDeferAuditDialog
    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        setTitle(getString(R.string.approval_detail))
        id = intent.getIntExtra("type",0)
        // The confirm callback forwards the operate type and remark the dialog reports, plus
        // newEndTime (possibly null), to presenter.operateExtend.
        bottomDeferAuditDialog = BottomDeferAuditDialog(this, object : BottomDeferAuditDialog.OnDialogClickListener {
            override fun onConfirmClick(operateType: Int, remark: String?) {
                presenter.operateExtend(this@ProblemDeferAuditDetailActivity,id,operateType,remark,newEndTime)

            }
        })
        initExoPlayer()
        mVideoAdapter = ProblemVideoAdapter<PicBo>(this)
        mLayoutManager = HorizonLayoutManager(this)
        // Horizontal so the pager scrolls sideways; the layout manager's page callbacks registered
        // below drive playback.
        mLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        binding.recycleView.layoutManager = mLayoutManager
        binding.recycleView.adapter = mVideoAdapter
        // continuePlay and pauseVideo ignore the position they receive and act on realPosition.
        mVideoAdapter.setOnItemClick(object : ProblemVideoAdapter.Callback {
            override fun continuePlay(pos: Int, url: String?) {
                continuePlayVideo()
            }

            override fun pauseVideo(pos: Int) {
                pausePlay()
            }

            override fun goImageDetail(pos: Int, pb: PicBo) {
                //图片点击事件
                if (!ListUtils.isEmpty(urlList)) {
                    IntentUtils.goToViewImage(
                        this@ProblemDeferAuditDetailActivity,
                        binding.recycleView,
                        picBoList,
                        false,
                        pos,
                        intArrayOf()
                    )
                }
            }
        })

        mLayoutManager!!.setOnViewPagerListener(object : MyLayoutManager.OnViewPagerListener {
            // Fires on layout, but only the first call acts, auto-selecting page 0 so a video at
            // the front starts playing at once.
            override fun onInitComplete() {
                if (isInit) {
                    isInit = false
                    if (!picBoList.isEmpty()) {
                        //自动播放第一个视频
                        onPageSelected(0, false)
                    }
                }
            }

            // Makes the cover of the page last played visible again, so a page being left shows
            // its thumbnail instead of the last video frame.
            override fun onPageRelease() {
                if (mCoverIv != null) {
                    mCoverIv!!.visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Positions past the end of picBoList are ignored.
                if (position < picBoList.size) {
                    realPosition = position
                    if (!picBoList.isEmpty()) {
                        binding.bannerTitle.text = picBoList[position]!!.title.toString()
                        showIndicator()
                        // 99 is the type getDetailSuccess gives video entries, so only those pages
                        // start playback; image pages just update the title and indicator.
                        if (picBoList[position] != null && picBoList[position]!!.type != null && 99 == picBoList[position]!!.type) {
                            if (picBoList[position] != null && picBoList[position]!!.url != null) {
                                playCurVideo(
                                    position,
                                    picBoList[position]!!.validateUrl,
                                    picBoList[position]!!.url
                                )
                            }
                        }
                    }
                }
            }
        })
        // The result arrives in getDetailSuccess or getFailure.
        presenter.getProblemDeferDetail(this@ProblemDeferAuditDetailActivity,this,id)
    }

    override fun addEvents() {
        // Reject passes 0 and approve passes 1 to setData together with the record type; if the
        // detail has not loaded, the dialog opens without setData.
        binding.llRefuse.setOnClickListener {
            if (deferAuditBean != null) {
                val type = deferAuditBean?.type
                if (type != null) {
                    bottomDeferAuditDialog.setData(0,type)
                }
            }
            bottomDeferAuditDialog.showDialog()
        }
        binding.llPass.setOnClickListener {
            if (deferAuditBean != null) {
                val type = deferAuditBean?.type
                if (type != null) {
                    bottomDeferAuditDialog.setData(1,type)
                }
            }
            bottomDeferAuditDialog.showDialog()
        }
    }

    override fun createPresenter(): ProblemDeferAuditDetailPresenter {
        return ProblemDeferAuditDetailPresenter()

    }

    /**
     * True when time lies outside the allowed window. Both bounds are built the same way: the date
     * part before the first space goes to DateChangeUtils.getLatestTimeString with an offset (30
     * for the lower bound from problemActualCreateTime, 1 for the upper bound from newEndTime) and
     * the original time of day is appended. Both inputs therefore need a "date time" shape with a
     * space; the comparison is done in milliseconds via transForMills, and a time equal to either
     * bound counts as in range.
     */
    fun isOutRangeTime(time: String): Boolean {
        val beginT = deferAuditBean?.problemActualCreateTime?.let {
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, it.split(" ".toRegex()).toTypedArray()[0], 30)+" " + it.split(" ".toRegex()).toTypedArray()[1]
        }
        val maxT =  deferAuditBean?.newEndTime?.let {
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, it.split(" ".toRegex()).toTypedArray()[0], 1)+" "+ it.split(" ".toRegex()).toTypedArray()[1]
        }
        return DateChangeUtils.transForMills(time) < DateChangeUtils.transForMills(beginT) || DateChangeUtils.transForMills(time) > DateChangeUtils.transForMills(maxT)
    }
    
    /**
     * builder() runs only on first creation; later taps just show the existing dialog again.
     */
    private fun showDelayDateDialog() {
        if (confirmDelayDateDialog == null) {
            confirmDelayDateDialog = ConfirmDelayDateDialog(this, deferAuditBean?.newEndTime ?: "")

            // The picker is always seeded with the record's newEndTime, not with a date chosen
            // earlier.
            confirmDelayDateDialog!!.onOPenChooseDate = { msg -> showChooseDateDialog(deferAuditBean?.newEndTime) }

            // A blank result leaves the label on the record's own newEndTime while the field still
            // stores the blank value, which getDetailSuccess treats the same way.
            confirmDelayDateDialog!!.onResult = {newEndTime->
                this@ProblemDeferAuditDetailActivity.newEndTime = newEndTime

                binding.tvChangeDueDate.text = if (!newEndTime.isNullOrBlank()) this@ProblemDeferAuditDetailActivity.newEndTime else deferAuditBean?.newEndTime
            }

            confirmDelayDateDialog!!.builder()
        }
        confirmDelayDateDialog!!.show()
    }
    private fun showChooseDateDialog(defTimeStr: String?) {
        // A new picker is built on every call; the trailing 4 is passed through unchanged.
        ymdDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // java.util.Date takes the year minus 1900 and a zero-based month, so picker
                    // month 3 becomes index 2; the formatted string has the "date time" shape that
                    // isOutRangeTime splits on its space.
                    val chosenDate = Date(year - 1900, month - 1, date, hour, min, second)
                    val strDate = sdf.format(chosenDate)
                    // An out-of-range pick closes the picker with a toast and leaves the confirm
                    // dialog's date unchanged; an in-range pick is written into that dialog and
                    // redrawn. Any exception is only logged, and the picker then stays open.
                    if (isOutRangeTime(strDate)) {
                        ToastUtil.showToast(this@ProblemDeferAuditDetailActivity, getString(R.string.delaytime_out_scope))
                        ymdDialog!!.dismiss()
                    } else {
                        confirmDelayDateDialog!!.chooseDate = strDate
                        confirmDelayDateDialog!!.refreshView()
                        ymdDialog!!.dismiss()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun cancel() {
                ymdDialog!!.dismiss()
            }
        }, 4)
        // With no default string, the picker opens on its own default time.
        if (!TextUtils.isEmpty(defTimeStr)) {
            ymdDialog!!.setPointTimeMills(DateChangeUtils.transForMills(defTimeStr))
        }
        ymdDialog!!.show()
    }
    override fun getDetailSuccess(bean: ProblemDeferAuditDetailBean) {
        deferAuditBean = bean
        binding.tvExtendnum.text = bean.extendNo
        binding.btvType.text = bean.typeName
        // 类型和状态颜色问题
        if (bean.type ==1) {
            binding.tvDueDateTitle.visibility = View.GONE
            binding.tvDueDate.visibility = View.GONE
            binding.tvChangeDueDateTitle.visibility = View.GONE
            binding.tvChangeDueDate.visibility = View.GONE
            binding.btvType.setTextColor(ContextCompat.getColor(this,R.color.color_FFFF1111))
            binding.btvType.setContentColor(ContextCompat.getColor(this,R.color.color_0FFF1111))

        } else {
            binding.tvDueDate.text = bean.endTime
            // A date already chosen in this screen wins over the record's newEndTime.
            binding.tvChangeDueDate.text = if (!newEndTime.isNullOrBlank()) newEndTime else bean.newEndTime
                binding.btvType.setTextColor(ContextCompat.getColor(this,R.color.color_FF333333))
                binding.btvType.setContentColor(ContextCompat.getColor(this,R.color.color_1AB2B2B2))

            if (bean.operate) {
                binding.imChangeDelayDate.visibility = View.VISIBLE
                binding.imChangeDelayDate.setOnClickListener {
                    // 弹出 选择延期日期的dialog
                    showDelayDateDialog()

                }
            }

        }

        binding.tvApplicationTime.text = bean.createTime
        binding.tvApplicant.text = bean.creatorName
        binding.tvMark.text = bean.remarks
        binding.tvShop.text = bean.deptName
        binding.tvCheck.text = bean.itemName
        binding.tvInspectionMode.text = bean.sourceTypeName
        binding.tvCommitTime.text = bean.commitTime
        binding.tvMark.text = bean.reason
        // The reasons card appears only when remarks is non-empty; status 2 shows it in dark text,
        // status 3 in red, and other statuses keep the layout's color.
        if (TextUtils.isEmpty(bean.remarks)) {
            binding.cardReason.visibility = View.GONE
        } else {
            binding.cardReason.visibility = View.VISIBLE
            binding.tvReasons.text = bean.remarks
            if (bean.status == 2) {
                binding.tvReasons.setTextColor(ContextCompat.getColor(this,R.color.color_FF333333))
            } else if (bean.status == 3) {
                binding.tvReasons.setTextColor(ContextCompat.getColor(this,R.color.color_FFFF1111))
            }
        }
        // Statuses 1, 4 and 5 show text (pending in yellow, cancelled or expired in grey), while 2
        // and 3 show an approved or rejected icon instead; any other status leaves both views as
        // the layout set them.
        when (bean.status) {
            1 -> {
                binding.ivState.visibility = View.GONE
                binding.tvState.visibility = View.VISIBLE
                binding.tvState.setTextColor(ContextCompat.getColor(this,R.color.main_text_yellow_color))
                binding.tvState.text = getString(R.string.approve_wait)
            }
            2 -> {
                binding.ivState.visibility = View.VISIBLE
                binding.tvState.visibility = View.GONE
                binding.ivState.setImageResource(R.drawable.ico_approve)

            }
            3 -> {
                binding.ivState.visibility= View.VISIBLE
                binding.tvState.visibility= View.GONE
                binding.ivState.setImageResource(R.drawable.ico_approval_rejection)

            }
            4 -> {
                binding.ivState.visibility = View.GONE
                binding.tvState.visibility = View.VISIBLE
                binding.tvState.setTextColor(ContextCompat.getColor(this,R.color.color_FFB2B2B2))
                binding.tvState.text = getString(R.string.have_cancelled)

            }
            5 -> {
                binding.ivState.visibility = View.GONE
                binding.tvState.visibility = View.VISIBLE
                binding.tvState.setTextColor(ContextCompat.getColor(this,R.color.color_FFB2B2B2))
                binding.tvState.text = getString(R.string.has_expired)

            }
        }
        // The approve/reject bar appears only when the record is operable.
        binding.llBottom.visibility= if(bean.operate) View.VISIBLE else View.GONE
        if (!ListUtils.isEmpty(bean.pictures)) {
            binding.problemDetailNopicture.visibility = View.GONE
            var contentTitleList: MutableList<String> = ArrayList()
            // Images are appended and videos inserted at index 0, so videos end up first and in
            // reverse order: pictures [image A, video V1, video V2] give picBoList [V2, V1, A].
            // urlList and contentTitleList follow the same ordering.
            for ( data in bean.pictures) {
                    if (data.attachType == 0) {
                    urlList.add(data.picUrl)
                    val title = getString(R.string.picture)
                    contentTitleList.add(title)
                    val pb = PicBo(data)
                    pb.thumbUrl = data.picUrl
                    pb.setTitle(getString(R.string.picture))
                    picBoList.add(pb)
                } else { //视频
                    // When VersionUtil reports isOpretail, video attachments are dropped from the
                    // list, the titles and therefore the indicator.
                    val version = VersionUtil.getInstance(mContext)
                    if (version != null && version.isOpretail) {
                        continue
                    }
                    var title = ""
                    urlList.add(0, data.thumbUrl)
                    // The title carries the length only when videoTime is positive; formatTime
                    // turns it into minutes and seconds.
                    title = if (data.videoTime > 0) {
                        getString(R.string.video_time) +" " + formatTime(data.videoTime)
                    } else {
                        getString(R.string.favor_video)
                    }
                    contentTitleList.add(0, title)
                    // Type 99 marks this entry as a video for onPageSelected and createIndicator.
                    val pb = PicBo(data.picUrl, 99)
                    pb.setPath(data.picUrl)
                    pb.setTitle(title)
                    pb.thumbUrl = data.thumbUrl
                    pb.setPictureId(data.id)
                    pb.isFinish = data.isFinish
                    picBoList.add(0, pb)
                }
            }
            mVideoAdapter.setList(picBoList)
            mVideoAdapter.notifyDataSetChanged()
            // The first page is shown as selected; its playback starts later, from onInitComplete.
            realPosition = 0
            if (!picBoList.isEmpty()) binding.bannerTitle.text = picBoList[0]!!.title.toString()
            createIndicator()
            showIndicator()

        }else {
            binding.problemDetailNopicture.visibility = View.VISIBLE
            binding.recycleView.visibility = View.GONE
        }

    }

    /**
     * Posts ProblemDeferAuditEvent after finishing, so EventBus subscribers are told the operation
     * went through.
     */
    override fun operateSuccess() {
        finish()
        EventBus.getDefault().post(ProblemDeferAuditEvent())
    }

    /**
     * Two server codes are mapped to localized messages; any other message is shown as received.
     */
    override fun getFailure(msg: String?) {
        if (msg == "TIME_ERROR_2") {
            ToastUtil.showToast(this, getString(R.string.change_expiration_time_less_current_time_extension_application_invalid))

        } else if (msg == "PROCESSED") {
            ToastUtil.showToast(this, getString(R.string.problem_audit_complete))

        }else{
            ToastUtil.showToast(this, msg)
        }
    }
    /**
     * Does nothing before the first layout, on an empty list, or when the current entry is not
     * isValidate; otherwise it resumes the player and hides the pause button.
     */
    private fun continuePlayVideo() {
        if (isInit) {
            return
        }
        if (picBoList.isEmpty()) {
            return
        }
        val pb = picBoList[realPosition]
        if (pb != null && pb.isValidate) {
            if (mExoPlayer != null) {
                if (!mExoPlayer!!.isPlaying()) {
                    mExoPlayer!!.play()
                }
            }
            if (mPause != null) {
                mPause!!.visibility = View.GONE
            }
        }
    }

    /**
     * Same guards as continuePlayVideo; pauses and shows the pause button so the user can tap to
     * resume.
     */
    private fun pausePlay() {
        if (isInit) {
            return
        }
        if (picBoList.isEmpty()) {
            return
        }
        val pb = picBoList[realPosition]
        if (pb != null && pb.isValidate) {
            if (mExoPlayer != null) {
                if (mExoPlayer!!.isPlaying()) {
                    mExoPlayer!!.pause()
                }
            }
            if (mPause != null) {
                mPause!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hidden for a single entry, since there is nothing to page through.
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
     * One mark per entry whose type is set, in list order, carrying that type.
     */
    private fun createIndicator() {
        val slidingBeanList: MutableList<VideoControlSliding.SlidingBean> = ArrayList()
        var i = 0
        val size = picBoList.size
        while (i < size) {
            if (picBoList[i] == null || picBoList[i]!!.type == null){
            }else{
                val therType = picBoList[i]!!.type!!.toInt()
                slidingBeanList.add(VideoControlSliding.SlidingBean(therType))
            }
            i++
        }
        binding.videoControlSlide.setData(slidingBeanList)
    }

    /**
     * path is the entry's validateUrl and initialNetUrl its url; the source actually played is
     * chosen from them below. Returns at once if the page's view is not laid out yet, leaving the
     * previous page's views referenced.
     */
    private fun playCurVideo(position: Int, path: String?, initialNetUrl: String?) {
        var initialNetUrl = initialNetUrl
        val itemView = mLayoutManager!!.findViewByPosition(position) ?: return
        val rootView = itemView.findViewById<ViewGroup>(R.id.rl_container)
        val coverImg = rootView.findViewById<ImageView>(R.id.iv_cover)
        mPause = rootView.findViewById(R.id.iv_pause)
        mFailureTv = rootView.findViewById(R.id.loading_retry_tv)
        coverImg.visibility = View.VISIBLE
        coverImg.alpha = 1f
        if (mPause != null && mPause!!.visibility == View.VISIBLE) {
            mPause!!.visibility = View.GONE
        }
        mCoverIv = coverImg
        if (mFailureTv != null) {
            // The retry tap replays the entry at realPosition rather than the position this
            // listener was created for.
            mFailureTv!!.setOnClickListener {
                if (mExoPlayer != null) {
                    mFailureTv?.visibility = View.GONE
                    if (picBoList[realPosition] != null && picBoList[realPosition]!!.url != null) {
                        playCurVideo(
                            realPosition,
                            picBoList[realPosition]!!.validateUrl,
                            picBoList[realPosition]!!.url
                        )
                    }
                }
            }
        }
        var thumbnailPath = ""
        if (picBoList[realPosition] != null && picBoList[realPosition]!!.thumbUrl != null) {
            thumbnailPath = picBoList[realPosition]!!.thumbUrl
        }
        if (!TextUtils.isEmpty(path)) {
            if (path!!.contains("file://")) {
                val filePath = path.substring(path.indexOf("file://") + 7)
                val file = File(filePath)
                if (file.exists()) {
                    val uri =
                        FileProvider.getUriForFile(this, "com.dallalix.teldatro.provider", file)
                    val curPathStr = uri.toString()
                    initialNetUrl = filePath
                }
            } else {
                initialNetUrl = path
            }
        } else {
            ToastUtil.showToast(this,R.string.not_have_play_url)
            initialNetUrl = path
        }
        // Only a non-empty path ending in ".mp4" is played; anything else, the empty case
        // included, shows the retry text instead.
        if (!TextUtils.isEmpty(path) && (path == null || path.endsWith(".mp4"))) {
            // The shared PlayerView is moved into this page before loading, so the new media
            // renders on the visible page.
            dettachParentView(rootView)
            var covered = true
            // Playback starts only when the chosen source is non-empty and the player has not been
            // released.
            if (initialNetUrl != null) {
                if (!initialNetUrl.isEmpty()) {
                    covered = false
                }
            }
            if (!covered && mExoPlayer != null) {
                val mediaItem = MediaItem.fromUri(initialNetUrl!!)
                mExoPlayer?.setMediaItem(mediaItem)
                mExoPlayer?.prepare()
                mExoPlayer?.play()
            }
        } else {
            mFailureTv?.visibility = View.VISIBLE
        }
    }

    /**
     * Moves mVideoView out of its current parent into rootView; a view with no parent is attached
     * only while realPosition is 0, which is the first play.
     */
    private fun dettachParentView(rootView: ViewGroup) {
        if (mVideoView != null) {
            if (mVideoView!!.parent != null) {
                val viewGroup = mVideoView!!.parent as ViewGroup
                viewGroup.removeView(mVideoView)
                addVideoView(rootView)
            } else if (realPosition == 0) {
                addVideoView(rootView)
            }
        }
    }

    private fun addVideoView(rootView: ViewGroup) {
        // Index 0 places the player beneath the container's other children in drawing order, so
        // the cover can sit over the video until it fades.
        rootView.addView(mVideoView, 0)
    }

    /**
     * l is in seconds: 125 gives "2:05" and 600 gives "10:00"; minutes are not zero-padded, so 59
     * gives "0:59", while 0 returns "00:00".
     */
    private fun formatTime(l: Long): String {
        if (l == 0L) return "00:00"
        var mMinute: String
        var mSecond: String
        mMinute = (l / 60).toString()
        mSecond = (l % 60).toString()
        if (mSecond.toInt() < 10) {
            mSecond = "0$mSecond"
        }
        return "$mMinute:$mSecond"
    }
    /**
     * Builds the shared player once; REPEAT_MODE_ALL loops the loaded video and the built-in
     * controller is off, so play, pause and seeking go through the pager callbacks and
     * videoControlSlide.
     */
    fun initExoPlayer() {
        val param = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        val playerBuilder = SimpleExoPlayer.Builder(this)
        mExoPlayer = playerBuilder.build()
        mExoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        mVideoView = PlayerView(this)
        mVideoView!!.layoutParams = param
        mVideoView!!.player = mExoPlayer
        mVideoView!!.useController = false
        //播放状态监听器
        mExoPlayer!!.addListener(object : Player.EventListener {
            // On reaching READY, the current cover fades out over 150 ms and is then hidden, and
            // the slider gets the duration and starts polling progress through getProgress.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (Player.STATE_READY == playbackState) {
                    if (mCoverIv != null) {
                        if (mCoverIv!!.visibility == View.VISIBLE) {
                            mCoverIv!!.animate().alpha(0f).setDuration(150)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        mCoverIv!!.visibility = View.GONE
                                    }
                                })
                        }
                    }
                    val duration = mExoPlayer!!.getDuration()
                    val position = mExoPlayer!!.currentPosition
                    binding.videoControlSlide.setTotal(duration)
                    binding.videoControlSlide.openProgressUpdate()
                }
            }

            // Any playback error shows the current page's retry text, whose tap reloads the
            // current page.
            override fun onPlayerError(error: ExoPlaybackException) {
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    val mediaSourceException = error.sourceException
                    if (mediaSourceException is HttpDataSource.HttpDataSourceException) {
                        val httpDataSourceException = mediaSourceException
                        val dataSpec = httpDataSourceException.dataSpec
                        var invalidHttpResponse = false
                        if (httpDataSourceException is HttpDataSource.InvalidResponseCodeException) {
                            invalidHttpResponse = true
                        }
                    }
                }
                mFailureTv?.visibility = View.VISIBLE
            }
        })
        binding.videoControlSlide.setCallBack(object : VideoControlSliding.CallBack {
            // progress is handed to seekTo, which ExoPlayer reads as milliseconds.
            override fun seekTo(progress: Int) {
                if (mExoPlayer != null) {
                    mExoPlayer!!.isCurrentWindowSeekable()
                    mExoPlayer!!.seekTo(progress.toLong())
                }
            }

            // Both getters return 0 once the player is gone, so the slider can keep polling after
            // release.
            override fun getProgress(): Long {
                if (mExoPlayer != null) {
                    return mExoPlayer!!.currentPosition
                }
                return 0
            }

            override fun getTotalDuration(): Long {
                if (mExoPlayer != null) {
                    return mExoPlayer!!.duration
                }
                return 0
            }
        })
    }
    /**
     * The player is released and set to null before super.onDestroy, so the slider callbacks see
     * null afterwards and skip it.
     */
    override fun onDestroy() {
        mExoPlayer?.release()
        mExoPlayer = null
        super.onDestroy()
    }

    override fun dealClickAction(view: View) {
    }

}
