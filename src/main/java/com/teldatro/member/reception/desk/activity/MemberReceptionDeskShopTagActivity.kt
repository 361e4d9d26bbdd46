/*
 * Lets the user pick shop tags from a list that the presenter loads, and returns them to the
 * calling screen as JSON. initViews sets up the adapter, shows a waiting dialog and calls
 * getEnterpriseTags on the presenter. The presenter answers through getEnterpriseTags or
 * getEnterpriseTagsError, and both of these close the dialog. Row taps flip isCheck and keep mTags
 * in step with it. The save menu item serializes mTags into the "SELECTED_TAGS" extra with
 * RESULT_OK.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMeberReceptionDeskShopView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskShopPresenter
import com.teldatro.model.ungroup.ShopCategory
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils

import java.util.ArrayList

/**
 * 分店标签
 */
class MemberReceptionDeskShopTagActivity :
        BaseMvpActivity<IMeberReceptionDeskShopView, MemberReceptionDeskShopPresenter>(),
        IMeberReceptionDeskShopView {

    private var mAdapter: KingRecyclerViewAdapter<ShopCategory>? = null
    /**
     * Holds the checked categories in tap order. The list changes only through row taps.
     */
    private val mTags = ArrayList<ShopCategory>()

    lateinit var mTagListRv: RecyclerView

    override fun createPresenter(): MemberReceptionDeskShopPresenter {
        return MemberReceptionDeskShopPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_shop_tag
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.btn_save)
        return true
    }

    /**
     * Does not look at item.itemId, so any menu item ends the screen with the current selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent = Intent()
        // Sent as a JSON string from GsonUtils rather than as a Serializable object, so the
        // receiver has to parse it back into ShopCategory objects.
        intent.putExtra("SELECTED_TAGS", GsonUtils.toJson(mTags))
        setResult(Activity.RESULT_OK, intent)
        finish()
        return true
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mTagListRv = findViewById(R.id.ay_member_reception_desk_shop_tag_list_rv)
        setTitle(R.string.member_ship_select_tag)
        mAdapter = KingRecyclerViewAdapter<ShopCategory>(mContext,
                R.layout.item_member_reception_desk_group_shop,
                SingleItem<ShopCategory> { holder, group, _ ->
                    holder.setText(R.id.item_member_reception_desk_group_shop_name_tv, group.tagName)
                    // Rebound from isCheck each time so that recycled rows show the right
                    // checkmark.
                    holder.getView<View>(R.id.item_member_reception_desk_group_shop_select_iv).visibility = if (group.isCheck) View.VISIBLE else View.GONE
                    // Set again on each bind, so the tap acts on the category this row now holds.
                    holder.conVerView.setOnClickListener {
                        group.setCheck(!group.isCheck)
                        if (group.isCheck) {
                            mTags.add(group)
                            holder.getView<View>(R.id.item_member_reception_desk_group_shop_select_iv).visibility = View.VISIBLE
                        } else {
                            mTags.remove(group)
                            holder.getView<View>(R.id.item_member_reception_desk_group_shop_select_iv).visibility = View.GONE
                        }
                    }
                })
        mTagListRv.layoutManager = LinearLayoutManager(mContext)
        mTagListRv.adapter = mAdapter
        startDialog(getString(R.string.waiting))
        presenter!!.getEnterpriseTags(this)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Unlike the tag screen, this passes the list to the adapter with no empty check and shows no
     * empty-state message.
     */
    override fun getEnterpriseTags(shopCategories: List<ShopCategory>?) {
        closeDialog()
        mAdapter?.updata(shopCategories)
    }

    /**
     * Closes the dialog and shows a retry toast. The list keeps its previous contents.
     */
    override fun getEnterpriseTagsError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
