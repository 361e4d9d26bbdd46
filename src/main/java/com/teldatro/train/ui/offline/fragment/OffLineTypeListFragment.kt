/*
 * Shows the attendance list for one sign type, ten rows per page, and opens the detail screen when
 * a row is tapped. getInstance puts the sign type into the arguments, and initView reads it back
 * (0 when missing) and wires up the adapter. requestDataRefresh and loadMoreData set pageNumber
 * and then ask SignListPresenter for that page. The presenter answers through getActivityList,
 * which reads the same pageNumber to decide whether to replace or extend the rows and whether more
 * pages may load.
 */
package com.teldatro.train.ui.offline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.AttendBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentStudySignTypeBinding
import com.teldatro.train.ui.offline.activity.OffLineDetailActivity
import com.teldatro.train.ui.offline.adapter.StudySignAdapter
import com.teldatro.train.ui.offline.presenter.SignListPresenter
import com.teldatro.train.ui.offline.view.ISignListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

/**
 *
 *  Description :
 *  参与人 未签到、已签到、补签 列表
 */

class OffLineTypeListFragment: BaseRefreshMvpFragment<ISignListView,SignListPresenter>(), ISignListView {

    private lateinit var mBinding: FragmentStudySignTypeBinding

    companion object {
        const val TYPE = "TYPE"
        /**
         * The sign type goes into the fragment's arguments rather than a field, so it is still
         * there when the system recreates the fragment.
         */
        fun getInstance(signType: Int): OffLineTypeListFragment {
            val fragment = OffLineTypeListFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE,signType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): SignListPresenter {
        return SignListPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the fragment's view is created again, the first root view is reused, so the binding
        // is inflated only once per instance and mBinding stays tied to that root.
        if (rootView == null) {
            mBinding = FragmentStudySignTypeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    private var signType = 0
    private val pageSize = 10
    /**
     * This one-based page index is shared by the request methods and getActivityList, and the
     * callback expects it to still hold the page that was last requested.
     */
    private var pageNumber = 1

    private lateinit var adapter: StudySignAdapter

    override fun initView() {
        if (arguments != null) {
            signType = requireArguments().getInt(TYPE,0)
        }
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        val click: StudySignAdapter.OnTaskClick = object : StudySignAdapter.OnTaskClick{
            override fun onClickItem(bean: AttendBean) {
                val bundle = Bundle()
                // OffLineDetailActivity receives page 0 and the tapped row's scheduleId as extras.
                bundle.putInt("SIGN_CURRENT_PAGE", 0)
                bundle.putInt("SCHEDULE_ID", bean.scheduleId)
                IntentUtils.readyGo(mActivity, OffLineDetailActivity::class.java,bundle)
            }

        }
        adapter = StudySignAdapter(mActivity, click)
        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false)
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
        presenter.selectAttendList(this,signType,pageNumber,pageSize)
    }

    override fun loadMoreData() {
        // The index is advanced before the request, so when the result arrives pageNumber already
        // names the page that was loaded; after the first page, a load-more asks for page 2.
        pageNumber++
        presenter.selectAttendList(this,signType,pageNumber,pageSize)
    }

    override fun getActivityList(wrapList: List<AttendBean>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess){
            // Page 1 replaces all rows. With zero rows, the no-data layout is shown and the second
            // enableRefresh flag is turned off; otherwise it is turned on.
            if (pageNumber == 1){
                adapter.refreshList(wrapList)
                adapter.notifyDataSetChanged()
                if (adapter.itemCount==0){
                    mStateView.setEmptyResource(R.layout.view_no_data)
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                }else{
                    mStateView.showContent()
                    enableRefresh(true,true)
                }
            }else{
                adapter.setList(wrapList)
                adapter.notifyDataSetChanged()
                // A later page with fewer than pageSize rows turns the flag off: 7 rows gives 7 >=
                // 10, which is false, and a null list counts as 0.
                enableRefresh(true, (wrapList?.size ?: 0) >= pageSize)
            }
        }else{
            // A failed later page keeps the loaded rows. A failed first page shows the same no-data
            // view as an empty result.
            if (pageNumber > 1) {
                // This undoes the increment from loadMoreData, so the next load-more asks for the
                // same page again.
                pageNumber--
                enableRefresh(true, true)
                return
            }
            mStateView.setEmptyResource(R.layout.view_no_data)
            mStateView.showEmpty()
            enableRefresh(true, false)
        }
    }
}
