/*
 * Lists a workgroup's invoices, each row titled with a running number and holding a nested list of
 * its fields. Binding a row changes the invoice model in place: it drops fields with empty
 * content, folds each field's children into its content, then hands a copy to a fresh field
 * adapter. Rows remove themselves from the shared base list on delete and open the detail screen
 * with the invoice on tap.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.activity.WorkGroupInvoiceDetailActivity
import com.teldatro.libworkgroup.databinding.ItemInvoiceListBinding
import com.teldatro.model.workgroup.WorkgroupInvoiceField
import com.teldatro.model.workgroup.WorkgroupInvoiceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class WorkGroupInvoiceListAdapter(activity: Activity) :
    BaseRecyclerViewHolderAdapter<WorkgroupInvoiceInfo, WorkGroupInvoiceListAdapter.MyDataHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDataHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_invoice_list, parent, false)
        return MyDataHolder(view)
    }

    override fun onBindViewHolder(holder: MyDataHolder, position: Int) {

        val info: WorkgroupInvoiceInfo = mList[position]

        // The title is the invoice string plus a 1-based index, so position 0 reads as that string
        // followed by 1.
        holder.binding.tvName.text = mActivity.getString(R.string.crm_invoice) + (position + 1)

        if (!ListUtils.isEmpty<WorkgroupInvoiceField>(info.fields)) {
            holder.binding.rcyFieldList.visibility = View.VISIBLE

            val fieldListAdapter = WorkGroupInvoiceFieldListAdapter(mActivity)

            holder.binding.rcyFieldList.layoutManager = LinearLayoutManager(mActivity)
            holder.binding.rcyFieldList.adapter = fieldListAdapter

            // Removing through the iterator shrinks the model's own field list without a
            // concurrent modification error, so later binds of the same invoice see the already
            // filtered list.
            val iterator = info.fields.iterator()
            while (iterator.hasNext()) {
                val field = iterator.next()
                if (StringUtils.isEmpty(field.fieldContent)) {
                    iterator.remove()
                }
            }

            // Because the empty filter ran first, a parent field reaches this loop only if its own
            // content is non-empty. That content is then replaced by lines such as "Tax  12\n"
            // built from children with non-empty content, or by an empty string if no child has
            // any.
            for (field in info.fields) {
                if (!ListUtils.isEmpty<WorkgroupInvoiceField?>(field.childList)) {
                    val builder = StringBuilder()
                    for (field1 in field.childList!!) {
                        if (!(StringUtils.isEmpty(field1.fieldContent))) {
                            builder.append(field1.fieldDesc).append("  ").append(field1.fieldContent).append("\n")
                        }
                    }
                    field.fieldContent = builder.toString()
                }
            }

            fieldListAdapter.setList(info.fields.toList())
        } else {
            holder.binding.rcyFieldList.visibility = View.GONE
        }

        // Removes the row at the position captured when it was bound and asks the view to rebind
        // from there on, so the rows after it get new titles.
        holder.binding.ivDelete.setOnClickListener(View.OnClickListener {
            this.list.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, this.list.size)
        }

        )

        holder.binding.llGotoDetail.setOnClickListener(View.OnClickListener {
            mActivity.startActivity(
                Intent(
                    mActivity,
                    WorkGroupInvoiceDetailActivity::class.java
                ).putExtra("TRANSIT_INVOICE_OBJ", info)
            )
        })

    }

    inner class MyDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemInvoiceListBinding = ItemInvoiceListBinding.bind(itemView)
    }
}
