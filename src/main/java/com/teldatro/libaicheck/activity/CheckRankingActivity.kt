/*
 * Loads this month's inspection ranking from the server and lists it, switching to an empty view
 * when there is nothing to show. initViews reads an optional store id, wires the adapter and
 * starts the first fetch behind a non-cancelable loading dialog, while pull-to-refresh refetches
 * without the dialog and relies on the refresh spinner. Each request outcome posts to the UI
 * thread, clears the loading state, and then either parses the JSON body into CheckRankingItem
 * rows or shows a toast and the empty view.
 */
package com.teldatro.libaicheck.activity

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.adapter.CheckRankingAdapter
import com.teldatro.libaicheck.adapter.CheckRankingItem
import com.teldatro.libaicheck.databinding.ActivityCheckRankingBinding
import com.teldatro.ui.base.ToolbarActivity

/**
 * 本月质检排名页面
 */
class CheckRankingActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCheckRankingBinding
    /**
     * Read once in initViews and reused by every refresh.
     */
    private var storeId: Long = -1L
    /**
     * Held so hideLoading can dismiss the dialog and drop the reference; null while no dialog is
     * up.
     */
    private var loadingDialog: AlertDialog? = null
    private lateinit var adapter: CheckRankingAdapter

    override fun provideViewBindingView(): View {
        binding = ActivityCheckRankingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        binding.viewToolbar.tvToolbarTitle.text = "本月排名"

        storeId = intent.getLongExtra("store_id", -1L)

        adapter = CheckRankingAdapter()
        binding.rvRanking.layoutManager = LinearLayoutManager(this)
        binding.rvRanking.adapter = adapter

        fetchRankingData(true)
    }

    override fun addEvents() {
        binding.viewToolbar.btnMainBack.setOnClickListener {
            finish()
        }

        binding.swipeRefresh.setColorSchemeResources(R.color.aicheck_primary)
        binding.swipeRefresh.setOnRefreshListener {
            fetchRankingData(false)
        }
    }

    private fun showLoading(msg: String) {
        // No dialog is created once the activity is finishing.
        if (!isFinishing) {
            loadingDialog = AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .create()
            loadingDialog?.show()
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun fetchRankingData(showProgress: Boolean) {
        // The blocking dialog is used only for the first load; refreshes show the swipe spinner
        // instead.
        if (showProgress) showLoading("正在获取排名信息...")

        val urlPath = "/roomcheck/inspection/reviews/ranking"
        // A GET sends only the form params, as the query: storeId is only added when one was
        // passed in; -1 means none.
        val params = OkHttpRequestParams().apply {
            if (storeId != -1L) addBodyParameter("storeId", storeId)
        }
        
        OkHttpRequest.get(urlPath, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                // Views are only touched inside runOnUiThread; each branch hides the dialog only
                // when this call opened it, but always stops the swipe spinner.
                runOnUiThread {
                    if (showProgress) hideLoading()
                    binding.swipeRefresh.isRefreshing = false
                    parseAndBindData(data)
                }
            }

            // Both error branches show the given message or a fallback text and switch to the
            // empty view, which hides the list even if earlier rows are still in the adapter.
            override fun onFailure(errorCode: Int, msg: String?) {
                runOnUiThread {
                    if (showProgress) hideLoading()
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(this@CheckRankingActivity, msg ?: "网络请求失败", Toast.LENGTH_SHORT).show()
                    showEmptyView(true)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                runOnUiThread {
                    if (showProgress) hideLoading()
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(this@CheckRankingActivity, errorMessage ?: "获取排名失败", Toast.LENGTH_SHORT).show()
                    showEmptyView(true)
                }
            }
        })
    }

    private fun parseAndBindData(data: String?) {
        // A null or empty body counts as no data.
        if (data.isNullOrEmpty()) {
            showEmptyView(true)
            return
        }

        try {
            val jsonObject = JSON.parseObject(data)
            val code = jsonObject.getIntValue("code")
            // Both 0 and 200 count as success; any other code shows the server's message, or a
            // fallback, as a toast.
            if (code == 0 || code == 200) {
                val dataArray = jsonObject.getJSONArray("data")
                val items = mutableListOf<CheckRankingItem>()

                // A missing data array leaves items empty, which falls through to the empty view;
                // null entries inside the array are skipped.
                dataArray?.let {
                    for (i in 0 until it.size) {
                        val obj = it.getJSONObject(i)
                        if (obj != null) {
                            // Absent numeric fields read as zero through the fastjson value
                            // getters and absent strings become empty, so a partly filled row
                            // still yields an item.
                            items.add(
                                CheckRankingItem(
                                    obj.getIntValue("rank"),
                                    obj.getLongValue("userId"),
                                    obj.getString("userName") ?: "",
                                    obj.getIntValue("roomCount"),
                                    obj.getFloatValue("avgScore"),
                                    obj.getString("scoreSource") ?: ""
                                )
                            )
                        }
                    }
                }

                // The adapter is only given data when at least one row was parsed; otherwise it
                // keeps whatever it held before.
                if (items.isNotEmpty()) {
                    showEmptyView(false)
                    adapter.setData(items)
                } else {
                    showEmptyView(true)
                }
            } else {
                val errMsg = jsonObject.getString("message") ?: "获取排名失败"
                Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show()
                showEmptyView(true)
            }
        } catch (e: Exception) {
            // Any parse failure, such as a body that isn't a JSON object, is logged and shows the
            // empty view instead of crashing.
            e.printStackTrace()
            showEmptyView(true)
        }
    }

    /**
     * Exactly one of the list and the empty layout is visible at a time.
     */
    private fun showEmptyView(show: Boolean) {
        if (show) {
            binding.rvRanking.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.rvRanking.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }

    override fun onNavigationClick(): Boolean {
        finish()
        return true
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
