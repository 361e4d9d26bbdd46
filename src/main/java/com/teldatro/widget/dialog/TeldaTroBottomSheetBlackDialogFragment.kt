/*
 * Base class for bottom-sheet dialogs built on a shared binding that has a header (title,
 * subtitle, cancel and confirm) and a content container. onCreate applies the bottom-sheet theme,
 * and onCreateView inflates the binding and stores its root. onViewCreated then appends an
 * optional subclass view and calls initContentView. It then wires both header buttons and applies
 * the subclass's title, subtitle, visibility and button-text hooks. onClick forwards taps on the
 * two buttons to onCancelClick or onSureClick.
 */
package com.teldatro.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.TeldatroBottomSheetBlackDialogFragmentBinding

/**
 * 底部弹框Fragment基类，封装了头部的操作区域（标题、取消、确定）
 */
abstract class TeldaTroBottomSheetBlackDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Shared layout params, so an injected content view fills the content container in both
     * directions.
     */
    private val viewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

    private lateinit var viewBinding: TeldatroBottomSheetBlackDialogFragmentBinding

    /**
     * Holds the binding's root, not the view returned by getViewBindingView, and is assigned only
     * in onCreateView.
     */
    lateinit var contentView: View

    /**
     * Lets callers check whether onCreateView has run, since reading contentView before that
     * throws.
     */
    fun isContentViewInitialized(): Boolean = this::contentView.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = TeldatroBottomSheetBlackDialogFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        viewBinding.let {
            contentView = it.root
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hook is called a second time for addView, so the view that gets added is whatever
        // that second call returns.
        getViewBindingView()?.let {
            viewBinding.llContent.addView(getViewBindingView(), viewParams)
        }
        // Runs after the injected view is attached, so subclass setup can already reach it.
        initContentView()
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // A blank string leaves the layout's own text in place; the same rule applies to the
        // subtitle and the confirm text.
        if (setTitle().isNotBlank()) {
            viewBinding.tvTitle.text = setTitle()
        }

        if (setSubTitle().isNotBlank()) {
            viewBinding.tvSubTitle.text = setSubTitle()
        }

        // GONE removes the whole header row, while the buttons below use INVISIBLE, so they keep
        // their space.
        if (setTitleInVisible()) {
            viewBinding.llTitle.visibility = View.GONE
        }

        if (setSureBtnInVisible()) {
            viewBinding.tvSure.visibility = View.INVISIBLE
        }

        if (setCancelBtnInVisible()) {
            viewBinding.tvCancel.visibility = View.INVISIBLE
        }

        // This can only turn the subtitle on, so returning false leaves the visibility the layout
        // declares.
        if (setSubTitleBtnVisible()) {
            viewBinding.tvSubTitle.visibility = View.VISIBLE
        }

        if (setSureBtnText().isNotBlank()) {
            viewBinding.tvSure.text = setSureBtnText()
        }
    }

    override fun onClick(view: View?) {
        if (view == viewBinding.tvCancel) {
            onCancelClick()
        } else if (view == viewBinding.tvSure) {
            onSureClick()
        }
    }

    abstract fun setTitle(): String

    abstract fun setSubTitle(): String

    open fun setSureBtnText(): String {
        return ""
    }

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
     * Shows and sets the subtitle at runtime, which needs the view to exist because viewBinding is
     * set only in onCreateView.
     */
    fun setSubTitle(subTitle: String) {
        viewBinding.tvSubTitle.visibility = View.VISIBLE
        viewBinding.tvSubTitle.text = subTitle
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    /**
     * xml配置 由viewBinding进行处理
     */
    abstract fun initContentView()

    /**
     * ViewBinding外部注入
     */
    open fun getViewBindingView(): View? = null

    abstract fun onCancelClick()

    abstract fun onSureClick()
}
