/*
 * Drives a row of category tabs in which at most one tab, the one at currentPos, is drawn large
 * and black with its indicator visible, and all others small and grey with the indicator hidden.
 * Every selection change, whether from a tab tap or from an outside caller, goes through
 * setCurrentPosition, which redraws the whole list.
 */
package com.teldatro.train.ui.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TabData
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSearchTypeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SearchTypeAdapter(
    activity: Activity,
    var callback: CategoryCallback?
) :
    BaseRecyclerViewAdapter<TabData>(activity) {


    /**
     * -1 matches no position, so no tab is highlighted until setCurrentPosition is called.
     */
    private var currentPos :Int = -1;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding = ItemSearchTypeBinding.inflate(LayoutInflater.from(parent.context),  parent, false) as ItemSearchTypeBinding
        return TypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typeViewHolder = holder as TypeViewHolder
        typeViewHolder.update(position)
    }

    /**
     * Pass isCallback false to move the highlight from code without notifying CategoryCallback;
     * when it is true the callback fires before the redraw.
     */
    fun setCurrentPosition(position : Int,isCallback : Boolean){
        this.currentPos = position
        if(isCallback){
            callback?.chooseCategory(position)
        }
        // Rebinding every row is what un-highlights the previously selected tab, since only the
        // current index is stored.
        notifyDataSetChanged()
    }

    inner class TypeViewHolder(var binding: ItemSearchTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val itemInfo = getItem(position)

            binding.title.setText(itemInfo.title)

            if (position == currentPos) {
                binding.title.textSize = 20f
                binding.title.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                binding.viewIndicate.visibility = View.VISIBLE
            } else {
                binding.title.textSize = 16F
                binding.title.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not
                // shift when the selection changes.
                binding.viewIndicate.visibility = View.INVISIBLE
            }

            // The position captured at bind time is what a tap reports to setCurrentPosition.
            itemView.setOnClickListener {
                setCurrentPosition(position,true)
            }
        }
    }

    interface CategoryCallback {
        fun chooseCategory(position: Int)
    }
}
