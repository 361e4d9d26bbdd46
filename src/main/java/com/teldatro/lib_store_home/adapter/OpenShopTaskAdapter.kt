/*
 * Binds each ReportBean in the inherited list into a task row with project name, user name,
 * avatar, a status badge and a deadline label, and routes a tap on the row to the matching task
 * screen. onCreateViewHolder inflates the row binding and wraps it in ReportViewHolder, and
 * onBindViewHolder hands the position to bindContent, which reads the bean from the outer
 * adapter's list. The badge and deadline styling come from taskStatus, isLock and deadlineDay. The
 * click handler first stops rest, pending and locked tasks with a toast. It then uses isFlow
 * either to open a web view page (type 71 or 72) with a parameter map, or to navigate through
 * OvoRouter with PROJECT_ID in a Bundle.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.ReportBean
import com.teldatro.lib_store_home.databinding.ItemOpenShopTaskBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import kotlin.math.abs

class OpenShopTaskAdapter(activity: Activity) : BaseRecyclerViewAdapter<ReportBean>(activity) {


      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        val viewBinding = ItemOpenShopTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates ReportViewHolder, whatever
        // the view type.
        val reportViewHolder = holder as ReportViewHolder
        reportViewHolder.bindContent(position)
    }

    inner class ReportViewHolder(private val viewBinding: ItemOpenShopTaskBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Sets every view state on each call, because a recycled holder still carries the previous
         * row's visibility, colors, text and click listener.
         */
        fun bindContent(position: Int) {
            val bean: ReportBean = this@OpenShopTaskAdapter.list[position]
            // Hides the divider only on the first row; the else branch is needed so that a view
            // recycled from row 0 shows the divider again at later positions.
            if (position == 0) {
                viewBinding.viewLine.visibility = View.GONE
            } else  {
                viewBinding.viewLine.visibility = View.VISIBLE
            }
            // Null names become empty strings so that no stale text is left over from a recycled
            // row.
            viewBinding.tvTaskName.text = bean.projectName ?: ""
            viewBinding.tvReportUserName.text = bean.userName ?: ""
            //头像没有就放死的图片
            ImageLoader.load(mActivity, bean.thumbUrl, viewBinding.civReportUserHead,  R.drawable.my_face)
            // 任务状态
            when (bean.taskStatus) {
                // Status 1 and -1 give the same blue doing badge, 0 gives the orange
                // waiting-approval badge, and 2 and 3 share the grey style with completed and
                // pending texts.
                1 -> {
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_0f208bee_r4)
                    viewBinding.tvShopStatus.text = mActivity.resources.getString(R.string.doing)
                }
                0 -> {
                    viewBinding.tvShopStatus.text = mActivity.resources.getString(R.string.approve_wait)
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_0fff9900_r4)
                }
                -1 -> {
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_0f208bee_r4)
                    viewBinding.tvShopStatus.text = mActivity.resources.getString(R.string.doing)
                }
                2 -> {
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_1ab2b2b2_r4)
                    viewBinding.tvShopStatus.text = mActivity.resources.getString(R.string.completed)
                }
                3 -> {
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_1ab2b2b2_r4)
                    viewBinding.tvShopStatus.text = mActivity.resources.getString(R.string.al_pending)
                }
            }
            // Elvis binds tighter than ==, so this reads as (isLock ?: 0) == 1 and a null isLock
            // counts as unlocked; a locked task never shows the deadline label.
            if (bean.isLock ?: 0 == 1) {
                viewBinding.tvReportTimeCalculate.visibility = View.GONE
            }else {
                //已完成状态计算结束时间
                if (bean.taskStatus == 2) {
                    // The sign of deadlineDay picks the wording: positive means overdue, negative
                    // uses forward_date and zero hides the label; abs keeps the printed count
                    // positive, so deadlineDay = -3 prints 3 in the green forward style.
                    if (bean.deadlineDay > 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        //已完成超期后文字不设置背景 只设置字体颜色
                        viewBinding.tvReportTimeCalculate.text = String.format(mActivity.getString(R.string.over_date), abs(bean.deadlineDay))
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                        viewBinding.tvReportTimeCalculate.background = null
                    }else if (bean.deadlineDay < 0){
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text = String.format(mActivity.getString(R.string.forward_date), abs(bean.deadlineDay))
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                        viewBinding.tvReportTimeCalculate.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0f1cbb61)
                    }else {
                        viewBinding.tvReportTimeCalculate.visibility = View.GONE
                    }
                } else if (bean.taskStatus == 3) { // 待处理状态不需要计算结束
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE
                }else {
                    // Statuses other than 2 and 3 (for example -1, 0, 1) follow the same sign
                    // rule, but overdue gets a red background and a negative value uses
                    // remind_date in dark text on grey; deadlineDay = 5 shows over_date with 5 in
                    // red.
                    if (bean.deadlineDay > 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text = String.format(mActivity.getString(R.string.over_date), abs(bean.deadlineDay))
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                        viewBinding.tvReportTimeCalculate.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_0fff1111_r4)
                    }else if (bean.deadlineDay < 0){
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text = String.format(mActivity.getString(R.string.remind_date), abs(bean.deadlineDay))
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        viewBinding.tvReportTimeCalculate.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_1ab2b2b2_r4)
                    }else {
                        viewBinding.tvReportTimeCalculate.visibility = View.GONE
                    }
                }
            }
            // A fresh listener is set on each bind and captures this bean, replacing the one left
            // by the row this view showed before. The checks run in order and each toast returns
            // early: rest tasks first, then pending status 3, then locked status-0 tasks unless
            // approvalStatus is 3.
            itemView.setOnClickListener { view ->
                if (bean.isRest == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_stop_abnormal))
                    return@setOnClickListener
                }
                // 判断是否待处理的
                if (bean.taskStatus == 3) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_al_pending))
                    return@setOnClickListener
                }
                // isLock 小计划lock是1时需不需处理 只允许查看
                if (bean.taskStatus == 0 && bean.approvalStatus != 3 && bean.isLock ?: 0 == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_not_need_to_handle))
                    return@setOnClickListener
                }
                // 执行人信息
                val executeId: List<String> = bean.executeUserIds?.split(",") ?: emptyList()
                // Missing ids fall back to -1 and a missing formVersion to an empty string, so the
                // maps below always carry every key.
                val projectId = bean.id ?: -1
                // isFlow 0 opens a web form page; a null isFlow becomes -1, which matches neither
                // this branch nor the isFlow 1 branch, so the tap does nothing further.
                if (bean.isFlow ?: -1 == 0) { //表单
                    val formId = bean.formId ?: -1
                    val flowId = bean.flowUserId ?: -1
                    val bussinessKey = bean.bussinessKey ?: -1
                    val formVersion = bean.formVersion ?: ""
                    // taskStatus 3 cannot reach this point because it returned above. In type 71
                    // maps the formId key carries bussinessKey, not formId.
                    when (bean.taskStatus) { //-1 , 0,1,2
                        -1 -> {
                            val mapData: HashMap<String?, Any?> = HashMap()
                            mapData["flowId"] = flowId
                            mapData["formId"] = bussinessKey
                            // screenChoose is 1 when the current user is in flowUserIds and 2
                            // otherwise, so a user outside that list gets the same value as a
                            // completed task.
                            mapData["screenChoose"] =
                                    if (bean.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                            mapData["sopId"] = projectId
                            mapData["formVersion"] = formVersion
                            mapData["fromJpush"] = 0

                            WebViewIntentUtils.startWebViewMapOpenShop(71, mapData)
                        }
                        2 -> {
                            val mapData: HashMap<String?, Any?> = HashMap()
                            mapData["flowId"] = flowId
                            mapData["formId"] = bussinessKey
                            mapData["screenChoose"] = 2
                            mapData["sopId"] = projectId
                            mapData["formVersion"] = formVersion
                            mapData["fromJpush"] = 0

                            WebViewIntentUtils.startWebViewMapOpenShop(71, mapData)
                        }
                        1 -> {
                            val mapData: HashMap<String?, Any?> = HashMap()
                            mapData["flowId"] = flowId
                            mapData["formId"] = bussinessKey
                            mapData["screenChoose"] = 1
                            mapData["sopId"] = projectId
                            mapData["formVersion"] = formVersion
                            mapData["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(71, mapData)
                        }
                        0 -> {
                            // For status 0, approvalStatus picks the page: 3 gives type 71 with
                            // screenChoose 4, and 0 gives type 72 with applyId -1 and the real
                            // formId. Both are open only to users listed in executeUserIds.
                            if (bean.approvalStatus == 3) {//预审核
                                if (executeId.contains(LoginUtils.getCachedUserId())) {
                                    val mapData: HashMap<String?, Any?> = HashMap()
                                    mapData["flowId"] = flowId
                                    mapData["formId"] = bussinessKey
                                    mapData["screenChoose"] = 4
                                    mapData["sopId"] = projectId
                                    mapData["formVersion"] = formVersion
                                    mapData["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(
                                        71,
                                        mapData
                                    )
                                } else {
                                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                                }
                            } else if (bean.approvalStatus == 0) { // 审核中
                                if (executeId.contains(LoginUtils.getCachedUserId())) {
                                    val mapData: HashMap<String?, Any?> = HashMap()
                                    mapData["applyId"] = -1
                                    mapData["formId"] = formId
                                    mapData["formName"] = bean.projectName ?: ""
                                    mapData["sopId"] = projectId
                                    mapData["formVersion"] = formVersion
                                    mapData["fromJpush"] = 0
                                    WebViewIntentUtils.startWebViewMapOpenShop(
                                        72,
                                        mapData
                                    )
                                } else {
                                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                                }
                            } else {
                                //执行人判断是否需要处理
                                if (bean.executeIds?.contains(
                                                LoginUtils.getCachedUserId().toInt()
                                        ) == true
                                ) {
                                    // Reached when executeIds contains the cached user id parsed
                                    // with toInt, which throws on a non-numeric id; the form opens
                                    // as type 71 with screenChoose 1.
                                    val mapData: HashMap<String?, Any?> = HashMap()
                                    mapData["flowId"] = flowId
                                    mapData["formId"] = bussinessKey
                                    mapData["screenChoose"] = 1
                                    mapData["sopId"] = projectId
                                    mapData["formVersion"] = formVersion
                                    mapData["fromJpush"] = 0

                                    WebViewIntentUtils.startWebViewMapOpenShop(71, mapData)
                                } else {
                                    // Otherwise a user listed only in executeUserIds gets type 72
                                    // with applyId set to flowId, and anyone else gets no page and
                                    // no toast.
                                    if (executeId.contains(LoginUtils.getCachedUserId())) {
                                        val mapData: HashMap<String?, Any?> = HashMap()
                                        mapData["applyId"] = flowId
                                        mapData["formId"] = formId
                                        mapData["formName"] = bean.projectName ?: ""
                                        mapData["sopId"] = projectId
                                        mapData["formVersion"] = formVersion
                                        mapData["fromJpush"] = 0

                                        WebViewIntentUtils.startWebViewMapOpenShop(72, mapData)
                                    }
                                }
                            }
                        }
                    }
                } else if (bean.isFlow ?: -1 == 1) {
                    // Simple-mode tasks pass only PROJECT_ID; status 0 opens the process screen
                    // and any other status opens the detail screen.
                    val bundle = Bundle()
                    bundle.putInt("PROJECT_ID", projectId)
                    if (bean.taskStatus == 0) {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                            .with(bundle).navigation()
                    } else {
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                            .with(bundle).navigation()
                    }
                }
            }
        }
    }
}
