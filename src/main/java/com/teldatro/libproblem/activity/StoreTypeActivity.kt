package com.teldatro.libproblem.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.StoreTypeAdapter
import com.teldatro.libproblem.databinding.ActivityProblemStoreTypeBinding
import com.teldatro.libproblem.event.ProblemStoreTypeEvent
import com.teldatro.libproblem.iview.IStoreTypeView
import com.teldatro.libproblem.presenter.StoreTypePresenter
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Picks store types for the problem filters. The "data" extra holds the ids already chosen,
 * comma separated; they start out checked. Confirm posts the checked types as a
 * ProblemStoreTypeEvent.
 */
class StoreTypeActivity : BaseRefreshMvpActivity<IStoreTypeView, StoreTypePresenter>(), IStoreTypeView {
    lateinit var adapter: StoreTypeAdapter

    lateinit var binding: ActivityProblemStoreTypeBinding
    lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding

    private var selectIds: List<String> = ArrayList()

    override fun provideViewBindingView(): View {
        binding = ActivityProblemStoreTypeBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        binding.btvConfirm.setOnClickListener {
            finish()
            EventBus.getDefault().post(ProblemStoreTypeEvent(adapter.getSelectList()))
        }
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        selectIds = intent.getStringExtra("data")?.split(",")?.filter { it.isNotEmpty() } ?: ArrayList()
        setTitle(R.string.store_type)
        binding.cslBottom.visibility = View.VISIBLE
        binding.tvSelectNum.text = getString(R.string.report_select_count, 0)
        adapter = StoreTypeAdapter(this) { position, _ ->
            // A tap toggles the type; the screen stays open until confirm.
            adapter.mList[position].isChecked = !adapter.mList[position].isChecked
            adapter.notifyItemChanged(position)
            binding.tvSelectNum.text = getString(R.string.report_select_count, adapter.getSelectNum())
        }
        pullRefreshBinding.recycleview.apply {
            layoutManager = LinearLayoutManager(this@StoreTypeActivity)
            adapter = this@StoreTypeActivity.adapter
        }
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        presenter.getStoreTypeList(this, this)
    }

    override fun getStoreList(list: List<ProblemFilterData>) {
        setRefresh(false)
        // The whole list comes at once, so there is nothing more to load.
        enableRefresh(true, false)
        list.forEach { it.isChecked = selectIds.contains(it.id.toString()) }
        adapter.refreshList(list)
        binding.tvSelectNum.text = getString(R.string.report_select_count, adapter.getSelectNum())
        if (ListUtils.isEmpty(list)) {
            pullRefreshBinding.stateview.showEmpty()
        } else {
            pullRefreshBinding.stateview.showContent()
        }
    }

    override fun onFailure(msg: String?) {
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun onRetry() {
    }

    override fun createPresenter(): StoreTypePresenter {
        return StoreTypePresenter()
    }
}
