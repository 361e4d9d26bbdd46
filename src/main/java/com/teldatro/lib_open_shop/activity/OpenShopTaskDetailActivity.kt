/*
 * Shows a store-opening task's detail screen: an optional overview page and a group-task page,
 * held in a ViewPager2 that only the tab bar can move. getIntentData reads the task id and name
 * before initViews hands them to the header and fragments. The task fragment reports which tasks
 * can be urged. With the reminder privilege and a non-empty list, the activity builds the urging
 * dialog and shows the urging button. Confirming joins the chosen ids for the presenter, whose
 * answer returns through remindResult as a toast.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ActivityOpenShopTaskDetailBinding
import com.teldatro.lib_open_shop.fragment.OpenShopGroupTaskFragment
import com.teldatro.lib_open_shop.fragment.OpenShopSummaryFragment
import com.teldatro.lib_open_shop.fragment.UrgingSelectFragment
import com.teldatro.lib_open_shop.presenter.TaskDetailPresenter
import com.teldatro.lib_open_shop.view.TaskDetailView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class OpenShopTaskDetailActivity : BaseMvpActivity<TaskDetailView, TaskDetailPresenter>() , TaskDetailView {

    private lateinit var binding: ActivityOpenShopTaskDetailBinding

    private var summaryFragment: OpenShopSummaryFragment? = null

    private var taskFragment: OpenShopGroupTaskFragment? = null

    private var currentTabPos: Int = 0

    private var urgingDialog : UrgingSelectFragment? = null

    private var taskId : String = ""

    private var taskName : String = ""

    /**
     * Reused for every confirm, so it is cleared first to keep ids from earlier selections out of
     * the request.
     */
    private var taskProjectIdBuilder : StringBuilder = StringBuilder()

    private val fragmentList = arrayListOf<Fragment>()
    private val tabs = arrayListOf<CustomTabEntity>()

    private val urgingCallback = object : UrgingSelectFragment.OnConfirmClickListener{
        override fun onConfirm(chooseAllList: List<TaskProjectModel>) {
            taskProjectIdBuilder.clear()
            chooseAllList.forEach {task->
                taskProjectIdBuilder.append(task.id).append(",")
            }
            // Drops the trailing comma left by the loop: ids "a" and "b" build "a,b," and the
            // presenter receives "a,b".
            presenter.remindTask(taskProjectIdBuilder.toString().substring(0, taskProjectIdBuilder.toString().length -1))
        }
    }

    override fun createPresenter(): TaskDetailPresenter = TaskDetailPresenter()

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            // A missing key yields an empty string, so the header and fragments get "" rather than
            // null.
            taskId = bundle.getString(TASK_ID, "")
            taskName = bundle.getString(TASK_NAME, "")
        }
    }

    override fun addContentView() {
        binding = ActivityOpenShopTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View?) {
      
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvUrging.setOnClickListener {
            // The dialog stays null until the task fragment reports urgeable tasks, so a tap
            // before then does nothing.
            urgingDialog?.show(this@OpenShopTaskDetailActivity.supportFragmentManager, "urgingDialog")
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        binding.tvShopName.text = taskName

        fragmentList.clear()

        // Adding the overview tab and page first puts both at index 0, so tab positions match page
        // positions.
        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP_OVERVIEW")) {
            tabs.add(TabEntity(getString(R.string.tab_overview)))

            summaryFragment = OpenShopSummaryFragment.getInstance(taskId)
            fragmentList.add(summaryFragment!!)
        }

        // The callback can run again whenever the fragment reports. Each run rebuilds the dialog
        // with the latest list or hides the button.
        taskFragment = OpenShopGroupTaskFragment.getInstance(taskId,object : OpenShopGroupTaskFragment.TaskCommunicateCallBack {
            override fun callbackUrgingTasks(urgingTasks: ArrayList<TaskProjectModel>) {
                //催办权限
                val shopReminder:Boolean = LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP_REMINDER")
                if(shopReminder && !ListUtils.isEmpty(urgingTasks)) {
                    urgingDialog = UrgingSelectFragment(urgingTasks, urgingCallback)
                    binding.tvUrging.visibility = View.VISIBLE
                }else {
                    // INVISIBLE hides the button but keeps its layout space, unlike GONE.
                    binding.tvUrging.visibility = View.INVISIBLE
                }
            }
        })

        fragmentList.add(taskFragment!!)

        //如果总览权限不开，隐藏Tab
        if(LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP_OVERVIEW")) {
            //默认选中总览
            binding.flOpenShopTaskTabLayout.visibility = View.VISIBLE
            // The task tab is appended after the overview, giving tabs [overview, task] in the
            // same order as fragmentList. Without the privilege no tabs exist and the bar is
            // hidden.
            tabs.add(TabEntity(getString(R.string.message_task_title)))

            binding.openShopTaskTabLayout.setTabData(tabs)
            binding.openShopTaskTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentTabPos = position
                    // Passing false changes the page without a scroll animation.
                    binding.vpOpenShopTaskContent.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            binding.openShopTaskTabLayout.currentTab = 0
        }else {
            binding.flOpenShopTaskTabLayout.visibility = View.GONE
        }

        // Swiping is disabled, so only tab selection changes the page.
        binding.vpOpenShopTaskContent.isUserInputEnabled = false
        binding.vpOpenShopTaskContent.adapter = CommonPage2FragmentAdapter(this, fragmentList)
        // A limit equal to the page count keeps every fragment created and its state retained
        // while switching tabs.
        binding.vpOpenShopTaskContent.offscreenPageLimit = fragmentList.size
        binding.vpOpenShopTaskContent.setCurrentItem(0, false)

    }

    /**
     * Status 0 shows the success text, 1 shows the server's tips, 2 shows the failure text, and
     * any other value toasts an empty string.
     */
    override fun remindResult(status: Int, tips: String) {
        ToastUtil.showToast(this, when(status) {
            0 -> getString(R.string.urging_task_success)
            1 -> tips
            2 -> getString(R.string.urging_task_fail)
            else -> ""
        })
    }

    companion object {
        /**
         * The key's value differs from the constant's name, so senders must use TASK_ID itself
         * rather than the literal "TASK_ID".
         */
        const val TASK_ID = "TEMPLATE_ID"
        const val TASK_NAME = "TASK_NAME"
    }
}
