/*
 * Shows DepRobotObjMapListModel entries as rows with a name, a map version and a map picture
 * loaded through ImageLoader, and highlights the checked ones. ListAdapter holds the submitted
 * list and diffs updates with AssociateMapDiffCallback, and onBindViewHolder fills each row's
 * binding from getItem. A tap hands the model at the row's current position to the callback, which
 * defaults to a no-op, and the adapter never changes isCheck itself, so the checked look comes
 * only from the submitted models.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemAssociateMapBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.robot.DepRobotObjMapListModel

class AssociateMapAdapter(val activity: Activity, val callback: (DepRobotObjMapListModel) -> Unit = {}) : ListAdapter<DepRobotObjMapListModel, AssociateMapAdapter.AssociateMapHolder>(AssociateMapDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssociateMapHolder {
        val binding = ItemAssociateMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssociateMapHolder(binding)
    }

    override fun onBindViewHolder(holder: AssociateMapHolder, position: Int) {
        val model = getItem(position)
        holder.viewBinding.apply {
            tvName.text = model.name
            tvVersion.text = model.robotMapVersion
            ImageLoader.load(activity, model.picUrl, sivMap)
            if (model.isCheck) {
                ivCheck.visibility = View.VISIBLE
                tvName.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFA600))
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the
                // same in both states.
                ivCheck.visibility = View.INVISIBLE
                tvName.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            }
            root.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so a row
                // that moved afterwards still reports its own item; NO_POSITION, for a removed
                // item or a pending layout, is ignored.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) callback.invoke(getItem(pos))
            }
        }
    }

    class AssociateMapHolder(binding: ItemAssociateMapBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }


}
