/*
 * Wraps a focusable drop-down PopupWindow that shows a vertical list of menu entries under an
 * anchor view and forwards the tapped entry to a callback. The window, binding and adapter are
 * built once in the constructor, and each showPopWindow call reuses them with a new list. The
 * companion holds string constants, each equal to its own name, for callers.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.PopMenuListAdapter
import com.teldatro.franchisee.databinding.PopMenuWindowBinding
import com.teldatro.franchisee.model.PopMenuModel

class FranchiseeFuncWindow(
    val mActivity: Activity,
    val callback: OnFuncMenuClickCallBack?
) {
    companion object {
        const val TAG_BIN_DELETE = "TAG_BIN_DELETE"
        const val TAG_BIN_RESET = "TAG_BIN_RESET"
        const val TAG_RECYCLE_CLUE = "TAG_RECYCLE_CLUE"
        const val TAG_DELETE_CLUE = "TAG_DELETE_CLUE"
        const val TAG_EDIT_BASE_INFO = "TAG_EDIT_BASE_INFO"
        const val TAG_EDIT_OTHER_INFO = "TAG_EDIT_OTHER_INFO"
        const val TAG_TRANSFORM_CLUE = "TAG_TRANSFORM_CLUE"
        const val TAG_GIVE_UP_CLUE = "TAG_GIVE_UP_CLUE"
        const val TAG_DISTRIBUTE_CLUE = "TAG_DISTRIBUTE_CLUE"
    }
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var binding: PopMenuWindowBinding

    private lateinit var adapter: PopMenuListAdapter

    init {
        // The binding is inflated with no parent, because the popup window becomes its container.
        binding = PopMenuWindowBinding.inflate(mActivity.layoutInflater, null, false)
        initView()
    }

    private fun initView() {
        mPopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true
        mPopupWindow.animationStyle = R.style.AnimDown
        // A background drawable is set so that outside touches can dismiss the window on platform
        // versions that need one. Its zero alpha leaves the layout's own look.
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Taps go straight to the callback and the window does not close itself, so closing it
        // depends on a call to dismiss.
        adapter = PopMenuListAdapter(mActivity, object : PopMenuListAdapter.OnItemClickMeanCallBack {
            override fun menuClick(model: PopMenuModel) {
                callback?.menuClick(model)
            }
        })
        binding.rvMenuList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvMenuList.adapter = adapter
    }

    fun showPopWindow(menuList: MutableList<PopMenuModel>, view: View){
        // Shows the window under the anchor and then refreshes the shared adapter, so one window
        // serves whatever menu list the caller passes in.
        mPopupWindow.showAsDropDown(view)
        adapter.refreshList(menuList)
    }

    fun dismiss(){
        mPopupWindow.dismiss()
    }

    interface OnFuncMenuClickCallBack {
        fun menuClick(model: PopMenuModel)
    }

}
