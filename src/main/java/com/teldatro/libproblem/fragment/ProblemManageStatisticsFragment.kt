/*
 * Shows problem statistics grouped by department for one id, with a department-name search box,
 * pull-to-refresh and paging. Every fetch goes through getProblemsByDep, which posts the name, id,
 * offset and page size, then updates the list, the total counter and the state view from the
 * response. Refresh, load-more and each text change share mPage and mDepName. mRequestSeq numbers
 * each request so that a late answer to an older one is dropped, and a failed load-more steps
 * mPage back so the same page is requested again.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemDepStatisticAdapter
import com.teldatro.libproblem.databinding.FragmentManageStatisticsBinding
import com.teldatro.libproblem.iview.IProblemStatisticsView
import com.teldatro.libproblem.presenter.ProblemStatisticsPresenter
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import org.json.JSONObject

class ProblemManageStatisticsFragment : BaseRefreshMvpFragment<IProblemStatisticsView, ProblemStatisticsPresenter>(), IProblemStatisticsView {


    private lateinit var adapter: ProblemDepStatisticAdapter

    private lateinit var binding: FragmentManageStatisticsBinding
    /**
     * Zero-based page index; the request offset is mPage * mLimit.
     */
    private var mPage = 0
    private val mLimit = 20
    var searchInfoBean: SearchInfo? = null
     var mDepName: String?= ""
    private var id = 0
    /**
     * Incremented by each request. A response is acted on only while its captured number still
     * matches this one.
     */
    private var mRequestSeq = 0
    /**
     * Holds only the most recently parsed page, not every row shown so far.
     */
    var mList:MutableList<ProblemStatisticResult>? = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view = rootView
        if (null == view) {
            binding = FragmentManageStatisticsBinding.inflate(inflater, container, false);
            view = binding.root
            rootView = view
        }
        return view
    }

    companion object {
        /**
         * id is sent as the "id" body parameter of every statistics request, and searchInfoBean
         * supplies the adapter's problem statuses.
         */
        fun getInstance(id:Int,searchInfoBean: SearchInfo?): ProblemManageStatisticsFragment {
            val fragment = ProblemManageStatisticsFragment()
            fragment.id = id
            fragment.searchInfoBean = searchInfoBean
            return fragment
        }
    }

    override fun createPresenter(): ProblemStatisticsPresenter? {
        return ProblemStatisticsPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initView() {
        adapter = ProblemDepStatisticAdapter(mActivity, searchInfoBean?.problemStatuses, searchInfoBean)
        binding. recyclerview.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerview.adapter = adapter

        requestDataRefresh()
        binding.shopSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit restarts from the first page and stores the text, so later refreshes and
            // load-more requests keep the same name filter.
            override fun afterTextChanged(s: Editable?) {
                mPage = 0
                enableRefresh(true, true)
                mDepName = s.toString()
                getProblemsByDep(s.toString())
            }
        })

    }


    override fun dealClickAction(v: View?) {

    }

    override fun requestDataRefresh() {
        mPage = 0
        enableRefresh(true, true)
        getProblemsByDep(mDepName)
    }

    override fun loadMoreData() {
        mPage++
        getProblemsByDep(mDepName)
    }

    override fun onRetry() {

    }

    override fun deleteDataManageSuccess() {

    }

    private fun getProblemsByDep(depName: String?) {
            // Typing two characters quickly sends requests numbered, say, 5 and 6. A late reply to
            // 5 is then ignored, because mRequestSeq is already 6.
            val seq = ++mRequestSeq
            val params = OkHttpRequestParams()
            // A null name is left out of the body, while an empty string is still sent.
            if (depName != null) {
                params.addBodyParameter("name", depName)
            }
            params.addBodyParameter("id", id)
            params.addBodyParameter("index", mPage * mLimit)
            params.addBodyParameter("num", mLimit)
            OkHttpRequest.post(false, "/shopweb-check/problem/getCustomizeProblemOfDept", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // Stale replies return before touching the refresh indicator or the list.
                    if (seq != mRequestSeq) return
                    setRefresh(false)
                    try {
                        if (result == null) {
                            CommonUtils.showToast(mActivity, resources.getString(R.string.get_data_exception))
                            return
                        } else {
                            val json = JSONObject(result)
                            // When isError is true, the response is ignored apart from stopping
                            // the refresh indicator above.
                            if (!json.optBoolean("isError")) {
                                val data = json.optString("data")
                                mList = JSON.parseArray(data, ProblemStatisticResult::class.java)
                                // The first page replaces the adapter contents and sets the
                                // counter from the first row's total, or 0 if that is null. Later
                                // pages go through setList instead.
                                if (mPage == 0) {
                                    if (ListUtils.isEmpty(mList)) {
                                        enableRefresh(true, false)
                                        binding.stateview.showEmpty()
                                    } else {
                                        binding.llStore.visibility = View.VISIBLE
                                        binding.tvStoreNum.text = "${mList?.get(0)?.total?:0}"
                                        // A page shorter than mLimit, for example 12 rows against
                                        // 20, is treated as the last one. It turns off
                                        // enableRefresh's second flag, the same call used for an
                                        // empty first page.
                                        if (mList!!.size < mLimit) {
                                            enableRefresh(true, false)
                                        }
                                        adapter.refreshList(mList)
                                        binding.stateview.showContent()
                                    }
                                } else {
                                    if (mList!!.size < mLimit) {
                                        enableRefresh(true, false)
                                    }
                                    adapter.setList(mList)
                                    adapter.notifyDataSetChanged()
                                    binding.stateview.showContent()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing the body or updating the views ends here and
                        // shows the empty state.
                        binding.stateview.showEmpty()
                    }
                }

                // Server-reported errors stop the refresh indicator and show a generic toast,
                // leaving mPage unchanged.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    setRefresh(false)
                    CommonUtils.showToast(mActivity, resources.getString(R.string.get_data_exception))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // As in onSuccess, a failure for a request that is no longer the latest is
                    // ignored.
                    if (seq != mRequestSeq) return
                    setRefresh(false)
                    if (mPage == 0) {
                        // A failed first page shows a toast unless the error code is 1005. Failed
                        // later pages stay silent.
                        if (errorCode != 1005) {
                            CommonUtils.showToast(mActivity, resources.getString(R.string.get_data_exception))
                        }
                    }
                    // Stepping back keeps the next load-more on the page that failed. If page 3
                    // fails, mPage returns to 2, and the next loadMoreData asks for page 3 (offset
                    // 60) again.
                    if (mPage > 0) mPage--
                }
            })
    }

    /**
     * Error path of IProblemStatisticsView: stops the refresh indicator and shows the given
     * message as a toast.
     */
    override fun onFailure(msg: String?) {
        setRefresh(false)
        ToastUtil.showToast(mActivity, msg)
    }

    fun refreshData(){
        requestDataRefresh()
    }
}
