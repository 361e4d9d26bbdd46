/*
 * Renders CrmCustomerInfo records as RecyclerView rows and reports taps on a row through
 * IClickListener. The records come from getList() on the base adapter. onCreateViewHolder inflates
 * a row, and ClueDetailViewHolder looks up its views and saves the status label's inflated colours
 * and background. onBindViewHolder then fills the row: text fields are copied as they are, coded
 * fields are shown through DictUtils.getDname, and the status label is recoloured by its code.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils

class CrmCustomerManageListAdapter(
    private val activity: Activity,
    private val listener: IClickListener
): BaseRecyclerViewAdapter<CrmCustomerInfo>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated against parent with attachToRoot false, so the RecyclerView adds it
        // to the list itself.
        val holder = ClueDetailViewHolder(
            LayoutInflater.from(mActivity).inflate(
                R.layout.item_crm_customer_manage_list,
                parent, false
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's bind runs before the row's own content is set.
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        // position indexes straight into getList(), so it must be below the list's size.
        val mData = getList()[position]

        holder.tvCompanyTitle.text = mData.customerName
        holder.tvCompany.text = mData.groupName
        // Each coded field is passed to DictUtils.getDname together with a dictionary key, and the
        // returned text is shown in place of the raw code.
        holder.tvIndustry.text = DictUtils.getDname("customer_industry", mData.industry)
        holder.tvBrand.text = mData.brand
        holder.tvCustomerLevel.text = DictUtils.getDname("new_customer_level", mData.customerLevel
        )
        holder.tvCustomerType.text = DictUtils.getDname("customer_type", mData.customerType)
        holder.tvAfterSalePerson.text = mData.afterSaleUserName
        holder.tvSalePerson.text = mData.saleUserUserName
        holder.tvOperatePerson.text = mData.operateUserName
        holder.tvState.text = DictUtils.getDname("cooperation_status", mData.cooperationStatus)

        // Statuses "1" to "4" set the text colour and background; any other value restores the
        // ones the view had when it was inflated.
        when(mData.cooperationStatus) {
            "1" -> {
                // For example, a status of "2" gives green text on the light green background,
                // while a status of "5" or null falls to else.
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.tvState.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue))
            }

            "2" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                holder.tvState.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_green))
            }

            "3" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.tvState.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red))
            }

            "4" -> {
                holder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextG4))
                holder.tvState.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey))
            }

            else -> {
                holder.tvState.setTextColor(holder.defaultStateColors)
                holder.tvState.setBackground(holder.defaultStateBackground)
            }
        }

        // The click reads the list again by the position captured at bind time and passes that
        // entry's id to the listener.
        holder.llRoot.setOnClickListener {
            listener.onItemClick(getList()[position].id)
        }
    }


    /**
     * Holds the row's views so each bind skips findViewById lookups.
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
        var tvCompanyTitle: TextView = view.findViewById(R.id.tv_company_title)
        var tvCompany: TextView = view.findViewById(R.id.tv_company_name)
        var tvIndustry: TextView = view.findViewById(R.id.tv_industry)
        var tvBrand: TextView = view.findViewById(R.id.tv_brand)
        var tvCustomerLevel: TextView = view.findViewById(R.id.tv_customer_level)
        var tvCustomerType: TextView = view.findViewById(R.id.tv_customer_type)
        var tvAfterSalePerson: TextView = view.findViewById(R.id.tv_after_sale_person)
        var tvSalePerson: TextView = view.findViewById(R.id.tv_sale_person)
        var tvOperatePerson: TextView = view.findViewById(R.id.tv_operate_person)
        var tvState: TextView = view.findViewById(R.id.tv_customer_state)
        /**
         * These are read once, before any bind recolours the label. Because holders are reused, a
         * row with an unlisted status would otherwise keep the colours of the last row bound to
         * this holder.
         */
        val defaultStateColors: ColorStateList = tvState.textColors
        val defaultStateBackground: Drawable? = tvState.background
    }

    /**
     * The host screen implements this to receive the customer id of a tapped row.
     */
    interface IClickListener {
        fun onItemClick(customerId: Int)
    }
}
