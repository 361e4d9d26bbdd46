/*
 * Shows a list of task projects, each row with its name, its executors and a label counting
 * deadline days, and decides what a tap on a row opens. onBindViewHolder passes each row to
 * ProjectHolder.bindContent, which reads the item through getItem and uses mActivity for strings
 * and colours; both come from BaseRecyclerViewAdapter. The type value given to the constructor
 * picks the name colour, and when it is 2 the deadline label is hidden. A tap first runs a chain
 * of checks that show a toast and stop. It then compares the cached login user id with the item's
 * id lists and opens either a web view, with code 71 or 72 and a parameter map, or a routed native
 * activity.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ItemSummaryProgressTaskBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * type is mutable and is read at bind time, so a change only shows on rows bound after it, for
 * example after a notify call.
 */
class TaskProjectProgressAdapter(activity: Activity?, var type: Int) :
    BaseRecyclerViewAdapter<TaskProjectModel>(activity) {
    interface OnItemClickListener {
        fun onItemClick(model: TaskProjectModel?)
    }

    /**
     * Every row uses the same holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProjectHolder(
            ItemSummaryProgressTaskBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    /**
     * The base bind runs first; the holder then overwrites text, colours, visibility and the click
     * listener for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ProjectHolder).bindContent(position)
    }

    /**
     * Being inner gives the holder access to the adapter's type, getItem and mActivity.
     */
    inner class ProjectHolder(var viewBinding: ItemSummaryProgressTaskBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Every branch sets both the visibility and the text of the deadline label, because
         * holders are recycled and would otherwise keep the values of an earlier row.
         */
        fun bindContent(position: Int) {
            val item = getItem(position)
            viewBinding.tvTaskName.text = item.projectName
            // Only type 1 gets the darker name colour; every other value, including 2, gets the
            // grey one.
            if (type == 1) {
                viewBinding.tvTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            } else {
                viewBinding.tvTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
            }

            //取执行人名字
            if (item.executeUsers != null && !ListUtils.isEmpty(
                    item.executeUsers
                )
            ) {
                // With one executor only that name is shown. With three executors it is the first
                // name, a space and wait_num formatted with 3.
                viewBinding.tvReportExecutorName.text =
                    if (item.executeUsers.size > 1) item.executeUsers[0].showName + " " + mActivity.getString(
                        R.string.wait_num, item.executeUsers.size
                    ) else item.executeUsers[0].showName
            } else {
                viewBinding.tvReportExecutorName.text = ""
            }


            //计算时间
            if (type == 2) {
                viewBinding.tvReportTimeCalculate.visibility = View.GONE
            } else {
                if (item.isLock == 1) {
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE
                } else {
                    // For taskStatus 2 a positive deadlineDay uses over_date in red and a negative
                    // one uses forward_date in green. Zero hides the label.
                    if (item.taskStatus == 2) {
                        //超期
                        if (item.deadlineDay > 0) {
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            // The absolute value is formatted, so deadlineDay 5 and -5 both show 5
                            // and only the string resource tells them apart.
                            viewBinding.tvReportTimeCalculate.text =
                                java.lang.String.format(mActivity.getString(R.string.over_date),
                                    Math.abs(item.deadlineDay)
                                )
                            viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                        } else if (item.deadlineDay < 0) {
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            viewBinding.tvReportTimeCalculate.text =
                                java.lang.String.format(mActivity.getString(R.string.forward_date),
                                    Math.abs(item.deadlineDay)
                                )
                            viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                        } else {
                            viewBinding.tvReportTimeCalculate.visibility = View.GONE
                        }
                    } else if (item.taskStatus == 3) {
                        //暂停
                        viewBinding.tvReportTimeCalculate.visibility = View.GONE
                    } else {
                        // For all other statuses a positive value shows over_date in red, matching
                        // status 2. A negative value uses remind_date in yellow instead, so -3
                        // shows remind_date formatted with 3.
                        if (item.deadlineDay > 0) {
                            //超期
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            viewBinding.tvReportTimeCalculate.text =
                                java.lang.String.format(mActivity.getString(R.string.over_date),
                                    Math.abs(item.deadlineDay)
                                )
                            viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                        } else if (item.deadlineDay < 0) {
                            //剩余
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            viewBinding.tvReportTimeCalculate.text =
                                java.lang.String.format(mActivity.getString(R.string.remind_date), Math.abs(item.deadlineDay))
                            viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                        } else {
                            viewBinding.tvReportTimeCalculate.visibility = View.GONE
                        }
                    }
                }
            }

            // The listener is replaced on every bind and captures this row's item, so a recycled
            // view never opens an earlier item.
            itemView.setOnClickListener { view: View? ->
                if (item.isRest == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_stop_abnormal))
                    return@setOnClickListener
                }
                if (item.taskStatus == 3) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_al_pending))
                    return@setOnClickListener
                }

                // When readType is 1 or more, only users in readUserIds may go on. If readUserIds
                // is null the check is skipped and every user passes.
                if (item.readType >= 1) {
                    if (item.readUserIds != null && !item.readUserIds.contains(
                            LoginUtils.getCachedUserId()
                        )) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_task_privilege))
                        return@setOnClickListener
                    }
                }

                // A status 0 item that is locked is blocked unless approvalStatus is 3.
                if (item.taskStatus == 0) {
                    if (item.approvalStatus != 3 &&  item.isLock==1) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_not_need_to_handle))
                        return@setOnClickListener
                    }
                }
                // The comma split does not trim, so "12, 34" yields "12" and " 34" and the second
                // id would not match. A null value gives an empty list, which matches no user.
                var executeUserIds =
                    item.executeUserIds?.split(",") ?: emptyList()
                // isFlow 0 leads to web view screens and isFlow 1 to routed activities. Any other
                // isFlow value does nothing after the checks.
                if (item.isFlow == 0) {
                    // Missing values fall back to -1, or to "" for formVersion, so the map never
                    // holds null for these keys.
                    val formId = item.formId ?: -1
                    val flowUserId = item.flowUserId ?: -1
                    val bussinessKey = item.bussinessKey ?: -1
                    val formVersion = item.formVersion ?: ""
                    // With taskStatus -1 only users in executeIds may open the item. toInt throws
                    // NumberFormatException if the cached id is not numeric.
                    if (item.taskStatus == -1) {
                        if (item.executeIds != null && item.executeIds.contains(
                                LoginUtils.getCachedUserId().toInt()
                        )) {
                            val map = HashMap<String, Any?>()
                            map["flowId"] = flowUserId
                            map["formId"] = bussinessKey
                            // screenChoose is 1 when the user is in flowUserIds and 2 otherwise.
                            var screenType = 2
                            if (item.flowUserIds != null && item.flowUserIds.contains(
                                    LoginUtils.getCachedUserId()
                            )) {
                                screenType = 1
                            }
                            map["screenChoose"] = screenType
                            map["sopId"] = item.id

                            map["formVersion"] = formVersion
                            map["fromJpush"] = 0

                            // Code 71 is used for every map built with flowId, formId from
                            // bussinessKey and screenChoose.
                            WebViewIntentUtils.startWebViewMapOpenShop(71,
                                map
                            )
                        } else {
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                        }
                    } else if (item.taskStatus == 0) {
                        // For status 0 the approvalStatus picks the path. 3 opens code 71 with
                        // screenChoose 4 for listed executors, 0 opens code 72, and any other
                        // value, including null, goes to the fallback below.
                        if (item.approvalStatus != null &&item.approvalStatus == 3) {
                            if (!executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                                return@setOnClickListener
                            }
                            val map = HashMap<String, Any?>()
                            map["flowId"] = flowUserId
                            map["formId"] = bussinessKey
                            map["screenChoose"] = 4
                            map["sopId"] = item.id

                            map["formVersion"] = formVersion
                            map["fromJpush"] = 0
                            WebViewIntentUtils.startWebViewMapOpenShop(71,
                                map
                            )

                        }
                        else if (item.approvalStatus != null &&item.approvalStatus == 0) {
                            // Code 72 takes applyId, the real formId and the project name. On this
                            // path applyId is always -1.
                            if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                val map = HashMap<String, Any?>()
                                map["applyId"] = -1
                                map["formId"] = formId
                                map["formName"] = item.projectName
                                map["sopId"] = item.id

                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(72,
                                    map
                                )
                            }  else{
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                            }

                        } else {
                            // Users in executeIds are checked first and get code 71 with
                            // screenChoose 1. If that fails, users in executeUserIds get code 72
                            // with flowUserId as applyId. Everyone else gets a toast.
                            if (item.executeIds != null && item.executeIds.contains(LoginUtils.getCachedUserId().toInt())) {
                                val map = HashMap<String, Any?>()
                                map["flowId"] = flowUserId
                                map["formId"] = bussinessKey
                                map["screenChoose"] = 1
                                map["sopId"] = item.id
                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(71,
                                    map
                                )
                            } else if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                val map = HashMap<String, Any?>()
                                map["applyId"] = flowUserId
                                map["formId"] = formId
                                map["formName"] = item.projectName
                                map["sopId"] = item.id

                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(72,
                                    map
                                )
                            } else {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                            }
                        }


                    } else if (item.taskStatus == 1) {
                        // Status 1 opens code 71 with screenChoose 1 and checks no user list.
                        val map = HashMap<String, Any?>()
                        map["flowId"] = flowUserId
                        map["formId"] = bussinessKey
                        map["screenChoose"] = 1
                        map["sopId"] = item.id
                        map["formVersion"] = formVersion
                        map["fromJpush"] = 0
                        WebViewIntentUtils.startWebViewMapOpenShop(71,
                            map
                        )
                    } else if (item.taskStatus == 2) {
                        // Status 2 opens code 71 with screenChoose 2, also without a user check.
                        // Other statuses do nothing here.
                        val map = HashMap<String, Any?>()
                        map["flowId"] = flowUserId
                        map["formId"] = bussinessKey
                        map["screenChoose"] = 2
                        map["sopId"] = item.id
                        map["formVersion"] = formVersion
                        map["fromJpush"] = 0
                        WebViewIntentUtils.startWebViewMapOpenShop(71,
                            map
                        )
                    }

                } else if (item.isFlow == 1) {
                    // PROJECT_ID is the only value passed to either activity.
                    val bundle = Bundle()
                    bundle.putInt("PROJECT_ID", item.id)

                    //简单任务开启
                    if (executeUserIds.contains(LoginUtils.getCachedUserId()) &&
                        item.taskStatus == 0
                        ) {
                        // A status 0 item opens the process screen only for a listed executor. A
                        // status 0 item for anyone else falls through to the toast below.
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity").with(bundle).navigation()
                    } else if (item.taskStatus == 2 || item.taskStatus == 1
                    ) {
                        // Status 1 and 2 open the detail screen for any user who passed the checks
                        // above.
                        OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity").with(bundle).navigation()
                    } else {
                        // This is reached by status 0 items whose user is not listed and by
                        // statuses other than 0, 1 and 2.
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.create_not_match))
                    }
                }
            }
        }


    }

}
