/*
 * Shows one oral-practice project and starts it in a web view. The presenter loads the project
 * detail by `oralProjectId`, and `getProjectDetail` fills the header, the time range and the start
 * button. For projects of type 2 with agents, it also builds a horizontal, snapping agent picker.
 * Scrolling or tapping the picker resizes the icons and makes the centred agent `currentAgent`,
 * which `updateAgentInfo` renders. Tapping start asks the presenter for the last duration, then
 * requests microphone permission, and on a grant opens the web page with the agent's task
 * parameters.
 */
package com.teldatro.train.ui.oral.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.OralAgentBody
import com.teldatro.model.train.OralTaskDetailNewBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOralTaskMainNewBinding
import com.teldatro.train.ui.oral.adapter.OralRoleSelectAdapter
import com.teldatro.train.ui.oral.adapter.OralTaskDetailProcessAdapter
import com.teldatro.train.ui.oral.presenter.OralTaskMainNewPresenter
import com.teldatro.train.ui.oral.view.OralTaskMainNewView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils

/**
 * desc:口语任务
 */
class OralTaskMainNewActivity : BaseMvpActivity<OralTaskMainNewView, OralTaskMainNewPresenter>(),
    OralTaskMainNewView {

    /**
     * Inflated in `addContentView`; every other method reads views through it, so that must run
     * before `initViews` and `initImmersionBar`.
     */
    private lateinit var binding :ActivityOralTaskMainNewBinding

    /**
     * 口语项目ID
     */
    @JvmField
    var oralProjectId = 0
    /**
     * Picker adapter; `adjustAllVisibleItemWidth` reads its `mList` and resizes its view holders.
     */
    private lateinit var adapter: OralRoleSelectAdapter
    /**
     * Fills the process list with the selected agent's `pointList`.
     */
    private lateinit var mProcessAdapter: OralTaskDetailProcessAdapter
    /**
     * The agent the start button launches: first set to the first agent, then replaced by
     * whichever item is snapped to the centre; when null, start does nothing after the duration
     * check.
     */
    private var currentAgent: OralAgentBody? = null
    /**
     * Horizontal layout shared by the picker and the snap helper, so both agree on which child is
     * central.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Snaps the picker so one item sits centred after each fling; its snap view defines the
     * selected agent.
     */
    private val mPagerSnapHelper: PagerSnapHelper by lazy {
        PagerSnapHelper()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.rlTagHeader, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .transparentBar()
            .init()
    }

    override fun createPresenter(): OralTaskMainNewPresenter {
        return OralTaskMainNewPresenter()
    }

    override fun addContentView() {
        binding = ActivityOralTaskMainNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * If the bundle is missing the id stays 0, and a missing key also yields 0 from `getInt`.
     */
    override fun getIntentData(paramBundle: Bundle?) {
        paramBundle?.let {
            oralProjectId = it.getInt("oral_project_id")
        }
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llHistory.setOnClickListener {
            //历史记录
            val bundle = Bundle()
            bundle.putInt("oral_project_id", oralProjectId)
            IntentUtils.readyGo(this, OralTaskHistoryRecordActivity::class.java, bundle)
        }
        // Start is gated by the presenter's duration check; the permission request and launch
        // happen only in `getLastDurationResult`.
        binding.tvStartTask.setOnClickListener {
            //开始任务
            presenter.getLastDuration(this)
        }
    }

    override fun initViews() {
        // Tapping an item scrolls that adapter position to the centre, which also makes it the
        // selected agent.
        adapter = OralRoleSelectAdapter(this, object : OralRoleSelectAdapter.OnItemClickListener {
            override fun onItemClick(task: OralAgentBody, position: Int) {
                startAdjustScrollPosition(position)
            }
        })
        binding.rvRoleList.layoutManager = layoutManager
        mPagerSnapHelper.attachToRecyclerView(binding.rvRoleList)

        //监听滚动
        binding.rvRoleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resize only once scrolling has stopped and a centred child exists, so widths
                    // are not rewritten on every frame.
                    if (mPagerSnapHelper.findSnapView(layoutManager) != null) {
                        adjustAllVisibleItemWidth()
                    }
                }
            }
        })
        // Lets items draw into the padding so neighbours of the first and last items stay visible.
        binding.rvRoleList.clipToPadding = false

        mProcessAdapter = OralTaskDetailProcessAdapter(this)
        binding.rvOralTaskProcess.layoutManager = LinearLayoutManager(this)
        binding.rvOralTaskProcess.adapter = mProcessAdapter

        // The detail request is sent only after both adapters are created, because the result
        // callback uses them.
        presenter.getOralProjectNewDetail(this, oralProjectId)
    }


    /**
     * On failure or a null model the screen is left unchanged.
     */
    override fun getProjectDetail(isSuccess: Boolean, model: OralTaskDetailNewBean?) {
        if (isSuccess && model != null) {
            // The picker is shown only for type 2 with a non-empty agent list; the width is sized
            // before the list is set, and the adapter is attached only here.
            if (model.type == 2 && !ListUtils.isEmpty(model.agentList)) {
                binding.rlAgentSelectBody.visibility = View.VISIBLE
                binding.llAgentRoleInfo.visibility = View.VISIBLE
                adjustPickerWidth(model.agentList)
                adapter.setList(model.agentList)
                binding.rvRoleList.adapter = adapter
                startAdjustScrollPosition(null)
            } else {
                binding.rlAgentSelectBody.visibility = View.GONE
                binding.llAgentRoleInfo.visibility = View.GONE
                // Without the picker, the project card's top margin is set to 16 dp.
                val llp = binding.cvProjectInfoBody.layoutParams as LinearLayoutCompat.LayoutParams
                llp.topMargin = DensityUtils.dp2px(this, 16)
            }
            // Runs before the posted callback in `startAdjustScrollPosition`, so the first agent
            // is shown at once and the centred agent replaces it after layout. This is also the
            // agent used when the picker is hidden.
            currentAgent = model.agentList.firstOrNull()
            updateAgentInfo()
            if (!TextUtils.isEmpty(model.projectName)) {
                binding.tvProjectName.text = model.projectName
            }
            if (model.dialogueTipFlag) {
                binding.tvProjectType.text = getString(R.string.train_ai_oral_task_oral)
            } else {
                binding.tvProjectType.text = getString(R.string.train_ai_oral_task_exam)
            }
            // A null end time shows the all-time label inside the same range format instead of two
            // dates.
            if (model.endTime != null) {
                binding.tvProjectTime.text =
                    getString(
                        R.string.train_oral_time_range,
                        "${TimeUtil.stampToDateYMD(model.startTime)}~${
                            TimeUtil.stampToDateYMD(model.endTime!!)
                        }"
                    )
            } else {
                binding.tvProjectTime.text =
                    String.format(
                        getString(R.string.train_oral_time_range),
                        getString(R.string.train_member_ship_message_all)
                    )
            }
            if (!TextUtils.isEmpty(model.introduce)) {
                binding.tvProjectDescription.text = model.introduce
            } else {
                binding.tvProjectDescription.text = ""
            }
            // An existing user record means a session was begun, so the button reads continue
            // instead of start.
            if (model.userRecordId != null) {
                binding.tvStartTask.text = getString(R.string.train_ai_oral_continue_task)
            } else {
                binding.tvStartTask.text = getString(R.string.train_ai_oral_start_task)

            }
        }
    }

    /**
     * On failure the presenter's message is shown; on success the launch still needs a selected
     * agent and the audio permission.
     */
    override fun getLastDurationResult(isSuccess: Boolean, result: String?) {
        if (isSuccess) {
            currentAgent?.let { applyAudioPermission(it) }
        } else {
            ToastUtil.showToast(this, result)
        }
    }

    override fun dealClickAction(view: View?) {

    }

    /*获取record audio权限*/
    private fun applyAudioPermission(agent: OralAgentBody) {
        val permissionInfo = getString(R.string.train_access_audio_permissions)
        PermissionUtil.getInstance()
            ?.requestPermissionAndShowDialog(
                this,
                permissionInfo,
                "AUDIO",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    // The agent's task fields plus the project id are passed as a map to the web
                    // view opened with code 2037.
                    override fun permissionRequestSuccess(permissionType: String?) {
                        val params = HashMap<String, Any>()
                        params["taskId"] = agent.bizTaskId
                        params["userId"] = agent.bizUserId
                        params["type"] = agent.bizType
                        params["interact"] = agent.bizInteract
                        params["scriptId"] = agent.scriptId
                        params["projectId"] = oralProjectId
                        TrainWebIntentUtils.startTrainWebViewMap(
                            2037,
                            params
                        )
                    }

                    // The refused permission is stored as JSON under its permission type, and the
                    // toast appears only when its status equals 1.
                    override fun permissionRequestRefuse(permissionInfo: PermissionEntity?) {
                        val permissionType = permissionInfo?.permissionType
                        val pJson = JsonUtil.objectToJson(permissionInfo)
                        if (permissionType != null) {
                            EasyDataStore.putData(this@OralTaskMainNewActivity, permissionType, pJson)
                        }
                        val title = getString(R.string.train_refuse_camera_audio_storage_name)
                        if (permissionInfo != null && 1 == permissionInfo.permissionStatus) {
                            CommonUtils.showToast(this@OralTaskMainNewActivity, title)
                        }
                    }

                    override fun permissionRequestCancel() {}
                },
                Manifest.permission.RECORD_AUDIO
            )
    }

    /**
     * For each visible position, the icon of the snapped view gets 40 dp and the others 32 dp;
     * `setItemWidth` is called only when the width differs. Example: with positions 10–14 visible
     * and 12 snapped, only 12 becomes 40 dp. The centred position is mapped to a list index with
     * modulo, e.g. position 12 in a 5-agent list gives index 2, which becomes `currentAgent`.
     */
    private fun adjustAllVisibleItemWidth() {
        val manager = binding.rvRoleList.layoutManager as LinearLayoutManager
        val dstView = mPagerSnapHelper.findSnapView(manager)
        if (dstView != null) {
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            for (i in first..last) {
                val holder = binding.rvRoleList.findViewHolderForAdapterPosition(i)
                // Positions without a bound holder of the picker's type are skipped.
                if (holder == null || holder !is OralRoleSelectAdapter.ViewHolder) continue
                val isCentral = holder.binding.root == dstView
                val targetWidth = if (isCentral) DensityUtils.dp2px(
                    this,
                    40
                ) else DensityUtils.dp2px(this, 32)
                val lp = holder.binding.ivRoleSelect.layoutParams
                if (lp.width != targetWidth) {
                    adapter.setItemWidth(holder, targetWidth)
                }
                // 仅当当前是居中项时，更新 UI 信息
                if (isCentral) {
                    currentAgent = adapter.mList[i % adapter.mList.size]
                    updateAgentInfo()
                }
            }
        }
    }

    /**
     * A null position starts at Int.MAX_VALUE / 2, which is 1073741823, far from both ends.
     * `scrollToPosition` alone does not centre the item, so after layout the posted block measures
     * the snap distance and scrolls by it, then resizes the icons. If the view is not laid out by
     * then, nothing else happens.
     */
    private fun startAdjustScrollPosition(currentPos: Int?) {
        val realStartPos = currentPos ?: (Int.MAX_VALUE / 2)
        binding.rvRoleList.scrollToPosition(realStartPos)
        binding.rvRoleList.post {
            val manager = binding.rvRoleList.layoutManager as LinearLayoutManager
            val targetChild = manager.findViewByPosition(realStartPos)
            if (targetChild != null) {
                val out = mPagerSnapHelper.calculateDistanceToFinalSnap(manager, targetChild)
                if (out != null && (out[0] != 0 || out[1] != 0)) {
                    binding.rvRoleList.scrollBy(out[0], out[1])
                }
                adjustAllVisibleItemWidth()
            }
        }
    }

    private fun adjustPickerWidth(agentList: List<OralAgentBody>) {
        val count = agentList.size
        // An even count is raised by one so a single item can sit centred with equal neighbours on
        // each side.
        val visibleCount = if (count % 2 == 0) count + 1 else count // 自动奇数化
        val itemWidth = 56 + 8 // dp
        // At most five slots are shown. Example: 4 agents gives 5 slots, 5 × 64 − 24 = 296 dp; 3
        // agents gives 168 dp; 1 agent gives 40 dp; 7 agents is capped at 5, again 296 dp.
        var finalCount = minOf(visibleCount, 5)
        val targetWidthDp = finalCount * itemWidth - 24
        val widthPx = DensityUtils.dp2px(this, targetWidthDp)
        val lp = binding.rvRoleList.layoutParams
        lp.width = widthPx
        binding.rvRoleList.layoutParams = lp
    }

    /**
     * Does nothing when no agent is selected. Empty text fields are written as blank text, so
     * values from the previously selected agent do not remain.
     */
    private fun updateAgentInfo() {
        currentAgent?.let {
            ImageLoader.loadRound(this, it.agentIconUrl, binding.ivAgentAvatar, 15)
            if (!TextUtils.isEmpty(it.characterName)) {
                binding.tvAgentName.text = it.characterName
            } else {
                binding.tvAgentName.text = ""
            }
            // Gender and age are shown together only when both are present.
            if (!TextUtils.isEmpty(it.characterGender) && !TextUtils.isEmpty(it.characterAgeStage)) {
                binding.tvAgentSexAge.text = "${it.characterGender} | ${it.characterAgeStage}"
            } else {
                binding.tvAgentSexAge.text = ""
            }
            // The whole personality and demand block is hidden when both are empty; otherwise each
            // row is shown or hidden on its own.
            if (TextUtils.isEmpty(it.personality) && TextUtils.isEmpty(it.demandDescription)) {
                binding.llAgentPersonalityDemand.visibility = View.GONE
            } else {
                binding.llAgentPersonalityDemand.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(it.personality)) {
                    binding.llAgentPersonality.visibility = View.VISIBLE
                    binding.tvAgentPersonalityDescription.text = it.personality
                } else {
                    binding.llAgentPersonality.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(it.demandDescription)) {
                    binding.llAgentDemand.visibility = View.VISIBLE
                    binding.tvAgentDemandDescription.text = it.demandDescription
                } else {
                    binding.llAgentDemand.visibility = View.GONE
                }
            }
            // The process card is shown only when the agent has points.
            if (!ListUtils.isEmpty(it.pointList)) {
                binding.cvProcessLayout.visibility = View.VISIBLE
                mProcessAdapter.refreshList(it.pointList)
            } else {
                binding.cvProcessLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Content is laid out under the transparent status bar; `initImmersionBar` offsets the header
     * instead.
     */
    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

}
