/*
 * Shows related bills (CrmContractRelatedBillInfo) as a single-choice list, each row with a bill
 * number, a price and a dot icon that follows the entry's selected flag. The flag is stored on the
 * model objects, so every bind reads it, and a tap changes it in place and then rebinds all rows
 * with notifyDataSetChanged. The optional IClickListener's onItemSelect is called after each
 * change of selection.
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
import com.teldatro.model.crm.CrmContractRelatedBillInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *
 * @description 关联单据选择适配器
 *
 */
class ContractBillSelectAdapter(activity: Activity, private val listener: IClickListener?) :
    BaseRecyclerViewAdapter<CrmContractRelatedBillInfo>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_select_bill,parent,false)
        return ClueDetailViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int){
        val item = list[position] as CrmContractRelatedBillInfo
        setSelected(holder.ivPoint, item.selected)
        holder.tvBillNumber.text = item.billNo
        // The price is passed as the format argument of the crm_rmb string resource.
        holder.tvPrice.text = mActivity.getString(R.string.crm_rmb, item.price)
        holder.ivMore.setOnClickListener {

        }

        // Tapping an unselected bill selects it: with bill X selected and Y tapped, Y becomes
        // true, the loop clears X and stops, and the rebind updates both dots.
        holder.rlRoot.setOnClickListener {
            //已选中时不处理
            if (item.selected){
                return@setOnClickListener
            }
            item.selected = true
            //重置其他
            for (other in mList){
                // Bills are matched by billNo, not by object, so a selected bill with the same
                // number as the tapped one is not cleared. The break assumes at most one bill was
                // selected before the tap.
                if (other.selected && other.billNo != item.billNo){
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
     * Every bind calls this, so a recycled holder never keeps the previous row's icon.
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
        var tvBillNumber: TextView = view.findViewById(R.id.tv_bill_number)
        var tvPrice: TextView = view.findViewById(R.id.tv_price)
        var ivMore: ImageView = view.findViewById(R.id.iv_more)
    }

    interface IClickListener{
        fun onItemSelect()
        fun onItemClick(addressId: Int)
    }

}
