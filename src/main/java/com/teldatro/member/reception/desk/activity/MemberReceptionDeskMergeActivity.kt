/*
 * Shows the customers that the presenter matches to one customer's face record, and lets staff
 * either merge that customer into one of them or re-register the customer under this screen's
 * registration type. getIntentData fills the type, the customer and the department before
 * initViews runs. initViews then builds the merge dialog and the list adapter and asks the
 * presenter for matches, which come back through getLikeByFaceCustomerId or its error callback.
 * Tapping a row opens the merge dialog, and the menu action opens the register dialog. Both
 * successful outcomes return result code 1 with the type under ACTIVITY_TYPE, then finish the
 * activity.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskMergeView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskMergePresenter
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskMergeDialog
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskRegisterDialog
import com.teldatro.model.membership.Customer
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

class MemberReceptionDeskMergeActivity : BaseMvpActivity<IMemberReceptionDeskMergeView, MemberReceptionDeskMergePresenter>(), IMemberReceptionDeskMergeView {

    private var mAdapter: KingRecyclerViewAdapter<Customer>? = null

    lateinit var mListRv: RecyclerView
    lateinit var mStateView: StateView

    /**
     * Department id sent with both the merge and the register requests.
     */
    private var mDepId: Int? = null
    private var mCustomer: Customer? = null
    /**
     * Stays -1 until getIntentData runs. It picks the title, is sent as the new registration type,
     * and is returned to the caller as ACTIVITY_TYPE.
     */
    private var regType: Int = -1
    private lateinit var mMenuItem: MenuItem
    /**
     * A single dialog, built once in initViews and reused for every row.
     */
    private var mMergeDialog: ReceptionDeskMergeDialog? = null

    override fun createPresenter(): MemberReceptionDeskMergePresenter = MemberReceptionDeskMergePresenter()

    override fun getIntentData(bundle: Bundle) {
        regType = bundle.getInt("MEMBER_TYPE")
        // The non-null cast throws if MEMBER_DATA is absent, so callers must always supply the
        // customer.
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer
        // getInt yields 0 when the key is missing, so mDepId is never null here and 0 means no
        // department was given.
        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID")
        // No department passed in: fall back to the customer's own department
        if (null != mDepId && mDepId == 0) {
            mDepId = mCustomer?.depId
        }
    }

    override fun initViews() {
        mListRv = findViewById<RecyclerView>(R.id.ay_member_reception_desk_merge_list_rv)
        mStateView = findViewById<StateView>(R.id.ay_member_reception_desk_merge_state_rv)
        // Only 0, 2 and 4 set a title; any other type keeps the default one.
        when (regType) {
            0 -> this.setTitle(R.string.str_reception_merge_customer_title)
            2 -> this.setTitle(R.string.str_reception_merge_employee_title)
            4 -> this.setTitle(R.string.str_reception_merge_other_title)
        }

        // Needs mCustomer to be set already, which is why getIntentData has to run before this.
        mMergeDialog = ReceptionDeskMergeDialog(mContext, mCustomer!!)
        mMergeDialog!!.setListener(object : ReceptionDeskMergeDialog.SubmitListener {
            override fun submit(bean: Customer?) {
                // Pairs the shown customer's personId with the chosen row's personId; a null bean
                // sends a null target.
                presenter!!.receptionCombine(this@MemberReceptionDeskMergeActivity, mCustomer!!.personId, bean?.personId, mDepId
                )
            }
        })

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_reception_desk_merge, object : SingleItem<Customer> {
            override fun bindData(holder: BaseRecyclerViewHolder, customer: Customer, position: Int) {
                holder.setText(R.id.item_reception_desk_merge_name_tv, customer.remark)
                holder.setImage(R.id.item_reception_desk_merge_heard_iv, customer.faceUrl)
                // Tapping the avatar opens the face image full size, separately from the row tap
                // below that starts a merge.
                val view: ImageView = holder.getView(R.id.item_reception_desk_merge_heard_iv) as ImageView
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        IntentUtils.goToViewImage(this@MemberReceptionDeskMergeActivity, view, customer.faceUrl, false)
                    }
                })
                holder.setText(R.id.item_reception_desk_merge_last_arrive_time_tv, customer.thisArriveDate)
                holder.conVerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (mMergeDialog != null) {
                            mMergeDialog!!.show(customer)
                        }
                    }
                })
            }
        })

        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // Called only after the adapter is attached, so the result callback has an adapter to
        // fill.
        loadData()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mMenuItem = menu.findItem(R.id.action_commit)
        mMenuItem.setTitle(R.string.title_register)
        // Hides the register action when the customer already has this screen's type. For example,
        // regType 2 with customer.regType 2 hides it.
        if (regType == mCustomer!!.regType) {
            mMenuItem.setVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A new dialog is built on every selection. The item id is not checked, so any menu item
        // opens it.
        val dialog = ReceptionDeskRegisterDialog(mContext)
        dialog.setListener(object : ReceptionDeskRegisterDialog.RegisterListener {
            override fun commit(trim: String) {
                startDialog(getString(R.string.waiting))
                // Sends the customer's last arrival time along with the new type, trimmed remark
                // text and department.
                var arriveTime: String? = null
                if (mCustomer != null) {
                    arriveTime = mCustomer!!.lastArriveTime
                }
                presenter!!.updateRegTypeByPersonId(this@MemberReceptionDeskMergeActivity, mCustomer!!.personId, regType, trim, mDepId, arriveTime)
            }
        })
        dialog.show()
        return super.onOptionsItemSelected(item)
    }

    /**
     * 获取可以合并的人
     */
    private fun loadData() {
        startDialog(getString(R.string.waiting))
        presenter!!.getLikeByFaceCustomerId(this@MemberReceptionDeskMergeActivity, mCustomer!!.faceCustomerId, regType, mCustomer!!.personId)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_merge
    }

    /**
     * A null or empty list shows the empty state; anything else replaces the adapter's rows.
     */
    override fun getLikeByFaceCustomerId(customers: List<Customer>?) {
        closeDialog()
        if (!ListUtils.isEmpty(customers)) {
            mStateView.showContent()
            mAdapter!!.updata(customers)
        } else {
            mStateView.showEmpty()
        }
    }

    /**
     * Shows the empty state as well, plus a retry toast.
     */
    override fun getLikeByFaceCustomerIdError() {
        closeDialog()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * targetId is not used. The caller only receives regType and result code 1.
     */
    override fun receptionCombine(targetId: Int?) {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.success))
        val intent = Intent()
        intent.putExtra("ACTIVITY_TYPE", regType)
        setResult(1, intent)
        finish()
    }

    /**
     * The activity stays open, so the user can pick a row and try the merge again.
     */
    override fun receptionCombineError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun updateRegTypeByPersonId(personId: Int?) {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.success))
        val intent = Intent()
        intent.putExtra("ACTIVITY_TYPE", regType)
        setResult(1, intent)
        finish()
    }

    /**
     * As with a failed merge, the screen stays open and the register action can be retried.
     */
    override fun updateRegTypeByPersonIdError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }


}
