/*
 * Shows one row per specification group, each with the group name and a nested
 * ProductTypeColorAdapter listing that group's options in an AutoFixLayoutManager layout. When a
 * nested adapter reports a chosen option, it is stored in specMap under the row's adapter
 * position, and the whole map goes to the outer CallBack, so the caller holds one choice per
 * group. When the shared ProductTypeSelHelper has SKU results, options matching the helper's
 * getType2 value for the row are marked chosen and their index is stored in the helper before the
 * options are handed over.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.ProductSpecificationsBean
import com.teldatro.lib_shopping_mall.utils.ProductTypeSelHelper
import com.teldatro.manager.AutoFixLayoutManager
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import java.util.HashMap

class ProductSpecificationeAdapter(mActivity: Activity,var callback: CallBack) : BaseSimpleRecyclerViewAdapter<ProductSpecificationsBean, ProductSpecificationeAdapter.MyProductSpecificationeHolder>(mActivity){
    /**
     * Replaced on every bind, so it holds only the most recently bound row's nested adapter.
     */
    var productTypeColorAdapter: ProductTypeColorAdapter? = null
    lateinit var autoFixLayoutManager: AutoFixLayoutManager
    var specId: Int? = 0
    var temp: Int? = -1
    /**
     * Keys are row positions and values the current option of that group, so a new choice in a
     * group replaces the old entry rather than adding one.
     */
    var specMap= HashMap<Int,ProductSpecificationsBean.Specification>()
    override fun getItemCount(): Int {
       return mList.size
    }

    override fun onBindViewHolder(holder: MyProductSpecificationeHolder, position: Int) {
        if(!ListUtil.isEmpty(mList)){
            holder.tvProductSpecification.text=mList[position].name
            autoFixLayoutManager= AutoFixLayoutManager()
            autoFixLayoutManager.setAutoMeasureEnabled(true)
            productTypeColorAdapter= ProductTypeColorAdapter(mList[position].name,mActivity, object : ProductTypeColorAdapter.CallBack {
                override fun addSpec(spec: ProductSpecificationsBean.Specification) {
                    // The position is read when the callback runs, which can be while the nested
                    // adapter binds, so the entry follows the holder's current row.
                    specMap[holder.absoluteAdapterPosition] = spec
                    callback.addSpec(specMap)
                }
            })
            holder.rvProductSpecification.layoutManager=autoFixLayoutManager
            holder.rvProductSpecification.adapter=productTypeColorAdapter
            val skuResults = ProductTypeSelHelper.getInstance()?.getSkuResults()
            if(skuResults?.size!! > 0){
                val type2 = ProductTypeSelHelper.getInstance()?.getType2(position)
                val childList = mList[position].childList!!
                childList.size.let {
                    for (i in 0 until it) {
                        // Example: if getType2 returns "Red" for this row and option 1 has value
                        // "Red", option 1 is flagged and index 1 is stored under the group name
                        // for the nested adapter to read.
                        if(childList[i].value==type2){
                            childList[i].setChoose(true)
                            ProductTypeSelHelper.getInstance()?.addType(mList[position].name!!,i)
                        }
                    }
                }

            }
            // Runs when the last row binds, so every group is preselected once after skuResults
            // is filled.
            if (position == mList.size - 1) {
                ProductTypeSelHelper.getInstance()?.skuResultClear()
            }
            // Refreshing after the preselection lets the nested bind read the index just stored in
            // the helper.
            productTypeColorAdapter?.refreshList(mList[position].childList)
        }
    }

    override fun provideLayoutResourceID(): Int = R.layout.item_product_specfication

    override fun createViewHolder(v: View?): MyProductSpecificationeHolder = MyProductSpecificationeHolder(v!!)

    class MyProductSpecificationeHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        lateinit var tvProductSpecification:TextView
        lateinit var rvProductSpecification:RecyclerView
        init{
            tvProductSpecification=itemView.findViewById(R.id.tv_product_specification)
            rvProductSpecification=itemView.findViewById(R.id.rv_product_specification)
        }
    }
    interface CallBack{
        fun addSpec(specList:HashMap<Int,ProductSpecificationsBean.Specification>)
    }


}
