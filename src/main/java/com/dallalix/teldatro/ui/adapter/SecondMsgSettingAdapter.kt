/*
 * Shows one row per second-level message setting, each with a named icon label, an on/off switch,
 * a collapsible nested list of children and an expand toggle. isDisturb picks which flag every
 * step reads and writes: noDisturbingFlag when true, receiveMessageFlag otherwise. Flipping a
 * row's switch copies its state down to every child in the nested ThreeMsgSettingAdapter, then
 * reports up through callBack. A child report that marks the last one switched off clears the
 * row's flag, and allClose() then tells the caller whether any row is still on.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.SecondItemMsgSettingBinding
import com.teldatro.enums.NewMessageEnum
import com.teldatro.model.message.Child
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.UISwitchView

class SecondMsgSettingAdapter(activity: Activity?, isDisturb: Boolean, callBack: (position:Int, code:Int, item:Int, lastItem:Boolean, allClose:Boolean) -> Unit) : BaseRecyclerViewAdapter<Child>(activity) {

    private val callback: (position:Int, code:Int, item:Int, lastItem:Boolean, allClose:Boolean) -> Unit = callBack
    /**
     * Starts false, so in receive mode every row switch ignores toggles until
     * updateAbleClick(true) is called.
     */
    var childAbleClick = false
    var isDisturb = isDisturb
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SecondItemMsgSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // Reads the row from list, while allClose() scans mList.
        val bean = list[position]
        holder.binding.tvName.text = bean.name
        holder.binding.tvName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, NewMessageEnum.getDrawable(bean.code)), null,null, null)
        // In disturb mode only the row with code "OPERATION_ALARM" shows its child list, divider
        // and expand control. In receive mode these visibilities are left as they are.
        if (isDisturb && bean.code != "OPERATION_ALARM") {
            holder.binding.recycle.visibility = View.GONE
            holder.binding.viewLine.visibility = View.GONE
            holder.binding.llState.visibility = View.GONE
        } else if (isDisturb) {
            holder.binding.recycle.visibility = View.VISIBLE
            holder.binding.viewLine.visibility = View.VISIBLE
            holder.binding.llState.visibility = View.VISIBLE
        }
        // Each bind builds a new layout manager and a new child adapter, so nothing from an
        // earlier bind of this holder is reused.
        holder.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
        val threeAdapter = ThreeMsgSettingAdapter(mActivity, isDisturb) { messageTypeId: Int, flag: Int, lastItem: Boolean ->
            // the last child was switched off, so the parent switch goes off too
            if (lastItem) {
                holder.binding.usvItem.isOpened = false
                if (isDisturb) {
                    bean.noDisturbingFlag = 0
                } else {
                    bean.receiveMessageFlag = 0
                }
            }
            // allClose() runs after the row flag may have been cleared above, so it already counts
            // this row as off.
            callback(position, messageTypeId, flag, lastItem, allClose())
        }
        holder.binding.recycle.adapter = threeAdapter
        threeAdapter.refreshList(bean.childList)

        holder.binding.tvName.text = bean.name
        // The switch is on only when the selected flag equals 1. Any other value shows it as off.
        holder.binding.usvItem.isOpened = if (isDisturb) {
            bean.noDisturbingFlag == 1
        } else {
            bean.receiveMessageFlag == 1
        }
        // Children take taps in disturb mode only while the row is off, and in receive mode only
        // while it is on. For example, noDisturbingFlag 1 in disturb mode gives
        // updateAbleClick(false).
        threeAdapter.updateAbleClick(if (isDisturb) {
            !holder.binding.usvItem.isOpened
        } else {
            holder.binding.usvItem.isOpened
        })
        holder.binding.usvItem.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(p0: View?) {
                // childAbleClick is read at toggle time, so a later updateAbleClick call takes
                // effect without a rebind.
                if (!childAbleClick && !isDisturb) {
                    return
                }
                holder.binding.usvItem.isOpened = true
                // Every child gets the row's new state before the redraw below, so the nested list
                // shows all of them switched on.
                threeAdapter.mList.forEach {
                    if (isDisturb) {
                        it!!.noDisturbingFlag = 1
                    } else {
                        it!!.receiveMessageFlag = 1
                    }
                }
                threeAdapter.updateAbleClick(if (isDisturb) {
                    !holder.binding.usvItem.isOpened
                } else {
                    holder.binding.usvItem.isOpened
                })
                threeAdapter.notifyDataSetChanged()
                if (isDisturb) {
                    bean.noDisturbingFlag = 1
                } else {
                    bean.receiveMessageFlag = 1
                }
                // Reports allClose as false without scanning, because this row has just been
                // switched on.
                callback(position, bean.messageTypeId, 1, false, false)
            }

            override fun toggleToOff(p0: View?) {
                if (!childAbleClick && !isDisturb) {
                    return
                }
                holder.binding.usvItem.isOpened = false
                threeAdapter.mList.forEach {
                    if (isDisturb) {
                        it!!.noDisturbingFlag = 0
                    } else {
                        it!!.receiveMessageFlag = 0
                    }
                }
                threeAdapter.updateAbleClick(if (isDisturb) {
                    !holder.binding.usvItem.isOpened
                } else {
                    holder.binding.usvItem.isOpened
                })
                threeAdapter.notifyDataSetChanged()
                if (isDisturb) {
                    bean.noDisturbingFlag = 0
                } else {
                    bean.receiveMessageFlag = 0
                }
                // allClose() is computed after this row's flag is set to 0, so it returns true
                // only if every other row is off as well.
                callback(position, bean.messageTypeId, 0, false, allClose())
            }
        })

        // Collapsing hides the child list and shows the expand label with a down arrow. Expanding
        // does the opposite.
        holder.binding.llState.setOnClickListener {
            if (holder.binding.recycle.visibility == View.VISIBLE){
                holder.binding.recycle.visibility = View.GONE
                holder.binding.tvState.text = mActivity.getString(R.string.handover_expand)
                holder.binding.ivState.setImageResource(R.drawable.ico_downarrow_gray)
            }else{
                holder.binding.recycle.visibility = View.VISIBLE
                holder.binding.tvState.text = mActivity.getString(R.string.handover_unexpand)
                holder.binding.ivState.setImageResource(R.drawable.ico_up_arrow)
            }
        }
    }

    /**
     * Only stores the value and triggers no redraw.
     */
    fun updateAbleClick(able: Boolean) {
        childAbleClick = able
    }

    private inner class ViewHolder(var binding: SecondItemMsgSettingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns false at the first row whose selected flag equals 1. It returns true when none does,
     * including when the list is empty.
     */
    fun allClose():Boolean{
        mList.forEach{
            if (isDisturb) {
                if (it.noDisturbingFlag == 1) {
                    return false
                }
            }else {
                if (it.receiveMessageFlag == 1) {
                    return false
                }
            }

        }
        return true
    }

}
