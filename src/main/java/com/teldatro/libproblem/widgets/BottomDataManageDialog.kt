/*
 * Shows a bottom sheet with a three-column grid of ProblemFilterResult items and hands the clicked
 * ones to the callback on confirm. The init block builds the dialog and wires the buttons, so the
 * binding and adapter exist once the object is constructed. refreshData fills the grid, and
 * showDialog and dismissDialog only change visibility.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ItemAddDataManageAdapter
import com.teldatro.libproblem.databinding.DialogProblemDataManageBinding
import com.teldatro.model.problem.ProblemFilterResult

class BottomDataManageDialog(private val mActivity: Activity, private val callback: (MutableList<ProblemFilterResult>) -> Unit) {

    var selectPosition: Int = 0

    var selectList: MutableList<ProblemFilterResult> = mutableListOf()

    private lateinit var binding: DialogProblemDataManageBinding

    private var bsdl: BottomSheetDialog? = null
    lateinit var adapter: ItemAddDataManageAdapter

    init {
        initDialog()

        addEvent()
    }

    fun initDialog(){
        binding = DialogProblemDataManageBinding.inflate(LayoutInflater.from(mActivity))

        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)

        adapter = ItemAddDataManageAdapter(mActivity) {
            selectPosition = it
        }
        binding.recycle.layoutManager = GridLayoutManager(mActivity, 3)
        binding.recycle.adapter = adapter
    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }

        binding.tvConfirm.setOnClickListener {
            // Dismisses before invoking the callback, and the list passed is the shared
            // selectList.
            dismissDialog()
            callback(getSelectItem())
        }
    }

    fun refreshData(checkList: MutableList<ProblemFilterResult>){
        // The adapter holds the caller's list itself, so getSelectItem later reads the items of
        // that same list.
        adapter.mList = checkList
        adapter.notifyDataSetChanged()
    }

    fun showDialog(){
        // bsdl is assigned in initDialog during construction, so these null checks only satisfy
        // the nullable type.
        if (bsdl != null){
            if (!bsdl!!.isShowing){
                bsdl!!.show()
            }
        }
    }

    fun dismissDialog(){
        if (bsdl != null){
            if (bsdl!!.isShowing){
                bsdl!!.dismiss()
            }
        }
    }

    /**
     * Clears and refills the same selectList instance on each call, so a list handed out earlier
     * changes when this runs again; items whose click is true are kept in adapter order.
     */
    fun getSelectItem(): MutableList<ProblemFilterResult>{
        selectList.clear()
        adapter.mList.forEach {
            if (it.click) selectList.add(it)
        }
        return selectList
    }
}
