/*
 * Binds customer search results into cards showing the name, creation time, type, area, level,
 * owner, brand and shop count, with dictionary lookups for type and level. Tapping a card opens
 * the customer detail screen with the customer id only when the logged-in user's name is among the
 * result's detailPowerUsercodes. Otherwise, including when that list is empty, the tap shows a
 * no-permission toast.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCustomerDetailActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmGlobalSearchCustomerInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class CrmGlobalSearchCustomerListAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<CrmGlobalSearchCustomerInfo>(activity) {

    private var callback: IClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_global_search_customer, parent, false)
        // This holder has the same name as the one in the clue adapter but is this adapter's own
        // nested type, bound to the view ids of the customer layout.
        return ClueIndustryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateViewHolder only ever returning this adapter's
        // ClueIndustryViewHolder.
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        val info = list[position]

        holder.tvCompany.text = info.customerName
        // createTime is shown exactly as received, whereas the clue list cuts its time down to ten
        // characters.
        holder.tvTime.text = info.createTime
        // Type uses the customer_type dictionary and level uses new_customer_level, and each turns
        // a stored value into the text that is shown.
        holder.tvCustomerType.text = DictUtils.getDname("customer_type", info.customerType)
        holder.tvArea.text = info.area
        holder.tvCustomerLevel.text =
            DictUtils.getDname("new_customer_level", info.customerLevel)
        holder.tvUserName.text = info.userName
        holder.tvBrand.text = info.brand
        holder.tvShopCount.text = info.shopCount.toString()

        holder.cvRoot.setOnClickListener {

            // Access needs an exact match between a listed code and the cached user's userName.
            // For example, with codes [u1, u2], user u2 opens the detail screen, while user u3, or
            // any user when the list is empty, gets the toast.
            if (!ListUtils.isEmpty(info.detailPowerUsercodes)) {
                var isPermission = false

                for (usercode in info.detailPowerUsercodes!!) {
                    if (usercode == LoginUtils.getCachedUser()!!.userName) {
                        isPermission = true
                        break
                    }
                }

                if (isPermission) {
                    val intent = Intent(mActivity, CrmCustomerDetailActivity::class.java)
                    // The id travels under the key INTENT_CRM_INT_CUSTOMER_ID, so the detail
                    // screen has to read that same key to receive it.
                    intent.putExtra("INTENT_CRM_INT_CUSTOMER_ID", info.id)
                    mActivity.startActivity(intent)
                } else {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.resources.getString(R.string.no_permission)
                    )
                }
            } else {
                ToastUtil.showToast(
                    mActivity,
                    mActivity.resources.getString(R.string.no_permission)
                )
            }
        }
    }

    /**
     * Each child view is looked up once, when the holder is created, so binding only has to assign
     * text and the tap listener.
     */
    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cvRoot: CardView = view.findViewById(R.id.cv_root)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var tvCustomerType: TextView = view.findViewById(R.id.tv_customer_type)
        var tvArea: TextView = view.findViewById(R.id.tv_area)
        var tvCustomerLevel: TextView = view.findViewById(R.id.tv_customer_level)
        var tvUserName: TextView = view.findViewById(R.id.tv_user_name)
        var tvBrand: TextView = view.findViewById(R.id.tv_brand)
        var tvShopCount: TextView = view.findViewById(R.id.tv_shop_count)
    }

    interface IClickCallback {
        fun itemClick(phone: String, info: CrmLinkManInfo)
    }


}
