/*
 * Shows a paged, pull-to-refresh list of the user's favourite shops and lets the user open a shop
 * or remove it from favourites. initView must run first: it builds the CruiseShopPresenter from
 * cruiseType, creates the adapter with its open and unfavor callbacks, and attaches it to the
 * RecyclerView. requestDataRefresh and loadMoreData ask CruiseFavorShopPresenter for a page, and
 * getFavorDepartmentList puts the rows into the adapter. When the cached user has a groupId, a
 * second request for department data follows, and getDepartmentSuccess merges its results into the
 * loaded rows. pageNumber is shared by the paging calls, the result handler and the failure
 * handler.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_patrol_shop.adapter.CruiseFavorShopAdapter
import com.teldatro.lib_patrol_shop.iview.ICruiseFavorShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseFavorShopPresenter
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseFavorShopBean
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.ExpiredDialog

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class CruiseFavorShopFragment : BaseRefreshMvpFragment<ICruiseFavorShopView, CruiseFavorShopPresenter>(), ICruiseFavorShopView {
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    lateinit var adapter: CruiseFavorShopAdapter

    var pageNumber = 1
    var pageSize = 20
    var cruiseType = 0
    var mCruiseShopPresenter: CruiseShopPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once and then reused; binding is assigned only on that first
        // pass, so later calls return the cached root.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Returns a new fragment with cruiseType set and leaves the receiver unchanged; cruiseType is
     * read in initView, so it must be set before the view is initialised.
     */
    fun getInstance(type: Int): CruiseFavorShopFragment {
        val fragment = CruiseFavorShopFragment()
        fragment.cruiseType = type
        return fragment
    }

    override fun createPresenter(): CruiseFavorShopPresenter {
        return CruiseFavorShopPresenter()
    }

    override fun fetchData() {

    }

    override fun initView() {
        mCruiseShopPresenter = CruiseShopPresenter(
            requireActivity(),
            this,
            requireActivity() as BaseActivity,
            binding.root,
            false
        )
        // A cruiseType other than 0, 1 or 2 calls neither setter, so the presenter keeps whatever
        // type it starts with.
        when (cruiseType) {
            0 -> mCruiseShopPresenter?.setType(0)
            1 -> mCruiseShopPresenter?.setType(1)
            // introspection uses type 0 with the introspection flag set
            2 -> {
                mCruiseShopPresenter?.setType(0)
                mCruiseShopPresenter?.setIntrospection(true)

            }
        }
        adapter = CruiseFavorShopAdapter(
            mActivity,
            {
                // A row with validateStatus 1 only shows the expired-shop dialog. Any other status
                // hands the row to CruiseShopPresenter first and then requests the shop manager by
                // id and name.
                if (adapter.list[it].validateStatus == 1) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.shopExpiredStyle()
                    dialog.show()
                } else {
                    mCruiseShopPresenter?.setShopListObj(
                        mActivity,
                        this,
                        adapter.list[it]
                    )
                    mCruiseShopPresenter?.getShopManager(
                        adapter.list[it].id,
                        adapter.list[it].name
                    )
                }
            },
            {
                // The adapter position is sent along with the id so that unFavorSuccess can remove
                // exactly that row when the call succeeds.
                presenter.unfavor(this, adapter.list[it].id, it)
            })

        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        setRefresh(true)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    /**
     * Going back to page 1 and switching the second enableRefresh flag on undoes any earlier
     * end-of-list state before the first page is requested again.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        enableRefresh(true, true)
        presenter.getFavorDepartmentByPage(this, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        pageNumber++
        presenter.getFavorDepartmentByPage(this, pageNumber, pageSize)
    }

    override fun forceFetchData(): Boolean {
        return false
    }


    /**
     * Each loaded row is compared with each returned store, and the store is attached where row id
     * equals departmentId; if two stores match one row, the later one wins.
     */
    override fun getDepartmentSuccess(list: List<StoreDataModel>) {
        for (storeDataModel in adapter.mList) {
            if (list != null) {
                for (store in list) {
                    if (storeDataModel != null && store != null && storeDataModel.id == store.departmentId) {
                        storeDataModel.storeDataModel = store
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun unFavorSuccess(id: Int, position: Int) {
        adapter.removeList(position)
        // Other screens learn about the removal through a FavorChangedEvent carrying the shop id
        // and false.
        EventBus.getDefault().post(FavorChangedEvent(id, false))
    }

    override fun getFavorDepartmentList(list: List<FavorShop>) {
        setRefresh(false)
        if (!ListUtils.isEmpty(list)) {
            // A short page means there is nothing more to load. For example, 12 rows with pageSize
            // 20 switch the second flag off.
            if (list!!.size < pageSize) {
                enableRefresh(true, false)
            }
            mStateView.showContent()
            // Page 1 replaces the content through refreshList, while later pages go through the
            // list setter and then a full notify.
            if (1 == pageNumber) {
                adapter.refreshList(list)
            } else {
                adapter.list = list
                adapter.notifyDataSetChanged()
            }
            // getCachedUser() must not be null here, because the !! throws otherwise; groupId must
            // also parse as an Int at the next line.
            if (!TextUtils.isEmpty(LoginUtils.getCachedUser()!!.groupId)) {
                val shopUid: MutableList<Int> = ArrayList()
                val groupId: MutableList<Int> = ArrayList()
                LoginUtils.getCachedUser()?.groupId?.let { groupId.add(it.toInt()) }
                // The ids come from every non-null row in adapter.mList, not only from the page
                // that just arrived.
                for (favorShop in adapter.mList) {
                    if (null != favorShop) {
                        shopUid.add(favorShop.id)
                    }
                }
                presenter.getDepartment(this, groupId, shopUid)
            }
        } else {
            // An empty later page changes nothing, while an empty first page shows the empty
            // state.
            if (1 == pageNumber) {
                mStateView.showEmpty()
            }
        }
    }

    /**
     * Copies only id, logoUrl, name and validateStatus into new FavorShop objects, keeping the
     * input order; an empty input gives an empty list.
     */
    fun changeToFavorShop(cruiseFavorShopList: List<CruiseFavorShopBean>): List<FavorShop> {
        val favorShopList: MutableList<FavorShop> = ArrayList()
        for (tep in cruiseFavorShopList) {
            val shop = FavorShop()
            shop.id = tep.id
            shop.logoUrl = tep.logoUrl
            shop.name = tep.name
            shop.validateStatus = tep.validateStatus
            favorShopList.add(shop)
        }
        return favorShopList
    }

    override fun getMsgFailure(msg: String?) {
        // The refresh indicator is stopped and a failed load-more steps pageNumber back, so the
        // next pull-up asks for the same page again. The list stays as it is.
        setRefresh(false)
        if (pageNumber > 1) pageNumber--
    }
}
