/*
 * Binds a list of RobotTaskChildImgModel items into ItemTaskChildImageBinding rows for a
 * RecyclerView, and ListAdapter compares each submitted list through TaskChildImageDiffCallback.
 * onCreateViewHolder inflates a row. onBindViewHolder then fills the text and picture, picks the
 * warning, arrow and line images from checkFlag, and attaches a click listener. A click passes the
 * row's current position and item to callback, and the default callback does nothing. The activity
 * serves as the context for ImageLoader and for resolving the tint color.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemTaskChildImageBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.robot.RobotTaskChildImgModel

class TaskChildImageAdapter(
    val activity: Activity,
    val callback: (Int, RobotTaskChildImgModel) -> Unit = { _, _ -> }
) : ListAdapter<RobotTaskChildImgModel, TaskChildImageAdapter.TaskChildImageHolder>(
    TaskChildImageDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskChildImageHolder {
        // The row is inflated with attachToParent set to false because RecyclerView adds the row
        // view to its parent itself.
        val viewBinding =
            ItemTaskChildImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskChildImageHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: TaskChildImageHolder, position: Int) {
        // The name and planeName are joined with no separator, so "A" and "B" show as "AB".
        holder.viewBinding.tvName.text = "${getItem(position).name}${getItem(position).planeName}"
        ImageLoader.load(activity, getItem(position).picUrl, holder.viewBinding.ivImg)
        when (getItem(position).checkFlag) {
            0 -> {
                holder.viewBinding.ivWarning.setImageResource(R.mipmap.ic_warning)
                holder.viewBinding.ivArrow.setImageResource(R.mipmap.ic_arrow_right_ffc3c3)
                holder.viewBinding.ivLine.setImageResource(R.mipmap.ic_task_line)
                // Only flag 0 sets a color filter on the line; branches 1 and 2 clear it.
                holder.viewBinding.ivLine.setColorFilter(
                    ContextCompat.getColor(activity, R.color.color_FFFFC3C3)
                )
            }
            1 -> {
                holder.viewBinding.ivWarning.setImageResource(R.mipmap.ic_already_deal)
                holder.viewBinding.ivArrow.setImageResource(R.mipmap.ic_arrow_right_for_robot)
                holder.viewBinding.ivLine.setImageResource(R.mipmap.ic_task_line)
                // Holders are recycled, so without this a row last bound with flag 0 would keep
                // its tint.
                holder.viewBinding.ivLine.clearColorFilter()
            }
            2 -> {
                holder.viewBinding.ivWarning.setImageResource(R.mipmap.ic_misinformation)
                holder.viewBinding.ivArrow.setImageResource(R.mipmap.ic_arrow_right_for_robot)
                holder.viewBinding.ivLine.setImageResource(R.mipmap.ic_task_line)
                holder.viewBinding.ivLine.clearColorFilter()
            }
        }
        holder.viewBinding.root.setOnClickListener {
            // The position and the item are both looked up at click time.
            val clickPosition = holder.adapterPosition
            // NO_POSITION means the holder no longer maps to an item, for example after its row is
            // removed, so the click is dropped and getItem is never called with -1.
            if (clickPosition != RecyclerView.NO_POSITION) {
                callback(clickPosition, getItem(clickPosition))
            }
        }
    }

    class TaskChildImageHolder(val viewBinding: ItemTaskChildImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
