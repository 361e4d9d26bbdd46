/*
 * Shows a full-width popup with three radio buttons for picking a report type (0, 1 or 2) and
 * reports the pick through OnTypeButtonClickListener. initView builds the view once and checks the
 * button that matches the type passed in. A checked change updates currentType. If a listener has
 * been set through setOnVideoButtonClickListener, the change also notifies it and dismisses the
 * popup, and any dismissal notifies the listener again with the current type.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import com.teldatro.lib_patrol_shop.R

/**
 * 巡店-》汇报：全部/与我有关/抄送我
 */
class CruiseTypeFloatWindow(
    private val activity: Activity,
    // 全部: 0 与我有关：1 抄送我：2
    private var currentType: Int
) : PopupWindow() {
    /**
     * All four are set once in initView from the inflated layout and stay null if an id is
     * missing, hence the safe calls below.
     */
    private var rgReportType: RadioGroup? = null
    private var rbAll: RadioButton? = null
    private var rbMe: RadioButton? = null
    private var rbCc: RadioButton? = null

    /**
     * 按钮点击事件
     */
    private var onTypeButtonClickListener: OnTypeButtonClickListener? = null

    init {
        initView()
    }

    /**
     * 初始布局
     */
    @SuppressLint("InflateParams")
    private fun initView() {
        // The layout is inflated with a null root because the popup has no parent, so the size is
        // set explicitly below instead of coming from the layout root.
        val popWindow =
            LayoutInflater.from(activity).inflate(R.layout.layout_report_about_type, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup is not focusable and ignores outside touches, so it stays open until a
        // selection with a listener set, or an explicit dismiss.
        isFocusable = false
        isTouchable = true
        //点击外部不消失
        isOutsideTouchable = false
        setContentView(popWindow)

        rgReportType = popWindow.findViewById<RadioGroup>(R.id.rg_report_type) as RadioGroup?
        rbAll = popWindow.findViewById<RadioButton>(R.id.rb_all) as RadioButton?
        rbMe = popWindow.findViewById<RadioButton>(R.id.rb_me) as RadioButton?
        rbCc = popWindow.findViewById<RadioButton>(R.id.rb_cc) as RadioButton?
        when (currentType) {
            // The buttons are checked here before the change listener is attached, so the initial
            // selection fires no callback. A currentType outside 0..2 leaves all three unchecked.
            0 -> {
                rbAll?.isChecked = true
                rbMe?.isChecked = false
                rbCc?.isChecked = false
            }

            1 -> {
                rbAll?.isChecked = false
                rbMe?.isChecked = true
                rbCc?.isChecked = false
            }

            2 -> {
                rbAll?.isChecked = false
                rbMe?.isChecked = false
                rbCc?.isChecked = true
            }
        }
        //汇报类型切换
        rgReportType?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_all) {
                // An unknown checkedId leaves currentType unchanged, and that value is still
                // reported.
                currentType = 0
            } else if (checkedId == R.id.rb_me) {
                currentType = 1
            } else if (checkedId == R.id.rb_cc) {
                currentType = 2
            }
            // Without a listener the popup stays open and only currentType changes; the value is
            // still delivered if a listener is set before dismissal.
            if (onTypeButtonClickListener != null) {
                onTypeButtonClickListener?.onTypeClick(currentType)
                // dismiss triggers the dismiss listener below, so each selection reaches
                // onTypeClick twice with the same value.
                dismiss()
            }
        }
        setOnDismissListener {
            onTypeButtonClickListener?.onTypeClick(
                currentType
            )
        }
    }

    /**
     * Holds a single listener and replaces any previous one. Passing null stops both the
     * dismiss-on-select behaviour and the dismiss callback.
     */
    fun setOnVideoButtonClickListener(onVideoButtonClickListener: OnTypeButtonClickListener?) {
        this.onTypeButtonClickListener = onVideoButtonClickListener
    }

    /**
     * 类型点击事件
     */
    interface OnTypeButtonClickListener {
        /**
         * 类型点击事件
         *
         * @param currentType
         */
        fun onTypeClick(currentType: Int)
    }
}
