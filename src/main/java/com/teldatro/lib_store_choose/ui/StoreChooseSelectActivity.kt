/*
 * Lets the user pick shops from a locally cached shop list, filter them by name and hand the
 * chosen set back to the caller. The caller's earlier selection arrives as a HashMap keyed by shop
 * id under the "list" extra. Cached shops whose id is in that map start out checked, and every tap
 * in the adapter callbacks adds or removes the shop and refreshes the count label. If the database
 * cache is empty, it shows a loading view, starts GetShopService with filter values read from
 * EasyDataStore, and polls through the handler until the service stops, then reads the cache
 * again. The finish button returns the map as the "list" result with RESULT_OK.
 */
package com.teldatro.lib_store_choose.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.dblib.DbService
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.GetShopService
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.StoreChooseAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStoreSelectBinding
import com.teldatro.lib_store_choose.databinding.ItemStorechooseHeaderBinding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import java.io.Serializable
import java.text.MessageFormat

class StoreChooseSelectActivity : ToolbarActivity() {
    /**
     * Assigned from the inflated layout's header inside provideViewBindingView, so that must run
     * before initViews wires the org and tag buttons.
     */
    private lateinit var headBinding: ItemStorechooseHeaderBinding

    /**
     * 可以最多多选几个
     */
    private val limitSelectNum = -1

    //tree reload params
    private val openStatus = ""
    /**
     * These fields and openStatus above are vals, so the org and tag screens always receive these
     * same values under the keys "100" to "106".
     */
    private val validateStatus = ""
    private val hasVideoDevices = 1000
    private val isOnDuty = 1000
    private val hasDepManager = 1000
    private val depTypes = ""

    /**
     * Assigned in provideViewBindingView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityStoreSelectBinding

    override fun provideViewBindingView(): View {
        binding = ActivityStoreSelectBinding.inflate(layoutInflater).apply {
            headBinding = this.llStorechooseHeader
        }
        return binding.root
    }

    /**
     * Full list of shops loaded from the cache. The search filter only reads it and gives the
     * adapter a new list, so clearing the search text brings every shop back.
     */
    var list: MutableList<FavorShop> = mutableListOf()
    private var showAllTree = false
    private var showClosedShop = true
    private var hideAllSelect = false
    /**
     * Keyed by shop id, so a shop can appear only once and the count label is simply the map size.
     * initViews replaces this empty map with the caller's.
     */
    var mSelectListMap: HashMap<Int, FavorShop> = hashMapOf()
    var adapter: StoreChooseAdapter? = null
    var favorShop: FavorShop? = null
    override fun addEvents() {
    }

    override fun onClick(v: View) {

    }

