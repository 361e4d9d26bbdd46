/*
 * Builds the progress section of a summary screen: two cards titled from R.string.running_task and
 * R.string.will_start_task, each holding its project list, shown in a RecyclerView. Tapping a card
 * opens TaskProjectListActivity with the task id, the department name and a status chosen by the
 * card. An image button, shown only when shopFlowUrl is set, opens that URL in a full-screen photo
 * dialog. Everything is set up once in initialize, which runs from init after activity and taskId
 * are assigned.
 */
package com.teldatro.lib_open_shop.widget.summary

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.TaskProjectListActivity
import com.teldatro.lib_open_shop.adapter.TaskProjectTypeProgressAdapter
import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.lib_open_shop.databinding.ViewOpenShopSummaryProgressBinding
import com.teldatro.lib_open_shop.widget.FullPhotoDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.IntentUtils

/**
 * Description: 开店汇总-进度部分布局
 */
class OpenShopSummaryProgressView constructor(activity: Activity, data : OvoViewDataModel, taskId : String) : LinearLayout(activity) {

    var activity : Activity
    var data : OvoViewDataModel = data
    var taskId : String
    private val binding: ViewOpenShopSummaryProgressBinding by lazy {
        ViewOpenShopSummaryProgressBinding.inflate(LayoutInflater.from(context), this, false)
    }
    init {
        this.activity = activity
        this.taskId = taskId
        initialize()
    }

    private fun initialize(){

        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val models: MutableList<ProgressCardModel> = ArrayList()
        // The codes 1 and 2 tag the two cards. The click listener below maps 1 to TASK_STATUS -3
        // and any other value to -2.
        models.add(ProgressCardModel(activity.getString(R.string.running_task), data.taskProjects, 1))
        models.add(ProgressCardModel(activity.getString(R.string.will_start_task), data.willStartProjects, 2))
        val adapter = TaskProjectTypeProgressAdapter(activity, object : TaskProjectTypeProgressAdapter.OnItemClickListener {
            override fun onItemClick(model: Int) {
                val bundle = Bundle()
                bundle.putString("TASK_ID", taskId)
                if (model == 1) {
                    bundle.putInt("TASK_STATUS", -3)
                } else {
                    bundle.putInt("TASK_STATUS", -2)
                }
                bundle.putString("DEP_NAME", data.depName)
                IntentUtils.readyGo(activity, TaskProjectListActivity::class.java, bundle)
            }
        })
        // Both cards are always added, even when one of their lists is empty.
        adapter.setList(models)

        binding.rvProgressGroup.layoutManager = LinearLayoutManager(activity)
        binding.rvProgressGroup.adapter = adapter
        // The empty text replaces the list only when both project lists are empty.
        if (ListUtils.isEmpty(data.willStartProjects) && ListUtils.isEmpty(data.taskProjects)) {
            binding.rvProgressGroup.visibility = View.GONE
            binding.tvOpenShopFileListNone.visibility = View.VISIBLE
        } else {
            binding.rvProgressGroup.visibility = View.VISIBLE
            binding.tvOpenShopFileListNone.visibility = View.GONE
        }

        //数据大屏开店看板
        if (!TextUtils.isEmpty(data.shopFlowUrl)) {
            binding.ivOpenShopPlanView.visibility = View.VISIBLE
        } else {
            binding.ivOpenShopPlanView.visibility = View.GONE
        }

        binding.ivOpenShopPlanView.setOnClickListener {
            val dialog = FullPhotoDialog.newInstance(data.shopFlowUrl)
            // Requires the activity to be a FragmentActivity; otherwise this cast throws on click.
            dialog.show((activity as FragmentActivity).supportFragmentManager,"FullPhotoDialog")
        }


    }

}
