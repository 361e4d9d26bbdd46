/*
 * Shows a bottom sheet for picking quick phrases, with two views of the same data: a flat list of
 * every phrase and a category tree that is browsed one level at a time under a breadcrumb line.
 * setData loads the phrase list and the tree and can pre-select ids from a comma-separated string.
 * show resets to the flat view and opens the sheet. The tabs switch views and copy selection flags
 * between allData and the tree, the search box filters both, and the confirm button hands the
 * selected phrases to the callback. Navigation shares currentViewMode, currentLevel,
 * currentNavPath and currentFilterCategoryId, which every drill, breadcrumb click, search and
 * reset reads or rewrites.
 */
package com.teldatro.widget

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.CruiseQuickFilterLayoutBinding
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.ui.adapter.CruiseQuickCategoryAdapter
import com.teldatro.ui.adapter.CruiseQuickTxtAdapter
import com.socks.library.KLog

/**
 * activity inflates the layout and supplies resources and strings. callback runs on each press of
 * the confirm button with a newly built list, and the sheet stays open afterwards.
 */
class QuickPhraseBottomDialog(
    private val activity: Activity, private val callback: (selectedList: MutableList<QuickPhrase>) -> Unit
) {
    /**
     * Set to null by onDestroy, after which show and dismiss do nothing.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned in initAllView during construction, so it is ready before setData or show can be
     * called.
     */
    lateinit var adapter: CruiseQuickTxtAdapter
    private lateinit var categoryAdapter: CruiseQuickCategoryAdapter
    internal val TAG = "QuickPhraseBottomDialog"
    /**
     * Master flat list. setData fills it with the same QuickPhrase objects it receives, so flag
     * changes made here are visible to anyone holding those objects.
     */
    private val allData = mutableListOf<QuickPhrase>()
    /**
     * Rebuilt from allData on every search call.
     */
    private val searchData = mutableListOf<QuickPhrase>()
    private val allDataCategory = mutableListOf<ChildQuickCategory>()
    /**
     * Holds the pruned copies built by searchInCategories, never the original tree nodes.
     */
    private val searchDataCategory = mutableListOf<ChildQuickCategory>()
    private val expandedCategories = mutableSetOf<String>()
    /**
     * Its children fill the category list when currentLevel is 1. It is null whenever the root
     * categories are shown.
     */
    private var currentFilterCategoryId: String? = null // 当前过滤的分类ID
    /**
     * Breadcrumb entries from the root down. Each position equals the entry's index, and
     * NavPathItem equality is by value.
     */
    private val currentNavPath = mutableListOf<NavPathItem>()
    private val filteredCategoryData = mutableListOf<ChildQuickCategory>() // 当前显示的数据



    private var stateView: StateView? = null;
    private var currentViewMode = 0 // 0: 全部视图, 1: 分类视图
    internal var binding: CruiseQuickFilterLayoutBinding? = null
    /**
     * 0 while the roots are shown. A drill sets it to the clicked category's depth plus one, and a
     * breadcrumb click sets it to the entry's index plus one.
     */
    internal var currentLevel = 0
    init {
        mBottomSheetDialog = BottomSheetDialog(activity)
        binding = CruiseQuickFilterLayoutBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog?.setContentView(binding!!.root)

        // design_bottom_sheet is the Material sheet's own container. Clearing its background lets
        // the inflated layout's background show through.
        val parent: FrameLayout? = mBottomSheetDialog!!.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        parent?.setBackgroundResource(android.R.color.transparent)
        // 200 dp converted to pixels: at density 3.0 that is 600 px.
        binding?.root?.minimumHeight = (200 * activity.resources.displayMetrics.density).toInt()

        // 设置关闭监听
        mBottomSheetDialog?.setOnDismissListener {
            // Runs on every close, whether from the cancel button, dismiss() or a swipe, so search
            // text and drill state never carry over to the next show.
            clearFilterAndSearchState()
        }
        stateView = binding?.stateView
        // Must run after binding is assigned, because every listener it installs reads binding.
        init(mBottomSheetDialog)
    }

    /**
     * The dialog argument only serves as a null guard through apply, and all wiring goes through
     * binding.
     */
    private fun init(view: BottomSheetDialog?) {
        view?.apply {
            binding?.tvCancel?.setOnClickListener {
                if (mBottomSheetDialog?.isShowing == true) {
                    mBottomSheetDialog?.dismiss()
                }
            }

            // Both adapters are created here before the tab and search listeners that use them can
            // fire.
            initAllView()
            initCategoryView()
            initTabLayout()
            initSearch()
            // getQuickPhrases reads whichever view is active, so the same taps can produce
            // different lists depending on the tab.
            binding?.tvSure?.setOnClickListener {
                // 使用当前选择的视图获取数据
                val selectedList = getQuickPhrases()
                callback.invoke(selectedList)
            }
        }
    }

    private fun initAllView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Toggles the flag on the adapter's own row object and redraws only that row. allData is
        // not touched here, and syncSelectionFromCategoryToAll does not read this adapter.
        adapter = CruiseQuickTxtAdapter(activity, { pos -> //点击条目回调事件
            adapter.mList[pos].isSelect = !adapter.mList[pos].isSelect

            adapter.notifyItemChanged(pos)
        })
        binding?.recyclerView?.adapter = adapter
    }

    private fun initCategoryView() {
        binding?.recyclerViewCategory?.layoutManager = LinearLayoutManager(activity)

        // A leaf tap flips the wrapper row made by showChildCategoriesOf and copies the new state
        // to the allData phrase with the same id. The QuickPhrase inside the category tree is left
        // as it was. A category tap drills into that category, with a null name passed as "".
        categoryAdapter = CruiseQuickCategoryAdapter(activity, itemCallback = { position ->
            // 点击语句小项 → 切换选中
            KLog.i(TAG, "叶子节点~position:" + position)
            val phrase = categoryAdapter.list[position] as ChildQuickCategory
            val newState = !phrase.isSelect

            categoryAdapter.updatePhraseSelection(position, newState)

            // 同步到全部列表
            val id = phrase.id
            allData.find { it?.id == id }?.isSelect = newState

            KLog.i(TAG, "pos:" + position + " , selected:" + newState)
        }, categoryCallback = { id, isSelected, position ->
            // 点击勾选框 → 过滤到选中的分类
            KLog.d(TAG, "Category $id clicked at position $position")
            val categoryName = (categoryAdapter.list[position] as ChildQuickCategory).name
            filterToCategory(id, categoryName ?: "")
        }
        )

        binding?.recyclerViewCategory?.adapter = categoryAdapter
    }
    /**
     * Each tab sets both checked states itself, so exactly one tab is checked after a click.
     */
    private fun initTabLayout() {
        binding?.tabAllTv?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        binding?.tabCategoryTv?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // 设置Tab选择监听
        binding?.tabAllTv?.setOnClickListener{
            binding?.tabAllTv?.setChecked(true)
            binding?.tabCategoryTv?.setChecked(false)
            switchToAllView()
        }
        binding?.tabCategoryTv?.setOnClickListener{
            binding?.tabAllTv?.setChecked(false)
            binding?.tabCategoryTv?.setChecked(true)
            switchToCategoryView()
        }
    }

    /**
     * Searches on every change with the whole current text, so the results always reflect the full
     * box content.
     */
    private fun initSearch(){
       // 设置搜索框监听逻辑
        binding?.etScreenTextWord?.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val searchText = s.toString()
                searchKeyWords(searchText)
            }
        })
    }

    // 切换到分类视图
    private fun switchToCategoryView() {
        // An empty tree only shows the empty state. The switch continues, so the category list is
        // still made visible.
        if (allDataCategory.isEmpty()) {
            showEmptyView()
        }
        // 往分类视图切换的时候，把全部里面的勾选状态同步到分类里面去
        currentViewMode = 1
        binding?.recyclerView?.visibility = View.GONE
        // backToAllCategories runs before the sync so that categoryAdapter.mList already holds the
        // root rows when their flags are recomputed.
        binding?.recyclerViewCategory?.visibility = View.VISIBLE

        // 默认显示全部分类
        backToAllCategories()

        // 同步选中状态
        syncSelectionFromAllToCategory()
    }
    // 切换到全部视图
    private fun switchToAllView() {
        // Mirrors switchToCategoryView. Category flags flow back into allData before the flat list
        // is shown.
        if (allData.isEmpty()) {
            showEmptyView()
        }
        // 往全部视图切换的时候，把分类里面的勾选状态同步到全部里面去
        currentViewMode = 0
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.recyclerViewCategory?.visibility = View.GONE

        // 同步选中状态
        syncSelectionFromCategoryToAll()

        // 隐藏快捷导航
        binding?.quickNavScroll?.visibility = View.GONE

        // Only the level is reset here. The category nav path and filter id are cleared later by
        // backToAllCategories on the next switch to the category view.
        currentLevel = 0

    }

    // 同步选中状态：全部 → 分类
    private fun syncSelectionFromAllToCategory() {
        // 收集全部视图中的选中id
        val selectedIds = allData.filter { it?.isSelect == true }.mapNotNull { it?.id }.toSet()

        // 递归处理更新"已选"状态
        updateSelection(selectedIds, allDataCategory)

        // 分类视图的第一层，处理更新"勾选框"状态
        categoryAdapter.mList.forEachIndexed { index, category ->
            category.isSelect = selectedIds.contains(category.id)
        }
        // First the whole tree is set to match the ids selected in allData, then each shown root
        // row is set to whether its own id is one of those ids. For example, with phrases p1 and
        // p2 selected, a root category c1 becomes unselected and a wrapper row p1 becomes
        // selected.
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * Overwrites every flag in the tree, on categories and phrases alike, with plain id
     * membership. A selected category therefore ends up unselected unless its id is also in the
     * set.
     */
    private fun updateSelection(selectedIds: Set<String?>, categoryList: List<ChildQuickCategory?>?) {
        categoryList?.forEach { category ->

            // 处理"已选"
            category?.isSelect = selectedIds.contains(category?.id)

            // 处理"勾选框"状态
            category?.quickPhrasesList?.forEach { phrase ->
                phrase.isSelect = selectedIds.contains(phrase.id)
            }

            // 递归处理子分类
            category?.childCategories?.let {
                // A null child list ends the recursion for that branch.
                updateSelection(selectedIds, it)
            }
        }
    }

    // 同步选中状态：分类 → 全部
    private fun syncSelectionFromCategoryToAll() {
        // With zero or one row shown, nothing is copied back, so a level holding a single phrase
        // never updates allData.
        if (categoryAdapter.mList.size <= 1) return

        // Only the items shown at the current category level count. Phrases in allData whose id
        // is not among them keep their current selection.
        val shownStates = categoryAdapter.mList.filter { it.id != null }.associate { it.id to it.isSelect }

        // Rows whose id matches no phrase, such as real category rows, find no entry in allData
        // and change nothing. If two rows share an id, the later row's flag wins.
        allData.forEach { phrase ->
            shownStates[phrase?.id]?.let { phrase?.isSelect = it }
        }
        // Redraws the whole flat list, since any number of flags may have changed.
        adapter.notifyDataSetChanged()
    }

    // 分类被点击时
    private fun filterToCategory(categoryId: String?, categoryName: String) {
        // Example: clicking root A gives level 1, currentLevel 2, nav path [A] and A's children
        // shown. Clicking B under A gives level 2, currentLevel 3 and nav path [A, B].
        KLog.d(TAG, "filterToCategory: $categoryId - $categoryName")

        // Set before the lookup, so an id missing from the tree still becomes the filter. In that
        // case the list and nav path keep their previous contents.
        currentFilterCategoryId = categoryId

        // 查找该分类
        categoryId?.let { id ->
            val category = findCategoryById(id, allDataCategory)
            category?.let {
                // 使用正确的层级
                val level = getCategoryLevel(id, allDataCategory)

                // 设置当前层级为点击分类的层级 + 1
                currentLevel = level + 1
                // currentLevel is one deeper than the clicked category, so the breadcrumb marks no
                // entry as the current level and every entry, including the clicked one, stays
                // clickable.
                KLog.i(TAG,"currentLevel :"+currentLevel)
                // 构建路径到点击分类的层级（不包括当前层级）
                buildNavigationPathToLevel(id, level)

                // 显示该分类下的所有子分类
                showChildCategoriesOf(it)
            }
        }

        // 更新导航
        updateQuickNavigation()
    }

    // 构建完整导航路径（到点击的分类）
    private fun buildNavigationPath(categoryId: String?) {
        // Builds the whole chain including the target, with each entry's position equal to its
        // index.
        currentNavPath.clear()
        categoryId?.let { id ->
            // 使用正确的路径查找方法（从根开始）
            val path = findFullPathToCategory(id, allDataCategory)
            path.forEachIndexed { index, category ->
                currentNavPath.add(NavPathItem(category.id, category.name, index))
            }
        }
    }
    /**
     * Keeps only the first targetLevel nodes of the root-to-target chain. Example: chain [A, B, C]
     * with targetLevel 2 gives [A(0), B(1)]. A targetLevel of 0 or less, or a null id, leaves the
     * path empty.
     */
    internal fun buildNavigationPathToLevel(categoryId: String?, targetLevel: Int) {
        KLog.i(TAG,"buildNavigationPathToLevel(categoryId:"+categoryId+",targetLevel:"+targetLevel+")")
        currentNavPath.clear()
        categoryId?.let { id ->
            if (targetLevel > 0) {
                // 使用正确的路径查找方法
                val path = findFullPathToCategory(id, allDataCategory)
                // 只取前targetLevel个元素作为导航路径
                path.take(targetLevel).forEachIndexed { index, category ->
                    KLog.i(TAG,"add path : "+index+" -> ("+category.id+","+category.name+")");
                    currentNavPath.add(NavPathItem(category.id, category.name, index))
                }
            }
        }
    }

    // 获取分类的层级（从根到该分类的路径长度，找不到为0）
    private fun getCategoryLevel(categoryId: String?, categories: List<ChildQuickCategory>): Int {
        // Depth is the length of the chain including the node, so a root is 1, its child is 2, and
        // a missing id or null id is 0.
        categoryId?.let { id ->
            val path = findFullPathToCategory(id, categories)
            return path.size
        }
        return 0
    }

    private fun showAllCategoriesCollapsed() {
        KLog.i(TAG,"showAllCategoriesCollapsed()~");
        filteredCategoryData.clear()
        // Only the root nodes are listed. Their children and phrases appear only after drilling
        // in.
        filteredCategoryData.addAll(allDataCategory)
        KLog.i(TAG,"showAllCategoriesCollapsed~allDataCategory:"+allDataCategory.size);
        categoryAdapter.setCategorizedData(filteredCategoryData)
    }

    /**
     * Fills the category list for a breadcrumb level. Both branches end in showChildCategoriesOf,
     * which already pushes the list to the adapter.
     */
    internal fun showCategoriesAtLevel(level: Int) {
        KLog.i(TAG,"showCategoriesAtLevel(level:"+level+")")

        // Clearing first means that if no parent is found, the adapter receives an empty list.
        filteredCategoryData.clear()

        // Level 1 lists the children of currentFilterCategoryId. Deeper levels take the parent
        // from the last entry of the nav path.
        if (level == 1) {
            // 第一层：显示当前过滤分类下的子分类
            currentFilterCategoryId?.let { categoryId ->
                val category = findCategoryById(categoryId, allDataCategory)
                category?.let {
                    showChildCategoriesOf(it)
                }
            }
        } else {
            // 显示指定层级的分类
            // 获取父节点（层级-1）
            val navItem: String? = if(currentNavPath.size >= level - 1 )  currentNavPath.lastOrNull()?.id else null ;
            KLog.i(TAG,"指定层级的分类，parentId:"+navItem)
            // navItem is null when the path has fewer than level-1 entries. Level 3, for example,
            // needs at least two entries, and otherwise nothing is shown.
            navItem?.let {
                val parentCategory = findCategoryById(it, allDataCategory)
                parentCategory?.let {
                    showChildCategoriesOf(it)
                }
            }
        }

        // Passes the same list showChildCategoriesOf already passed, so the adapter receives it a
        // second time.
        categoryAdapter.setCategorizedData(filteredCategoryData)
    }


    // 显示某个分类的子分类
    private fun showChildCategoriesOf(parentCategory: ChildQuickCategory) {
        // Child categories come first, then the parent's own phrases, in their source order.
        KLog.i(TAG,"showChildCategoriesOf(parentCategory:"+parentCategory?.id+","+parentCategory?.name+")")
        filteredCategoryData.clear()

        // 添加父分类下的子分类
        parentCategory?.childCategories?.let {
            if (it.isNotEmpty()) {
                filteredCategoryData.addAll(it)
            }
        }

        // 主 filteredCategoryData 里面放一堆「分类」
        //
        // 如果遇到「分类里面又含有快搜语句」
        //
        // 把「标准快搜语句」包装成一个「仿分类」对象放进去，
        // 让整个流程完全统一。走 adapter 的“分类逻辑”，统一按照“分类”渲染！！
        parentCategory?.quickPhrasesList?.let {
            // Each wrapper is a new object that copies the phrase's flag at this moment. A later
            // tap changes the wrapper, and the change reaches allData through the id lookup in the
            // item callback.
            it.forEach { phrase ->
                filteredCategoryData.add(
                    ChildQuickCategory(
                        id = phrase.id,
                        parentId = phrase.classificationId,
                        name = phrase.quickPhrases,
                        isSelect = phrase.isSelect,
                        phrasesNum = 0,
                        totalPhraseNum = 0,
                        quickPhrasesList = mutableListOf(),
                        childCategories = mutableListOf()
                    ))
            }
        }


        // Logging only. The list sent to the adapter is built above.
        for (category in filteredCategoryData) {
            KLog.i(TAG,"filter category-> :"+category?.name)
        }
        categoryAdapter.setCategorizedData(filteredCategoryData)
    }

    // 查找分类
    private fun findCategoryById(targetId: String?, categories: List<ChildQuickCategory>): ChildQuickCategory? {
        // Depth-first and pre-order: a node is checked before its children, and the first match by
        // id is returned. A null id or an empty list returns null.
        targetId?.let { id ->
            if (categories.isEmpty()){
                return null
            }

            KLog.i(TAG,"findCategoryById(targetId:"+targetId+",categories:"+categories.size+")~")

            // The loop walks siblings in order, so when an id appears more than once, the first
            // occurrence met in that order wins.
            for (category in categories) {
                if (category.id == id) {
                    return category
                }
                // 递归查找子分类
                category.childCategories?.let { children ->
                    val found = findCategoryById(id, children)
                    if (found != null) return found
                }
            }
        }
        return null
    }

    // 查找完整路径（从根到目标）
     private fun findFullPathToCategory(
        targetId: String?,
        categories: List<ChildQuickCategory>,
        path: MutableList<ChildQuickCategory> = mutableListOf()
    ): List<ChildQuickCategory> {
        // One mutable path is shared by all recursive calls. Each node is pushed before testing
        // and popped when its subtree fails, so the path always holds the current chain. Example:
        // tree A > B > C with target C returns [A, B, C].
        targetId?.let { id ->
            if (categories.isEmpty()) {
                return emptyList()
            }

            for (category in categories) {
                // 将当前分类添加到路径中
                path.add(category)

                // A copy is returned so that later backtracking on the shared list cannot alter
                // the result.
                if (category.id == id) {
                    // 找到目标，返回当前路径
                    return path.toList() // 返回副本
                }

                // 递归查找子分类
                category.childCategories?.let { childList ->
                    val foundPath = findFullPathToCategory(id, childList, path)
                    // An empty result from the recursion means not found, which passes control on
                    // to the next sibling.
                    if (foundPath.isNotEmpty()) {
                        return foundPath
                    }
                }

                // 没找到，移除当前分类，回溯
                path.removeAt(path.size - 1)
            }
        }
        // Reached for a null id or when no branch matched. A caller cannot tell this apart from an
        // empty tree.
        return emptyList()
    }

     /**
      * The breadcrumb is visible only in the category view with a non-empty tree. The text is
      * rebuilt on every call from currentLevel and currentNavPath.
      */
     fun updateQuickNavigation() {
        binding?.quickNavScroll?.visibility = if (currentViewMode == 1) View.VISIBLE else View.GONE
        if(allDataCategory.isEmpty()){
            binding?.quickNavScroll?.visibility = View.GONE
        }else{
            val navText = createNavigationText()
            binding?.quickNavText?.text = navText
            // LinkMovementMethod is required for the ClickableSpan taps in the text to reach their
            // handlers.
            binding?.quickNavText?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // 创建导航文本
    private fun createNavigationText(): SpannableString {
        // Each entry in parts records a span start, its end and a tag: -1 for a clickable "all",
        // -3 for greyed and inert, or a NavPathItem for a clickable crumb.
        KLog.i(TAG,"createNavigationText()~")
        val textBuilder = StringBuilder()
        val parts = mutableListOf<Triple<Int, Int, Any>>() // start, end, tag (-1 = "全部") 第1个int start:写入的初始下标  第2个int end:写入的结束下标 最后加一个魔法值 ：（int  -1:全部  -3:灰色不可点击）
        var currentPos = 0

        val allText = activity.getString(R.string.all)
        textBuilder.append(allText)
        // 全部（有下级层级时可点击）
        val start = currentPos
        // The cursor advances by two, so later spans line up with the text only when R.string.all
        // is two characters long.
        val end = start + 2
        currentPos = end
        // At the root level "all" is the current position and therefore inert.
        val specialFlag = if(currentLevel > 0){
            -1
        }else{
            -3
        }
        parts.add(Triple(start,end,specialFlag))

        // Example with currentLevel 2 and path [A, B]: the text is all/A/B. A at index 0 is
        // clickable and B at index 1 equals currentLevel minus 1, so it is greyed.
        if(   currentNavPath.isNotEmpty() && currentLevel > 0){

            currentNavPath.forEachIndexed { index, item ->
                // 分割线
                textBuilder.append("/")
                currentPos += 1

                // 导航节点
                val name = item?.name ?: ""
                textBuilder.append(name)
                val start = currentPos
                val end = start + name.length
                currentPos = end

                // 如果是最后一个节点，不可点击用魔法值-3表示
                val magicNumber = if (index == currentLevel - 1) -3 else item
                // Entries whose index differs from currentLevel-1 keep their NavPathItem as the
                // tag and become clickable.
                parts.add(Triple(start, end, magicNumber))
            }
        }
        // Spans are applied only after the whole string exists, using the offsets recorded while
        // appending.
        val spannableString = SpannableString(textBuilder.toString())

        // 应用样式
        parts.forEach { (start, end, item) ->
            when (item) {
                -3 -> {
                    // 特殊节点：魔法值-3，灰色不可点击
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#7F7F7F")),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                -1 -> {
                    // "全部" 按钮：橙色可点击
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFFF9900")),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Returns the category list to the roots and clears the drill state.
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                KLog.i(TAG,"-1,\"全部\"->点击");
                                backToAllCategories()
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        },
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                else -> {

                    // The smart cast to NavPathItem gives the click handler a typed item.
                    if (item is NavPathItem){
                        // 普通节点：橙色可点击
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFFF9900")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    KLog.i(TAG,"NavPathItem"+",点击->"+item?.id +","+ item?.name +","+item?.position)
                                    // NavPathItem is a data class, so indexOf matches by value
                                    // even if the path list has since been rebuilt with new
                                    // objects.
                                    val index = currentNavPath.indexOf(item)
                                    KLog.i(TAG,"获取该导航项在路径中的索引："+index);
                                    if(index >= 0){
                                        // The level and filter id are set before the path is
                                        // rebuilt and the level is shown. showCategoriesAtLevel(1)
                                        // reads currentFilterCategoryId, and deeper levels read
                                        // the last path entry.
                                        currentLevel = index + 1
                                        currentFilterCategoryId = item.id
                                        buildNavigationPathToLevel(item.id,currentLevel)
                                        showCategoriesAtLevel(currentLevel)
                                        updateQuickNavigation()
                                        binding?.recyclerViewCategory?.scrollToPosition(0)
                                    }
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            },
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
            }
        }

        // 设置分隔符颜色
        var index = textBuilder.indexOf('/')
        // Every '/' in the text gets the separator colour, including any that appear inside a
        // category name.
        while (index != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#7F7F7F")),
                index,
                index + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index = textBuilder.indexOf('/', index + 1)
        }

        return spannableString
    }

    /**
     * position is the entry's index in currentNavPath and takes part in equality along with id and
     * name.
     */
    data class NavPathItem(
        val id: String?,
        val name: String?,
        val position: Int
    )

    // 回到全部分类
    private fun backToAllCategories() {
        /**
         * Used by the "all" crumb and on every switch to the category view. It resets the level,
         * path and filter, shows the roots and rebuilds the breadcrumb.
         */
        KLog.d(TAG, "backToAllCategories")

        currentFilterCategoryId = null
        currentNavPath.clear()
        filteredCategoryData.clear()
        currentLevel = 0

        // 显示全部分类（折叠状态）
        showAllCategoriesCollapsed()

        updateQuickNavigation()

        // 回到顶部
        binding?.recyclerViewCategory?.scrollToPosition(0)
    }

    // 查找目标分类的父节点路径
    private fun findPathToCategory(
        targetId: String?,
        categories: List<ChildQuickCategory>,
        path: MutableList<ChildQuickCategory> = mutableListOf()
    ): List<ChildQuickCategory> {
        // Returns only the ancestors of the target, excluding the target itself. A root target
        // yields an empty list, the same result as a missing id.
        targetId?.let { id ->
            if (categories.isEmpty()) {
                return emptyList()
            }

            for (category in categories) {
                // Parents are pushed only when a node has a child list, so the path holds exactly
                // the chain of ancestors above the current sibling list.
                if (category.id == id) {
                    return path.toList() // 返回目标分类的父节点路径
                }

                // 递归查找子分类
                category.childCategories?.let { childList ->
                    path.add(category)

                    val foundPath = findPathToCategory(id, childList, path)
                    if (foundPath.isNotEmpty()) {
                        return foundPath
                    }

                    // Pops the node after its subtree fails, so the next sibling starts from the
                    // correct chain.
                    path.removeAt(path.size - 1)
                }
            }
        }
        return emptyList()
    }

    // 过滤到某个级别
    private fun filterToLevel(parentCategoryId: String?) {
        KLog.d(TAG, "filterToLevel: $parentCategoryId")

        // A null id shows the roots. Otherwise, for a parent B at depth 2: level is 2,
        // currentLevel becomes 3, the path becomes [A, B], and showCategoriesAtLevel(3) takes B
        // from the path end and shows B's children.
        if (parentCategoryId == null) {
            // 显示第一层分类
            currentLevel = 0
            currentFilterCategoryId = null
            currentNavPath.clear()
            showAllCategoriesCollapsed()
        } else {
            // 查找父分类
            val level = getCategoryLevel(parentCategoryId, allDataCategory)

            // 设置当前层级
            currentLevel = level + 1
            currentFilterCategoryId = parentCategoryId

            // 更新导航路径到父分类层级
            buildNavigationPathToLevel(parentCategoryId, level)

            // 显示该父分类下的子分类
            showCategoriesAtLevel(currentLevel)
        }

        updateQuickNavigation()
        binding?.recyclerViewCategory?.scrollToPosition(0)
    }

    // 计算分类在列表中的实际位置（考虑展开的子节点）
    private fun calculateCategoryPosition(categoryIndex: Int): Int {
        // An out-of-range index yields 0, the same as the first row.
        if (categoryIndex < 0 || categoryIndex >= allDataCategory.size) return 0

        // Counts the rows drawn before root categoryIndex in a flattened tree. Example: roots [A,
        // B, C], with A expanded holding 2 phrases and 1 collapsed child. Index 2 gives A's 1 + 2
        // + 1, plus B's 1, for a total of 5.
        var position = 0
        for (i in 0 until categoryIndex) {
            position++ // 当前分类
            val category = allDataCategory[i]
            if (expandedCategories.contains(category?.id)) {
                // 加上展开的快捷语句数量
                position += category?.quickPhrasesList?.size ?: 0
                // 加上展开的子分类数量（递归计算）
                position += countExpandedItems(category)
            }
        }
        return position
    }

    /**
     * Each child counts as one row. An expanded child also adds its phrases and its own expanded
     * descendants.
     */
    private fun countExpandedItems(category: ChildQuickCategory?): Int {
        var count = 0
        category?.childCategories?.forEach { child ->
            count++
            if (expandedCategories.contains(child.id)) {
                count += child.quickPhrasesList?.size ?: 0
                count += countExpandedItems(child)
            }
        }
        return count
    }

    /**
     * Matching is a case-sensitive substring test. An empty keyword matches every phrase, and the
     * restore block below then replaces those results.
     */
    private fun searchKeyWords(keyWord: String?){
        KLog.i(TAG,"searchKeyWords("+keyWord+") ");
        if (keyWord != null) {
            // 1. 搜索快捷语句
            searchData.clear()
            allData.forEach {
                // A null phrase or a null text never matches.
                if (it?.quickPhrases?.contains(keyWord) == true) {
                    searchData.add(it)
                }
            }

            // 2. 搜索分类（同时保留原有结构和匹配的语句）
            searchDataCategory.clear()
            // The original tree is only read here. The results are pruned copies.
            if (allDataCategory.isNotEmpty()) {
                // 递归搜索分类，保留原有结构
                val filteredCategories = searchInCategories(keyWord, allDataCategory)
                searchDataCategory.addAll(filteredCategories)
            }

            // 3. 根据当前视图模式显示结果
            if (currentViewMode == 0) {
                // 全部视图显示
                adapter.refreshList(searchData)
            } else {
                // 分类视图显示
                categoryAdapter.setCategorizedData(searchDataCategory)
                binding?.quickNavScroll?.visibility = View.GONE
            }

            // 4. 空结果处理
            if (searchData.isEmpty() && searchDataCategory.isEmpty()) {
                // The empty state appears only when both the flat and the tree results are empty.
                // Content is shown again only for a non-empty keyword.
                showEmptyView()
            } else if (keyWord.isNotEmpty()) {
                stateView?.showContent()
            }
        }

        // 恢复显示
        if (keyWord.isNullOrEmpty()) {
            // For an empty keyword the current view is restored: the full flat list, or the roots
            // or the current drill level, with the breadcrumb rebuilt. A level of 0 shows the
            // roots even when a filter id is set.
            if (currentViewMode == 0) {
                if(allData.isNotEmpty()){
                    stateView?.showContent()
                }
                adapter.refreshList(allData)
            } else {
                if(allDataCategory.isNotEmpty()){
                    stateView?.showContent()
                }

                // 恢复显示 - 这里要使用"直属"模式（只显示当前层级）
                if(currentFilterCategoryId == null){
                    showAllCategoriesCollapsed()
                } else {
                    if (currentLevel == 0){
                        showAllCategoriesCollapsed()
                    } else {
                        showCategoriesAtLevel(currentLevel)
                    }
                }

                updateQuickNavigation()

            }
        }
    }

    // 递归搜索分类及其中的语句
    private fun searchInCategories(
        keyword: String,
        categories: List<ChildQuickCategory>
    ): List<ChildQuickCategory> {
        // Builds new category objects holding only the matching phrases and the surviving
        // children, and keeps the original isSelect. Example: one match here and two under a child
        // gives phrasesNum 1 and totalPhraseNum 3.
        val result = mutableListOf<ChildQuickCategory>()

        // Categories with no match anywhere in their subtree are dropped. A category whose own
        // list has no match is kept when a descendant matches.
        categories.forEach { category ->
            // 1. 搜索当前分类下的语句
            val matchedPhrases = category.quickPhrasesList?.filter {
                it.quickPhrases?.contains(keyword) == true
            }

            // 2. 递归搜索子分类
            val matchedChildCategories = searchInCategories(keyword, category.childCategories ?: emptyList())

            // 3. 如果当前分类下有匹配的语句或子分类（或子分类中有匹配语句），则保留该分类
            if (matchedPhrases?.isNotEmpty() == true || matchedChildCategories.isNotEmpty()) {
                // 创建新的分类对象，只保留匹配的内容
                val newCategory = ChildQuickCategory(
                    id = category.id,
                    parentId = category.parentId,
                    name = category.name,
                    isSelect = category.isSelect,
                    phrasesNum = matchedPhrases?.size,
                    totalPhraseNum = (matchedPhrases?.size ?: 0) +
                            matchedChildCategories.sumOf { it?.totalPhraseNum ?: 0 },
                    quickPhrasesList = matchedPhrases,
                    childCategories = matchedChildCategories
                )
                result.add(newCategory)
            }
        }

        return result
    }

    /**
     * The flat view takes every selected row in adapter.mList. The category view reads only the
     * rows at the level currently shown, so selections made at other levels are not included.
     */
    private fun getQuickPhrases(): MutableList<QuickPhrase> {
        // 1. 准备结果列表（已去重）
        KLog.i(TAG,"getQuickPhrases()#start~")
        val resultList = mutableListOf<QuickPhrase>()

        // 2. 根据视图模式提取数据
        if (currentViewMode == 0) {
            // 全部视图：直接筛选 adapter.mList
            resultList.addAll(adapter.mList.filter { it.isSelect })
        } else {
            // 分类视图：处理 categoryAdapter.mList
            val selectedInCategoryMode = categoryAdapter.mList.filter { it.isSelect }

            // A selected row id is first looked up as a phrase in allData. Failing that, it is
            // treated as a category, and every phrase in its subtree is added.
            selectedInCategoryMode.forEach { category ->
                val id = category.id
                if (id != null) {
                    // 汇总一：分类视图中选中的 Phrase 可能是全局选中的语句
                    val phrase = allData.find { it?.id == id }
                    // The allData object is added, not the wrapper row, and an id already in the
                    // result is skipped.
                    if (phrase != null) {
                        // 如果还没加入结果列表，则添加
                        if (resultList.none { it.id == phrase.id }) {
                            resultList.add(phrase)
                        }
                    } else {
                    // 如果 ID 在全局 phrase 列表中找不到，尝试从分类层级中查找并递归收集
                        val foundCategory = findCategoryById(id, allDataCategory)
                        // Example: a selected category with two phrases and one child that holds
                        // one phrase adds three phrases, skipping any id already present.
                        if (foundCategory != null) {
                            collectPhrasesFromCategory(foundCategory, resultList)
                        } else {
                            KLog.w(TAG, "getQuickPhrases: Cannot find category or phrase with id: $id")
                        }
                    }
                }
            }
        }

        KLog.d(TAG, "getQuickPhrases: selected count=${resultList.size}")

        return resultList
    }

    /**
     * 递归遍历分类树，收集该分类及其子分类下的所有语句
     */
    private fun collectPhrasesFromCategory(category: ChildQuickCategory, result: MutableList<QuickPhrase>) {
        // 1. 遍历当前分类下的所有 phrases
        category.quickPhrasesList?.filterNotNull()?.forEach { phrase ->
            if (result.none { it.id == phrase.id }) {
                // The scan is pre-order: a category's own phrases come before those of its
                // children. The tree's own QuickPhrase objects are added, not the ones in allData.
                result.add(phrase)
            }
        }

        // 2. 递归遍历子分类
        category.childCategories?.filterNotNull()?.forEach { childCategory ->
            collectPhrasesFromCategory(childCategory, result)
        }
    }

    /**
     * Only the state view changes. The lists and their visibility are left as they are.
     */
    private fun showEmptyView(){
        stateView?.showEmptyWithMsg(R.string.str_no_data_now)
    }

    fun show() {
        if (mBottomSheetDialog != null ) {
            // Every opening starts in the flat view with no search or drill state.
            resetToInitialState()
            mBottomSheetDialog?.show()
        }
    }


    /**
     * Safe to call when already closed or after onDestroy, since it checks isShowing through the
     * nullable dialog.
     */
    fun dismiss() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * Example: "a, b,,c" gives {a, b, c}. A null or empty string gives an empty set and leaves all
     * existing flags untouched.
     */
    fun setData(modelList: List<QuickPhrase>?, categoryList: List<ChildQuickCategory>?, selectedIds: String? = "") {
        val selectedIdSet = selectedIds?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toSet() ?: emptySet()
       // 如果有外面传入的初始已选列表的话 处理初始已选列表
        if(selectedIdSet.isNotEmpty()){
            // With a non-empty set, each passed phrase ends up selected exactly when its id is in
            // the set.
            modelList?.forEach { phrase ->
                phrase.isSelect = selectedIdSet.contains(phrase.id)
            }
            applyToCategories(selectedIdSet,categoryList)
        }
        KLog.i(TAG,"setData modelist:"+modelList?.size+" , categoryList :"+categoryList?.size+"!");

        // Both master lists are replaced, not merged, and the drill state is reset to the roots.
        allData.clear()
        modelList?.let { allData.addAll(it.toList()) }

        allDataCategory.clear()
        categoryList?.let { allDataCategory.addAll(it.toList()) }

        // 重置过滤和搜索状态
        currentFilterCategoryId = null
        currentNavPath.clear()
        filteredCategoryData.clear()
        currentLevel = 0

        // The flat view refreshes from modelList and returns before the breadcrumb update.
        if(currentViewMode == 0){// 全部视图
            adapter.clearList()
            binding?.recyclerView?.visibility = View.VISIBLE
            adapter.refreshList(modelList)
            return
        }

        // currentLevel was just set to 0, so this path shows the roots.
        binding?.recyclerViewCategory?.visibility = View.VISIBLE
        // 显示所有分类
        if(currentLevel == 0){
            showAllCategoriesCollapsed()
        }else{
            categoryAdapter.setCategorizedData(categoryList)
        }

        updateQuickNavigation()
    }

    /**
     * Categories are only ever set to true here and never cleared. Phrases at every depth are set
     * to exact membership. A null child list ends the recursion.
     */
    private fun applyToCategories(selectedIds: Set<String?>, originCategoryList : List<ChildQuickCategory>?) {
        originCategoryList?.forEach { oCategory ->
            // 同步分类勾选，处理A分类内-> 勾选B{根ID 以及递归孩子、叶子节点ID 传入的已选ID集合中命中过}
            if (oCategory.id != null && selectedIds.contains(oCategory.id)) {
                // A category matching an id keeps any earlier true flag as well, since nothing
                // here sets it back to false.
                oCategory.isSelect = true;
            }

            // 处理当前分类下的 quickPhrasesList,这里处理勾选状态
            oCategory.quickPhrasesList?.forEach { phrase ->
                phrase.isSelect = selectedIds.contains(phrase.id)
            }
            // Recurses into the children so that phrases at every depth receive the selection.
            applyToCategories(selectedIds,oCategory.childCategories)
        }
    }
    /**
     * 清理过滤和搜索状态
     */
    private fun clearFilterAndSearchState() {
        // Runs on dismiss. searchKeyWords("") first redraws the full data in whichever view is
        // active, and the state fields are cleared after it. The view mode is left unchanged until
        // the next show.
        KLog.d(TAG, "clearFilterAndSearchState")
        // 1. 清空搜索输入框
        binding?.etScreenTextWord?.setXEditTextContent("")

        // 2. 重置搜索状态（恢复显示全部数据）
        searchKeyWords("")

        // 3. 清空过滤状态
        currentFilterCategoryId = null
        currentNavPath.clear()
        filteredCategoryData.clear()

        // 4. 清空搜索结果数据
        searchData.clear()
        searchDataCategory.clear()

        // 5. 重置层级
        currentLevel = 0

        // 6. 强制显示内容状态
        stateView?.showContent()

    }

    /**
     * 重置到初始状态（每次显示对话框时）
     */
    private fun resetToInitialState() {
        // Sets the flat view before clearing state. switchToAllView copies flags from any category
        // rows still shown into allData first.
        KLog.d(TAG, "resetToInitialState")

        // 1. 清空输入框
        binding?.etScreenTextWord?.setXEditTextContent("")

        // 2. 重置为全部视图（默认视图）
        currentViewMode = 0
        binding?.tabAllTv?.setChecked(true)
        binding?.tabCategoryTv?.setChecked(false)
        // Also syncs from the category adapter, so flags from the last session's category level
        // can overwrite allData here.
        switchToAllView()

        // 3. 重置过滤状态
        currentFilterCategoryId = null
        currentNavPath.clear()
        filteredCategoryData.clear()

        // 4. 清空搜索数据
        searchData.clear()
        searchDataCategory.clear()

        // 5. 重置层级
        currentLevel = 0

        // 6. 加载全部数据
        if (allData.isNotEmpty()) {
            // An empty allData leaves the adapter with whatever list it held before.
            adapter.refreshList(allData)
        }

    }
    /**
     * Only the dialog reference is dropped. binding and both adapters are still held.
     */
    fun onDestroy() {
        mBottomSheetDialog = null
    }

}