    override fun initViews() {
        binding!!.shopSearchStateview.showContent()
        // The caller must put a HashMap under "list"; if the extra is missing, the cast to a
        // non-null type throws.
        mSelectListMap = intent.getSerializableExtra("list") as HashMap<Int, FavorShop>
        binding!!.tvSelectNum.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
        // Must come after the map is read, because loading the cache marks shops as checked by
        // looking up their ids in mSelectListMap.
        initRecyclerView()
        binding!!.tvCloseDialog.setOnClickListener {
            finish()
            CommonUtils.hideInputMethod(this@StoreChooseSelectActivity, binding!!.contactLabelName)
        }
        binding!!.btnFinish.setOnClickListener {
            val intent = Intent().apply {
                // Sends back the same map instance, so entries from the caller that were never
                // shown or tapped here are returned unchanged.
                putExtra("list", mSelectListMap as java.io.Serializable)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            // initRecyclerView set this config to 1; finishing with a result sets it to 3.
            StoreIntentManager.getInstance().setmCurrentConfig(3)
            CommonUtils.hideInputMethod(this@StoreChooseSelectActivity, binding!!.contactLabelName)
        }

        binding!!.contactLabelName.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding!!.shopSearchStateview.showContent()
                // Drops leading and trailing characters up to the space code, e.g. "  ab " becomes
                // "ab". An empty filter matches every shop because contains("") is true.
                val filter = s.toString().trim { it <= ' ' }
                val obj: MutableList<FavorShop> = mutableListOf()
                if (!ListUtils.isEmpty(list)) {
                    for (bean in list) {
                        // Case-sensitive substring match on the name only.
                        if (bean.name.contains(filter)) {
                            obj.add(bean)
                        }
                    }
                }
                adapter!!.clearList()
                adapter!!.list = obj
                adapter!!.notifyDataSetChanged()
                // Content was shown at the top of this callback, so a later search with hits
                // clears an earlier empty state.
                if (ListUtils.isEmpty(obj)) {
                    binding!!.shopSearchStateview.showEmpty()
                }
            }

        })
        headBinding.ivFilter.visibility = View.GONE
        headBinding.tvOrg.setOnClickListener {
            // 防止快速双击
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            // The fixed filter fields go out under the same keys that the tag button below puts in
            // its bundle.
            val orgIntent = Intent(this, StoreOrgActivity::class.java)
            orgIntent.putExtra("INTENT_MODEL_TYPE", 105)
            orgIntent.putExtra("SELECT_LIMIT_NUM", limitSelectNum)
            orgIntent.putExtra("INTENT_BOOLEAN_SHOW_ALL_TREE", showAllTree)
            orgIntent.putExtra("105", showClosedShop)
            orgIntent.putExtra("INTENT_HIDE_SELECT_ALL", hideAllSelect)

            orgIntent.putExtra("100", openStatus)
            orgIntent.putExtra("101", validateStatus)
            orgIntent.putExtra("102", hasVideoDevices)
            orgIntent.putExtra("104", isOnDuty)
            orgIntent.putExtra("106", hasDepManager)
            orgIntent.putExtra("103", depTypes)
            startActivity(orgIntent)
        }
        headBinding.tvTag.setOnClickListener {
            // 防止快速双击
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("100", openStatus)
            bundle.putString("101", validateStatus)
            bundle.putInt("102", hasVideoDevices)
            bundle.putInt("104", isOnDuty)
            bundle.putInt("106", hasDepManager)
            bundle.putString("103", depTypes)
            readyGo(StoreTagListActivity::class.java, bundle)
        }

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding!!.shopSearchList.layoutManager = linearLayoutManager
        binding!!.shopSearchList.setHasFixedSize(true) // 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        binding!!.shopSearchList.itemAnimator = DefaultItemAnimator() //设置默认的Item动画
        adapter = StoreChooseAdapter(
            this,
            closeChoosable = true,
            callback = object : CommonStickyHeadAdaptert.IStoreActionCallback {
                override fun onOrgClick() {}
                override fun onLabelClick() {}
                override fun onVideo(favorShop: FavorShop, clickPos: Int) {
                }

                override fun onDelete(position: Int, shopListObj: ShopListObj) {}
                override fun onFavor(id: Int, btn: ImageButton, position: Int, isFavor: Boolean) {}
                // Flips the check state itself, then brings the map and the count label in line
                // with the new state.
                override fun onItemClick(position: Int, shop: FavorShop) {
                    shop.isChecked = !shop.isChecked//切换该item的选中状态
                    if (shop.isChecked) {
                        mSelectListMap[shop.id] = shop
                    } else {
                        mSelectListMap.remove(shop.id)
                    }
                    binding!!.tvSelectNum.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                    adapter!!.notifyItemChanged(position)
                }

                // Unlike onItemClick, this does not flip isChecked; it records whatever state the
                // shop already has.
                override fun onItemMultiClick(position: Int, shop: FavorShop) {
                    if (shop.isChecked) {
                        mSelectListMap[shop.id] = shop
                    } else {
                        mSelectListMap.remove(shop.id)
                    }
                    binding!!.tvSelectNum.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                    adapter!!.notifyItemChanged(position)
                }

                override fun onAtAll() {}
            }
        )
        // The decoration caches header views. The observer below clears that cache on every full
        // data change, such as a new search result, so headers match the new list.
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        adapter!!.setManage(true)
        StoreIntentManager.getInstance().setmCurrentConfig(1)
        binding!!.shopSearchList.adapter = adapter
        binding!!.shopSearchList.addItemDecoration(headersDecor)

        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })

        binding!!.shopSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition returns -1 when nothing is visible, so the position
                // is clamped to 0 before the lookup.
                var currentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                if (currentPosition <= -1) {
                    currentPosition = 0
                }
                if (!ListUtils.isEmpty(adapter!!.list)) {
                    val item: FavorShop? = adapter!!.getItem(currentPosition)
                    val first = item?.sortLetter
                    // Shows the first visible shop's sortLetter on the side bar; a null item
                    // passes null.
                    binding!!.shopSearchListSideBar.setChangeText(first)
                } else {
                    binding!!.shopSearchStateview.showEmpty()
                }
            }
        })

        binding!!.shopSearchListSideBar.setOnSelectIndexItemListener { index: String ->
            if (adapter != null && adapter!!.itemCount > 1) { // 防止拼音首字母都不是的异常情况
                // getPositionForSection gives -1 when no shop falls under the tapped index, and
                // then the list does not scroll.
                val selectPosition = adapter!!.getPositionForSection(index)
                if (selectPosition > -1) {
                    ShortLetterUtils.moveToPosition(
                        binding!!.shopSearchList,
                        linearLayoutManager,
                        selectPosition
                    )
                }
            }
        }

        //有缓存显示缓存，没有缓存显示loading页，然后走接口 同时，延时检查缓存中的数据
        val caches = DbService.getInstance(this@StoreChooseSelectActivity).allFavorShop
        if (caches != null && caches.isNotEmpty()) {
            for (i in caches.indices) {
                // Each cache entry is converted to a FavorShop; ids already in the map are marked
                // checked so the earlier selection shows up.
                val shop = DataTypeUtils.getObject(FavorShop::class.java, caches[i]) as FavorShop
                if (mSelectListMap.containsKey(shop.id)) {
                    shop.isChecked = true
                }
                list.add(shop)
            }
        } else {
            binding!!.shopSearchStateview.showLoading()
            startGetShopService()
            // First check after 2000 ms; handleMessage then keeps polling every 1000 ms while the
            // service is still running.
            mHandler.sendEmptyMessageDelayed(MSG_GET_SHOPS, 2000)
        }
        // On the loading path the list is still empty here, and handleMessage fills it later.
        adapter!!.list = list
        adapter!!.notifyDataSetChanged()
    }

    private fun startGetShopService() {
        try {
            KLog.i("ToolbarActivity", "shopStatusSelect~")
            // Reads stored filter values with a default of "1000" or 1000 and passes them to the
            // service under the same keys.
            val shopStatusSelect = EasyDataStore.getData(this@StoreChooseSelectActivity, "100", "1000") as String
            KLog.i("ToolbarActivity", "validateStatusSelect~")
            val validateStatusSelect: String
            // The "101" value may be stored as a String or an Int. On ClassCastException it is
            // read again with an Int default and turned into text, e.g. a stored 2 becomes "2".
            validateStatusSelect = try {
                EasyDataStore.getData(this@StoreChooseSelectActivity, "101", "1000") as String
            } catch (e: ClassCastException) {
                e.printStackTrace()
                (EasyDataStore.getData(this@StoreChooseSelectActivity, "101", 1000) as Int).toString()
            }
            KLog.i("ToolbarActivity", "deviceStatusSelect~")
            val deviceStatusSelect = (EasyDataStore.getData(this@StoreChooseSelectActivity, "102", 1000) as Int)
            KLog.i("ToolbarActivity", "shopManagerSelect~")
            val shopManagerSelect = (EasyDataStore.getData(this@StoreChooseSelectActivity, "106", 1000) as Int)

            val bundle = Bundle()
            bundle.putString("100", shopStatusSelect)
            bundle.putString("101", validateStatusSelect)
            bundle.putInt("102", deviceStatusSelect)
            bundle.putInt("106", shopManagerSelect)
            ServiceUtils.startService(this@StoreChooseSelectActivity, GetShopService::class.java, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_GET_SHOPS -> {
                // Once the service has stopped, the cache is read again. If it is still empty,
                // nothing is shown and no further poll is queued, so the loading view stays up.
                if (!ServiceUtils.isServiceWorking(this@StoreChooseSelectActivity, GetShopService::class.java)) {
                    //cache有shop, 展示数据
                    val caches = DbService.getInstance(this@StoreChooseSelectActivity).allFavorShop
                    if (caches != null && caches.isNotEmpty()) {
                        for (i in caches.indices) {
                            val shop = DataTypeUtils.getObject(FavorShop::class.java, caches[i]) as FavorShop
                            if (mSelectListMap.containsKey(shop.id)) {
                                shop.isChecked = true
                            }
                            list.add(shop)
                        }
                        binding!!.shopSearchStateview.showContent()
                        // Safe call, so a null adapter simply skips the refresh while list still
                        // receives the shops.
                        adapter?.refreshList(list)
                    }
                } else {
                    // Polls again in 1000 ms for as long as the service is running.
                    mHandler.sendEmptyMessageDelayed(MSG_GET_SHOPS, 1000)//1s后重新该activity中发送界面展示消息
                }
            }
            else -> {
            }
        }
        // The return value always comes from the base class, including for MSG_GET_SHOPS.
        return super.handleMessage(msg)
    }

    companion object {
        /**
         * Used only as the what code for the cache polling message sent through mHandler.
         */
        const val MSG_GET_SHOPS = 0x1010
    }
}
