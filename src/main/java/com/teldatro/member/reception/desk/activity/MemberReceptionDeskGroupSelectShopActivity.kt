/*
 * Lets the user pick shops and returns them to the calling page. initViews asks the presenter for
 * the shop list, which arrives through getGroupDetail and fills the adapter. The adapter's click
 * callback reports the current selection, which replaces mShopListObjs. The save menu item returns
 * that selection only when it is non-empty; the all-shops text returns a ReceptionSelectGroupShop
 * without shops. Either result is posted on the default EventBus and set as the "SHOP_OBJ" extra
 * with result code 1 before the page finishes.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.MemberReceptionDeskGroupSelectShopAdapter
import com.teldatro.member.reception.desk.event.ReceptionSelectGroupShop
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskGroupSelectShopView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskGroupSelectShopPresenter
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * 描述：选择分组门店页
 */
class MemberReceptionDeskGroupSelectShopActivity : BaseMvpActivity<IMemberReceptionDeskGroupSelectShopView, MemberReceptionDeskGroupSelectShopPresenter>(),
        IMemberReceptionDeskGroupSelectShopView {

    /**
     * 分组列表
     */
    lateinit var mListRv: RecyclerView

    /**
     * 所有门店
     */
    lateinit var mShopAllTv: TextView

    /**
     * Starts empty, so saving without any selection reaches the toast branch.
     */
    private var mShopListObjs: List<ShopListObj> = ArrayList()

    override fun createPresenter(): MemberReceptionDeskGroupSelectShopPresenter? {
        return MemberReceptionDeskGroupSelectShopPresenter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The shared menu's commit item is relabelled as save.
        menu.findItem(R.id.action_commit).setTitle(R.string.btn_save)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The item id is not checked; any selected menu item runs the save logic.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!ListUtils.isEmpty(mShopListObjs)) {
            EventBus.getDefault().post(ReceptionSelectGroupShop(mShopListObjs))
            val intent = Intent()
            intent.putExtra("SHOP_OBJ", ReceptionSelectGroupShop(mShopListObjs) as Serializable)
            setResult(1, intent)
            finish()
        }else {
            CommonUtils.showToast(mContext,getString(R.string.member_ship_from_shop_name))
        }

        // super runs on both branches, after finish when a selection was returned.
        return super.onOptionsItemSelected(item)
    }

    private var mAdapter: MemberReceptionDeskGroupSelectShopAdapter? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_group_select_shop
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mListRv = findViewById(R.id.ay_reception_desk_group_select_shop_list_rv)
        mShopAllTv = findViewById(R.id.ay_member_reception_desk_group_select_shop_all_tv)
        setTitle(R.string.member_ship_device_screen_title)
        // The request is issued before mAdapter exists, so getGroupDetail relies on the reply not
        // arriving synchronously inside this call.
        this.presenter!!.getGroupDetail(this as HttpCycleContext)
        val linearLayoutManager = LinearLayoutManager(mContext)
        mListRv.layoutManager = linearLayoutManager
        mAdapter = MemberReceptionDeskGroupSelectShopAdapter(this)
        mListRv.adapter = mAdapter
        mAdapter!!.setOnItemClick(object : MemberReceptionDeskGroupSelectShopAdapter.IClickCallBack {
            override fun onItemClick(shopListObjList: List<ShopListObj>?) {
                // The callback's list replaces the stored selection wholesale rather than being
                // merged into it.
                mShopListObjs = shopListObjList!!
            }

        })
        // Registers the all-shops text so its taps reach dealClickAction, which compares by
        // reference against mShopAllTv.
        setSomeOnClickListeners(mShopAllTv)

    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
        if (v == mShopAllTv) {
            EventBus.getDefault().post(ReceptionSelectGroupShop())
            val intent = Intent()
            intent.putExtra("SHOP_OBJ", ReceptionSelectGroupShop() as Serializable)
            setResult(1, intent)
            finish()
        }
    }

    override fun getGroupDetail(shopListObjs: List<ShopListObj>?) {
        // The list is handed to the adapter as received, null included, and a full refresh redraws
        // every row.
        mAdapter!!.setList(shopListObjs)
        mAdapter!!.notifyDataSetChanged()

    }

    /**
     * On failure only a toast appears; any rows already shown stay in place.
     */
    override fun getGroupDetailError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

}
