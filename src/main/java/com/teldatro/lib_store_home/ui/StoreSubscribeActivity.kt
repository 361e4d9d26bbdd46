/*
 * Lets the user reorder and subscribe to the child entries of one menu module, which arrives as a
 * serialized MenuConfigModel, and then saves them. getIntentData fills parentList, and initViews
 * builds the drag-enabled adapter and calls setLists, which reads parentList and splits it into
 * subscribed and other entries. The toolbar back button and the hardware back key both call
 * checkIsChanged. If something changed, they offer a save dialog. saveMenu sends a JSON body,
 * built from the switch and the adapter's subscribed order, to the presenter. The presenter
 * answers in onSaveMenu, which returns parentPosition to the caller.
 */
package com.teldatro.lib_store_home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.ui.StoreHomeSubscribeAdapter
import com.teldatro.lib_store_home.callback.IStoreHomeSubscribe
import com.teldatro.lib_store_home.databinding.ActivityStoreHomeSubscribeBinding
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.presenter.StoreModuleSubscribePresenter
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.dialog.SweetAlertDialog

class StoreSubscribeActivity : BaseMvpActivity<IStoreHomeSubscribe, StoreModuleSubscribePresenter>(), IStoreHomeSubscribe {
    private var mBinding: ActivityStoreHomeSubscribeBinding? = null
    private var adapter: StoreHomeSubscribeAdapter? = null
    /**
     * The module passed in. Its isHidden is the saved state of the outer switch, which
     * checkIsChanged compares against.
     */
    private var parentModel: MenuConfigModel? = null
    /**
     * Children of parentModel in the order received, used as the baseline for change checks.
     */
    private val parentList = mutableListOf<MenuConfigModel>()
    // 订阅
    private val subscribeList = mutableListOf<MenuConfigModel>()
    // 添加
    private val otherList = mutableListOf<MenuConfigModel>()
    /**
     * Sent as businessModuleId by saveMenu, and stays 0 when no model is passed.
     */
    private var parentId = 0
    /**
     * Read from INTENT_FROM and returned unchanged in the result Intent after a successful save.
     */
    private var parentPosition = 0

