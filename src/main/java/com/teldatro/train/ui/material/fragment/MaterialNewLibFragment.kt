/*
 * Shows a library of materials: a horizontal row of first-level category tabs, a sort-order popup,
 * a category-picker dialog, and a two-column grid of materials with a full-width footer that shows
 * a total count. Pulling to refresh asks the presenter for the category tree, and
 * getMaterialTypeList fills both the tab row and the dialog with that tree. Picking a tab,
 * confirming the dialog or changing the sort order all go through getCourseDataList, which resets
 * paging, and the results come back to setFileList. The handlers share orderBy, trainingType,
 * currentFirstId, lastFirstPosition and pageNumber. initView must run before any callback fires,
 * because the adapters, dialogs and layout manager are lateinit and are only assigned there.
 */
package com.teldatro.train.ui.material.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.CategoryBean
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMaterialLibBinding
import com.teldatro.train.dialog.CurriculumCategoryFragment
import com.teldatro.train.dialog.CurriculumFilterTypeDialog
import com.teldatro.train.ui.material.adapter.CurriculumMaterialAdapter
import com.teldatro.train.ui.material.adapter.MaterialFooterAdapter
import com.teldatro.train.ui.material.adapter.ScrollTabAdapter
import com.teldatro.train.ui.material.presenter.MaterialLibPresenter
import com.teldatro.train.ui.material.view.IMaterialLibView
import com.teldatro.train.utils.UIUtils
import com.teldatro.train.widgets.CenterLayoutManager
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.lib_utils.common.OvoRouter
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * @desc : 资料库（学习资料）
 */
@Deprecated("已下线")
class MaterialNewLibFragment : BaseRefreshMvpFragment<IMaterialLibView,MaterialLibPresenter>(),IMaterialLibView {

    /**
     * Holds the single footer line. It is cleared and refilled each time a non-empty material page
     * arrives.
     */
    private val footList:MutableList<String> = mutableListOf()
    lateinit var mBinding : FragmentMaterialLibBinding
    private lateinit var curriculumAdapter: CurriculumMaterialAdapter
    private lateinit var footerAdapter: MaterialFooterAdapter
    private lateinit var categoryAdapter: ScrollTabAdapter
    private lateinit var categoryFragmentDialog : CurriculumCategoryFragment
    private lateinit var mCurriculumFilterTypeDialog : CurriculumFilterTypeDialog
    private lateinit var categoryCenterLayoutManager: CenterLayoutManager
    //排序方式
    var orderBy : Int = 2
    //第一层级type
    private var trainingType : Int = -1
    //当前展示的第一层级id
    private var currentFirstId : Int = -1
    /**
     * Index of the highlighted tab. It is the start point for the smooth scroll and is compared
     * with the new index so an unchanged tab does not scroll.
     */
    private var lastFirstPosition: Int = 0

    //分页相关
    private val pageSize = 10
    /**
     * Starts at 1. loadMoreData increments it, getCourseDataList resets it, and a failed load-more
     * rolls it back.
     */
    private var pageNumber = 1

    override fun createPresenter(): MaterialLibPresenter {
        return MaterialLibPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        // The view is built from view binding in onCreateView, so no layout resource ID is
        // supplied here.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only the first time, so later calls return the same root view
        // and binding instead of building new ones.
        if (rootView == null){
            mBinding = FragmentMaterialLibBinding.inflate(inflater,parent,false)
            rootView = mBinding.root
        }

        return rootView!!
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        mBinding.llSwitchFilter.setOnClickListener {
            // Taps are ignored while a refresh or load-more is running, so a page-one request is
            // not started on top of one already in flight.
            if (mBinding.smartRefreshLayout.isRefreshing||mBinding.smartRefreshLayout.isLoading){
                return@setOnClickListener
            }

            // A new popup is built on every tap and given the current orderBy. Its callback stores
            // the chosen order, updates the label and reloads from page one behind a loading view.
            mCurriculumFilterTypeDialog = CurriculumFilterTypeDialog(mActivity, object : CurriculumFilterTypeDialog.CallBack {
                override fun onCallBackType(type: Int, typeName: String) {
                    orderBy = type
                    mBinding.tvFilterTypeChange.text = typeName
                    getCourseDataList()
                    mStateView.setLoadingResource(R.layout.view_loading_data)
                    mStateView.showLoading()
                }

            },orderBy,1)

            // The arrow points up while the popup is open and is switched back when the popup is
            // dismissed.
            mCurriculumFilterTypeDialog.setOnDismissListener(PopupWindow.OnDismissListener {
                mBinding.ivDialogChange.setImageDrawable(ContextCompat.getDrawable(mActivity,
                    R.drawable.ico_plan_arrow))
            })

            mBinding.ivDialogChange.setImageDrawable(ContextCompat.getDrawable(mActivity,
                R.drawable.ico_downarrow_up))

            mCurriculumFilterTypeDialog.showAsDropDown(mBinding.tvFilterTypeChange)
        }

        mBinding.llCategoryChoose.setOnClickListener { categoryFragmentDialog.showDialog() }

        categoryCenterLayoutManager = CenterLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)


