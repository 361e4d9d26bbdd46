/*
 * Shows one invoice passed in through the intent: its image on top and a list of its fields below.
 * getIntentData reads the object under "TRANSIT_INVOICE_OBJ", and initViews reads it afterwards,
 * so the intent must already have been parsed when the views are built. initViews edits the field
 * list in place before handing a copy to the adapter.
 */
package com.teldatro.libworkgroup.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.adapter.WorkGroupInvoiceFieldListAdapter
import com.teldatro.libworkgroup.databinding.ActivityWorkGroupInvoiceDetailBinding
import com.teldatro.libworkgroup.iview.IWorkGroupInvoiceDetailView
import com.teldatro.libworkgroup.presenter.WorkGroupInvoiceDetailPresenter
import com.teldatro.model.workgroup.WorkgroupInvoiceInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils

/**
 * 智能钞票 单据详情
 */
class WorkGroupInvoiceDetailActivity : BaseMvpBindingActivity<IWorkGroupInvoiceDetailView, WorkGroupInvoiceDetailPresenter, ActivityWorkGroupInvoiceDetailBinding>(), IWorkGroupInvoiceDetailView {


    /**
     * Invoice being displayed, or null when the extra is absent or of another type.
     */
    private var data: WorkgroupInvoiceInfo? = null

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun initViews() {
        ImageLoader.load(this, data?.invoiceUrl, binding.ivImg)
        if (!ListUtils.isEmpty(data?.fields)) {
            binding.rcyInvoiceList.visibility = View.VISIBLE
            val adapter = WorkGroupInvoiceFieldListAdapter(this)
            binding.rcyInvoiceList.layoutManager = LinearLayoutManager(this)
            binding.rcyInvoiceList.adapter = adapter
            // Fields with empty content are removed from the invoice object itself. This runs
            // before child text is merged, so a parent with empty own content is dropped even if
            // its children have text.
            val iterator = data!!.fields.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (StringUtils.isEmpty(next.fieldContent)) {
                    iterator.remove()
                }
            }
            // For a field with children, its content is replaced by one line per child that has
            // content. With children Tax "12" and Total "", the result is "Tax  12\n". If no child
            // has content, the field stays in the list with empty text.
            data!!.fields.forEach {
                if (!ListUtils.isEmpty(it.childList)) {
                    val sb = StringBuilder()
                    it.childList!!.forEach { children ->
                        if (!StringUtils.isEmpty(children.fieldContent)) {
                            sb.append(children.fieldDesc).append("  ").append(children.fieldContent).append("\n")
                        }
                    }
                    it.fieldContent = sb.toString()
                }
            }
            // toList hands the adapter a separate list, so later edits to data.fields do not
            // change the rows already set.
            adapter.setList(data!!.fields.toList())
        } else {
            binding.rcyInvoiceList.visibility = View.GONE
        }
    }

    override fun createPresenter(): WorkGroupInvoiceDetailPresenter {
        return WorkGroupInvoiceDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // The safe cast yields null instead of throwing when the stored value is not a
        // WorkgroupInvoiceInfo.
        data = bundle?.getSerializable("TRANSIT_INVOICE_OBJ") as? WorkgroupInvoiceInfo
    }
}
