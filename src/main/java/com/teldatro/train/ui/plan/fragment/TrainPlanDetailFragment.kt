/*
 * Shows the detail screen for one training plan: a collapsing header with plan info, and three
 * swipeable pages (tasks, introduction, interaction) under a tab strip. initialize wires
 * everything in order: status bar, arguments, the header scroll fade, the three child fragments,
 * the tab strip and ViewPager, and then the first detail request to the presenter. The presenter
 * answers through getDetailInfo, which fills the header and hands the bean to the task page.
 * indexPos is the shared record of the current page, written by both tab and page listeners and
 * read by the scroll listener and task-page callbacks to decide whether tvLastWatch shows and
 * whether the header may collapse. The task page can ask for a refetch through its callback, which
 * also updates isPaperTypeLocal used when showing the study-again badge.
 */
package com.teldatro.train.ui.plan.fragment

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.base.TabEntity
import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.TrainPowerBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainPlanDetailBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.plan.presenter.PlanDetailPresenter
import com.teldatro.train.ui.plan.view.TrainPlanDetailView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.TimeUtil

import java.util.ArrayList

class TrainPlanDetailFragment : BaseMvpFragment<TrainPlanDetailView, PlanDetailPresenter>(), TrainPlanDetailView {

    /**
     * Read from arguments in initialize and passed to all three child fragments and every detail
     * request; stays 0 when no arguments are set.
     */
    private var planId: Int = 0
    private var defaultTab: Int = 0
    private lateinit var fragmentComment: FragmentTrainTaskComment
    private lateinit var fragmentTrainInfo: FragmentTrainInfo
    /**
     * Index of the page now shown (0 task, 1 introduction, 2 interaction); kept in step by both
     * the tab strip and the ViewPager listeners.
     */
    private var indexPos = 0
    private lateinit var fragmentTask: FragmentTrainPlanTask
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Previous app-bar offset, compared with the new one so the task page is only asked to recheck
     * visibility when the header actually moved.
     */
    private var lastScrollOffset: Int = 0
    private lateinit var binding: ActivityTrainPlanDetailBinding
    private lateinit var bar: ImmersionBar
    /**
     * Starts at 0 and changes only through the task page's change callback; any non-zero value
     * keeps the study-again badge hidden.
     */
    private var isPaperTypeLocal = 0
    companion object {
        const val PLAN_ID = "PLAN_ID"
        const val DEFAULT_TAB = "DEFAULT_TAB"

        //训练计划状态
        const val STATUS_NOT_START = 1
        /**
         * Matched against PlanDetailBean.status in getDetailInfo; any other value leaves the
         * status label as it was.
         */
        const val STATUS_DOING = 2
        const val STATUS_FINISH = 3
        const val STATUS_INVALIDATE = 4

        /**
         * Both values are stored as Int arguments and read back in initialize, where a missing key
         * falls back to 0, so the task tab is the default.
         */
        fun getInstance(planId: Int, defaultTab: Int): TrainPlanDetailFragment {
            val info = TrainPlanDetailFragment()
            val bundle = Bundle()
            bundle.putInt(PLAN_ID, planId)
            bundle.putInt(DEFAULT_TAB, defaultTab)
            info.arguments = bundle
            return info
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The view is inflated only once per instance; later calls return the cached root, so
        // binding keeps pointing at that first inflation.
        if (rootView == null) {
            binding = ActivityTrainPlanDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }


    override fun createPresenter(): PlanDetailPresenter {
        return PlanDetailPresenter()
    }

    override fun initialize() {
        // Set up before anything else so the toolbar is padded below the status bar; the same bar
        // object is re-initialised on every scroll to switch the status bar font.
        bar = ImmersionBar.with(this)
            .titleBar(binding.tlToolbar, true)
            .fitsSystemWindows(true)
        bar.init()

        arguments?.let {
            planId = it.getInt(PLAN_ID, 0)
            defaultTab = it.getInt(DEFAULT_TAB, 0)
        }
        // The toolbar's own navigation icon is removed, and ivNavigationDark acts as the back
        // button by finishing the host activity.
        binding.tlToolbar.navigationIcon = null
        binding.ivNavigationDark.setOnClickListener { mActivity.finish() }
        binding.ablBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            var alpha: Float = Math.abs(verticalOffset * 1.0f) / binding.tlToolbar.height.toFloat() * 2 // 即相对滑动距离进行一个定义

            //当完成渐变后需要更改字体的颜色
            //当前滑动颜色比列
            //设置渐变
            if (alpha >= 1.0) { // 即顶部完成隐藏时
                alpha = 1.0f
            }
            val evaluator = ArgbEvaluator()
            // Blends the back-arrow tint from the first color to the second in proportion to
            // alpha, so at 0.5 the arrow is halfway between them.
            val color = evaluator.evaluate(
                alpha,
                ContextCompat.getColor(mActivity, R.color.color_E6E6E6),
                ContextCompat.getColor(mActivity, R.color.text_333333)
            ) as Int

            ContextCompat.getDrawable(mActivity, R.drawable.ico_back_black2)?.let {
                DrawableCompat.setTint(it, color)
                binding.ivNavigationDark.setImageDrawable(it)
            }
            // The collapsed title fades in with the same alpha as the tint.
            binding.tvColTitle.alpha = alpha
            val color2 = evaluator.evaluate(
                alpha,
                ContextCompat.getColor(mActivity, R.color.color_64826D),
                ContextCompat.getColor(mActivity, R.color.white)
            ) as Int
            binding.tlToolbar.setBackgroundColor(color2)
            // Dark status bar icons are used only once the toolbar has fully turned to its end
            // color, that is when alpha is exactly 1.
            bar.statusBarDarkFont(alpha == 1.0f).init()
            if (Math.abs(verticalOffset - lastScrollOffset) > 0) {
                // Only the task page is told about header movement, and only while it is the page
                // shown.
                if (indexPos == 0) {
                    fragmentTask.checkVisibility()
                }

            }
            lastScrollOffset = verticalOffset
        })

        //fragment
        fragmentComment = FragmentTrainTaskComment.getInstance(planId)
        fragmentTask = FragmentTrainPlanTask.getInstance(planId)
        fragmentTrainInfo = FragmentTrainInfo.getInstance(planId)
        fragmentTask.setCallBack(object : FragmentTrainPlanTask.OnDataChange {
            // The task page triggers a full refetch; the stored flag is applied when the new bean
            // arrives in getDetailInfo.
            override fun change(isPaperType: Int) {
                isPaperTypeLocal = isPaperType
                presenter.getDetailInfo(this@TrainPlanDetailFragment, planId)
            }

            // dispatch true always hides tvLastWatch; otherwise it is shown only while the task
            // page is current.
            override fun onLayoutAdjust(dispatch: Boolean) {
                if (dispatch) {
                    binding.tvLastWatch.visibility = View.GONE
                } else {
                    if (indexPos == 0) {
                        binding.tvLastWatch.visibility = View.VISIBLE
                    } else {
                        binding.tvLastWatch.visibility = View.GONE
                    }
                }
            }

            // Collapses the header with animation, but only on a dispatch request made while the
            // task page is shown.
            override fun onAdjustParent(dispatch: Boolean) {
                if (dispatch) {
                    if (indexPos == 0) {
                        binding.ablBar.setExpanded(false, true)
                    }
                }
            }
        })

        //切换tab
        tabs.add(TabEntity(getString(R.string.train_detail_task)))
        tabs.add(TabEntity(getString(R.string.train_detail_introduction)))
        tabs.add(TabEntity(getString(R.string.train_detail_interaction)))
        binding.tlDetailPager.setTabData(tabs)

        binding.tlDetailPager.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position 0 leaves tvLastWatch as it is, because on the task page its visibility
                // is driven by the onLayoutAdjust callback.
                indexPos = position
                binding.vpCategoryPager.currentItem = position

                when (position) {
                    0 -> {
                        binding.rlComment.visibility = View.GONE

                    }
                    1 -> {
                        binding.rlComment.visibility = View.GONE
                        binding.tvLastWatch.visibility = View.GONE
                    }
                    2 -> {
                        binding.rlComment.visibility = View.VISIBLE
                        binding.tvLastWatch.visibility = View.GONE
                    }
                }

            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.vpCategoryPager.apply {
            // With only three pages this keeps every page alive while swiping, so the task page
            // state is not rebuilt.
            offscreenPageLimit = 3
            fragmentList.add(fragmentTask)
            fragmentList.add(fragmentTrainInfo)
            fragmentList.add(fragmentComment)
            adapter = CommonPagerAdapter(childFragmentManager, fragmentList)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {


                }

                override fun onPageSelected(position: Int) {
                    // Mirrors onTabSelect so a swipe updates the tab strip, indexPos and the
                    // bottom views the same way a tab tap does.
                    binding.tlDetailPager.currentTab = position
                    indexPos = position
                    if (position == 0) {
                        binding.rlComment.visibility = View.GONE
                    } else if (position == 1) {
                        binding.rlComment.visibility = View.GONE
                        binding.tvLastWatch.visibility = View.GONE
                    } else if (position == 2) {
                        binding.rlComment.visibility = View.VISIBLE
                        binding.tvLastWatch.visibility = View.GONE
                    }
                }

            })
            // Set after the listener is registered, so a non-zero default tab also passes through
            // onPageSelected and updates the tab strip, indexPos and bottom views.
            currentItem = defaultTab
        }



        binding.rlComment.background = ContextCompat.getDrawable(mActivity, R.color.white)
        binding.rlComment.setOnClickListener {
            // The bottom comment bar, visible only on the interaction page, delegates to the
            // comment fragment.
            fragmentComment.comment()
        }
        binding.tvLastWatch.setOnClickListener {
            // Scrolls the task page to its stored position and hides the prompt until the task
            // page shows it again through onLayoutAdjust.
            fragmentTask.locationScroll()
            binding.tvLastWatch.visibility = View.GONE
        }

        //请求详情
        presenter.getDetailInfo(this, planId)
    }

    override fun getDetailInfo(bean: PlanDetailBean?, isSuccess: Boolean) {
        // On failure or a null bean nothing on screen changes, so the header keeps its previous or
        // empty values.
        if (isSuccess && bean != null) {
            //每次进来刷新数据
            binding.tvExpandTitle.text = bean.courseName
            binding.tvColTitle.text = bean.courseName
            binding.civTeacherAvatar.loadImage(bean.createUrl) {
                placeholder(R.drawable.my_face)
                error(R.drawable.my_face)
            }
            binding.tvTeacherNameList.text = bean.createName
            binding.spbProject.visibility = View.VISIBLE
            // The bar uses taskNum as its maximum, so with 3 of 10 tasks done it is 30% filled,
            // and the text shows both numbers.
            binding.spbProject.max = bean.taskNum
            binding.spbProject.progress = bean.finishTaskNum
            binding.tvProjectProgress.text =
                String.format(
                    getString(R.string.train_str_project_progress),
                    bean.finishTaskNum, bean.taskNum
                )
            // When the end time formats to an empty string, the "not limit" text takes its place
            // in the time range.
            binding.tvProjectTime.text = String.format(
                getString(R.string.train_str_project_time),
                TimeUtil.stampToDate7(bean.startTime),
                if (!TextUtils.isEmpty(TimeUtil.stampToDate7(bean.endTime))) TimeUtil.stampToDate7(
                    bean.endTime
                ) else getString(
                    R.string.train_task_time_not_limit
                )
            )
            if (bean.isClose == 1) {
                binding.tvUserCloseTag.visibility = View.VISIBLE
            } else {
                binding.tvUserCloseTag.visibility = View.GONE
            }
            // Each known status sets text and color; an unknown status keeps whatever label and
            // visibility were set before.
            when (bean.status) {
                STATUS_NOT_START -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = getString(R.string.train_task_self_status_default)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_B2B2B2
                        )
                    )
                }
                STATUS_DOING -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = getString(R.string.train_task_self_status_doing)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                }
                STATUS_FINISH -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = getString(R.string.train_task_self_status_ended)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_B2B2B2
                        )
                    )
                }
                STATUS_INVALIDATE -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = getString(R.string.train_exam_status_over_time)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_F1F1F1
                        )
                    )

                }
            }

            //免疫计划
            if (bean.isCheat == 1) {
                //免疫计时
                fragmentTask.setCheatTime(bean.intervalMinute)
            }
            // True only when relearnCount is present and turns exceeds it; with no relearnCount
            // the badge always uses the active style.
            var noMoreLearnAgain =
                bean.relearnCount?.let { bean.turns > it } ?: false
            // The badge needs isRelearn 2, no flag from the task page and at least a second turn;
            // the count shown is turns - 1.
            if (bean.isRelearn == 2 && isPaperTypeLocal == 0 && bean.turns > 1) {
                //再学一次
                binding.tvStudyAgain.visibility = View.VISIBLE

                // With turns 3 and relearnCount 2 the text shows "2/2" and noMoreLearnAgain is
                // true, giving the gray style; with turns 2 it shows "1/2" in the pink style.
                binding.tvStudyAgain.text = bean.relearnCount?.let {
                    String.format(
                        getString(R.string.train_study_again_count_format),
                        "${bean.turns - 1}/${it}"
                    )
                } ?: String.format(
                    getString(R.string.train_study_again_count_format),
                    "${bean.turns - 1}"
                )
                if (noMoreLearnAgain) {
                    binding.tvStudyAgain.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_gray_text
                    )
                    binding.tvStudyAgain.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_7F7F7F
                        )
                    )
                } else {
                    binding.tvStudyAgain.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_pink_text
                    )
                    binding.tvStudyAgain.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFDB270B
                        )
                    )
                }

            } else {
                binding.tvStudyAgain.visibility = View.GONE
            }

            // The task page receives the bean on every successful load, after the header is
            // filled, including reloads it asked for itself.
            fragmentTask.injectDetailInfo(bean)

        }
    }

    /**
     * The remaining view hooks do nothing here; loading starts in initialize rather than through
     * fetchData.
     */
    override fun dealClickAction(v: View?) {

    }

    override fun onClick(v: View?) {

    }

    override fun selectTrainPower(model: TrainPowerBean?, isSuccess: Boolean) {

    }

    override fun forceFetchData(): Boolean {
        // Returns false, so the base class is never asked to force a fetch for this screen.
        return false
    }

    override fun fetchData() {

    }

}
