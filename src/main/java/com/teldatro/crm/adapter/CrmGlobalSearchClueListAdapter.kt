/*
 * Binds sales-clue search results into cards showing the company, visit date, source and level
 * dictionary labels, owner, brand and shop count. What a tap does depends on the type given at
 * construction. Area-clue lists open the area clue detail screen and expect a result back. My-clue
 * lists open the clue detail screen only when the logged-in user's name appears in the clue's
 * detailPowerUsercodes, and show a no-permission toast otherwise. Any other type value makes the
 * tap do nothing.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.crm.activity.CrmAreaClueDetailActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmGlobalSearchClueInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * type is fixed for each adapter instance and is compared with TYPE_AREA_CLUE and TYPE_MY_CLUE on
 * every tap, not at bind time.
 */
class CrmGlobalSearchClueListAdapter(activity: Activity, private val type: Int) :
    BaseRecyclerViewAdapter<CrmGlobalSearchClueInfo>(activity) {

    private var callback: IClickCallback? = null

    companion object {
        const val TYPE_AREA_CLUE = 1 //区域线索，打开区域线索详情
        const val TYPE_MY_CLUE = 2 //我的线索，需有详情权限才能打开线索详情
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_global_search_clue, parent, false)
        // viewType is not consulted, so every row gets the same holder class.
        return ClueIndustryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateViewHolder only ever returning ClueIndustryViewHolder.
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    fun setItemCallback(callback: IClickCallback?) {
        this.callback = callback
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        val info = list[position]

        holder.tvCompany.text = info.companyName
        // Only the first 10 characters of guestTime are shown; a shorter value is shown whole.
        holder.tvTime.text = info.guestTime.take(10)
        // Source is looked up through getDnameFindChild under cluing_source, and level through
        // getDname under cluing_level. Each lookup turns the stored value into the text that is
        // shown.
        holder.tvCustomerType.text =
            DictUtils.getDnameFindChild("cluing_source", info.cluingSource)
        holder.tvCustomerLevel.text = DictUtils.getDname("cluing_level", info.cluingLevel)

        // An empty owner name hides the owner row with INVISIBLE rather than GONE, so the row
        // still takes its space and the card layout does not shift.
        if (StringUtils.isEmpty(info.userName)) {
            holder.llUserName.visibility = View.INVISIBLE
            holder.tvUserName.text = info.userName
        } else {
            holder.llUserName.visibility = View.VISIBLE
            holder.tvUserName.text = info.userName
        }

        holder.tvBrand.text = info.brand
        holder.tvShopCount.text = info.shopCount.toString()
        // The remark view shows the clue's name field.
        holder.tvRemark.text = info.name

        // The listener captures this position's info, so a recycled holder gets a fresh listener,
        // tied to its new item, on every bind.
        holder.cvRoot.setOnClickListener {
            when (type) {
                TYPE_AREA_CLUE -> {
                    val intent = Intent(
                        mActivity,
                        CrmAreaClueDetailActivity::class.java
                    )
                    intent.putExtra("cluingId", info.id)
                    // Request code 700 lets the hosting activity pick out this screen's return in
                    // onActivityResult.
                    mActivity.startActivityForResult(intent, 700)
                }
                TYPE_MY_CLUE -> {
                    // Only an exact match between a listed user code and the cached login user's
                    // userName grants access, and an empty list is denied at once. For example,
                    // with codes [a01, b02], user b02 opens the detail screen and user c03 gets
                    // the toast.
                    if (!ListUtils.isEmpty(info.detailPowerUsercodes)) {
                        var isPermission = false

                        for (usercode in info.detailPowerUsercodes!!) {
                            if (usercode == LoginUtils.getCachedUser()!!.userName) {
                                isPermission = true
                                break
                            }
                        }

                        if (isPermission) {
                            val intent = Intent(
                                mActivity,
                                ClueDetailActivity::class.java
                            )
                            // Unlike the area path, this one also passes the company name, and it
                            // starts the screen without expecting a result.
                            intent.putExtra("cluingId", info.id)
                            intent.putExtra("companyName", info.companyName)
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
                else -> {

                }
            }
        }
    }

    /**
     * Each child view is looked up once, when the holder is created, so binding only has to assign
     * text and listeners.
     */
    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cvRoot: CardView = view.findViewById(R.id.cv_root)
        var tvCompany: TextView = view.findViewById(R.id.tv_company)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var tvCustomerType: TextView = view.findViewById(R.id.tv_customer_type)
        var tvArea: TextView = view.findViewById(R.id.tv_area)
        var tvCustomerLevel: TextView = view.findViewById(R.id.tv_customer_level)
        var llUserName: LinearLayout = view.findViewById(R.id.ll_user_name)
        var tvUserName: TextView = view.findViewById(R.id.tv_user_name)
        var tvBrand: TextView = view.findViewById(R.id.tv_brand)
        var tvShopCount: TextView = view.findViewById(R.id.tv_shop_count)
        var tvRemark: TextView = view.findViewById(R.id.tv_remark)
    }

    interface IClickCallback {
        fun itemClick(phone: String, info: CrmLinkManInfo)
    }


}
