/*
 * Searches one task's executors by user name, or its departments by department name, filtering the
 * task detail already held in memory rather than querying anything. getIntentData reads the mode,
 * the checker flag and the task id, and takes the task detail from TaskDataHolder. addEvents loads
 * a per-mode, per-user search history from SharedPreferences and shows it as a row of tags.
 * Picking a result posts TaskClickExecutorEvent on EventBus. A department pick may first fetch
 * extra department data through the presenter, then either posts a user straight away or opens
 * TaskSelectUserDialog.
 */
package com.teldatro.libtask.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDeptExecutorAdapter
import com.teldatro.libtask.adapter.TaskExecutorAdapter
import com.teldatro.libtask.databinding.ActivityTaskSearchExecutorBinding
import com.teldatro.libtask.event.RefreshTaskDetailEvent
import com.teldatro.libtask.event.TaskClickExecutorEvent
import com.teldatro.libtask.iview.ITaskSearchExecutorView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskSearchExecutorPresenter
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

import org.greenrobot.eventbus.EventBus

/**
 * The activity is both the view and the host of its presenter; department data comes back from the
 * presenter through onGetDeptUserInfo.
 */
class TaskSearchExecutorActivity : BaseMvpBindingActivity<ITaskSearchExecutorView, TaskSearchExecutorPresenter, ActivityTaskSearchExecutorBinding>(), ITaskSearchExecutorView {

    companion object {
        /**
         * Upper bound on stored history entries; saveLocalSearchHistory drops the oldest entries
         * past this count.
         */
        private const val MAX_SEARCH_HISTORY = 15
        private const val TASK_SEARCH_EXECUTOR_HISTORY_SHARED_PREFERENCE = "TASK_SEARCH_EXECUTOR_HISTORY_SHARED_PREFERENCE"
        private const val TASK_SEARCH_DEPT_HISTORY_SHARED_PREFERENCE = "TASK_SEARCH_DEPT_HISTORY_SHARED_PREFERENCE"
    }

    private lateinit var executorAdapter: TaskExecutorAdapter
    private var mTaskDetailInfo: TaskDetailVo? = null
    /**
     * 0 selects executor search with executorAdapter; any other value selects department search
     * with deptAdapter and the department history key.
     */
    private var searchType = 0
    private lateinit var deptAdapter: TaskDeptExecutorAdapter
    private var isChecker = false
    private var searchHistory = arrayListOf<String>()
    /**
     * Names the SharedPreferences store for history; inside it, entries are keyed by the cached
     * user's token, so each user keeps a separate list.
     */
    private var spKey = TASK_SEARCH_EXECUTOR_HISTORY_SHARED_PREFERENCE
    /**
     * Holds the last submitted query; saveLocalSearchHistory reads it, so searchContent must set
     * it before saving.
     */
    private var word = ""
    private var currentTaskId = 0
    /**
     * Set when the questionnaire web page is opened for a department whose
     * submitQuestionnaireStatus is 1, and read once in onResume.
     */
    private var afterFinishQuestionnaire = false
    private var currentStartTime = ""
    private var currentEndTime = ""
    private lateinit var taskConfig: TaskConfiguration
    private lateinit var taskDetailVo: TaskDetailVo

    override fun createPresenter(): TaskSearchExecutorPresenter {
        return TaskSearchExecutorPresenter()
    }

