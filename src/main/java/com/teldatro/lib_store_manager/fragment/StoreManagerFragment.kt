/*
 * Shows a paged, pull-to-refresh list of stores fetched from the server. Tapping a row opens
 * StoreAddActivity with that store, and the add button opens it blank; both use request code 1004.
 * initView builds the adapter over storeList and wires refresh, load-more and the add button.
 * getStoreListByPage posts DataLoadEvent(true) and requests pageNumber. Every outcome posts
 * DataLoadEvent(false) and ends the refresh or load-more indicator. A successful page 1 replaces
 * storeList, a later page appends to it, and a reply with fewer than 20 items turns load-more off.
 */
package com.teldatro.lib_store_manager.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_manager.R
import com.teldatro.lib_store_manager.databinding.FragmentStoreManagerBinding
import com.teldatro.lib_store_manager.databinding.ItemStoreBinding
import com.teldatro.lib_store_manager.event.DataLoadEvent
import com.teldatro.lib_store_manager.ui.StoreAddActivity
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.BaseKtFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class StoreManagerFragment : BaseKtFragment() {

    /**
     * Set in provideView. Every other use goes through ?., so while it is null those view updates
     * do nothing.
     */
    private var binding : FragmentStoreManagerBinding? = null

    /**
     * Accumulates every successfully loaded page. It is cleared only when page 1 succeeds.
     */
    private val storeList : MutableList<FavorShop> = ArrayList()

    private var adapter: BaseBindingAdapter<ItemStoreBinding, FavorShop>? = null

    /**
     * The 1-based page to request. It is reset to 1 by refresh and refreshForAddStore, raised by
     * load-more, and stepped back when that later page fails.
     */
    private var pageNumber = 1

    /**
     * Inflates the layout and keeps the binding, so the !! cannot fail right after the assignment.
     */
    override fun provideView(): View {
        binding = FragmentStoreManagerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        adapter = object : BaseBindingAdapter<ItemStoreBinding, FavorShop>() {
            override fun convert(holder: VBViewHolder<ItemStoreBinding>, item: FavorShop) {
                holder.vb.tvStoreName.text = item.name.trim()

                holder.vb.tvStoreOrgName.text = item.organizeName.trim()

                holder.vb.tvStoreAddress.text = item.address

                // A blank or null type hides the tag with GONE. Otherwise a recycled row could
                // still show the previous item's type.
                if (!item.departmentTypeName.isNullOrBlank()) {
                    holder.vb.tvStoreType.text = item.departmentTypeName.trim()
                    holder.vb.tvStoreType.visibility = View.VISIBLE
                    holder.vb.tvStoreType.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_FF9900))
                    // A color resource loads as a color drawable. Alpha 28 of 255 (about 11%)
                    // makes the background a faint tint of the text color.
                    val background = ContextCompat.getDrawable(requireContext(),R.color.color_FF9900)
                    background?.alpha = 28
                    holder.vb.tvStoreType.background = background
                } else {
                    holder.vb.tvStoreType.visibility = View.GONE
                }

                // 0: in preparation, 1: in business, 2: closed, 3: stopped
                when(item.openStatus) {

                    0 -> {
                        holder.vb.tvStoreStatus.setTextOrTransverseLine(resources.getString(R.string.shop_in_preparation))
                        holder.vb.tvStoreStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_20A2EE))
                        val background = ContextCompat.getDrawable(requireContext(),R.color.color_20A2EE)
                        background?.alpha = 28
                        holder.vb.tvStoreStatus.background = background
                    }

                    1 -> {
                        holder.vb.tvStoreStatus.setTextOrTransverseLine(resources.getString(R.string.shop_in_business))
                        holder.vb.tvStoreStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_45D483))
                        val background = ContextCompat.getDrawable(requireContext(),R.color.color_45D483)
                        background?.alpha = 28
                        holder.vb.tvStoreStatus.background = background
                    }

                    2 -> {
                        holder.vb.tvStoreStatus.setTextOrTransverseLine(resources.getString(R.string.shop_close))
                        holder.vb.tvStoreStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.divider_cccccc))
                        val background = ContextCompat.getDrawable(requireContext(),R.color.divider_cccccc)
                        background?.alpha = 28
                        holder.vb.tvStoreStatus.background = background
                    }

                    3 -> {
                        holder.vb.tvStoreStatus.setTextOrTransverseLine(resources.getString(R.string.shop_stop))
                        holder.vb.tvStoreStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_FF1111))
                        val background = ContextCompat.getDrawable(requireContext(),R.color.color_FF1111)
                        background?.alpha = 28
                        holder.vb.tvStoreStatus.background = background
                    }
                }

                // The privilege is checked at tap time. Without it the user sees a toast and
                // nothing opens.
                holder.itemView.setOnClickListener {
                    if (!LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_EDIT")) {
                        ToastUtil.showToast(requireContext(), R.string.has_no_store_edit_privilege_tip)
                        return@setOnClickListener
                    }

                    // The whole item goes to the editor as JSON under "storeInfo", with the same
                    // request code 1004 that the add button uses.
                    val json = JsonUtil.objectToJson(item)
                    val bundle = Bundle()
                    bundle.putString("storeInfo",json)
                    IntentUtils.readyGoForResult(requireActivity(), StoreAddActivity::class.java,bundle, 1004)
                }
            }
        }

        adapter?.setNewInstance(storeList)

        binding?.rvStore?.layoutManager = LinearLayoutManager(requireContext())

        binding?.rvStore?.adapter = adapter

        // Refresh starts again from page 1 and turns load-more back on, because an earlier short
        // page may have turned it off.
        binding?.refreshLayout?.setOnRefreshListener {
            pageNumber = 1
            getStoreListByPage()
            binding?.refreshLayout?.setEnableLoadMore(true)
        }

        binding?.refreshLayout?.setOnLoadMoreListener {
            // The page is raised before the request. The failure callbacks lower it again if it is
            // still this request's page.
            pageNumber++
            getStoreListByPage()
        }

        // This is the only place the button's visibility is set in code, and only for users with
        // the add privilege.
        if (LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_ADD")) {
            binding?.btnAddStore?.visibility = View.VISIBLE
        }

        binding?.btnAddStore?.setOnClickListener {
            IntentUtils.readyGoForResult(requireActivity(), StoreAddActivity::class.java,1004)
        }

    }

    /**
     * Each call sends one request for the current pageNumber. The callbacks decide whether to
     * replace or extend storeList and how to end the indicators.
     */
    fun getStoreListByPage() {
        EventBus.getDefault().post(DataLoadEvent(true))
        // Capturing the page lets each callback roll back only its own page. It cannot roll back
        // one that a later request has already moved past.
        val requestPage = pageNumber
        val params = OkHttpRequestParams()
        // Must match the size check in onSuccess, which treats a shorter page as the last one.
        params.addBodyParameter("pageSize",20)
        params.addBodyParameter("pageNumber",pageNumber)
        params.addBodyParameter("showLocation",true)
        params.addBodyParameter("showManager",true)
        params.addBodyParameter("groupId",LoginUtils.getCachedUser()?.groupId)
        // organizeId is sent only when the cached user has one.
        LoginUtils.getCachedUser()?.organizeId?.let {
            params.addBodyParameter("organizeId",it)
        }

        OkHttpRequest.get(
            "teldatro-organize/organize/getDepartmentsByOrganizeInPage",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(response: String?) {
                    EventBus.getDefault().post(DataLoadEvent(false))
                    // This reads the page number captured when the request was sent, not when the
                    // response arrives.
                    if (requestPage == 1) {
                        binding?.refreshLayout?.finishRefresh()
                    }else {
                        binding?.refreshLayout?.finishLoadMore()
                    }

                    if (response != null) {
                        // The expected shape is {"isError":false,"data":{"data":[...]}}. The inner
                        // "data" is read as a string and parsed again, and the array inside it
                        // becomes the page. optBoolean returns false when "isError" is absent, so
                        // such a reply is handled as a success.
                        val jsonObject = JSONObject(response)
                        if (jsonObject.optBoolean("isError") == false) {
                            val data = jsonObject.optString("data")
                            val dataJsonObject = JSONObject(data)
                            val storeJson = dataJsonObject.optString("data")
                            val list = JSON.parseArray(storeJson, FavorShop::class.java)
                            // For example, with 45 stores the pages return 20, 20 and 5 items, so
                            // load-more turns off after page 3.
                            if (list.size < 20) {
                                //如果显然没数据了
                                binding?.refreshLayout?.setEnableLoadMore(false)
                            }

                            // Clearing only for page 1 makes a refresh replace the list, while
                            // later pages append to it.
                            if (requestPage == 1) {
                                storeList.clear()
                            }
                            storeList.addAll(list)
                            // The adapter receives the whole accumulated list, not just this page.
                            adapter?.setList(storeList)
                        }
                    }
                }

                // On a server-reported error the list stays unchanged. Only the loading state and
                // indicators are ended, and a failed later page is stepped back.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    EventBus.getDefault().post(DataLoadEvent(false))
                    if (requestPage == 1) {
                        binding?.refreshLayout?.finishRefresh()
                    }else {
                        binding?.refreshLayout?.finishLoadMore()
                        // For example, if load-more moved the page from 2 to 3 and page 3 failed,
                        // the page returns to 2. The next load-more then asks for page 3 again.
                        if (pageNumber == requestPage) pageNumber--
                    }
                }

                // A transport failure gets the same handling as a server-reported error, and the
                // list stays unchanged.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    EventBus.getDefault().post(DataLoadEvent(false))
                    if (requestPage == 1) {
                        binding?.refreshLayout?.finishRefresh()
                    }else {
                        binding?.refreshLayout?.finishLoadMore()
                        if (pageNumber == requestPage) pageNumber--
                    }
                }
            }
        )
    }

    /**
     * Reloads from page 1 after a store is added. Unlike pull-to-refresh, it leaves the load-more
     * setting as it is.
     */
    fun refreshForAddStore() {
        pageNumber = 1
        getStoreListByPage()
    }

}