    override fun provideViewBindingView(): View? {
        mBinding = ActivityStoreHomeSubscribeBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun createPresenter() = StoreModuleSubscribePresenter()

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            // If the extra holds a different Serializable type, the cast below throws
            // ClassCastException.
            @Suppress("DEPRECATION") val serializableExtra = it.getSerializable("INTENT_VALUE")
            if (serializableExtra != null) {
                parentModel = serializableExtra as MenuConfigModel?
            }
        }
        // Title and children load only when a model was passed. Otherwise parentList stays empty,
        // and so does the list.
        parentModel?.let {
            parentList.addAll(it.children)
            title = it.moduleDesc
            parentId = it.id
        }
        bundle?.let {
            // getInt gives 0 when the key is absent.
            parentPosition = it.getInt("INTENT_FROM")
        }
    }

    private fun setLists() {
        subscribeList.clear()
        otherList.clear()
        for (model in parentList) {
            // isHidden 0 means subscribed, and null or any other value goes to otherList. For
            // example, children with isHidden [0, 1, null] put the first in subscribeList and the
            // other two in otherList.
            if (model.isHidden == null || model.isHidden!! != 0) {
                otherList.add(model)
            } else {
                subscribeList.add(model)
            }
        }
        // Both lists are set before the single notify, so the adapter redraws once with both
        // groups.
        adapter?.setSubscribeEntities(subscribeList)
        adapter?.setOtherEntities(otherList)
        adapter?.notifyDataSetChanged()
    }

    override fun addEvents() {
        // The user cannot flip the switch directly. Only initViews and the move listener set it.
        mBinding?.sbSubscribe?.isEnabled = false
        mToolbar?.apply {
            setNavigationOnClickListener {
                // Cancel discards the edits and closes. Confirm saves, and closing then waits for
                // onSaveMenu.
                if (checkIsChanged()) {
                    SweetAlertDialog(this@StoreSubscribeActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.home_page_modules_save))
                        .setCancelText(getString(R.string.cancel))
                        .setCancelClickListener {
                            //单击了弹出框的“取消”按钮
                            //隐藏弹出框
                            it.dismissWithAnimation()
                            finish()
                        }
                        .setConfirmText(getString(R.string.btn_save))
                        .setConfirmClickListener {
                            //单击了弹出框的“确定”按钮
                            //隐藏弹出框
                            it.dismissWithAnimation()
                            // 保存
                            saveMenu()
                        }.show()
                } else {
                    finish()
                }
            }
        }
    }

    private fun checkIsChanged(): Boolean {
        val changed = mBinding?.sbSubscribe?.isChecked == true
        // The switch maps to isHidden the same way as in saveMenu, so on means 0. If this differs
        // from parentModel's saved value, or the counts differ, the method falls through to true.
        val isHidden = if (changed) 0 else 1
        if (parentModel?.isHidden == isHidden) {
            // 数量
            if (adapter != null && adapter!!.subscribeEntities != null && subscribeList.size == adapter!!.subscribeEntities!!.size) {
                // id
                var ids = ""
                var idOrder = ""
                for (model in subscribeList) {
                    ids += model.id.toString() + ","
                }
                for (model in adapter!!.subscribeEntities!!) {
                    idOrder += model.id.toString() + ","
                }
                // Order check: subscribed ids [3,5] dragged to [5,3] give "3,5," vs "5,3,", so this
                // reports a change.
                return ids != idOrder
            }
        }
        // Also reached when parentModel is null, because null never equals 0 or 1, so a screen
        // without a model always asks before closing.
        return true
    }

    override fun initViews() {
        mBinding?.storeHomeModuleRecyclerview?.setLayoutManager(LinearLayoutManager(this))
        val callback = ItemDragHelperCallback()
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(mBinding?.storeHomeModuleRecyclerview)
        // The same ItemTouchHelper that is attached to the RecyclerView is passed to the adapter.
        adapter = StoreHomeSubscribeAdapter(this, touchHelper)
        adapter?.setMoveListener(object : HomePageItemDragHelperCallback.OnHomePageItemMoveListener {
            override fun onItemMove(fromPosition: Int, toPosition: Int, isUp: Boolean) {
                // After any move, the switch is on unless the adapter's subscribed list is empty.
                // A null list also turns it on, because null != 0.
                mBinding?.sbSubscribe?.isChecked = adapter?.subscribeEntities?.size != 0
            }
        })
        mBinding?.storeHomeModuleRecyclerview?.setAdapter(adapter)
        // 拆分订阅与其他列表
        setLists()
        // 外层开关
        mBinding?.sbSubscribe?.isChecked = parentModel != null && parentModel?.isHidden != null && parentModel?.isHidden == 0
    }

    private fun saveMenu() {
        // Switch on gives isHidden 0 and off gives 1, matching the split in setLists.
        val isHidden = if (mBinding?.sbSubscribe?.isChecked == true) 0 else 1
        // For example, parentId 7, the switch on and subscribed ids 3 and 5 in adapter order give
        // {"businessModuleId":7,"isHidden":0,"children":[3,5]}.
        val builder = StringBuilder("{")
            .append("\"businessModuleId\":" + parentId + ",")
            .append("\"isHidden\":" + isHidden + ",").append("\"children\":[")
        var ids = ""
        if (adapter != null && adapter?.subscribeEntities != null) {
            for (model in adapter?.subscribeEntities!!) {
                ids += model.id.toString() + ","
            }
        }
        // Drops the trailing comma. With no subscribed entries, children is sent as [].
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        builder.append(ids).append("]}")
        // The outcome arrives in onSaveMenu.
        presenter?.saveUserMenus(this, builder.toString())
    }

    override fun onSaveMenu(isSuccess: Boolean) {
        // On failure the screen stays open with a toast, so the user can go back and save again.
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("INTENT_FROM", parentPosition)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            CommonUtils.showToast(this, getString(R.string.exception))
        }
    }

    /**
     * Only the back key's ACTION_DOWN is handled, with the same dialog as the toolbar. Returning
     * true stops the default back handling from finishing the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (checkIsChanged()) {
                SweetAlertDialog(this@StoreSubscribeActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.home_page_modules_save))
                    .setCancelText(getString(R.string.cancel))
                    .setCancelClickListener {
                        //单击了弹出框的“取消”按钮
                        //隐藏弹出框
                        it.dismissWithAnimation()
                        finish()
                    }
                    .setConfirmText(getString(R.string.btn_save))
                    .setConfirmClickListener {
                        //单击了弹出框的“确定”按钮
                        //隐藏弹出框
                        it.dismissWithAnimation()
                        // 保存
                        saveMenu()
                    }.show()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The remaining IStoreHomeSubscribe callbacks are empty, because this screen only reacts to
     * onSaveMenu.
     */
    override fun getShopModulesSuccess(allModules: List<CommonModule>?, myModules: List<CommonModule>?) {

    }

    override fun onSaveParentMenu(isSuccess: Boolean) {
    }

    override fun dealClickAction(view: View) {
    }

    override fun onClick(v: View) {
    }

    override fun onSaveModules(isSuccess: Boolean) {
    }

}
