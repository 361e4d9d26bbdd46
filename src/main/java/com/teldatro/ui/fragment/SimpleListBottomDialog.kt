/*
 * Wraps a bottom-sheet dialog that shows a wheel picker over a list of ExhibitPickerBean items, a
 * title line and cancel and submit buttons. The constructor inflates the layout, builds the sheet
 * and calls init to wire the wheel and button listeners, so the object is usable as soon as it is
 * built. Callers then pass items through setData, open the sheet with show, and receive the chosen
 * item's name and index through ICallback. mCurrentPosition is shared by setData, the wheel's
 * end-of-scroll listener and the submit handler, and the title follows whichever of these last
 * changed it.
 */
package com.teldatro.ui.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogBottomListIosBinding
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.widget.wheelview.WheelRollerView
import com.socks.library.KLog

class SimpleListBottomDialog {
    private var activity : Activity? = null
    fun setCallback(callback: ICallback) {
        this.callback = callback
    }

    private var callback: ICallback? = null

    private var mCurrentPosition: Int = 0

    private val TAG = "SimpleListBottomDialog"

    private var binding : DialogBottomListIosBinding?= null

    private var mBottomSheetDialog: BottomSheetDialog? = null

    private var list : MutableList<ExhibitPickerBean>?= null


    constructor(activity: Activity){
        this.activity = activity
        binding = DialogBottomListIosBinding.inflate(LayoutInflater.from(activity))
        list = arrayListOf()
        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog?.setContentView(binding!!.root)
        // Clears the background of the sheet's container frame, so only the inflated layout's own
        // background is visible.
        val bottomSheet =
            mBottomSheetDialog?.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }



    private fun init(view: BottomSheetDialog?) {
        if (view == null){
            return
        }
        // At construction the list is still empty, so the wheel starts with no items and position
        // 0 until setData supplies real data.
        binding?.wheelView?.setData(list)
        binding?.wheelView?.setDefault(mCurrentPosition)
        binding?.wheelView?.setOnSelectListener(object : WheelRollerView.OnSelectListener {
            override fun endSelect(id: Int, text: String?) {
                KLog.i(TAG, "endSelect id:$id, text:$text")
                if (text.equals("") || text == null){
                    return
                }
                // The title is rewritten only when the wheel stops on a different index than the
                // stored one, so stopping again on the same item changes nothing.
                if (mCurrentPosition != id){
                    mCurrentPosition = id
                    activity?.runOnUiThread {
                        // Spaces are stripped before formatting, so an item text of "30 s" is
                        // shown in the title as "30s".
                        binding?.titleTv?.text = activity?.getString(R.string.video_record_time_format, text.replace(
                            " ",""))
                    }
                }
            }

            override fun selecting(id: Int, text: String?) {
                KLog.i(TAG, "selecting id:$id, text:$text")
            }
        })
        binding?.cancelTv?.setOnClickListener {
            mBottomSheetDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            // onCancel is called even when the sheet was already closed.
            callback?.onCancel()
        }
        binding?.submitTv?.setOnClickListener {
            mBottomSheetDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            callback?.let {
                // The index comes from the wheel rather than the stored value, falling back to 0
                // when the binding or wheel is null; an index outside the list still reaches
                // onConfirm, but with a null name.
                mCurrentPosition = binding?.wheelView?.getSelected() ?: 0
                it.onConfirm(list?.getOrNull(mCurrentPosition)?.name, mCurrentPosition)
            }
        }
    }


    fun setData(dataList: MutableList<ExhibitPickerBean>?, position: Int? = 0){
        KLog.i(TAG, "set data dataList:$dataList, position:$position")
        // A null position resets the selection to 0, and a null list keeps the previously set
        // items.
        mCurrentPosition = position ?: 0
        if (dataList != null){
            list = dataList
        }
        binding?.wheelView?.setData(list)
        binding?.wheelView?.setDefault(mCurrentPosition)
        binding?.wheelView?.invalidate()
        activity?.runOnUiThread {
            // If the position is outside the list, the title keeps its previous text.
            val item = list?.getOrNull(mCurrentPosition) ?: return@runOnUiThread
            binding?.titleTv?.text = activity?.getString(R.string.video_record_time_format,
                item.name?.replace(" ",""))
        }

    }


    fun show(){
        mBottomSheetDialog?.show()
    }

    /**
     * The flag controls both dismissal by an outside tap and cancelling by the back key.
     */
    fun setOutsideTouchable(flag: Boolean){
        mBottomSheetDialog?.setCanceledOnTouchOutside(flag)
        mBottomSheetDialog?.setCancelable(flag)

    }


    fun onDestroy(){
        // The sheet is dismissed and the reference dropped; afterwards show() does nothing and the
        // buttons skip dismissing.
        mBottomSheetDialog?.dismiss()
        mBottomSheetDialog = null
    }



    interface ICallback {
        fun onCancel()
        fun onConfirm(seconds: String? = "30", index: Int ?= 0)
    }




}
