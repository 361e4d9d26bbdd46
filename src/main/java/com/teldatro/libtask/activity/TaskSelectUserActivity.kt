/*
 * Shows the executors of one task, lets the user filter them, and returns the choice to the caller
 * as a result Intent. getIntentData fills taskId and the time range. initViews uses them to ask
 * the presenter for users, and the presenter answers through getExecutorList or getError. Typing
 * schedules mRunnable on mHandler, which filters the cached sourceList into the adapter. Picking a
 * row returns its id and name, and the "all" view returns id -1.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.SelectTaskExecutorAdapter
import com.teldatro.libtask.iview.ITaskSelectUserView
import com.teldatro.libtask.presenter.TaskSelectUserPresenter
import com.teldatro.model.calendar.TaskExecutorUser
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.util.Locale
import com.teldatro.libtask.databinding.ActivityTaskSelectUserBinding

/**
 * 选择人员
 */
class TaskSelectUserActivity : BaseMvpBindingActivity<ITaskSelectUserView, TaskSelectUserPresenter, ActivityTaskSelectUserBinding>(), ITaskSelectUserView {

    /**
     * Created in initViews; searchPeople and getExecutorList touch it, so neither may run before
     * initViews.
     */
    private lateinit var mUserAdapter: SelectTaskExecutorAdapter

    /**
     * Stays 0 when the launching Intent carries no task id, and that 0 is still sent to the
     * presenter.
     */
    private var taskId = 0

    private var taskStartTime: String = ""
    private var taskEndTime: String = ""

    override fun addEvents() {

        binding.ivBack.setOnClickListener { finish() }
        binding.searchEdittext.xEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each keystroke cancels the pending search and reschedules it, so filtering runs only
            // once the text has stayed unchanged for 500 ms.
            override fun afterTextChanged(s: Editable?) {
                // debounce the search while typing
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable, 500)
            }
        })

        // Returns -1 with no name extra, so callers must treat -1 as "no single user".
        binding.tvAll.setOnClickListener {
            val intent = Intent()
            intent.putExtra("INTENT_INT_USER_ID", -1)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Always filters the full sourceList, never the list currently on screen, so narrowing and
     * widening the keyword both work.
     */
    private val mRunnable = Runnable { searchPeople(binding.searchEdittext.xEditTextContent!!, sourceList) }

    /**
     * Replaced only when a non-empty result arrives; if none ever does, every search finds
     * nothing.
     */
    private var sourceList: MutableList<TaskExecutorUser> = ArrayList()

    private fun searchPeople(key: String, list: MutableList<TaskExecutorUser>) {
        // An empty keyword restores the complete list instead of filtering.
        if (StringUtils.isEmpty(key)) {
            mUserAdapter.refreshList(list)
            return
        }
        // Both sides are lowercased, so "LI" matches the name "Li Ming" or a getPyFirst value
        // containing "li".
        val keyword = key.lowercase(Locale.getDefault())
        val filterList: MutableList<TaskExecutorUser> = ArrayList()
        list.forEach {
            if (it.showName.lowercase(Locale.getDefault()).contains(keyword) ||
                    CommonUtils.getPyFirst(it.showName, false).lowercase(Locale.getDefault()).contains(keyword)) {
                filterList.add(it)
            }
        }
        // With no match the previous rows stay visible and only a toast is shown.
        if (ListUtils.isEmpty(filterList)) {
            ToastUtil.showToast(this, getString(R.string.lib_task_search_none_message))
        } else {
            mUserAdapter.refreshList(filterList)
        }
    }

    override fun initViews() {

        mUserAdapter = SelectTaskExecutorAdapter(this, object : SelectTaskExecutorAdapter.Callback {
            override fun onClickItem(user: TaskExecutorUser) {
                val intent = Intent()
                intent.putExtra("INTENT_INT_USER_ID", user.userId)
                intent.putExtra("INTENT_STRING_USER_NAME", user.showName)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        binding.rcyList.adapter = mUserAdapter
        binding.rcyList.layoutManager = LinearLayoutManager(this)
        // The dialog is closed by whichever callback arrives, getExecutorList or getError.
        startDialog(getString(R.string.lib_task_waiting))
        presenter?.getUserList(this, taskId, taskStartTime, taskEndTime)
    }

    override fun createPresenter(): TaskSelectUserPresenter? {
        return TaskSelectUserPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or missing extras give 0 and empty strings.
        taskId = bundle?.getInt("INTENT_TASK_ID", 0) ?: 0
        taskStartTime = bundle?.getString("INTENT_TASK_STARTTIME", "") ?: ""
        taskEndTime = bundle?.getString("INTENT_TASK_ENDTIME", "") ?: ""
    }

    override fun getExecutorList(data: List<TaskExecutorUser>?) {
        closeDialog()
        // An empty or null result closes the dialog but leaves the list and sourceList as they
        // were.
        if (!ListUtils.isEmpty(data)) {
            sourceList = data?.toMutableList() ?: ArrayList()
            mUserAdapter.refreshList(data)
        }
    }

    override fun getError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a search still pending, so it cannot run against the binding of a destroyed
        // activity.
        mHandler.removeCallbacks(mRunnable)
    }

    override fun dealClickAction(v: View?) {
    }
}
