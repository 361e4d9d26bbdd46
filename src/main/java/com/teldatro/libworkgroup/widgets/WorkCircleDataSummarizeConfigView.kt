/*
 * A row showing a title and a switch for one configuration item, built in code from the values
 * passed in. A touch listener asks the shared WorkCircleConfigListener before letting the switch
 * turn on, so rows sharing that listener can be capped by a count, reported as maxCount in the
 * toast. isCheck follows the switch through the checked-change listener, and configId is stored
 * for callers to read.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkCircleConfigListener
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.SwitchButton

class WorkCircleDataSummarizeConfigView(
    mContext: Context, title: String, check: Boolean, needDivider: Boolean,
    configId: Int,
    listener: WorkCircleConfigListener, maxCount: Int
) : LinearLayout(mContext) {
    /**
     * Follows the switch through onCheckedChanged, so the touch gate always sees the current
     * state.
     */
    var isCheck = false
    lateinit var listener: WorkCircleConfigListener
    var configId = 0
    lateinit var rootView: LinearLayout
    lateinit var tvTitle: TextView
    lateinit var btnSwitch: SwitchButton
    lateinit var divider: View

    init {
        isCheck = check
        this.listener = listener
        this.configId = configId
        initView(mContext)
        tvTitle.setText(title)
        // Set before the listeners are attached, so no change callback fires here; isCheck already
        // matches.
        btnSwitch.isChecked = isCheck
        // Blocks switching on once the listener reports the limit is reached
        btnSwitch.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only turning on is gated; turning off is always let through.
                if (!isCheck) {
                    if (listener.canOpen()) {
                        return false
                    } else {
                        ToastUtil.showToast(
                            context,
                            mContext.getString(
                                R.string.handover_config_count_limit,
                                maxCount
                            )
                        )
                        // Consuming the touch stops the switch from toggling; returning false
                        // elsewhere lets it handle the touch normally.
                        return true
                    }
                } else {
                    return false
                }
            }

        })
        btnSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, check: Boolean) {
                isCheck = check
            }
        })
        if (!needDivider) {
            // Callers pass needDivider false to drop the separator line under this row.
            divider.visibility = GONE
        }
    }

    private fun initView(context: Context?) {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // rootView is the row itself.
        val view = inflate(context, R.layout.item_config_yellow_setting, this)
        rootView = view as LinearLayout
        tvTitle = rootView.findViewById<TextView>(R.id.tv_content)
        btnSwitch = rootView.findViewById<SwitchButton>(R.id.btn_switch) as SwitchButton
        divider = rootView.findViewById<View>(R.id.view_divide)
    }
}
