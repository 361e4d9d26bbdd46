/*
 * Shows learning statistics for either departments or individual people, filtered by a date range,
 * a learner-status list and a chosen organization or set of users. All filters live in this
 * fragment's fields (startTime, endTime, depId, userList, userStatus). Each filter change writes
 * those fields and then calls requestLearningData. That method asks the presenter for a department
 * or a user report, depending on the mode toggle. The presenter answers through the
 * ReportStaticView callbacks, which fill one shared set of TextViews with mode-specific labels.
 * The chart button forwards the same filter state to TrainReportChartActivity.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.model.train.TrainCurriculumDetailReportItem
import com.teldatro.model.train.TrainDepartmentReport
import com.teldatro.model.train.TrainUserReport
import com.teldatro.model.ungroup.User
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentReportCurriculumLearningBinding
import com.teldatro.train.ui.report.activity.TrainReportChartActivity
import com.teldatro.train.ui.report.presenter.ReportStaticPresenter
import com.teldatro.train.ui.report.view.ReportStaticView
import com.teldatro.train.ui.report.widget.ReportMainFilterPopView
import com.teldatro.train.ui.report.widget.ReportStatusFilterPopView
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.scwang.smart.refresh.header.MaterialHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ReportStaticView so presenter results land here; only the department and user report
 * callbacks change the screen.
 */
