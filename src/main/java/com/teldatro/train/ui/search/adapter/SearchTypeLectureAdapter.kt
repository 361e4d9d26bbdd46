/*
 * Binds lecturer search results into RecyclerView rows. Each row shows the lecturer's image, a
 * name passed through Utils.textFormat together with the current search keywords, and an optional
 * description. The holder made in onCreateViewHolder is filled by update, which reads the item for
 * that position from the base adapter's list.
 */
package com.teldatro.train.ui.search.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LectureSearchData
import com.teldatro.train.databinding.ItemSearchLectureBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SearchTypeLectureAdapter(activity: Activity, var callback: ListCallback?, var keyWords: String) :
        BaseRecyclerViewAdapter<LectureSearchData>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        return TypeViewHolder(ItemSearchLectureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TypeViewHolder).update(position)
    }

    inner class TypeViewHolder(var binding: ItemSearchLectureBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val lectureData = getItem(position)
            ImageLoader.load(mActivity, lectureData.userImg, binding.ivLecturePic)
            if (!TextUtils.isEmpty(lectureData.lecturerName)) {
                binding.tvLectureName.text = Utils.textFormat(mActivity, keyWords, lectureData.lecturerName)
            } else {
                // Rows are recycled, so the name is cleared here. Without this, a row whose item
                // has no name would keep the previous lecturer's name.
                binding.tvLectureName.text = ""
            }
            if (!TextUtils.isEmpty(lectureData.description)) {
                // Visibility is set back to VISIBLE because a recycled row may have been hidden by
                // the GONE branch for an earlier item that had no description.
                binding.tvLectureDes.visibility = View.VISIBLE
                binding.tvLectureDes.text = lectureData.description
            } else {
                binding.tvLectureDes.visibility = View.GONE
            }
        }
    }

    interface ListCallback {
        fun onItemClick(lectureData: LectureSearchData, position: Int)
    }
}
