/*
 * Shows the enterprise tag tree in a list and returns the tags the user picks to the caller. Tags
 * passed in under "SELECTED_TAGS" are indexed by id. When the presenter delivers the tree, those
 * ids are marked checked before the adapter receives it. The menu's reset action clears the
 * adapter's selection, and the confirm button returns the adapter's selected tags under
 * "MEMBER_DATA" with RESULT_OK.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.MemberShipTagAdapter
import com.teldatro.member.reception.desk.icruiseview.IMemberShopTagView
import com.teldatro.member.reception.desk.presenter.MemberShopTagPresenter
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

import java.util.ArrayList
import java.util.HashMap

class MemberShopTagActivity : BaseMvpActivity<IMemberShopTagView, MemberShopTagPresenter>(), IMemberShopTagView {

    lateinit var mListRv: RecyclerView
    lateinit var mStateView: StateView
    lateinit var mConfirmTv: TextView
    private var mAdapter: MemberShipTagAdapter? = null
    /**
     * Holds the preselected tags keyed by id, and a repeated id keeps the last model put.
     */
    private val mMap = HashMap<Int, MemberShipTagModel>()
    private var mSelectTags: ArrayList<MemberShipTagModel>?= null

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_desk_shop_tag
    }

    override fun addEvents() {

    }

    override fun createPresenter(): MemberShopTagPresenter {
        return MemberShopTagPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        mSelectTags = bundle.getParcelableArrayList("SELECTED_TAGS")
        // When the extra is missing or empty, the map stays empty and no tag starts checked.
        if (!ListUtils.isEmpty(mSelectTags)) {
            for (model in mSelectTags!!) {
                mMap.put(model.getId(), model)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.reset)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The reset runs for every options item, not only the reset entry, before the default
        // handling.
        if (mAdapter != null) {
            mAdapter!!.reset()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initViews() {
        mListRv = findViewById(R.id.ay_desk_shop_tag_list_rv)
        mStateView = findViewById(R.id.stateview)
        mConfirmTv = findViewById(R.id.ay_desk_shop_tag_confirm_tv)

        setTitle(R.string.str_label_screen)

        mAdapter = MemberShipTagAdapter(mContext)
        mListRv.setLayoutManager(LinearLayoutManager(mContext))
        mListRv.setAdapter(mAdapter)
        presenter!!.getEnterpriseTagTree(this)
        setSomeOnClickListeners(mConfirmTv)
    }

    override fun dealClickAction(v: View) {
        if (v == mConfirmTv) {
            val intent = Intent()
            // The result holds whatever the adapter reports as selected, not the map built from
            // the intent.
            intent.putParcelableArrayListExtra("MEMBER_DATA", mAdapter!!.getSelectTags())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getEnterpriseTagTree(memberShipTagModels: List<MemberShipTagModel>?) {
        // Checks are set on the models before updata, so the adapter receives them already marked.
        // A null or empty tree shows the empty message instead.
        if (!ListUtils.isEmpty(memberShipTagModels)) {
            screenSelectShopTags(memberShipTagModels!!)
            mAdapter!!.updata(memberShipTagModels)
        } else {
            mStateView.setEmptyWithMsg(R.string.membership_current_no_tag)
        }
    }

    /***
     * 筛选选中店铺标签
     */
    private fun screenSelectShopTags(memberShipTagModels: List<MemberShipTagModel>) {
        // Walks the tree depth-first. A tag whose id was preselected is checked together with its
        // direct children only, and every child list is then searched as well. For example, with
        // preselected id 5 and tree 1 → 5 → [7, 8], tag 1 stays unchecked while 5, 7 and 8 become
        // checked. A child of 7 would stay unchecked unless its own id was preselected.
        for (model in memberShipTagModels) {
            if (mMap[model.id] != null) {
                model.isCheck = true
                if (!ListUtils.isEmpty(model.childTags)) {
                    val childTags = model.childTags
                    traverseSelectionChild(childTags)
                }
            }
            if (!ListUtils.isEmpty(model.childTags)) {
                val childTags = model.childTags
                screenSelectShopTags(childTags)
            }
        }
    }

    /**
     * 遍历选中子标签
     */
    private fun traverseSelectionChild(childTags: List<MemberShipTagModel>) {
        for (model in childTags) {
            model.isCheck = true
        }
    }

    override fun getEnterpriseTagTreeError() {
        // Only a toast is shown, and the list and state view are left as they were.
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
