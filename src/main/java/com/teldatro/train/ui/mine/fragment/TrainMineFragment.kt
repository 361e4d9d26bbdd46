/*
 * Builds the training "mine" page: a profile and stats header, a grid of feature shortcuts
 * filtered by the user's privileges, a horizontal strip of self-study plans, and rows that open
 * personal record screens. onCreateView inflates the binding once and keeps it as rootView, and
 * initialize then wires views and listeners through initViews and addEvents, both of which need
 * mBinding to be set. The presenter reports back through getMineCourseInfo and
 * getSelfStudyListResult, and onResume asks it again for both, so the header and the plan strip
 * refresh each time the page returns to the foreground. Shortcut tags built in getStudyPrivilege
 * are the same strings the grid callback switches on to choose where to navigate.
 */
package com.teldatro.train.ui.mine.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.train.R
import com.teldatro.train.constant.StudyTaskMenuItem
import com.teldatro.train.databinding.FragmentTrainMineNewBinding
import com.teldatro.train.ui.grade.activity.MapMainActivity
import com.teldatro.train.ui.map.activity.PostMapActivity
import com.teldatro.train.ui.material.adapter.StudyTaskFunctionAdapter
import com.teldatro.train.ui.material.presenter.MineCoursePresenter
import com.teldatro.train.ui.material.view.ICourseMineView
import com.teldatro.train.ui.mine.activity.MineCourseListActivity
import com.teldatro.train.ui.mine.activity.MyCertificateActivity
import com.teldatro.train.ui.mine.activity.MyCreditActivity
import com.teldatro.train.ui.mine.activity.OfflineCacheListActivity
import com.teldatro.train.ui.mine.activity.TrainRecordActivity
import com.teldatro.train.ui.mine.activity.TrainStudyHistoryActivity
import com.teldatro.train.ui.mine.adapter.SelfStudyPlanItemBean
import com.teldatro.train.ui.mine.adapter.TrainMineStudyPlanAdapter
import com.teldatro.train.ui.offline.activity.OffLineMainActivity
import com.teldatro.train.ui.plan.activity.TrainPlanActivity
import com.teldatro.train.ui.project.activity.StudyProjectActivity
import com.teldatro.train.ui.report.activity.TrainReportCenterActivity
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FlutterPageManager
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.TrainWebIntentUtils

class TrainMineFragment : BaseMvpFragment<ICourseMineView, MineCoursePresenter>(), ICourseMineView {
    private lateinit var mBinding: FragmentTrainMineNewBinding

    /**
     * Backing list for the shortcut grid; getStudyPrivilege clears and refills it and then hands
     * it to adapter.
     */
    private val data: MutableList<StudyTaskMenuItem> = mutableListOf()
    /**
     * Created in initViews before getStudyPrivilege runs, since refreshList on an uninitialized
     * lateinit would throw.
     */
    private lateinit var adapter: StudyTaskFunctionAdapter

    private var mStudyPlanAdapter: TrainMineStudyPlanAdapter? = null

