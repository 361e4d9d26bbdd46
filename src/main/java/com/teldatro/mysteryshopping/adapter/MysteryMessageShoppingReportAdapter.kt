/*
 * Shows mystery-shopping messages in a RecyclerView, and ListAdapter diffs each submitted list
 * with MysteryMessageShoppingDiffCallback. onCreateViewHolder inflates a ViewMessageMysteryBinding
 * into a holder, and onBindViewHolder fills its title, detail and time and sets a click listener
 * on the row. A click passes the row's id, objectId, objectType and objectIds to the constructor
 * callback, which does nothing by default.
 */
package com.teldatro.mysteryshopping.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_mysteryshopping.R
import com.teldatro.lib_mysteryshopping.databinding.ViewMessageMysteryBinding
import com.teldatro.model.mysteryshopping.Data

class MysteryMessageShoppingReportAdapter(
    val activity: Activity,
    val callback: (
        id: Int,
        objectId: Int?,
        objectType: String,
        objectIds: String?
    ) -> Unit = { _, _, _, _ -> }
) :
    ListAdapter<Data, MysteryMessageShoppingReportAdapter.MysteryMessageShoppingHolder>(MysteryMessageShoppingDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MysteryMessageShoppingHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is still
        // passed so the layout params resolve.
        return MysteryMessageShoppingHolder(
            ViewMessageMysteryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MysteryMessageShoppingHolder, position: Int) {
        // subId 0 shows the task-audit title, and any other value, such as 2, shows the
        // report-watch title.
        holder.viewBinding.tvName.text = if (getItem(position).subId == 0)
            activity.getString(R.string.str_task_audit) else activity.getString(R.string.str_report_watch)
        holder.viewBinding.tvDetail.text = getItem(position).content
        holder.viewBinding.tvTime.text = getItem(position).createtimeStr
        // getItem runs when the click happens, using the holder's current adapter position.
        holder.viewBinding.root.setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION means the row is being removed or is not yet laid out, so the click is
            // ignored rather than calling getItem with it.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            callback(
                getItem(pos).id,
                getItem(pos).objectId,
                getItem(pos).objectType,
                getItem(pos).objectIds
            )
        }
    }

    class MysteryMessageShoppingHolder(val viewBinding: ViewMessageMysteryBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
