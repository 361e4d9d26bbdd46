/*
 * Shows a bottom sheet half the window's height with two linked lists: a list of PendingBean
 * groups and the children of the chosen group. Picking a group selects that group, moves the child
 * selection back to index 0 and loads that group's children into the second list. upDateList must
 * run before the subtitle is updated or confirm is pressed, because both index into pendingList
 * and twoAdapter.mList. Confirm passes both indices and a display label to onConfirmClick, then
 * closes the sheet.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogBottomPendingMoreBinding
import com.dallalix.teldatro.ui.adapter.PendingGroupAdapter
import com.teldatro.model.pending.PendingBean

/**
 * onConfirmClick receives the group index, the child index and the label built in addEvent.
 */
class BottomPendingGroupDialog(var mActivity: Activity, val onConfirmClick: (selectedPosition1: Int, selectedPosition2: Int, name:String) -> Unit) {

    private lateinit var binding: DialogBottomPendingMoreBinding
    private var bsdl: BottomSheetDialog? = null

    lateinit var oneAdapter: PendingGroupAdapter
    lateinit var twoAdapter: PendingGroupAdapter

    var pendingList:List<PendingBean> = mutableListOf()

    /**
     * Index into pendingList; twoSelectPosition indexes the chosen group's children, and child 0
     * makes updateSubTitle show the group name alone.
     */
    var oneSelectPosition = 0
    var twoSelectPosition = 0

    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomPendingMoreBinding.inflate(LayoutInflater.from(mActivity))
        bsdl =
            object : BottomSheetDialog(mActivity, R.style.Translucent_NoTitle) {
                override fun onStart() {
                    super.onStart()
                    val view: View? =
                        this.findViewById(com.dallalix.teldatro.R.id.design_bottom_sheet)
                    if (view != null) {
                        val layoutParams = view.layoutParams
                        // Runs in onStart, so the height is applied again each time the dialog
                        // starts, and STATE_EXPANDED opens the sheet at that full height at once.
                        layoutParams.height = mActivity.window.decorView.height / 2 //高度为屏高的一半
                        view.layoutParams = layoutParams
                        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        bsdl?.setContentView(binding.root)
        bsdl?.setCanceledOnTouchOutside(true)
        // When isSoftShowing reports the keyboard as open, toggleSoftInput flips it, so the toggle
        // closes it as the sheet goes away.
        bsdl?.setOnDismissListener { di ->
            if (isSoftShowing()) {
                val imm =
                    mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        // Posted so it runs after the content is set; with isHideable false the sheet cannot be
        // dragged into the hidden state.
        binding.root.post {
            val view = bsdl?.findViewById<View>(com.dallalix.teldatro.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(view)
            behavior.isHideable = false
        }


        // Group click: only the clicked row stays selected, the first child of the new group is
        // marked selected, and the second list is replaced with that group's children.
        oneAdapter = PendingGroupAdapter(mActivity,1){
            this.oneSelectPosition = it
            this.twoSelectPosition = 0
            oneAdapter.mList.forEachIndexed{index, bean ->
                bean.isSelect = index == it
            }
            oneAdapter.notifyDataSetChanged()
            pendingList[it].children?.forEachIndexed { index, bean ->
                bean.isSelect = index == this.twoSelectPosition
            }
            twoAdapter.refreshList(pendingList[it].children)
            updateSubTitle()
        }

        // Child click changes only the child index and row marks; the group selection is
        // unchanged.
        twoAdapter = PendingGroupAdapter(mActivity,2){
            this.twoSelectPosition = it
            twoAdapter.mList.forEachIndexed{index, bean ->
                bean.isSelect = index == it
            }
            twoAdapter.notifyDataSetChanged()
            updateSubTitle()
        }

        binding.recycle1.layoutManager = LinearLayoutManager(mActivity)
        binding.recycle2.layoutManager = LinearLayoutManager(mActivity)

        binding.recycle1.adapter = oneAdapter
        binding.recycle2.adapter = twoAdapter

    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener {
            // Label example: name "Work" with count 3 gives "Work (3)", and count 0 gives "Work";
            // a name equal to the R.string.all text never gets a count.
            onConfirmClick(oneSelectPosition,twoSelectPosition,if (twoAdapter.mList[twoSelectPosition].name == mActivity.getString(R.string.all)) twoAdapter.mList[twoSelectPosition].name else twoAdapter.mList[twoSelectPosition].name+"${if (twoAdapter.mList[twoSelectPosition].count!=0) " (${twoAdapter.mList[twoSelectPosition].count})" else ""}")
            dismissDialog()
        }
    }

    fun upDateList(list: List<PendingBean>){
        this.pendingList = list
        this.oneAdapter.refreshList(pendingList)
        // If several groups have isSelect set, the last one wins; if none is set, the earlier
        // indices and second list stay as they were.
        pendingList.forEachIndexed { index, bean ->
            if (bean.isSelect){
                this.oneSelectPosition = index
                this.twoSelectPosition = 0
                pendingList[index].children?.forEachIndexed { index, bean ->
                    bean.isSelect = index == 0
                }
                twoAdapter.refreshList(pendingList[index].children)
            }
        }
        updateSubTitle()
    }

    fun updateSubTitle(){
        // Example: group "A" with child 2 named "B" gives "A - B"; child 0 gives just "A".
        binding.tvSubTitle.text = if (this.twoSelectPosition == 0) pendingList[oneSelectPosition].name else "${pendingList[oneSelectPosition].name} - ${pendingList[oneSelectPosition].children?.get(twoSelectPosition)?.name}"
    }

    fun showDialog() {
        bsdl?.let {
            // The isShowing checks let showDialog and dismissDialog be called repeatedly without
            // showing or dismissing twice.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * 判断软键盘是否处于显示状态
     */
    private fun isSoftShowing(): Boolean {
//获取当屏幕内容的高度
        val screenHeight: Int = mActivity.window.decorView.height
//获取View可见区域的bottom
        val rect = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
//若不可视区域高度大于1/3屏幕高度，则键盘显示
        return screenHeight * 2 / 3 > rect.bottom
    }

}
