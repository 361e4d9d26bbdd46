/*
 * Shows a bottom sheet that lists RPSource entries in a RecyclerView and reports the selected
 * entry's id and name to the callback when the sheet closes. The constructor builds the sheet and
 * wires the cancel button. Selection state lives in each adapter item's select flag. Every
 * dismissal, whether by the cancel button or an outside touch, runs the dismiss listener. That
 * listener reads the selection and calls back with -1 and an empty name when nothing is selected.
 */
package com.teldatro.lib_reward_punishment.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.adapter.RPSourceAdapter
import com.teldatro.lib_reward_punishment.databinding.DialogBottomRewardPunishmentSourceBinding
import com.teldatro.model.rewardpunishment.RPSource

class BottomRPSourceDialog(private val mActivity: Activity, private val callback: ((Int, String) -> Unit)) {

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var binding: DialogBottomRewardPunishmentSourceBinding
    lateinit var mAdapter : RPSourceAdapter

    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding = DialogBottomRewardPunishmentSourceBinding.inflate(LayoutInflater.from(mActivity))
        bottomSheetDialog = BottomSheetDialog(mActivity,R.style.Translucent_NoTitle)
        bottomSheetDialog!!.setContentView(binding.root)

        bottomSheetDialog!!.setCanceledOnTouchOutside(true)

        // Tapping a row toggles that row and clears all others, so at most one item is selected;
        // tapping the selected row again leaves none selected.
        mAdapter = RPSourceAdapter(mActivity) { position ->
            for (i in 0 until mAdapter.mList.size){
                if(position == i){
                    mAdapter.mList[i].select = !mAdapter.mList[i].select
                } else {
                    mAdapter.mList[i].select = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        binding.recycle.layoutManager = LinearLayoutManager(mActivity)
        binding.recycle.adapter = mAdapter

        // Runs on every dismissal, so the callback fires even when the user closes without
        // choosing.
        bottomSheetDialog!!.setOnDismissListener {
            // toggleSoftInput flips the keyboard state, so it is called only when the keyboard
            // looks visible, which hides it.
            if(isSoftShowing()){
                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            callback(getSelectSourceId(),getSelectSourceName())
        }

        // Posted so the sheet's internal view exists; making it non-hideable stops a drag-down
        // from hiding the sheet.
        binding.root.post {
            val bottomSheet = bottomSheetDialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
        }

    }

    fun addEvent(){
        binding.ivCancel.setOnClickListener { dismissDialog() }
    }


    fun showDialog(){
        bottomSheetDialog?.let {
            if(!it.isShowing){
                bottomSheetDialog!!.show()
            }
        }
    }
    fun dismissDialog(){
        bottomSheetDialog?.let {
            if(it.isShowing){
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    /**
     * Treats the keyboard as shown when the visible frame ends above two thirds of the decor
     * height: with height 1800 the limit is 1200, so a bottom of 1000 returns true.
     */
    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的高度
        val screenHeight: Int = mActivity.window.decorView.height
        //当前窗口可用高度
        val rect = Rect()
        //获取当前窗口可用区域
        mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //高度判断
        return screenHeight * 2 / 3 > rect.bottom
    }


    fun setList(list: MutableList<RPSource>) {
        mAdapter.refreshList(list)
    }

    /**
     * Returns the first selected item's id, or -1 when none is selected or the list is empty.
     */
    fun getSelectSourceId():Int{
        for (i in 0 until  mAdapter.mList.size){
            if(mAdapter.mList[i].select){
                return mAdapter.mList[i].id
            }
        }
        return -1
    }

    fun getSelectSourceName():String{
        for (i in 0 until  mAdapter.mList.size){
            if(mAdapter.mList[i].select){
                return mAdapter.mList[i].name
            }
        }
        return ""
    }

}
