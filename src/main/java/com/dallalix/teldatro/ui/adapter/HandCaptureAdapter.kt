/*
 * Lists hand capture tasks. Each row shows the department name, a formatted creation time, and the
 * number of completed scenes over the total. Tapping a row puts the task into a Serializable extra
 * under the key "DATA". It then starts HandCaptureTaskActivity for a result with request code 200,
 * using a shared-element transition on the title view.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemHandCaptureBinding
import com.dallalix.teldatro.ui.activity.HandCaptureTaskActivity
import com.teldatro.result.HandCaptureResult
import com.teldatro.result.obj.HandCaptureScenes
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class HandCaptureAdapter(activity: Activity?) : BaseRecyclerViewAdapter<HandCaptureResult>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CaptureViewHolder(ItemHandCaptureBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val captureViewHolder = holder as CaptureViewHolder
        val task = mList[position]
        captureViewHolder.binding.itemHandCaptureTitle.text = task?.deptName
        val createTime = task?.createTime
        var createNewTime:String? = createTime
        // Turn an ISO style "dateTtime" into "date time"
        if (null != createTime && createTime.contains("T")){
            createNewTime = createTime.replace("T", " ")
        }

        // DateChangeUtils.setDate gets the adjusted string, or null when the task has no creation
        // time.
        captureViewHolder.binding.itemHandCaptureTime.text = DateChangeUtils.setDate(mActivity, createNewTime)
        // The text is the completed count over the scene count: scenes flagged 1, 0, 1 give "2/3".
        // The !! throws when scenes is null.
        captureViewHolder.binding.itemHandCaptureProgress.text = getCompleteNum(task?.scenes!!).toString() + "/" + task.scenes.size

        captureViewHolder.binding.itemHandCaptureLayout.setOnClickListener {
            val intent = Intent(mActivity, HandCaptureTaskActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("DATA", task)
            intent.putExtras(bundle)
            // The title view is shared with the started activity under the transition name
            // "picture".
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                mActivity,
                captureViewHolder.binding.itemHandCaptureTitle,
                "picture"
            )
            ActivityCompat.startActivityForResult(mActivity, intent, 200, options.toBundle())
        }
    }

    /**
     * Counts scenes whose isComplete equals 1. Any other value counts as not done, and an empty
     * list gives 0.
     */
    private fun getCompleteNum(list:List<HandCaptureScenes>):Int {
        var count = 0
        for (scenes in list) {
            if (scenes.isComplete == 1) {
                count++
            }
        }
        return count
    }

    private class CaptureViewHolder(var binding:ItemHandCaptureBinding):RecyclerView.ViewHolder(binding.root)
}
