/*
 * Shows checking sceneries as rows with each scene's name and unfinished count, and reports a row
 * tap to the callback with its position and scenery. Each create and bind is logged through KLog
 * with the position and scene name.
 */
package com.teldatro.lib_checkcenter.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_checkcenter.databinding.ListItemCheckSceneBinding
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.socks.library.KLog

class ScenerySearchAdapter(activity: Activity,private val onItemClick: (pos: Int, scenery: CheckingScenery) -> Unit): BaseRecyclerViewAdapter<CheckingScenery>(activity) {
    private val TAG = "ScenerySearchAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        KLog.i(TAG,"onCreateViewHolder")
        val binding = ListItemCheckSceneBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        KLog.i(TAG,"onBindViewHolder pos:$position ,${list[position].sceneName}")
        val holder = viewHolder as ViewHolder
        val scenery = list[position]
        holder.binding.nameTv.text = scenery.sceneName
        // A null unfinished count is shown as 0.
        holder.binding.countTv.text = (scenery.unfinishCount?:0).toString()
        // The listener keeps the position and scenery from this bind, and both go to the callback
        // on tap.
        holder.binding.containerView.setOnClickListener { onItemClick(position,scenery) }
    }

    private inner class ViewHolder(var binding: ListItemCheckSceneBinding) :
        RecyclerView.ViewHolder(binding.root)
}
