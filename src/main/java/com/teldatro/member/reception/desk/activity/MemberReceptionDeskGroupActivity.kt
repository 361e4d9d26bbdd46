/*
 * Shows a searchable list of reception desk groups and hands the chosen one back to the caller.
 * initViews builds the adapter and search watcher, then loadData asks the presenter for groups
 * matching the trimmed search text. The presenter answers through getGroup or getGroupError, which
 * switch the StateView between content and empty. Tapping a row or the menu item posts a
 * ReceptionSelectGroup on the default EventBus, also stores it as the "MEMBER_DATA" result extra
 * with code 1, and finishes; the menu path sends one built without a group.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.event.ReceptionSelectGroup
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskGroupView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskGroupPresenter
import com.teldatro.model.membership.ReceptionDeskGroupBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * 描述：选择分组页
 */
class MemberReceptionDeskGroupActivity : BaseMvpActivity<IMemberReceptionDeskGroupView, MemberReceptionDeskGroupPresenter>(),IMemberReceptionDeskGroupView  {

    override fun createPresenter(): MemberReceptionDeskGroupPresenter? {
        return MemberReceptionDeskGroupPresenter()
    }

    /***
     * 分组列表
     */
    lateinit var mListRv: RecyclerView

    /**
     * 搜索
     */
    lateinit var mSearchEt: EditText
    /**
     * Created in initViews; getGroup dereferences it with !!, so presenter replies must arrive
     * after initViews has run.
     */
    private var mAdapter: KingRecyclerViewAdapter<ReceptionDeskGroupBean>? = null
    lateinit var mStateRv: StateView

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        // The shared right-hand menu's commit item is relabelled with the "all" string; its action
        // returns a selection with no group.
        menu.findItem(R.id.action_commit).setTitle(R.string.all)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * No item id is checked, so any selected menu item posts the group-less selection and closes
     * the page.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        EventBus.getDefault().post(ReceptionSelectGroup())
        val intent = Intent()
        intent.putExtra("MEMBER_DATA", ReceptionSelectGroup() as Serializable)
        // Result code is 1, not RESULT_OK (-1), so the caller must test for 1.
        setResult(1, intent)
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_group
    }

    /**
     * Every message reaching here triggers a reload, whatever its what value.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        loadData()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mListRv = findViewById(R.id.ay_reception_desk_group_list_rv)
        mStateRv = findViewById(R.id.ay_reception_desk_group_state_rv)
        mSearchEt = findViewById(R.id.ay_reception_desk_group_search_et)
        setTitle(R.string.str_member_reception_desk_distributor)
        // Each bind attaches a fresh click listener that captures that row's bean, so a recycled
        // view always returns the group it currently shows.
        mAdapter = KingRecyclerViewAdapter<ReceptionDeskGroupBean>(mContext, R.layout.item_reception_desk_group, object : SingleItem<ReceptionDeskGroupBean> {
            override fun bindData(viewHolder: BaseRecyclerViewHolder, bean: ReceptionDeskGroupBean, position: Int) {
                viewHolder!!.setText(R.id.item_reception_desk_group_shop_name_tv,bean!!.groupName)
                viewHolder.conVerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        EventBus.getDefault().post(ReceptionSelectGroup(bean))
                        val intent = Intent()
                        intent.putExtra("MEMBER_DATA", ReceptionSelectGroup(bean) as Serializable)
                        setResult(1, intent)
                        finish()
                    }
                })
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        // Debounce the search: reload 1.2s after the last edit
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Typing "abc" quickly cancels the pending reloads for "a" and "ab", leaving one
                // reload 1200 ms after "c".
                mHandler.sendEmptyMessageDelayed(1000, 1200)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Removing message 1000 before every edit ensures at most one delayed reload is
                // queued.
                mHandler.removeMessages(1000)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Runs after the watcher is attached, using whatever text the field holds at that moment.
        loadData()
    }

    private fun loadData() {
        // The trim predicate strips every leading and trailing character up to and including a
        // space, so "  vip\t" is sent as "vip".
        this.presenter!!.getGroup(this,mSearchEt.text.toString().trim { it <= ' ' })
    }

    override fun addEvents() {

    }

    /**
     * A null or empty list only shows the empty state; the adapter is not updated in that case.
     */
    override fun getGroup(receptionDeskGroupBeans: List<ReceptionDeskGroupBean>?) {
        if(!ListUtils.isEmpty(receptionDeskGroupBeans)) {
            mStateRv.showContent()
            mAdapter!!.updata(receptionDeskGroupBeans)
        }else {
            mStateRv.showEmpty()
        }
    }

    /**
     * A failure shows the empty state as well as a retry toast.
     */
    override fun getGroupError() {
        mStateRv.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun dealClickAction(v: View) {

    }

}
