/*
 * Shows a tag cloud of selectable blacklist types inside a popup and reports the chosen ids as a
 * comma-separated string. updateData supplies the models and builds a TagAdapter whose views read
 * and flip each model's isCheck flag, so the models themselves hold the selection. The confirm
 * button collects the checked models through result, calls the listener and dismisses the window.
 * The reset button and resetData clear every flag and redraw the tags. updateData must run with a
 * non-empty list before resetData is called.
 */
package com.teldatro.blacklist.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.utils.CommonUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class BlacklistArriveRemindPopupWindow : PopupWindow {

    private val view: View

    private var flowLayout: TagFlowLayout? = null
    /**
     * Assigned only by updateData with a non-empty list. resetData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TagAdapter<BlackListSelectTypeModel>
    internal val mContext: Context
    private var mListener: BlackListRemindListener? = null
    /**
     * Rebuilt by every result call from the checked entries of mData, in list order.
     */
    private var mSelectModel: List<BlackListSelectTypeModel> = ArrayList()
    /**
     * Holds the list passed to updateData itself, not a copy, so isCheck changes are made on the
     * caller's model objects.
     */
    private var mData: List<BlackListSelectTypeModel> = ArrayList()

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
        height = RelativeLayout.LayoutParams.WRAP_CONTENT
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        view = LayoutInflater.from(mContext).inflate(R.layout.blacklist_arrive_remind_popupwindow, null, false)
        initView()
        contentView = view
    }

    private fun initView() {
        flowLayout = view.findViewById(R.id.blacklist_arrive_remind_flow_layout)
        view.findViewById<View>(R.id.blacklist_arrive_remind_confirm_tv).setOnClickListener {
            result()
            dismiss()
        }
        // Clears the flags and redraws, but unlike resetData it does not notify the listener. The
        // isInitialized check keeps a tap before any data arrives from throwing.
        view.findViewById<View>(R.id.blacklist_arrive_remind_reset_tv).setOnClickListener {
            for (data in mData) {
                data.isCheck = false
            }
            if (::adapter.isInitialized) {
                adapter.notifyDataChanged()
            }
        }
    }

    /**
     * Joins the ids of the checked models with commas, with no leading comma. Example: checked ids
     * 4 and 9 give "4,9", and nothing checked gives an empty string.
     */
    private fun result() {
        val ids = StringBuilder()
        // A fresh list each time, so an earlier confirm's picks do not carry over.
        mSelectModel = ArrayList()
        for (data in mData) {
            if (data.isCheck) {
                (mSelectModel as ArrayList<BlackListSelectTypeModel>).add(data)
            }
        }
        for (i in mSelectModel.indices) {
            if (i != 0) {
                ids.append(",")
            }
            ids.append(mSelectModel[i].id)
        }
        if (mListener != null) {
            mListener!!.confirm(ids.toString())
        }
    }


    fun updateData(list: List<BlackListSelectTypeModel>?) {
        // On null or empty input, a toast is shown and the previous data and adapter stay in
        // place.
        if (list == null || list.isEmpty()) {
            CommonUtils.showToast(mContext, mContext.getString(R.string.get_data_exception))
            return
        }
        mData = ArrayList()
        mData = list
        // Each call replaces the adapter, so the views are rebuilt from the new list's current
        // isCheck values.
        adapter = object : TagAdapter<BlackListSelectTypeModel>(list) {
            override fun getView(parent: FlowLayout, position: Int, blackListSelectTypeModel: BlackListSelectTypeModel): View {
                // The checkbox is styled from isCheck: checked tags get orange text and the
                // stroked background, and the others get white text and the plain background.
                val inflate: CheckBox = LayoutInflater.from(mContext).inflate(R.layout.blacklist_checkbox_bg, parent, false) as CheckBox
                inflate.text = blackListSelectTypeModel.name
                if (blackListSelectTypeModel.isCheck) {
                    inflate.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange))
                    inflate.background = ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light_stroke)
                } else {
                    inflate.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    inflate.background = ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light)
                }
                inflate.isChecked = blackListSelectTypeModel.isCheck
                inflate.setOnClickListener {
                    // Toggling the model and calling notifyDataChanged redraws all tags, so the
                    // colour change comes from getView and not from the checkbox's own state.
                    blackListSelectTypeModel.isCheck = !blackListSelectTypeModel.isCheck
                    notifyDataChanged()
                }

                return inflate
            }
        }
        flowLayout!!.adapter = adapter
        adapter.notifyDataChanged()
    }

    /**
     * Clears every flag, redraws, and immediately reports an empty id string to the listener
     * without dismissing the window.
     */
    fun resetData() {
        for (data in mData) {
            data.isCheck = false
        }
        adapter.notifyDataChanged()
        result()
    }

    fun setListener(listener: BlackListRemindListener?) {
        this.mListener = listener
    }

    interface BlackListRemindListener {
        /**
         * ids is the comma-joined string built by result, and it is empty when nothing is checked.
         */
        fun confirm(ids: String)
    }
}
