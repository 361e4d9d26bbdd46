/*
 * Base for centred dialogs that take three quarters of the usable window width and host a view
 * supplied by a subclass. onCreateView inflates a shared frame, and onViewCreated puts the view
 * from getViewBindingView into its llContent container before calling initView.
 */
package com.teldatro.widget.dialog

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.TeldatroDialogFragmentBinding

abstract class TeldaTroDialogFragment : DialogFragment() {

    private lateinit var viewBinding: TeldatroDialogFragmentBinding
    /**
     * One params object, filling llContent in both directions, is reused for the inserted view.
     */
    private val viewParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * From API 30 the width is the window bounds minus the left and right system bar insets,
     * otherwise the display width in pixels. A 1080-pixel width gives an 810-pixel dialog; the
     * height wraps its content and the backdrop is dimmed to 40%.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            var width: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity?.windowManager?.currentWindowMetrics
                val windowInsets = windowMetrics?.windowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                width = windowMetrics?.bounds?.width()!! - windowInsets?.left!! - windowInsets.right
            } else {
                val metrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                width = metrics.widthPixels
            }
            dialog.window?.setLayout((width * 0.75).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setDimAmount(0.4f)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = TeldatroDialogFragmentBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
        return viewBinding.root
    }

    /**
     * When getViewBindingView returns null nothing is added, and the frame stays empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //添加自定义视图
        if (getViewBindingView() != null) viewBinding.llContent.addView(
            getViewBindingView(),
            viewParams
        )
        initView()
    }

    open fun initView(){

    }

    open fun getViewBindingView(): View? {
        return null
    }


}
