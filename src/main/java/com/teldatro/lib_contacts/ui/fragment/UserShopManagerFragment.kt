/*
 * Shows a paged list of department cards with pull-to-refresh and load-more. initialize sets up
 * the adapter and both listeners, then loads the first page through getDepartmentsCard. Each
 * response is parsed from its nested data and either replaces mList (page 1) or is appended to it,
 * and mList is then handed to the adapter. The page counter index is shared by every request:
 * refresh resets it to 1, load-more raises it before the request, and each failure path lowers it
 * again so the next load-more asks for the same page.
 */
package com.teldatro.lib_contacts.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_contacts.adapter.DepartmentCardAdapter
import com.teldatro.lib_contacts.data.DepartmentsCardBo
import com.teldatro.lib_contacts.databinding.FragmentManagerShopBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class UserShopManagerFragment: BaseToolbarFragment() {

    private var mBinding: FragmentManagerShopBinding?=null

    private var mAdapter: DepartmentCardAdapter?=null

    private var mList: MutableList<DepartmentsCardBo> = mutableListOf()
    /**
     * Page number starting at 1, sent as pageNumber; it only drops back down when a page after the
     * first fails.
     */
    private var index = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding= FragmentManagerShopBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun forceFetchData(): Boolean = false

    override fun initialize() {
        mAdapter = DepartmentCardAdapter(requireActivity())
        mBinding?.rvManagerShop?.layoutManager = LinearLayoutManager(requireActivity())
        mBinding?.rvManagerShop?.adapter = mAdapter

        mBinding?.refreshManagerShop?.setOnRefreshListener {
            // Refresh starts again from page 1 and turns load-more back on, since an empty later
            // page may have turned it off.
            index = 1
            mBinding?.refreshManagerShop?.setEnableLoadMore(true)
            getDepartmentsCard()
        }
        mBinding?.refreshManagerShop?.setOnLoadMoreListener {
            // The page is advanced before the request. If page 3 fails, the callbacks set index
            // back to 2, so the next load-more asks for page 3 again.
            index++
            getDepartmentsCard()
        }
        getDepartmentsCard()
    }

    private fun getDepartmentsCard() {
        val params = OkHttpRequestParams()
        // The page size of 20 is fixed here. The adapter list grows by at most 20 cards per
        // successful load-more.
        params.addBodyParameter("pageSize",20)
        params.addBodyParameter("pageNumber",index)
        OkHttpRequest.get(
            "/teldatro-organize/departments/getDepartmentsCardTab",
            params,
            object : StringHttpRequestCallback(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // Both the refresh and load-more indicators are stopped on every success,
                    // whichever gesture started the request.
                    mBinding?.refreshManagerShop?.finishRefresh()
                    mBinding?.refreshManagerShop?.finishLoadMore()
                    // optBoolean returns false when the key is absent, so a response without
                    // isError is handled as a success.
                    val isError = JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        // The card list is nested as data.data in the response
                        val objData = JSONObject(result).optString("data")
                        val data = JSONObject(objData).optString("data")
                        try {
                            val departmentsCardBoList = GsonUtils.fromJson<List<DepartmentsCardBo>>(data, object : TypeToken<List<DepartmentsCardBo>>() {}.type)
                            // The list is cleared only after parsing succeeds. If fromJson throws,
                            // the old cards stay and are bound again below.
                            if (index ==1){
                                mList.clear()
                            }
                            if (!ListUtils.isEmpty(departmentsCardBoList)) {
                                mList.addAll(departmentsCardBoList!!)
                                if (mBinding?.llManagerShopEmpty?.visibility == View.VISIBLE) {
                                    mBinding?.llManagerShopEmpty?.visibility = View.GONE
                                }
                            }else{
                                // An empty first page shows the empty view. An empty later page
                                // means there are no more pages, so load-more is turned off. In
                                // that case index is not lowered, but the next refresh resets it.
                                if (index == 1) {
                                    mBinding?.llManagerShopEmpty?.visibility = View.VISIBLE
                                } else {
                                    mBinding?.refreshManagerShop?.setEnableLoadMore(false)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The adapter gets this same mutable list instance, and then redraws fully
                        // because appended and replaced pages are not told apart.
                        mAdapter?.mList = mList
                        mAdapter?.notifyDataSetChanged()
                    } else if (index > 1) {
                        index--
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (index > 1) {
                        index--
                    }
                    mBinding?.refreshManagerShop?.finishRefresh()
                    mBinding?.refreshManagerShop?.finishLoadMore()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (index > 1) {
                        index--
                    }
                    mBinding?.refreshManagerShop?.finishRefresh()
                    mBinding?.refreshManagerShop?.finishLoadMore()
                }
            }
        )
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {
    }
}
