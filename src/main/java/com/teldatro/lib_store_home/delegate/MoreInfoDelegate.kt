/*
 * Groups a flat list of extra-info entries by category name and shows them in a store-home row as
 * an expandable list with every group opened. setMoreInfoData rebuilds the shared groupList and
 * groupMap and stores the title. It does not touch any view, so the data appears on the next
 * convert. convert builds a fresh MoreInfoAdapter over groupList on each bind and shows either the
 * empty tip layout or the list. groupMap finds a category's child list by name, while groupList
 * keeps the order in which groups first appear.
 */
package com.teldatro.lib_store_home.delegate

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.MoreInfoAdapter
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.MoreInfoBean
import com.zhy.adapter.recyclerview.base.ViewHolder

class MoreInfoDelegate(context: Context) : StoreCommonDelegate(context) {
    private var emptyLayout: LinearLayout? = null
    private var nameTv: TextView? = null
    private var reportRv: RecyclerView? = null
    private var mAdapter: MoreInfoAdapter? = null
    private var itemName: String? = null
    /**
     * Display order of groups: each category appears once, where its first entry occurred, and
     * each uncategorized entry adds its own group at its position.
     */
    private val groupList: MutableList<MoreInfoBean.MoreInfoGroupWrap> = mutableListOf()
    /**
     * Child list per category name; only categorized entries are recorded here, so uncategorized
     * groups can never be merged into.
     */
    private val groupMap: MutableMap<String?, MutableList<MoreInfoBean.MoreInfo>> = mutableMapOf()
    /**
     * Claims only rows whose model id is 13.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 13
    }

    /**
     * A new adapter is created on every bind, so the latest groupList from setMoreInfoData is
     * always the one shown.
     */
    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            nameTv = holder.getView(R.id.tv_item_title)
            nameTv?.text = itemName
            reportRv = holder.getView(R.id.rv_more_info)
            emptyLayout = holder.getView(R.id.iv_tip_layout)
            // The adapter takes an Activity, so this delegate must be constructed with an Activity
            // context.
            mAdapter = MoreInfoAdapter(context as Activity, groupList)
            reportRv?.layoutManager = LinearLayoutManager(context)
            reportRv?.adapter = mAdapter
            // With no groups the tip layout takes the list's place.
            if (ListUtils.isEmpty<MoreInfoBean.MoreInfoGroupWrap>(groupList)) {
                emptyLayout?.visibility = View.VISIBLE
                reportRv?.visibility = View.GONE
            } else {
                emptyLayout?.visibility = View.GONE
                reportRv?.visibility = View.VISIBLE
                // The expand helper is initialised with the current groups before the refresh, so
                // the expandGroup calls below act on these groups.
                mAdapter?.initExpandHelper(groupList)
                mAdapter?.notifyDataSetChanged()
                // Every group is opened on bind, so all children are visible without a tap.
                mAdapter?.groups?.forEach {
                    mAdapter?.expandGroup(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContentView(): Int {
        return R.layout.item_more_info_layout
    }

    /**
     * Both collections are cleared first, so each call fully replaces the previous data rather
     * than appending to it.
     */
    fun setMoreInfoData(infoArray: List<MoreInfoBean>?, itemName: String?) {
        this.itemName = itemName
        groupList.clear()
        groupMap.clear()
        // Empty input leaves both collections cleared, so the next bind shows the empty tip.
        if (ListUtils.isEmpty<MoreInfoBean>(infoArray)) {
            return
        }
        // Items sharing a category are collected into one group; items without a category each get their own untitled group
        infoArray!!.forEach {
            // Example: entries A:x, (none):y, A:z, B:w give the groups A[x, z], ""[y], B[w], in
            // that order.
            if (it.categoryName != null) {
                val moreInfo = MoreInfoBean.MoreInfo(
                        it.id,
                        it.configureId,
                        it.groupId,
                        it.configureName,
                        it.content,
                        it.fieldType,
                        it.isMultipleSelected,
                        it.userContent)
                // The first entry of a category starts its child list; later entries append to it.
                if (groupMap[it.categoryName] == null) {
                    val list = mutableListOf<MoreInfoBean.MoreInfo>()
                    list.add(MoreInfoBean.MoreInfo(
                            it.id,
                            it.configureId,
                            it.groupId,
                            it.configureName,
                            it.content,
                            it.fieldType,
                            it.isMultipleSelected,
                            it.userContent))
                    groupMap[it.categoryName] = list
                } else {
                    groupMap[it.categoryName]?.add(moreInfo)
                }
                if (groupList.isEmpty()) {
                    groupList.add(
                            MoreInfoBean.MoreInfoGroupWrap(
                                    MoreInfoBean.MoreInfoGroup(it.categoryName, groupMap[it.categoryName])
                            )
                    )
                } else {
                    // Linear search by title; when found, the group's childList is pointed at the
                    // map's list, which now holds the new entry.
                    var isExist = false
                    for (_it in groupList) {
                        if (_it.title == it.categoryName) {
                            isExist = true
                            _it.group.childList = groupMap[it.categoryName]
                            break
                        }
                    }
                    if (!isExist) {
                        groupList.add(
                                MoreInfoBean.MoreInfoGroupWrap(
                                        MoreInfoBean.MoreInfoGroup(it.categoryName, groupMap[it.categoryName])
                                )
                        )
                    }
                }
            } else {
                // An entry without a category becomes a one-child group with an empty title.
                val list = mutableListOf<MoreInfoBean.MoreInfo>()
                list.add(MoreInfoBean.MoreInfo(
                        it.id,
                        it.configureId,
                        it.groupId,
                        it.configureName,
                        it.content,
                        it.fieldType,
                        it.isMultipleSelected,
                        it.userContent)
                )
                groupList.add(
                        MoreInfoBean.MoreInfoGroupWrap(
                                MoreInfoBean.MoreInfoGroup(
                                        "", list)
                        )
                )
            }
        }
    }
}
