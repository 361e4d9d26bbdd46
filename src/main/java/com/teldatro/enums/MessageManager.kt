/*
 * Sorts message items into buckets by their messageType and returns those buckets as a list of
 * lists. setMessageType is the main entry: it clears all state, can add fixed placeholder items
 * first, then adds the incoming items whose objectType maps to a type. getMessageList then copies
 * the map's buckets, in the order their types were first added, into messageList. messageMap and
 * messageList are shared by every public method, and messageList is emptied only by clearList.
 */
package com.teldatro.enums

import android.content.Context
import android.text.TextUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.listobj.GetMessageListObj

class MessageManager {

    /**
     * Holds bucket references, not copies, so a later addMessageItem or removeItem on a type also
     * changes the list already returned.
     */
    private val messageList = ArrayList<List<GetMessageListObj>>()

    /**
     * The key is messageType. LinkedHashMap keeps the order in which types were first added, so
     * placeholder buckets come before types first seen in the server data.
     */
    private val messageMap = LinkedHashMap<Int, MutableList<GetMessageListObj>>()

    /**
     * The same four instances are refilled and added again on every setMessageType call that asks
     * for them.
     */
    private val localTask = GetMessageListObj()
    private val localProblem = GetMessageListObj()
    private val localHand = GetMessageListObj()
    private val localDataCenter = GetMessageListObj()

    /**
     * Each placeholder gets localized text, an empty createTime, id "-1" and its own fixed type:
     * 2, 4 and 17.
     */
    private fun initLocalList(context: Context) {
        localTask.createTime = ""
        localTask.content = context.getString(R.string.hand_capture_no_task)
        localTask.id = "-1"
        localTask.messageType = 2

        localProblem.createTime = ""
        localProblem.content = context.getString(R.string.no_new_problem)
        localProblem.id = "-1"
        localProblem.messageType = 4

        localHand.createTime = ""
        localHand.content = context.getString(R.string.view_your_work_cycle)
        localHand.id = "-1"
        localHand.objectId = -1
        localHand.messageType = 17
    }

    private fun initNewLocalList(context: Context) {
        localDataCenter.createTime = ""
        localDataCenter.content = context.getString(R.string.loading_none)
        localDataCenter.id = "-1"
        localDataCenter.messageType = 41
    }

    /**
     * Example: isNeedInitLocal true, isNeedInitLocalNew false, and dataList [A, B], where A maps
     * to 2 and B maps to -1. The result is {2: [localTask, A], 4: [localProblem], 17: [localHand]}
     * as three buckets, and B is dropped. The messageType of each accepted input object is
     * overwritten.
     */
    fun setMessageType(context: Context, dataList: List<GetMessageListObj>, isNeedInitLocal: Boolean, isNeedInitLocalNew: Boolean):  List<List<GetMessageListObj>> {
        clearList()
        if (isNeedInitLocal) {
            initLocalList(context)
            addMessageItem(localTask)
            addMessageItem(localProblem)
            addMessageItem(localHand)
        }
        if (isNeedInitLocalNew) {
            initNewLocalList(context)
            addMessageItem(localDataCenter)
        }
        if (!ListUtils.isEmpty(dataList)) {
            // Walks from last to first, so within a bucket the server items end up in the reverse
            // of their input order, after any placeholder.
            var i = dataList.size - 1
            while (i >= 0) {
                val `object` = dataList[i]
                val intType = MessageNotify.setMessageIntTypeNew(`object`.objectType)
                // Only values above -1 are kept; -1 marks an objectType with no mapping.
                if (intType > -1) {
                    `object`.messageType = intType
                    addMessageItem(`object`)
                }
                i--
            }
        }
        return getMessageList()
    }

    /**
     * A null item is ignored. When the bucket is missing or reported empty, a fresh list replaces
     * it; otherwise the item is appended.
     */
    fun addMessageItem(messageItem: GetMessageListObj?) {
        if (messageItem == null) {
            return
        }
        val mList = messageMap[messageItem.messageType]
        if (ListUtils.isEmpty(mList)) {
            val newList = ArrayList<GetMessageListObj>()
            newList.add(messageItem)
            messageMap[messageItem.messageType] = newList
        } else {
            mList!!.add(messageItem)
        }
    }

    /**
     * The `!!` throws NullPointerException when no bucket exists yet for the item's messageType.
     */
    fun removeItem(messageItem: GetMessageListObj?) {
        if (messageItem == null) {
            return
        }
        val mList = messageMap[messageItem.messageType]!!
        if (!ListUtils.isEmpty(mList)) {
            removeMessage(mList, messageItem)
        }
    }

    /**
     * Returns the live mutable bucket, or null for a type never added since the last clear.
     */
    fun getMessageItem(messageType: Int): MutableList<GetMessageListObj>? {
        return messageMap[messageType]
    }

    /**
     * Appends to messageList without clearing it first, so calling this twice without clearList
     * repeats every bucket.
     */
    fun getMessageList(): List<List<GetMessageListObj>> {
        for (key in messageMap.keys) {
            val list = messageMap[key]
            setMessageList(list as List<GetMessageListObj>)
        }
        return messageList
    }

    fun clearList() {
        messageMap.clear()
        messageList.clear()
    }

    private fun setMessageList(messageList: List<GetMessageListObj>) {
        if (!ListUtils.isEmpty(messageList)) {
            this.messageList.add(messageList)
        }
    }

    /**
     * Removes only the first item whose non-empty id equals data.id ignoring case. The return
     * right after remove stops the for loop, whose iterator would throw
     * ConcurrentModificationException if it went on after the list changed.
     */
    private fun removeMessage(messageList: MutableList<GetMessageListObj>, data: GetMessageListObj) {
        if (ListUtils.isEmpty(messageList)) {
            return
        }
        for (item in messageList) {
            if (!TextUtils.isEmpty(item.id)) {
                if (item.id.equals(data.id, ignoreCase = true)) {
                    messageList.remove(item)
                    return
                }
            }
        }
    }

}
