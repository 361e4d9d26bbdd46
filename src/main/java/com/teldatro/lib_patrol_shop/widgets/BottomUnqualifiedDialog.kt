/*
 * Shows a bottom sheet where the user picks description phrases from up to three sources:
 * unqualified descriptions and qualified descriptions built from evaluation summaries, and quick
 * phrases given by the caller. The init block inflates the sheet and wires its clicks. Callers
 * then feed data through setEvaluationDescription, setQuickPhrases, setList or setAllShopSummary,
 * and open the sheet with showDialog. Selection is stored as isSelected on the
 * QuickExpressionsBean objects and written to both the adapter's items and the current source
 * list. On confirm, every selected item from all sources is joined into newline-separated text and
 * passed to the listener.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.activity.CruiseCommitNewActivity
import com.teldatro.lib_patrol_shop.adapter.BottomUnqualifiedDescriptionAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomUnqualifiedDescriptionBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.QuickExpressionsBean

/**
 * The listener is required, and the init block runs after every property initializer, so the three
 * phrase lists already exist when initDialog first refreshes the content.
 */
class BottomUnqualifiedDialog(
    activity: Activity,
    checkType: Int,
    onDialogClickListener: OnDialogClickListener?
) {
    /**
     * Called only from the confirm button, with the summaryView from the last showDialog, the
     * joined text of the selected items, and a deep copy of all items from all sources.
     */
    interface OnDialogClickListener {
        /**
         * 不合格弹窗 确认
         * @param summaryView 父布局
         */
        fun onConfirmClick(
            summaryView: CommitSummaryView?,
            description: String,
            list: List<QuickExpressionsBean>
        )
    }

    lateinit var binding: DialogBottomUnqualifiedDescriptionBinding
    lateinit var adapter: BottomUnqualifiedDescriptionAdapter
    var summaryView: CommitSummaryView? = null
    private lateinit var bsdl: BottomSheetDialog
    var activity: Activity
    var checkType: Int
    var isAllSelect = false
    var unqualifiedList: List<CruiseSummaryQnqualifiedBean> = arrayListOf()
    val unqualifiedExpressionsList: MutableList<QuickExpressionsBean> = mutableListOf()
    private val qualifiedExpressionsList: MutableList<QuickExpressionsBean> = mutableListOf()
    private val quickPhrasesList: MutableList<QuickExpressionsBean> = mutableListOf()
    /**
     * Only the three PhraseSource values can be shown; the refresh falls back to the first
     * available source when this one has no items.
     */
    private var selectedSource = PhraseSource.QUICK_PHRASE
    /**
     * Set when the user picks a source from the popup and cleared by showDialog; while it is true,
     * setEvaluationDescription and setQuickPhrases keep the user's source instead of resetting to
     * the default.
     */
    private var sourceSelectedByUser = false
    private val mListener: OnDialogClickListener
    /**
     * Must run after initDialog, because it reads binding and adapter.
     */
    fun addEvent() {
        binding.tvConfirm.setOnClickListener {
            // The copy is made so the listener's list does not share bean objects with the sheet's
            // later selection changes.
            mListener.onConfirmClick(
                summaryView,
                getSelectDescription(),
                ListUtils.deepCopy(allSourceItems)
            )
        }
        binding.tvCancel.setOnClickListener { dismissDialog() }
        // Toggles every row of the visible source only; items in the other sources keep their
        // state.
        binding.cardAll.setOnClickListener {
            isAllSelect = !isAllSelect
            binding.ivSelect.setImageResource(if (isAllSelect) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
            for (i in 0 until adapter.mList.size) {
                adapter.mList[i].isSelected = isAllSelect
                // Rows are mirrored by position into the current source list; getOrNull skips
                // positions the source list does not have.
                selectedSourceList.getOrNull(i)?.isSelected = isAllSelect
            }
            adapter.notifyDataSetChanged()

            // Sends a different tracking event for shop patrol checks than for all other check
            // types.
            when (checkType) {
                CruiseCommitNewActivity.TYPE_CRUSE_SHOP_PATROL -> {
                    //快捷选择
                    WDZBuriedPointManager.instance.addPoint(
                        activity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK_SELECT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK_SELECT.pageName,
                        BuriedPointEventType.Click
                    )
                }

                else -> {
                    //全选
                    WDZBuriedPointManager.instance.addPoint(
                        activity,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUICK_ALL.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUICK_ALL.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }

    fun initDialog() {
        binding = DialogBottomUnqualifiedDescriptionBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        // Row tap callback. It flips the row's selection, then recomputes the select-all icon from
        // the adapter's items.
        adapter = BottomUnqualifiedDescriptionAdapter(activity) { position: Int, _: Int ->
            adapter.mList[position].isSelected = !adapter.mList[position].isSelected
            adapter.notifyItemChanged(position)
            isAllSelect = hasAllSelect()
            binding.ivSelect.setImageResource(if (isAllSelect) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
            // Mirrors the new row state into the source list at the same position, so confirm and
            // allSourceItems see it.
            selectedSourceList.getOrNull(position)?.isSelected = adapter.mList[position].isSelected
        }
        binding.recycle.layoutManager = LinearLayoutManager(activity)
        binding.recycle.adapter = adapter
        binding.tvSourceDropdown.visibility = View.VISIBLE
        // At construction both evaluation lists are empty, so the forced default is QUICK_PHRASE.
        refreshSourceContent(true)
    }

    /**
     * The order is unqualified, qualified, then quick phrases. QUICK_PHRASE is always added, so
     * first() never fails. For example, with only qualified items this returns [QUALIFIED,
     * QUICK_PHRASE], and QUALIFIED becomes the default.
     */
    private fun getAvailableSources(): List<PhraseSource> {
        return buildList {
            if (unqualifiedExpressionsList.isNotEmpty()) {
                add(PhraseSource.UNQUALIFIED)
            }
            if (qualifiedExpressionsList.isNotEmpty()) {
                add(PhraseSource.QUALIFIED)
            }
            add(PhraseSource.QUICK_PHRASE)
        }
    }

    private val selectedSourceList: List<QuickExpressionsBean>
        get() = when (selectedSource) {
            PhraseSource.UNQUALIFIED -> unqualifiedExpressionsList
            PhraseSource.QUALIFIED -> qualifiedExpressionsList
            PhraseSource.QUICK_PHRASE -> quickPhrasesList
        }

    /**
     * Builds a new list on each access, holding the same bean objects in unqualified, qualified,
     * quick order, so setting isSelected through it changes the source lists.
     */
    private val allSourceItems: List<QuickExpressionsBean>
        get() = mutableListOf<QuickExpressionsBean>().apply {
            addAll(unqualifiedExpressionsList)
            addAll(qualifiedExpressionsList)
            addAll(quickPhrasesList)
        }

    private fun getSourceTitle(source: PhraseSource): String {
        return when (source) {
            PhraseSource.UNQUALIFIED -> activity.getString(R.string.select_unqualified_description)
            PhraseSource.QUALIFIED -> activity.getString(R.string.select_qualified_description)
            PhraseSource.QUICK_PHRASE -> activity.getString(R.string.quick_expressions)
        }
    }

    /**
     * When forceDefault is true, the source is reset to the first available one; otherwise the
     * current source is kept while it still has items.
     */
    private fun refreshSourceContent(forceDefault: Boolean = false) {
        val availableSources = getAvailableSources()
        if (forceDefault || selectedSource !in availableSources) {
            selectedSource = availableSources.first()
        }
        binding.tvSourceDropdown.text = getSourceTitle(selectedSource)
        // With only quick phrases there is nothing to switch to, so the arrow, click and focus are
        // removed.
        val canSwitchSource = unqualifiedExpressionsList.isNotEmpty() || qualifiedExpressionsList.isNotEmpty()
        binding.tvSourceDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (canSwitchSource) R.drawable.ico_arrow_down_new else 0,
            0
        )
        binding.tvSourceDropdown.isClickable = canSwitchSource
        binding.tvSourceDropdown.isFocusable = canSwitchSource
        binding.tvSourceDropdown.setOnClickListener(if (canSwitchSource) View.OnClickListener { showSourcePopupWindow() } else null)

        val currentList = selectedSourceList
        val isEmpty = currentList.isEmpty()
        binding.stateview.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.llUnqualified.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.cardAll.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The isEmpty check is needed because all() on an empty list is true; without it an empty
        // source would show the selected icon.
        isAllSelect = !isEmpty && hasAllSelect(currentList)
        binding.ivSelect.setImageResource(if (isAllSelect) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
        adapter.refreshList(currentList.toMutableList(), 0)
    }

    private fun showSourcePopupWindow() {
        val popupWidth = getDp(180)
        val container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = getDp(8).toFloat()
                setColor(Color.WHITE)
            }
        }
        // The popup is focusable, so it takes touches, and a touch outside closes it.
        val popupWindow = PopupWindow(container, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = getDp(8).toFloat()
        }

        getAvailableSources().forEach { source ->
            TextView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(44))
                gravity = Gravity.CENTER
                text = getSourceTitle(source)
                textSize = 14f
                setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (source == selectedSource) R.color.main_text_yellow_color else R.color.color_FF333333
                    )
                )
                setOnClickListener {
                    // The user's choice is applied without forcing the default, so the refresh
                    // keeps this source.
                    selectedSource = source
                    sourceSelectedByUser = true
                    refreshSourceContent()
                    popupWindow.dismiss()
                }
                container.addView(this)
            }
        }
        // The x offset centres the popup under the dropdown. For example, a 300 px wide dropdown
        // with a 180 dp popup at density 2 (360 px) gives (300 - 360) / 2 = -30.
        popupWindow.showAsDropDown(binding.tvSourceDropdown, (binding.tvSourceDropdown.width - popupWidth) / 2, 0)
    }

    /**
     * Rounds to the nearest pixel. For example, 44 dp at density 2.75 gives 121 + 0.5 = 121.5,
     * which becomes 121.
     */
    private fun getDp(dp: Int): Int {
        return (dp * activity.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Replaces the quick phrases and always resets to the default source.
     */
    fun setList(list: List<QuickExpressionsBean>, title: String) {
        quickPhrasesList.clear()
        quickPhrasesList.addAll(list)
        refreshSourceContent(true)
    }

    /**
     * Appends only items whose names are not already present. Duplicates inside the incoming list
     * are not removed, and items with a null name are always added.
     */
    fun setAllShopSummary(list: List<QuickExpressionsBean>) {
        val existedNames = quickPhrasesList.mapNotNull { it.name }.toSet()
        quickPhrasesList.addAll(list.filter { it.name !in existedNames })
        refreshSourceContent(true)
    }

    /**
     * Each evaluation group becomes at most one bean, whose name is the text built by
     * getDescription from that group's items with status 0 or 1. Groups that produce blank text
     * are skipped.
     */
    fun setEvaluationDescription(unqualifiedList: List<CruiseSummaryQnqualifiedBean>) {
        binding.cardAll.visibility = View.VISIBLE
        this.unqualifiedList = unqualifiedList
        unqualifiedExpressionsList.clear()
        qualifiedExpressionsList.clear()
        // status 0: unqualified items, status 1: qualified items
        getQualifiedDescriptions(0).forEach { description ->
            getDescription(description).takeIf { it.isNotBlank() }?.let {
                unqualifiedExpressionsList.add(QuickExpressionsBean(it))
            }
        }
        getQualifiedDescriptions(1).forEach { description ->
            getDescription(description).takeIf { it.isNotBlank() }?.let {
                qualifiedExpressionsList.add(QuickExpressionsBean(it))
            }
        }
        refreshSourceContent(!sourceSelectedByUser)
    }

    fun setQuickPhrases(list: List<QuickExpressionsBean>) {
        quickPhrasesList.clear()
        quickPhrasesList.addAll(list)
        refreshSourceContent(!sourceSelectedByUser)
    }

    /**
     * Restores selection by name: every item in any source whose name matches a selected entry in
     * the list is marked. A name present in two sources is selected in both.
     */
    fun showDialog(summaryView: CommitSummaryView, list: List<QuickExpressionsBean>?) {
        this.summaryView = summaryView
        val selectedDescriptions = list.orEmpty().filter { it.isSelected }.mapNotNull { it.name }.toSet()
        allSourceItems.forEach { it.isSelected = it.name in selectedDescriptions }
        sourceSelectedByUser = false
        refreshSourceContent(true)
        if (!bsdl.isShowing) bsdl.show()
    }

    /**
     * Opens with nothing selected in any source.
     */
    fun showDialog(summaryView: CommitSummaryView) {
        this.summaryView = summaryView
        allSourceItems.forEach { it.isSelected = false }
        sourceSelectedByUser = false
        refreshSourceContent(true)
        if (!bsdl.isShowing) bsdl.show()
    }

    fun dismissDialog() {
        if (bsdl.isShowing) bsdl.dismiss()
    }

    /**
     * Returns true for null and for an empty list.
     */
    fun hasAllSelect(list: List<QuickExpressionsBean>?): Boolean {
        return list == null || list.all { it.isSelected }
    }

    fun hasAllSelect(): Boolean {
        return adapter.mList.all { it.isSelected }
    }

    /**
     * Items appear in unqualified, qualified, quick order, each followed by a newline, so the
     * result ends in a newline. It is empty when nothing is selected.
     */
    fun getSelectDescription(): String {
        val stringBuilder = StringBuilder()
        for (i in allSourceItems.indices) {
            val bean = allSourceItems[i]
            if (bean.isSelected) {
                stringBuilder.append(bean.name + "\n")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Numbering counts only non-empty descriptions. For example, parentEvaluationName "A" with
     * descriptions ["x", "", "y"] gives "A:\n1) x\n2) y". With ["x", "y", ""], the last-item check
     * falls on the empty entry, so the result is "A:\n1) x\n2) y\n". A summary whose list is empty
     * returns "".
     */
    fun getDescription(summary: CruiseSummaryQnqualifiedBean): String {
        val stringBuilder = StringBuilder()
        if (!ListUtils.isEmpty(summary.list)) {
            stringBuilder.append("${summary.parentEvaluationName}:\n")
            var index = 0

            // 遍历不合格项列表
            for (i in summary.list.indices) {
                if (!TextUtils.isEmpty(summary.list[i].description)) {
                    if (i == summary.list.size - 1) {
                        // 列表最后一项
                        index++
                        stringBuilder.append("${index}) ${summary.list[i].description}")
                    } else {
                        // 不是列表最后一项
                        index++
                        stringBuilder.append("${index}) ${summary.list[i].description}\n")
                    }
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Works on a deep copy, so unqualifiedList keeps all its items. Each group keeps only the
     * items with the given status, and groups left empty stay in the result.
     */
    fun getQualifiedDescriptions(status: Int): List<CruiseSummaryQnqualifiedBean> {
        val list = ListUtils.deepCopy(unqualifiedList)
        for (summary in list) {
            val iterator = summary.list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().status != status) {
                    iterator.remove()
                }
            }
        }
        return list
    }

    /**
     * True when at least one group has an item with the given status.
     */
    fun isHasQualified(status: Int): Boolean {
        for (summary in getQualifiedDescriptions(status)) {
            if (!ListUtils.isEmpty(summary.list)) {
                return true
            }
        }
        return false
    }

    private enum class PhraseSource {
        UNQUALIFIED,
        QUALIFIED,
        QUICK_PHRASE
    }

    /**
     * Properties are assigned before initDialog because inflating and the adapter use activity.
     * initDialog must precede addEvent, which reads binding and adapter. A null listener throws
     * NullPointerException here.
     */
    init {
        this.activity = activity
        this.checkType = checkType
        mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }
}
