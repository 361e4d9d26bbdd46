/*
 * Shows a bottom sheet with a title, optional content text and two buttons; the title and button
 * labels replace the layout's text only when the given strings are non-empty. The binding is a
 * lateinit field set in getViewBindingView, so initContentView must not run before it. Each button
 * runs its callback and then dismisses the sheet.
 */
package com.teldatro.widget.dialog

import android.view.View

import com.teldatro.lib_common.databinding.DialogTextTitleContentBottomBinding

class TextTitleContentBottomDialog(val title: String, val content:String, val sure: String, val cancel:String,
                                   val sureColor:Int = -1,
                                   val clickCancel:() -> Unit = {},
                                     val clickSure:() -> Unit = {},): TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding: DialogTextTitleContentBottomBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogTextTitleContentBottomBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        if(title.isNotEmpty()){
            viewBinding.tvTitle.text = title
        }
        // Content is only made visible when non-empty; otherwise the view keeps whatever
        // visibility the layout gives it.
        if(content.isNotEmpty()){
            viewBinding.tvContent.text = content
            viewBinding.tvContent.visibility = View.VISIBLE
        }
        if(cancel.isNotEmpty()){
            viewBinding.tvCancel.text = cancel
        }
        if (sure.isNotEmpty()){
            viewBinding.tvSure.text = sure
        }
        // -1 means keep the layout's colour for the sure button.
        if(sureColor != -1){
            viewBinding.tvSure.setTextColor(sureColor)
        }

        // The callback runs before dismiss, so it still sees the sheet as shown.
        viewBinding.tvSure.setOnClickListener {
            clickSure()
            dismiss()
        }
        viewBinding.tvCancel.setOnClickListener {
            clickCancel()
            dismiss()
        }

    }
}
