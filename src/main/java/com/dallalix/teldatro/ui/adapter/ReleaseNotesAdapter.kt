/*
 * Lists release notes, one row per ReleaseNotesBean, showing its version followed by a fixed
 * suffix string, plus its release time. updateData replaces the list as a whole, and row taps are
 * passed by position to the listener set with setonItemClick.
 */
package com.dallalix.teldatro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.model.ReleaseNotesBean

//更新日志
class ReleaseNotesAdapter(val mContext: Context, var mList: List<ReleaseNotesBean>) :
    RecyclerView.Adapter<ReleaseNotesAdapter.NotesViewHolder>() {

    /**
     * This is lateinit with no default, so setonItemClick must run before any row is tapped;
     * otherwise the click throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: OnItemClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_release_notes, parent, false)
        return NotesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: NotesViewHolder, position: Int) {
        val bean = mList.get(position)
        holder.mVersionTv.text =
            bean.version + mContext.resources.getString(R.string.release_note)
        // Removes a literal "T00:00:00" part, so a midnight timestamp shows only its date. Any
        // other time is left intact, and a null releaseTime sets null text.
        holder.mTimeTv.text = bean.releaseTime?.replace("T00:00:00", "")
        holder.clRoot.setOnClickListener {
            itemClickListener.onItemClick(position)
        }
    }

    fun setonItemClick(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Swaps the list reference and notifies a full change, so every visible row is rebound without
     * diffing.
     */
    fun updateData(list: List<ReleaseNotesBean>) {
        this.mList = list
        notifyDataSetChanged()
    }

    class NotesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        val mVersionTv: TextView = itemView.findViewById(R.id.tv_version)
        val mTimeTv: TextView = itemView.findViewById(R.id.tv_time)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
