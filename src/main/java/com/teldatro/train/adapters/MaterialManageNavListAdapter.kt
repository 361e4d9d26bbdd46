/*
 * Shows MaterialFloorBean entries as navigation items, each labelled with its parentName and
 * preceded by an arrow except the first. setCurrentFloor picks which position is drawn bold in
 * black, while the others use the general text colour. Tapping an item's text reports its position
 * through Callback.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.MaterialFloorBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialNavigationListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MaterialManageNavListAdapter(activity: Activity?, private val callback: Callback?) : BaseRecyclerViewAdapter<MaterialFloorBean>(activity) {

    /**
     * Index of the highlighted item; starts at 0, so the first item is highlighted until changed.
     */
    private var currentFloor = 0

    fun setCurrentFloor(currentFloor: Int) {

        // Only stores the index; rows already shown keep their style until bound again.
        this.currentFloor = currentFloor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemMaterialNavigationListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileNavListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as FileNavListViewHolder).onBind(position)
    }

    interface Callback {

        fun onItemClick(floor: Int)
    }
    
    inner class FileNavListViewHolder(private val binding: ItemMaterialNavigationListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {

            val floorBean = getItem(position)

            // Hiding the arrow at position 0 leaves arrows only between neighbouring items.
            if (position == 0) {
                
                binding.ivArrow.visibility = View.GONE
            } else {

                binding.ivArrow.visibility = View.VISIBLE
            }
            
            binding.tvNav.text = floorBean.parentName

            if (currentFloor == position) {

                binding.tvNav.paint.isFakeBoldText = true
                binding.tvNav.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
            } else {

                binding.tvNav.paint.isFakeBoldText = false
                binding.tvNav.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color_credit_general))
            }

            // Reports the bound position, not the bean; with a null callback a tap does nothing.
            binding.tvNav.setOnClickListener {

                callback?.onItemClick(position)
            }
        }
    }


}
