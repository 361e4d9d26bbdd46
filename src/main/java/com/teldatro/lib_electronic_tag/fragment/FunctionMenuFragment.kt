/*
 * Shows a four-column grid of five tag functions and opens the matching screen when one is tapped.
 * `initialize` fills `data` with items, each holding a tag constant, an icon and a label. It then
 * builds the adapter with a click callback and attaches the adapter and a grid layout to the
 * RecyclerView. The callback compares the clicked item's tag with the same constants used to build
 * the items, so each item maps to exactly one activity.
 */
package com.teldatro.lib_electronic_tag.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.activity.BindGoodsActivity
import com.teldatro.lib_electronic_tag.activity.GoodsListActivity
import com.teldatro.lib_electronic_tag.activity.PromotionGoodsListActivity
import com.teldatro.lib_electronic_tag.activity.TagPushActivity
import com.teldatro.lib_electronic_tag.activity.UnBindTagActivity
import com.teldatro.lib_electronic_tag.adapter.StaticFunctionAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.entity.StaticMenuItem
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class FunctionMenuFragment : BaseToolbarFragment() {

    /**
     * Created in `initialize`, so it stays null until the base class runs that hook.
     */
    private var adapter: StaticFunctionAdapter? = null
    private var rvTagStaticFunction: RecyclerView? = null


    /*功能列表数据data*/
    private var data : MutableList<StaticMenuItem> = mutableListOf()

    companion object{
        // Takes no arguments and returns a new fragment on every call.
        fun getInstance() : FunctionMenuFragment {
            return FunctionMenuFragment()
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragmnet_tag_function
    }

    override fun initialize() {
        /*功能数据列表*/
        data.add(StaticMenuItem(Constant.FUNCTIONS.BIND_TAG,R.drawable.icon_bdsp, getString(R.string.bind_goods)))
        // Insertion order is display order: with four columns, bind, unbind, push and goods list
        // fill the first row and the promotion list wraps alone to a second row.
        data.add(StaticMenuItem(Constant.FUNCTIONS.UNBIND_TAG,R.drawable.icon_jqjb, getString(R.string.unbind_goods)))
        data.add(StaticMenuItem(Constant.FUNCTIONS.PUSH_TAG,R.drawable.icon_jqct, getString(R.string.push_tag)))
        data.add(StaticMenuItem(Constant.FUNCTIONS.GOODS_LIST_TAG,R.drawable.icon_splb, getString(R.string.goods_list)))
        data.add(StaticMenuItem(Constant.FUNCTIONS.PROMOTION_GOODS_LIST_TAG,R.drawable.icon_cxsp, getString(R.string.promotion_list)))

        rvTagStaticFunction = rootView.findViewById(R.id.rv_tag_static_function)

        /*传递回调*/
        adapter = StaticFunctionAdapter(mActivity, object : StaticFunctionAdapter.ClickCallBack {
            // `tag` is the constant stored in the clicked `StaticMenuItem`; the branches below
            // must use the same constants as the items added above, or that item will do nothing.
            override fun clickFunc(tag: String) {
                var intent : Intent?
                when(tag){
                    Constant.FUNCTIONS.BIND_TAG -> {
                        intent = Intent(context, BindGoodsActivity::class.java)
                    }
                    Constant.FUNCTIONS.UNBIND_TAG -> {
                        intent = Intent(context, UnBindTagActivity::class.java)
                    }
                    Constant.FUNCTIONS.PUSH_TAG -> {
                        intent = Intent(context, TagPushActivity::class.java)
                    }
                    Constant.FUNCTIONS.GOODS_LIST_TAG -> {
                        intent = Intent(context, GoodsListActivity::class.java)
                    }
                    Constant.FUNCTIONS.PROMOTION_GOODS_LIST_TAG -> {
                        intent = Intent(context, PromotionGoodsListActivity::class.java)
                    }
                    else -> { intent = null }
                }
                // The `else` branch leaves `intent` null, so an unrecognised tag starts no
                // activity.
                intent?.let { startActivity(it) }
            }
        })

        // The list is handed over before the adapter is attached, so the grid has its items on
        // first layout.
        adapter?.setList(data)

        rvTagStaticFunction?.apply {
            layoutManager = GridLayoutManager(this@FunctionMenuFragment.context, 4)
            // The qualified reference is needed because inside `apply` a bare `adapter` means the
            // RecyclerView's own property and would assign it to itself.
            adapter = this@FunctionMenuFragment.adapter
        }
    }

    /**
     * The menu is built locally, so nothing is loaded here; taps go through the adapter callback
     * rather than `dealClickAction`.
     */
    override fun fetchData() {
    }

    override fun dealClickAction(view: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }
}
