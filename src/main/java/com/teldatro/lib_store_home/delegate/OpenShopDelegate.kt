/*
 * Shows shop-opening reports as an expandable list, one group per report, with a button that
 * expands or collapses all groups at once. setReportData only stores the reports; convert wraps
 * them in groups, builds the adapter and wires the listeners. The isAllExpand flag is shared by
 * the button's click handler and by the expand/collapse callback. That callback recomputes the
 * flag after each change, so the button label stays in step when the user opens or closes single
 * groups.
 */
package com.teldatro.lib_store_home.delegate

import android.app.Activity
import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.OpenShopReportExpandAdapter
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.OpenShopReportGroup
import com.teldatro.model.storehome.ShopReportModel
import com.teldatro.widget.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.zhy.adapter.recyclerview.base.ViewHolder

class OpenShopDelegate(context: Context, val depName: String) : StoreCommonDelegate(context) {
    private var nameTv: TextView? = null
    private var reportRv: RecyclerView? = null
    private var tvExpand: TextView? = null
    /**
     * Reports waiting for the next bind; replaced as a whole by setReportData.
     */
    private var mReportList: List<ShopReportModel>? = mutableListOf()
    /**
     * Assigned only in convert, after a non-empty report list has been checked.
     */
    private lateinit var mAdapter: OpenShopReportExpandAdapter
    private var groupList: MutableList<OpenShopReportGroup> = mutableListOf()
    /**
     * True while the button offers "collapse all"; flipped by the click handler and recomputed by
     * expandCollapseMethod.
     */
    private var isAllExpand = false
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 12
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            nameTv = holder.getView(R.id.tv_name)
            nameTv?.text = context.resources.getString(R.string.open_shop_title)

            reportRv = holder.getView(R.id.rv_report)
            tvExpand = holder.getView(R.id.tv_all_expand)
            // The click flips the flag first and then acts only on groups not yet in the target
            // state, so groups already expanded or collapsed are left alone.
            tvExpand?.setOnClickListener {
                if (isAllExpand) {
                    isAllExpand = false
                    groupList.forEachIndexed { index, onexBasedExpandableListPosition ->
                        if (mAdapter.isGroupExpanded(onexBasedExpandableListPosition)) {
                            mAdapter.collapseGroup(onexBasedExpandableListPosition)
                        }
                    }
                    tvExpand?.text = context.resources.getString(R.string.str_black_list_show_all_state)
                } else {
                    isAllExpand = true
                    groupList.forEachIndexed { index, onexBasedExpandableListPosition ->
                        if (!mAdapter.isGroupExpanded(onexBasedExpandableListPosition)) {
                            mAdapter.expandGroup(onexBasedExpandableListPosition)
                        }
                    }
                    tvExpand?.text = context.resources.getString(R.string.collapse_all)
                }
            }

            // With no reports the row keeps only its title and button; the list view and adapter
            // are not rebuilt.
            if (ListUtils.isEmpty(mReportList)) {
                return
            }
            mReportList?.let {
                // Groups are rebuilt from scratch on every bind, in report order.
                groupList?.clear()
                it.forEachIndexed { index, entity -> groupList?.add(OpenShopReportGroup(entity)) }
                mAdapter = OpenShopReportExpandAdapter(context as Activity, groupList)
                // Any single expand or collapse re-derives isAllExpand. For example, opening the
                // last closed group switches the label to "collapse all".
                mAdapter?.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
                    override fun onGroupExpanded(group: ExpandableGroup<*>) {
                        expandCollapseMethod()
                    }

                    override fun onGroupCollapsed(group: ExpandableGroup<*>) {
                        expandCollapseMethod()
                    }
                })
                reportRv?.layoutManager = LinearLayoutManager(context)
                reportRv?.adapter = mAdapter
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContentView(): Int {
        return R.layout.item_open_shop
    }

    /**
     * Only stores the list; it is shown on the next convert.
     */
    fun setReportData(reportModel: List<ShopReportModel>?) {
        mReportList = reportModel
    }

    /**
     * The label always matches the recomputed flag: "collapse all" when every group is open,
     * otherwise the show-all text.
     */
    private fun expandCollapseMethod() {
        isAllExpand = justiceExpand()
        if (isAllExpand) {
            tvExpand?.text = context.resources.getString(R.string.collapse_all)
        } else {
            tvExpand?.text = context.resources.getString(R.string.str_black_list_show_all_state)
        }
    }

    /**
     * Stops at the first collapsed group. For example, with three groups of which two are open, it
     * returns false. It also returns true when there are no groups.
     */
    private fun justiceExpand(): Boolean {
        mAdapter?.let {
            val groupLen = it.groups
            groupLen.forEach { value ->
                if (!it.isGroupExpanded(value)) {
                    return false
                }
            }
        }
        return true
    }

}
