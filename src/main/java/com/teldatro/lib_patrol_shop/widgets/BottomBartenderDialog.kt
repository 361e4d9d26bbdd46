/*
 * Wraps a Material bottom sheet that lists DeptLongest items under a title and sends user actions
 * to a required OnDialogClickListener. Construction inflates the binding, builds the sheet and
 * adapter, then wires the close icon. Callers fill the sheet with updateList and open it with
 * showDialog. Picking an item closes the sheet and reports the item through onProgressClick.
 * Closing reports the current type through onCancelClick.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.adapter.BottomBartenderAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomBartenderBinding
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.DeptLongest

class BottomBartenderDialog (var activity: Activity, onDialogClickListener: OnDialogClickListener?){

    lateinit var mAdapter: BottomBartenderAdapter
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding:DialogBottomBartenderBinding
    var type: Int = 0
    /**
     * Because of the non-null assertion, passing a null listener throws during construction.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    /**
     * This block runs after the property initializers above it, in Kotlin's declaration order, so
     * mListener is already set.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding= DialogBottomBartenderBinding.inflate(LayoutInflater.from(activity))
        bsdl= BottomSheetDialog(activity,R.style.Translucent_NoTitle)
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)
        // This fires only on a cancel, from an outside tap or the back key; a plain dismiss does
        // not reach it.
        bsdl?.setOnCancelListener{
            mListener.onCancelClick(type)
        }
        bsdl?.setOnDismissListener{
            // The soft input is toggled only when isSoftShowing judges the keyboard to be open.
            if(isSoftShowing()){
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 隐藏软键盘
                imm.toggleSoftInput( InputMethodManager.SHOW_FORCED, 0)
            }
        }
        // A selection dismisses the sheet before reporting the item, and because a dismiss is not
        // a cancel, onCancelClick is not sent.
        mAdapter= BottomBartenderAdapter(activity){
            dismissDialog()
            mListener.onProgressClick(it)
        }
        binding.recycle.layoutManager= LinearLayoutManager(activity)
        binding.recycle.adapter=mAdapter
    }

    fun updateList(title: String, list: List<DeptLongest>?){
        binding.tvTitle.text = title
        mAdapter.refreshList(list)
    }


    fun addEvent(){
        // dismissDialog does not trigger the cancel listener, so the close icon reports
        // onCancelClick itself, exactly once.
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

    interface OnDialogClickListener{
        fun onItemClick(position: Int, type: Int)
        fun onCancelClick(type: Int)
        fun onProgressClick(bean: DeptLongest)
    }

    private fun isSoftShowing(): Boolean {
        //获取当屏幕内容的高度
        val screenHeight: Int = activity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height. For an 1800 px decor the limit is 1200, so a visible bottom of 1000 gives true
        // and 1800 gives false.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
