/*
 * Lets the user pick membership tags from a list loaded by the presenter, and hands the choice
 * back through EventBus when the screen closes. initViews builds the list and the select-all
 * checkbox, then asks the presenter for tags. getAllTag fills the adapter and only after that
 * restores any selection passed in the intent extras. Item clicks, the select-all checkbox and the
 * restore step all keep two things in step: each bean's isCheck flag and the selectTags list, with
 * isSelectAll tracking whether every loaded tag is chosen. finish packs selectTags and isSelectAll
 * into an AllVipTagsListModel and posts it before the activity closes.
 */
package com.teldatro.libmembermanage.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipSelectTagView
import com.teldatro.libmembermanage.presenter.MemberShipSelectTagPresenter
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.model.membership.AllVipTagsListModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils

import org.greenrobot.eventbus.EventBus

class MemberShipSelectTagActivity : BaseMvpActivity<IMemberShipSelectTagView, MemberShipSelectTagPresenter>(), IMemberShipSelectTagView {


    /**
     * Holds the selected beans. The contains checks in the click handlers keep it free of
     * duplicate ids, and this same list object is what finish posts.
     */
    private val selectTags: MutableList<AllVipTagsListBean> = ArrayList()

    lateinit var mAllTagsTagCb: CheckBox
    lateinit var mTagsRv: RecyclerView
    private lateinit var mTagsAdapter: KingRecyclerViewAdapter<AllVipTagsListBean>
    /**
     * Tag list as delivered by the presenter. It stays null until getAllTag runs, and the
     * select-all handler does nothing while it is null.
     */
    private var mTagJsonModel: List<AllVipTagsListBean>? = null
    /**
     * True only when every loaded tag is selected. It is sent with the result so the receiver can
     * tell "all" apart from an explicit list.
     */
    private var isSelectAll: Boolean = false

    override fun createPresenter(): MemberShipSelectTagPresenter {
        return MemberShipSelectTagPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_select_tag
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val actionCommit = menu.findItem(R.id.action_commit)
        // The commit item's title comes from a string resource, and selecting the item ends the
        // screen through onOptionsItemSelected.
        actionCommit.title = getString(R.string.infinite)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // The menu action drops any selection and returns without tag filter
            selectTags.clear()
            isSelectAll = false
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }


    override fun onNetDisconnected() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mTagsRv = findViewById(R.id.ay_member_ship_tags_rv)
        mAllTagsTagCb = findViewById(R.id.item_member_ship_tags_tag_cb)
        title = getString(R.string.member_ship_select_tag)
        mAllTagsTagCb.text = getString(R.string.text_all)
        initAdapter()
        initEvent()

