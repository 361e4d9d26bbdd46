/*
 * Shows contributors as avatar-and-name rows, reusing the lecturer info row layout that
 * TrainTeacherListAdapter also uses. Each bind loads the avatar from the item's url into the round
 * image view with the default user icon resource, writes the name, and hides the level field,
 * which this list never fills.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.Contributor
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemLectureInfoShowBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainContributorListAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<Contributor>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherListViewHolder {
        val binding = ItemLectureInfoShowBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return TeacherListViewHolder(binding)
    }

    /**
     * The cast is sound because onCreateViewHolder only ever returns TeacherListViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as TeacherListViewHolder).onUpdate(position)
    }


    inner class TeacherListViewHolder(var binding: ItemLectureInfoShowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the item by position from the base adapter on every bind, so the row always
         * reflects the list as it is at bind time.
         */
        fun onUpdate(position: Int) {
            val item = getItem(position)
            ImageLoader.load(
                mActivity,
                item.url,
                binding.civUploadAvatar,
                R.drawable.ico_user_icon_default
            )
            binding.tvTeacherName.text = item.name
            // The level text is set to GONE on every bind, not just once, so it takes up no room
            // in this list's rows.
            binding.tvTeacherLevel.visibility = View.GONE

        }
    }
}
