package com.teldatro.train.ui.material.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.SelfStudyPlanModel
import com.teldatro.model.train.TeamStudyStatusModel
import com.teldatro.model.train.TrainContent
import com.teldatro.model.train.TrainContentChapterAttach
import com.teldatro.train.R
import com.teldatro.train.adapters.CommonPagerAdapter
import com.teldatro.train.databinding.ActivityMaterialInfoBinding
import com.teldatro.train.player.MaterialPlayerFragment
import com.teldatro.train.player.callback.PlayerOuterCallback
import com.teldatro.train.player.shared.MaterialPageArgsStore
import com.teldatro.train.ui.material.fragment.FragmentMaterialChapter
import com.teldatro.train.ui.material.fragment.FragmentMaterialComment
import com.teldatro.train.ui.material.fragment.FragmentMaterialInfo
import com.teldatro.train.ui.material.fragment.MaterialAuthorityJudgmentFragment
import com.teldatro.train.ui.material.fragment.MaterialShareFragment
import com.teldatro.train.ui.material.presenter.MaterialInfoDetailPresenter
import com.teldatro.train.ui.material.view.IMaterialInfoView
import com.teldatro.train.utils.UIUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.model.base.TabEntity
import okhttp3.WebSocket

/**
 * A course (training material) page, opened by the "/train/MaterialInfoActivity" route with the
 * material id and how the user reached it (MATERIAL_ID, MATERIAL_BIND_TYPE, MATERIAL_LEARN_TYPE,
 * MATERIAL_TASK_ID, MATERIAL_PROGRESS, MATERIAL_STUDY_TURNS, the exam source ids, the relation id
 * and, for a cached course, MATERIAL_OFFLINE_MODE / MATERIAL_OFFLINE_CACHE_KEY). The arguments are
 * shared with the page's fragments through MaterialPageArgsStore. Once the user may open the
 * course, its content is loaded: the player shows the attachment to study, and the pages below
 * show the introduction, the chapters and the comments. The top bar collects and likes the course
 * and shares it; the study plan entry joins or leaves the user's own study plan.
 */
