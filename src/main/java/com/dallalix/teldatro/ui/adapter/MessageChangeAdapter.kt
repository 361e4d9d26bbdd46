/*
 * A RecyclerView adapter whose rows are each a group of messages of one kind, shown through the
 * group's last message: its type's icon, colour and title, its time and content, and a count
 * badge. Swipe rows register themselves in mItemList while open, and while any is open a tap or
 * touch on a row only closes them. Deleting a row removes its group from mList and reports through
 * callBack. changeItem puts a new group of a type at the top, using hasObjectType to find an
 * existing group by the messageType of its first element.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemFragmentMessageChangeBinding
import com.dallalix.teldatro.utils.NotificationSwitchUtils
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.calendar.TaskVo
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.SwipeItemLayout

class MessageChangeAdapter(activity: Activity?, private val callBack: IMessageActionCallBack?) : BaseRecyclerViewAdapter<List<GetMessageListObj>>(activity) {


    /**
     * Swipe layouts that are open right now; while this is non-empty, row taps close them instead
     * of acting.
     */
    private val mItemList = arrayListOf<SwipeItemLayout>()

    inner class MessageViewHolder(val binding: ItemFragmentMessageChangeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemFragmentMessageChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MessageViewHolder
        // Each mList element is a whole group; everything shown below comes from its last entry
        // (size - 1).
        val allMsg = mList[position] as List<GetMessageListObj>

        val size = allMsg.size
        // An empty group returns before any view or listener is set.
        if (size == 0) {
            return
        }
        val messageType = allMsg[size - 1].messageType

        holder.binding.itemMessageIcon.setIcon(MessageEnum.getDrawable(messageType))
        holder.binding.itemMessageIcon.setBgColor(MessageEnum.getColor(messageType))
        holder.binding.itemMessageTitle.setText(MessageEnum.getString(messageType))
        // Only the part before the first dot goes to setDate, e.g. "10:15:30.250" becomes
        // "10:15:30".
        if (allMsg[size - 1].createTime != null && allMsg[size - 1].createTime.contains("."))
        {
            holder.binding.itemMessageTime.setText(DateChangeUtils.setDate(mActivity!!, allMsg[size - 1].createTime.split("\\.".toRegex()).toTypedArray()[0]))
        }
        else
        {
            holder.binding.itemMessageTime.setText(DateChangeUtils.setDate(mActivity!!, allMsg[size - 1].createTime))
        }

        holder.binding. itemMessageMsg.setText(allMsg[size - 1].content)
        // For types where MessageNotify.isAlways is true the badge counts size - 1, e.g. 4
        // messages show 3 and 1 shows 0; for other types it shows size, so 4 shows 4.
        if (MessageNotify.isAlways(messageType)) {
            holder.binding.itemMessageIcon.setNotifyText(if (size <= 1) 0 else size - 1)
        } else {
            holder.binding.itemMessageIcon.setNotifyText(if (size <= 0) 0 else size)
        }

        holder.binding.itemMessageLayout.setOnClickListener(View.OnClickListener {
            if (!ListUtils.isEmpty(mItemList)) {
                closeSwipeItemLayoutWithAnim()
                return@OnClickListener
            }
            // For messageType 37 the last message's description is parsed as JSON to fill the
            // TaskVo's startTime, endTime and id for switchMission; every other type goes to
            // switchMsg with the message's object fields.
            if (messageType == 37) {
                val taskVo = TaskVo()
                taskVo.startTime = JSONObject.parseObject(allMsg[size - 1].description).getString("startTime")
                taskVo.endTime = JSONObject.parseObject(allMsg[size - 1].description).getString("endTime")
                taskVo.id = JSONObject.parseObject(allMsg[size - 1].description).getInteger("id")
                NotificationSwitchUtils.switchMission(mActivity, taskVo, allMsg[size - 1].id, false)
            } else {
                NotificationSwitchUtils.switchMsg(messageType, mActivity, allMsg[size - 1].id, allMsg[size - 1].objectType, allMsg[size - 1].objectId, allMsg[size - 1].objectIds, null, allMsg[size - 1].category)
            }
        })
        holder.binding.itemMessageSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Other open rows are closed before this one is added, so the close-all call does
                // not close the row that just opened.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_message_delete))
                closeSwipeItemLayoutWithAnim()
                mItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                mItemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

            }
        })
        // A touch-down while a row is open is consumed after closing it, so the click listener
        // does not run for that gesture.
        holder.binding.itemMessageLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && !ListUtils.isEmpty(mItemList)) {
                closeSwipeItemLayoutWithAnim()
                return@setOnTouchListener true
            }
            false
        }
        // Removes the group at this holder's position from mList, animates its removal and then
        // tells callBack.
        holder.binding.itemMessageDelete.setOnClickListener(View.OnClickListener {
            closeSwipeItemLayoutWithAnim()
            mList!!.removeAt(holder.adapterPosition)
            notifyItemRemoved(holder.adapterPosition)
            callBack?.onDelete()
        })
    }

    interface IMessageActionCallBack {
        fun onDelete()
    }

    /**
     * Sums size - 1 over the non-empty groups, e.g. groups of 3 and 1 messages give 2 + 0 = 2.
     */
    val allSize: Int
        get() {
            var size = 0
            if (!ListUtils.isEmpty(mList)) {
                for (list in mList!!) {
                    if (!ListUtils.isEmpty(list)) {
                        size += list!!.size - 1
                    }
                }
            }
            return size
        }

    /**
     * Animates every open swipe row closed and then forgets all of them.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (mItemList.size == 0) {
            return
        }
        for (layout in mItemList) {
            layout.closeWithAnim()
        }
        mItemList.clear()
    }


    /**
     * An empty or null list removes any group of this type with a full refresh. Otherwise an
     * existing group is replaced and moved to the top, e.g. a type at index 2 is removed, the new
     * list goes to 0, then notifyItemMoved(2, 0) and notifyItemChanged(0); a new type is inserted
     * at 0.
     */
    fun changeItem(list: List<GetMessageListObj>?, type: Int) {
        val index = hasObjectType(type)
        if (ListUtils.isEmpty(list)) {
            if (index > -1) {
                mList!!.removeAt(index)
                notifyDataSetChanged()
            }
            return
        }
        if (index > -1) {
            mList!!.removeAt(index)
            mList!!.add(0, list!!)
            notifyItemMoved(index, 0)
            notifyItemChanged(0)
        } else {
            mList!!.add(0, list!!)
            notifyItemInserted(0)
        }
    }


    /**
     * Returns the index of the first non-empty group whose first element's messageType equals
     * type, or -1 if none matches.
     */
    fun hasObjectType(type: Int): Int {
        for (i in mList!!.indices) {
            val objs = mList!![i] as List<GetMessageListObj>
            if (ListUtils.isEmpty(objs)) {
                continue
            }
            if (type == objs[0].messageType) {
                return i
            }
        }
        return -1
    }


}
