/*
 * Drives a two-section grid in which the user moves channel entries between a subscribed list and
 * an unsubscribed list. Adapter positions run as follows: 0 is the subscribed header, 1..m are the
 * m subscribed items, m+1 is the unsubscribed header, and the unsubscribed items start at m+2.
 * Every method converts between positions and list indices with the two COUNT_PRE offsets. Taps
 * move an item across sections through moveMyToOther and moveOtherToMyWithDelay, which change the
 * lists first and then report the move. Long presses and held touches start an ItemTouchHelper
 * drag that ends in onItemMove. Items with ids "-10" and "-11" are pinned: they cannot be dragged,
 * and when added they are placed at positions 1 and 2.
 */
package com.dallalix.teldatro.ui.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.teldatro.lib_common.databinding.ItemDragOtherBinding
import com.teldatro.lib_common.databinding.ItemDragOtherHeaderBinding
import com.teldatro.lib_common.databinding.ItemDragSubscribeBinding
import com.teldatro.lib_common.databinding.ItemDragSubscribeHeaderBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.OnDragVHListener
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.model.cruise.SubscribeEntity

/**
 * Implements OnItemMoveListener so that the touch helper's drag callbacks reorder the subscribed
 * list through onItemMove.
 */
class SubscribeNewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, OnItemMoveListener {
    private var mItemTouchHelper: ItemTouchHelper

    /**
     * 我的频道
     */
    private var mMyChannelItems: MutableList<SubscribeEntity> = ArrayList()

    /**
     * 可添加的频道
     */
    private var mOtherChannelItems: MutableList<SubscribeEntity> = ArrayList()
    private var mChannelItemClickListener: OnMyChannelItemClickListener? = null
    /**
     * Touch-down time shared by all subscribed rows. It is set on ACTION_DOWN, reset to 0 on up or
     * cancel, and compared with SPACE_TIME on move.
     */
    private var startTime: Long = 0

    constructor(helper: ItemTouchHelper) {
        mItemTouchHelper = helper
    }

    constructor(
        helper: ItemTouchHelper, myChannelItems: MutableList<SubscribeEntity>,
        otherChannelItems: MutableList<SubscribeEntity>
    ) {
        this.mItemTouchHelper = helper
        mMyChannelItems = myChannelItems
        mOtherChannelItems = otherChannelItems
    }

    /**
     * Swaps in the list reference without calling any notify method, so the grid shows the new
     * list only after the caller notifies. The adapter keeps and later mutates the list passed in.
     */
    fun setMyChannelItems(myChannelItems: MutableList<SubscribeEntity>) {
        mMyChannelItems = myChannelItems
    }

    fun setOtherChannelItems(otherChannelItems: MutableList<SubscribeEntity>) {
        mOtherChannelItems = otherChannelItems
    }

