/*
 * Hosts one training course: a player fragment on top and three tabs below (the course's media
 * list, the course details and the comments), with each media switch reported back as learning
 * progress. initViews chooses a flat media list (mCurrentType 1) or a chapter tree (mCurrentType
 * 2) from CurLiveInfo, and only the matching list fragment is created. The list fragments'
 * callbacks tell the activity which item to play, and the player reports its state through
 * onPlayStatus. Two TimeCount timers are driven by those states: learnTimerHandler measures total
 * viewing time, posted once on exit by sendLearnTime, and mediaProgressCount counts time on the
 * current item, which the list fragment receives on each tick, on a switch and in sendPost.
 * currentVideoId, mCurrentChapterId and mCurrentType are shared by all these paths.
 */
package com.teldatro.train.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.event.train.EditCourseName
import com.teldatro.event.train.TimeCalculate
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.train.LearnProgressBean
import com.teldatro.model.train.RecordInfo
import com.teldatro.model.train.TrainChapterBean
import com.teldatro.model.train.UpdateTrainingProgress
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.FileBean
import com.teldatro.train.R
import com.teldatro.train.constant.PlayStatus
import com.teldatro.train.constant.TrainConstants
import com.teldatro.train.databinding.ActivityCourseinfoChangeNewBinding
import com.teldatro.train.fragment.FragmentChapter
import com.teldatro.train.fragment.FragmentCourseDetails
import com.teldatro.train.fragment.FragmentCourseVideoList
import com.teldatro.train.fragment.FragmentLiveComment
import com.teldatro.train.fragment.TrainPlayerFragment
import com.teldatro.train.iview.ICourseParentView
import com.teldatro.train.listener.OnMediaPlayerInfoCallback
import com.teldatro.train.liveate.EnterLiveRoomActivity
import com.teldatro.train.presenter.CourseParentPresenter
import com.teldatro.train.utils.SetLiveInfoUtils
import com.teldatro.ui.adapter.FragmentPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeCount
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.umeng.socialize.UMShareAPI

import java.text.MessageFormat

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own player callback (OnMediaPlayerInfoCallback) and as the presenter's view, so play
 * states and collect results both come back into this class.
 */
class CourseInfoChangeNewActivity : BaseMvpActivity<ICourseParentView, CourseParentPresenter>(), OnMediaPlayerInfoCallback, ICourseParentView {
    private lateinit var mBinding: ActivityCourseinfoChangeNewBinding
    private lateinit var fragmentChapter: FragmentChapter
    private lateinit var fragmentCourseVideoList: FragmentCourseVideoList
    private lateinit var fragmentCourseDetails: FragmentCourseDetails
    private lateinit var fragmentPagerAdapter: FragmentPagerAdapter
    private lateinit var mediaProgressCount: TimeCount
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * 1 means the flat list in fragmentCourseVideoList and 2 means chapters in fragmentChapter.
     * Only that fragment's lateinit field is assigned, so code here that touches either one first
     * branches on this value.
     */
    private var mCurrentType: Int = 1
    /**
     * -1 means no chapter item is being tracked; it is reset to -1 whenever chapter progress is
     * flushed in sendPost or on FINISH.
     */
    private var mCurrentChapterId = -1
    /**
     * Empty means no item is being tracked, and every flush is skipped then. In chapter mode it
     * holds a numeric id as text, which is turned back into an Int with toInt() when progress is
     * sent.
     */
    private var currentVideoId = ""

    override fun provideContentViewId() = -1

    override fun createPresenter() = CourseParentPresenter()