    /**
     * spKey is set in getIntentData and read by loadLocalSearchHistory here, so getIntentData has
     * to run first or the executor key is used for both modes.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, binding.crmSearchEdittext.xEditText)
            finish()
        }

        // 3 is the IME search action
        binding.crmSearchEdittext.setOnXEditEditorActionListener { actionId ->
            if (actionId == 3) {
                searchContent()
            }
        }

        // While the keyboard is open the history tags replace the result list; closing it brings
        // the results back.
        KeyboardUtils.createKeyboardState(binding.root, object : KeyboardUtils.KeyboardListener{
            override fun onKeyboardOpen() {
                binding.llSearchHistory.visibility = View.VISIBLE
                binding.llExecutor.visibility = View.GONE
            }

            override fun onKeyboardClose() {
                binding.llSearchHistory.visibility = View.GONE
                binding.llExecutor.visibility = View.VISIBLE
            }
        }, this)

        binding.llClearHistory.setOnClickListener {
            clearLocalSearchHistory()
        }

        loadLocalSearchHistory()
        initHistoryFlow()
        // History starts visible even when it is empty, because initHistoryFlow adds no tags for
        // an empty list.
        binding.llSearchHistory.visibility = View.VISIBLE
    }

    override fun initViews() {
        try {
            mTaskDetailInfo = taskDetailVo
        } catch (e : Exception) {
            e.printStackTrace()
        }

        binding.tvTitle.text = mTaskDetailInfo?.taskName

        // Executor results are not handled here; a click only posts the chosen user on EventBus.
        executorAdapter = TaskExecutorAdapter(this, object : TaskExecutorInterface {
            override fun onExecutorClicked(taskUsersVo: TaskUsersVo) {
                EventBus.getDefault().post(TaskClickExecutorEvent(taskUsersVo))
            }
        }, showLeader = false, showDelayTag = true, showHasReadTag = false, isChecker = isChecker, needShowQuestionnaireTag = true)

        deptAdapter = TaskDeptExecutorAdapter(this, object : TaskDeptExecutorInterface {
            override fun onDeptExecutorClicked(deptInfo: TaskDeptInfo) {
                // For task types other than 1, the current user's row in the clicked department is
                // found first; break stops at the first match.
                if (taskDetailVo.taskType != 1) {
                    for (userInfo in taskDetailVo.taskUsersList) {
                        if (userInfo.depId == deptInfo.depId && userInfo.userId == getCachedUser().id) {
                            // If that department's status is 2 or 3 and isStoreMode is not 2, the
                            // user must confirm; return skips the checkNeedGetDeptInfo call after
                            // the loop, which would otherwise run without confirmation.
                            if ((deptInfo.taskDepStatus == 2 || deptInfo.taskDepStatus == 3) && taskDetailVo.isStoreMode != 2) {
                                AlertDialog.Builder(mContext)
                                        .setMessage(getString(R.string.lib_task_task_is_commit_or_complete_you_no_need_to_execute))
                                        .setCancelable(true)
                                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                                        .setPositiveButton(R.string.lib_task_task_continue_to_execute) { dialog, _ ->
                                            dialog.dismiss()
                                            checkNeedGetDeptInfo(deptInfo)
                                        }
                                        .show()
                                return
                            }
                            break
                        }
                    }
                    checkNeedGetDeptInfo(deptInfo)
                } else {
                    checkNeedGetDeptInfo(deptInfo)
                }
            }

        }, isChecker)

        binding.taskDetailExecutorLayout.layoutManager = LinearLayoutManager(this)
        // The adapter is chosen once, from searchType as read in getIntentData.
        binding.taskDetailExecutorLayout.adapter = if (searchType == 0) executorAdapter else deptAdapter
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before posting, so one questionnaire visit produces exactly one
        // RefreshTaskDetailEvent.
        if (afterFinishQuestionnaire) {
            afterFinishQuestionnaire = false
            EventBus.getDefault().post(RefreshTaskDetailEvent())
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {
        searchType = bundle?.getInt("INTENT_INT_SEARCH_TYPE", 0) ?: 0
        isChecker = bundle?.getBoolean("INTENT_BOOLEAN_ISINSPECTOR", false) ?: false
        spKey = if (searchType == 0) TASK_SEARCH_EXECUTOR_HISTORY_SHARED_PREFERENCE else TASK_SEARCH_DEPT_HISTORY_SHARED_PREFERENCE

        currentStartTime = bundle?.getString("INTENT_TASK_STARTTIME", "") ?: ""
        currentEndTime = bundle?.getString("INTENT_TASK_ENDTIME", "") ?: ""
        currentTaskId = bundle?.getInt("INTENT_TASK_ID", 0) ?: 0
        // The task config must be in the extras; checkNeedGetDeptInfo reads taskConfig without a
        // check.
        taskConfig = bundle?.getSerializable("INTENT_OBJECT_TASK_CONFIG") as TaskConfiguration
        val taskDetailSession = TaskDataHolder.get(currentTaskId)
        // With no held detail for this task id, the lateinit field is still given an empty
        // TaskDetailVo before finishing, so code that reads it before the activity closes does not
        // meet an uninitialized field.
        if (taskDetailSession == null) {
            taskDetailVo = TaskDetailVo()
            finish()
            return
        }
        taskDetailVo = taskDetailSession.taskDetailVo
    }

    /**
     * Rebuilds one TextView tag per history entry in list order, newest first; for an empty list
     * the old tags are left alone, so clearLocalSearchHistory removes them itself.
     */
    private fun initHistoryFlow() {
        if (searchHistory.isNotEmpty()) {

            binding.flowLayout.removeAllViews()

            searchHistory.forEach {
                val tv = TextView(this)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(10,10,10,10)
                tv.layoutParams = lp
                tv.setBackgroundResource(R.drawable.circle_bg_white_radius_12)
                tv.text = it
                tv.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
                tv.setSingleLine()
                tv.setPadding(15, 7, 15, 7)
                // Tapping a tag puts its text in the search box with the cursor at the end, then
                // runs the same search as the keyboard action.
                tv.setOnClickListener { view ->
                    binding.crmSearchEdittext.setXEditTextContent(it)
                    binding.crmSearchEdittext.setXEditTextSelection(it.length)
                    binding.llSearchHistory.visibility = View.GONE
                    searchContent()
                }

                tv.gravity = Gravity.CENTER
                binding.flowLayout.addView(tv)
            }
        }
    }

