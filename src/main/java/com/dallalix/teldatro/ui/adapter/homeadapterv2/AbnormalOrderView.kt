/*
 * A FrameLayout row that shows one IposTicket. During construction it inflates item_abnormal_order
 * into itself and fills in the ticket id, department name, shortened creation time, and a status
 * label with an icon. When the ticket has warnings, it also shows them in a nested vertical list.
 * All of this runs once in init, so the row shows the ticket as it was at construction and is
 * never rebound.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.teldatro.abnormal.adapter.AbnormalReasonAdapter
import com.teldatro.abnormal.databinding.ItemAbnormalOrderBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.IposTicket

class AbnormalOrderView(
    context: Context,
    val iposTicket: IposTicket
) : FrameLayout(context) {
    private var mBinding: ItemAbnormalOrderBinding? = null

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        val view = inflate(context, R.layout.item_abnormal_order, this)
        mBinding = ItemAbnormalOrderBinding.bind(view)
        mBinding?.tvAbnormalOrderNo?.setText(iposTicket.ticketId)
        mBinding?.tvOrderAddress?.setText(iposTicket.depName)
        // Replacing "T" with a space keeps the length, so the original length is a valid end
        // index. substring then drops the first five characters and the remaining dashes become
        // slashes. A createTime shorter than five characters makes substring throw.
        mBinding?.tvOrderTime?.setText(
            iposTicket.createTime.replace("T", " ").substring(5, iposTicket.createTime.length)
                .replace("-", "/")
        )
        // Status 0 gets the pending label. Statuses 1 and 2 share the examined label but get
        // different icons. Any other value keeps the label and icon from the layout.
        if (iposTicket.status == 0) {
            mBinding?.tvAbnormalOrderExamine?.setText(resources.getString(R.string.to_be_examine))
            mBinding?.imgAbnormalOrderIcon?.setBackgroundResource(R.drawable.icon_abnormal_order)
        } else if (iposTicket.status == 1) {
            mBinding?.tvAbnormalOrderExamine?.setText(resources.getString(R.string.already_examine))
            mBinding?.imgAbnormalOrderIcon?.setBackgroundResource(R.drawable.icon_abnormal_inspect_normal)
        } else if (iposTicket.status == 2) {
            mBinding?.tvAbnormalOrderExamine?.setText(resources.getString(R.string.already_examine))
            mBinding?.imgAbnormalOrderIcon?.setBackgroundResource(R.drawable.icon_abnormal_system)
        }
        setReasonsView()
    }


    private fun addEvent() {

    }

    /**
     * The list is shown only when there are warnings. Otherwise the RecyclerView keeps the
     * visibility set in the layout. The adapter needs the context cast to Activity, so this view
     * must be built with an Activity context.
     */
    private fun setReasonsView() {
        val iposTicketWarnings = iposTicket.iposTicketWarnings
        if (!ListUtils.isEmpty(iposTicketWarnings)) {
            mBinding?.rvAbnormalOrderReasonList?.visibility = View.VISIBLE
            val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val reasonAdapter = AbnormalReasonAdapter(context as Activity)
            mBinding?.rvAbnormalOrderReasonList?.layoutManager = manager
            reasonAdapter.setList(iposTicketWarnings)
            mBinding?.rvAbnormalOrderReasonList?.adapter = reasonAdapter
        }
    }
}
