/*
 * Lists the task entries with taskStatus 2 and approves them in one action. On setup the task
 * detail is read from TaskDataHolder by task id, and the presenter is asked for the one-click
 * list. onGetUserList filters the returned entries into resultList and shows them. Tapping pass
 * picks one of four presenter calls, chosen by store mode 1 or 2 and by whether a role was
 * selected. Success returns RESULT_OK and finishes; failures close the progress dialog and show a
 * toast.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskReadRecordUserAdapter
import com.teldatro.libtask.iview.ITaskOncePassView
import com.teldatro.libtask.presenter.TaskOncePassPresenter
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils

/**
 * 一键验收
 *
 */
class TaskOncePassActivity : BaseMvpActivity<ITaskOncePassView, TaskOncePassPresenter>(),
	ITaskOncePassView {

	private  var taskId : Int = 0
	private lateinit var rvUserList: RecyclerView
	private lateinit var tvPass: TextView

	/**
	 * When true, only entries matching the holder's sorted department or user list are shown, and
	 * approval is sent as a batch.
	 */
	private var hasSelectRole: Boolean = false
	private var taskDetailVo: TaskDetailVo? = null
	private lateinit var mAdapter: TaskReadRecordUserAdapter
	private val usersVoArrayList = ArrayList<TaskUsersVo>()
	/**
	 * Entries eligible for approval. It is filled only in onGetUserList, and the pass handler
	 * refuses to run while it is empty.
	 */
	private val resultList = ArrayList<TaskUsersVo>()
	private var data: TaskDetailVo? = null

	override fun dealClickAction(v: View) {
	}

	override fun onClick(view: View) {
	}

	override fun provideContentViewId(): Int {
		return R.layout.activity_task_once_pass
	}

	override fun getIntentData(bundle: Bundle) {
		hasSelectRole = bundle.getBoolean("INTENT_BOOLEAN_HAS_SELECT_ROLE")
	}

	public override fun createPresenter(): TaskOncePassPresenter {
		return TaskOncePassPresenter()
	}

	override fun initViews() {
		setTitle(R.string.lib_task_task_once_pass)
	}

	override fun addEvents() {
		rvUserList = findViewById(R.id.rv_user_list)
		tvPass = findViewById(R.id.tv_task_pass)

		try {
			taskId = intent.getIntExtra("INTENT_TASK_ID",0)
			val taskDataHolder = TaskDataHolder.get(taskId)
			// If no holder entry exists, data stays null, and the presenter calls below receive
			// null times and id.
			data = taskDataHolder?.taskDetailVo
		} catch (e: Exception) {
			e.printStackTrace()
		}
		getPresenter()?.taskOneClickList(
			this@TaskOncePassActivity,
			data?.startTime,
			data?.endTime,
			data?.id
		)

		tvPass.setOnClickListener {
			// ignore repeated taps within 600 ms
			if (!CommonUtils.isFastRepeatClick(600L)) {
				// This check also guards mAdapter: it is created in onGetUserList, which is the
				// only place resultList gets filled.
				if (resultList.size <= 0) {
					CommonUtils.showToast(
						this@TaskOncePassActivity,
						resources.getString(R.string.lib_task_task_no_task_check)
					)
					return@setOnClickListener
				}

				startDialog(resources.getString(R.string.lib_task_please_wait))

				if (data?.isStoreMode == 1 || data?.isStoreMode == 2) {
					if (hasSelectRole) {//有选择角色，批量单店验收
						val idStringBuilder = StringBuilder()
						for (user in mAdapter.list) {
							// The builder is prefixed with a comma so ids match as whole tokens.
							// For example, with "12,3," already built, a check for depId 2
							// searches ",12,3," for ",2,", finds nothing, and appends "2,". Each
							// department is sent once, and the string ends with a comma.
							if (!((",$idStringBuilder").contains(",${user!!.depId},", true))) {
								idStringBuilder.append(user.depId).append(",")
							}
						}
						getPresenter()?.taskDeptCheckBatch(
							this@TaskOncePassActivity,
							data?.startTime,
							data?.endTime,
							data?.id,
							idStringBuilder.toString(),
							3//通过
						)
					} else {//一键验收单店
						getPresenter()?.deptTaskOneClick(
							this@TaskOncePassActivity,
							data?.startTime,
							data?.endTime,
							data?.id
						)
					}
				} else {

					if (hasSelectRole) {//有选择角色，批量验收
						val idList = ArrayList<Int>()
						for (user in mAdapter.list) {
							// Unlike the department path, user ids are collected without removing
							// duplicates.
							idList.add(user!!.userId)
						}
						getPresenter()?.taskUserCheckBatch(
							this@TaskOncePassActivity,
							data?.startTime,
							data?.endTime,
							data?.id,
							idList,
							3//通过
						)
					} else {//一键验收
						getPresenter()?.taskOneClick(
							this@TaskOncePassActivity,
							data?.startTime,
							data?.endTime,
							data?.id
						)
					}
				}
			}
		}
	}

	override fun onQueryError(msg: String?) {
		closeDialog()
		CommonUtils.showToast(
			this@TaskOncePassActivity,
			resources.getString(R.string.lib_task_task_query_data_fail)
		)
	}

	/**
	 * 获取列表
	 * @param taskDetailVo
	 */
	override fun onGetUserList(taskDetailVo: TaskDetailVo) {
		closeDialog()
		this.taskDetailVo = taskDetailVo
		// Entries are appended to usersVoArrayList, not replacing what is already there.
		if (taskDetailVo.taskUsersList != null && taskDetailVo.taskUsersList.size > 0) {
			usersVoArrayList.addAll(taskDetailVo.taskUsersList)
		}
		// Only taskStatus 2 qualifies. With a selected role, store modes keep entries whose depId
		// appears in sortDeptList, and other modes keep entries whose userId appears in
		// sortUserList. A missing holder gives an empty list, so nothing matches.
		for(vo in usersVoArrayList){
			if(vo.taskStatus == 2){
				if (hasSelectRole) {
					if(data?.isStoreMode ==1 || data?.isStoreMode ==2){
						var session = TaskDataHolder.get(taskId)
						var sortDeptList = session?.sortDeptList ?: emptyList()
						for(dept in sortDeptList){
							if(dept.depId == vo.depId){
								resultList.add(vo)
								break
							}
						}
					}else{
						var session = TaskDataHolder.get(taskId)
						var sortUserList = session?.sortUserList ?: emptyList()
						for(user in sortUserList){
							if(user.userId == vo.userId){
								resultList.add(vo)
								break
							}
						}
					}
				}else{
					resultList.add(vo)
				}

			}
		}

		mAdapter = TaskReadRecordUserAdapter(
			this@TaskOncePassActivity,
			TaskReadRecordUserAdapter.TYPE_ONCE_PASS
		)
		// toList hands the adapter a copy, detached from later changes to resultList.
		mAdapter.setList(resultList.toList())
		rvUserList.adapter = mAdapter
		val layoutManager = LinearLayoutManager(this@TaskOncePassActivity)
		rvUserList.layoutManager = layoutManager
	}

	override fun onOneClick() {
		closeDialog()
		CommonUtils.showToast(
			this@TaskOncePassActivity,
			resources.getString(R.string.lib_task_task_check_success)
		)
		// Tells the launching screen that approval succeeded.
		setResult(Activity.RESULT_OK)
		finish()
	}

	override fun onOnePassError(msg: String?) {
		closeDialog()
		// This specific server message means the task is still being processed and gets its own
		// toast. Every other error shows the generic failure text.
		if (msg == "CANNOT_SUBMIT_REPEATEDLY_DURING_TASK_PROCESSING") {
			CommonUtils.showToast(
				this@TaskOncePassActivity,
				resources.getString(R.string.lib_task_task_is_handing_cannot_commit)
			)
		} else {
			CommonUtils.showToast(
				this@TaskOncePassActivity,
				resources.getString(R.string.lib_task_task_check_fail)
			)
		}
	}

	override fun onDelete(isSuccess: Boolean, msg: String) {}
}
