/*
 * Shows members that look like one given member by face and lets the user merge that member into a
 * chosen one. The member arrives as a serialized extra. initViews builds a confirmation dialog and
 * a list adapter, then asks the presenter for look-alike members while a waiting dialog is shown.
 * Results come back through the view callbacks, and each callback first closes the waiting dialog.
 * A confirmed merge calls the presenter's combine, and on success the screen finishes with result
 * code 1 and the id of the member it was merged into.
 */
package com.teldatro.reception.list.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipMergeMemberView
import com.teldatro.reception.list.presenter.MemberShipMergeMemberPresenter
import com.teldatro.reception.list.widget.MemberShipMergeDialog
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

class MemberShipMergeMemberActivity : BaseMvpActivity<IMemberShipMergeMemberView, MemberShipMergeMemberPresenter>(), IMemberShipMergeMemberView {

    lateinit var mListRv: RecyclerView
    lateinit var mNoMemberTv: TextView
    private var mVipBo: VipBo? = null
    private lateinit var mAdapter: KingRecyclerViewAdapter<MemberMergeModel>
    private var mDialog: MemberShipMergeDialog? = null


    override fun createPresenter() = MemberShipMergeMemberPresenter()

    override fun getIntentData(bundle: Bundle) {
        // The cast is to the non-null VipBo type, so a missing extra throws here instead of
        // leaving mVipBo null.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIP_MODEL") as VipBo
    }

    override fun provideContentViewId() = R.layout.activity_member_ship_merge_member

    override fun initViews() {
        mListRv = findViewById(R.id.ay_member_ship_merge_member_list_rv)
        mNoMemberTv = findViewById(R.id.ay_member_ship_merge_member_no_member_tv)
        setTitle(R.string.member_ship_merge_member_title)
        // The dialog is built from mVipBo, so getIntentData must have run before initViews, which
        // the !! relies on.
        mDialog = MemberShipMergeDialog(mContext, mVipBo!!)
        mDialog!!.setListener(object : MemberShipMergeDialog.SubmitListener {
            override fun submit(bean: MemberMergeModel?) {
                // If the dialog submits a null selection, it is ignored and no request is sent.
                if (bean != null) {
                    startDialog(getString(R.string.waiting))
                    // The merge request sends the current member's id, the chosen member's id and
                    // the current member's thisArriveDate.
                    presenter!!.combine(this@MemberShipMergeMemberActivity, mVipBo!!.vipId, bean.vipId, mVipBo!!.thisArriveDate)
                }
            }
        })


        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_reception_merge_member, object : SingleItem<MemberMergeModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: MemberMergeModel, position: Int) {
                holder.setText(R.id.item_member_ship_merge_name_tv, model.name)
                holder.setImage(R.id.item_member_ship_merge_heard_iv, model.faceUrl)
                // The threshold is passed through StringUtils.formatENotationString with 2 before
                // it is put into the percentile string.
                holder.setText(R.id.item_member_ship_merge_threshold_tv, getString(R.string.member_ship_merge_percentile, StringUtils.formatENotationString(model.threshold, 2)))
                // Tapping the row opens the merge confirmation for that row's model, while tapping
                // the face image opens it in an image viewer.
                holder.conVerView.setOnClickListener {
                    mDialog!!.show(model, 1)
                }
                val headIv = holder.getView<ImageView>(R.id.item_member_ship_merge_heard_iv)
                headIv.setOnClickListener {
                    IntentUtils.goToViewImage(this@MemberShipMergeMemberActivity, headIv, model.faceUrl, false)
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        if (mVipBo != null) {
            startDialog(getString(R.string.waiting))
            // The lookup for similar members uses only the current member's faceUrl.
            presenter!!.getLikeVipByFaceUrl(this@MemberShipMergeMemberActivity, mVipBo!!.faceUrl)

        }
    }

    override fun getLikeVipByFaceUrl(memberMergeModels: List<MemberMergeModel>) {
        closeDialog()
        // On an empty result the adapter is left unchanged, and only the empty-state text is made
        // visible.
        if (!ListUtils.isEmpty(memberMergeModels)) {
            mNoMemberTv.visibility = View.GONE
            mAdapter.updata(memberMergeModels)
        } else {
            mNoMemberTv.visibility = View.VISIBLE
        }
    }

    override fun getLikeVipByFaceUrlError(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun combine(mergeToVipId: Int) {
        closeDialog()

        CommonUtils.showToast(mContext, getString(R.string.commit))
        // The result intent tells the calling screen which member id the record was merged into.
        val intent = Intent()
        intent.putExtra("MEMBER_SHIP_VIP_ID", mergeToVipId)
        setResult(1, intent)
        finish()
    }

    /**
     * After a failed merge the screen stays open, so the user can pick a candidate again.
     */
    override fun combineError(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

}
