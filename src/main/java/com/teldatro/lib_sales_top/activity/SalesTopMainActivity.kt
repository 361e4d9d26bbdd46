/*
 * Shows an employee ranking and a shop ranking in a ViewPager2 whose page is chosen only through a
 * radio group, plus a filter panel in the right-hand drawer. The filter callback turns the chosen
 * period into start and end strings, stores them with the store ids in FilterParams, and asks the
 * fragment on the current page to reload. initViews resets FilterParams before the filter view
 * exists, so no callback can run first. onDestroy needs filterView, which is set only in
 * initViews.
 */
package com.teldatro.lib_sales_top.activity

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_sales_top.R
import com.teldatro.lib_sales_top.databinding.ActivitySalesTopMainBinding
import com.teldatro.lib_sales_top.fragment.EmployeeFragment
import com.teldatro.lib_sales_top.fragment.ShopTopFragment
import com.teldatro.lib_sales_top.utils.FilterParams
import com.teldatro.lib_sales_top.widget.SalesTopFilterView
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.TimeUtil

class SalesTopMainActivity : ToolbarActivity() {
    private lateinit var binding: ActivitySalesTopMainBinding
    private lateinit var filterView: SalesTopFilterView
    private val fragmentList = ArrayList<Fragment>()
    private val employeeFragment by lazy {
        EmployeeFragment.getInstance()
    }
    private val shopTopFragment by lazy {
        ShopTopFragment.getInstance()
    }

    //0是左1是右
    private var position = 1

    /**
     *
     *添加View
     */
    override fun addContentView() {
        binding = ActivitySalesTopMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
    }

    override fun onClick(view: View?) {

    }

    override fun initViews() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolbar, false)
            .transparentStatusBar().init()

        FilterParams.init()

        binding.ivBackView.setOnClickListener {
            finish()
        }

        binding.vpTopList.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping off, pages change only through the radio group, so position always matches
        // the visible page, and the filter callback relies on that.
        binding.vpTopList.isUserInputEnabled = false
        // A limit of 2 keeps both pages created, so either fragment can be told to reload while it
        // is off screen.
        binding.vpTopList.offscreenPageLimit = 2

        // The order of these adds sets the page indices that the radio handler and position use.
        fragmentList.add(employeeFragment)
        fragmentList.add(shopTopFragment)

        val adapter =
            CommonPage2FragmentAdapter(this, fragmentList)

        binding.vpTopList.adapter = adapter
        binding.vpTopList.currentItem = position

        binding.rgTopList.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_employee_button -> {
                    position = 0
                    // INVISIBLE hides the filter entry on the employee page but keeps its space,
                    // so the toolbar layout does not shift when switching pages.
                    binding.tvFilter.visibility = View.INVISIBLE
                }

                R.id.rb_shop_button -> {
                    position = 1
                    binding.tvFilter.visibility = View.VISIBLE
                }
            }
            binding.vpTopList.setCurrentItem(position, true)
        }

        binding.tvFilter.visibility = View.VISIBLE
        binding.tvFilter.setOnClickListener {
            toggleRightSliding()
        }

        // 筛选View
        filterView = SalesTopFilterView(this) { type, storeIds, startTime, endTime ->
            var start = ""
            var end = ""
            when (type) {
                "today" -> {
                    binding.tvFilter.text = getString(R.string.toady_top)
                    start = TimeUtil.getYMD2()
                    end = TimeUtil.getYMD2()
                }

                "week" -> {
                    binding.tvFilter.text = getString(R.string.week_top)
                    start = TimeUtil.getWeekStart()
                    end = TimeUtil.getWeekEnd()
                }

                "month" -> {
                    binding.tvFilter.text = getString(R.string.month_top)
                    start = TimeUtil.getCurrentMonthFirstDay()
                    end = TimeUtil.getCurrentMonthLastDay()
                }

                "custom" -> {
                    // Custom ranges drop the first five characters and replace dashes with
                    // slashes, so a yyyy-MM-dd string is shown as MM/dd; a string shorter than
                    // five characters throws here.
                    var startText = startTime.substring(5, startTime.length)
                    startText = startText.replace("-", "/")
                    var endText = endTime.substring(5, endTime.length)
                    endText = endText.replace("-", "/")
                    binding.tvFilter.text = "$startText - $endText"
                    start = startTime
                    end = endTime
                }
            }
            // These suffixes make the range cover the whole start day through the whole end day;
            // an unrecognised type leaves both dates empty, which gives " 00:00:00" and "
            // 23:59:59".
            val finalStartTime = "$start 00:00:00"
            val finalEndTime = "$end 23:59:59"

            FilterParams.setParams(storeIds, finalStartTime, finalEndTime)

            //切换左右侧ViewPager重新读取想要的内容
            if (position == 0) {
                employeeFragment.filterData()
            } else {
                shopTopFragment.filterData()
            }

            // Toggling here closes the drawer when it is open and also hides the keyboard if it is
            // showing.
            toggleRightSliding()
        }

        binding.llFilterView.addView(
            filterView.binding.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )

        // A clickable container consumes touches on the drawer panel, so they do not reach the
        // views underneath.
        binding.llFilterView.isClickable = true
    }

    /**
     * 打开关闭右侧筛选界面
     */
    private fun toggleRightSliding() {
        // Closing also toggles the soft keyboard when KeyboardUtils reports it showing, while
        // opening leaves the keyboard alone.
        if (binding.drawerLayoutFilter.isDrawerOpen(Gravity.END)) {
            binding.drawerLayoutFilter.closeDrawer(Gravity.END)
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
        } else {
            binding.drawerLayoutFilter.openDrawer(Gravity.END)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // filterView is lateinit, so this line assumes initViews has already run.
        filterView.onDestroy()
    }
}
