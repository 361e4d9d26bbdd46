/*
 * Shows contract records as RecyclerView rows. Type codes become string resources, and status
 * codes become display names from a cached dictionary. The constructor reads the cached dictionary
 * tree once and keeps the children of its "contract_status" node. Each bind then looks up the
 * row's status among those children. listType hides (1) or shows (0) the number and status
 * sections, and taps on the detail button go to the listener with the row position.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.cache.CrmCache
import com.teldatro.crm.listener.CrmContractEventListener
import com.teldatro.model.ungroup.CrmContractListBean
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

class CrmContractListAdapter(private val activity: Activity, private val listType: Int,
                             private val crmContractEventListener: CrmContractEventListener)
    : BaseRecyclerViewAdapter<CrmContractListBean.Content>(activity) {

    /**
     * Stays null when the cache has no "contract_status" node; if several nodes share that type,
     * the last one's children are kept.
     */
    private var contractStatusList: List<DictTreeListBean>? = null

    init {
        // getInstance() is asserted non-null, so construction throws if the cache singleton
        // returns null.
        if (!ListUtils.isEmpty(CrmCache.getInstance()!!.dictTreeList)) {
            val dictTreeList = CrmCache.getInstance()!!.dictTreeList!!
            for (bean in dictTreeList) {
                if ("contract_status" == bean.type) {
                    contractStatusList = bean.children
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_crm_contract, parent, false)
        return ContractViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContractViewHolder
        holder.customerNameTv.text = mList[position]?.customer_name
        // Codes "1", "2", "3" map to crm_contract_type_0, _1, _2 (offset by one); any other value,
        // including null, gives an empty label.
        val type: String = if (mList[position]?.type == "1") {
            activity.resources.getString(R.string.crm_contract_type_0)
        } else if (mList[position]?.type == "2") {
            activity.resources.getString(R.string.crm_contract_type_1)
        } else if (mList[position]?.type == "3") {
            activity.resources.getString(R.string.crm_contract_type_2)
        } else {
            ""
        }
        // A null or blank contract name falls back to the crm_contract_main_name resource.
        holder.contractName.text = if (StringUtils.isBlank(
                mList[position]?.contract_name
            )
        ) mActivity.getString(R.string.crm_contract_main_name) else mList[position]?.contract_name
        holder.contractType.text = type
        // Unlike the surrounding lines, the item is asserted non-null here, so a null entry
        // throws.
        holder.contractHead.text = mList[position]!!.resp_username
        // The price is prefixed with the yen sign, so 1500 shows as "¥ 1500".
        holder.contractAmount.text = if (mList[position]?.price == 0) "¥ 0" else "¥ " + mList[position]?.price
        // The sign date is reformatted to year-month-day; a null date gives empty text.
        holder.contractSignTime.text = if (mList[position]?.sign_date == null) ""
        else DateChangeUtils.StringToString(
            mList[position]?.sign_date,
            DateChangeUtils.DateStyle.YYYY_MM_DD
        )
        // A blank contract number shows the placeholder "xxx".
        holder.contractNum.text = if (StringUtils.isBlank(
                mList[position]?.contract_no
            )
        ) "xxx" else mList[position]?.contract_no
        // The status is cleared first so a recycled row does not keep the previous row's status
        // when no dictionary entry matches.
        holder.contractStatus.text = ""
        if (!ListUtils.isEmpty(contractStatusList)) {
            for (bean in contractStatusList!!) {
                // The dictionary value is turned into a string by concatenation, so a value of 3
                // matches status "3"; if several entries match, the last one's name is shown.
                if (mList[position]?.status == "" + bean.value) {
                    holder.contractStatus.text = bean.dname
                }
            }
        }
        // Any listType other than 0 or 1 leaves whatever visibility the recycled view last had.
        if (listType == 1) {
            holder.contractStatusLl.visibility = View.GONE
            holder.contractNumLl.visibility = View.GONE
        }
        if (listType == 0) {
            holder.contractStatusLl.visibility = View.VISIBLE
            holder.contractNumLl.visibility = View.VISIBLE
        }
        setListener(holder, position)
    }

    private fun setListener(holder: ContractViewHolder, position: Int) {
        // The position is captured at bind time, and the listener receives that index.
        holder.toDetailBtn.setOnClickListener { view -> crmContractEventListener.onItemClick(position) }
    }


    /**
     * Looks up each row view once when the row is inflated, so binds reuse the stored references.
     */
    private inner class ContractViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var contractNum: TextView = itemView.findViewById(R.id.tv_contact_num)
        var contractName: TextView = itemView.findViewById(R.id.tv_contact_name)
        var contractType: TextView = itemView.findViewById(R.id.tv_contact_type)
        var contractHead: TextView = itemView.findViewById(R.id.tv_contact_head)
        var contractAmount: TextView = itemView.findViewById(R.id.tv_contact_price)
        var contractSignTime: TextView = itemView.findViewById(R.id.tv_contact_sign_date)
        var toDetailBtn: Button = itemView.findViewById(R.id.btn_contract_to_detail)
        var contractStatus: TextView = itemView.findViewById(R.id.tv_contact_status)
        var contractNumLl: LinearLayout = itemView.findViewById(R.id.ll_contract_num_layout)
        var contractStatusLl: LinearLayout = itemView.findViewById(R.id.ll_contract_status_layout)
        var customerNameTv: TextView = itemView.findViewById(R.id.tv_customer_name)
    }
}
