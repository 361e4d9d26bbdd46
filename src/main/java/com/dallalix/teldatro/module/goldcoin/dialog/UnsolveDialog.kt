/*
 * Builds a centered, full-width dialog that shows today's date, the time of day, a gold-coin
 * reward summary and a list of pending notifications, plus an optional shop rent warning fetched
 * from the server. Building the dialog sets its layout and at once starts a GET request tied to
 * the given HttpCycleContext. The caller then passes a GoldLoginBean to updateData, which keeps
 * only notifications whose contentType is a known GoldNotifyTypeEnum type and binds them to
 * UnSolveAdapter. Item taps return through onItemClick and open a screen chosen by type. The
 * confirm button and the warning tap go to OnSureClickListener.
 */
package com.dallalix.teldatro.module.goldcoin.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogUnSolveBinding
import com.dallalix.teldatro.module.goldcoin.GoldNotifyTypeEnum
import com.dallalix.teldatro.ui.adapter.UnSolveAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.GoldLoginBean
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.LiveListDividerItemDecoration
import org.json.JSONObject
import java.text.MessageFormat
import java.util.Date

class UnsolveDialog constructor(context: Context, httpCycleContext: HttpCycleContext) :
    Dialog(context, R.style.dialog), UnSolveAdapter.OnItemClickListener {

    lateinit var mList: List<GoldLoginBean>
    /**
     * Only updateData fills this list, and it is the list the adapter displays.
     */
    private val newList: MutableList<GoldLoginBean> = ArrayList()
    lateinit var mAdapter: UnSolveAdapter
    private lateinit var binding: DialogUnSolveBinding
    private lateinit var httpCycleContext: HttpCycleContext
    var listener: OnSureClickListener? = null

    init {
        binding = DialogUnSolveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // This must be assigned before initView runs, because initView passes this field to the
        // rent warning request, and reading a lateinit property before assignment throws.
        this.httpCycleContext = httpCycleContext
        initView()
    }

    fun setOnSureClickListener(listener: OnSureClickListener) {
        this.listener = listener
    }

    interface OnSureClickListener {
        fun onSureClick()

        fun onStoreRentClick(id: Int)
    }

    private fun initView() {
        val timePeriod = TimeUtil.getTimePeriod(context)
        val timeByPattern = TimeUtil.getTimeByPattern("HH:mm")
        val timeByPattern1 = TimeUtil.getTimeByPattern("MM/dd")
        val week = DateChangeUtils.getWeek(Date())
        val nameCn = week?.name_cn
        // The date line is the "MM/dd" date followed by the weekday name from DateChangeUtils.
        binding.tvData.text = "$timeByPattern1 $nameCn"
        binding.tvTime.text = "$timePeriod $timeByPattern"
        binding.rvUnSolve.layoutManager = LinearLayoutManager(context)
        val decoration = LiveListDividerItemDecoration(context, R.color.transparent)
        binding.rvUnSolve.addItemDecoration(decoration)
        // listener must be set before the confirm button is tapped, because this click uses !!.
        binding.btnSure.setOnClickListener {
            listener!!.onSureClick()
        }

        // The request starts during construction, so its result may arrive before or after
        // updateData; it changes only the rent warning view.
        getStoreRentMessage(httpCycleContext)
    }

    private fun getStoreRentMessage(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.get("/teldatro-organize/departments/getShopRentWarning", params, object : OnResponseStringCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try {
                    // "data" is read as a string and parsed again to reach its fields. Any parse
                    // failure is caught below and logged, and the warning view stays as it was.
                    val dataStr = JSONObject(response).optString("data")
                    val remindStr = JSONObject(dataStr).optString("message")
                    // optInt gives 0 when depId is missing, so the click would then report id 0.
                    val id = JSONObject(dataStr).optInt("depId")
                    // A blank message hides the warning. Otherwise the text is shown, and a tap
                    // reports this response's depId.
                    if (!StringUtils.isBlank(remindStr)) {
                        binding.tvShopRentRemind.visibility = View.VISIBLE
                        binding.tvShopRentRemind.text = remindStr
                        binding.tvShopRentRemind.setOnClickListener {
                            listener?.onStoreRentClick(id)
                        }
                    } else {
                        binding.tvShopRentRemind.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun updateData(bean: GoldLoginBean?) {
        bean?.let {
            // For example, gold 5 shows "+5".
            binding.tvGold.text = "+" + bean.gold
            // loginStatus is argument 0 and gold is argument 1 to the pattern in the
            // goldcoin_title resource.
            binding.tvDays.text = MessageFormat.format(context.getString(R.string.goldcoin_title), bean.loginStatus.toString(), bean.gold.toString())
            // The stored value defaults to "" and is cast to String. The title is shown only when
            // that value is non-empty; otherwise its visibility is left as the layout sets it.
            val data = EasyDataStore.getData(context, "ENTERPRISE_VALIDATE_MESSAGE", "") as String
            if (data.isNotEmpty()) {
                binding.tvSolveTitle.text = data
                binding.tvSolveTitle.visibility = View.VISIBLE
            }

            // A null notifyNew becomes an empty list, and with an empty list no adapter is
            // attached.
            mList = it.notifyNew ?: ArrayList()
            if (!ListUtils.isEmpty(mList)) {
                for (i in 0 until mList.size) {
                    // For example, content types TASK, FOO and CHECK leave TASK at position 0 and
                    // CHECK at position 1.
                    if (GoldNotifyTypeEnum.contains(mList[i].contentType)) newList.add(mList[i])
                }
                mAdapter = UnSolveAdapter(context, newList)
                binding.rvUnSolve.adapter = mAdapter
                // The adapter's item taps call back into this dialog's onItemClick.
                mAdapter.setonItemClick(this)
            }
        }
    }

    override fun onItemClick(position: Int) {
        // The adapter shows the filtered list, so positions refer to newList
        val type = newList[position].contentType
        // The type is compared with each constant's type string, and a type that matches none of
        // the branches does nothing.
        if (type == GoldNotifyTypeEnum.TASK.type) {
            OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
        } else if (type == GoldNotifyTypeEnum.HANDBOOK.type) {
            OvoRouter.build("/lib_workgroup/WorkGroupMainActivity").navigation()
        } else if (type == GoldNotifyTypeEnum.CHECK.type) {
            OvoRouter.build("/lib_checkcenter/CheckCenterActivity").navigation()
        } else if (type == GoldNotifyTypeEnum.DAIBANDAN.type) {
            OvoRouter.build("/libproblem/ProblemChangeActivity").navigation()
        } else if (type == GoldNotifyTypeEnum.ATTENDENCE.type) {
            goActivity()
        } else if (type == GoldNotifyTypeEnum.STOREPLAN.type) {
            // Store plans need the STORE_PLAN privilege; without it a toast is shown and the
            // method returns before navigating.
            if (!LoginUtils.isPrivileges("STORE_PLAN")) {
                CommonUtils.showToast(context, context.getString(R.string.privileges_none))
                return
            }
            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation()
        } else if (type == GoldNotifyTypeEnum.COSTCENTER.type) {
            OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
        }
    }

    /**
     * Unlike the other routes, this one adds FLAG_ACTIVITY_NEW_TASK and passes APPLICATION_STATE
     * -777 in a bundle.
     */
    private fun goActivity() {
        val bundle = Bundle()
        bundle.putInt("APPLICATION_STATE", -777)
        OvoRouter.build("/lib_sign/MyApplicationsActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .with(bundle).navigation()
    }
}