        categoryAdapter = ScrollTabAdapter(mActivity,object : ScrollTabAdapter.CategoryCallback{
            override fun chooseCategory(bean: CategoryBean, position: Int) {
                // The tab row scrolls only when the index actually changes, from lastFirstPosition
                // to the tapped position. The dialog is then synced so both views mark the same
                // first-level index.
                if (lastFirstPosition != position) {
                    categoryCenterLayoutManager.smoothScrollToPosition(
                        mBinding.rvCurriculumCategory,
                        RecyclerView.State(),
                        lastFirstPosition,
                        position
                    )
                    lastFirstPosition = position
                }
                categoryFragmentDialog.syncLastSelectPosition(position)
                mBinding.tvCategoryPath.text = bean.materialTypeName
                // A tab tap sets both ids to the tab's own id, so the query filters by that
                // first-level category as a whole.
                currentFirstId = bean.id
                trainingType = currentFirstId
                getCourseDataList()
                mStateView.setLoadingResource(R.layout.view_loading_data)
                mStateView.showLoading()
            }

        })

        mBinding.rvCurriculumCategory.layoutManager = categoryCenterLayoutManager
        mBinding.rvCurriculumCategory.adapter = categoryAdapter

        curriculumAdapter = CurriculumMaterialAdapter(mActivity,object :CurriculumMaterialAdapter.CallBack{
            override fun onClickCourse(bean: MaterialCommonBean) {
                //文件类型 8 为文件夹
                val mBundle = Bundle()
                mBundle.putInt("MATERIAL_ID",bean.objectId)
                // A folder opens with learn type 1 and bind type 2. Any other file opens with 0
                // and 1. Both cases pass the objectId.
                if (bean.fileType == 8){
                    mBundle.putInt("MATERIAL_LEARN_TYPE",1)
                    mBundle.putInt("MATERIAL_BIND_TYPE",2)
                } else {
                    mBundle.putInt("MATERIAL_LEARN_TYPE",0)
                    mBundle.putInt("MATERIAL_BIND_TYPE",1)
                }

                OvoRouter.build("/train/MaterialInfoActivity").with(mBundle).navigation()
            }

        })
        footerAdapter = MaterialFooterAdapter(mActivity)

        // Isolated view types stop the two adapters' view-type numbers from colliding inside the
        // shared pool.
        val concatConfig = ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
        val concatAdapter = ConcatAdapter(concatConfig,curriculumAdapter,footerAdapter)

        mBinding.rvCurriculumCategoryList.adapter = concatAdapter
        val gridLayoutManager = GridLayoutManager(mActivity,2)
        // The lambda returns true for any position not served by the course adapter, which here
        // means the footer. For example, with 5 materials, positions 0–4 are course cells and
        // position 5 is the footer.
        with(UIUtils) { gridLayoutManager.configSingleViewSpan { position ->
            val isCourse = concatAdapter.getAdapterByItemPosition(position) is CurriculumMaterialAdapter
            return@configSingleViewSpan !isCourse

        } }
        mBinding.rvCurriculumCategoryList.layoutManager = gridLayoutManager
        setRefresh(true)

        categoryFragmentDialog = CurriculumCategoryFragment(mActivity,object : CurriculumCategoryFragment.OnConfirmClickListener {
            override fun onConfirmClick(typeId: Int, firstLevelPosition: Int, categoryPath: String) {
                mBinding.tvCategoryPath.text = categoryPath
                // The tab row moves only if the confirmed first-level index differs from the
                // current one. currentFirstId is then read from the adapter's list at that index.
                // trainingType takes typeId instead, which can be an id deeper than the first
                // level, unlike a tab tap.
                if (lastFirstPosition != firstLevelPosition) {
                    categoryAdapter.setCurrentCategoryPosition(firstLevelPosition)
                    categoryCenterLayoutManager.smoothScrollToPosition(
                        mBinding.rvCurriculumCategory,
                        RecyclerView.State(),
                        lastFirstPosition,
                        firstLevelPosition
                    )
                    currentFirstId = categoryAdapter.mList[firstLevelPosition].id
                    lastFirstPosition = firstLevelPosition
                }
                trainingType = typeId
                getCourseDataList()
                mStateView.setLoadingResource(R.layout.view_loading_data)
                mStateView.showLoading()
            }
        })

       // Retrying from the error view goes through the same setRefresh(true) call used at
       // start-up.
       mBinding.svState.setOnRetryClickListener {
           setRefresh(true)
       }

    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {

    }


