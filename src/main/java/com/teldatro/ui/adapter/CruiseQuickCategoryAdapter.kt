/*
 * Displays a flat list of quick-phrase categories and phrases, choosing each row's layout from its
 * parentId and child lists. setCategorizedData copies external data into originalCategoryList, and
 * refreshCategorizedList rebuilds mList from it with a full data-set change. Category clicks
 * report id, whether that id is in expandedCategories, and position through categoryCallback;
 * phrase clicks report position through itemCallback. updatePhraseSelection marks a row and
 * mirrors the state onto the matching QuickPhrase in the original tree, whose phrases
 * getOriginalList flattens.
 */
package com.teldatro.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemQuickCategoryBinding
import com.teldatro.lib_common.databinding.ItemQuickPhrasesBinding
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.socks.library.KLog

class CruiseQuickCategoryAdapter(
    activity: Activity?,
    private val itemCallback: (Int) -> Unit,
    private val categoryCallback: (id: String?, m: Boolean, index: Int) -> Unit
) : BaseRecyclerViewAdapter<ChildQuickCategory>(activity) {

    companion object {
        // View Type 定义
        private const val TYPE_CATEGORY = 1
        private const val TYPE_ITEM = 2
    }

    private val TAG = "CruiseQuickCategoryAdapter"

    /**
     * Category ids treated as expanded; category clicks report membership here, and
     * toggleCategoryExpanded flips it before rebuilding.
     */
    private val expandedCategories = mutableSetOf<String>()
    private val originalCategoryList = mutableListOf<ChildQuickCategory>()
    private val originalPhraseList = mutableListOf<QuickPhrase>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than TYPE_CATEGORY gets the phrase layout.
        return if (viewType == TYPE_CATEGORY) {
            val binding =
                ItemQuickCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryViewHolder(binding)
        } else {
            val binding =
                ItemQuickPhrasesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PhraseViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_CATEGORY) {
            val holder = viewHolder as CategoryViewHolder
            val data = mList[position]
            holder.bind(data)
            // The listener captures this bind's position; rebuilds use notifyDataSetChanged, which
            // rebinds every row with fresh positions.
            holder.itemView.setOnClickListener {
                categoryCallback.invoke(
                    data.id,
                    expandedCategories.contains(data.id),
                    position
                )
            }
        } else {
            val holder = viewHolder as PhraseViewHolder
            val data = mList[position]
            holder.bind(data)
            // isSelect drives both the cart icon and the text color of a phrase row.
            holder.binding.ivForwardIcon.setImageResource(
                if (data.isSelect) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart
            )
            if (data.isSelect) {
                holder.binding.contentTv.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                holder.binding.contentTv.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.black_80
                    )
                )
            }

            holder.itemView.setOnClickListener { itemCallback.invoke(position) }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // A null or empty parentId means a top-level category row; otherwise the entry is still a
        // category if it holds phrases or subcategories. Example: parentId "c1" with no phrases
        // and no children gives TYPE_ITEM.
        when (mList[position].parentId) {
            null -> return TYPE_CATEGORY
            "" -> return TYPE_CATEGORY
            else -> {
                val hasQuickPhrases = mList[position].quickPhrasesList.isNullOrEmpty().not()
                val hasChildCategories = mList[position].childCategories.isNullOrEmpty().not()

                return when {
                    hasQuickPhrases || hasChildCategories -> TYPE_CATEGORY
                    else -> TYPE_ITEM
                }
            }
        }

    }


    inner class CategoryViewHolder(var binding: ItemQuickCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: ChildQuickCategory) {
            // A null or zero totalPhraseNum shows an empty count; 5 shows "5".
            val countNum = if ((data.totalPhraseNum ?: 0) > 0) {
                data.totalPhraseNum.toString()
            } else {
                ""
            }

            // toString on a null name shows the text "null".
            binding.categoryTitle.setText(data.name.toString())
            binding.categoryCount.setText(countNum)
            val drawableResId = R.drawable.bg_rect_bottom_white

            binding.root.setBackgroundResource(drawableResId)
            // INVISIBLE rather than GONE keeps the icon's layout space on rows with nothing to
            // expand.
            binding.expandIcon.visibility =
                if (data.quickPhrasesList.isNullOrEmpty()
                        .not() || data.childCategories.isNullOrEmpty().not()
                ) View.VISIBLE else View.INVISIBLE
        }
    }

    inner class PhraseViewHolder(var binding: ItemQuickPhrasesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: ChildQuickCategory) {
            binding.contentTv.setText(data.name)
        }
    }

    /**
     * 统一接口：接收从外部整理好的分类列表数据。
     */
    fun setCategorizedData(categoryList: List<ChildQuickCategory>?) {
        // 更新原始数据源
        KLog.d(TAG, "setCategorizedData: categoryList size:= " + categoryList?.size.toString())
        // Clearing first makes each call replace the previous data; a null or empty list leaves it
        // empty, and null entries are dropped.
        originalCategoryList.clear()
        if (!categoryList.isNullOrEmpty()) {
            originalCategoryList.addAll(categoryList.filterNotNull())
        }
        // 刷新内部一级列表
        refreshCategorizedList()
    }

    /**
     * 遍历分类列表，将各分类加入新列表。
     */
    private fun processCategories(
        categories: List<ChildQuickCategory>?,
        level: Int = 0,
        newList: MutableList<ChildQuickCategory>?
    ) {

        // Only the entries of the given list are added; child categories are not descended into
        // and level is not read.
        categories?.forEach { category ->
            newList?.add(category)
        }
    }

    /**
     * 刷新 AdapterItems，当展开/折叠发生时调用。
     * 它会使用 originalCategoryList (外部传入的数据) 重新构建内部列表。
     */
    private fun refreshCategorizedList() {
        KLog.i(TAG, "refreshCategorizedList~start~")
        val categorizedList = mutableListOf<ChildQuickCategory>()
        processCategories(originalCategoryList, 0, categorizedList)
        // mList is refilled in place, so the adapter keeps the same list object.
        mList.clear()
        categorizedList.forEach {
            KLog.i(TAG, it?.name.toString())
        }
        mList.addAll(categorizedList)
        notifyDataSetChanged()
    }

    private fun toggleCategoryExpanded(categoryId: String?) {

        // A null id is ignored; otherwise membership flips and the whole list is rebuilt.
        if (categoryId == null) return

        if (expandedCategories.contains(categoryId)) {
            expandedCategories.remove(categoryId)
        } else {
            expandedCategories.add(categoryId)
        }
        refreshCategorizedList()
    }

    /**
     * 获取原始分类树中的全部常用语
     * @return 所有分类（含子分类）下的常用语列表
     */
    fun getOriginalList(): List<QuickPhrase> {
        val newList = mutableListOf<QuickPhrase>()
        // Phrases come out depth-first: a category's own phrases, then those of each child in
        // order.
        collectPhrases(newList, originalCategoryList)
        return newList
    }

    /**
     * 递归辅助函数，用于从树形结构中收集所有常用语
     */
    private fun collectPhrases(
        list: MutableList<QuickPhrase>,
        categories: List<ChildQuickCategory>?
    ) {

        categories?.forEach { category ->

            // 1. 收集当前分类的常用语
            category.quickPhrasesList?.let { list.addAll(it) }
            // 2. 递归调用以收集子分类的常用语
            collectPhrases(list, category.childCategories)
        }
    }

    /**
     * 更新列表中指定位置的选中状态；若为常用语项，同时更新原始分类树中对应常用语的选中状态。
     *
     * @param position 列表中的位置
     * @param isSelected 要设置的新选中状态
     *
     */
    fun updatePhraseSelection(position: Int, isSelected: Boolean) {

        // Positions outside the current list are ignored without notifying.
        if (position in 0 until mList.size) {
            val itemData = mList[position]
            itemData.isSelect = isSelected // 更新列表中新item的项的属性
            // The flag is set on the row for any type, but only phrase rows are mirrored into
            // originalCategoryList.
            if (getItemViewType(position) == TYPE_ITEM) {
                val itemId = itemData.id
                val parentId = itemData.parentId

                updateOriginalPhraseSelection(
                    originalCategoryList,
                    itemId,
                    parentId,
                    isSelected
                )
            }
            notifyItemChanged(position)
        }


    }

    /**
     * 在原始分类树中递归查找并更新常用语的选中状态。
     *
     * @param categories 要检查的对象节点列表
     * @param itemId 要更新的常用语的ID（可能为 null）
     * @param parentId 常用语所属的分类ID
     * @param isSelected 要设置的新选中状态
     */
    private fun updateOriginalPhraseSelection(
        categories: List<ChildQuickCategory>?,
        itemId: String?,
        parentId: String?,
        isSelected: Boolean
    ) {
        // A match needs the category id to equal the row's parentId and a phrase in that
        // category's own list to equal the row's id; after that check the search still descends
        // into children.
        categories?.forEach { category ->

            // 4. 找到目标项后更新，并停止整个递归
            if (category.id == parentId) {
                category.quickPhrasesList?.forEach { phrase ->
                    if (phrase.id == itemId) {
                        phrase.isSelect = isSelected
                        // Because forEach is inline, this return leaves only the current call; a
                        // calling level continues with its remaining categories.
                        return
                    }
                }

            }

            // 5. 递归向下查找子项
            updateOriginalPhraseSelection(
                category.childCategories,
                itemId,
                parentId,
                isSelected
            )
        }
    }

}
