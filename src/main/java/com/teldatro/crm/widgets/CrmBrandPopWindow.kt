/*
 * Wraps a PopupWindow that shows a list of brand sort entries as a dropdown under an anchor view.
 * The constructor inflates the layout, creates the window, and fills the adapter with the initial
 * list. refresh replaces the adapter's data, and show sizes the window to the anchor's width and
 * the current row count before showing it. Row actions go from the adapter straight to the
 * supplied callback.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmBrandSortAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBrandSortDict

import kotlin.math.min

class CrmBrandPopWindow(
    private val activity: Activity,
    private val list: MutableList<CrmBrandSortDict>,
    private val callBack: IBrandSortCallBack
) {
    private var mAdapter: CrmBrandSortAdapter? = null

    private var mRcyView: RecyclerView? = null

    //外部显示
    private val popupWindow: PopupWindow

    init {
        //设置view
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root the layout's own root size is ignored, so the window size is set
        // explicitly here and again in show.
        val view = inflater.inflate(R.layout.view_crm_brand_pop_window, null)
        //设置宽高
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true)
        //*** 重要： 想让点击外部消失 必须加下面 ***
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // init runs after popupWindow is assigned because init sets isOutsideTouchable on it.
        init(view)
    }

    private fun init(view: View) {
        mRcyView = view.findViewById(R.id.rcy_sort)
        mAdapter = CrmBrandSortAdapter(activity, callBack)
        // An empty list leaves the adapter empty, and show then computes a height of 0.
        if (!ListUtils.isEmpty(list)) {
            mAdapter?.setList(list)
        }
        mRcyView?.layoutManager = LinearLayoutManager(activity)
        mRcyView?.adapter = mAdapter

        popupWindow.isOutsideTouchable = true
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    fun refresh(list: MutableList<CrmBrandSortDict>) {
        // refresh clears the adapter and then refills it; the new row count takes effect on the
        // next show, not on a window that is already open.
        mAdapter?.clearList()
        if (!ListUtils.isEmpty(list)) {
            mAdapter?.setList(list)
        }
        mAdapter?.notifyDataSetChanged()
    }

    fun show(v: View) {
        try {
            val width = v.width
            //list的高度，大于一半屏幕则按照一半屏幕高度来
            var height = 0
            val count = mAdapter?.itemCount ?: 0
            if (count > 0) {
                // The height counts the rows currently held by the adapter.
                height = count * activity.resources.getDimensionPixelOffset(R.dimen.dp_40)
            }
            // The height is capped at half the screen height. For example, with rows of 100 px on
            // a 2000 px screen, 3 rows give 300, but 30 rows give 3000, which is capped to 1000.
            height = min(height, (activity.resources.displayMetrics.heightPixels) / 2)
            popupWindow.width = width
            popupWindow.height = height
            // update applies the new width and height before the window is shown under the anchor
            // with no offset.
            popupWindow.update() //刷新
            popupWindow.showAsDropDown(v, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter receives this callback in init; this class never calls it directly.
     */
    interface IBrandSortCallBack {

        fun onDelete(position: Int)

        fun onItemClick(item: CrmBrandSortDict)

    }
}
