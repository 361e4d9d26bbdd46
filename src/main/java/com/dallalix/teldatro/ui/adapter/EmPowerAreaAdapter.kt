/*
 * Lists scene models by name, binding each row through view binding to a single text view.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.databinding.ItemEmpowerAreaBinding
import com.dallalix.teldatro.model.SceneModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class EmPowerAreaAdapter(activity: Activity) : BaseRecyclerViewAdapter<SceneModel>(activity) {
    /**
     * Holds the activity passed to the constructor; it is set in the init block at the end of the
     * class.
     */
    var activity: Activity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEmpowerAreaBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // Runs the base binding first; the element is then cast to SceneModel before its name is
        // shown.
        holder.updateDetail(list[position] as SceneModel)
    }

    inner class ViewHolder(private val binding: ItemEmpowerAreaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(model: SceneModel) {
            binding.tvAreaName.text = model.name
        }
    }

    init {
        this.activity = activity
    }
}
