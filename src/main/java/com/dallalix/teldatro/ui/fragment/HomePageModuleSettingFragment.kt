/*
 * Shows a four-column grid of home-page modules that the user can reorder by dragging, and saves
 * the resulting selection through the presenter. Loading starts in initialize with
 * presenter.getModules. On the first load, getModulesSuccess builds mAllList and then fetches the
 * common functions; their success handler fills mSelectedList before calling
 * presenter.setManagerData, while later loads call setManagerData directly. showList hands the
 * prepared lists to the adapter. Any drag sets isChanged, and saveRecentModules posts the
 * adapter's selected ids only while that flag is set.
 */
package com.dallalix.teldatro.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.HomePageModuleSettingBinding
import com.dallalix.teldatro.ui.activity.ModuleIntroduceActivity
import com.dallalix.teldatro.ui.adapter.homeadapterv2.HomePageModuleSettingAdapter
import com.dallalix.teldatro.ui.fragment.iview.IHomePageModuleSettingView
import com.dallalix.teldatro.ui.fragment.presenter.HomePageModuleSettingPresenter
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.listener.IOnClickCallback
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerResult
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class HomePageModuleSettingFragment : BaseMvpFragment<IHomePageModuleSettingView,HomePageModuleSettingPresenter>() ,IHomePageModuleSettingView{


    private var mBinding: HomePageModuleSettingBinding? = null

    private var mAllAdapter:HomePageModuleSettingAdapter? = null

    /**
     * Filled only in onGetCommonFunctionSuccess. While it is empty, getModulesSuccess keeps
     * requesting common functions; once it is filled, a reload goes straight to setManagerData
     * with the same entries. showList gives the adapter this same list object.
     */
    private val mSelectedList = mutableListOf<ManagerItem>()

    private val mAllList = mutableListOf<ManagerItem>()

    /**
     * Extra items from getModulesSuccess that are appended after the filtered common functions. It
     * is replaced only when a non-empty list arrives, so an empty list keeps the earlier contents.
     */
    private val selectItemList = mutableListOf<ManagerItem>()

    /**
     * Cleared or recreated before each setManagerData call so that entries from an earlier load
     * don't carry over.
     */
    private var mModuleSparseArray: SparseArray<List<ManagerItem>>? = SparseArray()

    private var mCallback: IOnClickCallback? = null

    /**
     * Set by any drag move and cleared after a successful save or a reset. While it is false,
     * saveRecentModules sends nothing.
     */
    var isChanged:Boolean = false
        private set

    /**
     * Becomes true after a successful save and is never cleared in this class.
     */
    var isHasChanged:Boolean = false
        private set

    /**
     * Holds the argument of the latest saveRecentModules call, so the asynchronous success handler
     * knows whether to notify the host.
     */
    private var isSaveAll:Boolean = false

    override fun createPresenter(): HomePageModuleSettingPresenter {
        return HomePageModuleSettingPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = HomePageModuleSettingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        val layoutManager = GridLayoutManager(activity, 4)
        mBinding?.homePageModuleAll?.layoutManager = layoutManager
        // With a fixed size, item changes don't relayout the RecyclerView itself. With change
        // animations turned off, items don't cross-fade when the adapter reports a change.
        mBinding?.homePageModuleAll?.setHasFixedSize(true)
        (mBinding?.homePageModuleAll?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        val callback = HomePageItemDragHelperCallback()
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(mBinding?.homePageModuleAll)


        mAllAdapter = HomePageModuleSettingAdapter(activity).apply {
            setItemTouchHelper(itemTouchHelper)
        }

        // Position and direction are ignored, so any move marks the layout as changed.
        mAllAdapter?.setMoveListener { fromPosition, toPosition, isUp ->
            if (!isChanged) {
                isChanged = true
            }
        }

        mBinding?.homePageModuleAll?.adapter = mAllAdapter

        // A retry repeats the initial load and shows the loading state first.
        mBinding?.homePageModuleStateview?.setOnRetryClickListener {
            mBinding?.homePageModuleStateview?.showLoading()
            presenter?.getModules(this)
        }
        mBinding?.homePageModuleStateview?.showLoading()
        presenter?.getModules(this)

        mBinding?.tvModuleIntroduce?.setOnClickListener {
            IntentUtils.readyGo(mActivity, ModuleIntroduceActivity::class.java)
        }

    }

    /**
     * The sparse array parameter shadows the field of the same name, so the adapter gets the array
     * passed in here and not the field. selectedList is always the fragment's own mSelectedList,
     * whatever the arguments are.
     */
    override fun showList(newAllList: List<ManagerItem?>, mOtherList: List<ManagerItem>, mModuleSparseArray: SparseArray<List<ManagerItem?>?>) {
        if (mBinding?.homePageModuleStateview != null) {
            mBinding?.homePageModuleStateview?.showContent()
        }

        mAllAdapter?.moduleSparseArray = mModuleSparseArray
        mAllAdapter?.selectedList = mSelectedList
        mAllAdapter?.allList = newAllList
        mAllAdapter?.otherList = mOtherList
        mAllAdapter?.notifyDataSetChanged()
    }

    override fun getModulesSuccess(managerResult: ManagerResult?, allSelectItem: ManagerItem, selectItemList: List<ManagerItem>) {
        if (managerResult != null) {
            // Throws if unconfig is null. allSelectItem is added as a single extra entry at the
            // end only when it has children; for example, three unconfig items plus a parent with
            // two children give four entries.
            val unconfig = managerResult.unconfig!!
            mAllList.clear()
            mAllList.addAll(unconfig)
            if (allSelectItem!=null && !ListUtils.isEmpty(allSelectItem.children)){
                mAllList.add(allSelectItem)
            }
            if (selectItemList!=null && !ListUtils.isEmpty(selectItemList)) {
                this.selectItemList.clear()
                this.selectItemList.addAll(selectItemList)
            }
            // setManagerData then runs from onGetCommonFunctionSuccess instead of here.
            if (ListUtils.isEmpty(mSelectedList)) {
                //没有配置默认的常用功能  获取配置接口，展示展示日常功能
                presenter?.getCommonFunction(this)
            } else {
                if (mModuleSparseArray==null){
                    mModuleSparseArray = SparseArray()
                } else {
                    mModuleSparseArray?.clear()
                }
                presenter?.setManagerData(mSelectedList, mAllList, mModuleSparseArray)
            }
        } else {
            if (mBinding?.homePageModuleStateview != null) {
                mBinding?.homePageModuleStateview?.showEmpty()
            }
        }
    }

    override fun getModulesError(errorMsg: String) {
        if (mBinding?.homePageModuleStateview != null) {
            mBinding?.homePageModuleStateview?.showRetryWithMsg(errorMsg)
        }
    }

    override fun onGetCommonFunctionSuccess(list: List<ManagerItem?>?) {
        mSelectedList.clear()
        // keep known modules, CRM forms and data center items with a valid id
        list?.forEach {
            // A DATA_CENTER item with id 0 fails the last test and is dropped. A null element in
            // the list throws at the first it!!.
            if (ManagerEnum.hasTheEnum(it!!.privilegeName) ||
                it!!.privilegeName?.contains("FORM_APPLICATION_CRM") == true ||
                (it!!.privilegeName?.contains("DATA_CENTER") == true && it!!.id > 0)) {
                mSelectedList.add(it!!)
            }
        }
        // These items are appended without the privilege filter above.
        if (!ListUtils.isEmpty(selectItemList)) {
            mSelectedList.addAll(selectItemList)
        }

       if (mModuleSparseArray==null){
           mModuleSparseArray = SparseArray()
       } else {
           mModuleSparseArray?.clear()
       }

        // Each selected item's manageCategory is overwritten with its own id; for example, an item
        // with id 12 gets manageCategory 12.
        if (!ListUtils.isEmpty(mSelectedList)) {
            mSelectedList.forEach {
                it?.manageCategory = it.id
            }
        }
        presenter?.setManagerData(mSelectedList, mAllList, mModuleSparseArray)
    }

    override fun onGetCommonFunctionError(errorMsg: String) {
        mBinding?.homePageModuleStateview?.showRetry()
    }

    override fun saveRecentModulesSuccess() {
        ToastUtil.showToast(requireActivity(),R.string.save_success)
        // Clearing the flag makes a repeated save skip the presenter until the next drag.
        isChanged = false
        isHasChanged = true
        if (isSaveAll){
            mCallback?.onItemClick(null)
        }
    }

    override fun saveRecentModulesError(errorMsg: String) {
        ToastUtil.showToast(requireActivity(),errorMsg)
    }

    /**
     * The save goes ahead only when the adapter exists and a drag happened since the last save or
     * reset. If all three id strings are blank, it returns without saving and without notifying
     * the host, even for a save-all. With no pending change, a save-all notifies the host at once.
     */
    fun saveRecentModules(isSaveAll: Boolean){
        this.isSaveAll = isSaveAll
        if (mAllAdapter != null && isChanged) {
            var selectedIds = mAllAdapter?.getSelectedIds()
            val enterpriseSelectedIds = mAllAdapter?.getEnterpriseSelectedIds()
            // Reads indexes 0 and 1, so a non-null result must hold at least two entries.
            var selectedIds1 = enterpriseSelectedIds?.get(0)
            var selectedIds2 = enterpriseSelectedIds?.get(1)
            if (StringUtils.isBlank(selectedIds)
                && StringUtils.isBlank(selectedIds1)
                && StringUtils.isBlank(selectedIds2)) {
                return
            }
            presenter?.saveRecentModules(this, selectedIds, selectedIds1, selectedIds2)
        } else if (isSaveAll) {
            mCallback?.onItemClick(null)
        }
    }

    override fun dealClickAction(v: View) {

    }

    companion object{
        /**
         * Create the fragment through this method so that mCallback, which save-all completion
         * uses, is set.
         */
        fun getInstance(callback: IOnClickCallback?):HomePageModuleSettingFragment{
            val fragment = HomePageModuleSettingFragment()
            fragment.mCallback = callback
            return fragment
        }
    }

    /**
     * Drops pending changes and reloads through getModules. After a first load, mSelectedList is
     * already filled, so this goes straight to setManagerData with the same selected items.
     */
    fun resetRecentModules(){
        isChanged = false
        mBinding?.homePageModuleStateview?.showLoading()
        presenter?.getModules(this)
    }
}
