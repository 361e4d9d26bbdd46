/*
 * Backs an editable two-section list: subscribed menu entries first, then one header row, then the
 * remaining entries. Adapter positions map onto the two lists by offset, so every lookup, move and
 * notification depends on the subscribed list's current size. Subscribed rows are reordered by
 * dragging through the supplied ItemTouchHelper, whose callback feeds positions back into
 * onItemMove. A drag starts on long press, or on a move more than 100 ms after touch-down. Tapping
 * a row's button moves its entry to the other list. Entries with id -10 or -11 are never dragged,
 * and when re-added they go back to slot 0 or 1.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.listener.OnDragVHListener
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreHomeSubscribeAdapter(activity: Activity?, private val mItemTouchHelper: ItemTouchHelper) :
    BaseRecyclerViewAdapter<MenuConfigModel>(activity), OnItemMoveListener {

    /**
     * Entries shown first, at adapter positions 0 until its size; this is also the list that drags
     * reorder.
     */
    private val mSubscribeEntities: MutableList<MenuConfigModel> = ArrayList()
    /**
     * Entries shown after the header; adapter position p maps to index p - mSubscribeEntities.size
     * - 1.
     */
    private val otherEntities: MutableList<MenuConfigModel> = ArrayList()

    /**
     * No notify call is made here, so the rows on screen change only after the caller refreshes
     * the adapter.
     */
    fun setSubscribeEntities(subscribeEntities: List<MenuConfigModel>) {
        mSubscribeEntities.clear()
        mSubscribeEntities.addAll(subscribeEntities)
    }

    fun setOtherEntities(subscribeEntities: List<MenuConfigModel>) {
        otherEntities.clear()
        otherEntities.addAll(subscribeEntities)
    }

    /**
     * Called after moves; reordering passes real positions, transfers pass 0, 0, and re-inserting
     * a pinned entry calls nothing.
     */
    private var mMoveListener: HomePageItemDragHelperCallback.OnHomePageItemMoveListener? = null

    /**
     * Time of the latest ACTION_DOWN on any subscribed row, shared by all rows; reset to 0 on UP
     * or CANCEL.
     */
    private var startTime: Long = 0

    fun setMoveListener(moveListener: HomePageItemDragHelperCallback.OnHomePageItemMoveListener?) {
        mMoveListener = moveListener
    }



    /**
     * Example with 3 subscribed entries: positions 0 to 2 are TYPE_MY, 3 is the header, and 4
     * onward are TYPE_OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == mSubscribeEntities.size) {
            return TYPE_OTHER_CHANNEL_HEADER
        }
        return if (position > -1 && position < mSubscribeEntities.size) {
            TYPE_MY
        } else TYPE_OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header layout inflated here is the fallback for any view type not matched below.
        var layoutId: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_store_home_subscribe_header, parent, false)
        if (viewType == TYPE_MY) {
            layoutId = LayoutInflater.from(parent.context).inflate(R.layout.item_store_home_subscribe_back, parent, false)
            return MyViewHolder(layoutId)
        } else if (viewType == TYPE_OTHER_CHANNEL_HEADER) {
            layoutId = LayoutInflater.from(parent.context).inflate(R.layout.item_store_home_subscribe_header, parent, false)
            return object : RecyclerView.ViewHolder(layoutId) {

            }
        } else if (viewType == TYPE_OTHER) {
            layoutId = LayoutInflater.from(parent.context).inflate(R.layout.item_store_home_subscribe, parent, false)
            return OtherViewHolder(layoutId)
        }
        return object : RecyclerView.ViewHolder(layoutId) {

        }
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MyViewHolder) {
            val model = mSubscribeEntities[position]
            viewHolder.mName.text = model.moduleDesc
            // Long press starts a drag unless the entry is pinned; returning true consumes the
            // press either way.
            viewHolder.mLayout.setOnLongClickListener {
                if (isItemMove(model)) {
                    return@setOnLongClickListener true
                } else {
                    mItemTouchHelper.startDrag(viewHolder)
                }
                true
            }

            // Starts a drag on a move that comes more than SPACE_TIME ms after touch-down, without
            // waiting for the long press; returning false lets the view's own click and long-click
            // handling still run.
            viewHolder.mLayout.setOnTouchListener { _, event ->
                when (MotionEventCompat.getActionMasked(event)) {
                    MotionEvent.ACTION_DOWN -> {
                        startTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        startTime = 0
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        startTime = 0
                    }
                    MotionEvent.ACTION_MOVE -> if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                        if (isItemMove(model)) {
                            return@setOnTouchListener true
                        } else {
                            mItemTouchHelper.startDrag(viewHolder)
                        }
                    }
                }

                false
            }
            viewHolder.mAddBtn.setOnClickListener { moveMyToOther(viewHolder) }
        } else if (viewHolder is OtherViewHolder) {
            // Subtracts the header slot too: with 2 subscribed entries, position 3 reads
            // otherEntities[0].
            viewHolder.mName.text = otherEntities[position - mSubscribeEntities.size - 1].moduleDesc
            viewHolder.mAddBtn.setOnClickListener { moveOtherToMyWithDelay(viewHolder) }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row, so the count is at least 1 even when both lists are
        // empty.
        return mSubscribeEntities.size + otherEntities.size + 1
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getSubscribeEntities(): List<MenuConfigModel> {
        return mSubscribeEntities
    }

    fun getOtherEntities(): List<MenuConfigModel> {
        return otherEntities
    }

    /**
     * Row for a subscribed entry; its button shows the remove icon, and its drag hooks do nothing.
     */
    private inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), OnDragVHListener {
        var mName: TextView = itemView.findViewById(R.id.item_home_page_subscribe_name)
        var mLayout: LinearLayout = itemView.findViewById(R.id.item_home_page_subscribe_layout)
        var mAddBtn: ImageView = itemView.findViewById(R.id.item_home_page_edit)

        override fun onItemSelected() {
        }

        override fun onItemFinish() {
        }

        init {
            mAddBtn.setImageResource(R.drawable.ico_remove)
        }
    }

    /**
     * Row for an unsubscribed entry, showing the add icon.
     */
    private inner class OtherViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mName: TextView = itemView.findViewById(R.id.item_home_page_subscribe_name)
        var mAddBtn: ImageView = itemView.findViewById(R.id.item_home_page_edit)

        init {
            mAddBtn.setImageResource(R.drawable.ico_add_green)
        }
    }

    /**
     * 从我的频道移动到其他频道
     */
    private fun moveMyToOther(myHolder: MyViewHolder) {
        val position = myHolder.adapterPosition
        //还是要从数据移除
        if (position > -1 && position <= mSubscribeEntities.size - 1) {
            val value: MenuConfigModel = mSubscribeEntities[position]
            mSubscribeEntities.removeAt(position)
            otherEntities.add(0, value)
            // After removal the header sits at the new size, so the row lands just below it: with
            // 3 subscribed, removing position 1 leaves size 2 and targets position 3, the first
            // slot of the other section.
            notifyItemMoved(
                position,
                mSubscribeEntities.size + COUNT_PRE_OTHER_HEADER
            )
            mMoveListener?.onItemMove(0, 0, false)
        }
    }

    /**
     * 从其他频道添加到我的频道
     */
    private fun moveOtherToMyWithDelay(otherHolder: OtherViewHolder) {
        try {

            val position = otherHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            //还是要从数据移除
            val index = position - mSubscribeEntities.size - 1
            if (index > otherEntities.size - 1) return
            val value: MenuConfigModel = otherEntities[index]
            otherEntities.removeAt(index)
            // Pinned entries return to slot 0 or 1, clamped to the list length so the insert stays
            // legal; for example, id -11 with an empty list inserts at 0. Any other id gives -1
            // and is appended.
            val notifyItemPosition = minOf(notifyItemWithMsg("" + value.id), mSubscribeEntities.size)
            if (notifyItemPosition > -1) {
                mSubscribeEntities.add(notifyItemPosition, value)
            } else {
                mSubscribeEntities.add(value)
            }

            if (notifyItemPosition > -1) {
                notifyItemMoved(position, notifyItemPosition)
            } else {
                // Appending: with 2 subscribed and the entry at position 4, the list grows to 3
                // and the row moves to position 2, pushing the header to 3.
                notifyItemMoved(
                    position,
                    mSubscribeEntities.size - 1
                )
                mMoveListener?.onItemMove(0, 0, false)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps each pinned id to its fixed slot, and every other id to -1.
     */
    private fun notifyItemWithMsg(itemId: String): Int {
        if ("-10" == itemId) {
            return 0
        } else if ("-11" == itemId) {
            return 1
        }
        return -1
    }

    /**
     * -10、-11 这两个导航项不能拖动位置
     */
    private fun isItemMove(entity: MenuConfigModel): Boolean {
        // Returns true for the pinned ids, which callers read as "do not drag"; the id is compared
        // in its string form.
        try {
            return ("-10" == java.lang.String.valueOf(entity.id) || "-11" == java.lang.String.valueOf(entity.id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Receives adapter positions during a drag and uses them directly as subscribed indices. A
     * pinned target rejects the step. A position outside the subscribed range throws before
     * anything is removed, so the catch leaves the list unchanged.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        try {
            if (!ListUtils.isEmpty(mSubscribeEntities)) {
                if (isItemMove(mSubscribeEntities[toPosition])) {
                    return
                }
                val value: MenuConfigModel = mSubscribeEntities[fromPosition]
                mSubscribeEntities.removeAt(fromPosition)
                mSubscribeEntities.add(toPosition, value)
                notifyItemMoved(fromPosition, toPosition)
                mMoveListener?.onItemMove(fromPosition, toPosition, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Number of header rows between the two sections; added to the subscribed size, it gives
         * the first other row.
         */
        private const val COUNT_PRE_OTHER_HEADER = 1

        private const val TYPE_MY = 0
        private const val TYPE_OTHER_CHANNEL_HEADER = 1
        private const val TYPE_OTHER = 2

        private const val ANIM_TIME = 360L
        /**
         * Milliseconds after touch-down before a move starts a drag.
         */
        private const val SPACE_TIME: Long = 100
    }

}
