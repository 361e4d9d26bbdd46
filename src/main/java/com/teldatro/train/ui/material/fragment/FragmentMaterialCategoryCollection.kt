/*
 * Shows a two-level category browser: a vertical list of top-level categories on the left, and on
 * the right either a horizontal strip of subcategories above a paged material list (resource mode)
 * or a horizontally scrolling set of columns for drilling into nested categories (classify mode).
 * initView reads the arguments, builds the adapters and asks the presenter for the category tree.
 * getMaterialTypeList wraps that tree in a synthetic root, inserts "all" entries through
 * addAllCategory and hands the result to the vertical adapter. Taps then flow through
 * categoryVCallback, categoryHCallback and categoryCommonCallback, which request banners, the
 * default sort value and material pages; results come back through setCategoryBanner,
 * getCourseTypeSortValue, setFileList and setRecommendList. pageNumber, currentCategoryId and
 * orderBy are shared by every material request. categoryCache tracks the columns open in
 * categoryModuleCommonAdapter.
 */
package com.teldatro.train.ui.material.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.loader.GlideImageDefaultLoader
import com.teldatro.model.train.CategoryBanner
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SpecialRecommendBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMaterialCategoryCollectionBinding
import com.teldatro.train.ui.material.adapter.CategoryNewModuleCommonAdapter
import com.teldatro.train.ui.material.adapter.HorizontalScrollTabAdapter
import com.teldatro.train.ui.material.adapter.MaterialAdapter
import com.teldatro.train.ui.material.adapter.VerticalScrollTabAdapter
import com.teldatro.train.ui.material.presenter.CategoryPresenter
import com.teldatro.train.ui.material.view.CategoryView
import com.teldatro.train.widgets.CenterLayoutManager
import com.teldatro.train.widgets.SpacingItemDecoration
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.Transformer

class FragmentMaterialCategoryCollection : BaseRefreshMvpFragment<CategoryView, CategoryPresenter>(), CategoryView {

    /**
     * Inflated once in onCreateView and kept with rootView, so a recreated view reuses the same
     * binding.
     */
    private lateinit var binding: FragmentMaterialCategoryCollectionBinding
    private lateinit var categoryVCenterLayoutManager: CenterLayoutManager
    private lateinit var categoryVAdapter: VerticalScrollTabAdapter
    private lateinit var categoryHCenterLayoutManager: CenterLayoutManager
    private lateinit var categoryHAdapter: HorizontalScrollTabAdapter
    private lateinit var categoryModuleCommonAdapter: CategoryNewModuleCommonAdapter
    /**
     * Measured in a post from initView after layout; stays 0 until then, so widths computed
     * earlier equal the full screen width.
     */
    private var verticalCategoryWidth = 0
    private var displayMode = DISPLAY_MODE_RESOURCE
    private var displayLocation = DISPLAY_LOCATION_FULL
    private var isSpecialRecommendEnable = false
    private var initCategoryId = -1
    private var autoSelectMode = true
    /**
     * Synthetic root built in getMaterialTypeList with id -1; expandCategory searches from it and
     * does nothing while it is null.
     */
    private var superCategory: CategoryBean? = null
    /**
     * Column indexes open in categoryModuleCommonAdapter; refreshCategoryList resets it to the
     * single root column 0, and switchClick trims and extends it in step with the adapter list.
     */
    private val categoryCache = mutableListOf<Int>()
    private var callback: OnConfirmClickListener? = null
    /**
     * Last selected row of each list; used as the start of the smooth scroll and to skip scrolling
     * when the same row is tapped again. Vertical row 0 also routes requestDataRefresh to the
     * special recommend request.
     */
    private var currentVerticalPosition = 0
    private var currentHorizontalPosition = 0
    /**
     * Passed unchanged to every category tree request; -1 when the caller supplies none.
     */
    private var permission = -1

    private lateinit var materialAdapter: MaterialAdapter
    private val pageSize = 10
    /**
     * 1-based page index; loadMoreData increments it before requesting, and setFileList undoes the
     * increment when a later page fails.
     */
    private var pageNumber = 1
    /**
     * Set only by the horizontal strip callback; requestDataRefresh and loadMoreData read it for
     * every material request.
     */
    private var currentCategoryId = -1
    /**
     * Sort value sent with material requests; starts at 2 and is replaced only when
     * getCourseTypeSortValue succeeds.
     */
    private var orderBy = 2
    private var currentCategory:CategoryBean? = null
    /**
     * Kept in the same order as the images handed to the banner, so the click listener can map a
     * banner position back to its entry.
     */
    private var categoryBannerList: List<CategoryBanner>? = arrayListOf()