    /**
     * load search history
     */
    private fun loadLocalSearchHistory() {
        // The stored value is a JSON array of strings; a blank value leaves the in-memory list as
        // it is.
        val data = SharedPreferencesUtils.getInstance(spKey)?.getParam(this, getCachedUser().token, "") as String
        if (!StringUtils.isBlank(data)) {
            searchHistory = JSONObject.parseObject(data, object : TypeReference<ArrayList<String>>() {})
        }
    }

    /**
     * The history is emptied both in SharedPreferences and in memory, so a later save does not
     * bring the old entries back.
     */
    private fun clearLocalSearchHistory() {
        SharedPreferencesUtils.getInstance(spKey)?.setParam(this, getCachedUser().token, "")
        searchHistory.clear()

        binding.flowLayout.removeAllViews()
    }

    /**
     * History entries have their blanks removed by StringUtils.replaceBlank, while the search
     * itself uses the raw word. A new entry goes to the front: with 15 entries stored, adding a
     * 16th removes the last one, leaving 15. An existing entry, say at index 4, is moved to index
     * 0 and the size stays the same.
     */
    private fun saveLocalSearchHistory() {
        val index = searchHistory.indexOf(StringUtils.replaceBlank(word))
        if (index == -1) {
            searchHistory.add(0, StringUtils.replaceBlank(word))
            while (searchHistory.size > MAX_SEARCH_HISTORY) {
                searchHistory.removeAt(searchHistory.size - 1)
            }
            SharedPreferencesUtils.getInstance(spKey)?.setParam(this, getCachedUser().token, JSONObject.toJSONString(searchHistory))
        } else {
            searchHistory.removeAt(index)
            searchHistory.add(0, StringUtils.replaceBlank(word))
            SharedPreferencesUtils.getInstance(spKey)?.setParam(this, getCachedUser().token, JSONObject.toJSONString(searchHistory))
        }
    }

    /**
     * An empty box does nothing. Otherwise the keyboard is hidden, the query is saved to history
     * and the tags are rebuilt before filtering. The progress dialog is shown and closed within
     * this one call, because filtering runs on the detail already held.
     */
    private fun searchContent() {
        if (!StringUtils.isEmpty(binding.crmSearchEdittext.xEditTextContent)) {
            KeyboardUtils.hideSoftKeyBoard(this, binding.crmSearchEdittext.xEditText)
            startDialog(getString(R.string.lib_task_waitinging))
            word = binding.crmSearchEdittext.xEditTextContent
            saveLocalSearchHistory()
            initHistoryFlow()
            if (searchType == 0) {
                val list = ArrayList<TaskUsersVo>()

                this.mTaskDetailInfo?.run {
                    this.taskUsersList?.let {
                        for (user in it) {
                            // A user with a null name is skipped, and the scan goes on to the
                            // later users.
                            // Matching is a case-sensitive substring test on the raw typed word.
                            if ((user.userName ?: continue).contains(word)) {
                                list.add(user)
                            }
                        }
                    }
                }

                closeDialog()
                // On a match the results replace the history. With none, the adapter is emptied
                // and the history is shown again with a toast.
                if (!ListUtils.isEmpty(list)) {
                    binding.llSearchHistory.visibility = View.GONE
                    binding.llExecutor.visibility = View.VISIBLE
                    executorAdapter.refreshList(list.toList())
                } else {
                    binding.llSearchHistory.visibility = View.VISIBLE
                    executorAdapter.clearList()
                    executorAdapter.notifyDataSetChanged()
                    ToastUtil.showToast(this, getString(R.string.lib_task_search_none_message))
                }

            } else {
                val list = ArrayList<TaskDeptInfo>()

                if (!ListUtils.isEmpty(mTaskDetailInfo?.departmentDetail)) {
                    for (dept in mTaskDetailInfo?.departmentDetail!!) {
                        // Same case-sensitive substring test on the raw word as executor search;
                        // for example, the word "Sales" matches "East Sales" but not "sales".
                        if (dept.depName.contains(word)) {
                            list.add(dept)
                        }
                    }

                }

                closeDialog()
                if (!ListUtils.isEmpty(list)) {
                    binding.llSearchHistory.visibility = View.GONE
                    binding.llExecutor.visibility = View.VISIBLE
                    deptAdapter.refreshList(list.toList())
                } else {
                    binding.llSearchHistory.visibility = View.VISIBLE
                    deptAdapter.clearList()
                    deptAdapter.notifyDataSetChanged()
                    ToastUtil.showToast(this, getString(R.string.lib_task_search_none_message))
                }
            }
        }
    }

