/*
 * Lets the user search a locally cached shop list by name or shop number and pick one shop or
 * several. onCreate reads the intent extras, registers the mode with StoreIntentManager and builds
 * both presenters before super.onCreate runs. initViews builds the adapter and calls setData,
 * which fills favorShopList from EasyDataStore. addEvents wires a debounced text stream that
 * filters favorShopList in memory and shows the matches. The shared storeMap of StoreIntentManager
 * decides which shops are checked, whether the cancel button reads cancel or confirm, and whether
 * leaving finishes a multi-select.
 */
package com.teldatro.lib_store_choose.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.view.View
import android.widget.ImageButton
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.StoreChooseSeacherAdapter
import com.teldatro.lib_store_choose.databinding.ActivityShopChooseSearchBinding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpiredDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class StoreChooseSearchActivity : BaseActivity(), StoreChooseInterface {
    private val TAG = "StoreChooseSearchActivity"
    /**
     * Full shop list parsed from EasyDataStore; every search reads it, and setData replaces its
     * contents in one step.
     */
    private val favorShopList: MutableList<FavorShop> = mutableListOf()
    /**
     * Holds the last non-empty result set; it is the list handed to the adapter, so check marks
     * set here show in the rows.
     */
    private val searchList: MutableList<FavorShop> = mutableListOf()
    private var mStorePresenter: CruiseShopPresenter? = null
    private lateinit var mNewStorePresenter: NewCruiseShopPresenter
    var isRemoteClass = false
    /**
     * Stays 99 when no INTENT_TYPE extra is passed; then no mode is registered with
     * StoreIntentManager and the manager is not destroyed on exit. Values 0, 1 and 2 can route to
     * the new cruise UI, 4 restores checks, and 16 and 150 also open other screens.
     */
    private var mFrom = 99
    private var isFromIntrospection = false
    /**
     * Stays -1 when the extra is absent and is passed unchanged to the adapter's select limit.
     */
    private var limitSelectNum: Int = -1
    /**
     * When false, setData drops shops whose openStatus is 2.
     */
    private var showClosedShop = true
    private var adapter: StoreChooseSeacherAdapter? = null
    private lateinit var binding: ActivityShopChooseSearchBinding
    private var mClassName: String? = null
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mFrom = intent.getIntExtra("INTENT_TYPE", 99)
        isFromIntrospection = intent.getBooleanExtra("boolean", false)
        limitSelectNum = intent.getIntExtra("SELECT_LIMIT_NUM", -1)
        isRemoteClass = intent.getBooleanExtra("boolean_second", false)
        showClosedShop = intent.getBooleanExtra("105", true)
        mClassName = intent.getStringExtra("CLASS_NAME")
        if (mFrom != 99) {
            StoreIntentManager.getInstance().setmCurrentConfig(mFrom)
        }
        binding = ActivityShopChooseSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mNewStorePresenter = NewCruiseShopPresenter(this, this, this, binding.root, mFrom, false)
        mStorePresenter = CruiseShopPresenter(this, this, this, this, binding.shopChooseSearchList)
        // The presenter type is 1 only for mode 1; every other mode gets 0.
        mStorePresenter!!.type = if (mFrom == 1) 1 else 0
        super.onCreate(savedInstanceState)
    }

    override fun initToolBar() {
        super.initToolBar()
        ViewCompat.setTransitionName(binding.shopChooseSearchEdit, "picture")
    }

    override fun addEvents() {
        //返回
        binding.shopChooseSearchCancel.setOnClickListener { view ->
            if (StoreIntentManager.getInstance().storeMap.size > 0) {
                mStorePresenter!!.goAfterMultiSelectStores(false, mFrom, mClassName)
            } else {
                ActivityCompat.finishAfterTransition(this@StoreChooseSearchActivity)
            }
        }
        // Debounced search on the input text
        searchDisposable = RxTextView.textChanges(binding.shopChooseSearchEdit.xEditText)
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter { charSequence: CharSequence ->
                if (adapter != null) {
                    adapter!!.clearList()
                    adapter!!.notifyDataSetChanged()
                    binding.shopChooseSearchStateview.showContent()
                }
                binding.shopChooseSearchCancel.text = getString(R.string.cancel)
                !StringUtils.isEmpty(charSequence.toString().replace("\\s*".toRegex(), ""))
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .switchMap { charSequence: CharSequence ->
                Observable.just(charSequence.toString().replace("\\s*".toRegex(), ""))
                    .doOnNext {
                        binding.shopChooseSearchStateview.showLoading()
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .map {
                        // Matches against the in-memory favorShopList, so nothing is fetched while
                        // typing.
                        searchShop(it, favorShopList)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { favorShops: List<FavorShop> ->
                if (!ListUtils.isEmpty(favorShops)) {
                    if (adapter != null) {
                        searchList.clear()
                        searchList.addAll(favorShops)
                        val sce: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
                        // Only in select mode 1, each storeMap key marks the first result with
                        // that id as checked. For example, keys {5, 9} with result ids [3, 5]
                        // check only shop 5.
                        if (sce != null && sce.selectMode == 1) {
                            //多选模式，才需要做下面的处理
                            for ((key, _) in StoreIntentManager.getInstance().storeMap) {
                                for (shop in searchList) {
                                    if (shop.id == key) {
                                        shop.isChecked = true
                                        break
                                    }
                                }
                            }
                        }
                        adapter!!.clearList()
                        adapter!!.setList(searchList)
                        // Sets the button back to confirm when storeMap is non-empty, undoing the
                        // reset made in the filter.
                        changeMenuItemShow(null)
                        adapter!!.notifyDataSetChanged()
                        binding.shopChooseSearchStateview.showContent()
                    }
                } else {
                    binding.shopChooseSearchStateview.showEmptyWithMsg(getString(R.string.loading_shop_no))
                }
            }
    }

    override fun initViews() {
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.shopChooseSearchList.layoutManager = layoutManager
        binding.shopChooseSearchList.addItemDecoration(dividerItemDecoration)
        binding.shopChooseSearchList.setHasFixedSize(true)
        binding.shopChooseSearchList.itemAnimator = DefaultItemAnimator()
        adapter = StoreChooseSeacherAdapter(this, object : CommonStickyHeadAdaptert.IStoreActionCallback {
            override fun onAtAll() {}
            override fun onItemClick(position: Int, favorShop: FavorShop) {
                // A second click within 1000 ms of the previous one is ignored.
                if (!CommonUtils.isFastRepeatClick(1000)) {
                    mStorePresenter?.setShopListObj(favorShop)
                    mStorePresenter?.setIntrospection(isFromIntrospection)
                    // In modes 0, 1 and 2 under the new cruise UI, the shop's fields are copied
                    // into a ShopListObj for the new presenter. A null distance becomes a null
                    // string and score is turned into text; every other mode uses the older
                    // permission check.
                    if ((mFrom == 1 || mFrom == 0 || mFrom == 2) && CompanyConfigUtils.isNewCruiseUI(this@StoreChooseSearchActivity)) {
                        //巡店的UI需要操作的界面不一样了
                        var shopListObj = ShopListObj()
                        shopListObj.id = favorShop.id
                        shopListObj.name = favorShop.name
                        shopListObj.setDepDistance(if (favorShop.distance != null) favorShop.distance.toString() else null)
                        shopListObj.latitude = favorShop.latitude
                        shopListObj.longitude = favorShop.longitude
                        shopListObj.validateStatus = favorShop.validateStatus
                        shopListObj.isFavored = favorShop.isFavored
                        shopListObj.score = favorShop.score.toString()
                        mNewStorePresenter.getShopManager(shopListObj)
                    } else {
                        mStorePresenter?.checkPermissionAfterSelectStore(favorShop, false)
                    }

                    //再次用到具体方法内部实现，区分模式
                    if (mFrom == 16) {
                        val bundle = Bundle()
                        bundle.putParcelable("DEPT_ID", favorShop)
                        OvoRouter.build("/lib_graffiti/DeviceHomeActivity").with(bundle).navigation()
                    }
                    if (mFrom == 150)
                    {
                        val bundle = Bundle()
                        bundle.putInt("DEP_ID", favorShop.id)
                        bundle.putString("SHOP_NAME", favorShop.name)
                        OvoRouter.build("/lib_robot/ShelfManagementActivity").with(bundle).navigation()
                    }
                }
            }

            override fun onItemMultiClick(position: Int, favorShop: FavorShop) {
                // Multi-select toggling is left to the presenter, which keeps storeMap.
                mStorePresenter!!.multiSelectItem(favorShop)
            }

            override fun onDelete(position: Int, shopListObj: ShopListObj) {}
            override fun onVideo(favorShop: FavorShop, clickPos: Int) {}
            override fun onFavor(id: Int, btn: ImageButton, position: Int, isFavor: Boolean) {}
            override fun onOrgClick() {
                readyGo(StoreOrgActivity::class.java)
            }

            override fun onLabelClick() {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", mFrom)
                readyGo(StoreTagListActivity::class.java, bundle)
            }
        })
        // Applies the intent's selection limit, -1 when none was given.
        adapter!!.setUserSelectLimit(limitSelectNum)
        binding.shopChooseSearchList.adapter = adapter
        // Until the cached list loads, the state view shows the reading message on the empty
        // layout; setData later switches it to the loading layout used during searches.
        binding.shopChooseSearchStateview.setLoadingResource(R.layout.view_empty)
        binding.shopChooseSearchStateview.showLoadingWithMsg(R.string.store_info_reading)
        gotoFinDb()
    }

    /**
     * 查找数据库 用来填充数据
     */
    fun gotoFinDb() {
        setData()
    }

    private fun setData() {
        try {
            // Reads the cached JSON off the main thread; isRemoteClass chooses between two stored
            // keys. A missing or unparsable list arrives as an empty list, so searches then find
            // nothing.
            Observable.create { e: ObservableEmitter<MutableList<FavorShop>> ->
                var json: String? = null
                json = if (isRemoteClass) {
                    EasyDataStore.getData(this, "ds.organization.ower", "")
                } else {
                    EasyDataStore.getData(this, "ds.organization.all", "")
                }
                val type = object : TypeToken<List<FavorShop>>() {}.type
                var datList: MutableList<FavorShop>? = Gson().fromJson(json, type)
                // Keeps only shops whose openStatus is not 2; a null parse result leaves an empty
                // list here.
                if (!showClosedShop) {
                    val tmp: MutableList<FavorShop> = mutableListOf()
                    datList?.forEach {
                        if (it.openStatus != 2) {
                            tmp.add(it)
                        }
                    }
                    datList = tmp
                }
                e.onNext(if (datList == null) mutableListOf() else datList)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { favorShops: MutableList<FavorShop> ->
                    favorShopList.clear()
                    favorShopList.addAll(favorShops)
                    // Check states are restored before any search runs, because search results
                    // share these same FavorShop objects.
                    restoreShop()
                    binding.shopChooseSearchStateview.setLoadingResource(R.layout.view_loading)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Focuses the input and opens the keyboard after 400 ms, whether or not the list has
        // loaded.
        mHandler.postDelayed({
            val editText = binding.shopChooseSearchEdit.xEditText
            editText.requestFocus()
            CommonUtils.showInputMethod(this@StoreChooseSearchActivity, editText)
        }, 400)
    }

    /**
     * 还原之前已选中的店铺
     */
    private fun restoreShop() {
        // Only mode 4 restores checks. Each shop is set checked exactly when its id is a key in
        // storeMap, which also clears stale checks.
        if (mFrom == 4 && favorShopList.size > 0) {
            for (favorShop in favorShopList) {
                if (StoreIntentManager.getInstance().storeMap[favorShop.id] != null) {
                    favorShop.isChecked = true
                } else {
                    favorShop.isChecked = false
                }
            }
        }
    }

    /**
     * Matches the key against the shop name or the shopId's text, ignoring case; an empty key or
     * list gives an empty result. Shops already in the result are skipped. For example, key "12"
     * matches a shop with shopId 3120 even when its name lacks "12".
     */
    private fun searchShop(key: String, favorShops: List<FavorShop>): List<FavorShop> {
        val datas: MutableList<FavorShop> = ArrayList()
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(favorShops)) {
            return datas
        }
        for (shop in favorShops) {
            if (shop.name.contains(key, true) || shop.shopId != null && shop.shopId.toString().contains(key, true)) {
                if (!datas.contains(shop)) {
                    datas.add(shop)
                }
            }
        }
        return datas
    }

    override fun handlerLocalMessage(message: Message) {}
    private fun hideMethod() {
        CommonUtils.hideInputMethod(this, binding.shopChooseSearchEdit.xEditText)
    }

    /**
     * Hides the keyboard whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        hideMethod()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the search stream so no debounced result reaches the views of a destroyed
        // activity.
        searchDisposable?.dispose()
        mStorePresenter!!.destroy()
        // Mirrors onCreate: the manager is cleared only if this screen set a mode.
        if (mFrom != 99) {
            StoreIntentManager.getInstance().destory()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        if (event == null) {
            return
        }
        // Only a revoke event carrying this activity's localClassName resumes the cruise; any
        // other event is ignored.
        if (event.action == "revoke" && event.mClassName == localClassName) {
            mStorePresenter?.continueCruise()
        }
    }

    /**
     * The title argument is unused; the label depends only on whether storeMap holds any shop.
     */
    override fun changeMenuItemShow(title: String?) {
        if (StoreIntentManager.getInstance().storeMap != null) {
            val count = StoreIntentManager.getInstance().storeMap.size
            if (count == 0) {
                binding.shopChooseSearchCancel.text = getString(R.string.cancel)
            } else {
                binding.shopChooseSearchCancel.text = getString(R.string.confirm)
            }
        }
    }

    override fun onClick(view: View) {}

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cruise error result with a message opens an ExpiredDialog showing that message;
        // without a message nothing is shown.
        if (resultCode == Constants.RESULT_CODE_CRUIRE_ERROR) {
            val errorMsg = data?.getStringExtra(Constants.EXTRA_ERROR)
            if (errorMsg != null) {
                val dialog = ExpiredDialog(this)
                dialog.setTheMessage(SpannableString(errorMsg))
                dialog.show()
            }
        }
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(netType: NetUtils.NetType) {}
}
