/*
 * Offers a dropdown of five follow-up state checkboxes for filtering arrival reminder history, and
 * reports the choice to a listener. The constructor inflates the layout, binds the checkboxes,
 * wires the reset and confirm buttons, and only then sets the content view. On confirm, result
 * turns the checked boxes into a comma-separated id string and a display label, passes both to the
 * listener if one is set, and the window is dismissed. The same inflated view is kept for the life
 * of the window, so checkbox states carry over between showings.
 */
package com.teldatro.blacklist.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.teldatro.blacklist.R

class BlacklistArriveRemindHistoryPopWindow : PopupWindow {
    private val view: View
    private val mContext: Context
    /**
     * These are bound by initViews in the constructor, so result and resetData can use !! on them
     * after construction.
     */
    var mFollowCb: CheckBox? = null
    var mFollowimgCb: CheckBox? = null
    var mProcessedCb: CheckBox? = null
    var mNotValidCb: CheckBox? = null
    var mExpiredCb: CheckBox? = null

    private var mListener: BlackListRemindListener? = null


    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
        height = RelativeLayout.LayoutParams.WRAP_CONTENT
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        view = LayoutInflater.from(mContext).inflate(R.layout.blacklist_arrive_remind_history_popupwindow, null, false)
        initViews()
        intEvent()
        // The content view is set after the listeners are attached, so the view is fully wired
        // before the window can show it.
        contentView = view
    }

    private fun initViews() {
        mFollowCb = view.findViewById(R.id.pop_blacklist_arrive_remind_history_follow_cb)
        mFollowimgCb = view.findViewById(R.id.pop_blacklist_arrive_remind_history_following_cb)
        mProcessedCb = view.findViewById(R.id.pop_blacklist_arrive_remind_history_processed_cb)
        mNotValidCb = view.findViewById(R.id.pop_blacklist_arrive_remind_history_not_valid_cb)
        mExpiredCb = view.findViewById(R.id.pop_blacklist_arrive_remind_history_expired_cb)
    }

    private fun intEvent() {
        view.findViewById<View>(R.id.blacklist_arrive_remind_history_reset_tv).setOnClickListener { resetData() }
        view.findViewById<View>(R.id.blacklist_arrive_remind_history_confirm_tv).setOnClickListener {
            result()
            dismiss()
        }
    }

    /**
     * Checks the boxes in a fixed order (follow, following, processed, expired, not valid) and
     * emits the ids 0, 1, 2, -2 and -1 for them. A comma goes before an id once the id string is
     * non-empty. Example: with following and expired checked, ids is "1,-2" and size is 2.
     */
    private fun result() {
        val ids = StringBuilder()
        val names = StringBuilder()
        var size = 0
        if (mFollowCb!!.isChecked) {
            names.append(mContext.getString(R.string.str_black_list_remind_follow))
            ids.append(0)
            size++
        }
        if (mFollowimgCb!!.isChecked) {
            if (!TextUtils.isEmpty(ids.toString())) ids.append(",")
            names.append(mContext.getString(R.string.str_black_list_remind_following))
            ids.append(1)
            size++
        }
        if (mProcessedCb!!.isChecked) {
            if (!TextUtils.isEmpty(ids.toString())) ids.append(",")
            names.append(mContext.getString(R.string.str_black_list_remind_processed))
            ids.append(2)
            size++
        }
        if (mExpiredCb!!.isChecked) {
            if (!TextUtils.isEmpty(ids.toString())) {
                ids.append(",")
            }
            names.append(mContext.getString(R.string.str_black_list_remind_expired))
            ids.append(-2)
            size++
        }
        if (mNotValidCb!!.isChecked) {
            if (!TextUtils.isEmpty(ids.toString())) {
                ids.append(",")
            }
            names.append(mContext.getString(R.string.str_black_list_remind_not_valid))
            ids.append(-1)
            size++
        }
        // nothing or everything selected: clear the ids and show a summary label instead
        if (size == 0) {
            ids.delete(0, ids.length)
            names.delete(0, names.length)
            names.append(mContext.getString(R.string.str_black_list_remind_follow_up_state))
        }
        // Five is the number of checkboxes, so this branch is reached only when every box is
        // checked.
        if (size == 5) {
            ids.delete(0, ids.length)
            names.delete(0, names.length)
            names.append(mContext.getString(R.string.str_black_list_remind_follow_all_state))
        }
        // Without a listener the selection is dropped, but the confirm handler still dismisses the
        // window.
        if (mListener != null) {
            mListener!!.confirm(ids.toString(), names.toString())
        }
    }

    /**
     * Unchecks the expired, processed and not-valid boxes. The listener hears nothing until
     * confirm is tapped.
     */
    private fun resetData() {
        mExpiredCb!!.isChecked = false
        mProcessedCb!!.isChecked = false
        mNotValidCb!!.isChecked = false
    }

    fun setListener(listener: BlackListRemindListener?) {
        mListener = listener
    }

    /**
     * Receives the comma-separated ids and the display names from result. ids is empty when no
     * state or every state is chosen.
     */
    interface BlackListRemindListener {
        fun confirm(ids: String, names: String)
    }

}
