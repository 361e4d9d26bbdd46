/*
 * Shows exam statistics on two pager pages, a participation fragment and a result fragment, with a
 * tab strip kept in step with the pager. The activity owns every filter value: the date range, the
 * status list, the department id, the chosen users and their ids, and the paper ids. The filter
 * bar edits these through two pop-ups, a contact picker, an org chooser screen and a web page. Org
 * and paper picks come back as EventBus events on the main thread. Each change ends in
 * requestStaticData, which hands the filters to the page on screen, so initViews must already have
 * assigned both lateinit fragments.
 */
package com.teldatro.train.ui.report.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.webview.FilterEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.User
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityReportExamStaticBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.report.fragment.detail.ReportExamStaticJoinFragment
import com.teldatro.train.ui.report.fragment.detail.ReportExamStaticResultFragment
import com.teldatro.train.ui.report.widget.ReportMainFilterPopView
import com.teldatro.train.ui.report.widget.ReportStatusFilterPopView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.webview.TrainWebIntentUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 考试统计
 */
class TrainReportExaminationStaticActivity : ToolbarActivity() {

    /**
     * Inflated in addContentView; every other method reaches views through it.
     */
    lateinit var binding: ActivityReportExamStaticBinding

    /**
     * Read on first use in initViews, which takes indexes 0 and 1, so the array needs at least two
     * entries.
     */
    private val titles by lazy {
        resources.getStringArray(R.array.report_exam_item)
    }

    /**
     * tabs and fragmentList are filled in the same order, so tab position i matches pager page i.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()
    private lateinit var reportExamStaticJoinFragment: ReportExamStaticJoinFragment
    private lateinit var reportExamStaticResultFragment: ReportExamStaticResultFragment

    private var filterView: ReportMainFilterPopView? = null
    private var statusFilterPopView: ReportStatusFilterPopView? = null
    /**
     * These defaults apply only when the launching intent lacks the matching extra.
     */
    private var startTime: String = TimeUtil.getRecentMonth("yyyy-MM-dd")
    private var endTime: String = TimeUtil.getYMD2()
    /**
     * Set by the org chooser event and reset to empty when the person mode is checked.
     */
    private var depId: String = ""
    /**
     * Starts as [0], a non-empty list, so the status header opens with the "already selected"
     * label.
     */
    private var userStatus = arrayListOf(0)
    /**
     * Holds either the comma-joined contact names or the chooser's names, whichever was picked
     * last; it is shown in tvSortMember.
     */
    var orgNames: String = ""
    /**
     * Handed back to the contact picker as the preselection and replaced on each picker result.
     */
    internal val selectUsers = mutableListOf<User>()
    /**
     * Ids of selectUsers, rebuilt with it; users without an id are left out.
     */
    internal var userList = mutableListOf<Int>()
    /**
     * Set only by FilterEvent; sent to the result fragment and passed as "params" to the web page.
     */
    private var paperIdList = ""

