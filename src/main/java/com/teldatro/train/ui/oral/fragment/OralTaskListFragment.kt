/*
 * Shows the oral tasks for one status and reloads them from the presenter each time the fragment
 * resumes; tapping a task opens OralTaskMainNewActivity. newInstance stores the status in the
 * arguments, and initView reads it back and sets up the refresh header, the list and the adapter.
 * onResume calls requestDataRefresh, which asks the presenter for the list with this fragment as
 * the view. The presenter answers through getTaskListSuccess, which stops the refresh indicator
 * and then shows the list, an empty view or a toast. Load more, retry and fetchData are left
 * empty.
 */
package com.teldatro.train.ui.oral.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.OralTaskBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentOralTaskListBinding
import com.teldatro.train.ui.oral.activity.OralTaskMainNewActivity
import com.teldatro.train.ui.oral.adapter.OralTaskAdapter
import com.teldatro.train.ui.oral.presenter.OralTaskListPresenter
import com.teldatro.train.ui.oral.view.OralTaskListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class OralTaskListFragment : BaseRefreshMvpFragment<OralTaskListView, OralTaskListPresenter>(), OralTaskListView {

    private lateinit var binding: FragmentOralTaskListBinding
    /**
     * The status stays 0 when the fragment has no arguments, and this value is what every refresh
     * sends.
     */
    private var status: Int = 0
    private lateinit var adapter: OralTaskAdapter


    companion object {
        /**
         * Despite the key's name, it carries the task status.
         */
        private const val ARG_POSITION = "position"

        fun newInstance(status: Int): OralTaskListFragment {
            val fragment = OralTaskListFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): OralTaskListPresenter {
        return OralTaskListPresenter()
    }

    override fun fetchData() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is inflated only once and returned again whenever the view is recreated.
        if (null == rootView) {
            binding = FragmentOralTaskListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initView() {
        if (arguments != null) {
            status = requireArguments().getInt(ARG_POSITION)
        }

        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = OralTaskAdapter(mActivity, object : OralTaskAdapter.OnItemClickListener {
            override fun onItemClick(task: OralTaskBean) {
                val bundle = Bundle()
                // The task's id goes to the next screen under "oral_project_id", and the !!
                // requires it to be non-null.
                bundle.putInt("oral_project_id", task.id!!)
                IntentUtils.readyGo(mActivity, OralTaskMainNewActivity::class.java, bundle)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list reflects changes made while the task screen was
        // open.
        requestDataRefresh()
    }

    override fun loadMoreData() {
    }

    override fun requestDataRefresh() {
        presenter.getOralTaskList(this, status)
    }

    override fun onRetry() {

    }

    override fun getTaskListSuccess(isSuccess: Boolean, list: List<OralTaskBean>?) {
        // The refresh indicator is stopped on both success and failure.
        setRefresh(false)
        if (isSuccess) {
            adapter.refreshList(list)
            // Emptiness is checked from the adapter's count after the refresh, not from the list
            // passed in.
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
                return
            }
            mStateView.showContent()
            enableRefresh(true, false)
        } else {
            // On failure only a toast appears, and the list and state view keep what they showed
            // before.
            ToastUtil.showToast(mActivity, getString(R.string.train_flow_none))
        }
    }

    override fun dealClickAction(v: View?) {
    }

}
