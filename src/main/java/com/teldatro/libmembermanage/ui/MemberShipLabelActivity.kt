/*
 * Shows a searchable list of member tags, each with its member count. Edits in the search box post
 * a delayed handler message, and handlerLocalMessage turns that message into loadData. loadData
 * shows a waiting dialog and asks the presenter for tags matching the trimmed query. The presenter
 * answers through getVipTagInfo or getVipTagInfoError, and both close the dialog before updating
 * the state view. Tapping a row opens MemberShipLabelListActivity with that tag's bean.
 */
package com.teldatro.libmembermanage.ui

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipLabelView
import com.teldatro.libmembermanage.presenter.MemberShipLabelPresenter
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

/*
  会员标签-所有标签
 */
class MemberShipLabelActivity : BaseMvpActivity<IMemberShipLabelView, MemberShipLabelPresenter>(), IMemberShipLabelView {

    lateinit var mSearchEt: EditText
    lateinit var mListRv: RecyclerView
    lateinit var mStateSv: StateView

    private lateinit var mAdapter: KingRecyclerViewAdapter<AllVipTagsListBean>

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_label
    }

    override fun createPresenter(): MemberShipLabelPresenter {
        return MemberShipLabelPresenter()
    }

    /**
     * Called with messages from the base class handler. It reloads without checking message.what,
     * so any message delivered here starts a request.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        loadData()
    }

    override fun initViews() {
        mSearchEt = findViewById(R.id.ay_member_ship_label_search_et)
        mListRv = findViewById(R.id.ay_member_ship_label_list_rv)
        mStateSv = findViewById(R.id.ay_member_ship_label_state_sv)
        setTitle(getString(R.string.label))
        this.initAdapter()
        mSearchEt.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // reload one second after the last edit
                mHandler.removeMessages(100)
                mHandler.sendEmptyMessageDelayed(100,1000)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Runs the first load with an empty query. It comes after initAdapter because the
        // presenter callbacks write into mAdapter.
        loadData()
    }

    private fun loadData() {
        this.startDialog(getString(R.string.waiting))
        // trim { it <= ' ' } strips leading and trailing spaces and control characters. A query of
        // "  vip " is sent as "vip", and an all-blank box sends an empty string.
        presenter!!.getVipTagInfo(this, mSearchEt.text.toString().trim { it <= ' ' })
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    private fun initAdapter(){
        // Each row shows the tag name and its member count through one formatted string. A click
        // sends the bean under "MEMBER_DATA", the key MemberShipLabelListActivity.getIntentData
        // reads back.
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_manager_label  , object : SingleItem<AllVipTagsListBean> {
            override fun bindData(holder: BaseRecyclerViewHolder, bean: AllVipTagsListBean, position: Int) {
                holder.setText(R.id.item_member_manager_label_tv,getString(R.string.member_manager_num, bean.getTagName(), bean.getVipNum()))
                holder.getConVerView().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bundle = Bundle()
                        bundle.putSerializable("MEMBER_DATA", bean)
                        readyGo(MemberShipLabelListActivity::class.java, bundle)
                    }
                })

            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
    }

    /**
     * A non-empty result replaces the adapter content and shows it. An empty result switches to
     * the empty state without calling updata.
     */
    override fun getVipTagInfo(list: List<AllVipTagsListBean>) {
        closeDialog()
        if(!ListUtils.isEmpty(list)){
            mStateSv.showContent()
            mAdapter.updata(list)
        }else{
            mStateSv.showEmpty()
        }

    }

    /**
     * A failure also shows the empty state and a toast asking to try again. No retry is scheduled,
     * and the next edit in the search box reloads.
     */
    override fun getVipTagInfoError(errorMessage: String) {
        closeDialog()
        mStateSv.showEmpty()
        CommonUtils.showToast(mContext,getString(R.string.error_please_again))

    }


}
