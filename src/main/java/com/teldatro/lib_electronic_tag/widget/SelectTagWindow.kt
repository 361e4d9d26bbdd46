/*
 * Drop-down popup that lists price tag matches in a vertical RecyclerView, built once in the
 * constructor from the given search word and list. Picking a tag forwards it to the listener and
 * then dismisses the window; isFocusable stays false, so input focus remains with the screen
 * behind.
 */
package com.teldatro.lib_electronic_tag.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.BindSearchTagSelectListAdapter
import com.teldatro.model.electronictag.PriceTag

class SelectTagWindow(
    private val activity: Activity,
    private var selectWord: String,
    private val callback: OnTagClickListener?,
    private var beanList: MutableList<PriceTag>
) : PopupWindow(activity) {

    private var rvSearchGoods: RecyclerView? = null

    private var adapter: BindSearchTagSelectListAdapter? = null
    init {
        initView()
    }

    private fun initView() {
        isOutsideTouchable = true
        animationStyle = R.style.AnimDown
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reuses the goods drop-down layout, so the tag list is found under the goods RecyclerView
        // id.
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_drop_select_goods, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        rvSearchGoods = contentView?.findViewById<RecyclerView>(R.id.rv_search_goods)
        adapter = BindSearchTagSelectListAdapter(activity,selectWord,object :BindSearchTagSelectListAdapter.OnSelectCallback{
            override fun onTagSelect(tag: PriceTag) {
                callback?.tagItemClick(tag)
                // Dismissing after the callback means the listener runs while the window is still
                // showing.
                dismiss()
            }
        })
        rvSearchGoods?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvSearchGoods?.adapter = adapter
        // Read only here; later changes to the fields are not shown.
        adapter?.setList(beanList)
    }

    interface OnTagClickListener {
        fun tagItemClick(tag : PriceTag)
    }

}
