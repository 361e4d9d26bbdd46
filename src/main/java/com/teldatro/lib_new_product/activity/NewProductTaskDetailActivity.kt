/*
 * Shows one task's detail as tabbed pages and lets a privileged user send reminders for some of
 * its projects. Each onResume asks the presenter for the detail by taskId, and the answer arrives
 * in getTaskDetail. That method rebuilds one NewProductTaskProjectListFragment per module, the tab
 * titles, and the list of projects that may be urged. The page fragments call back through
 * callback to reload the same data. Confirming in the urging dialog sends the chosen project ids
 * to the presenter's remindTask, whose outcome comes back in remindResult as a toast.
 */
package com.teldatro.lib_new_product.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductCommonPager2Adapter
import com.teldatro.lib_new_product.bean.TaskDetailModel
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.databinding.ActivityNewProductTaskDetailBinding
import com.teldatro.lib_new_product.fragment.NewProductTaskProjectListFragment
import com.teldatro.lib_new_product.fragment.NewProductUrgingSelectFragment
import com.teldatro.lib_new_product.presenter.TaskDetailPresenter
import com.teldatro.lib_new_product.view.TaskDetailView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class NewProductTaskDetailActivity : BaseMvpActivity<TaskDetailView, TaskDetailPresenter>(), TaskDetailView {

    companion object {
        /**
         * Intent extra key for the task id read in getIntentData; its string value is
         * "TEMPLATE_ID", so callers must put the id under that text.
         */
        const val TASK_ID = "TEMPLATE_ID"
        const val TASK_NAME = "TASK_NAME"
    }

    private lateinit var binding: ActivityNewProductTaskDetailBinding

    private lateinit var adapter: NewProductCommonPager2Adapter

    /**
     * Index of the visible page, updated on each page change and reapplied to the tabs after every
     * reload, so a refresh keeps the user on the same module.
     */
    private var currentPosition = 0

    private var taskId = ""

    private var taskName = ""

    /**
     * Tab titles, kept in the same order as fragmentList so that tab i names page i.
     */
    private var moduleName: ArrayList<String> = ArrayList()

    private val fragmentList = ArrayList<Fragment>()

    /**
     * Stays null until a detail load finds urgeable projects for a privileged user; tapping
     * tvUrging does nothing while it is null.
     */
    private var urgingDialog: NewProductUrgingSelectFragment? = null

    /**
     * Projects eligible for a reminder, rebuilt on each load; the urging dialog is given this same
     * list instance.
     */
    private val urgingTasks: MutableList<TaskProjectModel> = ArrayList()

    /**
     * Reused buffer for the comma-joined project ids sent by urgingCallback.
     */
    private val taskProjectIdBuilder = StringBuilder()

    override fun createPresenter(): TaskDetailPresenter {
        return TaskDetailPresenter()
    }

    /**
     * A null bundle leaves both fields empty, and missing keys also default to empty.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            taskId = it.getString(TASK_ID, "")
            taskName = it.getString(TASK_NAME, "")
        }
    }

    override fun addContentView() {
        binding = ActivityNewProductTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        binding.tvShopName.text = taskName
        binding.vpProcessContainer.setPagingEnabled(true)
        // The page and tab listeners keep each other in step: swiping a page selects its tab, and
        // tapping a tab moves the pager.
        binding.vpProcessContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                binding.stlProcessList.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.stlProcessList.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpProcessContainer.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvUrging.setOnClickListener {
            urgingDialog?.show(supportFragmentManager, "urgingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, and not only at creation, refreshes the pages each time the screen comes
        // back to the front.
        presenter.getTaskDetailInfo(taskId)

    }

    override fun dealClickAction(v: View?) = Unit

    /**
     * An empty list changes nothing, so the pages from the previous load stay on screen.
     */
    override fun getTaskDetail(taskDetailList: List<TaskDetailModel>) {
        taskDetailList?.let {
            if (!ListUtils.isEmpty(it)) {
                // Cleared first because this runs on every reload; without it, pages, titles and
                // urge candidates would pile up across loads.
                fragmentList.clear()
                moduleName.clear()
                urgingTasks.clear()
                taskDetailList.forEach { model ->
                    val openShopTaskProjects = model.openShopTaskProjects
                    fragmentList.add(NewProductTaskProjectListFragment(openShopTaskProjects, taskName, callback))
                    if (!TextUtils.isEmpty(model.name)) {
                        moduleName.add(model.name)
                    } else {
                        // A module with a null or empty name gets a default tab title, so the
                        // titles stay aligned with the pages.
                        moduleName.add(getString(R.string.default_name))
                    }
                    // Only projects with taskStatus 0 or 1 and isLock 0 can be urged; the others
                    // are shown on their page but not offered in the dialog.
                    openShopTaskProjects?.forEach { projectItem ->
                        if (projectItem.taskStatus == 1 || projectItem.taskStatus == 0) {
                            if (projectItem.isLock == 0) {
                                urgingTasks.add(projectItem)
                            }
                        }
                    }

                }
                // A new adapter is built for each load over the refreshed fragmentList, then the
                // tab strip is rebound with the titles and restored to currentPosition.
                adapter = NewProductCommonPager2Adapter(supportFragmentManager, fragmentList)
                binding.vpProcessContainer.adapter = adapter
                adapter.notifyDataSetChanged()
                binding.stlProcessList.setViewPager(binding.vpProcessContainer, moduleName.toTypedArray())
                binding.stlProcessList.currentTab = currentPosition

                // The urging button appears only when the user holds this privilege and at least
                // one project qualifies; INVISIBLE keeps its layout space.
                if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER") && !ListUtils.isEmpty(urgingTasks)) {
                    urgingDialog = NewProductUrgingSelectFragment(urgingTasks, urgingCallback)
                    binding.tvUrging.visibility = View.VISIBLE
                } else {
                    binding.tvUrging.visibility = View.INVISIBLE
                }
            }
        } ?: let {
            ToastUtil.showToast(this, getString(R.string.none_task))
            finish()
        }
    }

    /**
     * Status 0 and 2 show fixed success and failure texts, 1 shows the tips text as given, and any
     * other value shows an empty toast.
     */
    override fun remindResult(status: Int, tips: String) {
        ToastUtil.showToast(this, when (status) {
            0 -> {
                getString(R.string.urging_task_success)
            }
            1 -> {
                tips
            }
            2 -> {
                getString(R.string.urging_task_fail)
            }
            else -> {
                ""
            }
        })
    }

    /**
     * Page fragments call refresh to reload the whole detail for the same taskId.
     */
    private val callback: NewProductTaskProjectListFragment.CallBack = object : NewProductTaskProjectListFragment.CallBack {
        override fun refresh() {
            presenter.getTaskDetailInfo(taskId)
        }
    }

    private val urgingCallback = object : NewProductUrgingSelectFragment.OnConfirmClickListener {
        override fun onConfirm(chooseAllList: List<TaskProjectModel>) {
            taskProjectIdBuilder.clear()
            chooseAllList.asIterable().forEach {
                taskProjectIdBuilder.append(it.id)
                taskProjectIdBuilder.append(",")
            }
            // Each id is followed by a comma, so the last character is cut off: ids 5 and 8 build
            // "5,8," and send "5,8".
            presenter.remindTask(taskProjectIdBuilder.toString().substring(0, taskProjectIdBuilder.toString().length - 1))
        }
    }
}
