/*
 * Shows reception desk push messages in a divided vertical list and loads them through the
 * presenter. initViews builds the adapter and starts the first refresh. Pull-to-refresh, retry and
 * load-more all go through loadData, with a flag for the kind of request. Each result handler
 * first clears the refresh, load-more and dialog indicators, then replaces rows on refresh,
 * appends them on load-more or shows a toast on error.
 */
package com.teldatro.member.reception.desk.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskMessageListView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskMessageListPresenter
import com.teldatro.model.membership.ReceptionDeskMessage
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.glide.GlideUtils

class MemberReceptionDeskMessageListActivity() : BaseRefreshMvpActivity<IMemberReceptionDeskMessageListView, MemberReceptionDeskMessageListPresenter>(), IMemberReceptionDeskMessageListView {

    lateinit var mListRv :RecyclerView
    private lateinit var mAdapter :KingRecyclerViewAdapter<ReceptionDeskMessage>

    override fun createPresenter(): MemberReceptionDeskMessageListPresenter = MemberReceptionDeskMessageListPresenter()

    override fun provideContentViewId(): Int = R.layout.activity_reception_desk_message

    override fun initViews() {
        super.initViews()
        mListRv = findViewById(R.id.ay_member_reception_desk_message_list_rv)
        setTitle(R.string.member_ship_reception_book)
        // Each row shows the department, name, arrival info from pushBo and creation time, plus a
        // circular avatar from faceUrl; tapping the avatar opens that same URL in the image
        // viewer.
        mAdapter = KingRecyclerViewAdapter(mContext,R.layout.item_reception_desk_message,object: SingleItem<ReceptionDeskMessage>{
            override fun bindData(holder: BaseRecyclerViewHolder, item: ReceptionDeskMessage, position: Int) {
                holder.setText(R.id.item_reception_desk_message_shop_tv,item.depName)
                holder.setText(R.id.item_reception_desk_message_name_tv,item.name)
                holder.setText(R.id.item_reception_desk_message_info_tv,item.pushBo.arriveInfo)
                holder.setText(R.id.item_reception_desk_message_time_tv,item.createTime)
                val imageView = holder.getView(R.id.item_reception_desk_message_head_iv) as ImageView
                GlideUtils.createCircle(mContext,item.faceUrl,imageView)
                imageView.setOnClickListener {
                    IntentUtils.goToViewImage(this@MemberReceptionDeskMessageListActivity,imageView,item.faceUrl,false)
                }
            }

        })
        // The list is fully wired before requestDataRefresh, so the first result already has an
        // adapter to fill.
        mListRv.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        requestDataRefresh()
    }

    /**
     * A retry reloads from scratch rather than continuing to page.
     */
    override fun onRetry() {
        requestDataRefresh()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun addEvents() {

    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    /**
     * isRefresh is true from requestDataRefresh and onRetry and false from loadMoreData. The
     * waiting dialog opened here is closed by whichever getPushInfo handler runs.
     */
    private fun loadData(isRefresh: Boolean){
        startDialog(getString(R.string.waiting))
        presenter!!.getPushInfo(this,isRefresh)
    }

    /**
     * Stops both refresh and load-more indicators whatever kind of request failed, so neither
     * keeps spinning.
     */
    override fun getPushInfoError() {
        refreshFinish()
        loadFinish()
        closeDialog()
        CommonUtils.showToast(mContext,getString(R.string.error_please_again))
    }

    override fun getPushInfoLoad(list: List<ReceptionDeskMessage>?) {
        refreshFinish()
        loadFinish()
        closeDialog()

        // A null or empty load-more result keeps the existing rows and only reports that nothing
        // more exists.
        if(!ListUtils.isEmpty(list)){
            mStateView.showContent()
            mAdapter.addAll(list)
        }else{
            CommonUtils.showToast(mContext,getString(R.string.no_more))
        }
    }

    override fun getPushInfoRefresh(list: List<ReceptionDeskMessage>?) {
        refreshFinish()
        loadFinish()
        closeDialog()

        // A refresh replaces all rows via updata; a null or empty result switches the state view
        // to empty instead.
        if(!ListUtils.isEmpty(list)){
            mStateView.showContent()
            mAdapter.updata(list)
        }else{
            mStateView.showEmpty()
        }
    }


}
