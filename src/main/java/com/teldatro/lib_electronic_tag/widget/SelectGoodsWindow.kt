/*
 * Drop-down popup that lists goods matches in a vertical RecyclerView, built once in the
 * constructor from the given search word and list. Picking an item forwards it to the listener and
 * then dismisses the window. Because isFocusable stays false, the window does not take input focus
 * from the screen behind it.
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
import com.teldatro.lib_electronic_tag.adapter.BindSearchGoodsSelectListAdapter
import com.teldatro.model.electronictag.GoodsBean

class SelectGoodsWindow(
    private val activity: Activity,
    private var selectWord: String,
    private val callback: OnGoodsClickListener?,
    private var beanList: MutableList<GoodsBean>
) : PopupWindow(activity) {

    private var rvSearchGoods: RecyclerView? = null

    private var adapter: BindSearchGoodsSelectListAdapter? = null
    /**
     * Placed after the field declarations so their null initializers run before initView fills
     * them.
     */
    init {
        initView()
    }

    private fun initView() {
        isOutsideTouchable = true
        animationStyle = R.style.AnimDown
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_drop_select_goods, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        rvSearchGoods = contentView?.findViewById<RecyclerView>(R.id.rv_search_goods)
        adapter = BindSearchGoodsSelectListAdapter(activity,selectWord,object :BindSearchGoodsSelectListAdapter.OnSelectCallback{
            override fun onGoodsSelect(goods: GoodsBean) {
                callback?.goodsItemClick(goods)
                dismiss()
            }
        })
        rvSearchGoods?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvSearchGoods?.adapter = adapter
        // The list and search word are read only here; reassigning the fields afterward does not
        // update what is shown.
        adapter?.setList(beanList)
    }

    interface OnGoodsClickListener {
        fun goodsItemClick(goods : GoodsBean)
    }

}
