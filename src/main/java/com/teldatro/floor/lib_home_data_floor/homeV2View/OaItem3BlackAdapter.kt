/*
 * Binds each organisation row to show its name, leader and a shop-count label, hides the total,
 * and fills a nested vertical list with at most three tasks. Each bind stores a new child adapter
 * in the HomeItemOAView's item3ChildAdapter, so that field ends up holding the adapter of the last
 * bound row.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ItemOa3BlackBinding
import com.teldatro.model.homItemData.DataListModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.CommonUtils

/**
 * 首页工作效率常规组件适配器
 */
class OaItem3BlackAdapter(private val context: Context,private val view: HomeItemOAView): BaseBindingAdapter<ItemOa3BlackBinding,DataListModel>() {

    override fun convert(holder: VBViewHolder<ItemOa3BlackBinding>, item: DataListModel) {
        holder.vb.root.setBackgroundResource(R.drawable.transparent)
        holder.vb.tvAreaName.text = item.organizeName
        // A null or empty leader name still formats the manager string, with an empty argument.
        if(item.leaderName.isNullOrEmpty()){
            holder.vb.tvAreaManager.text = context.getString(R.string.str_department_manager_unit, "")
        }else{
            holder.vb.tvAreaManager.text = context.getString(R.string.str_department_manager_unit, item.leaderName)
        }
        holder.vb.tvTotal.visibility = View.GONE
        holder.vb.tvShopOrUserName.text = context.getString(R.string.crm_shop_count2)

        CommonUtils.setMargins(holder.vb.root,0,0,0,0)

        view.item3ChildAdapter = HomeItemOaChildAdapter(context)
        holder.vb.rvOa3Child.adapter =view.item3ChildAdapter
        holder.vb.rvOa3Child.layoutManager =LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // 最多展示前三条任务数据
        if ((item.taskDataList?.size ?: 0) >3){
            // For example, five tasks show indices 0 to 2; a null list counts as size zero and is
            // passed on as null.
            view.item3ChildAdapter.setNewInstance( item.taskDataList?.subList(0,3))
        } else {
            view.item3ChildAdapter.setNewInstance(item.taskDataList)
        }
    }
}
