/*
 * Shows the current user's inspection history for one store in a list with pull-to-refresh.
 * initViews reads the store from the launching intent, sets the title and empty-state text, and
 * starts the first fetch; a swipe starts later fetches. fetchHistoryRecords posts a JSON query,
 * and every callback moves to the main thread and stops the spinner. On success,
 * parseAndBindHistory turns the response into InspectionTask items and installs a new adapter.
 * Missing data, an empty result or a parse error shows the empty layout through showEmptyState
 * instead.
 */
package com.teldatro.libaicheck.activity

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.adapter.HistoryAdapter
import com.teldatro.libaicheck.databinding.ActivityCheckHistoryBinding
import com.teldatro.libaicheck.model.InspectionTask
import com.teldatro.ui.base.ToolbarActivity

class CheckHistoryActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCheckHistoryBinding
    /**
     * Stays -1 when the intent has no "store_id" extra; it is sent as-is in the request and used
     * as the fallback store id for records.
     */
    private var storeId: Int = -1
    private var storeName: String = ""

    override fun provideViewBindingView(): View {
        binding = ActivityCheckHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        val actionName = AiCheckConfig.getActionName(this)
        binding.viewToolbar.tvToolbarTitle.text =
            getString(R.string.aicheck_history_record_title, actionName)

        // Only non-hotel mode replaces the empty-state text; hotel mode keeps the layout's own
        // text.
        if (!AiCheckConfig.isHotel) {
            binding.tvEmptyText.text = getString(R.string.aicheck_history_empty_common)
        }

        // Must be set before the first fetch below, because the request body reads storeId.
        storeId = intent.getIntExtra("store_id", -1)
        storeName = intent.getStringExtra("store_name") ?: ""

        binding.rvAllHistory.layoutManager = LinearLayoutManager(this)

        // 设置下拉刷新
        binding.swipeRefreshHistory.setColorSchemeResources(R.color.aicheck_primary)
        // Passes true because the swipe gesture has already turned the spinner on.
        binding.swipeRefreshHistory.setOnRefreshListener {
            fetchHistoryRecords(true)
        }

        fetchHistoryRecords(false)
    }

    override fun addEvents() {
        binding.viewToolbar.btnMainBack.setOnClickListener { finish() }
    }

    override fun onNavigationClick(): Boolean {
        finish()
        return true
    }

    private fun fetchHistoryRecords(isRefresh: Boolean) {
        // On the first load nothing has started the spinner yet, so it is switched on here.
        if (!isRefresh) {
            binding.swipeRefreshHistory.isRefreshing = true
        }

        // Asks only for page 1 with 100 items, so at most 100 records are shown; status is a
        // comma-separated filter of three states.
        val jsonBody = JSONObject().apply {
            put("storeId", storeId)
            put("page", 1)
            put("status", "ai_reviewed,submitted,reviewed")
            put("pageSize", 100)
        }

        val params = OkHttpRequestParams().apply {
            applicationJson(jsonBody)
        }

        OkHttpRequest.post(
            "/roomcheck/inspection/tasks/my-records",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    // View updates go through runOnUiThread so they run on the main thread
                    // whatever thread calls back.
                    runOnUiThread {
                        binding.swipeRefreshHistory.isRefreshing = false
                        parseAndBindHistory(data)
                    }
                }

                // For a server-reported error the list keeps its earlier contents and only a toast
                // appears, with a default message when none is given.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    runOnUiThread {
                        binding.swipeRefreshHistory.isRefreshing = false
                        Toast.makeText(this@CheckHistoryActivity, errorMessage ?: "获取记录失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    runOnUiThread {
                        binding.swipeRefreshHistory.isRefreshing = false
                        Toast.makeText(this@CheckHistoryActivity, msg ?: "网络错误，获取记录失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }

    /**
     * Expects the shape {data:{records:[...]}}; a missing level or an empty array shows the empty
     * layout.
     */
    private fun parseAndBindHistory(data: String?) {
        if (data.isNullOrEmpty()) {
            showEmptyState(true)
            return
        }
        try {
            val rootJson = JSON.parseObject(data)
            val dataJson = rootJson.getJSONObject("data")
            if (dataJson == null) {
                showEmptyState(true)
                return
            }
            val recordsArray = dataJson.getJSONArray("records")
            if (recordsArray == null || recordsArray.size <= 0) {
                showEmptyState(true)
                return
            }

            val itemList = java.util.ArrayList<InspectionTask>()
            for (i in 0 until recordsArray.size) {
                val rObj = recordsArray.getJSONObject(i)
                // Null entries are skipped, so the list can be shorter than the array.
                if (rObj == null) continue

                val itemId = rObj.getLongValue("id")
                // A missing or non-positive storeId falls back to the intent's store; e.g. 0 with
                // store_id 12 gives 12.
                val itemStoreId = rObj.getLongValue("storeId").takeIf { it > 0 } ?: storeId.toLong()
                val itemStoreName = rObj.getString("storeName") ?: ""
                val roomNumber = rObj.getString("roomNumber") ?: ""
                val rawStatus = rObj.getString("status") ?: ""
                val updatedAtRaw = rObj.getString("updatedAt") ?: ""
                // Keeps the first ten characters of the timestamp; a shorter value gives an empty
                // date.
                val date = if (updatedAtRaw.length >= 10) updatedAtRaw.substring(0, 10) else ""

                val reviewObj = rObj.getJSONObject("review")
                // Score stays null when the record has no review object.
                val score = reviewObj?.getFloat("overallScore")

                itemList.add(
                    InspectionTask(
                        id = itemId,
                        storeId = itemStoreId,
                        storeName = itemStoreName,
                        roomNumber = roomNumber,
                        date = date,
                        status = rawStatus.uppercase(),
                        score = score
                    )
                )
            }

            showEmptyState(false)
            // Each successful load replaces the whole adapter rather than updating the old one.
            binding.rvAllHistory.adapter = HistoryAdapter(itemList)
        } catch (e: Exception) {
            // Any exception while parsing ends in the empty layout plus a toast carrying the
            // exception message.
            e.printStackTrace()
            showEmptyState(true)
            Toast.makeText(this, "数据解析异常: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Exactly one of the list and the empty layout is visible after each call.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.rvAllHistory.visibility = View.GONE
            binding.layoutEmptyState.visibility = View.VISIBLE
        } else {
            binding.rvAllHistory.visibility = View.VISIBLE
            binding.layoutEmptyState.visibility = View.GONE
        }
    }

    override fun shouldFitSystemWindows(): Boolean = false

    override fun onClick(v: View) {
    }
}
