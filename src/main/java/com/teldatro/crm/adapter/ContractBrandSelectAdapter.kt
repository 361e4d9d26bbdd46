/*
 * Shows customer brands (CrmCustomerBrandInfo) by name as a single-choice list, each row with a
 * dot icon that follows the entry's selected flag. Selection is stored on the model objects, so
 * every bind reads it, and a tap changes it in place and then rebinds all rows with
 * notifyDataSetChanged. The optional IClickListener's onItemSelect is called after each change of
 * selection.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmCustomerBrandInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *
 * @description 品牌列表适配器
 *
 */
class ContractBrandSelectAdapter(activity: Activity, private val listener: IClickListener?) :
    BaseRecyclerViewAdapter<CrmCustomerBrandInfo>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_brand,parent,false)
        return ClueDetailViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int){
        val item = list[position] as CrmCustomerBrandInfo
        setSelected(holder.ivPoint, item.selected)
        holder.tvName.text = item.brandName
        holder.ivMore.setOnClickListener {

        }

        // Tapping an unselected brand selects it: with brand A selected and B tapped, B becomes
        // true, the loop clears A and stops, and the rebind refreshes both icons.
        holder.rlRoot.setOnClickListener {
            //已选中时不处理
            if (item.selected){
                return@setOnClickListener
            }
            item.selected = true
            //重置其他
            for (other in mList){
                // Brands are matched by id, so a selected brand that shares the tapped brand's id
                // stays selected. The break assumes at most one brand was selected before the tap.
                if (other.selected && other.id != item.id){
                    other.selected = false
                    break
                }
            }
            setSelected(holder.ivPoint, item.selected)
            notifyDataSetChanged()
            listener?.onItemSelect()
        }
    }

    /**
     * Every bind calls this, because recycled holders keep whatever icon the last row set.
     */
    private fun setSelected(view: ImageView, selected: Boolean){
        if (selected){
            view.setImageResource(R.drawable.icon_reception_desk_selected)
        }else{
            view.setImageResource(R.drawable.icon_reception_desk_notselected)
        }
    }

    class ClueDetailViewHolder(view: View): RecyclerView.ViewHolder(view){
        var rlRoot: RelativeLayout = view.findViewById(R.id.rl_root)
        var ivPoint: ImageView = view.findViewById(R.id.iv_point)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var ivMore: ImageView = view.findViewById(R.id.iv_more)
    }

    interface IClickListener{
        fun onItemSelect()
        fun onItemClick(addressId: Int)
    }

}
