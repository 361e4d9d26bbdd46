/*
 * A single-selection adapter for parent category tags, with one highlighted row tracked by
 * currentPos. Tapping a row first reports the item and its position to the optional callback, then
 * makes that row current. Making a row current redraws the whole list, so only one row keeps the
 * highlighted background and yellow text. Outside code can also set the selection through
 * setCurrentPosition.
 */
package com.teldatro.supplychain.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.supplychain.R
import com.teldatro.supplychain.databinding.ItemSupplyChainTagBinding
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CateGoryParentTagSelectAdapter(activity: Activity, var callback: SubCategoryCallback?, ) : BaseRecyclerViewAdapter<SupplyChainModel>(activity) {

    /**
     * -1 matches no adapter position, so every row draws unselected until a row is tapped or set.
     */
    private var currentPos = -1



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CateGorySelectViewHolder(ItemSupplyChainTagBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CateGorySelectViewHolder -> {
                holder.update(position)
            }
        }
    }


    private inner class CateGorySelectViewHolder(private val binding: ItemSupplyChainTagBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun update(position: Int) {
            val supply = getItem(position)
            binding.tvTag.text = supply.name
            if (position == currentPos) {
                binding.llContainer.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_tag_category)
                binding.tvTag.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                binding.llContainer.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_tag_category_normal)
                binding.tvTag.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }

            // The callback runs before the highlight moves. It receives the position captured at
            // bind time, not a freshly looked-up adapter position.
            binding.root.setOnClickListener {
                callback?.chooseCategory(supply!!, position)
                setCurrentPosition(position)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(position: Int) {
        // A call on an empty list leaves currentPos unchanged and triggers no redraw.
        if (!ListUtils.isEmpty(mList)) {
            currentPos = position
            // The whole list is redrawn so the old row loses its highlight. Moving from 2 to 5,
            // for example, rebinds both rows along with all the others.
            notifyDataSetChanged()
        }
    }



    /**
     * Lets the hosting screen react to a category tap; a null callback just skips the
     * notification.
     */
    interface SubCategoryCallback {

        fun chooseCategory(bean: SupplyChainModel?, position: Int)
    }
}
