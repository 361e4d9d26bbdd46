/*
 * Lists the enterprises with their name, user name, display name and a rounded logo, and offers an
 * exit control that reports the tapped row to the ExitClickInterface passed in by the owner. Rows
 * under review hide the exit control, and so does a list holding a single enterprise.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemManageEnterpriseBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.EnterpriseListData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ManageEnterpriseAdapter(
    val activity: Activity,
    val listener: ExitClickInterface
) : BaseRecyclerViewAdapter<EnterpriseListData>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemManageEnterpriseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EnterpriseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // onCreateViewHolder only ever creates EnterpriseViewHolder, so this cast holds for every
        // row.
        val holder = holder as EnterpriseViewHolder
        val data = mList[position]
        holder.binding.tvTitle.text = data.name
        holder.binding.tvName.text = data.userName
        holder.binding.tvShowName.text = data.showName
        ImageLoader.loadRound(activity, data.logoPath, holder.binding.ivLogo, 8, R.drawable.ico_enterprise)
        holder.binding.llOut.setOnClickListener { listener.onExit(position, data!!) }
        // Both branches set both views because a recycled holder keeps the visibility of the row
        // it last showed; state 0 shows the review label and hides exit, while a null or any other
        // state shows exit.
        if (data.state != null && data.state == 0) {
            holder.binding.tvReviewProgress.visibility = View.VISIBLE
            holder.binding.llOut.visibility = View.GONE
        } else {
            holder.binding.tvReviewProgress.visibility = View.GONE
            holder.binding.llOut.visibility = View.VISIBLE
        }
        // This runs after the state check and overrides it: with one entry, even a row whose state
        // is 1 ends with the exit control gone.
        if (mList.size == 1) {
            holder.binding.llOut.visibility = View.GONE
        }
    }

    private inner class EnterpriseViewHolder(val binding: ItemManageEnterpriseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the owning screen; onExit receives the bound position and that row's
     * EnterpriseListData.
     */
    interface ExitClickInterface {
        fun onExit(position: Int, name: EnterpriseListData)
    }
}
