/*
 * Lists task executors with an avatar, a display name and a divider, using data held by
 * BaseRecyclerViewAdapter. A tap anywhere on a row's root layout passes that row's user to the
 * Callback given in the constructor. The divider is hidden under the last row.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemSelectTaskExecutorListBinding
import com.teldatro.model.calendar.TaskExecutorUser
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SelectTaskExecutorAdapter constructor(
    activity: Activity,
    private var mCallBack: Callback
) : BaseRecyclerViewAdapter<TaskExecutorUser>(activity) {

    interface Callback {
        fun onClickItem(user: TaskExecutorUser)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {

        var binding: ItemSelectTaskExecutorListBinding

        constructor(binding: ItemSelectTaskExecutorListBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            ItemSelectTaskExecutorListBinding.inflate(
                LayoutInflater.from(
                    mActivity
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Calls the base class binding first, then casts, because this adapter creates only its
        // own ViewHolder type.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val user = mList[position]

        holder.binding.tvName.text = user.showName
        val thumbUrl = user.thumbUrl
        // Loads thumbUrl into the head image with ImageLoader.loadRound, using the pixel size of
        // dp_12 and the default avatar drawable.
        ImageLoader.loadRound(
            mActivity, thumbUrl, holder.binding.ivHead,
                mActivity.resources.getDimensionPixelOffset(
                    R.dimen.dp_12
                ), R.drawable.ico_default_avatar
        )
        // Captures the user bound now, so a tap reports this row's user even if the list changes
        // before a rebind.
        holder.binding.llRoot.setOnClickListener {
            mCallBack.onClickItem(user)
        }

        val list = getList()
        // Compares the position with the last index of getList(), so only the final row loses its
        // divider.
        if (position == list.lastIndex) {
            holder.binding.vDivider.visibility = View.GONE
        } else {
            holder.binding.vDivider.visibility = View.VISIBLE
        }
    }
}
