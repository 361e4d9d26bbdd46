/*
 * Plays or hands off one training attachment at a time and tracks how long the learner spends on
 * it. A switch enters through onMediaChange and refreshView; attachType 1 then flows through the
 * presenter's getMaterialStatus and getLastTime callbacks into startLearn, which creates a child
 * player fragment chosen by fileType, while other attachments go to the questionnaire or exam
 * callbacks. Learning time is counted by learnTimerHandler and an optional anti-cheat timer, both
 * driven only through countDown, and sendLearnTime reports it through the presenter when online or
 * as OfflineLearningEvent rows otherwise. Per-activity arguments come from MaterialPageArgsStore,
 * and download and offline caching go through CacheManager and OfflineCacheRepository.
 * setPlayCallback must come before initialize for the outer initSuccess to fire.
 */
package com.teldatro.train.player

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.MaterialModel
import com.teldatro.model.train.TrainContentChapterAttach
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMaterialPlayerBinding
import com.teldatro.train.offlinecache.cache.CacheManager
import com.teldatro.train.offlinecache.cache.CacheTask
import com.teldatro.train.offlinecache.db.OfflineCacheRepository
import com.teldatro.train.offlinecache.model.OfflineDownloadMeta
import com.teldatro.train.offlinecache.model.OfflineLearningEvent
import com.teldatro.train.offlinecache.model.OfflineMaterialCache
import com.teldatro.train.player.callback.IMaterialDetailNewView
import com.teldatro.train.player.callback.OnReadyPlayListener
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.player.callback.PlayerOuterCallback
import com.teldatro.train.player.constants.PlayStatus
import com.teldatro.train.player.dialog.CheatPreventRemindDialog
import com.teldatro.train.player.model.ResolutionSource
import com.teldatro.train.player.player.BaseMaterialPlayerFragment
import com.teldatro.train.player.player.PicturePlayerFragment
import com.teldatro.train.player.player.TrainCommonPlayerFragment
import com.teldatro.train.player.player.WebOfficePlayerFragment
import com.teldatro.train.player.presenter.MaterialDetailNewPresenter
import com.teldatro.train.player.shared.MaterialPageArgsStore
import com.teldatro.train.utils.MaterialWatermarkDownloadHelper
import com.teldatro.train.utils.Utils
import com.teldatro.train.utils.countdown.CountDownTimerSupport
import com.teldatro.train.utils.countdown.OnCountDownTimerListener
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FragmentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TimeCount
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.WaterMarkBg
import java.io.File
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Implements IMaterialDetailNewView, so the presenter answers its requests by calling
 * getMaterialStatus, getLastTime, sendProgressSuccess and onSubmitWaterMarkQueue on this fragment.
 */