    override fun addContentView() {
        mBinding = ActivityCourseinfoChangeNewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Tab titles in page order; index 2 is the comment title and is rewritten when the comment
     * count changes.
     */
    private lateinit var mTabArray: Array<String>
    private var commentCount = 0
    private var menuCollect: MenuItem? = null
    private lateinit var indicatorViewPager: IndicatorViewPager


    /**
     * Viewing time waiting to be posted: TimeCalculate events add to it as they arrive, and
     * sendLearnTime adds the timer's count right before posting.
     */
    private var timeLocalCurrentLocal = 0
    /**
     * Loads the course into CurLiveInfo from the intent, clears the messages named in the "ids"
     * extra and sets the title. It closes the screen if no course is set.
     */
    private fun initTrainInfo() {
        // This check runs before the "data" extra is stored, so it tests the course already held
        // in CurLiveInfo. After finish() the caller keeps going and relies on its own isFinishing
        // check.
        if (CurLiveInfo.getCourseId() == -1) {
            finish()
            return
        }
        try {
            // A missing or wrong-typed extra makes this cast throw. The catch only logs it, so
            // CurLiveInfo keeps whatever it held before.
            val courseInfor = intent.getSerializableExtra("data") as CourseInfor
            SetLiveInfoUtils.assignCurLiveInfo(courseInfor)//保存课程数据
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ids = intent.getStringExtra("ids")
        if (!StringUtils.isBlank(ids)) {
            // The blank check above already rules out null; the elvis only satisfies the nullable
            // type.
            LiveApi.getInstance().delMessage(LiveParamSet.delMessage(this, ids ?: ""), null)
        }

        if (!TextUtils.isEmpty(CurLiveInfo.getTitle())) {
            title = CurLiveInfo.getTitle()
        }

    }

    /**
     * Total viewing time for the session: started on START, paused or resumed with the player, and
     * read by sendLearnTime.
     */
    private lateinit var learnTimerHandler: TimeCount

    /**
     * Builds the screen in a fixed order: course data, then timers, tab fragments, pager and
     * player. The player must exist before any fragment callback plays media, and the network
     * calls at the end are skipped when initTrainInfo has already finished the activity.
     */
    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true).init()
        initTrainInfo()
        learnTimerHandler = TimeCount()
        // Counts time on the current item only. It is started by PlayStatus.SWITCH, stopped on
        // every item change, and reset after each periodic flush.
        mediaProgressCount = TimeCount()
        mediaProgressCount.setListener(object : TimeCount.TimeTicket {
            // Each tick hands the time counted so far to the active list fragment and then resets
            // the counter, so the next report holds only new time. For example, a count of 60 is
            // sent as 60 and the counter starts again from 0.
            override fun ticket() {
                if (!TextUtils.isEmpty(currentVideoId)) {
                    if (mCurrentType == 1) {
                        fragmentCourseVideoList.changeProgress(LearnProgressBean(1, currentVideoId, mediaProgressCount.timeCount, false))
                    } else {
                        fragmentChapter.updateChapter(UpdateTrainingProgress(mCurrentChapterId, currentVideoId.toInt(), 1, mediaProgressCount.timeCount, false))
                    }
                    mediaProgressCount.reset()
                }
            }
        }, 60)
        //viewpager fragment
        mTabArray = arrayOf(
            getString(R.string.course_video),
            getString(R.string.course_details),
            MessageFormat.format(getString(R.string.comment), commentCount.toString())
        )
        // A course flagged as chaptered gets the chapter tree as its first tab; any other value
        // gets the flat video/audio list.
        if (CurLiveInfo.getIsChapter() == 1) { //是否有章节
            mCurrentType = 2
            fragmentChapter = FragmentChapter().also { fragment ->
                fragment.setOnChapterMediaPlayCallBack(object : FragmentChapter.OnChapterMediaPlayCallBack {
                    // Order matters: first the previous item's counted time is flushed and its
                    // counter stopped, then the ids are switched, and only then does the new item
                    // play. Reversing the first two steps would credit the old time to the new
                    // item.
                    override fun onMediaChange(chapterChildBean: TrainChapterBean.ChapterChildBean, type: Int) {
                        if (!TextUtils.isEmpty(currentVideoId)) {
                            fragmentChapter.updateChapter(
                                UpdateTrainingProgress(
                                    mCurrentChapterId,
                                    currentVideoId.toInt(),
                                    1,
                                    mediaProgressCount.timeCount,
                                    false
                                )
                            )
                            mediaProgressCount.stop()
                        }
                        currentVideoId = chapterChildBean.id.toString()
                        mCurrentChapterId = chapterChildBean.chapterId
                        player.play(chapterChildBean.url, type)
                        // For an unfinished item it sends an entry with a fixed 1 in the slot that
                        // elsewhere carries the counted time, marking the item as started as soon
                        // as it plays.
                        if (chapterChildBean.isFinish == 0) {//如果没学完
                            fragmentChapter.updateChapter(
                                UpdateTrainingProgress(
                                    chapterChildBean.chapterId,
                                    chapterChildBean.id, 1, 1, false
                                )
                            )
                        }
                    }

                    // Progress is saved before the player stops, because sendPost reads
                    // mediaProgressCount and currentVideoId, and clears the id afterwards.
                    override fun onStopMedia() {
                        sendPost()
                        player.stop()
                        mediaProgressCount.stop()
                        learnTimerHandler.pause()
                        player.loading(false)
                    }

                    // Called by the fragment when an item ends; whether it moves to the next item
                    // depends on the saved auto-switch setting.
                    override fun onAutoChange() {
                        judgeAutoPlaySwitch()
                    }

                })
                fragmentList.add(fragment)
            }
        } else {
            mCurrentType = 1
            fragmentCourseVideoList = FragmentCourseVideoList().also { fragment ->
                fragment.setOnMediaPlayCallBack(object : FragmentCourseVideoList.OnCourseMediaPlayCallBack {
                    // Video items play their playUrl with type 0, while audio items in
                    // onMp3MediaChange play the file path with type 1. The chapter path passes the
                    // fragment's own type through.
                    override fun onMp4MediaChange(recordInfo: RecordInfo) {
                        if (!TextUtils.isEmpty(currentVideoId)) {
                            fragmentCourseVideoList.changeProgress(
                                LearnProgressBean(
                                    1,
                                    currentVideoId,
                                    mediaProgressCount.timeCount,
                                    false
                                )
                            )
                            mediaProgressCount.stop()
                        }
                        // strFileId is stored as it is; flat mode never converts it to a number.
                        currentVideoId = recordInfo.strFileId
                        player.play(recordInfo.playUrl, 0)
                        if (recordInfo.isFinish == 0) {//如果没学完
                            fragmentCourseVideoList.changeProgress(
                                LearnProgressBean(
                                    1,
                                    recordInfo.strFileId, 1, false
                                )
                            )
                        }
                    }

                    override fun onMp3MediaChange(fileBean: FileBean) {
                        if (!TextUtils.isEmpty(currentVideoId)) {
                            fragmentCourseVideoList.changeProgress(
                                LearnProgressBean(
                                    1,
                                    currentVideoId,
                                    mediaProgressCount.timeCount,
                                    false
                                )
                            )
                            mediaProgressCount.stop()
                        }
                        currentVideoId = fileBean.id.toString()
                        player.play(fileBean.path, 1)
                        if (fileBean.isFinish == 0) {//如果没学完
                            fragmentCourseVideoList.changeProgress(
                                LearnProgressBean(
                                    1,
                                    fileBean.id.toString(), 1, false
                                )
                            )
                        }
                    }

                    override fun onStopMedia() {
                        sendPost()
                        player.stop()
                        mediaProgressCount.stop()
                        learnTimerHandler.pause()
                        player.loading(false)
                    }

                    override fun onAutoChange() {
                        judgeAutoPlaySwitch()
                    }

                })
                fragmentList.add(fragment)
            }
        }
        // fragmentList must keep the same order as mTabArray: list, details, then comments.
        fragmentCourseDetails = FragmentCourseDetails().also {
            fragmentList.add(it)
        }
        // Redraws the tab strip only when the count really changed. It uses indicatorViewPager,
        // which is assigned further down, so the callback can only run after initViews has
        // completed.
        fragmentList.add(FragmentLiveComment.getInstance(object : FragmentLiveComment.OnCommonCountChangeCallBack {
            override fun onCountChange(count: Int) {
                if (commentCount != count) {
                    commentCount = count
                    mTabArray[2] = MessageFormat.format(getString(R.string.comment), commentCount.toString())
                    val adapter = indicatorViewPager.getAdapter()
                    adapter.indicatorAdapter.notifyDataSetChanged()
                }
            }

        }))
        // Selected tab text gets the first colour at size 17 and unselected tabs the second colour
        // at size 15.
        mBinding.courseinfoMoretabIndicator.setOnTransitionListener(
            OnTransitionTextListener().setColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_333333
                ), ContextCompat.getColor(this, R.color.color_7F7F7F)
            ).setSize(17f, 15f)
        )
        val colorBar = ColorBar(this, ContextCompat.getColor(this, R.color.circle_button_pressed), 6)
        colorBar.setWidth(70)
        mBinding.courseinfoMoretabIndicator.setScrollBar(colorBar)
        // A limit of 3 keeps all three pages alive, so the comment fragment can still report
        // counts after it scrolls off screen.
        mBinding.courseinfoMoretabViewPager.setOffscreenPageLimit(3)
        indicatorViewPager = IndicatorViewPager(mBinding.courseinfoMoretabIndicator, mBinding.courseinfoMoretabViewPager)
        fragmentPagerAdapter =
            FragmentPagerAdapter(this, supportFragmentManager, fragmentList, mTabArray)
        indicatorViewPager.setAdapter(fragmentPagerAdapter)
        // The player is told whether the course state equals 1 and is given this activity as its
        // callback for play states and live entry.
        player = TrainPlayerFragment(CurLiveInfo.getState() == 1, this@CourseInfoChangeNewActivity)
        addFragment(R.id.fl_player_container, player, false)
        showFragment(player)
        // The container's portrait layout params are saved before any rotation, so portrait() can
        // put them back after fullScreen() replaces them.
        portraitLps = mBinding.flPlayerContainer.layoutParams
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (isFinishing) {
            return
        }
        // History and collect state are only requested for a course that passed the checks above;
        // the collect result comes back in getCollectState.
        LiveApi.getInstance().updateHistory(LiveParamSet.updateHistory(this, "" + CurLiveInfo.getCourseId()), null)

        presenter.getTrainingCollectState(this, false, CurLiveInfo.getCourseId())
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun addEvents() {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * The toolbar's up button takes the same exit path as back: post the viewing time and flush
     * the current item's progress.
     */
    override fun onNavigationClick(): Boolean {
        sendLearnTime()
        sendPost()
        return super.onNavigationClick()
    }

    override fun onBackPressed() {
        sendPost()
        sendLearnTime()
        super.onBackPressed()
    }

    /**
     * 计算本地学习时间
     */
    private fun sendLearnTime() {
        // The timer's count is added to the event-based total, and nothing is posted when the sum
        // is 0. For example, 30 from TimeCalculate events plus a timer count of 120 posts 150 for
        // this course.
        timeLocalCurrentLocal += learnTimerHandler.timeCount
        if (timeLocalCurrentLocal > 0) {
            val params: OkHttpRequestParams = OkHttpRequestParams()
            params.addBodyParameter("trainingId", CurLiveInfo.getCourseId())
            params.addBodyParameter("viewTime", timeLocalCurrentLocal)
            OkHttpRequest.post("/shopweb-support/training/navigation/saveTrainingViewTime", params, null)
        }
    }

    /**
     * 保存学习进度
     */
    private fun sendPost() {
        // Flushes the current item as not finished and clears its ids so later flushes skip it. It
        // leaves mediaProgressCount as it is, so stop or reset the counter separately.
        if (!TextUtils.isEmpty(currentVideoId)) {
            if (mCurrentType == 1) {
                fragmentCourseVideoList.changeProgress(
                    LearnProgressBean(
                        1,
                        currentVideoId,
                        mediaProgressCount.timeCount,
                        false
                    )
                )
                currentVideoId = ""
            } else {
                fragmentChapter.updateChapter(
                    UpdateTrainingProgress(
                        mCurrentChapterId,
                        currentVideoId.toInt(),
                        1,
                        mediaProgressCount.timeCount,
                        false
                    )
                )
                currentVideoId = ""
                mCurrentChapterId = -1
            }

        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Share shows by default. For a course hosted by the signed-in user that is marked as their
     * own, edit replaces share and collect is hidden. The isShare check runs last and decides
     * share's visibility for everyone, including the owner.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_train_course, menu)
        menuCollect = menu.findItem(R.id.action_collect)
        val item = menu.findItem(R.id.action_share)
        val itemEdit = menu.findItem(R.id.action_edit)
        item.isVisible = true
        itemEdit.isVisible = false
        if (CurLiveInfo.getHostID() != null) {
            // Reading menuCollect later in getCollectState assumes this method has already run.
            if (CurLiveInfo.getHostID() == cachedUser.userName && CurLiveInfo.isIsMine()) {
                itemEdit.isVisible = true
                item.isVisible = false
                menuCollect!!.isVisible = false
            }
        }
        if (CurLiveInfo.getIsShare() != 0) {
            item.isVisible = true
        } else {
            item.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_collect) {
            // Only sends the toggle request; the icon changes when the presenter calls
            // getCollectState.
            presenter.updateCollect(this, CurLiveInfo.getCourseId())
        }
        if (item.itemId == R.id.action_share) {
            // The share link is the web base URL plus the course id; the work-circle option reuses
            // that same link to start a handover book.
            val map = ShareUtils.getTotalShowMap(true)
            map.isWORKCIRCLE = true
            ShareModeBar.showShareMode(
                this,
                map,
                10004,
                "",
                null,
                CurLiveInfo.getTitle(),
                CurLiveInfo.getCourseDes(),
                WebViewIntentUtils.getBaseHttpUrl() + "webview/college-mobile/index.html#/course/" + CurLiveInfo.getCourseId(),
                object : OnShareModeBarClickCallback() {
                    override fun onWorkCircleClick() {
                        IntentUtils.goToCreateHandoverBookForUrl(
                            this@CourseInfoChangeNewActivity,
                            CurLiveInfo.getTitle(),
                            "",
                            WebViewIntentUtils.getBaseHttpUrl() + "webview/college-mobile/index.html#/course/" + CurLiveInfo.getCourseId()
                        )
                    }

                },
                null
            )
        }
        if (item.itemId == R.id.action_edit) {
            // Editing needs the details fragment's loaded CourseInfor; until it has loaded, only a
            // please-wait toast is shown.
            fragmentCourseDetails.courseInfor?.let {
                val bundle = Bundle()
                bundle.putSerializable("CURSEINFO", it)
                bundle.putString("CREATEOREDIT", "EDIT")
                readyGo(CreateCourseActivity::class.java, bundle)
            } ?: CommonUtils.showToast(this, getString(R.string.please_wait))
        }
        return super.onOptionsItemSelected(item)
    }

    private var landScapeLps: LinearLayout.LayoutParams? = null
    private var portraitLps: ViewGroup.LayoutParams? = null

    /**
     * Runs when a rotation is delivered to this activity without recreating it. Landscape gets
     * dark bars and a full-screen player; portrait restores the light bars and the saved layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarColor(
                        R.color.white
                    )
                    .navigationBarDarkIcon(true).init()
                portrait()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.color_171717)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.color_171717)
                    .navigationBarDarkIcon(false).init()
                fullScreen()
            }
        }
    }

    private lateinit var player: TrainPlayerFragment
    /**
     * Playback is paused with the activity; the PAUSE state that follows also pauses both timers.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
        }
    }

    /**
     * The player is destroyed and both timers stopped before the share SDK is released and the
     * activity torn down.
     */
    override fun onDestroy() {
        player.onDestroy()
        learnTimerHandler.stop()
        mediaProgressCount.stop()
        UMShareAPI.get(this).release()
        super.onDestroy()
    }

    /**
     * 全屏
     */
    private fun fullScreen() {
        player.updateZoom(true)
        window.attributes = window.attributes.also {
            it.flags = it.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        landScapeLps = LinearLayout.LayoutParams(width, height)
        mBinding.flPlayerContainer.layoutParams = landScapeLps
        if (mToolbar != null) {
            mToolbar?.visibility = View.GONE
        }
    }


    /**
     * Clears only the full-screen bit (flags AND the inverse of the flag) and puts back the params
     * saved in initViews.
     */
    fun portrait() {
        player.updateZoom(false)
        window.attributes = window.attributes.also {
            it.flags = it.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        mBinding.flPlayerContainer.layoutParams = portraitLps
        if (mToolbar != null) {
            mToolbar?.visibility = View.VISIBLE
        }

    }


    /**
     * Back is always consumed here. In portrait it first leaves zoom if the player is zoomed,
     * otherwise it runs onBackPressed, which saves progress. In landscape it asks for portrait,
     * and the resulting configuration change restores the layout.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (player.isZoomed()) {
                        player.setZoom(false)
                        portrait()
                    } else {
                        onBackPressed()
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    player.setZoom(false)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The icon and optional toast follow the presenter's answer; menuCollect must already be set
     * by onCreateOptionsMenu.
     */
    override fun getCollectState(isCollect: Boolean, isShow: Boolean) {
        if (isCollect) {
            menuCollect!!.setIcon(R.drawable.zsxy_sc_selected)
            if (isShow) {
                ToastUtil.showToast(this, getString(R.string.train_mine_course_collect))
            }
        } else {
            menuCollect!!.setIcon(R.drawable.zsxy_sc)
            if (isShow) {
                ToastUtil.showToast(this, getString(R.string.train_mine_course_uncollect))
            }
        }
    }

    override fun stateFail(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null event is ignored; otherwise its timeDt is added to the viewing time still waiting to
     * be posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(timeCalculate: TimeCalculate?) {
        timeCalculate?.let {
            timeLocalCurrentLocal += it.timeDt
        }
    }

    /**
     * Follows an edit of the course: sets the new title, and changes the player cover only when a
     * non-blank cover URL came with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(editCourseName: EditCourseName) {
        title = editCourseName.name
        if (!StringUtils.isBlank(editCourseName.coverUrl)) {
            editCourseName.coverUrl?.let {
                player.setCover(it)
            }
        }
    }

    /**
     * The player asked to open the live room, so this screen hands over and closes.
     */
    override fun onEntryLiveCourse() {
        readyGo(EnterLiveRoomActivity::class.java)
        finish()
    }

    /**
     * Maps player states to the two timers. START and SWITCH start learnTimerHandler and
     * mediaProgressCount respectively. Pausing and loading states pause both, and their ends
     * resume both. FINISH flushes the item with the finished flag set.
     */
    override fun onPlayStatus(state: PlayStatus) {
        when (state) {
            PlayStatus.START -> {
                learnTimerHandler.start()
            }
            PlayStatus.FINISH -> {
                learnTimerHandler.pause()
                // Same flush as sendPost but marked finished and with the counter stopped.
                // Clearing the ids afterwards keeps a later back press from sending this item a
                // second time.
                if (!TextUtils.isEmpty(currentVideoId)) {
                    if (mCurrentType == 1) {
                        fragmentCourseVideoList.changeProgress(
                            LearnProgressBean(
                                1,
                                currentVideoId,
                                mediaProgressCount.timeCount,
                                true
                            )
                        )
                        mediaProgressCount.stop()
                        currentVideoId = ""
                    } else if (mCurrentType == 2) {
                        fragmentChapter.updateChapter(
                            UpdateTrainingProgress(
                                mCurrentChapterId,
                                currentVideoId.toInt(),
                                1,
                                mediaProgressCount.timeCount,
                                true
                            )
                        )
                        mediaProgressCount.stop()
                        currentVideoId = ""
                        mCurrentChapterId = -1
                    }
                }
            }
            PlayStatus.PAUSE -> {
                learnTimerHandler.pause()
                mediaProgressCount.pause()
            }

            PlayStatus.RESUME -> {
                learnTimerHandler.resume()
                mediaProgressCount.resume()
            }
            PlayStatus.LOADING -> {
                learnTimerHandler.pause()
                mediaProgressCount.pause()
            }
            PlayStatus.LOADING_END -> {
                learnTimerHandler.resume()
                mediaProgressCount.resume()
            }
            PlayStatus.SWITCH -> {
                mediaProgressCount.start()
            }
            PlayStatus.IDEL -> {
            }
        }
    }


    /**
     * Reads the AUTO_CHANGE setting, which defaults to false. When it is on, the player shows
     * loading and the active list fragment moves to its next item. Otherwise the loading indicator
     * is cleared and playback stays stopped.
     */
    private fun judgeAutoPlaySwitch() {
        if (SharedPreferencesUtils.getInstance(TrainConstants.PreferName.SETTING)
                ?.getParam(this, TrainConstants.DataKey.AUTO_CHANGE, false) as Boolean
        ) {
            player.loading(true)
            if (mCurrentType == 1) {
                fragmentCourseVideoList.autoChangeNext()
            } else if (mCurrentType == 2) {
                fragmentChapter.autoChangeNext()
            }
        } else {
            player.loading(false)
        }
    }

}
