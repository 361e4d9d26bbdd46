/*
 * Builds the open-shop task section: a title, a vertical list of the model's task projects, and a
 * header row that reports taps. The list is filled once in initialize, which runs from init after
 * binding has been inflated. Tapping the header row forwards code 1 to the shared jump callback.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_store_home.adapter.OpenShopTaskAdapter
import com.teldatro.lib_store_home.callback.OpenShopJumpCallback
import com.teldatro.lib_store_home.databinding.ViewOpenShopTaskBinding
import com.teldatro.lib_store_home.model.OpenShopDataModel

/**
 * description ： 开业任务视图
 */
class OpenShopTaskView(
    var activity: Activity,
    var name: String,
    var model: OpenShopDataModel?,
    var callback: OpenShopJumpCallback
) : LinearLayout(activity){

    private lateinit var taskAdapter: OpenShopTaskAdapter

    /**
     * Declared above init so that it is inflated before initialize reads it, since Kotlin runs
     * initializers in source order.
     */
    private val binding: ViewOpenShopTaskBinding = ViewOpenShopTaskBinding.inflate(LayoutInflater.from(context))

    init {
        initialize()
    }

    private fun initialize(){
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvOpenShopTaskName.text = name
        taskAdapter = OpenShopTaskAdapter(activity)

        binding.rvOpenShopTask.layoutManager = LinearLayoutManager(activity)
        binding.rvOpenShopTask.adapter = taskAdapter
        // A null model or a null or empty taskProjects list shows the empty-state label and hides
        // the list, so refreshList only ever receives data.
        if (model == null || model?.taskProjects.isNullOrEmpty()){
            binding.tvOpenShopTaskNone.visibility = View.VISIBLE
            binding.rvOpenShopTask.visibility = View.GONE
        } else {
            binding.tvOpenShopTaskNone.visibility = View.GONE
            binding.rvOpenShopTask.visibility = View.VISIBLE
            taskAdapter.refreshList(model?.taskProjects)
        }
        // Code 1 marks this task section to the shared callback, as distinct from the 2 sent by
        // the attachment view.
        binding.rlOpenShopTask.setOnClickListener {
            callback.onItemClick(1)
        }
    }
}
