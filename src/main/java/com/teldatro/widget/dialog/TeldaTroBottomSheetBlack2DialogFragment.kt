/*
 * Abstract base for bottom sheet fragments made of a title, a close icon and a content area that
 * subclasses fill. onCreate applies the BottomSheetDialogTheme style, onCreateView inflates the
 * shared frame, and onViewCreated caps the height, binds the header views and fills ll_content.
 * Content comes either from a layout id or from getDialogContentView, chosen by whether
 * getDialogContentResId returns -1. The close icon only calls onCancelClick, so each subclass
 * decides whether closing dismisses.
 */
package com.teldatro.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_common.R
import com.teldatro.utils.DensityUtils

abstract class TeldaTroBottomSheetBlack2DialogFragment : BottomSheetDialogFragment(),
    View.OnClickListener {


    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var llContent: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.teldatro_bottom_sheet_black_2_dialog_fragment, container, false)
    }

    /**
     * 默认弹窗高度，是手机高度的88%
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer math on the display height: 2400 px gives 2400 * 88 / 100 = 2112 px.
        return DensityUtils.getDisplayHeightInPx(requireContext()) * 88 / 100
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cap applies only when setNeedTopBlank returns true, which is the default.
        if (setNeedTopBlank()) view.findViewById<ConstraintLayout>(R.id.cl_bottom_sheet).maxHeight = getBottomSheetDialogDefaultHeight()

        tvTitle = view.findViewById(R.id.tv_title)
        ivClose = view.findViewById(R.id.iv_close)
        llContent = view.findViewById(R.id.ll_content)

        ivClose.setOnClickListener(this)

        if (getDialogContentResId() != -1) {
            // Because attachToRoot is true, inflate returns llContent itself, so initContentView
            // gets the container rather than the inflated child.
            LayoutInflater.from(context).inflate(getDialogContentResId(), llContent, true).run {

                initContentView(this)
            }
        } else {
            // On the -1 path, initContentView is never called, and initContentBindingView runs
            // even when no view was added.
            getDialogContentView()?.let {
                llContent.addView(it)
            }
            initContentBindingView()
        }


        // With a blank title, the text from the layout stays in place.
        if (setTitle().isNotBlank()) {
            tvTitle.text = setTitle()
        }

    }

    override fun onClick(v: View?) {
        when (v) {
            ivClose ->{
                onCancelClick()
            }
        }
    }

    /**
     * Only consulted when getDialogContentResId returns -1.
     */
    open fun getDialogContentView(): View? {
        return null
    }

    /**
     * 设置Title
     */
    abstract fun setTitle(): String

    /**
     * 布局顶部需不需要空一下,true空一下，false不空一下
     */
    open fun setNeedTopBlank(): Boolean{
        // Returning false leaves the sheet height uncapped.
        return true
    }

    /**
     * 弹窗内容布局ID，可以使用xml或者代码实现View
     */
    abstract fun getDialogContentResId(): Int

    /**
     * Runs right after the code-built view is added, for subclasses that bind their own views.
     */
    open fun initContentBindingView() {

    }

    /**
     * 弹窗内容初始化方法
     */
    abstract fun initContentView(view: View)

    /**
     * 取消
     */
    abstract fun onCancelClick()

}
