/*
 * Shows the user's favorited shops in a pull-to-refresh list, loaded from the server 45 at a time.
 * A pull-down resets to page 1 and a pull-up moves to the next page. getFavorShopList stores each
 * fetched page in mListData and posts a handler message. Its what value tells handlerLocalMessage
 * whether to replace or extend mAllListData before rebinding the adapter and adjusting the pull
 * mode. Adapter item callbacks either open video playback or toggle a favorite, and each toggle
 * broadcasts a FavorChangedEvent on EventBus.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMineFavorShopBinding
import com.dallalix.teldatro.ui.adapter.ShopListAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MineFavorShopActivity : ToolbarActivity() {


    companion object {
        val TAG = "MineFavorShopActivity"
    }

    /**
     * Set in provideViewBindingView, and every view access goes through it with safe calls, so a
     * call made before inflation does nothing.
     */
    private var mBinding: ActivityMineFavorShopBinding? = null
    private var mListView: ListView? = null
    private var mListViewAdapter: ShopListAdapter? = null
    // 本次获取的数据总数
    private var mTotalCount: Int = 0
    /**
     * One-based page number sent as pageNumber. It is raised before a pull-up request and lowered
     * again when that request fails, so a retry asks for the same page.
     */
    private var mPage: Int = 1
    /**
     * Sent as pageSize on every request.
     */
    private val mLimit: Int = 45
    //临时数据
    private var mListData = mutableListOf<FavorShop>()
    //累积数据
    private var mAllListData = mutableListOf<FavorShop>()
    /**
     * Item actions arrive through the adapter listener set in initViews, so nothing is handled
     * here.
     */
    override fun onClick(v: View) {

    }


    /**
     * Toolbar navigation ends the screen the same way as the back key: it sets RESULT_OK with an
     * empty Intent and then calls finish.
     */
    override fun onNavigationClick(): Boolean {
        setResult(RESULT_OK, Intent())
        finish()
        return false
    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivityMineFavorShopBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Runs after getFavorShopList posts 4097 (pull-down) or 4098 (pull-up), and reads the
     * mListData that onSuccess assigned just before posting.
     */
    override fun handlerLocalMessage(msg: Message?) {
        /**
         * 下拉刷新
         */
        if (4097 == msg?.what) {
            // Stops the refresh indicator whether or not the page had rows.
            mBinding?.mineFavorShopP2rListview?.onRefreshComplete()
            if (!ListUtils.isEmpty(mListData)) {
                // The refresh replaces the list: the accumulated list is cleared and refilled from
                // this page, then replaced by a new list from mergeShopLists with nulls dropped,
                // and the adapter is rebound to that new list.
                mAllListData?.clear()
                mAllListData?.addAll(mListData)
                mAllListData = ShortLetterUtils.mergeShopLists(mAllListData).filterNotNull().toMutableList()
                mListViewAdapter?.clearList()
                mListViewAdapter?.setList(mAllListData)
                mListViewAdapter?.notifyDataSetChanged()
                mBinding?.mineFavorShopStateview?.showContent()
            } else {
                // An empty first page shows the empty message; onPullDownToRefresh has already
                // emptied the adapter.
                mBinding?.mineFavorShopStateview?.showEmptyWithMsg(R.string.favor_shop_none)
            }
            // With a server total of 100, a first page of 45 gives 45 < 100, so BOTH is set and
            // pull-up is allowed. Once the adapter count reaches 100, only pull-from-start stays.
            if (mListViewAdapter!!.count >= mTotalCount) {
                mBinding?.mineFavorShopP2rListview?.mode = PullToRefreshBase.Mode.PULL_FROM_START
            } else {
                mBinding?.mineFavorShopP2rListview?.mode = PullToRefreshBase.Mode.BOTH
            }
            /**
             * 上拉加载
             */
        } else if (4098 == msg?.what) {
            mBinding?.mineFavorShopP2rListview?.onRefreshComplete()


            if (!ListUtils.isEmpty(mListData)) {
                // The new page is appended to the accumulated rows, the whole list is merged
                // again, and the adapter is rebound to the result.
                mAllListData?.addAll(mListData)
                mAllListData = ShortLetterUtils.mergeShopLists(mAllListData).filterNotNull().toMutableList()
                mListViewAdapter?.clearList()
                mListViewAdapter?.setList(mAllListData)
                mListViewAdapter?.notifyDataSetChanged()
            }

            // This path can only narrow the mode to PULL_FROM_START. An empty page leaves the
            // rows, the state view and the mode as they were.
            if (mListViewAdapter!!.count >= mTotalCount) {
                mBinding?.mineFavorShopP2rListview?.mode = PullToRefreshBase.Mode.PULL_FROM_START
            }
        }
    }

    override fun addEvents() {
        mBinding?.mineFavorShopP2rListview?.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {

            //下拉刷新
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                // Updates the last-updated label and empties the page buffer and the adapter, so
                // the list clears while the request is running.
                mBinding?.mineFavorShopP2rListview?.loadingLayoutProxy?.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                if (mListData != null && mListData!!.isNotEmpty()) {
                    mListData?.clear()
                }
                if (mListViewAdapter != null) {
                    mListViewAdapter?.clearList()
                    mListViewAdapter?.notifyDataSetChanged()
                }
                // Restarts paging, and isDown = true sends the result to the replace branch of
                // handlerLocalMessage.
                mPage = 1;
                getFavorShopList(true)
            }

            //上拉加载
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {
                mPage += 1
                getFavorShopList(false)
            }
        })
    }

    override fun initViews() {
        setTitle(R.string.title_mine_favor_shop)
        mBinding?.mineFavorShopP2rListview?.loadingLayoutProxy?.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        mBinding?.mineFavorShopP2rListview?.setPullToRefreshOverScrollEnabled(false);
        // The inner ListView that the adapter and the styling below apply to.
        mListView = mBinding?.mineFavorShopP2rListview?.refreshableView
        mListView?.cacheColorHint = resources.getColor(android.R.color.transparent)
        mListView?.setSelector(android.R.color.transparent)
        // 过度滚动效果
        mListView?.overScrollMode = View.OVER_SCROLL_NEVER
        // 这段代码是去掉ListView顶部的黑色边框的。但是会没有阴影效果
        mListView?.setFadingEdgeLength(0)
        mListView?.divider = null
        mListView?.dividerHeight = 0
        mListViewAdapter = ShopListAdapter(this, true,
                object : ShopListAdapter.IShopListItemListener {
                    override fun onVideo(favorShop: FavorShop, clickPos: Int) {
                        // When deptValidateStatus is 1, an expired-shop dialog is shown and
                        // playback does not start.
                        if (favorShop.deptValidateStatus == 1) {
                            var expiredDialog = ExpiredDialog(mContext)
                            expiredDialog.shopExpiredStyle()
                            expiredDialog.show()
                            return
                        }
                        this@MineFavorShopActivity.readyGo2Play(favorShop, clickPos)
                    }

                    // The isFavor argument is not used; the choice between unfavor and add comes
                    // from isFavored at that position in mAllListData, and an empty list returns
                    // before indexing.
                    override fun onFavor(id: Int, favor: ImageButton, position: Int, isFavor: Boolean) {
                        if (mAllListData == null || mAllListData!!.size == 0)
                            return
                        if (mAllListData!![position].isFavored) {
                            unFavor(id, position)
                        } else {
                            addFavor(id)
                        }
                    }
                })
        mListView?.adapter = mListViewAdapter
        // Puts the list into its refreshing state 500 ms after setup; addFavor uses the same call
        // to reload.
        mHandler.postDelayed({ mBinding?.mineFavorShopP2rListview?.setRefreshing() }, 500)

    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back press returns RESULT_OK and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        // The key event still reaches the superclass after finish has been called.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Page analytics: the start here is paired with the end in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * 点击播放视频
     */
    private fun readyGo2Play(favorShop: FavorShop, clickPos: Int) {
        // Passes the shop's devices, the clicked position, and the shop name and id, tagged with
        // the source "INTENT_FROM_MINE".
        CommonIntentUtils.goToPlayVideo(this, favorShop.devices,
                clickPos, favorShop.name, favorShop.id,
                "INTENT_FROM_MINE")
    }

    private fun unFavor(id: Int, position: Int) {
        // The request parameters for the shop id come from StoreParamsSet.favorOrunfavor, the same
        // builder that addFavor uses.
        StoreChooseApi.getInstance().unFavor(StoreParamsSet.favorOrunfavor(this@MineFavorShopActivity, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                TLog.d(TAG, "un favor getUserInfosSuccess.")
                // On success the row at position is removed from the adapter list and from
                // mAllListData, with no reload. Whether mAllListData still has rows then decides
                // between content and the empty message.
                mListViewAdapter?.list?.removeAt(position)
                //二次累积缓存数据
                mAllListData?.removeAt(position);
                if (!ListUtils.isEmpty(mAllListData)) {
                    mListViewAdapter?.notifyDataSetChanged()
                    mBinding?.mineFavorShopStateview?.showContent()
                } else {
                    mBinding?.mineFavorShopStateview?.showEmptyWithMsg(R.string.favor_shop_none)
                }
                // Tells other EventBus subscribers that this shop is no longer a favorite.
                EventBus.getDefault().post(FavorChangedEvent(id, false))
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-reported error and a transport failure both show the same request_fail
                // toast and leave the list unchanged.
                ToastUtil.showToast(mContext, getString(R.string.request_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mContext, getString(R.string.request_fail))
            }
        })

    }

    private fun addFavor(id: Int) {
        StoreChooseApi.getInstance().addFavor(StoreParamsSet.favorOrunfavor(this@MineFavorShopActivity, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                TLog.d(TAG, "add favor getUserInfosSuccess.")
                // Broadcasts the new favorite, then reloads from page 1 through the refresh path
                // instead of editing rows locally.
                EventBus.getDefault().post(FavorChangedEvent(id, true))
                mBinding?.mineFavorShopP2rListview?.setRefreshing()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(mContext, getString(R.string.request_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mContext, getString(R.string.request_fail))
            }
        })
    }

    private fun getFavorShopList(isDown: Boolean) {
        val okHttpRequestParams = OkHttpRequestParams(this@MineFavorShopActivity)
        okHttpRequestParams.addBodyParameter("pageNumber", mPage)
        // 每页请求数据个数
        okHttpRequestParams.addBodyParameter("pageSize", mLimit)
        // containDevice = 0 is added only when the user lacks the VIDEO privilege.
        if (!LoginUtils.isPrivileges("VIDEO")) {
            okHttpRequestParams.addBodyParameter("containDevice", 0)
        }
        OkHttpRequest.get("/teldatro-organize/departments/getFavorDepartmentByPage", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onFailure(failureCode: Int, msg: String?) {
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
                // On transport failure, a pull-up rolls its page increment back and the indicator
                // is stopped. No handler message is posted, so the rows and the pull mode stay the
                // same.
                if (!isDown) mPage -= 1
                mBinding?.mineFavorShopP2rListview?.onRefreshComplete()
            }

            override fun onSuccess(result: String?) {
                // When isError is false, "data" is parsed as an object: "total" becomes
                // mTotalCount, and the array under the key "date" is parsed by fastjson into
                // FavorShop items.
                var json = JSONObject(result)
                var isError = json.optBoolean("isError")
                if (!isError) {
                    val data = json.optString("data")
                    mTotalCount = JSONObject(data).optInt("total")
                    val dataArray = JSONObject(data).optString("date")
                    // Replaces the page buffer with a new list, which the handler then reads.
                    mListData = JSON.parseArray(dataArray, FavorShop::class.java)

                    // List and view updates go through the handler rather than being done inside
                    // this callback.
                    if (isDown) {
                        mHandler.sendEmptyMessage(4097)
                    } else {
                        mHandler.sendEmptyMessage(4098)
                    }
                } else {
                    // A server-reported error is handled like a transport failure: the page is
                    // rolled back for pull-up, the indicator stops, and nothing is posted.
                    if (!isDown) mPage -= 1
                    mBinding?.mineFavorShopP2rListview?.onRefreshComplete()
                }

            }

            // Nothing is done when the request starts.
            override fun onStart() {
            }
        })
    }
}
