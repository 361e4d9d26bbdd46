/*
 * Shows a single-choice list of CountItem options in a popup anchored below a view, and reports
 * the tapped item through a QuickFilterListener. initialize places a RecyclerView in the popup and
 * binds it to an adapter fed from filterList, which setFilterList refills. Tapping a row makes it
 * the only checked item, refreshes the list, calls pressCommit and then dismisses the popup. Every
 * dismissal, including one from dismiss, reaches onPopDismiss through the dismiss listener.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.franchisee.databinding.ClueItemQuickFilterBinding
import com.teldatro.franchisee.databinding.ViewListBinding
import com.teldatro.model.CountItem
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder

class ClueQuickFilterView(val mActivity: Activity, val listener: QuickFilterListener?) : View(mActivity) {

    /**
     * setFilterList replaces the contents of this list in place and keeps the same reference.
     */
    private var filterList: MutableList<CountItem> = ArrayList()
    private var mAdapter: BaseBindingAdapter<ClueItemQuickFilterBinding, CountItem>? = null
    private var popupWindow: PopupWindow? = null
    lateinit var binding: ViewListBinding

    init {
        initialize()
    }

    fun initialize() {
        // 实例化布局对象
        binding = ViewListBinding.inflate(LayoutInflater.from(context))
        // 实例化构造PopupWindow对象
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
        }
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true
        // 对PopupWindow退出进行监听
        popupWindow?.setOnDismissListener { listener?.onPopDismiss() }
        mAdapter = object : BaseBindingAdapter<ClueItemQuickFilterBinding, CountItem>() {
            override fun convert(holder: VBViewHolder<ClueItemQuickFilterBinding>, item: CountItem) {
                holder.vb.tvItemName.text = item.name
                // The tag shows the count in parentheses, so a count of 12 gives "(12)". The tag
                // is hidden when count is null.
                if (item.count == null) {
                    holder.vb.tvItemTag.visibility = View.GONE
                } else {
                    holder.vb.tvItemTag.visibility = View.VISIBLE
                }
                holder.vb.tvItemTag.text = "(${item.count})"

                holder.vb.ivCheck.visibility = if (item.isChecked == true) View.VISIBLE else View.GONE

                holder.itemView.setOnClickListener {
                    // The loop variable shadows the bound item, so after the loop item again means
                    // the tapped row. Clearing every entry first leaves exactly one entry checked.
                    for (item in filterList) {
                        item.isChecked = false
                    }
                    item.isChecked = true
                    mAdapter?.setList(filterList)
                    listener?.pressCommit(item)
                    // This dismiss also fires the dismiss listener, so onPopDismiss always follows
                    // pressCommit.
                    popupWindow?.dismiss()
                }
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = mAdapter
        mAdapter?.setNewInstance(filterList)
    }

    fun dismiss() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow != null && popupWindow!!.isShowing
    }

    fun show(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val xValue = location[0]
        val yValue = location[1]
        val screenHeight = mActivity.windowManager.defaultDisplay.height
        val height = popupWindow?.height!!
        // The height set in initialize is WRAP_CONTENT (-2), which matches neither condition, so
        // the window keeps its wrapped height.
        if (height == -1 || screenHeight <= height) {
            popupWindow?.height = screenHeight - yValue
        }
        popupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, xValue, yValue + v.height)
        popupWindow?.update()
    }

    fun setFilterList(list: List<CountItem>?) {
        filterList.clear()
        // A null list throws at the !! after filterList has already been cleared but before the
        // adapter is refreshed.
        filterList.addAll(list!!)
        mAdapter?.setList(filterList)
    }

    /**
     * pressCommit receives the same CountItem object held in filterList, with isChecked already
     * set to true.
     */
    interface QuickFilterListener {
        // 筛选提交
        fun pressCommit(searchPeriod: CountItem)

        // 退出PopupWindow时进行相关操作
        fun onPopDismiss()
    }
}
