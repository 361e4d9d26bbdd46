/*
 * Lists hot-selling products, showing at most showCount (5) rows until the user expands the list.
 * setData stores the full list in currentList and resets the view to the collapsed state. The
 * llExpand click then switches between the whole currentList and its first five items, flipping
 * isExpand and swapping the label and arrow icon to match.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.R
import com.teldatro.lib_store_home.adapter.HotSaleProductsAdapter
import com.teldatro.lib_store_home.databinding.ViewHotSaleProductsBinding
import com.teldatro.lib_store_home.model.HotSellModel
import com.teldatro.ui.base.BaseCustomView

class HotSaleProductsView(val context: Context) : BaseCustomView<ViewHotSaleProductsBinding>(context) {

    private lateinit var adapter:HotSaleProductsAdapter
    private var isExpand = false
    private var currentList : List<HotSellModel> = emptyList()
    private val showCount = 5

    override fun provideLayoutResourceID(): Int=-1

    override fun initialize() {
        adapter = HotSaleProductsAdapter(context)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvBusinessIndicators.layoutManager = linearLayoutManager

        binding.rvBusinessIndicators.adapter = adapter

        binding.llExpand.setOnClickListener {
            // isExpand holds the state from before this tap: true collapses back to the first five
            // items, false shows everything. With 8 items, the first tap shows all 8 and the next
            // tap shows 5 again.
            if(isExpand){
                adapter.submitList(currentList.subList(0, if(currentList.size <= showCount) currentList.size else showCount))
                binding.tvExpand.setText(R.string.handover_expand)
                binding.ivExpand.setImageResource(R.drawable.ico_arrow_down_new)
            }else{
                adapter.submitList(currentList)
                binding.tvExpand.setText(R.string.handover_unexpand)
                binding.ivExpand.setImageResource(R.drawable.ico_up_arrow)
            }
            isExpand = !isExpand
        }

    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject() = this

    override fun onDestory() {}

    /**
     * An empty list gets five "--" placeholder rows and a hidden expand label. Otherwise the first
     * five rows show, and the label appears only when there are more than five items, so exactly
     * five items keep it hidden.
     */
    fun setData(list:MutableList<HotSellModel>){
        currentList = list
        isExpand = false
        binding.tvExpand.setText(R.string.handover_expand)
        binding.ivExpand.setImageResource(R.drawable.ico_arrow_down_new)
        if(list.isEmpty()){
            val list = mutableListOf<HotSellModel>()
            list.add(HotSellModel("--","--",0))
            list.add(HotSellModel("--","--",0))
            list.add(HotSellModel("--","--",0))
            list.add(HotSellModel("--","--",0))
            list.add(HotSellModel("--","--",0))
            adapter.submitList(list)
            binding.tvExpand.visibility = View.GONE
        }else{
            adapter.submitList(list.subList(0, if(list.size <= showCount) list.size else showCount))
            binding.tvExpand.visibility = if(list.size > showCount)View.VISIBLE else View.GONE
        }
    }

}
