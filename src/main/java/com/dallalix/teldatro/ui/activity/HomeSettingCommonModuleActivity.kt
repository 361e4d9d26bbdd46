/*
 * Lets the user pick which modules appear on the home page and saves the choice. Loading is a
 * chain of presenter callbacks: getModules fills the full module list, then the user's current
 * modules are fetched if none are held yet, and setManagerData is called with both lists and a
 * sparse array, with results arriving in showList for the grid adapter. The adapter owns the
 * selection while editing, and saving reads the selected ids back from it. Leaving by the back
 * icon or navigation always goes through a save-or-discard dialog.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityHomeSettingCommonModuleBinding
import com.dallalix.teldatro.event.SaveHomeModuleSuccessEvent
import com.dallalix.teldatro.ui.activity.iview.IHomeSettingCommonModuleView
import com.dallalix.teldatro.ui.activity.presenter.HomeSettingCommonModulePresenter
import com.dallalix.teldatro.ui.adapter.homeadapterv2.HomePageModuleSettingAdapter
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerResult
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import org.greenrobot.eventbus.EventBus

/**
 * 常用模块配置页面
 */
class HomeSettingCommonModuleActivity :
    BaseMvpBindingActivity<IHomeSettingCommonModuleView, HomeSettingCommonModulePresenter, ActivityHomeSettingCommonModuleBinding>(),
    IHomeSettingCommonModuleView {

    private lateinit var mAllAdapter: HomePageModuleSettingAdapter
    /**
     * Modules currently chosen by the user; while it is empty, getModulesSuccess fetches them from
     * the presenter instead of reusing them.
     */
    private val mSelectedList: MutableList<ManagerItem> = ArrayList()
    private val mAllList: MutableList<ManagerItem> = ArrayList() //未分类管理
    /**
     * Extra selected items from the last getModules result; replaced only when a non-empty list
     * arrives, so an empty result keeps the earlier items.
     */
    private val selectItemList: MutableList<ManagerItem> = ArrayList()
    /**
     * Reused across loads and cleared before each setManagerData call, so groupings from an
     * earlier load do not carry over.
     */
    private var mModuleSparseArray: SparseArray<List<ManagerItem>>? = SparseArray()  //已分类管理

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            showSaveDialog()
        }
        binding.tvModuleIntroduce.setOnClickListener {
            IntentUtils.readyGo(this, ModuleIntroduceActivity::class.java)
        }
    }

    override fun initViews() {
        // Four-column grid; the ItemTouchHelper below enables drag reordering inside it.
        binding.homePageModuleAll.layoutManager = GridLayoutManager(this, 4)
        binding.homePageModuleAll.setHasFixedSize(true)
        (binding.homePageModuleAll.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        val callback = HomePageItemDragHelperCallback()
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.homePageModuleAll)
        mAllAdapter = HomePageModuleSettingAdapter(this)
        mAllAdapter.setItemTouchHelper(helper)
        mAllAdapter.setMoveListener(
            object : HomePageItemDragHelperCallback.OnHomePageItemMoveListener {
                override fun onItemMove(fromPosition: Int, toPosition: Int, isUp: Boolean) {}
            })
        binding.homePageModuleAll.adapter = mAllAdapter

        // Retry repeats the same first request, showing the loading state again.
        binding.homePageModuleStateview.setOnRetryClickListener {
            binding.homePageModuleStateview.showLoading()
            presenter?.getModules(this)
        }
        binding.homePageModuleStateview.showLoading()
        presenter?.getModules(this)
    }

    /**
     * Opens the same dialog as the back icon rather than closing the page directly.
     */
    override fun onNavigationClick(): Boolean {
        showSaveDialog()
        return false
    }

    /**
     * 保存提示弹窗
     */
    private fun showSaveDialog() {
        SweetAlertDialog(this, 3)
            .setTitleText(getString(R.string.home_page_modules_save))
            .setCancelText(getString(R.string.cancel))
            .setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                // Cancel discards any edits and closes the page without saving.
                finish()
            }
            .setConfirmText(getString(R.string.btn_save))
            .setConfirmClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                // The page stays open here; it closes only when saveRecentModulesSuccess is
                // called.
                saveRecentModules()
            }
            .show()
    }

    override fun createPresenter(): HomeSettingCommonModulePresenter = HomeSettingCommonModulePresenter()

    override fun getIntentData(bundle: Bundle?) {
    }

    /**
     * 保存模块数据
     */
    private fun saveRecentModules() {
        // Ids come from the adapter's selection state; the enterprise result holds two groups,
        // read at index 0 and index 1.
        val selectedIds = mAllAdapter.selectedIds
        val enterpriseSelectedIds = mAllAdapter.enterpriseSelectedIds
        val enterpriseIds = enterpriseSelectedIds?.get(0)
        val otherEnterpriseIds = enterpriseSelectedIds?.get(1)
        // The save goes ahead if any one of the three id sets is non-blank, for example when only
        // the first enterprise group has ids; if all three are blank, a failure toast is shown and
        // nothing is sent.
        if (StringUtils.isBlank(selectedIds) && StringUtils.isBlank(enterpriseIds)
            && StringUtils.isBlank(otherEnterpriseIds)
        ) {
            ToastUtil.showToast(this, getString(R.string.save_fail))
            return
        }
        presenter?.saveUserHomeModules(
            this,
            selectedIds!!,
            enterpriseIds,
            otherEnterpriseIds
        )
    }

    override fun showList(
        newAllList: List<ManagerItem>?,
        mOtherList: List<ManagerItem>?,
        mModuleSparseArray: SparseArray<List<ManagerItem>>?
    ) {
        binding.homePageModuleStateview.showContent()
        // The adapter receives the sparse array passed in as an argument, which shadows the field
        // of the same name.
        mAllAdapter.setModuleSparseArray(mModuleSparseArray)
        mAllAdapter.setSelectedList(mSelectedList)
        mAllAdapter.setAllList(newAllList)
        mAllAdapter.setOtherList(mOtherList)
        mAllAdapter.notifyDataSetChanged()
    }

    override fun getModulesSuccess(
        managerResult: ManagerResult?,
        allSelectItem: ManagerItem?,
        selectItemList: List<ManagerItem>?
    ) {
        if (managerResult != null) {
            mAllList.clear()
            mAllList.addAll(managerResult.unconfig!!)
            // The combined select item is added to the list only when it has children, so an empty
            // group never shows in the grid.
            if (allSelectItem != null && !ListUtils.isEmpty(allSelectItem.children)) {
                mAllList.add(allSelectItem)
            }

            if (selectItemList != null && !ListUtils.isEmpty(selectItemList)) {
                this.selectItemList.clear()
                this.selectItemList.addAll(selectItemList)
            }

            // On the first load the user's modules are fetched, and that answer reaches
            // onGetCommonFunctionSuccess. On a later retry the list is already filled, so
            // setManagerData is called directly.
            if (ListUtils.isEmpty(mSelectedList)) {
                presenter?.getUserHomeModules(this)
            } else {
                if (mModuleSparseArray == null) {
                    mModuleSparseArray = SparseArray()
                } else {
                    mModuleSparseArray!!.clear()
                }
                presenter?.setManagerData(
                    mSelectedList,
                    mAllList,
                    mModuleSparseArray
                )
            }
        } else {
            // A null result shows the empty state and stops the chain there.
            binding.homePageModuleStateview.showEmpty()
        }
    }

    override fun getModulesError(errorMsg: String?) {
        binding.homePageModuleStateview.showRetryWithMsg(errorMsg)
    }

    override fun onGetCommonFunctionSuccess(list: List<ManagerItem>?) {
        mSelectedList.clear()
        // An item is kept if ManagerEnum knows its privilegeName, if the name contains
        // FORM_APPLICATION_CRM, or if it contains DATA_CENTER and its id is above zero. A
        // DATA_CENTER item with id 0 is therefore dropped.
        list?.forEach { item ->
            if (ManagerEnum.hasTheEnum(item.privilegeName)
                || (item.privilegeName?.contains("FORM_APPLICATION_CRM") == true)
                || (item.privilegeName?.contains("DATA_CENTER") == true && item.id > 0)
            ) {
                mSelectedList.add(item)
            }
        }
        if (!ListUtils.isEmpty(selectItemList)) {
            // The stored extra items are appended as they are, after the filtered server items.
            mSelectedList.addAll(selectItemList)
        }

        if (mModuleSparseArray == null) {
            mModuleSparseArray = SparseArray()
        } else {
            mModuleSparseArray!!.clear()
        }
        if (!ListUtils.isEmpty(mSelectedList)) {
            // Each chosen item's manageCategory is set to its own id before the data is grouped.
            mSelectedList.forEach { item ->
                item.manageCategory = item.id
            }
        }
        presenter?.setManagerData(mSelectedList, mAllList, mModuleSparseArray)
    }

    override fun onGetCommonFunctionError(errorMsg: String?) {
        binding.homePageModuleStateview.showRetryWithMsg(errorMsg)
    }

    override fun saveRecentModulesSuccess() {
        ToastUtil.showToast(this, R.string.save_success)
        // Tells any EventBus subscriber that the home modules changed, before the page closes.
        EventBus.getDefault().post(SaveHomeModuleSuccessEvent())
        finish()
    }

    override fun saveRecentModulesError(errorMsg: String?) {
        // On failure only the message is shown; the page stays open with the edits kept, so the
        // user can try again.
        ToastUtil.showToast(this, errorMsg)
    }

    override fun dealClickAction(v: View?) {
    }
}
