/*
 * Shows the signed-in user's profile header above a two-column staggered grid of that user's
 * posts, loaded 20 at a time. initViews wires the collapsing-header toolbar swap, the grid adapter
 * and both edit buttons, then starts getAccountInfo and getMyPost as independent requests.
 * getMyPost shares pageNumber and mList across calls: page 1 replaces the list, later pages append
 * to the adapter's list, and a short or empty page turns load-more off. The account model is kept
 * in infoModel and passed as JSON to EditInfoActivity under request code 201, and a RESULT_OK for
 * that code fetches the account again.
 */
package com.teldatro.zeropage.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_zero_page.R
import com.teldatro.lib_zero_page.databinding.FragmentMeBinding
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.zeropage.activity.EditInfoActivity
import com.teldatro.zeropage.activity.RegisterInfoActivity
import com.teldatro.zeropage.adapter.ZeroMainAdapter
import com.teldatro.zeropage.model.ZeroAccountModel
import com.teldatro.zeropage.model.ZeroContentModel

import org.json.JSONObject

import kotlin.math.abs

class ZeroMeFragment : BaseChangeFragment() {
    private var mBinding: FragmentMeBinding? = null
    private var mAdapter: ZeroMainAdapter? = null
    /**
     * One-based page index, raised by one before each load-more request and never reset, since
     * refresh is disabled.
     */
    private var pageNumber = 1
    /**
     * Set only through updateInfo, so it stays null until the first successful account response,
     * and an edit tap before then passes that null on.
     */
    private var infoModel: ZeroAccountModel? = null
    /**
     * Receives only page-1 results; later pages are appended straight to the adapter's own list.
     */
    private var mList = mutableListOf<ZeroContentModel>()
    override fun getLayoutId(): Int {
        // The view is built from the view binding in onCreateView, not from a layout id.
        return -1
    }

