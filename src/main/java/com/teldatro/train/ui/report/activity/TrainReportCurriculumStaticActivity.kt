/*
 * Shows a two-page report screen, a learning page and a course page, both built with the start and
 * end time read from the launching intent. Paging is driven only by the custom tab rows: switchTab
 * closes both fragments' popups, moves the pager and repaints the tabs. A page-change callback
 * also repaints the tabs, so their look follows whatever page the pager lands on. switchTab relies
 * on the lateinit fragment fields assigned in initViews, so it must not run before them.
 */
package com.teldatro.train.ui.report.activity

import android.os.Message
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.teldatro.framework.network.NetUtils
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityReportStaticBinding
import com.teldatro.train.ui.report.fragment.TrainReportCurriculumCourseFragment
import com.teldatro.train.ui.report.fragment.TrainReportCurriculumLearningFragment
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import androidx.fragment.app.Fragment
import com.teldatro.ui.base.mvp.view.MvpView

class TrainReportCurriculumStaticActivity : ToolbarActivity() {

    companion object {
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"
    }

    private lateinit var binding: ActivityReportStaticBinding
    private lateinit var reportLearningFragment: TrainReportCurriculumLearningFragment
    private lateinit var reportCourseFragment: TrainReportCurriculumCourseFragment
    private lateinit var pagerAdapter: CommonPage2FragmentAdapter
    private var startTime: String = ""
    private var endTime: String = ""

    override fun addContentView() {
        binding = ActivityReportStaticBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // Missing or blank extras leave the field at its initial value rather than overwriting it
        // with null or blank text.
        intent?.extras?.let { bundle ->
            startTime = bundle.getString(START_TIME).orEmpty().ifBlank { startTime }
            endTime = bundle.getString(END_TIME).orEmpty().ifBlank { endTime }
        }

        reportLearningFragment = TrainReportCurriculumLearningFragment.newInstance(startTime, endTime)
        reportCourseFragment = TrainReportCurriculumCourseFragment.newInstance(startTime, endTime)
        val fragmentList = mutableListOf<Fragment>(
            reportLearningFragment,
            reportCourseFragment
        )
        pagerAdapter = CommonPage2FragmentAdapter(this, fragmentList)
        binding.vpReportContent.adapter = pagerAdapter
        // Swiping is turned off, so the page changes only through switchTab from the tab clicks.
        binding.vpReportContent.isUserInputEnabled = false
        // With two pages, a limit equal to the list size keeps both fragments alive, so switching
        // tabs does not recreate a page or lose its state.
        binding.vpReportContent.offscreenPageLimit = fragmentList.size

        binding.vpReportContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabState(position)
            }
        })

        // Starts on the learning page; switchTab paints the tab row itself, so the tabs are right
        // even if the pager reports no page change.
        switchTab(0)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llTabLearn.setOnClickListener {
            switchTab(0)
        }
        binding.llTabCourse.setOnClickListener {
            switchTab(1)
        }
    }

    override fun handlerLocalMessage(msg: Message?) = Unit

    override fun onNetConnected(TYPE: NetUtils.NetType?) = Unit

    override fun onNetDisconnected() = Unit

    override fun onClick(v: View) = Unit

    override fun shouldFitSystemWindows(): Boolean = false

    private fun switchTab(position: Int) {
        // Popups from either fragment are closed before the page moves, so none stays on screen
        // over the other page.
        reportLearningFragment.dismissPopups()
        reportCourseFragment.dismissCoursePopups()
        binding.vpReportContent.setCurrentItem(position)
        // Repaints at once; when the page really changes, the callback repaints again with the
        // same position, which does no harm.
        updateTabState(position)
    }

    private fun updateTabState(position: Int) {
        // Only position 0 counts as the learning tab; any other value, such as 1, shows the course
        // tab as selected.
        val learningSelected = position == 0
        val selectedColor = getColor(R.color.text_333333)
        val unselectedColor = getColor(R.color.color_7F7F7F)

        binding.tvTabLearn.setTextColor(if (learningSelected) selectedColor else unselectedColor)
        binding.tvTabCourse.setTextColor(if (learningSelected) unselectedColor else selectedColor)

        binding.viewTabLearnIndicator.visibility = if (learningSelected) View.VISIBLE else View.INVISIBLE
        binding.viewTabCourseIndicator.visibility = if (learningSelected) View.INVISIBLE else View.VISIBLE
    }
}
