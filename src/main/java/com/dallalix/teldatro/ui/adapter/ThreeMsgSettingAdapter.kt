/*
 * Shows one switch per message type and drives either the no-disturb flag or the receive flag, as
 * isDisturb selects. A toggle acts only while childAbleClick is true: it writes 1 or 0 into the
 * bean, then calls the callback with messageTypeId, the new status and whether every row is now
 * off. updateAbleClick sets the gate from outside, and allClose can also change it.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ThreeItemMsgSettingBinding
import com.teldatro.model.message.Child
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.UISwitchView

class ThreeMsgSettingAdapter(
    activity: Activity?,
    var isDisturb: Boolean,
    private val callback: (id: Int, status: Int, allStauts: Boolean) -> Unit
) : BaseRecyclerViewAdapter<Child?>(activity) {

    /**
     * While false, toggle events leave the bean unchanged and the callback is not called.
     */
    var childAbleClick = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ThreeItemMsgSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        holder.binding.tvName.text = bean!!.name
        // The same isDisturb test picks which flag sets the switch's state here and which flag a
        // toggle writes.
        holder.binding.usvItem.setOpened(if (isDisturb) bean.noDisturbingFlag == 1 else bean.receiveMessageFlag == 1)
        holder.binding.usvItem.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View) {
                if (childAbleClick) {
                    holder.binding.usvItem.setOpened(true)
                    if (isDisturb) {
                        bean.noDisturbingFlag = 1
                    } else {
                        bean.receiveMessageFlag = 1
                    }
                    // allClose runs after the flag is written, so it sees the new value.
                    callback.invoke(bean.messageTypeId, 1, allClose())
                }
            }

            override fun toggleToOff(view: View) {
                if (childAbleClick) {
                    holder.binding.usvItem.setOpened(false)
                    if (isDisturb) {
                        bean.noDisturbingFlag = 0
                    } else {
                        bean.receiveMessageFlag = 0
                    }
                    callback.invoke(bean.messageTypeId, 0, allClose())
                }
            }
        })
    }

    fun updateAbleClick(ableClick: Boolean) {
        childAbleClick = ableClick
    }

    /**
     * Returns false at the first row whose selected flag is 1, and true only when no row has it,
     * which includes an empty list. On true it sets childAbleClick to isDisturb: in receive mode,
     * turning every row off disables further toggles; in no-disturb mode it enables them.
     */
    fun allClose(): Boolean {
        mList.forEach{
            if (isDisturb) {
                if (it!!.noDisturbingFlag == 1) {
                    return false
                }
            } else {
                if (it!!.receiveMessageFlag == 1) {
                    return false
                }
            }
        }
        childAbleClick = isDisturb
        return true
    }

    private inner class ViewHolder(var binding: ThreeItemMsgSettingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
