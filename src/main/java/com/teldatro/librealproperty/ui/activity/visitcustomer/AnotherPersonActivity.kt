/*
 * Lists the customers linked to a face customer and merges the current person into the row the
 * user picks. getIntentData reads the face customer id and person id, and each refresh asks the
 * presenter for candidates only when a face customer id is present. The presenter answers through
 * getMergeListSuccess or getMergeListError, which fill the adapter or show an empty message.
 * Tapping a row records its person id as the target, and the merge button then calls
 * mergeCustomer. A successful merge returns RESULT_OK to the caller and closes the screen.
 */
package com.teldatro.librealproperty.ui.activity.visitcustomer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.AuthorPersonAdapter
import com.teldatro.librealproperty.iview.IAnotherPersonView
import com.teldatro.librealproperty.presenter.IAnotherPersonPresenter
import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.model.realproperty.RealPropertyModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class AnotherPersonActivity : BaseRefreshMvpActivity<IAnotherPersonView, IAnotherPersonPresenter>(), IAnotherPersonView {

    private lateinit var mAdapter : AuthorPersonAdapter
    /**
     * Stays null when the extra is missing, and then requestDataRefresh never contacts the
     * presenter.
     */
    private var faceCustomerId : String? = null
    private var mPersonId : Int = 0
    private var mType : Int = 0
    private lateinit var mList : List<RealPropertyModel>
    /**
     * Zero means no row has been picked, and dealClickAction ignores the merge button in that
     * state.
     */
    private var mTargetId : Int = 0
    lateinit var recyclerview : RecyclerView
    lateinit var tvMergeToOneGroup : TextView

    override fun provideContentViewId(): Int {
        return R.layout.activity_another_person
    }

    override fun createPresenter(): IAnotherPersonPresenter {
        return IAnotherPersonPresenter()
    }


    override fun addEvents() {

    }

    override fun initViews() {
        super.initViews()

        recyclerview = findViewById(R.id.recyclerview)
        tvMergeToOneGroup = findViewById(R.id.tv_merge_to_one_group)

        setTitle(R.string.str_another_customer)

        val manager = LinearLayoutManager(this)
        mAdapter = AuthorPersonAdapter(this)


        recyclerview.layoutManager = manager

        recyclerview.adapter = mAdapter

        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true,false)

        recyclerview.itemAnimator = null

        mAdapter.setOnItemClick(object : AuthorPersonAdapter.ICallBack {

            override fun changePersonId(personId: Int, position: Int) {
                // Single selection: every flag is cleared and the whole list redrawn before the
                // tapped row is marked. For example, tapping position 2 after position 0 leaves
                // only mList[2] checked and sets mTargetId to that row's personId.
                for (model in mList) {
                    model.isChecked = false
                }

                mAdapter.notifyDataSetChanged()
                mList[position].isChecked = true
                mTargetId = personId
                mAdapter.notifyItemChanged(position)
            }
        })

        setSomeOnClickListeners(tvMergeToOneGroup)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()

        faceCustomerId?.let {
            presenter!!.getCustomersByFaceCustomer(this,mType,it,mPersonId)
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        faceCustomerId = bundle?.getString("FACE_CUSTOMER_ID")
        // The !! throws when the activity starts without extras, while a missing FACE_CUSTOMER_ID
        // only disables loading; mType is fixed at 0 for every request.
        mPersonId = bundle!!.getInt("PERSON_ID")
        mType = 0
    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View) {
        if (v == tvMergeToOneGroup && mTargetId != 0) {
            // Merges mPersonId into the row picked last. Nothing is sent until a row is picked.
            presenter!!.mergeCustomer(this,mPersonId,mTargetId,0)
        }
    }

    override fun getMergeListSuccess(realEstateMergeListModel: RealEstateMergeListModel) {
        setRefresh(false)
        mList = realEstateMergeListModel.data
        // A non-empty list turns off pull-to-refresh so the loaded selection stays in place; an
        // empty list shows the no-data message and leaves the refresh settings as they were.
        if (!ListUtils.isEmpty(mList)) {
            enableRefresh(false, false)
            mStateView.showContent()
            mAdapter.refreshList(mList)
        } else {
            mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
        }
    }

    override fun getMergeListError(msg: String) {
        setRefresh(false)
        // Any load failure shows the same no-data message as an empty result.
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    override fun mergeSuccess() {
        // The empty Intent carries no data; RESULT_OK alone tells the caller the merge went
        // through.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun mergeError(msg: String) {
        ToastUtil.showToast(this,R.string.str_merge_fail)
    }
}
