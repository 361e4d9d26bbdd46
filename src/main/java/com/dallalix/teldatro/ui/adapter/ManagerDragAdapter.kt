/*
 * Backs a RecyclerView of manager entries that can be tapped, reordered by dragging within their
 * group, and removed while in edit mode. Rows come from the inherited mList. getItemViewType
 * splits them into label rows and entry rows, and entry rows use one of two layouts depending on
 * whether the context language is CJK. A long click turns on the shared isEditMode flag, rebinds
 * every row so the remove buttons appear, and starts an ItemTouchHelper drag; onItemMove then
 * reorders entries only inside one groupName. Taps, long clicks, moves and removals are reported
 * to the optional OnItemActionCallback, and the three string getters turn the current order into
 * comma-joined text.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemManageHeadLabelBinding
import com.dallalix.teldatro.databinding.ItemManagerChangeBinding
import com.dallalix.teldatro.databinding.ItemManagerHorizontalBinding
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_common.databinding.ItemManagerHeaderBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.listener.OnDragVHListener
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.result.ManagerItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

/**
 * mItemTouchHelper is the helper that drags are started on, from both the long-click and the touch
 * listeners. The adapter also implements OnItemMoveListener, so onItemMove reorders mList while a
 * drag is in progress.
 */
class ManagerDragAdapter(val activity: Activity?, private val mItemTouchHelper: ItemTouchHelper) :
    BaseRecyclerViewAdapter<ManagerItem>(activity),
    OnItemMoveListener {

    /**
     * Read at bind time to show or hide the remove buttons, and read by the touch listeners to
     * decide whether a held move starts a drag. It is changed through startEditMode and
     * cancelEditMode, which also rebind every row; setting it directly does not refresh rows that
     * are already bound.
     */
    var isEditMode = false

    /**
     * When false, a long click does nothing except consume the event, so edit mode can then only
     * be entered by setting isEditMode from outside.
     */
    private var longClickToEditMode = true

    /**
     * Time of the last ACTION_DOWN, in milliseconds, seen in edit mode. It is one field shared by
     * every row's touch listener and is reset to 0 on ACTION_UP or ACTION_CANCEL.
     */
    private var startTime: Long = 0
    private var itemCallback: OnItemActionCallback? = null

    private var mPtoUrls: List<String?> = ArrayList()
    private var mDesTitle: List<String?> = ArrayList()

    /**
     * Remembers the most recently bound header holder. It is only assigned in onBindViewHolder.
     */
    private var topViewHolder: TopViewHolder? = null
    /**
     * Remembers the most recently bound label holder, so with several labels on screen it points
     * at whichever was bound last.
     */
    private var manageLabelViewHolder: ManageLabelViewHolder? = null

    private var advertisementsArrayList: List<Advertisements>? = null


    /**
     * Host hooks, each invoked only when a callback has been set. onItemRemove fires before the
     * row is taken out of mList, so its index still refers to the removed entry.
     */
    interface OnItemActionCallback {
        fun onMoved()
        fun onItemClick(
            shareView: View,
            type: String?,
            managerItem: ManagerItem
        )

        fun onItemRemove(shareView: View, index: Int)
        fun onLongClick()
    }

    fun setOnItemActionCallback(itemCallback: OnItemActionCallback?) {
        this.itemCallback = itemCallback
    }

    fun setLongClickToEditMode(longClickToEditMode: Boolean) {
        this.longClickToEditMode = longClickToEditMode
    }

    /**
     * Stores the given lists by reference and does not copy them, so later changes the caller
     * makes to them are visible here.
     */
    fun setBanner(
        mPtoUrls: MutableList<String?>,
        mDesTitle: MutableList<String?>,
        advertisementsArrayList: List<Advertisements>?
    ) {
        this.mPtoUrls = mPtoUrls
        this.mDesTitle = mDesTitle
        this.advertisementsArrayList = advertisementsArrayList
    }

    /**
     * Only two view types come out of this method: label rows span the grid, and every other row
     * is an entry.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return if (item.isLabel) {
            TYPE_LABEL
        } else TYPE_MIDDLE
    }

    /**
     * TYPE_MIDDLE gets a layout chosen by the language of the parent's context. Any other type,
     * including TYPE_LABEL, falls through to the label holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemManagerHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TopViewHolder(binding)
            }

            TYPE_MIDDLE -> {
                // The choice between the two layouts is made per holder at creation time, so
                // already-created holders keep their layout until they are recreated.
                val supportCJK = LanguageUtils.isCJK(parent.context)

                if (supportCJK) {
                    val binding =
                        ItemManagerChangeBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ManagerViewHolder(binding)
                } else {
                    val binding = ItemManagerHorizontalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ManagerHorizontalViewHolder(binding)
                }
            }

            else -> {
                val binding = ItemManageHeadLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ManageLabelViewHolder(binding)
            }
        }
    }

    /**
     * Both entry holder types are bound by near-identical code, so a change to one branch usually
     * needs the same change in the other. The horizontal branch has two differences: it lacks the
     * DATA_CENTER case, and it adds group-position backgrounds.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ManagerViewHolder) {
            val item = mList[position]
            // Holders are recycled, so any tint left from a previous item is cleared before the
            // tint rules below may apply it again.
            viewHolder.binding.itemManagerImage.clearColorFilter()
            // Entries with a non-blank privilegeName that does not contain FORM_APPLICATION_CRM
            // get a privilege icon and privilegeDesc as the label. CRM entries and entries with no
            // privilegeName fall back to thumbUrl, the gl_mr drawable and name.
            if (!StringUtils.isBlank(item.privilegeName)) {
                if (item.privilegeName?.contains("FORM_APPLICATION_CRM") != true) {
                    // The yellow tint is applied when VersionUtil reports isMiniSo, isSPS or
                    // isWeCar. Otherwise the icon stays untinted because of the clear above.
                    if (VersionUtil.getInstance(mActivity)?.isMiniSo == true || VersionUtil.getInstance(
                            mActivity
                        )?.isSPS == true
                    ) {
                        viewHolder.binding.itemManagerImage.setColorFilter(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    } else if (VersionUtil.getInstance(mActivity)?.isWeCar == true) {
                        viewHolder.binding.itemManagerImage.setColorFilter(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    }
                    // Icon source priority: for these two exact names, thumbUrl; for names
                    // containing DATA_CENTER, thumbUrl when it is non-empty, else the ManagerEnum
                    // drawable; for everything else, iconUrl when it is non-empty, else the
                    // ManagerEnum drawable. Local drawables are loaded with caching set to NONE.
                    if (item.privilegeName == "ENTERPRISE_CUSTOM_APPLICATION_CONFIG" ||
                        item.privilegeName == "REIMBURSEMENT_CONTROL"
                    ) {
                        ImageLoader.load(mActivity, item.thumbUrl, viewHolder.binding.itemManagerImage)
                    } else if (item.privilegeName?.contains("DATA_CENTER") == true) {
                        if (!StringUtils.isEmpty(item.thumbUrl)) {
                            ImageLoader.load(mActivity, item.thumbUrl, viewHolder.binding.itemManagerImage)
                        } else {
                            viewHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)) {
                                cacheStrategy(ImageOptions.CacheStrategy.NONE)
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(item.iconUrl)) {
                            ImageLoader.load(
                                mActivity, item.iconUrl, ManagerEnum.getDrawable(
                                    item.privilegeName
                                ), viewHolder.binding.itemManagerImage
                            )
                        } else {
                            viewHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)) {
                                cacheStrategy(ImageOptions.CacheStrategy.NONE)
                            }
                        }
                    }
                    viewHolder.binding.itemManagerItem.text = item.privilegeDesc
                } else {
                    ImageLoader.load(
                        mActivity,
                        item.thumbUrl,
                        viewHolder.binding.itemManagerImage,
                        R.drawable.gl_mr
                    )
                    viewHolder.binding.itemManagerItem.text = item.name
                }
            } else {
                ImageLoader.load(
                    mActivity,
                    item.thumbUrl,
                    viewHolder.binding.itemManagerImage,
                    R.drawable.gl_mr
                )
                viewHolder.binding.itemManagerItem.text = item.name
            }
            // Entries whose parentId is 999 never show a remove button, even in edit mode.
            viewHolder.binding.itemManagerRemove.visibility = if (isEditMode && item.parentId != 999) View.VISIBLE else View.GONE
            viewHolder.binding.itemManagerNum.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.message_red_h))
            // The badge is shown only for a positive count. Null, 0 and negative values all hide
            // it.
            if (item.num != null) {
                if (item.num!! > 0) {
                    viewHolder.binding.itemManagerNum.visibility = View.VISIBLE
                    viewHolder.binding.itemManagerNum.setNotifiText(item.num!!)
                } else {
                    viewHolder.binding.itemManagerNum.visibility = View.GONE
                }
            } else {
                viewHolder.binding.itemManagerNum.visibility = View.GONE
            }
            // item is captured from this bind. A click therefore reports the entry the row was
            // last bound to, which rebinds after moves keep current.
            viewHolder.binding.itemManagerLayout.setOnClickListener {
                if (itemCallback != null) {
                    itemCallback!!.onItemClick(viewHolder.binding.itemManagerItem, item.privilegeName, item)
                }
            }
            // Returning true consumes every long click, even when edit mode is already on or
            // long-click editing is disabled. Edit mode is turned on before startDrag so the
            // rebind shows remove buttons while the drag begins.
            viewHolder.binding.itemManagerLayout.setOnLongClickListener {
                if (longClickToEditMode && !isEditMode) {
                    // 初始化长按进入管理者界面事件
                    startEditMode()
                    mItemTouchHelper.startDrag(viewHolder)
                    if (itemCallback != null) itemCallback!!.onLongClick()
                }
                return@setOnLongClickListener true
            }
            // This listener always returns false, so the view still handles clicks and long
            // clicks. In edit mode, a finger held down for more than SPACE_TIME (600 ms) before
            // moving starts a drag. For example, a DOWN at t=1000 followed by a MOVE at t=1700
            // gives a duration of 700, so the drag starts.
            viewHolder.binding.itemManagerLayout.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
                if (isEditMode) {
                    when (MotionEventCompat.getActionMasked(event)) {
                        MotionEvent.ACTION_DOWN -> {
                            startTime = System.currentTimeMillis()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val duration = System.currentTimeMillis() - startTime
                            if (duration > SPACE_TIME) {
                                mItemTouchHelper.startDrag(viewHolder)
                            }
                            return@OnTouchListener false
                        }

                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            startTime = 0
                        }

                        else -> {
                        }
                    }
                }
                false
            })
            viewHolder.binding.itemManagerRemove.setOnClickListener {
                // Taps that fall within SPACE_TIME of the previous one, as judged by CommonUtils,
                // are ignored so that one entry cannot be removed twice.
                if (CommonUtils.isFastRepeatClick(SPACE_TIME)) return@setOnClickListener
                // The row is removed only when a callback is set. The callback is given the
                // position before removeItem shifts the list.
                if (itemCallback != null) {
                    itemCallback!!.onItemRemove(
                        viewHolder.binding.itemManagerLayout,
                        viewHolder.bindingAdapterPosition
                    )
                    removeItem(viewHolder.bindingAdapterPosition)
                }
            }
        } else if (viewHolder is ManagerHorizontalViewHolder) {
            val item = mList[position]
            viewHolder.binding.itemManagerImage.clearColorFilter()
            if (!StringUtils.isBlank(item.privilegeName)) {
                if (item.privilegeName?.contains("FORM_APPLICATION_CRM") != true) {
                    if (VersionUtil.getInstance(mActivity)?.isMiniSo == true || VersionUtil.getInstance(
                            mActivity
                        )?.isSPS == true
                    ) {
                        viewHolder.binding.itemManagerImage.setColorFilter(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    } else if (VersionUtil.getInstance(mActivity)?.isWeCar == true) {
                        viewHolder.binding.itemManagerImage.setColorFilter(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    }
                    if (item.privilegeName == "ENTERPRISE_CUSTOM_APPLICATION_CONFIG" ||
                        item.privilegeName == "REIMBURSEMENT_CONTROL"
                    ) {
                        ImageLoader.load(mActivity, item.thumbUrl, viewHolder.binding.itemManagerImage)
                    } else{
                        if (!StringUtils.isEmpty(item.iconUrl)) {
                            ImageLoader.load(
                                mActivity, item.iconUrl, ManagerEnum.getDrawable(
                                    item.privilegeName
                                ), viewHolder.binding.itemManagerImage
                            )
                        } else {
                            viewHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)) {
                                cacheStrategy(ImageOptions.CacheStrategy.NONE)
                            }
                        }
                    }
                    viewHolder.binding.itemManagerItem.text = item.privilegeDesc
                } else {
                    ImageLoader.load(
                        mActivity,
                        item.thumbUrl,
                        viewHolder.binding.itemManagerImage,
                        R.drawable.gl_mr
                    )
                    viewHolder.binding.itemManagerItem.text = item.name
                }
            } else {
                ImageLoader.load(
                    mActivity,
                    item.thumbUrl,
                    viewHolder.binding.itemManagerImage,
                    R.drawable.gl_mr
                )
                viewHolder.binding.itemManagerItem.text = item.name
            }
            viewHolder.binding.itemManagerRemove.visibility = if (isEditMode && item.parentId != 999) View.VISIBLE else View.GONE
            viewHolder.binding.itemManagerNum.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.message_red_h))
            if (item.num != null) {
                if (item.num!! > 0) {
                    viewHolder.binding.itemManagerNum.visibility = View.VISIBLE
                    viewHolder.binding.itemManagerNum.setNotifiText(item.num!!)
                } else {
                    viewHolder.binding.itemManagerNum.visibility = View.GONE
                }
            } else {
                viewHolder.binding.itemManagerNum.visibility = View.GONE
            }
            viewHolder.binding.itemManagerLayout.setOnClickListener {
                if (itemCallback != null) {
                    itemCallback!!.onItemClick(viewHolder.binding.itemManagerItem, item.privilegeName, item)
                }
            }
            viewHolder.binding.itemManagerLayout.setOnLongClickListener {
                if (longClickToEditMode && !isEditMode) {
                    // 初始化长按进入管理者界面事件
                    startEditMode()
                    mItemTouchHelper.startDrag(viewHolder)
                    if (itemCallback != null) itemCallback!!.onLongClick()
                }
                return@setOnLongClickListener true
            }
            viewHolder.binding.itemManagerLayout.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
                if (isEditMode) {
                    when (MotionEventCompat.getActionMasked(event)) {
                        MotionEvent.ACTION_DOWN -> {
                            startTime = System.currentTimeMillis()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val duration = System.currentTimeMillis() - startTime
                            if (duration > SPACE_TIME) {
                                mItemTouchHelper.startDrag(viewHolder)
                            }
                            return@OnTouchListener false
                        }

                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            startTime = 0
                        }

                        else -> {
                        }
                    }
                }
                false
            })
            viewHolder.binding.itemManagerRemove.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(SPACE_TIME)) return@setOnClickListener
                if (itemCallback != null) {
                    itemCallback!!.onItemRemove(
                        viewHolder.binding.itemManagerLayout,
                        viewHolder.bindingAdapterPosition
                    )
                    removeItem(viewHolder.bindingAdapterPosition)
                }
            }

            when {
                // The background of each row follows its place in its group. A lone entry is
                // rounded on all sides, the first entry on top, the last entry at the bottom, and
                // middle entries use main_btn. These flags are kept current by updateGroupFlags
                // after a drag.
                item.isFirstItem && item.isLastItem -> viewHolder.binding.llItem.setBackgroundResource(R.drawable.bg_white_radius_16)
                item.isFirstItem -> {
                    viewHolder.binding.llItem.setBackgroundResource(R.drawable.bg_white_radius_top_16)
                }

                item.isLastItem -> {
                    viewHolder.binding.llItem.setBackgroundResource(R.drawable.bg_white_radius_bottom_16)
                }

                else -> viewHolder.binding.llItem.setBackgroundResource(R.drawable.main_btn)
            }
        } else if (viewHolder is TopViewHolder) {
            topViewHolder = viewHolder
        } else if (viewHolder is ManageLabelViewHolder) {
            manageLabelViewHolder = viewHolder
            // Divider rule: a blank description hides both dividers, and the label at position 0
            // hides only the top divider. For non-CJK languages, the check below then hides both
            // dividers regardless.
            viewHolder.binding.tvManageLabel.text = mList[position].privilegeDesc
            if (StringUtils.isBlank(mList[position].privilegeDesc)) {
                manageLabelViewHolder?.binding?.viewTop?.visibility = View.GONE
                manageLabelViewHolder?.binding?.viewBottom?.visibility = View.GONE
            } else if (position == 0) {
                manageLabelViewHolder?.binding?.viewTop?.visibility = View.GONE
                manageLabelViewHolder?.binding?.viewBottom?.visibility = View.VISIBLE
            } else {
                manageLabelViewHolder?.binding?.viewTop?.visibility = View.VISIBLE
                manageLabelViewHolder?.binding?.viewBottom?.visibility = View.VISIBLE
            }
            if (!LanguageUtils.isCJK(mActivity)) {
                manageLabelViewHolder?.binding?.viewTop?.visibility = View.GONE
                manageLabelViewHolder?.binding?.viewBottom?.visibility = View.GONE
            }
        }
    }

    /**
     * The rebound range starts at the removed index. No rebind is needed when the last row was
     * removed, which is the case when position equals the new size.
     */
    fun removeItem(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
        if (position != mList.size) {
            notifyItemRangeChanged(position, mList.size)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Moves across groups are ignored, so a drag cannot carry an entry into another groupName. The
     * entry is removed and reinserted rather than swapped, so moving 2→5 shifts rows 3..5 up by
     * one.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val fromName = mList[fromPosition].groupName
        val toName = mList[toPosition].groupName
        if (fromName != toName || fromPosition == toPosition) {
            return
        }
        val item = mList.removeAt(fromPosition)
        mList.add(toPosition, item)

        notifyItemMoved(fromPosition, toPosition)

        if (itemCallback != null) {
            itemCallback!!.onMoved()
        }
    }

    /**
     * Clears the first/last flags of every non-label entry in targetGroup, then sets first on the
     * lowest index and last on the highest index found.
     */
    private fun updateGroupFlags(targetGroup: String) {
        val size = mList.size

        var start = -1
        var end = -1
        for (i in 0 until size) {
            val item = mList.get(i)
            if (item != null && !item.isLabel && targetGroup == item.groupName) {
                item.isFirstItem = false
                item.isLastItem = false
                if (start == -1) {
                    start = i
                }
                end = i
            }
        }
        if (start != -1) {
            val item = mList.get(start)
            item?.isFirstItem = true
        }
        if (end != -1) {
            val item = mList.get(end)
            item?.isLastItem = true
        }

        // The rebound range runs from the first to the last member and includes rows of other
        // groups in between. For example, members at 2, 3 and 5 give start=2, end=5 and a count of
        // 4.
        notifyItemRangeChanged(start, end - start + 1)
    }

    /**
     * The span lookup is installed only for a GridLayoutManager. Header and label rows take the
     * full span count, and entry rows take one cell each.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (getItemViewType(position) == TYPE_HEADER) {
                        return manager.spanCount
                    } else if (getItemViewType(position) == TYPE_LABEL) {
                        return manager.spanCount
                    }
                    return 1
                }
            }
        }
    }

    /**
     * An empty list gives an empty string. For example, entries with (parentId, id) pairs (10,1),
     * (0,3), (20,4) give "1,4,".
     */
    val listString: String
        /**
         * 拼接 parentId 不为 0 的各项 id，每项后带逗号
         */
        get() {
            if (ListUtils.isEmpty(mList)) {
                return ""
            }
            val stringBuilder = StringBuilder()
            var i = 0
            val index = mList.size
            while (i < index) {
                if (mList[i].parentId != 0) {
                    stringBuilder.append(mList[i].id)
                    stringBuilder.append(",")
                }
                i++
            }
            return stringBuilder.toString()
        }

    /**
     * Each parentId is written when it differs from the previous non-zero parentId, and entries
     * with parentId 0 are skipped. For example, (10,1), (10,2), (0,3), (20,4) build
     * ",10,1,2,20,4", and the leading comma is then dropped, giving "10,1,2,20,4". A parent that
     * reappears after another parent is written again.
     */
    val allListString: String
        /**
         * 拼接各项 id，含父级 id，以逗号分隔
         */
        get() {
            if (ListUtils.isEmpty(mList)) {
                return ""
            }
            val stringBuilder = StringBuilder()
            var j = -1
            val index = mList.size
            var i = 0
            while (i < index) {
                val id = mList[i].parentId

                if (id != j && id != 0) {
                    stringBuilder.append(",")
                    stringBuilder.append(mList[i].parentId)
                    j = id
                }
                if (id != 0) {
                    stringBuilder.append(",")
                    stringBuilder.append(mList[i].id)
                }
                i++
            }

            // Every append starts with a comma, so removing the first character leaves a comma
            // only between values. On an empty builder this removes nothing.
            stringBuilder.replace(0, 1, "")
            return stringBuilder.toString()
        }

    /**
     * An empty list gives an empty string. Otherwise the result carries a trailing comma, for
     * example "A,B,".
     */
    val listModuleNameString: String
        /**
         * 拼接非空的权限名称，每项后带逗号
         */
        get() {
            if (ListUtils.isEmpty(mList)) {
                return ""
            }
            val stringBuilder = StringBuilder()
            var i = 0
            val index = mList.size
            while (i < index) {
                if (!StringUtils.isBlank(mList[i].privilegeName)) {
                    stringBuilder.append(mList[i].privilegeName)
                    stringBuilder.append(",")
                }
                i++
            }
            return stringBuilder.toString()
        }

    /**
     * Rebinding every row is what makes the remove buttons appear and what lets the touch
     * listeners see the new mode.
     */
    private fun startEditMode() {
        this.isEditMode = true
        notifyItemRangeChanged(0, this.itemCount)
    }

    /**
     * Turns edit mode off for the whole list and rebinds every row so the remove buttons are
     * hidden again.
     */
    fun cancelEditMode() {
        this.isEditMode = false
        notifyItemRangeChanged(0, this.itemCount)
    }


    private inner class TopViewHolder(val binding: ItemManagerHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ManageLabelViewHolder(val binding: ItemManageHeadLabelBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Entry holder for CJK languages. While dragged, its row takes the main_black_line_color
     * background, and it returns to main_btn when the drag finishes.
     */
    private inner class ManagerViewHolder(val binding: ItemManagerChangeBinding) :
        RecyclerView.ViewHolder(binding.root), OnDragVHListener {
        override fun onItemSelected() {
            binding.llItem.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_black_line_color
                )
            )
        }

        override fun onItemFinish() {
            binding.llItem.setBackgroundResource(R.drawable.main_btn)
        }
    }

    /**
     * Used for non-CJK languages. When a drag ends the background is reset to main_btn, then the
     * group's first/last flags are recomputed and its rows rebound.
     */
    private inner class ManagerHorizontalViewHolder(val binding: ItemManagerHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root), OnDragVHListener {
        override fun onItemSelected() {
            binding.llItem.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_black_line_color
                )
            )
        }

        override fun onItemFinish() {
            binding.llItem.setBackgroundResource(R.drawable.main_btn)
            // getOrNull guards against a holder that is no longer bound, whose
            // bindingAdapterPosition is then -1. The flags are recomputed for the group the entry
            // is in after the move.
            mList.getOrNull(bindingAdapterPosition)?.groupName?.let { updateGroupFlags(it) }
        }
    }

    companion object {
        // 交班本 id
        private const val HANDOVER_BOOK_ID = "HANDOVER_BOOK_ID"

        /**
         * View type constants. TYPE_HEADER is matched in onCreateViewHolder and in the span
         * lookup; TYPE_MIDDLE and TYPE_LABEL are what getItemViewType returns.
         */
        private const val TYPE_HEADER = 1

        private const val TYPE_MIDDLE = 2

        private const val TYPE_LABEL = 3

        /**
         * The value is in milliseconds. It is both the hold time before a move in edit mode starts
         * a drag and the window for ignoring repeated remove taps.
         */
        private const val SPACE_TIME: Long = 600
    }
}