    override fun addContentView() {
        binding = ActivityReportExamStaticBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // A missing extra falls back to the same default used at field creation.
        intent?.let {
            startTime = it.getStringExtra(START_TIME) ?: TimeUtil.getRecentMonth("yyyy-MM-dd")
            endTime = it.getStringExtra(END_TIME) ?: TimeUtil.getYMD2()
        }
        // Both ends go through TimeUtil.formatDate and are joined by a full-width tilde.
        binding.tvSortTime.text = "${TimeUtil.formatDate(startTime)}～${TimeUtil.formatDate(endTime)}"

        if (!ListUtils.isEmpty(userStatus)) {
            binding.tvSortStatus.text = getString(R.string.train_already_select) + getString(R.string.train_person_status)
        } else {
            binding.tvSortStatus.text = getString(R.string.train_person_status)

        }

        // Open pop-ups are dismissed before finish so none stays attached to the closing window.
        binding.ivBack.setOnClickListener {
            if (filterView?.isShowing() == true) {
                filterView?.dismiss()
            }

            if (statusFilterPopView?.isShowing() == true) {
                statusFilterPopView?.dismiss()
            }
            finish()
        }


        // On confirm the new range is stored and the data reloaded; onStatusChange puts the time
        // header back to its closed colors and arrow.
        filterView = ReportMainFilterPopView(this, object : ReportMainFilterPopView.OnStatusChangeListener {
            override fun onConfirm(startTimeStr: String, endTimeStr: String) {
                binding.tvSortTime.text = "${TimeUtil.formatDate(startTimeStr)}～${TimeUtil.formatDate(endTimeStr)}"
                startTime = startTimeStr
                endTime = endTimeStr
                requestStaticData()
            }

            override fun onStatusChange() {
                showSortTimeStyle(false)
            }

        })

        // The confirmed list replaces userStatus; an empty list switches the header back to the
        // plain status label.
        statusFilterPopView = ReportStatusFilterPopView(this, object : ReportStatusFilterPopView.OnStatusChangeListener {
            override fun onConfirm(status: List<Int>) {
                userStatus = status as ArrayList<Int>
                if (!ListUtils.isEmpty(userStatus)) {
                    binding.tvSortStatus.text = getString(R.string.train_already_select) + getString(R.string.train_person_status)
                } else {
                    binding.tvSortStatus.text = getString(R.string.train_person_status)

                }
                requestStaticData()
            }

            override fun onStatusChange() {
                showSortStatusStyle(false)
            }

        })


        // On the participation page this toggles the date pop-up, closing the status pop-up first.
        // On the result page it opens web page code 2041 with the current paper ids instead.
        binding.llSortTime.setOnClickListener {
            if (binding.vpStaticPage.currentItem == 0) {
                if (statusFilterPopView?.isShowing() == true) {
                    statusFilterPopView?.dismiss()
                }
                if (filterView?.isShowing() == true) {
                    filterView?.dismiss()
                } else {
                    filterView?.show(binding.llSortTime)
                    showSortTimeStyle(true)
                }
            } else {
                val d = HashMap<String, String>()
                d["params"] = paperIdList
                TrainWebIntentUtils.startTrainWebViewMap(2041, d)
            }
        }

        binding.llSortStatus.setOnClickListener {
            if (filterView?.isShowing() == true) {
                filterView?.dismiss()
            }
            if (statusFilterPopView?.isShowing() == true) {
                statusFilterPopView?.dismiss()
            } else {
                // The current statuses go in as comma-joined text, for example [0, 2] becomes
                // "0,2".
                statusFilterPopView?.show(binding.llSortStatus, userStatus.joinToString(","))
                showSortStatusStyle(true)
            }
        }

        binding.llSortMember.setOnClickListener {

            if (filterView?.isShowing() == true) {
                filterView?.dismiss()
            }

            if (statusFilterPopView?.isShowing() == true) {
                statusFilterPopView?.dismiss()
            }
            // Department mode, or the result page in either mode, opens the org chooser. The
            // handler below accepts its reply only when from is 102 and type is ORGANIZATION.
            if (binding.btnDepartment.isChecked || binding.vpStaticPage.currentItem == 1) {
                val bundle = Bundle()
                StoreIntentManager.getInstance().setmCurrentConfig(100)
                StoreIntentManager.getInstance().setmClassName(javaClass.simpleName)
                bundle.putInt("INTENT_TYPE", 102)
                bundle.putInt("INTENT_MODEL_TYPE", 107)
                bundle.putBoolean("boolean_second", false)
                OvoRouter.build("/lib_store_choose/StoreOrgActivity").with(bundle).navigation(this, 100)
            } else {
                // Person mode opens the multi-select contact picker with selectUsers preselected.
                ContactManager.openContactByFrozen(mContext, "CONTACT_MUTI", null,
                        null, false, false,
                        false, false,
                        selectUsers, 2, object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        selectUsers.clear()
                        // The callback's own userList parameter shadows the field, so the field is
                        // reached through the qualified this.
                        this@TrainReportExaminationStaticActivity.userList.clear()
                        val names = StringBuilder()
                        // Both lists are cleared before this check. An empty result restores the
                        // default label and reloads the data.
                        if (!ListUtils.isEmpty(userList)) {
                            selectUsers.addAll(userList!!)
                            for (user in selectUsers) {
                                user.id?.let {
                                    this@TrainReportExaminationStaticActivity.userList.add(it)
                                }
                                names.append(user.showName).append(",")
                            }
                            // Each name is followed by a comma and the last one is dropped: users
                            // A and B give "A,B," and then "A,B".
                            orgNames = names.substring(0, names.length - 1)
                            binding.tvSortMember.text = orgNames
                            requestStaticData()

                        } else {
                            binding.tvSortMember.text = getString(R.string.train_member)
                            requestStaticData()
                        }
                    }
                })
            }
        }


        // Switching mode clears only the other mode's filter. Department clears the user ids,
        // person clears depId, and both reload.
        binding.modeSelect.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.btnDepartment.id) {
                userList.clear()
                binding.tvSortMember.text = getString(R.string.train_organize_name)
                requestStaticData()
            } else if (checkedId == binding.btnPerson.id) {
                depId = ""
                binding.tvSortMember.text = getString(R.string.train_member)
                requestStaticData()
            }
        }


        tabs.add(TabEntity(titles[0]))
        // Only the participation fragment gets the starting dates; the result fragment is created
        // without arguments.
        reportExamStaticJoinFragment = ReportExamStaticJoinFragment.newInstance(startTime, endTime)
        fragmentList.add(reportExamStaticJoinFragment)


        tabs.add(TabEntity(titles[1]))
        reportExamStaticResultFragment = ReportExamStaticResultFragment.newInstance()
        fragmentList.add(reportExamStaticResultFragment)

        if (!ListUtils.isEmpty(tabs)) {
            binding.tlReportManage.setTabData(tabs)
            binding.tlReportManage.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.vpStaticPage.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
            // The page limit equals the page count, so the pager keeps both fragments while either
            // is shown.
            binding.vpStaticPage.adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
            binding.vpStaticPage.offscreenPageLimit = fragmentList.size
            binding.vpStaticPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Keeps the tab strip on the same page, closes the date pop-up and relabels the
                // headers for the new page. It then reloads that page.
                override fun onPageSelected(position: Int) {
                    binding.tlReportManage.currentTab = position
                    if (filterView?.isShowing() == true) {
                        filterView?.dismiss()
                    }

                    // The mode toggle shows only on the participation page; the result page always
                    // labels the member header as an organization.
                    if (position == 0) {
                        binding.modeSelect.visibility = View.VISIBLE
                        binding.tvSortTime.text = "${TimeUtil.formatDate(startTime)}～${TimeUtil.formatDate(endTime)}"

                        if (binding.btnDepartment.isChecked) {
                            binding.tvSortMember.text = getString(R.string.train_organize_name)
                        } else {
                            binding.tvSortMember.text = getString(R.string.train_member)
                        }

                    } else {
                        binding.modeSelect.visibility = View.GONE
                        binding.tvSortMember.text = getString(R.string.train_organize_name)

                        if (binding.vpStaticPage.currentItem != 0) {
                            if (!TextUtils.isEmpty(paperIdList)) {
                                binding.tvSortTime.text = getString(R.string.train_select_examination)
                            } else {
                                binding.tvSortTime.text = getString(R.string.train_examination)
                            }
                        }

                    }
                    requestStaticData()

                }

            })
            binding.vpStaticPage.currentItem = 0
        }


    }

    /**
     * Reply from the org chooser; stores the ids and names, shows the names, and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.from == 102 && event.type == "ORGANIZATION") {
            depId = event.ids.toString()
            orgNames = event.names.toString()
            binding.tvSortMember.text = orgNames
            requestStaticData()
        }
    }


    /**
     * Stores the picked paper ids and sends them straight to the result fragment whichever page is
     * showing. The time header is relabeled only while the result page is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FilterEvent) {
        paperIdList = event.ids
        reportExamStaticResultFragment.updateData(event.ids, depId, userStatus)
        if (binding.vpStaticPage.currentItem != 0) {
            if (!TextUtils.isEmpty(paperIdList)) {
                binding.tvSortTime.text = getString(R.string.train_select_examination)
            } else {
                binding.tvSortTime.text = getString(R.string.train_examination)
            }
        }
    }

    override fun addEvents() {

    }

    override fun onClick(v: View?) {

    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * open gives yellow text and an up arrow; closed gives the 333333 color and a down arrow.
     */
    private fun showSortStatusStyle(open: Boolean) {
        if (open) {
            binding.tvSortStatus.setTextColor(ContextCompat.getColor(this@TrainReportExaminationStaticActivity, R.color.main_text_yellow_color))
            binding.ivSortStatus.background = ContextCompat.getDrawable(this@TrainReportExaminationStaticActivity, R.drawable.main_plan_sort_arrow_up)
        } else {
            binding.tvSortStatus.setTextColor(ContextCompat.getColor(this@TrainReportExaminationStaticActivity, R.color.text_333333))
            binding.ivSortStatus.background = ContextCompat.getDrawable(this@TrainReportExaminationStaticActivity, R.drawable.main_plan_sort_arrow_down)
        }
    }

    /**
     * Same open and closed styling as the status header, applied to the time header.
     */
    private fun showSortTimeStyle(open: Boolean) {
        if (open) {
            binding.tvSortTime.setTextColor(ContextCompat.getColor(this@TrainReportExaminationStaticActivity, R.color.main_text_yellow_color))
            binding.ivSortTime.background = ContextCompat.getDrawable(this@TrainReportExaminationStaticActivity, R.drawable.main_plan_sort_arrow_up)

        } else {
            binding.tvSortTime.setTextColor(ContextCompat.getColor(this@TrainReportExaminationStaticActivity, R.color.text_333333))
            binding.ivSortTime.background = ContextCompat.getDrawable(this@TrainReportExaminationStaticActivity, R.drawable.main_plan_sort_arrow_down)
        }
    }

    /**
     * Sends the current filters to the page on screen only. Page 0 uses department data when that
     * mode is checked and the user id list otherwise, which is copied so later clears do not touch
     * what the fragment received. Page 1 gets paper ids, department and statuses but no dates.
     */
    internal fun requestStaticData() {
        if (binding.vpStaticPage.currentItem == 0) {
            if (binding.btnDepartment.isChecked) {
                reportExamStaticJoinFragment.updateDepData(startTime, endTime, depId, userStatus, binding.btnDepartment.isChecked)
            } else {
                reportExamStaticJoinFragment.updateUserListData(startTime, endTime, ArrayList(userList), userStatus, binding.btnDepartment.isChecked)
            }
        } else {
            reportExamStaticResultFragment.updateData(paperIdList, depId, userStatus)
        }
    }

    companion object {
        /**
         * Intent extra keys read in initViews for the starting date range.
         */
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"

    }

}
