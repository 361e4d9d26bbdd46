/*
 * Lets the user pick reception desk tags from a list that the presenter loads, then hands the
 * choice back to the calling screen. initViews builds the adapter, shows a waiting dialog and asks
 * the presenter for all tags. The presenter answers through queryAllTag or queryAllTagsError, and
 * both of these close the dialog. Row taps flip each tag's isCheck and keep mTags in step with it.
 * Save returns mTags, while the select-all text returns every loaded tag; each path both posts on
 * EventBus and sets the "SELECTED_TAGS" extra with RESULT_FIRST_USER.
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
import com.teldatro.member.reception.desk.event.ReceptionSelectTagEvent
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskSelectTagView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskSelectTagPresenter
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class MemberReceptionDeskSelectTagActivity :
        BaseMvpActivity<IMemberReceptionDeskSelectTagView, MemberReceptionDeskSelectTagPresenter>(),
        IMemberReceptionDeskSelectTagView {

    private var mAdapter: KingRecyclerViewAdapter<ReceptionDeskTag>? = null
    /**
     * Holds the tags in the order the user checked them. A row tap adds its tag when the tag
     * becomes checked and removes it when the tag becomes unchecked.
     */
    private val mTags = ArrayList<ReceptionDeskTag>()

    lateinit var mSelectTagRv: RecyclerView
    lateinit var mStateView: StateView
    lateinit var mSelectAllTv: TextView

    override fun createPresenter(): MemberReceptionDeskSelectTagPresenter {
        return MemberReceptionDeskSelectTagPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_select_tag
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.btn_save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Does not look at item.itemId, so whichever menu item is tapped saves the current mTags
        // and closes the screen.
        EventBus.getDefault().post(ReceptionSelectTagEvent(mTags))
        val intent = Intent()
        // The cast selects the Serializable overload of putExtra, so the event object itself
        // travels as the extra.
        intent.putExtra("SELECTED_TAGS", ReceptionSelectTagEvent(mTags) as Serializable)
        setResult(Activity.RESULT_FIRST_USER, intent)
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mSelectTagRv = findViewById(R.id.ay_reception_desk_select_tag_rv)
        mStateView = findViewById(R.id.stateview)
        mSelectAllTv = findViewById(R.id.ay_reception_desk_select_all_tv)
        setTitle(R.string.member_ship_select_tag)
        mAdapter = KingRecyclerViewAdapter<ReceptionDeskTag>(mContext,
                R.layout.item_member_reception_desk_group_shop,
                SingleItem<ReceptionDeskTag> { holder, group, _ ->
                    holder.setText(R.id.item_member_reception_desk_group_shop_name_tv, group.tagName)
                    // Set from isCheck on every bind so that a recycled row does not keep the
                    // checkmark of the tag it showed before.
                    holder.getView<View>(R.id.item_member_reception_desk_group_shop_select_iv).visibility = if (group.isCheck) View.VISIBLE else View.GONE
                    // Replaced on every bind, so the listener acts on the tag that is now bound to
                    // this holder.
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
        mSelectTagRv.layoutManager = LinearLayoutManager(mContext)
        mSelectTagRv.adapter = mAdapter
        startDialog(getString(R.string.waiting))
        // The result arrives later in queryAllTag or queryAllTagsError, which close the dialog
        // opened just above.
        presenter!!.queryAllTag(this)

        setSomeOnClickListeners(mSelectAllTv)
    }

    override fun dealClickAction(v: View) {
        if (v == mSelectAllTv) {
            // The bus event is built with no tags, while the result extra below carries the full
            // list.
            EventBus.getDefault().post(ReceptionSelectTagEvent())
            val intent = Intent()
            // Takes every loaded tag whatever its isCheck. With 3 tags loaded and 1 checked, save
            // returns 1 tag but this path returns 3.
            val reList = mAdapter!!.data
            intent.putExtra("SELECTED_TAGS", ReceptionSelectTagEvent(reList) as Serializable)
            setResult(Activity.RESULT_FIRST_USER, intent)
            finish()
        }
    }

    override fun addEvents() {

    }

    override fun queryAllTag(data: List<ReceptionDeskTag>?) {
        closeDialog()
        // A null list and an empty list both take the else branch. The adapter then keeps whatever
        // it showed before, and the state view shows the no-data message.
        if (!ListUtils.isEmpty(data)) {
            mAdapter?.updata(data)
        } else {
            mStateView.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
        }
    }

    override fun queryAllTagsError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

}