    /**
     * 分类栏的Item选中回调
     */
    private val categoryVCallback = object : VerticalScrollTabAdapter.CategoryCallback {
        // When isMock is true, existing isSelect flags on the children are kept and the leaf
        // action at the end is skipped. This lets expandCategory replay a path without navigating
        // away.
        override fun chooseCategory(category: CategoryBean, position: Int, isMock: Boolean) {
            if (currentVerticalPosition != position) {
                categoryVCenterLayoutManager.smoothScrollToPosition(
                    binding.rvCategoryMain,
                    RecyclerView.State(),
                    currentVerticalPosition,
                    position
                )
                currentVerticalPosition = position
            }
            // Expands the app bar without animation so the banner and header are visible for the
            // new category.
            binding.appBarLayout.setExpanded(true, false)

            // Banner is requested for every selection, including the special recommend row; the
            // result arrives in setCategoryBanner.
            presenter.requestCategoryBanner(this@FragmentMaterialCategoryCollection, category.id)

            //若分类存在特约推荐且特约推荐是第0个则单独处理
            if (isSpecialRecommendEnable && displayLocation == DISPLAY_LOCATION_FULL && position == 0) {
                // Hides the path row and the subcategory strip and widens the list to the screen
                // width minus the left column. requestDataRefresh sees currentVerticalPosition
                // already set to 0 above, so it loads the recommend list instead of a category
                // page.
                binding.llCategoryPath.visibility = View.GONE
                binding.rvHorizontalCategory.visibility = View.GONE
                binding.smartRefreshLayout.layoutParams = LinearLayoutCompat.LayoutParams(
                    ScreenUtils.getScreenWidth(mActivity) - verticalCategoryWidth,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
                )
                requestDataRefresh()

                return
            }

            //横向分类生效，替换掉原有横向列表内容
            if (displayMode == DISPLAY_MODE_RESOURCE) {
                //存在横向分类
                if (!ListUtils.isEmpty(category.materialTypeVoList)) {
                    // Same width as the special row, so the material list fills the area right of
                    // the left column.
                    binding.smartRefreshLayout.layoutParams = LinearLayoutCompat.LayoutParams(
                        ScreenUtils.getScreenWidth(mActivity) - verticalCategoryWidth,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    )
                    binding.rvHorizontalCategory.visibility = View.VISIBLE
                    // Replaces the strip with the new category's children and resets its selection
                    // to the first entry. When there are no children the strip is hidden and no
                    // material request is made here.
                    categoryHAdapter.refreshList(category.materialTypeVoList)
                    categoryHAdapter.setCurrentPosition(0)
                } else {
                    binding.rvHorizontalCategory.visibility = View.GONE
                }

                // Shows the path row only when some child has children of its own, so the deeper
                // tree can be opened through tvCategoryPath.
                if (childHasChildCategory(category)) {
                    binding.llCategoryPath.visibility = View.VISIBLE
                } else {
                    binding.llCategoryPath.visibility = View.GONE
                }
                return
            }

            //显示分类树模块
            binding.llCategoryPath.visibility = View.GONE
            // Classify mode: the content area is switched to the multi-column tree instead of a
            // material list.
            binding.rvHorizontalCategory.visibility = View.GONE

            // A user tap clears the children's flags so the new column starts unselected. A
            // replayed selection keeps the flags set by getCategoryPath, and marks the first child
            // when none is set. For example, children [All, A, B] with no flag set get All
            // selected.
            if (!isMock) {
                category.materialTypeVoList?.forEach { it.isSelect = false }
            } else {
                var isFindTrueIndex = -1
                category.materialTypeVoList?.forEachIndexed { index, categoryBean ->
                    if (categoryBean.isSelect) {
                        isFindTrueIndex = index
                    }
                }
                if (isFindTrueIndex == -1 && !category.materialTypeVoList.isNullOrEmpty()) {
                    category.materialTypeVoList?.get(0)?.isSelect = true
                }
            }


            // A width of -2 is WRAP_CONTENT, so the refresh layout grows with the columns and
            // hsvCategory can scroll them horizontally.
            binding.smartRefreshLayout.layoutParams = LinearLayoutCompat.LayoutParams(-2, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
            refreshCategoryList(category)

            //没有子分类时，认为选择的是该分类
            if (!isMock && ListUtils.isEmpty(category.materialTypeVoList)) {
                if (displayLocation == DISPLAY_LOCATION_FULL) {
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_CATEGORY", category)
                    OvoRouter.build("/train/MaterialMainActivity").with(bundle).navigation()
                } else {
                    callback?.onConfirm(category)
                }

            }
        }
    }


    /**
     * 快速分类跳转
     */
    private val categoryHCallback = object : HorizontalScrollTabAdapter.CategoryCallback {
        // Scrolls the strip, records the chosen category and shows the loading layout. It then
        // asks for that category's default sort value; getCourseTypeSortValue calls
        // requestDataRefresh, which reads currentCategoryId, so the id must be set before the
        // request.
        override fun chooseCategory(bean: CategoryBean, position: Int) {
            if (this@FragmentMaterialCategoryCollection.currentHorizontalPosition != position) {
                categoryHCenterLayoutManager.smoothScrollToPosition(
                    binding.rvHorizontalCategory,
                    RecyclerView.State(),
                    this@FragmentMaterialCategoryCollection.currentHorizontalPosition,
                    position
                )
                currentHorizontalPosition = position
            }
            currentCategoryId = bean.id
            currentCategory = bean

            mStateView.setLoadingResource(R.layout.view_material_new_loading_data)
            mStateView.showLoading()
            // Path label is the "all" string directly followed by the chosen name.
            binding.tvCategoryPath.text = getString(R.string.train_all) + bean.materialTypeName
            presenter.requestDefaultSortValue(this@FragmentMaterialCategoryCollection, currentCategoryId)

        }
    }

    /**
     * 标准模块切换栏被点击
     */
    private val categoryCommonCallback = object : CategoryNewModuleCommonAdapter.OnIndexSwitchClick {
        // groupPosition is the column that was clicked and position the row within it. A click in
        // column 0 hides the banner when the chosen item has children and shows it for a leaf.
        override fun switchClick(groupPosition: Int, position: Int, category: CategoryBean, isMock: Boolean) {

            if (groupPosition == 0) {
                if (!ListUtils.isEmpty(category.materialTypeVoList)) {
                    binding.flBanner.visibility = View.GONE
                } else {
                    binding.flBanner.visibility = View.VISIBLE
                }
            }

            // Drops every column to the right of the clicked one, from the last down to
            // groupPosition + 1, so each notifyItemRemoved index is still valid when it fires. For
            // example, with columns 0..3 open, a click in column 1 removes 3 and then 2.
            if (groupPosition < categoryCache.size - 1) {
                for (index in (categoryCache.size - 1) downTo (groupPosition + 1)) {
                    categoryCache.remove(index)
                    categoryModuleCommonAdapter.list.removeAt(index)
                    categoryModuleCommonAdapter.notifyItemRemoved(index)
                }
            }


            //如果还包含子分类则应该继续做下去
            if (!ListUtils.isEmpty(category.materialTypeVoList)) {
                // Flag handling mirrors the vertical callback: cleared on a user tap, kept on a
                // replay, with the first child marked when none is set. get(0) cannot fail here
                // because the list was checked to be non-empty above.
                if (!isMock) {
                    category.materialTypeVoList?.forEach { it.isSelect = false }
                } else {
                    var isFindTrueIndex = -1
                    category.materialTypeVoList?.forEachIndexed { index, categoryBean ->
                        if (categoryBean.isSelect) {
                            isFindTrueIndex = index
                        }
                    }
                    if (isFindTrueIndex == -1) {
                        category.materialTypeVoList?.get(0)?.isSelect = true
                    }
                }

                //本列已经被之前的子分类点过
                if (categoryCache.contains(groupPosition + 1)) {
                    categoryModuleCommonAdapter.list[groupPosition + 1] = category.materialTypeVoList!!
                    categoryModuleCommonAdapter.notifyItemChanged(groupPosition + 1)
                } else {
                    categoryModuleCommonAdapter.list.add(category.materialTypeVoList!!)
                    categoryModuleCommonAdapter.notifyItemInserted(groupPosition + 1)
                }
                categoryCache.add(groupPosition + 1)
            }

            //需要自动滚到Item可见区域
            binding.hsvCategory.post {
                if (binding.llScrollBody.width > ScreenUtils.getScreenWidth(mActivity)) {
                    binding.hsvCategory.scrollTo(binding.llScrollBody.width - ScreenUtils.getScreenWidth(mActivity), 0)
                } else {
                    binding.hsvCategory.scrollTo(0, 0)
                }
            }

            //没有子分类时，认为选择的是该分类
            if (!isMock && ListUtils.isEmpty(category.materialTypeVoList)) {
                if (displayLocation == DISPLAY_LOCATION_FULL) {
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_CATEGORY", category)
                    OvoRouter.build("/train/MaterialMainActivity").with(bundle).navigation()
                } else {
                    callback?.onConfirm(category)
                }

            }
        }
    }

    override fun createPresenter(): CategoryPresenter {
        return CategoryPresenter()
    }

    /**
     * Reloads the category tree with the same permission value used by initView.
     */
    override fun onRetry() {
        presenter.requestMaterialTypeCollection(this, permission)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call; later calls return the cached root, keeping the
        // existing views and binding.
        if (rootView == null) {
            binding = FragmentMaterialCategoryCollectionBinding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        // Posted so the left column has a measured width; the banner then gets the remaining
        // screen width.
        binding.rvCategoryMain.post {
            verticalCategoryWidth = binding.rvCategoryMain.width
            binding.flBanner.layoutParams = LinearLayoutCompat.LayoutParams(
                ScreenUtils.getScreenWidth(mActivity) - verticalCategoryWidth,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            )
        }

        // Read before the adapters are built below, because VerticalScrollTabAdapter receives the
        // classify-mode flag at construction.
        arguments?.let {
            //0:资料模式；1:分类模式
            displayMode = it.getInt(CATEGORY_SHOW_MODE, DISPLAY_MODE_RESOURCE)
            displayLocation = it.getInt(SHOW_POSITION, DISPLAY_LOCATION_FULL)
            isSpecialRecommendEnable = it.getBoolean(CATEGORY_SHOW_SPECIAL, false)
            initCategoryId = it.getInt(INIT_CATEGORY_ID, -1)
            autoSelectMode = it.getBoolean(CATEGORY_AUTO_SELECT_INIT, true)
            permission = it.getInt(CATEGORY_RESEARCH_PERMISSION, -1)
        }

        //初始话左侧分类树
        categoryVCenterLayoutManager = CenterLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        categoryVAdapter = VerticalScrollTabAdapter(mActivity, categoryVCallback, displayMode == DISPLAY_MODE_CLASSIFY)
        binding.rvCategoryMain.layoutManager = categoryVCenterLayoutManager
        binding.rvCategoryMain.adapter = categoryVAdapter

        // 分类Head 横向分类列表
        categoryHCenterLayoutManager = CenterLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        categoryHAdapter = HorizontalScrollTabAdapter(mActivity, categoryHCallback)
        binding.rvHorizontalCategory.layoutManager = categoryHCenterLayoutManager
        binding.rvHorizontalCategory.addItemDecoration(
            SpacingItemDecoration(
                DensityUtils.dp2px(
                    mActivity,
                    12
                )
            )
        )
        binding.rvHorizontalCategory.adapter = categoryHAdapter

        // 设置指示器样式
        binding.bannerType.setBannerStyle(1)
        //设置图片加载器
        binding.bannerType.setImageLoader(GlideImageDefaultLoader())
        binding.bannerType.setBannerAnimation(Transformer.Default)
        binding.bannerType.setDelayTime(3000)
        //设置是否为自动轮播
        binding.bannerType.isAutoPlay(true)
        //设置点击事件
        binding.bannerType.setOnBannerListener { position->
            val categoryBanner = categoryBannerList?.get(position)
            // jumpType 2 opens a material detail parsed from jumpDetail, and 3 opens jumpDetail in
            // a web view. Other values, or a null entry, do nothing.
            val jumpType = categoryBanner?.jumpType

            //跳转到资料详情页面
            if (categoryBanner != null && jumpType == 2) {
                if (!TextUtils.isEmpty(categoryBanner.jumpDetail)) {
                    // jumpDetail is parsed as JSON into MaterialCommonBean; when parsing yields
                    // null, MATERIAL_ID falls back to 0 and the non-course branch is used.
                    val materialCommonBean: MaterialCommonBean? = GsonUtils.fromJson(categoryBanner.jumpDetail, object : TypeToken<MaterialCommonBean>() {}.type)
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID",materialCommonBean?.objectId ?:0)
                    //fileType==8则为课程
                    if (materialCommonBean != null && materialCommonBean.fileType == 8) {
                        bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                        bundle.putInt("MATERIAL_BIND_TYPE", 2)
                    } else {
                        bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                        bundle.putInt("MATERIAL_BIND_TYPE", 1)
                    }

                    // Relation id is added only when positive; a null bean gives -1, so the key is
                    // omitted.
                    val relationId : Int= materialCommonBean?.relationId ?: -1
                    if (relationId > 0) {
                        bundle.putInt("MATERIAL_RELATION_ID", relationId)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                }
            } else if (categoryBanner != null && jumpType == 3) {
                //打开WEB页面
                WebViewIntentUtils.startOtherWebView(mActivity, 0, categoryBanner.jumpDetail?:"")
            }
        }
        // 设置指示器位置
        binding.bannerType.setIndicatorGravity(6)

        binding.bannerType.start()

        // 分类Body filesAdapter
        materialAdapter = MaterialAdapter(
            mActivity,
            object : MaterialAdapter.CallBack {
                // Builds the same detail bundle as the banner jump: course or non-course learn and
                // bind types, plus a relation id only when positive.
                override fun onClickCourse(bean: MaterialCommonBean) {
                    val bundle = Bundle()
                    bundle.putInt("MATERIAL_ID",bean.objectId)
                    //fileType==8则为课程
                    if (bean.fileType == 8) {
                        bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                        bundle.putInt("MATERIAL_BIND_TYPE", 2)
                    } else {
                        bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                        bundle.putInt("MATERIAL_BIND_TYPE", 1)
                    }

                    if (bean.relationId > 0) {
                        bundle.putInt("MATERIAL_RELATION_ID", bean.relationId)
                    }

                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                }
            }
        )

        // 无限分类模块 filesAdapter
        categoryModuleCommonAdapter = CategoryNewModuleCommonAdapter(mActivity, categoryCommonCallback)

        // Opens the material main screen with currentCategory, which stays null until a strip item
        // has been chosen.
        binding.tvCategoryPath.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("KEY_CATEGORY",currentCategory)
            OvoRouter.build("/train/MaterialMainActivity").with(bundle).navigation()
        }

        // svStateView reports the category tree load, separately from mStateView, which the
        // material requests use.
        binding.svStateView.setLoadingResource(R.layout.view_material_new_loading_data)
        binding.svStateView.showLoading()
        presenter.requestMaterialTypeCollection(this,permission)
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {


    }

    override fun forceFetchData(): Boolean {

        return false
    }


    /**
     * 此方法应场景而生:
     * 1.默认为[displayMode] 为 [DISPLAY_MODE_RESOURCE] 时 下方每次切换至有效分类都会发起该请求。
     */
    override fun requestDataRefresh() {
        // Resetting to page 1 makes refreshMaterialList rebuild the list rather than update it.
        pageNumber = 1
        mStateView.setLoadingResource(R.layout.view_material_new_loading_data)
        mStateView.showLoading()

        //若分类存在特约推荐且特约推荐是第0个则单独处理
        if (isSpecialRecommendEnable && currentVerticalPosition == 0) {
            presenter.requestRecommendMaterials(this)
            return
        }

        presenter.requestTypeMaterials(this, pageNumber, pageSize, currentCategoryId, orderBy)
    }

    override fun loadMoreData() {
        // Advances before requesting; setFileList steps back if this page fails, so the next
        // load-more retries the same page.
        ++pageNumber
        presenter.requestTypeMaterials(this, pageNumber, pageSize, currentCategoryId, orderBy)

    }

    /**
     * Shown as page 1 with the special flag, which turns load-more off. isSuccess is not read; a
     * null result becomes an empty list and the empty state.
     */
    override fun setRecommendList(isSuccess: Boolean, special: SpecialRecommendBean?) {
        setRefresh(false)
        refreshMaterialList(special?.trainingResourceVoList ?: emptyList(), true)
    }

    override fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?) {
        setRefresh(false)
        if (!isSuccess) {
            // A failed later page only rolls back the counter and leaves the shown list alone; a
            // failed first page shows the retry layout.
            if (pageNumber > 1) {
                --pageNumber
            } else {
                mStateView.setErrorResource(R.layout.view_material_retry)
                mStateView.showRetry()
            }
            return
        }
        refreshMaterialList(materialList ?: emptyList(), false)
    }

    /**
     * 分类列表加载完毕
     */
    override fun getMaterialTypeList(isSuccess: Boolean, categoryBean: MutableList<CategoryBean>?) {
        if (isSuccess) {
            if (!ListUtils.isEmpty(categoryBean)) {
                binding.svStateView.showContent()

                //building Super Category
                val category = CategoryBean(-1, mActivity.getString(R.string.train_all), categoryBean, true)
                addAllCategory(category)
                val categoryList = category.materialTypeVoList

                //开启特约推荐时第0个“全部”选项改为特约推荐，否则移除该选项
                if (isSpecialRecommendEnable) {
                    categoryList?.get(0)?.materialTypeName = mActivity.getString(R.string.train_special_recommend)
                } else {
                    categoryList?.removeAt(0)
                }

                // Stored so expandCategory can search the full tree later.
                superCategory = category

                categoryVAdapter.refreshList(categoryList)

                //若是资料模式默认选择第一个分类
                if (displayMode == DISPLAY_MODE_RESOURCE) {
                    categoryVAdapter.setCurrentPosition(0)
                } else {
                    //选择分类模式下默认展开选项处理
                    if (displayLocation == DISPLAY_LOCATION_MENU && initCategoryId != -1) {
                        expandCategory(initCategoryId)
                    } else {
                        //默认开始排序
                        if (autoSelectMode) {
                            categoryVAdapter.setCurrentPosition(0)
                        }
                    }
                }

            } else {
                binding.svStateView.setEmptyResource(R.layout.view_material_main_empty)
                binding.svStateView.showEmpty()
            }
        } else {
            binding.svStateView.setErrorResource(R.layout.view_material_retry)
            binding.svStateView.showRetry()
        }
    }

    override fun setCategoryBanner(isSuccess: Boolean, bannerList: MutableList<CategoryBanner>?) {
        if(isSuccess){
            // Stored before the banner update so click positions refer to this list.
            categoryBannerList = bannerList
            if (!ListUtils.isEmpty(bannerList)) {
                binding.flBanner.visibility = View.VISIBLE
                binding.bannerType.update(bannerList?.map { banner -> banner.picUrl })
            } else {
                binding.flBanner.visibility = View.GONE
            }
        }else{
            binding.flBanner.visibility = View.GONE
        }
    }

    /**
     * 获取默认排序方式
     */
    override fun getCourseTypeSortValue(isSuccess: Boolean, sortValue: Int) {
        // The refresh runs whether or not the sort request succeeded; on failure the previous
        // orderBy is used.
        if (isSuccess) {
            orderBy = sortValue
        }
        requestDataRefresh()
    }

    /**
     * 样例数据：
     *-1：全部  2:"AAA" 3："BBB" 4："CCC"
     *
     * 补充分类下的全部选项，实际造作是判断是否应该添加一个全部选项
     */
    private fun addAllCategory(categoryBean: CategoryBean, forceAdd: Boolean = false) {
        // Depth-first: children are processed first, with the add forced for children whose
        // showLevel is 1. Then a childless "all" copy with the parent's id and name and showLevel
        // + 1 is inserted at index 0, so the copy itself is never recursed into. Example: root -1
        // with [A(2, [B(3)])] becomes root [All(-1), A] and A [All(2), B]. A forced add on a null
        // child list changes nothing, because both calls are null-safe.
        if (!categoryBean.materialTypeVoList.isNullOrEmpty() || (forceAdd && displayMode == DISPLAY_MODE_RESOURCE)) {
            categoryBean.materialTypeVoList?.forEach { addAllCategory(it, it.showLevel == 1) }
            categoryBean.materialTypeVoList?.add(0, CategoryBean(categoryBean.id, categoryBean.materialTypeName, null, true, categoryBean.showLevel + 1))
        }
    }

    /**
     * 按分类路径逐级展开到指定分类
     * @param categoryId 要展开的分类ID
     */
    private fun expandCategory(categoryId: Int) {

        // The local copy shadows the field so it can be used as non-null below.
        val superCategory: CategoryBean = superCategory ?: return
        val beanArray = arrayListOf<CategoryBean>()
        getCategoryPath(superCategory, categoryId, beanArray)
        if (beanArray.isEmpty()) {
            return
        }
        // Element 0 of the path is the root; its children are the list in which the first level is
        // looked up. The first remaining element selects a vertical row, and each deeper one
        // replays a column click at groupPosition index - 1 with isMock true. Example: path [root,
        // A, B, C] selects A's row, then calls switchClick(0, B's index in A's children, B) and
        // switchClick(1, C's index in B's children, C).
        var parent = beanArray[0].materialTypeVoList
        beanArray.removeAt(0)
        beanArray.forEachIndexed { index, categoryBean ->
            if (index == 0) {
                categoryVAdapter.setCurrentPosition(getCategoryPosition(categoryBean, parent!!), true)
            } else {
                categoryCommonCallback.switchClick(
                    index - 1,
                    getCategoryPosition(categoryBean, parent!!),
                    categoryBean,
                    true
                )
            }
            parent = categoryBean.materialTypeVoList
        }
    }


    /**
     * Linear search by id; the first match wins, and 0 is returned when none matches.
     */
    private fun getCategoryPosition(categoryBean: CategoryBean, categoryList: List<CategoryBean>): Int {
        categoryList.forEachIndexed { index, category ->
            if (category.id == categoryBean.id) {
                return index
            }
        }

        return 0
    }

    /**
     * Builds the path from the given node down to the matching id, marking each node on it as
     * selected. A node is checked before its children, so a parent matches before the "all" copy
     * that shares its id. The search stops at the first match, with ancestors prepended as the
     * recursion unwinds.
     */
    private fun getCategoryPath(categoryBean: CategoryBean, categoryId: Int, cacheCategoryPath: ArrayList<CategoryBean>) {
        if (categoryBean.id == categoryId) {
            categoryBean.isSelect = true
            cacheCategoryPath.add(categoryBean)
            return
        }

        val categoryList = categoryBean.materialTypeVoList
        if (categoryList.isNullOrEmpty() || ListUtils.isEmpty(categoryList)) {
            return
        }
        categoryList.forEach {
            getCategoryPath(it, categoryId, cacheCategoryPath)
            if (cacheCategoryPath.isNotEmpty()) {
                categoryBean.isSelect = true
                cacheCategoryPath.add(0, categoryBean)
                return
            }
        }
    }

    /**
     * 判断子分类中是否还有子分类
     */
    private fun childHasChildCategory(categoryBean: CategoryBean): Boolean {
        //如果子分类下包含子分类，说明改分类显示树模块（有组合模块）
        return categoryBean.materialTypeVoList?.any { !ListUtils.isEmpty(it.materialTypeVoList) } ?: false
    }

    /**
     * 刷新资料列表
     */
    private fun refreshMaterialList(materialCommonList: List<MaterialCommonBean>, isSpecial: Boolean) {
        // On page 1 the vertical layout manager and materialAdapter are re-attached, because
        // refreshCategoryList may have put the column adapter on the same RecyclerView. An empty
        // result shows the empty state and pins the app bar. Otherwise the second enableRefresh
        // argument is true except for the special list.
        if (pageNumber == 1) {
            binding.rvCollectionContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            binding.rvCollectionContent.adapter = materialAdapter
            materialAdapter.refreshList(materialCommonList)

            if (materialAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_material_main_empty)
                mStateView.showEmpty()
                enableRefresh(false, false)
                changeWindowsEnable(false)
            } else {
                mStateView.showContent()
                if (isSpecial) {
                    enableRefresh(false, false)
                } else {
                    enableRefresh(false, true)
                }

                // Posted so layout has run. App bar scrolling is enabled only when the list
                // overflows; for example, with 10 items and last visible index 6, 6 < 9 enables
                // it.
                binding.rvCollectionContent.post {
                    val lastVisibleItemPosition = (binding.rvCollectionContent.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    changeWindowsEnable(lastVisibleItemPosition < materialAdapter.itemCount - 1)
                }
            }
        } else {
            // Later pages hand the new list to materialAdapter and redraw everything.
            materialAdapter.setList(materialCommonList)
            materialAdapter.notifyDataSetChanged()
            enableRefresh(false, true)
        }
    }

    /**
     * 刷新自定义模块
     */
    private fun refreshCategoryList(category: CategoryBean) {
        // Switches the content area to horizontal columns that start with a single column of the
        // category's children. categoryCache is reset to [0] so switchClick sees only that column,
        // and the refresh and app bar scrolling are turned off.
        mStateView.showContent()
        binding.rvCollectionContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.rvCollectionContent.adapter = categoryModuleCommonAdapter
        categoryCache.clear()
        categoryCache.add(0)
        categoryModuleCommonAdapter.refreshList(arrayListOf<List<CategoryBean>>(category.materialTypeVoList ?: emptyList()))
        enableRefresh(false, false)
        changeWindowsEnable(false)
    }

    /**
     * Toggles SCROLL on the app bar's first child; without it that child stays fixed. The layout
     * params are reassigned so the new flags take effect.
     */
    private fun changeWindowsEnable(enable : Boolean){
        val mChildAt =binding.appBarLayout.getChildAt(0)
        val mAppBarChildAt = mChildAt.layoutParams as AppBarLayout.LayoutParams
        if(enable){
            mAppBarChildAt.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED)
        }else{
            mAppBarChildAt.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED)
        }
        mChildAt.layoutParams = mAppBarChildAt
    }

