/*
 * Shows one department's change-history records in a paged list, with labels for the active
 * filters. initViews attaches the adapter to storeChangeList and requests the first page. Each
 * load-more increments pageNumber and requests the next page. Every response goes through
 * updateStoreChanges, which uses pageNumber to decide whether to replace or append, then toggles
 * the empty view. updateChangeInfo stores new filter values and resets paging but sends no request
 * itself, and filter clicks are handed to the listener registered through
 * setStoreInfoBottomDialogListener.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreChangeAdapter
import com.teldatro.lib_store_home.databinding.FragmentStoreChangeBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.StoreChangeModel
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import org.json.JSONObject

class StoreChangeFragment() : BaseChangeFragment() {

    private val TAG = "StoreChangeFragment"

    private var binding: FragmentStoreChangeBinding? = null

    private var storeChangeAdapter: StoreChangeAdapter? = null

    /**
     * Changed only in place by updateStoreChanges, and this same instance is passed to the adapter
     * in initViews.
     */
    private var storeChangeList: MutableList<StoreChangeModel> = mutableListOf()

    private var dialogListener: StoreInfoBottomDialogListener? = null

    private var changeStartTime: String = ""
    private var changeEndTime: String = ""
    private var changeNames: String = ""
    private var changeSource: String = ""
    /**
     * Starts at 1 and decides whether a response replaces the list (page 1) or is appended to it
     * (later pages).
     */
    private var pageNumber: Int = 1

    /**
     * Set only by the secondary constructor. An instance built with the no-arg constructor keeps
     * -1 and sends that as depId.
     */
    private var depId: Int = -1

    constructor(depId: Int) : this() {
        this@StoreChangeFragment.depId = depId
    }

    fun setStoreInfoBottomDialogListener(listener: StoreInfoBottomDialogListener) {
        this.dialogListener = listener
    }

    interface StoreInfoBottomDialogListener {
        fun onStoreFilterClick()
    }

    /**
     * Example: with pageNumber 3 and 20 records, the records are appended, the pending load-more
     * finishes after 200 ms, and the list stays visible. With pageNumber 1 and null, the list is
     * cleared and the empty view shows flow_none.
     */
    fun updateStoreChanges(list: List<StoreChangeModel>?) {
        KLog.i(TAG, "updateStoreChanges ${list?.size}: $list")
        // Only the first page discards earlier results. If that page is empty, the adapter is not
        // notified, but the empty view then hides the RecyclerView.
        if (pageNumber == 1) {
            storeChangeList.clear()
        }
        if (!ListUtils.isEmpty(list)) {
            storeChangeList.addAll(list!!)
            storeChangeAdapter?.notifyDataSetChanged()
        }
        // Only pages above 1 come from the load-more listener, so only they have a footer to
        // close.
        if (pageNumber > 1) {
            binding?.smartRefreshLayout?.let { smartRefreshLayout ->
                if (smartRefreshLayout.isLoading) {
                    smartRefreshLayout.finishLoadMore(200)
                }
            }
        }
        // Checks the accumulated list, not just this response, so an empty later page leaves
        // earlier rows on screen.
        if (ListUtils.isEmpty(storeChangeList)) {
            binding?.rvStoreMore?.visibility = View.GONE
            binding?.llDataNull?.visibility = View.VISIBLE
            binding?.tvDataNull?.setText(R.string.flow_none)
        } else {
            binding?.rvStoreMore?.visibility = View.VISIBLE
            binding?.llDataNull?.visibility = View.GONE
        }
    }

    /**
     * Resetting pageNumber to 1 makes the next response replace the list rather than extend it.
     */
    fun updateChangeInfo(
        changeStartTime: String,
        changeEndTime: String,
        changeNames: String,
        changeSource: String
    ) {
        this@StoreChangeFragment.pageNumber = 1
        this@StoreChangeFragment.changeStartTime = changeStartTime
        this@StoreChangeFragment.changeEndTime = changeEndTime
        this@StoreChangeFragment.changeNames = changeNames
        this@StoreChangeFragment.changeSource = changeSource
        // The time label depends only on the end time being non-blank. The start time is shown
        // even if it is blank.
        if (!StringUtils.isBlank(changeEndTime)) {
            binding?.tvFilterTime?.visibility = View.VISIBLE
            binding?.tvFilterTime?.text = "$changeStartTime - $changeEndTime"
        } else {
            binding?.tvFilterTime?.visibility = View.GONE
        }
        // A blank value, or one equal to the localized "all" string, hides the label and clears
        // its text.
        if (!StringUtils.isBlank(changeNames) && changeNames != requireContext().getString(R.string.all)) {
            binding?.tvFilterTerm?.visibility = View.VISIBLE
            binding?.tvFilterTerm?.text =
                "${getString(R.string.membership_blacklist_kinds)}:$changeNames"
        } else {
            binding?.tvFilterTerm?.visibility = View.GONE
            binding?.tvFilterTerm?.text = ""
        }
        if (!StringUtils.isBlank(changeSource) && changeSource != requireContext().getString(R.string.all)) {
            binding?.tvFilterSource?.visibility = View.VISIBLE
            binding?.tvFilterSource?.text = "${getString(R.string.from_user_name)}:$changeSource"
        } else {
            binding?.tvFilterSource?.visibility = View.GONE
            binding?.tvFilterSource?.text = ""
        }
    }

    /**
     * Callers pass changeNames as operationTypes and changeSource as operationSources. The value
     * "-1" for types, or "ALL" for sources, leaves that parameter out of the request, as does a
     * blank value. The page size is fixed at 20.
     */
    fun getStoreChangeByDepId(depId: Int, operationTypes: String?, operationSources: String?, startTime: String?, endTime: String?, pageNumber: Int) {
        KLog.i(TAG, "getStoreChangeByDepId: $depId, $operationTypes, $startTime, $endTime, $pageNumber")
        val params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        if (!StringUtils.isBlank(operationTypes) && operationTypes != "-1") params.addBodyParameter("operationTypes", operationTypes)
        if (!StringUtils.isBlank(operationSources) && operationSources != "ALL") params.addBodyParameter("sourceModule", operationSources)
        if (!StringUtils.isBlank(startTime)) params.addBodyParameter("startTime", startTime)
        if (!StringUtils.isBlank(endTime)) params.addBodyParameter("endTime", endTime)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", 20)
        OkHttpRequest.get("/teldatro-organize/changeHistory/getDepChangeHistory", params, object : StringHttpRequestCallback() {
            override fun onSuccess(responseInfo: String?) {
                super.onSuccess(responseInfo)
                // A null or malformed body makes the JSONObject constructor throw, so getOrDefault
                // yields true and the response is handled as an error.
                if (!runCatching { JSONObject(responseInfo).optBoolean("isError") }.getOrDefault(true)) {
                    try {
                        // The records array is read from inside the "data" object and parsed with
                        // Gson into StoreChangeModel items.
                        val jsonString: String? = JSONObject(responseInfo).optString("data")
                        val list: List<StoreChangeModel>? =
                            GsonUtils.fromJson(JSONObject(jsonString).optString("records"), object : TypeToken<List<StoreChangeModel?>?>() {}.type)
                        KLog.i(TAG, "getStoreChangeByDepId: $list")
                        updateStoreChanges(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        updateStoreChanges(null)
                    }
                } else {
                    updateStoreChanges(null)
                }
            }
        })
    }

    /**
     * The layout comes from view binding in onCreateView, so no layout resource id is supplied.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is inflated only once, so binding and its views survive later onCreateView
        // calls.
        if (rootView == null) {
            binding = FragmentStoreChangeBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    override fun handlerMessage(msg: Message?) {}

    override fun initViews() {
        // Pull-to-refresh is off, which leaves load-more as the only paging gesture.
        binding?.smartRefreshLayout?.setEnableRefresh(false)
        storeChangeAdapter =
            StoreChangeAdapter(requireActivity(), R.layout.item_store_change, storeChangeList)
        binding?.rvStoreMore?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.rvStoreMore?.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_white_radius_12)
        binding?.rvStoreMore?.setPadding(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f), DensityUtils.dp2px(15f), DensityUtils.dp2px(15f))
        binding?.rvStoreMore?.adapter = storeChangeAdapter

        // The first request uses whatever filters and pageNumber are set when the views are
        // initialised.
        getStoreChangeByDepId(depId, changeNames, changeSource, changeStartTime, changeEndTime, pageNumber)
    }

    override fun onRealPause() {}

    override fun onRealResume() {}

    override fun addEvents() {
        binding?.clFilter?.setOnClickListener {
            dialogListener?.onStoreFilterClick()
        }
        // pageNumber is incremented before the request and stays incremented whatever the response
        // is.
        binding?.smartRefreshLayout?.setOnLoadMoreListener { refreshLayout ->
            pageNumber++
            getStoreChangeByDepId(depId, changeNames, changeSource, changeStartTime, changeEndTime, pageNumber)
        }
    }

}