    /**
     * Here the fragment asks only for the category collection. Materials are requested once a tab,
     * dialog choice or sort order is picked.
     */
    override fun requestDataRefresh() {
       presenter.requestMaterialTypeCollection(this)
    }

    override fun loadMoreData() {
        // The page counter is advanced before the request. setFileList steps it back if the
        // request fails.
        pageNumber ++
        presenter.requestTypeMaterials(this,pageNumber,pageSize,trainingType,orderBy)
    }

    fun getCourseDataList(){
        pageNumber = 1
        presenter.requestTypeMaterials(this,pageNumber,pageSize,trainingType,orderBy)
    }

    /**
     * 获取根节点数据集合.
     */
    override fun getMaterialTypeList(isSuccess: Boolean, categoryBean: MutableList<CategoryBean>?) {
        // The refreshing state ends whatever the outcome. A non-empty list shows the content, an
        // empty list hides the category row and shows the empty view, and a null list or a failure
        // shows the retry view.
        setRefresh(false)
        if (isSuccess){
            categoryBean?.let {
                if (!ListUtils.isEmpty(categoryBean)){
                    mBinding.llCategoryModule.visibility = View.VISIBLE
                    // The list is wrapped in a temporary root with id -1 so the recursive insert
                    // also reaches the top level. For example, a top-level child list [A, B]
                    // becomes [All(-1), A, B], and A's children [a1] become [All(A.id), a1].
                    addAllCategory(CategoryBean(-1,mActivity.getString(R.string.train_all),categoryBean,true))
                    categoryAdapter.refreshList(categoryBean)
                    // The previously selected first-level id is looked up again so a refresh keeps
                    // the same tab. If the id is gone, it falls back to index 0.
                    categoryAdapter.setCurrentPosition(getPosByFirstId(currentFirstId))
                    //初始化底部dialog
                    categoryFragmentDialog.initCategoryData(categoryBean,getPosByFirstId(currentFirstId))
                    mBinding.svState.showContent()
                }else{
                    mBinding.llCategoryModule.visibility = View.GONE
                    mBinding.svState.setEmptyResource(R.layout.view_no_data)
                    mBinding.svState.showEmpty()
                }
            } ?: run {
                mBinding.svState.setErrorResource(R.layout.view_no_data)
                mBinding.svState.showRetry()
            }

        }else{
            mBinding.svState.setErrorResource(R.layout.view_no_data)
            mBinding.svState.showRetry()
        }
    }

    /**
     * Prepends an "all" entry carrying the parent's id to this node's child list, then recurses
     * into every child. The inserted entry has null children, so the recursion stops there, and
     * leaf nodes with a null list are left unchanged.
     */
    private fun addAllCategory(categoryBean: CategoryBean){
        categoryBean.materialTypeVoList?.apply {
            add(0,CategoryBean(categoryBean.id,mActivity.getString(R.string.train_all),null,true))
            for (e in this){
                addAllCategory(e)
            }
        }
    }

    /**
     * 获取文件集合
     */
    override fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?) {
        setRefresh(false)
        if (isSuccess){
            // Page one goes through refreshList. Later pages assign the returned list through the
            // adapter's list property and then redraw the whole adapter.
            if (pageNumber == 1){
                curriculumAdapter.refreshList(materialList)
            }else{
                curriculumAdapter.list = materialList
                curriculumAdapter.notifyDataSetChanged()
            }

            if (curriculumAdapter.itemCount == 0){
                mStateView.setEmptyResource(R.layout.view_no_data)
                mStateView.showEmpty()
            }else{
                mStateView.showContent()
                //更新底部
                footList.clear()
                // The footer text formats the adapter's mList size into the total-count string.
                val footText = String.format(mActivity.getString(R.string.train_total_new_course),curriculumAdapter.mList.size)
                footList.add(footText)
                footerAdapter.refreshList(footList)
            }

        }else{
           // On failure, a load-more page is rolled back so the next load-more asks for the same
           // page again. For example, if page 3 fails, pageNumber returns to 2 and the next
           // attempt requests 3. A page-one failure leaves pageNumber at 1.
           if (pageNumber > 1){
               pageNumber --
           }
           mStateView.showContent()
           ToastUtil.showToast(mActivity,getString(R.string.train_flow_none))
        }
    }

    /**
     * 根据firstId获取选择的第一层级
     */
    private fun getPosByFirstId(selectId:Int):Int{
        // Scans the whole list, so the last matching index wins. An empty list or no match gives
        // 0, which is the "all" tab after addAllCategory has run.
        var pos = 0
        if (!ListUtils.isEmpty(categoryAdapter.list)){
            for (i in 0 until categoryAdapter.list.size){
                if(categoryAdapter.list[i].id == selectId){
                    pos = i
                }
            }
        }
        return  pos
    }
}