    /**
     * Receives the leaf category chosen while the fragment is shown in the menu location.
     */
    interface OnConfirmClickListener {
        fun onConfirm(model: CategoryBean)
    }

    companion object {
        const val DISPLAY_MODE_RESOURCE = 0 // 资料模式
        const val DISPLAY_MODE_CLASSIFY = 1 // 分类模式
        const val DISPLAY_LOCATION_FULL = 0 // 全部分类展示
        const val DISPLAY_LOCATION_MENU = 1 // 下拉框展示
        const val INIT_CATEGORY_ID = "INIT_CATEGORY_ID"                         //默认选择的分类ID，如果不存在则不予选择
        const val CATEGORY_SHOW_SPECIAL = "CATEGORY_SHOW_SPECIAL"               //分类是否具有特约模块
        const val CATEGORY_SHOW_MODE = "CATEGORY_SHOW_MODE"                     //分类显示模式：资料OR分类
        const val CATEGORY_AUTO_SELECT_INIT = "CATEGORY_AUTO_SELECT_INIT"       //首次加载完毕是否自动默认触发列表刷新
        const val CATEGORY_RESEARCH_PERMISSION = "CATEGORY_RESEARCH_PERMISSION" //加载分类时传给请求的权限参数
        const val SHOW_POSITION = "SHOW_POSITION"  //分类展示位置

        /**
         * Packs the options into arguments. A null initCategoryId leaves the key out, so initView
         * falls back to -1. The callback is kept only in this instance's field, not in the
         * arguments.
         */
        fun getInstance(
            displayMode: Int,
            displayLocation: Int,
            showSpecial: Boolean,
            initCategoryId: Int?,
            callback: OnConfirmClickListener?,
            autoSelect: Boolean = true,
            permission: Int = -1
        ) = FragmentMaterialCategoryCollection().apply {
            arguments = Bundle().apply {
                this.putInt(CATEGORY_SHOW_MODE, displayMode)
                this.putInt(SHOW_POSITION, displayLocation)
                if (initCategoryId != null) {
                    this.putInt(INIT_CATEGORY_ID, initCategoryId)
                }

                this.putBoolean(CATEGORY_SHOW_SPECIAL, showSpecial)
                this.putBoolean(CATEGORY_AUTO_SELECT_INIT, autoSelect)
                this.putInt(CATEGORY_RESEARCH_PERMISSION, permission)

            }
            this.callback = callback
        }
    }
}
