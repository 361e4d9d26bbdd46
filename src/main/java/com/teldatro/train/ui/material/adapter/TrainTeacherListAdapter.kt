/*
 * Shows lecturers as rows with avatar, name and an optional level label, using the same row layout
 * as TrainContributorListAdapter. Each bind loads userImg into the avatar view with the default
 * user icon resource, writes lecturerName, then shows the level only when levelName holds text.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.TrainTeacherModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemLectureInfoShowBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainTeacherListAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<TrainTeacherModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherListViewHolder {
        val binding = ItemLectureInfoShowBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return TeacherListViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates TeacherListViewHolder instances.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as TeacherListViewHolder).onUpdate(position)
    }


    inner class TeacherListViewHolder(var binding: ItemLectureInfoShowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onUpdate(position: Int) {
            val item = getItem(position)
            ImageLoader.load(
                mActivity,
                item.userImg,
                binding.civUploadAvatar,
                R.drawable.ico_user_icon_default
            )
            binding.tvTeacherName.text = item.lecturerName
            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // label.
            if (!TextUtils.isEmpty(item.levelName)) {
                binding.tvTeacherLevel.visibility = View.VISIBLE
                binding.tvTeacherLevel.text = item.levelName
            } else {
                // An explicit GONE is needed because a recycled row may still be VISIBLE from an
                // earlier lecturer who had a level.
                binding.tvTeacherLevel.visibility = View.GONE
            }
        }
    }
}
