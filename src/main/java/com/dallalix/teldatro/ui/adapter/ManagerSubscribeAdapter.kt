/*
 * Backs a RecyclerView that lists subscribable manager entries grouped under heading rows, and
 * lets the user toggle, drag and regroup them. Entries and headings share one list, mList, and
 * isLabel tells them apart; getItemViewType picks the row type, and onBindViewHolder fills each
 * row and wires its click handlers. Toggling a switch moves the entry to the start or end of its
 * group. A long press on a subscribed entry starts a drag through the ItemTouchHelper, which calls
 * back into onItemMove. Heading buttons reorder whole groups by editing moduleOrderStrs and
 * rebuilding mList from it, and three string properties then read the selection out of mList as
 * comma-separated ids.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemManageSettingHeadLabelBinding
import com.dallalix.teldatro.databinding.ItemManagerSubscribeListBinding
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.listener.OnDragVHListener
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.result.ManagerItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog

/**
 * Adapter over ManagerItem rows that is also the OnItemMoveListener for drag steps.
 * mItemTouchHelper must be the helper attached to the same RecyclerView, because long presses hand
 * row holders to it to start a drag.
 */
class ManagerSubscribeAdapter(activity: Activity, private val mItemTouchHelper: ItemTouchHelper) : BaseRecyclerViewAdapter<ManagerItem>(activity), OnItemMoveListener {

    /**
     * Public copy of the constructor activity, used for resources, colors, image loads and the
     * VersionUtil lookup while binding.
     */
    var activity: Activity = activity

    /**
     * Optional listener told when a drag starts and after each accepted move; while it is null,
     * nobody is told.
     */
    private var itemCallback: OnItemActionCallback? = null

    /**
     * Group keys in display order. They are compared with the privilegeName of heading rows and
     * with the groupName of every row. The list is held by reference, so the group buttons reorder
     * the caller's list in place. While it is null or empty, heading buttons keep whatever
     * visibility they had and get no click handlers.
     */
    private var moduleOrderStrs: ArrayList<String>? = null

    /**
     * Must be called before heading rows bind, or their up, down and top buttons stay unwired.
     */
    fun setModuleOrders(orders: ArrayList<String>) {
        this.moduleOrderStrs = orders
    }

    /**
     * Passing null removes the callback.
     */
    fun setOnItemActionCallback(itemCallback: OnItemActionCallback?) {
        this.itemCallback = itemCallback
    }

