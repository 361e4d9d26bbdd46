/*
 * Shows a paged list of shop reports whose kind is chosen by paperType, which getInstance sets. A
 * refresh resets pageNum to 0. For the enterprise type it first asks the presenter for categories,
 * and getCateListResult then requests the first page; it also loads banners. Other types request
 * the first page directly. Load-more asks for the next page and appends. Results from the detail
 * screen (request 201) and from EventBus events patch single items in the adapter's list. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.teldatro.shopreport.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.shop.ShopPaperTaskCreateSuccessEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.shopreport.R
import com.teldatro.shopreport.activity.ShopPaperWebActivity
import com.teldatro.shopreport.adapter.ShopReportMainListAdapter
import com.teldatro.shopreport.iview.IShopReportMainFragmentView
import com.teldatro.shopreport.presenter.ShopReportMainFragmentPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopReportMainFragment : BaseRefreshMvpFragment<IShopReportMainFragmentView, ShopReportMainFragmentPresenter>(), IShopReportMainFragmentView {

    private var recyclerView: RecyclerView? = null
    private var shopReportMainListAdapter: ShopReportMainListAdapter? = null
    /**
     * Category filter sent with every list request; it stays empty until the adapter reports a
     * category selection.
     */
    private var categoryIdL = ""
    /**
     * Zero-based page index: refresh sets it to 0 and each load-more adds one, so the second
     * load-more after a refresh sends 2.
     */
    private var pageNum = 0
    private val pageSize = 15
    /**
     * Defaults to 1 (TYPE_ENTERPRISE) unless getInstance overrides it; it decides which presenter
     * calls a refresh makes.
     */
    private var paperType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without it handleEvent never receives
        // ShopPaperTaskCreateSuccessEvent.
        EventBus.getDefault().register(this)
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_shop_report_main
    }

    override fun createPresenter(): ShopReportMainFragmentPresenter {
        return ShopReportMainFragmentPresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.recyclerview)
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = manager
        shopReportMainListAdapter = ShopReportMainListAdapter(activity, object : ShopReportMainListAdapter.Callback {
            override fun onItemClick(shopReportListModel: ShopReportListModel?) {
                val intent = Intent(mActivity, ShopPaperWebActivity::class.java)
                // Tells the detail screen whether the report belongs to the logged-in user;
                // request code 201 is matched again in onActivityResult.
                intent.putExtra("boolean", LoginUtils.isSameUserId(shopReportListModel?.userId))
                intent.putExtra("data", shopReportListModel as Serializable?)
                startActivityForResult(intent, 201)
            }

            // A new category triggers a full refresh, so paging restarts from 0 under the new
            // filter.
            override fun onCateSelected(categoryId: String) {
                categoryIdL = categoryId
                setRefresh(true, REFRESH_DELAY)
            }

        })
        // The type is set before the adapter is attached, then the initial load is started.
        shopReportMainListAdapter?.setType(paperType)
        recyclerView?.adapter = shopReportMainListAdapter
        setRefresh(true, REFRESH_DELAY)
    }

    public fun refreshData() {
        setRefresh(true, REFRESH_DELAY)
    }

    /**
     * For the enterprise type the list request is deferred to getCateListResult, so a null
     * category result leaves the list unrequested.
     */
    override fun requestDataRefresh() {
        pageNum = 0
        if (paperType == TYPE_ENTERPRISE) {
            presenter?.getCateList(this)
        } else {
            presenter?.getShopPaperList(this, paperType, pageNum, pageSize, categoryIdL, "", true, emptyList())
        }
        if (paperType == TYPE_ENTERPRISE) {
            presenter?.getBannerList(this)
        }

    }

    /**
     * The page is advanced before the request, and false tells getShopPaperListResult not to clear
     * the existing items.
     */
    override fun loadMoreData() {
        pageNum++
        presenter?.getShopPaperList(this, paperType, pageNum, pageSize, categoryIdL, "", false, emptyList())
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK and an id, the matching item is removed. With result code 2, its collect
        // flag is set from the int extra "data", which defaults to 0. Only the first match is
        // changed.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val id = data.getStringExtra("id")
                if (!StringUtils.isBlank(id)) {
                    val listClone = shopReportMainListAdapter!!.list
                    for (i in 0 until listClone.size) {
                        val model = listClone[i]
                        if (id == model?.id) {
                            // Breaking right after removeAt keeps the loop from reading indices
                            // that the removal has shifted.
                            listClone?.removeAt(i)
                            shopReportMainListAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
            if (resultCode == 2 && data != null) {
                val id = data.getStringExtra("id")
                val isCollect = data.getIntExtra("data", 0)
                if (!StringUtils.isBlank(id)) {
                    val listClone = shopReportMainListAdapter!!.list
                    for (i in 0 until listClone.size) {
                        val model = listClone[i]
                        if (id == model?.id) {
                            listClone[i]?.setIsCollect(isCollect)
                            // Only the changed row is redrawn, unlike the full refresh used after
                            // a removal.
                            shopReportMainListAdapter?.notifyItemChanged(i)
                            break
                        }
                    }

                }
            }
        }

    }

    /**
     * Delivered on the main thread, so the adapter is updated directly; the matching report is
     * marked spread (1), and an empty paperId is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: ShopPaperTaskCreateSuccessEvent) {
        if (event.paperId.isNotEmpty()) {
            val listClone = shopReportMainListAdapter!!.list
            for (i in 0 until listClone.size) {
                val model = listClone[i]
                if (event.paperId == model?.id) {
                    listClone[i]?.setIsSpread(1)
                    shopReportMainListAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * The categories are passed through as the last argument of a refreshing first-page request.
     */
    override fun getCateListResult(dataList: List<ShopReportTypeModel>?) {
        pageNum = 0
        if (dataList != null) {
            presenter?.getShopPaperList(this, paperType, pageNum, pageSize, categoryIdL, "", true, dataList)
        }
    }

    /**
     * The refresh indicator stops and content is shown first; on refresh the adapter is cleared
     * before the new page is set. If the adapter's list is then empty, for example after a refresh
     * returning zero items, the empty view replaces the content.
     */
    override fun getShopPaperListResult(dataList: List<ShopReportListModel>, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh) {
            shopReportMainListAdapter?.clearList()
        }
        shopReportMainListAdapter?.setList(dataList)
        shopReportMainListAdapter?.notifyDataSetChanged()
        if (ListUtils.isEmpty(shopReportMainListAdapter?.list)) {
            mStateView.showEmpty()
        }
    }

    override fun getBannerListSuccess(dataList: List<ShopReportListModel>?) {
        shopReportMainListAdapter?.setBannerList(dataList)
    }

    /**
     * The error path also hands its list to the adapter as banners.
     */
    override fun getBannerListError(dataList: List<ShopReportListModel>) {
        shopReportMainListAdapter?.setBannerList(dataList)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 获取Fragment实例
     * 方便传递Type参数
     */
    companion object {

        /**
         * 0--个人列表
         */
        const val TYPE_PERSONAL = 0

        /**
         * 1--公司列表
         */
        const val TYPE_ENTERPRISE = 1

        /**
         * 2--收藏列表
         */
        const val TYPE_COLLECTION = 2

        /**
         * 3--本周热店
         */
        const val TYPE_HOT = 3

        /**
         * paperType should be one of the TYPE_ constants; it is assigned to the field on the new
         * instance rather than passed in a Bundle.
         */
        @JvmStatic
        fun getInstance(paperType: Int): ShopReportMainFragment {
            val fragment = ShopReportMainFragment()
            fragment.paperType = paperType
            return fragment
        }
    }
}
