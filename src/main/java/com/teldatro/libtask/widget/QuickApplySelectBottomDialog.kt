/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists quick phrases, fetched
 * page by page, and hands the tapped phrase to OnConfirmClickListener. Construction inflates the
 * layout, builds the dialog, wires refresh and load-more, and fires the first request. showDialog
 * resets to page 1 and requests again before showing. getPhrases reads the shared pageNumber and
 * pageSize, and its callback sends every outcome, errors included, into setPhraseList, which ends
 * the refresh or load-more animation and fills the adapter.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_common.R
import com.teldatro.libtask.databinding.DialogQuickApplyChooseBinding
import com.teldatro.libtask.databinding.ItemQuickApplyChooseBinding
import com.teldatro.model.calendar.QuickPhrase
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.guide.util.ScreenUtils
import com.scwang.smart.refresh.header.MaterialHeader
import org.json.JSONObject

//快捷用语选择弹窗
class QuickApplySelectBottomDialog(var mActivity: Activity, var callback: OnConfirmClickListener?) {
    private var binding: DialogQuickApplyChooseBinding
    private lateinit var bottomSheetDialog: Dialog
    /**
     * Fixed number of rows requested per page.
     */
    private val pageSize = 30
    /**
     * 1-based page asked for by the next getPhrases call; setPhraseList reads it again when the
     * response arrives to decide whether the list is the first page.
     */
    private var pageNumber = 1

    init {
        binding = DialogQuickApplyChooseBinding.inflate(LayoutInflater.from(mActivity))
        initView()
    }

    private fun initView() {
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme).apply {
            setCanceledOnTouchOutside(true)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.decorView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                }
            }
            setContentView(binding.root)
        }
        // Caps the content height at four fifths of the screen, e.g. 1600 px on a 2000 px screen,
        // while the window itself wraps its content.
        binding.llContent.maxHeight = (ScreenUtils.getScreenHeight(mActivity) * 4 / 5)
        // addEvent runs first so the adapter is assigned before any response can reach
        // setPhraseList.
        addEvent()
        getPhrases()
    }

    private fun addEvent() {
        binding.ivClose.setOnClickListener { dismissDialog() }
        binding.smartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts from the first page, which setPhraseList treats as a full
            // reload.
            pageNumber = 1
            getPhrases()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more advances the page before requesting, so the request carries the next page
            // number.
            pageNumber++
            getPhrases()
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        adapter = ChooseQuickPhraseAdapter(mActivity)
        binding.rvQuickApplyChoose.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvQuickApplyChoose.adapter = adapter
    }

    /**
     * Assigned in addEvent; setPhraseList checks isInitialized before touching it, so responses
     * arriving earlier are ignored.
     */
    lateinit var adapter: ChooseQuickPhraseAdapter

    inner class ChooseQuickPhraseAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<QuickPhrase>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemQuickApplyChooseBinding.inflate(LayoutInflater.from(mActivity), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The base binding runs first, then the row text and click handler are set for this
            // position.
            super.onBindViewHolder(viewHolder, position)
            (viewHolder as ViewHolder).updateDetail(position)
        }

        inner class ViewHolder(private val binding: ItemQuickApplyChooseBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun updateDetail(index: Int) {
                val item = (getItem(index) as QuickPhrase)
                binding.tvApply.text = item.content
                // The listener captures this row's item, so a recycled holder gets a fresh
                // listener on every bind; it calls the callback before closing the dialog.
                binding.root.setOnClickListener {
                    callback?.onConfirm(item)
                    dismissDialog()
                }
            }
        }
    }

    fun setPhraseList(list: List<QuickPhrase>) {
        if (this::adapter.isInitialized) {
            // Ends the pull-to-refresh or load-more indicator, whichever is running, after a 200
            // ms delay.
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh(200)
            }
            if (binding.smartRefreshLayout.isLoading) {
                binding.smartRefreshLayout.finishLoadMore(200)
            }
            // Page 1 replaces the list and toggles the state view: an empty result, including the
            // empty list sent on errors, shows the empty state.
            if (pageNumber == 1) {
                adapter.refreshList(list)
                if (adapter.itemCount == 0) {
                    binding.stateview.showEmpty()
                } else {
                    binding.stateview.showContent()
                }
            } else {
                adapter.list = list
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            // Each opening reloads from page 1, so the list reflects the server at show time even
            // though the constructor already fetched once.
            pageNumber = 1
            getPhrases()
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }


    private fun getPhrases() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        // The response is a JSON object with an isError flag and a data string that wraps another
        // data string whose content field holds the phrase array; each level is re-parsed from its
        // string.
        OkHttpRequest.get("teldatro-task/task/quickPhrase/list", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // An isError of true, any parse exception, or a transport failure all end
                        // in setPhraseList with an empty list, which stops the indicator and, on
                        // page 1, shows the empty state.
                        if (!JSONObject(data).optBoolean("isError")) {
                            val jRetData1 = JSONObject(data).optString("data")
                            val jRetData2 = JSONObject(jRetData1).optString("data")
                            val content = JSONObject(jRetData2).optString("content")
                            GsonUtils.fromJson<List<QuickPhrase>>(
                                content,
                                object : TypeToken<List<QuickPhrase>>() {}.type
                            )?.let {
                                setPhraseList(it)
                            }
                        } else {
                            setPhraseList(emptyList())
                        }
                    } catch (e: Exception) {
                        setPhraseList(emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    setPhraseList(emptyList())
                }
            })
    }

    /**
     * Receives the phrase whose row was tapped, just before the dialog closes.
     */
    interface OnConfirmClickListener {
        fun onConfirm(model: QuickPhrase);
    }
}
