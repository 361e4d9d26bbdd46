/*
 * Shows store home page modules in a four-column grid where the user reorders them by dragging,
 * then saves the result through the presenter. initialize wires the drag helper, adapter and
 * loading state, then requests modules. getShopModulesSuccess splits the result into selected
 * modules and all others for the adapter. Any drag sets isChanged, and saveRecentModules checks it
 * to decide between finishing at once or asking to save first. A successful save reaches
 * onSaveModules, which clears the flag and closes the activity, while resetRecentModules drops
 * changes by reloading.
 */
package com.teldatro.lib_store_home.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.ShopModuleSettingAdapter
import com.teldatro.lib_store_home.callback.IStoreHomeSubscribe
import com.teldatro.lib_store_home.databinding.ShopModuleSettingBinding
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.presenter.StoreModuleSubscribePresenter
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.listener.IOnClickCallback
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.dialog.SweetAlertDialog

class ShopModuleSettingFragment : BaseMvpFragment<IStoreHomeSubscribe, StoreModuleSubscribePresenter>(),
    IStoreHomeSubscribe {

    private var mBinding: ShopModuleSettingBinding? = null
    private var mCallback: IOnClickCallback? = null

    private var mSelectedList: MutableList<CommonModule> = ArrayList()
    private var mAllList: MutableList<CommonModule> = ArrayList()
    private var mAllAdapter: ShopModuleSettingAdapter? = null

    private var mModuleSparseArray = SparseArray<MutableList<CommonModule>>()

    /**
     * The public getter lets callers check for unsaved reordering, but only this fragment can set
     * it.
     */
    var isChanged = false
        private set

    companion object {
        fun getInstance(callback: IOnClickCallback?): ShopModuleSettingFragment {
            val shopModuleSettingFragment = ShopModuleSettingFragment()
            // getInstance is the only shown way to supply mCallback, and the no-argument
            // constructor leaves it null.
            shopModuleSettingFragment.mCallback = callback
            return shopModuleSettingFragment
        }
    }

    override fun createPresenter(): StoreModuleSubscribePresenter {
        return StoreModuleSubscribePresenter()
    }

    override fun fetchData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ShopModuleSettingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun initialize() {
        val layoutManager = GridLayoutManager(activity, 4)
        mBinding?.shopModuleAll?.layoutManager = layoutManager
        // Along with fixed size, the next line turns change animations off so items do not
        // cross-fade when the adapter refreshes them.
        mBinding?.shopModuleAll?.setHasFixedSize(true)
        (mBinding?.shopModuleAll?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        val headerItemTouchHelperCallback = HomePageItemDragHelperCallback()
        val headerTouchHelper = ItemTouchHelper(headerItemTouchHelperCallback)
        headerTouchHelper.attachToRecyclerView(mBinding?.shopModuleAll)

        mAllAdapter = ShopModuleSettingAdapter(activity)
        mAllAdapter?.setItemTouchHelper(headerTouchHelper)
        mAllAdapter?.setMoveListener(object : HomePageItemDragHelperCallback.OnHomePageItemMoveListener {
            override fun onItemMove(
                fromPosition: Int,
                toPosition: Int,
                isUp: Boolean
            ) {
                // Only the fact that something moved is recorded. Positions are not tracked here,
                // and the adapter's order is read back through selectedIds at save time.
                if (!isChanged) {
                    isChanged = true
                }
            }
        })
        mBinding?.shopModuleAll?.adapter = mAllAdapter

        // Retry shows the loading state again and repeats the same request that initialize makes.
        mBinding?.shopModuleStateview?.setOnRetryClickListener {
            mBinding?.shopModuleStateview?.showLoading()
            presenter?.getModules()
        }
        mBinding?.shopModuleStateview?.showLoading()
        presenter?.getModules()
    }


    fun saveRecentModules() {
        if (isChanged) {
            // Cancel leaves without saving. Confirm only starts the save, and the activity is
            // finished later in onSaveModules if the save succeeds.
            SweetAlertDialog(requireContext(), 3)
                .setTitleText(getString(R.string.home_page_modules_save))
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener {
                    it.dismissWithAnimation()
                    requireActivity().finish()
                }
                .setConfirmText(getString(R.string.btn_save))
                .setConfirmClickListener {
                    it.dismissWithAnimation()
                    // isChanged is re-checked at click time, since resetRecentModules can clear it
                    // after the dialog opens.
                    if (null != mAllAdapter && isChanged) {
                        val selectedIds = mAllAdapter?.selectedIds
                        if (null != selectedIds) {
                            presenter?.saveModules(selectedIds)
                        }
                    }
                }.show()
        } else {
            requireActivity().finish()
        }
    }

    fun resetRecentModules() {
        isChanged = false
        mBinding?.shopModuleStateview?.showLoading()
        presenter?.getModules()
    }


    override fun getShopModulesSuccess(
        allModules: List<CommonModule>?,
        myModules: List<CommonModule>?
    ) {
        // A null allModules keeps the previous list and leaves the state view showing loading.
        allModules?.let {
            mAllList = it as MutableList<CommonModule>
            mBinding?.shopModuleStateview?.showContent()
        }
        myModules?.let {
            mSelectedList = it as MutableList<CommonModule>
        }
        // The other modules are all modules minus the selected ones, compared with equals through
        // contains. For example, all [A, B, C] with selected [B] gives others [A, C].
        val notInList: MutableList<CommonModule> = ArrayList()
        mAllList.forEach { ele ->
            if (!mSelectedList.contains(ele)) {
                notInList.add(ele)
            }
        }
        mAllAdapter?.let {
            it.setSelectedList(mSelectedList)
            it.setOtherList(notInList)
            it.notifyDataSetChanged()
        }
    }

    override fun onSaveModules(isSuccess: Boolean) {
        if (isSuccess) {
            isChanged = false
            // Only a visible fragment closes the activity after saving. Otherwise it just clears
            // the change flag.
            if (isVisibleToUser) {
                requireActivity().finish()
            }
        } else {
            // On failure isChanged stays true, so the next saveRecentModules call asks again.
            CommonUtils.showToast(requireContext(), getString(R.string.exception))
        }
    }

    override fun onSaveMenu(isSuccess: Boolean) {
    }

    override fun onSaveParentMenu(isSuccess: Boolean) {
    }

    override fun forceFetchData(): Boolean = false

    override fun dealClickAction(v: View) {
    }

}
