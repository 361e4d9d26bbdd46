/*
 * Lists the current user's shops, adds department store data to them, and hands a tapped shop to
 * CruiseShopPresenter. initialize reads the arguments, builds the view and the listeners, then
 * asks the presenter for the user's shops. getShopSuccess turns each FavorShop into a ShopListObj,
 * fills the adapter and, when the user has a group id, asks for department data.
 * getDepartmentSuccess then attaches that data to the matching rows. cruiseType comes from the
 * arguments and controls how CruiseShopPresenter is set up.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.NewShopChooseAdapter
import com.teldatro.lib_patrol_shop.iview.ICruiseAllStoresView
import com.teldatro.lib_patrol_shop.presenter.CruiseAllStoresPresenter
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.ExpiredDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CruiseAllStoresFragment:BaseMvpFragment<ICruiseAllStoresView,CruiseAllStoresPresenter>(),
    ICruiseAllStoresView {
    private val TAG = "CruiseAllStoresFragment"
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    private lateinit var adapter:NewShopChooseAdapter
    /**
     * deptId and mPosition hold the most recently tapped shop and stay at -100 until onSave runs.
     */
    private var deptId = -100
    private var mPosition = -100
    var mCruiseShopPresenter: CruiseShopPresenter? = null

    /**
     * Only 0, 1 and 2 set up the shop presenter in initView; any other value leaves its type
     * unset.
     */
    var cruiseType: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if(rootView == null){
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The arguments must be read before initView, because initView branches on cruiseType.
     */
    override fun initialize() {
        getArgumentParams(arguments)
        initView()
        addEvent()
        presenter.getUserShopList()
    }

    fun addEvent() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.getUserShopList()
            }

            // Load-more does not fetch another page: it ends the loading state at once and opens
            // the store chooser.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                binding.smartRefreshLayout.finishLoadMore()
                CommonIntentUtils.goToStoreChoose(mActivity, 1, null)
            }
        })
    }

    fun initView(){
        mCruiseShopPresenter = CruiseShopPresenter(requireActivity(), this, requireActivity() as BaseActivity, binding.root, false)
        when (cruiseType) {
            0 -> mCruiseShopPresenter!!.setType(0)
            1 -> mCruiseShopPresenter!!.setType(1)
            // Type 2 uses presenter type 0 with the introspection flag on, so it differs from type
            // 0 only by that flag.
            2 -> {
                mCruiseShopPresenter!!.setType(0)
                mCruiseShopPresenter!!.setIntrospection(true)
            }
        }

        adapter = NewShopChooseAdapter(mActivity, object : NewShopChooseAdapter.IShopChooseActionCallback{
            override fun approveRequest(position: Int, shopId: String) {

            }

            override fun onSave(position: Int, showLocation: Boolean, id: Int, depName: String) {
                mPosition = position
                deptId = id

                val shopListObj = adapter.list?.get(position)
                if(shopListObj != null){
                    // A shop with validateStatus 1 shows the expired dialog and goes no further,
                    // so the presenter never sees it.
                    if(shopListObj.validateStatus == 1){
                        val dialog = ExpiredDialog(mActivity)
                        dialog.shopExpiredStyle()
                        dialog.show()
                        return
                    }
                }

                if (mCruiseShopPresenter != null) {
                    mCruiseShopPresenter!!.setShopListObj(mActivity, this@CruiseAllStoresFragment, adapter.list?.get(position))
                }
                // A granted mutual state sends the extra true flag to getShopManager and returns,
                // so the two-argument call below runs only when the state is missing or not
                // granted.
                val shopListObj1 = adapter.mList?.get(position)
                if (shopListObj1 != null) {
                    val statueDTO = shopListObj1.depMutualStateDTO
                    if (statueDTO != null && statueDTO.granted) {
                        mCruiseShopPresenter?.getShopManager(deptId, depName, true)
                        return
                    }
                }
                if (mCruiseShopPresenter != null) {
                    mCruiseShopPresenter!!.getShopManager(deptId, depName)
                }
            }

        })
        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerview.adapter = adapter
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CruiseAllStoresPresenter {
        return CruiseAllStoresPresenter()
    }

    override fun getShopSuccess(data: List<FavorShop>?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        val shopListObjs: MutableList<ShopListObj> = ArrayList()
        // A null list throws here; each shop is copied with only id, name and address, and
        // servicePermission is set to "1" for all.
        for (shop in data!!) {
            val shopListObj = ShopListObj()
            shopListObj.id = shop.id
            shopListObj.name = shop.name
            shopListObj.address = shop.address
            shopListObj.servicePermission = "1"
            shopListObjs.add(shopListObj)
        }
        if(!ListUtils.isEmpty(shopListObjs)) {
            // Load-more is switched on only when there are shops; an empty result shows the
            // message and leaves it as it was.
            binding.smartRefreshLayout.setEnableLoadMore(true)
            binding.stateview.showContent()
            adapter.refreshList(shopListObjs)

            // getCachedUser is asserted non-null, and groupId.toInt() throws if the id is not
            // numeric. For example, group "12" with shops 5 and 7 sends departments [12] and ids
            // [5, 7].
            if (!TextUtils.isEmpty(LoginUtils.getCachedUser()!!.groupId)) {
                val depIds: MutableList<Int?> = ArrayList()
                val departmentList: MutableList<Int?> = ArrayList()
                val groupId = LoginUtils.getCachedUser()?.groupId
                if (groupId != null) {
                    departmentList.add(groupId.toInt())
                }
                for (objs in shopListObjs) {
                    if (objs != null) {
                        depIds.add(objs.id)
                    }
                }
                (presenter as CruiseAllStoresPresenter).getDepartment(this, departmentList.filterNotNull(), depIds.filterNotNull())
            }
        }else{
            binding.stateview.showEmptyWithMsg(getString(R.string.blacklist_no_arrive))
        }
    }

    override fun getShopFailure() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    override fun getDepartmentSuccess(storeDataModels: List<StoreDataModel>) {
        // Rows and models are matched by id in a nested loop; when several models share an id, the
        // last one wins, and rows without a match keep their old data.
        for (objs in adapter.mList) {
            if (storeDataModels != null) {
                for (model in storeDataModels) {
                    if (objs != null&&model!=null&&
                        objs.id == model.departmentId
                    ) {
                        objs.storeDataModel = model
                    }
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The type is set on the field and also stored under "type" in the arguments, so
         * getArgumentParams can read it back when the fragment is recreated.
         */
        fun getInstance(cruiseType: Int): CruiseAllStoresFragment {
            val cruiseAllStoresFragment = CruiseAllStoresFragment()

            cruiseAllStoresFragment.cruiseType = cruiseType
            val bundle = Bundle()
            bundle.putInt("type", cruiseType)
            cruiseAllStoresFragment.arguments = bundle
            return cruiseAllStoresFragment
        }
    }

    fun getArgumentParams(args: Bundle?) {
        try {
            if (args != null) {
                // When the key is missing, the default 0 is used, which is the same as the first
                // cruise type.
                cruiseType = args.getInt("type", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The type is written under the same "type" key that getArgumentParams reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            if (cruiseType != null) {
                outState.putInt("type", cruiseType!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