class MaterialPlayerFragment() : BaseMvpFragment<IMaterialDetailNewView, MaterialDetailNewPresenter>(),
    IMaterialDetailNewView {

    companion object {
        /**
         * Values returned by getCurrentCacheEntryStatus: NONE when no task is found, CACHED when
         * the task's state is 2, and CACHING for any other state.
         */
        const val CACHE_ENTRY_STATUS_NONE = 0
        const val CACHE_ENTRY_STATUS_CACHING = 1
        const val CACHE_ENTRY_STATUS_CACHED = 2

        /**
         * Takes no arguments; everything is supplied later through the public setters and
         * MaterialPageArgsStore.
         */
        fun getInstance(): MaterialPlayerFragment = MaterialPlayerFragment()
    }


    /**
     * Every use is null-safe, so nothing reaches the host until setPlayCallback is called.
     */
    private var playerOuterCallback: PlayerOuterCallback? = null

    private var materialId: Int = 0
    private var attachId: Int = 0
    /**
     * When true, getLastTime starts playback at once and clears the flag, and refreshView still
     * redirects to the questionnaire or exam when attachStatus is 3.
     */
    private var isChangeByUser = false
    /**
     * Set only by onPlayerFinish; once true, the pause paths stop calling sendLearnTime, so the
     * exit report in onPlayerFinish is the last one.
     */
    private var isExitByUser = false
    /**
     * Picks the "continue" label over the "start" label when getLastTime shows the prompt.
     */
    private var haveLastView = false

    private var currentAttach: TrainContentChapterAttach? = null
    /**
     * Attachment queued by an auto change and consumed when the wait countdown finishes.
     */
    private var attachTemp: TrainContentChapterAttach? = null

    /**
     * Filled by getLastTime; without network refreshView supplies readTimes 0, lastTime 0 and
     * maxTime -1. currentLastTime is also updated on a resolution switch and is the start position
     * given to previewPlay.
     */
    private var maxTime = 0
    private var readTimes = 0
    private var currentLastTime = 0
    private var credit = 0.0
    /**
     * These flags are compared with 1 or 0 in replayCurrentMedia; isCountFastSpeed == 1 also
     * scales the reported viewTime by the play speed.
     */
    private var isFastSpeed = 0
    private var isCountFastSpeed = 0
    private var dragLearn = 0
    /**
     * Remembers a full-screen request made before the player exists; playerCallback.initSuccess
     * applies and clears it.
     */
    private var pendingFullScreenByMediaRatio = false
    private var currentResolutionMode = 0
    /**
     * Cleared on every refreshView, set from a positive session id in sendProgressSuccess, and
     * sent with each later save.
     */
    private var sessionId: Int? = null

    /**
     * learnTimerHandler is created in initialize; cheatTimeCount exists only after
     * setCheatModeInterval receives a positive interval.
     */
    private var learnTimerHandler: TimeCount? = null
    private var cheatTimeCount: TimeCount? = null

    // 自动切换时需要
    private var countDownTimerWait: CountDownTimerSupport? = null

    /**
     * Used only as the value of the start-learning statistic point in refreshView.
     */
    private var resourceId: Int = 0

    /**
     * materialPath is what is actually played and may be replaced by a resolution path, the low
     * path or a local cache path; materialRemotePath keeps the materialVo value as a fallback for
     * resolveCacheRemoteUrl.
     */
    private var materialPath: String = ""
    private var materialRemotePath: String = ""
    private var resolutionSource: ResolutionSource = ResolutionSource()
    private var oldPath: String = ""
    private var materialName: String = ""
    private var fileType: Int = -1
    private var materialCover: String = ""
    private var hasWatermark: Int = 0
    private var trainingTitle: String = ""
    /**
     * Key into OfflineCacheRepository, taken from the shared store or else built by
     * resolveCurrentContextCacheKey.
     */
    private var cacheKey: String = ""

    private lateinit var mBinding: FragmentMaterialPlayerBinding

    /**
     * Child fragments created by startLearn according to fileType; materialPlayers gathers the
     * non-null ones.
     */
    private var opFilePlayerFragment: WebOfficePlayerFragment? = null
    private var pictureReader: PicturePlayerFragment? = null
    private var player: TrainCommonPlayerFragment? = null
    private var offlineRepo: OfflineCacheRepository? = null


    /** 培训状态 **/
    private var trainingStatus = 1

    /**
     * Key for MaterialPageArgsStore, so every fragment of the same activity reads the same
     * arguments; it is -1 while the fragment is detached.
     */
    private fun ownerId(): Int {
        return activity?.hashCode() ?: -1
    }

    private val sharedTypes: Int
        get() = MaterialPageArgsStore.getTypes(ownerId())

    private val sharedTaskId: Int
        get() = MaterialPageArgsStore.getTaskId(ownerId())

    /**
     * A missing learn type becomes 0 and negatives are clamped, so -1 is read as 0.
     */
    private val sharedLearnType: Int
        get() = (MaterialPageArgsStore.getLearnType(ownerId()) ?: 0).coerceAtLeast(0)

    private val sharedProgressMode: Int
        get() = MaterialPageArgsStore.getProgressMode(ownerId())

    private val sharedStudyTurns: Int
        get() = MaterialPageArgsStore.getStudyTurns(ownerId())

    /**
     * Non-zero only when sharedTypes is 2; this value goes into saves, offline events, download
     * metadata and cache keys.
     */
    private val sharedTrainingId: Int
        get() = if (sharedTypes == 2) MaterialPageArgsStore.getMaterialInfoId(ownerId()) else 0

    private val sharedOfflineCacheKey: String
        get() = MaterialPageArgsStore.getOfflineCacheKey(ownerId())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated once and rootView is reused on later calls, so mBinding and its
        // views survive view recreation.
        if (rootView == null) {
            mBinding = FragmentMaterialPlayerBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun createPresenter(): MaterialDetailNewPresenter {
        return MaterialDetailNewPresenter()
    }

    override fun initialize() {
        // The watermark overlay is drawn only when the cached watermark config yields a bean. Its
        // alpha is 255 * whiteTransparency / 100 in integer math, so the default 6 gives 1530 /
        // 100 = 15.
        offlineRepo = OfflineCacheRepository.get(mActivity)
        val watermarkBean = WaterMarkUtils.getChildrenBean(50, AppDataAttach.cacheWatermark)
        if (WaterMarkUtils.getChildrenBean(50, AppDataAttach.cacheWatermark) != null) {
            mBinding.tvWaterMark.background = WaterMarkBg(
                mActivity, WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(50, AppDataAttach.cacheWatermark),
                    LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName,
                    LoginUtils.getCachedUser()?.tel
                ), -15, 14,
                Color.argb(255 * (watermarkBean?.whiteTransparency ?: 6) / 100, 0, 0, 0), Typeface.DEFAULT_BOLD
            )
        }
        learnTimerHandler = TimeCount()
        // Each tick pauses with isBuffering true so the cheat timer keeps its count, then reports;
        // the resume comes back through sendProgressSuccess or onOfflineProgressSaved unless it
        // was a real pause.
        learnTimerHandler?.setListener(object : TimeCount.TimeTicket {
            override fun ticket() {
                if (!isExitByUser) {
                    countDown("COUNT_DOWN_PAUSE", true)
                    sendLearnTime()
                }
            }
        }, 15)
        playerOuterCallback?.initSuccess()
    }

    private fun refreshView(materialAttach: TrainContentChapterAttach) {
        // Time for the previous attachment must be flushed first, because sendLearnTime reads
        // materialId, attachId and sessionId, which are overwritten below.
        if (!isExitByUser) {
            countDown("COUNT_DOWN_PAUSE")
            sendLearnTime()
        }
        sessionId = null
        currentAttach = materialAttach
        attachId = currentAttach?.id ?: 0
        currentAttach?.materialVo?.let { materialVoTemp ->
            materialPath = materialVoTemp.materialPath
            materialRemotePath = materialVoTemp.materialPath
            oldPath = materialVoTemp.oldPath
            materialName = materialVoTemp.materialName
            fileType = materialVoTemp.fileType
            materialId = materialVoTemp.id
            materialCover = materialVoTemp.coverUrl
            credit = materialVoTemp.credit
            hasWatermark = materialVoTemp.hasWatermark
            // materialId was assigned just above, so the computed key already belongs to the new
            // material.
            cacheKey = sharedOfflineCacheKey.ifBlank { resolveCurrentContextCacheKey() }
        }
        updateResolutionSource()
        // The preferred resolution path wins first; when showMode is 1 and fileType is 1, a
        // non-empty low path then overrides it.
        materialPath = resolutionSource.preferredPlaybackPath(materialPath)
        if (currentAttach?.materialVo?.showMode == 1
            && fileType == 1
            && !TextUtils.isEmpty(resolutionSource.low)
        ) {
            materialPath = resolutionSource.low
        }

        // Without network the access check is skipped and getLastTime runs with zero progress.
        if (materialAttach.attachType == 1) {
            if (NetUtils.isNetworkAvailable(mActivity)) {
                presenter.getMaterialStatus(this@MaterialPlayerFragment, materialId, sharedLearnType)
            } else {
                getLastTime(0, 0, -1)
            }
        } else if (materialAttach.attachType == 3) {
            showContinueLearn(true)
            // 已完成且非手动切换时不再跳转
            if (!isChangeByUser && materialAttach.attachStatus == 3) {
                return
            }
            playerOuterCallback?.gotoQuestionnaire(materialAttach)
        } else {
            showContinueLearn(true)
            if (!isChangeByUser && materialAttach.attachStatus == 3) {
                return
            }
            playerOuterCallback?.gotoExam(materialAttach)
        }
        // Not recorded when either early return above is taken.
        WDZBuriedPointManager.getInstance().addPoint(
            requireContext(),
            StatisticModuleNameId.BP_PAGE_NEW_START_LEARN_TIME.pageId,
            StatisticModuleNameId.BP_PAGE_NEW_START_LEARN_TIME.pageName,
            BuriedPointEventType.Click,
            "$resourceId"
        )
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }


    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean = false

    override fun getMaterialStatus(status: String, isDownload: Int, screenshotProhibit: Int) {
        // "1" reveals the content and asks for the last position; screenshotProhibit 1 adds
        // FLAG_SECURE to the activity window.
        if ("1" == status) {
            mBinding.flMaterialContentContainer.visibility = View.VISIBLE
            mBinding.flDefaultPowerLayout.visibility = View.GONE
            presenter.getLastTime(this@MaterialPlayerFragment, sharedTrainingId, attachId, materialId, sharedTaskId, sharedLearnType, sharedProgressMode, sharedStudyTurns)
            if (screenshotProhibit == 1) {
                mActivity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        } else {
            // Any other status removes the child players. When sharedTypes is 2 a message is shown
            // inline for 2, 3 or 4 and other values leave the text as it was; otherwise the host
            // handles it through showNoPower.
            destroyWidgets()
            if (sharedTypes == 2) {
                mBinding.flMaterialContentContainer.visibility = View.GONE
                mBinding.flDefaultPowerLayout.visibility = View.VISIBLE
                when (status) {
                    "2" -> mBinding.tvDefaultPowerStatus.text =
                        getString(R.string.train_material_authority_judgment_curriculum_absent)
                    "3" -> mBinding.tvDefaultPowerStatus.text =
                        getString(R.string.train_material_authority_judgment_exclude_offline)
                    "4" -> mBinding.tvDefaultPowerStatus.text =
                        getString(R.string.train_material_authority_judgment_exclude_perivilege)
                }
            } else {
                playerOuterCallback?.showNoPower(status)
            }
        }
    }

    override fun getLastTime(readTimes: Int, lastTime: Int, maxTime: Int) {
        currentLastTime = lastTime
        this.readTimes = readTimes
        this.maxTime = maxTime
        // The cache only counts when its task is finished. For example, an auto change with no
        // finished cache shows the prompt instead of playing.
        val hasFinishedOfflineCache = !isChangeByUser && cacheKey.isNotEmpty() && offlineRepo?.queryTaskByCacheKey(cacheKey)?.isFinished == true
        if (isChangeByUser || hasFinishedOfflineCache) {
            isChangeByUser = false
            startLearn()
        } else {
            showContinueLearn(haveLastView)
        }
    }

    override fun sendProgressSuccess(success: Boolean, isRealPause: Boolean, newSessionId: Int, viewTime: Int, lastTime: Int) {
        // On success the counter is reset so the next report holds only new time, and counting
        // resumes unless the pause was real. On failure the same time goes to the offline store,
        // and onOfflineProgressSaved does the reset and resume only if that insert succeeds.
        if (success) {
            if (newSessionId > 0) {
                sessionId = newSessionId
            }
            learnTimerHandler?.reset()
            if (!isRealPause) {
                countDown("COUNT_DOWN_RESUME")
            }
            playerOuterCallback?.syncView()
        } else {
            onOfflineProgressSaved(recordOfflineLearnTime(viewTime, lastTime), isRealPause)
        }
    }

    override fun onSubmitWaterMarkQueue(success: Boolean) {
        if (success) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_add_queue_process_tips))
        }
    }

    override fun onDestroy() {
        // Child players go before the timers so their own countdowns are paused while the timers
        // still exist.
        destroyWidgets()
        learnTimerHandler?.destroy()
        countDownTimerWait?.destroy()
        super.onDestroy()
    }


    /**
     * Confirming the anti-cheat dialog only resets the player's scale; counting restarts through
     * the player's status callbacks.
     */
    private class CheatModeCallback(private val fragment: MaterialPlayerFragment) : CheatPreventRemindDialog.Callback {
        override fun confirm() {
            fragment.resetScale()
        }
    }

    fun destroyWidgets() {
        // The pause here also resets the cheat timer, since isBuffering is false.
        // commitAllowingStateLoss lets the removal run after state has been saved, as it can from
        // onDestroy.
        countDown("COUNT_DOWN_PAUSE")
        player?.onDestroy()
        pictureReader?.onDestroy()
        opFilePlayerFragment?.onDestroy()
        val transaction = childFragmentManager.beginTransaction()
        materialPlayers().forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    fun resetScale() {
        player?.resetScale()
    }

    fun onPlayerFinish() {
        // The flag is set before the final report, so any pause callbacks fired by finishing the
        // activity do not report again.
        isExitByUser = true
        countDown("COUNT_DOWN_PAUSE")
        sendLearnTime()
        mActivity.finish()
    }

    fun onMediaStopPlay() {
        player?.stop()
    }

    /**
     * 恢复播放
     */
    private fun onMediaResumePlay() {
        player?.resume()
    }

    /**
     * 暂停播放
     */
    private fun onMediaPausePlayer() {
        player?.pause()
    }

    /**
     * 作用：切换素材时调用
     */
    @SuppressLint("SetTextI18n")
    fun onMediaChange(material: TrainContentChapterAttach, isChangeByUserLocal: Boolean, isAutoChange: Boolean = false) {
        // An auto change shows a wait panel with a 3000 ms countdown ticking every 1000 ms; "go
        // now" switches at once and the replay button reloads the current attachment. A manual
        // change stops any pending wait and switches immediately.
        isChangeByUser = isChangeByUserLocal
        if (isAutoChange) {
            attachTemp = material
            mBinding.flCommonMaterialLayout.visibility = View.VISIBLE
            mBinding.llNextLearnWait.visibility = View.VISIBLE
            mBinding.tvNextLearnWaitImmediateGo.setOnClickListener {
                countDownTimerWait?.stop()
                playerOuterCallback?.syncAutoChange(material)
                refreshView(material)
            }


            mBinding.llLearnStatusLayout.visibility = View.VISIBLE
            mBinding.tvLearnStatus.text = mActivity.getString(R.string.train_restart_to_play)
            mBinding.ivLearnStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_new_replay)
            mBinding.llLearnStatusLayout.setOnClickListener {
                currentAttach?.apply {
                    refreshView(this)
                }
                countDownTimerWait?.stop()
            }

            countDownTimerWait = CountDownTimerSupport()
            countDownTimerWait?.setCountDownInterval(1000)
            countDownTimerWait?.setMillisInFuture(3000)
            countDownTimerWait?.setOnCountDownTimerListener(countTimerWaitCallback)
            countDownTimerWait?.start()
        } else {
            countDownTimerWait?.stop()
            refreshView(material)
        }
    }

    fun onPlayerResume() {
        // fileType 3 and 4 are played by the player fragment, which needs an explicit resume; the
        // timers resume for every type.
        if (fileType == 4 || fileType == 3) {
            onMediaResumePlay()
        }
        countDown("COUNT_DOWN_RESUME")
    }

    fun restoreOfflineCacheAndPlay(): Boolean {
        // Playback goes through onMediaChange with isChangeByUser false. Without network,
        // getLastTime then finds the finished cache and calls startLearn directly.
        if (sharedOfflineCacheKey.isNotBlank()) {
            cacheKey = sharedOfflineCacheKey
        }
        val cache = resolveOfflineCacheForCurrentContext()
        if (cache == null) {
            playerOuterCallback?.showNoPower("2")
            return false
        }
        onMediaChange(buildOfflineAttach(cache), false)
        return true
    }

    private fun resolveOfflineCacheForCurrentContext(): OfflineMaterialCache? {
        // Returns null for a blank key, a missing task or an unfinished task.
        if (cacheKey.isBlank()) {
            return null
        }
        val task = offlineRepo?.queryTaskByCacheKey(cacheKey) ?: return null
        if (!task.isFinished) {
            return null
        }
        return offlineRepo?.findMaterialCacheByKey(cacheKey)
    }

    private fun hasPlayableLocalFile(cache: OfflineMaterialCache): Boolean {
        if (cache.localPath.isBlank()) {
            return false
        }

        return java.io.File(cache.localPath).exists()
    }

    private fun buildOfflineAttach(cache: OfflineMaterialCache): TrainContentChapterAttach {
        // A minimal attachment is built from the cache row so the normal refreshView path can play
        // it; the local path takes the place of the material path, and the remote URL is kept
        // alongside it.
        val materialModel = MaterialModel(
            cache.materialId,
            cache.materialName,
            cache.localPath,
            cache.remoteUrl,
            0,
            0,
            cache.fileType,
            null,
            0,
            cache.coverUrl,
            0,
            "",
            "",
            if (cache.fileType == 3) 1 else 0,
            0,
            0,
            0,
            1,
            0.0,
            0,
            null,
            null,
            null,
            0L,
            null,
            0
        )
        return TrainContentChapterAttach(cache.attachId, 0, 0, 0, 1, 1, cache.materialName, materialModel, null, -1)
    }

    /**
     * 作用：暂停播放
     */
    fun onPlayerPause(isRealPause: Boolean = false) {
        // For fileType 3 and 4 only the player is paused here, and only while it is playing; other
        // types pause the timers and report with the given isRealPause.
        if (fileType == 4 || fileType == 3) {
            if (player != null && player!!.isPlaying()) {
                onMediaPausePlayer()
            }
        } else {
            if (!isExitByUser) {
                countDown("COUNT_DOWN_PAUSE")
                sendLearnTime(isRealPause)
            }
        }
    }

    /**
     * 作用：显示重新学习
     */
    fun showReLearn() {
        // The replay button hands the restart to the host through restartLearn.
        mBinding.flCommonMaterialLayout.visibility = View.VISIBLE
        mBinding.tvLastLearnNotice.visibility = View.VISIBLE
        mBinding.llNextLearnWait.visibility = View.GONE

        mBinding.llLearnStatusLayout.visibility = View.VISIBLE
        mBinding.tvLearnStatus.text = mActivity.getString(R.string.train_restart_to_play_from_start)
        mBinding.ivLearnStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_new_replay)
        mBinding.llLearnStatusLayout.setOnClickListener { playerOuterCallback?.restartLearn() }
    }

    /**
     * 作用：全屏状态处理
     */
    fun syncFullMode(isZoom: Boolean) {
        // Forwarded to every existing child player.
        materialPlayers().forEach {
            it.setFullStatus(isZoom)
        }
    }

    fun requestFullScreenByMediaRatio() {
        // If the player is not created yet, the request waits until playerCallback.initSuccess.
        if (player == null) {
            pendingFullScreenByMediaRatio = true
        } else {
            player?.enterFullScreenByMediaRatio()
        }
    }

    private fun setPlayerCountDown(status: String) {
        // Keeps the children's own countdown displays in step with this fragment's timers.
        materialPlayers().forEach {
            it.countDown(status)
        }
    }

    /**
     * 作用：显示继续学习
     */
    @SuppressLint("SetTextI18n")
    fun showContinueLearn(haveLastView: Boolean, init: Boolean = false) {
        // With init true it only shows the cover and hides the content. Otherwise the button is
        // relabelled, and its click starts learning for attachType 1, opens the questionnaire for
        // 3 and the exam for anything else.
        mBinding.flCommonMaterialLayout.visibility = View.VISIBLE
        mBinding.flMaterialContentContainer.visibility = View.GONE
        mBinding.flDefaultPowerLayout.visibility = View.GONE
        ImageLoader.load(mActivity, materialCover, mBinding.ivCover, R.drawable.default_material_cover)
        if (!init) {
            mBinding.llNextLearnWait.visibility = View.GONE
            mBinding.llLearnStatusLayout.visibility = View.VISIBLE
            mBinding.ivLearnStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.play)
            if (haveLastView) {
                mBinding.tvLearnStatus.text = mActivity.getString(R.string.train_continue_to_play)
            } else {
                mBinding.tvLearnStatus.text = mActivity.getString(R.string.train_start_to_play)
            }
            mBinding.llLearnStatusLayout.setOnClickListener {
                when (currentAttach?.attachType) {
                    1 -> startLearn()
                    3 -> currentAttach?.let {
                        playerOuterCallback?.gotoQuestionnaire(it)
                    }
                    else -> currentAttach?.let {
                        playerOuterCallback?.gotoExam(it)
                    }
                }
            }
        }
    }

    /**
     * 作用：设置回调
     */
    fun setPlayCallback(playerCallback: PlayerOuterCallback) {
        // Must be set before initialize for the host to receive initSuccess.
        playerOuterCallback = playerCallback
    }

    /**
     * 作用：设置是否是续播
     */
    fun setHaveLastView(lastViewLocal: Boolean) {
        haveLastView = lastViewLocal
    }

    fun setTrainingTitle(trainingTitleLocal: String?) {
        trainingTitle = trainingTitleLocal ?: ""
    }

    /**
     * 作用：设置防作弊timer
     */
    fun setCheatModeInterval(interval: Int, cheatTips: String) {
        // A value of 0 or less leaves no anti-cheat timer. The interval is multiplied by 60 before
        // it reaches TimeCount, e.g. 5 becomes 300. The timer only runs after
        // COUNT_DOWN_START.
        if (interval > 0) {
            // A tick is ignored while trainingStatus is 3; otherwise playback is paused as a real
            // pause and the reminder dialog is shown.
            cheatTimeCount = TimeCount()
            cheatTimeCount?.setListener(object : TimeCount.TimeTicket {
                override fun ticket() {
                    if (trainingStatus != 3) {
                        onPlayerPause(isRealPause = true)
                        CheatPreventRemindDialog(mActivity, cheatTips, CheatModeCallback(this@MaterialPlayerFragment)).show()
                    }
                }
            }, interval * 60)
        }
    }

    fun setResourceId(resourceId: Int) {
        this.resourceId = resourceId
    }

    /**
     * 是否能够快进或者增加计时
     */
    fun setPlaySpeedEnable(isFastMode: Int, isFastModeCount: Int) {
        // Both values are compared with 1: isFastMode decides whether fast play is allowed, and
        // isFastModeCount decides whether sendLearnTime scales time by the speed.
        isFastSpeed = isFastMode
        isCountFastSpeed = isFastModeCount
    }

    fun setDragLearnConfig(isDrag: Int) {
        dragLearn = isDrag
    }

    /**
     * 作用：设置状态
     */
    fun setTrainContentStatus(status: Int) {
        trainingStatus = status
    }

    /**
     * 作用：发送心跳时间
     */
    private fun sendLearnTime(isRealPause: Boolean = false) {
        // Nothing is sent while the counter is 0. For fileType 3 and 4 the progress is the
        // player's position; for others it is the counter itself. With isCountFastSpeed 1, 15
        // counted at speed 1.5 gives 22.5, which roundToInt turns into 23.
        learnTimerHandler?.apply {
            if (this.timeCount > 0) {
                var playProgressTime = if (fileType == 4 || fileType == 3) {
                    player?.getLastPlayProgress() ?: 0
                } else {
                    timeCount
                }
                var viewTime = if (fileType == 4 || fileType == 3) {
                    if (isCountFastSpeed == 1) {
                        (timeCount * (player?.getCurrentPlaySpeedRate() ?: 1.0f)).roundToInt()
                    } else {
                        timeCount
                    }
                } else {
                    timeCount
                }
                // Network availability decides between the presenter and the local event store;
                // both routes end in a reset and resume once the save succeeds.
                if (NetUtils.isNetworkAvailable(mActivity)) {
                    presenter.saveTrainingMaterialTimeCount(
                        this@MaterialPlayerFragment, viewTime, materialId, sharedTrainingId, attachId,
                        sharedTaskId, playProgressTime, sharedLearnType, sharedStudyTurns, sessionId, isRealPause
                    )
                } else {
                    onOfflineProgressSaved(recordOfflineLearnTime(viewTime, playProgressTime), isRealPause)
                }
            }
        }
    }

    /**
     * 作用：设置倒计时
     */
    private fun setPlayerCountDown() {
        // Passes readTimes and credit from the last getLastTime and refreshView to every child.
        materialPlayers().forEach {
            it.setCountDown(readTimes, credit)
        }
    }

    /**
     * The order is player, office viewer, picture reader; absent ones are skipped.
     */
    private fun materialPlayers(): List<BaseMaterialPlayerFragment> = listOfNotNull(player, opFilePlayerFragment, pictureReader)

    /**
     * 作用：计时器控制
     */
    private fun countDown(status: String, isBuffering: Boolean = false) {
        // Each state is applied to both timers and the children. A pause resets the cheat timer
        // unless it comes from buffering, so a buffering stall keeps the anti-cheat progress while
        // a user pause does not.
        when (status) {
            "COUNT_DOWN_START" -> {
                learnTimerHandler?.start()
                cheatTimeCount?.start()
                setPlayerCountDown("COUNT_DOWN_START")
            }
            "COUNT_DOWN_RESUME" -> {
                learnTimerHandler?.resume()
                cheatTimeCount?.resume()
                setPlayerCountDown("COUNT_DOWN_RESUME")
            }
            "COUNT_DOWN_PAUSE" -> {
                learnTimerHandler?.pause()
                cheatTimeCount?.pause()
                setPlayerCountDown("COUNT_DOWN_PAUSE")
                if (!isBuffering) {
                    cheatTimeCount?.reset()
                }
            }
            "COUNT_DOWN_STOP" -> {
                learnTimerHandler?.stop()
                cheatTimeCount?.stop()
                setPlayerCountDown("COUNT_DOWN_STOP")
            }
        }
    }

    fun download() {
        // A connection is required; on mobile data a confirm dialog appears, and its negative
        // button carries the start action.
        if (!NetUtils.isNetworkConnected(mActivity)) {
            ToastUtil.showToast(mActivity, getString(R.string.train_network_connection_exception))
            return
        }

        if (!NetUtils.isWifiConnected(mActivity)) {
            val dialog = MaterialDialog(mActivity)
            dialog.setCancelable(true)
                .setTitle(R.string.train_download_tips_title)
                .setMessage(R.string.train_download_tips_content)
                .setPositiveButton(R.string.train_cancel) { dialog.dismiss() }
                .setNegativeButton(R.string.train_start_material_download) {
                    dialog.dismiss()
                    handleDownloadPermission()
                }.show()
            return
        }
        handleDownloadPermission()
    }

    fun cache() {
        // Caching is offered only for fileType 3 and 4, the types played by the player fragment.
        if (fileType != 4 && fileType != 3) {
            ToastUtil.showToast(mActivity, getString(R.string.train_material_cache_not_support))
            return
        }
        if (!NetUtils.isNetworkConnected(mActivity)) {
            ToastUtil.showToast(mActivity, getString(R.string.train_network_connection_exception))
            return
        }

        if (!NetUtils.isWifiConnected(mActivity)) {
            val dialog = MaterialDialog(mActivity)
            dialog.setCancelable(true)
                .setTitle(R.string.train_download_tips_title)
                .setMessage(R.string.train_download_tips_content)
                .setPositiveButton(R.string.train_cancel) { dialog.dismiss() }
                .setNegativeButton(R.string.train_start_material_download) {
                    dialog.dismiss()
                    handleCachePermission()
                }.show()
            return
        }
        handleCachePermission()
    }

    /**
     * 作用：申请权限
     */
    private fun handleDownloadPermission() {
        // From API 33 media read permissions are requested, and below it the legacy storage
        // permissions.
        val perms = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        val msg = getString(R.string.train_request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, msg, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permission: String?) {
                // 只有 Office 文档且 hasWatermark == 1 时才使用水印地址，其余使用 oldPath
                val downloadRemoteUrl: String = if (currentAttach?.materialVo?.hasWatermark == 1 && isOfficeDocument(currentAttach?.materialVo?.oldPath ?: "")) {
                    // A blank watermarkUrl falls back to oldPath, and a missing oldPath gives an
                    // empty string.
                    currentAttach?.materialVo?.watermarkUrl?.takeIf { it.isNotBlank() } ?: currentAttach?.materialVo?.oldPath ?: ""
                } else {
                    currentAttach?.materialVo?.oldPath ?: ""
                }

                MaterialWatermarkDownloadHelper.downloadWithWatermarkSupport(
                    mActivity,
                    downloadRemoteUrl,
                    materialName,
                    hasWatermark
                ) {
                    presenter.recordDownLoadEvent(this@MaterialPlayerFragment, materialId)
                }
            }

            override fun permissionRequestRefuse(permission: PermissionEntity?) {
                // The refused permission is saved as JSON under its type; the toast appears only
                // when its status is 1.
                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(mActivity, permission?.permissionType, JsonUtil.objectToJson(permission))
                if (1 == permission?.permissionStatus) {
                    CommonUtils.showToast(mActivity, getString(R.string.train_no_storage_info))
                }
            }

            override fun permissionRequestCancel() {
            }
        }, *perms)
    }

    private fun isOfficeDocument(url: String): Boolean {
        // The check ignores case and looks only at the suffix, so "a.docx?v=1" does not match.
        if (url.isBlank()) return false
        val path = url.lowercase()
        return path.endsWith(".doc") ||
                path.endsWith(".docx") ||
                path.endsWith(".xls") ||
                path.endsWith(".xlsx") ||
                path.endsWith(".ppt") ||
                path.endsWith(".pptx") ||
                path.endsWith(".pps")
    }

    private fun handleCachePermission() {
        val perms = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        val msg = getString(R.string.train_request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, msg, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permission: String?) {
                // Order: a usable remote URL, then no existing task for this context, then a new
                // task in the download queue folder, started at once.
                val remoteUrl = resolveCacheRemoteUrl()
                if (!isUsableRemoteUrl(remoteUrl)) {
                    ToastUtil.showToast(mActivity, getString(R.string.train_material_cache_not_support))
                    return
                }
                val fileRealName = Utils.formatMaterialRealName(materialName, remoteUrl)
                if (hasCurrentContextCacheTask()) {
                    ToastUtil.showToast(mActivity, getString(R.string.train_already_added_queue))
                    return
                }
                createTrackedDownloadTask(
                    materialId,
                    remoteUrl,
                    fileRealName,
                    CacheManager.DOWNLOAD_QUEUE_PATH + File.separator + fileRealName
                ).create().start()
                ToastUtil.showToast(mActivity, getString(R.string.train_already_add_queue))
            }

            override fun permissionRequestRefuse(permission: PermissionEntity?) {
                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(mActivity, permission?.permissionType, JsonUtil.objectToJson(permission))
                if (1 == permission?.permissionStatus) {
                    CommonUtils.showToast(mActivity, getString(R.string.train_no_storage_info))
                }
            }

            override fun permissionRequestCancel() {
            }
        }, *perms)
    }

    /**
     * 作用：启动学习
     */
    private fun startLearn() {
        // The offline check may swap materialPath for the local file, so it runs before any child
        // player is built.
        if (!handleOfflineMaterialReady()) return
        destroyWidgets()
        mBinding.flMaterialContentContainer.visibility = View.VISIBLE
        mBinding.flDefaultPowerLayout.visibility = View.GONE
        when (fileType) {
            2 -> {
                // Picture materials get the reader; a transaction adds it to the content container
                // and the cover panel is hidden.
                pictureReader = PicturePlayerFragment.getInstance(materialPath, materialId, fileType, playerCallback)
                pictureReader?.apply {
                    setPlayerCountDown()
                    val transaction = this@MaterialPlayerFragment.childFragmentManager.beginTransaction()
                    transaction.add(R.id.fl_material_content_container, this).show(this)
                    transaction.commitAllowingStateLoss()
                }
                mBinding.flCommonMaterialLayout.visibility = View.GONE
            }
            3, 4 -> {
                // The media player loads only after it reports ready, when the cover is set and
                // replayCurrentMedia starts from currentLastTime.
                player = TrainCommonPlayerFragment.getInstance(playerCallback)
                setPlayerCountDown()
                player?.setReadyCallback(object : OnReadyPlayListener {
                    override fun ready() {
                        player?.setVideoDefaultCover(materialCover)
                        replayCurrentMedia()
                    }
                })
                player?.apply {
                    val transaction = this@MaterialPlayerFragment.childFragmentManager.beginTransaction()
                    transaction.add(R.id.fl_material_content_container, this).show(this)
                    transaction.commitAllowingStateLoss()
                }
                mBinding.flCommonMaterialLayout.visibility = View.GONE
            }
            1, 6, 7 -> {
                opFilePlayerFragment = WebOfficePlayerFragment.getInstance(materialPath, materialId, fileType, playerCallback)
                opFilePlayerFragment?.apply {
                    setPlayerCountDown()
                    val transaction = this@MaterialPlayerFragment.childFragmentManager.beginTransaction()
                    transaction.add(R.id.fl_material_content_container, this).show(this)
                    transaction.commitAllowingStateLoss()
                }
                mBinding.flCommonMaterialLayout.visibility = View.GONE
            }
            5 -> {
                // fileType 5 keeps the prompt on screen and opens the download activity with the
                // material and context in the bundle. Any fileType not listed leaves the container
                // visible with no child in it.
                showContinueLearn(true)
                val bundle = Bundle()
                bundle.putString("NAME", materialName)
                bundle.putString("URL", materialPath)
                bundle.putInt("MATERIAL_ID", materialId)
                bundle.putInt("TASK_ID", sharedTaskId)
                bundle.putInt("LEARN_TYPE", sharedLearnType)
                bundle.putInt("TURNS", sharedStudyTurns)
                OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation()
            }
        }
    }

    private fun createTrackedDownloadTask(
        materialId: Int,
        remoteUrl: String,
        fileRealName: String,
        localPath: String
    ): CacheTask.Builder {
        // The metadata carries the learning context; the key suffix from learnType and trainingId
        // keeps the same material in different contexts as separate tasks, and the source string
        // lets findCurrentContextTask read the context back.
        val meta = OfflineDownloadMeta(
            LoginUtils.getCachedUserId(),
            materialId,
            sharedTrainingId,
            attachId,
            sharedTaskId,
            sharedLearnType,
            sharedStudyTurns,
            fileType,
            materialName,
            trainingTitle,
            materialCover,
            remoteUrl,
            ""
        )
        return CacheManager.instance.newTask(materialId, remoteUrl, fileRealName, localPath)
            .keySuffix(CacheManager.instance.getCacheKeySuffix(meta.learnType, meta.trainingId))
            .source(meta.toSourceString())
    }

    private fun resolveCacheRemoteUrl(): String {
        // Candidates are tried in order: resolution URLs, oldPath, materialRemotePath, then the
        // attachment's path; the first one that normalises to a non-blank value wins.
        val candidates = resolutionSource.asCandidates() + listOf(oldPath, materialRemotePath, currentAttach?.materialVo?.materialPath.orEmpty())
        return candidates.map { normalizeRemoteUrl(it) }.firstOrNull { it.isNotBlank() }.orEmpty()
    }

    private fun isUsableRemoteUrl(url: String): Boolean = normalizeRemoteUrl(url).isNotBlank()

    private fun normalizeRemoteUrl(url: String?): String {
        // Returns only an unquoted http or https URL, with any query kept. A quoted URL loses its
        // quotes, and "null?x" is rejected because the part before the query is "null".
        val raw = url?.trim().orEmpty()
        if (raw.isBlank()) {
            return ""
        }
        val unwrapped = raw.removePrefix("\"").removeSuffix("\"").trim()
        if (unwrapped.isBlank()) {
            return ""
        }
        val lower = unwrapped.lowercase()
        if (lower == "undefined" || lower == "nil" || lower == "null") {
            return ""
        }
        val withoutQuery = unwrapped.substringBefore("?").trim()
        if (withoutQuery.isBlank()) {
            return ""
        }
        if (withoutQuery.equals("null", ignoreCase = true) || withoutQuery.equals("undefined", ignoreCase = true)) {
            return ""
        }
        if (!unwrapped.startsWith("http://", ignoreCase = true) && !unwrapped.startsWith("https://", ignoreCase = true)) {
            return ""
        }
        return unwrapped
    }

    private fun handleOfflineMaterialReady(): Boolean {
        // A blank path fails unless fileType is 7. When a cache row exists its file must be on
        // disk, and it then replaces materialPath.
        val localPath = resolveOfflineLocalPath()
        if (localPath.isBlank() && fileType != 7) {
            playerOuterCallback?.showNoPower("2")
            return false
        }
        val cached = if (cacheKey.isBlank()) null else offlineRepo?.findMaterialCacheByKey(cacheKey)
        if (cached != null) {
            if (!java.io.File(localPath).exists()) {
                playerOuterCallback?.showNoPower("2")
                return false
            }
            materialPath = localPath
        }
        mBinding.flMaterialContentContainer.visibility = View.VISIBLE
        mBinding.flDefaultPowerLayout.visibility = View.GONE
        return true
    }

    private fun resolveOfflineLocalPath(): String {
        // Falls back to materialPath when there is no key, no row, or a blank local path.
        if (cacheKey.isBlank()) {
            return materialPath
        }
        return offlineRepo?.findMaterialCacheByKey(cacheKey)?.localPath?.takeIf { it.isNotBlank() } ?: materialPath
    }

    private fun resolveCurrentContextCacheKey(): String {
        // The key combines materialId, learn type and training id, so it changes whenever any of
        // them does.
        return CacheManager.instance.getCacheKey(materialId, sharedLearnType, sharedTrainingId)
    }

    fun getCurrentCacheEntryStatus(): Int {
        // Drives both the cache button state and onShowSpeedRateChange.
        val task = findCurrentContextTask() ?: return CACHE_ENTRY_STATUS_NONE
        return if (task.state == 2) CACHE_ENTRY_STATUS_CACHED else CACHE_ENTRY_STATUS_CACHING
    }

    private fun hasCurrentContextCacheTask(): Boolean {
        return getCurrentCacheEntryStatus() != CACHE_ENTRY_STATUS_NONE
    }

    private fun findCurrentContextTask(): CacheTask? {
        // An exact key match wins. Otherwise a task for the same material matches on its stored
        // learnType and trainingId, or, when it has no metadata, on either the context key or the
        // plain material key.
        val contextKey = resolveCurrentContextCacheKey()
        return CacheManager.instance.getAllTasks().firstOrNull { it.key == contextKey }
            ?: CacheManager.instance.getAllTasks().firstOrNull { task ->
                if (task.materialId != materialId) {
                    return@firstOrNull false
                }
                val meta = OfflineDownloadMeta.fromSourceString(task.source)
                if (meta != null) {
                    meta.learnType == sharedLearnType && meta.trainingId == sharedTrainingId
                } else {
                    task.key == contextKey || task.key == CacheManager.instance.getCacheKey(materialId)
                }
            }
    }

    private fun recordOfflineLearnTime(viewTime: Int, lastTime: Int): Boolean {
        // Returns false with no repository, a blank key or non-positive viewTime; otherwise
        // success means the inserted row id is above 0.
        val repo = offlineRepo ?: return false
        if (cacheKey.isBlank() || viewTime <= 0) {
            return false
        }
        val now = System.currentTimeMillis()
        val payload = JSONObject().apply {
            put("viewTime", viewTime)
            put("lastTime", lastTime)
            put("materialId", materialId)
            put("trainingId", sharedTrainingId)
            put("attachId", attachId)
            put("taskId", sharedTaskId)
            put("learnType", sharedLearnType)
            put("turns", sharedStudyTurns)
            put("offlineCacheId", cacheKey)
        }.toString()
        return repo.insertLearningEvent(
            OfflineLearningEvent(
                userId = LoginUtils.getCachedUserId(),
                cacheKey = cacheKey,
                eventType = "SAVE_TIME",
                payloadJson = payload,
                createdAt = now,
                updatedAt = now
            )
        ) > 0L
    }

    private fun onOfflineProgressSaved(success: Boolean, isRealPause: Boolean) {
        // On failure the timers are neither reset nor resumed.
        if (success) {
            learnTimerHandler?.reset()
            if (!isRealPause) {
                countDown("COUNT_DOWN_RESUME")
            }
        }
    }

    /**--------------------------------------回调接口--------------------------------------**/

    private val playerCallback = object : PlayerInnerCallback {
        override fun initSuccess() {
            // Timers start when the child reports ready, and a pending full-screen request is
            // applied then.
            countDown("COUNT_DOWN_START")
            if (pendingFullScreenByMediaRatio) {
                pendingFullScreenByMediaRatio = false
                player?.enterFullScreenByMediaRatio()
            }
        }

        override fun speedRateChange(speedRate: Float) {
            // Time is flushed before the rate changes, because sendLearnTime multiplies by the
            // current rate.
            if (!isExitByUser) {
                countDown("COUNT_DOWN_PAUSE", true)
                sendLearnTime()
            }
            player?.changePlaySpeedRate(speedRate)
        }

        override fun resolutionRateChange(resolutionRate: Int, lastTime: Int) {
            switchResolutionAndReplay(resolutionRate, lastTime)
        }

        override fun onShowSpeedRateChange(): Boolean {
            // Resolution switching is offered only when all levels exist and the material is not
            // fully cached.
            return resolutionSource.hasAllLevels() && getCurrentCacheEntryStatus() != CACHE_ENTRY_STATUS_CACHED
        }

        override fun countDownFinish() {
            if (!isExitByUser) {
                countDown("COUNT_DOWN_PAUSE")
                sendLearnTime()
            }
        }

        override fun onPlayStatus(state: PlayStatus) {
            // START, RESUME and BUFFERING drive the timers. PAUSE and FINISH also report as real
            // pauses, and FINISH then asks the host for the next attachment.
            when (state) {
                PlayStatus.START -> countDown("COUNT_DOWN_START")
                PlayStatus.FINISH -> {
                    if (!isExitByUser) {
                        countDown("COUNT_DOWN_PAUSE")
                        sendLearnTime(true)
                    }
                    playerOuterCallback?.changeNext()
                }
                PlayStatus.PAUSE -> {
                    if (!isExitByUser) {
                        countDown("COUNT_DOWN_PAUSE")
                        sendLearnTime(true)
                    }
                }

                PlayStatus.RESUME -> countDown("COUNT_DOWN_RESUME")

                PlayStatus.BUFFERING -> countDown("COUNT_DOWN_PAUSE", isBuffering = true)

                else -> {
                }
            }
        }
    }

    private val countTimerWaitCallback = object : OnCountDownTimerListener {
        // The seconds shown are millisUntilFinished / 1000, so 2400 ms reads as 2; ticks after the
        // fragment is unavailable are skipped.
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished > 0 && FragmentUtils.isFragmentAvailable(this@MaterialPlayerFragment)) {
                mBinding.tvNextLearnWaitTicket.text = String.format(getString(R.string.train_next_course_tip), millisUntilFinished / 1000)
                mBinding.tvNextLearnWaitTicket.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            }
        }

        override fun onFinish() {
            mBinding.tvNextLearnWaitTicket.text = String.format(getString(R.string.train_next_course_tip), 0)
            mBinding.tvNextLearnWaitTicket.setTextColor(ContextCompat.getColor(mActivity, R.color.white))

            // Does nothing when no attachment is queued.
            attachTemp?.run {
                playerOuterCallback?.syncAutoChange(this)
                refreshView(this)
            }
        }

        override fun onCancel() {
        }
    }

    /** --------------------------------一些计算和初始化-----------------------------------------**/
    private fun updateResolutionSource() {
        // Each URL is normalised, so an unusable one becomes empty; with no materialVo the source
        // is empty.
        currentAttach?.materialVo?.let {
            resolutionSource = ResolutionSource(
                normalizeRemoteUrl(it.url1080),
                normalizeRemoteUrl(it.url720),
                normalizeRemoteUrl(it.url480)
            )
        } ?: run {
            resolutionSource = ResolutionSource()
        }
    }

    private fun switchResolutionAndReplay(mode: Int, lastTime: Int) {
        // A blank path for the mode keeps the current path, but playback still restarts from
        // lastTime.
        currentResolutionMode = mode
        currentLastTime = lastTime
        val nextPath = resolutionSource.pathFor(mode)
        if (nextPath.isNotBlank()) {
            materialPath = nextPath
        }
        replayCurrentMedia()
    }

    private fun replayCurrentMedia() {
        // Does nothing when no player exists; dragging is allowed only when dragLearn is 0.
        player?.previewPlay(
            materialPath,
            currentLastTime,
            maxTime.toLong(),
            dragLearn == 0,
            isFastSpeed == 1,
            isCountFastSpeed == 1
        )
    }

    /** ------------------------------------end------------------------------------------ **/
}