    /**
     * Heading rows get the label layout and every other view type gets the entry layout. Both are
     * inflated unattached so the RecyclerView can add them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
                ManageLabelViewHolder(ItemManageSettingHeadLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                ManagerHolder(ItemManagerSubscribeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
    }

    /**
     * A null slot counts as content; onBindViewHolder then leaves that row unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return if (item != null && item.isLabel) {
            TYPE_TITLE
        } else {
            TYPE_CONTENT
        }
    }

    /**
     * Binds either an entry row or a heading row at position. Every handler set here captures this
     * position and item, so it acts on the slots as they stood at bind time. Each change ends with
     * notifyDataSetChanged, which rebinds all rows with current positions.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Kept so the switch lambda can notify this adapter by name.
        val adapter = this
        val item = mList[position]
        if (viewHolder is ManagerHolder && item != null) {
            // Any exception while binding an entry is printed and swallowed, so the row may be
            // left partly filled.
            try {
                // Visibility is reset on every bind because holders are recycled between rows.
                viewHolder.binding.managerItemName.visibility = View.VISIBLE
                viewHolder.binding.managerItemSwitch.visibility = View.VISIBLE
                viewHolder.binding.managerItemIcon.visibility = View.VISIBLE
                // Rows with a privilegeName show privilegeDesc and a per-privilege icon, except
                // CRM form rows. Rows without one show name and thumbUrl, with gl_mr as the
                // fallback image.
                if (!StringUtils.isEmpty(item.privilegeName)) {
                    val privilegeName = item.privilegeName
                    // Any privilegeName containing FORM_APPLICATION_CRM is shown like a row
                    // without a privilege: name as title and thumbUrl as icon.
                    if ((privilegeName ?: "").contains("FORM_APPLICATION_CRM")) {
                        viewHolder.binding.managerItemName.text = item.name
                        ImageLoader.load(
                            activity,
                            item.thumbUrl,
                            viewHolder.binding.managerItemIcon,
                            R.drawable.gl_mr
                        )
                    } else {
                        viewHolder.binding.managerItemName.text = item.privilegeDesc
                        // When VersionUtil reports isMiniSo, the icon is tinted with the yellow
                        // text color.
                        val lVersionUtil = VersionUtil.getInstance(activity)
                        if (null != lVersionUtil && lVersionUtil.isMiniSo) {
                            viewHolder.binding.managerItemIcon.setColorFilter(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.main_text_yellow_color
                                )
                            )
                        }
                        // This is an exact match, unlike the contains checks around it.
                        if (item.privilegeName == "REIMBURSEMENT_CONTROL") {
                            ImageLoader.load(
                                activity,
                                item.thumbUrl,
                                viewHolder.binding.managerItemIcon,
                                R.drawable.gl_mr
                            )
                        } else {
                            val privilegeName1 = item.privilegeName
                            // DATA_CENTER rows prefer thumbUrl. Without one, they fall back to the
                            // bundled drawable that ManagerEnum maps from privilegeName.
                            if (null != privilegeName1 && privilegeName1.contains("DATA_CENTER")) {
                                if (!StringUtils.isEmpty(item.thumbUrl)) {
                                    ImageLoader.load(
                                        mActivity,
                                        item.thumbUrl,
                                        viewHolder.binding.managerItemIcon
                                    )
                                } else {
                                    viewHolder.binding.managerItemIcon.loadImage(
                                        ManagerEnum
                                            .getDrawable(
                                                item.privilegeName
                                            )
                                    ) {
                                        // Loads that local drawable with the NONE cache strategy.
                                        cacheStrategy(ImageOptions.CacheStrategy.NONE)
                                    }
                                }
                            } else {
                                // Other privileges load iconUrl and also pass ManagerEnum's
                                // drawable for the privilegeName. Without an iconUrl, only that
                                // drawable is loaded, uncached.
                                if (!StringUtils.isEmpty(item.iconUrl)) {
                                    ImageLoader.load(
                                        mActivity,
                                        item.iconUrl,
                                        ManagerEnum
                                            .getDrawable(
                                                item.privilegeName
                                            ),
                                        viewHolder.binding.managerItemIcon
                                    )
                                } else {
                                    viewHolder.binding.managerItemIcon.loadImage(
                                        ManagerEnum
                                            .getDrawable(
                                                item.privilegeName
                                            )
                                    ) {
                                        cacheStrategy(ImageOptions.CacheStrategy.NONE)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    viewHolder.binding.managerItemName.text = item.name
                    ImageLoader.load(
                        activity,
                        item.thumbUrl,
                        viewHolder.binding.managerItemIcon,
                        R.drawable.gl_mr
                    )
                }
                // The switch, drag handle and title color all follow isSelected. The handle is
                // INVISIBLE rather than GONE, so unselected rows keep the same layout.
                viewHolder.binding.managerItemSwitch.isChecked = item.isSelected
                viewHolder.binding.managerItemList.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

                // Both branches set a color, so a recycled holder never keeps the previous row's
                // title color.
                if (item.isSelected) {
                    viewHolder.binding.managerItemName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.black
                        )
                    )
                } else {
                    viewHolder.binding.managerItemName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_7F7F7F
                        )
                    )
                }
                // The switch has already flipped when the click arrives, so isChecked is the new
                // state. Both branches set isSelected, move the entry within its group and rebind
                // every row.
                viewHolder.binding.managerItemSwitch
                    .setOnClickListener {
                        if (viewHolder.binding.managerItemSwitch.isChecked) {
                            // Subscribed: move the item to the first slot of its group
                            mList[position]?.isSelected = true
                            // Finds the first non-heading row with the same groupName. The entry
                            // itself matches, so that slot is never after position, and removing
                            // position first does not shift it. Example: group rows at 3, 4 and 5
                            // and the switch turned on at 5 give index 3; the row leaves 5 and is
                            // inserted at 3, giving order 5, 3, 4.
                            var index = 0
                            for (i in mList.indices) {
                                if (null != mList[i] && !mList[i]!!.isLabel) {
                                    if (mList[i]?.groupName == item.groupName) {
                                        index = i
                                        break
                                    }
                                }
                            }

                            KLog.i(TAG, "index:$index")
                            val model = mList[position]
                            KLog.i(TAG, "item:" + model!!.name + ",position = " + position)
                            mList.removeAt(position)
                            mList.add(index, model)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Unsubscribed: move the item to the last slot of its group
                            mList[position]?.isSelected = false
                            // Keeps the last matching index. Example: group rows at 3, 4 and 5 and
                            // the switch turned off at 3 give index 5. After removing 3, the
                            // others slide to 3 and 4, so inserting at 5 puts the row right after
                            // them, at the end of its group.
                            var index = 0
                            for (i in mList.indices) {
                                if (null != mList[i] && !mList[i]!!
                                        .isLabel
                                ) {
                                    if (mList[i]?.groupName == item.groupName) {
                                        index = i
                                    }
                                }
                            }

                            KLog.i(TAG, "index:$index")
                            val model = mList[position]
                            KLog.i(TAG, "item:" + model!!.name + ",position = " + position)
                            mList.removeAt(position)
                            mList.add(index, model)
                            adapter.notifyDataSetChanged()
                        }
                    }
                // Only subscribed entries can be dragged. Returning true consumes the long press
                // in every case, so no click follows it.
                viewHolder.binding.llItem.setOnLongClickListener { v: View? ->
                    if (item.isSelected) {
                        mItemTouchHelper.startDrag(viewHolder)
                        if (itemCallback != null) {
                            itemCallback!!.onLongClick()
                        }
                    }
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Heading rows take their title from the row, and their up, down and top buttons reorder
        // whole groups through moduleOrderStrs.
        if (viewHolder is ManageLabelViewHolder) {
            // Maps the category code to a heading string; codes that are not listed fall to the
            // no-group string.
            when (mList[position]?.manageCategory) {
                100 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_patrol_shop)
                }

                200 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_report_form)
                }

                300 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_oa)
                }

                400 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_shop_affairs)
                }

                500 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_manage_member)
                }

                600 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_third_party_app)
                }

                700 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_shop_online)
                }

                800 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_smart_work_shop)
                }

                1000 -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_smart_scene)
                }

                else -> {
                    viewHolder.binding.tvManageLabel
                        .text = activity.getString(R.string.manage_no_group)
                }
            }
            // This is assigned after the category string, so privilegeDesc is the text the heading
            // ends up showing.
            viewHolder.binding.tvManageLabel
                .text = mList[position]?.privilegeDesc
            // Button visibility and handlers are set only when an order list with at least one key
            // is present.
            if (moduleOrderStrs != null && moduleOrderStrs!!.size > 0) {
                if (mList[position]!!.isLabel) {
                    // Up and top are hidden on the group that is already first, since nothing is
                    // above it.
                    if (moduleOrderStrs!![0]
                        == mList[position]!!.privilegeName
                    ) {
                        viewHolder.binding.tvManageAsc.visibility = View.INVISIBLE
                        viewHolder.binding.tvManageTop.visibility = View.INVISIBLE
                    } else {
                        viewHolder.binding.tvManageAsc.visibility = View.VISIBLE
                        viewHolder.binding.tvManageTop.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.binding.tvManageAsc.visibility = View.VISIBLE
                    viewHolder.binding.tvManageTop.visibility = View.VISIBLE
                }
                // Down is hidden on the group whose key is last in the order list.
                if (mList[position]!!.isLabel) {
                    if (moduleOrderStrs!![moduleOrderStrs!!.size - 1]
                        == "" + mList[position]!!.privilegeName
                    ) {
                        viewHolder.binding.tvManageDes.visibility = View.INVISIBLE
                    } else {
                        viewHolder.binding.tvManageDes.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.binding.tvManageDes.visibility = View.VISIBLE
                }
                // Move the group one step up
                viewHolder.binding.tvManageAsc
                    .setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Finds the last slot of this heading's key in the order list and
                                // swaps it with the slot before. Example: order 100, 200, 300 and
                                // a click on 200 give index 1; after the swap, the order is 200,
                                // 100, 300.
                                var index = 0
                                for (i in moduleOrderStrs!!.indices) {
                                    if (moduleOrderStrs!![i]
                                        == mList[position]!!
                                            .privilegeName
                                    ) {
                                        index = i
                                    }
                                }
                                val temp = moduleOrderStrs!![index - 1]
                                moduleOrderStrs!![index - 1] = "" + mList[position]!!
                                    .privilegeName
                                moduleOrderStrs!![index] = temp
                                val s = StringBuilder()
                                for (i in moduleOrderStrs!!.indices) {
                                    s.append(moduleOrderStrs!![i]).append("`")
                                }
                                // Snapshots the rows, clears mList, then appends each group's rows
                                // in the new key order. Every branch makes the same dealList call
                                // with the current key, so the result is just the rows of each key
                                // in turn. Rows whose groupName matches no key are not carried
                                // over.
                                val allList: MutableList<ManagerItem?> = ArrayList()
                                allList.addAll(mList)
                                mList.clear()
                                for (i in moduleOrderStrs!!.indices) {
                                    if (moduleOrderStrs!![i] == "100") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "200") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "300") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "400") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "1000") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "500") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "600") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "700") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "800") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    }
                                }
                                // A full refresh is used because every row may have moved.
                                notifyDataSetChanged()
                            }
                        })
                // Move the group one step down
                viewHolder.binding.tvManageDes
                    .setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Works like moving up, but swaps with the next key. Example:
                                // order 100, 200, 300 and a click on 100 give 200, 100, 300.
                                var index = 0
                                for (i in moduleOrderStrs!!.indices) {
                                    if (moduleOrderStrs!![i]
                                        == mList[position]
                                            ?.privilegeName
                                    ) {
                                        index = i
                                    }
                                }
                                val temp = moduleOrderStrs!![index + 1]
                                moduleOrderStrs!![index + 1] = mList[position]
                                    ?.privilegeName.toString()
                                moduleOrderStrs!![index] = temp
                                val s = StringBuilder()
                                for (i in moduleOrderStrs!!.indices) {
                                    s.append(moduleOrderStrs!![i]).append("`")
                                }
                                // Rebuilds mList from the new key order exactly as the up button
                                // does.
                                val allList: MutableList<ManagerItem?> = ArrayList()
                                allList.addAll(mList)
                                mList.clear()
                                for (i in moduleOrderStrs!!.indices) {
                                    if (moduleOrderStrs!![i] == "100") {
                                        mList.addAll(dealList(allList, "100"))
                                    } else if (moduleOrderStrs!![i] == "200") {
                                        mList.addAll(dealList(allList, "200"))
                                    } else if (moduleOrderStrs!![i] == "300") {
                                        mList.addAll(dealList(allList, "300"))
                                    } else if (moduleOrderStrs!![i] == "400") {
                                        mList.addAll(dealList(allList, "400"))
                                    } else if (moduleOrderStrs!![i] == "1000") {
                                        mList.addAll(dealList(allList, "1000"))
                                    } else if (moduleOrderStrs!![i] == "500") {
                                        mList.addAll(dealList(allList, "500"))
                                    } else if (moduleOrderStrs!![i] == "600") {
                                        mList.addAll(dealList(allList, "600"))
                                    } else if (moduleOrderStrs!![i] == "700") {
                                        mList.addAll(dealList(allList, "700"))
                                    } else if (moduleOrderStrs!![i] == "800") {
                                        mList.addAll(dealList(allList, "800"))
                                    } else {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    }
                                }
                                notifyDataSetChanged()
                            }
                        })
                // Move the group to the top
                viewHolder.binding.tvManageTop
                    .setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Takes the matching key, removes its first occurrence and
                                // reinserts it at slot 0. Example: order 100, 200, 300 and a click
                                // on 300 give 300, 100, 200, with the rest keeping their order.
                                var name = ""
                                for (i in moduleOrderStrs!!.indices) {
                                    if (moduleOrderStrs!![i]
                                        == mList[position]?.privilegeName
                                    ) {
                                        name = moduleOrderStrs!![i]
                                    }
                                }
                                moduleOrderStrs!!.remove(name)
                                moduleOrderStrs!!.add(0, name)
                                val s = StringBuilder()
                                for (i in moduleOrderStrs!!.indices) {
                                    s.append(moduleOrderStrs!![i]).append("`")
                                }
                                // Rebuilds and refreshes as the other two buttons do.
                                val allList: MutableList<ManagerItem?> = ArrayList()
                                allList.addAll(mList)
                                mList.clear()
                                for (i in moduleOrderStrs!!.indices) {
                                    if (moduleOrderStrs!![i] == "100") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "200") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "300") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "400") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "1000") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "500") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "600") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "700") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else if (moduleOrderStrs!![i] == "800") {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    } else {
                                        mList.addAll(
                                            dealList(
                                                allList,
                                                moduleOrderStrs!![i]!!
                                            )
                                        )
                                    }
                                }
                                notifyDataSetChanged()
                            }
                        })
            }
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun setList(list: List<ManagerItem?>) {
        super.setList(list)
    }

    /**
     * Comma-separated ids of subscribed entries, in list order. Each id is written with a leading
     * comma, and the first character is removed at the end: ids 7 and 9 give ",7,9" and then
     * "7,9". With no match, the builder is empty and stays empty. mList must hold no null slots,
     * since each slot is dereferenced with !!.
     */
    val listString: String
        get() {
            if (ListUtils.isEmpty(mList)) {
                return ""
            }
            var s = StringBuilder()
            for (i in mList.indices) {
                if (!mList[i]!!.isLabel && mList[i]!!.isSelected
                ) {
                    s.append(",").append(mList[i]!!.id)
                }
            }
            s = s.replace(0, 1, "")
            return s.toString()
        }
    /**
     * Works like listString, but writes a row's parentId before it whenever that parentId differs
     * from the last one written. Example: entries 5 and 6 under parent 2, then 8 under parent 3,
     * give "2,5,6,3,8". lastId starts at -1, so the first parent is written unless it is -1. A
     * parent that returns after another one is written again.
     */
    val allListString: String
        get() {
            if (ListUtils.isEmpty(mList)) {
                return ""
            }
            var s = StringBuilder()
            var lastId = -1
            for (i in mList.indices) {
                if (!mList[i]!!.isLabel && mList[i]!!.isSelected
                ) {
                    if (mList[i]!!.parentId != lastId) {
                        s.append(",").append(mList[i]!!.parentId)
                        lastId = mList[i]!!.parentId
                    }
                    s.append(",").append(mList[i]!!.id)
                }
            }
            s = s.replace(0, 1, "")
            return s.toString()
        }
    /**
     * Comma-separated ids of unsubscribed entries, built the same way as listString.
     */
    val notSubListString: String
        get() {
            if (ListUtils.isEmpty(mList)) {
                return ""
            }
            var s = StringBuilder()
            for (i in mList.indices) {
                if (!mList[i]!!.isLabel && !mList[i]!!.isSelected
                ) {
                    s.append(",").append(mList[i]!!.id)
                }
            }
            s = s.replace(0, 1, "")
            return s.toString()
        }

