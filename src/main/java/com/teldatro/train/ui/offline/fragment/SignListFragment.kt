/*
 * Shows the sign detail rows of one schedule for one list type, ten rows per page. getInstance
 * packs scheduleId and the type into the arguments, and initView reads both back (0 when missing)
 * and passes the type to SignDetailAdapter. requestDataRefresh and loadMoreData set pageNumber and
 * ask SignDetailListPresenter for that page, which answers through getList. getList reads the same
 * pageNumber to decide whether to replace or append rows and whether more pages may load.
 */
package com.teldatro.train.ui.offline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.SignDetailListInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentSignInstanceListBinding
import com.teldatro.train.ui.offline.adapter.SignDetailAdapter
import com.teldatro.train.ui.offline.presenter.SignDetailListPresenter
import com.teldatro.train.ui.offline.view.ISignListDetailView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

/**
 *
 *  Description :
 *  登入人员列表 参与人员 未签到、已签到、补签列表
 */

class SignListFragment: BaseRefreshMvpFragment<ISignListDetailView,SignDetailListPresenter>(), ISignListDetailView {

    private lateinit var mBinding: FragmentSignInstanceListBinding

    companion object {
        const val SCHEDULE_ID = "SCHEDULE_ID"
        const val TYPE = "TYPE"
        fun getInstance(scheduleId: Int, typeList: Int): SignListFragment {
            val fragment = SignListFragment()
            val bundle = Bundle()
            bundle.putInt(SCHEDULE_ID,scheduleId)
            bundle.putInt(TYPE,typeList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): SignDetailListPresenter {
        return SignDetailListPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is created again, the first root is reused, so mBinding is inflated only
        // once per fragment instance.
        if (rootView == null) {
            mBinding = FragmentSignInstanceListBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }

        return rootView
    }

    private var scheduleId: Int = 0
    private var typeList = 0
    private val pageSize = 10
    /**
     * This one-based page index is written by the request methods and read by getList when the
     * presenter answers.
     */
    private var pageNumber = 1

    private lateinit var adapter: SignDetailAdapter

    override fun initView() {
        if (arguments != null) {
           scheduleId = requireArguments().getInt(SCHEDULE_ID,0)
           typeList = requireArguments().getInt(TYPE,0)
        }

        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        adapter = SignDetailAdapter(mActivity,typeList)
        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL,false)
        mBinding.rvTypeTaskItem.adapter = adapter
    }

    override fun dealClickAction(v: View) {
    }

    override fun onResume() {
        super.onResume()
        initRefresh()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getSignDetailList(this,scheduleId,typeList,pageNumber,pageSize)
    }

    override fun loadMoreData() {
        // The index is advanced before the request, so getList sees the page that was asked for;
        // after page 1 the next call asks for page 2.
        pageNumber++
        presenter.getSignDetailList(this,scheduleId,typeList,pageNumber,pageSize)
    }

    override fun getList(info: List<SignDetailListInfo>?, isSuccess: Boolean) {
       setRefresh(false)
        if (isSuccess){
            // Page 1 replaces all rows. Zero rows show the empty state and turn the second
            // enableRefresh flag off; any rows turn it on.
            if (pageNumber == 1){
                adapter.refreshList(info)
                adapter.notifyDataSetChanged()
                if (adapter.itemCount==0){
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                }else{
                    mStateView.showContent()
                    enableRefresh(true,true)
                }
            }else{
                adapter.setList(info)
                adapter.notifyDataSetChanged()
                // Paging stays on only while a later page comes back full: 10 rows keeps it on,
                // while 4 rows or a null list turns it off.
                enableRefresh(true, (info?.size ?: 0) >= pageSize)
            }

        }else{
            // On failure, a later page undoes the loadMoreData increment so the same page is
            // requested next time. The rows already shown and the enableRefresh flags are left as
            // they were, and only a toast reports the failure.
            if (pageNumber > 1) pageNumber--
            ToastUtil.showToast(mActivity,getString(R.string.train_flow_none))
        }
       
    }

}
