/*
 * Shows one study project's detail screen, chosen by the shift id and project id passed in as
 * intent extras. initViews asks ProjectItemPresenter for the project, and the presenter answers
 * through getProjectItem, which picks one of three layouts from the project status. In the normal
 * layout the tab strip and ViewPager with a task page and an info page are built once, guarded by
 * isInit, while the header fields are refreshed on every answer. When the task page reports a
 * change, the activity asks the presenter to check for completion and to reload the project, and a
 * non-empty completion notice arrives in getFinishData and is shown as a dialog.
 */
package com.teldatro.train.ui.project.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.train.NoticeData
import com.teldatro.model.train.ProjectStudy
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityStudyItemDetailBinding
import com.teldatro.train.dialog.NoticeFinishDialog
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.project.adapter.ManagerListAdapter
import com.teldatro.train.ui.project.fragment.StudyProjectDetailInfoFragment
import com.teldatro.train.ui.project.fragment.StudyProjectDetailTaskFragment
import com.teldatro.train.ui.project.presenter.ProjectItemPresenter
import com.teldatro.train.ui.project.view.IProjectDetailBaseView
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.TimeUtil

class StudyProjectDetailActivity : BaseMvpActivity<IProjectDetailBaseView, ProjectItemPresenter>(), IProjectDetailBaseView {

    /**
     * Holds the latest completion dialog; each qualifying getFinishData call replaces it with a
     * new instance.
     */
    private var celebrateDialog: NoticeFinishDialog? = null

    /**
     * Set on the first status-0 answer so that tabs, fragments and pager listeners are added only
     * once, even though getProjectItem runs again after every task change.
     */
    private var isInit = false

    /**
     * Assigned in addContentView; any method that reads it before then throws because it is
     * lateinit.
     */
    private lateinit var mBinding: ActivityStudyItemDetailBinding

    private val titles: Array<String> by lazy { resources.getStringArray(R.array.train_study_project_detail_header) }
    /**
     * Both ids default to 0 when the matching extra is absent; shiftId drives every presenter
     * request, while projectId is only handed to the info fragment.
     */
    private var projectId = 0
    private var shiftId = 0
    /**
     * Only assigned inside the first status-0 branch, which sets it before the later
     * setProjectName call in the same branch.
     */
    private lateinit var taskFragment: StudyProjectDetailTaskFragment
    /**
     * Tabs and fragments are appended in the same order (task first, info second), so tab index
     * and page index match.
     */
    private val tabs: ArrayList<CustomTabEntity> = arrayListOf()
    private val fragmentList: ArrayList<Fragment> = arrayListOf()

    override fun onClick(v: View) {

    }

    override fun createPresenter(): ProjectItemPresenter {
        return ProjectItemPresenter()
    }

