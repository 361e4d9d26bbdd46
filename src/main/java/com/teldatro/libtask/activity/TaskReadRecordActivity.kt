/*
 * Lists who has and has not read a task, on two tabs over a two-page pager. addEvents loads the
 * task by the intent's id, merges the inspectors with the task users who are not inspectors, and
 * splits that list by read state while counting each side. initViews turns those counts into tab
 * titles and gives each list its own fragment, so it relies on addEvents having run first.
 */
package com.teldatro.libtask.activity

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskReadRecordBinding
import com.teldatro.libtask.fragment.TaskReadRecordFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity

/**
 * 任务阅读页面
 */
class TaskReadRecordActivity : ToolbarActivity() {

    private lateinit var binding: ActivityTaskReadRecordBinding

    private var taskDetailVo: TaskDetailVo? = null
    private val tabsList = ArrayList<CustomTabEntity>()
    private val usersVoArrayList = ArrayList<TaskUsersVo>()
    private val userReadList = ArrayList<TaskUsersVo>()
    private val userNotReadList = ArrayList<TaskUsersVo>()
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var isRead = 0
    private var notRead = 0

    override fun addContentView() {
        binding = ActivityTaskReadRecordBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
    }


    override fun addEvents() {
        try {
            // A missing extra gives id 0; if the lookup throws, the error is printed and
            // taskDetailVo stays null, so every list stays empty and both counts stay 0.
            val taskId = intent.getIntExtra("INTENT_TASK_ID", 0)
            taskDetailVo = TaskDataHolder.get(taskId)?.taskDetailVo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (taskDetailVo?.inspectorList != null) {
            usersVoArrayList.addAll(taskDetailVo?.inspectorList!!)
        }
        // Append task users that are not already listed as inspectors
        if (taskDetailVo?.taskUsersList != null) {
            val tmpList = taskDetailVo?.taskUsersList!!
            // Each task user is compared with every inspector by userId, and a match skips it, so
            // a person in both lists appears only once.
            for (i in tmpList.indices) {
                var flag = false
                for (j in 0 until taskDetailVo?.inspectorList!!.size) {
                    if (tmpList[i].userId == taskDetailVo?.inspectorList!![j].userId!!) {
                        flag = true
                        break
                    }
                }
                if (!flag) {
                    usersVoArrayList.add(tmpList[i])
                }
            }
        }
        for (userVo in usersVoArrayList) {
            // Only an isRead of exactly 1 counts as read; for example, values 1, null and 0 give
            // one read and two not read.
            if (userVo.isRead == null || (userVo.isRead != null && userVo.isRead!! != 1)) {
                userNotReadList.add(userVo)
                notRead++
            } else {
                userReadList.add(userVo)
                isRead++
            }
        }
        // Choosing a tab moves the pager to the same index, and the page listener below moves the
        // tab on a swipe, so both stay on one position.
        binding.tblReadStatus.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpUserList.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.vpUserList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.tblReadStatus.currentTab = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initViews() {
        setTitle(R.string.lib_task_task_read_record)
        // Tab 0 is the read list and tab 1 the not-read list, the same order as the fragments
        // added below, because tab and page positions are shared.
        tabsList.add(TabEntity(String.format(resources.getString(R.string.lib_task_task_is_read), isRead)))
        tabsList.add(TabEntity(String.format(resources.getString(R.string.lib_task_task_not_read), notRead)))
        binding.tblReadStatus.setTabData(tabsList)
        fragmentList.add(TaskReadRecordFragment(0, userReadList))
        fragmentList.add(TaskReadRecordFragment(1, userNotReadList))
        binding.vpUserList.adapter = TabPagerAdapter(supportFragmentManager, fragmentList, null)
        binding.vpUserList.currentItem = 0
        // A limit of 2 keeps both pages alive, so neither fragment is torn down while the other is
        // shown.
        binding.vpUserList.offscreenPageLimit = 2
        binding.vpUserList.setScroll(true)
    }

    override fun onClick(view: View) {}
}