    /**
     * Returns the rows of mAllList whose groupName equals type, headings included, in their
     * existing order. It is the only step that places rows during a group rebuild, so a heading
     * stays with its group only if its groupName equals its key. Null slots are not allowed.
     */
    fun dealList(
        mAllList: MutableList<ManagerItem?>,
        type: String
    ): List<ManagerItem?> {
        val list: MutableList<ManagerItem?> = ArrayList()
        list.clear()
        for (i in mAllList.indices) {
            if (type == mAllList[i]!!.groupName) {
                list.add(mAllList[i])
            }
        }
        return list
    }

    /**
     * Called by the drag helper for each step of a drag. A move is applied only when both rows are
     * subscribed and share a groupName, so a drag cannot land on an unsubscribed row or one in
     * another group. Refused steps change nothing, and the callback is not told.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (mList[fromPosition]!!.groupName == mList[toPosition]!!.groupName
            && mList[fromPosition]!!.isSelected && mList[toPosition]!!.isSelected) {
            val model = mList[fromPosition]
            mList.removeAt(fromPosition)
            mList.add(toPosition, model)
            // A targeted move notice lets the RecyclerView animate just this row while the drag
            // continues.
            notifyItemMoved(fromPosition, toPosition)
            itemCallback?.onMoved()
        }
    }

    /**
     * Entry row holder. As an OnDragVHListener, it darkens the drag handle while the row is
     * dragged and restores the lighter tint when the drag ends.
     */
    inner class ManagerHolder(val binding: ItemManagerSubscribeListBinding) :
        RecyclerView.ViewHolder(binding.root), OnDragVHListener {
            override fun onItemSelected() {
                binding.managerItemList.imageTintList = ContextCompat
                    .getColorStateList(
                        activity,
                        R.color.text_333333
                    )
            }

            override fun onItemFinish() {
                binding.managerItemList.imageTintList = ContextCompat
                    .getColorStateList(
                        activity,
                        R.color.divider_cccccc
                    )
            }
        }

    /**
     * onLongClick fires when a long press starts a drag; onMoved fires after each accepted
     * onItemMove.
     */
    interface OnItemActionCallback {
        fun onLongClick()
        fun onMoved()
    }

    /**
     * Heading row holder; it only exposes the binding.
     */
    private inner class ManageLabelViewHolder(val binding: ItemManageSettingHeadLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    companion object {
        private const val TAG = "ManagerSubscribeAdapter"

        /**
         * The two view types that getItemViewType returns and onCreateViewHolder switches on.
         */
        private const val TYPE_CONTENT = 0
        private const val TYPE_TITLE = 1
    }
}
