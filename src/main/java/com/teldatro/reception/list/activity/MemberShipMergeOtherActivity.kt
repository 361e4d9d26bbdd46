/*
 * Shows the members whose face resembles a given member and lets the user pick one to merge with
 * it. getIntentData reads the member and a department id, then initViews builds the list and the
 * confirm dialog and asks the presenter for similar members. The presenter answers through
 * getLikeVipByFaceUrl or its error twin, which fill the list or show the empty text. Tapping a row
 * opens the dialog; confirming calls combine, and success returns the id to the caller and closes
 * the screen.
 */
package com.teldatro.reception.list.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipMergeOtherView
import com.teldatro.reception.list.presenter.MemberShipMergeOtherPresenter
import com.teldatro.reception.list.widget.MemberShipMergeDialog
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

class MemberShipMergeOtherActivity : BaseMvpActivity<IMemberShipMergeOtherView, MemberShipMergeOtherPresenter>(), IMemberShipMergeOtherView {

    lateinit var mListRv: RecyclerView


    lateinit var mNoOtherTv: TextView


    private var mAdapter: KingRecyclerViewAdapter<MemberMergeModel>? = null

    private var mVipBo: VipBo? = null

    internal var mDialog: MemberShipMergeDialog? = null

    private var depId: Int = 0

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_merge_other
    }

    override fun createPresenter(): MemberShipMergeOtherPresenter {
        return MemberShipMergeOtherPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Needs a VipBo under this key: the cast is to a non-null type.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIP_MODEL") as VipBo
        // Falls back to -1 when the extra is absent, and that value is passed to the presenter
        // unchanged.
        depId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID", -1)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {

        mListRv = findViewById(R.id.ay_member_ship_merge_other_list_rv)
        mNoOtherTv = findViewById(R.id.ay_member_ship_merge_other_no_other_tv)
        setTitle(R.string.str_member_ship_merge_other_title)

        // Uses mVipBo!!, so getIntentData must already have set the member before initViews runs.
        mDialog = MemberShipMergeDialog(mContext, mVipBo!!)
        mDialog!!.setListener(object : MemberShipMergeDialog.SubmitListener {
            override fun submit(bean: MemberMergeModel?) {
                // A null selection is ignored, with no waiting dialog and no request.
                if (bean != null) {
                    startDialog(getString(R.string.waiting))
                    // Passes the current member's vipId first and the chosen row's vipId second;
                    // the result arrives in combine or combineError.
                    presenter!!.combine(this@MemberShipMergeOtherActivity,
                            mVipBo!!.vipId, bean.vipId)
                }
            }
        })
        val item = object : SingleItem<MemberMergeModel> {
            override fun bindData(holder: BaseRecyclerViewHolder,
                                  model: MemberMergeModel,
                                  i: Int) {
                holder.setText(R.id.item_member_ship_merge_employee_name_tv, model.name)

                holder.setImage(R.id.item_member_ship_merge_employee_heard_iv,
                        model.faceUrl)
                // The threshold is formatted to 2 digits by StringUtils and inserted into the
                // percentile string.
                holder.setText(R.id.item_member_ship_merge_employee_last_arrive_time_tv,
                        getString(R.string.member_ship_merge_percentile,
                                StringUtils.formatENotationString(model.threshold, 2)))
                holder.conVerView.setOnClickListener {
                    mDialog!!.show(model, 4)
                }

                val heardIv = holder.getView(R.id.item_member_ship_merge_employee_heard_iv) as ImageView

                // A tap on the avatar opens the image viewer, separate from the row tap that opens
                // the merge dialog.
                heardIv.setOnClickListener {
                    IntentUtils.goToViewImage(this@MemberShipMergeOtherActivity,
                            heardIv, model.faceUrl, false)
                }
            }
        }
        mAdapter = KingRecyclerViewAdapter(mContext,
                R.layout.item_member_ship_reception_merge_employee, item)
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // The lookup runs only when a member was received; otherwise the list stays empty and the
        // no-other text keeps its layout default.
        if (mVipBo != null) {
            startDialog(getString(R.string.waitinging))
            presenter!!.getLikeVipByFaceUrl(this, mVipBo!!.faceUrl, depId)
        }
    }

    override fun getLikeVipByFaceUrl(memberMergeModels: List<MemberMergeModel>) {

        // Every presenter callback closes the waiting dialog first, since each request opened one.
        closeDialog()
        if (mAdapter != null) {
            if (!ListUtils.isEmpty(memberMergeModels)) {
                mNoOtherTv.visibility = View.GONE
                mAdapter!!.updata(memberMergeModels)
            } else {
                // On an empty result only the notice is shown; the adapter keeps whatever rows it
                // already held.
                mNoOtherTv.visibility = View.VISIBLE
            }
        }
    }

    override fun getLikeVipByFaceUrlError(errorMessage: String) {
        closeDialog()
        // The error message is not shown; the user sees a generic retry toast and the empty
        // notice.
        mNoOtherTv.visibility = View.VISIBLE
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun combine(mergeToVipId: Int) {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.commit))
        val intent = Intent()
        intent.putExtra("MEMBER_SHIP_VIP_ID", mergeToVipId)
        // Result code 1 with the id from the callback is how the calling screen learns the merge
        // succeeded.
        setResult(1, intent)
        finish()
    }

    override fun combineError(errorMessage: String) {
        closeDialog()
        // The screen stays open so the user can choose again.
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
