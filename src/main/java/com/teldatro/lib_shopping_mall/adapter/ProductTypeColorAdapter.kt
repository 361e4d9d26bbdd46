/*
 * Shows one group's option values as selectable text cells and keeps a single one selected. At
 * bind time the selected cell is the index ProductTypeSelHelper holds for typeName, or the first
 * cell if none is stored, and each bind of the selected cell reports its Specification through
 * CallBack. Clicking another cell moves the choose flags, stores the new index in the helper,
 * rebinds the old cell and reports the new option.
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
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class ProductTypeColorAdapter(var typeName: String?, activity: Activity?,var callBack: CallBack) : BaseSimpleRecyclerViewAdapter<ProductSpecificationsBean.Specification, ProductTypeColorAdapter.ProductTypeColorHolder>(activity) {
    /**
     * Index of the selected cell, starting at 0 to match the first-cell default.
     */
    var selPosition=0
    override fun provideLayoutResourceID(): Int = R.layout.item_product_color

    override fun createViewHolder(v: View?): ProductTypeColorHolder =ProductTypeColorHolder(v!!)

    override fun onBindViewHolder(holder: ProductTypeColorHolder, position: Int) {
        if(!ListUtil.isEmpty(mList)){
            holder.tvProductColor?.text=mList[position].value
            val type = ProductTypeSelHelper.getInstance()?.getType(typeName!!)
            if(type!=null&&type==position) {
                selPosition=position
                holder.tvProductColor?.isSelected=true
                callBack.addSpec(mList[position])
            }else if(type==null&&position==0){
                holder.tvProductColor?.isSelected=true
                selPosition=0
                callBack.addSpec(mList[0])
            }else{
                holder.tvProductColor?.isSelected=false
            }
            holder.tvProductColor?.setOnClickListener {
                // A click on the already selected cell does nothing, so no repeat report is sent.
                if(holder.tvProductColor?.isSelected==true){

                }else{
                    mList[position].setChoose(true)
                    holder.tvProductColor?.isSelected=true
                    mList[selPosition].setChoose(false)
                    ProductTypeSelHelper.getInstance()?.addType(typeName!!,position)
                    // The old cell rebinds against the helper's new index, so it shows as
                    // unselected; for example, moving from 0 to 2 rebinds cell 0 with stored index
                    // 2.
                    notifyItemChanged(selPosition)
                    callBack.addSpec(mList[position])
                    // Updated only after notifying, so the refresh above still targets the old
                    // index.
                    selPosition=position
                }

            }
        }

    }
    inner class ProductTypeColorHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var tvProductColor:TextView?
        init {
            tvProductColor=itemView.findViewById(R.id.tv_product_color)
        }
    }
    interface CallBack{
        fun addSpec(spec:ProductSpecificationsBean.Specification)
    }

}
