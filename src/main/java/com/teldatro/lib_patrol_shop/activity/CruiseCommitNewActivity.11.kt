package com.teldatro.lib_patrol_shop.activity

import android.os.Message
import android.os.SystemClock
import android.view.View
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.databinding.ItemSubmitLinkScorePersonBinding
import com.teldatro.lib_patrol_shop.event.DefaultCC
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.homItemData.getOnceFormatString
import com.teldatro.model.ungroup.User
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CruiseCommitNewActivity : ToolbarActivity() {

	lateinit var binding: ActivityCruiseCommitNewBinding
	private var configSnapBean: ConfigSnap? = null
	var mData: CruiseCompleteInfo? = null
	var mTaskId: String? = null
	var checkType = 0
	private var hasCommit = false
	private var isCounting = false
	private var shopId: String? = null
	var lastSelectList: MutableList<User> = ArrayList()
	private var unCancelSelectList: MutableList<User> = ArrayList()
	var selectedId: String = ""
	private var usersLocal: MutableList<User>? = null
	private var lastSyncTime = SystemClock.elapsedRealtime()
	private var isGetCCIds = true
	private var isAllowCancel = true
	private var isRelateModuleShow = true

	private fun getSubmitCC() {
		KLog.i("CruiseCommitNewActivity", "getSubmitCC~")

		OkHttpRequestParams(this).apply {
			addHeader("Content-Type", "application/x-www-form-urlencoded")
			addBodyParameter("deptId", shopId)
			addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
			addBodyParameter("taskId", mTaskId)
			OkHttpRequest.post("/shopweb-check/live-check-task-model/getTaskSubmitCc",
				this,
				object : StringHttpRequestCallback() {
					override fun onSuccess(result: String?) {
						super.onSuccess(result)
						try {
							val obj = JSONObject(result)
							if (!obj.optBoolean("isError")) {
								val data = obj.optString("data")
								// A missing "data" object gives an empty string here, and
								// JSONObject("") throws JSONException, which the catch below
								// reports as a service error.
								val isAllowCancell = JSONObject(data).optInt("isAllowCancell")

								val s1 = JSONObject(data).optString("data")
								val s2 = JSONObject(data).optString("append")
								var selectList: List<DefaultCC>? =
									JSON.parseArray(s1, DefaultCC::class.java)
								var selectList2: List<DefaultCC>? =
									JSON.parseArray(s2, DefaultCC::class.java)
								val isAllowCc = JSONObject(data).optInt("allowCc")
								// Both lists empty means no default recipients; visibility then
								// depends only on whether CC is allowed and on the snapshot
								// switches.
								if (ListUtils.isEmpty(selectList) && ListUtils.isEmpty(selectList2)) {
									if (isAllowCc == 1) {
										if (configSnapBean?.cc != ConfigSnapSwitch.PROHIBIT) {
											binding.dividerDuty.visibility = View.VISIBLE
										}
										binding.tagCopyTo.visibility = View.VISIBLE
										binding.copyToTv.visibility = View.VISIBLE
										binding.llRelatePerson.visibility = View.VISIBLE
									} else {
										// Company and on-site user both prohibited leaves nothing
										// to pick, so the person step is hidden unless sign-out is
										// required on a shop patrol.
										if (configSnapBean?.company == ConfigSnapSwitch.PROHIBIT &&
											configSnapBean?.onsiteUser == ConfigSnapSwitch.PROHIBIT) {
											binding.llPerson.visibility = View.GONE
											//下一步，需要隐藏提交评分的步骤
											binding.tvStep3.visibility = View.GONE
											binding.llRelatePerson.visibility = View.GONE
											if((signOutNecessary==1) && checkType==TYPE_CRUSE_SHOP_PATROL){
												isRelateModuleShow=true
												binding.cslTwo.visibility = View.VISIBLE
												setStepUI()
											}else{
												binding.cslTwo.visibility = View.GONE
												isRelateModuleShow=false
											}
										}
									}
								} else {
									// list1 holds only the "data" recipients; "append" recipients
									// go into allSelectList alone, so only "data" recipients are
									// locked when cancelling is not allowed.
									var list1 = mutableListOf<User>()
									var allSelectList = mutableListOf<User>()
									val showNames: StringBuilder = StringBuilder()
									val ids: StringBuilder = StringBuilder()
									if (selectList != null) {
										for (i in selectList!!.indices) {
											showNames.append(selectList!![i].showName + ",")
											ids.append(selectList!![i].id).append(",")
											val userChoose: User = User()
											userChoose.id = selectList!![i].id
											val userRealPosition =
												getUserRealPosition(selectList!![i].id)
											// getUserRealPosition returns -1 when the id is not in
											// usersLocal, so an unknown user gets dbid 0 and the
											// user at index 2 gets dbid 3.
											userChoose.dbid = userRealPosition + 1 // 实际地址
											userChoose.shortName = selectList!![i].showName
											list1.add(userChoose)
											allSelectList.add(userChoose)
										}
									}
									if (selectList2 != null) {
										for (i in selectList2!!.indices) {
											showNames.append(selectList2[i].showName + ",")
											ids.append(selectList2[i].id).append(",")
											val userChoose: User = User()
											userChoose.id = selectList2[i].id
											val userRealPosition =
												getUserRealPosition(selectList2[i].id)
											userChoose.dbid = userRealPosition + 1 // 实际地址
											userChoose.shortName = selectList2[i].showName
											allSelectList.add(userChoose)
										}
									}
									if (isAllowCancell == 1) {
										isAllowCancel = true
									} else {
										isAllowCancel = false
										unCancelSelectList = list1
									}
									// When isGetCCIds is false, the shown names and selectedId
									// keep their current values and only the cancel rules above
									// are refreshed.
									if (isGetCCIds) {
										lastSelectList = allSelectList
										// Every appended entry ends with a comma, so dropping the
										// last character turns "A,B," into "A,B"; an empty builder
										// here would make substring throw.
										val str: String =
											showNames.toString().substring(0,
												showNames.toString().length-1) // 去掉最后一个逗号
										binding.copyToTv.text = str
										val selectId: String =
											ids.toString().substring(0, ids.toString().length-1)
										selectedId = selectId
									}

									// Without the drawable, the field no longer shows that it can
									// be tapped to change recipients.
									if (isAllowCc == 0) {
										binding.copyToTv.setCompoundDrawables(
											null,
											null,
											null,
											null
										)
									}
									if (configSnapBean?.cc != ConfigSnapSwitch.PROHIBIT) {
										binding.dividerDuty.visibility = View.VISIBLE
									}
									binding.tagCopyTo.visibility = View.VISIBLE
									binding.copyToTv.visibility = View.VISIBLE
									binding.llRelatePerson.visibility = View.VISIBLE
								}
							} else {
								ToastUtil.showToast(
									this@CruiseCommitNewActivity,
									getString(R.string.service_error)
								)
							}
						} catch (e: JSONException) {
							e.printStackTrace()
							ToastUtil.showToast(
								this@CruiseCommitNewActivity,
								getString(R.string.service_error)
							)
						}
					}

					override fun onFailure(errorNo: Int, strMsg: String?) {
						super.onFailure(errorNo, strMsg)
						ToastUtil.showToast(
							this@CruiseCommitNewActivity,
							getString(R.string.service_error)
						)
					}
				})
		}
	}

	private fun getUserRealPosition(id: Int): Int {
            // Returns the index in usersLocal, or -1 when usersLocal is null or has no matching
            // id.
            var mLocas=usersLocal?:return -1
			for (i in mLocas.indices) {
				var  user = mLocas?.get(i)
				if (user?.id !== null) {
					if (user.id == id) {
						return i
					}
				}
			}
		return -1
	}

	override fun handleMessage(message: Message): Boolean {
		super.handleMessage(message)
		try {
			when (message.what) {
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// Always reports the message as handled, and any exception from a handler is swallowed.
		return true
	}

	override fun onPause() {
		super.onPause()
		isCounting = false
		if (!this.hasCommit) {
			// With the default arguments isCommit is false, so this call only logs; submitting
			// needs isCommit = true.
			this.realSendShopInspection()
		}
          // Location is released only when the screen is closing, so a plain pause keeps it for
          // the next resume.
          if(isFinishing){
			  destroyLocation() //原地定位销毁处理
		  }
	}

	override fun onResume() {
		super.onResume()
		isCounting = true
		// elapsedRealtime is monotonic, so later time checks are not shifted by changes to the
		// device clock.
		lastSyncTime = SystemClock.elapsedRealtime()
		KLog.i("CruiseCommitNewActivity", "update last sync time :"+lastSyncTime)
		VersionUtil.getInstance(this)?.apply {
			if(!this.isOpretail){
				tryLocationJustOnce()
			}
		}
        if(checkType==1){
			checkDownloadingVideoState()
		}

		updateTopStepUI()
	}

	private fun realSendShopInspection(
		isInRange: Int = -1,
		isCommit: Boolean = false
	) {
		// A blank task id or "-1" skips both the commit and the log.
		if (!StringUtils.isBlank(mTaskId) && mTaskId?.trim() != "-1") {
			if (isCommit) {
				//当前时间同步
				EventBus.getDefault().post(TimeTrialEvent())
				KLog.i("CruiseCommitNewActivity", "Commit last sync time :"+lastSyncTime)
				//真实提交动作
				this.onCommitCheck(isInRange)
			} else {
 				KLog.i("CruiseCommitNewActivity", "sync task time is : s do nothing with task perioad time, do commit directly! ")
			}
		}
	}

	/**
	 * 获取任务提交所需参数列表
	 */
	private fun getTaskCompleteInfo(httpContext: HttpCycleContext, taskId: String) {
		KLog.i("CruiseCommitNewActivity","getTaskCompleteInfo taskId:" + taskId)
		CruiseShopApi.getInstance().getTaskCompleteInfo(
			CruiseShopParamsSet.getCompleteTask(httpContext, taskId),
			GetTaskCompleteInfoCallback(this, R.string.being_acquired)
		)
	}

	//联动提交序列
	fun setLinkView() {
		var linkedScores=mData?.linkedScores
		if (!linkedScores.isNullOrEmpty()) {
			binding.llLinkPerson.visibility = View.VISIBLE
			binding.tvStep3.visibility = View.VISIBLE
			binding.cslTwo.visibility=View.VISIBLE
		} else {
			binding.llLinkPerson.visibility = View.GONE
		}
		// Clearing first lets this be called again without duplicating rows.
		binding.llPersonList.removeAllViews()
		linkedScores?.forEachIndexed()  { i, submitLinkInfo->
			val scoreBinding = ItemSubmitLinkScorePersonBinding.inflate(layoutInflater)
			scoreBinding.tvPersonName.text = submitLinkInfo.userName ?: ""
			// A null score is shown as "-0" followed by the unit string.
			scoreBinding.tvPersonScore.text = "-" +
					(submitLinkInfo.score?.getOnceFormatString() ?: "0") +
					getString(R.string.store_home_score)
			scoreBinding.conSubmitLinkPerson.setBackgroundResource(
				if (i % 2 == 0) {
					R.color.white
				} else {
					R.color.color_F7F7F7
				}
			)
			binding.llPersonList.addView(scoreBinding.root)
		}
	}

	fun handleErrorCode(resultCode: String?, errorMessage: String?) {
		KLog.i("CruiseCommitNewActivity","resultCode :" + resultCode + " , errorMessage:" + errorMessage + " ~!")
		CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources).apply {
           SnackbarUtils.showCommit(binding.root,this)
		}

	}

}
