/*
 * Hosts attendance statistics and per-person detail fragments in a ViewPager, and the INTENT_TAG
 * extra chooses which pages exist. The id and data extras can preselect a department in the
 * statistics fragment. The segmented header and the pager are synced both ways. A
 * StatisticDetailEvent jumps to the detail page for one user when both pages exist. A result for
 * request code 100 is flattened into organisation ids and names and posted on EventBus as a
 * MultipleStoreChooseEvent.
 */
package com.teldatro.lib_sign.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.common.Constants
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.SignModulePageAdapter
import com.teldatro.lib_sign.event.StatisticDetailEvent
import com.teldatro.lib_sign.fragment.AttendanceStatisticsDetailFragment
import com.teldatro.lib_sign.fragment.AttendanceStatisticsFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttendanceNewStatisticsActivity : ToolbarActivity(), ViewPager.OnPageChangeListener {
    private var tvTitle: TextView? = null
    private lateinit var stupidHeaderLayoutSegment: SegmentTabLayout
    private var ivBack: ImageView? = null
    private var mViewPager: ViewPager? = null
    private var attendanceStatisticsFragment: AttendanceStatisticsFragment? = null
    private var attendanceStatisticsDetailFragment: AttendanceStatisticsDetailFragment? = null
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Filled by getOrgIds from the latest organisation selection; each id is added together with
     * its name, so the two lists stay index-aligned.
     */
    private val selectOrgIds: MutableList<String> = ArrayList()
    private val selectOrgNames: MutableList<String> = ArrayList()

    override fun provideContentViewId(): Int {
        return R.layout.activity_attendace_new_detail
    }

    override fun initViews() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        findViewById()
        // Defaults to -1 when the extra is absent, which falls into the empty else branch and
        // leaves the pager with no pages.
        val tag = intent.getIntExtra("INTENT_TAG", -1)
        // Missing extras become empty strings, so the blank checks below skip the department
        // preselect.
        val deptId = intent.getStringExtra("id") ?: ""
        val deptNameStr = intent.getStringExtra("data") ?: ""
        when (tag) {
            0 -> {
                //0统计页和详情页；
                val data = resources.getStringArray(R.array.attendance_statistic_title)
                stupidHeaderLayoutSegment.setTabData(data)
                attendanceStatisticsFragment = AttendanceStatisticsFragment()
                // The department goes to the fragment only when both id and name are non-blank.
                if (!StringUtils.isBlank(deptId) && !StringUtils.isBlank(deptNameStr)) {
                    (attendanceStatisticsFragment as AttendanceStatisticsFragment).initSelectedDept(deptId, deptNameStr)
                }
                // In this layout the detail fragment is page 1, which the StatisticDetailEvent
                // handler depends on when it jumps to index 1.
                attendanceStatisticsDetailFragment = AttendanceStatisticsDetailFragment.getInstance(null, null)
                fragmentList.add(attendanceStatisticsFragment!!)
                fragmentList.add(attendanceStatisticsDetailFragment!!)
            }
            2 -> {
                //2统计页面；
                tvTitle!!.visibility = View.VISIBLE
                tvTitle!!.text = applicationContext.resources.getString(R.string.attendance_statistic)
                // With a single page the segmented header is hidden and the plain title is shown
                // instead.
                stupidHeaderLayoutSegment.visibility = View.GONE
                attendanceStatisticsFragment = AttendanceStatisticsFragment()
                if (!StringUtils.isBlank(deptId) && !StringUtils.isBlank(deptNameStr)) {
                    attendanceStatisticsFragment?.initSelectedDept(deptId, deptNameStr)
                }
                fragmentList.add(attendanceStatisticsFragment!!)
            }
            3 -> {
                //3 统计表格列表：
                tvTitle!!.visibility = View.VISIBLE
                tvTitle!!.text = applicationContext.resources.getString(R.string.attendance_details2)
                stupidHeaderLayoutSegment.visibility = View.GONE
                attendanceStatisticsDetailFragment = AttendanceStatisticsDetailFragment.getInstance(null, null)
                fragmentList.add(attendanceStatisticsDetailFragment!!)
            }
            else -> {
            }
        }
        val adapter = SignModulePageAdapter(supportFragmentManager, fragmentList)
        mViewPager!!.adapter = adapter
        mViewPager!!.addOnPageChangeListener(this)
        mViewPager!!.currentItem = 0
        ivBack!!.setOnClickListener { finish() }
        stupidHeaderLayoutSegment.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager!!.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        stupidHeaderLayoutSegment.isNestedScrollingEnabled = false

    }

    private fun findViewById() {
        tvTitle = findViewById(R.id.tv_title)
        stupidHeaderLayoutSegment = findViewById(R.id.stupid_header_layout_segment)
        ivBack = findViewById(R.id.iv_back)
        mViewPager = findViewById(R.id.viewpager)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        stupidHeaderLayoutSegment.currentTab = position
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(statisticDetailEvent: StatisticDetailEvent?) {
        // Only tag 0 builds two pages; with tag 2 or 3 there is no page at index 1, so the jump is
        // skipped.
        if (fragmentList.size > 1) {
            // Header and pager are both set so the tab highlight matches the shown page before the
            // single-user detail is loaded.
            stupidHeaderLayoutSegment.currentTab = 1
            mViewPager!!.currentItem = 1
            val userId = statisticDetailEvent?.userId!!
            val userName = statisticDetailEvent!!.userName!!
            attendanceStatisticsDetailFragment!!.showSingleDetail(userId, userName)
        }
    }

    /**
     * Walks the selection tree depth first. A node with selectType 2 is taken whole as "O_" plus
     * its id, together with its name, and its children are not visited. Any other node adds
     * nothing itself but is searched through its childList. Example: a parent of type 1 with
     * children A (type 2, id 7) and B (type 1, no children) adds only "O_7" and A's name.
     */
    private fun getOrgIds(orgSelectModel: OrgSelectModel) {
        var model = orgSelectModel
        if (model.selectType == 2) {
            selectOrgIds.add("O_" + model.id)
            selectOrgNames.add(model.name)
        } else {
            if (!ListUtils.isEmpty(model.childList)) {
                for (m in model.childList) {
                    model = m
                    getOrgIds(model)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var selectOrgModels: ArrayList<OrgSelectModel>? = null
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    selectOrgModels = data?.getParcelableArrayListExtra(Constants.INTENT_ORG_SELECT_DATA)
                    if (selectOrgModels != null && !ListUtils.isEmpty(selectOrgModels)) {
                        // Cleared for each result so earlier selections do not pile up.
                        selectOrgIds.clear()
                        selectOrgNames.clear()
                        for (model in selectOrgModels) {
                            getOrgIds(model)
                        }
                        // If the picked trees held no node of selectType 2, the names list stays
                        // empty and a toast asks the user to choose again instead of posting an
                        // event.
                        if (!ListUtils.isEmpty(selectOrgNames)) {
                            val names = StringBuilder()
                            val ids = StringBuilder()
                            // Each entry is followed by a comma, so names A and B become "A,B,"
                            // with a trailing separator; ids are joined the same way below.
                            for (name in selectOrgNames) {
                                names.append(name).append(",")
                            }
                            for (id in selectOrgIds) {
                                ids.append(id).append(",")
                            }
                            // Carries the comma-joined strings along with the full selected model
                            // list, tagged with type ORGANIZATION and from 102.
                            val event = MultipleStoreChooseEvent()
                            event.names = names
                            event.ids = ids
                            event.type = "ORGANIZATION"
                            event.from = 102
                            event.selectOrgModels = selectOrgModels
                            EventBus.getDefault().post(event)
                        } else {
                            ToastUtil.showToast(applicationContext, R.string.workgroup_invalid_shopid_pls_select_again)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {}
    override fun addEvents() {}
}
