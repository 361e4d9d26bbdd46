/*
 * Shows a searchable list of shops in which the user picks one shop or toggles several. Each
 * filter change asks the presenter for matching shops, and the presenter answers through
 * getDepWithDevice(data), which fills the adapter. mShops holds the selection: it is seeded from
 * the intent, changed by row clicks, and re-applied to every new result so checks survive new
 * searches. A single pick posts ChooseStoreEvent and closes the screen. In multiple mode the menu
 * item posts the whole mShops list as MemberShipMultipleShopEvent.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.membership.MemberShipMultipleShopEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipDeviceScreenView
import com.teldatro.reception.list.presenter.MemberShipDeviceScreenPresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import org.greenrobot.eventbus.EventBus

class MemberShipDeviceSearchActivity : BaseMvpActivity<IMemberShipDeviceScreenView, MemberShipDeviceScreenPresenter>(), IMemberShipDeviceScreenView {

    lateinit var mEditEt: EditText

    lateinit var mDeviceListRv: RecyclerView

    /**
     * Chooses which per-shop count each row shows. Zero keeps the count view in its layout state,
     * 1 to 4 pick a regtype field, and any other value shows "0".
     */
    private var mRegType: Int = 0

    private var mScreenAdapter: KingRecyclerViewAdapter<FavorShop>? = null

    private var multipleSelect: Boolean = false

    /**
     * Current filter text. It starts empty, so the first request in initViews uses "".
     */
    private var mScreenStr: String = ""

    /**
     * Selected shops, compared by id rather than by object identity.
     */
    private val mShops = ArrayList<FavorShop>()


    override fun createPresenter(): MemberShipDeviceScreenPresenter {
        return MemberShipDeviceScreenPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_device_screen
    }


    override fun getIntentData(bundle: Bundle) {
        multipleSelect = bundle.getBoolean("MULTIPLE_SELECT", false)
        mRegType = bundle.getInt("MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE", 0)
        // A failed parse is swallowed and a null result is ignored, so in both cases mShops keeps
        // whatever it held.
        try {
            val stores = GsonUtils.fromJson<List<FavorShop>>(bundle.getString("MULTIPLE_LIST"),
                    object : TypeToken<List<FavorShop>>() {
                    }.type)
            if (stores != null) {
                mShops.clear()
                mShops.addAll(stores)
            }
        } catch (e: Exception) {
        }
    }

    override fun initViews() {
        mEditEt = findViewById(R.id.ay_member_ship_device_edit_et)
        mDeviceListRv = findViewById(R.id.ay_member_ship_device_list_rv)

        setTitle(getString(R.string.member_ship_device_screen_title))
        presenter!!.getDepWithDevice(this, mScreenStr)

        mEditEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Every edit sends a request at once, with no delay; the key listener below adds a
            // separate delayed reload.
            override fun afterTextChanged(s: Editable) {
                mScreenStr = s.toString()
                presenter!!.getDepWithDevice(this@MemberShipDeviceSearchActivity, mScreenStr)
            }
        })

        // Back or Enter schedules a delayed reload of the list
        mEditEt.setOnKeyListener { v, keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == keyCode || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Removing the pending message first means repeated presses within one second lead
                // to a single reload, timed from the last press.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }
            // Returning false leaves the key unconsumed, so Back and Enter still get their normal
            // handling.
            false
        }

        mScreenAdapter = object : KingRecyclerViewAdapter<FavorShop>(mContext, R.layout.item_member_ship_screen_device, object : SingleItem<FavorShop> {
            override fun bindData(holder: BaseRecyclerViewHolder, shop: FavorShop, position: Int) {

                holder.setText(R.id.item_membership_name_tv, shop.name)

                if (shop.isChecked) {
                    holder.setVisibility(R.id.item_membership_select_tv, View.VISIBLE)
                } else {
                    // INVISIBLE, unlike GONE, keeps the marker's space, so row layout does not
                    // shift when it toggles.
                    holder.setVisibility(R.id.item_membership_select_tv, View.INVISIBLE)
                }

                if (0 != mRegType) {
                    holder.setVisibility(R.id.item_membership_shop_num_tv, View.VISIBLE)
                    // A null count falls back to "0" through the trailing elvis operator.
                    holder.setText(R.id.item_membership_shop_num_tv, when (mRegType) {
                        0 -> shop.regtypeNew
                        1 -> shop.regtypeVip
                        2 -> shop.regtypeWorker
                        3 -> shop.regtypeRegulars
                        4 -> shop.regtypeSuspectWorker
                        else -> "0"
                    }
                            ?: "0")
                }
            }
        }) {
            override fun onItemClick(shop: FavorShop, view: View, holder: BaseRecyclerViewHolder) {
                super.onItemClick(shop, view, holder)
                Log.d(TAG, "onItemClick: FavorShop:${shop.name}")

                // Checking appends the shop, and unchecking removes every entry with the same id.
                // For example, if mShops holds ids [4, 9, 4] and shop 4 is unchecked, it becomes
                // [9].
                if (multipleSelect) {
                    shop.isChecked = !shop.isChecked
                    if (shop.isChecked) {
                        mShops.add(shop)
                    } else {
                        val it = mShops.iterator()
                        while (it.hasNext()) {
                            if (it.next().id == shop.id) {
                                it.remove()
                            }
                        }
                    }
                    mScreenAdapter?.notifyDataSetChanged()
                } else {
                    // In single mode one tap ends the screen, and the choice leaves only through
                    // the event bus.
                    EventBus.getDefault().post(ChooseStoreEvent(shop))
                    finish()
                }
            }
        }

        mDeviceListRv.layoutManager = LinearLayoutManager(mContext)
        mDeviceListRv.adapter = mScreenAdapter
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The commit item appears only in multiple mode, because the single-pick path never needs
        // it.
        if (multipleSelect) {
            menuInflater.inflate(R.menu.menu_right, menu)
            menu.findItem(R.id.action_commit).setTitle(R.string.commit)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected menu item posts the current selection and closes the screen.
        EventBus.getDefault().post(MemberShipMultipleShopEvent(mShops))
        finish()
        return super.onOptionsItemSelected(item)
    }


    /**
     * Runs when the delayed message from the key listener fires, and reloads the list with the
     * latest filter text.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        presenter!!.getDepWithDevice(this, mScreenStr)
    }

    override fun getDepWithDevice(data: List<FavorShop>) {
        mScreenAdapter?.let {
            // The adapter's data is replaced, so checks must be set again from mShops. In single
            // mode nothing is re-marked.
            it.updata(data)
            if (!multipleSelect) {
                return
            }
            // Each result whose id is in mShops is checked. For example, if mShops holds id 7 and
            // the search returns ids 3 and 7, only 7 is shown as selected.
            for (shop in mScreenAdapter!!.data) {
                for (store in mShops) {
                    if (shop.id == store.id) {
                        shop.isChecked = true
                    }
                }
            }
            mScreenAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Errors and failures are both shown only as a toast, and the list keeps its previous
     * contents.
     */
    override fun error(error: String) {
        CommonUtils.showToast(mContext, error)
    }

    override fun fail(fail: String) {
        CommonUtils.showToast(mContext, fail)
    }

    companion object {
        private const val TAG = "MemberShipDeviceScreenA"
    }
}
