/*
 * Shows a pull-to-refresh list of pending-item counts per object type. initViews reads a string
 * array resource, keeps the text before the first comma of each entry in objectTypeList, and sets
 * up the RecyclerView and its adapter. Each refresh, and each WdzReadMsgEvent from EventBus, calls
 * the presenter with that list. The presenter answers through getUndoneMessage, which swaps the
 * adapter contents and shows either the content or the empty state. objectTypeList must be filled
 * in initViews before the first refresh, because the presenter receives this same list object.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseObjectTypeAdapter
import com.teldatro.lib_patrol_shop.iview.ICruiseObjectTypeView
import com.teldatro.lib_patrol_shop.presenter.CruiseObjectTypePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseObjectTypeBean
import com.teldatro.ui.base.mvp.BaseMvpActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>
 * 待办事务管理 之 单据类型 列表 activity
 */
class CruiseObjectTypeActivity : BaseMvpActivity<ICruiseObjectTypeView?, CruiseObjectTypePresenter?>(), ICruiseObjectTypeView {
    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // Both bindings wrap the same inflated root, so the RecyclerView reached through
        // pullRefreshBinding lives inside the layout returned here.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    /**
     * Stays null until initViews, which is why the callback uses safe calls on it.
     */
    private var adapter: CruiseObjectTypeAdapter? = null

    /**
     * 遍历 arrObjectType, 解析出并封装所有的 objectType List
     */
    var objectTypeList: MutableList<String> = ArrayList()

    /**
     * objectType array List
     */
    var arrObjectType: Array<String?>? = null

    /**
     * events callback
     */
    override fun addEvents() {}

    override fun getIntentData(bundle: Bundle) {}

    /**
     * view callback
     *
     * @param v View
     */
    override fun dealClickAction(v: View) {}

    /**
     * override method
     */
    override fun createPresenter(): CruiseObjectTypePresenter {
        return CruiseObjectTypePresenter()
    }

    /**
     * inherit method from: BaseMvpActivity
     */
    override fun initViews() {
        setTitle(this@CruiseObjectTypeActivity.resources.getString(R.string.cruise_shop_plan))
        arrObjectType = this@CruiseObjectTypeActivity.resources.getStringArray(R.array.cruise_store_plan_object_type)
        val objectTypes = arrObjectType
        if (objectTypes != null) {
            // Entries are appended in array order and never cleared, so objectTypeList keeps the
            // resource's order.
            for (i in objectTypes.indices) {
                val objectTypeStr = objectTypes[i]
                // 每项格式为 "objectType,..."，取逗号前的部分
                val arr = objectTypeStr!!.split(",".toRegex()).toTypedArray()
                objectTypeList.add(arr[0])
            }
        }
        val linearLayoutManager = LinearLayoutManager(this@CruiseObjectTypeActivity.mContext)
        val dividerItemDecoration = DividerItemDecoration(this@CruiseObjectTypeActivity.mContext, DividerItemDecoration.VERTICAL)
        pullRefreshBinding.recycleview.layoutManager = linearLayoutManager
        pullRefreshBinding.recycleview.addItemDecoration(dividerItemDecoration)
        // The list is set to a fixed size, so adapter content changes do not resize the
        // RecyclerView itself.
        pullRefreshBinding.recycleview.setHasFixedSize(true)
        adapter = CruiseObjectTypeAdapter(this@CruiseObjectTypeActivity)
        pullRefreshBinding.recycleview.adapter = adapter
        //refresh
        setRefresh(true, 400)
        enableRefresh(true, false)
    }

    /**
     * inherit method from: BaseMvpActivity
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        if (presenter != null) {
            // The presenter gets the list held in the field rather than a copy, so it sees the
            // object types parsed in initViews.
            presenter!!.getUndoneMessageObjectType(this, objectTypeList)
        }
    }

    /**
     * eventBus 消息
     *
     * @param event WdzReadMsgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WdzReadMsgEvent?) {
        // A null event is ignored; any non-null one triggers a full reload.
        if (event != null) {

            //refresh
            requestDataRefresh()
        }
    } //===================================  ICruiseObjectTypeView override method  =============================================

    /**
     * get undone message callback
     *
     * @param beans CruiseObjectTypeBean list
     */
    override fun getUndoneMessage(beans: List<CruiseObjectTypeBean>?) {
        // The content view is shown first; the empty-state check below can still replace it.
        binding.stateview.showContent()
        setRefresh(false)
        // The old items are cleared before the new list is assigned, so no rows from an earlier
        // refresh stay behind.
        adapter?.clearList() //清空对象
        adapter?.list = beans //重新添加对象
        adapter?.notifyDataSetChanged() //对外通知改变
        // This runs after the swap, so the empty view appears whenever ListUtils reports the new
        // list as empty, null beans included.
        if (ListUtils.isEmpty(adapter?.list)) {
            binding.stateview.showEmpty()
        }
    }
}
