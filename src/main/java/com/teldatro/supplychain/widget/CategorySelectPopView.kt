/*
 * Shows a focusable, full-width drop-down popup holding a three-column grid of supply-chain
 * categories. The caller supplies data and the selected position with updateData, then anchors the
 * popup under a view with show. Picking a tag forwards the chosen model and its position to the
 * Callback and closes the popup, and tapping the mask view closes it too. The adapter, recycler
 * view and popup window are built once in init and reused every time the popup is shown.
 */
package com.teldatro.supplychain.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.supplychain.R
import com.teldatro.supplychain.adapter.CateGoryParentTagSelectAdapter
import com.teldatro.supplychain.model.SupplyChainModel

class CategorySelectPopView(var mContext: Activity, var callback: Callback?) {

    private val mPopupWindow: PopupWindow
    private val rvCategory: RecyclerView
    private val viewMask: View
    private val adapter: CateGoryParentTagSelectAdapter

    init {
        val view = View.inflate(mContext, R.layout.pop_category_supply_chain, null)
        rvCategory = view.findViewById(R.id.rv_supply_chain_category_tag)
        viewMask = view.findViewById(R.id.view_mask)
        adapter = CateGoryParentTagSelectAdapter(mContext, object : CateGoryParentTagSelectAdapter.SubCategoryCallback{
            override fun chooseCategory(bean: SupplyChainModel?, position: Int) {
                // The !! throws if the adapter reports a null model. If callback is null, the
                // choice is dropped, but the popup still closes.
                callback?.onCategoryClick(bean!!, position)
                dismiss()
            }
        })
        rvCategory.layoutManager = GridLayoutManager(mContext,3)
        rvCategory.adapter = adapter

        mPopupWindow =
            PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置外部可点击
        mPopupWindow.isOutsideTouchable = true
        // 获得焦点
        mPopupWindow.isFocusable = true
        //设置触摸
        mPopupWindow.isTouchable = true
        // 设置弹窗外可点击，点击其他区域弹窗退出
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        // 设置点击弹窗外隐藏自身
        viewMask.setOnClickListener { dismiss() }
    }

    /**
     * dismiss
     */
    fun dismiss() {
        // Dismisses only while the popup is showing, so calling it again is a no-op.
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    /**
     * show
     */
    fun show(view: View) {
        mPopupWindow.showAsDropDown(view)
    }

    fun updateData(supplyChainList: List<SupplyChainModel>, position: Int){
        adapter.refreshList(supplyChainList)
        adapter.setCurrentPosition(position)
    }


    interface Callback {
        fun onCategoryClick(bean: SupplyChainModel, position: Int)
    }
}
