/*
 * Shows a subclass's view inside a bottom sheet dialog with the BottomSheetDialogEdit2 style.
 * onCreateView inflates the shared binding. onViewCreated then may cap the root height at 90% of
 * the display height, adds the subclass view to llContent, calls initContentView, and may clear
 * llContent's padding. Subclasses change this flow only by overriding the open hook methods.
 */
package com.teldatro.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.TeldatroBottomSheetNoTitleDialogFragmentBinding
import com.teldatro.utils.DensityUtils

abstract class TeldatroBottomSheetNoTitle2DialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: TeldatroBottomSheetNoTitleDialogFragmentBinding

    /**
     * Full width, with height wrapping the added content view.
     */
    private val viewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogEdit2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        viewBinding = TeldatroBottomSheetNoTitleDialogFragmentBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return viewBinding.root
    }

    /**
     * 获取BottomSheetDialog默认高度(屏幕高度的90%)
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplies before dividing so integer math loses little, e.g. a 2400 px display gives
        // 2400 * 90 / 100 = 2160.
        return DensityUtils.getDisplayHeightInPx(requireContext()) * 90 / 100
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (setNeedTopBlank()) {
            // The cap is set before content is added, and only when a subclass returns true from
            // setNeedTopBlank.
            viewBinding.llRoot.maxHeight = getBottomSheetDialogDefaultHeight()
        }
        getViewBindingView()?.let {
            viewBinding.llContent.addView(
                getViewBindingView(),
                viewParams
            )
        }
        // Runs after the content view is attached, so subclasses can already reach it in the
        // hierarchy here.
        initContentView()
        // Checked after initContentView, so returning true overrides any padding set on llContent
        // there.
        if (setContentPadding()) {
            viewBinding.llContent.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 绑定的view
     *
     * @return View
     */
    open fun getViewBindingView(): View? {
        // With null nothing is added, and llContent keeps only what the layout holds.
        return null
    }


    /**
     * 初始化controller数据
     *
     */
    abstract fun initContentView()

    /**
     * 是否需要设置home外框 最大高度为屏幕高度的90%
     *
     * @return true 需要 false 不需要
     */
    open fun setNeedTopBlank(): Boolean {
        return false
    }

    /**
     * 是否需要设置内容页面边距
     *
     * @return true 需要 false 不需要
     */
    open fun setContentPadding(): Boolean {
        return false
    }

}