    /**
     * A fetch is needed only when the satisfaction survey is on (1), thirdPartyType is 2 and the
     * department status is 3. In that case the waiting dialog stays up until onGetDeptUserInfo
     * closes it; every other case opens the user picker at once.
     */
    private fun checkNeedGetDeptInfo(deptInfo: TaskDeptInfo) {
        if (taskConfig.openSatisfactionSurvey == 1 && taskDetailVo.thirdPartyType == 2 && deptInfo.taskDepStatus == 3) {
            startDialog(getString(R.string.lib_task_waitinging))
            getPresenter()?.getDeptUserList(currentStartTime, currentEndTime, currentTaskId, deptInfo.depId, deptInfo)
        } else {
            showSelectUserDialog(deptInfo)
        }
    }

    /**
     * The parameter shadows the field taskDetailVo; only its questionnaireUrl and inspectorIds are
     * used. isInspector is set when the cached user's id is among the inspector ids. A null result
     * still opens the picker, with deptInfo unchanged.
     */
    override fun onGetDeptUserInfo(taskDetailVo: TaskDetailVo?, deptInfo: TaskDeptInfo) {
        closeDialog()
        taskDetailVo?.let {
            deptInfo.questionnaireUrl = it.questionnaireUrl
            if (!ListUtils.isEmpty(it.inspectorIds)) {
                for (inspectorId in it.inspectorIds!!) {
                    if (inspectorId == getCachedUser().id) {
                        deptInfo.isInspector = true
                        break
                    }
                }
            }
        }
        showSelectUserDialog(deptInfo)
    }

    /**
     * Collects the task users whose depId matches the department. It counts those with taskStatus
     * 2, keeping the last one seen, and records whether the current user is among them.
     */
    private fun showSelectUserDialog(deptInfo: TaskDeptInfo) {
        val userList = ArrayList<TaskUsersVo>()
        var finishUser = TaskUsersVo()
        var finishCount = 0
        var isExecutor = TaskUsersVo()
        var isSelfInDept = false
        for (user in taskDetailVo.taskUsersList) {
            if (user.depId == deptInfo.depId) {
                userList.add(user)
                if (user.taskStatus == 2) {
                    finishCount++
                    finishUser = user
                }
                if (user.userId == getCachedUser().id) {
                    isExecutor = user
                    isSelfInDept = true
                }
            }
        }

        if (!ListUtils.isEmpty(userList)) {
            if (taskDetailVo.taskType != 1) {
                // Shortcut for a checker outside the department: if exactly one member has
                // taskStatus 2 and the department status is 2, that member is posted directly.
                // With two finished members, the picker opens instead.
                if (finishCount == 1 && isChecker && !isSelfInDept && deptInfo.taskDepStatus == 2) {
                    EventBus.getDefault().post(TaskClickExecutorEvent(finishUser))
                } else if (isSelfInDept && !isChecker && deptInfo.taskDepStatus == 1) {
                    EventBus.getDefault().post(TaskClickExecutorEvent(isExecutor))
                } else {
                    TaskSelectUserDialog(this, deptInfo.depName, userList, object : TaskSelectUserDialog.ICallBack {
                        override fun onClick(userInfo: TaskUsersVo) {
                            EventBus.getDefault().post(TaskClickExecutorEvent(userInfo))
                        }

                        // The flag is set before leaving for the web page, so onResume on return
                        // can ask for the task detail to be refreshed.
                        override fun jumpToQuestionnaire() {
                            afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                            WebViewIntentUtils.startNewWebView(2031, "", "", deptInfo.questionnaireUrl)
                        }
                    }, deptInfo).show(supportFragmentManager, "select_user_dialog")
                }
            } else {
                // For task type 1 the shortcuts are skipped and the picker always opens.
                TaskSelectUserDialog(this, deptInfo.depName, userList, object : TaskSelectUserDialog.ICallBack {
                    override fun onClick(userInfo: TaskUsersVo) {
                        EventBus.getDefault().post(TaskClickExecutorEvent(userInfo))
                    }

                    override fun jumpToQuestionnaire() {
                        afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                        WebViewIntentUtils.startNewWebView(2031, "", "", deptInfo.questionnaireUrl)
                    }
                }, deptInfo).show(supportFragmentManager, "select_user_dialog")
            }
        } else {
            // A department with no matching task users gets only a toast and no dialog.
            ToastUtil.showToast(this, getString(R.string.lib_task_task_dept_no_person))
        }
    }

}