class TrainReportCurriculumLearningFragment : BaseRefreshMvpFragment<ReportStaticView, ReportStaticPresenter>(),
    ReportStaticView {

    lateinit var binding: FragmentReportCurriculumLearningBinding
    private var filterView: ReportMainFilterPopView? = null
    private var statusFilterPopView: ReportStatusFilterPopView? = null
    /**
     * Default range in yyyy-MM-dd form. initView replaces it with the START_TIME argument when
     * present, and the time popup's confirm replaces it again.
     */
    private var startTime: String = TimeUtil.getRecentMonth("yyyy-MM-dd")
    private var endTime: String = TimeUtil.getYMD2()
    /**
     * Organization filter for department mode; empty means none chosen. It is set from the
     * organization event and cleared when switching to person mode.
     */
    private var depId: String = ""
    /**
     * Starts as a single 0, so it is non-empty from the start and the status label shows the
     * "already selected" prefix on first display.
     */
    private var userStatus: ArrayList<Int> = arrayListOf(0)


    /**
     * Users picked in the contact picker. They are handed back to the picker as its preselection
     * and serialized to JSON for the chart screen.
     */
    private var selectUsers: MutableList<User> = mutableListOf()
    /**
     * Ids of selectUsers, sent as the person-mode filter; cleared whenever department mode is
     * checked.
     */
    var userList: MutableList<Int> = mutableListOf()
    /**
     * Comma-joined display names of the current organization or user pick, shown on the member
     * header and passed to the chart screen.
     */
    var orgNames = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once and cached in rootView, so a recreated view reuses the
        // same hierarchy and the lateinit binding stays assigned.
        if (rootView == null) {
            binding = FragmentReportCurriculumLearningBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun createPresenter() = ReportStaticPresenter()

    /**
     * A retry re-runs the current query with the filters as they stand.
     */
    override fun onRetry() = requestLearningData()

    override fun initView() {
        arguments?.let {
            // A missing argument falls back to the same defaults as the field initializers.
            startTime = it.getString(START_TIME)?:TimeUtil.getRecentMonth("yyyy-MM-dd")
            endTime = it.getString(END_TIME)?:TimeUtil.getYMD2()
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        initPopups()
        initClicks()
        updateLearningStatusText()
        // The range label is each date run through TimeUtil.formatDate and joined with a
        // full-width tilde.
        binding.tvSortTime.text  = "${TimeUtil.formatDate(startTime)}～${TimeUtil.formatDate(endTime)}"

        // fetchData and loadMoreData are empty, so the first load starts here, after the dates and
        // popups are set up.
        requestLearningData()
    }

    override fun forceFetchData(): Boolean = false

    override fun fetchData() {
    }

    override fun loadMoreData() {
    }

    /**
     * Pull-to-refresh re-queries with the current filters; the result callbacks stop the spinner.
     */
    override fun requestDataRefresh() {
        requestLearningData()
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Public so a host can close both filter popups, for example when switching pages.
     */
    fun dismissPopups() {
        filterView?.dismiss()
        statusFilterPopView?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard keeps repeated onStart calls from registering twice. Events reach
        // this fragment only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    private fun initPopups() {
        // On confirm, the time popup updates the label, stores the new range and reloads.
        // onStatusChange returns the time header to its closed style.
        filterView = ReportMainFilterPopView(mActivity, object : ReportMainFilterPopView.OnStatusChangeListener {
            override fun onConfirm(startTimeStr: String, endTimeStr: String) {
                binding.tvSortTime.text  = "${TimeUtil.formatDate(startTimeStr)}～${TimeUtil.formatDate(endTimeStr)}"
                startTime = startTimeStr
                endTime = endTimeStr
                requestLearningData()
            }

            override fun onStatusChange() {
                showSortTimeStyle(false)
            }
        })

        statusFilterPopView = ReportStatusFilterPopView(mActivity, object : ReportStatusFilterPopView.OnStatusChangeListener {
            override fun onConfirm(status: List<Int>) {
                // ArrayList(status) keeps a separate list, so the popup's own list is not shared
                // with the request filter.
                userStatus = ArrayList(status)
                updateLearningStatusText()
                requestLearningData()
            }

            override fun onStatusChange() {
                showSortStatusStyle(false)
            }
        })
    }

    private fun initClicks() {
        // Each header first closes the other popup. Tapping the header of the popup that is
        // already open only closes it and does not reopen it.
        binding.llSortTime.setOnClickListener {
            statusFilterPopView?.dismiss()
            if (filterView?.isShowing() == true) {
                filterView?.dismiss()
                return@setOnClickListener
            }
            filterView?.show(binding.llSortTime)
            showSortTimeStyle(true)
        }

        binding.llSortStatus.setOnClickListener {
            filterView?.dismiss()
            if (statusFilterPopView?.isShowing() == true) {
                statusFilterPopView?.dismiss()
                return@setOnClickListener
            }
            // The current statuses go in comma-joined so the popup can preselect them; the default
            // [0] is passed as "0".
            statusFilterPopView?.show(binding.llSortStatus, userStatus.joinToString(","))
            showSortStatusStyle(true)
        }

        binding.llSortMember.setOnClickListener {
            filterView?.dismiss()
            statusFilterPopView?.dismiss()

            // The member header opens the organization picker in department mode and the contact
            // picker in person mode.
            if (binding.btnDepartment.isChecked) {
                val bundle = Bundle()
                // Open the organization picker; the result arrives as a MultipleStoreChooseEvent
                StoreIntentManager.getInstance().setmCurrentConfig(100)
                StoreIntentManager.getInstance().setmClassName(javaClass.simpleName)
                bundle.putInt("INTENT_TYPE", 102)
                bundle.putInt("INTENT_MODEL_TYPE", 107)
                bundle.putBoolean("boolean_second", false)
                OvoRouter.build("/lib_store_choose/StoreOrgActivity").with(bundle)
                    .navigation(mActivity, 100)
            } else {
                // selectUsers is passed as the picker's preselection, so earlier choices appear
                // already ticked.
                ContactManager.openContactByFrozen(
                    mActivity, "CONTACT_MUTI", null, null,
                    false, false, false, false,
                    selectUsers, 2,
                    object : OnContactResultCallback {
                        override fun onResult(
                            type: String?,
                            userList: List<User>?,
                            isAtAll: Boolean,
                            requestViewIndex: Int
                        ) {
                            // Both lists are cleared before the empty check. An empty result
                            // therefore drops the person filter, restores the default label and
                            // reloads the data.
                            selectUsers.clear()
                            // The qualified receiver is needed because the callback parameter is
                            // also named userList and shadows the field.
                            this@TrainReportCurriculumLearningFragment.userList.clear()
                            val orgBuilder = StringBuilder()
                            if (!ListUtils.isEmpty(userList)) {
                                selectUsers.addAll(userList!!)
                                // Example: users A (id 5) and B (id null) give userList [5] and
                                // orgNames "A,B". A null id is skipped, but its name is still
                                // listed, and removeSuffix drops the trailing comma.
                                for (user in selectUsers) {
                                    user.id?.let { this@TrainReportCurriculumLearningFragment.userList.add(it) }
                                    orgBuilder.append(user.showName).append(",")
                                }
                                orgNames = orgBuilder.toString().removeSuffix(",")
                                binding.tvSortMember.text = orgNames
                                requestLearningData()
                            } else {
                                binding.tvSortMember.text = getString(R.string.train_member)
                                requestLearningData()
                            }
                        }
                    }
                )
            }
        }

        // Switching modes clears only the filter that the new mode does not use, resets the member
        // label and reloads. Entering department mode keeps any earlier depId; entering person
        // mode keeps selectUsers.
        binding.modeSelect.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btn_department -> {
                    userList.clear()
                    binding.tvSortMember.text = getString(R.string.train_organize_name)
                    requestLearningData()
                }
                R.id.btn_person -> {
                    depId = ""
                    binding.tvSortMember.text = getString(R.string.train_member)
                    requestLearningData()
                }
            }
        }

        binding.tvChartEntry.setOnClickListener {
            // 1 when department mode is checked, otherwise 2; this decides both the chart type and
            // which filter goes into the bundle.
            val type = when (true) {
                binding.btnDepartment.isChecked -> 1
                else -> 2
            }
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            // The bundle keys are used as written: PATH carries the start date, MATERIAL_ID the
            // end date, and MATERIAL_FILE_TYPE either depId or the joined user ids, e.g. ids [5,
            // 9] become "5,9".
            bundle.putString("PATH", startTime)
            bundle.putString("MATERIAL_ID", endTime)
            if (type == 1) {
                bundle.putString("MATERIAL_FILE_TYPE", depId)
            } else {
                bundle.putString("MATERIAL_FILE_TYPE", userList.joinToString(","))
            }
            bundle.putString("SELECT_USERS", GsonUtils.toJson(selectUsers))
            bundle.putString("ORGS_NAME", orgNames)
            bundle.putString("USER_STATUS", userStatus.joinToString(","))
            IntentUtils.readyGo(mActivity, TrainReportChartActivity::class.java, bundle)
        }
    }

    /**
     * Department mode sends depId and person mode sends userList, both with the date range and
     * userStatus. It needs binding, so it is only called after inflation.
     */
    fun requestLearningData() {
        if (binding.btnDepartment.isChecked) {
            presenter.getAppDepartmentReport(this, startTime, endTime, depId, userStatus)
        } else {
            presenter.getAppUserReport(this, startTime, endTime, userList, userStatus)
        }
    }

    /**
     * A non-empty status list puts the "already selected" text in front of the status label; an
     * empty list shows the plain label.
     */
    private fun updateLearningStatusText() {
        binding.tvSortStatus.text = if (!ListUtils.isEmpty(userStatus)) {
            getString(R.string.train_already_select) + getString(R.string.train_person_status)
        } else {
            getString(R.string.train_person_status)
        }
    }

    /**
     * Open highlights the status header in yellow with an up arrow; closed restores the dark text
     * and down arrow. showSortTimeStyle does the same for the time header.
     */
    private fun showSortStatusStyle(open: Boolean) {
        if (open) {
            binding.tvSortStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            binding.ivSortStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_up)
        } else {
            binding.tvSortStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            binding.ivSortStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_down)
        }
    }

    private fun showSortTimeStyle(open: Boolean) {
        if (open) {
            binding.tvSortTime.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            binding.ivSortTime.background = ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_up)
        } else {
            binding.tvSortTime.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            binding.ivSortTime.background = ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_down)
        }
    }

    /**
     * The refresh spinner stops first, whatever the outcome. A null report leaves the previous
     * figures on screen.
     */
    override fun getAppTrainDepartmentReport(isSuccess: Boolean, data: TrainDepartmentReport?) {
        setRefresh(false)
        data?.let {
            binding.tvDisplayName01.text = getString(R.string.train_curriculum_data)
            binding.tvCurriculumCount.text = it.trainCount.toString()
            binding.tvCurriculumCountShowName.text = getString(R.string.train_report_center_add_curriculum_count)

            binding.tvDisplayName02.text = getString(R.string.train_learn_data)
            binding.tvCurriculumPersonCount.text = it.trainUserCount.toString()
            binding.tvCurriculumPersonCountShowName.text = getString(R.string.train_learn_curriculum_count)
            // Averages and hours go through Utils.formatScore2, and hour values get an "h" suffix.
            binding.tvCurriculumPersonLearnCount.text = Utils.formatScore2(it.userAvgCount)
            binding.tvCurriculumPersonLearnCountShowName.text = getString(R.string.train_learn_curriculum_count_avg)
            binding.tvCurriculumLearnTime.text = "${Utils.formatScore2(it.userTime)}h"
            binding.tvCurriculumLearnTimeShowName.text = getString(R.string.train_learn_curriculum_time)
            binding.tvCurriculumTimeAvg.text = "${Utils.formatScore2(it.userAvgTime)}h"
            binding.tvCurriculumTimeAvgShowName.text = getString(R.string.train_learn_curriculum_time_avg)
        }
    }

    /**
     * The person report reuses the same value views with person labels. The view named for
     * learning time holds finishCount here, and the average-time view holds the total studyTime.
     */
    override fun getAppTrainUserReport(isSuccess: Boolean, data: TrainUserReport?) {
        setRefresh(false)
        data?.let {
            binding.tvDisplayName01.text = getString(R.string.train_curriculum_data_person)
            binding.tvCurriculumCount.text = it.trainCount.toString()
            binding.tvCurriculumCountShowName.text = getString(R.string.train_report_center_add_curriculum_count)

            binding.tvDisplayName02.text = getString(R.string.train_learn_data_person)
            binding.tvCurriculumPersonCount.text = it.studyCount.toString()
            binding.tvCurriculumPersonCountShowName.text = getString(R.string.train_learn_curriculum_count_person)
            binding.tvCurriculumPersonLearnCount.text = it.learnCount.toString()
            binding.tvCurriculumPersonLearnCountShowName.text = getString(R.string.train_learn_curriculum_count_avg_person)
            binding.tvCurriculumLearnTime.text = it.finishCount.toString()
            binding.tvCurriculumLearnTimeShowName.text = getString(R.string.train_learn_curriculum_time_person)
            binding.tvCurriculumTimeAvg.text = "${Utils.formatScore2(it.studyTime)}h"
            binding.tvCurriculumTimeAvgShowName.text = getString(R.string.train_learn_curriculum_time_avg_person)
        }
    }

    /**
     * Left empty; this screen shows nothing for detail results.
     */
    override fun getTrainingDetailReport(isSuccess: Boolean, data: List<TrainCurriculumDetailReportItem>?) {
    }

    /**
     * Left empty; this screen shows nothing for course library results.
     */
    override fun getCourseLibraryList(isSuccess: Boolean, data: TrainCourseLibraryPage?) {
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only events whose from equals the INTENT_TYPE value this fragment puts in the picker
        // bundle are handled, and within those only the ORGANIZATION type.
        if (event.from != 102) return
        when (event.type) {
            "ORGANIZATION" -> {
                // ids and names are stored through toString as the event provides them, then shown
                // and used as the department filter.
                depId = event.ids.toString()
                orgNames = event.names.toString()
                binding.tvSortMember.text = orgNames
                requestLearningData()
            }
        }
    }

    companion object {
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"

        /**
         * The dates travel in the fragment arguments, which initView reads, so they survive
         * recreation of the fragment.
         */
        fun newInstance(startTime: String, endTime: String): TrainReportCurriculumLearningFragment {
            val fragment = TrainReportCurriculumLearningFragment()
            val args = Bundle().apply {
                putString(START_TIME, startTime)
                putString(END_TIME, endTime)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
