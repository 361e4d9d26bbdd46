/*
 * Reuses the bartender layout to list CruiseOverviewEvaluationBean rows under a title, with a
 * close icon. The constructor inflates the layout, builds the sheet with its cancel and dismiss
 * listeners, then wires the icon. Callers fill it with updateList and open it with showDialog.
 * They close it with dismissDialog or its alias, dismiss. Rows have no click callback, so the only
 * event sent out is onCancelClick with the current type.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.adapter.BottomEvaluationAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomBartenderBinding
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean

class BottomEvaluationDialog (var activity: Activity, onDialogClickListener: OnDialogClickListener?){

    lateinit var mAdapter: BottomEvaluationAdapter
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomBartenderBinding
    var type: Int = 0
    /**
     * Because of the non-null assertion, passing a null listener throws during construction.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding= DialogBottomBartenderBinding.inflate(LayoutInflater.from(activity))
        bsdl= BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)
        // The binding class is shared with BottomBartenderDialog, and here the close icon image is
        // replaced with ico_close.
        binding.ivCancle.setImageResource(R.drawable.ico_close)
        // This is reached on an outside tap or the back key, never through dismissDialog.
        bsdl?.setOnCancelListener{
            mListener.onCancelClick(type)
        }
        bsdl?.setOnDismissListener{
            // The soft input is toggled only when isSoftShowing judges the keyboard to be open at
            // dismissal.
            if(isSoftShowing()){
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 隐藏软键盘
                imm.toggleSoftInput( InputMethodManager.SHOW_FORCED, 0)
            }
        }
        mAdapter= BottomEvaluationAdapter(activity)
        binding.recycle.layoutManager= LinearLayoutManager(activity)
        binding.recycle.adapter=mAdapter
    }

    fun updateList(title: String, list: MutableList<CruiseOverviewEvaluationBean>?){
        binding.tvTitle.text = title
        mAdapter.refreshList(list)
    }


    fun addEvent(){
        // Closing through the icon goes through dismiss, which skips the cancel listener, so
        // onCancelClick is called here exactly once.
        binding.ivCancle.setOnClickListener {
            dismissDialog()
            mListener.onCancelClick(type)
        }
    }


    fun showDialog(){
        if (bsdl?.isShowing == false) {
            bsdl?.show()
        }
    }
    fun dismissDialog(){
        if (bsdl?.isShowing == true) {
            bsdl?.dismiss()
        }
    }

    /**
     * An alias for dismissDialog, with the same isShowing check.
     */
    fun dismiss(){
        dismissDialog()
    }

    interface OnDialogClickListener{
        fun onCancelClick(type: Int)
    }

    private fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val screenHeight: Int = activity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // For a 2400 px decor the limit is 1600, so a visible bottom of 1500, with the keyboard
        // covering the lower part, gives true.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
