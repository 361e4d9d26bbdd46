/*
 * A dropdown menu shown as a full-width popup and set up from three flags at construction.
 * isCollect picks the icon and label of the collect entry, and item3 appears only when isSameUser
 * is true and isRichText is false. Each item with a listener forwards its click to the optional
 * Callback and then dismisses the popup.
 */
package com.teldatro.shopreport.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldatro.shopreport.R

class ShopReportSelectPopUpWindow(private val context: Context,
                                  private val isSameUser: Boolean,
                                  private val isRichText: Boolean,
                                  private val isCollect: Boolean,
                                  private val callback: Callback?) : PopupWindow(context) {

    /**
     * These fields are declared above init, so their null initializers run first and do not
     * overwrite the lookups made in initView.
     */
    private var item2: RelativeLayout? = null
    private var item3: RelativeLayout? = null
    private var itemSpreadTask: RelativeLayout? = null
    private var item4: RelativeLayout? = null
    private var collectIv: ImageView? = null
    private var collectTv: TextView? = null

    private var lineView: View? = null

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimDown
        setBackgroundDrawable(ColorDrawable(0x00000000))
        // The layout is inflated without a parent, so the popup's own width and height, set below,
        // decide its size.
        contentView = LayoutInflater.from(context).inflate(R.layout.shopreport_select_list_menu, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        item2 = contentView.findViewById(R.id.rl_shopreport_item2)
        item3 = contentView.findViewById(R.id.rl_shopreport_item3)
        item4 = contentView.findViewById(R.id.rl_shopreport_item4)
        itemSpreadTask = contentView.findViewById(R.id.rl_shopreport_item_spread_task)
        collectIv = contentView.findViewById(R.id.iv_shopreport_collect)
        collectTv = contentView.findViewById(R.id.tv_shopreport_collect)
        lineView = contentView.findViewById(R.id.view_shopreport)
        if (isCollect) {
            collectIv?.setImageResource(R.drawable.dianbao_menu_icon_collection)
            collectTv?.text = context.getString(R.string.tab_favor)
        } else {
            collectIv?.setImageResource(R.drawable.dianbao_menu_icon_collection_2)
            collectTv?.text = context.getString(R.string.unfavor_success_message)
        }
        if (isSameUser && !isRichText) {
            item3?.visibility = View.VISIBLE
        } else {
            item3?.visibility = View.GONE
        }
    }

    /**
     * Only items 2, 3 and 4 and the spread-task item get listeners, so this class never calls
     * onItem1Click. With a null callback, a click just dismisses the popup.
     */
    private fun addEvent() {
        item2?.setOnClickListener {
            callback?.onItem2Click()
            dismiss()
        }
        item3?.setOnClickListener {
            callback?.onItem3Click()
            dismiss()
        }

        item4?.setOnClickListener {
            callback?.onItem4Click()
            dismiss()
        }

        itemSpreadTask?.setOnClickListener {
            callback?.onItemSpreadTaskClick()
            dismiss()
        }
    }

    /**
     * Implemented by whoever shows the popup. Every method except onItem1Click is called after a
     * tap and before the popup dismisses.
     */
    interface Callback {
        fun onItem1Click()

        fun onItem2Click()

        fun onItem3Click()

        fun onItem4Click()

        fun onItemSpreadTaskClick()
    }

}
