/*
 * Shows saved quick filters as swipeable rows. Tapping a row reports the entry's model type and
 * search info, and tapping its delete area reports the entry id and bound position. The adapter
 * records opened swipe rows in itemList. When a row finishes opening, its name label plays a shake
 * animation, every row already recorded is closed with animation, and then the new row is
 * recorded. A row that closes is removed from the record.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemQuickFilterBinding
import com.teldatro.model.problem.ProblemDataManage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

class QuickFilterAdapter(
    activity: Activity?,
    private val onItemClick: (Int, String?) -> Unit,
    private val onDeleteClick: (Int, Int) -> Unit
) : BaseRecyclerViewAdapter<ProblemDataManage?>(activity) {

    /**
     * The binding's root is the SwipeItemLayout that onBindViewHolder gives a delegate to.
     */
    private inner class ViewHolder(var binding: ItemQuickFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Swipe layouts that are currently open
    private val itemList: MutableList<SwipeItemLayout> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemQuickFilterBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // Entries are dereferenced with !!, so a null entry in the list throws here.
        val bean: ProblemDataManage = mList.get(position)!!

        viewHolder.binding.btvName.text = bean.name
        viewHolder.binding.root.setOnClickListener {
            onItemClick.invoke(bean.modelType, bean.searchInfo)
        }
        viewHolder.binding.flDelete.setOnClickListener {
            // The position passed is the one this row held when it was bound, not a value looked
            // up at click time.
            onDeleteClick.invoke(bean.id, position)
        }
        viewHolder.binding.root.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }

            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100)
                    .playOn(swipeItemLayout.findViewById(R.id.btv_name))
                // Called before this row is added, so this closes only the other open rows and
                // leaves this one as the only entry in the record.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }
        })
    }

    /**
     * Animates every recorded row closed and empties the record. With nothing open it does
     * nothing.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.isNotEmpty()) {
            for (mItemLayout in itemList) {
                mItemLayout.closeWithAnim()
            }

            itemList.clear()
        }
    }
}
