/*
 * Shows ongoing cruise tasks and plan tasks in a bottom sheet and sends the user's choices to a
 * CallBack. Construction inflates the layout, builds both adapters and wires the buttons. After
 * that, the caller passes data through setList and calls showDialog. Most actions call the
 * CallBack, close the sheet and log a click event; the event's source depends on type.
 * Invalidating a task first asks for confirmation in a reused MaterialDialog, then calls the
 * server, and removes the row only when the reply has no error.
 */
package com.teldatro.lib_store_choose.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_common.databinding.DialogCruiseTaskListBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.DialogCruiseAdapter
import com.teldatro.lib_store_choose.adapter.DialogPlanCruiseAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.PlanTaskBean
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog

import org.json.JSONObject

/**
 * The Activity is used to inflate views, create the dialogs, show toasts and log events, so it
 * must outlive this object.
 */
class CruiseUnderwayDialog(val mActivity: Activity, val callBack: CallBack) {
    lateinit var adapter: DialogCruiseAdapter
    lateinit var planAdapter: DialogPlanCruiseAdapter
    var dialog: MaterialDialog? = null
    var bsdl: BottomSheetDialog? = null
    lateinit var binding: DialogCruiseTaskListBinding
    /**
     * Chooses which analytics source each click is logged under: 0 uses StatisticModuleNameId, and
     * any other value uses EventTrackRemoteCruise. setList sets it, so clicks before the first
     * setList are logged as 0.
     */
    var type = 0

    init {
        initDialog()
        addEvents()
    }

    fun initDialog() {
        binding = DialogCruiseTaskListBinding.inflate(LayoutInflater.from(mActivity))
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        // The sheet holds the inflated binding root, so the binding's views and the dialog's
        // content are the same objects.
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        // The adapter takes four row callbacks in this order: continue a task, submit, an empty
        // handler, and invalidate. Each one gets the row position.
        adapter = DialogCruiseAdapter(mActivity, false,
            { position ->
                val taskBean = adapter.mList[position]
                // List entries can be null, so a null entry passes a null taskId to cruiseClick.
                callBack.cruiseClick(position, taskBean?.taskId)
                dismissDialog()
                if (type == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(mActivity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_CONTINUE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_CONTINUE.pageName,
                            BuriedPointEventType.Click)
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(mActivity,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_CONTINUE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_CONTINUE.pageName,
                            BuriedPointEventType.Click)
                }
            },
            { position ->
                callBack.submitClick(position)
                dismissDialog()
            },
            {
            },
            { position ->
                copyPosition = position
                // The confirm dialog is created once, then reused. Each tap sets its message,
                // title and buttons again.
                if (dialog == null) {
                    dialog = MaterialDialog(mActivity)
                }
                dialog?.setMessage(mActivity.getString(R.string.confirm_failure_content))
                    ?.setTitle(R.string.manual_failure_validation)
                    ?.setCancelable(true)
                    ?.setNegativeButton(R.string.confirm_failure) {
                        dialog?.dismiss()
                        invalidTask(copyPosition)
                    }
                    ?.setPositiveButton(R.string.cancel) {
                        dialog?.dismiss()
                    }
                dialog?.show()
                if (type == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(mActivity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_INVALID.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_INVALID.pageName,
                            BuriedPointEventType.Click)
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(mActivity,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_INVALID.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_INVALID.pageName,
                            BuriedPointEventType.Click)
                }
            })
        binding.cruiseRecycle.layoutManager = LinearLayoutManager(mActivity)
        binding.cruiseRecycle.adapter = adapter
        // Tapping a plan row logs a click only when type is 0. No event is sent for other types.
        planAdapter = DialogPlanCruiseAdapter(mActivity) {position ->
            callBack.planClick(position)
            dismissDialog()
            if (type == 0) {
                WDZBuriedPointManager.getInstance()
                    .addPoint(mActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_DETAIL.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_DETAIL.pageName,
                        BuriedPointEventType.Click)
            }
        }
        binding.planRecycle.layoutManager = LinearLayoutManager(mActivity)
        binding.planRecycle.adapter = planAdapter
        addEvents()
    }

    /**
     * This initializer runs after the init block, because it is declared later. It does not
     * overwrite a tap, since the lambdas only write this field when a row is tapped.
     */
    var copyPosition = 0
    fun addEvents() {
        // Setting a listener replaces the old one, so calling this more than once still leaves a
        // single handler.
        binding.btvCreate.setOnClickListener {
            callBack.onCreate()
            dismissDialog()
            if (type == 0) {
                WDZBuriedPointManager.getInstance()
                    .addPoint(mActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE_NEW.pageName,
                        BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance()
                    .addPoint(mActivity,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_NEW.pageName,
                        BuriedPointEventType.Click)
            }
        }
        binding.ivClose.setOnClickListener { dismissDialog() }
    }

    /**
     * Call this before showDialog. It sets type, which every later click uses to choose its event.
     */
    fun setList(cruiseList: List<CruiseTask>?,  planList: List<PlanTaskBean>?,type: Int) {
        this.type = type
        adapter.refreshList(cruiseList)
        // The create button is shown only while there are fewer than 10 tasks. A null list counts
        // as 0. For example, 9 tasks shows it and 10 tasks hides it.
        if ((cruiseList?.size ?: 0) < 10) {
            binding.btvCreate.visibility = View.VISIBLE
        } else {
            binding.btvCreate.visibility = View.GONE
        }

        // The plan section is hidden when the list is null or empty. In that case the plan adapter
        // keeps whatever data it had before.
        if (!ListUtils.isEmpty(planList)) {
            binding.cslPlanTask.visibility = View.VISIBLE
            planAdapter.refreshList(planList)
        } else {
            binding.cslPlanTask.visibility = View.GONE
        }
    }

    /**
     * Showing an open sheet does nothing, so repeated calls are allowed.
     */
    fun showDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing.not()) {
                bsdl!!.show()
            }
        }
    }

    /**
     * Every action closes the sheet through this method, and closing a sheet that is already
     * hidden does nothing.
     */
    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }

    open interface CallBack {
        fun cruiseClick(position: Int, taskId: Int? = null)
        fun onCreate()
        fun editClick(position: Int)
        fun submitClick(taskId: Int)
        fun planClick(position: Int)
        fun goBack()
    }

    /**
     * The position must still point at the same entry in adapter.mList, and that entry must not be
     * null, or the !! throws before the request is sent.
     */
    fun invalidTask(position: Int) {
        CruiseShopApi.getInstance().invalidTask(CruiseShopParamsSet.invalidTask(adapter.mList[position]!!.taskId),
            object : OnResponseCallback<String?>() {

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A blank body is ignored without any message. A body that is not valid JSON
                    // is caught and only logged.
                    if (!StringUtils.isBlank(result)) {
                        try {
                            val jsonObject = JSONObject(result)
                            val isError = jsonObject.optBoolean("isError")
                            if (!isError) {
                                // Removing the row brings the count below the limit, so the create
                                // button is shown again. For example, 10 tasks becomes 9.
                                adapter.removeList(position)
                                binding.btvCreate.visibility = View.VISIBLE
                            } else {
                                // When isError is true, the server's message field is shown as a
                                // toast and the row stays in the list.
                                val message = jsonObject.optString("message")
                                ToastUtil.showToast(mActivity, message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Errors reported by the server and network failures both just show their message,
                // and the list is left unchanged.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity, msg)
                }
            })
    }
}
