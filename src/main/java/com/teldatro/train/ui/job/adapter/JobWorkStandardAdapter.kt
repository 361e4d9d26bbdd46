/*
 * Displays a read-only list of JobWorkDocument materials, where each row has a name, a cover icon
 * and top and bottom spacer views. onCreateViewHolder inflates one layout per holder, and
 * onBindContent fills it from the item at the bound position. Row taps are then forwarded, with
 * the item and its position, to ListCallback. The cover icon is chosen in two steps: a fileType of
 * 7 or 6 picks a fixed drawable, and any other fileType, or none, falls back to showPathIcon,
 * which picks an icon from the path's file type.
 */
package com.teldatro.train.ui.job.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.JobWorkDocument
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemJobMaterialListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

/**
 * listCallback may be null, in which case rows still render but taps are ignored.
 */
class JobWorkStandardAdapter(activity: Activity, private val listCallback: ListCallback?) :
    BaseRecyclerViewAdapter<JobWorkDocument>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemJobMaterialListBinding.inflate(
            LayoutInflater.from(mActivity), parent, false)
        return JobMaterialViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates JobMaterialViewHolder.
        holder as JobMaterialViewHolder
        holder.onBindContent(position)
    }

    inner class JobMaterialViewHolder(private val binding: ItemJobMaterialListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBindContent(position: Int) {
            val item = getItem(position)
            // Only the row at position 0 shows the top spacer; every other row hides it
            // explicitly, so a recycled holder never carries it over.
            if(position == 0) {
                binding.viewTop.visibility = View.VISIBLE
            } else {
                binding.viewTop.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(item.documentName)) {
                binding.tvMaterialName.text = item.documentName
            } else {
                binding.tvMaterialName.text = ""
            }
            // The bottom spacer is hidden only when the list has exactly one item; with more items
            // every row shows it, the last row included.
            if (itemCount == 1) {
                binding.viewBottom.visibility = View.GONE
            } else {
                binding.viewBottom.visibility = View.VISIBLE
            }
            // For example, fileType 7 gives the goods drawable and fileType 6 the rich-text
            // drawable, while fileType 3 or a null fileType goes to showPathIcon, where the path
            // decides the icon.
            if (item.fileType != null) {
                if (item.fileType!! == 7) {
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                        R.drawable.icon_new_material_course_goods))
                } else if (item.fileType!! == 0x6) {
                    binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                        R.drawable.icon_new_material_course_rich_text))
                } else {
                    // Reached for every non-null fileType other than 7 and 6.
                    showPathIcon(item.path)
                }
            } else {
                showPathIcon(item.path)
            }
            // The listener is reset on each bind, so it captures this bind's item and position.
            itemView.setOnClickListener {
                listCallback?.onItemClick(item, position)
            }
        }

        /**
         * A null or empty path goes straight to the "other" icon, which also keeps the non-null
         * assertion below from ever seeing null. A non-empty path is matched against the type
         * string FileTypeUtils returns, and any value not listed also ends at the "other" icon.
         */
        private fun showPathIcon(path: String?) {
            if (!TextUtils.isEmpty(path)) {
                when (FileTypeUtils.fileTypeOther(path!!)) {
                    "doc" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_word))
                    }
                    "zip" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_zip))
                    }
                    "mp3" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_audio))
                    }
                    "mp4" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_video))
                    }
                    "pdf" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_pdf))
                    }
                    "txt" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_text))
                    }
                    "excel" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_excel))
                    }
                    "pps", "ppt" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_ppt))
                    }
                    "jpg", "bmp", "gif" -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_picture))
                    }
                    else -> {
                        binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_material_course_other))
                    }
                }
            } else {
                binding.ivCover.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    R.drawable.icon_new_material_course_other))
            }
        }
    }

    /**
     * Receives the tapped document together with the adapter position it was bound at.
     */
    interface ListCallback {
        fun onItemClick(fileManageBean: JobWorkDocument, position: Int)
    }
}
