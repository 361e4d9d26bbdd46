/*
 * Shows a searchable, paged list of plan task names and returns the user's choice to whatever
 * listens on EventBus. Typing in or clearing the search box stores the term in storePlanName and
 * asks for a refresh. requestDataRefresh and loadMoreData pass that term with pageNum and pageSize
 * to the presenter, which answers through getPlanList or onFailure. The "boolean" intent extra
 * picks the mode: in single mode a tap finishes and posts that item, and in multiple mode taps
 * toggle selection and the confirm button posts adapter.getSelectList().
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.PlanTaskNameAdapter
import com.teldatro.libproblem.databinding.ActivityProblemTaskNameBinding
import com.teldatro.libproblem.iview.IPlanTaskNameView
import com.teldatro.libproblem.presenter.PlanTaskNamePresenter
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import org.greenrobot.eventbus.EventBus

class PlanTaskNameActivity: BaseRefreshMvpActivity<IPlanTaskNameView,PlanTaskNamePresenter>(),IPlanTaskNameView {
    lateinit var adapter: PlanTaskNameAdapter

    lateinit var binding: ActivityProblemTaskNameBinding
    lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding

    /**
     * Read from the "boolean" intent extra in initViews; true shows the bottom bar and makes item
     * taps toggle selection instead of returning at once.
     */
    var isMultiple = false
    /**
     * Search term sent with every page request; set to an empty string when the delete control is
     * used.
     */
    var storePlanName: String? = ""
    /**
     * Page index starting at 1; set to 1 on refresh, raised by loadMoreData and lowered again by
     * onFailure.
     */
    var pageNum = 1
    var pageSize = 20

    override fun provideViewBindingView(): View {
        binding = ActivityProblemTaskNameBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        binding.apply {
            xetSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // The term is stored before the refresh starts, so the next request carries
                    // it.
                    storePlanName = s.toString()
                    setRefresh(true)
                }
            })

            xetSearchEdit.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
                override fun onTextDelete() {
                    storePlanName = ""
                    setRefresh(true)
                }
            })

            // The selected items are posted after finish(); finish only schedules closing, so the
            // post still runs in this call.
            btvConfirm.setOnClickListener {
                finish()
                EventBus.getDefault().post(adapter.getSelectList())
            }
        }
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        isMultiple = intent.getBooleanExtra("boolean",false)
        setTitle(R.string.plan_task_list)
        binding.apply {
            xetSearchEdit.setHintText(getString(R.string.please_input_plan_task_name))
            if(isMultiple){
                cslBottom.visibility = View.VISIBLE
                tvSelectNum.text = getString(R.string.report_select_count, 0)

            }
        }
        adapter = PlanTaskNameAdapter(this@PlanTaskNameActivity
        ) { position, t ->
            if (isMultiple){
                // Toggles the bean in place and redraws only that row, then recounts selections
                // for the bottom label.
                adapter.mList[position].isSelect = !adapter.mList[position].isSelect
                adapter.notifyItemChanged(position)
                binding.tvSelectNum.text = getString(R.string.report_select_count, adapter.getSelectNum())
            }else{
                finish()
                EventBus.getDefault().post(t)
            }

        }
        pullRefreshBinding.recycleview.apply {
            layoutManager = LinearLayoutManager(this@PlanTaskNameActivity)
            adapter = this@PlanTaskNameActivity.adapter
        }
        setRefresh(true)
    }

    override fun onFailure(msg: String?) {
        setRefresh(false)
        // Undoes the increment made by loadMoreData, so a retried load-more asks for the same page
        // again; page 1 is never lowered.
        if (pageNum > 1) pageNum--
        ToastUtil.showToast(this, msg)
    }

    override fun onRetry() {
    }

    override fun createPresenter(): PlanTaskNamePresenter {
        return PlanTaskNamePresenter()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        getPresenter().getTaskList(this,this,storePlanName,pageNum,pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        pageNum ++
        getPresenter().getTaskList(this,this,storePlanName,pageNum,pageSize)
    }

    override fun getPlanList(list: List<PlanNameBean>?) {
        setRefresh(false)
        // A short page means the server has no more rows. With pageSize 20, a page of 7, or a null
        // list counted as 0, passes false as the second argument, while exactly 20 passes true.
        if ((list?.size ?: 0) < pageSize){
            //说明没有更多数据了
            enableRefresh(true,false)
        }else{
            enableRefresh(true,true)
        }
        // Page 1 replaces the adapter contents and switches the state view between empty and
        // content. Later pages go through the adapter.list setter, followed by a full redraw.
        if (pageNum==1){
            adapter.refreshList(list)
            if (ListUtils.isEmpty(list)){
                pullRefreshBinding.stateview.showEmpty()
            }else{
                pullRefreshBinding.stateview.showContent()
            }
        }else{
            adapter.list = list
            adapter.notifyDataSetChanged()
        }
    }

}
