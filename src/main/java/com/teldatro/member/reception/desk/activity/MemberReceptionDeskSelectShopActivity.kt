/*
 * Lets the user pick a shop, either from a searchable list the presenter loads or from a list of
 * nearby shops driven by location events. Typing in the search box queues a delayed local message
 * that starts a refresh, which sends the trimmed search text to the presenter. The presenter's
 * results come back through the view callbacks, which close the loading dialog and fill an adapter
 * or show the empty state. Tapping a shop in either list asks the presenter to check it, and the
 * checkDep callback then returns the shop or opens the customer entry screen, depending on the
 * launch extra.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskSelectShopView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskSelectShopPresenter
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LocationUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberReceptionDeskSelectShopActivity :
    BaseRefreshMvpActivity<IMemberReceptionDeskSelectShopView, MemberReceptionDeskSelectShopPresenter>(),
    IMemberReceptionDeskSelectShopView {
    /**
     * Read from the "SHOP_FROM" extra and defaults to -1 when it is missing, which falls to the
     * else branch of checkDep and opens the customer entry screen instead of returning a result.
     */
    private var mFromType = 0

    private var mAdapter: KingRecyclerViewAdapter<ShopListObj>? = null
    private var mLocationAdapter: KingRecyclerViewAdapter<ShopListObj>? = null

    lateinit var mSearchEt: EditText
    lateinit var mLocationRv: RecyclerView
    lateinit var mLocationErrorTv: TextView
    lateinit var mListRv: RecyclerView

    override fun createPresenter(): MemberReceptionDeskSelectShopPresenter =
        MemberReceptionDeskSelectShopPresenter()

    override fun getIntentData(bundle: Bundle) {
        mFromType = bundle.getInt("SHOP_FROM", -1)
    }

    override fun provideContentViewId(): Int =
        R.layout.activity_member_reception_desk_select_shop

    /**
     * The message is not inspected, so every local message, including the what=100 ones from the
     * search watcher, leads to a full refresh.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        requestDataRefresh()
    }

    override fun initViews() {
        super.initViews()
        mSearchEt = findViewById(R.id.ay_member_reception_desk_select_shop_search_et)
        mLocationRv = findViewById(R.id.ay_member_reception_desk_select_shop_location_rv)
        mLocationErrorTv = findViewById(R.id.ay_member_reception_desk_select_shop_location_error_tv)
        mListRv = findViewById(R.id.ay_member_reception_desk_select_shop_list_rv)

        setTitle(R.string.shop_choose_title)

        initAdapter()

        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit queues one more message and earlier ones are not removed, so typing
                // three characters quickly gives three refreshes about a second apart, each
                // reading the text as it is at that moment.
                mHandler.sendEmptyMessageDelayed(100, 1000L)
            }
        })

        // The location service check runs before the first load, so the nearby list can fill while
        // the main list is still loading.
        LocationUtils.checkLocationService(this)

        requestDataRefresh()
    }

    private fun initAdapter() {
        // Both adapters bind only the shop name and send taps down the same dialog-then-checkDep
        // path; they differ in item layout and in which list they fill.
        mLocationAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_reception_desk_location_shop, object : SingleItem<ShopListObj> {
            override fun bindData(holder: BaseRecyclerViewHolder, obj: ShopListObj, position: Int) {
                holder.setText(R.id.item_member_reception_desk_location_shop_name_tv, obj.name)
                holder.conVerView.setOnClickListener(View.OnClickListener {
                    startDialog(getString(R.string.waitinging))
                    getPresenter()!!.checkDep(this@MemberReceptionDeskSelectShopActivity, obj)
                })
            }
        })
        mLocationRv.layoutManager = LinearLayoutManager(mContext)
        mLocationRv.adapter = mLocationAdapter

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_reception_desk_shop, object : SingleItem<ShopListObj> {
            override fun bindData(holder: BaseRecyclerViewHolder, obj: ShopListObj, position: Int) {
                holder.setText(R.id.item_member_reception_desk_shop_name_tv, obj.name)
                holder.conVerView.setOnClickListener(View.OnClickListener {
                    startDialog(getString(R.string.waitinging))
                    getPresenter()!!.checkDep(this@MemberReceptionDeskSelectShopActivity, obj)
                })
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        // Load-more is switched off, so the main list is normally refilled only by refreshes from
        // pull-to-refresh or the search box.
        mSmartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * EventBus lets a subscriber cancel delivery only in POSTING mode, so this runs on the posting
     * thread despite its name. Priority 10 makes it run before lower-priority subscribers, which
     * then never see the event.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(change: LocationChangeEvent?) {
        //停止分发当前消息
        EventBus.getDefault().cancelEventDelivery(change);
        // Only type 1002 with a non-null location starts a nearby lookup; any other event is
        // swallowed, because its delivery is already cancelled.
        if (change != null && change.type == 1002) {
            val defLocation: DefLocation? = change.defLocation
            if (defLocation != null) {
                //处理广播事件
                getPresenter()!!.getNearbyShops(this, defLocation.latitude, defLocation.longitude)
            }
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {
        requestDataRefresh()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    private fun loadData(isRefresh: Boolean) {
        startDialog(getString(R.string.water_start_loading))

        // The predicate trim strips leading and trailing characters at or below a space, control
        // characters included, so "  Shop A \n" is sent as "Shop A". An empty box sends an empty
        // name.
        val searchName = mSearchEt.text.toString().trim { it <= ' ' }
        getPresenter()!!.getDepWithDevice(this, searchName, isRefresh)
    }

    /**
     * A refresh replaces the adapter contents. A null or empty result only switches to the empty
     * state and leaves the old items in the adapter.
     */
    override fun getDepWithDeviceRefresh(shopListObjs: List<ShopListObj>?) {
        closeDialog()
        refreshFinish()
        loadFinish()

        if (!ListUtils.isEmpty(shopListObjs)) {
            mStateView.showContent()
            mAdapter!!.updata(shopListObjs)
        } else {
            mStateView.showEmpty()
        }
    }

    /**
     * Paged results are appended. An empty page only shows a "no more" toast and does not change
     * the state view.
     */
    override fun getDepWithDeviceLoad(shopListObjs: List<ShopListObj>?) {
        closeDialog()
        refreshFinish()
        loadFinish()

        if (!ListUtils.isEmpty(shopListObjs)) {
            mAdapter!!.addAll(shopListObjs)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    /**
     * Any failure switches to the empty state, even if earlier results are still in the adapter.
     */
    override fun getDepWithDeviceError() {
        closeDialog()
        refreshFinish()
        loadFinish()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * An empty or null nearby result hides the location list and shows the error text, the same as
     * a failed lookup.
     */
    override fun getNearbyShops(data: List<ShopListObj>?) {
        if (!ListUtils.isEmpty(data)) {
            mLocationRv.visibility = View.VISIBLE
            mLocationErrorTv.visibility = View.GONE
            mLocationAdapter!!.updata(data)
        } else {
            mLocationRv.visibility = View.GONE
            mLocationErrorTv.visibility = View.VISIBLE
        }
    }

    override fun getNearbyShopsError() {
        mLocationRv.visibility = View.GONE
        mLocationErrorTv.visibility = View.VISIBLE
    }

    override fun checkDep(shopListObj: ShopListObj?, isAddGroup: Boolean) {
        closeDialog()
        // A shop that is not in a group only triggers a toast; the flow below still continues with
        // that shop.
        if (!isAddGroup) {
            CommonUtils.showToast(mContext, getString(R.string.str_member_reception_desk_select_no_add_group))
        }
        // Type 1 finishes with result code 1 and type 2 with RESULT_OK, both carrying the shop
        // under "SHOP_OBJ". Any other value opens the entry screen and leaves this activity open,
        // so Back returns to the shop list.
        when (mFromType) {
            1 ->{
                val intent = Intent()
                intent.putExtra("SHOP_OBJ", shopListObj)
                setResult(1, intent)
                finish()
            }
            2 ->{
                val intent = Intent()
                intent.putExtra("SHOP_OBJ", shopListObj)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("MEMBER_SHIP_DEP_NAME", shopListObj?.name)
                bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", shopListObj!!.id)
                readyGo(MemberReceptionDeskCustomerEntryActivity::class.java, bundle)
            }
        }
    }
}
