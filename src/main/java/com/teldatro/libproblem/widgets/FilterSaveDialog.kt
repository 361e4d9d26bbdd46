/*
 * Asks for a name to save a filter under and passes the entered text to the caller's callback. The
 * binding and the clearNameOnStart flag are set together when the view is built, and onStart()
 * then clears the field once. The sure button drops fast repeat taps and rejects an empty name
 * with a toast, leaving the dialog open.
 */
package com.teldatro.libproblem.widgets

import android.content.Context
import android.view.View
import com.teldatro.lib_common.R
import com.teldatro.libproblem.databinding.DialogFilterNameBinding
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.dialog.TeldaTroDialogFragment

class FilterSaveDialog(val mContext : Context,val callBack : (String) -> Unit = {},
                       val cancelCallback : () -> Unit = {}) : TeldaTroDialogFragment() {

    lateinit var viewBinding : DialogFilterNameBinding

    private var clearNameOnStart = false

    override fun getViewBindingView(): View {
        viewBinding = DialogFilterNameBinding.inflate(layoutInflater)
        clearNameOnStart = true
        return viewBinding.root
    }

    override fun initView() {
        ClickUtil.setOnClickListener(viewBinding.tvSure,viewBinding.tvCancel)
        {
            when(it){
                viewBinding.tvSure->{
                    // Returns early when CommonUtils reports a repeat tap within the 600 interval
                    // it is given, so a quick second tap is dropped before it reaches callBack.
                    if(CommonUtils.isFastRepeatClick(600))return@setOnClickListener
                    if(viewBinding.etName.text.isNullOrEmpty()){
                        CommonUtils.showToast(mContext,mContext.getString(R.string.please_input_statistics_name))
                        return@setOnClickListener
                    }
                    callBack(viewBinding.etName.text.toString())
                    dismiss()
                }
                viewBinding.tvCancel->{
                    cancelCallback()
                    dismiss()
                }
            }
        }
    }


    // Clears the name on the first start after the view is created, so a reused instance opens empty.
    override fun onStart() {
        super.onStart()
        // The isInitialized check avoids reading the lateinit binding if onStart runs before
        // getViewBindingView().
        if (this::viewBinding.isInitialized && clearNameOnStart){
            clearNameOnStart = false
            viewBinding.etName.setText("")
        }
    }
}
