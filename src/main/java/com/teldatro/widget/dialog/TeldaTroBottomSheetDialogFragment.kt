/*
 * Base class for bottom-sheet dialogs inflated from a fixed layout with a header (title, subtitle,
 * cancel and confirm) and a content container. onViewCreated may first cap the sheet's height,
 * then looks up the header views. If getDialogContentResId is not -1, it inflates that layout and
 * passes it to initContentView. Otherwise it adds getDialogContentView and calls
 * initContentBindingView. It then applies the same title, visibility and button-text hooks, and
 * onClick forwards the two buttons to onCancelClick or onSureClick.
 */
package com.teldatro.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_common.R
import com.teldatro.utils.DensityUtils

abstract class TeldaTroBottomSheetDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * These view fields are looked up in onViewCreated, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var llTitle: LinearLayout

    private lateinit var tvCancel: TextView

    private lateinit var tvSure: TextView

    private lateinit var tvTitle: TextView

    private lateinit var tvSubTitle: TextView

    private lateinit var llContent: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.teldatro_bottom_sheet_dialog_fragment, container, false)
    }

    /**
     * BottomSheetDialog最大的高度为屏幕的88%
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps precision: a 2000 px display gives 2000 * 88 / 100 =
        // 1760 px, whereas 88 / 100 alone would truncate to 0 in integer math.
        return DensityUtils.getDisplayHeightInPx(requireContext()) * 88 / 100
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The height is capped only when the hook returns true; false keeps the limit the layout
        // itself sets.
        if (setNeedTopBlank()) {
            val clBottomSheet: ConstraintLayout = view.findViewById(R.id.cl_bottom_sheet)
            clBottomSheet.maxHeight = getBottomSheetDialogDefaultHeight()
        }
        llTitle = view.findViewById(R.id.ll_title)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvSure = view.findViewById(R.id.tv_sure)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubTitle = view.findViewById(R.id.tv_sub_title)
        llContent = view.findViewById(R.id.ll_content)
        tvCancel.setOnClickListener(this)
        tvSure.setOnClickListener(this)

        // -1 means there is no layout resource; any other value is treated as a layout id.
        if (getDialogContentResId() != -1) {
            // attachToRoot is true, so the layout is added to llContent and inflate returns
            // llContent itself, which is what initContentView receives.
            val contentView = LayoutInflater.from(context)
                .inflate(getDialogContentResId(), llContent, true)
            initContentView(contentView)
        } else {
            // A null view adds nothing, but initContentBindingView still runs.
            getDialogContentView()?.let {
                llContent.addView(it)
            }

            initContentBindingView()
        }


        if (setTitle().isNotBlank()) {
            tvTitle.text = setTitle()
        }

        if (setSubTitle().isNotBlank()) {
            tvSubTitle.text = setSubTitle()
        }

        // GONE removes the whole header row, while the buttons use INVISIBLE and so still take up
        // their space.
        if (setTitleInVisible()) {
            llTitle.visibility = View.GONE
        }

        if (setSureBtnInVisible()) {
            tvSure.visibility = View.INVISIBLE
        }

        if (setCancelBtnInVisible()) {
            tvCancel.visibility = View.INVISIBLE
        }

        // This can only make the subtitle visible; false keeps the layout's declared visibility.
        if (setSubTitleBtnVisible()) {
            tvSubTitle.visibility = View.VISIBLE
        }

        if (setSureBtnText().isNotBlank()) {
            tvSure.text = setSureBtnText()
        }
    }

    override fun onClick(view: View?) {
        if (view == tvCancel) {
            onCancelClick()
        } else if (view == tvSure) {
            onSureClick()
        }
    }

    abstract fun onSureClick()

    abstract fun onCancelClick()

    /**
     * Return -1 to use getDialogContentView and initContentBindingView instead of an inflated
     * layout.
     */
    abstract fun getDialogContentResId(): Int

    /**
     * 返回用View 进行替代xml布局进行初始化
     */
    open fun getDialogContentView(): View? = null

    open fun setSureBtnText(): String {
        return ""
    }

    abstract fun setTitle(): String

    abstract fun setSubTitle(): String

    open fun setTitleInVisible(): Boolean {
        return false
    }

    open fun setSureBtnInVisible(): Boolean {
        return false
    }

    open fun setCancelBtnInVisible(): Boolean {
        return false
    }

    open fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    /**
     * Forces the subtitle visible, and requires onViewCreated to have run first.
     */
    fun setSubTitle(subTitle: String) {
        tvSubTitle.visibility = View.VISIBLE
        tvSubTitle.text = subTitle
    }

    /**
     * 是否需要顶部空间，默认为需要，不需要返回false
     */
    open fun setNeedTopBlank(): Boolean {
        // Defaults to true, so each sheet is capped at 88% of the display height unless a subclass
        // returns false.
        return true
    }

    /**
     * xml配置 【外部init】
     */
    abstract fun initContentView(view: View)

    /**
     * xml配置 由viewBinding进行处理
     */
    open fun initContentBindingView() {}
}
