/*
 * Shows a contract's goods parts as rows, each with a name, a quantity and a selection toggle, and
 * writes every edit straight into the row's CrmContractGoodsPartsInfo, so the list items hold the
 * selection and count state rather than the views. Selection taps flip the item's flag and rebind
 * the whole list. Plus, minus and the count dialog change the number and update only that row's
 * count text. Items whose parentProductType is "4" ignore all three quantity controls, and
 * isOnlyForShow hides the quantity block entirely.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.widgets.ContractInputCountDialog
import com.teldatro.model.crm.CrmContractGoodsPartsInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ContractGoodsPartsAdapter(activity: Activity, val isOnlyForShow: Boolean, private val listener: IClickListener?) : BaseRecyclerViewAdapter<CrmContractGoodsPartsInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_add_goods_parts, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ContentViewHolder, position)
    }


    private fun bindContent(holder: ContentViewHolder, position: Int) {
        val info = list[position] as CrmContractGoodsPartsInfo

        holder.tvName.text = info.productName
        holder.tvCount.text = info.nums.toString()

        // Recycled holders keep old views, so the icon and enabled state are rebuilt from the item
        // on every bind before the listeners are replaced.
        setSelected(holder.ivPoint, holder.tvName, info.select, info.productStatus)
        // While setSelected has disabled these views (status other than "1"), taps do not reach
        // this listener, so only selectable parts can be toggled; notifyDataSetChanged then
        // rebinds every row from the updated items.
        holder.ivPoint.setOnClickListener {
            info.select = !info.select
            setSelected(holder.ivPoint, holder.tvName, info.select, info.productStatus)
            notifyDataSetChanged()
        }
        holder.tvName.setOnClickListener {
            info.select = !info.select
            setSelected(holder.ivPoint, holder.tvName, info.select, info.productStatus)
            notifyDataSetChanged()
        }
        holder.ivPlus.setOnClickListener {
            // Type "4" parts keep their quantity fixed; the tap is dropped before anything
            // changes.
            if (info.parentProductType == "4") {
                return@setOnClickListener
            }
            // There is no upper limit here; a count of 5 becomes 6 and only this row's text is
            // updated, without a rebind.
            info.nums += 1
            holder.tvCount.text = info.nums.toString()

        }
        holder.tvCount.setOnClickListener {
            if (info.parentProductType == "4") {
                return@setOnClickListener
            }
            // The dialog reports the entered text, which is parsed to an Int and stored in the
            // item before the count text is updated.
            val dialog = ContractInputCountDialog(mActivity, object : ContractInputCountDialog.CallBack {
                override fun onConfirm(inputNum: String) {
                    info.nums = inputNum.toInt()
                    holder.tvCount.text = inputNum.toString()
                }

            }, -1, null)
            // Back press and outside taps cannot close the dialog, so it only goes away through
            // its own controls.
            dialog.setCancelable(false)
            dialog.setNum(info.nums)
            dialog.show()
        }

        holder.ivMinus.setOnClickListener {
            if (info.parentProductType == "4") {
                return@setOnClickListener
            }
            // Minus stops at 1: a count of 2 becomes 1, and a count of 1 stays 1.
            if (info.nums <= 1) {
                return@setOnClickListener
            }
            info.nums -= 1
            holder.tvCount.text = info.nums.toString()

        }
        // Both branches set the visibility because a recycled row may carry the other state.
        if (isOnlyForShow) {
            holder.llInputCount.visibility = View.GONE
        } else {
            holder.llInputCount.visibility = View.VISIBLE
        }
    }

    /**
     * Only status "1" shows the icon and enables the icon and name; other statuses use INVISIBLE
     * so the row keeps its layout space while both views stop taking taps.
     */
    private fun setSelected(view: ImageView, viewTv: TextView, selected: Boolean, status: String) {
        if (status == "1") {
            if (selected) {
                view.setImageResource(R.drawable.icon_reception_desk_selected)
            } else {
                view.setImageResource(R.drawable.icon_reception_desk_notselected)
            }
            view.visibility = View.VISIBLE
            view.isEnabled = true
            viewTv.isEnabled = true
        } else {
            view.visibility = View.INVISIBLE
            view.isEnabled = false
            viewTv.isEnabled = false
        }

    }

    /**
     * Looks up the row's child views once so binds reuse the references.
     */
    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivPoint: ImageView = view.findViewById(R.id.iv_select)
        var tvName: TextView = view.findViewById(R.id.tv_goods_name)
        var ivMinus: ImageView = view.findViewById(R.id.iv_goods_minus)
        var tvCount: TextView = view.findViewById(R.id.tv_count)
        var ivPlus: ImageView = view.findViewById(R.id.iv_goods_plus)
        var llInputCount: LinearLayout = view.findViewById(R.id.ll_input_count)

    }

    interface IClickListener {
        fun onItemClick(addressId: Int)
        fun onItemSelect()
    }

}
