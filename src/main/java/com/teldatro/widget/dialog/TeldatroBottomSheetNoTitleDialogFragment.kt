/*
 * Shows a subclass's view inside a bottom sheet dialog with the BottomSheetDialogTheme style.
 * onCreateView inflates the binding. onViewCreated then adds the subclass view to llContent, calls
 * initContentView, and clears llContent's padding if the subclass asks for it.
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

abstract class TeldatroBottomSheetNoTitleDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    private lateinit var viewBinding: TeldatroBottomSheetNoTitleDialogFragmentBinding

    /**
     * -1 is MATCH_PARENT, so the content view fills llContent in both directions.
     */
    private val viewParams = LinearLayout.LayoutParams(-1, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBindingView()?.let {
            viewBinding.llContent.addView(getViewBindingView(), viewParams)
        }
        // Called after the content view is attached, so it is already in the hierarchy.
        initContentView()
        // Runs last, so padding set in initContentView is overridden when this returns true.
        if (setContentPadding()) {
            viewBinding.llContent.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 绑定的view
     */
    open fun getViewBindingView(): View? {
        return null
    }

    /**
     * 初始化controller
     *
     */
    abstract fun initContentView()

    /**
     * 是否需要设置内容页面边距
     *
     * @return true 需要 false 不需要
     */
    open fun setContentPadding(): Boolean {
        return false
    }
}