    /**
     * One listener is shared by all setting rows, and it matches the clicked view by identity
     * against the binding's views, so a view given this listener but not listed here does nothing
     * when clicked.
     */
    private val onSettingViewItemClickListener = View.OnClickListener { v: View ->
        when (v) {
            mBinding.rlMyCollection -> {
                val mBundle = Bundle()
                mBundle.putInt("MODE", 2)
                IntentUtils.readyGo(mActivity, MineCourseListActivity::class.java, mBundle)
            }
            mBinding.rlMyHistory -> {
                IntentUtils.readyGo(mActivity, TrainStudyHistoryActivity::class.java)
            }
            mBinding.rlMyRecord -> {
                IntentUtils.readyGo(mActivity, TrainRecordActivity::class.java)
            }
            mBinding.llCertificateEntry -> {
                IntentUtils.readyGo(mActivity, MyCertificateActivity::class.java)
            }
            mBinding.rlMyDownload -> {
                IntentUtils.readyGo(mActivity, OfflineCacheListActivity::class.java)
            }
            mBinding.rlReportCenter -> {
                IntentUtils.readyGo(mActivity, TrainReportCenterActivity::class.java)
            }
            mBinding.llScore -> {
                IntentUtils.readyGo(mActivity, MyCreditActivity::class.java)
            }
        }
    }


    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        initViews()
        addEvents()
    }

    override fun onClick(v: View) {

    }

    override fun createPresenter(): MineCoursePresenter {
        return MineCoursePresenter()
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume; results arrive through getMineCourseInfo and
        // getSelfStudyListResult.
        presenter.getCourseLearnInfo(this)
        presenter.getSelfStudyList(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated root is reused across view re-creation, so mBinding is only assigned the
        // first time and keeps pointing at the same views afterwards.
        if (rootView == null) {
            mBinding = FragmentTrainMineNewBinding.inflate(inflater, container, false)
            rootView = mBinding.root

        }
        return rootView
    }

    override fun fetchData() {

    }

    fun addEvents() {
        mBinding.llCertificateEntry.setOnClickListener(onSettingViewItemClickListener)
        mBinding.rlMyCollection.setOnClickListener(onSettingViewItemClickListener)
        mBinding.rlMyRecord.setOnClickListener(onSettingViewItemClickListener)
        mBinding.rlMyLiveShow.setOnClickListener(onSettingViewItemClickListener)
        mBinding.rlMyHistory.setOnClickListener(onSettingViewItemClickListener)
        mBinding.rlMyDownload.setOnClickListener(onSettingViewItemClickListener)
        mBinding.rlReportCenter.setOnClickListener(onSettingViewItemClickListener)
        mBinding.llScore.setOnClickListener(onSettingViewItemClickListener)
        val versionUtil = VersionUtil.getInstance(mActivity)
        // INVISIBLE keeps the certificate entry's space in the layout, so neighbouring items do
        // not shift, while the report row below uses GONE and collapses.
        if (versionUtil != null && versionUtil.isOpretail) {
            mBinding.llCertificateEntry.visibility = View.INVISIBLE
        } else {
            mBinding.llCertificateEntry.visibility = View.VISIBLE
        }

        // The report center row is shown only when the logged-in user holds this privilege; the
        // check runs once, when events are attached.
        if (LoginUtils.isPrivileges("TRAINING_REPORT")) {
            mBinding.rlReportCenter.visibility = View.VISIBLE
        } else {
            mBinding.rlReportCenter.visibility = View.GONE
        }

        mBinding.ivCloseCourse.setOnClickListener {
            mActivity.finish()
        }
    }

    fun initViews() {
        // The cast assumes the header sits inside a RelativeLayout; adding the status bar height
        // as top margin pushes the header below the system bar.
        val params = mBinding.rlTagHeader.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight()
        mBinding.rlTagHeader.layoutParams = params

        val typeface = Typeface.createFromAsset(mActivity.assets, "fonts/D_DIN_PRO_600_SemiBold.otf")
        mBinding.tvMineLearnTime.typeface = typeface
        val typeface2 = Typeface.createFromAsset(mActivity.assets, "fonts/D_DIN_PRO_600_SemiBold.otf")
        mBinding.tvMineLearnCertificate.typeface = typeface2
        val typeface3 = Typeface.createFromAsset(mActivity.assets, "fonts/D_DIN_PRO_600_SemiBold.otf")
        mBinding.tvMineScore.typeface = typeface3

        // Receives the tag of the tapped grid item; the strings must match those assigned in
        // getStudyPrivilege, and an unknown tag falls through every branch and is ignored.
        val callBack = object :
            StudyTaskFunctionAdapter.ClickCallBack {
            override fun clickFunc(tag: String) {
                when (tag) {
                    "TAG_ACTIVITY_MANAGEMENT" -> {
                        // These two entries are passed as parameters to the web view that is
                        // opened next.
                        val paramsList = HashMap<String, Any>()
                        paramsList["tabActive"] = 0
                        paramsList["myTabActive"] = 0
                        TrainWebIntentUtils.startTrainWebViewMap(2025, paramsList)
                    }

                    "TAG_AUDIT_MANAGEMENT" -> {
                        TrainWebIntentUtils.startTrainWebViewMap(2033, HashMap<String, Any>())
                    }

                    "TAG_TRAIN_MAP" -> {
                        IntentUtils.readyGo(mActivity, MapMainActivity::class.java)
                    }

                    "TAG_MAP" -> {
                        IntentUtils.readyGo(mActivity, PostMapActivity::class.java)
                    }

                    "TAG_STUDY_ITEM" -> {
                        IntentUtils.readyGo(mActivity, StudyProjectActivity::class.java)
                    }

                    "TAG_OPERATE" -> {
                        TrainWebIntentUtils.startTrainNewWebView(2030, "", "")
                    }

                    "TAG_OFFLINE" -> {
                        IntentUtils.readyGo(mActivity, OffLineMainActivity::class.java)
                    }

                    "TAG_TRAIN_PROGRAM" -> {
                        TrainWebIntentUtils.startTrainNewWebView(2039, "", "")
                    }

                    "TAG_TRAIN_PLAN" -> {
                        IntentUtils.readyGo(mActivity, TrainPlanActivity::class.java)
                    }
                }
            }
        }
        adapter = StudyTaskFunctionAdapter(mActivity, callBack)

        // Adds 16dp below every grid row except the last, so the grid has no trailing gap.
        val spaceItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val numColumn = 4
                // Rounds the item count up to whole rows of four: with 9 items rowSize is 12 and
                // rowNum is 3, so positions 0 to 7 (rows 0 and 1) get the 16dp bottom offset and
                // position 8 (row 2) gets 0.
                val rowSize = (parent.adapter?.itemCount ?: 0) + (numColumn - 1)
                val rowNum = rowSize / numColumn
                val curLine = position / numColumn
                // With 0 items rowNum is 0 and with 1 to 4 items it is 1, so in both cases no row
                // gets a bottom offset.
                if (curLine < rowNum - 1) {
                    outRect.bottom = DensityUtils.dip2px(mActivity, 16f)
                } else {
                    outRect.bottom = 0 // 最后一行 bottom 为 0
                }
            }
        }
        mBinding.rvStudyModule.addItemDecoration(spaceItemDecoration)
        // Span count 4 must stay equal to numColumn above or the last-row detection goes out of
        // step with the real layout.
        mBinding.rvStudyModule.layoutManager = GridLayoutManager(mActivity, 4)
        mBinding.rvStudyModule.adapter = adapter
        // Runs after adapter is assigned because it calls adapter.refreshList.
        getStudyPrivilege()
        presenter.getCourseLearnInfo(this)

        // 初始化自学计划板块
        val studyPlanCallback = object : TrainMineStudyPlanAdapter.CallBack {
            override fun onClickItem(bean: SelfStudyPlanItemBean) {
                // Only positive material ids navigate; items with 0 or a negative id ignore the
                // tap.
                val materialId = bean.targetMaterialId
                if (materialId > 0) {
                    val bundle = Bundle().apply {
                        // The detail screen is reached by route path, and the id and bind type
                        // travel as Int extras under these keys.
                        putInt("MATERIAL_ID", materialId)
                        putInt("MATERIAL_BIND_TYPE", bean.bindType)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity")
                        .with(bundle)
                        .navigation()
                }
            }
        }
        mStudyPlanAdapter = TrainMineStudyPlanAdapter(mActivity, studyPlanCallback)
        mBinding.rvStudyPlan.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvStudyPlan.adapter = mStudyPlanAdapter
        mBinding.tvStudyPlanMore.setOnClickListener {
            FlutterPageManager.openFlutterPage(mActivity, "/study_plan_list")
        }
    }

    /**
     * On success with a null bean nothing changes and previous texts stay; on failure the stats
     * fall back to "-" and the avatar and name come from the cached login user, while the role
     * text is left as it was.
     */
    override fun getMineCourseInfo(learnTimeRankingBean: LearnTimeRankingBean?, success: Boolean) {
        if (success) {
            learnTimeRankingBean?.let {
                mBinding.tvMineLearnTime.text = Utils.formatScore(it.readHour)
                mBinding.tvMineLearnCertificate.text = it.certificateCount.toString()
                mBinding.tvMineScore.text = it.credit.toString()
                val thumbUrl = it.thumbUrl
                // my_face is the placeholder used while loading or when thumbUrl is null.
                ImageLoader.loadCircle(mActivity, thumbUrl, mBinding.civUserAvater, R.drawable.my_face)
                mBinding.tvTrainMineName.text = it.showName
                mBinding.tvTrainMineRole.text = it.organizeName
            }
        } else {
            mBinding.tvMineLearnTime.text = "-"
            mBinding.tvMineLearnCertificate.text = "-"
            mBinding.tvMineScore.text = "-"
            val user = LoginUtils.getCachedUser()
            val thumbUrl = user?.thumbUrl
            ImageLoader.loadCircle(mActivity, thumbUrl, mBinding.civUserAvater, R.drawable.my_face)
            mBinding.tvTrainMineName.text = LoginUtils.getCachedUser()?.showName
        }
    }

    override fun getSelfStudyListResult(selfStudyPlanList: MutableList<SelfStudyPlanItemBean>, success: Boolean) {
        // The card is shown only when the call succeeded and returned at least one plan; otherwise
        // it is removed from the layout.
        if (success && !selfStudyPlanList.isNullOrEmpty()) {
            mBinding.cvStudyPlanCard.visibility = View.VISIBLE
            // take(4) copies at most the first four plans, so a list of 7 shows plans 0 to 3.
            mStudyPlanAdapter?.setData(selfStudyPlanList.take(4))
        } else {
            mBinding.cvStudyPlanCard.visibility = View.GONE
        }
    }

    private fun getStudyPrivilege() {
        // Clearing first keeps repeated calls from duplicating shortcuts.
        data.clear()
        // Each privilege adds one shortcut, and the order of these checks is the order of cells in
        // the four-column grid, so a user holding three of these privileges gets a single row of
        // three.
        if (LoginUtils.isPrivileges("TRAINING_AUDIT_MANAGEMENT")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_AUDIT_MANAGEMENT",
                    R.drawable.ico_new_mine_pygl,
                    getString(R.string.train_mark_paper)
                )
            )
        }
        //活动管理
        if (LoginUtils.isPrivileges("ACTIVITY_CENTER_APP")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_ACTIVITY_MANAGEMENT",
                    R.drawable.ico_new_mine_hdgl,
                    getString(R.string.train_activity_center2)
                )
            )
        }

        if (LoginUtils.isPrivileges("LEARNING_TASK_APP")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_TRAIN_PLAN",
                    R.drawable.ico_new_mine_pxjh,
                    getString(R.string.train_plan)
                )
            )
        }

        if (LoginUtils.isPrivileges("OFFLINE_ACTIVITIES_APP")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_OFFLINE",
                    R.drawable.ico_new_mine_xxhd,
                    getString(R.string.train_study_sign)
                )
            )
        }

        if (LoginUtils.isPrivileges("STUDY_PROGRAM_APP")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_STUDY_ITEM",
                    R.drawable.ico_new_mine_xxxm,
                    getString(R.string.train_study_item)
                )
            )
        }

        if (LoginUtils.isPrivileges("JOB_MAP_APP")) {

            data.add(
                StudyTaskMenuItem(
                    "TAG_MAP",
                    R.drawable.ico_new_mine_gwdt,
                    getString(R.string.train_study_map)
                )
            )
        }

        if (LoginUtils.isPrivileges("PRACTICAL_ASSESSMENT_APP")) {

            data.add(
                StudyTaskMenuItem(
                    "TAG_OPERATE",
                    R.drawable.ico_new_mine_sckp,
                    getString(R.string.train_operation_plan)
                )
            )
        }

        //培训项目
        if (LoginUtils.isPrivileges("TRAINING_CENTER_PROGRAM_APP")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_TRAIN_PROGRAM",
                    R.drawable.ico_ppxm,
                    getString(R.string.train_mod_train_program)
                )
            )
        }

        if (LoginUtils.isPrivileges("TALENT_DEVELOPMENT")) {
            data.add(
                StudyTaskMenuItem(
                    "TAG_TRAIN_MAP",
                    R.drawable.new_map_route,
                    getString(R.string.train_map_new_route)
                )
            )
        }

        // The adapter receives the shared data list itself, which is cleared and refilled on each
        // call.
        adapter.refreshList(data)
    }

    override fun dealClickAction(v: View) {
    }

    companion object {
        const val TAG_ID_COLLECT = 2
        const val TAG_ID_HISTORY = 3
    }
}
