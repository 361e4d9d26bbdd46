/*
 * Shows one labelled row of strings as a horizontal list of fixed-width cells. Construction runs
 * initialize from the init block. It binds the label and list views, sizes the list to 70dp per
 * entry, attaches a horizontal layout manager and the adapter, then hands the adapter the list.
 * list and index are read only inside initialize, so changing them later does not refresh the view
 * unless initialize runs again.
 */
package com.teldatro.lib_display_comparison.widget

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.adapter.DistinguishAdapter
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DensityUtils

class DistinguishResultView(val activity: Activity, var list: List<String>, var index: Int) :
    BaseCustomView<ViewBinding>(activity) {
    lateinit var tvFloor: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: DistinguishAdapter

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_comparison_result;
    }

    override fun initialize() {
        // Views must be bound first, because the lateinit fields are read by every following step.
        findViewById()
        mAdapter = DistinguishAdapter(activity)
        // 一个item 宽度为70dp
        val params: LinearLayout.LayoutParams =
            mRecyclerView.layoutParams as LinearLayout.LayoutParams
        // The total width grows with the entry count: 4 entries give 280dp converted to pixels,
        // and an empty list gives width 0.
        params.width = DensityUtils.dip2px(activity, 70f * list.size)
        mRecyclerView.layoutParams = params
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        // The floor label is formatted from the string_floor resource with index as its argument.
        tvFloor.text = activity.getString(R.string.string_floor, index)
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = mAdapter
        mAdapter.refreshList(list)
    }

    private fun findViewById() {
        tvFloor = getRoot().findViewById(R.id.tv_floor)
        mRecyclerView = getRoot().findViewById(R.id.recycler_view)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onDestory() {
    }

    override fun getThisChildObject(): Any {
        return this
    }
}