    /**
     * Example with 3 subscribed items: position 0 is the subscribed header, 1–3 are TYPE_MY, 4 is
     * the unsubscribed header, and 5 onward are TYPE_OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            //我已订阅头部
            return TYPE_MY_CHANNEL_HEADER
        }
        if (position == mMyChannelItems.size + COUNT_PRE_MY_HEADER) {
            //不订阅头部
            return TYPE_OTHER_CHANNEL_HEADER
        }
        return if (position > 0 && position < mMyChannelItems.size + COUNT_PRE_MY_HEADER) {
            //我已订阅的列表
            TYPE_MY //我已订阅类型
        } else TYPE_OTHER
        //不订阅类型
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_MY_CHANNEL_HEADER -> {
                val myHeaderBinding = ItemDragSubscribeHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val myChannelHeaderViewHolder = MyChannelHeaderViewHolder(myHeaderBinding)
                myHeaderBinding.itemDragSubscribeHeaderBtnEdit.visibility = View.GONE
                holder = myChannelHeaderViewHolder
            }

            TYPE_MY -> {
                val dragSubscribeBinding = ItemDragSubscribeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val myViewHolder = MyViewHolder(dragSubscribeBinding)
                holder = myViewHolder
                // 我的频道点击事件
                dragSubscribeBinding.itemDragSubscribeLayout.setOnClickListener { view ->
                    if (mMyChannelItems.size == 1) {
                        // The only remaining subscribed item stays put, so a tap cannot empty the
                        // subscribed section.
                        return@setOnClickListener
                    }
                    // Past that guard, the tapped row is always moved to the front of the
                    // unsubscribed list, whether or not the view at position m + 2 is on screen.
                    val rv = parent as RecyclerView
                    val manager = rv.layoutManager
                    val moveView = manager!!.findViewByPosition(
                        mMyChannelItems.size
                                + COUNT_PRE_OTHER_HEADER
                    )
                    if (rv.indexOfChild(moveView) >= 0) {
                        moveMyToOther(myViewHolder)
                        return@setOnClickListener
                    }
                    moveMyToOther(myViewHolder)
                }
            }

            TYPE_OTHER -> {
                val binding =
                    ItemDragOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val otherViewHolder = OtherViewHolder(binding)
                // 添加频道点击事件
                binding.itemDragOtherName.setOnClickListener(View.OnClickListener { v ->
                    val rv = parent as RecyclerView
                    val manager = rv.layoutManager
                    val firstPos = otherViewHolder.adapterPosition
                    // The view at position m is the last subscribed row; a delay is considered
                    // only while that row is on screen.
                    val moveView = manager!!.findViewByPosition(mMyChannelItems.size)
                    if (rv.indexOfChild(moveView) >= 0) {
                        val otherListSize = mMyChannelItems.size
                        // The cast requires the RecyclerView to use a GridLayoutManager.
                        // otherListSize holds the subscribed count m.
                        val lastVisibleItem =
                            (manager as GridLayoutManager).findLastVisibleItemPosition()
                        val span = manager.spanCount
                        // The move is delayed only when three things hold: the tapped item is the
                        // last visible one, it is not in the first column of the unsubscribed
                        // section, and the subscribed rows do not fill whole lines. Example with
                        // span 4 and m = 5: position 8 gives (8−5−2) % 4 = 1 and 5 % 4 = 1, so if
                        // 8 is the last visible item, the notify waits ANIM_TIME.
                        if (firstPos == lastVisibleItem && (firstPos - mMyChannelItems.size - 2) % span != 0 && otherListSize % span != 0) {
                            moveOtherToMyWithDelay(
                                otherViewHolder,
                                true
                            )
                        } else {
                            moveOtherToMyWithDelay(
                                otherViewHolder,
                                false
                            )
                        }
                        return@OnClickListener
                    }
                    moveOtherToMyWithDelay(otherViewHolder, false)
                })
                holder = otherViewHolder
            }

            else -> {
                val otherBinding = ItemDragOtherHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                // The unsubscribed header holds no data, so it gets a plain holder that keeps no
                // binding.
                holder = object : RecyclerView.ViewHolder(otherBinding.root) {}
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The subscribed list index is position − 1. Listeners are set again on each bind so
            // that they capture the current item.
            val item = mMyChannelItems[position - COUNT_PRE_MY_HEADER]
            holder.binding.itemDragSubscribeName.text = item.name
            // Pinned items consume the long press without starting a drag.
            holder.binding.itemDragSubscribeLayout.setOnLongClickListener { v: View? ->
                if (isItemMove(item)) {
                    return@setOnLongClickListener true
                }
                mItemTouchHelper.startDrag(holder)
                true
            }
            holder.binding.itemDragSubscribeLayout.setOnTouchListener { v, event ->
                when (MotionEventCompat.getActionMasked(event)) {
                    // A press that moves after more than SPACE_TIME (100 ms) starts a drag.
                    // Earlier moves return false, so the row's click and long-click handling still
                    // run, while pinned items consume late moves instead.
                    MotionEvent.ACTION_DOWN -> {
                        startTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_MOVE -> if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                        if (isItemMove(item)) {
                            return@setOnTouchListener true
                        }
                        mItemTouchHelper.startDrag(holder)
                    } else {
                        return@setOnTouchListener false
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> startTime =
                        0
                }
                false
            }
        } else if (holder is OtherViewHolder) {
            // The unsubscribed list index is position − m − 2: with m = 3, position 5 maps to
            // index 0.
            val item = mOtherChannelItems[position - COUNT_PRE_OTHER_HEADER - mMyChannelItems.size]
            holder.binding.itemDragOtherName.text = item.name
        } else if (holder is MyChannelHeaderViewHolder) {
            holder.binding.itemDragSubscribeHeaderBtnEdit.visibility = View.GONE
        }
    }

    /**
     * Example: 3 subscribed and 2 unsubscribed items give 7 positions.
     */
    override fun getItemCount(): Int {
        // 多了我的频道、不订阅频道头部
        return mMyChannelItems.size + mOtherChannelItems.size + COUNT_PRE_OTHER_HEADER
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers read the order left by taps
     * and drags.
     */
    fun getmMyChannelItems(): List<SubscribeEntity> {
        return mMyChannelItems
    }

    fun getmOtherChannelItems(): List<SubscribeEntity> {
        return mOtherChannelItems
    }

    /**
     * 点击我的频道,移动到不订阅频道
     *
     * @param myHolder 我的频道ViewHolder
     */
    private fun moveMyToOther(myHolder: MyViewHolder) {
        // Example with m = 3: tapping position 2 removes index 1 and leaves m = 2. The item then
        // moves to position 4, the first unsubscribed slot after the header, which is now at 3.
        val myPosition = myHolder.adapterPosition
        // Stops for a holder no longer bound to a position, or for a position past the subscribed
        // section.
        if (myPosition == RecyclerView.NO_POSITION || myPosition - COUNT_PRE_MY_HEADER > mMyChannelItems.size - 1) {
            return
        }
        val moveChannel = mMyChannelItems[myPosition - COUNT_PRE_MY_HEADER]
        mMyChannelItems.removeAt(myPosition - COUNT_PRE_MY_HEADER)
        // 添加到浏览频道第一位
        mOtherChannelItems.add(0, moveChannel)
        val otherPos = mMyChannelItems.size + COUNT_PRE_OTHER_HEADER
        // notifyItemMoved only reports the move, so the lists must already hold the new order when
        // the grid rebinds.
        notifyItemMoved(myPosition, otherPos)
    }

    /**
     * 点击添加频道
     *
     * @param otherHolder 不订阅频道ViewHolder
     */
    private fun moveOtherToMyWithDelay(otherHolder: OtherViewHolder, hasDelay: Boolean) {
        try {
            // The list index is position − m − 2, and the literal 2 in the guard below equals
            // COUNT_PRE_OTHER_HEADER.
            val otherPosition = otherHolder.adapterPosition
            if (otherPosition == RecyclerView.NO_POSITION) {
                return
            }
            if (otherPosition - mMyChannelItems.size - 2 > mOtherChannelItems.size - 1) {
                return
            }
            val moveChannel =
                mOtherChannelItems[otherPosition - mMyChannelItems.size - COUNT_PRE_OTHER_HEADER]
            mOtherChannelItems.removeAt(otherPosition - mMyChannelItems.size - COUNT_PRE_OTHER_HEADER)

            // 告警项插回固定位置
            val moveIndex = notifyItemWithMsg(moveChannel.id)
            if (moveIndex > -1) {
                mMyChannelItems.add(moveIndex - COUNT_PRE_MY_HEADER, moveChannel)
            } else {
                mMyChannelItems.add(moveChannel)
            }
            // myPosition is the new last subscribed position. With m = 2, moving position 5
            // appends at index 2, m becomes 3, and the call is notifyItemMoved(5, 3).
            val myPosition = mMyChannelItems.size
            if (hasDelay) { //hasDelay 是否最后一位, 延迟执行
                // Only the notification waits ANIM_TIME ms, because the lists have already
                // changed; this branch reads mMyChannelItems.size when the runnable runs.
                delayHandler.postDelayed({
                    if (moveIndex > -1) {
                        notifyItemMoved(otherPosition, moveIndex)
                    } else {
                        notifyItemMoved(otherPosition, mMyChannelItems.size)
                    }
                }, ANIM_TIME.toLong())
            } else {
                if (moveIndex > -1) {
                    notifyItemMoved(otherPosition, moveIndex)
                } else {
                    notifyItemMoved(otherPosition, myPosition)
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 告警插入位置
     */
    private fun notifyItemWithMsg(itemId: String): Int {
        // Maps the two pinned ids to adapter positions 1 and 2, and every other id to -1.
        return if ("-10" == itemId) 1 else if ("-11" == itemId) 2 else -1
        // 告警位置
    }

    /**
     * Moves an unsubscribed item to the end of the subscribed list without notifying. It returns
     * the old adapter position, or -1 when that position is past the unsubscribed section.
     */
    private fun processItemRemoveAdd(otherHolder: OtherViewHolder): Int {
        val otherPosition = otherHolder.adapterPosition
        if (otherPosition - mMyChannelItems.size - 2 > mOtherChannelItems.size - 1) {
            return -1
        }
        val moveChannel =
            mOtherChannelItems[otherPosition - mMyChannelItems.size - COUNT_PRE_OTHER_HEADER]
        mOtherChannelItems.removeAt(otherPosition - mMyChannelItems.size - COUNT_PRE_OTHER_HEADER)
        mMyChannelItems.add(moveChannel)
        return otherPosition
    }

    /**
     * True for the pinned ids "-10" and "-11"; callers use it to refuse drags of these items and
     * drops onto them.
     */
    private fun isItemMove(item: SubscribeEntity): Boolean {
        try {
            if ("-10" == item.id || "-11" == item.id) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 我的频道Holder
     */
    private inner class MyViewHolder(val binding: ItemDragSubscribeBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), OnDragVHListener {
        init {
            // 编辑标志不可见
            binding.itemDragSubscribeEdit.visibility = View.GONE
        }

        /**
         * OnDragVHListener callbacks that swap the name background between the down drawable and
         * the up drawable.
         */
        override fun onItemSelected() {
            binding.itemDragSubscribeName.setBackgroundResource(R.drawable.main_btn_round_down)
        }

        override fun onItemFinish() {
            binding.itemDragSubscribeName.setBackgroundResource(R.drawable.main_btn_round_up)
        }
    }

    /**
     * 不订阅频道Holder
     */
    private inner class OtherViewHolder(val binding: ItemDragOtherBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * 我的频道头部Holder
     */
    private inner class MyChannelHeaderViewHolder(val binding: ItemDragSubscribeHeaderBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    interface OnMyChannelItemClickListener {
        /**
         * 栏目点击
         */
        fun onItemClick(v: View?, position: Int)
    }

    /**
     * fromPosition and toPosition are adapter positions inside the subscribed section, and
     * subtracting COUNT_PRE_MY_HEADER turns them into list indices.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        try {
            if (ListUtils.isEmpty(mMyChannelItems)) {
                return
            }
            // 被替换的位置
            val beforePosition = toPosition - COUNT_PRE_MY_HEADER
            // A drop onto a pinned item is refused, so pinned items stay at positions 1 and 2.
            // Example: dragging from 4 to 2 while index 1 holds "-11" does nothing.
            if (isItemMove(mMyChannelItems[beforePosition])) {
                return
            }
            // Removes, then inserts at the target index: moving from 3 to 1 takes index 2 and puts
            // it at index 0, shifting the items between down by one.
            val moveChannel = mMyChannelItems[fromPosition - COUNT_PRE_MY_HEADER]
            mMyChannelItems.removeAt(fromPosition - COUNT_PRE_MY_HEADER)
            mMyChannelItems.add(beforePosition, moveChannel)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: Exception) {
            // An out-of-range index, such as a toPosition past the subscribed section, throws
            // before any list change and ends here, leaving the lists unchanged.
            e.printStackTrace()
        }
    }

    fun setOnMyChannelItemClickListener(
        mChannelItemClickListener: OnMyChannelItemClickListener?
    ) {
        this.mChannelItemClickListener = mChannelItemClickListener
    }

    companion object {
        const val TYPE_MY_CHANNEL_HEADER = 0 // 我的频道头
        const val TYPE_MY = 1 // 我的频道
        const val TYPE_OTHER_CHANNEL_HEADER = 2 // 不订阅频道头
        const val TYPE_OTHER = 3 // 不订阅频道
        /**
         * These offsets turn adapter positions into list indices. Subscribed items start after one
         * header; unsubscribed items start after both headers plus the m subscribed items.
         */
        private const val COUNT_PRE_MY_HEADER = 1 // 我的频道头部数
        private const val COUNT_PRE_OTHER_HEADER = 2 // 不订阅频道头部数

        /**
         * item 动画时长
         */
        private const val ANIM_TIME: Long = 360

        /**
         * item 长按间隔时间
         */
        private const val SPACE_TIME: Long = 100
    }

    /**
     * Handler() binds to the Looper of the thread that creates the adapter, so delayed moves run
     * on that thread, and it throws if that thread has no Looper.
     */
    private val delayHandler = Handler()
}
