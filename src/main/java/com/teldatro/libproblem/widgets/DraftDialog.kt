/*
 * Asks whether to abandon or save a draft in a dialog fragment, runs the matching caller callback
 * and then closes. initView() reads the binding, so it only works after getViewBindingView() has
 * run. The cancel button closes without calling either callback.
 */
package com.teldatro.libproblem.widgets

import android.content.Context
import android.view.View
import com.teldatro.libproblem.databinding.DialogDraftBinding
import com.teldatro.utils.ClickUtil
import com.teldatro.widget.dialog.TeldaTroDialogFragment

/**
 * Both callbacks default to no-ops, so callers pass only the ones they need.
 */
class DraftDialog(val mContext : Context, val abandonCallBack : () -> Unit = {},
                  val saveCallBack : () -> Unit = {}) : TeldaTroDialogFragment() {

    lateinit var viewBinding : DialogDraftBinding


    override fun getViewBindingView(): View {
        viewBinding = DialogDraftBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initView() {
        ClickUtil.setOnClickListener(viewBinding.tvAbandon,viewBinding.tvSave,viewBinding.tvCancle)
        {
            when(it){
                viewBinding.tvAbandon->{
                    abandonCallBack()
                    dismiss()
                }
                viewBinding.tvSave-> {
                    saveCallBack()
                    dismiss()
                }

                viewBinding.tvCancle->{
                    dismiss()
                }
            }
        }
    }

}