class MaterialInfoActivity : BaseMvpActivity<IMaterialInfoView, MaterialInfoDetailPresenter>(),
    IMaterialInfoView, PlayerOuterCallback {

    private lateinit var binding: ActivityMaterialInfoBinding

    var materialInfoId = -1
        private set
    var types = 1
        private set
    private var taskId = 0
    private var learnType = 0
    private var progressMode = 1
    private var studyTurns = 1
    private var cheatModeTime = 0
    private var sourceType = 1
    private var sourceProjectId = -1
    private var sourceShiftId = 0
    private var relationId = -1
    private var offlineMode = false
    private var offlineCacheKey = ""

    /** The course update notice channel; none is opened in this build, so it stays null. */
    var webSocket: WebSocket? = null
        private set

    var materialPlayerFragment: MaterialPlayerFragment? = null
        private set

    private val infoFragment: FragmentMaterialInfo by lazy { FragmentMaterialInfo.getInstance() }
    private val chapterFragment: FragmentMaterialChapter by lazy { FragmentMaterialChapter.getInstance() }
    private val commentFragment: FragmentMaterialComment by lazy { FragmentMaterialComment.instance }
    private val fragmentList = ArrayList<Fragment>()
    private val tabs = ArrayList<CustomTabEntity>()

    private var trainContent: TrainContent? = null
    private var isSelfStudyJoined = false

    private val ownerId: Int
        get() = hashCode()

    override fun createPresenter(): MaterialInfoDetailPresenter {
        return MaterialInfoDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            materialInfoId = it.getInt("MATERIAL_ID", -1)
            types = it.getInt("MATERIAL_BIND_TYPE", 1)
            learnType = it.getInt("MATERIAL_LEARN_TYPE", 0)
            taskId = it.getInt("MATERIAL_TASK_ID", 0)
            progressMode = it.getInt("MATERIAL_PROGRESS", 1)
            studyTurns = it.getInt("MATERIAL_STUDY_TURNS", 1)
            cheatModeTime = it.getInt("MATERIAL_CHEAT_TIME", 0)
            sourceType = it.getInt("MATERIAL_PAPER_SOURCE_TYPE", 1)
            sourceProjectId = it.getInt("MATERIAL_PAPER_SOURCE_PROJECT_ID", -1)
            sourceShiftId = it.getInt("MATERIAL_PAPER_SOURCE_SHIFT_ID", 0)
            relationId = it.getInt("MATERIAL_RELATION_ID", -1)
            offlineMode = it.getBoolean("MATERIAL_OFFLINE_MODE", false)
            offlineCacheKey = it.getString("MATERIAL_OFFLINE_CACHE_KEY") ?: ""
        }
        MaterialPageArgsStore.ensure(ownerId)
        MaterialPageArgsStore.setMaterialInfoId(ownerId, materialInfoId)
        MaterialPageArgsStore.setTypes(ownerId, types)
        MaterialPageArgsStore.setTaskId(ownerId, taskId)
        MaterialPageArgsStore.setLearnType(ownerId, learnType)
        MaterialPageArgsStore.setProgressMode(ownerId, progressMode)
        MaterialPageArgsStore.setStudyTurns(ownerId, studyTurns)
        MaterialPageArgsStore.setCheatModeTime(ownerId, cheatModeTime)
        MaterialPageArgsStore.setSourceType(ownerId, sourceType)
        MaterialPageArgsStore.setSourceProjectId(ownerId, sourceProjectId)
        MaterialPageArgsStore.setSourceShiftId(ownerId, sourceShiftId)
        MaterialPageArgsStore.setOfflineCacheEntry(ownerId, offlineMode)
        MaterialPageArgsStore.setOfflineCacheKey(ownerId, offlineCacheKey)
        MaterialPageArgsStore.setRelationId(ownerId, relationId)
    }

    override fun addContentView() {
        binding = ActivityMaterialInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .statusBarView(binding.fakeStatusBar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // Player on top; introduction, chapters and comments in the pager below.
        val player = MaterialPlayerFragment.getInstance()
        player.setPlayCallback(this)
        materialPlayerFragment = player
        supportFragmentManager.beginTransaction()
            .replace(binding.flMaterialPlayerContainer.id, player)
            .commitAllowingStateLoss()

        chapterFragment.setEventCallback(object : FragmentMaterialChapter.EventCallBack {
            override fun onItemClick(
                attach: TrainContentChapterAttach,
                chapterPosition: Int,
                coursePosition: Int,
                locationSelect: Boolean
            ) {
                materialPlayerFragment?.onMediaChange(attach, true)
                chapterFragment.notifyCurrent(chapterPosition, coursePosition)
            }

            override fun onAdjustParent(dispatch: Boolean) {
            }

            override fun refresh() {
                createMaterialInfo()
            }
        })
        commentFragment.setCallback(object : FragmentMaterialComment.SyncCallback {
            override fun sync() {
                createMaterialInfo()
            }
        })

        val titles = resources.getStringArray(R.array.train_material_info_tab)
        titles.forEach { tabs.add(TabEntity(it)) }
        fragmentList.add(infoFragment)
        fragmentList.add(chapterFragment)
        fragmentList.add(commentFragment)
        binding.vpCategoryPager.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
        binding.vpCategoryPager.offscreenPageLimit = fragmentList.size
        binding.tlDetailPager.setTabData(tabs)
        binding.tlDetailPager.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpCategoryPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.vpCategoryPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tlDetailPager.currentTab = position
            }
        })

        // The course opens only for a user allowed to see it; a cached course opens offline.
        if (offlineMode) {
            createMaterialInfo()
        } else {
            presenter.selectCurriculumPower(this, materialInfoId, learnType, types)
        }
    }

    override fun addEvents() {
        binding.ivBackToMain.setOnClickListener { finish() }
        binding.ivCollectStatus.setOnClickListener {
            val content = trainContent ?: return@setOnClickListener
            presenter.updateMaterialComment(
                this, materialInfoId, types, if (content.isCollect == 1) 0 else 1, -1, -1, UPDATE_COLLECT
            )
        }
        binding.ivStarStatus.setOnClickListener {
            val content = trainContent ?: return@setOnClickListener
            presenter.updateMaterialComment(
                this, materialInfoId, types, -1, if (content.isLike == 1) 0 else 1, -1, UPDATE_LIKE
            )
        }
        binding.ivMoreFunction.setOnClickListener {
            val content = trainContent ?: return@setOnClickListener
            val share = MaterialShareFragment.getInstance()
            share.setMaterialInfo(content)
            share.show(supportFragmentManager, MaterialShareFragment::class.java.simpleName)
        }
        binding.rlCurriculumComment.setOnClickListener {
            binding.vpCategoryPager.currentItem = fragmentList.indexOf(commentFragment)
        }
        binding.rlStudyPlanEntry.setOnClickListener {
            val content = trainContent ?: return@setOnClickListener
            presenter.getSelfStudy(this, content.resourceId, true)
        }
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * (Re)loads the course content; the result arrives in getTrainContentInfo.
     */
    fun createMaterialInfo() {
        presenter.getTrainContent(this, materialInfoId, types, taskId, progressMode, learnType, studyTurns)
    }

    override fun getCurriculumPower(success: Boolean, status: String?) {
        // "2" not in the course, "3" excluded offline, "4" excluded by privilege (also any failure).
        if (status == "2" || status == "3" || status == "4") {
            showNoPower(status)
        } else {
            createMaterialInfo()
        }
    }

    override fun getTrainContentInfo(detail: TrainContent?) {
        if (detail == null) {
            ToastUtil.showToast(this, getString(R.string.train_network_connection_exception))
            return
        }
        trainContent = detail
        binding.tvCourseName.text = detail.title
        // Score and rating stars; an unrated course shows the "no score" text instead.
        if (detail.score > 0f) {
            binding.tvScore.visibility = View.VISIBLE
            binding.tvNoScore.visibility = View.GONE
            binding.tvScore.text = detail.score.toString()
            binding.rbScore.setStar(detail.score)
        } else {
            binding.tvScore.visibility = View.GONE
            binding.tvNoScore.visibility = View.VISIBLE
            binding.rbScore.setStar(0f)
        }
        val rate = ((detail.readRate ?: 0.0) * 100).toInt().coerceIn(0, 100)
        binding.spbLearnProgress.progress = rate
        binding.tvLearnProgress.text = "$rate%"
        binding.llFinishTaskStatus.visibility = if (detail.totalStatus == 3) View.VISIBLE else View.GONE
        showCollectStatus(detail.isCollect == 1)
        showLikeStatus(detail.isLike == 1)
        binding.rlCurriculumComment.visibility = if (detail.isComment == 1) View.VISIBLE else View.GONE

        infoFragment.setMaterialInfo(detail)
        chapterFragment.setMaterialInfo(detail)
        commentFragment.setCommentEnable(detail.isComment == 1)

        materialPlayerFragment?.let { player ->
            player.setTrainingTitle(detail.title)
            player.setResourceId(detail.resourceId)
            player.setPlaySpeedEnable(detail.isFastSpeed, detail.isCountFastSpeed)
            player.setDragLearnConfig(detail.dragLearn)
            player.setTrainContentStatus(detail.totalStatus)
            if (cheatModeTime > 0) {
                player.setCheatModeInterval(cheatModeTime, "")
            }
            // Study goes on where the user left off: the last viewed attachment, else the first
            // unlocked one.
            val attachments = detail.chapterVos.flatMap { it.chapterAttachs.orEmpty() }
            val start = attachments.firstOrNull { it.isLastView == 1 }
                ?: attachments.firstOrNull { it.isLock == 0 }
            player.setHaveLastView(attachments.any { it.isLastView == 1 })
            if (start != null) {
                player.onMediaChange(start, false)
            }
        }
        presenter.getSelfStudy(this, detail.resourceId, false)
    }

    private fun showCollectStatus(collected: Boolean) {
        binding.ivCollectStatus.setImageDrawable(
            ContextCompat.getDrawable(this, if (collected) R.drawable.zsxy_sc_selected else R.drawable.zsxy_sc)
        )
    }

    private fun showLikeStatus(liked: Boolean) {
        binding.ivStarStatus.setImageDrawable(
            ContextCompat.getDrawable(this, if (liked) R.drawable.ico_like_train_select else R.drawable.ico_like_train)
        )
    }

    override fun updateMaterialComment(success: Boolean, updateType: Int) {
        val content = trainContent ?: return
        if (!success) {
            ToastUtil.showToast(this, getString(R.string.train_network_connection_exception))
            return
        }
        when (updateType) {
            UPDATE_COLLECT -> {
                content.isCollect = if (content.isCollect == 1) 0 else 1
                showCollectStatus(content.isCollect == 1)
            }
            UPDATE_LIKE -> {
                content.isLike = if (content.isLike == 1) 0 else 1
                showLikeStatus(content.isLike == 1)
            }
        }
    }

    override fun getIsJoinTeamStudyResult(model: TeamStudyStatusModel?, isSuccess: Boolean, msg: String?) {
        if (!isSuccess && !TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, msg)
            return
        }
        binding.llRecommendToTeam.visibility = if (model?.isJoin == true) View.GONE else View.VISIBLE
    }

    /**
     * Not joined yet: the entry offers to join; joined: the entry shows the plan and, when tapped,
     * offers to leave it.
     */
    override fun getSelfStudyInfo(model: SelfStudyPlanModel?, showDialog: Boolean) {
        isSelfStudyJoined = model?.id != null
        binding.llStudyPlanView.visibility = View.VISIBLE
        binding.tvStudyPlanText.text =
            getString(if (isSelfStudyJoined) R.string.train_study_plan_title else R.string.train_study_plan_not_started)
        if (!showDialog) {
            return
        }
        val content = trainContent ?: return
        if (!isSelfStudyJoined) {
            presenter.joinSelfStudy(this, content.resourceId)
            return
        }
        val dialog = StudyPlanInfoDialog.newInstance(StudyPlanInfoDialog.MODE_SCHEDULED, content.title)
        dialog.actionListener = object : StudyPlanInfoDialog.OnDialogActionListener {
            override fun onPostponeSchedule() {
            }

            override fun onImmediateSchedule() {
            }

            override fun onAdjustSchedule() {
            }

            override fun onDeleteSchedule() {
                presenter.deleteSelfStudy(this@MaterialInfoActivity, content.resourceId)
            }

            override fun onRemoveSelfStudy() {
                presenter.exitSelfStudy(this@MaterialInfoActivity, content.resourceId)
            }
        }
        dialog.show(supportFragmentManager, StudyPlanInfoDialog::class.java.simpleName)
    }

    override fun getTemplateSubmitInfoResult(recordId: Int, templateId: Int, haveRecord: Boolean) {
        if (haveRecord) {
            ToastUtil.showToast(this, getString(R.string.train_study_sign_finish))
        } else {
            ToastUtil.showToast(this, getString(R.string.train_questionnaire))
        }
    }

    override fun getExamCountStatus(status: Int?, examId: Int, paperId: Int) {
        val map = hashMapOf<String, Any>()
        map["paperId"] = paperId.toString()
        map["sourceType"] = sourceType
        map["sourceProjectId"] = if (sourceProjectId > 0) sourceProjectId.toString() else paperId.toString()
        map["sourceTaskId"] = taskId
        map["sourceShiftId"] = sourceShiftId
        UIUtils.startExam(this, status, examId, paperId, map)
    }

    override fun deleteSelfStudyResult(isSuccess: Boolean, msg: String?) {
        selfStudyChanged(isSuccess, msg)
    }

    override fun exitSelfStudyResult(isSuccess: Boolean, msg: String?) {
        selfStudyChanged(isSuccess, msg)
    }

    override fun joinSelfStudyResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            ToastUtil.showToast(this, getString(R.string.train_study_plan_success_title))
        }
        selfStudyChanged(isSuccess, msg)
    }

    private fun selfStudyChanged(isSuccess: Boolean, msg: String?) {
        if (!isSuccess) {
            ToastUtil.showToast(this, msg ?: getString(R.string.train_network_connection_exception))
            return
        }
        trainContent?.let { presenter.getSelfStudy(this, it.resourceId, false) }
    }

    // region PlayerOuterCallback
    override fun initSuccess() {
    }

    override fun showNoPower(status: String) {
        binding.llMain.visibility = View.GONE
        binding.flDefaultContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(binding.flDefaultContainer.id, MaterialAuthorityJudgmentFragment.getInstance(status))
            .commitAllowingStateLoss()
    }

    override fun gotoExam(attach: TrainContentChapterAttach) {
        val paperId = attach.paperVo?.id ?: return
        presenter.getExamCountStatus(this, paperId, ExamExtraParam(sourceType, sourceProjectId, taskId, sourceShiftId))
    }

    override fun gotoQuestionnaire(attach: TrainContentChapterAttach) {
        presenter.getTemplateSubmitInfo(this, attach.templateId, LoginUtils.getCachedUserId(), attach.templateId)
    }

    override fun restartLearn() {
        createMaterialInfo()
    }

    override fun changeNext() {
        val content = trainContent ?: return
        val attachments = content.chapterVos.flatMap { it.chapterAttachs.orEmpty() }
        val current = attachments.indexOfFirst { it.isLastView == 1 }
        val next = attachments.drop(current + 1).firstOrNull { it.isLock == 0 } ?: return
        materialPlayerFragment?.onMediaChange(next, false, true)
    }

    override fun syncView() {
        chapterFragment.refreshList()
    }

    override fun syncAutoChange(attach: TrainContentChapterAttach) {
        materialPlayerFragment?.onMediaChange(attach, false, true)
    }
    // endregion

    override fun onDestroy() {
        webSocket?.cancel()
        MaterialPageArgsStore.remove(ownerId)
        super.onDestroy()
    }

    companion object {
        /** updateType echoed back by updateMaterialComment: which button asked. */
        private const val UPDATE_COLLECT = 1
        private const val UPDATE_LIKE = 2
    }
}
