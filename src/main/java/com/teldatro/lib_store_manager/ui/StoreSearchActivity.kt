/*
 * Lets the user search stores by keyword, fetches matching results page by page from the organize
 * service and lists them. Tapping a row opens StoreAddActivity with that row as JSON. Text
 * changes, pull-to-refresh, load-more and a successful edit result all lead into
 * getStoreListByPage, which reads the shared pageNumber and keyword fields. Its callbacks close
 * the refresh or load-more spinner, replace or extend storeList, and switch load-more off on a
 * short page. Results reach the screen by changing storeList and then notifying the adapter.
 */
package com.teldatro.lib_store_manager.ui

import android.content.Intent
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_manager.R
import com.teldatro.lib_store_manager.databinding.ItemAreaBinding
import com.teldatro.lib_store_manager.databinding.SearchStoreLayoutBinding
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import org.json.JSONObject

class StoreSearchActivity : ToolbarActivity() {

    private var binding: SearchStoreLayoutBinding? = null
    private lateinit var adapter: BaseBindingAdapter<ItemAreaBinding, FavorShop>
    /**
     * Page numbers start at 1. Refresh, a new keyword and a successful edit reset this to 1.
     * Load-more increments it before the request, and a failed later page decrements it again.
     */
    private var pageNumber = 1
    private var storeList: MutableList<FavorShop> = mutableListOf()
    /**
     * Sent as both the keyword and the deptName parameter of every request.
     */
    private var keyword = ""

    override fun provideViewBindingView(): View? {
        binding = SearchStoreLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initViews() {

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        binding?.tvCancel?.setOnClickListener {
            finish()
        }

        // A short last page may have disabled load-more, so a refresh turns it back on.
        binding?.refreshLayout?.setOnRefreshListener {
            pageNumber = 1
            getStoreListByPage()
            binding?.refreshLayout?.setEnableLoadMore(true)
        }

        binding?.refreshLayout?.setOnLoadMoreListener{
            pageNumber++
            getStoreListByPage()
        }

        binding?.etSearch?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // Every edit starts again at page 1. A blank keyword clears the list and shows the
            // empty view without sending a request. cancelUrl is called on the search endpoint in
            // both branches.
            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()
                pageNumber = 1
                if (StringUtils.isBlank(keyword)) {
                    storeList.clear()
                    adapter.notifyDataSetChanged()
                    binding?.llDataNull?.visibility = View.VISIBLE
                    OkHttpRequest.cancelUrl("teldatro-organize/organize/getDepartmentsByOrganizeInPage")
                } else {
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    OkHttpRequest.cancelUrl("teldatro-organize/organize/getDepartmentsByOrganizeInPage")
                    getStoreListByPage()
                }
            }
        })

        binding?.rvStore?.layoutManager = LinearLayoutManager(this)
        // Each row shows the store name and icon. A tap without the edit privilege only shows a
        // toast and opens nothing.
        adapter = object : BaseBindingAdapter<ItemAreaBinding, FavorShop>() {
            override fun convert(holder: VBViewHolder<ItemAreaBinding>, item: FavorShop) {
                holder.vb.tvName.text = item.name
                holder.vb.ivShopIcon.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    if (!LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_EDIT")) {
                        ToastUtil.showToast(
                            this@StoreSearchActivity, getString(R.string.has_no_store_edit_privilege_tip)
                        )
                        return@setOnClickListener
                    }

                    val intent = Intent(this@StoreSearchActivity, StoreAddActivity::class.java)
                    intent.putExtra("storeInfo", JsonUtil.objectToJson(item))
                    // Request code 1003 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent, 1003)
                }
            }
        }
        adapter.setNewInstance(storeList)
        binding?.rvStore?.adapter = adapter
    }

    /**
     * Page size 20 must match the 20 used in the last-page check in onSuccess. organizeId is added
     * only when the cached user has one.
     */
    private fun getStoreListByPage() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageSize", 20)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("keyword", keyword)
        params.addBodyParameter("deptName", keyword)
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("showLocation", true)
        params.addBodyParameter("showManager", true)
        LoginUtils.getCachedUser()?.organizeId?.let {
            params.addBodyParameter("organizeId", it)
        }

        OkHttpRequest.get("teldatro-organize/organize/getDepartmentsByOrganizeInPage", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                // The spinner is closed before parsing, so it still closes when the response is
                // null.
                if (pageNumber == 1) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
                if (response == null) {
                    return
                }
                val jsonObject = JSONObject(response)
                // The expected shape is a top-level isError flag and a data object, whose own data
                // field holds the store array as JSON text.
                if (!jsonObject.optBoolean("isError")) {
                    val jsonObjData = JSONObject(jsonObject.optString("data"))
                    val newStoreList: MutableList<FavorShop> = JSON.parseArray(
                        jsonObjData.optString("data"), FavorShop::class.java)
                    // Any page with fewer than 20 items is treated as the last one. For example, 7
                    // items turns load-more off. Exactly 20 leaves it on, so the next page may
                    // come back empty.
                    if (newStoreList.size < 20) {
                        binding?.refreshLayout?.setEnableLoadMore(false)
                    }

                    // Page 1 replaces the list and sets the empty view. Later pages only append.
                    if (pageNumber == 1) {
                        storeList.clear()
                        if (newStoreList.isEmpty()) {
                            binding?.llDataNull?.visibility = View.VISIBLE
                        } else {
                            binding?.llDataNull?.visibility = View.GONE
                        }
                    }
                    storeList.addAll(newStoreList)

                    adapter.notifyDataSetChanged()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (pageNumber == 1) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    // Undoes the increment from load-more so the same page is asked for again. For
                    // example, if page 3 fails, pageNumber returns to 2, and the next load-more
                    // asks for 3 again.
                    pageNumber--
                    binding?.refreshLayout?.finishLoadMore()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (pageNumber == 1) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    // Same rollback as on a server error, for a failed request.
                    pageNumber--
                    binding?.refreshLayout?.finishLoadMore()
                }
            }
        })
    }

    override fun onClick(v: View?) { }

    override fun addEvents() { }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the edit screen reloads the list from page 1 with the current
        // keyword.
        if (requestCode == 1003
            && resultCode == RESULT_OK) {
            pageNumber = 1
            getStoreListByPage()
        }
    }
}
