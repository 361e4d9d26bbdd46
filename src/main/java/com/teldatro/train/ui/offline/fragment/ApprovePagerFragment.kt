/*
 * Holds three approval lists in a ViewPager, with a row of three TextView tabs above it. The tabs
 * and pages stay in sync both ways: a tab click sets the current item, and a swipe calls
 * updateTab. Pager position 0 lists pending records (type 1), position 1 lists approved records
 * (type 2), and position 2 lists all records (type 0). Each time the fragment resumes, the
 * presenter fetches counts for the schedule. getCount then writes those counts into the tab
 * labels, using format strings from a string array.
 */
package com.teldatro.train.ui.offline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.teldatro.model.train.ApproveCount
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentOpproveBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.offline.presenter.SignApproveCountPresenter
import com.teldatro.train.ui.offline.view.IApprovePagerCountView
import com.teldatro.ui.base.mvp.BaseMvpFragment

/**
 * 审核作业
 * 待审核，已审核
 */
class ApprovePagerFragment : BaseMvpFragment<IApprovePagerCountView, SignApproveCountPresenter>(),
    IApprovePagerCountView {

    companion object {
        const val SCHEDULE_ID = "SCHEDULE_ID"

        fun getInstance(scheduleId: Int): ApprovePagerFragment {
            val fragment = ApprovePagerFragment()
            val bundle = Bundle()
            bundle.putInt(SCHEDULE_ID, scheduleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentOpproveBinding
    private var scheduleId = 0
    /**
     * Loaded lazily, because resources need an attached fragment; the array is first read in
     * getCount. Its order differs from the tab order: index 0 labels the total, index 1 labels
     * pending and index 2 labels approved.
     */
    private val titles: Array<String> by lazy { resources.getStringArray(R.array.train_study_offline_approve_type) }

    /**
     * Index i in this list must be the tab for pager position i, because updateTab and
     * dealClickAction both rely on that match.
     */
    private val tabs = ArrayList<TextView>()
    private val fragmentList = ArrayList<Fragment>()

    override fun createPresenter(): SignApproveCountPresenter {
        return SignApproveCountPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            mBinding = FragmentOpproveBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initialize() {
        val arguments = arguments
        if (null != arguments) {
            scheduleId = arguments.getInt(SCHEDULE_ID, 0)
        }
        mBinding.vpApprovePage.let {
            // 1-待审核，2-已审核，0-全部审核
            fragmentList.add(ApproveListFragment.getInstance(scheduleId, 1))
            fragmentList.add(ApproveListFragment.getInstance(scheduleId, 2))
            fragmentList.add(ApproveListFragment.getInstance(scheduleId, 0))

            it.adapter = CommonPagerAdapter(childFragmentManager, fragmentList)
            // A limit equal to the page count keeps all three list fragments alive, so swiping
            // between them does not destroy their views.
            it.offscreenPageLimit = fragmentList.size
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int

                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
        }
        // Tabs are added in the same order as the pages in fragmentList.
        tabs.add(mBinding.rbTobeCheckbox)
        tabs.add(mBinding.rbAlreadyCheckbox)
        tabs.add(mBinding.rbAllCheckbox)
        mBinding.vpApprovePage.currentItem = 0
        // Highlighting is set directly, because assigning currentItem may not trigger
        // onPageSelected for a page that is already current.
        updateTab(0)
        setSomeOnClickListeners(mBinding.rbTobeCheckbox, mBinding.rbAlreadyCheckbox, mBinding.rbAllCheckbox)

    }

    override fun onResume() {
        super.onResume()
        // Counts are fetched again on every resume, so the labels pick up approvals made on other
        // screens.
        presenter.getApproveCount(this, scheduleId)

    }

    override fun dealClickAction(v: View?) {
        // Each tab id maps to its pager position; updateTab runs first, so the highlight does not
        // wait for onPageSelected.
        when (v?.id) {
            R.id.rb_tobe_checkbox -> {
                updateTab(0)
                mBinding.vpApprovePage.currentItem = 0

            }
            R.id.rb_already_checkbox -> {
                updateTab(1)
                mBinding.vpApprovePage.currentItem = 1

            }
            R.id.rb_all_checkbox -> {
                updateTab(2)
                mBinding.vpApprovePage.currentItem = 2
            }
        }
    }

    /**
     * 高亮选中的标签，其余标签恢复未选中样式
     */
    private fun updateTab(position: Int) {
        // A position outside 0 to 2 leaves every tab in the unselected style.
        for (i in 0 until tabs.size) {
            if (i == position) {
                tabs[i].background = ContextCompat.getDrawable(mActivity!!, R.drawable.bg_tab_approve_selected)
                tabs[i].setTextColor(ContextCompat.getColor(mActivity!!, R.color.white))
            } else {
                tabs[i].background = ContextCompat.getDrawable(mActivity!!, R.drawable.bg_tab_approve_unselected)
                tabs[i].setTextColor(ContextCompat.getColor(mActivity!!, R.color.color_7F7F7F))
            }
        }
    }

    /**
     * 作业审批Table Count
     */
    override fun getCount(bean: ApproveCount?, isSuccess: Boolean) {
        // On failure or a null bean, the tabs keep their previous labels.
        if (isSuccess) {
            bean?.let {

                mBinding.rbTobeCheckbox.text = String.format(titles[1], it.yetAuditNum)
                mBinding.rbAlreadyCheckbox.text = String.format(titles[2], it.alreadyAuditNum)
                mBinding.rbAllCheckbox.text = String.format(titles[0], it.total)
            }
        }

    }
}
