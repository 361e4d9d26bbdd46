/*
 * Lists the surveys of one type, taken from the TYPE argument, in pages of 10 through
 * SurveyListPresenter. onResume and updateData call setRefresh(true). requestDataRefresh reloads
 * page 1 and loadMoreData requests the next page, each passing the keyword and filter mode read
 * from the hosting SurveyCenterActivity. The presenter answers through getSurveyList, which
 * replaces or extends the adapter's list and switches between the empty and content states. Taps
 * from SurveyItemAdapter open a web view or a SurveyRecordFragment dialog.
 */
package com.teldatro.train.ui.research.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.SurveyModel
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentStudyItemTypeBinding
import com.teldatro.train.ui.research.activity.SurveyCenterActivity
import com.teldatro.train.ui.research.adapter.SurveyItemAdapter
import com.teldatro.train.ui.research.presenter.SurveyListPresenter
import com.teldatro.train.ui.research.view.SurveyView
import com.teldatro.train.ui.research.widget.SurveyRecordFragment
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class SurveyTypeFragment : BaseRefreshMvpFragment<SurveyView, SurveyListPresenter>(), SurveyView {

    private lateinit var mBinding: FragmentStudyItemTypeBinding

    private lateinit var adapter: SurveyItemAdapter

    private val pageSize = 10
    private var pageNumber = 1
    /**
     * This type is kept when the fragment has no arguments or no TYPE entry.
     */
    private var itemType = "1"

    override fun createPresenter() = SurveyListPresenter()

    /**
     * No layout id is given, because the view is inflated through view binding in onCreateView.
     */
    override fun provideLayoutResourceID() = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is kept across view recreation, so mBinding is inflated only once and later
        // calls return the same root.
        if (rootView == null) {
            mBinding = FragmentStudyItemTypeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initView() {
        arguments?.let {
            itemType = it.getString(TYPE, "1")
        }

        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        val click: SurveyItemAdapter.OnTaskClick = object : SurveyItemAdapter.OnTaskClick {
            override fun onClickItem(model: SurveyModel) {
                // The survey id is passed as a string, with empty strings in the other two slots.
                WebViewIntentUtils.startNewWebView(115, "", model.id.toString(), "")
            }

            override fun onClickRecord(model: SurveyModel) {
                // For 2 or more submissions a dialog lists them. Otherwise latestSubmitId is
                // opened directly, in line with the label chosen in SurveyItemAdapter.
                if (model.submitCount > 1) {
                    SurveyRecordFragment.getInstance(model.id).show(childFragmentManager, "SurveyRecordFragment")
                } else {
                    WebViewIntentUtils.startNewWebView(119, "", model.latestSubmitId.toString(), "")
                }
            }

        }
        adapter = SurveyItemAdapter(mActivity, click)


        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvTypeTaskItem.adapter = adapter

    }

    override fun fetchData() {

    }

    override fun forceFetchData() = false

    override fun onResume() {
        super.onResume()
        // Every resume reloads the list from page 1.
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        // Resetting to 1 makes getSurveyList treat the response as a replacement of the whole
        // list.
        pageNumber = 1
        presenter.selectTypeSurvey(this, itemType, pageNumber, pageSize, getKeyword(), getFilterMode())
    }

    override fun loadMoreData() {
        // pageNumber advances before the request and is not changed on failure, so if page 2
        // fails, the next loadMoreData asks for page 3.
        pageNumber += 1
        presenter.selectTypeSurvey(this, itemType, pageNumber, pageSize, getKeyword(), getFilterMode())
    }

    override fun getSurveyList(isSuccess: Boolean, surveyModelList: List<SurveyModel>?) {
        // The refresh indicator is stopped first, for both success and failure.
        setRefresh(false)
        if (isSuccess) {
            if (pageNumber == 1) {
                adapter.refreshList(surveyModelList)
                adapter.notifyDataSetChanged()
                // itemCount is read after refreshList. An empty first page shows the empty layout
                // and passes false as the second enableRefresh argument, while a non-empty page
                // shows content and passes true.
                if (adapter.itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_material_main_empty)
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                } else {
                    mStateView.showContent()
                    enableRefresh(true, true)
                }
                return
            } else {
                // Later pages go through setList with no empty check, so an empty later page
                // leaves the content shown and still passes true.
                adapter.setList(surveyModelList)
                adapter.notifyDataSetChanged()
                enableRefresh(true, true)
                return
            }
        } else {
            // On failure only a toast appears, and the list and state view keep what they showed.
            ToastUtil.showToast(mActivity, getString(R.string.train_flow_none))
        }
    }

    /**
     * Gives the host the same reload that onResume performs.
     */
    fun updateData() {
        setRefresh(true)
    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Both getters cast mActivity, so a host other than SurveyCenterActivity throws
     * ClassCastException on the first request.
     */
    private fun getKeyword(): String {
        return (mActivity as SurveyCenterActivity).keywords
    }

    private fun getFilterMode(): Int {
        return (mActivity as SurveyCenterActivity).filterMode
    }

    companion object {
        const val TYPE ="TYPE"

        /**
         * The type is stored in the arguments Bundle, which the framework restores with the
         * fragment, and initView reads it back.
         */
        fun getInstance(itemType: String): SurveyTypeFragment {
            val fragment = SurveyTypeFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, itemType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
