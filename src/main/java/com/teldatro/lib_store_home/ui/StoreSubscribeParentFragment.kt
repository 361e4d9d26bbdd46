/*
 * Shows top-level modules in a draggable list. When the host calls checkMenuIds, it saves their
 * order and visibility if they differ from the list handed in. setMenuModel fills parentList, and
 * initialize passes it to the adapter through setLists. setLists runs only in initialize, so
 * entries set after that do not reach the adapter through this class. updateParentMenu writes an
 * edited module into both parentList and the adapter's mList. checkMenuIds compares the adapter
 * list with parentList and either closes the host activity or opens saveParentMenu's dialog. The
 * dialog's confirm button leads to saveData, and onSaveParentMenu handles the result.
 */
package com.teldatro.lib_store_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreHomeSubscribeParentAdapter
import com.teldatro.lib_store_home.callback.IStoreHomeSubscribe
import com.teldatro.lib_store_home.databinding.FragmentStoreHomeSubscribeParentBinding
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.presenter.StoreModuleSubscribePresenter
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.dialog.SweetAlertDialog

class StoreSubscribeParentFragment : BaseMvpFragment<IStoreHomeSubscribe, StoreModuleSubscribePresenter>(),
    IStoreHomeSubscribe {
    private var mBinding: FragmentStoreHomeSubscribeParentBinding? = null
    /**
     * Baseline for checkMenuIds, holding the modules in the order and visibility last received.
     */
    private val parentList = mutableListOf<MenuConfigModel>()
    private var adapter: StoreHomeSubscribeParentAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentStoreHomeSubscribeParentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun initialize() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        mBinding?.rvSubscribeParent?.layoutManager = linearLayoutManager
        val callback = ItemDragHelperCallback()
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(mBinding?.rvSubscribeParent)
        adapter = StoreHomeSubscribeParentAdapter(requireActivity(), touchHelper)
        mBinding?.rvSubscribeParent?.adapter = adapter

        setLists()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun createPresenter(): StoreModuleSubscribePresenter = StoreModuleSubscribePresenter()

    override fun dealClickAction(view: View) {}

    override fun onClick(v: View) {}

    fun setMenuModel(menuModel: List<MenuConfigModel>?) {
        parentList.clear()
        // menuModel must be non-null, or this throws. The adapter only receives a copy of
        // parentList in initialize.
        parentList.addAll(menuModel!!)
    }

    private fun setLists() {
        adapter?.refreshList(parentList)
    }

    /**
     * Builds comparable strings for the baseline and the adapter list: ids like "2,4," and
     * isHidden values concatenated like "01". For example, a baseline of ids 2,4 and an adapter
     * order of 4,2 give "2,4," vs "4,2,", so the dialog opens. Order is checked first, then
     * visibility. If both match, the host activity closes.
     */
    fun checkMenuIds() {
        // id
        var ids = ""
        var initIds = ""
        for (model in parentList) {
            initIds += "${model.id},"
        }
        var statusStr = ""
        var initStatusStr = ""
        for (model in parentList) {
            // A null isHidden is appended as the text "null", so the same null on both sides still
            // compares equal.
            initStatusStr += model.isHidden
        }
        // 列表
        var list = adapter?.list
        // With no adapter or list, ids and statusStr stay empty, so any non-empty parentList
        // counts as changed.
        if (adapter != null && list != null) {
            for (model in list!!) {
                ids += "${model.id},"
            }

            for (model in list!!) {
                statusStr += model.isHidden
            }
        }
        if (ids != initIds) {
            saveParentMenu()
        } else {
            if (statusStr != initStatusStr) {
                saveParentMenu()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Cancel discards the edits by finishing the host activity. Confirm saves and leaves closing
     * to onSaveParentMenu.
     */
    private fun saveParentMenu() {
        SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
            .setTitleText(getString(R.string.home_page_modules_save))
            .setCancelText(getString(R.string.cancel))
            .setCancelClickListener {
                //单击了弹出框的“取消”按钮
                //隐藏弹出框
                it.dismissWithAnimation()
                requireActivity().finish()
            }
            .setConfirmText(getString(R.string.btn_save))
            .setConfirmClickListener {
                //单击了弹出框的“确定”按钮
                //隐藏弹出框
                it.dismissWithAnimation()
                // 保存
                saveData()
            }.show()
    }

    private fun saveData() {
        var builder = StringBuilder()
        builder.append("[")
        if (adapter != null && adapter?.mList != null) {
            for (model in adapter?.mList!!) {
                // For example, two modules give
                // [{"businessModuleId":2,"isHidden":0},{"businessModuleId":4,"isHidden":1}] once
                // the trailing comma is removed.
                builder.append("{\"businessModuleId\":" + model.id + ",\"isHidden\":" + model.isHidden + "},")
            }
        }
        // Removes the comma after the last object before the closing bracket.
        builder.deleteCharAt(builder.length - 1)
        builder.append("]")
        presenter?.saveParentMenus(builder.toString())
    }

    override fun onSaveParentMenu(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful save closes the host only while this fragment is visible to the user.
            if (isVisibleToUser()) {
                requireActivity().finish()
            }
        } else {
            CommonUtils.showToast(requireContext(), getString(R.string.exception))
        }
    }

    fun updateParentMenu(position: Int?, model: MenuConfigModel) {
        // position must be non-null and inside parentList. In the adapter's own (dragged) list the
        // entry with the same id is replaced, so drags are kept and the lists stay separate.
        parentList[position!!] = model
        // index is -1 when the adapter or its list is null or the id is absent. In that case only
        // parentList changes. notifyItemChanged redraws just that row.
        val index = adapter?.mList?.indexOfFirst { it.id == model.id } ?: -1
        if (index >= 0) {
            adapter?.mList?.set(index, model)
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Unused IStoreHomeSubscribe callbacks. This fragment only handles onSaveParentMenu.
     */
    override fun onSaveMenu(isSuccess: Boolean) {

    }

    override fun getShopModulesSuccess(allModules: List<CommonModule>?, myModules: List<CommonModule>?) {

    }

    override fun onSaveModules(isSuccess: Boolean) {

    }
}
