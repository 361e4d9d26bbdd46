/*
 * Lets the user pick inspection capture tasks from a paged list that can be filtered by name. With
 * the "boolean" extra set, taps toggle a multi-selection and the confirm button posts the selected
 * list on the default EventBus. Otherwise a single tap posts the chosen task. Any change to the
 * search text resets to page 1 through setRefresh(true). requestDataRefresh and loadMoreData send
 * name, pageNum and pageSize to the presenter, which answers through getInspectionCaptureList or
 * onFailure.
 */
package com.teldatro.libproblem.activity

import android.text.Editable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.InspectionCaptureAdapter
import com.teldatro.libproblem.databinding.ActivityProblemTaskNameBinding
import com.teldatro.libproblem.iview.IInspectionCaptureView
import com.teldatro.libproblem.presenter.InspectionCapturePresenter
import com.teldatro.model.cruise.InspectionCaptureBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import org.greenrobot.eventbus.EventBus

class InspectionCaptureActivity : BaseRefreshMvpActivity<IInspectionCaptureView, InspectionCapturePresenter>(),IInspectionCaptureView{

    /**
     * Current search text, sent as the name filter on every page request. It is empty when the
     * field is cleared.
     */
    var name = ""
    lateinit var adapter: InspectionCaptureAdapter
    lateinit var binding: ActivityProblemTaskNameBinding
    var isMultiple = false
    lateinit var pullRefreshBinding:PulltorefreshRecycleviewBinding
    /**
     * One-based page number. It is reset to 1 on refresh and moved forward one per load-more.
     */
    var pageNum = 1
    var pageSize = 20


    override fun provideViewBindingView(): View {
        binding = ActivityProblemTaskNameBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun addEvents() {
        binding.xetSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Fires on every edit, so each keystroke starts a new search from the first page.
            override fun afterTextChanged(s: Editable) {
                name = s.toString()
                setRefresh(true)
            }
        })

        binding.xetSearchEdit.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
                name = ""
                setRefresh(true)
            }
        })

        binding.btvConfirm.setOnClickListener {
            finish()
            // Posts whatever the adapter reports as selected. Listeners registered for that list
            // type receive it after this screen finishes.
            EventBus.getDefault().post(adapter.getSelectList())
        }
    }

    override fun initViews() {
        super.initViews()
        isMultiple = intent.getBooleanExtra("boolean", false)

        setTitle(R.string.inspection_capture_task_list)
        binding.xetSearchEdit.setHintText(getString(R.string.please_input_inspection_capture_task_name))

        // The bottom bar with the selection count is shown only in multiple mode. It starts at a
        // count of 0.
        if (isMultiple) {
            binding.cslBottom.visibility = View.VISIBLE;
            binding.tvSelectNum.setText(getString(R.string.report_select_count, 0))
        }

        // Multiple mode toggles the selection; single mode returns the picked task
        adapter = InspectionCaptureAdapter(this) { v, taskBean ->
            if (isMultiple) {
                adapter.toggleSelect(taskBean)
                adapter.notifyItemChanged(v.toInt())
                // Refreshes the count text from the adapter after each toggle.
                binding.tvSelectNum.setText(getString(R.string.report_select_count, adapter.getSelectNum()))
            } else {
                finish()
                EventBus.getDefault().post(taskBean)
            }
        }
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = adapter

        setRefresh(true)

    }

    override fun createPresenter(): InspectionCapturePresenter {
        return InspectionCapturePresenter()
    }

    override fun onRetry() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        presenter.getInspectionCaptureList(this,this,name,pageNum,pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        pageNum ++
        presenter.getInspectionCaptureList(this,this,name,pageNum,pageSize)
    }

    override fun getInspectionCaptureList(list: List<InspectionCaptureBean>?) {
        setRefresh(false)
        // A short page means no further data. For example, 15 rows with a pageSize of 20, or a
        // null list counted as 0, pass false as the second flag, while exactly 20 rows pass true.
        if ((list?.size ?: 0) < pageSize){
            enableRefresh(true,false)
        } else {
            enableRefresh(true,true)
        }
        // The first page replaces the adapter contents and picks the empty or content state. Later
        // pages go to setList and a full redraw.
        if (pageNum == 1){
            adapter.refreshList(list)
            if (ListUtils.isEmpty(list)){
                pullRefreshBinding.stateview.showEmpty()
            } else {
                pullRefreshBinding.stateview.showContent()
            }
        } else {
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(msg: String?) {
        setRefresh(false)
        // Steps back a failed load-more so the next one asks for the same page. A failure on page
        // 3 leaves pageNum at 2, and the next load-more asks for 3 again. Page 1 never goes below
        // 1.
        if (pageNum > 1) pageNum--
        ToastUtil.showToast(this,msg)
    }

    override fun getIntentData(bundle: Bundle?) {
    }

}
