/*
 * Shows a paged list of business operation records for one store (depId) in a pull-to-refresh
 * RecyclerView. Every request goes through getBusinessOperationList, whose callback passes the
 * parsed items to updateBusinessOperations. That method clears the shared list on page 1 and
 * appends otherwise, then switches between the list and an empty-state view. The pageNumber field
 * is shared by refresh, load-more and filter updates: it is reset to 1 before a fresh query and
 * rolled back when a request fails. Filters saved by updateFilterInfo take effect only on the next
 * request.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.BusinessOperationAdapter
import com.teldatro.lib_store_home.databinding.FragmentBusinessOperationBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.BusinessOperationModel
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import org.json.JSONObject

class BusinessOperationFragment(): BaseChangeFragment() {

    /**
     * Secondary constructor that sets the store id; the no-argument constructor leaves depId at
     * -1, and that value is still sent as the depId parameter.
     */
    constructor(depId: Int) : this() {
        this.depId = depId
    }

    private val TAG = "BusinessOperationFragment"

    private var binding: FragmentBusinessOperationBinding? = null

    /**
     * Backing list handed to the adapter in initViews; updateBusinessOperations changes it in
     * place and then notifies the adapter.
     */
    private val businessOperationList = mutableListOf<BusinessOperationModel>()
    private var businessOperationAdapter: BusinessOperationAdapter? = null

    //筛选条件
    private var filterTitle = ""
    private var filterStartTime = ""
    private var filterEndTime = ""
    /**
     * One-based page being requested; while it is 1, a response replaces the list instead of
     * appending to it.
     */
    private var pageNumber = 1
    //门店id
    private var depId = -1

    private var dialogListener: StoreInfoBottomDialogListener? = null

    interface StoreInfoBottomDialogListener {
        fun onStoreFilterClick()
    }

    fun setStoreInfoBottomDialogListener(listener: StoreInfoBottomDialogListener) {
        this.dialogListener = listener
    }

    /**
     * Restarts paging at page 1 and re-enables load-more, because an earlier short page may have
     * disabled it.
     */
    fun refreshData() {
        pageNumber = 1
        binding?.smartRefreshLayout?.setEnableLoadMore(true)
        getBusinessOperationList(depId, filterTitle, filterStartTime, filterEndTime, pageNumber)
    }

    /**
     * Stores the filters for later requests, resets pageNumber and updates the filter labels, but
     * sends no request itself. A label is hidden when its value is blank, and the time label's
     * visibility depends only on uiEndTime.
     */
    fun updateFilterInfo(
        title: String,
        startTime: String,
        endTime: String,
        uiStartTime: String,
        uiEndTime: String
    ) {
        pageNumber = 1
        this.filterTitle = title
        this.filterStartTime = startTime
        this.filterEndTime = endTime
        if (!StringUtils.isBlank(title)) {
            binding?.tvFilterTitle?.visibility = View.VISIBLE
            binding?.tvFilterTitle?.text = getString(R.string.operation_record_filter_title) + ": ${title}"
        } else {
            binding?.tvFilterTitle?.visibility = View.GONE
        }
        if (!StringUtils.isBlank(uiEndTime)) {
            binding?.tvFilterTime?.visibility = View.VISIBLE
            binding?.tvFilterTime?.text = "$uiStartTime - $uiEndTime"
        } else {
            binding?.tvFilterTime?.visibility = View.GONE
        }
    }

    /**
     * Builds a GET request with depId, the title, startTime and endTime only when they are
     * non-blank, and a fixed page size of 20. Inside this method and its callback, pageNumber
     * means the parameter, which shadows the field.
     */
    fun getBusinessOperationList(depId: Int, title: String,
                                 startTime: String, endTime: String, pageNumber: Int) {
        KLog.i(TAG,"getBusinessOperationList: $depId, $title, $startTime, $endTime, $pageNumber")
        val params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        if(!StringUtils.isBlank(title)){
            params.addBodyParameter("title", title)
        }
        if(!StringUtils.isBlank(startTime)){
            params.addBodyParameter("startTime", startTime)
        }
        if(!StringUtils.isBlank(endTime)){
            params.addBodyParameter("endTime", endTime)
        }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", 20)
        OkHttpRequest.get(
            "/teldatro-organize/businessOperation/getDepBusinessOperationList",
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val jsonObject = JSONObject(result)
                        // Only a response whose isError is false is parsed; its data string is
                        // itself a JSON object that holds the list array.
                        if(!jsonObject.optBoolean("isError")){
                            val data = jsonObject.optString("data")
                            val json = JSONObject(data)
                            val list = GsonUtils.fromJson<List<BusinessOperationModel>>(
                                json.optString("list"),
                                object : TypeToken<List<BusinessOperationModel>>() {}.type
                            )
                            KLog.i(TAG, "getBusinessOperationList success size: ${list?.size}")
                            updateBusinessOperations(list)
                            // A page shorter than the page size of 20 marks the end. For example,
                            // 12 items on page 3 disable load-more until a refresh turns it back
                            // on.
                            if (list == null || list.isEmpty() || list.size < 20) {
                                binding?.smartRefreshLayout?.setEnableLoadMore(false)
                            }

                        }else{
                            // An error response is treated like an empty page, so on page 1 the
                            // empty-state view is shown.
                            updateBusinessOperations(arrayListOf())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any parse failure, including a null result, also falls back to an empty
                        // page.
                        updateBusinessOperations(arrayListOf())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    updateBusinessOperations(arrayListOf())
                    // Here pageNumber is the requested page, so a failed load of page 4 sets the
                    // field back to 3 and the next load-more asks for page 4 again.
                    if (pageNumber > 1) {
                        this@BusinessOperationFragment.pageNumber = pageNumber - 1
                    }
                }
            }
        )
    }

    private fun updateBusinessOperations(list: List<BusinessOperationModel>?){
        // This reads the field; in the failure path it still holds the requested page, because the
        // rollback runs after this call.
        if (pageNumber == 1) {
            businessOperationList.clear()
        }
        // Ends whichever spinner is active after 200 ms; a finished refresh also re-enables
        // load-more.
        binding?.smartRefreshLayout?.apply {
            if (isRefreshing) {
                setEnableLoadMore(true)
                finishRefresh(200)
            }
            if (isLoading) {
                finishLoadMore(200)
            }
        }
        // The adapter is notified only when items are added.
        if (!ListUtils.isEmpty(list)) {
            businessOperationList.addAll(list!!)
            businessOperationAdapter?.notifyDataSetChanged()
        }
        // Visibility depends on the whole accumulated list, so an empty later page leaves the
        // earlier rows on screen.
        if (ListUtils.isEmpty(businessOperationList)) {
            binding?.rvBusinessOperation?.visibility = View.GONE
            binding?.llDataNull?.visibility = View.VISIBLE
            binding?.tvDataNull?.setText(R.string.flow_none)
        } else {
            binding?.rvBusinessOperation?.visibility = View.VISIBLE
            binding?.llDataNull?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is kept when the view is recreated, so the binding is inflated only once
        // per fragment instance.
        if (rootView == null) {
            binding = FragmentBusinessOperationBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun handlerMessage(message: Message?) {

    }


    /**
     * Filter taps go to the listener set through setStoreInfoBottomDialogListener; nothing happens
     * if none has been set.
     */
    override fun addEvents() {
        binding?.clFilter?.setOnClickListener {
            dialogListener?.onStoreFilterClick()
        }
        binding?.smartRefreshLayout?.setOnRefreshListener {
            pageNumber = 1
            getBusinessOperationList(depId, filterTitle, filterStartTime, filterEndTime, pageNumber)
        }
        // The page is advanced before the request and rolled back if the request fails.
        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            pageNumber += 1
            getBusinessOperationList(depId, filterTitle, filterStartTime, filterEndTime, pageNumber)
        }
    }

    /**
     * Attaches the adapter to the RecyclerView, then sends the first request with the current page
     * and filters.
     */
    override fun initViews() {

        businessOperationAdapter = BusinessOperationAdapter(
            requireActivity(),
            R.layout.item_business_operation,
            businessOperationList
        )
        binding?.rvBusinessOperation?.apply {
            layoutManager = LinearLayoutManager(requireActivity())
        }
        binding?.rvBusinessOperation?.adapter = businessOperationAdapter

        getBusinessOperationList(depId, filterTitle, filterStartTime, filterEndTime, pageNumber)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }


}