    override fun addContentView() {
        // Inflates the view binding and installs its root as the content view.
        mBinding = ActivityStudyItemDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initImmersionBar() {
        // Lays the status bar over the toolbar with light status-bar text and dark navigation
        // icons; a status-0 answer later replaces this with its own bar setup.
        ImmersionBar.with(this)
            .titleBar(mBinding.toolbar, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initViews() {
        shiftId = getIntent().getIntExtra(PROJECT_SHIFT_ID, 0)
        projectId = getIntent().getIntExtra(PROJECT_ID, 0)
        mBinding.toolbar.setNavigationIcon(ContextCompat.getDrawable(mContext, R.drawable.sales_top_back_button))
        mBinding.toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        // Starts the asynchronous load; the result is delivered to getProjectItem.
        presenter.getProjectItemById(this, shiftId)
    }

    override fun addEvents() {
        // The separate back image also closes the screen, alongside the toolbar navigation icon.
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * A null project leaves the screen unchanged; the success flag is not read. Status 0 fills the
     * normal detail layout, 1 shows the shift-abnormal panel, 2 shows the user-abnormal panel with
     * cover, name and managers, and any other status changes nothing.
     */
    override fun getProjectItem(projectDetail: ProjectStudy?, success: Boolean) {
        projectDetail?.let {
            val projectStatus = projectDetail.status
            when (projectStatus) {
                0 -> {
                    // Reapplied on every status-0 answer, switching the bar to fit system windows
                    // with a fixed status colour and a white navigation bar.
                    ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.color_635B56)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .init()
                    mBinding.toolbar.setNavigationIcon(ContextCompat.getDrawable(mContext, R.drawable.sales_top_back_button))
                    mBinding.toolbar.setNavigationOnClickListener(
                        View.OnClickListener { finish() })
                    // Later reloads skip this block and only refresh the header, progress and
                    // score views below.
                    if (!isInit) {
                        isInit = true
                        mBinding.llNormalProjectDetail.setVisibility(View.VISIBLE)
                        mBinding.llAbnormalLayout.setVisibility(View.GONE)
                        taskFragment = StudyProjectDetailTaskFragment.getInstance(
                            shiftId,
                            object : StudyProjectDetailTaskFragment.OnTaskStatusChange {
                                override fun onChangeRefresh() {
                                    presenter.checkFinish(this@StudyProjectDetailActivity, shiftId)
                                    presenter.getProjectItemById(this@StudyProjectDetailActivity, shiftId)
                                }
                            }
                        )
                        val vpProjectDetailPage = mBinding.vpProjectDetailPage
                        val tlProjectDetailManage = mBinding.tlProjectDetailManage
                        //设置Tab数据
                        tabs.add(TabEntity(titles[0]))
                        tabs.add(TabEntity(titles[1]))
                        tlProjectDetailManage.setTabData(tabs)
                        // Tab selection moves the pager; the page listener below moves the tab
                        // back, keeping the two in step in both directions.
                        tlProjectDetailManage.setOnTabSelectListener(object : OnTabSelectListener {
                            override fun onTabSelect(position: Int) {
                                mBinding.vpProjectDetailPage.setCurrentItem(position)
                            }

                            override fun onTabReselect(position: Int) {}
                        })
                        fragmentList.add(taskFragment)
                        fragmentList.add(StudyProjectDetailInfoFragment.getInstance(projectId, shiftId))
                        val pageAdapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
                        vpProjectDetailPage.adapter = pageAdapter
                        // Equal to the page count (two), so neither page is destroyed when the
                        // other is shown.
                        vpProjectDetailPage.offscreenPageLimit = fragmentList.size
                        vpProjectDetailPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                            override fun onPageSelected(position: Int) {
                                mBinding.tlProjectDetailManage.setCurrentTab(position)
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                        vpProjectDetailPage.currentItem = 0
                    }
                    // isThrough of 1 shows the "through" mode label with its own colour and
                    // background; any other value shows the "free" mode label.
                    if (projectDetail.isThrough == 1) {
                        mBinding.tvProjectCover.text = getString(R.string.train_str_project_mode_through)
                        mBinding.tvProjectCover.setTextColor(ContextCompat.getColor(this, R.color.color_DB7A0B))
                        mBinding.tvProjectCover.background = ContextCompat.getDrawable(this, R.drawable.shape_project_detail_mode_competition)
                    } else {
                        mBinding.tvProjectCover.text = getString(R.string.train_str_project_mode_free)
                        mBinding.tvProjectCover.setTextColor(ContextCompat.getColor(this, R.color.color_3480AC))
                        mBinding.tvProjectCover.background = ContextCompat.getDrawable(this, R.drawable.shape_project_detail_mode_free)
                    }
                    // passStatus null hides both markers, 1 shows the pass image, and any other
                    // value such as 0 shows the not-passed text.
                    when (projectDetail.passStatus) {
                        null -> {
                            mBinding.ivProjectPass.visibility = View.GONE
                            mBinding.tvProjectNotPass.visibility = View.GONE
                        }
                        1 -> {
                            mBinding.ivProjectPass.visibility = View.VISIBLE
                            mBinding.tvProjectNotPass.visibility = View.GONE
                        }
                        else -> {
                            mBinding.ivProjectPass.visibility = View.GONE
                            mBinding.tvProjectNotPass.visibility = View.VISIBLE
                        }
                    }
                    ImageLoader.load(
                        this,
                        projectDetail.path,
                        mBinding.ivProjectCover,
                        R.drawable.defaut_project_dt
                    )
                    mBinding.tvProjectName.text = projectDetail.shiftName
                    // The participant count is placed into the string resource's format
                    // placeholder.
                    mBinding.tvProjectParticipate.text = java.lang.String.format(getString(R.string.train_str_project_participate), projectDetail.userNum)
                    // The end date falls back to the "not limited" text whenever stampToDate7
                    // gives an empty string for endTime.
                    mBinding.tvProjectValidate.text = java.lang.String.format(
                        getString(R.string.train_str_project_time),
                        TimeUtil.stampToDate7(projectDetail.startTime),
                        if (!TextUtils.isEmpty(TimeUtil.stampToDate7(projectDetail.endTime))) {
                            TimeUtil.stampToDate7(projectDetail.endTime)
                        } else {
                            getString(R.string.train_task_time_not_limit)
                        }
                    )
                    // Passes the shift name down so the task page can use it.
                    taskFragment.setProjectName(projectDetail.shiftName)
                    // The task bar is scaled to totalNum with finishNum as progress, and the text
                    // shows both counts, for example 3 of 8.
                    mBinding.spbProject.setMax(projectDetail.totalNum)
                    mBinding.spbProject.setProgress(projectDetail.finishNum)
                    mBinding.tvProjectProgress.text = java.lang.String.format(getString(R.string.train_str_project_progress), projectDetail.finishNum, projectDetail.totalNum)
                    // totalScore is truncated to an Int for the bar, so a total of 99.5 gives a
                    // maximum of 99.
                    mBinding.spbProjectScore.setMax(projectDetail.totalScore.toInt())
                    // Only isScore of 1 shows a formatted score and bar progress; otherwise the
                    // text is a dash and the bar sits at 0.
                    if (projectDetail.isScore == 1) {
                        mBinding.tvProjectScore.text = Utils.formatScore(projectDetail.score)
                        mBinding.spbProjectScore.setProgress(projectDetail.score.toInt())
                        // Study types 0 and 1 always get the yellow bar. Types 2 and 3 compare the
                        // score with totalScore × passRate / 100: with a total of 100 and passRate
                        // 60, a score of 60 turns green and 59.5 turns red. Other types keep the
                        // bar's current colour.
                        when (projectDetail.studyType) {
                            0, 1 -> mBinding.spbProjectScore.setReachedBarColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
                            2, 3 -> {
                                if (projectDetail.score >= projectDetail.totalScore * projectDetail.passRate / 100) mBinding.spbProjectScore.setReachedBarColor(ContextCompat.getColor(this, R.color.color_1CBB61)) else mBinding.spbProjectScore.setReachedBarColor(ContextCompat.getColor(this, R.color.color_FF1111))
                            }
                        }
                    } else {
                        mBinding.tvProjectScore.text = "-"
                        mBinding.spbProjectScore.setProgress(0)
                    }
                    mBinding.spbProjectScore.setMax(projectDetail.totalScore.toInt())
                }
                1 -> {
                    mBinding.llAbnormalLayout.setVisibility(View.VISIBLE)
                    mBinding.llShiftAbnormal.setVisibility(View.VISIBLE)
                    mBinding.llUserAbnormal.setVisibility(View.GONE)
                    mBinding.llNormalProjectDetail.setVisibility(View.GONE)
                }
                2 -> {
                    mBinding.llAbnormalLayout.setVisibility(View.VISIBLE)
                    mBinding.llShiftAbnormal.setVisibility(View.GONE)
                    mBinding.llUserAbnormal.setVisibility(View.VISIBLE)
                    mBinding.llNormalProjectDetail.setVisibility(View.GONE)
                    ImageLoader.load(
                        this,
                        projectDetail.path,
                        mBinding.ivProjectShiftCover,
                        R.drawable.defaut_project_dt
                    )
                    mBinding.tvProjectShiftName.text = projectDetail.shiftName
                    // Managers are listed in a horizontal row, with a new adapter built on each
                    // status-2 answer.
                    mBinding.rvManageList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
                    val managerListAdapter = ManagerListAdapter(this)
                    managerListAdapter.setList(projectDetail.shiftManagerList)
                    mBinding.rvManageList.setAdapter(managerListAdapter)
                }
            }
        }

    }

    override fun getFinishData(bean: NoticeData?, success: Boolean) {
        // The dialog appears only when the request succeeded, a notice came back, and its type is
        // non-empty.
        if (success && bean != null && !TextUtils.isEmpty(bean.type)) {
            celebrateDialog = NoticeFinishDialog(this, bean)
            celebrateDialog?.show()
        }
    }

    companion object {

        /**
         * Intent extra keys read in initViews; callers put the project id and shift id under these
         * names as Int values.
         */
        const val PROJECT_ID = "PROJECT_ID"
        const val PROJECT_SHIFT_ID = "PROJECT_SHIFT_ID"
    }
}
