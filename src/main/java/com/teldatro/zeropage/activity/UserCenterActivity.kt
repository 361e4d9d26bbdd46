/*
 * Shows one account's profile screen, taking the account id from the launching intent and loading
 * that account's details and posts into a two-column staggered grid. initViews sets up the views
 * and starts both requests. getAccountInfo passes parsed details to updateInfo. getMyPost appends
 * pages into mList, and pageNumber is the page state shared with the load-more listener. Load-more
 * is switched off once a page brings fewer than 20 posts or none.
 */
package com.teldatro.zeropage.activity

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_zero_page.databinding.FragmentMeBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.zeropage.adapter.ZeroMainAdapter
import com.teldatro.zeropage.model.ZeroAccountModel
import com.teldatro.zeropage.model.ZeroContentModel
import org.json.JSONObject

/**
 * initViews reaches mBinding only through safe calls, so if it ran before addContentView had
 * inflated the binding, the view setup would silently do nothing.
 */
class UserCenterActivity : BaseActivity() {

    private var mBinding: FragmentMeBinding? = null

    private var mAdapter: ZeroMainAdapter? = null

    /**
     * Pages start at 1; page 1 replaces mList, and any higher page appends to it.
     */
    private var pageNumber = 1

    /**
     * Holds every post loaded so far, and its size before an append is where new rows begin.
     */
    private val mList: MutableList<ZeroContentModel> = mutableListOf()

    override fun addContentView() {
        super.addContentView()
        mBinding = FragmentMeBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarColor(R.color.transparent).statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent).navigationBarDarkIcon(true).init()
        //监听滑动顶部
        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //刚好滑到toolBar的顶端位置时，toolBar里的内容全部显出
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // verticalOffset is 0 when expanded and falls to minus totalScrollRange when fully
                // collapsed; with a range of 300, an offset of -300 shows the toolbar row and -299
                // hides it, while INVISIBLE keeps its space.
                mBinding?.llToolbar?.visibility = View.VISIBLE
            } else {
                mBinding?.llToolbar?.visibility = View.INVISIBLE
            }
        })
        mBinding?.toolbarBack?.setOnClickListener {
            finish()
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, inserted pages and refreshed rows appear without animation.
        mBinding?.rvContent?.itemAnimator = null
        mBinding?.rvContent?.layoutManager = layoutManager
        mAdapter = ZeroMainAdapter(this, object : ZeroMainAdapter.ContentClick {
            override fun likeClick(hasLike: Boolean, postId: Int) {
            }
        })
        mBinding?.rvContent?.adapter = mAdapter

        // If the extra is absent, -1 is used and still sent as accountId.
        val accountId = intent.getIntExtra("INTENT_TAG", -1)

        getAccountInfo(accountId)

        // The loading state stays until getMyPost's success branch shows content or the empty
        // message.
        mBinding?.stateview?.showLoading()
        getMyPost(accountId)

        // Only paging downward is enabled, so the list is never reloaded by pull-to-refresh.
        mBinding?.smartRefreshLayout?.setEnableRefresh(false)
        mBinding?.smartRefreshLayout?.setOnLoadMoreListener {
            // The counter is advanced before the request so getMyPost asks for the next page, such
            // as page 2 after the initial page 1.
            pageNumber += 1
            getMyPost(accountId)
        }

    }

    /**
     * 获取用户信息
     */
    private fun getAccountInfo(userId: Int) {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("accountId", userId)
        OkHttpRequest.get(DataManager.ZeroPage.GET_ACCOUNT_INFO, requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Error responses carry isError true plus a code, and only the two codes below
                // lead anywhere; other codes are ignored.
                if (JSONObject(data).optBoolean("isError")) {
                    when (JSONObject(data).optString("code")) {
                        //token不正确、用户未注册过
                        "INVALID_TOKEN", "9990003" -> {
                            readyGoForResult(RegisterInfoActivity::class.java, 201)
                        }
                    }
                } else {
                    // The account fields sit under the response's data key.
                    val bean = GsonUtils.fromJson(JSONObject(data).optString("data"), ZeroAccountModel::class.java)
                    updateInfo(bean)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 展示用户信息
     */
    private fun updateInfo(infoModel: ZeroAccountModel) {
        mBinding?.tvUserName?.text = infoModel.name
        mBinding?.tvUserRole?.text = infoModel.enterpriseName
        mBinding?.tvFansNum?.text = infoModel.fansCount.toString()
        mBinding?.tvFollowNum?.text = infoModel.followCount.toString()
        mBinding?.tvPraiseNum?.text = infoModel.likeCount.toString()
        mBinding?.toolbarTitle?.text = infoModel.name
        //判断是否为自己账号，隐藏修改信息的按钮
        val id = EasyDataStore.getData(this, "ZERO_USER_ID", -1)
        // Edit buttons stay visible only when the stored user id equals this account's id, and a
        // missing stored id reads as -1.
        if (infoModel.id != id) {
            mBinding?.tvEditInfo?.visibility = View.GONE
            mBinding?.toolbarEditInfo?.visibility = View.GONE
        }
    }

    /**
     * 获取个人发布的帖子
     */
    private fun getMyPost(accountId: Int) {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("accountId", accountId)
        // This size of 20 is also the short-page threshold checked after parsing.
        requestParams.addBodyParameter("pageSize", 20)
        requestParams.addBodyParameter("pageNumber", pageNumber)
        requestParams.addBodyParameter("sortOrder", 0)
        OkHttpRequest.get(DataManager.ZeroPage.GET_USER_POSTS, requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // finishLoadMore is also called in onSuccessError and onFailure, so the load-more
                // spinner stops on every outcome.
                mBinding?.smartRefreshLayout?.finishLoadMore()
                if (!JSONObject(data).optBoolean("isError")) {
                    val jsonData = JSONObject(data).optString("data")
                    val list =
                        GsonUtils.fromJson<List<ZeroContentModel>>(JSONObject(jsonData).optString("list"),
                            object : TypeToken<List<ZeroContentModel>>() {}.type
                        )
                    if (!ListUtils.isEmpty(list)) {
                        // A short page means the last page, so 13 items disables load-more;
                        // exactly 20 keeps it on, and if the next page is empty the else branch
                        // below turns it off.
                        if (list!!.size < 20) {
                            mBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                        }
                        mBinding?.stateview?.showContent()
                        // On page 1, refreshList rebuilds the adapter from mList.
                        if (pageNumber == 1) {
                            mList.clear()
                            mList.addAll(list)
                            mAdapter?.refreshList(mList)
                        } else {
                            // This count is the start of the inserted range; with 20 rows held and
                            // 13 new, it calls notifyItemRangeInserted(20, 13).
                            val size = mList.size
                            mList.addAll(list)
                            mAdapter?.list = list
                            mAdapter?.notifyItemRangeInserted(size, list.size)
                        }
                    } else {
                        // An empty first page shows the no-data message, while an empty later page
                        // only stops paging.
                        if (pageNumber == 1) {
                            mBinding?.stateview?.showEmptyWithMsg(getString(com.teldatro.lib_zero_page.R.string.no_data))
                        }
                        mBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBinding?.smartRefreshLayout?.finishLoadMore()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBinding?.smartRefreshLayout?.finishLoadMore()
            }
        })
    }

    /**
     * These BaseActivity hooks have empty bodies, so clicks, local messages and network changes do
     * nothing on this screen.
     */
    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
