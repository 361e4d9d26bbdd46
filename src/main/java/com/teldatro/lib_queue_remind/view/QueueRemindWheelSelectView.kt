/*
 * Builds a picker panel with a title, a non-cyclic wheel listing each WheelBean's showName, and
 * cancel and confirm buttons. The wheel shows five rows. Pressing either button only notifies the
 * Callback, and confirm sends the wheel's current index.
 */
package com.teldatro.lib_queue_remind.view

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teldatro.lib_queue_remind.R
import com.teldatro.model.ungroup.WheelBean
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

class QueueRemindWheelSelectView(
    activity: Activity?,
    private val title: String,
    private val list: List<WheelBean>,
    private val callback: Callback?
) : BaseCustomView<ViewBinding>(activity){
    var titleTv: TextView? = null
    var wheelView: WheelView? = null
    var cancelTv: TextView? = null
    var confirmTv: TextView? = null

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_ai_wheel_select
    }

    /**
     * Views are found through mActivity by id. If any id is missing, the !! lines below throw a
     * NullPointerException.
     */
    override fun initialize() {
        titleTv = mActivity.findViewById(R.id.tv_ai_title)
        wheelView = mActivity.findViewById(R.id.wv_ai_select)
        cancelTv = mActivity.findViewById(R.id.tv_cancel)
        confirmTv = mActivity.findViewById(R.id.tv_confirm)

        titleTv!!.text  = title
        wheelView!!.isCyclic = false
        wheelView!!.visibleItems = 5
        // The adapter reads the constructor's list on every call, so the wheel indexes that list
        // directly and cannot go past list.size.
        wheelView!!.adapter = object :WheelAdapter {
            override fun getItemsCount(): Int {
                return list.size
            }

            override fun getItem(index: Int): String {
                return list[index].showName
            }


            override fun getMaximumLength(): Int {
                return list.size
            }
        }

        cancelTv!!.setOnClickListener {
            callback?.onCancelClick()
        }
        // The position sent is an index into list, so the caller can use list[position] to get the
        // chosen WheelBean.
        confirmTv!!.setOnClickListener {
            callback?.onConfimClick(wheelView!!.currentItem)

        }

    }
    /**
     * Receiver for the two buttons. A null callback makes both buttons do nothing.
     */
    interface Callback{
        fun onCancelClick()
        fun onConfimClick(position: Int)

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {

    }

    override fun onDestory() {

    }


}
