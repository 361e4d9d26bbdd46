/*
 * Shows StoreFileLevelModel entries as a navigation trail. Each row shows the level name, with an
 * arrow before every row except the first, and the row whose index equals the stored current floor
 * is drawn bold. Tapping a row only reports its index to the Callback, so the adapter never
 * changes the current floor by itself.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemStoreFileNavigationListBinding
import com.teldatro.lib_store_home.model.StoreFileLevelModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreFileManageNavListAdapter(
    activity: Activity?,
    private val callback: Callback?
) : BaseRecyclerViewAdapter<StoreFileLevelModel>(activity) {

    /**
     * Receives the tapped row's adapter position, which is the same kind of index that
     * setCurrentFloor compares against.
     */
    fun interface Callback {
        fun onItemClick(floor: Int)
    }

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a value
     * is set.
     */
    private var currentFloor = 0

    /**
     * Only stores the value, so rows that are already bound keep their old styling until they are
     * bound again.
     */
    fun setCurrentFloor(currentFloor: Int) {
        this.currentFloor = currentFloor
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemStoreFileNavigationListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileNavListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as FileNavListViewHolder).onBind(position)
    }

    inner class FileNavListViewHolder(
        private val binding: ItemStoreFileNavigationListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = getItem(position)
            // The first row starts the trail and gets no leading arrow; a trail of three levels
            // shows arrows before rows 1 and 2 only.
            if (position == 0) {
                binding.ivArrow.visibility = View.GONE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
            }
            binding.tvNav.text = item.fileLevelName

            // The current level is bold with color_7F7F7F, and every other level is normal weight
            // with color_FF000000.
            if (currentFloor == position) {
                binding.tvNav.paint.isFakeBoldText = true
                binding.tvNav.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
            } else {
                binding.tvNav.paint.isFakeBoldText = false
                binding.tvNav.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
            }

            // The listener captures the position at bind time, so it reports the index the row had
            // when it was last bound.
            binding.tvNav.setOnClickListener {
                callback?.onItemClick(position)
            }
        }
    }
}
