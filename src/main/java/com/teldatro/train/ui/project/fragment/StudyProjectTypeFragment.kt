/*
 * Shows a paged list of study projects filtered by one integer type, inside a pull-to-refresh
 * layout. The type arrives through the fragment arguments set by getInstance and is read in
 * initView. A refresh resets pageNumber to 1 and a load-more increments it; both then ask
 * ProjectListPresenter for pageSize items. The presenter answers through getProject, which fills
 * the adapter, picks the empty or content state and restores pageNumber when a request fails.
 * Tapping a row opens StudyProjectDetailActivity with that project's shift and project ids.
 */
package com.teldatro.train.ui.project.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.ProjectStudy
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentStudyItemTypeBinding
import com.teldatro.train.ui.project.activity.StudyProjectDetailActivity
import com.teldatro.train.ui.project.adapter.StudyItemAdapter
import com.teldatro.train.ui.project.presenter.ProjectListPresenter
import com.teldatro.train.ui.project.view.IProjectListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * Lists study projects of one type, with pull-to-refresh and paging.
 */
class StudyProjectTypeFragment : BaseRefreshMvpFragment<IProjectListView, ProjectListPresenter>(), IProjectListView {

    companion object {
        const val TYPE = "TYPE"

        /**
         * Builds a fragment that carries itemType under the TYPE key; initView reads it back and
         * falls back to 0 when the argument is absent.
         */
        fun getInstance(itemType: Int): StudyProjectTypeFragment {
            val fragment = StudyProjectTypeFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, itemType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentStudyItemTypeBinding
    private lateinit var adapter: StudyItemAdapter
    /**
     * Page currently requested, starting at 1; getProject uses the value 1 to tell a refresh from
     * a load-more.
     */
    private var pageNumber = 1
    private var itemType = 0
    private val pageSize = 10;


    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun createPresenter(): ProjectListPresenter {
        return ProjectListPresenter()
    }

    override fun onRetry() {

    }

    override fun fetchData() {

    }

    /**
     * Inflates the binding only while rootView is null, so a recreated view hierarchy reuses the
     * same root and mBinding instead of inflating again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            mBinding = FragmentStudyItemTypeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initView() {
        arguments?.let {
            itemType = it.getInt(TYPE, 0)
        }

        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        adapter = StudyItemAdapter(mActivity, object : StudyItemAdapter.OnTaskClick {
            override fun onClickItem(projectStudy: ProjectStudy) {
                val bundle = Bundle()
                // The ids travel under literal keys, so renaming a key means changing the reader
                // in StudyProjectDetailActivity as well.
                bundle.putInt("PROJECT_SHIFT_ID", projectStudy.shiftId)
                bundle.putSerializable("PROJECT_ID", projectStudy.projectId)
                IntentUtils.readyGo(mActivity, StudyProjectDetailActivity::class.java, bundle)
            }
        })
        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        mBinding.rvTypeTaskItem.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so returning to the fragment goes
        // through initRefresh again.
        initRefresh()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.selectProjectList(this, itemType, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        pageNumber++
        presenter.selectProjectList(this, itemType, pageNumber, pageSize)
    }

    /**
     * Called by the presenter after each list request; pageNumber still holds the page that was
     * requested, which selects the branch below.
     */
    override fun getProject(projectList: List<ProjectStudy>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            if (pageNumber == 1) {
                adapter.refreshList(projectList)
                adapter.notifyDataSetChanged()
                if (adapter.itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_no_data)
                    mStateView.showEmpty()
                    // The second enableRefresh flag is false only here, when the first page came
                    // back empty; every other successful path passes true.
                    enableRefresh(true, false)
                } else {
                    mStateView.showContent()
                    enableRefresh(true, true)
                }
            } else {
                adapter.list = projectList
                adapter.notifyDataSetChanged()
                enableRefresh(true, true)
            }
        } else {
            // Undoes the increment from loadMoreData: if page 3 fails, pageNumber returns to 2, so
            // the next load-more asks for page 3 again; a failed first page stays at 1.
            if (pageNumber > 1) pageNumber--
            ToastUtil.showToast(mActivity, getString(R.string.train_flow_none))
        }
    }

    override fun dealClickAction(v: View?) {
    }
}