        // Tags are fetched only after initAdapter has run, because getAllTag writes straight into
        // mTagsAdapter.
        presenter!!.getAllTag(this)
    }

    private fun initAdapter() {
        mTagsAdapter = KingRecyclerViewAdapter<AllVipTagsListBean>(mContext, object : ItemViewDelegate<AllVipTagsListBean> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_ship_tags
            }

            override fun isForViewType(item: AllVipTagsListBean, position: Int): Boolean {
                return true
            }

            // The checkbox shows the bean's isCheck, and each click updates both the bean and
            // selectTags, so a row rebound after scrolling shows the same state.
            override fun convert(holder: BaseRecyclerViewHolder, vipTags: AllVipTagsListBean, position: Int) {
                holder.setText(R.id.item_member_ship_tags_tag_cb, vipTags.tagName)

                val checkBox = holder.getView(R.id.item_member_ship_tags_tag_cb) as CheckBox
                checkBox.isChecked = vipTags.isCheck
                checkBox.setOnClickListener {
                    if (checkBox.isChecked) {
                        vipTags.isCheck = true
                        // The id check stops a second copy of the same tag from being added.
                        if (!contains(vipTags)) selectTags.add(vipTags)
                    } else {
                        if (contains(vipTags)) selectTags.remove(vipTags)
                        vipTags.isCheck = false
                    }

                    // Keeps the select-all checkbox in step by count. With 3 loaded tags, checking
                    // the third gives 3 == 3 and ticks it; unchecking one gives 2 and clears it.
                    if (selectTags.size == mTagJsonModel!!.size) {
                        mAllTagsTagCb.isChecked = true
                        isSelectAll = true
                    } else {
                        mAllTagsTagCb.isChecked = false
                        isSelectAll = false
                    }
                }
            }
        })
        mTagsRv.layoutManager = LinearLayoutManager(mContext)
        mTagsRv.adapter = mTagsAdapter
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    private fun initEvent() {
        mAllTagsTagCb.setOnClickListener {
            if (mTagJsonModel != null) {
                // Sets every bean's flag first, then rebuilds selectTags from mTagJsonModel so the
                // list holds all tags or none. notifyDataSetChanged then redraws every row with
                // the new flags.
                for (vipTags in mTagsAdapter.data) {
                    vipTags.isCheck = mAllTagsTagCb.isChecked
                }

                if (!mAllTagsTagCb.isChecked) {
                    isSelectAll = false
                    selectTags.clear()
                } else {
                    isSelectAll = true
                    selectTags.clear()
                    for (vipTags1 in mTagJsonModel!!) {
                        if (!contains(vipTags1)) selectTags.add(vipTags1)
                    }
                }

                mTagsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getAllTag(data: List<AllVipTagsListBean>?) {
        mTagJsonModel = data
        // The adapter must hold the new data before initIntentData runs, because the restore looks
        // up earlier choices among the adapter's beans.
        mTagsAdapter.updata(data)

        initIntentData()
    }

    override fun error(msg: String) {
        CommonUtils.showToast(mContext, msg)
    }

    override fun fail(msg: String) {
        CommonUtils.showToast(mContext, msg)
    }

    /**
     * Matches by id, not by object identity, so a bean from another list that has the same id
     * counts as selected.
     */
    fun contains(tag: AllVipTagsListBean): Boolean {
        for (vipTags in selectTags) {
            val selectedId = vipTags.id
            val tagId = tag.id
            if (selectedId == tagId) return true
        }
        return false
    }

    /**
     * Any call to finish, including the menu action, posts the current selection on the default
     * EventBus before closing.
     */
    override fun finish() {
        val model = AllVipTagsListModel()
        model.list = selectTags
        model.isSelectAllTats = isSelectAll
        EventBus.getDefault().post(model)
        super.finish()
    }

    // Restores the selection handed over by the caller
    private fun initIntentData() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.getSerializable("MESSAGE_SELECT_TAG") != null) {
                val model = bundle.getSerializable("MESSAGE_SELECT_TAG") as AllVipTagsListModel
                // A saved "all" flag selects every tag now in the adapter rather than the saved
                // list, and ticks the select-all checkbox to match.
                if (model.isSelectAllTats) {
                    isSelectAll = true
                    for (vipTags in mTagsAdapter.data) {
                        vipTags.isCheck = true
                        if (!contains(vipTags)) selectTags.add(vipTags)
                    }
                    mTagsAdapter.notifyDataSetChanged()
                    mAllTagsTagCb.isChecked = true
                } else {
                    // Otherwise saved tags are matched to loaded beans by id, and the loaded bean
                    // is the one flagged and stored. Saved tags with no loaded match are dropped,
                    // and a null or empty saved list leaves nothing selected.
                    if (model.list != null && model.list.size != 0) {
                        for (vipTags in model.list) {
                            for (vipTags1 in mTagsAdapter.data) {
                                if (vipTags.id == vipTags1.id) {
                                    vipTags1.isCheck = true
                                    selectTags.add(vipTags1)
                                }
                            }
                        }
                        mTagsAdapter.notifyDataSetChanged()
                        mAllTagsTagCb.isChecked = false
                    }
                }
            }
        }
    }

}
