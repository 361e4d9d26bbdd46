/*
 * Lists the members that carry one tag, which MemberShipLabelActivity passes in the intent bundle.
 * initViews relies on getIntentData having already set bean, and it closes the screen when no tag
 * arrived. Pull-to-refresh and load-more both go through loadData with a flag. The presenter
 * answers with getLabelListRefresh, which replaces rows, getLabelListLoadData, which appends rows,
 * or getLabelListError. Each row opens member details when the privilege check passes, and the
 * avatar opens the face image. A watermark background is added when a stored flag is on.
 */
package com.teldatro.libmembermanage.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipLabelListView
import com.teldatro.libmembermanage.presenter.MemberShipLabelListPresenter
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.model.membership.VipBo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.WatermarkView

class MemberShipLabelListActivity : BaseRefreshMvpActivity<IMemberShipLabelListView,MemberShipLabelListPresenter>(),IMemberShipLabelListView {

    lateinit var mlListRv: RecyclerView

    private var bean: AllVipTagsListBean? = null

    private lateinit var mAdapter: KingRecyclerViewAdapter<VipBo>

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_label_list
    }

    override fun createPresenter(): MemberShipLabelListPresenter {
        return MemberShipLabelListPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Reads the same "MEMBER_DATA" key that MemberShipLabelActivity writes when a tag row is
        // tapped.
        bean =   bundle.getSerializable("MEMBER_DATA") as AllVipTagsListBean
    }

    override fun initViews() {
        super.initViews()
        mlListRv = findViewById(R.id.ay_member_ship_label_list_rv)
        // Without a tag there is no id to query, so the screen shows a toast and finishes instead
        // of requesting.
        if(bean == null){
            CommonUtils.showToast(mContext ,getString(R.string.member_ship_details_info_no))
            this.finish()
        }else{
            setTitle(bean?.getTagName())
            initAdapter()
            // The adapter must exist before the first request, because every response callback
            // writes into mAdapter.
            requestDataRefresh()
        }
    }


    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    private fun initAdapter(){
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_label_list  , object : SingleItem<VipBo>{
            override fun bindData(holder: BaseRecyclerViewHolder, vipBo: VipBo, position: Int) {
                holder.setText(R.id.item_member_ship_label_list_name_tv,vipBo.getName())
                holder.setImage(R.id.item_member_ship_label_list_head_iv,vipBo.getFaceUrl())
                holder.getConVerView().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The "PERSONNEL_DETAILS" privilege is checked when the row is clicked,
                        // not when it is bound. A change in privileges therefore applies without
                        // rebinding the row.
                        if (LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
                            MemberUtils.getMemberDetails(mContext, vipBo)
                        } else {
                            CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                        }
                    }
                })
                // The avatar gets its own listener, so a tap on it opens the face image in the
                // viewer instead of the member details.
                var iv_head = holder.getView(R.id.item_member_ship_label_list_head_iv) as ImageView
                iv_head.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        IntentUtils.goToViewImage(this@MemberShipLabelListActivity, iv_head, vipBo.getFaceUrl(), false)
                    }
                })

            }
        })
        mlListRv.layoutManager = LinearLayoutManager(mContext)
        mlListRv.adapter = mAdapter


        // The watermark is added only when the stored value is exactly "1". A missing key returns
        // the default "" and leaves it off.
        if ("1" == SharedPreferencesUtils.getString(
                mContext,
                "FACE_VIP_WATER_MARK_IS_OPEN",
                ""
            )
        ) {
            // The watermark text joins AppDataAttach.getUserDef(5) and getUserDef(6) in that
            // order, and it is drawn in white.
            var iswaterMark = AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
            //水印文字
            var mWaterMarkWord = iswaterMark
            //水印颜色
            var mWaterMarkColor = Color.parseColor("#ffffff")

            //添加水印背景

            var drawable: Drawable? = WatermarkView(mWaterMarkWord, mWaterMarkColor) as Drawable
            // Set as the RecyclerView background, so it is drawn behind the rows rather than over
            // them.
            mlListRv.background = drawable
        }

    }

    override fun loadMoreData() {
        super.loadMoreData()
        // true marks a load-more request to the presenter, and requestDataRefresh passes false.
        loadData(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(false)
    }

    private fun loadData(isDown :Boolean){
        this.startDialog(getString(R.string.waiting))
        // The tag id is sent as a string. Calling loadData is only reached after initViews
        // confirmed bean is not null.
        presenter!!.getLabelList(this,bean!!.getId().toString(),isDown)
    }

    override fun getLabelListRefresh(list: List<VipBo>) {
        // All three callbacks stop the load-more indicator, the refresh indicator and the dialog.
        // Whichever gesture started the request, its spinner ends.
        loadFinish()
        refreshFinish()
        closeDialog()
        if(!ListUtils.isEmpty(list)){
            mStateView.showContent()
            mAdapter.updata(list)
        }else{
            mStateView.showEmpty()
        }

    }

    override fun getLabelListLoadData(list: List<VipBo>) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // An empty page keeps the rows already shown and only reports that there is no more data.
        if(!ListUtils.isEmpty(list)){
            mAdapter.addAll(list)
        }else{
            CommonUtils.showToast(mContext,getString(R.string.no_more))
        }
    }

    override fun getLabelListError() {
        loadFinish()
        refreshFinish()
        closeDialog()
        // Any failure, whether from a refresh or a load-more, switches to the empty state and
        // shows a retry toast.
        mStateView.showEmpty()
        CommonUtils.showToast(mContext,getString(R.string.error_please_again))
    }


}
