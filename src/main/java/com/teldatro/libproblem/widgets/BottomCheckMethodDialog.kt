/*
 * Builds a bottom-sheet dialog that lists check methods from a string array, lets the user select
 * some, and reports the selection as comma-joined names and ids. Construction runs initDialog and
 * then addEvent, so the sheet, adapter and button handlers are ready before showDialog is called.
 * On confirm, the adapter's selection flags are read by position, and getId turns each selected
 * position into its id string. In landscape the scroll area's height is capped from the display
 * metrics.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemCheckMethodAdapter
import com.teldatro.libproblem.databinding.DialogBottomCheckMethodBinding
import com.teldatro.model.problem.ProblemOrderBean

/**
 * Both constructor arguments must be non-null, because the property initializers below unwrap them
 * with !! and throw a NullPointerException otherwise.
 */
class BottomCheckMethodDialog(var activity: Activity?, onDialogClickListener: OnDialogClickListener?){

    private val orderList: MutableList<ProblemOrderBean> = ArrayList()

    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomCheckMethodBinding
    private lateinit var orderArray : Array<String>

    private lateinit var mAdapter: ProblemCheckMethodAdapter
    /**
     * Initializers and the init block run in declaration order, so mActivity and mListener are
     * assigned before initDialog reads them.
     */
    private val mActivity: Activity = activity!!
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    init {
        initDialog()

        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomCheckMethodBinding.inflate(LayoutInflater.from(activity))

        orderArray = activity!!.resources.getStringArray(R.array.problem_check_method)

        // Each string becomes one bean, in array order, so adapter position i is the same index
        // that getId maps to ids.
        for (i in 0 until orderArray.toList().size) {
            orderList.add(ProblemOrderBean(orderArray.toList()[i]))
        }

        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)

        mAdapter = ProblemCheckMethodAdapter(mActivity)

        binding.recycle.layoutManager = LinearLayoutManager(activity)
        binding.recycle.adapter = mAdapter
        mAdapter.refreshList(orderList)

        setNestedScrollViewHeight()
    }

    fun addEvent(){
        binding.btvCancel.setOnClickListener {
            dismissDialog()
        }

        // Walks the adapter list and comma-joins the selected names and their ids; for example,
        // with rows 0 and 3 selected, the ids become "8,14,15,10,11".
        binding.btvConfirm.setOnClickListener {
            val nameStr = StringBuilder()
            val selectIndex = StringBuilder()
            for (i in mAdapter.mList.indices){
                if (mAdapter.mList[i].isSelect){
                    nameStr.append(mAdapter.mList[i].orderName).append(",")
                    selectIndex.append(getId(i)).append(",")
                }
            }

            // Names and ids are always appended together, so checking one is enough to strip the
            // trailing comma from both; with nothing selected, both stay empty and reach the
            // listener as empty strings.
            if (nameStr.isNotEmpty()){
                nameStr.deleteCharAt(nameStr.length -1)
                selectIndex.deleteCharAt(selectIndex.length -1)
            }
            dismissDialog()
            mListener.onConfirmClick(nameStr.toString(), selectIndex.toString())
        }
    }

    // Maps the position of a check method to its comma-separated id list
    fun getId(index: Int) : String{

        // Positions outside 0..10 return an empty string.
        return when(index){
            0 -> "8,14,15"
            1 -> "9,13,21"
            2 -> "3"
            3 -> "10,11"
            4 -> "1"
            5 -> "2"
            6 -> "4"
            7 -> "7"
            8 -> "12,17"
            9 -> "16"
            10 -> "6"
            else -> ""
        }
    }

    fun showDialog(){
        if (!bsdl.isShowing) {
            bsdl.show()
            // The design_bottom_sheet container is looked up only after show(); it is then forced
            // to expanded with collapsing skipped, so the sheet opens at full height.
            val bottomSheet =
                bsdl.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
            }
        }
    }

    fun dismissDialog(){
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener{

        fun onConfirmClick(names: String, ids: String)
    }


    /**
     * Landscape caps the scroll area at 60% of the display height, so a display 1080 pixels tall
     * gives 648; every other orientation, unspecified included, wraps content.
     */
    fun setNestedScrollViewHeight() {
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        val mode = activity?.requestedOrientation

        val layoutParam = binding.nsvContent.layoutParams

        when (mode) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> {
                layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }


            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {

                layoutParam.height = (dm.heightPixels * 0.6).toInt()
            }
            else -> {
                //其他模式自适应
                layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Reassigning the layout params is what applies the new height to the view.
        binding.nsvContent.layoutParams = layoutParam
    }

}
