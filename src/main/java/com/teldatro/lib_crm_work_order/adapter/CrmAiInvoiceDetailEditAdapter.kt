/*
 * Binds editable invoice rows, each with a select toggle, edit, delete and a collapsible nested
 * list of line details drawn by CrmAiInvoiceDetailModeAdapter. Selection and expansion are kept on
 * the CrmInvoiceInfo itself (selected, isExpand), so a recycled row redraws the right state on its
 * next bind, and the host can read choices back from the beans. Edit, select and delete taps go to
 * ItemCallback with the bean, and for edit and delete also the position captured at bind time.
 * Rows flagged cannotSelect always get a round unselected box and no edit button, and their select
 * taps are ignored.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemAiInvoiceDetailEditBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils

class CrmAiInvoiceDetailEditAdapter(activity: Activity,
                                    private val mCallBack: ItemCallback) :
    BaseRecyclerViewAdapter<CrmInvoiceInfo>(activity) {



    /**
     * Reports row actions to the host; childPosition is the adapter position captured when the row
     * was bound, not one looked up at tap time.
     */
    public interface ItemCallback {
        fun onItemDelete(bean: CrmInvoiceInfo, childPosition: Int)

        fun onItemClick(bean: CrmInvoiceInfo)

        fun onEditClick(bean: CrmInvoiceInfo, childPosition: Int)
    }

    /**
     * Binds the inflated item_ai_invoice_detail_edit view once, so later binds reuse the generated
     * view references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAiInvoiceDetailEditBinding = ItemAiInvoiceDetailEditBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_ai_invoice_detail_edit, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast assumes every holder came from onCreateViewHolder in this adapter.
        val holder: ViewHolder = viewHolder as ViewHolder
        val bean = getList()[position] as CrmInvoiceInfo
        // A locked bean draws the round unselected box whatever its selected flag is, and hides
        // edit; the select listener below also returns early for it.
        if (bean.cannotSelect) {
            holder.binding.ivSelect.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.check_box_round_unselect
                )
            )
            holder.binding.ivEdit.visibility = View.GONE
        } else {
            handleSelectItem(holder, bean)
            holder.binding.ivEdit.visibility = View.VISIBLE

        }
        // A tap that CommonUtils.isFastRepeatClick(600L) reports as a repeat is dropped, so a
        // quick double tap does not call onEditClick twice.
        holder.binding.ivEdit.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnClickListener
            }
            mCallBack.onEditClick(bean, position)
        }

        // Prefers type and falls back to invoiceType, e.g. type "" with invoiceType "A" shows "A".
        holder.binding.tvInvoiceType.text =
            if (!StringUtils.isEmpty(bean.type)) bean.type else bean.invoiceType
        // isCheck is nullable; only the value 1 shows the check badge, while null or 0 hide it.
        if (bean.isCheck != null && bean.isCheck == 1) {
            holder.binding.tvCheckStatus.visibility = View.VISIBLE
        } else {
            holder.binding.tvCheckStatus.visibility = View.GONE
        }
        // An empty totalAmount is passed to crm_rmb_cost as "0" rather than as an empty argument.
        holder.binding.tvAllCount.text =
            mActivity.getString(
                R.string.crm_rmb_cost,
                if (!StringUtils.isEmpty(bean.totalAmount)) bean.totalAmount else "0"
            )
        // Each optional view is set to GONE in its else branch because a recycled holder may still
        // show the previous bean's value.
        if (!StringUtils.isEmpty(bean.sellerName)) {
            holder.binding.tvName.text = bean.sellerName
            holder.binding.tvName.visibility = View.VISIBLE
        } else {
            holder.binding.tvName.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(bean.invoiceDate)) {
            holder.binding.tvTime.text = bean.invoiceDate
            holder.binding.tvTime.visibility = View.VISIBLE
        } else {
            holder.binding.tvTime.visibility = View.GONE
        }
        if (bean.purchaseEntityError) {
            holder.binding.tvPurchaseEntityError.visibility = View.VISIBLE
        }else{
            holder.binding.tvPurchaseEntityError.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(bean.relatedOrderNo)) {
            holder.binding.tvHasRelated.visibility = View.VISIBLE
            holder.binding.tvHasRelated.text =
                mActivity.getString(R.string.crm_invoice_has_related_order, bean.relatedOrderNo)
        }else{
            holder.binding.tvHasRelated.visibility = View.GONE
        }
        if (bean.invoiceTypeError) {
            holder.binding.tvInvoiceTypeError.visibility = View.VISIBLE
        }else{
            holder.binding.tvInvoiceTypeError.visibility = View.GONE
        }

        // The expand state is drawn from the bean before the toggle is wired, so a reused holder
        // matches the current bean; the toggle itself is hidden when detailModelList is empty.
        showExpandBtn(holder, bean.isExpand)
        if (!ListUtils.isEmpty(bean.detailModelList)) {
            holder.binding.tvExpand.visibility = View.VISIBLE
        } else {
            holder.binding.tvExpand.visibility = View.GONE
        }
        // Flips isExpand on the bean and redraws only this holder, with no adapter notify, so the
        // state survives rebinding through the bean.
        holder.binding.tvExpand.setOnClickListener {
            bean.isExpand = !bean.isExpand
            showExpandBtn(holder, bean.isExpand)
        }
        // A new nested adapter is built on every bind and filled with this bean's detailModelList,
        // so the nested list never shows rows from another bean.
        val detailModeAdapter = CrmAiInvoiceDetailModeAdapter(mActivity)
        holder.binding.rcyDetailModeList.adapter = detailModeAdapter
        holder.binding.rcyDetailModeList.layoutManager = LinearLayoutManager(mActivity)
        detailModeAdapter.refreshList(bean.detailModelList)
        // Toggles selected on the bean, redraws the icon, then tells the host through onItemClick
        // so it can react to the new selection.
        holder.binding.ivSelect.setOnClickListener {
            if (bean.cannotSelect) {
                return@setOnClickListener
            }
            bean.selected = !bean.selected
            handleSelectItem(holder, bean)
            mCallBack.onItemClick(bean)
        }


        // Delete is passed straight to the host; this adapter does not remove the bean itself.
        holder.binding.ivDelete.setOnClickListener {
            mCallBack.onItemDelete(bean, position)
        }
    }

    /**
     * Sets the label, a 40x40 arrow and the nested list's visibility together: up arrow with
     * handover_unexpand when open, down arrow with handover_expand when closed.
     * setCompoundDrawables uses the bounds already set on the drawable, so setBounds must run
     * first or the arrow would have no size.
     */
    private fun showExpandBtn(holder: ViewHolder, expand: Boolean) {
        if (expand) {
            holder.binding.tvExpand.text = mActivity.getString(R.string.handover_unexpand)
            var drawable = ContextCompat.getDrawable(mActivity, R.drawable.ico_up_arrow)
            drawable!!.setBounds(0, 0, 40, 40)
            holder.binding.tvExpand.setCompoundDrawables(null, null, drawable, null)
            holder.binding.rcyDetailModeList.visibility = View.VISIBLE
        } else {
            holder.binding.tvExpand.text = mActivity.getString(R.string.handover_expand)
            var drawable = ContextCompat.getDrawable(mActivity, R.drawable.ico_arrow_down_new)
            drawable!!.setBounds(0, 0, 40, 40)
            holder.binding.tvExpand.setCompoundDrawables(null, null, drawable, null)
            holder.binding.rcyDetailModeList.visibility = View.GONE
        }
    }


    /**
     * Picks the filled or empty selection icon from bean.selected; used both when binding and
     * after a select tap.
     */
    private fun handleSelectItem(viewHolder: ViewHolder, bean: CrmInvoiceInfo){
        if (bean.selected){
            viewHolder.binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_crm_selected))
        }else{
            viewHolder.binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_crm_unselect))
        }
    }

}
