/*
 * Shows posts in a two-column staggered grid, loaded page by page, with pull-to-refresh and
 * load-more both calling the same request method. initViews wires the back button, the grid, the
 * adapter and the refresh layout, then asks for the first page. getPots sends the page size and,
 * for later pages, the id of the last loaded post, then passes the result to the adapter. Like
 * taps from the adapter go to likeOrDis, which posts to a like or unlike endpoint based on the
 * post's current state.
 */
package com.teldatro.zeropage.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_zero_page.databinding.FragmentHomeBinding
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.zeropage.adapter.ZeroMainAdapter
import com.teldatro.zeropage.model.ZeroContentModel

import org.json.JSONObject

class ZeroMainFragment : BaseChangeFragment() {
    /**
     * Created in initViews; callbacks reach it through safe calls.
     */
    private var mAdapter: ZeroMainAdapter? = null

    /**
     * Assigned only on the first onCreateView, when rootView is still null; a reused root view
     * keeps this same binding.
     */
    lateinit var mBinding: FragmentHomeBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is kept across view recreation, so the inflated binding and its list
        // survive instead of being rebuilt.
        if (rootView == null) {
            mBinding = FragmentHomeBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun getLayoutId(): Int {
        // The view is inflated through the binding in onCreateView, not from a layout id.
        return -1
    }

    override fun initViews() {
        mBinding.ivBack.setOnClickListener { view: View? -> requireActivity().finish() }
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, notifyItemChanged after a like redraws the cell without an
        // animation.
        mBinding.rvContent.itemAnimator = null
        mBinding.rvContent.layoutManager = staggeredGridLayoutManager
        mAdapter = ZeroMainAdapter(requireActivity(), object : ZeroMainAdapter.ContentClick {
            override fun likeClick(hasLike: Boolean, postId: Int) {
                likeOrDis(postId, hasLike)
            }
        })
        mBinding.rvContent.adapter = mAdapter
        mBinding.rlRefresh.setOnRefreshListener {
            // A short page turns load-more off, so a refresh turns it back on before reloading
            // from the start.
            mBinding.rlRefresh.setEnableLoadMore(true)
            getPots(-1)
        }
        mBinding.rlRefresh.setOnLoadMoreListener {
            val currentList = mAdapter?.mList
            // With nothing loaded there is no last id to page from.
            if (currentList.isNullOrEmpty()) {
                return@setOnLoadMoreListener
            }
            // Page from the id of the last loaded post
            getPots(currentList.get(currentList.lastIndex)?.id!!)
        }
        getPots(-1)
    }


    private fun getPots(lastId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageSize", 20)
        // -1 marks the first page, which sends only pageSize=20; if the last loaded post has id
        // 57, load-more also sends lastId=57.
        if (lastId != -1) {
            params.addBodyParameter("lastId", lastId)
        }
        OkHttpRequest.get(DataManager.ZeroPage.GET_POSTS, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A body with isError false carries the post array under "data", which Gson turns
                // into a List<ZeroContentModel> through the TypeToken.
                if (!JSONObject(data).optBoolean("isError")) {
                    val data = JSONObject(data).optString("data")
                    val list =
                        GsonUtils.fromJson<List<ZeroContentModel>>(data, object : TypeToken<List<ZeroContentModel?>?>() {}.type)
                    if (!ListUtils.isEmpty(list)) {
                        // A page with fewer than 20 items is taken as the last one; for example,
                        // 12 items turns load-more off. An empty page leaves it on.
                        if (list!!.size < 20) {
                            mBinding.rlRefresh.setEnableLoadMore(false)
                        }
                        // A first-page request replaces the adapter's contents.
                        if (lastId == -1) {
                            mAdapter?.refreshList(list)
                        } else {
                            val oldList = mAdapter?.list
                            val oldSize = oldList?.size ?: 0
                            mAdapter?.list = list
                            mAdapter?.notifyItemRangeInserted(oldSize, list.size)
                        }
                    }
                }
                // This runs whatever isError says, so the spinners stop. The two error callbacks
                // below stop them as well.
                mBinding.rlRefresh.finishRefresh()
                mBinding.rlRefresh.finishLoadMore()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBinding.rlRefresh.finishRefresh()
                mBinding.rlRefresh.finishLoadMore()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBinding.rlRefresh.finishRefresh()
                mBinding.rlRefresh.finishLoadMore()
            }
        })
    }

    private fun likeOrDis(postId: Int?, hasLike: Boolean) {
        val params = OkHttpRequestParams()
        // The adapter callback passes an Int, so postId is not null on that path.
        params.addBodyParameter("postId", postId!!)
        // A post that is already liked goes to the unlike endpoint; any other post goes to the
        // like endpoint.
        OkHttpRequest.post(if (hasLike) DataManager.ZeroPage.POST_DIS_LIKE else DataManager.ZeroPage.POST_LIKE, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (JSONObject(data).optBoolean("isError")) {
                    val list = mAdapter?.mList ?: return
                    val index = list.indexOfFirst { it.id == postId }
                    if (index >= 0) {
                        list[index].hasLike = hasLike
                        list[index].likeCount += if (hasLike) 1 else -1
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        })
    }


    /**
     * This fragment handles no messages, pause or resume changes, or extra events.
     */
    override fun handlerMessage(message: Message) {
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }


    override fun addEvents() {
    }


}