    override fun initViews() {
        // Show the solid toolbar once the header has been fully collapsed
        mBinding?.appBarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding?.llToolbar?.visibility = View.VISIBLE
                mBinding?.viewCover?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                mBinding?.llToolbar?.visibility = View.INVISIBLE
                mBinding?.viewCover?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_30))
            }
        }
        val manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // No item animator, so the ranges inserted by load-more appear without animation.
        mBinding?.rvContent?.itemAnimator = null
        mBinding?.rvContent?.layoutManager = manager
        mAdapter = ZeroMainAdapter(requireActivity(), object : ZeroMainAdapter.ContentClick {
            override fun likeClick(hasLike: Boolean, postId: Int) {

            }

        })
        mBinding?.rvContent?.adapter = mAdapter
        mBinding?.tvEditInfo?.setOnClickListener { 
            val bundle = Bundle()
            bundle.putString("INTENT_CONTENT", GsonUtils.toJson(infoModel))
            // Request code 201 is the one onActivityResult checks before fetching the account
            // again.
            readyGoForResult(EditInfoActivity::class.java, 201, bundle)
        }
        // The loading state is cleared only by getMyPost's first page, with content or the empty
        // message; getAccountInfo never touches the state view.
        mBinding?.stateview?.showLoading()
        getAccountInfo()
        getMyPost()
        // With refresh off, load-more is the only way to page, so pageNumber only ever grows.
        mBinding?.smartRefreshLayout?.setEnableRefresh(false)
        mBinding?.smartRefreshLayout?.setOnLoadMoreListener {
            pageNumber++
            getMyPost()
        }
        mBinding?.toolbarBack?.setOnClickListener { 
            requireActivity().finish()
        }
        mBinding?.toolbarEditInfo?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("INTENT_CONTENT", GsonUtils.toJson(infoModel))
            readyGoForResult(EditInfoActivity::class.java, 201, bundle)
        }
    }

    override fun addEvents() {
    }

    override fun handlerMessage(message: Message?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once; when the view is created again the cached rootView, with
        // the listeners already set, is returned unchanged.
        if(null == rootView){
            mBinding = FragmentMeBinding.inflate(inflater, container, false)
            rootView = mBinding?.root
        }
        return rootView
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    private fun getMyPost(){
        val params = OkHttpRequestParams()
        // Must match the 20 in the short-page check in onSuccess, which decides when paging stops.
        params.addBodyParameter("pageSize", 20)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("sortOrder", 0)
        OkHttpRequest.get(
            DataManager.ZeroPage.GET_MY_POSTS,
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // finishLoadMore runs in onSuccess, onSuccessError and onFailure alike, so the
                    // load-more indicator stops whatever the outcome.
                    mBinding?.smartRefreshLayout?.finishLoadMore()
                    if (!JSONObject(data).optBoolean("isError")) {
                        // The page items sit two levels deep, as a list array inside the data
                        // object, which is itself read as a string and parsed again.
                        val listData: List<ZeroContentModel>? = GsonUtils.fromJson(
                            JSONObject(JSONObject(data).optString("data")).optString("list"),
                            object :
                                TypeToken<List<ZeroContentModel>>() {}.type
                        )
                        if (!ListUtils.isEmpty(listData)) {
                            // Fewer than 20 items means the last page; 13 items turns load-more
                            // off, while exactly 20 leaves it on, and an empty next page then
                            // falls through to the else branch.
                            if (listData!!.size < 20) {
                                mBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                            }
                            mBinding?.stateview?.showContent()
                            if (pageNumber == 1) {
                                mList.clear()
                                mList.addAll(listData)
                                mAdapter?.refreshList(mList)
                            } else {
                                // Appends to the adapter's list and notifies only the new range;
                                // with 40 items shown and 20 arriving, this calls
                                // notifyItemRangeInserted(40, 20).
                                val adapterList = mAdapter?.list
                                val start = adapterList!!.size
                                adapterList.addAll(listData)
                                mAdapter?.notifyItemRangeInserted(start, listData.size)
                            }
                        } else {
                            // An empty first page shows the no-data message; an empty later page
                            // keeps the shown items and only stops paging.
                            if (pageNumber == 1) {
                                mBinding?.stateview?.showEmptyWithMsg(getString(R.string.no_data))
                            }
                            mBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    mBinding?.smartRefreshLayout?.finishLoadMore()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBinding?.smartRefreshLayout?.finishLoadMore()
                }

            })
    }

    /**
     * Stores the model that both edit buttons serialize into the EditInfoActivity bundle.
     */
    fun updateInfo(infoModel: ZeroAccountModel){
        this.infoModel = infoModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both EditInfoActivity and RegisterInfoActivity are started with 201, so an OK result
        // from either one loads the account info again.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK){
            getAccountInfo()
        }
    }

    private fun getAccountInfo(){
        val params = OkHttpRequestParams()
        OkHttpRequest.get(
            DataManager.ZeroPage.GET_ACCOUNT_INFO,
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // On an error response only the two token codes below lead anywhere, to
                    // registration; any other code leaves the header as it is.
                    if (JSONObject(data).optBoolean("isError")) {
                        val resultCode = JSONObject(data).optString("code")
                        // Token rejected: send the user to registration
                        if (resultCode == "INVALID_TOKEN" || resultCode == "9990003"){
                            readyGoForResult(RegisterInfoActivity::class.java, 201)
                        }
                    } else {
                        val accountModel = GsonUtils.fromJson<ZeroAccountModel>(
                            JSONObject(data).optString("data"),
                            ZeroAccountModel::class.java
                        )
                        updateInfo(accountModel)
                        // The same thumbUrl fills both the header avatar and the collapsed-toolbar
                        // icon, with the default avatar drawable passed to each load.
                        ImageLoader.load(requireContext(), accountModel.thumbUrl, R.drawable.ico_default_avatar, mBinding?.ivAvatar)
                        ImageLoader.load(requireContext(), accountModel.thumbUrl, R.drawable.ico_default_avatar, mBinding?.toolbarIco)
                        mBinding?.tvUserName?.text = accountModel.name
                        mBinding?.tvUserGroup?.text = accountModel.enterpriseName
                        mBinding?.tvFansNum?.text = "${accountModel.fansCount}"
                        mBinding?.tvFollowNum?.text = "${accountModel.followCount}"
                        mBinding?.tvPraiseNum?.text = "${accountModel.likeCount}"
                        mBinding?.toolbarTitle?.text = accountModel.name
                        mBinding?.tvUserRole?.text = accountModel.position
                        // The background image and its cover are set only for a non-blank
                        // backgroundUrl; otherwise the cover keeps the visibility it already had.
                        if (!StringUtils.isBlank(accountModel.backgroundUrl)){
                            ImageLoader.load(requireContext(), accountModel.backgroundUrl, mBinding?.imgBackground)
                            mBinding?.viewCover?.visibility = View.VISIBLE
                        }
                        // Only an explicit 0 hides the position; null or any other value shows it,
                        // so 0 gives GONE while 1 or null gives VISIBLE.
                        if(accountModel.showPositionInfo == null || accountModel.showPositionInfo!! != 0){
                            mBinding?.tvUserRole?.visibility = View.VISIBLE
                        }else{
                            mBinding?.tvUserRole?.visibility = View.GONE
                        }
                        // Same rule as for the position: only 0 hides the enterprise name.
                        if(accountModel.showEnterpriseInfo == null || accountModel.showEnterpriseInfo!! != 0){
                            mBinding?.tvUserGroup?.visibility = View.VISIBLE
                        }else{
                            mBinding?.tvUserGroup?.visibility = View.GONE
                        }
                        // A blank or missing signature is replaced by the placeholder tip string.
                        mBinding?.tvSignature?.text = if (!StringUtils.isBlank(accountModel.signature)) accountModel.signature else getString(R.string.signature_null_tip)
                    }
                }

                // Error and failure callbacks add nothing after the base call, so the header keeps
                // whatever it showed before.
                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                }
            })
    }
}
